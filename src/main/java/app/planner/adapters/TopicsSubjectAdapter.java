/*
 * Lists subjects with a name button and a color swatch, and sends a tap to TopicsClickListener
 * with the Subject bound to that row. It inflates the same row layout as EditSubjectAdapter; the
 * two differ in the listener and the activity that listener opens.
 */
package app.planner.adapters;

import android.content.Context;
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

public final class TopicsSubjectAdapter extends RecyclerView.Adapter<TopicsSubjectAdapter.TopicsSubjectViewHolder> {

    public List<Subject> items;
    public Context context;

    public TopicsSubjectAdapter(@NonNull List<Subject> items, @NonNull Context ctx) {
        this.items = items;
        context = ctx;
    }

    public static final class TopicsSubjectViewHolder extends RecyclerView.ViewHolder {

        public final Button subjectNameButton;
        public final View colorView;

        public TopicsSubjectViewHolder(View v) {
            super(v);

            subjectNameButton = v.findViewById(R.id.subjectName);
            colorView = v.findViewById(R.id.subjectColor);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TopicsSubjectViewHolder holder, int position) {

        Subject subject = items.get(position);

        holder.subjectNameButton.setText(subject.subjectName);
        // colorBox is used as a drawable resource id.
        holder.colorView.setBackground(ContextCompat.getDrawable(context, subject.colorBox));

        // A new listener on each bind keeps a recycled holder tied to the subject it now shows
        // rather than an earlier one.
        holder.subjectNameButton.setOnClickListener(new TopicsClickListener(holder, subject));

    }

    @NonNull
    @Override
    public TopicsSubjectAdapter.TopicsSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = CalendarTextHelper.inflate(parent, R.layout.recycler_child_subjects, parent, false);

        return new TopicsSubjectViewHolder(v);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
