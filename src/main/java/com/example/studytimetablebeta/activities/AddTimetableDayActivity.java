/*
 * Collects a subject, start time and duration for one weekday, checks that slot against the rows
 * already saved for that day, and stores it with an alarm. onCreate reads the day, theme resources
 * and subject from intent extras, colors the views, loads the subject list into a dialog, and
 * wires the time, duration and save buttons. The choices live only as the text of tvSubject,
 * btnTime and btnDuration until the save button hands that text to addTime, which rejects the
 * labels "Subject", "Time" and "Duration". addTime converts the time to 24-hour text and tests it
 * against each saved row with isWithinSchedule. It then inserts the row, schedules its alarm and
 * advances the request-code and notification-id counters kept through NotificationHelper.
 */
package com.example.studytimetablebeta.activities;

import app.util.CalendarTextHelper;
import app.settings.ActivityHelper;
import android.content.Context;
import android.content.Intent;

import com.example.studytimetablebeta.MainActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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

import java.text.ParseException;
import java.util.List;

/**
 * Adds a study time on the day whose page opened this screen (extra "day", "1".."7", Sunday 1).
 * The subject comes from "name for subject"; the day pages send the placeholder "Subject", and the
 * subject dialog (subjectDialog, DaySubjectAdapter) reopens the screen with the chosen subject.
 */
public final class AddTimetableDayActivity extends AppCompatActivity {
    /**
     * Created in onCreate, shown by a tap on the subject row or its text, and dismissed in
     * onBackPressed.
     */
    public AlertDialog subjectDialog;
    /**
     * Same object as this; addTime and onBackPressed use it as the Context of the Intent that
     * opens MainActivity.
     */
    public final Context context = this;

    /** English day names by Calendar.DAY_OF_WEEK - 1, the text DayConverter reads. */
    private static final String[] DAY_NAMES =
            {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_timetable_day);
        Toolbar toolbar = findViewById(R.id.newTimetableToolbar);
        setSupportActionBar(toolbar);
        final TextView subjectText = findViewById(R.id.tvSubject);
        RelativeLayout subjectRl = findViewById(R.id.rlSubject);
        Button dayBtn = findViewById(R.id.btnDay);
        final Button timeBtn = findViewById(R.id.btnTime);
        final Button durationBtn = findViewById(R.id.btnDuration);
        RelativeLayout timeRl = findViewById(R.id.rlTime);
        RelativeLayout durationRl = findViewById(R.id.rlDuration);
        Button addTimeBtn = findViewById(R.id.btnAddTime);

        // extras is null when the screen is started with no extras at all; extraInt and the
        // subject check below both test for that, so every value then falls back to its default.
        Bundle extras = getIntent().getExtras();
        // The day pages send the greenish theme; a subject picked in the dialog sends its own.
        final int intDay = extraInt(extras, "day", Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        // Resource IDs arrive as decimal text and are parsed by extraInt; text that is not a
        // number throws NumberFormatException here and stops onCreate.
        int boxBackground = extraInt(extras, "backgroundBox", R.drawable.box_greenish_gradient);
        int colorDark = extraInt(extras, "color dark for subject", R.color.greenishDark);
        int colorLight = extraInt(extras, "color light for subject", R.color.greenishLight);
        // Without this extra, tvSubject keeps the text the layout gives it, and addTime later
        // rejects the placeholder "Subject".
        if (extras != null && extras.getString("name for subject") != null) {
            subjectText.setText(extras.getString("name for subject"));
        }
        // Maps Calendar numbering, Sunday 1, onto the array index: intDay 1 gives (1 + 6) % 7 = 0,
        // Sunday, and intDay 7 gives 13 % 7 = 6, Saturday.
        final String dayName = DAY_NAMES[(intDay + 6) % 7];
        dayBtn.setText(dayName);
        // DaySubjectAdapter hands this day on to the screen it reopens.
        DayPrefs.setDay(this, intDay);

        // The same gradient drawable themes both the toolbar and the save button; a resource ID
        // that does not exist makes ContextCompat throw Resources.NotFoundException.
        toolbar.setBackground(ContextCompat.getDrawable(this, boxBackground));
        addTimeBtn.setBackground(ContextCompat.getDrawable(this, boxBackground));
        // Window.setStatusBarColor exists only from API 21, and the flag makes the window draw the
        // status bar background so the dark color shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorDark));
        }
        // colorLight, a color resource, is loaded as a drawable for the three row backgrounds,
        // while colorDark colors the button text.
        subjectRl.setBackground(ContextCompat.getDrawable(this, colorLight));
        timeRl.setBackground(ContextCompat.getDrawable(this, colorLight));
        durationRl.setBackground(ContextCompat.getDrawable(this, colorLight));
        dayBtn.setTextColor(ContextCompat.getColor(this, colorDark));
        timeBtn.setTextColor(ContextCompat.getColor(this, colorDark));
        durationBtn.setTextColor(ContextCompat.getColor(this, colorDark));

        // The cancel image takes the same path as the back key, so it also closes the subject
        // dialog and returns to MainActivity.
        findViewById(R.id.imageViewCancelTime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                onBackPressed();
            }
        });

        // Subject dialog: each row restarts this screen with that subject (and closes this one).
        TimetableDatabase db = new TimetableDatabase(this);
        // Subjects are read once, when the screen is created; a subject added while this screen is
        // open shows up only after the screen is created again.
        List<Subject> subjects = db.getSubjectsOrdered();
        db.close();
        // The list is built in code and becomes the dialog's whole content; DaySubjectAdapter
        // receives this activity along with the subjects.
        RecyclerView subjectList = new RecyclerView(this);
        subjectList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        subjectList.setAdapter(new DaySubjectAdapter(subjects, this));
        // The dialog is only built here, not shown; pickSubject shows it, and because it is
        // cancelable the back key closes it.
        subjectDialog = new AlertDialog.Builder(this)
                .setView(subjectList)
                .setCancelable(true)
                .create();
        // One listener serves both the row and its text, so a tap on either opens the same dialog.
        View.OnClickListener pickSubject = new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                subjectDialog.show();
            }
        };
        subjectRl.setOnClickListener(pickSubject);
        subjectText.setOnClickListener(pickSubject);

        // Both formats use Locale.ENGLISH, so the AM/PM marker in format12 reads and writes the
        // same whatever the device language; "02:30 PM" in format12 and "14:30" in format24 are
        // the same time.
        final SimpleDateFormat format24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        final SimpleDateFormat format12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // Only the value 24 selects format24 when saving; any other value from ActivityHelper
        // makes addTime parse the time text with format12.
        final int hourFormat = ActivityHelper.getTimeFormat(this);
        // addTime later parses this button's text with the format that hourFormat selects, so the
        // text left on timeBtn must match that pattern or the save ends in the select-time toast.
        timeBtn.setOnClickListener(new TimePickerClickListener(this, hourFormat, timeBtn, format24, format12));
        durationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                showDurationDialog(durationBtn);
            }
        });
        addTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The three view texts are the only record of the user's choices, and nothing is
                // validated until this tap.
                addTime(subjectText.getText().toString(), intDay, dayName, timeBtn.getText().toString(),
                        durationBtn.getText().toString(), hourFormat == 24 ? format24 : format12, format24);
            }
        });
    }

    /** An int extra sent as decimal text, or fallback when absent. */
    private static int extraInt(Bundle extras, String key, int fallback) {
        // Bundle.getString returns null when the key is missing or was stored with a non-String
        // type, so an int extra also falls back; "3" parses to 3, while "abc" throws
        // NumberFormatException.
        String value = extras == null ? null : extras.getString(key);
        return value == null ? fallback : Integer.parseInt(value);
    }

    /** The duration dialog of AddTimetableSubjectActivity: 0-5 h, 0-59 min, at least 5 minutes, "0H:MM". */
    private void showDurationDialog(final Button durationBtn) {
        View durationView = getLayoutInflater().inflate(R.layout.duration_layout_new, null);
        final NumberPicker hourPicker = durationView.findViewById(R.id.npHours);
        final NumberPicker minutePicker = durationView.findViewById(R.id.npMinutes);
        // The pickers keep their default minimum of 0, so hours run from 0 to 5 and minutes from 0
        // to 59.
        hourPicker.setMaxValue(5);
        minutePicker.setMaxValue(59);
        // The dialog-level handler given here is replaced on the OK button after show(), so it
        // never runs for that button.
        final AlertDialog durationDialog = new AlertDialog.Builder(this)
                .setView(durationView)
                .setCancelable(true)
                .setPositiveButton("OK", DialogCancelListener.instance)
                .create();
        durationDialog.show();
        // getButton returns the button only after show(), and a View listener set directly on it
        // stops AlertDialog from dismissing on every OK, so a duration that is too short leaves
        // the dialog open for another try.
        durationDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View okClicked) {
                int hours = hourPicker.getValue();
                int minutes = minutePicker.getValue();
                // At least 5 minutes in total: 0 h 3 min is refused with a toast, while 0 h 5 min
                // and 1 h 0 min are accepted.
                if (hours == 0 && minutes < 5) {
                    Toast.makeText(AddTimetableDayActivity.this, getString(R.string.minimum_time), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hours never exceed 5, so the leading "0" always yields two hour digits, and
                // minutes under 10 get their own zero: 1 h 5 min becomes "01:05" and 2 h 30 min
                // becomes "02:30".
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
                         SimpleDateFormat timeFormat, SimpleDateFormat format24) {
        // 0 means no problem was found; the checks run in order, so only the first missing choice
        // is reported.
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
        // The same minute count is added to the start to find the end and is stored as
        // intDuration, so later overlap checks rebuild this row's end from it.
        int minutes = DurationConverter.toMinutes(durationText);
        Calendar start = Calendar.getInstance();
        try {
            // Parsing keeps only the hour and minute, on the formatter's default date; newStart is
            // always 24-hour text whatever the button shows, so "02:30 PM" becomes "14:30".
            start.setTime(timeFormat.parse(timeText));
            String newStart = format24.format(start.getTime());
            // end is a clone, so start stays unchanged for the alarm below; 23:30 plus 60 minutes
            // formats as "00:30", a wrap that isWithinSchedule handles by moving the end a day on.
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.MINUTE, minutes);
            String newEnd = format24.format(end.getTime());
            // The database stays open through the overlap loop and the insert; it is closed before
            // the clash return and straight after the insert.
            TimetableDatabase database = new TimetableDatabase(this);
            // Each saved row with the same intDay is checked. Its end is rebuilt from its 24-hour
            // time plus intDuration, and the row is passed as the first range with the new time as
            // the other range.
            for (TimetableEntry entry : database.getTimetableByIntDay(intDay)) {
                Calendar entryEnd = Calendar.getInstance();
                entryEnd.setTime(format24.parse(entry.time));
                entryEnd.add(Calendar.MINUTE, entry.intDuration);
                // A single clash stops the save before the insert: with a row at 09:00 lasting 60
                // minutes, a new start of 09:30 makes this call return false.
                if (!isWithinSchedule(this, entry.time, format24.format(entryEnd.getTime()), newStart, newEnd)) {
                    database.close();
                    Toast.makeText(this, getString(R.string.time_occupied), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Both counters are read now but advanced only after a successful insert and alarm, so
            // a failed insert leaves them as they were.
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
            // The code treats an id of -1 as a failed insert; any other id identifies the new row
            // and is passed on to the alarm.
            long id = database.insertTimetableEntry(row);
            database.close();
            if (id == -1) {
                Toast.makeText(this, getString(R.string.time_added_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            // First alarm: this week's slot, or next week's when it has passed.
            Calendar alarm = Calendar.getInstance();
            // Setting DAY_OF_WEEK moves within the Calendar's current week. On a Wednesday, intDay
            // 2, Monday, lands two days back in the same week, so the check below moves it on by
            // one week.
            alarm.set(Calendar.DAY_OF_WEEK, intDay);
            alarm.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
            alarm.set(Calendar.MINUTE, start.get(Calendar.MINUTE));
            alarm.set(Calendar.SECOND, 0);
            alarm.set(Calendar.MILLISECOND, 0);
            // A slot at exactly the current millisecond is kept; only a slot that has already
            // passed is pushed a week on.
            if (alarm.getTimeInMillis() < System.currentTimeMillis()) {
                alarm.add(Calendar.WEEK_OF_YEAR, 1);
            }
            // The row id is narrowed to int for AlarmScheduler and passed alongside the request
            // code stored in the row.
            new AlarmScheduler(this, requestCode, (int) id, alarm.getTimeInMillis()).scheduleAlarms();
            // Each counter is stored one higher than the value this row used.
            NotificationHelper.setRequestCode(this, requestCode + 1);
            NotificationHelper.setNotificationId(this, notificationId + 1);
            NotificationHelper.setSubjectNameForAlarm(this, subject);
            Toast.makeText(this, getString(R.string.time_added), Toast.LENGTH_SHORT).show();
            // A save ends the same way as the back path: this screen closes and MainActivity opens
            // with "buttonback" set to "clicked".
            finish();
            Intent back = new Intent(context, MainActivity.class);
            back.putExtra("buttonback", "clicked");
            startActivity(back);
        } catch (ParseException unreadable) {
            // A picked time the chosen format cannot read, or a stored row time format24 cannot
            // read, ends here with the select-time toast, and nothing is inserted.
            Toast.makeText(this, getString(R.string.select_time), Toast.LENGTH_SHORT).show();
        }
    }

    // Returns true when the other range (otherStartTime to otherEndTime) does not overlap the range
    // from startTime to endTime.
    public static final boolean isWithinSchedule(AddTimetableDayActivity activity, String startTime, String endTime, String otherStartTime, String otherEndTime) {
        // Touching ends do not count as a clash. With startTime "09:00" and endTime "10:00",
        // otherStartTime "10:00" gives true, while otherStartTime "09:30" gives false. An other
        // range that wholly covers startTime..endTime, such as "08:00" to "11:00", gives false too,
        // because startTime lies inside it. All four strings are
        // dereferenced, so a null one throws NullPointerException.
        int startMinute;
        // The minute comes from positions 3 and 4 of "HH:mm" text. A numberAt result of 10 or more
        // is used directly; otherwise textAt's two characters are matched, so "05" gives 5, and
        // "00" or any other text gives 0.
        if (CalendarTextHelper.numberAt(3, 4, startTime) >= 10) {
            startMinute = CalendarTextHelper.numberAt(3, 4, startTime);
        } else {
            switch (CalendarTextHelper.textAt(3, 4, startTime)) {
                case "01":
                    startMinute = 1;
                    break;
                case "02":
                    startMinute = 2;
                    break;
                case "03":
                    startMinute = 3;
                    break;
                case "04":
                    startMinute = 4;
                    break;
                case "05":
                    startMinute = 5;
                    break;
                case "06":
                    startMinute = 6;
                    break;
                case "07":
                    startMinute = 7;
                    break;
                case "08":
                    startMinute = 8;
                    break;
                case "09":
                    startMinute = 9;
                    break;
                default:
                    startMinute = 0;
                    break;
            }
        }

        // The hour follows the same two-branch rule on positions 0 and 1.
        int startHour;
        if (CalendarTextHelper.numberAt(0, 1, startTime) >= 10) {
            startHour = CalendarTextHelper.numberAt(0, 1, startTime);
        } else {
            switch (CalendarTextHelper.textAt(0, 1, startTime)) {
                case "01":
                    startHour = 1;
                    break;
                case "02":
                    startHour = 2;
                    break;
                case "03":
                    startHour = 3;
                    break;
                case "04":
                    startHour = 4;
                    break;
                case "05":
                    startHour = 5;
                    break;
                case "06":
                    startHour = 6;
                    break;
                case "07":
                    startHour = 7;
                    break;
                case "08":
                    startHour = 8;
                    break;
                case "09":
                    startHour = 9;
                    break;
                default:
                    startHour = 0;
                    break;
            }
        }

        // start takes today's date with the day moved to Sunday of this week; only its hour and
        // minute come from startTime.
        Calendar start = Calendar.getInstance();
        // Each of the four calendars gets the same week and day steps, so only hour and
        // minute set them apart when compared, until an end past midnight moves a day on below.
        start.set(Calendar.WEEK_OF_MONTH, start.get(Calendar.WEEK_OF_MONTH));
        start.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        start.set(Calendar.HOUR_OF_DAY, startHour);
        start.set(Calendar.MINUTE, startMinute);
        // Seconds and milliseconds are cleared on all four calendars, so equal times compare as
        // equal and touching ends are not counted as a clash.
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        int endMinute;
        // The end time follows the same minute and hour rules as startTime, so a malformed endTime
        // falls back to 0 in the same way.
        if (CalendarTextHelper.numberAt(3, 4, endTime) >= 10) {
            endMinute = CalendarTextHelper.numberAt(3, 4, endTime);
        } else {
            switch (CalendarTextHelper.textAt(3, 4, endTime)) {
                case "01":
                    endMinute = 1;
                    break;
                case "02":
                    endMinute = 2;
                    break;
                case "03":
                    endMinute = 3;
                    break;
                case "04":
                    endMinute = 4;
                    break;
                case "05":
                    endMinute = 5;
                    break;
                case "06":
                    endMinute = 6;
                    break;
                case "07":
                    endMinute = 7;
                    break;
                case "08":
                    endMinute = 8;
                    break;
                case "09":
                    endMinute = 9;
                    break;
                default:
                    endMinute = 0;
                    break;
            }
        }

        int endHour;
        if (CalendarTextHelper.numberAt(0, 1, endTime) >= 10) {
            endHour = CalendarTextHelper.numberAt(0, 1, endTime);
        } else {
            switch (CalendarTextHelper.textAt(0, 1, endTime)) {
                case "01":
                    endHour = 1;
                    break;
                case "02":
                    endHour = 2;
                    break;
                case "03":
                    endHour = 3;
                    break;
                case "04":
                    endHour = 4;
                    break;
                case "05":
                    endHour = 5;
                    break;
                case "06":
                    endHour = 6;
                    break;
                case "07":
                    endHour = 7;
                    break;
                case "08":
                    endHour = 8;
                    break;
                case "09":
                    endHour = 9;
                    break;
                default:
                    endHour = 0;
                    break;
            }
        }

        // end gets exactly the same date steps as start, so before() below compares only the time
        // of day.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.WEEK_OF_MONTH, end.get(Calendar.WEEK_OF_MONTH));
        end.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        end.set(Calendar.HOUR_OF_DAY, endHour);
        end.set(Calendar.MINUTE, endMinute);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        // An end past midnight ("23:30" plus 60 minutes gives "00:30") lies on the next day.
        if (end.before(start)) {
            end.add(Calendar.DATE, 1);
        }

        // other start time
        int otherStartMinute;
        // otherStartTime, which addTime fills with the new entry's start, is read with the same
        // minute and hour rules.
        if (CalendarTextHelper.numberAt(3, 4, otherStartTime) >= 10) {
            otherStartMinute = CalendarTextHelper.numberAt(3, 4, otherStartTime);
        } else {
            switch (CalendarTextHelper.textAt(3, 4, otherStartTime)) {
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
        if (CalendarTextHelper.numberAt(0, 1, otherStartTime) >= 10) {
            otherStartHour = CalendarTextHelper.numberAt(0, 1, otherStartTime);
        } else {
            switch (CalendarTextHelper.textAt(0, 1, otherStartTime)) {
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

        // otherStart is never moved a day on; only otherEnd shifts, and only when it reads earlier
        // than otherStart.
        Calendar otherStart = Calendar.getInstance();
        otherStart.set(Calendar.WEEK_OF_MONTH, otherStart.get(Calendar.WEEK_OF_MONTH));
        otherStart.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        otherStart.set(Calendar.HOUR_OF_DAY, otherStartHour);
        otherStart.set(Calendar.MINUTE, otherStartMinute);
        otherStart.set(Calendar.SECOND, 0);
        otherStart.set(Calendar.MILLISECOND, 0);

        //other end time
        int otherEndMinute;
        if (CalendarTextHelper.numberAt(3, 4, otherEndTime) >= 10) {
            otherEndMinute = CalendarTextHelper.numberAt(3, 4, otherEndTime);
        } else {
            switch (CalendarTextHelper.textAt(3, 4, otherEndTime)) {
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
        if (CalendarTextHelper.numberAt(0, 1, otherEndTime) >= 10) {
            otherEndHour = CalendarTextHelper.numberAt(0, 1, otherEndTime);
        } else {
            switch (CalendarTextHelper.textAt(0, 1, otherEndTime)) {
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

        // With identical ranges, such as both "09:00" to "10:00", the first two tests pass, but
        // start is neither before otherStart nor at or after otherEnd, so the result is false.
        Calendar otherEnd = Calendar.getInstance();
        otherEnd.set(Calendar.WEEK_OF_MONTH, otherEnd.get(Calendar.WEEK_OF_MONTH));
        otherEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        otherEnd.set(Calendar.HOUR_OF_DAY, otherEndHour);
        otherEnd.set(Calendar.MINUTE, otherEndMinute);
        otherEnd.set(Calendar.SECOND, 0);
        otherEnd.set(Calendar.MILLISECOND, 0);
        // An other range such as "23:30" to "00:30" gets its end moved to the next day, which
        // makes it a 60-minute range.
        if (otherEnd.before(otherStart)) {
            otherEnd.add(Calendar.DATE, 1);
        }
        // true only if neither other time falls strictly inside start..end and start does not
        // fall inside otherStart..otherEnd
        return (!otherStart.after(start) || !otherStart.before(end))
                && (!otherEnd.after(start) || !otherEnd.before(end))
                && (start.before(otherStart) || !start.before(otherEnd));
    }

    /**
     * Back and the cancel image both dismiss the subject dialog and close this screen, then open
     * MainActivity with "buttonback" set to "clicked", as a successful save does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // subjectDialog must already be assigned when back is pressed, or dismiss() throws
        // NullPointerException before finish() runs.
        subjectDialog.dismiss();
        finish();
        Intent intent = new Intent(context, MainActivity.class);
        // The method below is used to take the user to the main activity.
        intent.putExtra("buttonback", "clicked");
        startActivity(intent);
    }
}
