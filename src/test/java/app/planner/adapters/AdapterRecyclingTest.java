/*
 * Checks that each planner adapter fully resets a recycled row. Each test uses a single holder,
 * created by the adapter under test and bound to one position after another through bind, the way
 * a RecyclerView reuses a view while scrolling. The assertions then read the holder's views for
 * the last position bound. Rows come from the review, entry and task helpers, or from a real
 * TimetableDatabase in which only the subject Math exists.
 */
package app.planner.adapters;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Review;
import app.model.Subject;
import app.model.Task;
import app.model.TimetableEntry;
import app.model.Topic;
import app.notification.ReminderScheduler;
import app.resources.TimetableDatabase;
import com.gehazijenda.studytimeplanner.R;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Recycling: one holder made by the adapter is bound to a row, then to another row, as scrolling
 * does; the second row must show its own state, not what the first binding left.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterRecyclingTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, database helper,
     * parent view and unset holder.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TimetableDatabase db = new TimetableDatabase(activity);
    private final RecyclerView parent = new RecyclerView(activity);
    private RecyclerView.ViewHolder holder;

    @Before
    public void setUp() {
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // Math is the only saved subject, so entries for any other name, such as Gone below, have
        // no subject row to style them.
        db.insertSubject(new Subject("Math", R.drawable.round_blue_gradient, R.drawable.box_blue_gradient,
                R.color.blue, R.color.blueDark, R.color.blueLight, R.drawable.progress_bar_blue));
    }

    /** Binds this test's one holder (made on first use) to each position in turn. */
    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int... positions) {
        // Created once with view type 0 and reused by every later bind in the same test, which is
        // what makes the rebinding a recycle.
        if (holder == null) holder = adapter.createViewHolder(parent, 0);
        for (int position : positions) adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static Review review(String subject, int minutes) {
        // An unsaved review with week, month and year 0 and empty text. Only the minutes argument
        // differs from row to row.
        return new Review(subject, 0, 0, 0, "", "", "", "", 10, minutes, 0, 0);
    }

    private static TimetableEntry entry(String subject, int minutes, String started) {
        TimetableEntry e = new TimetableEntry();
        e.subject = subject;
        e.time = "08:00";
        e.intDuration = minutes;
        e.started = started;
        return e;
    }

    /**
     * Saved so the task has a real row id, letting the test see whether an adapter changed that
     * row.
     */
    private Task task(String subject, String text, String completed) {
        Task t = new Task(subject, text, completed);
        t.taskId = (int) db.insertTask(t);
        return t;
    }

    /** Ticks open row 0 as a user does, then binds the same holder to open row 1. */
    private void tickThenRecycle(RecyclerView.Adapter adapter, int boxId) {
        // The box is read from row 0's binding and clicked as a user would. Binding 0 again and
        // then 1 leaves the same view showing open row 1, which must be unticked and have the
        // strike-through bit clear.
        CheckBox box = bind(adapter, 0).itemView.findViewById(boxId);
        box.performClick();
        bind(adapter, 0, 1);
        assertFalse(box.isChecked());
        assertEquals(0, box.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void dashboardOpenRowAfterCompletedLongRowCanBeOpenedAtItsHeight() {
        // A completed 150-minute row is bound before an open 30-minute one. The open row must be
        // tappable again and back at wrap_content height.
        DashboardAdapter.DashboardViewHolder h = (DashboardAdapter.DashboardViewHolder) bind(new DashboardAdapter(
                Arrays.asList(entry("Math", 150, "Yes"), entry("Math", 30, "No")), activity), 0, 1);
        assertTrue(h.colorLayout.isClickable());
        assertTrue(h.colorLayout.hasOnClickListeners());
        assertEquals(WRAP_CONTENT, h.mainLayout.getLayoutParams().height);
    }

    @Test
    public void incompleteCardAfterLongOrHiddenCardShowsAtLayoutSize() {
        // Bound 0 then 2, and later 1 then 2, so the 30-minute card follows first a 150-minute
        // card and then a 0-minute one.
        IncompleteAdapter adapter = new IncompleteAdapter(
                Arrays.asList(review("Math", 150), review("Math", 0), review("Math", 30)), activity);
        View card = ((IncompleteAdapter.IncompleteHolder) bind(adapter, 0, 2)).mainLayout;
        assertEquals(WRAP_CONTENT, card.getLayoutParams().height);
        bind(adapter, 1, 2);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(MATCH_PARENT, card.getLayoutParams().width);
        assertEquals(WRAP_CONTENT, card.getLayoutParams().height);
    }

    @Test
    public void todayRowAfterCollapsedRowGetsItsHeightBack() {
        TodayAdapter adapter = new TodayAdapter(Arrays.asList(review("Math", 0), review("Math", 30)), activity);
        // Never bound, so its colour bar height is the layout's own, the value the recycled row
        // must return to.
        TodayAdapter.TodayHolder fresh = (TodayAdapter.TodayHolder) adapter.createViewHolder(parent, 0);
        TodayAdapter.TodayHolder h = (TodayAdapter.TodayHolder) bind(adapter, 0, 1);
        assertEquals(fresh.colorBar.getLayoutParams().height, h.colorBar.getLayoutParams().height);
        assertEquals(WRAP_CONTENT, h.subjectNameText.getLayoutParams().height);
    }

    @Test
    public void weekRowAfterMonthTotalRowIsShown() {
        // The month-total row comes first, and every view of the Math row that follows must be
        // visible.
        WeekSummaryAdapter.WeekSummaryHolder h = (WeekSummaryAdapter.WeekSummaryHolder) bind(new WeekSummaryAdapter(
                Arrays.asList(review(ReminderScheduler.MONTH_TOTAL_SUBJECT, 30), review("Math", 30)), activity), 0, 1);
        for (View v : new View[]{h.colorIndicator, h.subjectText, h.completeText, h.incompleteText,
                h.summaryLayout, h.summaryCard}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
    }

    @Test
    public void smallTaskAfterTickedTaskIsNotStruck() {
        task("Math", "read", "no");
        task("Math", "write", "no");
        tickThenRecycle(new SmallTaskAdapter(db.getOpenTasksBySubject("Math"), activity), R.id.cbTasks);
    }

    @Test
    public void smallTopicAfterTickedTopicIsNotStruck() {
        db.insertTopic(new Topic("Math", "Algebra", "read", "no"));
        db.insertTopic(new Topic("Math", "Algebra", "write", "no"));
        tickThenRecycle(new SmallTasksAdapter(db.getOpenTopicsBySubject("Math"), activity), R.id.cbTasks);
    }

    @Test
    public void topicAfterTickedTopicIsNotStruck() {
        db.insertTopic(new Topic("Math", "Algebra", "read", "no"));
        db.insertTopic(new Topic("Math", "Algebra", "write", "no"));
        tickThenRecycle(new TopicsAdapter(db.getOpenTopicsBySubject("Math"), activity), R.id.cbTopics);
    }

    @Test
    public void taskRowsRecycledNeitherCompleteTheOldTaskNorKeepItsState() {
        // Open tasks first, as the task list orders them.
        TaskAdapter adapter = new TaskAdapter(Arrays.asList(task("Math", "read", "no"), task("", "draw", "no"),
                task("", "write", "yes")), activity);
        TaskAdapter.TaskViewHolder h = (TaskAdapter.TaskViewHolder) bind(adapter, 0, 2);
        // Binding the completed row must leave the Math task open in the database.
        assertEquals(1, db.getOpenTasksBySubject("Math").size());
        // Row 1 is open and has an empty subject, so its checkbox must be live and unticked and
        // the subject text gone.
        bind(adapter, 1);
        assertFalse(h.checkBox.isChecked());
        assertEquals(0, h.checkBox.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertTrue(h.checkBox.isClickable());
        assertEquals(View.GONE, h.subjectText.getVisibility());
    }

    @Test
    public void timetableShortUnmatchedEntryAfterLongStyledOne() {
        // Gone has no saved subject, so after the styled 150-minute Math row the short row must
        // drop the height, edit listener, background and text colour it would otherwise carry
        // over.
        TimetableAdapter.TimetableHolder h = (TimetableAdapter.TimetableHolder) bind(new TimetableAdapter(
                Arrays.asList(entry("Math", 150, "No"), entry("Gone", 30, "No")), activity), 0, 1);
        assertEquals(WRAP_CONTENT, h.mainLayout.getLayoutParams().height);
        assertFalse(h.editButton.hasOnClickListeners());
        assertNull(h.layout.getBackground());
        assertEquals(h.startTime.getCurrentTextColor(), h.subject.getCurrentTextColor());
    }
}
