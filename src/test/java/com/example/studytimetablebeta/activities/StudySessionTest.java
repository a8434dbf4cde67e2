/*
 * Drives the study session screen end to end under Robolectric, so that its timer, dialogs,
 * notifications, alarms and bookings are checked through real clicks and lifecycle calls. Each
 * test opens the screen the way the app does, with openFromHome, openFromIncompleteCard, a
 * notification's tap intent or MainActivity's redirect, and then steers it with click, advance and
 * the notification actions. The main looper runs paused, so the countdown moves only when advance
 * moves the clock, and idle runs whatever is already queued. Results are read back from the shared
 * TimetableDatabase, from Preferences, and from the shadow NotificationManager and AlarmManager.
 * started() drains the queue of launched activities, so each test calls it to discard earlier
 * launches before reading new ones.
 */
package com.example.studytimetablebeta.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.model.Review;
import app.model.Subject;
import app.model.Task;
import app.model.TimetableEntry;
import app.model.Topic;
import app.notification.ReminderScheduler;
import app.resources.TimetableDatabase;
import app.settings.ActivityHelper;
import app.settings.Preferences;
import app.ui.task.TaskFragment;
import app.ui.task.TopicFragment;
import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.util.receivers.TimeExpiredReceiver;
import com.example.studytimetablebeta.util.services.AlarmService;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.tabs.TabLayout;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The study session screen, driven as a user would: a subject "Physics" with a 30-minute study
 * time today, opened from Home; Robolectric's clock runs the countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class StudySessionTest {

    /**
     * The application context that the screens and this test share; Preferences and the database
     * are both read through it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * One database handle serves both for seeding in seed and for reading results in week,
     * monthTotal and the started flag checks.
     */
    private final TimetableDatabase db = new TimetableDatabase(ctx);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

    @Before
    public void seed() {
        // Marks the app as opened before, so that MainActivity, which every test goes through,
        // shows Home instead of its first-open path.
        prefs.edit().putInt("com.example.studytimetablebeta.firstopen", 1).commit();
        // Physics carries the greenish theme, and the colour assertions in
        // startBreakResumeFromHome compare against these same resource ids.
        db.insertSubject(new Subject("Physics", R.drawable.round_greenish_gradient, R.drawable.box_greenish_gradient,
                R.color.greenish, R.color.greenishDark, R.color.greenishLight, R.drawable.progress_bar_greenish));
        TimetableEntry entry = new TimetableEntry();
        entry.subject = "Physics";
        // The entry is stamped with today's English day name and Calendar day number, so Home
        // lists it under today whatever day the test runs on.
        entry.day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
        entry.intDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        entry.time = "09:00";
        // The text and integer durations agree at 30 minutes; the screen receives the integer as
        // the "30" duration extra and shows it as 0:30:00.
        entry.duration = "00:30";
        entry.intDuration = 30;
        entry.started = "No";
        // Request code and notification id are both 7, and studyAlarmNotificationOpensTheScreen
        // reads notification 7 back from the shadow NotificationManager.
        entry.requestCode = 7;
        entry.notificationId = 7;
        // Being the first row in the database, this entry is addressed as id 1 further down, both
        // by getTimetableById(1) and by the AlarmService extra "1".
        db.insertTimetableEntry(entry);
    }

    // ---- Job 1: the timer screen ----

    /** Opened from Home in the subject's colours; Start counts down, Break holds, Resume goes on. */
    @Test
    public void startBreakResumeFromHome() {
        Intent intent = openFromHome();
        // Home passes the duration as a string of whole minutes taken from intDuration.
        assertEquals("30", intent.getStringExtra("duration"));
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, intent).setup().get();
        idle();
        assertEquals("Physics", text(a, R.id.subjectNameStart));
        // The timer text has the form h:mm:ss, with the hour not padded; shown() parses this same
        // format.
        assertEquals("0:30:00", text(a, R.id.timeLeft));
        // The status bar takes the subject's dark colour and the timer text takes its main colour,
        // both from the ids stored with the subject.
        assertEquals(ctx.getColor(R.color.greenishDark), a.getWindow().getStatusBarColor());
        assertEquals(ctx.getColor(R.color.greenish), ((TextView) a.findViewById(R.id.timeLeft)).getCurrentTextColor());
        assertRow(a, R.id.layoutStart);

        click(a, R.id.btnStart);
        assertRow(a, R.id.layoutBreakStop);
        // Starting flips the entry's started column to "Yes" in the database.
        assertEquals("Yes", db.getTimetableById(1).get(0).started);
        // Starting also saves the subject name in Preferences.
        assertEquals("Physics", Preferences.getSubjectName(ctx));
        advance(60);
        // 60 s on the clock leaves 1800 - 60 = 1740 s. assertNear allows ±10 s of slack for looper
        // ticks.
        assertNear(30 * 60 - 60, shown(a));

        click(a, R.id.btnBreak);
        assertRow(a, R.id.layoutResumeStop);
        // The value on screen is captured at the moment of the break; after 300 s it must match
        // exactly, which proves the countdown is frozen.
        int held = shown(a);
        advance(300);
        assertEquals(held, shown(a));

        click(a, R.id.btnResume);
        assertRow(a, R.id.layoutBreakStop);
        advance(60);
        // Resume continues from the held value rather than from the original start time, so one
        // minute later the screen shows held - 60.
        assertNear(held - 60, shown(a));
    }

    /** The Tasks and Topics tabs list this subject's open items, and ticking one completes it. */
    @Test
    public void tabsListOpenTasksAndTopicsAndTickThem() {
        // One open Physics task and one Chemistry task: the Tasks tab must show only this
        // subject's task.
        db.insertTask(new Task("Physics", "Read chapter 3", "no"));
        db.insertTask(new Task("Chemistry", "Titration", "no"));
        db.insertTopic(new Topic("Physics", "", "Optics", "no"));
        // Mechanics is already done ("yes"), so only Optics is expected in the Topics tab.
        db.insertTopic(new Topic("Physics", "", "Mechanics", "yes"));
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup().get();
        idle();

        TabLayout tabs = a.findViewById(R.id.sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Tasks", tabs.getTabAt(0).getText().toString());
        assertEquals("Topics", tabs.getTabAt(1).getText().toString());

        List<CheckBox> tasks = rows(fragment(a, TaskFragment.class));
        assertEquals(1, tasks.size());
        assertEquals("Read chapter 3", tasks.get(0).getText().toString());
        // Ticking the checkbox completes the task at once in the database. Chemistry's open task
        // is untouched, which shows the update is limited to the ticked row.
        tasks.get(0).performClick();
        assertTrue(db.getOpenTasksBySubject("Physics").isEmpty());
        assertEquals(1, db.getOpenTasksBySubject("Chemistry").size());

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        List<CheckBox> topics = rows(fragment(a, TopicFragment.class));
        assertEquals(1, topics.size());
        assertEquals("Optics", topics.get(0).getText().toString());
        topics.get(0).performClick();
        // The box stays checked after the click, and the topic leaves the open list.
        assertTrue(topics.get(0).isChecked());
        assertTrue(db.getOpenTopicsBySubject("Physics").isEmpty());
    }

    /** While running, the first back only warns; the second sends the app home. Stopped, back closes. */
    @Test
    public void backWhileRunningWarnsThenGoesHome() {
        Intent intent = openFromHome();
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, intent).setup().get();
        click(a, R.id.btnStart);
        // While the timer runs, the first tap on the cancel icon only toasts. It starts no
        // activity and does not finish the screen.
        click(a, R.id.imageViewCancel);
        assertEquals(ctx.getString(R.string.back_to_background), ShadowToast.getTextOfLatestToast());
        assertTrue(started().isEmpty());
        assertFalse(a.isFinishing());

        click(a, R.id.imageViewCancel);
        // The second tap starts MainActivity and then a HOME-category intent, in that order. The
        // screen is not finished, so the running timer lives on.
        List<Intent> next = started();
        assertEquals(MainActivity.class.getName(), next.get(0).getComponent().getClassName());
        assertTrue(next.get(1).hasCategory(Intent.CATEGORY_HOME));
        assertFalse(a.isFinishing());

        // A second screen built from the same intent is never started, so the same icon simply
        // finishes it.
        StartStudyActivity idleScreen = Robolectric.buildActivity(StartStudyActivity.class, intent).setup().get();
        click(idleScreen, R.id.imageViewCancel);
        assertTrue(idleScreen.isFinishing());
    }

    // ---- Job 2: stop ----

    /** No leaves the timer running; Incomplete books the part studied; Yes (paused row) the whole. */
    @Test
    public void stopDialogNoIncompleteAndYes() {
        db.insertTask(new Task("Physics", "Read chapter 3", "no"));
        db.insertTopic(new Topic("Physics", "", "Optics", "no"));
        Intent intent = openFromHome();
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, intent).setup().get();
        click(a, R.id.btnStart);
        advance(600);
        click(a, R.id.btnStop);
        // Stop shows a dialog, and the test keeps this same instance to press its buttons on the
        // next stop as well.
        Dialog stop = ShadowDialog.getLatestDialog();
        assertTrue(stop.isShowing());
        RecyclerView lists = stop.findViewById(R.id.recyclerTaskTopics);
        // The dialog's list first holds a SmallTaskAdapter with the open tasks; the Topics button
        // swaps in a SmallTasksAdapter with the open topics.
        assertEquals("Read chapter 3", ((app.planner.adapters.SmallTaskAdapter) lists.getAdapter()).items.get(0).taskDescription);
        stop.findViewById(R.id.btnTopics).performClick();
        assertEquals("Optics", ((app.planner.adapters.SmallTasksAdapter) lists.getAdapter()).items.get(0).topicDescription);
        // No only closes the dialog. The 30 s that follow still count down: 600 + 30 = 630 s
        // elapsed, so 1800 - 630 = 1170 s remain.
        stop.findViewById(R.id.btnNo).performClick();
        assertFalse(stop.isShowing());
        advance(30);
        assertNear(30 * 60 - 630, shown(a));

        // 10.5 minutes studied, 1170 s left: 19 whole minutes incomplete, 11 complete.
        click(a, R.id.btnStop);
        // Incomplete on the reused dialog books the split, finishes the screen and starts
        // MainActivity.
        stop.findViewById(R.id.btnIncomplete).performClick();
        assertEquals(11, week().intCompleteDurationWeek);
        assertEquals(19, week().intIncompleteDurationWeek);
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());

        // A second session from the same intent is paused after 300 s, then stopped from the
        // paused row's own stop button, btnStop2.
        StartStudyActivity b = Robolectric.buildActivity(StartStudyActivity.class, intent).setup().get();
        click(b, R.id.btnStart);
        advance(300);
        click(b, R.id.btnBreak);
        click(b, R.id.btnStop2);
        // Yes books the whole 30 minutes as complete: 11 + 30 = 41. Incomplete stays at 19 and the
        // timer-expired preference is reset to "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(11 + 30, week().intCompleteDurationWeek);
        assertEquals(19, week().intIncompleteDurationWeek);
        assertEquals("0", Preferences.getTimerExpired(ctx));
    }

    /** A session of one minute (an Incomplete card with 1 minute left) cannot be stopped: it toasts. */
    @Test
    public void underTwoMinutesStopToastsFromTheIncompleteCard() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Books 29 complete minutes and 1 incomplete minute for Physics, which makes the
        // Incomplete card offer a one-minute session (duration "1").
        ReminderScheduler.updateSubjectStats(ctx, 29, 1, "Physics");
        Intent intent = openFromIncompleteCard();
        assertEquals("1", intent.getStringExtra("duration"));
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, intent).setup().get();
        assertEquals("0:01:00", text(a, R.id.timeLeft));
        click(a, R.id.btnStart);
        click(a, R.id.btnStop);
        // The refusal comes straight after Start, while the whole single minute is still on the
        // clock.
        assertEquals("Can not stop time when less than a minute is remaining", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btnBreak);
        // The toast is cleared so the next assertion can only pass if the paused row's stop button
        // raises the same toast again.
        ShadowToast.reset();
        click(a, R.id.btnStop2);
        assertEquals("Can not stop time when less than a minute is remaining", ShadowToast.getTextOfLatestToast());
        // Neither refused stop booked anything; the complete total is still the 29 set up above.
        assertEquals(29, week().intCompleteDurationWeek);
    }

    // ---- Job 3: time up ----

    /** When the time runs out the completion dialog opens; Done books the session and goes Home. */
    @Test
    public void timeUpDoneReturnsHome() {
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup().get();
        click(a, R.id.btnStart);
        // One second past the 30 minutes so the countdown reaches zero and the completion dialog
        // opens.
        advance(30 * 60 + 1);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertNotNull(done.findViewById(R.id.btnAddTime));
        // The full session is booked when time runs out, before any dialog button is pressed.
        assertEquals(30, week().intCompleteDurationWeek);
        assertEquals(0, week().intIncompleteDurationWeek);

        done.findViewById(R.id.btnDone).performClick();
        assertFalse(done.isShowing());
        assertTrue(a.isFinishing());
        // Letting another minute pass and then finding exactly one start shows that Done opens
        // Home once, with no second delayed launch.
        advance(60);
        List<Intent> next = started();
        assertEquals(1, next.size());
        assertEquals(MainActivity.class.getName(), next.get(0).getComponent().getClassName());
        assertEquals("0", Preferences.getAddTime(ctx));
        assertEquals("0", Preferences.getStarted(ctx));
    }

    /** Add time reopens the screen running for the minutes that the add-time setting gives. */
    @Test
    public void addTimeRestartsForTheSetMinutes() {
        // The add-time setting, in minutes, becomes the duration extra of the relaunch.
        ActivityHelper.setAddTimeAfter(ctx, 15);
        ActivityController<StartStudyActivity> first =
                Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup();
        click(first.get(), R.id.btnStart);
        advance(30 * 60 + 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAddTime).performClick();
        assertTrue(first.get().isFinishing());
        Intent relaunch = started().get(0);
        assertEquals(StartStudyActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("15", relaunch.getStringExtra("duration"));
        // The relaunch carries started "No", yet the new screen opens already running (the
        // break/stop row).
        assertEquals("No", relaunch.getStringExtra("started"));
        // The first screen is torn down before the second is built, as a real finish would do.
        first.pause().stop().destroy();

        StartStudyActivity second = Robolectric.buildActivity(StartStudyActivity.class, relaunch).setup().get();
        idle();
        assertRow(second, R.id.layoutBreakStop);
        assertNear(15 * 60, shown(second));
        Dialog top = ShadowDialog.getLatestDialog();
        // The latest dialog may still be the first screen's completion dialog; the test passes
        // only if none is showing over the new timer.
        assertFalse("no completion dialog over the new timer", top != null && top.isShowing());
        advance(60);
        assertNear(14 * 60, shown(second));
        // Add time leaves the add-time preference at "0" once the new timer is running.
        assertEquals("0", Preferences.getAddTime(ctx));
    }

    // ---- Job 4: recording ----

    /**
     * Home: start, break, resume, stop as Incomplete after 10.5 minutes studied (11 complete, 19
     * left). The Incomplete card then runs the 19 minutes out, paying off what was left.
     */
    @Test
    public void twoSessionsAddUpInTheWeekAndMonth() {
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup().get();
        click(a, R.id.btnStart);
        // Running time is 300 + 330 = 630 s. The 120 s break is not counted, so 1170 s remain, the
        // same split as in stopDialogNoIncompleteAndYes.
        advance(300);
        click(a, R.id.btnBreak);
        advance(120);
        click(a, R.id.btnResume);
        advance(330);
        click(a, R.id.btnStop);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnIncomplete).performClick();
        assertEquals(11, week().intCompleteDurationWeek);
        assertEquals(19, week().intIncompleteDurationWeek);
        // The month total row grows by the same minutes as the week row.
        assertEquals(11, monthTotal().intCompleteDurationMonth);
        assertEquals(19, monthTotal().intIncompleteDurationMonth);

        Intent resume = openFromIncompleteCard();
        // The Incomplete card offers exactly the 19 minutes booked as incomplete.
        assertEquals("19", resume.getStringExtra("duration"));
        StartStudyActivity b = Robolectric.buildActivity(StartStudyActivity.class, resume).setup().get();
        click(b, R.id.btnStart);
        // Running the 19 minutes out moves them from incomplete to complete: the week and month
        // rows end at 30 complete and 0 incomplete.
        advance(19 * 60 + 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(30, week().intCompleteDurationWeek);
        assertEquals(0, week().intIncompleteDurationWeek);
        assertEquals(30, monthTotal().intCompleteDurationMonth);
        assertEquals(0, monthTotal().intIncompleteDurationMonth);
    }

    // ---- Job 5: leaving the screen ----

    /** Leaving while running arms the time-up alarm and posts the end time with Pause and Stop. */
    @Test
    public void leavingPostsTheTimerNotificationsAndComingBackRestores() {
        ActivityController<StartStudyActivity> c =
                Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup();
        click(c.get(), R.id.btnStart);
        advance(60);
        // Pausing and stopping the activity is the test's way of leaving the screen.
        c.pause().stop();
        List<ScheduledAlarm> alarms = expiryAlarms();
        assertEquals(1, alarms.size());
        long base = Preferences.getBackgroundTime(ctx);
        // The background time is kept in seconds. The alarm is due 1740 s after it, because 60 of
        // the 1800 s were used; its trigger time in ms is divided by 1000 to compare.
        assertNear((int) (base + 1740), (int) (alarms.get(0).getTriggerAtMs() / 1000));
        Notification running = timerNotification();
        assertEquals("Physics", running.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(running.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Study Will End At : "));
        assertEquals("Pause", running.actions[0].title.toString());
        assertEquals("Stop", running.actions[1].title.toString());

        // Five minutes away: the screen comes back with five minutes less, still running.
        awayFor(300);
        c.restart().resume();
        idle();
        assertNear(1740 - 300, shown(c.get()));
        assertRow(c.get(), R.id.layoutBreakStop);
        // Coming back cancels the expiry alarm and removes the timer notification.
        assertTrue(expiryAlarms().isEmpty());
        assertNull(timerNotification());

        click(c.get(), R.id.btnBreak);
        // Leaving while paused arms no alarm. The notification asks "Resume?", and its first
        // action becomes Resume.
        c.pause().stop();
        assertTrue(expiryAlarms().isEmpty());
        Notification paused = timerNotification();
        assertEquals("Resume?", paused.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Resume", paused.actions[0].title.toString());
    }

    /** The notification's Pause, Resume and Stop act on the timer through the action receiver. */
    @Test
    public void notificationActionsPauseResumeAndStop() throws Exception {
        ActivityController<StartStudyActivity> c =
                Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup();
        click(c.get(), R.id.btnStart);
        advance(30);
        c.pause().stop();
        awayFor(600);

        // actions[0] is the Pause/Resume slot. Pausing here freezes the time left at 1800 - 30 -
        // 600 = 1170 s and cancels the alarm.
        send(timerNotification().actions[0].actionIntent);
        assertEquals(StartStudyActivity.TimerState.Paused, Preferences.getTimerState(ctx));
        assertNear(1770 - 600, (int) Preferences.getSecondsRemaining(ctx));
        assertTrue(expiryAlarms().isEmpty());
        assertEquals("Resume?", timerNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Resume re-arms exactly one expiry alarm and posts the running notification again.
        send(timerNotification().actions[0].actionIntent);
        assertEquals(StartStudyActivity.TimerState.Running, Preferences.getTimerState(ctx));
        assertEquals(1, expiryAlarms().size());
        Notification running = timerNotification();
        assertTrue(running.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Study Will End At"));

        // 1170 s left: 19 whole minutes incomplete, 11 of the 30 studied.
        send(running.actions[1].actionIntent);
        // Stop through the receiver clears state, notification and alarm. It books 1170 s left as
        // 19 incomplete and 11 complete minutes, and opens Home.
        assertEquals(StartStudyActivity.TimerState.Stopped, Preferences.getTimerState(ctx));
        assertNull(timerNotification());
        assertTrue(expiryAlarms().isEmpty());
        assertEquals(11, week().intCompleteDurationWeek);
        assertEquals(19, week().intIncompleteDurationWeek);
        assertEquals(11, monthTotal().intCompleteDurationMonth);
        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());
    }

    /** Stop after a notification Pause books the time left at the pause, taking nothing off twice. */
    @Test
    public void notificationStopAfterPauseBooksTheTimeLeftAtThePause() throws Exception {
        ActivityController<StartStudyActivity> c =
                Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup();
        click(c.get(), R.id.btnStart);
        advance(30);
        c.pause().stop();
        awayFor(600);
        // The running notification is captured before Pause, and its Stop action (actions[1]) is
        // still used after the pause.
        Notification running = timerNotification();
        send(running.actions[0].actionIntent);
        send(running.actions[1].actionIntent);
        assertEquals(StartStudyActivity.TimerState.Stopped, Preferences.getTimerState(ctx));
        // The split matches the plain stop at 1170 s, so the 600 s of absence are subtracted only
        // once, at the pause.
        assertEquals(11, week().intCompleteDurationWeek);
        assertEquals(19, week().intIncompleteDurationWeek);
    }

    /** The alarm posts "time is up", books the whole session; the screen then shows a fresh timer. */
    @Test
    public void timeExpiredAlarmPostsTimeUpAndRecords() throws Exception {
        ActivityController<StartStudyActivity> c =
                Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup();
        click(c.get(), R.id.btnStart);
        c.pause().stop();
        ScheduledAlarm alarm = expiryAlarms().get(0);
        // Firing the alarm's PendingIntent directly stands in for the time running out, with no
        // clock movement at all.
        send(alarm.operation);

        Notification up = timerNotification();
        assertEquals("Physics", up.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(ctx.getString(R.string.time_done), up.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(30, week().intCompleteDurationWeek);
        assertEquals(0, week().intIncompleteDurationWeek);
        assertEquals(30, monthTotal().intCompleteDurationMonth);
        assertEquals(StartStudyActivity.TimerState.Stopped, Preferences.getTimerState(ctx));
        // The timer-expired preference holds "yes" here, against the "0" seen after a Yes stop.
        assertEquals("yes", Preferences.getTimerExpired(ctx));

        c.restart().resume();
        idle();
        // On return the screen shows a fresh, unstarted 30-minute timer. The booked total stays
        // 30, so the return does not book the session a second time.
        assertRow(c.get(), R.id.layoutStart);
        assertEquals("0:30:00", text(c.get(), R.id.timeLeft));
        assertEquals(30, week().intCompleteDurationWeek);

        // Tapping "time is up" opens the study screen, which sends a started session back Home.
        Intent tap = shadowOf(up.contentIntent).getSavedIntent();
        // The screen opened from the "time is up" tap finishes at once and starts MainActivity.
        StartStudyActivity opened = Robolectric.buildActivity(StartStudyActivity.class, tap).setup().get();
        assertTrue(opened.isFinishing());
        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());
    }

    /**
     * Time running out while away with no alarm delivered (an hour past the end) completes the
     * session on return and books it as the whole 30 minutes, no more.
     */
    @Test
    public void comingBackAfterTheEndCompletesTheSession() {
        ActivityController<StartStudyActivity> c =
                Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup();
        click(c.get(), R.id.btnStart);
        advance(60);
        c.pause().stop();
        // 1740 s were left; the away time is set one hour past the end.
        awayFor(1740 + 3600);
        c.restart().resume();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Only the session's own 30 minutes are booked, not the extra hour, and the screen's state
        // is Stopped.
        assertEquals(30, week().intCompleteDurationWeek);
        assertEquals(0, week().intIncompleteDurationWeek);
        assertEquals(StartStudyActivity.TimerState.Stopped, c.get().getState());
    }

    // ---- Job 6: MainActivity redirect ----

    /** Opening the app while a timer runs reopens the study screen with its extras. */
    @Test
    public void mainActivityReopensTheRunningSession() {
        // Home is built before the session starts so its onResume path can be exercised after the
        // timer runs.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ActivityController<StartStudyActivity> c =
                Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup();
        click(c.get(), R.id.btnStart);
        advance(60);
        c.pause().stop();
        // Drains the launches made so far, so the next started() holds only the redirect.
        started();

        // Back to the app's Home screen (onResume copy of the redirect).
        home.pause().stop().restart().resume();
        Intent fromResume = started().get(0);
        assertEquals(StartStudyActivity.class.getName(), fromResume.getComponent().getClassName());
        assertEquals("30", fromResume.getStringExtra("duration"));
        // The light colour extra is the resource id written as a decimal string.
        assertEquals(String.valueOf(R.color.greenishLight), fromResume.getStringExtra("color light for subject"));
        StartStudyActivity again = Robolectric.buildActivity(StartStudyActivity.class, fromResume).setup().get();
        idle();
        assertEquals("Physics", text(again, R.id.subjectNameStart));
        assertRow(again, R.id.layoutBreakStop);
        // No away time was added, so the reopened screen shows the 1740 s left after one minute.
        assertNear(1740, shown(again));

        // A fresh start from the launcher (onCreate copy).
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(launcher.get().isFinishing());
        Intent fromCreate = started().get(0);
        assertEquals(StartStudyActivity.class.getName(), fromCreate.getComponent().getClassName());
        assertEquals("30", fromCreate.getStringExtra("duration"));
        StartStudyActivity reopened = Robolectric.buildActivity(StartStudyActivity.class, fromCreate).setup().get();
        assertEquals("Physics", text(reopened, R.id.subjectNameStart));
    }

    /** The study alarm's notification opens the screen for its entry. */
    @Test
    public void studyAlarmNotificationOpensTheScreen() {
        // AlarmService is started for timetable row "1"; the notification it posts uses the
        // entry's notification id, 7.
        Robolectric.buildService(AlarmService.class, new Intent().putExtra("timetableId", "1")).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(7);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(StartStudyActivity.class.getName(), tap.getComponent().getClassName());
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, tap).setup().get();
        // Opened from the study alarm, an unstarted session stays open and shows the full 30
        // minutes.
        assertFalse(a.isFinishing());
        assertEquals("Physics", text(a, R.id.subjectNameStart));
        assertEquals("0:30:00", text(a, R.id.timeLeft));
    }

    // ---- Job 7: ads ----

    /**
     * The banner is an Audience Network view. The interstitial after a stop fails to load here;
     * the screen goes Home at once, and the late load error does not open Home a second time.
     */
    @Test
    public void adsNeverBlockTheFlow() {
        StartStudyActivity a = Robolectric.buildActivity(StartStudyActivity.class, openFromHome()).setup().get();
        ViewGroup banner = a.findViewById(R.id.banner_container);
        // The banner container holds exactly one child, of the ad library's AdView class.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        click(a, R.id.btnStart);
        advance(300);
        click(a, R.id.btnStop);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnIncomplete).performClick();
        assertTrue(a.isFinishing());
        // A minute later there is still one start only, MainActivity, so the failed interstitial
        // load does not launch Home again.
        advance(60);
        List<Intent> next = started();
        assertEquals(1, next.size());
        assertEquals(MainActivity.class.getName(), next.get(0).getComponent().getClassName());
    }

    // ---- helpers ----

    /** Home lists today's study time; tapping it hands over StartStudyClickListener's extras. */
    private Intent openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Discards any launches MainActivity made while setting up, so the next started() returns
        // only the tap's intent.
        started();
        RecyclerView list = main.findViewById(R.id.recyclerTimetableToday);
        // The list gets a forced layout pass so that getChildAt returns a bound row to click.
        layout(list);
        list.getChildAt(0).findViewById(R.id.recyclerDashboardLayout).performClick();
        Intent intent = started().get(0);
        assertEquals(StartStudyActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Home's Incomplete tab; tapping the card hands over ResumeStudyClickListener's extras. */
    private Intent openFromIncompleteCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        started();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Page 1 of Home's pager holds the Incomplete list.
        pager.setCurrentItem(1);
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerDashboardIncomplete);
        layout(list);
        // The card is tapped on its recyclerDashboardMainLayout, while openFromHome taps
        // recyclerDashboardLayout on today's row.
        list.getChildAt(0).findViewById(R.id.recyclerDashboardMainLayout).performClick();
        Intent intent = started().get(0);
        assertEquals(StartStudyActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Measures and lays the view out at a fixed 1080x1920, so a RecyclerView creates and binds its
     * visible rows before the tests read its children.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the first fragment of the given class that the activity's support manager holds, and
     * fails the test if there is none.
     */
    private static Fragment fragment(StartStudyActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Both the Tasks and Topics fragments are read through a recyclerTasks list with a cbTasks
     * checkbox per row; one box is collected per laid-out row.
     */
    private static List<CheckBox> rows(Fragment f) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerTasks);
        layout(list);
        List<CheckBox> boxes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            boxes.add(list.getChildAt(i).findViewById(R.id.cbTasks));
        }
        return boxes;
    }

    /**
     * Pops every launched intent until the queue is empty, so a later call sees only newer
     * launches. Inserting each one at index 0 reverses the order in which the queue hands them
     * back.
     */
    private List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            intents.add(0, next);
        }
        return intents;
    }

    /**
     * Sends the PendingIntent, then idles the looper so the receiver or service it targets has run
     * before the test checks the result.
     */
    private void send(PendingIntent pendingIntent) throws Exception {
        pendingIntent.send();
        idle();
    }

    /** Moves the saved moment of leaving back, as if the user had been away that long. */
    private void awayFor(int seconds) {
        // Assumes the background time is stored in seconds, which the alarm check in
        // leavingPostsTheTimerNotificationsAndComingBackRestores relies on.
        Preferences.setBackgroundTime(Preferences.getBackgroundTime(ctx) - seconds, ctx);
    }

    /**
     * Keeps only alarms whose PendingIntent targets TimeExpiredReceiver. Alarms with a null
     * operation are skipped, since they carry no intent to check.
     */
    private List<ScheduledAlarm> expiryAlarms() {
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            if (alarm.operation != null && TimeExpiredReceiver.class.getName().equals(
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /**
     * Timer notifications are posted under id 0; this returns null when none is showing.
     */
    private Notification timerNotification() {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(0);
    }

    /**
     * The Review row for Physics in the current month, year and week-of-month, with the month
     * zero-based as Calendar gives it. The first match is used.
     */
    private Review week() {
        Calendar now = Calendar.getInstance();
        return db.getReviewsBySubjectMonthYearWeek("Physics", now.get(Calendar.MONTH), now.get(Calendar.YEAR),
                now.get(Calendar.WEEK_OF_MONTH)).get(0);
    }

    /**
     * The month's running total is stored as a Review row under
     * ReminderScheduler.MONTH_TOTAL_SUBJECT instead of a subject name.
     */
    private Review monthTotal() {
        Calendar now = Calendar.getInstance();
        return db.getReviewsBySubjectMonthYear(ReminderScheduler.MONTH_TOTAL_SUBJECT, now.get(Calendar.MONTH),
                now.get(Calendar.YEAR)).get(0);
    }

    private static void click(Activity a, int id) {
        // Every click idles the looper afterwards, so posted UI work is done before the next
        // assertion.
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The time shown, in seconds ("h:mm:ss"). */
    private static int shown(Activity a) {
        String[] parts = text(a, R.id.timeLeft).split(":");
        // "0:29:00" becomes 0*3600 + 29*60 + 0 = 1740.
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    private static void assertNear(int expected, int actual) {
        // ±10 s of tolerance absorbs the looper steps between a click and the clock advance.
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(expected - actual) <= 10);
    }

    /** Exactly the given button row is visible. */
    private static void assertRow(Activity a, int row) {
        for (int id : new int[] {R.id.layoutStart, R.id.layoutBreakStop, R.id.layoutResumeStop}) {
            // The given row must be VISIBLE and the other two must not be; GONE and INVISIBLE both
            // count as hidden.
            assertEquals(id == row, a.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void advance(int seconds) {
        // Moves the main looper's clock forward by the given seconds, running each task that falls
        // due; the timer only ticks through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
