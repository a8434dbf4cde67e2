package app.model;

import org.jetbrains.annotations.NotNull;

public final class Review {

    /**
     * The constructor never sets studyId, so it stays 0 until assigned.
     */
    public int studyId;

    /**
     * All strings default to empty and all numbers to 0 when the no-argument constructor is used.
     */
    public String subjectName = "";

    public int totalHours;

    public int completedHours;

    public int incompleteHours;

    public String completeDurationWeek = "";

    public String incompleteDurationWeek = "";

    public String completeDurationMonth = "";

    public String incompleteDurationMonth = "";

    public int percentage;

    /**
     * The incomplete dashboard sums this field and splits it into pie shares, so it should not be
     * negative.
     */
    public int studiedMinutes;

    public int goalMinutes;

    public int remainingMinutes;

    public Review() {

    }

    public Review(@NotNull String subjectName, int totalHours, int completedHours, int incompleteHours,
                  @NotNull String completeDurationWeek, @NotNull String incompleteDurationWeek,
                  @NotNull String completeDurationMonth, @NotNull String incompleteDurationMonth,
                  int percentage, int studiedMinutes, int goalMinutes, int remainingMinutes) {
        this.subjectName = subjectName;
        this.totalHours = totalHours;
        this.completedHours = completedHours;
        this.incompleteHours = incompleteHours;
        this.completeDurationWeek = completeDurationWeek;
        this.incompleteDurationWeek = incompleteDurationWeek;
        this.completeDurationMonth = completeDurationMonth;
        this.incompleteDurationMonth = incompleteDurationMonth;
        this.percentage = percentage;
        this.studiedMinutes = studiedMinutes;
        this.goalMinutes = goalMinutes;
        this.remainingMinutes = remainingMinutes;
    }
}
