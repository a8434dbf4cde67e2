package com.example.studytimetablebeta.activities;

import app.common.core.utils.CalendarTextHelper;
import app.resources.core.helpers.activity.ActivityHelper;
import android.content.Context;
import android.content.Intent;

import com.example.studytimetablebeta.MainActivity;

import g.b.k.g_2;
import g.b.k.h_2;
import g.b.k.q;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class AddTimetableDayActivity extends h_2 {
    public HashMap viewCache;
    public g_2 customDialog;
    public g_2 customDialog1;
    public final Context context = this;
    public int startHour = 7;
    public int endHour = 7;

    // Returns true when neither the other start time (sst) nor the other end time (set)
    // lies strictly between the start time (st) and the end time (et).
    public static final boolean isWithinSchedule(AddTimetableDayActivity activity, String st, String et, String sst, String set) {
        // Touching ends do not count as a clash. With st "09:00" and et "10:00", sst "10:00" gives
        // true, while sst "09:30" gives false. An other range that wholly covers st..et, such as
        // "08:00" to "11:00", also gives true, because neither of its ends lies inside. All four
        // strings are dereferenced, so a null one throws NullPointerException.
        new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        ActivityHelper.prepare(activity);
        int startStartTime;
        // Minutes sit at characters 3–4 of an "HH:mm" string, as in "09:05". Values of 10 or more
        // are used as parsed. Smaller ones go through the two-character text, where "01" to "09"
        // map to 1–9 and anything else, "00" included, gives 0.
        if (CalendarTextHelper.parseNumber(3, 4, st.toString()) >= 10) {
            startStartTime = CalendarTextHelper.parseNumber(3, 4, st);
        } else {
            switch (CalendarTextHelper.digits(3, 4, st)) {
                case "01":
                    startStartTime = 1;
                    break;
                case "02":
                    startStartTime = 2;
                    break;
                case "03":
                    startStartTime = 3;
                    break;
                case "04":
                    startStartTime = 4;
                    break;
                case "05":
                    startStartTime = 5;
                    break;
                case "06":
                    startStartTime = 6;
                    break;
                case "07":
                    startStartTime = 7;
                    break;
                case "08":
                    startStartTime = 8;
                    break;
                case "09":
                    startStartTime = 9;
                    break;
                default:
                    startStartTime = 0;
                    break;
            }
        }

        int startStartHour;
        // Hours come from characters 0–1 by the same rule, so "07" gives 7 and "00" gives 0.
        if (CalendarTextHelper.parseNumber(0, 1, st) >= 10) {
            startStartHour = CalendarTextHelper.parseNumber(0, 1, st);
        } else {
            switch (CalendarTextHelper.digits(0, 1, st)) {
                case "01":
                    startStartHour = 1;
                    break;
                case "02":
                    startStartHour = 2;
                    break;
                case "03":
                    startStartHour = 3;
                    break;
                case "04":
                    startStartHour = 4;
                    break;
                case "05":
                    startStartHour = 5;
                    break;
                case "06":
                    startStartHour = 6;
                    break;
                case "07":
                    startStartHour = 7;
                    break;
                case "08":
                    startStartHour = 8;
                    break;
                case "09":
                    startStartHour = 9;
                    break;
                default:
                    startStartHour = 0;
                    break;
            }
        }

        Calendar start;
        start = Calendar.getInstance();
        // Field 4 is WEEK_OF_MONTH, field 7 is DAY_OF_WEEK with 1 meaning Sunday, and field 13 is
        // SECOND. Each of the four calendars gets the same week and day steps, so only hour and
        // minute set them apart when compared.
        start.set(4, CalendarTextHelper.adjust(1, start, 1, 2, 2).get(4));
        start.set(7, 1);
        // HOUR_OF_DAY is the 24-hour field, so "14:30" lands at 14:30 and "09:05" at 9:05 with no
        // AM/PM step.
        start.set(Calendar.HOUR_OF_DAY, startStartHour);
        start.set(Calendar.MINUTE, startStartTime);
        start.set(13, 0);

        int endStartTime;
        // The end time follows the same minute and hour rules as st, so a malformed et falls back
        // to 0 in the same way.
        if (CalendarTextHelper.parseNumber(3, 4, et.toString()) >= 10) {
            endStartTime = CalendarTextHelper.parseNumber(3, 4, et);
        } else {
            switch (CalendarTextHelper.digits(3, 4, et)) {
                case "01":
                    endStartTime = 1;
                    break;
                case "02":
                    endStartTime = 2;
                    break;
                case "03":
                    endStartTime = 3;
                    break;
                case "04":
                    endStartTime = 4;
                    break;
                case "05":
                    endStartTime = 5;
                    break;
                case "06":
                    endStartTime = 6;
                    break;
                case "07":
                    endStartTime = 7;
                    break;
                case "08":
                    endStartTime = 8;
                    break;
                case "09":
                    endStartTime = 9;
                    break;
                default:
                    endStartTime = 0;
                    break;
            }
        }

        int endStartHour;
        if (CalendarTextHelper.parseNumber(0, 1, et) >= 10) {
            endStartHour = CalendarTextHelper.parseNumber(0, 1, et);
        } else {
            switch (CalendarTextHelper.digits(0, 1, et)) {
                case "01":
                    endStartHour = 1;
                    break;
                case "02":
                    endStartHour = 2;
                    break;
                case "03":
                    endStartHour = 3;
                    break;
                case "04":
                    endStartHour = 4;
                    break;
                case "05":
                    endStartHour = 5;
                    break;
                case "06":
                    endStartHour = 6;
                    break;
                case "07":
                    endStartHour = 7;
                    break;
                case "08":
                    endStartHour = 8;
                    break;
                case "09":
                    endStartHour = 9;
                    break;
                default:
                    endStartHour = 0;
                    break;
            }
        }

        Calendar end;
        end = Calendar.getInstance();
        // The end gets the same week and day steps as start; a different day here would change the
        // result of the comparison.
        end.set(4, CalendarTextHelper.adjust(1, end, 1, 2, 2).get(4));
        end.set(7, 1);
        end.set(Calendar.HOUR_OF_DAY, endStartHour);
        end.set(Calendar.MINUTE, endStartTime);
        end.set(13, 0);

        // other start time
        int otherStartMinute;
        if (CalendarTextHelper.parseNumber(3, 4, sst.toString()) >= 10) {
            otherStartMinute = CalendarTextHelper.parseNumber(3, 4, sst);
        } else {
            switch (CalendarTextHelper.digits(3, 4, sst)) {
                case "01":
                    otherStartMinute = 1;
                    break;
                case "02":
                    otherStartMinute = 2;
                    break;
                case "03":
                    otherStartMinute = 3;
                    break;
                case "04":
                    otherStartMinute = 4;
                    break;
                case "05":
                    otherStartMinute = 5;
                    break;
                case "06":
                    otherStartMinute = 6;
                    break;
                case "07":
                    otherStartMinute = 7;
                    break;
                case "08":
                    otherStartMinute = 8;
                    break;
                case "09":
                    otherStartMinute = 9;
                    break;
                default:
                    otherStartMinute = 0;
                    break;
            }
        }

        int otherStartHour;
        if (CalendarTextHelper.parseNumber(0, 1, sst) >= 10) {
            otherStartHour = CalendarTextHelper.parseNumber(0, 1, sst);
        } else {
            switch (CalendarTextHelper.digits(0, 1, sst)) {
                case "01":
                    otherStartHour = 1;
                    break;
                case "02":
                    otherStartHour = 2;
                    break;
                case "03":
                    otherStartHour = 3;
                    break;
                case "04":
                    otherStartHour = 4;
                    break;
                case "05":
                    otherStartHour = 5;
                    break;
                case "06":
                    otherStartHour = 6;
                    break;
                case "07":
                    otherStartHour = 7;
                    break;
                case "08":
                    otherStartHour = 8;
                    break;
                case "09":
                    otherStartHour = 9;
                    break;
                default:
                    otherStartHour = 0;
                    break;
            }
        }

        Calendar otherStart;
        otherStart = Calendar.getInstance();
        // The other ranges must be built with the same steps as start and end, or after() and
        // before() would compare different days.
        otherStart.set(4, CalendarTextHelper.adjust(1, otherStart, 1, 2, 2).get(4));
        otherStart.set(7, 1);
        otherStart.set(Calendar.HOUR_OF_DAY, otherStartHour);
        otherStart.set(Calendar.MINUTE, otherStartMinute);
        otherStart.set(13, 0);

        //other end time
        int otherEndMinute;
        if (CalendarTextHelper.parseNumber(3, 4, set.toString()) >= 10) {
            otherEndMinute = CalendarTextHelper.parseNumber(3, 4, set);
        } else {
            switch (CalendarTextHelper.digits(3, 4, set)) {
                case "01":
                    otherEndMinute = 1;
                    break;
                case "02":
                    otherEndMinute = 2;
                    break;
                case "03":
                    otherEndMinute = 3;
                    break;
                case "04":
                    otherEndMinute = 4;
                    break;
                case "05":
                    otherEndMinute = 5;
                    break;
                case "06":
                    otherEndMinute = 6;
                    break;
                case "07":
                    otherEndMinute = 7;
                    break;
                case "08":
                    otherEndMinute = 8;
                    break;
                case "09":
                    otherEndMinute = 9;
                    break;
                default:
                    otherEndMinute = 0;
                    break;
            }
        }

        int otherEndHour;
        if (CalendarTextHelper.parseNumber(0, 1, set) >= 10) {
            otherEndHour = CalendarTextHelper.parseNumber(0, 1, set);
        } else {
            switch (CalendarTextHelper.digits(0, 1, set)) {
                case "01":
                    otherEndHour = 1;
                    break;
                case "02":
                    otherEndHour = 2;
                    break;
                case "03":
                    otherEndHour = 3;
                    break;
                case "04":
                    otherEndHour = 4;
                    break;
                case "05":
                    otherEndHour = 5;
                    break;
                case "06":
                    otherEndHour = 6;
                    break;
                case "07":
                    otherEndHour = 7;
                    break;
                case "08":
                    otherEndHour = 8;
                    break;
                case "09":
                    otherEndHour = 9;
                    break;
                default:
                    otherEndHour = 0;
                    break;
            }
        }

        Calendar otherEnd = Calendar.getInstance();
        otherEnd.set(4, CalendarTextHelper.adjust(1, otherEnd, 1, 2, 2).get(4));
        otherEnd.set(7, 1);
        otherEnd.set(Calendar.HOUR_OF_DAY, otherEndHour);
        otherEnd.set(Calendar.MINUTE, otherEndMinute);
        otherEnd.set(13, 0);
        // true only if neither other time falls strictly inside start..end
        return (!otherStart.after(start) || !otherStart.before(end))
                && (!otherEnd.after(start) || !otherEnd.before(end));
    }

    @Override
    public void onBackPressed() {
        BackHandler.handle();
        // customDialog1 must already be assigned when back is pressed, or dismiss() throws
        // NullPointerException before finish() runs.
        q dialog = customDialog1;
        dialog.dismiss();
        // finish() only marks this activity to close, so the startActivity call below still runs.
        finish();
        // The extra marks this launch as coming from the back button. Its key and value must match
        // what the receiving side checks.
        Intent intent = new Intent(context, MainActivity.class);
        // The method below is used to take the user to the main activity.
        intent.putExtra("buttonback", "clicked");
        startActivity(intent);
    }
}
