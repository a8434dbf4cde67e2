/*
 * Shows timetable entries as RecyclerView rows holding the subject name, start time and duration,
 * using the same row layout as the new-study-time list. onBindViewHolder re-reads the entry at the
 * position for each field, formats the start in the user's time setting and builds an
 * hours-and-minutes duration. It then tints the row from the first subject TimetableDatabase
 * returns for that name and attaches a StudyTimeClickListener carrying this adapter and the
 * position.
 */
package app.planner.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.TimetableDatabase;
import app.model.Subject;
import app.model.TimetableEntry;
import app.settings.ActivityHelper;
import app.util.CalendarTextHelper;

import com.gehazijenda.studytimeplanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class StudyTimeAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference from the constructor; binding and getItemCount both read it directly, so
     * edits must be followed by a notify call to refresh rows.
     */
    public List<TimetableEntry> items;
    public Context context;

    public static final class StudyTimeHolder extends RecyclerView.ViewHolder {

        public final TextView subject;
        public final TextView time;
        public final TextView duration;
        public final ImageView deleteButton;
        public final RelativeLayout layout;

        /**
         * Views are found by id and cast once per holder; the inflated layout must contain every
         * id with the matching view type.
         */
        public StudyTimeHolder(View v) {
            super(v);

            View view = v.findViewById(R.id.tvSubject);
            this.subject = (TextView) view;
            View timeView = v.findViewById(R.id.tvTime);
            this.time = (TextView) timeView;
            View durationView = v.findViewById(R.id.tvDuration);
            this.duration = (TextView) durationView;
            View deleteView = v.findViewById(R.id.ibDelete);
            this.deleteButton = (ImageView) deleteView;
            View layoutView = v.findViewById(R.id.recyclerTimetableLayout);
            this.layout = (RelativeLayout) layoutView;
        }
    }

    public StudyTimeAdapter(List<TimetableEntry> items, Context ctx) {
        this.items = items;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CalendarTextHelper.inflate(parent, R.layout.recycler_child_new_study_time, parent, false);
        return new StudyTimeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyTimeHolder child = (StudyTimeHolder) holder;

        String duration;
        // Opened per bind and closed right after the subject query, before any styling happens.
        TimetableDatabase db = new TimetableDatabase(this.context);
        SimpleDateFormat formatter24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat formatter12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Calendar startTime = Calendar.getInstance();

        // hour and minute of the entry's start time
        CalendarTextHelper.setField(0, 1, items.get(position).time, startTime, Calendar.HOUR_OF_DAY);
        CalendarTextHelper.setField(3, 4, items.get(position).time, startTime, Calendar.MINUTE);

        int timeFormat = ActivityHelper.getTimeFormat(context);
        // Just the 12-hour setting shrinks time and duration to 12, fitting the longer AM/PM text.
        if (timeFormat == 12) {
            child.time.setTextSize(12f);
            child.duration.setTextSize(12f);

        }

        // From 60 minutes up the value splits by 60: 90 gives hours 1 and minutes 30, read as 1,
        // the hours string, 30, the minutes string.
        if (items.get(position).intDuration > 59) {
            int hours = items.get(position).intDuration / 60;
            int minutes = items.get(position).intDuration - (hours * 60);

            StringBuilder dur = new StringBuilder();
            CalendarTextHelper.appendWithSuffix(hours, dur, " ");
            StringBuilder withMinutes = dur.append(context.getResources().getString(R.string.hours)).append(" ")
                    .append(String.valueOf(minutes)).append(" ");
            duration = CalendarTextHelper.appendResString(context, R.string.minutes, withMinutes);
        } else {
            // Below an hour the hour count is fixed at 0, so 20 reads 0, the hours string, 20, the
            // minutes string.
            StringBuilder dur = CalendarTextHelper.newBuilder("0 ");
            dur.append(context.getResources().getString(R.string.hours));
            dur.append(" ");
            CalendarTextHelper.appendWithSuffix(items.get(position).intDuration, dur, " ");
            duration = CalendarTextHelper.appendResString(context, R.string.minutes, dur);
        }

        child.subject.setText(items.get(position).subject);

        TextView timeView = child.time;
        String timeText;
        // Exactly 24 selects HH:mm; every other setting gives hh:mm a, so 09:30 stays 09:30 AM.
        if (timeFormat == 24) {
            timeText = formatter24.format(startTime.getTime());
        } else {
            timeText = formatter12.format(startTime.getTime());
        }
        timeView.setText(timeText);

        child.duration.setText(duration);

        /**
         * Retrieving the subject color from the database, to set the recycler child style
         */
        List<Subject> subjectList = db.getSubjectsByName(items.get(position).subject);
        db.close();

        // The cast assumes getSubjectsByName returns an ArrayList. The first match supplies the
        // background drawable through color and the text and icon tint through realColor; an empty
        // result leaves the row unstyled here.
        ArrayList<Subject> subjects = (ArrayList<Subject>) subjectList;
        if (subjectList.size() > 0) {
            Subject subject = subjects.get(0);

            Drawable background = ContextCompat.getDrawable(context, subject.color);
            child.layout.setBackground(background);
            child.subject.setTextColor(ContextCompat.getColor(context, subject.realColor));
            child.time.setTextColor(ContextCompat.getColor(context, subject.realColor));
            child.duration.setTextColor(ContextCompat.getColor(context, subject.realColor));
            child.deleteButton.setColorFilter(ContextCompat.getColor(context, subject.realColor));
        }

        // Unlike the new-study-time adapter, only the adapter and position go to the listener, not
        // the entry itself.
        child.deleteButton.setOnClickListener(new StudyTimeClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
