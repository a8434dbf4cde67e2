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
     * Merges one study session into this subject's review for the current week of the month, then
     * updates or inserts it and shows a toast. When the continue-study preference is "yes",
     * completed time is taken off the remaining total instead of incompleteTime being added.
     */
    public static final void updateSubjectStats(Context context, long completedTime, long incompleteTime, String subjectName) {
        ArrayList<Review> subjectsQList;

        long completedStudyTime = 0L;

        long incompleteStudyTime = 0L;

        long totalCompletedTime = 0L;

        long totalIncompleteTime = 0L;

        Calendar calendar = Calendar.getInstance();

        TimetableDatabase timetableDatabase = new TimetableDatabase(context);

        long completedHoursLong = 0L;

        long incompleteHoursLong = 0L;

        Review reviewItem;

        // Calendar.MONTH is zero-based. The week is Calendar.WEEK_OF_MONTH, and every later query
        // and the written row use the same three values.
        subjectsQList = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), calendar.get(Calendar.WEEK_OF_MONTH));

        if (subjectsQList.size() > 0) {
            Iterator<Review> iterator = subjectsQList.iterator();

            // Each pass overwrites both values, so only the last review in the list contributes.
            while(iterator.hasNext())
            {
                reviewItem = iterator.next();
                completedHoursLong = (long)reviewItem.intCompleteDurationMonth;
                incompleteHoursLong = (long)reviewItem.intIncompleteDurationMonth;
            }

            totalCompletedTime = completedHoursLong + completedTime;

            if ("yes".equals(Preferences.getContinueStudy(context))) {
                totalIncompleteTime = incompleteHoursLong - completedTime;

            } else {
                totalIncompleteTime = incompleteHoursLong + incompleteTime;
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
                        subjectsQList = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), earlierWeek);

                        if (subjectsQList.size() > 0) {
                            reviewItem = subjectsQList.get(0);
                            completedStudyTime += (long)reviewItem.intCompleteDurationMonth;
                            incompleteStudyTime += (long)reviewItem.intIncompleteDurationMonth;
                        }
                    }
                case 4:
                    completedStudyTime += completedTime;

                    // In week 4, starting from zero, a "yes" preference makes the remaining total
                    // negative, e.g. 30 completed → -30 before earlier weeks are added.
                    if ("yes".equals(Preferences.getContinueStudy(context)))
                        incompleteStudyTime -= completedTime;
                    else
                        incompleteStudyTime += incompleteTime;


                    totalCompletedTime = completedStudyTime;

                    totalIncompleteTime = incompleteStudyTime;

                    subjectsQList = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 1);

                    if (subjectsQList.size() > 0) {
                        reviewItem = subjectsQList.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;

                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    subjectsQList = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 2);

                    if (subjectsQList.size() > 0) {
                        reviewItem = subjectsQList.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;
                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    subjectsQList = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 3);

                    if (subjectsQList.size() > 0) {
                        reviewItem = subjectsQList.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;
                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    break;
                case 3:
                    completedStudyTime += completedTime;
                    if ("yes".equals(Preferences.getContinueStudy(context)))
                        incompleteStudyTime -= completedTime;
                    else
                        incompleteStudyTime += incompleteTime;


                    totalCompletedTime = completedStudyTime;

                    totalIncompleteTime = incompleteStudyTime;

                    subjectsQList = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 1);

                    if (subjectsQList.size() > 0) {
                        reviewItem = subjectsQList.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;

                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    subjectsQList = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 2);

                    if (subjectsQList.size() > 0) {
                        reviewItem = subjectsQList.get(0);
                        totalCompletedTime += (long)reviewItem.intCompleteDurationMonth;
                        totalIncompleteTime += (long)reviewItem.intIncompleteDurationMonth;
                    }

                    break;
                case 2:
                    completedStudyTime += completedTime;

                    if ("yes".equals(Preferences.getContinueStudy(context)))
                        incompleteStudyTime -= completedTime;
                    else
                        incompleteStudyTime += incompleteTime;


                    totalCompletedTime = completedStudyTime;
                    totalIncompleteTime = incompleteStudyTime;

                    subjectsQList = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), 1);

                    if (subjectsQList.size() > 0) {
                        reviewItem = subjectsQList.get(0);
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

        long allStudiedHours = 0L;

        long allStudiedPercentage = 0L;

        // The weekly sums are gathered only when the subject exists and the month already has a
        // review. Otherwise both stay 0.
        if (((ArrayList<?>) timetableDatabase.getSubjectsByName(subjectName)).size() > 0
                && ((ArrayList<?>) timetableDatabase.getReviewsBySubjectMonthYear(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))).size() > 0) {
            ArrayList<Review> subjects = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), calendar.get(Calendar.WEEK_OF_MONTH));

            Iterator<Review> iterator5 = subjects.iterator();

            while(iterator5.hasNext())
            {
                Review reviewObject = iterator5.next();

                allStudiedPercentage += (long)reviewObject.intCompleteDurationWeek;

                allStudiedHours += (long)reviewObject.intIncompleteDurationWeek;
            }
        }

        // Session minutes are added onto the stored intCompleteDurationWeek, e.g. 40 stored + 20
        // completed → 60.
        long completedPercentage = allStudiedPercentage + completedTime;

        // incompleteTime is reused here as the new studied-minutes value written into the review.
        if ("yes".equals(Preferences.getContinueStudy(context)))
            incompleteTime = allStudiedHours - completedTime;
        else
            incompleteTime += allStudiedHours;


        // Long totals are narrowed to int here, so values beyond the int range wrap. The four text
        // fields are written empty.
        Review overallReview = new Review(subjectName, calendar.get(Calendar.WEEK_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), "", "", "", "", (int)completedPercentage, (int)incompleteTime, (int)totalCompletedTime, (int)totalIncompleteTime);

        int updateResult = 0;

        String resultOfUpdate = null;

        // Update this week's review if it exists, else insert it
        if (((ArrayList<?>) timetableDatabase.getReviewsBySubjectMonthYearWeek(subjectName, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), calendar.get(Calendar.WEEK_OF_MONTH))).size() > 0)
        {
            // This handle is closed on both the success and exception paths. The helper itself is
            // closed at the end of the method.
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

                // Matches by subject, month, year and week. update returns the number of rows
                // changed, and 0 (including any exception) selects the "not updated" message.
                updateResult = sqLiteDatabase.update("Review", values, "subject=? AND completeMonth=? AND year=? AND completeWeek=?", new String[]{overallReview.subjectName,
                                                                                                                                            String.valueOf(overallReview.completeMonth),
                                                                                                                                            String.valueOf(overallReview.year),
                                                                                                                                            String.valueOf(overallReview.completeWeek)});

                sqLiteDatabase.close();
            } catch (Exception exception) {
                sqLiteDatabase.close();
                updateResult = 0;
            }

            if (updateResult != 0) {
                resultOfUpdate = context.getResources().getString( R.string.subject_data_updated);

            } else {
                resultOfUpdate = context.getResources().getString(R.string.subject_data_not_updated);

            }

        } else {
            // A result of -1 from insertReview is treated as failure.
            boolean notInserted = timetableDatabase.insertReview(overallReview) == -1;
            if (notInserted) {
                resultOfUpdate = context.getResources().getString(R.string.subject_data_not_entered);
            } else {
                resultOfUpdate = context.getResources().getString(R.string.subject_data_entered);
            }
        }
        // Shown on every call, so this must run on a thread with a Looper, normally the main
        // thread.
        Toast.makeText(context, resultOfUpdate, Toast.LENGTH_SHORT).show();

        timetableDatabase.close();
    }

    /**
     * Adds a session into the month total stored under the reserved subject name, inserting a row
     * with week 0 when none exists. Only the insert path shows a toast; the update result is not
     * reported.
     */
    public static final void updateMonthStats(Context context, int completedMonth, int correctYear, long completedDuration, long incompleteDuration) {
        TimetableDatabase timetableDatabase = new TimetableDatabase(context);

        long totalCompletedHours = 0L;

        long totalIncompleteHours = 0L;

        ArrayList<Review> reviews;

        Calendar.getInstance();

        // Month totals are kept under a reserved subject name
        reviews = (ArrayList<Review>) timetableDatabase.getReviewsBySubjectMonthYear(MONTH_TOTAL_SUBJECT, completedMonth, correctYear);

        if (reviews.size()  >  0) {
            Iterator<Review> iterator = reviews.iterator();
            while(iterator.hasNext()) {

                Review review = iterator.next();
                // Each pass overwrites, so only the last matching row's totals are carried
                // forward.
                totalCompletedHours = (long) review.intCompleteDurationMonth;
                totalIncompleteHours = (long) review.intIncompleteDurationMonth;
            }

            totalCompletedHours += completedDuration;
            if ("yes".equals(Preferences.getContinueStudy(context)))
            {
                incompleteDuration = totalIncompleteHours - completedDuration;
            } else {
                incompleteDuration += totalIncompleteHours;
            }

            // completedDuration is reused as a temporary while both totals are narrowed to int, in
            // this order.
            completedDuration = totalCompletedHours;
            int correctCompletedDuration = (int)completedDuration;
            completedDuration = incompleteDuration;
            int correctIncompleteDuration = (int)completedDuration;

            int updateResult = 0;

            SQLiteDatabase sqLiteDatabase = timetableDatabase.getWritableDatabase();

            try {
                ContentValues values = new ContentValues();
                // Only the integer columns carry month totals; the text columns are reset to "0".
                values.put("completeDurationMonth", "0");
                values.put("incompleteDurationMonth", "0");
                values.put("intCompleteDurationMonth", correctCompletedDuration);
                values.put("intIncompleteDurationMonth", correctIncompleteDuration);
                // No week in the filter, so every reserved row for that month and year receives
                // the same values.
                updateResult = sqLiteDatabase.update("Review", values, "subject=? AND completeMonth=? AND year=?",
                        new String[]{MONTH_TOTAL_SUBJECT, String.valueOf(completedMonth), String.valueOf(correctYear)});
                sqLiteDatabase.close();
            }
            catch(Exception exception){
                sqLiteDatabase.close();
                updateResult = 0;
            }
        } else {
            String correctResult = null;

            int theCompletedHours = (int)completedDuration;
            int theIncompleteHours = (int)incompleteDuration;
            boolean notInserted = timetableDatabase.insertReview(new Review(MONTH_TOTAL_SUBJECT, 0, completedMonth, correctYear, "0", "0", "0", "0", 0, 0, theCompletedHours, theIncompleteHours)) == -1;
            if(notInserted){
                correctResult = context.getResources().getString(R.string.subject_data_not_entered);
            } else {
                correctResult = context.getResources().getString(R.string.subject_data_entered);
            }
            Toast.makeText(context, correctResult, Toast.LENGTH_SHORT).show();
        }
        timetableDatabase.close();
    }
}
