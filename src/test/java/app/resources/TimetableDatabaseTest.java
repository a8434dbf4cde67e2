/*
 * Checks the TimetableDatabase helper on the Robolectric application context. Each test writes
 * rows with the insert methods and reads them back through the query methods, checking filtering,
 * ordering, updates and deletes. The counts in each test assume it starts with empty tables. The
 * static entry helper builds timetable rows and derives their duration text from a minute count.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.Review;
import app.model.Subject;
import app.model.Task;
import app.model.TimetableEntry;
import app.model.Topic;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimetableDatabaseTest {

    /**
     * JUnit creates a new test-class instance for each test method, so each test gets its own
     * helper object.
     */
    private final TimetableDatabase db = new TimetableDatabase(RuntimeEnvironment.getApplication());

    /**
     * Fills only the fields these tests query and marks every row "No" for started. That way, only
     * a row updated later matches a "Yes" filter.
     */
    static TimetableEntry entry(String subject, String day, int intDay, String time, int minutes) {
        TimetableEntry entry = new TimetableEntry();
        entry.subject = subject;
        entry.day = day;
        entry.intDay = intDay;
        entry.time = time;
        entry.intDuration = minutes;
        // Hours and minutes come from integer division and remainder: 90 gives "01:30" and 45
        // gives "00:45".
        entry.duration = String.format("%02d:%02d", minutes / 60, minutes % 60);
        entry.started = "No";
        return entry;
    }

    @Test
    public void subjectNamesAreUniqueAndListedInOrder() {
        // A successful insert returns a positive row id.
        assertTrue(db.insertSubject(new Subject("Physics", 1, 2, 3, 4, 5, 6)) > 0);
        assertTrue(db.insertSubject(new Subject("Biology", 1, 2, 3, 4, 5, 6)) > 0);
        // A repeated name is rejected with -1, even though every other value differs.
        assertEquals(-1, db.insertSubject(new Subject("Physics", 9, 9, 9, 9, 9, 9)));

        // Biology was inserted second but must come first, so this list is not in insertion order.
        List<Subject> subjects = db.getSubjectsOrdered();
        assertEquals(2, subjects.size());
        assertEquals("Biology", subjects.get(0).subjectName);
        // The constructor is positional: realColor is the third number (3) and progressBar the
        // sixth (6).
        Subject physics = db.getSubjectsByName("Physics").get(0);
        assertEquals(3, physics.realColor);
        assertEquals(6, physics.progressBar);

        physics.subjectName = "Chemistry";
        physics.realColor = 7;
        // The update returns the number of rows changed, so exactly one row was rewritten under
        // its id.
        assertEquals(Integer.valueOf(1), db.updateSubject(physics, physics.subjectId));
        assertTrue(db.getSubjectsByName("Physics").isEmpty());
        assertEquals(7, db.getSubjectsByName("Chemistry").get(0).realColor);
    }

    @Test
    public void timetableQueriesFilterSortAndDelete() {
        // The returned id is a long; the query and delete methods take an int, hence the casts
        // below.
        long late = db.insertTimetableEntry(entry("Physics", "Monday", 2, "14:00", 45));
        db.insertTimetableEntry(entry("Biology", "Monday", 2, "08:30", 90));
        db.insertTimetableEntry(entry("Physics", "Tuesday", 3, "09:00", 30));

        // Both Monday rows come back with 08:30 first, although the 14:00 row was inserted
        // earlier.
        List<TimetableEntry> monday = db.getTimetableByIntDay(2);
        assertEquals(2, monday.size());
        assertEquals("08:30", monday.get(0).time);
        assertEquals(90, monday.get(0).intDuration);
        // This count filters on the day name, while the query above filters on the day number.
        assertEquals(2, db.countLessonsByDay("Monday"));
        // Physics plus day 3 matches only the Tuesday row.
        assertEquals(1, db.getTimetableBySubjectAndDay("Physics", 3).size());
        assertEquals(2, db.getTimetableBySubject("Physics").size());

        // Only the started field is filled in; the update writes it to the row whose id is passed.
        TimetableEntry started = new TimetableEntry();
        started.started = "Yes";
        assertEquals(Integer.valueOf(1), db.updateTimetableStarted(started, (int) late));
        assertEquals("Yes", db.getTimetableById((int) late).get(0).started);
        // Only one row matches, because the helper marked every row "No".
        assertEquals(1, db.getTimetableByStarted("Yes").size());

        // Deleting the same id a second time finds no row and returns false.
        assertTrue(db.deleteTimetableEntry((int) late));
        assertFalse(db.deleteTimetableEntry((int) late));
        assertEquals(2, db.getAllTimetableEntries().size());
    }

    @Test
    public void reviewsAreFoundByWeekAndMonthAndDeleted() {
        // Arguments are subject, week, month and year, then four texts and four numbers. The first
        // number is read back as intCompleteDurationWeek and the third as
        // intCompleteDurationMonth.
        db.insertReview(new Review("Physics", 2, 4, 2026, "", "", "", "", 30, 10, 50, 20));
        db.insertReview(new Review("Physics", 3, 4, 2026, "", "", "", "", 15, 0, 65, 20));

        assertEquals(2, db.getReviewsBySubjectMonthYear("Physics", 4, 2026).size());
        // Asking for week 3 of month 4 picks the second review, so the values read back are 15 and
        // 65.
        List<Review> week = db.getReviewsBySubjectMonthYearWeek("Physics", 4, 2026, 3);
        assertEquals(1, week.size());
        assertEquals(15, week.get(0).intCompleteDurationWeek);
        assertEquals(65, week.get(0).intCompleteDurationMonth);
        // This query has no subject filter; week 2 finds the first review.
        Review listed = db.getReviewsByMonthYearWeek(4, 2026, 2).get(0);
        assertEquals("Physics", listed.subjectName);

        assertTrue(db.deleteReview(listed.id));
        assertEquals(1, db.getAllReviews().size());

        // A subject's reviews list newest first, also across a year end.
        db.insertReview(new Review("Physics", 4, 11, 2025, "", "", "", "", 5, 0, 5, 0));
        // The remaining row is month 4 of 2026 and the new one month 11 of 2025. Sorting by month
        // alone would put 2025 first, so the year must decide before the month.
        assertEquals(2026, db.getReviewsBySubject("Physics").get(0).year);
    }

    @Test
    public void openTasksAndTopicsOnly() {
        // The last argument is the completion flag; "no" marks a task as open.
        db.insertTask(new Task("Physics", "Revise optics", "no"));
        db.insertTask(new Task("Physics", "Old sheet", "yes"));
        db.insertTopic(new Topic("Physics", "", "Lenses", "no"));
        db.insertTopic(new Topic("Physics", "", "Mirrors", "yes"));

        List<Task> open = db.getOpenTasksBySubject("Physics");
        assertEquals(1, open.size());
        assertEquals("Revise optics", open.get(0).taskDescription);
        // The full list still includes the completed task.
        assertEquals(2, db.getAllTasks().size());
        List<Topic> topics = db.getOpenTopicsBySubject("Physics");
        assertEquals(1, topics.size());
        assertEquals("Lenses", topics.get(0).topicDescription);

        // Only the completion flag is set; it is written to the open task's id.
        Task done = new Task();
        done.taskCompleted = "yes";
        db.updateTaskCompleted(done, open.get(0).taskId);
        assertTrue(db.getOpenTasksBySubject("Physics").isEmpty());
    }
}
