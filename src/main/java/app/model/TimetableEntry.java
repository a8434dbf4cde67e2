/*
 * Holds one timetable slot as public fields, which start empty or 0 since there is no constructor.
 * Day and duration are stored both as numbers and as text.
 */
package app.model;

public final class TimetableEntry {

    public int id;

    public int intDay;

    public int notificationId;

    public int intDuration;

    public int requestCode;

    public String subject = "";

    public String day = "";

    public String time = "";

    public String duration = "";

    public String started = "";

    public final int getIntDay() {
        return intDay;
    }

    public final int getNotificationId() {
        return notificationId;
    }

    public final String getSubject() {
        return subject;
    }

    public final String getTime() {
        return time;
    }

    /** The planned minutes; the duration field holds the same as "HH:MM" text. */
    public final int getIntDuration() {
        return intDuration;
    }
}
