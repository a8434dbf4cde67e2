/*
 * Robolectric tests that drive the study timetable through its real screens and check the results
 * in the TimetableDatabase rows, the toasts and the alarms recorded by AlarmManager's shadow.
 * setUp pins the default time zone to UTC, seeds the preferences and two subjects, and restoreZone
 * puts the zone back after each test. A test usually stores rows with insert and then opens a
 * screen, either through openTimetable and showPage or from an intent built by dayIntent or
 * subjectIntent. It fills fields with pickDay, pickTime and pickDuration, each of which clicks a
 * button, idles the main looper, and then works the newest dialog.
 */
package com.example.studytimetablebeta.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Subject;
import app.model.TimetableEntry;
import app.resources.TimetableDatabase;
import app.timetable.days.MondayFragment;
import app.timetable.days.TuesdayFragment;
import app.timetable.days.WednesdayFragment;
import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.ui.timetable.TimetableFragment;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The timetable jobs: day pages, adding study times by day and by subject, deleting them. */
@RunWith(RobolectricTestRunner.class)
public class TimetableJobsTest {

    /**
     * Prefix joined to every preference key the tests write, so the seeded values land under the
     * names the app reads.
     */
    private static final String KEY = "com.example.studytimetablebeta.";
    /**
     * Shared by all tests and helpers; setUp assigns both before each test, so no helper may run
     * before it.
     */
    private Application app;
    private TimetableDatabase db;

    /**
     * Default zone captured before the UTC override, so that restoreZone can put it back and the
     * override does not carry into later tests in the same JVM.
     */
    private java.util.TimeZone zone;

    @org.junit.After
    public void restoreZone() {
        // Runs after every test, including failed ones, because JUnit calls @After methods
        // regardless of the outcome.
        java.util.TimeZone.setDefault(zone);
    }

    @Before
    public void setUp() {
        // UTC: the weekly alarm checks read hour and minute a week ahead, which a DST change would shift.
        zone = java.util.TimeZone.getDefault();
        // In UTC there are no DST jumps, so adding a week to a date keeps its wall-clock hour and
        // minute.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        // A returning user on today's weekday: no sign-in gate, upgrade passes or day-change pass.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(KEY + "firstopen", 1).putInt(KEY + "update", 1).putInt(KEY + "update2", 1)
                .putInt(KEY + "day_incomplete", Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                .commit();
        // Created on the Robolectric application, so the activities under test read and write the
        // same database this handle queries.
        db = new TimetableDatabase(app);
        // Maths is inserted before Physics, and the subject-picker test relies on Maths being the
        // first row of the dialog list.
        db.insertSubject(new Subject("Maths", R.drawable.round_blue_gradient, R.drawable.box_blue_gradient,
                R.color.blue, R.color.blueDark, R.color.blueLight, R.drawable.progress_bar_blue));
        db.insertSubject(new Subject("Physics", R.drawable.round_red_gradient, R.drawable.box_red_gradient,
                R.color.red, R.color.redDark, R.color.redLight, R.drawable.progress_bar_red));
    }

    // ---- job 1: the timetable page ----

    /** Drawer → Timetable: seven pages opening on today; a day lists its times in start order; an empty day shows its empty state. */
    @Test
    public void timetablePageListsEachDayInStartOrder() {
        // The rows are stored out of start order (Physics first), so the later check that Maths
        // comes first shows the list is sorted by time and not by insertion.
        insert("Physics", "Monday", 2, "14:00", 90);
        insert("Maths", "Monday", 2, "09:05", 45);
        TimetableFragment timetable = openTimetable();

        assertEquals(7, timetable.tabLayout.getTabCount());
        assertEquals("Mon", timetable.tabLayout.getTabAt(0).getText().toString());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7, while the pages run Monday 0 to Sunday 6.
        // Monday gives (2+5)%7 = 0, Sunday gives (1+5)%7 = 6 and Saturday gives (7+5)%7 = 5.
        assertEquals((today + 5) % 7, timetable.viewPager.getCurrentItem());

        // Without the measure and layout done in showPage, the RecyclerView would have no laid-out
        // children and getChildAt would return null.
        RecyclerView monday = showPage(timetable, 0, MondayFragment.class).findViewById(R.id.recyclerTimetableMonday);
        assertEquals(2, monday.getAdapter().getItemCount());
        View first = monday.getChildAt(0);
        assertEquals("Maths", text(first, R.id.tvSubject));
        assertEquals("09:05", text(first, R.id.tvStartTime));
        // End time is start plus duration: 09:05 plus 45 minutes gives 09:50.
        assertEquals("09:50", text(first, R.id.tvEndTime));
        assertEquals("0 hours 45 minutes", text(first, R.id.tvDuration));
        assertEquals(ContextCompat.getColor(app, R.color.blue), ((TextView) first.findViewById(R.id.tvSubject)).getCurrentTextColor());
        View second = monday.getChildAt(1);
        assertEquals("Physics", text(second, R.id.tvSubject));
        assertEquals("14:00", text(second, R.id.tvStartTime));
        assertEquals("15:30", text(second, R.id.tvEndTime));
        // 90 minutes splits into 1 hour and 30 minutes, and the label keeps the plural "hours"
        // even for one hour. The end is 14:00 plus 90 minutes, which gives 15:30.
        assertEquals("1 hours 30 minutes", text(second, R.id.tvDuration));

        View tuesday = showPage(timetable, 1, TuesdayFragment.class);
        assertEquals(View.VISIBLE, tuesday.findViewById(R.id.NoTimetableLayout).getVisibility());
        // A day with no rows gets no adapter at all, not an empty one, and shows its empty-state
        // layout instead.
        assertNull(((RecyclerView) tuesday.findViewById(R.id.recyclerTimetableTuesday)).getAdapter());
    }

    /** The 12-hour setting shows start and end with AM/PM. */
    @Test
    public void timetableRowsFollowTheTwelveHourSetting() {
        // The hour format is stored as an int, where 12 selects AM/PM display; the stored row text
        // stays on the 24-hour clock.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(KEY + "time_format", 12).commit();
        insert("Physics", "Monday", 2, "14:00", 90);
        View row = ((RecyclerView) showPage(openTimetable(), 0, MondayFragment.class)
                .findViewById(R.id.recyclerTimetableMonday)).getChildAt(0);
        // 14:00 shows as 02:00 PM, and its end, 15:30, shows as 03:30 PM.
        assertEquals("02:00 PM", text(row, R.id.tvStartTime));
        assertEquals("03:30 PM", text(row, R.id.tvEndTime));
    }

    // ---- job 2: add a study time from a day page ----

    /** Wednesday's FAB → pick Maths in the subject dialog → time and duration → saved on Wednesday with its alarm, back to the timetable. */
    @Test
    public void dayPageAddsStudyTimeForPickedSubject() {
        // Page index 2 is Wednesday, because pages start at Monday 0.
        View wednesday = showPage(openTimetable(), 2, WednesdayFragment.class);
        wednesday.findViewById(R.id.fabNewTimeWednesday).performClick();
        // The FAB's start request is read from the application's shadow, not from an activity.
        Intent fromFab = shadowOf(app).getNextStartedActivity();
        assertEquals(AddTimetableDayActivity.class.getName(), fromFab.getComponent().getClassName());

        // Built from the FAB intent, this first screen has no subject yet, so its subject field
        // shows the "Subject" label.
        AddTimetableDayActivity placeholder = Robolectric.buildActivity(AddTimetableDayActivity.class, fromFab).setup().get();
        assertEquals("Subject", text(placeholder, R.id.tvSubject));
        assertEquals("Wednesday", text(placeholder, R.id.btnDay));
        placeholder.findViewById(R.id.rlSubject).performClick();
        idle();
        RecyclerView subjects = findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("Maths", text(subjects.getChildAt(0), R.id.subjectName));
        // Tapping a subject's name finishes this screen and starts a fresh day screen for that
        // subject, which keeps the day already chosen.
        subjects.getChildAt(0).findViewById(R.id.subjectName).performClick();
        assertTrue(placeholder.isFinishing());
        Intent picked = shadowOf(placeholder).getNextStartedActivity();
        // The day travels as text in Calendar numbering: "4" is Calendar.WEDNESDAY, the same
        // number getTimetableByIntDay(4) uses.
        assertEquals("4", picked.getStringExtra("day"));

        AddTimetableDayActivity screen = Robolectric.buildActivity(AddTimetableDayActivity.class, picked).setup().get();
        assertEquals("Maths", text(screen, R.id.tvSubject));
        assertEquals("Wednesday", text(screen, R.id.btnDay));
        // 18:30 with a 1 h 0 min duration, which the row stores as intDuration 60.
        pickTime(screen, 18, 30);
        pickDuration(screen, 1, 0);
        screen.findViewById(R.id.btnAddTime).performClick();

        assertEquals("Study time added", ShadowToast.getTextOfLatestToast());
        List<TimetableEntry> saved = db.getTimetableByIntDay(4);
        assertEquals(1, saved.size());
        assertEquals("Maths", saved.get(0).subject);
        assertEquals("Wednesday", db.getTimetableBySubject("Maths").get(0).day);
        assertEquals("18:30", saved.get(0).time);
        assertEquals(60, saved.get(0).intDuration);
        // Wednesday's alarm must fall on that weekday at 18:30 within the coming week and must
        // carry the new row's id.
        assertWeeklyAlarm(Calendar.WEDNESDAY, 18, 30, saved.get(0).id);
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The "buttonback" extra set to "clicked" makes MainActivity open on the timetable
        // destination instead of its default, as the next lines check.
        assertEquals("clicked", back.getStringExtra("buttonback"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle();
        assertEquals(R.id.nav_timetable, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment)
                .getCurrentDestination().getId());
    }

    /** The day screen refuses an unset subject or time and a slot that overlaps one of that day; its cancel goes back to the timetable. */
    @Test
    public void dayScreenRefusesUnsetFieldsAndOverlaps() {
        // Physics takes Wednesday 18:00–19:00; the later attempts are tested against this slot.
        insert("Physics", "Wednesday", 4, "18:00", 60);
        // dayIntent with the literal name "Subject" reproduces the placeholder screen, whose save
        // is refused because no subject is chosen.
        AddTimetableDayActivity placeholder = Robolectric.buildActivity(AddTimetableDayActivity.class, dayIntent("Subject")).setup().get();
        placeholder.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Select a subject", ShadowToast.getTextOfLatestToast());
        // The cancel button finishes the screen and sends the same "buttonback" extra as a
        // successful save.
        placeholder.findViewById(R.id.imageViewCancelTime).performClick();
        assertTrue(placeholder.isFinishing());
        assertEquals("clicked", shadowOf(placeholder).getNextStartedActivity().getStringExtra("buttonback"));

        AddTimetableDayActivity screen = Robolectric.buildActivity(AddTimetableDayActivity.class, dayIntent("Maths")).setup().get();
        // Fields are checked in order (subject, then time, then duration), so each toast appears
        // only once the earlier fields are set.
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Select a time", ShadowToast.getTextOfLatestToast());
        pickTime(screen, 18, 30);
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Select a duration", ShadowToast.getTextOfLatestToast());
        // 18:30 plus 45 minutes is 18:30–19:15, which starts inside the stored 18:00–19:00 slot.
        pickDuration(screen, 0, 45);
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Time is already occupied", ShadowToast.getTextOfLatestToast());
        // A slot that wholly covers the stored one clashes too.
        pickTime(screen, 17, 30);
        pickDuration(screen, 2, 0);
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Time is already occupied", ShadowToast.getTextOfLatestToast());
        // Refused saves leave exactly the one stored row and keep the screen open.
        assertEquals(1, db.getTimetableByIntDay(4).size());
        assertFalse(screen.isFinishing());
    }

    // ---- job 3: add a study time for a subject ----

    /** A timetable row's edit button → the subject's screen with its times listed → day, time, duration → saved with its alarm; the screen reopens. */
    @Test
    public void subjectScreenAddsStudyTimeWithAlarm() {
        insert("Maths", "Monday", 2, "09:00", 60);
        RecyclerView monday = showPage(openTimetable(), 0, MondayFragment.class).findViewById(R.id.recyclerTimetableMonday);
        // Each timetable row's edit button opens that row's subject on the subject screen.
        monday.getChildAt(0).findViewById(R.id.ibEdit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(AddTimetableSubjectActivity.class.getName(), edit.getComponent().getClassName());

        AddTimetableSubjectActivity screen = Robolectric.buildActivity(AddTimetableSubjectActivity.class, edit).setup().get();
        assertEquals("Maths", text(screen, R.id.tvSubject));
        RecyclerView list = screen.findViewById(R.id.recyclerEditStudyTime);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Monday", text(list.getChildAt(0), R.id.tvSubject));
        assertEquals("09:00", text(list.getChildAt(0), R.id.tvTime));
        // The "no time set" layout is hidden when the subject already has rows.
        assertEquals(View.GONE, screen.findViewById(R.id.noTimeSetLayout).getVisibility());

        // Friday is Calendar day 6, which is the number getTimetableByIntDay(6) reads below.
        pickDay(screen, R.id.rbFriday);
        assertEquals("Friday", text(screen, R.id.btnDay));
        pickTime(screen, 7, 15);
        pickDuration(screen, 0, 30);
        // The duration button shows the picked length as zero-padded HH:MM.
        assertEquals("00:30", text(screen, R.id.btnDuration));
        screen.findViewById(R.id.btnAddTime).performClick();

        assertEquals("Study time added", ShadowToast.getTextOfLatestToast());
        List<TimetableEntry> friday = db.getTimetableByIntDay(6);
        assertEquals(1, friday.size());
        assertEquals("07:15", friday.get(0).time);
        // Duration is stored twice: as HH:MM text and as a count of minutes.
        assertEquals("00:30", friday.get(0).duration);
        assertEquals(30, friday.get(0).intDuration);
        assertWeeklyAlarm(Calendar.FRIDAY, 7, 15, friday.get(0).id);
        // After a save this screen finishes and starts a new instance of itself, so the list
        // reloads with the new row.
        assertTrue(screen.isFinishing());
        assertEquals(AddTimetableSubjectActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Under 5 minutes is refused with minimum_time; each unset field with its toast; an overlapping slot with time_occupied; cancel goes back to the timetable. */
    @Test
    public void subjectScreenRefusesShortUnsetAndOverlappingTimes() {
        // Physics takes Monday 09:00–10:00 while Maths has no rows, so Maths is refused below over
        // another subject's slot; the clash check covers all subjects on that day.
        insert("Physics", "Monday", 2, "09:00", 60);
        AddTimetableSubjectActivity screen = Robolectric.buildActivity(AddTimetableSubjectActivity.class, subjectIntent("Maths")).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noTimeSetLayout).getVisibility());

        // A 3-minute duration is under the 5-minute minimum. It is refused as soon as it is
        // picked, the button keeps its "Duration" label, and the picker stays open.
        pickDuration(screen, 0, 3);
        assertEquals("A study time must last at least 5 minutes", ShadowToast.getTextOfLatestToast());
        assertEquals("Duration", text(screen, R.id.btnDuration));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // On this screen the day is checked first, then the time, then the duration.
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Select a day", ShadowToast.getTextOfLatestToast());
        pickDay(screen, R.id.rbMonday);
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Select a time", ShadowToast.getTextOfLatestToast());
        pickTime(screen, 9, 30);
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Select a duration", ShadowToast.getTextOfLatestToast());
        // 09:30 plus 30 minutes is 09:30–10:00, which lies inside 09:00–10:00.
        pickDuration(screen, 0, 30);
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Time is already occupied", ShadowToast.getTextOfLatestToast());
        // 08:30 plus 2 hours is 08:30–10:30, which covers 09:00–10:00.
        pickTime(screen, 8, 30);
        pickDuration(screen, 2, 0);
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Time is already occupied", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getTimetableByIntDay(2).size());
        assertFalse(screen.isFinishing());
        // None of the refused saves scheduled an alarm.
        assertEquals(0, alarms().getScheduledAlarms().size());
        screen.findViewById(R.id.imageViewCancelTime).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("clicked", shadowOf(screen).getNextStartedActivity().getStringExtra("buttonback"));
    }

    /** In 12-hour mode 09:30 PM clashes with a stored 21:00 slot, while 09:30 AM is free and stored as 24-hour text. */
    @Test
    public void twelveHourTimesAreComparedAndStoredOnTheTwentyFourHourClock() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(KEY + "time_format", 12).commit();
        // A stored 21:00–22:00 slot on Monday.
        insert("Physics", "Monday", 2, "21:00", 60);
        AddTimetableSubjectActivity screen = Robolectric.buildActivity(AddTimetableSubjectActivity.class, subjectIntent("Maths")).setup().get();
        pickDay(screen, R.id.rbMonday);
        // pickTime always takes the hour on the 24-hour scale; the 12-hour setting only changes
        // how the button shows it.
        pickTime(screen, 21, 30);
        assertEquals("09:30 PM", text(screen, R.id.btnTime));
        pickDuration(screen, 0, 30);
        screen.findViewById(R.id.btnAddTime).performClick();
        // 21:30–22:00 is compared as 24-hour time and lies inside 21:00–22:00; read as 09:30 it
        // would not clash.
        assertEquals("Time is already occupied", ShadowToast.getTextOfLatestToast());

        // The day and the 30-minute duration from before are kept, so only the time changes, to
        // 09:30–10:00, which is free.
        pickTime(screen, 9, 30);
        screen.findViewById(R.id.btnAddTime).performClick();
        assertEquals("Study time added", ShadowToast.getTextOfLatestToast());
        List<TimetableEntry> monday = db.getTimetableByIntDay(2);
        assertEquals(2, monday.size());
        // The new 09:30 row is expected first, ahead of the 21:00 row stored before it, and its
        // text is on the 24-hour clock.
        assertEquals("09:30", monday.get(0).time);
        assertWeeklyAlarm(Calendar.MONDAY, 9, 30, monday.get(0).id);
    }

    /**
     * Both overlap checks: a slot ending where a stored one starts is free, whatever millisecond
     * their calendars are made in; a stored slot running past midnight still covers its late part.
     */
    @Test
    public void overlapChecksFreeTouchingSlotsAndSeeSlotsPastMidnight() {
        // These activities are built but never set up; they serve only as Context arguments for
        // the static checks.
        AddTimetableDayActivity day = Robolectric.buildActivity(AddTimetableDayActivity.class).get();
        AddTimetableSubjectActivity subject = Robolectric.buildActivity(AddTimetableSubjectActivity.class).get();
        // Here 23:00–00:30 is the stored slot and 23:30–23:45 falls in its part before midnight.
        // Both checks return false, meaning the slot is taken.
        assertFalse(AddTimetableDayActivity.isWithinSchedule(day, "23:00", "00:30", "23:30", "23:45"));
        assertFalse(AddTimetableSubjectActivity.isTimeAvailable(subject, "23:00", "00:30", "23:30", "23:45"));
        // Each call builds its calendars from the clock; many calls cross many millisecond ticks.
        for (int i = 0; i < 20000; i++) {
            // Stored 09:00–10:00 and new 08:00–09:00 only touch at 09:00, so both checks must
            // return true (free).
            assertTrue(AddTimetableDayActivity.isWithinSchedule(day, "09:00", "10:00", "08:00", "09:00"));
            assertTrue(AddTimetableSubjectActivity.isTimeAvailable(subject, "09:00", "10:00", "08:00", "09:00"));
        }
    }

    // ---- job 4: delete a study time ----

    /** ibDelete → confirm → the row is deleted, its alarm cancelled and the row dropped from the list. */
    @Test
    public void deleteRemovesStudyTimeAndCancelsItsAlarm() {
        // insert assigns request codes 100 and 101 here, so the two scheduled alarms have
        // different request codes.
        TimetableEntry gone = insert("Maths", "Monday", 2, "09:00", 60);
        TimetableEntry kept = insert("Maths", "Thursday", 5, "17:00", 30);
        // Alarms are scheduled one and two hours ahead, so that two alarms exist before the
        // delete.
        new app.notification.alarm.AlarmScheduler(app, gone.requestCode, gone.id, System.currentTimeMillis() + 3_600_000L).scheduleAlarms();
        new app.notification.alarm.AlarmScheduler(app, kept.requestCode, kept.id, System.currentTimeMillis() + 7_200_000L).scheduleAlarms();
        assertEquals(2, alarms().getScheduledAlarms().size());

        AddTimetableSubjectActivity screen = Robolectric.buildActivity(AddTimetableSubjectActivity.class, subjectIntent("Maths")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerEditStudyTime);
        assertEquals("Monday", text(list.getChildAt(0), R.id.tvSubject));
        list.getChildAt(0).findViewById(R.id.ibDelete).performClick();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        // Confirming with the positive button performs the delete; the dialog is the platform
        // AlertDialog, not the androidx one.
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("Study time deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getTimetableById(gone.id).isEmpty());
        assertEquals(1, db.getTimetableBySubject("Maths").size());
        assertEquals(1, alarms().getScheduledAlarms().size());
        // The alarm left behind must belong to the kept row, which shows that the delete cancelled
        // its own alarm and not the other.
        assertEquals(String.valueOf(kept.id), shadowOf(alarms().getNextScheduledAlarm().operation)
                .getSavedIntent().getStringExtra("timetableId"));
        // The same adapter now reports one item, so the list drops the row without the screen
        // being rebuilt.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Thursday", text(list.getChildAt(0), R.id.tvSubject));
    }

    // ---- helpers ----

    private TimetableEntry insert(String subject, String day, int intDay, String time, int minutes) {
        // Builds a row the way the app stores one, so the screens and queries under test read it
        // like real data.
        TimetableEntry entry = new TimetableEntry();
        entry.subject = subject;
        entry.day = day;
        entry.intDay = intDay;
        entry.time = time;
        // Minutes become zero-padded hours and minutes: 90 gives "01:30" and 45 gives "00:45".
        entry.duration = String.format("%02d:%02d", minutes / 60, minutes % 60);
        entry.intDuration = minutes;
        entry.started = "No";
        // The code is 100 plus the current row count, so successive inserts in one test get 100,
        // 101, and so on, and each row's alarm has its own code.
        entry.requestCode = 100 + db.getAllTimetableEntries().size();
        entry.notificationId = entry.requestCode;
        // The id returned by the insert is narrowed to int and written back, so tests can look up
        // the row and match its alarm's "timetableId".
        entry.id = (int) db.insertTimetableEntry(entry);
        return entry;
    }

    /** MainActivity as the launcher opens it, then the drawer's Timetable item. */
    private TimetableFragment openTimetable() {
        // Uses the package's launcher intent, so MainActivity starts the way it does from the home
        // screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Runs the drawer's Timetable item as if it were tapped, then idles so the navigation
        // finishes.
        drawer.getMenu().performIdentifierAction(R.id.nav_timetable, 0);
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The NavHostFragment's primary navigation fragment is the current destination, which here
        // is the timetable fragment.
        return (TimetableFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View showPage(TimetableFragment timetable, int page, Class<? extends Fragment> type) {
        // Jumps to the page without animation and idles so that the page's fragment is created and
        // has a view.
        timetable.viewPager.setCurrentItem(page, false);
        idle();
        // The pager also keeps neighbouring pages alive, so the loop matches by fragment class
        // rather than taking the first fragment.
        for (Fragment fragment : timetable.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                View view = fragment.getView();
                // Lays the page out on a fixed 1080×1920 area, so its RecyclerView creates row
                // views that getChildAt can return.
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 1080, 1920);
                return view;
            }
        }
        // Fails the test if the expected day fragment was never created.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Wednesday day-screen intent with colour and background resource ids sent as text, the way
     * the screen reads them.
     */
    private Intent dayIntent(String subject) {
        Intent intent = new Intent(app, AddTimetableDayActivity.class);
        intent.putExtra("name for subject", subject);
        // "4" is Calendar.WEDNESDAY.
        intent.putExtra("day", "4");
        intent.putExtra("color for subject", String.valueOf(R.color.greenish));
        intent.putExtra("background", String.valueOf(R.drawable.round_greenish_gradient));
        intent.putExtra("backgroundBox", String.valueOf(R.drawable.box_greenish_gradient));
        intent.putExtra("color dark for subject", String.valueOf(R.color.greenishDark));
        intent.putExtra("color light for subject", String.valueOf(R.color.greenishLight));
        return intent;
    }

    /** The extras TimetableEditListener sends for a subject. */
    private Intent subjectIntent(String subject) {
        // Copies the stored subject's colours so the screen shows its real styling; get(0) throws
        // if no subject has this name.
        Subject s = db.getSubjectsByName(subject).get(0);
        Intent intent = new Intent(app, AddTimetableSubjectActivity.class);
        intent.putExtra("name for subject", s.subjectName);
        intent.putExtra("background", String.valueOf(s.color));
        intent.putExtra("backgroundBox", String.valueOf(s.colorBox));
        intent.putExtra("color for subject", String.valueOf(s.realColor));
        intent.putExtra("color dark for subject", String.valueOf(s.realColorDark));
        intent.putExtra("color light for subject", String.valueOf(s.realColorLight));
        return intent;
    }

    /**
     * Opens the day dialog, ticks the given radio button and confirms with the positive button.
     * The dialog is cast to the androidx AlertDialog.
     */
    private static void pickDay(android.app.Activity screen, int radioId) {
        screen.findViewById(R.id.btnDay).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radioId)).performClick();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Sets the picker with a 24-hour hour in both display modes; the positive button then hands
     * the time to the screen's listener.
     */
    private static void pickTime(android.app.Activity screen, int hour, int minute) {
        screen.findViewById(R.id.btnTime).performClick();
        idle();
        // The idle before this line runs any work the click posted, so the latest dialog is the
        // one the click opened.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Sets the hour and minute pickers and confirms. A refused duration leaves the dialog open, as
     * the short-duration test checks.
     */
    private static void pickDuration(android.app.Activity screen, int hours, int minutes) {
        screen.findViewById(R.id.btnDuration).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.npHours)).setValue(hours);
        ((NumberPicker) dialog.findViewById(R.id.npMinutes)).setValue(minutes);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The one alarm set: the row's id for AlarmReceiver, at the weekday and time within the coming week. */
    private void assertWeeklyAlarm(int weekday, int hour, int minute, int rowId) {
        // Reads the alarm the shadow reports as next; the tests calling this expect exactly one
        // alarm from the save.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(weekday, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The trigger must fall within the next 7 × 86,400,000 ms, which is one week, and must be
        // no more than one minute in the past.
        assertTrue(alarm.getTriggerAtMs() > now - 60_000L && alarm.getTriggerAtMs() <= now + 7 * 86_400_000L);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's intent carries the row id as a string extra, and the delete test reads the
        // same extra.
        assertEquals(String.valueOf(rowId), fired.getStringExtra("timetableId"));
    }

    private ShadowAlarmManager alarms() {
        // Shadow of the application's AlarmManager, which records scheduled alarms instead of
        // firing them.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Depth-first search that returns the first RecyclerView in the tree, or null if there is
     * none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Throws if the view is missing or is not a TextView. Buttons such as btnDay and btnDuration
     * pass because Button extends TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task now queued on the main looper, so dialogs, toasts and fragment changes
        // posted by a click have happened before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
