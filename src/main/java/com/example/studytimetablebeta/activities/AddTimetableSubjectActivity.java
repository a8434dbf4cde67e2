package com.example.studytimetablebeta.activities;

import app.common.util.CalendarTextHelper;
import app.resources.helpers.activity.ActivityHelper;
import android.content.Context;
import android.content.Intent;

import com.example.studytimetablebeta.MainActivity;

import g.b.k.g_2;
import g.b.k.h_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings({"rawtypes", "unused", "FieldCanBeLocal", "SpellCheckingInspection", "UnusedAssignment"})
public final class AddTimetableSubjectActivity extends h_2 {

    public HashMap subjectMap;
    public g_2 customDialog;
    public final Context context = this;
    public int requestCode = 7;
    public int notificationId = 7;
    public String logTag = "free";

    // Returns false when either input time lies strictly between the start and end times.
    public static final boolean isTimeAvailable(AddTimetableSubjectActivity activity, String start, String end, String startIn, String endIn) {
        boolean available = true;
        String startTimeString = start;
        String endTimeString = end;

        //Get calendar start time
        String tStart = startIn;
        String tEnd = endIn;
        // The pattern "HH:mm" matches the positions read below, with hours at 0–1 and minutes at
        // 3–4.
        DateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // The activity argument is used only in this call.
        ActivityHelper.prepare(activity);


        int startMinute;
        // Minutes are read from characters 3–4 of an "HH:mm" string. A null start throws
        // NullPointerException here, and the same holds for the other three strings below.
        if (CalendarTextHelper.numberAt(3,4,startTimeString.toString()) >= 10) {
            startMinute = CalendarTextHelper.numberAt(3,4,startTimeString);
        } else {
            // This switch covers values under 10 by matching their two-digit text. Any other text,
            // including "00", gives 0.
            switch (CalendarTextHelper.textAt(3,4,startTimeString)) {
                case "01":
                    startMinute = 1;
                    break;
                case "02":
                    startMinute = 2;
                    break;
                case "03":
                    startMinute = 3;
                    break;
                case "04":
                    startMinute = 4;
                    break;
                case "05":
                    startMinute = 5;
                    break;
                case "06":
                    startMinute = 6;
                    break;
                case "07":
                    startMinute = 7;
                    break;
                case "08":
                    startMinute = 8;
                    break;
                case "09":
                    startMinute = 9;
                    break;
                default:
                    startMinute = 0;
                    break;
            }
        }

        int startHours;
        // Hours are read from characters 0–1 and go through the same below-10 switch as the
        // minutes.
        if (CalendarTextHelper.numberAt(0 , 1 , startTimeString) >= 10) {
            startHours = CalendarTextHelper.numberAt(0 , 1 , startTimeString);
        } else {
            switch (CalendarTextHelper.textAt(0 , 1 , startTimeString)) {
                case "01":
                    startHours = 1;
                    break;
                case "02":
                    startHours = 2;
                    break;
                case "03":
                    startHours = 3;
                    break;
                case "04":
                    startHours = 4;
                    break;
                case "05":
                    startHours = 5;
                    break;
                case "06":
                    startHours = 6;
                    break;
                case "07":
                    startHours = 7;
                    break;
                case "08":
                    startHours = 8;
                    break;
                case "09":
                    startHours = 9;
                    break;
                default:
                    startHours = 0;
                    break;
            }
        }



        // All four calendars get the same week and day in the same order, so the comparisons below
        // depend only on the hour and minute.
        Calendar calendarStart = Calendar.getInstance();
        // The week of month is taken from the calendar that CalendarTextHelper.adjusted returns,
        // and it is set before DAY_OF_WEEK so the date resolves from this week/day pair.
        calendarStart.set(Calendar.WEEK_OF_MONTH, CalendarTextHelper.adjusted(1 , calendarStart , 1 , 2 , 2).get(Calendar.WEEK_OF_MONTH));
        calendarStart.set(Calendar.DAY_OF_WEEK ,Calendar.SUNDAY );
        // Hour and minute are not range-checked. A Calendar is lenient by default, so a minute
        // such as 75 rolls over into the next hour.
        calendarStart.set(Calendar.HOUR_OF_DAY, startHours);
        calendarStart.set(Calendar.MINUTE, startMinute);
        calendarStart.set(Calendar.SECOND, 0);

        //Get calendar end time


        int endMinute;
        // The end string is parsed exactly like the start string.
        if (CalendarTextHelper.numberAt(3,4,endTimeString.toString()) >= 10) {
            endMinute = CalendarTextHelper.numberAt(3,4,endTimeString);
        } else {
            switch (CalendarTextHelper.textAt(3,4,endTimeString)) {
                case "01":
                    endMinute = 1;
                    break;
                case "02":
                    endMinute = 2;
                    break;
                case "03":
                    endMinute = 3;
                    break;
                case "04":
                    endMinute = 4;
                    break;
                case "05":
                    endMinute = 5;
                    break;
                case "06":
                    endMinute = 6;
                    break;
                case "07":
                    endMinute = 7;
                    break;
                case "08":
                    endMinute = 8;
                    break;
                case "09":
                    endMinute = 9;
                    break;
                default:
                    endMinute = 0;
                    break;
            }
        }

        int endHours;
        if (CalendarTextHelper.numberAt(0 , 1 , endTimeString) >= 10) {
            endHours = CalendarTextHelper.numberAt(0 , 1 , endTimeString);
        } else {
            switch (CalendarTextHelper.textAt(0, 1 , endTimeString)) {
                case "01":
                    endHours = 1;
                    break;
                case "02":
                    endHours = 2;
                    break;
                case "03":
                    endHours = 3;
                    break;
                case "04":
                    endHours = 4;
                    break;
                case "05":
                    endHours = 5;
                    break;
                case "06":
                    endHours = 6;
                    break;
                case "07":
                    endHours = 7;
                    break;
                case "08":
                    endHours = 8;
                    break;
                case "09":
                    endHours = 9;
                    break;
                default:
                    endHours = 0;
                    break;
            }
        }


        // This is built the same way as calendarStart, so the two differ only in hour and minute.
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.WEEK_OF_MONTH, CalendarTextHelper.adjusted(1 , calendarEnd , 1 , 2 , 2).get(Calendar.WEEK_OF_MONTH));
        calendarEnd.set(Calendar.DAY_OF_WEEK ,Calendar.SUNDAY );
        calendarEnd.set(Calendar.HOUR_OF_DAY, endHours);
        calendarEnd.set(Calendar.MINUTE, endMinute);
        calendarEnd.set(Calendar.SECOND, 0);

        //Get calendar start input time

        int mStartMinute;
        // The input start is parsed with the same positions and fallback as the existing slot.
        if (CalendarTextHelper.numberAt(3,4,tStart.toString()) >= 10) {
            mStartMinute = CalendarTextHelper.numberAt(3,4,tStart);
        } else {
            switch (CalendarTextHelper.textAt(3,4,tStart)) {
                case "01":
                    mStartMinute = 1;
                    break;
                case "02":
                    mStartMinute = 2;
                    break;
                case "03":
                    mStartMinute = 3;
                    break;
                case "04":
                    mStartMinute = 4;
                    break;
                case "05":
                    mStartMinute = 5;
                    break;
                case "06":
                    mStartMinute = 6;
                    break;
                case "07":
                    mStartMinute = 7;
                    break;
                case "08":
                    mStartMinute = 8;
                    break;
                case "09":
                    mStartMinute = 9;
                    break;
                default:
                    mStartMinute = 0;
                    break;
            }
        }

        int mStartHours;
        if (CalendarTextHelper.numberAt(0 , 1 , tStart) >= 10) {
            mStartHours = CalendarTextHelper.numberAt(0 , 1 , tStart);
        } else {
            switch (CalendarTextHelper.textAt(0 , 1 , tStart)) {
                case "01":
                    mStartHours = 1;
                    break;
                case "02":
                    mStartHours = 2;
                    break;
                case "03":
                    mStartHours = 3;
                    break;
                case "04":
                    mStartHours = 4;
                    break;
                case "05":
                    mStartHours = 5;
                    break;
                case "06":
                    mStartHours = 6;
                    break;
                case "07":
                    mStartHours = 7;
                    break;
                case "08":
                    mStartHours = 8;
                    break;
                case "09":
                    mStartHours = 9;
                    break;
                default:
                    mStartHours = 0;
                    break;
            }
        }
        // Only the time of day may differ from the two slot calendars, or the before/after checks
        // would compare different days.
        Calendar inputStart = Calendar.getInstance();
        inputStart.set(Calendar.WEEK_OF_MONTH, CalendarTextHelper.adjusted(1 , inputStart , 1 , 2 , 2).get(Calendar.WEEK_OF_MONTH));
        inputStart.set(Calendar.DAY_OF_WEEK ,Calendar.SUNDAY);
        inputStart.set(Calendar.HOUR_OF_DAY, mStartHours);
        inputStart.set(Calendar.MINUTE, mStartMinute);
        inputStart.set(Calendar.SECOND, 0);

        //Get calendar end input time

        int mEndMinute;
        // The input end is parsed like the others, and "00" or any text that doesn't match falls
        // back to 0.
        if (CalendarTextHelper.numberAt(3,4,tEnd.toString()) >= 10) {
            mEndMinute = CalendarTextHelper.numberAt(3,4,tEnd);
        } else {
            switch (CalendarTextHelper.textAt(3,4,tEnd)) {
                case "01":
                    mEndMinute = 1;
                    break;
                case "02":
                    mEndMinute = 2;
                    break;
                case "03":
                    mEndMinute = 3;
                    break;
                case "04":
                    mEndMinute = 4;
                    break;
                case "05":
                    mEndMinute = 5;
                    break;
                case "06":
                    mEndMinute = 6;
                    break;
                case "07":
                    mEndMinute = 7;
                    break;
                case "08":
                    mEndMinute = 8;
                    break;
                case "09":
                    mEndMinute = 9;
                    break;
                default:
                    mEndMinute = 0;
                    break;
            }
        }

        int mEndHours;
        if (CalendarTextHelper.numberAt(0 , 1 , tEnd) >= 10) {
            mEndHours = CalendarTextHelper.numberAt(0 , 1 , tEnd);
        } else {
            switch (CalendarTextHelper.textAt(0, 1 , tEnd)) {
                case "01":
                    mEndHours = 1;
                    break;
                case "02":
                    mEndHours = 2;
                    break;
                case "03":
                    mEndHours = 3;
                    break;
                case "04":
                    mEndHours = 4;
                    break;
                case "05":
                    mEndHours = 5;
                    break;
                case "06":
                    mEndHours = 6;
                    break;
                case "07":
                    mEndHours = 7;
                    break;
                case "08":
                    mEndHours = 8;
                    break;
                case "09":
                    mEndHours = 9;
                    break;
                default:
                    mEndHours = 0;
                    break;
            }
        }
        Calendar inputEnd = Calendar.getInstance();
        inputEnd.set(Calendar.WEEK_OF_MONTH, CalendarTextHelper.adjusted(1 , inputEnd , 1 , 2 , 2).get(Calendar.WEEK_OF_MONTH));
        inputEnd.set(Calendar.DAY_OF_WEEK ,Calendar.SUNDAY );
        inputEnd.set(Calendar.HOUR_OF_DAY, mEndHours);
        inputEnd.set(Calendar.MINUTE, mEndMinute);
        inputEnd.set(Calendar.SECOND, 0);

        // Both bounds are exclusive, so touching slots count as free. With an existing
        // 09:00–10:00, an input of 09:30–11:00 gives false because 09:30 lies inside, while
        // 10:00–11:00 gives true because 10:00 is not before 10:00.
        if (inputStart.after(calendarStart) && inputStart.before(calendarEnd)) {
            available = false;
        } else if (inputEnd.after(calendarStart) && inputEnd.before(calendarEnd)) {
            available = false;
        }

        // This stays true unless one of the two strict containment checks above matched.
        return available;
    }

    @Override
    public void onBackPressed() {
        // BackPressHandler.handle runs before finish, so it runs while this activity is still
        // active.
        BackPressHandler.handle();
        // finish() only marks this activity to close, so the lines below still run and
        // MainActivity is started.
        finish();
        Intent back = new Intent(context, MainActivity.class);
        // MainActivity receives the extra "buttonback" with the value "clicked".
        back.putExtra("buttonback", "clicked");
        startActivity(back);
    }
}
