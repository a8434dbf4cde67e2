/*
 * Shows topics as checkboxes in full-size rows tinted with the colours of the topic's subject. As
 * in the small list, a topic whose completed value is exactly "yes" is checked and struck through.
 * The checkbox gets a TopicCheckClickListener with 0 for a completed row or 1 for an open row, and
 * refreshItem has one row bound again. Each row also has an edit button whose
 * EditTopicClickListener receives the adapter, the position and three colour resource ids from the
 * first subject record with the topic's subject name.
 */
package app.planner.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;

import app.resources.TimetableDatabase;
import app.model.Subject;
import app.model.Topic;
import androidx.core.content.ContextCompat;
import java.util.Objects;
import kotlin.jvm.internal.Ref;
import unnamed.TopicCheckClickListener;

import java.util.ArrayList;
import java.util.List;

public final class TopicsAdapter extends RecyclerView.Adapter {

    public List<Topic> items;

    public Context context;

    public TopicsAdapter(List<Topic> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicsAdapter.TopicsViewHolder vh = (TopicsAdapter.TopicsViewHolder)holder;
        TimetableDatabase db = new TimetableDatabase(this.context);
        vh.checkBox.setText(this.items.get(position).topicDescription);
        if(Objects.equals(this.items.get(position).topicCompleted, "yes")) {
            vh.checkBox.setChecked(true);
            vh.checkBox.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The listener gets the bind-time position, this adapter, the holder and the database
            // opened for this bind.
            vh.checkBox.setOnClickListener(new TopicCheckClickListener(0, position, this, vh, db));
        } else {
            vh.checkBox.setChecked(false);
            // a recycled holder loses a completed row's strike-through
            vh.checkBox.setPaintFlags(vh.checkBox.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            vh.checkBox.setOnClickListener(new TopicCheckClickListener(1, position, this, vh, db));
        }

        // Three boxed ints start at 0. They change only when a matching subject is found, so with
        // no match the edit listener receives 0 for all three.
        Ref.IntRef realColor = new Ref.IntRef();
        realColor.element = 0;
        Ref.IntRef realColorDark = new Ref.IntRef();
        realColorDark.element = 0;
        Ref.IntRef realColorLight = new Ref.IntRef();
        realColorLight.element = 0;
        ArrayList subjectData = (ArrayList)db.getSubjectsByName(this.items.get(position).subjectName);
        if(subjectData.size() > 0) {
            // realColorLight is used as a drawable resource id for the row background.
            // realColorDark is used as a colour resource id for the text and the edit icon tint.
            vh.layout.setBackground(ContextCompat.getDrawable(this.context, ((Subject)subjectData.get(0)).realColorLight));
            vh.checkBox.setTextColor(ContextCompat.getColor(this.context, ((Subject)subjectData.get(0)).realColorDark));
            vh.editButton.setColorFilter(ContextCompat.getColor(this.context, ((Subject)subjectData.get(0)).realColorDark));
            // realColor is not applied to any view here; it is only passed on to the edit
            // listener.
            realColor.element = ((Subject)subjectData.get(0)).realColor;
            realColorDark.element = ((Subject)subjectData.get(0)).realColorDark;
            realColorLight.element = ((Subject)subjectData.get(0)).realColorLight;
        }

        // A new listener is set on every bind, so it always carries the current position and
        // colours, replacing one left on a recycled holder.
        vh.editButton.setOnClickListener(new EditTopicClickListener(this, position, realColor, realColorDark, realColorLight));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_topics, parent, false);
        return new TopicsAdapter.TopicsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public static final class TopicsViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row background tinted with the subject's light colour.
         */
        public final RelativeLayout layout;

        public final CheckBox checkBox;

        public final ImageButton editButton;

        public TopicsViewHolder(View v) {
            super(v);
            View view = v.findViewById(R.id.layout);
            this.layout = (RelativeLayout)view;
            view = v.findViewById(R.id.cbTopics);
            this.checkBox = (CheckBox)view;
            view = v.findViewById(R.id.ibEdit);
            this.editButton = (ImageButton)view;
        }

    }
}
