/*
 * Drives the weekly study alarm end to end under Robolectric, with the default time zone pinned to
 * UTC. Each test saves timetable entries through insert and arms an alarm for one through
 * AlarmScheduler or MainActivity.scheduleAlarm. fire then hands the scheduled broadcast to
 * AlarmReceiver and runs the AlarmService it starts, so the notification posted under the entry's
 * notification id can be inspected. Its tap intent is read back to check which screen it opens and
 * which session extras it carries.
 */
package app.notification.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import app.model.Subject;
import app.model.TimetableEntry;
import app.resources.TimetableDatabase;
import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.activities.StartStudyActivity;
import com.example.studytimetablebeta.util.receivers.AlarmReceiver;
import com.example.studytimetablebeta.util.services.AlarmService;
import com.gehazijenda.studytimeplanner.R;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The weekly study alarm: AlarmScheduler → AlarmReceiver → AlarmService notification → StartStudyActivity. */
@RunWith(RobolectricTestRunner.class)
public class StudyAlarmTest {

    /**
     * Prefix for the app's shared preference keys written in setUp and in the timer test.
     */
    private static final String KEY = "com.example.studytimetablebeta.";
    private Application app;
    private TimetableDatabase db;
    private int today;

    /**
     * The default zone as it was before setUp changed it. restoreZone puts it back after each
     * test, so later tests in the same JVM do not run in UTC.
     */
    private java.util.TimeZone zone;

    @org.junit.After
    public void restoreZone() {
        java.util.TimeZone.setDefault(zone);
    }

    @Before
    public void setUp() {
        // UTC: the weekly alarm checks read hour and minute a week ahead, which a DST change would shift.
        zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        // Today in Calendar numbering, 1 for Sunday to 7 for Saturday, the same numbering
        // TimetableEntry.intDay is checked against.
        today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Seeds the preferences these components read. commit writes synchronously, so the values
        // are stored before any activity or service starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(KEY + "firstopen", 1).putInt(KEY + "update", 1).putInt(KEY + "update2", 1)
                .putInt(KEY + "day_incomplete", today).commit();
        db = new TimetableDatabase(app);
        // The Maths subject's colour and background resources are what the tap intent's extras are
        // checked against.
        db.insertSubject(new Subject("Maths", R.drawable.round_blue_gradient, R.drawable.box_blue_gradient,
                R.color.blue, R.color.blueDark, R.color.blueLight, R.drawable.progress_bar_blue));
    }

    /** A saved time's alarm fires: the "click to start" notification for its subject, whose tap opens the study screen with the session extras. */
    @Test
    public void firedAlarmPostsNotificationThatOpensStudy() {
        // Saved first so the tested entry's request code, notification id and row id are not those
        // of the first row.
        insert("Maths", "filler", 1, "06:00", 10);
        TimetableEntry entry = insert("Maths", "today", today, "14:35", 45);
        new AlarmScheduler(app, entry.requestCode, entry.id, System.currentTimeMillis() + 60_000L).scheduleAlarms();

        Intent service = fire(alarms().getNextScheduledAlarm());
        Notification posted = notifications().getNotification(entry.notificationId);
        assertNotNull(posted);
        assertEquals("Maths", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Click to start studying", posted.extras.getString(Notification.EXTRA_TEXT));

        // The saved intent of the notification's PendingIntent is the one a tap would send.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(StartStudyActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Maths", tap.getStringExtra("name for subject"));
        // The 45-minute entry's duration travels as the plain minute count, not as its 00:45 text.
        assertEquals("45", tap.getStringExtra("duration"));
        assertEquals("No", tap.getStringExtra("started"));
        assertEquals(String.valueOf(entry.id), tap.getStringExtra("timetableID"));
        assertEquals(String.valueOf(R.color.blue), tap.getStringExtra("color for subject"));
        assertEquals(String.valueOf(R.drawable.box_blue_gradient), tap.getStringExtra("background box"));

        // setup takes the activity through create, start and resume with the tap intent, so the
        // screen is built from that intent.
        StartStudyActivity study = Robolectric.buildActivity(StartStudyActivity.class, tap).setup().get();
        assertEquals("Maths", ((TextView) study.findViewById(R.id.subjectNameStart)).getText().toString());

        // A later study time of today posts its own notification; the first one's tap still opens its own session.
        TimetableEntry later = insert("Maths", "later", today, "16:00", 30);
        new AlarmScheduler(app, later.requestCode, later.id, System.currentTimeMillis() + 60_000L).scheduleAlarms();
        fire(alarms().getNextScheduledAlarm());
        assertNotNull(notifications().getNotification(later.notificationId));
        // Reread after the second notification is posted. The first tap intent must still name the
        // first entry, so posting the later one did not replace its extras.
        assertEquals(String.valueOf(entry.id), shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("timetableID"));
    }

    /** An alarm for another weekday, or one that fires while a timer runs, opens the app instead. */
    @Test
    public void notificationOpensMainWhenNotTodayOrTimerBusy() {
        // today % 7 + 1 is tomorrow in Calendar numbering: Saturday 7 wraps to Sunday 1, and
        // Monday 2 gives 3.
        TimetableEntry otherDay = insert("Maths", "other", today % 7 + 1, "10:00", 30);
        new AlarmScheduler(app, otherDay.requestCode, otherDay.id, System.currentTimeMillis() + 60_000L).scheduleAlarms();
        fire(alarms().getNextScheduledAlarm());
        assertEquals(MainActivity.class.getName(), shadowOf(notifications().getNotification(otherDay.notificationId)
                .contentIntent).getSavedIntent().getComponent().getClassName());

        TimetableEntry sameDay = insert("Maths", "today", today, "11:00", 30);
        // Marks the study timer as running by storing the Running ordinal before the next alarm
        // fires.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(KEY + "timer_state", StartStudyActivity.TimerState.Running.ordinal()).commit();
        new AlarmScheduler(app, sameDay.requestCode, sameDay.id, System.currentTimeMillis() + 60_000L).scheduleAlarms();
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // Picks the alarm by the entry id it carries rather than by order, since other alarms can
        // also be scheduled by now. The alarm intent's key is timetableId, while the tap intent's
        // key is timetableID.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getStringExtra("timetableId").equals(String.valueOf(sameDay.id))) alarm = a;
        }
        fire(alarm);
        Intent tap = shadowOf(notifications().getNotification(sameDay.notificationId).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** MainActivity.scheduleAlarm arms the entry at its own weekday, hour and minute within the coming week. */
    @Test
    public void mainActivityArmsEntryAtItsWeekdayAndTime() {
        int weekday = today % 7 + 1;
        TimetableEntry entry = insert("Maths", "tomorrow", weekday, "14:35", 45);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.scheduleAlarm(entry);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // Read in UTC as set in setUp, so the hour and minute are not shifted by a daylight-saving
        // change within the week.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(weekday, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(14, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(35, at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The trigger must be strictly after now and no more than 7 × 86,400,000 ms, one week,
        // ahead.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 7 * 86_400_000L);
        assertEquals(String.valueOf(entry.id), shadowOf(alarm.operation).getSavedIntent().getStringExtra("timetableId"));
    }

    /** Delivers the alarm's broadcast to AlarmReceiver and runs the AlarmService it starts. */
    private Intent fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
        // onReceive is called directly, and the service it asks to start is taken from the
        // application's record of started services.
        new AlarmReceiver().onReceive(app, broadcast);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        // Creates the service and delivers the start intent with flags 0 and start id 1. Idling
        // the main looper then runs any work it posted there.
        Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private TimetableEntry insert(String subject, String day, int intDay, String time, int minutes) {
        TimetableEntry entry = new TimetableEntry();
        entry.subject = subject;
        entry.day = day;
        entry.intDay = intDay;
        entry.time = time;
        // 45 minutes becomes 00:45 and 150 becomes 02:30.
        entry.duration = String.format("%02d:%02d", minutes / 60, minutes % 60);
        entry.intDuration = minutes;
        entry.started = "No";
        // Both codes come from the row count before this insert, so an entry saved when n rows
        // exist gets 50 + n and 70 + n, and no two entries in a test share one.
        entry.requestCode = 50 + db.getAllTimetableEntries().size();
        entry.notificationId = 70 + db.getAllTimetableEntries().size();
        // The returned row id becomes the entry's id, which the alarm and tap extras are compared
        // against.
        entry.id = (int) db.insertTimetableEntry(entry);
        return entry;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
