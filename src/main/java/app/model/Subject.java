package app.model;

import org.jetbrains.annotations.NotNull;

public final class Subject {

    /**
     * The constructor leaves subjectId at 0.
     */
    public int subjectId;

    public String subjectName = "";

    public int targetHours;

    public int studiedHours;

    /**
     * The incomplete dashboard passes this to ContextCompat.getColor, so it holds a color resource
     * id, not a raw color.
     */
    public int color;

    public int weekHours;

    public int monthHours;

    public int reminderMinutes;

    public Subject() {

    }

    public Subject(@NotNull String subjectName, int targetHours, int studiedHours, int color, int weekHours, int monthHours, int reminderMinutes) {
        this.subjectName = subjectName;
        this.targetHours = targetHours;
        this.studiedHours = studiedHours;
        this.color = color;
        this.weekHours = weekHours;
        this.monthHours = monthHours;
        this.reminderMinutes = reminderMinutes;
    }

    public final int getColor() {
        return color;
    }
}
