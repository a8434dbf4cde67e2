/*
 * Converts a duration text to total minutes as hours × 60 + minutes, e.g. 2 hours and 15 minutes →
 * 135.
 */
package app.notification;

import app.util.CalendarTextHelper;

public final class DurationConverter {
    public static final int toMinutes(String duration) {
        int hours = CalendarTextHelper.numberAt(0, 1, duration);
        int minutes = CalendarTextHelper.numberAt(3, 4, duration);

        return hours * 60 + minutes;
    }
}
