package app.model;

public final class TimetableEntry {

    public int id;

    public int intDay;

    public int notificationId;

    public int intDuration;

    public int requestCode;

    /**
     * All strings start empty, so the getters return empty text rather than null until assigned.
     */
    public String subject = "";

    public String day = "";

    public String time = "";

    public String duration = "";

    public String started = "";

    public final int getDay() {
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

    public final int getStudyId() {
        return id;
    }

    /** The planned minutes (intDuration); the duration field holds the same as "HH:MM" text. */
    public final int getDuration() {
        return intDuration;
    }
}
