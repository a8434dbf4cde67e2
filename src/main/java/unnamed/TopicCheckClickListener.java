/*
 * Click handler for a topic checkbox in a TopicsAdapter row that switches the topic between not
 * completed and completed. Mode 0 clears the checkbox; mode 1 ticks it and makes it unclickable.
 * In both modes the adapter item at the stored position gets its new topicCompleted string first,
 * is saved through updateTopicCompleted with its topicId, and then has its row refreshed.
 */
package unnamed;

import app.planner.adapters.TopicsAdapter;
import app.resources.TimetableDatabase;

import android.view.View;

//Setting the Checklist click listener
public final class TopicCheckClickListener implements View.OnClickListener{
    public final int mode;
    public final Object holder;
    public final Object database;
    public final Object adapter;
    public final int position;

    /**
     * holder, adapter and database are cast to TopicsViewHolder, TopicsAdapter and
     * TimetableDatabase only inside onClick, so a wrong type fails at click time with a
     * ClassCastException.
     */
    public TopicCheckClickListener(int mode, int position, Object adapter, Object holder, Object database) {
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
                ((TopicsAdapter.TopicsViewHolder)holder).checkBox.setChecked(false); //Un-check
                ((TopicsAdapter) adapter).items.get(position).topicCompleted = "no";
                ((TimetableDatabase)database).updateTopicCompleted(((TopicsAdapter) adapter).items.get(position),
                        ((TopicsAdapter) adapter).items.get(position).topicId); //Update the database
                ((TopicsAdapter) adapter).refreshItem(position); //Refresh the single item
                break;
            case 1:
                ((TopicsAdapter.TopicsViewHolder)holder).checkBox.setChecked(true); //Check
                ((TopicsAdapter.TopicsViewHolder)holder).checkBox.setClickable(false); //Disable the checkbox
                ((TopicsAdapter) adapter).items.get(position).topicCompleted = "yes";
                ((TimetableDatabase)database).updateTopicCompleted(((TopicsAdapter) adapter).items.get(position),
                        ((TopicsAdapter) adapter).items.get(position).topicId); //Update the database
                ((TopicsAdapter) adapter).refreshItem(position); //Refresh the single item
                break;
            default:
                // Reached for any other mode and throws a NullPointerException.
                throw null;
        }
    }
}
