/*
 * Binds tasks to rows holding a checkbox for the description and an optional subject label. Only
 * the exact string yes marks a task done; such rows are checked, struck through and made
 * unclickable. Each row gets a TaskCheckListener after its state is set, and a change of the
 * checkbox marks the task done and rebinds the row.
 */
package app.planner.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.TimetableDatabase;
import app.model.Task;
import app.util.CalendarTextHelper;
import com.gehazijenda.studytimeplanner.R;

import java.util.List;

public final class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

    public List<Task> items;
    public Context context;

    public TaskAdapter(@NonNull List<Task> items, @NonNull Context ctx) {
        this.items = items;
        context = ctx;
    }

    public static final class TaskViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox checkBox;
        public final TextView subjectText;

        public TaskViewHolder(View v) {
            super(v);

            checkBox = v.findViewById(R.id.cbTasks);
            subjectText = v.findViewById(R.id.tvSubject);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {

        // A new database object is made on each bind and passed to the listener for the update; it
        // is not closed here.
        TimetableDatabase database = new TimetableDatabase(context);

        holder.checkBox.setText(items.get(position).taskDescription);
        // A recycled holder's listener belongs to the row it showed before, so it is removed
        // before the checked state is set.
        holder.checkBox.setOnCheckedChangeListener(null);
        if ("yes".equals(items.get(position).taskCompleted)) {

            holder.checkBox.setChecked(true);
            // Sets strike-through as the only paint flag, whereas the open branch clears just that
            // bit.
            holder.checkBox.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // With clicks off, a tap cannot uncheck a done task.
            holder.checkBox.setClickable(false);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setPaintFlags(holder.checkBox.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.checkBox.setClickable(true);
        }

        // Attached after setChecked, so the state set above does not fire it. It captures this
        // position and this database object.
        holder.checkBox.setOnCheckedChangeListener(new TaskCheckListener(this, holder, position, database));
        // An empty subject name hides the label, as the layout does.
        if (!"".equals(items.get(position).taskName)) {
            // A null taskName is not equal to the empty string, so it also takes this branch and
            // shows an empty but visible label.
            holder.subjectText.setText(items.get(position).taskName);
            holder.subjectText.setVisibility(View.VISIBLE);
        } else {
            holder.subjectText.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public TaskAdapter.TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = CalendarTextHelper.inflate(parent, R.layout.recycler_child_tasks, parent, false);

        return new TaskViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
