/*
 * Runs ReminderScheduler's statistics updates against a real TimetableDatabase under Robolectric
 * and reads back the review rows they write. updateSubjectStats adds a session's complete and
 * incomplete minutes to the subject's row for the current month and week of the month.
 * updateMonthStats adds them to a separate month-total row. The thisWeek helper finds the current
 * week's row from the same Calendar the tests compare against.
 */
package app.notification;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.model.Review;
import app.model.Subject;
import app.resources.TimetableDatabase;
import app.settings.Preferences;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderSchedulerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TimetableDatabase db = new TimetableDatabase(context);
    private final Calendar now = Calendar.getInstance();

    /**
     * Takes the first row for the subject in this month, year and week of the month, and fails if
     * none was written.
     */
    private Review thisWeek(String subject) {
        return db.getReviewsBySubjectMonthYearWeek(subject, now.get(Calendar.MONTH), now.get(Calendar.YEAR),
                now.get(Calendar.WEEK_OF_MONTH)).get(0);
    }

    /** Sessions of one week add up in the subject's row for that week. */
    @Test
    public void sessionsAddUpInTheWeeksRow() {
        db.insertSubject(new Subject("Physics", 1, 2, 3, 4, 5, 6));
        ReminderScheduler.updateSubjectStats(context, 30, 10, "Physics");
        Review first = thisWeek("Physics");
        assertEquals(30, first.intCompleteDurationWeek);
        assertEquals(10, first.intIncompleteDurationWeek);

        ReminderScheduler.updateSubjectStats(context, 20, 5, "Physics");
        Review second = thisWeek("Physics");
        assertEquals(50, second.intCompleteDurationWeek);
        assertEquals(15, second.intIncompleteDurationWeek);
        // Month totals are compared by difference, so the check holds whatever the first call put
        // in them.
        assertEquals(20, second.intCompleteDurationMonth - first.intCompleteDurationMonth);
        assertEquals(5, second.intIncompleteDurationMonth - first.intIncompleteDurationMonth);
        // The second call updated the existing row instead of adding one.
        assertEquals(1, db.getReviewsBySubject("Physics").size());
    }

    /** A week's first session also carries the month totals of the weeks before it in the month, whichever week today is. */
    @Test
    public void firstSessionOfTheWeekCarriesTheEarlierWeeks() {
        db.insertSubject(new Subject("Physics", 1, 2, 3, 4, 5, 6));
        int earlier = 0;
        // Adds one row per earlier week of this month, each with month totals 10 and 5. In week 1
        // the loop never runs and earlier stays 0; in week 3 it adds two rows and the expectations
        // become 50 and 30.
        for (int week = 1; week < now.get(Calendar.WEEK_OF_MONTH); week++, earlier++) {
            db.insertReview(new Review("Physics", week, now.get(Calendar.MONTH), now.get(Calendar.YEAR), "", "", "", "", 0, 0, 10, 5));
        }
        ReminderScheduler.updateSubjectStats(context, 30, 20, "Physics");
        assertEquals(30 + 10 * earlier, thisWeek("Physics").intCompleteDurationMonth);
        assertEquals(20 + 5 * earlier, thisWeek("Physics").intIncompleteDurationMonth);
    }

    /** The month total row adds sessions; continuing a study takes its minutes off the remainder. */
    @Test
    public void monthTotalsAddUpAndContinuedStudyPaysOffTheRemainder() {
        ReminderScheduler.updateMonthStats(context, 3, 2026, 30, 10);
        ReminderScheduler.updateMonthStats(context, 3, 2026, 20, 15);
        Review total = db.getReviewsBySubjectMonthYear(ReminderScheduler.MONTH_TOTAL_SUBJECT, 3, 2026).get(0);
        assertEquals(50, total.intCompleteDurationMonth);
        assertEquals(25, total.intIncompleteDurationMonth);

        // With the continue flag set, 20 more complete minutes raise the complete total from 50 to
        // 70 and take 20 off the incomplete 25, leaving 5.
        Preferences.setContinueStudy(context, "yes");
        ReminderScheduler.updateMonthStats(context, 3, 2026, 20, 0);
        total = db.getReviewsBySubjectMonthYear(ReminderScheduler.MONTH_TOTAL_SUBJECT, 3, 2026).get(0);
        assertEquals(70, total.intCompleteDurationMonth);
        assertEquals(5, total.intIncompleteDurationMonth);
    }
}
