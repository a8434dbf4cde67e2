/*
 * Binds timetable entries to RecyclerView rows that show a label, a start time and a duration,
 * each row tinted with the colours of the subject stored under the entry's subject name.
 * onCreateViewHolder inflates a row and NewStudyTimeHolder keeps its views. onBindViewHolder reads
 * the entry at the position, formats its start in the user's 12- or 24-hour setting and spells out
 * the duration in hours and minutes. It then queries TimetableDatabase for the subject's colours
 * and hands the adapter itself to the row's delete listener.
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
import app.resources.util.TextFormatter;
import app.settings.ActivityHelper;
import app.util.CalendarTextHelper;

import com.gehazijenda.studytimeplanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class NewStudyTimeAdapter extends RecyclerView.Adapter {

    /**
     * Held as given, not copied: binding reads it by position and getItemCount reports its size,
     * so changes to it need a matching RecyclerView notify call before rows reflect them.
     */
    public List<TimetableEntry> items;
    public Context context;

    public static final class NewStudyTimeHolder extends RecyclerView.ViewHolder {

        public final TextView subject;
        public final TextView time;
        public final TextView duration;
        public final ImageView deleteButton;
        public final RelativeLayout layout;

        /**
         * Each view is looked up by id once and cast, so the row layout must supply these ids with
         * these view types or construction fails.
         */
        public NewStudyTimeHolder(View v) {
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

    public NewStudyTimeAdapter(List<TimetableEntry> items, Context ctx) {
        this.items = items;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CalendarTextHelper.inflate(parent, R.layout.recycler_child_new_study_time, parent, false);
        return new NewStudyTimeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewStudyTimeHolder child = (NewStudyTimeHolder) holder;

        String duration;
        // A fresh database helper is opened on every bind and closed straight after the single
        // subject lookup below.
        TimetableDatabase db = new TimetableDatabase(this.context);

        TimetableEntry item = items.get(position);

        SimpleDateFormat formatter24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat formatter12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        Calendar startTime = Calendar.getInstance();

        // hour and minute of the entry's start time
        CalendarTextHelper.setField(0, 1, item.time, startTime, Calendar.HOUR_OF_DAY);
        CalendarTextHelper.setField(3, 4, item.time, startTime, Calendar.MINUTE);

        int timeFormat = ActivityHelper.getTimeFormat(context);
        // Only the 12-hour setting shrinks the time and duration text, since output like 02:05 PM
        // is longer than 14:05.
        if (timeFormat == 12) {
            child.time.setTextSize(12f);
            child.duration.setTextSize(12f);

        }

        // An hour or more splits into whole hours and leftover minutes: 135 gives hours 2 and
        // minutes 15, read as 2, the hours string, 15, then the minutes string.
        if (item.intDuration > 59) {
            int hours = item.intDuration / 60;
            int minutes = item.intDuration - (hours * 60);

            StringBuilder dur = new StringBuilder();
            CalendarTextHelper.appendWithSuffix(hours, dur, " ");
            StringBuilder withMinutes = dur.append(context.getResources().getString(R.string.hours)).append(" ")
                    .append(String.valueOf(minutes)).append(" ");

            duration = CalendarTextHelper.appendResString(context, R.string.minutes, withMinutes);
        } else {
            // Under an hour the hour count is a literal 0, so 45 reads 0, the hours string, 45,
            // then the minutes string.
            StringBuilder dur = CalendarTextHelper.newBuilder("0 ");
            dur.append(context.getResources().getString(R.string.hours));
            dur.append(" ");
            CalendarTextHelper.appendWithSuffix(item.intDuration, dur, " ");

            duration = CalendarTextHelper.appendResString(context, R.string.minutes, dur);
        }

        String label = item.day;

        // The subject view shows the entry's day field run through TextFormatter, not its subject
        // name.
        child.subject.setText(TextFormatter.format(label));

        TextView timeView = child.time;
        String timeText;
        // Only a setting of exactly 24 uses HH:mm; every other value falls to hh:mm a.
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
        List<Subject> subjectList = db.getSubjectsByName(item.subject);
        db.close();

        // The cast needs getSubjectsByName to return an ArrayList. Only the first match styles the
        // row, color as a drawable resource and realColor as a colour resource; with no match the
        // styling is skipped.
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

        // The listener gets this adapter, the bound entry and the position as it stood at bind
        // time.
        child.deleteButton.setOnClickListener(new StudyTimeDeleteListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
