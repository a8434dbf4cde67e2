/*
 * Shows subjects as a name button and a color swatch, using the same row layout as
 * DaySubjectAdapter and TopicsSubjectAdapter. Editing opens through EditSubjectClickListener.
 * Binding sets the text and swatch from the Subject at that position and attaches a new listener
 * holding that subject.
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

public final class EditSubjectAdapter extends RecyclerView.Adapter<EditSubjectAdapter.EditSubjectViewHolder> {

    public List<Subject> items;
    public Context context;

    public EditSubjectAdapter(@NonNull List<Subject> items, @NonNull Context ctx) {
        this.items = items;
        context = ctx;
    }

    public static final class EditSubjectViewHolder extends RecyclerView.ViewHolder {

        public final Button subjectNameButton;
        public final View colorView;

        public EditSubjectViewHolder(View v) {
            super(v);

            subjectNameButton = v.findViewById(R.id.subjectName);
            colorView = v.findViewById(R.id.subjectColor);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull EditSubjectViewHolder holder, int position) {

        Subject subject = items.get(position);

        holder.subjectNameButton.setText(subject.subjectName);
        // colorBox is taken as a drawable resource id.
        holder.colorView.setBackground(ContextCompat.getDrawable(context, subject.colorBox));

        // The listener holds the Subject object, not the position. It stays tied to this subject
        // even if the list shifts before the row is rebound.
        holder.subjectNameButton.setOnClickListener(new EditSubjectClickListener(holder, subject));

    }

    @NonNull
    @Override
    public EditSubjectAdapter.EditSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = CalendarTextHelper.inflate(parent, R.layout.recycler_child_subjects, parent, false);

        return new EditSubjectViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
