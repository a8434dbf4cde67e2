/*
 * Shows topics as checkboxes in a small list. A topic whose completed value is exactly "yes" is
 * shown checked and struck through; any other value, null included, is shown unchecked with the
 * strike-through removed. Each bind gives the checkbox a SmallTopicCheckClickListener with 0 for a
 * completed row or 1 for an open row, along with the position, this adapter, the holder and a
 * database opened for that bind. refreshItem lets the listener have one row bound again.
 */
package app.planner.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;

import app.resources.TimetableDatabase;
import app.model.Topic;
import java.util.Objects;
import unnamed.SmallTopicCheckClickListener;

import java.util.List;

public final class SmallTasksAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on bind and by size for the item count.
     */
    public List<Topic> items;

    public Context context;

    public SmallTasksAdapter(List<Topic> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SmallTasksAdapter.SmallTasksViewHolder vh = (SmallTasksAdapter.SmallTasksViewHolder)holder;
        TimetableDatabase db = new TimetableDatabase(this.context);
        vh.checkBox.setText(this.items.get(position).topicDescription);
        // The match is on lowercase "yes" only; "Yes" or null count as open.
        if (Objects.equals(this.items.get(position).topicCompleted, "yes")) {
            vh.checkBox.setChecked(true);
            vh.checkBox.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The position is captured at bind time and handed to the listener with the adapter,
            // so the listener can call refreshItem for it.
            vh.checkBox.setOnClickListener(new SmallTopicCheckClickListener(0, position, this, vh, db));
        } else {
            vh.checkBox.setChecked(false);
            // a recycled holder loses a completed row's strike-through
            vh.checkBox.setPaintFlags(vh.checkBox.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            vh.checkBox.setOnClickListener(new SmallTopicCheckClickListener(1, position, this, vh, db));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_tasks_small, parent, false);
        return new SmallTasksAdapter.SmallTasksViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Has RecyclerView bind this one position again through onBindViewHolder, which redraws the
     * check state, strike-through and listener from the current item.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public static final class SmallTasksViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox checkBox;

        public SmallTasksViewHolder(View v) {
            super(v);
            View view = v.findViewById(R.id.cbTasks);
            this.checkBox = (CheckBox)view;
        }

    }
}
