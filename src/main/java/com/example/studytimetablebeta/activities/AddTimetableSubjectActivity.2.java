package com.example.studytimetablebeta.activities;

import app.common.util.text.CalendarTextHelper;
import app.resources.ResourceIds;
import app.resources.TimetableDatabase;
import app.planner.adapters.NewStudyTimeAdapter;
import app.studytime.core.model.TimetableEntry;
import app.studytime.core.util.DayConverter;
import app.studytime.core.util.DurationConverter;
import app.studytime.core.util.alarm.AlarmScheduler;
import app.studytime.core.util.prefs.ActivityHelper;
import app.studytime.core.util.prefs.NotificationHelper;

import a.d.a.c.i0.h_2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gehazijenda.studytimeplanner.R;

import g.b.k.g_2;
import g.i.f.a_2;

import j.k.b.e;
import j.k.b.i_2;
import j.l.c;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import java.util.Locale;

// Sets up the screen, wires the day, time and duration pickers, and handles the add click
// that validates, checks for overlaps and saves a new timetable entry with its alarm.
public final class AddTimetableSubjectActivity extends g.b.k.h_2 {

    /**
     * Filled lazily by findCachedView, keyed by view id.
     */
    public HashMap viewCache;
    public g_2 customDialog;
    /**
     * Both counters start at 7 but are reloaded before each save and stored back one higher after
     * it.
     */
    public int requestCode = 7;
    public int notificationId = 7;
    /**
     * Used as the Log tag when an overlap is found.
     */
    public String logTag = "free";

    /**
     * Expects the subject name and the color extras as strings. Without any extras all colors are
     * 0 and the subject text is left untouched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_timetable_subject);
        a((Toolbar) findViewById(R.id.newTimetableToolbar));
        RecyclerView localRecyclerView = (RecyclerView) findViewById(R.id.recyclerEditStudyTime);
        // Orientation 1 is vertical, not reversed.
        localRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ImageView backImg = (ImageView) findViewById(R.id.imageViewCancelTime);
        final TextView subjectText = (TextView) findViewById(R.id.tvSubject);
        final Button dayBtn = (Button) findViewById(R.id.btnDay);
        final Button timeBtn = (Button) findViewById(R.id.btnTime);
        final Button durationBtn = (Button) findViewById(R.id.btnDuration);
        ImageView dayIv = (ImageView) findViewById(R.id.ivDay);
        ImageView timeIv = (ImageView) findViewById(R.id.ivTime);
        ImageView durationIv = (ImageView) findViewById(R.id.ivDuration);
        RelativeLayout subjectRl = (RelativeLayout) findViewById(R.id.rlSubject);
        RelativeLayout timeRl = (RelativeLayout) findViewById(R.id.rlTime);
        RelativeLayout durationRl = (RelativeLayout) findViewById(R.id.rlDuration);
        Button addTimeBtn = (Button) findViewById(R.id.btnAddTime);
        RelativeLayout noTimeSetRl = (RelativeLayout) findViewById(R.id.noTimeSetLayout);
        final i_2 dayInt = new i_2();
        dayInt.f = 0;
        final i_2 duration = new i_2();
        duration.f = 0;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        int boxBackground;
        int colorDark;
        int colorLight;
        if (extras != null) {
            // String.valueOf turns a missing name into the text "null", which also passes the
            // "Subject" checks below.
            String subject = String.valueOf(extras.getString("name for subject"));
            String subjectColor = extras.getString("color for subject");
            // Each color extra is required. A missing one throws here, and a non-numeric one
            // throws NumberFormatException from parseInt.
            if (subjectColor == null) {
                e.a();
                throw null;
            }
            Integer.parseInt(subjectColor);
            String background = extras.getString("background");
            if (background == null) {
                e.a();
                throw null;
            }
            Integer.parseInt(background);
            String boxBackgroundText = extras.getString("backgroundBox");
            if (boxBackgroundText == null) {
                e.a();
                throw null;
            }
            boxBackground = Integer.parseInt(boxBackgroundText);
            String colorDarkText = extras.getString("color dark for subject");
            if (colorDarkText == null) {
                e.a();
                throw null;
            }
            // colorDark is read back through getResources().getColor, so it carries a color
            // resource id.
            colorDark = Integer.parseInt(colorDarkText);
            String colorLightText = extras.getString("color light for subject");
            if (colorLightText == null) {
                e.a();
                throw null;
            }
            colorLight = Integer.parseInt(colorLightText);
            subjectText.setText(subject);
            Toolbar toolbar = (Toolbar) findCachedView(ResourceIds.newTimetableToolbar);
            toolbar.setBackground(a_2.c(this, boxBackground));
            // setStatusBarColor exists from API 21 on, hence the guard.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                // Integer.MIN_VALUE is bit 31, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Without it
                // setStatusBarColor has no visible effect.
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(getResources().getColor(colorDark));
            }
            List<TimetableEntry> entries = new TimetableDatabase(this).getTimetableBySubject(subject);
            // With no saved times the list gets no adapter, and the empty-state layout is shown
            // instead. 0 is View.VISIBLE.
            if (entries.size() > 0) {
                localRecyclerView.setAdapter(new NewStudyTimeAdapter(entries, this));
            } else {
                noTimeSetRl.setVisibility(0);
            }
        } else {
            // Without extras all three colors are 0.
            colorLight = 0;
            colorDark = 0;
            boxBackground = 0;
        }

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                AddTimetableSubjectActivity.this.onBackPressed();
            }
        });
        // Recoloring is skipped while the subject text still reads "Subject". The color ids are
        // only filled in from extras.
        if (!e.a((Object) subjectText.getText(), (Object) "Subject")) {
            addTimeBtn.setBackground(a_2.c(this, boxBackground));
            dayIv.setColorFilter(a_2.a(this, colorDark));
            timeIv.setColorFilter(a_2.a(this, colorDark));
            durationIv.setColorFilter(a_2.a(this, colorDark));
            Toolbar toolbar = (Toolbar) findCachedView(ResourceIds.newTimetableToolbar);
            toolbar.setBackground(a_2.c(this, boxBackground));
            subjectRl.setBackground(a_2.c(this, colorLight));
            timeRl.setBackground(a_2.c(this, colorLight));
            durationRl.setBackground(a_2.c(this, colorLight));
            dayBtn.setTextColor(a_2.a(this, colorDark));
            timeBtn.setTextColor(a_2.a(this, colorDark));
            durationBtn.setTextColor(a_2.a(this, colorDark));
        }

        // Locale.ENGLISH keeps the marker as "AM" or "PM" in any device language. The "AM"
        // comparisons and the " AM" and " PM" suffixes below depend on it.
        final SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // Exactly 24 selects the "HH:mm" paths. Any other value follows the 12-hour ones.
        final int hourFormat = ActivityHelper.getHourFormat(this);
        g_2.a_2 builder = new g_2.a_2(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_day, null);
        dialogView.setBackground(a_2.c(this, R.drawable.pop_theme_white));
        AlertController.b params = builder.a;
        params.q = dialogView;
        params.p = 0;
        params.r = false;
        params.j = true;
        DialogDismissListener saveListener = DialogDismissListener.instance;
        params.h = "save";
        params.i = saveListener;
        g_2 dialog = builder.a();
        // Kept in a field so the add handler can dismiss it before the screen restarts.
        // getCustomDialog throws until this line has run.
        customDialog = dialog;
        dayBtn.setOnClickListener(new DialogShowListener(this, dialogView, dayBtn, this));
        timeBtn.setOnClickListener(new TimePickerClickListener(this, hourFormat, timeBtn, sdf1, sdf2));
        durationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                g_2.a_2 durationBuilder = new g_2.a_2(AddTimetableSubjectActivity.this);
                View durationView = AddTimetableSubjectActivity.this.getLayoutInflater()
                        .inflate(R.layout.duration_layout_new, null);
                final NumberPicker hourPicker = (NumberPicker) durationView.findViewById(R.id.npHours);
                final NumberPicker minutePicker = (NumberPicker) durationView.findViewById(R.id.npMinutes);
                // Hours run 0–5 and minutes 0–59, both starting at 0. A duration is therefore at
                // most 5:59, and "0" plus the hour always gives two digits.
                hourPicker.setMaxValue(5);
                minutePicker.setMaxValue(59);
                AlertController.b durationParams = durationBuilder.a;
                durationParams.q = durationView;
                durationParams.p = 0;
                durationParams.r = false;
                durationParams.j = true;
                DialogCancelListener okListener = DialogCancelListener.instance;
                durationParams.h = "OK";
                durationParams.i = okListener;
                final g_2 durationDialog = durationBuilder.a();
                durationDialog.show();
                // Only the two formatting branches below call dismiss(). The too-short branch
                // returns and leaves the dialog as it is.
                durationDialog.a(-1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View okClicked) {
                        StringBuilder builder;
                        singleDigitMinutes: {
                            StringBuilder twoDigitBuilder;
                            twoDigitMinutes: {
                                // Accepted durations are hour 0 with 5–59 minutes, or any hour
                                // from 1 to 5 with any minutes. Hour 0 with 0–4 minutes is
                                // rejected.
                                if (hourPicker.getValue() == 0) {
                                    if (minutePicker.getValue() >= 5) {
                                        if (minutePicker.getValue() > 9) {
                                            twoDigitBuilder = new StringBuilder();
                                            break twoDigitMinutes;
                                        }
                                        builder = new StringBuilder();
                                        break singleDigitMinutes;
                                    }
                                }
                                if (hourPicker.getValue() == 0) {
                                    // less than five minutes is not accepted
                                    Toast.makeText(AddTimetableSubjectActivity.this,
                                            AddTimetableSubjectActivity.this.getString(R.string.minimum_time), 0).show();
                                    return;
                                }
                                if (minutePicker.getValue() <= 9) {
                                    builder = new StringBuilder();
                                    break singleDigitMinutes;
                                }
                                twoDigitBuilder = new StringBuilder();
                            }
                            // Two-digit minutes: hour 2 and minute 45 give "02:45", hour 0 and
                            // minute 30 give "00:30".
                            String durationText = twoDigitBuilder.append("0").append(hourPicker.getValue()).append(":")
                                    .append(minutePicker.getValue()).toString();
                            durationBtn.setText(durationText);
                            durationDialog.dismiss();
                            return;
                        }
                        // One-digit minutes are padded with ":0": hour 1 and minute 5 give
                        // "01:05", hour 3 and minute 0 give "03:00".
                        String durationText = builder.append("0").append(hourPicker.getValue()).append(":0")
                                .append(minutePicker.getValue()).toString();
                        durationBtn.setText(durationText);
                        durationDialog.dismiss();
                    }
                });
            }
        });
        final AddTimetableSubjectActivity host = this;
        // Validates the four choices, rejects overlaps on the same day, saves the row, schedules
        // its first alarm and restarts the screen.
        addTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                try {
                    Context context;
                    Resources resources;
                    int messageRes;
                    showMessage: {
                        if (!e.a((Object) subjectText.getText(), (Object) "Subject")) {
                            if (!e.a((Object) dayBtn.getText(), (Object) "Day")) {
                                if (!e.a((Object) timeBtn.getText(), (Object) "Time")) {
                                    if (!e.a((Object) durationBtn.getText(), (Object) "Duration")) {
                                        // Both numbers are derived only after all four choices are
                                        // set. The duration value is later added to the minute
                                        // field, so it counts minutes.
                                        dayInt.f = DayConverter.toDayNumber(dayBtn.getText().toString());
                                        duration.f = DurationConverter.toMinutes(durationBtn.getText().toString());
                                        List<TimetableEntry> sameDayEntries =
                                                new TimetableDatabase(host).getTimetableByIntDay(dayInt.f);
                                        boolean isFree;
                                        // stop at the first entry of that day that overlaps the new slot
                                        checked: {
                                            // A day with no entries counts as free without any
                                            // parsing.
                                            if (sameDayEntries.size() > 0) {
                                                Iterator<TimetableEntry> iterator = sameDayEntries.iterator();
                                                isFree = true;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break checked;
                                                    }
                                                    TimetableEntry entry = iterator.next();
                                                    String existingStart;
                                                    String existingEnd;
                                                    String newStart;
                                                    String newEnd;
                                                    if (hourFormat == 24) {
                                                        Calendar currentTime = Calendar.getInstance();
                                                        // sdf1.parse throws ParseException for text that is
                                                        // not "HH:mm". The exception leaves onClick
                                                        // unchanged through rethrow.
                                                        Date date = sdf1.parse(entry.getTime());
                                                        currentTime.setTime(date);
                                                        // 12 is Calendar.MINUTE. For example, "09:30" with
                                                        // 90 minutes ends at "11:00". The end keeps only the
                                                        // time of day, so "23:30" plus 60 gives "00:30".
                                                        currentTime.add(12, entry.getIntDuration());
                                                        Calendar newTime = Calendar.getInstance();
                                                        Date newDate = sdf1.parse(timeBtn.getText().toString());
                                                        newTime.setTime(newDate);
                                                        newTime.add(12, duration.f);
                                                        existingStart = entry.getTime();
                                                        existingEnd = sdf1.format(currentTime.getTime());
                                                        newStart = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                        newEnd = sdf1.format(newTime.getTime());
                                                    } else {
                                                        Calendar currentTime = Calendar.getInstance();
                                                        StringBuilder builder;
                                                        String suffix;
                                                        // Saved times are 24-hour text. A leading hour below
                                                        // 12 gets " AM" and any other gets " PM" so the text
                                                        // fits the "hh:mm a" pattern, e.g. "09:30" becomes
                                                        // "09:30 AM".
                                                        if (CalendarTextHelper.parseRange(0, 1, entry.getTime()) < 12) {
                                                            builder = new StringBuilder();
                                                            builder.append(entry.getTime());
                                                            suffix = " AM";
                                                        } else {
                                                            builder = new StringBuilder();
                                                            builder.append(entry.getTime());
                                                            suffix = " PM";
                                                        }
                                                        String existingText = builder.append(suffix).toString();
                                                        Date date = sdf2.parse(existingText);
                                                        currentTime.setTime(date);
                                                        currentTime.add(12, entry.getIntDuration());
                                                        Calendar newTime = Calendar.getInstance();
                                                        // In 12-hour mode the time button must carry its
                                                        // marker, e.g. "02:15 PM", or the parse throws.
                                                        Date newDate = sdf2.parse(timeBtn.getText().toString());
                                                        newTime.setTime(newDate);
                                                        newTime.add(12, duration.f);
                                                        existingStart = entry.getTime();
                                                        existingEnd = sdf2.format(currentTime.getTime());
                                                        newStart = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                        newEnd = sdf2.format(newTime.getTime());
                                                    }
                                                    // Receives both ranges as formatted text. A false
                                                    // result ends the scan at this entry.
                                                    isFree = AddTimetableSubjectActivity.isTimeAvailable(host,
                                                            existingStart, existingEnd, newStart, newEnd);
                                                } while (isFree);
                                                // Reached only when an overlap stopped the scan.
                                                Log.d(host.getLogTag(), "false");
                                            } else {
                                                isFree = true;
                                            }
                                        }
                                        // Only a free slot is saved. An overlap skips straight to
                                        // the time_occupied message.
                                        if (isFree) {
                                            // Captured once before saving. Every alarm decision
                                            // below compares against this moment.
                                            Calendar today = Calendar.getInstance();
                                            boolean isMonday = e.a((Object) dayBtn.getText(), (Object) "Monday");
                                            boolean wasFree = isFree;
                                            finish: {
                                                Context toastContext;
                                                String toastText;
                                                toast: {
                                                    TimetableDatabase database;
                                                    failed: {
                                                        // Monday takes the block after this if statement.
                                                        // Tuesday through Sunday branch off below.
                                                        if (!isMonday) {
                                                            AddTimetableSubjectActivity savedActivity;
                                                            TextView savedSubjectView;
                                                            saved: {
                                                                scheduled: {
                                                                    AlarmScheduler alarm;
                                                                    // Every day branch converts the time to 24-hour
                                                                    // text, reads hour and minute from it, sets its
                                                                    // weekday on a Calendar, inserts the row and
                                                                    // schedules the alarm. Only the weekday number
                                                                    // differs, so a change to one branch belongs in all
                                                                    // seven.
                                                                    if (e.a((Object) dayBtn.getText(), (Object) "Tuesday")) {
                                                                        CharSequence text;
                                                                        timeResolved: {
                                                                            // In 24-hour mode the button text is saved as it
                                                                            // stands. It must already be "HH:mm", the pattern
                                                                            // sdf1 parses in the overlap check.
                                                                            if (hourFormat == 24) {
                                                                                text = timeBtn.getText();
                                                                            } else {
                                                                                CharSequence timeText = timeBtn.getText();
                                                                                Calendar hourCalendar;
                                                                                String minuteText;
                                                                                minuteReady: {
                                                                                    String minuteSource;
                                                                                    c minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        c splitRange;
                                                                                        splitHour: {
                                                                                            // Any text whose marker is not "AM" is taken as
                                                                                            // afternoon, including a time with no marker at all.
                                                                                            if (!e.a((Object) h_2.a(timeText, new c(6, 7)), (Object) "AM")) {
                                                                                                // afternoon hours are moved to the 24-hour clock
                                                                                                String hourText = CalendarTextHelper.substringRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                // 1567 and 1568 are the String hash codes of "10"
                                                                                                // and "11". 1537 to 1545 are those of "01" to "09".
                                                                                                // Each case still confirms the match with equals().
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 14); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 15); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 16); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 17); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 18); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 19); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 20); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 21); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                }
                                                                                                // Hour text outside "01"–"11", which leaves "12",
                                                                                                // stays at 12, so "12:40 PM" becomes 12:40.
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(11, 12);
                                                                                                minuteText = CalendarTextHelper.substringRange(3, 4, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            // An AM time at hour "12" is midnight and maps to 0,
                                                                                            // so "12:05 AM" becomes "00:05".
                                                                                            if (e.a((Object) h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(0, 1)), (Object) "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                            }
                                                                                            // Other AM hours keep their own value, so "07:20 AM"
                                                                                            // becomes "07:20".
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setFieldFromRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"), splitCalendar, 11);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                                                            splitRange = new c(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, 12);
                                                                                        // The result is rebuilt with the "HH:mm" pattern, so
                                                                                        // "02:15 PM" is stored and scheduled as "14:15".
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, "selectedTime", sdf1);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = h_2.a(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(12, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, "selectedTime", sdf1);
                                                                            }
                                                                        }
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            // Values of 10 and above are used as read. Below 10,
                                                                            // the text "01"–"09" maps to 1–9, and anything else,
                                                                            // "00" included, gives 0. For example, "14:05"
                                                                            // yields minute 5.
                                                                            if (CalendarTextHelper.parseRange(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.parseRange(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.substringRange(3, 4, text.toString());
                                                                                // 1537 to 1545 are the hash codes of "01" to "09". A
                                                                                // case that fails equals() falls through to 0.
                                                                                switch (minuteDigits.hashCode()) {
                                                                                    case 1537: if (minuteDigits.equals("01")) { minute = 1; break minuteParsed; } break;
                                                                                    case 1538: if (minuteDigits.equals("02")) { minute = 2; break minuteParsed; } break;
                                                                                    case 1539: if (minuteDigits.equals("03")) { minute = 3; break minuteParsed; } break;
                                                                                    case 1540: if (minuteDigits.equals("04")) { minute = 4; break minuteParsed; } break;
                                                                                    case 1541: if (minuteDigits.equals("05")) { minute = 5; break minuteParsed; } break;
                                                                                    case 1542: if (minuteDigits.equals("06")) { minute = 6; break minuteParsed; } break;
                                                                                    case 1543: if (minuteDigits.equals("07")) { minute = 7; break minuteParsed; } break;
                                                                                    case 1544: if (minuteDigits.equals("08")) { minute = 8; break minuteParsed; } break;
                                                                                    case 1545: if (minuteDigits.equals("09")) { minute = 9; break minuteParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                minute = 0;
                                                                            }
                                                                        }
                                                                        int hour;
                                                                        hourParsed: {
                                                                            // The hour follows the same rule: "14:05" gives 14,
                                                                            // "09:30" gives 9 and "00:15" gives 0.
                                                                            if (CalendarTextHelper.parseRange(0, 1, text.toString()) >= 10) {
                                                                                hour = Integer.parseInt(h_2.a(text.toString(), new c(0, 1)).toString());
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.substringRange(0, 1, text.toString());
                                                                                switch (hourDigits.hashCode()) {
                                                                                    case 1537: if (hourDigits.equals("01")) { hour = 1; break hourParsed; } break;
                                                                                    case 1538: if (hourDigits.equals("02")) { hour = 2; break hourParsed; } break;
                                                                                    case 1539: if (hourDigits.equals("03")) { hour = 3; break hourParsed; } break;
                                                                                    case 1540: if (hourDigits.equals("04")) { hour = 4; break hourParsed; } break;
                                                                                    case 1541: if (hourDigits.equals("05")) { hour = 5; break hourParsed; } break;
                                                                                    case 1542: if (hourDigits.equals("06")) { hour = 6; break hourParsed; } break;
                                                                                    case 1543: if (hourDigits.equals("07")) { hour = 7; break hourParsed; } break;
                                                                                    case 1544: if (hourDigits.equals("08")) { hour = 8; break hourParsed; } break;
                                                                                    case 1545: if (hourDigits.equals("09")) { hour = 9; break hourParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                hour = 0;
                                                                            }
                                                                        }
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(4, CalendarTextHelper.adjustedCalendar(1, calendar, 1, 2, 2).get(4));
                                                                        // 7 is the DAY_OF_WEEK field and 3 is
                                                                        // Calendar.TUESDAY.
                                                                        calendar.set(7, 3);
                                                                        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and
                                                                        // SECOND. The hour here is 0–23 because the text is
                                                                        // already in 24-hour form. Milliseconds keep their
                                                                        // current value.
                                                                        calendar.set(11, hour);
                                                                        calendar.set(12, minute);
                                                                        calendar.set(13, 0);
                                                                        // Both counters are reloaded before every save, so
                                                                        // the initial 7 in the fields is only what the
                                                                        // getters report until the first load.
                                                                        host.setRequestCode(NotificationHelper.loadRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.loadNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn, "btnDay");
                                                                        int intDay = dayInt.f;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn, "btnDuration");
                                                                        int intDuration = duration.f;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        database = new TimetableDatabase(host);
                                                                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                                                        ContentValues values = new ContentValues();
                                                                        // Text and numeric forms are stored side by side:
                                                                        // day with intDay and duration with intDuration. The
                                                                        // "time" column holds the 24-hour text built above.
                                                                        values.put("subject", subjectName);
                                                                        values.put("day", day);
                                                                        values.put("intDay", intDay);
                                                                        values.put("time", time);
                                                                        values.put("duration", durationText);
                                                                        values.put("intDuration", intDuration);
                                                                        // New entries always start as "No" in the started
                                                                        // column.
                                                                        values.put("started", "No");
                                                                        values.put("requestCode", requestCodeToSave);
                                                                        values.put("notificationId", notificationIdToSave);
                                                                        // SQLiteDatabase.insert returns -1 on failure
                                                                        // instead of throwing. That value leads to the
                                                                        // failure message and leaves the counters untouched.
                                                                        long insert = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (insert == -1) {
                                                                            break failed;
                                                                        }
                                                                        // The alarm takes its notification id from the
                                                                        // stored row found by this request code. Only the
                                                                        // first match is used, so each row needs its own
                                                                        // request code.
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        // When no row carries the request code just used, no
                                                                        // alarm is set, but the counters still advance
                                                                        // below.
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        // Only API levels above 21 move a past time forward.
                                                                        // On 21 and below the computed time is passed on
                                                                        // unchanged, even when it already lies in the past.
                                                                        if (Build.VERSION.SDK_INT > 21) {
                                                                            // Same weekday: if the entry is added on a Tuesday
                                                                            // at 10:00, an 08:00 entry first fires the following
                                                                            // Tuesday and a 12:00 entry fires today.
                                                                            if (calendar.get(7) == today.get(7)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    // already past today: first alarm one week later
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(7) < today.get(7)) {
                                                                                // A lower weekday number lies earlier in this
                                                                                // calendar week, so the alarm moves ahead 604800000
                                                                                // ms, which is 7 × 24 × 60 × 60 × 1000, one week.
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (e.a((Object) dayBtn.getText(), (Object) "Wednesday")) {
                                                                        CharSequence text;
                                                                        timeResolved: {
                                                                            if (hourFormat == 24) {
                                                                                text = timeBtn.getText();
                                                                            } else {
                                                                                CharSequence timeText = timeBtn.getText();
                                                                                Calendar hourCalendar;
                                                                                String minuteText;
                                                                                minuteReady: {
                                                                                    String minuteSource;
                                                                                    c minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        c splitRange;
                                                                                        splitHour: {
                                                                                            if (!e.a((Object) h_2.a(timeText, new c(6, 7)), (Object) "AM")) {
                                                                                                String hourText = CalendarTextHelper.substringRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 14); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 15); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 16); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 17); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 18); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 19); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 20); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 21); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(11, 12);
                                                                                                minuteText = CalendarTextHelper.substringRange(3, 4, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            if (e.a((Object) h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(0, 1)), (Object) "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setFieldFromRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"), splitCalendar, 11);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                                                            splitRange = new c(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, 12);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, "selectedTime", sdf1);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = h_2.a(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(12, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, "selectedTime", sdf1);
                                                                            }
                                                                        }
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.parseRange(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.parseRange(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.substringRange(3, 4, text.toString());
                                                                                switch (minuteDigits.hashCode()) {
                                                                                    case 1537: if (minuteDigits.equals("01")) { minute = 1; break minuteParsed; } break;
                                                                                    case 1538: if (minuteDigits.equals("02")) { minute = 2; break minuteParsed; } break;
                                                                                    case 1539: if (minuteDigits.equals("03")) { minute = 3; break minuteParsed; } break;
                                                                                    case 1540: if (minuteDigits.equals("04")) { minute = 4; break minuteParsed; } break;
                                                                                    case 1541: if (minuteDigits.equals("05")) { minute = 5; break minuteParsed; } break;
                                                                                    case 1542: if (minuteDigits.equals("06")) { minute = 6; break minuteParsed; } break;
                                                                                    case 1543: if (minuteDigits.equals("07")) { minute = 7; break minuteParsed; } break;
                                                                                    case 1544: if (minuteDigits.equals("08")) { minute = 8; break minuteParsed; } break;
                                                                                    case 1545: if (minuteDigits.equals("09")) { minute = 9; break minuteParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                minute = 0;
                                                                            }
                                                                        }
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.parseRange(0, 1, text.toString()) >= 10) {
                                                                                hour = Integer.parseInt(h_2.a(text.toString(), new c(0, 1)).toString());
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.substringRange(0, 1, text.toString());
                                                                                switch (hourDigits.hashCode()) {
                                                                                    case 1537: if (hourDigits.equals("01")) { hour = 1; break hourParsed; } break;
                                                                                    case 1538: if (hourDigits.equals("02")) { hour = 2; break hourParsed; } break;
                                                                                    case 1539: if (hourDigits.equals("03")) { hour = 3; break hourParsed; } break;
                                                                                    case 1540: if (hourDigits.equals("04")) { hour = 4; break hourParsed; } break;
                                                                                    case 1541: if (hourDigits.equals("05")) { hour = 5; break hourParsed; } break;
                                                                                    case 1542: if (hourDigits.equals("06")) { hour = 6; break hourParsed; } break;
                                                                                    case 1543: if (hourDigits.equals("07")) { hour = 7; break hourParsed; } break;
                                                                                    case 1544: if (hourDigits.equals("08")) { hour = 8; break hourParsed; } break;
                                                                                    case 1545: if (hourDigits.equals("09")) { hour = 9; break hourParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                hour = 0;
                                                                            }
                                                                        }
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(4, CalendarTextHelper.adjustedCalendar(1, calendar, 1, 2, 2).get(4));
                                                                        // 4 is Calendar.WEDNESDAY.
                                                                        calendar.set(7, 4);
                                                                        calendar.set(11, hour);
                                                                        calendar.set(12, minute);
                                                                        calendar.set(13, 0);
                                                                        host.setRequestCode(NotificationHelper.loadRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.loadNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn, "btnDay");
                                                                        int intDay = dayInt.f;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn, "btnDuration");
                                                                        int intDuration = duration.f;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        database = new TimetableDatabase(host);
                                                                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                                                        ContentValues values = new ContentValues();
                                                                        values.put("subject", subjectName);
                                                                        values.put("day", day);
                                                                        values.put("intDay", intDay);
                                                                        values.put("time", time);
                                                                        values.put("duration", durationText);
                                                                        values.put("intDuration", intDuration);
                                                                        values.put("started", "No");
                                                                        values.put("requestCode", requestCodeToSave);
                                                                        values.put("notificationId", notificationIdToSave);
                                                                        long insert = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (insert == -1) {
                                                                            break failed;
                                                                        }
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        if (Build.VERSION.SDK_INT > 21) {
                                                                            if (calendar.get(7) == today.get(7)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(7) < today.get(7)) {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (e.a((Object) dayBtn.getText(), (Object) "Thursday")) {
                                                                        CharSequence text;
                                                                        timeResolved: {
                                                                            if (hourFormat == 24) {
                                                                                text = timeBtn.getText();
                                                                            } else {
                                                                                CharSequence timeText = timeBtn.getText();
                                                                                Calendar hourCalendar;
                                                                                String minuteText;
                                                                                minuteReady: {
                                                                                    String minuteSource;
                                                                                    c minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        c splitRange;
                                                                                        splitHour: {
                                                                                            if (!e.a((Object) h_2.a(timeText, new c(6, 7)), (Object) "AM")) {
                                                                                                String hourText = CalendarTextHelper.substringRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 14); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 15); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 16); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 17); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 18); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 19); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 20); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 21); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(11, 12);
                                                                                                minuteText = CalendarTextHelper.substringRange(3, 4, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            if (e.a((Object) h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(0, 1)), (Object) "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setFieldFromRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"), splitCalendar, 11);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                                                            splitRange = new c(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, 12);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, "selectedTime", sdf1);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = h_2.a(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(12, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, "selectedTime", sdf1);
                                                                            }
                                                                        }
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.parseRange(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.parseRange(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.substringRange(3, 4, text.toString());
                                                                                switch (minuteDigits.hashCode()) {
                                                                                    case 1537: if (minuteDigits.equals("01")) { minute = 1; break minuteParsed; } break;
                                                                                    case 1538: if (minuteDigits.equals("02")) { minute = 2; break minuteParsed; } break;
                                                                                    case 1539: if (minuteDigits.equals("03")) { minute = 3; break minuteParsed; } break;
                                                                                    case 1540: if (minuteDigits.equals("04")) { minute = 4; break minuteParsed; } break;
                                                                                    case 1541: if (minuteDigits.equals("05")) { minute = 5; break minuteParsed; } break;
                                                                                    case 1542: if (minuteDigits.equals("06")) { minute = 6; break minuteParsed; } break;
                                                                                    case 1543: if (minuteDigits.equals("07")) { minute = 7; break minuteParsed; } break;
                                                                                    case 1544: if (minuteDigits.equals("08")) { minute = 8; break minuteParsed; } break;
                                                                                    case 1545: if (minuteDigits.equals("09")) { minute = 9; break minuteParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                minute = 0;
                                                                            }
                                                                        }
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.parseRange(0, 1, text.toString()) >= 10) {
                                                                                hour = Integer.parseInt(h_2.a(text.toString(), new c(0, 1)).toString());
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.substringRange(0, 1, text.toString());
                                                                                switch (hourDigits.hashCode()) {
                                                                                    case 1537: if (hourDigits.equals("01")) { hour = 1; break hourParsed; } break;
                                                                                    case 1538: if (hourDigits.equals("02")) { hour = 2; break hourParsed; } break;
                                                                                    case 1539: if (hourDigits.equals("03")) { hour = 3; break hourParsed; } break;
                                                                                    case 1540: if (hourDigits.equals("04")) { hour = 4; break hourParsed; } break;
                                                                                    case 1541: if (hourDigits.equals("05")) { hour = 5; break hourParsed; } break;
                                                                                    case 1542: if (hourDigits.equals("06")) { hour = 6; break hourParsed; } break;
                                                                                    case 1543: if (hourDigits.equals("07")) { hour = 7; break hourParsed; } break;
                                                                                    case 1544: if (hourDigits.equals("08")) { hour = 8; break hourParsed; } break;
                                                                                    case 1545: if (hourDigits.equals("09")) { hour = 9; break hourParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                hour = 0;
                                                                            }
                                                                        }
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(4, CalendarTextHelper.adjustedCalendar(1, calendar, 1, 2, 2).get(4));
                                                                        // 5 is Calendar.THURSDAY.
                                                                        calendar.set(7, 5);
                                                                        calendar.set(11, hour);
                                                                        calendar.set(12, minute);
                                                                        calendar.set(13, 0);
                                                                        host.setRequestCode(NotificationHelper.loadRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.loadNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn, "btnDay");
                                                                        int intDay = dayInt.f;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn, "btnDuration");
                                                                        int intDuration = duration.f;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        database = new TimetableDatabase(host);
                                                                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                                                        ContentValues values = new ContentValues();
                                                                        values.put("subject", subjectName);
                                                                        values.put("day", day);
                                                                        values.put("intDay", intDay);
                                                                        values.put("time", time);
                                                                        values.put("duration", durationText);
                                                                        values.put("intDuration", intDuration);
                                                                        values.put("started", "No");
                                                                        values.put("requestCode", requestCodeToSave);
                                                                        values.put("notificationId", notificationIdToSave);
                                                                        long insert = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (insert == -1L) {
                                                                            break failed;
                                                                        }
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        if (Build.VERSION.SDK_INT > 21) {
                                                                            if (calendar.get(7) == today.get(7)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(7) < today.get(7)) {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (e.a((Object) dayBtn.getText(), (Object) "Friday")) {
                                                                        CharSequence text;
                                                                        timeResolved: {
                                                                            if (hourFormat == 24) {
                                                                                text = timeBtn.getText();
                                                                            } else {
                                                                                CharSequence timeText = timeBtn.getText();
                                                                                Calendar hourCalendar;
                                                                                String minuteText;
                                                                                minuteReady: {
                                                                                    String minuteSource;
                                                                                    c minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        c splitRange;
                                                                                        splitHour: {
                                                                                            if (!e.a((Object) h_2.a(timeText, new c(6, 7)), (Object) "AM")) {
                                                                                                String hourText = CalendarTextHelper.substringRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 14); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 15); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 16); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 17); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 18); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 19); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 20); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 21); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(11, 12);
                                                                                                minuteText = CalendarTextHelper.substringRange(3, 4, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            if (e.a((Object) h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(0, 1)), (Object) "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setFieldFromRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"), splitCalendar, 11);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                                                            splitRange = new c(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, 12);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, "selectedTime", sdf1);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = h_2.a(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(12, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, "selectedTime", sdf1);
                                                                            }
                                                                        }
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.parseRange(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.parseRange(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.substringRange(3, 4, text.toString());
                                                                                switch (minuteDigits.hashCode()) {
                                                                                    case 1537: if (minuteDigits.equals("01")) { minute = 1; break minuteParsed; } break;
                                                                                    case 1538: if (minuteDigits.equals("02")) { minute = 2; break minuteParsed; } break;
                                                                                    case 1539: if (minuteDigits.equals("03")) { minute = 3; break minuteParsed; } break;
                                                                                    case 1540: if (minuteDigits.equals("04")) { minute = 4; break minuteParsed; } break;
                                                                                    case 1541: if (minuteDigits.equals("05")) { minute = 5; break minuteParsed; } break;
                                                                                    case 1542: if (minuteDigits.equals("06")) { minute = 6; break minuteParsed; } break;
                                                                                    case 1543: if (minuteDigits.equals("07")) { minute = 7; break minuteParsed; } break;
                                                                                    case 1544: if (minuteDigits.equals("08")) { minute = 8; break minuteParsed; } break;
                                                                                    case 1545: if (minuteDigits.equals("09")) { minute = 9; break minuteParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                minute = 0;
                                                                            }
                                                                        }
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.parseRange(0, 1, text.toString()) >= 10) {
                                                                                hour = Integer.parseInt(h_2.a(text.toString(), new c(0, 1)).toString());
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.substringRange(0, 1, text.toString());
                                                                                switch (hourDigits.hashCode()) {
                                                                                    case 1537: if (hourDigits.equals("01")) { hour = 1; break hourParsed; } break;
                                                                                    case 1538: if (hourDigits.equals("02")) { hour = 2; break hourParsed; } break;
                                                                                    case 1539: if (hourDigits.equals("03")) { hour = 3; break hourParsed; } break;
                                                                                    case 1540: if (hourDigits.equals("04")) { hour = 4; break hourParsed; } break;
                                                                                    case 1541: if (hourDigits.equals("05")) { hour = 5; break hourParsed; } break;
                                                                                    case 1542: if (hourDigits.equals("06")) { hour = 6; break hourParsed; } break;
                                                                                    case 1543: if (hourDigits.equals("07")) { hour = 7; break hourParsed; } break;
                                                                                    case 1544: if (hourDigits.equals("08")) { hour = 8; break hourParsed; } break;
                                                                                    case 1545: if (hourDigits.equals("09")) { hour = 9; break hourParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                hour = 0;
                                                                            }
                                                                        }
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(4, CalendarTextHelper.adjustedCalendar(1, calendar, 1, 2, 2).get(4));
                                                                        // 6 is Calendar.FRIDAY.
                                                                        calendar.set(7, 6);
                                                                        calendar.set(11, hour);
                                                                        calendar.set(12, minute);
                                                                        calendar.set(13, 0);
                                                                        host.setRequestCode(NotificationHelper.loadRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.loadNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn, "btnDay");
                                                                        int intDay = dayInt.f;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn, "btnDuration");
                                                                        int intDuration = duration.f;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        database = new TimetableDatabase(host);
                                                                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                                                        ContentValues values = new ContentValues();
                                                                        values.put("subject", subjectName);
                                                                        values.put("day", day);
                                                                        values.put("intDay", intDay);
                                                                        values.put("time", time);
                                                                        values.put("duration", durationText);
                                                                        values.put("intDuration", intDuration);
                                                                        values.put("started", "No");
                                                                        values.put("requestCode", requestCodeToSave);
                                                                        values.put("notificationId", notificationIdToSave);
                                                                        long insert = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (insert == -1) {
                                                                            break failed;
                                                                        }
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        if (Build.VERSION.SDK_INT > 21) {
                                                                            if (calendar.get(7) == today.get(7)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(7) < today.get(7)) {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (!e.a((Object) dayBtn.getText(), (Object) "Saturday")) {
                                                                        // any remaining day is Sunday
                                                                        CharSequence text;
                                                                        timeResolved: {
                                                                            if (hourFormat == 24) {
                                                                                text = timeBtn.getText();
                                                                            } else {
                                                                                CharSequence timeText = timeBtn.getText();
                                                                                Calendar hourCalendar;
                                                                                String minuteText;
                                                                                minuteReady: {
                                                                                    String minuteSource;
                                                                                    c minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        c splitRange;
                                                                                        splitHour: {
                                                                                            if (!e.a((Object) h_2.a(timeText, new c(6, 7)), (Object) "AM")) {
                                                                                                String hourText = CalendarTextHelper.substringRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 14); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 15); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 16); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 17); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 18); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 19); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 20); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 21); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(11, 12);
                                                                                                minuteText = CalendarTextHelper.substringRange(3, 4, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            if (e.a((Object) h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(0, 1)), (Object) "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setFieldFromRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"), splitCalendar, 11);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                                                            splitRange = new c(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, 12);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, "selectedTime", sdf1);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = h_2.a(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(12, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, "selectedTime", sdf1);
                                                                            }
                                                                        }
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.parseRange(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.parseRange(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.substringRange(3, 4, text.toString());
                                                                                switch (minuteDigits.hashCode()) {
                                                                                    case 1537: if (minuteDigits.equals("01")) { minute = 1; break minuteParsed; } break;
                                                                                    case 1538: if (minuteDigits.equals("02")) { minute = 2; break minuteParsed; } break;
                                                                                    case 1539: if (minuteDigits.equals("03")) { minute = 3; break minuteParsed; } break;
                                                                                    case 1540: if (minuteDigits.equals("04")) { minute = 4; break minuteParsed; } break;
                                                                                    case 1541: if (minuteDigits.equals("05")) { minute = 5; break minuteParsed; } break;
                                                                                    case 1542: if (minuteDigits.equals("06")) { minute = 6; break minuteParsed; } break;
                                                                                    case 1543: if (minuteDigits.equals("07")) { minute = 7; break minuteParsed; } break;
                                                                                    case 1544: if (minuteDigits.equals("08")) { minute = 8; break minuteParsed; } break;
                                                                                    case 1545: if (minuteDigits.equals("09")) { minute = 9; break minuteParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                minute = 0;
                                                                            }
                                                                        }
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.parseRange(0, 1, text.toString()) >= 10) {
                                                                                hour = CalendarTextHelper.parseRange(0, 1, text.toString());
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.substringRange(0, 1, text.toString());
                                                                                switch (hourDigits.hashCode()) {
                                                                                    case 1537: if (hourDigits.equals("01")) { hour = 1; break hourParsed; } break;
                                                                                    case 1538: if (hourDigits.equals("02")) { hour = 2; break hourParsed; } break;
                                                                                    case 1539: if (hourDigits.equals("03")) { hour = 3; break hourParsed; } break;
                                                                                    case 1540: if (hourDigits.equals("04")) { hour = 4; break hourParsed; } break;
                                                                                    case 1541: if (hourDigits.equals("05")) { hour = 5; break hourParsed; } break;
                                                                                    case 1542: if (hourDigits.equals("06")) { hour = 6; break hourParsed; } break;
                                                                                    case 1543: if (hourDigits.equals("07")) { hour = 7; break hourParsed; } break;
                                                                                    case 1544: if (hourDigits.equals("08")) { hour = 8; break hourParsed; } break;
                                                                                    case 1545: if (hourDigits.equals("09")) { hour = 9; break hourParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                hour = 0;
                                                                            }
                                                                        }
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(4, CalendarTextHelper.adjustedCalendar(1, calendar, 1, 2, 2).get(4));
                                                                        // 1 is Calendar.SUNDAY, the lowest DAY_OF_WEEK
                                                                        // value. The comparison with today below therefore
                                                                        // sends every Sunday entry made on another day one
                                                                        // week ahead.
                                                                        calendar.set(7, 1);
                                                                        calendar.set(11, hour);
                                                                        calendar.set(12, minute);
                                                                        calendar.set(13, 0);
                                                                        host.setRequestCode(NotificationHelper.loadRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.loadNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn, "btnDay");
                                                                        int intDay = dayInt.f;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn, "btnDuration");
                                                                        int intDuration = duration.f;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        // The Sunday branch handles its own failure and
                                                                        // counter update instead of the shared labels. A
                                                                        // failed insert closes the helper and shows the same
                                                                        // failure message.
                                                                        TimetableDatabase sundayDatabase = new TimetableDatabase(host);
                                                                        SQLiteDatabase writableDatabase = sundayDatabase.getWritableDatabase();
                                                                        ContentValues values = new ContentValues();
                                                                        values.put("subject", subjectName);
                                                                        values.put("day", day);
                                                                        values.put("intDay", intDay);
                                                                        values.put("time", time);
                                                                        values.put("duration", durationText);
                                                                        values.put("intDuration", intDuration);
                                                                        values.put("started", "No");
                                                                        values.put("requestCode", requestCodeToSave);
                                                                        values.put("notificationId", notificationIdToSave);
                                                                        long insert = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (insert == -1) {
                                                                            sundayDatabase.close();
                                                                            context = host;
                                                                            resources = host.getResources();
                                                                            messageRes = R.string.time_added_failed;
                                                                            break showMessage;
                                                                        }
                                                                        List<TimetableEntry> inserted = sundayDatabase.getTimetableByRequestCode(host.getRequestCode());
                                                                        sundayDatabase.close();
                                                                        if (inserted.size() > 0) {
                                                                            TimetableEntry entry = inserted.get(0);
                                                                            if (Build.VERSION.SDK_INT > 21) {
                                                                                AlarmScheduler sundayAlarm;
                                                                                if (calendar.get(7) == today.get(7)) {
                                                                                    if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                        sundayAlarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                                    } else {
                                                                                        sundayAlarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                                    }
                                                                                } else if (calendar.get(7) < today.get(7)) {
                                                                                    sundayAlarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    sundayAlarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                                }
                                                                                sundayAlarm.schedule();
                                                                            } else {
                                                                                new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis()).schedule();
                                                                            }
                                                                        }
                                                                        // As on the shared path, the counters advance after
                                                                        // a successful insert even when no row was read
                                                                        // back.
                                                                        host.setRequestCode(host.getRequestCode() + 1);
                                                                        NotificationHelper.saveRequestCode(host, host.getRequestCode());
                                                                        host.setNotificationId(host.getNotificationId() + 1);
                                                                        NotificationHelper.saveNotificationId(host, host.getNotificationId());
                                                                        savedActivity = host;
                                                                        savedSubjectView = subjectText;
                                                                        break saved;
                                                                    } else {
                                                                        CharSequence text;
                                                                        timeResolved: {
                                                                            if (hourFormat == 24) {
                                                                                text = timeBtn.getText();
                                                                            } else {
                                                                                CharSequence timeText = timeBtn.getText();
                                                                                Calendar hourCalendar;
                                                                                String minuteText;
                                                                                minuteReady: {
                                                                                    String minuteSource;
                                                                                    c minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        c splitRange;
                                                                                        splitHour: {
                                                                                            if (!e.a((Object) h_2.a(timeText, new c(6, 7)), (Object) "AM")) {
                                                                                                String hourText = CalendarTextHelper.substringRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 14); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 15); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 16); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 17); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 18); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 19); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 20); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 21); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(11, 12);
                                                                                                minuteText = CalendarTextHelper.substringRange(3, 4, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            if (e.a((Object) h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(0, 1)), (Object) "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); minuteRange = new c(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setFieldFromRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"), splitCalendar, 11);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                                                            splitRange = new c(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, 12);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, "selectedTime", sdf1);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = h_2.a(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(12, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, "selectedTime", sdf1);
                                                                            }
                                                                        }
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.parseRange(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.parseRange(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.substringRange(3, 4, text.toString());
                                                                                switch (minuteDigits.hashCode()) {
                                                                                    case 1537: if (minuteDigits.equals("01")) { minute = 1; break minuteParsed; } break;
                                                                                    case 1538: if (minuteDigits.equals("02")) { minute = 2; break minuteParsed; } break;
                                                                                    case 1539: if (minuteDigits.equals("03")) { minute = 3; break minuteParsed; } break;
                                                                                    case 1540: if (minuteDigits.equals("04")) { minute = 4; break minuteParsed; } break;
                                                                                    case 1541: if (minuteDigits.equals("05")) { minute = 5; break minuteParsed; } break;
                                                                                    case 1542: if (minuteDigits.equals("06")) { minute = 6; break minuteParsed; } break;
                                                                                    case 1543: if (minuteDigits.equals("07")) { minute = 7; break minuteParsed; } break;
                                                                                    case 1544: if (minuteDigits.equals("08")) { minute = 8; break minuteParsed; } break;
                                                                                    case 1545: if (minuteDigits.equals("09")) { minute = 9; break minuteParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                minute = 0;
                                                                            }
                                                                        }
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.parseRange(0, 1, text.toString()) >= 10) {
                                                                                hour = CalendarTextHelper.parseRange(0, 1, text.toString());
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.substringRange(0, 1, text.toString());
                                                                                switch (hourDigits.hashCode()) {
                                                                                    case 1537: if (hourDigits.equals("01")) { hour = 1; break hourParsed; } break;
                                                                                    case 1538: if (hourDigits.equals("02")) { hour = 2; break hourParsed; } break;
                                                                                    case 1539: if (hourDigits.equals("03")) { hour = 3; break hourParsed; } break;
                                                                                    case 1540: if (hourDigits.equals("04")) { hour = 4; break hourParsed; } break;
                                                                                    case 1541: if (hourDigits.equals("05")) { hour = 5; break hourParsed; } break;
                                                                                    case 1542: if (hourDigits.equals("06")) { hour = 6; break hourParsed; } break;
                                                                                    case 1543: if (hourDigits.equals("07")) { hour = 7; break hourParsed; } break;
                                                                                    case 1544: if (hourDigits.equals("08")) { hour = 8; break hourParsed; } break;
                                                                                    case 1545: if (hourDigits.equals("09")) { hour = 9; break hourParsed; } break;
                                                                                    default: break;
                                                                                }
                                                                                hour = 0;
                                                                            }
                                                                        }
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(4, CalendarTextHelper.adjustedCalendar(1, calendar, 1, 2, 2).get(4));
                                                                        // 7 is Calendar.SATURDAY. This branch handles the
                                                                        // day text "Saturday".
                                                                        calendar.set(7, 7);
                                                                        calendar.set(11, hour);
                                                                        calendar.set(12, minute);
                                                                        calendar.set(13, 0);
                                                                        host.setRequestCode(NotificationHelper.loadRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.loadNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn, "btnDay");
                                                                        int intDay = dayInt.f;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn, "btnDuration");
                                                                        int intDuration = duration.f;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        database = new TimetableDatabase(host);
                                                                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                                                        ContentValues values = new ContentValues();
                                                                        values.put("subject", subjectName);
                                                                        values.put("day", day);
                                                                        values.put("intDay", intDay);
                                                                        values.put("time", time);
                                                                        values.put("duration", durationText);
                                                                        values.put("intDuration", intDuration);
                                                                        values.put("started", "No");
                                                                        values.put("requestCode", requestCodeToSave);
                                                                        values.put("notificationId", notificationIdToSave);
                                                                        long insert = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (insert == -1) {
                                                                            break failed;
                                                                        }
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        if (Build.VERSION.SDK_INT > 21) {
                                                                            if (calendar.get(7) == today.get(7)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(7) < today.get(7)) {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                        }
                                                                    }
                                                                    // Reached only when a stored row was found, so each
                                                                    // save schedules at most one alarm.
                                                                    alarm.schedule();
                                                                }
                                                                // Reached after scheduling and also when the row
                                                                // could not be read back. Either way the request
                                                                // code and notification id both advance after every
                                                                // successful Tuesday to Saturday insert. A failed
                                                                // insert leaves both unchanged.
                                                                host.setRequestCode(host.getRequestCode() + 1);
                                                                NotificationHelper.saveRequestCode(host, host.getRequestCode());
                                                                host.setNotificationId(host.getNotificationId() + 1);
                                                                NotificationHelper.saveNotificationId(host, host.getNotificationId());
                                                                savedActivity = host;
                                                                savedSubjectView = subjectText;
                                                            }
                                                            // Runs after every successful Tuesday to Sunday
                                                            // insert, whether or not an alarm was scheduled.
                                                            NotificationHelper.saveSubject(savedActivity, savedSubjectView.getText().toString());
                                                            toastContext = host;
                                                            toastText = host.getResources().getString(R.string.time_added);
                                                            break toast;
                                                        }
                                                        // Monday branch. It runs the same steps as the
                                                        // others with weekday 2 but shows its own toasts.
                                                        CharSequence text;
                                                        timeResolved: {
                                                            if (hourFormat == 24) {
                                                                text = timeBtn.getText();
                                                            } else {
                                                                CharSequence timeText = timeBtn.getText();
                                                                Calendar splitCalendar;
                                                                String splitSource;
                                                                c splitRange;
                                                                splitHour: {
                                                                    if (!e.a((Object) h_2.a(timeText, new c(6, 7)), (Object) "AM")) {
                                                                        // afternoon hours are moved to the 24-hour clock
                                                                        String hourText = CalendarTextHelper.substringRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                        int hashCode = hourText.hashCode();
                                                                        Calendar hourCalendar;
                                                                        String minuteText;
                                                                        minuteReady: {
                                                                            if (hashCode != 1567) {
                                                                                if (hashCode != 1568) {
                                                                                    switch (hashCode) {
                                                                                        case 1537:
                                                                                            if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 13); minuteText = h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(3, 4)); break minuteReady; }
                                                                                            break;
                                                                                        case 1538:
                                                                                            if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 14); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1539:
                                                                                            if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 15); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1540:
                                                                                            if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 16); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1541:
                                                                                            if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 17); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1542:
                                                                                            if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 18); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1543:
                                                                                            if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 19); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1544:
                                                                                            if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 20); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1545:
                                                                                            if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(11, 21); splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime"); splitRange = new c(3, 4); break splitHour; }
                                                                                            break;
                                                                                        default:
                                                                                            break;
                                                                                    }
                                                                                } else if (hourText.equals("11")) {
                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 23); minuteText = h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(3, 4)); break minuteReady;
                                                                                }
                                                                            } else if (hourText.equals("10")) {
                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(11, 22); minuteText = h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(3, 4)); break minuteReady;
                                                                            }
                                                                            hourCalendar = Calendar.getInstance();
                                                                            hourCalendar.set(11, 12);
                                                                            minuteText = CalendarTextHelper.substringRange(3, 4, CalendarTextHelper.buttonText(timeBtn, "btnTime"));
                                                                        }
                                                                        hourCalendar.set(12, Integer.parseInt(minuteText));
                                                                        text = CalendarTextHelper.formatCalendar(hourCalendar, "selectedTime", sdf1);
                                                                        break timeResolved;
                                                                    }
                                                                    // At midnight the Monday branch sets the minutes on
                                                                    // its own calendar and formats at once, so "12:30
                                                                    // AM" becomes "00:30".
                                                                    if (e.a((Object) h_2.a(CalendarTextHelper.buttonText(timeBtn, "btnTime"), new c(0, 1)), (Object) "12")) {
                                                                        Calendar midnightCalendar = Calendar.getInstance();
                                                                        midnightCalendar.set(11, 0);
                                                                        CalendarTextHelper.setFieldFromRange(3, 4, CalendarTextHelper.buttonText(timeBtn, "btnTime"), midnightCalendar, 12);
                                                                        text = CalendarTextHelper.formatCalendar(midnightCalendar, "selectedTime", sdf1);
                                                                        break timeResolved;
                                                                    }
                                                                    splitCalendar = Calendar.getInstance();
                                                                    CalendarTextHelper.setFieldFromRange(0, 1, CalendarTextHelper.buttonText(timeBtn, "btnTime"), splitCalendar, 11);
                                                                    splitSource = CalendarTextHelper.buttonText(timeBtn, "btnTime");
                                                                    splitRange = new c(3, 4);
                                                                }
                                                                CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, 12);
                                                                text = CalendarTextHelper.formatCalendar(splitCalendar, "selectedTime", sdf1);
                                                            }
                                                        }
                                                        int minute;
                                                        minuteParsed: {
                                                            if (CalendarTextHelper.parseRange(3, 4, text.toString()) >= 10) {
                                                                minute = CalendarTextHelper.parseRange(3, 4, text.toString());
                                                            } else {
                                                                String minuteDigits = CalendarTextHelper.substringRange(3, 4, text.toString());
                                                                switch (minuteDigits.hashCode()) {
                                                                    case 1537: if (minuteDigits.equals("01")) { minute = 1; break minuteParsed; } break;
                                                                    case 1538: if (minuteDigits.equals("02")) { minute = 2; break minuteParsed; } break;
                                                                    case 1539: if (minuteDigits.equals("03")) { minute = 3; break minuteParsed; } break;
                                                                    case 1540: if (minuteDigits.equals("04")) { minute = 4; break minuteParsed; } break;
                                                                    case 1541: if (minuteDigits.equals("05")) { minute = 5; break minuteParsed; } break;
                                                                    case 1542: if (minuteDigits.equals("06")) { minute = 6; break minuteParsed; } break;
                                                                    case 1543: if (minuteDigits.equals("07")) { minute = 7; break minuteParsed; } break;
                                                                    case 1544: if (minuteDigits.equals("08")) { minute = 8; break minuteParsed; } break;
                                                                    case 1545: if (minuteDigits.equals("09")) { minute = 9; break minuteParsed; } break;
                                                                    default: break;
                                                                }
                                                                minute = 0;
                                                            }
                                                        }
                                                        int hour;
                                                        hourParsed: {
                                                            if (CalendarTextHelper.parseRange(0, 1, text.toString()) >= 10) {
                                                                hour = Integer.parseInt(h_2.a(text.toString(), new c(0, 1)).toString());
                                                            } else {
                                                                String hourDigits = CalendarTextHelper.substringRange(0, 1, text.toString());
                                                                switch (hourDigits.hashCode()) {
                                                                    case 1537: if (hourDigits.equals("01")) { hour = 1; break hourParsed; } break;
                                                                    case 1538: if (hourDigits.equals("02")) { hour = 2; break hourParsed; } break;
                                                                    case 1539: if (hourDigits.equals("03")) { hour = 3; break hourParsed; } break;
                                                                    case 1540: if (hourDigits.equals("04")) { hour = 4; break hourParsed; } break;
                                                                    case 1541: if (hourDigits.equals("05")) { hour = 5; break hourParsed; } break;
                                                                    case 1542: if (hourDigits.equals("06")) { hour = 6; break hourParsed; } break;
                                                                    case 1543: if (hourDigits.equals("07")) { hour = 7; break hourParsed; } break;
                                                                    case 1544: if (hourDigits.equals("08")) { hour = 8; break hourParsed; } break;
                                                                    case 1545: if (hourDigits.equals("09")) { hour = 9; break hourParsed; } break;
                                                                    default: break;
                                                                }
                                                                hour = 0;
                                                            }
                                                        }
                                                        Calendar calendar = Calendar.getInstance();
                                                        calendar.set(4, CalendarTextHelper.adjustedCalendar(1, calendar, 1, 2, 2).get(4));
                                                        // 2 is Calendar.MONDAY.
                                                        calendar.set(7, 2);
                                                        calendar.set(11, hour);
                                                        calendar.set(12, minute);
                                                        calendar.set(13, 0);
                                                        host.setRequestCode(NotificationHelper.loadRequestCode(host));
                                                        host.setNotificationId(NotificationHelper.loadNotificationId(host));
                                                        String subjectName = subjectText.getText().toString();
                                                        String day = CalendarTextHelper.buttonText(dayBtn, "btnDay");
                                                        int intDay = dayInt.f;
                                                        String time = text.toString();
                                                        String durationText = CalendarTextHelper.buttonText(durationBtn, "btnDuration");
                                                        int intDuration = duration.f;
                                                        int requestCodeToSave = host.getRequestCode();
                                                        int notificationIdToSave = host.getNotificationId();
                                                        database = new TimetableDatabase(host);
                                                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                                        ContentValues values = new ContentValues();
                                                        values.put("subject", subjectName);
                                                        values.put("day", day);
                                                        values.put("intDay", intDay);
                                                        values.put("time", time);
                                                        values.put("duration", durationText);
                                                        values.put("intDuration", intDuration);
                                                        values.put("started", "No");
                                                        values.put("requestCode", requestCodeToSave);
                                                        values.put("notificationId", notificationIdToSave);
                                                        long insert = writableDatabase.insert("Timetable", null, values);
                                                        writableDatabase.close();
                                                        // A failed insert skips this block and falls through
                                                        // to the failure toast below, leaving the counters
                                                        // unchanged.
                                                        if (insert != -1) {
                                                            List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                            database.close();
                                                            if (inserted.size() > 0) {
                                                                TimetableEntry entry = inserted.get(0);
                                                                AlarmScheduler alarm;
                                                                if (Build.VERSION.SDK_INT > 21) {
                                                                    if (calendar.get(7) == today.get(7)) {
                                                                        if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (calendar.get(7) < today.get(7)) {
                                                                        alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis() + 604800000L);
                                                                    } else {
                                                                        alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                    }
                                                                } else {
                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.getNotificationId(), calendar.getTimeInMillis());
                                                                }
                                                                alarm.schedule();
                                                            }
                                                            host.setRequestCode(host.getRequestCode() + 1);
                                                            NotificationHelper.saveRequestCode(host, host.getRequestCode());
                                                            host.setNotificationId(host.getNotificationId() + 1);
                                                            NotificationHelper.saveNotificationId(host, host.getNotificationId());
                                                            NotificationHelper.saveSubject(host, subjectText.getText().toString());
                                                            // Monday shows its success toast here and leaves
                                                            // through finish. The other days show theirs further
                                                            // down.
                                                            Toast.makeText(host, host.getResources().getString(R.string.time_added), 0).show();
                                                            if (!wasFree) {
                                                                toastContext = host;
                                                                toastText = "Time is already occupied";
                                                                break toast;
                                                            }
                                                            break finish;
                                                        }
                                                    }
                                                    // Reached when a non-Sunday insert returned -1. The
                                                    // screen stays open with the chosen values, so the
                                                    // user can try again.
                                                    Toast.makeText(host, host.getResources().getString(R.string.time_added_failed), 0).show();
                                                    database.close();
                                                    return;
                                                }
                                                // Success toast for Tuesday to Sunday entries.
                                                Toast.makeText(toastContext, toastText, 0).show();
                                            }
                                            // reopen the screen so the new entry is listed
                                            host.getCustomDialog().dismiss();
                                            host.finish();
                                            // getIntent() hands the same extras to the new
                                            // instance, so the subject, colors and entry list are
                                            // rebuilt after finish().
                                            host.startActivity(host.getIntent());
                                            return;
                                        }
                                        // An overlap with an existing entry on that day ends here
                                        // without saving.
                                        context = host;
                                        resources = host.getResources();
                                        messageRes = R.string.time_occupied;
                                        break showMessage;
                                    }
                                }
                            }
                        }
                        // The first unset field, checked in the order subject, day, time,
                        // duration, picks the message. A placeholder text marks a field as unset.
                        if (e.a((Object) subjectText.getText(), (Object) "Subject")) {
                            context = host;
                            resources = host.getResources();
                            messageRes = R.string.select_subject;
                        } else if (e.a((Object) dayBtn.getText(), (Object) "Day")) {
                            context = host;
                            resources = host.getResources();
                            messageRes = R.string.select_day;
                        } else if (e.a((Object) timeBtn.getText(), (Object) "Time")) {
                            context = host;
                            resources = host.getResources();
                            messageRes = R.string.select_time;
                        } else {
                            context = host;
                            resources = host.getResources();
                            messageRes = R.string.select_duration;
                        }
                    }
                    Toast.makeText(context, resources.getString(messageRes), 0).show();
                } catch (Throwable undeclared) {
                    // The original throwable leaves onClick as it is, checked or not. Nothing in
                    // the handler is caught.
                    throw rethrow(undeclared);
                }
            }

            // lets the checked parse exception escape onClick unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Caches views by id for the life of this instance. A null lookup is stored but reads the same
     * as a miss, so it is looked up again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Never returns null. It throws while customDialog is unset, and onCreate sets the field
     * before any click can reach this.
     */
    public final g_2 getCustomDialog() {
        g_2 dialog = this.customDialog;
        if (dialog == null) {
            e.b("customDialog");
            throw null;
        }
        return dialog;
    }

    public final int getNotificationId() {
        return notificationId;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final String getLogTag() {
        return logTag;
    }
}
