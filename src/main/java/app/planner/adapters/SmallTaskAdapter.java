/*
 * Binds tasks to single checkbox rows whose state follows the task's completed flag. Only the
 * exact string yes counts as done. Each bind builds a new database object and a
 * SmallTaskCheckClickListener carrying a flag, the position, the adapter, the holder and that
 * database. refreshItem lets a caller rebind one row after a change.
 */
package app.planner.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.TimetableDatabase;
import app.model.Task;
import app.util.CalendarTextHelper;
import com.gehazijenda.studytimeplanner.R;
import unnamed.SmallTaskCheckClickListener;

import java.util.List;

/**
 * A compact task list. Each tap is handled by SmallTaskCheckClickListener with this row's position,
 * the adapter, holder and database.
 */
public final class SmallTaskAdapter extends RecyclerView.Adapter<SmallTaskAdapter.SmallTaskViewHolder> {

    public List<Task> items;
    public Context context;

    public SmallTaskAdapter(@NonNull List<Task> items, @NonNull Context ctx) {
        this.items = items;
        context = ctx;
    }

    public static final class SmallTaskViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox checkBox;

        public SmallTaskViewHolder(View v) {
            super(v);

            checkBox = v.findViewById(R.id.cbTasks);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull SmallTaskViewHolder holder,
                                 int position) {

        // Created on each bind and handed to the listener; nothing here closes it.
        TimetableDatabase database = new TimetableDatabase(context);

        holder.checkBox.setText(items.get(position).taskDescription);
        // Comparing from the literal side means a null taskCompleted does not throw; null or any
        // other text is treated as not done.
        if ("yes".equals(items.get(position).taskCompleted)) {

            holder.checkBox.setChecked(true);
            // This replaces all paint flags with strike-through alone, while the open branch
            // clears only the strike bit and keeps the others.
            holder.checkBox.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The position is fixed at bind time, so a row whose position changes without a rebind
            // keeps the old value in its listener.
            holder.checkBox.setOnClickListener(new SmallTaskCheckClickListener(0, position, this, holder, database));
        } else {

            // The box is unchecked and unstruck explicitly so a recycled holder does not keep a
            // previous row's completed state. Open rows pass 1 as the first argument.
            holder.checkBox.setChecked(false);
            holder.checkBox.setPaintFlags(holder.checkBox.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.checkBox.setOnClickListener(new SmallTaskCheckClickListener(1, position, this, holder, database));
        }

    }

    @NonNull
    @Override
    public SmallTaskAdapter.SmallTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType) {

        View v = CalendarTextHelper.inflate(parent, R.layout.recycler_child_tasks_small, parent, false);

        return new SmallTaskViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyItemChanged makes RecyclerView call onBindViewHolder again for that position. That
     * redraws the check, strike-through and listener from the current list.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

}
