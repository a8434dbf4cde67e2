package app.notification;

import app.util.CalendarTextHelper;

public final class DurationConverter {
    /**
     * Hours are parsed from positions 0–1 and minutes from 3–4, so input must be fixed-width, e.g.
     * "01:30" → 1*60+30 = 90.
     */
    public static final int toMinutes(String theDuration) {
        int correctIntegerOne = CalendarTextHelper.numberAt(0, 1, theDuration);
        int correctIntegerTwo = CalendarTextHelper.numberAt(3, 4, theDuration);

        correctIntegerTwo += correctIntegerOne * 60;
        return correctIntegerTwo;
    }
}
