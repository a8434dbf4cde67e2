/*
 * Robolectric tests that seed the app's database and preferences, open MainActivity, move through
 * its drawer, and then read back views, chart data sets, toasts, dialogs and started intents.
 * setUp marks the startup passes done so MainActivity adds no rows of its own, and it records this
 * month and the month before. The data helpers fill the tables that each page reads. Pages are
 * laid out at a fixed size so their RecyclerViews attach rows, and Review cards are found by their
 * month text, not by position. A started activity is rebuilt from its captured intent, so each
 * follow-on screen opens with the extras the app itself sent.
 */
package com.example.studytimetablebeta.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.model.Review;
import app.model.Subject;
import app.model.TimetableEntry;
import app.notification.ReminderScheduler;
import app.resources.TimetableDatabase;
import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.activities.MonthSummaryActivity;
import com.example.studytimetablebeta.activities.review.ReviewMonthWeekActivity;
import com.gehazijenda.studytimeplanner.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Summary and Review pages, opened from the drawer of MainActivity; the month card's delete,
 * summary and card clicks; the month summary and week review screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class SummaryReviewTest {

    /**
     * Application context from Robolectric, used for every database, preference and resource
     * lookup in the helpers.
     */
    private Context context;
    /** This month (may not be deleted) and the month before it, 0-based, as Calendar gives them. */
    private int month0, year0, month1, year1;

    @Before
    public void setUp() {
        // Preferences are written with commit rather than apply, so they are on disk before
        // MainActivity is built in the test.
        context = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        // An install past its start screen and its one-time upgrades, with today's weekday already
        // handled, so that MainActivity books no incomplete study times of its own.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("com.example.studytimetablebeta.firstopen", 1)
                .putInt("com.example.studytimetablebeta.update", 1)
                .putInt("com.example.studytimetablebeta.update2", 1)
                .putInt("com.example.studytimetablebeta.day_incomplete", now.get(Calendar.DAY_OF_WEEK))
                .commit();
        // Calendar.add rolls the year back as well: in January month0 is 0 and month1 is 11 of the
        // year before, so the two months never share a card or a chart point.
        month0 = now.get(Calendar.MONTH);
        year0 = now.get(Calendar.YEAR);
        now.add(Calendar.MONTH, -1);
        month1 = now.get(Calendar.MONTH);
        year1 = now.get(Calendar.YEAR);
    }

    // ---------------------------------------------------------------- Summary

    /** Job 1: the pie holds each subject's share of the planned minutes; the list its total. */
    @Test
    public void summaryShowsEachSubjectsShareAndTotals() {
        // The three subjects get themes 0, 1 and 2, so their slices, bars and rows are red, yellow
        // and aqualicious in that order.
        addSubjects();
        addStudyTime("Biology", 60);
        addStudyTime("Biology", 30);
        addStudyTime("Chemistry", 90);
        addStudyTime("Physics", 45);

        // No timetable rows exist beyond the four added here, because setUp stops MainActivity
        // from booking any of its own.
        MainActivity main = openDrawerPage(R.id.nav_summary);

        PieChart pie = main.findViewById(R.id.pieChartSummary);
        // The pie holds a single data set, so index 0 is the whole chart.
        PieDataSet set = pie.getData().getDataSetByIndex(0);
        // 90, 90 and 45 of 225 planned minutes; Biology's two times make one slice.
        assertEquals(Arrays.asList("Biology 40.0", "Chemistry 40.0", "Physics 20.0"), slices(set));
        // Colours follow subject order, not slice size, because Biology and Chemistry tie at 40.
        assertEquals(Arrays.asList(color(R.color.red), color(R.color.yellow), color(R.color.aqualicious)), set.getColors());
        // The chart's own formatter turns the slice value 40.0 into the label text "40%".
        assertEquals("40%", pie.getData().getValueFormatter().getFormattedValue(set.getEntryForIndex(0).getY()));
        // 60 + 30 + 90 + 45 = 225 minutes, which is 3 hours and 45 minutes.
        assertEquals("3hr 45m", text(main, R.id.tvTotal));

        RecyclerView list = main.findViewById(R.id.recyclerSummary);
        // The window was laid out 4000 px tall, so all three rows are attached and child index
        // matches adapter position.
        assertEquals(3, list.getAdapter().getItemCount());
        View physics = list.getChildAt(2);
        assertEquals("Physics", text(physics, R.id.tvSummarySubject));
        // Hours are written even when zero: 45 minutes gives "0hr45m".
        assertEquals("0hr45m", text(physics, R.id.tvDurationSummary));
        assertEquals((int) color(R.color.aqualicious), ((TextView) physics.findViewById(R.id.tvDurationSummary)).getCurrentTextColor());
        // Biology's 60 and 30 minute rows are summed into one row of 90 minutes, shown as
        // "1hr30m".
        assertEquals("1hr30m", text(list.getChildAt(0), R.id.tvDurationSummary));
        assertEquals(View.GONE, main.findViewById(R.id.NoSummaryLayout).getVisibility());
    }

    /** Jobs 1 and 2: with no study times or no month totals the pages show their empty state. */
    @Test
    public void emptySummaryAndReviewShowTheirEmptyState() {
        // Subjects exist but no timetable rows do, so the pie gets no data at all rather than an
        // empty set.
        addSubjects();
        MainActivity summary = openDrawerPage(R.id.nav_summary);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.NoSummaryLayout).getVisibility());
        assertNull(((PieChart) summary.findViewById(R.id.pieChartSummary)).getData());

        // A subject's own weekly review is not a month total, so Review stays empty.
        new TimetableDatabase(context).insertReview(
                new Review("Biology", 1, month1, year1, "", "", "", "", 60, 0, 60, 0));
        // The only review row carries a subject name, not the month-total name, so it does not
        // count as a month card.
        MainActivity review = openDrawerPage(R.id.nav_review);
        assertEquals(View.VISIBLE, review.findViewById(R.id.NoReviewLayout).getVisibility());
        assertNull(((LineChart) review.findViewById(R.id.lineGraphReview)).getData());
    }

    // ---------------------------------------------------------------- Review

    /** Job 2: one card per month total, and the chart's point for each month in hours. */
    @Test
    public void reviewShowsACardPerMonthAndTheMonthlyChart() {
        addSubjects();
        addTwoMonths();

        MainActivity main = openDrawerPage(R.id.nav_review);

        assertEquals(View.GONE, main.findViewById(R.id.NoReviewLayout).getVisibility());
        // Cards are matched by month name because their order on the page is not asserted.
        View older = card(main, month1);
        assertEquals(String.valueOf(year1), text(older, R.id.tvYear));
        // Last month's total is 155 minutes done and 70 left: 155 is 2 h 35 m and 70 is 1 h 10 m.
        assertEquals("02:35", text(older, R.id.tvDurationCompleted));
        assertEquals("01:10", text(older, R.id.tvDurationIncomplete));
        // 155 of 225 is 68.9 percent, shown as 68, so the share is cut down, not rounded; the
        // bar's 32 is the remaining 100 - 68.
        assertEquals("68%", text(older, R.id.tvMonthCompletePercent));
        assertEquals(32, ((ProgressBar) older.findViewById(R.id.progressBarMonth)).getProgress());
        View current = card(main, month0);
        // This month's 90 done of 120 gives exactly 75 percent.
        assertEquals("01:30", text(current, R.id.tvDurationCompleted));
        assertEquals("75%", text(current, R.id.tvMonthCompletePercent));

        LineDataSet line = (LineDataSet) ((LineChart) main.findViewById(R.id.lineGraphReview)).getData().getDataSetByIndex(0);
        // The chart always has twelve points, indexed 0 to 11 like Calendar months; months without
        // a total plot 0.
        assertEquals(12, line.getEntryCount());
        for (int m = 0; m < 12; m++) {
            Entry point = line.getEntryForIndex(m);
            assertEquals(m, point.getX(), 0f);
            // 155 studied minutes plot as 155/60 hours, 90 as 1.5.
            assertEquals(m == month1 ? 155 / 60f : m == month0 ? 1.5f : 0f, point.getY(), 0f);
        }
    }

    /** Job 3: the current month is refused; an older one is confirmed, deleted, and Review reloads. */
    @Test
    public void deletingAMonthRefusesTheCurrentOneAndReloadsAfterAnOlderOne() {
        addSubjects();
        addTwoMonths();
        MainActivity main = openDrawerPage(R.id.nav_review);

        // This month's card refuses deletion with a toast alone.
        card(main, month0).findViewById(R.id.ivDeleteReview).performClick();
        assertEquals(context.getString(R.string.can_not_delete_records), ShadowToast.getTextOfLatestToast());
        // No confirmation dialog is raised for the refused month.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Both month-total rows are still stored after the refusal.
        assertEquals(2, monthTotals().size());

        card(main, month1).findViewById(R.id.ivDeleteReview).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.are_you_sure), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posts before the toast and the table are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.records_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, monthTotals().size());
        // Only this month's total is left once last month's has been deleted.
        assertEquals(month0, monthTotals().get(0).completeMonth);

        // After a delete the page restarts MainActivity with a "reviewDelete" extra instead of
        // refreshing its list in place.
        Intent reload = shadowOf(main).getNextStartedActivity();
        assertEquals("clicked", reload.getStringExtra("reviewDelete"));
        // Built from that intent, MainActivity opens on Review without any drawer tap.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, reload).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_review, Navigation.findNavController(again, R.id.nav_host_fragment).getCurrentDestination().getId());
        // The reloaded list has one card, for this month.
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recyclerReview)).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- Month summary

    /** Job 4: the summary button opens the month's bar chart and one card per subject. */
    @Test
    public void summaryButtonOpensTheMonthSummary() {
        addSubjects();
        addTwoMonths();
        MainActivity main = openDrawerPage(R.id.nav_review);

        // The summary button on a card opens that card's month.
        card(main, month1).findViewById(R.id.ivMonthSummary).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MonthSummaryActivity.class.getName(), open.getComponent().getClassName());
        MonthSummaryActivity summary = Robolectric.buildActivity(MonthSummaryActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The summary screen is laid out so its bar chart and list have bound data and attached
        // rows.
        layout(summary.getWindow().getDecorView());

        assertEquals(monthName(month1), text(summary, R.id.tvToolbarMonth));
        assertEquals(String.valueOf(year1), text(summary, R.id.tvToolbarYear));
        BarDataSet bars = (BarDataSet) ((BarChart) summary.findViewById(R.id.barChartMonth)).getData().getDataSetByIndex(0);
        // Biology 90 of 120 minutes over its two weeks, Chemistry 45 of 45, Physics 20 of 60.
        assertEquals(75f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(100f, bars.getEntryForIndex(1).getY(), 0f);
        assertEquals(33f, bars.getEntryForIndex(2).getY(), 0f);
        // The month total row has no subject record: its bar comes last, in the primary colour.
        assertEquals(Arrays.asList(color(R.color.red), color(R.color.yellow), color(R.color.aqualicious),
                color(R.color.colorPrimary)), bars.getColors());

        // Biology's second weekly row is bound as a hidden card, so only visible children are
        // counted.
        List<View> cards = shownCards(summary.findViewById(R.id.recyclerMonthSummary));
        assertEquals(3, cards.size());
        assertEquals("Biology", text(cards.get(0), R.id.tvMonthSubject));
        assertEquals("1hr30m", text(cards.get(0), R.id.tvMonthComplete));
        // Biology's 30 minutes left come from its week 1 row; week 2 adds none.
        assertEquals("0hr30m", text(cards.get(0), R.id.tvMonthIncomplete));
        assertEquals("75%", text(cards.get(0), R.id.tvCompletePercent));
        assertEquals("Physics", text(cards.get(2), R.id.tvMonthSubject));
        assertEquals("33%", text(cards.get(2), R.id.tvCompletePercent));
        // The progress bar shows the incomplete part, 100 - 33 = 67.
        assertEquals(67, ((ProgressBar) cards.get(2).findViewById(R.id.progressBarMonthSummary)).getProgress());
    }

    /**
     * Job 4: a subject's later weekly rows are hidden cards; they are not reused for another
     * subject's card, so scrolling down and back up keeps every subject shown.
     */
    @Test
    public void monthSummaryKeepsEverySubjectWhileScrolling() {
        TimetableDatabase db = new TimetableDatabase(context);
        List<String> names = new ArrayList<>();
        // Twelve subjects named SubjectA to SubjectL, with themes cycling 0, 1, 2.
        for (int s = 0; s < 12; s++) {
            String name = "Subject" + (char) ('A' + s);
            names.add(name);
            db.insertSubject(subject(name, s % 3));
            // One to four weekly rows per subject, in an uneven pattern.
            for (int week = 1; week <= 1 + (s * 7) % 4; week++) {
                // Each week's done and left totals grow with the week: week 3 stores 30 and 15.
                db.insertReview(new Review(name, week, month1, year1, "", "", "", "", 10, 5, 10 * week, 5 * week));
            }
        }
        MonthSummaryActivity summary = lastMonthSummary();
        View root = summary.getWindow().getDecorView();
        // A 1280 px window holds only part of the list, so scrolling has to recycle row views.
        layout(root, 1280);
        RecyclerView list = summary.findViewById(R.id.recyclerMonthSummary);

        Set<String> seen = new TreeSet<>();
        // Twenty steps of 150 px move 3000 px down, and twenty more return to the top; each step
        // is laid out before the next read.
        for (int step = 0; step < 40; step++) {
            for (View card : shownCards(list)) seen.add(text(card, R.id.tvMonthSubject));
            list.scrollBy(0, step < 20 ? 150 : -150);
            layout(root, 1280);
        }
        // The TreeSet sorts names, and SubjectA to SubjectL sort the same way they were added, so
        // the lists compare equal only if each subject was seen.
        assertEquals(names, new ArrayList<>(seen));
        // After scrolling back, the first position's card must be visible again and not left
        // hidden by a reused view.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.getVisibility());
    }

    /** Job 4: a month whose subjects have no subject record left still gives every bar a colour. */
    @Test
    public void monthSummaryColoursBarsOfSubjectsWithoutRecord() {
        // No subject rows are inserted, so neither review row has a colour of its own.
        TimetableDatabase db = new TimetableDatabase(context);
        // No month-total row is added, so the chart has exactly the two subject bars.
        db.insertReview(new Review("Art", 1, month1, year1, "", "", "", "", 30, 30, 30, 30));
        db.insertReview(new Review("Music", 1, month1, year1, "", "", "", "", 60, 0, 60, 0));
        BarDataSet bars = (BarDataSet) ((BarChart) lastMonthSummary().findViewById(R.id.barChartMonth)).getData().getDataSetByIndex(0);
        assertEquals(2, bars.getEntryCount());
        assertEquals(Arrays.asList(color(R.color.colorPrimary), color(R.color.colorPrimary)), bars.getColors());
    }

    /** Job 4: with one subject left the summary button only toasts. */
    @Test
    public void summaryButtonWithOneSubjectToasts() {
        // Biology is the only subject record; the reviews added next still name Chemistry and
        // Physics.
        new TimetableDatabase(context).insertSubject(subject("Biology", 0));
        addTwoMonths();
        MainActivity main = openDrawerPage(R.id.nav_review);

        card(main, month1).findViewById(R.id.ivMonthSummary).performClick();
        assertEquals(context.getString(R.string.subjects_have_deleted), ShadowToast.getTextOfLatestToast());
        // Only the toast happens: no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- Week review

    /** Job 5: a card click opens the week review of its month; each tab lists its week. */
    @Test
    public void cardClickOpensTheWeekReview() {
        addSubjects();
        addTwoMonths();
        MainActivity main = openDrawerPage(R.id.nav_review);

        // A tap on the card body, rather than one of its icons, opens the week view.
        card(main, month1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ReviewMonthWeekActivity.class.getName(), open.getComponent().getClassName());
        // Month and year travel as strings, with the month 0-based as Calendar gives it.
        assertEquals(String.valueOf(month1), open.getStringExtra("month"));
        assertEquals(String.valueOf(year1), open.getStringExtra("year"));
        ReviewMonthWeekActivity weeks = Robolectric.buildActivity(ReviewMonthWeekActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(monthName(month1), text(weeks, R.id.tvToolbarMonthReview));
        TabLayout tabs = weeks.findViewById(R.id.sliding_tabsReview);
        // Five tabs are shown although last month has data for two weeks only.
        assertEquals(5, tabs.getTabCount());
        assertEquals(context.getString(R.string.weekFive), tabs.getTabAt(4).getText().toString());

        List<View> week1 = weekCards(weeks, 0, R.id.recyclerWeekOne);
        // Week 1 holds Biology and Chemistry, so two cards are shown.
        assertEquals(2, week1.size());
        assertEquals("Biology", text(week1.get(0), R.id.tvMonthSubject));
        // Week cards use the "HH:MM" form: 60 done and 30 left.
        assertEquals("01:00", text(week1.get(0), R.id.tvMonthComplete));
        assertEquals("00:30", text(week1.get(0), R.id.tvMonthIncomplete));
        // 60 of 90 is 66.7 percent, shown as "66" with no percent sign.
        assertEquals("66", text(week1.get(0), R.id.tvCompletePercent));
        List<View> week2 = weekCards(weeks, 1, R.id.recyclerWeekTwo);
        // Physics is the second card of week 2, after Biology.
        assertEquals("Physics", text(week2.get(1), R.id.tvMonthSubject));
        assertEquals("33", text(week2.get(1), R.id.tvCompletePercent));
        // As on the month summary, the bar shows the incomplete share: 100 - 33 = 67.
        assertEquals(67, ((ProgressBar) week2.get(1).findViewById(R.id.progressBarWeekSummary)).getProgress());
        // The fifth page's list is found by R.id.recyclerWeekOne; with no week 5 rows it shows no
        // cards.
        assertTrue(weekCards(weeks, 4, R.id.recyclerWeekOne).isEmpty());
    }

    // ---------------------------------------------------------------- data and helpers

    private Subject subject(String name, int theme) {
        // Each row holds, in Subject constructor order, the round and box drawables, the main,
        // dark and light colours, and the progress drawable.
        int[][] themes = {
                {R.drawable.round_red_gradient, R.drawable.box_red_gradient, R.color.red, R.color.redDark, R.color.redLight, R.drawable.progress_bar_red},
                {R.drawable.round_yellow_gradient, R.drawable.box_yellow_gradient, R.color.yellow, R.color.yellowDark, R.color.yellowLight, R.drawable.progress_bar_yellow},
                {R.drawable.round_aqualicious, R.drawable.box_aqualicious, R.color.aqualicious, R.color.aqualiciousDark, R.color.aqualiciousLight, R.drawable.progress_bar_aqualicious}};
        // Only themes 0, 1 and 2 exist; any other index throws ArrayIndexOutOfBoundsException.
        int[] t = themes[theme];
        return new Subject(name, t[0], t[1], t[2], t[3], t[4], t[5]);
    }

    private void addSubjects() {
        TimetableDatabase db = new TimetableDatabase(context);
        db.insertSubject(subject("Biology", 0));
        db.insertSubject(subject("Chemistry", 1));
        db.insertSubject(subject("Physics", 2));
    }

    private void addStudyTime(String subject, int minutes) {
        TimetableEntry entry = new TimetableEntry();
        entry.subject = subject;
        entry.day = "Monday";
        // 2 is Calendar.MONDAY, matching the day name above.
        entry.intDay = 2;
        entry.time = "09:00";
        // Duration is kept both as "HH:MM" text and as minutes: 90 gives "01:30" and 90.
        entry.duration = String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
        entry.intDuration = minutes;
        entry.started = "No";
        new TimetableDatabase(context).insertTimetableEntry(entry);
    }

    /**
     * Last month: week 1 Biology 60 done / 30 left, Chemistry 45 / 0; week 2 Biology 30 / 0,
     * Physics 20 / 40; month total 155 / 70. This month: total 90 / 30. The month totals go through
     * ReminderScheduler as the study screen books them.
     */
    private void addTwoMonths() {
        TimetableDatabase db = new TimetableDatabase(context);
        db.insertReview(new Review("Biology", 1, month1, year1, "", "", "", "", 60, 30, 60, 30));
        db.insertReview(new Review("Chemistry", 1, month1, year1, "", "", "", "", 45, 0, 45, 0));
        db.insertReview(new Review("Biology", 2, month1, year1, "", "", "", "", 30, 0, 90, 30));
        db.insertReview(new Review("Physics", 2, month1, year1, "", "", "", "", 20, 40, 20, 40));
        // Month totals are stored as review rows under ReminderScheduler.MONTH_TOTAL_SUBJECT,
        // which monthTotals reads back.
        ReminderScheduler.updateMonthStats(context, month1, year1, 155, 70);
        ReminderScheduler.updateMonthStats(context, month0, year0, 90, 30);
    }

    /**
     * Opens last month's summary straight from an intent, skipping the Review page and its button.
     */
    private MonthSummaryActivity lastMonthSummary() {
        Intent open = new Intent(context, MonthSummaryActivity.class)
                .putExtra("month", String.valueOf(month1)).putExtra("year", String.valueOf(year1));
        return Robolectric.buildActivity(MonthSummaryActivity.class, open).setup().get();
    }

    private List<Review> monthTotals() {
        return new TimetableDatabase(context).getReviewsBySubject(ReminderScheduler.MONTH_TOTAL_SUBJECT);
    }

    /** Starts the app past its start screen and picks the page from the drawer. */
    private MainActivity openDrawerPage(int item) {
        // Idling after setup runs work MainActivity posts while starting, before the drawer is
        // used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Runs the drawer item's action as a tap would, with no flags.
        drawer.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Fails here if the drawer did not reach the page, rather than later on a missing view.
        assertEquals(item, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        layout(main.getWindow().getDecorView());
        return main;
    }

    /**
     * A default height of 4000 px lets every row of these small lists attach.
     */
    private static void layout(View root) {
        layout(root, 4000);
    }

    /**
     * Width is always 1080 px; height decides how many list rows are laid out.
     */
    private static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /**
     * Only attached rows are searched; a card scrolled off screen cannot be found.
     */
    private View card(Activity main, int month) {
        RecyclerView list = main.findViewById(R.id.recyclerReview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (monthName(month).equals(text(list.getChildAt(i), R.id.tvMonth))) return list.getChildAt(i);
        }
        // A missing card fails the test, with the 0-based month in the message.
        throw new AssertionError("no card for month " + month);
    }

    /**
     * Hidden rows are skipped, so one subject's extra weekly rows do not count as cards.
     */
    private static List<View> shownCards(RecyclerView list) {
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) shown.add(list.getChildAt(i));
        }
        return shown;
    }

    /** Turns the pager to a week's tab and returns its shown cards. */
    private static List<View> weekCards(ReviewMonthWeekActivity weeks, int tab, int listId) {
        ViewPager pager = weeks.findViewById(R.id.viewPagerReview);
        // Moving without smooth scrolling lets the pager settle within one idle.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The window is laid out again so the new page's list attaches its rows.
        layout(weeks.getWindow().getDecorView());
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>".
        View page = weeks.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPagerReview + ":" + tab).getView();
        assertNotNull(page);
        RecyclerView list = page.findViewById(listId);
        return shownCards(list);
    }

    private static List<String> slices(PieDataSet set) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Each slice becomes its label, a space and its float value, such as "Biology 40.0".
            out.add(set.getEntryForIndex(i).getLabel() + " " + set.getEntryForIndex(i).getValue());
        }
        return out;
    }

    private String monthName(int month) {
        // Month names come from Locale.ENGLISH, indexed 0 to 11 like Calendar.MONTH.
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month];
    }

    private Integer color(int id) {
        // Boxed as Integer so it compares equal with the entries of a chart's colour list.
        return ContextCompat.getColor(context, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
