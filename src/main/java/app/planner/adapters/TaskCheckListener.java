/*
 * Reacts to a task checkbox changing state by marking the task done. Whatever isChecked is, it
 * checks the box, turns off clicks and sets taskCompleted to yes in the adapter's list. It then
 * writes the task through the database and asks the adapter to rebind the row.
 */
package app.planner.adapters;

import android.widget.CompoundButton;

import app.resources.TimetableDatabase;

public final class TaskCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TaskAdapter adapter;
    public final TaskAdapter.TaskViewHolder holder;
    public final int position;
    public final TimetableDatabase database;

    public TaskCheckListener(TaskAdapter adapter, TaskAdapter.TaskViewHolder holder, int position, TimetableDatabase database) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.database = database;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        holder.checkBox.setChecked(true);
        holder.checkBox.setClickable(false);
        // The list entry is changed in place, so the rebind requested below reads yes and draws
        // the row struck through and unclickable.
        adapter.items.get(position).taskCompleted = "yes";
        database.updateTaskCompleted(adapter.items.get(position), adapter.items.get(position).taskId);
        // Uses the position captured when the row was bound, not the holder's current position.
        adapter.notifyItemChanged(position);

    }

}
