/*
 * Builds each row of the dashboard timetable from a TimetableEntry. A row shows the subject, the
 * start time, the end time (start plus the duration), the duration in hours and minutes, and
 * counts of open tasks and topics for that subject. It takes colours from the first subject record
 * with the same name and greys out entries marked started. onCreateViewHolder inflates a row and
 * DashboardViewHolder finds its views once; onBindViewHolder fills them again for every position
 * shown. Each bind opens its own TimetableDatabase and closes it at the end.
 */
package app.planner.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;

import app.resources.TimetableDatabase;
import app.model.Subject;
import app.model.TimetableEntry;
import app.settings.ActivityHelper;
import app.settings.Preferences;
import androidx.core.content.ContextCompat;
import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class DashboardAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in onBindViewHolder, and its size is the item count; the constructor stores
     * the caller's list itself.
     */
    public List<TimetableEntry> items;

    /**
     * Used to open the database, read string and colour resources, and read or write preferences.
     */
    public Context context;

    public DashboardAdapter(List<TimetableEntry> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds; a holder of any other
        // type would throw ClassCastException.
        DashboardViewHolder vh = (DashboardViewHolder)holder;
        TimetableDatabase db = new TimetableDatabase(this.context);
        TimetableEntry data = this.items.get(position);
        // "HH:mm" gives e.g. 14:05 and "hh:mm a" gives 02:05 PM. Locale.ENGLISH keeps the AM/PM
        // marker in English whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat sdfAmPm = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // The stored time must be at least five characters in "HH:mm" form: a shorter string
        // throws, and non-digits fail parsing. Only HOUR_OF_DAY and MINUTE are set, so the
        // date and seconds stay at the current moment.
        Calendar calendar = Calendar.getInstance();
        // hours at 0..1 and minutes at 3..4 of the stored "HH:mm" time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(data.time.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(data.time.substring(3, 5)));
        // Runs on every bind and writes "0" to this preference.
        Preferences.setIncompleteLayout(this.context, "0");
        // The text size shrinks only for 12. The time views test for 24, so any value other than
        // 24 shows the am/pm form.
        int format = ActivityHelper.getTimeFormat(this.context);
        if(format == 12) {
            vh.startTime.setTextSize(12.0F);
            vh.endTime.setTextSize(12.0F);
        }

        int duration = data.intDuration;
        String durationText = "";
        // The duration is in minutes. For 135, hours = 2 and the remainder is 135 - 120 = 15,
        // giving "2 <hours> 15 <minutes>". For 60 it gives "1 <hours> 0 <minutes>", and for 45 the
        // else branch gives "0 <hours> 45 <minutes>".
        if (duration > 59) {
            int hours = duration / 60;
            durationText = String.valueOf(hours) + " " + this.context.getResources().getString(R.string.hours) + " " + String.valueOf(duration - hours * 60) + " " + this.context.getResources().getString(R.string.minutes);
        } else {
            durationText = "0 " + this.context.getResources().getString(R.string.hours) + " " + String.valueOf(data.intDuration) + " " + this.context.getResources().getString(R.string.minutes);
        }

        vh.subject.setText(data.subject);
        TextView timeView = vh.time;
        if(format == 24) {
            // The time view and the start time view show the same formatted start.
            timeView.setText(sdf.format(calendar.getTime()));
        } else {
            timeView.setText(sdfAmPm.format(calendar.getTime()));
        }

        vh.duration.setText(durationText);
        timeView = vh.startTime;
        String time = "";
        if(format == 24) {
            time = sdf.format(calendar.getTime());
        } else {
            time = sdfAmPm.format(calendar.getTime());
        }
        timeView.setText(time);
        timeView = vh.endTime;
        if(format == 24) {
            // add() changes the calendar in place, so it must run after the start time has been
            // formatted. Minutes roll into hours and days: 23:30 plus 45 shows 00:15. Both
            // branches add the same amount and differ only in the pattern.
            calendar.add(Calendar.MINUTE, data.intDuration);
            time = sdf.format(calendar.getTime());
        } else {
            calendar.add(Calendar.MINUTE, data.intDuration);
            time = sdfAmPm.format(calendar.getTime());
        }
        timeView.setText(time);

        // The counts cast the database results to ArrayList. The text reads like "<tasks> (3)".
        List openItems = db.getOpenTasksBySubject(this.items.get(position).subject);
        vh.incompleteTasks.setText(this.context.getString(R.string.tasks) + " (" + ((ArrayList)openItems).size() + ")");
        openItems = db.getOpenTopicsBySubject(this.items.get(position).subject);
        vh.incompleteTopics.setText(this.context.getString(R.string.topics) + " (" + ((ArrayList)openItems).size() + ")");
        // Used only for the row height below.
        int minutes = data.intDuration;
        // long sessions get a taller row
        if (data.intDuration > 120) {
            // The height is the duration minus 20 in dp, scaled by density: 150 minutes gives 130
            // dp. At 120 minutes or less, the layout's wrap_content height is restored.
            android.view.ViewGroup.LayoutParams layoutParams = vh.mainLayout.getLayoutParams();
            int heightDp = minutes - 20;
            Resources res = this.context.getResources();
            float density = res.getDisplayMetrics().density;
            layoutParams.height = Math.round((float)heightDp * density);
        } else {
            vh.mainLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Only the first record with this name is used. With no match, the row's colours are not
        // set here.
        ArrayList subjectData = (ArrayList)db.getSubjectsByName(data.subject);

        if(subjectData.size() > 0) {
            // realColorLight is used as a drawable resource id and realColorDark as a colour
            // resource id.
            vh.colorLayout.setBackground(ContextCompat.getDrawable(this.context, ((Subject)subjectData.get(0)).realColorLight));
            vh.subject.setTextColor(ContextCompat.getColor(this.context, ((Subject)subjectData.get(0)).realColorDark));
            vh.time.setTextColor(ContextCompat.getColor(this.context, ((Subject)subjectData.get(0)).realColorDark));
            vh.duration.setTextColor(ContextCompat.getColor(this.context, ((Subject)subjectData.get(0)).realColorDark));
            vh.incompleteTasks.setTextColor(ContextCompat.getColor(this.context, ((Subject)subjectData.get(0)).realColorDark));
            vh.incompleteTopics.setTextColor(ContextCompat.getColor(this.context, ((Subject)subjectData.get(0)).realColorDark));
        }

        // completed entries are greyed out and can no longer be clicked; a recycled row is made
        // clickable again first
        vh.colorLayout.setClickable(true);
        if(Objects.equals(data.started, "Yes")) {
            View layout = vh.colorLayout;
            // The multiply filter tints the background drawable the row currently has, e.g. the
            // one set from the subject above. Objects.equals makes the check null-safe and
            // case-sensitive, so only exactly "Yes" counts as started.
            layout.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
            layout.setClickable(false);
            vh.subject.setTextColor(Color.LTGRAY);
            vh.time.setTextColor(Color.LTGRAY);
            vh.duration.setTextColor(Color.LTGRAY);
            vh.incompleteTasks.setTextColor(Color.LTGRAY);
            vh.incompleteTopics.setTextColor(Color.LTGRAY);
        }

        // Reflects the step above, so only rows whose started value is not "Yes" get a new
        // StartStudyClickListener. It receives this adapter, the database, the entry and the
        // holder.
        if(vh.colorLayout.isClickable()) {
            vh.colorLayout.setOnClickListener(new StartStudyClickListener(this, db, data, vh));
        }

        db.close();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_dashboard, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Finds the nine row views once for each inflated row, so binds do not search the view tree
     * again.
     */
    public static final class DashboardViewHolder extends RecyclerView.ViewHolder {

        public final TextView subject;

        public final TextView time;

        public final TextView duration;

        /**
         * The coloured, clickable part of the row that starts a study session.
         */
        public final RelativeLayout colorLayout;

        /**
         * The outer layout whose height grows for long sessions.
         */
        public final RelativeLayout mainLayout;

        public final TextView startTime;

        public final TextView endTime;

        public final TextView incompleteTasks;

        public final TextView incompleteTopics;

        public DashboardViewHolder(View v) {
            super(v);
            View view = v.findViewById(R.id.tvSubject);
            this.subject = (TextView)view;
            view = v.findViewById(R.id.tvTime);
            this.time = (TextView)view;
            view = v.findViewById(R.id.tvDuration);
            this.duration = (TextView)view;
            view = v.findViewById(R.id.recyclerDashboardLayout);
            this.colorLayout = (RelativeLayout)view;
            view = v.findViewById(R.id.recyclerDashboardMainLayout);
            this.mainLayout = (RelativeLayout)view;
            view = v.findViewById(R.id.tvStartTime);
            this.startTime = (TextView)view;
            view = v.findViewById(R.id.tvEndTime);
            this.endTime = (TextView)view;
            view = v.findViewById(R.id.tvIncompleteTasks);
            this.incompleteTasks = (TextView)view;
            view = v.findViewById(R.id.tvIncompleteTopics);
            this.incompleteTopics = (TextView)view;
        }
    }
}
