/*
 * Folds a finished study session into running study totals kept in the Review table.
 * updateSubjectStats reads this week's review for a subject, or rebuilds the month totals from the
 * first review of each earlier week. It adds the session's completed minutes and adjusts the
 * remaining minutes according to the continue-study preference. It then updates or inserts this
 * week's row and shows a toast. updateMonthStats applies the same month arithmetic to rows stored
 * under MONTH_TOTAL_SUBJECT for a caller-given month and year. Each method opens its own
 * TimetableDatabase and closes it before returning.
 */
package app.notification;

import app.resources.TimetableDatabase;
import app.model.Review;
import app.settings.Preferences;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.gehazijenda.studytimeplanner.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class ReminderScheduler {
    /**
     * Reserved subject name under which month totals are stored. It lives in the database, so it
     * must stay the same across releases; readers of the month totals use this constant.
     */
    public static final String MONTH_TOTAL_SUBJECT = "ZztotalForMonthSampleOwner";

    /**
     * completedTime and incompleteTime are minutes from one session; the stored columns are ints,
     * so every total is narrowed to int when the Review below is built.
     */
    public static final void updateSubjectStats(Context context, long completedTime, long incompleteTime, String subjectName) {
        ArrayList<Review> reviews;

        long completedStudyTime = 0L;

        long incompleteStudyTime = 0L;

        long totalCompletedTime = 0L;

        long totalIncompleteTime = 0L;

        // This one Calendar snapshot supplies week, month (0-based) and year for every query and
        // for the row written, so all reads and the final write target the same week.
        Calendar calendar = Calendar.getInstance();

        TimetableDatabase timetableDatabase = new TimetableDatabase(context);

        long storedCompletedMinutes = 0L;

        long storedIncompleteMinutes = 0L;

        Review reviewItem;

        // Whether this week already has a review decides the path: existing rows carry running
        // month totals to build on, otherwise the month totals are rebuilt from earlier weeks.
        reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), calendar.get(Calendar.WEEK_OF_MONTH));

        if (reviews.size() > 0) {
            Iterator<Review> iterator = reviews.iterator();

            // Only the last review the query returns survives this loop, so when several rows
            // exist for this week, that row's month totals are the base.
            while(iterator.hasNext())
            {
                reviewItem = iterator.next();
                storedCompletedMinutes = (long)reviewItem.intCompleteDurationMonth;
                storedIncompleteMinutes = (long)reviewItem.intIncompleteDurationMonth;
            }

            // e.g. 120 stored completed minutes + 30 from this session → 150.
            totalCompletedTime = storedCompletedMinutes + completedTime;

            // With the continue-study preference "yes" the session's completed minutes come off
            // the stored remainder (stored 50, completed 20 → 30) and incompleteTime is ignored;
            // any other value adds incompleteTime instead.
            if ("yes".equals(Preferences.getContinueStudy(context))) {
                totalIncompleteTime = storedIncompleteMinutes - completedTime;

            } else {
                totalIncompleteTime = storedIncompleteMinutes + incompleteTime;
            }
        } else {
            int weekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH);

            // No review for this week yet: start from this session and add the earlier weeks of the month
            switch (weekOfMonth) {
                // Each earlier week adds only its first review. Weeks 6 and 5 add weeks 4 and 5
                // before them here and go on as week 4, which adds this session and weeks 1 to 3.
                case 6:
                case 5:
                    for (int earlierWeek = 4; earlierWeek < weekOfMonth; earlierWeek++) {
                        reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), earlierWeek);

                        if (reviews.size() > 0) {
                            reviewItem = reviews.get(0);
                            completedStudyTime += (long)reviewItem.intCompleteDurationMonth;
                            incompleteStudyTime += (long)reviewItem.intIncompleteDurationMonth;
                        }
                    }
                // Reached directly in week 4 or by fall-through from weeks 5 and 6; e.g. in week
                // 5, with week 4's first review at 100 completed and 40 incomplete and a session
                // of 30 and 10 (preference not "yes"), the sums become 130 and 50 before weeks 1
                // to 3.
                case 4:
                    completedStudyTime += completedTime;

                    // In week 4, starting from zero, a "yes" preference makes the remaining total
                    // negative, e.g. 30 completed → -30 before earlier weeks are added.
                    if ("yes".equals(Preferences.getContinueStudy(context)))
                        incompleteStudyTime -= completedTime;
                    else
                        incompleteStudyTime += incompleteTime;


                    // The running sums now hold the session plus any weeks 4 and 5; weeks 1 to 3
                    // are added onto these totals next.
                    totalCompletedTime = completedStudyTime;

                    totalIncompleteTime = incompleteStudyTime;

                    // Weeks 1 to 3 each contribute only their first review's month totals; a week
                    // with no review adds nothing.
                    reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 1);

                    if (reviews.size() > 0) {
                        reviewItem = reviews.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;

                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 2);

                    if (reviews.size() > 0) {
                        reviewItem = reviews.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;
                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 3);

                    if (reviews.size() > 0) {
                        reviewItem = reviews.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;
                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    break;
                // Week 3 adds the session plus weeks 1 and 2, e.g. session 30/10, week 1 at 100/20
                // and week 2 at 60/5 → completed 190 and incomplete 35 when the preference is not
                // "yes".
                case 3:
                    completedStudyTime += completedTime;
                    if ("yes".equals(Preferences.getContinueStudy(context)))
                        incompleteStudyTime -= completedTime;
                    else
                        incompleteStudyTime += incompleteTime;


                    totalCompletedTime = completedStudyTime;

                    totalIncompleteTime = incompleteStudyTime;

                    reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 1);

                    if (reviews.size() > 0) {
                        reviewItem = reviews.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;

                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 2);

                    if (reviews.size() > 0) {
                        reviewItem = reviews.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;
                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    break;
                // Week 2 adds the session plus week 1's first review only.
                case 2:
                    completedStudyTime += completedTime;

                    if ("yes".equals(Preferences.getContinueStudy(context)))
                        incompleteStudyTime -= completedTime;
                    else
                        incompleteStudyTime += incompleteTime;


                    totalCompletedTime = completedStudyTime;
                    totalIncompleteTime = incompleteStudyTime;

                    reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 1);

                    if (reviews.size() > 0) {
                        reviewItem = reviews.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;

                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    break;
                // Week 1 has no earlier weeks, so the totals are just this session. So has week 0,
                // which locales whose first week needs several days give the month's first days.
                case 0:
                case 1:
                    completedStudyTime += completedTime;

                    if ("yes".equals(Preferences.getContinueStudy(context)))
                        incompleteStudyTime -= completedTime;
                    else
                        incompleteStudyTime += incompleteTime;


                    totalCompletedTime = completedStudyTime;
                    totalIncompleteTime = incompleteStudyTime;
                    break;
            }

        }

        // Week totals are summed over every review this week, unlike the month totals above, which
        // take a single review's values.
        long weekIncompleteMinutes = 0L;

        long weekCompletedMinutes = 0L;

        // Both a subject row with this name and some review in this month must exist; otherwise,
        // and whenever this week has no review, the week sums stay 0 and the new week values come
        // from this session alone.
        if (((ArrayList<?>) timetableDatabase.getSubjectsByName(subjectName)).size() > 0
                && ((ArrayList<?>) timetableDatabase.getReviewsBySubjectMonthYear(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))).size() > 0) {
            ArrayList<Review> weekReviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), calendar.get(Calendar.WEEK_OF_MONTH));

            Iterator<Review> weekIterator = weekReviews.iterator();

            while(weekIterator.hasNext())
            {
                Review reviewObject = weekIterator.next();

                weekCompletedMinutes += (long)reviewObject.intCompleteDurationWeek;

                weekIncompleteMinutes += (long)reviewObject.intIncompleteDurationWeek;
            }
        }

        // Session minutes are added onto the stored intCompleteDurationWeek, e.g. 40 stored + 20
        // completed → 60.
        long updatedWeekCompleted = weekCompletedMinutes + completedTime;

        // incompleteTime is reused here as the new incomplete-minutes value written into the review.
        if ("yes".equals(Preferences.getContinueStudy(context)))
            incompleteTime = weekIncompleteMinutes - completedTime;
        else
            incompleteTime += weekIncompleteMinutes;


        // Arguments are subject, week, month, year, four empty strings, then the week completed
        // and incomplete minutes and the two month totals, each cast to int; the update below
        // reads the matching fields back from this object.
        Review overallReview = new Review(subjectName, calendar.get(Calendar.WEEK_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), "", "", "", "", (int)updatedWeekCompleted, (int)incompleteTime, (int)totalCompletedTime, (int)totalIncompleteTime);

        int updateResult = 0;

        String message = null;

        // Update this week's review if it exists, else insert it
        if (((ArrayList<?>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), calendar.get(Calendar.WEEK_OF_MONTH))).size() > 0)
        {
            // This handle is closed on both the success and the exception path, and the helper
            // itself is closed at the end of the method.
            SQLiteDatabase sqLiteDatabase = timetableDatabase.getWritableDatabase();

            try {
                ContentValues values = new ContentValues();

                values.put("completeDurationWeek", overallReview.completeDurationWeek);

                values.put("incompleteDurationWeek", overallReview.incompleteDurationWeek);

                values.put("completeDurationMonth", overallReview.completeDurationMonth);

                values.put("incompleteDurationMonth", overallReview.incompleteDurationMonth);

                values.put("intCompleteDurationWeek", overallReview.intCompleteDurationWeek);

                values.put("intIncompleteDurationWeek", overallReview.intIncompleteDurationWeek);

                values.put("intCompleteDurationMonth", overallReview.intCompleteDurationMonth);

                values.put("intIncompleteDurationMonth", overallReview.intIncompleteDurationMonth);

                // Rows match on subject, month, year and week, with the numbers bound as decimal
                // strings; every matching row gets the same values, and update returns how many
                // rows changed.
                updateResult = sqLiteDatabase.update("Review", values, "subject=? AND completeMonth=? AND year=? AND completeWeek=?", new String[]{overallReview.subjectName,
                                                                                                                                            String.valueOf(overallReview.completeMonth),
                                                                                                                                            String.valueOf(overallReview.year),
                                                                                                                                            String.valueOf(overallReview.completeWeek)});

                sqLiteDatabase.close();
            } catch (Exception exception) {
                sqLiteDatabase.close();
                // Any exception during the update counts as zero changed rows, so the not-updated
                // message is shown.
                updateResult = 0;
            }

            if (updateResult != 0) {
                message = context.getResources().getString( R.string.subject_data_updated);

            } else {
                message = context.getResources().getString(R.string.subject_data_not_updated);

            }

        } else {
            // insertReview's result is compared with -1 to detect a failed insert.
            boolean notInserted = timetableDatabase.insertReview(overallReview) == -1;
            if (notInserted) {
                message = context.getResources().getString(R.string.subject_data_not_entered);
            } else {
                message = context.getResources().getString(R.string.subject_data_entered);
            }
        }
        // This toast appears after every write attempt, whether it succeeded or failed.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        timetableDatabase.close();
    }

    /**
     * Adds one session's minutes to the month-wide totals for the given month and year, which must
     * use the same numbering as the stored rows they match.
     */
    public static final void updateMonthStats(Context context, int month, int year, long completedDuration, long incompleteDuration) {
        TimetableDatabase timetableDatabase = new TimetableDatabase(context);

        long totalCompletedMinutes = 0L;

        long totalIncompleteMinutes = 0L;

        ArrayList<Review> reviews;

        // Month totals are kept under a reserved subject name
        reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYear(MONTH_TOTAL_SUBJECT, month, year);

        // An existing totals row is updated in place; otherwise a new row is inserted with this
        // session's minutes as the first totals.
        if (reviews.size()  >  0) {
            Iterator<Review> iterator = reviews.iterator();
            // As in updateSubjectStats, only the last returned row's month totals are kept as the
            // base.
            while(iterator.hasNext()) {

                Review review = iterator.next();
                totalCompletedMinutes = (long) review.intCompleteDurationMonth;
                totalIncompleteMinutes = (long) review.intIncompleteDurationMonth;
            }

            totalCompletedMinutes += completedDuration;
            // Same preference rule as for subjects, reusing incompleteDuration: "yes" gives stored
            // remainder minus completed, e.g. 90 − 25 → 65; otherwise the session's incomplete
            // minutes are added, e.g. 90 + 15 → 105.
            if ("yes".equals(Preferences.getContinueStudy(context)))
            {
                incompleteDuration = totalIncompleteMinutes - completedDuration;
            } else {
                incompleteDuration += totalIncompleteMinutes;
            }

            // Both totals are narrowed to int, so values beyond the int range wrap.
            int completedTotal = (int)totalCompletedMinutes;
            int incompleteTotal = (int)incompleteDuration;

            int updateResult = 0;

            SQLiteDatabase sqLiteDatabase = timetableDatabase.getWritableDatabase();

            // This update path shows no toast, whether or not the write succeeds.
            try {
                ContentValues values = new ContentValues();
                // The string duration columns are reset to "0" on each update, while the int
                // columns carry the running totals.
                values.put("completeDurationMonth", "0");
                values.put("incompleteDurationMonth", "0");
                values.put("intCompleteDurationMonth", completedTotal);
                values.put("intIncompleteDurationMonth", incompleteTotal);
                // Week is not part of the where clause, so every row for the reserved subject,
                // month and year receives the same totals.
                updateResult = sqLiteDatabase.update("Review", values, "subject=? AND completeMonth=? AND year=?",
                        new String[]{MONTH_TOTAL_SUBJECT, String.valueOf(month), String.valueOf(year)});
                sqLiteDatabase.close();
            }
            catch(Exception exception){
                sqLiteDatabase.close();
                updateResult = 0;
            }
        } else {
            String message = null;

            int completedMinutes = (int)completedDuration;
            int incompleteMinutes = (int)incompleteDuration;
            // The new totals row uses week 0 and zero week minutes; only the month columns carry
            // the session's minutes.
            boolean notInserted = timetableDatabase.insertReview(new Review(MONTH_TOTAL_SUBJECT, 0, month, year, "0", "0", "0", "0", 0, 0, completedMinutes, incompleteMinutes)) == -1;
            if(notInserted){
                message = context.getResources().getString(R.string.subject_data_not_entered);
            } else {
                message = context.getResources().getString(R.string.subject_data_entered);
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        timetableDatabase.close();
    }
}
