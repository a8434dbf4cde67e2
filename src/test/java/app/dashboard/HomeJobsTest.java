/*
 * Robolectric tests of the home screen. Each one seeds a real TimetableDatabase and the default
 * shared preferences on the test application, then launches MainActivity and reads its charts and
 * lists. The helpers write subjects and study times, mark the app as already opened and lay out
 * RecyclerViews so that view holders exist. Incomplete minutes come from
 * ReminderScheduler.updateSubjectStats review rows. The day-change tests drive both the activity's
 * own pass and IncompleteDayReceiver with IncompleteDayService. Data must be seeded before
 * openHome, because the activity reads it during setup.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.model.Review;
import app.model.Subject;
import app.model.Task;
import app.model.TimetableEntry;
import app.model.Topic;
import app.notification.ReminderScheduler;
import app.resources.TimetableDatabase;
import app.settings.Preferences;
import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.activities.StartStudyActivity;
import com.example.studytimetablebeta.util.receivers.IncompleteDayReceiver;
import com.example.studytimetablebeta.util.services.IncompleteDayService;
import com.gehazijenda.studytimeplanner.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Home page: the Today tab, the Incomplete tab and the day change. The data is laid out around the
 * weekday the test runs on, so any day of the week gives the same figures.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final TimetableDatabase db = new TimetableDatabase(context);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final Calendar now = Calendar.getInstance();
    /**
     * Calendar numbers days 1 (Sunday) to 7 (Saturday). All three day fields stay in that range.
     */
    private final int today = now.get(Calendar.DAY_OF_WEEK);
    /**
     * Wraps Saturday to Sunday: today 7 gives 7 % 7 + 1 = 1.
     */
    private final int tomorrow = today % 7 + 1;
    /**
     * Steps back one day with wrap-around: Sunday 1 gives 6 % 7 + 1 = 7, and Monday 2 gives 7 % 7
     * + 1 = 1.
     */
    private final int yesterday = (today + 5) % 7 + 1;
    /**
     * Increments per entry, so every study time in a test gets its own request code and
     * notification id.
     */
    private int nextCode = 100;

    private void subjects() {
        db.insertSubject(new Subject("Math", R.drawable.round_blue_gradient, R.drawable.box_blue_gradient,
                R.color.blue, R.color.blueDark, R.color.blueLight, R.drawable.progress_bar_blue));
        db.insertSubject(new Subject("Art", R.drawable.round_red_gradient, R.drawable.box_red_gradient,
                R.color.red, R.color.redDark, R.color.redLight, R.drawable.progress_bar_red));
    }

    /** A study time as AddTimetableSubjectActivity stores it; returns its row id. */
    private int entry(String subject, int day, String time, int minutes, String started) {
        TimetableEntry e = new TimetableEntry();
        e.subject = subject;
        e.intDay = day;
        // Indexed by the Calendar day number; index 0 is unused padding so Sunday = 1 lands on
        // "Sunday".
        e.day = new String[]{"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}[day];
        e.time = time;
        e.intDuration = minutes;
        // Minutes as "HH:mm", for example 90 gives "01:30".
        e.duration = String.format("%02d:%02d", minutes / 60, minutes % 60);
        e.started = started;
        e.requestCode = nextCode++;
        e.notificationId = e.requestCode;
        // The insert returns a long row id. It is narrowed to int so it can be compared with the
        // timetableID extra and the timetable_id preference.
        return (int) db.insertTimetableEntry(e);
    }

    /** An installed app that has been opened before; dayPassDone says whether today's day pass already ran. */
    private MainActivity openHome(boolean dayPassDone) {
        // commit() writes synchronously, so the activity sees these values at setup. Setting
        // day_incomplete to today marks the day pass as done; 0 matches no weekday, so the pass
        // runs on opening.
        prefs.edit().putInt("com.example.studytimetablebeta.firstopen", 1)
                .putInt("com.example.studytimetablebeta.update", 1)
                .putInt("com.example.studytimetablebeta.update2", 1)
                .putInt("com.example.studytimetablebeta.day_incomplete", dayPassDone ? today : 0).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main thread during setup, so the lists and charts are filled
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView list(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        // Exact width with unspecified height lets the list measure and lay out every row, so
        // findViewHolderForAdapterPosition returns a holder for each position asserted on.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // Throws NullPointerException if the row was not laid out, so callers pass a list returned
        // by list().
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static Map<String, Float> slices(PieChart chart) {
        Map<String, Float> slices = new HashMap<>();
        // Maps each slice label to its value; a repeated label would keep only the last slice.
        for (PieEntry e : ((PieData) chart.getData()).getDataSet().getEntries()) slices.put(e.getLabel(), e.getValue());
        return slices;
    }

    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }

    // ---- Job 1: Today tab

    /** Today's pie, list and subject names, and tomorrow's shares, from the study times of the two days. */
    @Test
    public void todayTabShowsTodaysPieListAndTomorrowsShares() {
        // Today: Math 60 + 30 = 90 and Art 30, out of 120 minutes, gives 75 and 25. Tomorrow: Math
        // 90 and Art 30 gives the same shares. Yesterday's Art row must not reach either figure.
        subjects();
        entry("Math", today, "09:00", 60, "No");
        entry("Art", today, "11:00", 30, "No");
        entry("Math", today, "14:00", 30, "No");
        entry("Math", tomorrow, "09:00", 90, "No");
        entry("Art", tomorrow, "12:00", 30, "No");
        entry("Art", yesterday, "12:00", 45, "No");
        MainActivity main = openHome(true);

        PieChart pie = main.findViewById(R.id.pieChartToday);
        assertEquals(Map.of("Math", 75f, "Art", 25f), slices(pie));
        PieDataSet set = ((PieData) pie.getData()).getDataSet();
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            assertEquals(color(entries.get(i).getLabel().equals("Math") ? R.color.blue : R.color.red),
                    (int) set.getColors().get(i));
        }
        assertEquals("75%", ((PieData) pie.getData()).getValueFormatter().getFormattedValue(75f));
        assertFalse(pie.getDescription().isEnabled());
        assertFalse(pie.getLegend().isEnabled());

        RecyclerView rows = list(main, R.id.recyclerTimetableToday);
        // Rows come in start-time order, 09:00, 11:00 and 14:00, so row 1 is the 11:00 Art entry.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Math", text(rows, 0, R.id.tvSubject));
        assertEquals("09:00", text(rows, 0, R.id.tvStartTime));
        // End time is start plus duration: 09:00 + 60 minutes = 10:00.
        assertEquals("10:00", text(rows, 0, R.id.tvEndTime));
        assertEquals("1 hours 0 minutes", text(rows, 0, R.id.tvDuration));
        assertEquals("Art", text(rows, 1, R.id.tvSubject));
        assertEquals("0 hours 30 minutes", text(rows, 1, R.id.tvDuration));

        RecyclerView names = list(main, R.id.recyclerTodayDashboard);
        assertEquals(2, names.getAdapter().getItemCount());
        assertEquals("Math", text(names, 0, R.id.tvSubjectName));
        assertEquals("Art", text(names, 1, R.id.tvSubjectName));

        RecyclerView bars = list(main, R.id.recyclerTomorrowDashboard);
        assertEquals(2, bars.getAdapter().getItemCount());
        assertEquals("Math", text(bars, 0, R.id.tvSubjectName));
        assertEquals("75%", text(bars, 0, R.id.tvValue));
        assertEquals(450, bars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlBar).getLayoutParams().width);
        assertEquals("25%", text(bars, 1, R.id.tvValue));

        assertEquals(View.GONE, main.findViewById(R.id.noTimetableLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.noTomorrow).getVisibility());
    }

    /** No study time today shows the empty layout but still tomorrow's bars; nothing at all shows both empty states. */
    @Test
    public void emptyDaysShowTheEmptyStates() {
        subjects();
        entry("Art", tomorrow, "12:00", 30, "No");
        MainActivity main = openHome(true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noTimetableLayout).getVisibility());
        assertNull(((PieChart) main.findViewById(R.id.pieChartToday)).getData());
        assertEquals(View.GONE, main.findViewById(R.id.noTomorrow).getVisibility());
        // A single study time tomorrow takes the whole share, 30 of 30 minutes.
        assertEquals("100%", text(list(main, R.id.recyclerTomorrowDashboard), 0, R.id.tvValue));

        // With tomorrow emptied and no review rows, reopening must show the empty layouts of all
        // three sections.
        db.deleteTimetableEntry(db.getTimetableByIntDay(tomorrow).get(0).id);
        main = openHome(true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noTimetableLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noTomorrow).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.NoIncompleteLayout).getVisibility());
    }

    /** A tap on a study time that has not started opens the study screen for it. */
    @Test
    public void tapOnTodaysStudyTimeOpensTheStudyScreen() {
        subjects();
        int id = entry("Math", today, "09:00", 60, "No");
        MainActivity main = openHome(true);
        list(main, R.id.recyclerTimetableToday).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.recyclerDashboardLayout).performClick();

        Intent study = shadowOf(main).getNextStartedActivity();
        assertEquals(StartStudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("Math", study.getStringExtra("name for subject"));
        // Extras are passed as strings; the duration is the entry's minutes.
        assertEquals("60", study.getStringExtra("duration"));
        assertEquals("No", study.getStringExtra("started"));
        assertEquals(String.valueOf(id), study.getStringExtra("timetableID"));
        assertEquals(String.valueOf(R.color.blue), study.getStringExtra("color for subject"));
        assertEquals(String.valueOf(R.drawable.round_blue_gradient), study.getStringExtra("background"));
        // "0" here, against "yes" on the Incomplete path, tells the study screen the session came
        // from the Today list.
        assertEquals("0", Preferences.getIncompleteLayout(context));
        assertEquals("0", Preferences.getContinueStudy(context));
        assertEquals("Math", Preferences.getSubjectNameTasks(context));
    }

    /** A started study time is greyed and takes no tap; a running or paused timer lets only its own entry through. */
    @Test
    public void startedEntriesAndRunningTimersBlockTheStudyScreen() {
        subjects();
        int math = entry("Math", today, "09:00", 60, "No");
        entry("Art", today, "11:00", 30, "Yes");
        entry("Math", today, "14:00", 30, "No");
        MainActivity main = openHome(true);
        RecyclerView rows = list(main, R.id.recyclerTimetableToday);

        // Position 1 is the 11:00 Art entry stored with started "Yes".
        View started = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerDashboardLayout);
        assertFalse(started.isClickable());
        assertEquals(0xFFCCCCCC, ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSubject)).getCurrentTextColor());
        started.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Running: only the entry whose id is the running timetable id opens.
        Preferences.setTimerState(StartStudyActivity.TimerState.Running, context);
        // The running id is the 09:00 Math entry. The 14:00 Math entry at row 2 shares the subject
        // but not the id, so it is still refused.
        prefs.edit().putInt("com.example.studytimetablebeta.timetable_id", math)
                .putString("com.example.studytimetablebeta.subject_name", "Math").commit();
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerDashboardLayout).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Math timer is already running", ShadowToast.getTextOfLatestToast());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerDashboardLayout).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());

        // Paused: any entry of the paused subject opens, another subject does not.
        Preferences.setTimerState(StartStudyActivity.TimerState.Paused, context);
        // When paused, only the subject name is compared, so with Art paused the Math row at 0 is
        // refused.
        prefs.edit().putString("com.example.studytimetablebeta.subject_name", "Art").commit();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerDashboardLayout).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Art timer is paused", ShadowToast.getTextOfLatestToast());
    }

    // ---- Job 2: Incomplete tab

    /** This week's outstanding minutes: a pie of the shares and one card per subject with its open tasks and topics. */
    @Test
    public void incompleteTabShowsThisWeeksOutstandingMinutes() {
        subjects();
        db.insertSubject(new Subject("Bio", R.drawable.round_green_gradient, R.drawable.box_green_gradient,
                R.color.green, R.color.greenD, R.color.greenL, R.drawable.progress_bar_green));
        // Outstanding minutes: Art 45 and Math 135, out of 180, gives 25 and 75. Bio's minutes are
        // in the other argument, so it gets no slice.
        ReminderScheduler.updateSubjectStats(context, 0, 45, "Art");
        ReminderScheduler.updateSubjectStats(context, 0, 135, "Math");
        ReminderScheduler.updateSubjectStats(context, 60, 0, "Bio");
        db.insertTask(new Task("Art", "sketch", "no"));
        db.insertTask(new Task("Art", "paint", "yes"));
        db.insertTopic(new Topic("Art", "", "colour", "no"));
        MainActivity main = openHome(true);

        PieChart pie = main.findViewById(R.id.pieChartIncomplete);
        assertEquals(Map.of("Math", 75f, "Art", 25f), slices(pie));
        PieDataSet set = ((PieData) pie.getData()).getDataSet();
        assertEquals(color(set.getEntries().get(0).getLabel().equals("Math") ? R.color.blue : R.color.red), (int) set.getColors().get(0));
        // 25.9 is shown as "25%", so the formatter truncates the fraction instead of rounding.
        assertEquals("25%", ((PieData) pie.getData()).getValueFormatter().getFormattedValue(25.9f));

        RecyclerView cards = list(main, R.id.recyclerDashboardIncomplete);
        assertEquals(3, cards.getAdapter().getItemCount());
        Map<String, View> bySubject = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            bySubject.put(((TextView) card.findViewById(R.id.tvSubject)).getText().toString(), card);
        }
        View art = bySubject.get("Art");
        assertEquals("0 hours 45 minutes", ((TextView) art.findViewById(R.id.tvDuration)).getText().toString());
        // Only the open task counts; "paint" is stored as "yes" and is left out.
        assertEquals("Tasks (1)", ((TextView) art.findViewById(R.id.tvIncompleteTasks)).getText().toString());
        assertEquals("Topics (1)", ((TextView) art.findViewById(R.id.tvIncompleteTopics)).getText().toString());
        // 135 minutes are shown as 2 hours 15 minutes.
        assertEquals("2 hours 15 minutes", ((TextView) bySubject.get("Math").findViewById(R.id.tvDuration)).getText().toString());
        // Bio has nothing outstanding: its card is collapsed.
        assertEquals(View.GONE, cards.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.recyclerDashboardMainLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.NoIncompleteLayout).getVisibility());
    }

    /** A review whose subject is gone (renamed or deleted) takes the primary colour; the slices after it keep their own. */
    @Test
    public void incompletePieKeepsColoursPastAMissingSubject() {
        subjects();
        // "Gone" matches no inserted subject, so its slice gets the fallback colour. Art and Math
        // must still be matched to their own colours.
        ReminderScheduler.updateSubjectStats(context, 0, 60, "Gone");
        ReminderScheduler.updateSubjectStats(context, 0, 30, "Art");
        ReminderScheduler.updateSubjectStats(context, 0, 30, "Math");
        PieDataSet set = ((PieData) ((PieChart) openHome(true).findViewById(R.id.pieChartIncomplete)).getData()).getDataSet();
        Map<String, Integer> expected = Map.of("Gone", color(R.color.colorPrimary), "Art", color(R.color.red), "Math", color(R.color.blue));
        List<Integer> colors = set.getColors();
        assertEquals(3, set.getEntryCount());
        // The chart cycles through its colours, so slice i is drawn in colour i modulo their count.
        for (int i = 0; i < 3; i++) assertEquals(expected.get(set.getEntryForIndex(i).getLabel()), colors.get(i % colors.size()));
    }

    /** A tap on an incomplete card resumes study of that subject with its outstanding minutes. */
    @Test
    public void tapOnIncompleteCardResumesStudy() {
        subjects();
        ReminderScheduler.updateSubjectStats(context, 0, 45, "Art");
        // Fetched before opening, so its id can be matched against the timetableID extra, which on
        // this path carries the review id.
        Review review = db.getReviewsBySubjectMonthYearWeek("Art", now.get(Calendar.MONTH), now.get(Calendar.YEAR),
                now.get(Calendar.WEEK_OF_MONTH)).get(0);
        MainActivity main = openHome(true);
        View card = list(main, R.id.recyclerDashboardIncomplete).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.recyclerDashboardMainLayout);

        // Another subject's timer is running: no study screen.
        Preferences.setTimerState(StartStudyActivity.TimerState.Running, context);
        prefs.edit().putString("com.example.studytimetablebeta.subject_name", "Math").commit();
        card.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Math timer is already running", ShadowToast.getTextOfLatestToast());

        // Stopped clears the block, so the same card click now opens the study screen.
        Preferences.setTimerState(StartStudyActivity.TimerState.Stopped, context);
        card.performClick();
        Intent study = shadowOf(main).getNextStartedActivity();
        assertEquals(StartStudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("Art", study.getStringExtra("name for subject"));
        assertEquals("45", study.getStringExtra("duration"));
        assertEquals(String.valueOf(review.id), study.getStringExtra("timetableID"));
        assertEquals(String.valueOf(R.color.redDark), study.getStringExtra("color dark for subject"));
        assertEquals("yes", Preferences.getIncompleteLayout(context));
        assertEquals("yes", Preferences.getContinueStudy(context));
    }

    // ---- Job 3: day change

    private Review thisWeek(String subject) {
        // Null when the subject has no review row for the current week, which is what an unbooked
        // subject reads as.
        List<Review> rows = db.getReviewsBySubjectMonthYearWeek(subject, now.get(Calendar.MONTH), now.get(Calendar.YEAR),
                now.get(Calendar.WEEK_OF_MONTH));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private int monthOutstanding() {
        // The month total is kept as a review row under a reserved subject name; with no row the
        // total is 0.
        List<Review> rows = db.getReviewsBySubjectMonthYear(ReminderScheduler.MONTH_TOTAL_SUBJECT,
                now.get(Calendar.MONTH), now.get(Calendar.YEAR));
        return rows.isEmpty() ? 0 : rows.get(0).intIncompleteDurationMonth;
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarmsAfterWaiting(int count) throws InterruptedException {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Polls for at most 100 × 50 ms = 5 s and returns whatever is scheduled then, so the
        // caller's size assertion catches too few alarms.
        for (int i = 0; i < 100 && alarms.getScheduledAlarms().size() < count; i++) Thread.sleep(50);
        return alarms.getScheduledAlarms();
    }

    /**
     * The first opening on a new day books yesterday's unstarted study times as outstanding minutes
     * (week row, month total, Incomplete tab), resets the started marks and re-arms the study alarms.
     */
    @Test
    public void dayChangeBooksYesterdaysUnstartedTimes() throws Exception {
        subjects();
        // Only the unstarted Art entry of yesterday should be booked. Yesterday's started Math
        // entry is not booked, and today's started entry checks that the reset clears every "Yes".
        entry("Art", yesterday, "10:00", 45, "No");
        entry("Math", yesterday, "12:00", 30, "Yes");
        entry("Math", today, "09:00", 60, "Yes");
        MainActivity main = openHome(false);

        assertEquals(45, thisWeek("Art").intIncompleteDurationWeek);
        assertNull(thisWeek("Math"));
        assertEquals(45, monthOutstanding());
        assertEquals(0, db.getTimetableByStarted("Yes").size());
        // The pass records today, which is what stops a later opening on the same day from running
        // it again.
        assertEquals(today, prefs.getInt("com.example.studytimetablebeta.day_incomplete", 0));
        assertEquals(context.getString(R.string.add_incomplete_automatically), ShadowToast.getTextOfLatestToast());
        RecyclerView cards = list(main, R.id.recyclerDashboardIncomplete);
        assertEquals("Art", text(cards, 0, R.id.tvSubject));
        // The study alarms are re-armed on a background thread, one per study time, all ahead.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarmsAfterWaiting(3);
        assertEquals(3, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // One minute of slack allows for an alarm set at the current minute.
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis() - 60_000);
        }

    }

    /**
     * After boot the receiver starts the daily service; it books yesterday's unstarted durations
     * (not their start times, G50), saves the started marks as reset, re-arms itself for 00:01
     * tomorrow, and the app's own day pass does not book them a second time.
     */
    @Test
    public void dailyServiceBooksYesterdayOnceAndReArmsItself() throws Exception {
        subjects();
        // The booked amount must equal the 90 minute duration, not anything derived from 09:30.
        entry("Art", yesterday, "09:30", 90, "No");
        entry("Math", yesterday, "12:00", 30, "Yes");
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Checks that the manifest registers the receiver for boot broadcasts, not only that the
        // class works.
        assertTrue(context.getPackageManager().queryBroadcastReceivers(boot, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(IncompleteDayReceiver.class.getName())));
        new IncompleteDayReceiver().onReceive(context, boot);
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(IncompleteDayService.class.getName(), service.getComponent().getClassName());

        // startId 1 for the first run; the second run below uses 2 so it is seen as a separate
        // start.
        Robolectric.buildService(IncompleteDayService.class, service).create().startCommand(0, 1);
        assertEquals(90, thisWeek("Art").intIncompleteDurationWeek);
        assertNull(thisWeek("Math"));
        assertEquals(90, monthOutstanding());
        assertEquals(0, db.getTimetableByStarted("Yes").size());
        assertNotNull(shadowOf((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1));

        ShadowAlarmManager.ScheduledAlarm next = alarmsAfterWaiting(1).get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.triggerAtTime);
        Calendar expected = (Calendar) now.clone();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        // Adding one day before reading DAY_OF_YEAR keeps the check right across month and year
        // ends.
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, at.get(Calendar.MINUTE));
        assertEquals(IncompleteDayReceiver.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());

        // The app opened later that day and the service run again (another boot) book nothing more.
        openHome(false);
        alarmsAfterWaiting(3);
        Robolectric.buildService(IncompleteDayService.class).create().startCommand(0, 2);
        assertEquals(90, thisWeek("Art").intIncompleteDurationWeek);
        assertEquals(90, monthOutstanding());
        assertEquals(0, db.getTimetableByStarted("Yes").size());
    }
}
