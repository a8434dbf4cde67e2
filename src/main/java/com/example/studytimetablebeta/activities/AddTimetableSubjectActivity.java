/*
 * Runs a screen that adds a weekly study time to one subject, themed from the subject's color
 * extras and listing its saved times. The day, time and duration buttons hold the user's choices
 * as label text, and the labels "Subject", "Day", "Time" or "Duration" mean a choice is still
 * open. The add handler parses those labels, checks the new range against same-day entries with
 * isTimeAvailable, inserts a Timetable row and passes the row's id to AlarmScheduler. The
 * requestCode and notificationId fields are loaded from NotificationHelper before each insert and
 * written back one higher after it. A save ends by restarting the screen.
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
import java.util.HashMap;
import java.util.Locale;
import app.resources.ResourceIds;
import app.resources.TimetableDatabase;
import app.planner.adapters.NewStudyTimeAdapter;
import app.model.TimetableEntry;
import app.notification.DayConverter;
import app.notification.DurationConverter;
import app.notification.alarm.AlarmScheduler;
import app.settings.NotificationHelper;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gehazijenda.studytimeplanner.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.Date;
import java.util.Iterator;
import java.util.List;


// Sets up the screen, wires the day, time and duration pickers, and handles the add click
// that validates, checks for overlaps and saves a new timetable entry with its alarm.
@SuppressWarnings({"rawtypes", "unused", "FieldCanBeLocal", "SpellCheckingInspection", "UnusedAssignment"})
public final class AddTimetableSubjectActivity extends AppCompatActivity {

    // Lazily created by findCachedView and keyed by view id. It maps each id to the view that
    // findViewById returned, so repeated lookups of the toolbar skip the search through the view
    // tree. It stays null until the first findCachedView call, and only that method reads or
    // writes it, so other code should go through that method rather than touching the map.
    public HashMap viewCache;
    // Stays null until onCreate builds it from the day layout, after the theming code and before
    // the click listeners are attached. Code outside onCreate reads it through getDayDialog, which
    // throws a Kotlin uninitialized-property exception instead of handing back null. The same
    // dialog object is reused for every tap on the day button during this activity's life.
    public AlertDialog dayDialog;
    // The initial 7 is only a starting value. Each save first overwrites it with
    // NotificationHelper.getRequestCode, stores that number in the row's requestCode column, uses
    // it to find the inserted row again, hands it to AlarmScheduler, and then writes back the
    // value plus one. So the save path never reads the 7 itself.
    public int requestCode = 7;
    // Follows the same cycle as requestCode: replaced by NotificationHelper.getNotificationId
    // before the insert, stored in the notificationId column, then raised by one and written back
    // through NotificationHelper.setNotificationId once the insert has succeeded. A failed insert
    // leaves the stored value where it was.
    public int notificationId = 7;
    // Tag for the single Log.d call in the add handler, written when the overlap loop stops on a
    // busy slot. It is read through getLogTag and is never changed after construction.
    public String logTag = "free";
    // Refers to the activity itself, fixed at construction. onBackPressed uses it as the Context
    // for the intent that opens MainActivity.
    public final Context context = this;

    // Returns false when the input range overlaps the range from the start to the end time;
    // touching ends are free.
    public static final boolean isTimeAvailable(AddTimetableSubjectActivity activity, String startTime, String endTime, String inputStartTime, String inputEndTime) {
        // Starts as free, and only one of the three overlap tests at the end can clear it. All
        // four arguments are "HH:mm" text with the hour in characters 0–1 and the minutes in
        // characters 3–4. The add handler builds the saved pair from the stored time column and
        // format24, and the new pair from the time button text or from a format24 reformat of it.
        boolean available = true;

        //Get calendar start time


        int startMinute;
        // Minutes of the saved start. When numberAt gives 10 or more for characters 3–4, that
        // value is used as it stands; below that the two-digit text is matched against "01" to
        // "09", and any other text, "00" among them, gives 0. So "09:40" yields 40 from the first
        // branch and "09:05" yields 5 through its case.
        if (CalendarTextHelper.numberAt(3,4,startTime) >= 10) {
            startMinute = CalendarTextHelper.numberAt(3,4,startTime);
        } else {
            switch (CalendarTextHelper.textAt(3,4,startTime)) {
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
                    // The default case gives 0. For well-formed text this is the "00" minute,
                    // since every other value from 1 to 59 is covered either by the cases above or
                    // by the 10-or-more branch.
                    startMinute = 0;
                    break;
            }
        }

        int startHours;
        // Hours follow the same rule on characters 0–1: "14:30" gives 14 from the first branch,
        // "07:30" matches "07" for 7, and "00:30" falls to the default 0, which means midnight on
        // the 24-hour field set below.
        if (CalendarTextHelper.numberAt(0 , 1 , startTime) >= 10) {
            startHours = CalendarTextHelper.numberAt(0 , 1 , startTime);
        } else {
            switch (CalendarTextHelper.textAt(0 , 1 , startTime)) {
                case "01":
                    startHours = 1;
                    break;
                case "02":
                    startHours = 2;
                    break;
                case "03":
                    startHours = 3;
                    break;
                case "04":
                    startHours = 4;
                    break;
                case "05":
                    startHours = 5;
                    break;
                case "06":
                    startHours = 6;
                    break;
                case "07":
                    startHours = 7;
                    break;
                case "08":
                    startHours = 8;
                    break;
                case "09":
                    startHours = 9;
                    break;
                default:
                    startHours = 0;
                    break;
            }
        }



        // All four calendars get the same week and day in the same order, so the comparisons below
        // depend only on the hour and minute, save for an end past midnight, moved a day on.
        Calendar calendarStart = Calendar.getInstance();
        // The calendar's own week of month is set again before DAY_OF_WEEK, so the date resolves
        // from this week/day pair.
        calendarStart.set(Calendar.WEEK_OF_MONTH, calendarStart.get(Calendar.WEEK_OF_MONTH));
        // SUNDAY here is a shared anchor day, not the entry's weekday. The caller has already
        // fetched only entries with the chosen day number, so only the clock time of the four
        // values needs comparing, and pinning all of them to one day makes that possible.
        calendarStart.set(Calendar.DAY_OF_WEEK ,Calendar.SUNDAY );
        // HOUR_OF_DAY takes 0–23, which matches the 24-hour text parsed above. HOUR would read the
        // same number on a 12-hour clock and mix up morning and evening.
        calendarStart.set(Calendar.HOUR_OF_DAY, startHours);
        calendarStart.set(Calendar.MINUTE, startMinute);
        // Seconds and milliseconds are cleared so that equal clock times compare as equal. Each
        // getInstance call captures the moment it runs, so without these two lines the four
        // calendars would carry slightly different seconds and milliseconds, and the strict before
        // and after tests below could no longer treat touching ends as free.
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);

        //Get calendar end time


        int endMinute;
        // The saved end, parsed by the same rule. The caller derives it by adding the entry's
        // duration to its start, so start "10:15" plus 45 minutes arrives here as "11:00", read as
        // minute 0 through the default case and hour 11 through the 10-or-more branch.
        if (CalendarTextHelper.numberAt(3,4,endTime) >= 10) {
            endMinute = CalendarTextHelper.numberAt(3,4,endTime);
        } else {
            switch (CalendarTextHelper.textAt(3,4,endTime)) {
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

        int endHours;
        // An end such as "00:30" gives hour 0 through the default case. The before check further
        // down then moves such an end to the next day.
        if (CalendarTextHelper.numberAt(0 , 1 , endTime) >= 10) {
            endHours = CalendarTextHelper.numberAt(0 , 1 , endTime);
        } else {
            switch (CalendarTextHelper.textAt(0, 1 , endTime)) {
                case "01":
                    endHours = 1;
                    break;
                case "02":
                    endHours = 2;
                    break;
                case "03":
                    endHours = 3;
                    break;
                case "04":
                    endHours = 4;
                    break;
                case "05":
                    endHours = 5;
                    break;
                case "06":
                    endHours = 6;
                    break;
                case "07":
                    endHours = 7;
                    break;
                case "08":
                    endHours = 8;
                    break;
                case "09":
                    endHours = 9;
                    break;
                default:
                    endHours = 0;
                    break;
            }
        }


        // Built field by field in the same order as calendarStart, so before the midnight step the
        // two differ only in hour and minute.
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.WEEK_OF_MONTH, calendarEnd.get(Calendar.WEEK_OF_MONTH));
        calendarEnd.set(Calendar.DAY_OF_WEEK ,Calendar.SUNDAY );
        calendarEnd.set(Calendar.HOUR_OF_DAY, endHours);
        calendarEnd.set(Calendar.MINUTE, endMinute);
        calendarEnd.set(Calendar.SECOND, 0);
        calendarEnd.set(Calendar.MILLISECOND, 0);
        // An end past midnight ("23:30" plus 60 minutes gives "00:30") lies on the next day.
        if (calendarEnd.before(calendarStart)) {
            // Adding one DATE keeps the hour and minute. With start "23:30" and end "00:30" the
            // end moves from Sunday 00:30 to Monday 00:30, one hour after the start instead of 23
            // hours before it, so the range has a positive length for the tests below.
            calendarEnd.add(Calendar.DATE, 1);
        }

        //Get calendar start input time

        int inputStartMinute;
        // The new slot's start, parsed with the same rules. In 24-hour mode it is the time button
        // text; in 12-hour mode the caller has already turned "hh:mm a" into "HH:mm" through
        // format24, so this code never sees an AM or PM marker.
        if (CalendarTextHelper.numberAt(3,4,inputStartTime) >= 10) {
            inputStartMinute = CalendarTextHelper.numberAt(3,4,inputStartTime);
        } else {
            switch (CalendarTextHelper.textAt(3,4,inputStartTime)) {
                case "01":
                    inputStartMinute = 1;
                    break;
                case "02":
                    inputStartMinute = 2;
                    break;
                case "03":
                    inputStartMinute = 3;
                    break;
                case "04":
                    inputStartMinute = 4;
                    break;
                case "05":
                    inputStartMinute = 5;
                    break;
                case "06":
                    inputStartMinute = 6;
                    break;
                case "07":
                    inputStartMinute = 7;
                    break;
                case "08":
                    inputStartMinute = 8;
                    break;
                case "09":
                    inputStartMinute = 9;
                    break;
                default:
                    inputStartMinute = 0;
                    break;
            }
        }

        int inputStartHours;
        // For "08:45" the hour text "08" is under 10, matches its case and gives 8; for "16:45"
        // the first branch gives 16.
        if (CalendarTextHelper.numberAt(0 , 1 , inputStartTime) >= 10) {
            inputStartHours = CalendarTextHelper.numberAt(0 , 1 , inputStartTime);
        } else {
            switch (CalendarTextHelper.textAt(0 , 1 , inputStartTime)) {
                case "01":
                    inputStartHours = 1;
                    break;
                case "02":
                    inputStartHours = 2;
                    break;
                case "03":
                    inputStartHours = 3;
                    break;
                case "04":
                    inputStartHours = 4;
                    break;
                case "05":
                    inputStartHours = 5;
                    break;
                case "06":
                    inputStartHours = 6;
                    break;
                case "07":
                    inputStartHours = 7;
                    break;
                case "08":
                    inputStartHours = 8;
                    break;
                case "09":
                    inputStartHours = 9;
                    break;
                default:
                    inputStartHours = 0;
                    break;
            }
        }
        // The new range shares the SUNDAY anchor with the saved range, so before and after compare
        // only clock time and the result does not depend on the weekday the add button was
        // pressed.
        Calendar inputStart = Calendar.getInstance();
        inputStart.set(Calendar.WEEK_OF_MONTH, inputStart.get(Calendar.WEEK_OF_MONTH));
        inputStart.set(Calendar.DAY_OF_WEEK ,Calendar.SUNDAY);
        inputStart.set(Calendar.HOUR_OF_DAY, inputStartHours);
        inputStart.set(Calendar.MINUTE, inputStartMinute);
        inputStart.set(Calendar.SECOND, 0);
        inputStart.set(Calendar.MILLISECOND, 0);

        //Get calendar end input time

        int inputEndMinute;
        // The new slot's end, computed by the caller as start plus duration. An input of "22:00"
        // with 150 minutes arrives here as "00:30" and is moved to the next day a few lines down.
        if (CalendarTextHelper.numberAt(3,4,inputEndTime) >= 10) {
            inputEndMinute = CalendarTextHelper.numberAt(3,4,inputEndTime);
        } else {
            switch (CalendarTextHelper.textAt(3,4,inputEndTime)) {
                case "01":
                    inputEndMinute = 1;
                    break;
                case "02":
                    inputEndMinute = 2;
                    break;
                case "03":
                    inputEndMinute = 3;
                    break;
                case "04":
                    inputEndMinute = 4;
                    break;
                case "05":
                    inputEndMinute = 5;
                    break;
                case "06":
                    inputEndMinute = 6;
                    break;
                case "07":
                    inputEndMinute = 7;
                    break;
                case "08":
                    inputEndMinute = 8;
                    break;
                case "09":
                    inputEndMinute = 9;
                    break;
                default:
                    inputEndMinute = 0;
                    break;
            }
        }

        int inputEndHours;
        // Hour of the new end; "00" from a range that crosses midnight falls to 0 through the
        // default branch.
        if (CalendarTextHelper.numberAt(0 , 1 , inputEndTime) >= 10) {
            inputEndHours = CalendarTextHelper.numberAt(0 , 1 , inputEndTime);
        } else {
            switch (CalendarTextHelper.textAt(0, 1 , inputEndTime)) {
                case "01":
                    inputEndHours = 1;
                    break;
                case "02":
                    inputEndHours = 2;
                    break;
                case "03":
                    inputEndHours = 3;
                    break;
                case "04":
                    inputEndHours = 4;
                    break;
                case "05":
                    inputEndHours = 5;
                    break;
                case "06":
                    inputEndHours = 6;
                    break;
                case "07":
                    inputEndHours = 7;
                    break;
                case "08":
                    inputEndHours = 8;
                    break;
                case "09":
                    inputEndHours = 9;
                    break;
                default:
                    inputEndHours = 0;
                    break;
            }
        }
        // Same field order as the other three calendars: week, day, hour, minute, then seconds and
        // milliseconds cleared.
        Calendar inputEnd = Calendar.getInstance();
        inputEnd.set(Calendar.WEEK_OF_MONTH, inputEnd.get(Calendar.WEEK_OF_MONTH));
        inputEnd.set(Calendar.DAY_OF_WEEK ,Calendar.SUNDAY );
        inputEnd.set(Calendar.HOUR_OF_DAY, inputEndHours);
        inputEnd.set(Calendar.MINUTE, inputEndMinute);
        inputEnd.set(Calendar.SECOND, 0);
        inputEnd.set(Calendar.MILLISECOND, 0);
        // Midnight wrap for the new range, mirroring the saved one: an input of 23:00–00:30
        // becomes Sunday 23:00 to Monday 00:30, so its end lies after its start.
        if (inputEnd.before(inputStart)) {
            inputEnd.add(Calendar.DATE, 1);
        }

        // Both bounds are exclusive, so touching slots count as free. With an existing
        // 09:00–10:00, an input of 09:30–11:00 gives false because 09:30 lies inside, and so does
        // 08:00–11:00 because 09:00 lies inside it, while 10:00–11:00 gives true because 10:00 is
        // not before 10:00.
        if (inputStart.after(calendarStart) && inputStart.before(calendarEnd)) {
            // First test: the new start falls strictly inside the saved range, as 09:30 inside
            // 09:00–10:00.
            available = false;
        } else if (inputEnd.after(calendarStart) && inputEnd.before(calendarEnd)) {
            // Second test: the new end falls strictly inside the saved range, as input 08:30–09:15
            // against saved 09:00–10:00, where 09:15 lies between the saved bounds while 08:30
            // does not.
            available = false;
        } else if (!calendarStart.before(inputStart) && calendarStart.before(inputEnd)) {
            // Third test: the saved start lies at or after the new start and before the new end.
            // This catches a new range that covers the saved one and also an identical range:
            // 09:00–10:00 against itself fails the first two tests, since neither new bound is
            // strictly inside, but matches here because 09:00 is not before 09:00 and is before
            // 10:00.
            available = false;
        }

        // This stays true unless one of the three containment checks above matched.
        return available;
    }

    // Leaves this screen for MainActivity. The back image set up in onCreate calls this same
    // method, so the system back key and the on-screen arrow take one path: default back handling,
    // finish, then an explicit intent to MainActivity.
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before finish, so it runs while this activity is still
        // active.
        super.onBackPressed();
        // finish is called before the new intent starts, so this screen is not kept beneath
        // MainActivity once that one opens.
        finish();
        Intent back = new Intent(context, MainActivity.class);
        // The key "buttonback" with the value "clicked" is the only extra this return intent
        // carries.
        back.putExtra("buttonback", "clicked");
        startActivity(back);
    }

    // Builds the screen in a fixed order: layout and action bar, the subject's colors from the
    // extras, the saved-times list, the theming, then the dialogs and the click listeners. The day
    // dialog is created before the add listener is attached, since that listener dismisses the
    // dialog through getDayDialog.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below; called earlier, the lookups
        // would find nothing in an empty window.
        setContentView(R.layout.add_timetable_subject);
        // Makes the layout's toolbar act as the action bar. AppCompat throws if the window already
        // supplies its own action bar, so the activity theme must not provide one.
        setSupportActionBar(findViewById(R.id.newTimetableToolbar));
        RecyclerView studyTimeList = findViewById(R.id.recyclerEditStudyTime);
        // A vertical list that is not reversed. An adapter is attached further down only when the
        // subject has saved times.
        studyTimeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ImageView backImg = findViewById(R.id.imageViewCancelTime);
        final TextView subjectText = findViewById(R.id.tvSubject);
        final Button dayBtn = findViewById(R.id.btnDay);
        final Button timeBtn = findViewById(R.id.btnTime);
        final Button durationBtn = findViewById(R.id.btnDuration);
        ImageView dayIv = findViewById(R.id.ivDay);
        ImageView timeIv = findViewById(R.id.ivTime);
        ImageView durationIv = findViewById(R.id.ivDuration);
        RelativeLayout subjectRl = findViewById(R.id.rlSubject);
        RelativeLayout timeRl = findViewById(R.id.rlTime);
        RelativeLayout durationRl = findViewById(R.id.rlDuration);
        Button addTimeBtn = findViewById(R.id.btnAddTime);
        RelativeLayout noTimeSetRl = findViewById(R.id.noTimeSetLayout);
        // Ref.IntRef holds an int that the anonymous listeners can reassign, which a plain
        // captured local cannot allow. The add handler writes the day number and the duration in
        // minutes into these two before it reads them again for the query and the row values.
        final Ref.IntRef dayInt = new Ref.IntRef();
        dayInt.element = 0;
        final Ref.IntRef duration = new Ref.IntRef();
        duration.element = 0;
        // All subject data arrives as string extras. The colors and backgrounds are resource ids
        // written as decimal text and parsed with Integer.parseInt, so each of those extras must
        // hold integer text or onCreate throws NumberFormatException.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        int boxBackground;
        int colorDark;
        int colorLight;
        // Without extras the three resource ids stay 0, and this block's list, toolbar and status
        // bar work does not run.
        if (extras != null) {
            // String.valueOf turns an absent name into the text "null", so the label gets text
            // even when this extra is missing.
            String subject = String.valueOf(extras.getString("name for subject"));
            // Each required extra is null-checked. Intrinsics.throwNpe throws a
            // NullPointerException, so a missing color string stops onCreate at this point; the
            // throw null after it only tells the compiler the branch ends, since throwNpe never
            // returns.
            String subjectColor = extras.getString("color for subject");
            if (subjectColor == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Integer.parseInt(subjectColor);
            String background = extras.getString("background");
            if (background == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Integer.parseInt(background);
            String boxBackgroundText = extras.getString("backgroundBox");
            if (boxBackgroundText == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // boxBackground is used as a drawable id for the toolbar and the add button, colorDark
            // as a color id for the icons, the button text and the status bar, and colorLight as a
            // drawable id behind the three rows.
            boxBackground = Integer.parseInt(boxBackgroundText);
            String colorDarkText = extras.getString("color dark for subject");
            if (colorDarkText == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            colorDark = Integer.parseInt(colorDarkText);
            String colorLightText = extras.getString("color light for subject");
            if (colorLightText == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            colorLight = Integer.parseInt(colorLightText);
            // The label doubles as a flag: the theming block and the add handler both compare it
            // with "Subject" to decide whether a subject was passed in.
            subjectText.setText(subject);
            // findCachedView stores the toolbar in viewCache, so the second lookup in the theming
            // block below comes from the map.
            Toolbar toolbar = (Toolbar) findCachedView(ResourceIds.newTimetableToolbar);
            toolbar.setBackground(ContextCompat.getDrawable(this, boxBackground));
            // setStatusBarColor exists only from API 21, so older platforms keep the theme's
            // status bar color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Without this flag setStatusBarColor has no visible effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // colorDark is a color resource id; getColor turns it into the ARGB value the
                // window expects.
                window.setStatusBarColor(getResources().getColor(colorDark));
            }
            // The entries returned for this subject name fill the list. Since onCreate runs again
            // after every save, the query is repeated then and picks up the newly inserted row.
            List<TimetableEntry> entries = new TimetableDatabase(this).getTimetableBySubject(subject);
            // With no saved times the list gets no adapter, and the empty-state layout is shown
            // instead.
            if (entries.size() > 0) {
                // The adapter receives the list and the activity and is attached only here, so an
                // empty result leaves the RecyclerView without one.
                studyTimeList.setAdapter(new NewStudyTimeAdapter(entries, this));
            } else {
                noTimeSetRl.setVisibility(View.VISIBLE);
            }
        } else {
            // Placeholders so the three locals are definitely assigned on both sides of the extras
            // check; the theming block below reads them only when the label is not "Subject".
            colorLight = 0;
            colorDark = 0;
            boxBackground = 0;
        }

        // The back image routes through onBackPressed, so a tap finishes this screen and opens
        // MainActivity exactly as the system back key does.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                AddTimetableSubjectActivity.this.onBackPressed();
            }
        });
        // Theming runs only when the label holds something other than "Subject". The add handler
        // uses the same comparison to demand a subject before saving.
        if (!Intrinsics.areEqual(subjectText.getText(), "Subject")) {
            // Each view gets the subject's palette: the box background behind the add button and
            // the toolbar, colorDark as a tint on the three icons and as the text color of the
            // three buttons, and colorLight behind the subject, time and duration rows.
            addTimeBtn.setBackground(ContextCompat.getDrawable(this, boxBackground));
            dayIv.setColorFilter(ContextCompat.getColor(this, colorDark));
            timeIv.setColorFilter(ContextCompat.getColor(this, colorDark));
            durationIv.setColorFilter(ContextCompat.getColor(this, colorDark));
            // Cached lookup; when the extras block ran, the toolbar is already in viewCache.
            Toolbar toolbar = (Toolbar) findCachedView(ResourceIds.newTimetableToolbar);
            toolbar.setBackground(ContextCompat.getDrawable(this, boxBackground));
            subjectRl.setBackground(ContextCompat.getDrawable(this, colorLight));
            timeRl.setBackground(ContextCompat.getDrawable(this, colorLight));
            durationRl.setBackground(ContextCompat.getDrawable(this, colorLight));
            dayBtn.setTextColor(ContextCompat.getColor(this, colorDark));
            timeBtn.setTextColor(ContextCompat.getColor(this, colorDark));
            durationBtn.setTextColor(ContextCompat.getColor(this, colorDark));
        }

        // Locale.ENGLISH keeps the marker as "AM" or "PM" in any device language. The "AM"
        // comparisons below depend on it.
        final SimpleDateFormat format24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // format12 is "hh:mm a", so its text has the hour in characters 0–1, the minutes in 3–4, a
        // space at 5 and the marker at 6–7, for example "09:30 PM". The save code slices exactly
        // those positions.
        final SimpleDateFormat format12 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // Any value other than 24 sends the add handler down the 12-hour paths, which parse the
        // time button with format12 and read its AM or PM marker.
        final int hourFormat = ActivityHelper.getTimeFormat(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied. The same view goes to the dialog and to the day button's listener.
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_day, null);
        dialogView.setBackground(ContextCompat.getDrawable(this, R.drawable.pop_theme_white));
        builder.setView(dialogView);
        // Cancelable, so the back key can close the dialog without pressing "save".
        builder.setCancelable(true);
        builder.setPositiveButton("save", DialogDismissListener.instance);
        // Kept in a field so the add handler can dismiss it before the screen restarts.
        // getDayDialog throws until this line has run.
        dayDialog = builder.create();
        // The day listener gets the dialog view and the day button itself. Whatever text ends up
        // on dayBtn is what DayConverter and the weekday branches read in the add handler.
        dayBtn.setOnClickListener(new DialogShowListener(dialogView, dayBtn, this));
        // The add handler later parses timeBtn's text with format24 when hourFormat is 24 and with
        // format12 otherwise, so the text this listener writes must fit the matching pattern or
        // the overlap check throws ParseException.
        timeBtn.setOnClickListener(new TimePickerClickListener(this, hourFormat, timeBtn, format24, format12));
        // The duration dialog and its layout are built anew on each click, so both pickers start
        // from their default value of 0 every time instead of keeping the last choice.
        durationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                AlertDialog.Builder durationBuilder = new AlertDialog.Builder(AddTimetableSubjectActivity.this);
                View durationView = AddTimetableSubjectActivity.this.getLayoutInflater()
                        .inflate(R.layout.duration_layout_new, null);
                final NumberPicker hourPicker = durationView.findViewById(R.id.npHours);
                final NumberPicker minutePicker = durationView.findViewById(R.id.npMinutes);
                // NumberPicker minimum values default to 0, so hours run 0–5 and minutes 0–59; the
                // longest duration is 5 h 59 m.
                hourPicker.setMaxValue(5);
                minutePicker.setMaxValue(59);
                durationBuilder.setView(durationView);
                durationBuilder.setCancelable(true);
                // The builder's listener is replaced after show below, because getButton returns
                // null until the dialog has been shown.
                durationBuilder.setPositiveButton("OK", DialogCancelListener.instance);
                final AlertDialog durationDialog = durationBuilder.create();
                durationDialog.show();
                // A listener set on the button itself replaces the dialog's automatic dismiss, so
                // an invalid choice can show a toast while the dialog stays open; each valid path
                // dismisses the dialog by hand.
                durationDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View okClicked) {
                        // The labeled blocks choose one of two text shapes. Breaking out of
                        // twoDigitMinutes appends the minutes as they are, breaking out of
                        // singleDigitMinutes pads them with a zero, and the toast path returns
                        // with the button text unchanged.
                        StringBuilder builder;
                        singleDigitMinutes: {
                            StringBuilder twoDigitBuilder;
                            twoDigitMinutes: {
                                // With zero hours at least five minutes are needed: 0 h 45 m takes
                                // the two-digit form, 0 h 7 m the padded form, and 0 h 3 m falls
                                // through to the toast.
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
                                // Reached with zero hours only when the minutes are under five,
                                // since five or more broke out of the block above.
                                if (hourPicker.getValue() == 0) {
                                    // less than five minutes is not accepted
                                    Toast.makeText(AddTimetableSubjectActivity.this,
                                            AddTimetableSubjectActivity.this.getString(R.string.minimum_time), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // With one hour or more any minute count is allowed, 0 included: 2
                                // h 5 m takes the padded form and 2 h 30 m the plain one.
                                if (minutePicker.getValue() <= 9) {
                                    builder = new StringBuilder();
                                    break singleDigitMinutes;
                                }
                                twoDigitBuilder = new StringBuilder();
                            }
                            // Hours never exceed 5, so one leading "0" always gives two hour
                            // digits: 2 h 30 m becomes "02:30" and 0 h 45 m becomes "00:45". The
                            // add handler passes this text to DurationConverter.toMinutes and also
                            // stores it as the duration column.
                            String durationText = twoDigitBuilder.append("0").append(hourPicker.getValue()).append(":")
                                    .append(minutePicker.getValue()).toString();
                            durationBtn.setText(durationText);
                            durationDialog.dismiss();
                            return;
                        }
                        // Minutes under ten get ":0", so 2 h 5 m reads "02:05" and 0 h 7 m reads
                        // "00:07", keeping the "HH:mm" shape.
                        String durationText = builder.append("0").append(hourPicker.getValue()).append(":0")
                                .append(minutePicker.getValue()).toString();
                        durationBtn.setText(durationText);
                        durationDialog.dismiss();
                    }
                });
            }
        });
        // The activity under a plain name for use inside the anonymous listener, where this refers
        // to the listener object.
        final AddTimetableSubjectActivity host = this;
        // Validation, overlap check, insert, alarm and restart all run in this one handler on the
        // main thread, in that order. Only a free slot reaches the database, and only a successful
        // insert advances the stored counters.
        addTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The try covers the whole handler so that checked exceptions, such as
                // ParseException from SimpleDateFormat.parse, can leave onClick, which declares
                // none, through rethrow.
                try {
                    Context context;
                    Resources resources;
                    int messageRes;
                    // Every break out of showMessage first sets context, resources and a string
                    // id, which the single toast after the block then shows. The success paths and
                    // the Monday to Saturday insert failures return before reaching that toast.
                    showMessage: {
                        // The checks run in the order subject, day, time, duration. A label still
                        // at its default drops out to the message chain after this block, which
                        // repeats that order to pick the first open choice.
                        if (!Intrinsics.areEqual(subjectText.getText(), "Subject")) {
                            if (!Intrinsics.areEqual(dayBtn.getText(), "Day")) {
                                if (!Intrinsics.areEqual(timeBtn.getText(), "Time")) {
                                    if (!Intrinsics.areEqual(durationBtn.getText(), "Duration")) {
                                        // DayConverter's result is both the key for the same-day
                                        // query and the intDay column value. DurationConverter's
                                        // result is added as minutes to the start in the overlap
                                        // check and stored as intDuration.
                                        dayInt.element = DayConverter.toDayNumber(dayBtn.getText().toString());
                                        duration.element = DurationConverter.toMinutes(durationBtn.getText().toString());
                                        // Only entries with the chosen day number are compared, so
                                        // an entry on another day never blocks the new one.
                                        List<TimetableEntry> sameDayEntries =
                                                new TimetableDatabase(host).getTimetableByIntDay(dayInt.element);
                                        boolean isFree;
                                        // stop at the first entry of that day that overlaps the new slot
                                        checked: {
                                            // A day with no saved entries skips the loop and
                                            // counts as free.
                                            if (sameDayEntries.size() > 0) {
                                                Iterator<TimetableEntry> iterator = sameDayEntries.iterator();
                                                // Set before the loop so that, when the iterator
                                                // runs out, isFree holds true from the last
                                                // comparison and the code leaves through break
                                                // checked.
                                                isFree = true;
                                                // Runs while every entry so far was free and ends
                                                // either at the end of the list or at the first
                                                // overlap, which leaves isFree false.
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break checked;
                                                    }
                                                    TimetableEntry entry = iterator.next();
                                                    String existingStart;
                                                    String existingEnd;
                                                    String newStart;
                                                    String newEnd;
                                                    // Both branches produce four "HH:mm" strings; they
                                                    // differ in how the new start is parsed and written.
                                                    if (hourFormat == 24) {
                                                        Calendar currentTime = Calendar.getInstance();
                                                        // format24.parse throws ParseException for text that is
                                                        // not "HH:mm". The exception leaves onClick
                                                        // unchanged through rethrow.
                                                        Date date = format24.parse(entry.getTime());
                                                        currentTime.setTime(date);
                                                        // For example, "09:30" with
                                                        // 90 minutes ends at "11:00". The end keeps only the
                                                        // time of day, so "23:30" plus 60 gives "00:30".
                                                        currentTime.add(Calendar.MINUTE, entry.intDuration);
                                                        // The new slot's end: the parsed start plus the
                                                        // duration in minutes, so "22:00" plus 150 gives
                                                        // "00:30", which isTimeAvailable then moves to the
                                                        // next day.
                                                        Calendar newTime = Calendar.getInstance();
                                                        Date newDate = format24.parse(timeBtn.getText().toString());
                                                        newTime.setTime(newDate);
                                                        newTime.add(Calendar.MINUTE, duration.element);
                                                        // The saved time column is passed as stored, so it
                                                        // must be "HH:mm" for both format24.parse above and
                                                        // the slicing inside isTimeAvailable.
                                                        existingStart = entry.getTime();
                                                        existingEnd = format24.format(currentTime.getTime());
                                                        // In 24-hour mode the button text itself is the new
                                                        // start; it has already passed format24.parse just
                                                        // above.
                                                        newStart = CalendarTextHelper.buttonText(timeBtn);
                                                        newEnd = format24.format(newTime.getTime());
                                                    } else {
                                                        Calendar currentTime = Calendar.getInstance();
                                                        // Saved times are 24-hour text, and isTimeAvailable reads
                                                        // only the digits, so both ranges are compared as
                                                        // 24-hour "HH:mm" text: "09:00 PM" becomes "21:00".
                                                        Date date = format24.parse(entry.getTime());
                                                        currentTime.setTime(date);
                                                        currentTime.add(Calendar.MINUTE, entry.intDuration);
                                                        Calendar newTime = Calendar.getInstance();
                                                        // format12 reads the AM or PM text, so "02:15 PM"
                                                        // gives a Date at 14:15 before the duration is
                                                        // added.
                                                        Date newDate = format12.parse(timeBtn.getText().toString());
                                                        newTime.setTime(newDate);
                                                        newTime.add(Calendar.MINUTE, duration.element);
                                                        existingStart = entry.getTime();
                                                        existingEnd = format24.format(currentTime.getTime());
                                                        // Reformatting the parsed Date through format24
                                                        // gives the 24-hour start, so "02:15 PM" becomes
                                                        // "14:15" here.
                                                        newStart = format24.format(newDate);
                                                        newEnd = format24.format(newTime.getTime());
                                                    }
                                                    // For a saved 13:00 with 60 minutes and a new
                                                    // "13:30" with 45, the strings are "13:00", "14:00",
                                                    // "13:30" and "14:15"; the first test inside
                                                    // matches, isFree becomes false and the loop stops
                                                    // at this entry.
                                                    isFree = AddTimetableSubjectActivity.isTimeAvailable(host,
                                                            existingStart, existingEnd, newStart, newEnd);
                                                } while (isFree);
                                                // Reached only after an overlap ends the loop;
                                                // "false" is logged under logTag and the code then
                                                // moves on to the occupied message.
                                                Log.d(host.getLogTag(), "false");
                                            } else {
                                                isFree = true;
                                            }
                                        }
                                        // Only a free slot is saved; otherwise the code drops to
                                        // the time_occupied message at the end of this branch.
                                        if (isFree) {
                                            // The current time, taken once per click. Every day
                                            // branch compares its target calendar with it to
                                            // decide whether the first alarm must move one week
                                            // ahead.
                                            Calendar today = Calendar.getInstance();
                                            // Monday is handled apart from the other days: the
                                            // failed block below holds the Tuesday to Sunday
                                            // chain, and the Monday code follows that chain inside
                                            // the same block.
                                            boolean isMonday = Intrinsics.areEqual(dayBtn.getText(), "Monday");
                                            boolean wasFree = isFree;
                                            // Exit paths: leaving finish dismisses the day dialog
                                            // and restarts the screen; leaving toast first shows
                                            // toastText and then restarts; leaving failed shows
                                            // the failure toast, closes the database helper and
                                            // keeps the screen as it is.
                                            finish: {
                                                Context toastContext;
                                                String toastText;
                                                toast: {
                                                    TimetableDatabase database;
                                                    failed: {
                                                        // For any day other than Monday the chain below
                                                        // picks a branch by the day text; after it, the
                                                        // saved and scheduled blocks advance the counters
                                                        // and prepare the success toast.
                                                        if (!isMonday) {
                                                            AddTimetableSubjectActivity savedActivity;
                                                            TextView savedSubjectView;
                                                            saved: {
                                                                // A branch leaves scheduled early when the row
                                                                // lookup finds nothing; the counters and the success
                                                                // toast then still follow, but no alarm is created.
                                                                scheduled: {
                                                                    AlarmScheduler alarm;
                                                                    // Tuesday branch. Each weekday branch repeats the
                                                                    // same steps with its own DAY_OF_WEEK: turn the time
                                                                    // text into 24-hour form, parse hour and minute,
                                                                    // build the target calendar, insert the row, look it
                                                                    // up by request code and create the alarm.
                                                                    if (Intrinsics.areEqual(dayBtn.getText(), "Tuesday")) {
                                                                        CharSequence text;
                                                                        // When this block ends, text holds the start as
                                                                        // 24-hour "HH:mm". That string is both the stored
                                                                        // time column and the source of the alarm's hour and
                                                                        // minute below.
                                                                        timeResolved: {
                                                                            // In 24-hour mode the button text is saved as it
                                                                            // stands. It must already be "HH:mm", the pattern
                                                                            // format24 parses in the overlap check.
                                                                            if (hourFormat == 24) {
                                                                                text = timeBtn.getText();
                                                                            } else {
                                                                                // In 12-hour mode the text is converted by hand from
                                                                                // "hh:mm a". The nested labels route each hour to
                                                                                // one of three endings: minuteSliced slices the
                                                                                // minutes afterwards, splitHour sets them through
                                                                                // setFieldFromSubstring, and minuteReady already
                                                                                // holds the minute text.
                                                                                CharSequence timeText = timeBtn.getText();
                                                                                Calendar hourCalendar;
                                                                                String minuteText;
                                                                                minuteReady: {
                                                                                    String minuteSource;
                                                                                    IntRange minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        IntRange splitRange;
                                                                                        splitHour: {
                                                                                            // Characters 6–7 hold the marker, so any text there
                                                                                            // other than "AM" takes the PM path.
                                                                                            if (!Intrinsics.areEqual(StringsKt.substring(timeText, new IntRange(6, 7)), "AM")) {
                                                                                                // afternoon hours are moved to the 24-hour clock
                                                                                                String hourText = CalendarTextHelper.textAt(0, 1, CalendarTextHelper.buttonText(timeBtn));
                                                                                                // The hash code only narrows the match; each case
                                                                                                // still confirms the exact text with equals before
                                                                                                // using it, and an unmatched hour falls through to
                                                                                                // the noon default below.
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                // PM hours add 12: "01" becomes 13, and so on up to
                                                                                                                // "09" becoming 21, with the minutes still taken
                                                                                                                // from characters 3–4.
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 14); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 15); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 16); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 17); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 18); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 19); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 20); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 21); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                }
                                                                                                // A PM hour not matched above, which for well-formed
                                                                                                // input is "12", stays 12, so "12:40 PM" becomes
                                                                                                // 12:40.
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(Calendar.HOUR_OF_DAY, 12);
                                                                                                // textAt with 3 and 4 yields the minute digits,
                                                                                                // which are parsed with Integer.parseInt once
                                                                                                // minuteReady ends.
                                                                                                minuteText = CalendarTextHelper.textAt(3, 4, CalendarTextHelper.buttonText(timeBtn));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            // AM path: "12" means the first hour of the day, so
                                                                                            // "12:20 AM" is set to hour 0 and ends up as
                                                                                            // "00:20".
                                                                                            if (Intrinsics.areEqual(StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(0, 1)), "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            // Other AM hours take characters 0–1 of the button
                                                                                            // text into HOUR_OF_DAY through setField, so "07:05
                                                                                            // AM" keeps hour 7.
                                                                                            CalendarTextHelper.setField(0, 1, CalendarTextHelper.buttonText(timeBtn), splitCalendar, Calendar.HOUR_OF_DAY);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn);
                                                                                            splitRange = new IntRange(3, 4);
                                                                                        }
                                                                                        // The minutes come from characters 3–4 of the same
                                                                                        // text, and formatting the calendar with format24
                                                                                        // then gives the "HH:mm" string, e.g. "03:10 PM"
                                                                                        // becomes "15:10".
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, Calendar.MINUTE);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, format24);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    // Kotlin's substring with an IntRange is inclusive
                                                                                    // at both ends, so IntRange(3, 4) yields characters
                                                                                    // 3 and 4, the two minute digits.
                                                                                    minuteText = StringsKt.substring(minuteSource, minuteRange);
                                                                                }
                                                                                // Calendar.getInstance keeps today's date and
                                                                                // seconds; only hour and minute matter here, because
                                                                                // format24 prints just those two fields.
                                                                                hourCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, format24);
                                                                            }
                                                                        }
                                                                        // The 24-hour text is read back into numbers for the
                                                                        // alarm calendar, by the same rule as in
                                                                        // isTimeAvailable: 10 and up directly, "01" to "09"
                                                                        // through their cases, anything else 0.
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.numberAt(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.numberAt(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.textAt(3, 4, text.toString());
                                                                                // A switch on the hash code with equals checks; a
                                                                                // digit pair with no case, such as "00", leaves the
                                                                                // switch and gets 0.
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
                                                                                // Reached only when no case matched, because every
                                                                                // match leaves the block through break minuteParsed
                                                                                // before this line.
                                                                                minute = 0;
                                                                            }
                                                                        }
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.numberAt(0, 1, text.toString()) >= 10) {
                                                                                // Hours from 10 up are parsed with Integer.parseInt
                                                                                // from characters 0–1, so "21:30" gives 21.
                                                                                hour = Integer.parseInt(StringsKt.substring(text.toString(), new IntRange(0, 1)));
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.textAt(0, 1, text.toString());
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
                                                                                // The hour "00" from times just after midnight lands
                                                                                // here as 0.
                                                                                hour = 0;
                                                                            }
                                                                        }
                                                                        // A calendar for this week's Tuesday at the chosen
                                                                        // time; the week comparison further down may move it
                                                                        // on by seven days.
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH));
                                                                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                                                                        // The hour here is 0–23 because the text is already in
                                                                        // 24-hour form. Milliseconds keep their current value.
                                                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                                                        calendar.set(Calendar.MINUTE, minute);
                                                                        calendar.set(Calendar.SECOND, 0);
                                                                        // The counters are reloaded from NotificationHelper
                                                                        // before the insert, so the row and the alarm use
                                                                        // the stored values rather than whatever these
                                                                        // fields held earlier.
                                                                        host.setRequestCode(NotificationHelper.getRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.getNotificationId(host));
                                                                        // Row values are collected first: the day and
                                                                        // duration columns keep the button text, while
                                                                        // intDay and intDuration hold the converted numbers
                                                                        // from the start of the handler.
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn);
                                                                        int intDay = dayInt.element;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn);
                                                                        int intDuration = duration.element;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        // A new helper for each save; its writable handle is
                                                                        // closed right after the insert, and the helper
                                                                        // itself after the lookup.
                                                                        database = new TimetableDatabase(host);
                                                                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                                                        ContentValues values = new ContentValues();
                                                                        values.put("subject", subjectName);
                                                                        values.put("day", day);
                                                                        values.put("intDay", intDay);
                                                                        values.put("time", time);
                                                                        values.put("duration", durationText);
                                                                        values.put("intDuration", intDuration);
                                                                        // "started" begins as "No" for every new row.
                                                                        values.put("started", "No");
                                                                        values.put("requestCode", requestCodeToSave);
                                                                        values.put("notificationId", notificationIdToSave);
                                                                        // insert returns the new row id, or -1 if SQLite
                                                                        // rejected the row; a failure skips the lookup, the
                                                                        // alarm and the counter update.
                                                                        long rowId = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (rowId == -1) {
                                                                            break failed;
                                                                        }
                                                                        // The row is found again by the request code just
                                                                        // stored, and the first match's id is what
                                                                        // AlarmScheduler receives. This lookup must come
                                                                        // before the counters are raised, or it would search
                                                                        // for the next code.
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        // Above API 21 the alarm time is pushed into the
                                                                        // future. Calendar numbers days from SUNDAY 1 to
                                                                        // SATURDAY 7, so a Tuesday (3) chosen on a Thursday
                                                                        // (5) is earlier in the week and moves on by
                                                                        // 604800000 ms, which is 7 × 24 × 60 × 60 × 1000,
                                                                        // one week.
                                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                                                            // On Tuesday itself the clock time decides: set for
                                                                            // 08:00 and saved at 10:00, the alarm goes to next
                                                                            // Tuesday; saved at 07:00, it stays today.
                                                                            if (calendar.get(Calendar.DAY_OF_WEEK) == today.get(Calendar.DAY_OF_WEEK)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    // already past today: first alarm one week later
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(Calendar.DAY_OF_WEEK) < today.get(Calendar.DAY_OF_WEEK)) {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                // A later day this week keeps its date, e.g. Tuesday
                                                                                // chosen on a Sunday (1) or a Monday (2).
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            // API 21 and below pass the calendar time as it
                                                                            // stands, with no week shift.
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (Intrinsics.areEqual(dayBtn.getText(), "Wednesday")) {
                                                                        CharSequence text;
                                                                        timeResolved: {
                                                                            if (hourFormat == 24) {
                                                                                // In 24-hour mode the button text is taken as it
                                                                                // stands; it already passed format24.parse in the
                                                                                // overlap check.
                                                                                text = timeBtn.getText();
                                                                            } else {
                                                                                CharSequence timeText = timeBtn.getText();
                                                                                Calendar hourCalendar;
                                                                                String minuteText;
                                                                                minuteReady: {
                                                                                    String minuteSource;
                                                                                    IntRange minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        IntRange splitRange;
                                                                                        splitHour: {
                                                                                            // A time such as "11:45 PM" has "PM" at characters
                                                                                            // 6–7 and takes this path, ending as hour 23.
                                                                                            if (!Intrinsics.areEqual(StringsKt.substring(timeText, new IntRange(6, 7)), "AM")) {
                                                                                                String hourText = CalendarTextHelper.textAt(0, 1, CalendarTextHelper.buttonText(timeBtn));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 14); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 15); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 16); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 17); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 18); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 19); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 20); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 21); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        // "11" is confirmed with equals after the hash test
                                                                                                        // and sets hour 23, so "11:45 PM" becomes "23:45"
                                                                                                        // once its minutes are applied.
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    // "10" sets hour 22, so "10:05 PM" becomes "22:05".
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(Calendar.HOUR_OF_DAY, 12);
                                                                                                minuteText = CalendarTextHelper.textAt(3, 4, CalendarTextHelper.buttonText(timeBtn));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            if (Intrinsics.areEqual(StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(0, 1)), "12")) {
                                                                                                // "12:00 AM" becomes "00:00", which the hour parse
                                                                                                // below reads as 0 through its default case.
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setField(0, 1, CalendarTextHelper.buttonText(timeBtn), splitCalendar, Calendar.HOUR_OF_DAY);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn);
                                                                                            splitRange = new IntRange(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, Calendar.MINUTE);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, format24);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = StringsKt.substring(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, format24);
                                                                            }
                                                                        }
                                                                        // Minute parse for the Wednesday time: "23:45" gives
                                                                        // 45 from the first branch, "18:05" gives 5 through
                                                                        // the "05" case.
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.numberAt(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.numberAt(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.textAt(3, 4, text.toString());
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
                                                                        // Hour parse: "23:45" gives 23, "08:30" gives 8
                                                                        // through its case.
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.numberAt(0, 1, text.toString()) >= 10) {
                                                                                hour = Integer.parseInt(StringsKt.substring(text.toString(), new IntRange(0, 1)));
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.textAt(0, 1, text.toString());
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
                                                                        // This week's Wednesday at the chosen time; on a
                                                                        // Friday (6) the check below sees 4 < 6 and adds a
                                                                        // week.
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH));
                                                                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                                                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                                                        calendar.set(Calendar.MINUTE, minute);
                                                                        calendar.set(Calendar.SECOND, 0);
                                                                        // The same reload as in the Tuesday branch, so a
                                                                        // Wednesday entry takes the next unused request code
                                                                        // and notification id.
                                                                        host.setRequestCode(NotificationHelper.getRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.getNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn);
                                                                        int intDay = dayInt.element;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn);
                                                                        int intDuration = duration.element;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        // Opened per save like the others; the handle is
                                                                        // closed after the insert and the helper after the
                                                                        // lookup.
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
                                                                        // -1 marks a rejected row; only a real row id moves
                                                                        // on to the lookup and the alarm.
                                                                        long rowId = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (rowId == -1) {
                                                                            break failed;
                                                                        }
                                                                        // Lookup by the request code just stored, again
                                                                        // before the counters move on.
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                                                            if (calendar.get(Calendar.DAY_OF_WEEK) == today.get(Calendar.DAY_OF_WEEK)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    // Same-day example: Wednesday 18:00 saved on a
                                                                                    // Wednesday at 18:30 is already past and goes to
                                                                                    // next Wednesday.
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(Calendar.DAY_OF_WEEK) < today.get(Calendar.DAY_OF_WEEK)) {
                                                                                // Wednesday chosen on a Thursday (5) or later in the
                                                                                // week: 4 is lower, so the alarm goes to next week's
                                                                                // Wednesday.
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                // Wednesday chosen on a Sunday, Monday or Tuesday
                                                                                // keeps this week's date.
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (Intrinsics.areEqual(dayBtn.getText(), "Thursday")) {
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
                                                                                    IntRange minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        IntRange splitRange;
                                                                                        splitHour: {
                                                                                            // A time such as "04:20 PM" takes the PM path and
                                                                                            // ends as "16:20".
                                                                                            if (!Intrinsics.areEqual(StringsKt.substring(timeText, new IntRange(6, 7)), "AM")) {
                                                                                                String hourText = CalendarTextHelper.textAt(0, 1, CalendarTextHelper.buttonText(timeBtn));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 14); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 15); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                // "04" is confirmed with equals and sets hour 16;
                                                                                                                // its minutes are applied through
                                                                                                                // setFieldFromSubstring at the end of splitHour.
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 16); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 17); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 18); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 19); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 20); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 21); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(Calendar.HOUR_OF_DAY, 12);
                                                                                                minuteText = CalendarTextHelper.textAt(3, 4, CalendarTextHelper.buttonText(timeBtn));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            if (Intrinsics.areEqual(StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(0, 1)), "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            // A morning time such as "06:50 AM" keeps hour 6,
                                                                                            // taken from characters 0–1.
                                                                                            CalendarTextHelper.setField(0, 1, CalendarTextHelper.buttonText(timeBtn), splitCalendar, Calendar.HOUR_OF_DAY);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn);
                                                                                            splitRange = new IntRange(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, Calendar.MINUTE);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, format24);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = StringsKt.substring(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, format24);
                                                                            }
                                                                        }
                                                                        // Minute parse for the Thursday time; "16:20" gives
                                                                        // 20.
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.numberAt(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.numberAt(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.textAt(3, 4, text.toString());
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
                                                                        // Hour parse; "16:20" gives 16 through the
                                                                        // 10-or-more branch.
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.numberAt(0, 1, text.toString()) >= 10) {
                                                                                hour = Integer.parseInt(StringsKt.substring(text.toString(), new IntRange(0, 1)));
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.textAt(0, 1, text.toString());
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
                                                                        // This week's Thursday at the chosen time; on a
                                                                        // Friday or Saturday the check below adds a week.
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH));
                                                                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                                                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                                                        calendar.set(Calendar.MINUTE, minute);
                                                                        calendar.set(Calendar.SECOND, 0);
                                                                        // Stored counters reloaded before the Thursday row
                                                                        // is written.
                                                                        host.setRequestCode(NotificationHelper.getRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.getNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn);
                                                                        int intDay = dayInt.element;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn);
                                                                        int intDuration = duration.element;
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
                                                                        long rowId = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        // Compares with -1L where the other branches write
                                                                        // -1; the int literal widens to long, so the test is
                                                                        // the same.
                                                                        if (rowId == -1L) {
                                                                            break failed;
                                                                        }
                                                                        // The first row with this request code supplies the
                                                                        // id for the alarm.
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                                                            if (calendar.get(Calendar.DAY_OF_WEEK) == today.get(Calendar.DAY_OF_WEEK)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    // Thursday 07:00 saved on a Thursday at 09:00 has
                                                                                    // passed, so the alarm starts next Thursday.
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(Calendar.DAY_OF_WEEK) < today.get(Calendar.DAY_OF_WEEK)) {
                                                                                // A Thursday entry saved on a Friday (6) or Saturday
                                                                                // (7) moves one week on.
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            // API 21 and below: the Thursday time is used as
                                                                            // computed, with no week shift.
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (Intrinsics.areEqual(dayBtn.getText(), "Friday")) {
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
                                                                                    IntRange minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        IntRange splitRange;
                                                                                        splitHour: {
                                                                                            // A time such as "08:15 PM" takes the PM path and
                                                                                            // ends as "20:15".
                                                                                            if (!Intrinsics.areEqual(StringsKt.substring(timeText, new IntRange(6, 7)), "AM")) {
                                                                                                String hourText = CalendarTextHelper.textAt(0, 1, CalendarTextHelper.buttonText(timeBtn));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 14); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 15); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 16); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 17); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 18); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 19); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                // "08" is confirmed with equals and sets hour 20;
                                                                                                                // the minutes follow through setFieldFromSubstring.
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 20); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 21); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(Calendar.HOUR_OF_DAY, 12);
                                                                                                minuteText = CalendarTextHelper.textAt(3, 4, CalendarTextHelper.buttonText(timeBtn));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            // "12:30 AM" is set to hour 0 and becomes "00:30".
                                                                                            if (Intrinsics.areEqual(StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(0, 1)), "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setField(0, 1, CalendarTextHelper.buttonText(timeBtn), splitCalendar, Calendar.HOUR_OF_DAY);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn);
                                                                                            splitRange = new IntRange(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, Calendar.MINUTE);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, format24);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = StringsKt.substring(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, format24);
                                                                            }
                                                                        }
                                                                        // Minute parse for the Friday time; "20:15" gives
                                                                        // 15.
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.numberAt(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.numberAt(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.textAt(3, 4, text.toString());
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
                                                                        // Hour parse; "20:15" gives 20.
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.numberAt(0, 1, text.toString()) >= 10) {
                                                                                hour = Integer.parseInt(StringsKt.substring(text.toString(), new IntRange(0, 1)));
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.textAt(0, 1, text.toString());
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
                                                                        // This week's Friday; only a Saturday (7) is later
                                                                        // in the week, so only a Saturday save moves a
                                                                        // Friday entry one week on.
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH));
                                                                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                                                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                                                        calendar.set(Calendar.MINUTE, minute);
                                                                        calendar.set(Calendar.SECOND, 0);
                                                                        // Stored counters reloaded before the Friday row is
                                                                        // written.
                                                                        host.setRequestCode(NotificationHelper.getRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.getNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn);
                                                                        int intDay = dayInt.element;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn);
                                                                        int intDuration = duration.element;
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
                                                                        // The insert result decides whether the lookup and
                                                                        // the alarm run at all.
                                                                        long rowId = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (rowId == -1) {
                                                                            break failed;
                                                                        }
                                                                        // The lookup by request code precedes the counter
                                                                        // increment that follows the chain.
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                                                            if (calendar.get(Calendar.DAY_OF_WEEK) == today.get(Calendar.DAY_OF_WEEK)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    // Friday 17:00 saved on a Friday at 18:00 is already
                                                                                    // past and goes to next Friday.
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(Calendar.DAY_OF_WEEK) < today.get(Calendar.DAY_OF_WEEK)) {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                // Friday chosen on any day from Sunday to Thursday
                                                                                // keeps this week's date.
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (!Intrinsics.areEqual(dayBtn.getText(), "Saturday")) {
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
                                                                                    IntRange minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        IntRange splitRange;
                                                                                        splitHour: {
                                                                                            // A time such as "09:10 PM" takes the PM path and
                                                                                            // ends as "21:10".
                                                                                            if (!Intrinsics.areEqual(StringsKt.substring(timeText, new IntRange(6, 7)), "AM")) {
                                                                                                String hourText = CalendarTextHelper.textAt(0, 1, CalendarTextHelper.buttonText(timeBtn));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 14); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 15); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 16); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 17); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 18); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 19); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 20); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                // "09" is confirmed with equals and sets hour 21.
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 21); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(Calendar.HOUR_OF_DAY, 12);
                                                                                                minuteText = CalendarTextHelper.textAt(3, 4, CalendarTextHelper.buttonText(timeBtn));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            // "12:45 AM" is set to hour 0 and becomes "00:45".
                                                                                            if (Intrinsics.areEqual(StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(0, 1)), "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setField(0, 1, CalendarTextHelper.buttonText(timeBtn), splitCalendar, Calendar.HOUR_OF_DAY);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn);
                                                                                            splitRange = new IntRange(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, Calendar.MINUTE);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, format24);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = StringsKt.substring(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, format24);
                                                                            }
                                                                        }
                                                                        // Minute parse for the Sunday time; "21:10" gives
                                                                        // 10.
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.numberAt(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.numberAt(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.textAt(3, 4, text.toString());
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
                                                                            if (CalendarTextHelper.numberAt(0, 1, text.toString()) >= 10) {
                                                                                // Here the two-digit hour goes through numberAt,
                                                                                // where the Tuesday to Friday branches call
                                                                                // Integer.parseInt on the same characters.
                                                                                hour = CalendarTextHelper.numberAt(0, 1, text.toString());
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.textAt(0, 1, text.toString());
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
                                                                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH));
                                                                        // SUNDAY is the lowest DAY_OF_WEEK value, so the
                                                                        // comparison with today below sends every Sunday entry
                                                                        // made on another day one week ahead.
                                                                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                                                        calendar.set(Calendar.MINUTE, minute);
                                                                        calendar.set(Calendar.SECOND, 0);
                                                                        // Stored counters reloaded before the Sunday row is
                                                                        // written.
                                                                        host.setRequestCode(NotificationHelper.getRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.getNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn);
                                                                        int intDay = dayInt.element;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn);
                                                                        int intDuration = duration.element;
                                                                        int requestCodeToSave = host.getRequestCode();
                                                                        int notificationIdToSave = host.getNotificationId();
                                                                        // A separately named helper for the Sunday branch;
                                                                        // it is closed both on the failure path and after
                                                                        // the lookup.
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
                                                                        long rowId = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        // On failure this branch closes its helper and
                                                                        // leaves through showMessage, so the
                                                                        // time_added_failed toast comes from the shared
                                                                        // message line rather than from the failed block.
                                                                        if (rowId == -1) {
                                                                            sundayDatabase.close();
                                                                            context = host;
                                                                            resources = host.getResources();
                                                                            messageRes = R.string.time_added_failed;
                                                                            break showMessage;
                                                                        }
                                                                        List<TimetableEntry> inserted = sundayDatabase.getTimetableByRequestCode(host.getRequestCode());
                                                                        sundayDatabase.close();
                                                                        // No matching row means no alarm, but the counters
                                                                        // below still advance.
                                                                        if (inserted.size() > 0) {
                                                                            TimetableEntry entry = inserted.get(0);
                                                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                                                                AlarmScheduler sundayAlarm;
                                                                                if (calendar.get(Calendar.DAY_OF_WEEK) == today.get(Calendar.DAY_OF_WEEK)) {
                                                                                    if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                        sundayAlarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                                    } else {
                                                                                        sundayAlarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                                    }
                                                                                } else if (calendar.get(Calendar.DAY_OF_WEEK) < today.get(Calendar.DAY_OF_WEEK)) {
                                                                                    // Sunday is DAY_OF_WEEK 1, so on any day from Monday
                                                                                    // (2) to Saturday (7) this branch adds one week.
                                                                                    sundayAlarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    sundayAlarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                                }
                                                                                // The Sunday alarm is scheduled inside the branch;
                                                                                // break saved below skips the shared scheduleAlarms
                                                                                // call.
                                                                                sundayAlarm.scheduleAlarms();
                                                                            } else {
                                                                                new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis()).scheduleAlarms();
                                                                            }
                                                                        }
                                                                        // The counters rise by one and are written back, so
                                                                        // the next save starts from new values: with a
                                                                        // stored request code of 12, this row keeps 12 and
                                                                        // the next entry gets 13.
                                                                        host.setRequestCode(host.getRequestCode() + 1);
                                                                        NotificationHelper.setRequestCode(host, host.getRequestCode());
                                                                        host.setNotificationId(host.getNotificationId() + 1);
                                                                        NotificationHelper.setNotificationId(host, host.getNotificationId());
                                                                        // These two feed setSubjectNameForAlarm after the
                                                                        // saved block.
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
                                                                                    IntRange minuteRange;
                                                                                    minuteSliced: {
                                                                                        Calendar splitCalendar;
                                                                                        String splitSource;
                                                                                        IntRange splitRange;
                                                                                        splitHour: {
                                                                                            // A time such as "05:30 PM" takes the PM path and
                                                                                            // ends as "17:30".
                                                                                            if (!Intrinsics.areEqual(StringsKt.substring(timeText, new IntRange(6, 7)), "AM")) {
                                                                                                String hourText = CalendarTextHelper.textAt(0, 1, CalendarTextHelper.buttonText(timeBtn));
                                                                                                int hashCode = hourText.hashCode();
                                                                                                if (hashCode != 1567) {
                                                                                                    if (hashCode != 1568) {
                                                                                                        switch (hashCode) {
                                                                                                            case 1537:
                                                                                                                if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 13); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced; }
                                                                                                                break;
                                                                                                            case 1538:
                                                                                                                if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 14); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1539:
                                                                                                                if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 15); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1540:
                                                                                                                if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 16); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1541:
                                                                                                                // "05" is confirmed with equals and sets hour 17.
                                                                                                                if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 17); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1542:
                                                                                                                if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 18); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1543:
                                                                                                                if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 19); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1544:
                                                                                                                if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 20); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            case 1545:
                                                                                                                if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 21); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    } else if (hourText.equals("11")) {
                                                                                                        hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 23); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                    }
                                                                                                } else if (hourText.equals("10")) {
                                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 22); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                                }
                                                                                                hourCalendar = Calendar.getInstance();
                                                                                                hourCalendar.set(Calendar.HOUR_OF_DAY, 12);
                                                                                                minuteText = CalendarTextHelper.textAt(3, 4, CalendarTextHelper.buttonText(timeBtn));
                                                                                                break minuteReady;
                                                                                            }
                                                                                            // "12:10 AM" is set to hour 0 and becomes "00:10".
                                                                                            if (Intrinsics.areEqual(StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(0, 1)), "12")) {
                                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 0); minuteSource = CalendarTextHelper.buttonText(timeBtn); minuteRange = new IntRange(3, 4); break minuteSliced;
                                                                                            }
                                                                                            splitCalendar = Calendar.getInstance();
                                                                                            CalendarTextHelper.setField(0, 1, CalendarTextHelper.buttonText(timeBtn), splitCalendar, Calendar.HOUR_OF_DAY);
                                                                                            splitSource = CalendarTextHelper.buttonText(timeBtn);
                                                                                            splitRange = new IntRange(3, 4);
                                                                                        }
                                                                                        CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, Calendar.MINUTE);
                                                                                        text = CalendarTextHelper.formatCalendar(splitCalendar, format24);
                                                                                        break timeResolved;
                                                                                    }
                                                                                    minuteText = StringsKt.substring(minuteSource, minuteRange);
                                                                                }
                                                                                hourCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteText));
                                                                                text = CalendarTextHelper.formatCalendar(hourCalendar, format24);
                                                                            }
                                                                        }
                                                                        // Minute parse for the Saturday time; "17:30" gives
                                                                        // 30.
                                                                        int minute;
                                                                        minuteParsed: {
                                                                            if (CalendarTextHelper.numberAt(3, 4, text.toString()) >= 10) {
                                                                                minute = CalendarTextHelper.numberAt(3, 4, text.toString());
                                                                            } else {
                                                                                String minuteDigits = CalendarTextHelper.textAt(3, 4, text.toString());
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
                                                                        // Hour parse; like the Sunday branch, this one reads
                                                                        // the two-digit hour through numberAt.
                                                                        int hour;
                                                                        hourParsed: {
                                                                            if (CalendarTextHelper.numberAt(0, 1, text.toString()) >= 10) {
                                                                                hour = CalendarTextHelper.numberAt(0, 1, text.toString());
                                                                            } else {
                                                                                String hourDigits = CalendarTextHelper.textAt(0, 1, text.toString());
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
                                                                        // A calendar for this week's Saturday at the chosen
                                                                        // time.
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH));
                                                                        // This branch handles the day text "Saturday".
                                                                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                                                        calendar.set(Calendar.MINUTE, minute);
                                                                        calendar.set(Calendar.SECOND, 0);
                                                                        // Stored counters reloaded before the Saturday row
                                                                        // is written.
                                                                        host.setRequestCode(NotificationHelper.getRequestCode(host));
                                                                        host.setNotificationId(NotificationHelper.getNotificationId(host));
                                                                        String subjectName = subjectText.getText().toString();
                                                                        String day = CalendarTextHelper.buttonText(dayBtn);
                                                                        int intDay = dayInt.element;
                                                                        String time = text.toString();
                                                                        String durationText = CalendarTextHelper.buttonText(durationBtn);
                                                                        int intDuration = duration.element;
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
                                                                        // Only a row id other than -1 goes on to the lookup
                                                                        // and the alarm.
                                                                        long rowId = writableDatabase.insert("Timetable", null, values);
                                                                        writableDatabase.close();
                                                                        if (rowId == -1) {
                                                                            break failed;
                                                                        }
                                                                        // The request code lookup runs before the counters
                                                                        // are raised.
                                                                        List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                                        database.close();
                                                                        if (inserted.size() <= 0) {
                                                                            break scheduled;
                                                                        }
                                                                        TimetableEntry entry = inserted.get(0);
                                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                                                            // SATURDAY is the highest day value, so on any other
                                                                            // day it is never earlier in the week and keeps this
                                                                            // week's date; only a save on Saturday itself can
                                                                            // move it, when the time has already passed.
                                                                            if (calendar.get(Calendar.DAY_OF_WEEK) == today.get(Calendar.DAY_OF_WEEK)) {
                                                                                if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                                } else {
                                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                                }
                                                                            } else if (calendar.get(Calendar.DAY_OF_WEEK) < today.get(Calendar.DAY_OF_WEEK)) {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                            } else {
                                                                                alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                            }
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                        }
                                                                    }
                                                                    // Shared by the Tuesday to Saturday branches; Sunday
                                                                    // schedules its own alarm and skips this call.
                                                                    alarm.scheduleAlarms();
                                                                }
                                                                // Runs after scheduling or after break scheduled, so
                                                                // the counters advance whenever the insert
                                                                // succeeded, with or without an alarm.
                                                                host.setRequestCode(host.getRequestCode() + 1);
                                                                NotificationHelper.setRequestCode(host, host.getRequestCode());
                                                                host.setNotificationId(host.getNotificationId() + 1);
                                                                NotificationHelper.setNotificationId(host, host.getNotificationId());
                                                                savedActivity = host;
                                                                savedSubjectView = subjectText;
                                                            }
                                                            // The subject name goes to NotificationHelper after
                                                            // every successful save on the days handled by the
                                                            // chain.
                                                            NotificationHelper.setSubjectNameForAlarm(savedActivity, savedSubjectView.getText().toString());
                                                            toastContext = host;
                                                            // The success text comes from the string resource
                                                            // and is shown at the end of the toast block, just
                                                            // before the restart.
                                                            toastText = host.getResources().getString(R.string.time_added);
                                                            break toast;
                                                        }
                                                        // Monday path: reached only when the day text equals
                                                        // "Monday". It converts the time like the other days
                                                        // but keeps its own save, toast and exit code.
                                                        CharSequence text;
                                                        timeResolved: {
                                                            if (hourFormat == 24) {
                                                                text = timeBtn.getText();
                                                            } else {
                                                                CharSequence timeText = timeBtn.getText();
                                                                Calendar splitCalendar;
                                                                String splitSource;
                                                                IntRange splitRange;
                                                                splitHour: {
                                                                    // PM hours in this copy go straight to minuteReady
                                                                    // with the minute text already sliced, so "01:25 PM"
                                                                    // becomes 13:25 without passing through
                                                                    // minuteSliced.
                                                                    if (!Intrinsics.areEqual(StringsKt.substring(timeText, new IntRange(6, 7)), "AM")) {
                                                                        // afternoon hours are moved to the 24-hour clock
                                                                        String hourText = CalendarTextHelper.textAt(0, 1, CalendarTextHelper.buttonText(timeBtn));
                                                                        int hashCode = hourText.hashCode();
                                                                        Calendar hourCalendar;
                                                                        String minuteText;
                                                                        minuteReady: {
                                                                            if (hashCode != 1567) {
                                                                                if (hashCode != 1568) {
                                                                                    switch (hashCode) {
                                                                                        case 1537:
                                                                                            if (hourText.equals("01")) { hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 13); minuteText = StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(3, 4)); break minuteReady; }
                                                                                            break;
                                                                                        case 1538:
                                                                                            if (hourText.equals("02")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 14); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1539:
                                                                                            if (hourText.equals("03")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 15); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1540:
                                                                                            if (hourText.equals("04")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 16); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1541:
                                                                                            if (hourText.equals("05")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 17); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1542:
                                                                                            if (hourText.equals("06")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 18); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1543:
                                                                                            if (hourText.equals("07")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 19); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1544:
                                                                                            if (hourText.equals("08")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 20); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                            break;
                                                                                        case 1545:
                                                                                            if (hourText.equals("09")) { splitCalendar = Calendar.getInstance(); splitCalendar.set(Calendar.HOUR_OF_DAY, 21); splitSource = CalendarTextHelper.buttonText(timeBtn); splitRange = new IntRange(3, 4); break splitHour; }
                                                                                            break;
                                                                                        default:
                                                                                            break;
                                                                                    }
                                                                                } else if (hourText.equals("11")) {
                                                                                    // "11" gives 23 here, so "11:05 PM" becomes "23:05".
                                                                                    hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 23); minuteText = StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(3, 4)); break minuteReady;
                                                                                }
                                                                            } else if (hourText.equals("10")) {
                                                                                hourCalendar = Calendar.getInstance(); hourCalendar.set(Calendar.HOUR_OF_DAY, 22); minuteText = StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(3, 4)); break minuteReady;
                                                                            }
                                                                            // An unmatched PM hour, for well-formed input "12",
                                                                            // stays 12, so "12:50 PM" becomes "12:50".
                                                                            hourCalendar = Calendar.getInstance();
                                                                            hourCalendar.set(Calendar.HOUR_OF_DAY, 12);
                                                                            minuteText = CalendarTextHelper.textAt(3, 4, CalendarTextHelper.buttonText(timeBtn));
                                                                        }
                                                                        hourCalendar.set(Calendar.MINUTE, Integer.parseInt(minuteText));
                                                                        text = CalendarTextHelper.formatCalendar(hourCalendar, format24);
                                                                        break timeResolved;
                                                                    }
                                                                    // Midnight hour on the AM path: hour 0, with the
                                                                    // minute digits at 3–4 set through setField, so
                                                                    // "12:05 AM" becomes "00:05".
                                                                    if (Intrinsics.areEqual(StringsKt.substring(CalendarTextHelper.buttonText(timeBtn), new IntRange(0, 1)), "12")) {
                                                                        Calendar midnightCalendar = Calendar.getInstance();
                                                                        midnightCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                                                        CalendarTextHelper.setField(3, 4, CalendarTextHelper.buttonText(timeBtn), midnightCalendar, Calendar.MINUTE);
                                                                        text = CalendarTextHelper.formatCalendar(midnightCalendar, format24);
                                                                        break timeResolved;
                                                                    }
                                                                    splitCalendar = Calendar.getInstance();
                                                                    // Other AM hours take characters 0–1 into
                                                                    // HOUR_OF_DAY, so "10:40 AM" keeps hour 10.
                                                                    CalendarTextHelper.setField(0, 1, CalendarTextHelper.buttonText(timeBtn), splitCalendar, Calendar.HOUR_OF_DAY);
                                                                    splitSource = CalendarTextHelper.buttonText(timeBtn);
                                                                    splitRange = new IntRange(3, 4);
                                                                }
                                                                CalendarTextHelper.setFieldFromSubstring(splitSource, splitRange, splitCalendar, Calendar.MINUTE);
                                                                text = CalendarTextHelper.formatCalendar(splitCalendar, format24);
                                                            }
                                                        }
                                                        // Minute parse for the Monday time; "13:25" gives
                                                        // 25.
                                                        int minute;
                                                        minuteParsed: {
                                                            if (CalendarTextHelper.numberAt(3, 4, text.toString()) >= 10) {
                                                                minute = CalendarTextHelper.numberAt(3, 4, text.toString());
                                                            } else {
                                                                String minuteDigits = CalendarTextHelper.textAt(3, 4, text.toString());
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
                                                        // Hour parse; "13:25" gives 13.
                                                        int hour;
                                                        hourParsed: {
                                                            if (CalendarTextHelper.numberAt(0, 1, text.toString()) >= 10) {
                                                                hour = Integer.parseInt(StringsKt.substring(text.toString(), new IntRange(0, 1)));
                                                            } else {
                                                                String hourDigits = CalendarTextHelper.textAt(0, 1, text.toString());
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
                                                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH));
                                                        // This week's Monday, DAY_OF_WEEK 2. Only a Sunday
                                                        // (1) save keeps this week's date; from Tuesday on,
                                                        // 2 is lower and the alarm moves a week, and on
                                                        // Monday itself the clock time decides.
                                                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                                        calendar.set(Calendar.MINUTE, minute);
                                                        calendar.set(Calendar.SECOND, 0);
                                                        // Stored counters reloaded before the Monday row is
                                                        // written.
                                                        host.setRequestCode(NotificationHelper.getRequestCode(host));
                                                        host.setNotificationId(NotificationHelper.getNotificationId(host));
                                                        String subjectName = subjectText.getText().toString();
                                                        String day = CalendarTextHelper.buttonText(dayBtn);
                                                        int intDay = dayInt.element;
                                                        String time = text.toString();
                                                        String durationText = CalendarTextHelper.buttonText(durationBtn);
                                                        int intDuration = duration.element;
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
                                                        long rowId = writableDatabase.insert("Timetable", null, values);
                                                        writableDatabase.close();
                                                        // Success path; a failed insert skips this block and
                                                        // falls to the failure toast after the failed block.
                                                        if (rowId != -1) {
                                                            List<TimetableEntry> inserted = database.getTimetableByRequestCode(host.getRequestCode());
                                                            database.close();
                                                            if (inserted.size() > 0) {
                                                                TimetableEntry entry = inserted.get(0);
                                                                AlarmScheduler alarm;
                                                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                                                    // Monday 08:00 saved on a Monday at 12:00 is already
                                                                    // past and starts next Monday.
                                                                    if (calendar.get(Calendar.DAY_OF_WEEK) == today.get(Calendar.DAY_OF_WEEK)) {
                                                                        if (calendar.getTimeInMillis() < today.getTimeInMillis()) {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                        } else {
                                                                            alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                        }
                                                                    } else if (calendar.get(Calendar.DAY_OF_WEEK) < today.get(Calendar.DAY_OF_WEEK)) {
                                                                        alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis() + 604800000L);
                                                                    } else {
                                                                        alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                    }
                                                                } else {
                                                                    // API 21 and below: the Monday time is used as
                                                                    // computed, with no week shift.
                                                                    alarm = new AlarmScheduler(host, host.getRequestCode(), entry.id, calendar.getTimeInMillis());
                                                                }
                                                                alarm.scheduleAlarms();
                                                            }
                                                            // Counters advance and are written back only after a
                                                            // successful insert, as on the other days.
                                                            host.setRequestCode(host.getRequestCode() + 1);
                                                            NotificationHelper.setRequestCode(host, host.getRequestCode());
                                                            host.setNotificationId(host.getNotificationId() + 1);
                                                            NotificationHelper.setNotificationId(host, host.getNotificationId());
                                                            NotificationHelper.setSubjectNameForAlarm(host, subjectText.getText().toString());
                                                            // The success toast is shown here directly; the path
                                                            // then leaves through break finish, so the restart
                                                            // follows without the shared toast.
                                                            Toast.makeText(host, host.getResources().getString(R.string.time_added), Toast.LENGTH_SHORT).show();
                                                            if (!wasFree) {
                                                                toastContext = host;
                                                                toastText = "Time is already occupied";
                                                                break toast;
                                                            }
                                                            break finish;
                                                        }
                                                    }
                                                    // An insert failure for Monday to Saturday ends
                                                    // here: the failure toast, the helper closed, and a
                                                    // return that keeps the screen and its choices so
                                                    // the user can try again.
                                                    Toast.makeText(host, host.getResources().getString(R.string.time_added_failed), Toast.LENGTH_SHORT).show();
                                                    database.close();
                                                    return;
                                                }
                                                // Success toast for the days handled by the chain,
                                                // using toastContext and toastText set just before
                                                // break toast.
                                                Toast.makeText(toastContext, toastText, Toast.LENGTH_SHORT).show();
                                            }
                                            // reopen the screen so the new entry is listed
                                            host.getDayDialog().dismiss();
                                            // finish followed by startActivity with the same
                                            // intent gives a fresh copy of the screen with the
                                            // same extras, so onCreate runs again and reloads the
                                            // list from the database.
                                            host.finish();
                                            host.startActivity(host.getIntent());
                                            return;
                                        }
                                        // Overlap found: the occupied message goes out through the
                                        // shared toast line.
                                        context = host;
                                        resources = host.getResources();
                                        messageRes = R.string.time_occupied;
                                        break showMessage;
                                    }
                                }
                            }
                        }
                        // The message chain repeats the validation order, so with both day and
                        // time unset only select_day is shown, because the day test comes first.
                        if (Intrinsics.areEqual(subjectText.getText(), "Subject")) {
                            context = host;
                            resources = host.getResources();
                            messageRes = R.string.select_subject;
                        } else if (Intrinsics.areEqual(dayBtn.getText(), "Day")) {
                            context = host;
                            resources = host.getResources();
                            messageRes = R.string.select_day;
                        } else if (Intrinsics.areEqual(timeBtn.getText(), "Time")) {
                            context = host;
                            resources = host.getResources();
                            messageRes = R.string.select_time;
                        } else {
                            context = host;
                            resources = host.getResources();
                            messageRes = R.string.select_duration;
                        }
                    }
                    // One toast for every message path: the unmet choices, the occupied slot and
                    // the Sunday insert failure.
                    Toast.makeText(context, resources.getString(messageRes), Toast.LENGTH_SHORT).show();
                } catch (Throwable undeclared) {
                    // rethrow declares a generic throws clause, so Java lets the checked
                    // ParseException pass as if unchecked and the same exception object leaves
                    // onClick; the RuntimeException return type only lets this line use throw.
                    throw rethrow(undeclared);
                }
            }

            // lets the checked parse exception escape onClick unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at runtime, so no ClassCastException
                // occurs and the original Throwable is thrown as it is.
                throw (T) thrown;
            }
        });
    }


    // Returns the view for an id, searching the layout once and keeping the hit in viewCache. A
    // null result is stored as well, but it reads back as null, so the next call for that id
    // searches again.
    public View findCachedView(int id) {
        // Created on first use, so viewCache stays null until something asks for a view.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // Keys are boxed Integer ids; each lookup boxes the same int, and Integer equality
            // makes the keys match.
            viewCache.put(id, view);
        }
        return view;
    }

    // Called by the save paths with the value loaded from NotificationHelper and again with that
    // value plus one; the field carries the number from loading, through the row and the alarm, to
    // the write-back.
    public final void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    // Same hand-off for the request code, which also serves as the key for finding the inserted
    // row again.
    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Never returns null. It throws while dayDialog is unset, and onCreate sets the field
     * before any click can reach this.
     */
    public final AlertDialog getDayDialog() {
        // Read once into a local so that the null check and the return see the same value.
        AlertDialog dialog = this.dayDialog;
        if (dialog == null) {
            // throwUninitializedPropertyAccessException always throws; the throw null after it
            // only tells javac the branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("dayDialog");
            throw null;
        }
        return dialog;
    }

    // The save paths read this after setNotificationId, so it returns the loaded or advanced
    // value.
    public final int getNotificationId() {
        return notificationId;
    }

    // Read right after setRequestCode in each save path, both for the row value and for the lookup
    // by request code.
    public final int getRequestCode() {
        return requestCode;
    }

    // Tag for the single overlap log line; it always returns "free".
    public final String getLogTag() {
        return logTag;
    }
}
