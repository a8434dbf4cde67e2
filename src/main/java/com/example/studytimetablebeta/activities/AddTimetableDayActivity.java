package com.example.studytimetablebeta.activities;

import app.util.CalendarTextHelper;
import app.settings.ActivityHelper;
import android.content.Context;
import android.content.Intent;

import com.example.studytimetablebeta.MainActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Subject;
import app.model.TimetableEntry;
import app.notification.DurationConverter;
import app.notification.alarm.AlarmScheduler;
import app.planner.adapters.DaySubjectAdapter;
import app.resources.TimetableDatabase;
import app.settings.DayPrefs;
import app.settings.NotificationHelper;
import com.gehazijenda.studytimeplanner.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.util.List;

/**
 * Adds a study time on the day whose page opened this screen (extra "day", "1".."7", Sunday 1).
 * The subject comes from "name for subject"; the day pages send the placeholder "Subject", and the
 * subject dialog (customDialog1, DaySubjectAdapter) reopens the screen with the chosen subject.
 */
public final class AddTimetableDayActivity extends AppCompatActivity {
    public HashMap viewCache;
    public AlertDialog customDialog;
    public AlertDialog customDialog1;
    public final Context context = this;
    public int startHour = 7;
    public int endHour = 7;

    /** English day names by Calendar.DAY_OF_WEEK - 1, the text DayConverter reads. */
    private static final String[] DAY_NAMES =
            {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_timetable_day);
        Toolbar toolbar = (Toolbar) findViewById(R.id.newTimetableToolbar);
        setSupportActionBar(toolbar);
        final TextView subjectText = (TextView) findViewById(R.id.tvSubject);
        RelativeLayout subjectRl = (RelativeLayout) findViewById(R.id.rlSubject);
        Button dayBtn = (Button) findViewById(R.id.btnDay);
        final Button timeBtn = (Button) findViewById(R.id.btnTime);
        final Button durationBtn = (Button) findViewById(R.id.btnDuration);
        RelativeLayout timeRl = (RelativeLayout) findViewById(R.id.rlTime);
        RelativeLayout durationRl = (RelativeLayout) findViewById(R.id.rlDuration);
        Button addTimeBtn = (Button) findViewById(R.id.btnAddTime);

        Bundle extras = getIntent().getExtras();
        // The day pages send the greenish theme; a subject picked in the dialog sends its own.
        final int intDay = extraInt(extras, "day", Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        int boxBackground = extraInt(extras, "backgroundBox", R.drawable.box_greenish_gradient);
        int colorDark = extraInt(extras, "color dark for subject", R.color.greenishDark);
        int colorLight = extraInt(extras, "color light for subject", R.color.greenishLight);
        if (extras != null && extras.getString("name for subject") != null) {
            subjectText.setText(extras.getString("name for subject"));
        }
        final String dayName = DAY_NAMES[(intDay + 6) % 7];
        dayBtn.setText(dayName);
        // DaySubjectAdapter hands this day on to the screen it reopens.
        DayPrefs.setDay(this, intDay);

        toolbar.setBackground(ContextCompat.getDrawable(this, boxBackground));
        addTimeBtn.setBackground(ContextCompat.getDrawable(this, boxBackground));
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorDark));
        }
        subjectRl.setBackground(ContextCompat.getDrawable(this, colorLight));
        timeRl.setBackground(ContextCompat.getDrawable(this, colorLight));
        durationRl.setBackground(ContextCompat.getDrawable(this, colorLight));
        dayBtn.setTextColor(ContextCompat.getColor(this, colorDark));
        timeBtn.setTextColor(ContextCompat.getColor(this, colorDark));
        durationBtn.setTextColor(ContextCompat.getColor(this, colorDark));

        findViewById(R.id.imageViewCancelTime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                onBackPressed();
            }
        });

        // Subject dialog: each row restarts this screen with that subject (and closes this one).
        TimetableDatabase db = new TimetableDatabase(this);
        List<Subject> subjects = db.getSubjectsOrdered();
        db.close();
        RecyclerView subjectList = new RecyclerView(this);
        subjectList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        subjectList.setAdapter(new DaySubjectAdapter(subjects, this));
        customDialog1 = new AlertDialog.Builder(this)
                .setView(subjectList)
                .setCancelable(true)
                .create();
        View.OnClickListener pickSubject = new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                customDialog1.show();
            }
        };
        subjectRl.setOnClickListener(pickSubject);
        subjectText.setOnClickListener(pickSubject);

        final SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        final int hourFormat = ActivityHelper.getTimeFormat(this);
        timeBtn.setOnClickListener(new TimePickerClickListener(this, hourFormat, timeBtn, sdf1, sdf2));
        durationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                showDurationDialog(durationBtn);
            }
        });
        addTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                addTime(subjectText.getText().toString(), intDay, dayName, timeBtn.getText().toString(),
                        durationBtn.getText().toString(), hourFormat == 24 ? sdf1 : sdf2, sdf1);
            }
        });
    }

    /** An int extra sent as decimal text, or fallback when absent. */
    private static int extraInt(Bundle extras, String key, int fallback) {
        String value = extras == null ? null : extras.getString(key);
        return value == null ? fallback : Integer.parseInt(value);
    }

    /** The duration dialog of AddTimetableSubjectActivity: 0-5 h, 0-59 min, at least 5 minutes, "0H:MM". */
    private void showDurationDialog(final Button durationBtn) {
        View durationView = getLayoutInflater().inflate(R.layout.duration_layout_new, null);
        final NumberPicker hourPicker = durationView.findViewById(R.id.npHours);
        final NumberPicker minutePicker = durationView.findViewById(R.id.npMinutes);
        hourPicker.setMaxValue(5);
        minutePicker.setMaxValue(59);
        final AlertDialog durationDialog = new AlertDialog.Builder(this)
                .setView(durationView)
                .setCancelable(true)
                .setPositiveButton("OK", DialogCancelListener.instance)
                .create();
        durationDialog.show();
        durationDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View okClicked) {
                int hours = hourPicker.getValue();
                int minutes = minutePicker.getValue();
                if (hours == 0 && minutes < 5) {
                    Toast.makeText(AddTimetableDayActivity.this, getString(R.string.minimum_time), Toast.LENGTH_SHORT).show();
                    return;
                }
                durationBtn.setText("0" + hours + (minutes <= 9 ? ":0" : ":") + minutes);
                durationDialog.dismiss();
            }
        });
    }

    /**
     * The save path of AddTimetableSubjectActivity: placeholder checks, overlap check against the
     * day's rows (isWithinSchedule, 24-hour text on both sides), insert, weekly alarm for the new
     * row id, counters, then back to the timetable.
     */
    private void addTime(String subject, int intDay, String dayName, String timeText, String durationText,
                         SimpleDateFormat timeFormat, SimpleDateFormat sdf1) {
        int message = 0;
        if (subject.equals("Subject")) {
            message = R.string.select_subject;
        } else if (timeText.equals("Time")) {
            message = R.string.select_time;
        } else if (durationText.equals("Duration")) {
            message = R.string.select_duration;
        }
        if (message != 0) {
            Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();
            return;
        }
        int minutes = DurationConverter.toMinutes(durationText);
        Calendar start = Calendar.getInstance();
        try {
            start.setTime(timeFormat.parse(timeText));
            String newStart = sdf1.format(start.getTime());
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.MINUTE, minutes);
            String newEnd = sdf1.format(end.getTime());
            TimetableDatabase database = new TimetableDatabase(this);
            for (TimetableEntry entry : database.getTimetableByIntDay(intDay)) {
                Calendar entryEnd = Calendar.getInstance();
                entryEnd.setTime(sdf1.parse(entry.time));
                entryEnd.add(Calendar.MINUTE, entry.intDuration);
                if (!isWithinSchedule(this, entry.time, sdf1.format(entryEnd.getTime()), newStart, newEnd)) {
                    database.close();
                    Toast.makeText(this, getString(R.string.time_occupied), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            int requestCode = NotificationHelper.getRequestCode(this);
            int notificationId = NotificationHelper.getNotificationId(this);
            TimetableEntry row = new TimetableEntry();
            row.subject = subject;
            row.day = dayName;
            row.intDay = intDay;
            row.time = newStart;
            row.duration = durationText;
            row.intDuration = minutes;
            row.started = "No";
            row.requestCode = requestCode;
            row.notificationId = notificationId;
            long id = database.insertTimetableEntry(row);
            database.close();
            if (id == -1) {
                Toast.makeText(this, getString(R.string.time_added_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            // First alarm: this week's slot, or next week's when it has passed.
            Calendar alarm = Calendar.getInstance();
            alarm.set(Calendar.DAY_OF_WEEK, intDay);
            alarm.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
            alarm.set(Calendar.MINUTE, start.get(Calendar.MINUTE));
            alarm.set(Calendar.SECOND, 0);
            alarm.set(Calendar.MILLISECOND, 0);
            if (alarm.getTimeInMillis() < System.currentTimeMillis()) {
                alarm.add(Calendar.WEEK_OF_YEAR, 1);
            }
            new AlarmScheduler(this, requestCode, (int) id, alarm.getTimeInMillis()).scheduleAlarms();
            NotificationHelper.setRequestCode(this, requestCode + 1);
            NotificationHelper.setNotificationId(this, notificationId + 1);
            NotificationHelper.setSubjectNameForAlarm(this, subject);
            Toast.makeText(this, getString(R.string.time_added), Toast.LENGTH_SHORT).show();
            finish();
            Intent back = new Intent(context, MainActivity.class);
            back.putExtra("buttonback", "clicked");
            startActivity(back);
        } catch (ParseException unreadable) {
            Toast.makeText(this, getString(R.string.select_time), Toast.LENGTH_SHORT).show();
        }
    }

    // Returns true when the other range (sst to set) does not overlap the range from the start
    // time (st) to the end time (et).
    public static final boolean isWithinSchedule(AddTimetableDayActivity activity, String st, String et, String sst, String set) {
        // Touching ends do not count as a clash. With st "09:00" and et "10:00", sst "10:00" gives
        // true, while sst "09:30" gives false. An other range that wholly covers st..et, such as
        // "08:00" to "11:00", gives false too, because st lies inside it. All four strings are
        // dereferenced, so a null one throws NullPointerException.
        new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Intrinsics.checkNotNullParameter(activity, "activity");
        int startStartTime;
        // Minutes sit at characters 3–4 of an "HH:mm" string, as in "09:05". Values of 10 or more
        // are used as parsed. Smaller ones go through the two-character text, where "01" to "09"
        // map to 1–9 and anything else, "00" included, gives 0.
        if (CalendarTextHelper.numberAt(3, 4, st.toString()) >= 10) {
            startStartTime = CalendarTextHelper.numberAt(3, 4, st);
        } else {
            switch (CalendarTextHelper.textAt(3, 4, st)) {
                case "01":
                    startStartTime = 1;
                    break;
                case "02":
                    startStartTime = 2;
                    break;
                case "03":
                    startStartTime = 3;
                    break;
                case "04":
                    startStartTime = 4;
                    break;
                case "05":
                    startStartTime = 5;
                    break;
                case "06":
                    startStartTime = 6;
                    break;
                case "07":
                    startStartTime = 7;
                    break;
                case "08":
                    startStartTime = 8;
                    break;
                case "09":
                    startStartTime = 9;
                    break;
                default:
                    startStartTime = 0;
                    break;
            }
        }

        int startStartHour;
        // Hours come from characters 0–1 by the same rule, so "07" gives 7 and "00" gives 0.
        if (CalendarTextHelper.numberAt(0, 1, st) >= 10) {
            startStartHour = CalendarTextHelper.numberAt(0, 1, st);
        } else {
            switch (CalendarTextHelper.textAt(0, 1, st)) {
                case "01":
                    startStartHour = 1;
                    break;
                case "02":
                    startStartHour = 2;
                    break;
                case "03":
                    startStartHour = 3;
                    break;
                case "04":
                    startStartHour = 4;
                    break;
                case "05":
                    startStartHour = 5;
                    break;
                case "06":
                    startStartHour = 6;
                    break;
                case "07":
                    startStartHour = 7;
                    break;
                case "08":
                    startStartHour = 8;
                    break;
                case "09":
                    startStartHour = 9;
                    break;
                default:
                    startStartHour = 0;
                    break;
            }
        }

        Calendar start;
        start = Calendar.getInstance();
        // Field 4 is WEEK_OF_MONTH, field 7 is DAY_OF_WEEK with 1 meaning Sunday, and field 13 is
        // SECOND. Each of the four calendars gets the same week and day steps, so only hour and
        // minute set them apart when compared, until an end past midnight moves a day on below.
        start.set(4, CalendarTextHelper.adjusted(1, start, 1, 2, 2).get(4));
        start.set(7, 1);
        // HOUR_OF_DAY is the 24-hour field, so "14:30" lands at 14:30 and "09:05" at 9:05 with no
        // AM/PM step.
        start.set(Calendar.HOUR_OF_DAY, startStartHour);
        start.set(Calendar.MINUTE, startStartTime);
        start.set(13, 0);
        start.set(Calendar.MILLISECOND, 0);

        int endStartTime;
        // The end time follows the same minute and hour rules as st, so a malformed et falls back
        // to 0 in the same way.
        if (CalendarTextHelper.numberAt(3, 4, et.toString()) >= 10) {
            endStartTime = CalendarTextHelper.numberAt(3, 4, et);
        } else {
            switch (CalendarTextHelper.textAt(3, 4, et)) {
                case "01":
                    endStartTime = 1;
                    break;
                case "02":
                    endStartTime = 2;
                    break;
                case "03":
                    endStartTime = 3;
                    break;
                case "04":
                    endStartTime = 4;
                    break;
                case "05":
                    endStartTime = 5;
                    break;
                case "06":
                    endStartTime = 6;
                    break;
                case "07":
                    endStartTime = 7;
                    break;
                case "08":
                    endStartTime = 8;
                    break;
                case "09":
                    endStartTime = 9;
                    break;
                default:
                    endStartTime = 0;
                    break;
            }
        }

        int endStartHour;
        if (CalendarTextHelper.numberAt(0, 1, et) >= 10) {
            endStartHour = CalendarTextHelper.numberAt(0, 1, et);
        } else {
            switch (CalendarTextHelper.textAt(0, 1, et)) {
                case "01":
                    endStartHour = 1;
                    break;
                case "02":
                    endStartHour = 2;
                    break;
                case "03":
                    endStartHour = 3;
                    break;
                case "04":
                    endStartHour = 4;
                    break;
                case "05":
                    endStartHour = 5;
                    break;
                case "06":
                    endStartHour = 6;
                    break;
                case "07":
                    endStartHour = 7;
                    break;
                case "08":
                    endStartHour = 8;
                    break;
                case "09":
                    endStartHour = 9;
                    break;
                default:
                    endStartHour = 0;
                    break;
            }
        }

        Calendar end;
        end = Calendar.getInstance();
        // The end gets the same week and day steps as start; a different day here would change the
        // result of the comparison.
        end.set(4, CalendarTextHelper.adjusted(1, end, 1, 2, 2).get(4));
        end.set(7, 1);
        end.set(Calendar.HOUR_OF_DAY, endStartHour);
        end.set(Calendar.MINUTE, endStartTime);
        end.set(13, 0);
        end.set(Calendar.MILLISECOND, 0);
        // An end past midnight ("23:30" plus 60 minutes gives "00:30") lies on the next day.
        if (end.before(start)) {
            end.add(Calendar.DATE, 1);
        }

        // other start time
        int otherStartMinute;
        if (CalendarTextHelper.numberAt(3, 4, sst.toString()) >= 10) {
            otherStartMinute = CalendarTextHelper.numberAt(3, 4, sst);
        } else {
            switch (CalendarTextHelper.textAt(3, 4, sst)) {
                case "01":
                    otherStartMinute = 1;
                    break;
                case "02":
                    otherStartMinute = 2;
                    break;
                case "03":
                    otherStartMinute = 3;
                    break;
                case "04":
                    otherStartMinute = 4;
                    break;
                case "05":
                    otherStartMinute = 5;
                    break;
                case "06":
                    otherStartMinute = 6;
                    break;
                case "07":
                    otherStartMinute = 7;
                    break;
                case "08":
                    otherStartMinute = 8;
                    break;
                case "09":
                    otherStartMinute = 9;
                    break;
                default:
                    otherStartMinute = 0;
                    break;
            }
        }

        int otherStartHour;
        if (CalendarTextHelper.numberAt(0, 1, sst) >= 10) {
            otherStartHour = CalendarTextHelper.numberAt(0, 1, sst);
        } else {
            switch (CalendarTextHelper.textAt(0, 1, sst)) {
                case "01":
                    otherStartHour = 1;
                    break;
                case "02":
                    otherStartHour = 2;
                    break;
                case "03":
                    otherStartHour = 3;
                    break;
                case "04":
                    otherStartHour = 4;
                    break;
                case "05":
                    otherStartHour = 5;
                    break;
                case "06":
                    otherStartHour = 6;
                    break;
                case "07":
                    otherStartHour = 7;
                    break;
                case "08":
                    otherStartHour = 8;
                    break;
                case "09":
                    otherStartHour = 9;
                    break;
                default:
                    otherStartHour = 0;
                    break;
            }
        }

        Calendar otherStart;
        otherStart = Calendar.getInstance();
        // The other ranges must be built with the same steps as start and end, or after() and
        // before() would compare different days.
        otherStart.set(4, CalendarTextHelper.adjusted(1, otherStart, 1, 2, 2).get(4));
        otherStart.set(7, 1);
        otherStart.set(Calendar.HOUR_OF_DAY, otherStartHour);
        otherStart.set(Calendar.MINUTE, otherStartMinute);
        otherStart.set(13, 0);
        otherStart.set(Calendar.MILLISECOND, 0);

        //other end time
        int otherEndMinute;
        if (CalendarTextHelper.numberAt(3, 4, set.toString()) >= 10) {
            otherEndMinute = CalendarTextHelper.numberAt(3, 4, set);
        } else {
            switch (CalendarTextHelper.textAt(3, 4, set)) {
                case "01":
                    otherEndMinute = 1;
                    break;
                case "02":
                    otherEndMinute = 2;
                    break;
                case "03":
                    otherEndMinute = 3;
                    break;
                case "04":
                    otherEndMinute = 4;
                    break;
                case "05":
                    otherEndMinute = 5;
                    break;
                case "06":
                    otherEndMinute = 6;
                    break;
                case "07":
                    otherEndMinute = 7;
                    break;
                case "08":
                    otherEndMinute = 8;
                    break;
                case "09":
                    otherEndMinute = 9;
                    break;
                default:
                    otherEndMinute = 0;
                    break;
            }
        }

        int otherEndHour;
        if (CalendarTextHelper.numberAt(0, 1, set) >= 10) {
            otherEndHour = CalendarTextHelper.numberAt(0, 1, set);
        } else {
            switch (CalendarTextHelper.textAt(0, 1, set)) {
                case "01":
                    otherEndHour = 1;
                    break;
                case "02":
                    otherEndHour = 2;
                    break;
                case "03":
                    otherEndHour = 3;
                    break;
                case "04":
                    otherEndHour = 4;
                    break;
                case "05":
                    otherEndHour = 5;
                    break;
                case "06":
                    otherEndHour = 6;
                    break;
                case "07":
                    otherEndHour = 7;
                    break;
                case "08":
                    otherEndHour = 8;
                    break;
                case "09":
                    otherEndHour = 9;
                    break;
                default:
                    otherEndHour = 0;
                    break;
            }
        }

        Calendar otherEnd = Calendar.getInstance();
        otherEnd.set(4, CalendarTextHelper.adjusted(1, otherEnd, 1, 2, 2).get(4));
        otherEnd.set(7, 1);
        otherEnd.set(Calendar.HOUR_OF_DAY, otherEndHour);
        otherEnd.set(Calendar.MINUTE, otherEndMinute);
        otherEnd.set(13, 0);
        otherEnd.set(Calendar.MILLISECOND, 0);
        if (otherEnd.before(otherStart)) {
            otherEnd.add(Calendar.DATE, 1);
        }
        // true only if neither other time falls strictly inside start..end and start does not
        // fall inside otherStart..otherEnd
        return (!otherStart.after(start) || !otherStart.before(end))
                && (!otherEnd.after(start) || !otherEnd.before(end))
                && (start.before(otherStart) || !start.before(otherEnd));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // customDialog1 must already be assigned when back is pressed, or dismiss() throws
        // NullPointerException before finish() runs.
        AppCompatDialog dialog = customDialog1;
        dialog.dismiss();
        // finish() only marks this activity to close, so the startActivity call below still runs.
        finish();
        // The extra marks this launch as coming from the back button. Its key and value must match
        // what the receiving side checks.
        Intent intent = new Intent(context, MainActivity.class);
        // The method below is used to take the user to the main activity.
        intent.putExtra("buttonback", "clicked");
        startActivity(intent);
    }
}
