/*
 * Lists subjects as rows of a name button beside a color swatch. Each bind reads a stored day
 * index from the default shared preferences. It then attaches an AddTimetableDayClickListener to
 * the name button, carrying the adapter, holder, subject and that index.
 */
package app.planner.adapters;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Subject;
import app.util.CalendarTextHelper;
import com.gehazijenda.studytimeplanner.R;

import java.util.List;

public final class DaySubjectAdapter extends RecyclerView.Adapter<DaySubjectAdapter.DaySubjectViewHolder> {

    public List<Subject> items;
    public Context context;

    public DaySubjectAdapter(@NonNull List<Subject> items, @NonNull Context ctx) {
        this.items = items;
        context = ctx;
    }

    public static final class DaySubjectViewHolder extends RecyclerView.ViewHolder {

        public final Button subjectNameButton;
        public final View colorView;

        public DaySubjectViewHolder(View v) {
            super(v);

            subjectNameButton = v.findViewById(R.id.subjectName);
            colorView = v.findViewById(R.id.subjectColor);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull DaySubjectViewHolder holder,
                                 int position) {

        Subject subject = items.get(position);

        holder.subjectNameButton.setText(subject.subjectName);
        // colorBox is used as a drawable resource id, so it has to name a drawable in this app's
        // resources.
        holder.colorView.setBackground(ContextCompat.getDrawable(context, subject.colorBox));

        // Read on every bind, with 0 when the key is absent. Each listener keeps the value from
        // its own bind, so a later change to the preference reaches a row only after that row is
        // bound again.
        int dayIndex = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("com.example.studytimetablebeta.day", 0);

        // A fresh listener is attached on each bind, so a recycled holder acts on the subject and
        // day it now shows.
        holder.subjectNameButton.setOnClickListener(new AddTimetableDayClickListener(this, holder, subject, dayIndex));

    }

    @NonNull
    @Override
    public DaySubjectAdapter.DaySubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Same row layout as EditSubjectAdapter and TopicsSubjectAdapter.
        View view = CalendarTextHelper.inflate(parent, R.layout.recycler_child_subjects,
                parent, false);

        return new DaySubjectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
