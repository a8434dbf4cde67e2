/*
 * Click handler for a topic checkbox in a SmallTasksAdapter row that stores the topic's completion
 * state. Each click updates the checkbox and sets topicCompleted on the adapter item at the stored
 * position. It then hands that item and its topicId to updateTopicCompleted and refreshes only
 * that row.
 */
package unnamed;

import app.planner.adapters.SmallTasksAdapter;
import app.resources.TimetableDatabase;

import android.view.View;

/**
 * Works like TopicCheckClickListener but for SmallTasksAdapter rows; mode 0 stores "no", and mode
 * 1 stores "yes" and makes the checkbox unclickable.
 */
public final class SmallTopicCheckClickListener implements View.OnClickListener{
    public final int mode;
    public final Object holder;
    public final Object database;
    public final Object adapter;
    /**
     * Captured once when the listener is built; items is indexed with it on each click, so the
     * list must not have shifted since.
     */
    public final int position;

    public SmallTopicCheckClickListener(int mode, int position, Object adapter, Object holder, Object database) {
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
                ((SmallTasksAdapter.SmallTasksViewHolder)holder).checkBox.setChecked(false); //Un-check
                ((SmallTasksAdapter) adapter).items.get(position).topicCompleted = "no";
                ((TimetableDatabase)database).updateTopicCompleted(((SmallTasksAdapter) adapter).items.get(position),
                        ((SmallTasksAdapter) adapter).items.get(position).topicId); //Update the database
                ((SmallTasksAdapter) adapter).refreshItem(position); //Refresh the single item
                break;
            // The item is changed before the database call so the item passed to it already holds
            // "yes"; the row refresh comes last so it shows the stored state.
            case 1:
                ((SmallTasksAdapter.SmallTasksViewHolder)holder).checkBox.setChecked(true); //Check
                ((SmallTasksAdapter.SmallTasksViewHolder)holder).checkBox.setClickable(false); //Disable the checkbox
                ((SmallTasksAdapter) adapter).items.get(position).topicCompleted = "yes";
                ((TimetableDatabase)database).updateTopicCompleted(((SmallTasksAdapter) adapter).items.get(position),
                        ((SmallTasksAdapter) adapter).items.get(position).topicId); //Update the database
                ((SmallTasksAdapter) adapter).refreshItem(position); //Refresh the single item
                break;
            default:
                // Modes other than 0 and 1 throw a NullPointerException, because throw null does.
                throw null;
        }
    }
}
