/*
 * Renders timetable entries as RecyclerView rows showing subject, start, duration and an explicit
 * start-to-end range, and can stretch a row to reflect long sessions. onBindViewHolder fills one
 * Calendar with the entry's hour and minute, formats it for the time and start views, then
 * advances it by the duration for the end view. Rows over two hours get a fixed height from the
 * duration; others wrap their content. The first subject TimetableDatabase returns for the entry's
 * name colours the row and is given to a TimetableEditListener along with this adapter and the
 * holder.
 */
package app.planner.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.TimetableDatabase;
import app.model.Subject;
import app.model.TimetableEntry;
import app.settings.ActivityHelper;
import app.util.CalendarTextHelper;
import app.ui.layout.Dimensions;

import com.gehazijenda.studytimeplanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class TimetableAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; binding reads entries by position and getItemCount returns its size, so
     * list changes need a RecyclerView notify call.
     */
    public List<TimetableEntry> items;
    public Context context;

    public static final class TimetableHolder extends RecyclerView.ViewHolder {

        public final TextView subject;
        public final TextView time;
        public final TextView duration;
        public final RelativeLayout layout;
        public final RelativeLayout mainLayout;
        public final TextView startTime;
        public final TextView endTime;
        public final ImageButton editButton;

        /**
         * Every view is fetched by id and cast once; the timetable row layout must hold all eight
         * ids with these types.
         */
        public TimetableHolder(View v) {
            super(v);
            View view = v.findViewById(R.id.tvSubject);
            this.subject = (TextView) view;
            View timeView = v.findViewById(R.id.tvTime);
            this.time = (TextView) timeView;
            View durationView = v.findViewById(R.id.tvDuration);
            this.duration = (TextView) durationView;
            View layoutView = v.findViewById(R.id.recyclerTimetableLayout);
            this.layout = (RelativeLayout) layoutView;
            View mainLayoutView = v.findViewById(R.id.recyclerTimetableMainLayout);
            this.mainLayout = (RelativeLayout) mainLayoutView;
            View startTimeView = v.findViewById(R.id.tvStartTime);
            this.startTime = (TextView) startTimeView;
            View endTimeView = v.findViewById(R.id.tvEndTime);
            this.endTime = (TextView) endTimeView;
            View editView = v.findViewById(R.id.ibEdit);
            this.editButton = (ImageButton) editView;
        }
    }

    public TimetableAdapter(List<TimetableEntry> items, Context ctx) {
        this.items = items;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CalendarTextHelper.inflate(parent, R.layout.recycler_child_timetable, parent, false);
        return new TimetableHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimetableHolder child = (TimetableHolder) holder;

        String duration;
        // A new database helper per bind, closed right after the subject lookup further down.
        TimetableDatabase db = new TimetableDatabase(this.context);
        TimetableEntry item = items.get(position);
        SimpleDateFormat formatter24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat formatter12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Calendar entryTime = Calendar.getInstance();

        // hour and minute of the entry's start time
        CalendarTextHelper.setField(0, 1, item.time, entryTime, Calendar.HOUR_OF_DAY);
        CalendarTextHelper.setField(3, 4, item.time, entryTime, Calendar.MINUTE);

        int timeFormat = ActivityHelper.getTimeFormat(context);
        // Only the 12-hour setting shrinks the start and end text to 12, since AM/PM output is
        // longer.
        if (timeFormat == 12) {
            child.startTime.setTextSize(12f);
            child.endTime.setTextSize(12f);

        }

        // Sixty minutes or more divide into hours and leftover minutes: 150 gives hours 2 and
        // minutes 30, read as 2, the hours string, 30, the minutes string.
        if (item.intDuration > 59) {
            int hours = item.intDuration / 60;
            int minutes = item.intDuration - (hours * 60);

            StringBuilder dur = new StringBuilder();
            CalendarTextHelper.appendWithSuffix(hours, dur, " ");
            StringBuilder withMinutes = dur.append(context.getResources().getString(R.string.hours)).append(" ")
                    .append(String.valueOf(minutes)).append(" ");
            duration = CalendarTextHelper.appendResString(context, R.string.minutes, withMinutes);
        } else {
            // Under an hour the hour count is a literal 0, so 40 reads 0, the hours string, 40,
            // the minutes string.
            StringBuilder dur = CalendarTextHelper.newBuilder("0 ");
            dur.append(context.getResources().getString(R.string.hours));
            dur.append(" ");
            CalendarTextHelper.appendWithSuffix(item.intDuration, dur, " ");

            duration = CalendarTextHelper.appendResString(context, R.string.minutes, dur);
        }

        child.subject.setText(item.subject);

        Date timeOfEntry = entryTime.getTime();
        TextView timeView = child.time;
        String timeText;
        // Only a setting of 24 selects HH:mm; any other value gives hh:mm a.
        if (timeFormat == 24) {
            timeText = formatter24.format(timeOfEntry);
        } else {
            timeText = formatter12.format(timeOfEntry);
        }
        timeView.setText(timeText);

        child.duration.setText(duration);

        // The start must be formatted before the add below, because that add moves entryTime forward
        // in place.
        Date start = entryTime.getTime(); // for start time
        TextView startView = child.startTime;
        String startText;
        if (timeFormat == 24) {
            startText = formatter24.format(start);
        } else {
            startText = formatter12.format(start);
        }
        startView.setText(startText);

        // The end is the start plus intDuration minutes: 09:30 with 90 gives 11:00, or 11:00 AM in
        // the 12-hour form; Calendar carries past midnight, so 23:00 with 90 shows 00:30.
        TextView endView = child.endTime;
        String endText;
        if (timeFormat == 24) {
            entryTime.add(Calendar.MINUTE, item.intDuration); // for end time
            endText = formatter24.format(entryTime.getTime());
        } else {
            entryTime.add(Calendar.MINUTE, item.intDuration); // for end time
            endText = formatter12.format(entryTime.getTime());
        }
        endView.setText(endText);

        // Rows longer than two hours get a height of intDuration minus 20 in dp, scaled by screen
        // density: 150 minutes on density 2.0 is 130 dp, 260.0 before Dimensions.round.
        if (item.intDuration > 120) {
            ViewGroup.LayoutParams params = child.mainLayout.getLayoutParams();

            Resources resources = context.getResources();
            float density = resources.getDisplayMetrics().density;
            int heightDp = item.intDuration - 20;

            // The height is set on the layout params object in place.
            params.height = Dimensions.round(heightDp * density);
        } else {
            // Resetting to WRAP_CONTENT matters because a recycled holder may still carry a fixed
            // height from a longer entry bound earlier.
            child.mainLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        /**
         * Retrieving the subject color from the database, to set the recycler child style
         */
        List<Subject> subjectList = db.getSubjectsByName(item.subject);
        db.close();

        ArrayList<Subject> subjects = (ArrayList<Subject>) subjectList;
        // Only the first matching subject styles the row. With no match, the row gets the layout's
        // plain strip, button and text colours (those of the start time) and no edit listener.
        if (subjectList.size() > 0) {
            // color is used as a drawable resource and realColor as a colour resource for the edit
            // icon and the three text views.
            Subject subject = subjects.get(0);

            Drawable background = ContextCompat.getDrawable(context, subject.color);
            child.layout.setBackground(background);
            child.editButton.setColorFilter(ContextCompat.getColor(context, subject.realColor));
            child.subject.setTextColor(ContextCompat.getColor(context, subject.realColor));
            child.time.setTextColor(ContextCompat.getColor(context, subject.realColor));
            child.duration.setTextColor(ContextCompat.getColor(context, subject.realColor));

            // The edit listener receives this adapter, this holder and the matched subject.
            child.editButton.setOnClickListener(new TimetableEditListener(this, child, subject));

        } else {
            child.layout.setBackground(null);
            child.editButton.clearColorFilter();
            child.subject.setTextColor(child.startTime.getTextColors());
            child.time.setTextColor(child.startTime.getTextColors());
            child.duration.setTextColor(child.startTime.getTextColors());
            child.editButton.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
