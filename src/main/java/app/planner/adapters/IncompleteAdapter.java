/*
 * Binds a list of Review rows into dashboard cards that show each subject's outstanding study
 * time, with counts of its open tasks and topics. A row with no outstanding minutes is collapsed
 * to an empty, hidden card. Shown cards turn the minutes into localized hours and minutes and grow
 * taller for sessions over two hours. The cards take their colours and tap handler from the first
 * Subject whose name matches. Each bind opens its own TimetableDatabase for the count, colour and
 * subject queries.
 */
package app.planner.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Review;
import app.model.Subject;
import app.resources.TimetableDatabase;

import com.gehazijenda.studytimeplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps the list it was given, not a copy, and reads it by position on every bind. A
 * change to items only shows after the usual RecyclerView notify calls.
 */
public final class IncompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for strings, colours, drawables and display density, and to open a TimetableDatabase on
     * each bind.
     */
    public Context context;
    public List<Review> items;

    public IncompleteAdapter(List<Review> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_dashboard_incomplete, parent, false);
        return new IncompleteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String duration;
        int heightDp;
        // The cast holds because onCreateViewHolder only ever creates IncompleteHolder.
        IncompleteHolder incompleteHolder = (IncompleteHolder) viewHolder;
        Review review = this.items.get(position);
        // Zero or negative minutes shrink the card to 0x0 and mark it GONE, so it takes no room in
        // the list. Returning here skips every database query.
        if (review.intIncompleteDurationWeek <= 0) {
            ViewGroup.LayoutParams layoutParams = incompleteHolder.mainLayout.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            incompleteHolder.mainLayout.setLayoutParams(layoutParams);
            incompleteHolder.mainLayout.setVisibility(View.GONE);
            return;
        }
        // A recycled card gets back the layout's size and visibility, which the branch above and
        // the long-session branch below change.
        ViewGroup.LayoutParams shownParams = incompleteHolder.mainLayout.getLayoutParams();
        shownParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        shownParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        incompleteHolder.mainLayout.setLayoutParams(shownParams);
        incompleteHolder.mainLayout.setVisibility(View.VISIBLE);
        // A new database object is opened for this bind and is also handed to the click listener
        // below.
        TimetableDatabase timetableDatabase = new TimetableDatabase(this.context);
        int minutes = review.intIncompleteDurationWeek;
        // Example: 135 minutes gives hours = 2 and a remainder of 135 - 120 = 15, so the text is
        // "2 <hours> 15 <minutes>". Exactly 60 gives "1 <hours> 0 <minutes>".
        if (minutes > 59) {
            int hours = minutes / 60;
            StringBuilder sb = new StringBuilder();
            sb.append(String.valueOf(hours));
            sb.append(" ");
            sb.append(this.context.getResources().getString(R.string.hours));
            sb.append(" ");
            sb.append(String.valueOf(minutes - (hours * 60)));
            sb.append(" ");
            sb.append(this.context.getResources().getString(R.string.minutes));
            duration = sb.toString();
        } else {
            // Under an hour the hour part is a fixed "0", so 45 minutes gives "0 <hours> 45
            // <minutes>".
            StringBuilder sb = new StringBuilder("0 ");
            sb.append(this.context.getResources().getString(R.string.hours));
            sb.append(" ");
            sb.append(String.valueOf(review.intIncompleteDurationWeek));
            sb.append(" ");
            sb.append(this.context.getResources().getString(R.string.minutes));
            duration = sb.toString();
        }
        // Counts are looked up by the row's subject name. The casts need the database to return
        // ArrayList instances, or they throw ClassCastException.
        List openTasks = timetableDatabase.getOpenTasksBySubject(this.items.get(position).subjectName);
        int size = ((ArrayList) openTasks).size();
        incompleteHolder.tasksText.setText(this.context.getString(R.string.tasks) + " (" + size + ')');
        List openTopicsBySubject = timetableDatabase.getOpenTopicsBySubject(this.items.get(position).subjectName);
        incompleteHolder.topicsText.setText(this.context.getString(R.string.topics) + " (" + ((ArrayList) openTopicsBySubject).size() + ')');
        // Longer sessions get a taller card
        if (review.intIncompleteDurationWeek > 120) {
            ViewGroup.LayoutParams mainParams = incompleteHolder.mainLayout.getLayoutParams();
            // The height in dp is the minutes minus 20, scaled by screen density and rounded. For
            // example, 150 minutes gives 130dp, which is 260px at density 2.0. Only rows over 120
            // minutes get here, so the smallest fixed height is 101dp. Shorter rows keep the
            // WRAP_CONTENT set above.
            heightDp = review.intIncompleteDurationWeek - 20;
            Resources resources = this.context.getResources();
            float density = resources.getDisplayMetrics().density;
            mainParams.height = Math.round(((float) heightDp) * density);
        }
        incompleteHolder.subjectText.setText(review.subjectName);
        incompleteHolder.durationText.setText(duration);
        List<Subject> subjectsByName = timetableDatabase.getSubjectsByName(review.subjectName);
        ArrayList subjects = (ArrayList) subjectsByName;
        // Colours and the tap handler come only from the first subject with this name. With no
        // match, the card's colours are left as they were and it gets no tap handler.
        incompleteHolder.mainLayout.setOnClickListener(null);
        if (subjects.size() > 0) {
            Subject subject = (Subject) subjects.get(0);
            // The light resource fills the card background and the dark colour is applied to all
            // four text views.
            incompleteHolder.mainLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, subject.realColorLight));
            incompleteHolder.subjectText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, subject.realColorDark));
            incompleteHolder.durationText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, subject.realColorDark));
            incompleteHolder.tasksText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, subject.realColorDark));
            incompleteHolder.topicsText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, subject.realColorDark));
            // The listener gets the adapter, this holder, the matched subject, the review and the
            // open database.
            incompleteHolder.mainLayout.setOnClickListener(new ResumeStudyClickListener(this, incompleteHolder, subject, review, timetableDatabase));
        }
    }

    /**
     * Holds the card's five views, looked up once by id when the holder is created, so binds only
     * set their content.
     */
    public static final class IncompleteHolder extends RecyclerView.ViewHolder {
        public final TextView durationText;
        public final RelativeLayout mainLayout;
        public final TextView subjectText;
        public final TextView tasksText;
        public final TextView topicsText;

        /**
         * Each cast assumes the type the layout declares for that id.
         */
        public IncompleteHolder(View view) {
            super(view);
            View subjectView = view.findViewById(R.id.tvSubject);
            this.subjectText = (TextView) subjectView;
            View durationView = view.findViewById(R.id.tvDuration);
            this.durationText = (TextView) durationView;
            View layoutView = view.findViewById(R.id.recyclerDashboardMainLayout);
            this.mainLayout = (RelativeLayout) layoutView;
            View tasksView = view.findViewById(R.id.tvIncompleteTasks);
            this.tasksText = (TextView) tasksView;
            View topicsView = view.findViewById(R.id.tvIncompleteTopics);
            this.topicsText = (TextView) topicsView;
        }
    }
}
