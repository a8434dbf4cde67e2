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

/**
 * Binds timetable entries, showing start, end and duration, and colours each row from its
 * subject's stored style.
 */
public final class TimetableAdapter extends RecyclerView.Adapter {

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
        TimetableDatabase db = new TimetableDatabase(this.context);
        TimetableEntry item = items.get(position);
        // Locale.ENGLISH keeps the AM/PM marker and digits the same whatever the device locale.
        SimpleDateFormat formatter24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat formatter12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Calendar theTime = Calendar.getInstance();

        // hour and minute of the entry's start time
        CalendarTextHelper.setField(0, 1, item.time, theTime, 11);
        // The field ids are the values of Calendar.HOUR_OF_DAY (11) and Calendar.MINUTE (12).
        CalendarTextHelper.setField(3, 4, item.time, theTime, 12);

        int timeFormat = ActivityHelper.getTimeFormat(context);
        // Only 12-hour mode, whose pattern adds an AM/PM marker, shrinks the start and end labels
        // to 12sp.
        if (timeFormat == 12) {
            child.startTime.setTextSize(12f);
            child.endTime.setTextSize(12f);

        }

        // Splits the minutes into hours and a remainder, e.g. 135 gives 2 hours and 15 minutes. Up
        // to 59, the hour part is a literal 0.
        if (item.intDuration > 59) {
            int hours = item.intDuration / 60;
            int minutes = item.intDuration - (hours * 60);

            StringBuilder dur = new StringBuilder();
            CalendarTextHelper.appendWithSuffix(hours, dur, " ");
            StringBuilder withMinutes = dur.append(context.getResources().getString(R.string.hours)).append(" ")
                    .append(String.valueOf(minutes)).append(" ");
            duration = CalendarTextHelper.appendResString(context, R.string.minutes, withMinutes);
        } else {
            StringBuilder dur = CalendarTextHelper.newBuilder("0 ");
            dur.append(context.getResources().getString(R.string.hours));
            dur.append(" ");
            CalendarTextHelper.appendWithSuffix(item.intDuration, dur, " ");

            duration = CalendarTextHelper.appendResString(context, R.string.minutes, dur);
        }

        child.subject.setText(item.subject);

        Date timeOfEntry = theTime.getTime();
        TextView textView = child.time;
        String format;
        // Any setting other than 24 falls back to the 12-hour pattern.
        if (timeFormat == 24) {
            format = formatter24.format(timeOfEntry);
        } else {
            format = formatter12.format(timeOfEntry);
        }
        textView.setText(format);

        child.duration.setText(duration);

        // The start must be formatted before the add below, because that add moves theTime forward
        // in place.
        Date start = theTime.getTime(); // for start time
        TextView textView1 = child.startTime;
        String format1;
        if (timeFormat == 24) {
            format1 = formatter24.format(start);
        } else {
            format1 = formatter12.format(start);
        }
        textView1.setText(format1);

        TextView textView2 = child.endTime;
        String format2;
        if (timeFormat == 24) {
            // Only the clock time is shown, so an entry crossing midnight shows an earlier end,
            // e.g. 23:30 plus 60 minutes gives 00:30.
            theTime.add(Calendar.MINUTE, item.intDuration); // for end time
            format2 = formatter24.format(theTime.getTime());
        } else {
            theTime.add(Calendar.MINUTE, item.intDuration); // for end time
            format2 = formatter12.format(theTime.getTime());
        }
        textView2.setText(format2);

        // Entries longer than two hours grow the card to (duration - 20) dp in pixels, e.g. 150
        // minutes at density 2.0 gives about 260 px.
        if (item.intDuration > 120) {
            ViewGroup.LayoutParams params = child.mainLayout.getLayoutParams();

            Resources resources = context.getResources();
            float density = resources.getDisplayMetrics().density;
            int lenParam = item.intDuration - 20;

            params.height = Dimensions.round(lenParam * density);
        } else {
            child.mainLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        /**
         * Retrieving the subject color from the database, to set the recycler child style
         */
        List<Subject> subjectList = db.getSubjectsByName(item.subject);
        // A database is opened on every bind and closed right after the subject lookup.
        db.close();

        ArrayList<Subject> subject = (ArrayList<Subject>) subjectList;
        // Only the first matching subject styles the row. With no match, the row gets the layout's
        // plain strip, button and text colours (those of the start time) and no edit listener.
        if (subjectList.size() > 0) {
            Subject thisSub = subject.get(0);

            Drawable background = ContextCompat.getDrawable(context, thisSub.color);
            child.layout.setBackground(background);
            child.editButton.setColorFilter(ContextCompat.getColor(context, thisSub.realColor));
            child.subject.setTextColor(ContextCompat.getColor(context, thisSub.realColor));
            child.time.setTextColor(ContextCompat.getColor(context, thisSub.realColor));
            child.duration.setTextColor(ContextCompat.getColor(context, thisSub.realColor));

            child.editButton.setOnClickListener(new TimetableEditListener(this, child, thisSub));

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
