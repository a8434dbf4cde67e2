/*
 * Maps an English day name to its java.util.Calendar day-of-week constant, e.g. "Wednesday" →
 * Calendar.WEDNESDAY.
 */
package app.notification;

import java.util.Calendar;

public final class DayConverter {
    public static final int toDayNumber(String dayName) {
        // Stays 0 for any unlisted or differently cased name, which matches none of the Calendar
        // day constants; a null name throws NullPointerException at the switch.
        int dayNumber = 0;
        switch (dayName) {
            case "Monday": dayNumber = Calendar.MONDAY;break;
            case "Tuesday": dayNumber = Calendar.TUESDAY;break;
            case "Wednesday": dayNumber = Calendar.WEDNESDAY;break;
            case "Thursday": dayNumber = Calendar.THURSDAY;break;
            case "Friday": dayNumber = Calendar.FRIDAY;break;
            case "Saturday": dayNumber = Calendar.SATURDAY;break;
            case "Sunday": dayNumber = Calendar.SUNDAY;break;
        }

        return dayNumber;
    }
}
