/*
 * Click handler for a task row's checkbox that switches the task's completion state between "no"
 * and "yes". On click it sets the checkbox and writes the new string into the adapter's item at
 * the stored position. It then passes that item and its taskId to the database and redraws just
 * that row.
 */
package unnamed;

import app.planner.adapters.SmallTaskAdapter;
import app.resources.TimetableDatabase;

import android.view.View;

public final class SmallTaskCheckClickListener implements View.OnClickListener{
    /**
     * Selects the action: 0 marks the task not completed, 1 marks it completed and locks the
     * checkbox; no other value is handled.
     */
    public final int mode;
    public final Object holder;
    public final Object database;
    public final Object adapter;
    /**
     * Fixed at construction and read again on every click, so it must still point at the same item
     * in the adapter's items when the click happens.
     */
    public final int position;

    /**
     * holder, adapter and database must be a SmallTaskViewHolder, a SmallTaskAdapter and a
     * TimetableDatabase; they are cast only when clicked.
     */
    public SmallTaskCheckClickListener(int mode, int position, Object adapter, Object holder, Object database) {
        this.mode = mode;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
        this.database = database;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ((SmallTaskAdapter.SmallTaskViewHolder)holder).checkBox.setChecked(false); //Un-check
                ((SmallTaskAdapter) adapter).items.get(position).taskCompleted = "no";
                ((TimetableDatabase)database).updateTaskCompleted(((SmallTaskAdapter) adapter).items.get(position),
                        ((SmallTaskAdapter) adapter).items.get(position).taskId); //Update the database
                ((SmallTaskAdapter) adapter).refreshItem(position); //Refresh the single item
                break;
            // The item's field is set before the database call, so the item handed to
            // updateTaskCompleted already carries "yes"; refreshItem runs last so the row is
            // redrawn from the updated item.
            case 1:
                ((SmallTaskAdapter.SmallTaskViewHolder)holder).checkBox.setChecked(true); //Check
                ((SmallTaskAdapter.SmallTaskViewHolder)holder).checkBox.setClickable(false); //Disable the checkbox
                ((SmallTaskAdapter) adapter).items.get(position).taskCompleted = "yes";
                ((TimetableDatabase)database).updateTaskCompleted(((SmallTaskAdapter) adapter).items.get(position),
                        ((SmallTaskAdapter) adapter).items.get(position).taskId); //Update the database
                ((SmallTaskAdapter) adapter).refreshItem(position); //Refresh the single item
                break;
            default:
                // Any mode other than 0 or 1 ends here; throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
