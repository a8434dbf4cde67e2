/*
 * Holds one subject's study review for a week, month and year, with complete and incomplete
 * durations for the week and the month. Each duration is kept both as text and as an int. The
 * no-argument constructor leaves the strings empty and the ints 0; the other constructor copies
 * every argument.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class Review {

    /**
     * The constructor never sets id, so it stays 0 until assigned.
     */
    public int id;

    /**
     * The dashboard matches this against Subject names to pick a slice color.
     */
    public String subjectName = "";

    public int completeWeek;

    public int completeMonth;

    public int year;

    public String completeDurationWeek = "";

    public String incompleteDurationWeek = "";

    public String completeDurationMonth = "";

    public String incompleteDurationMonth = "";

    public int intCompleteDurationWeek;

    /**
     * The dashboard sums this over a week's reviews as the 100% base; a value of 0 yields no
     * slice.
     */
    public int intIncompleteDurationWeek;

    public int intCompleteDurationMonth;

    public int intIncompleteDurationMonth;

    public Review() {

    }

    public Review(@NotNull String subjectName, int completeWeek, int completeMonth, int year,
                  @NotNull String completeDurationWeek, @NotNull String incompleteDurationWeek,
                  @NotNull String completeDurationMonth, @NotNull String incompleteDurationMonth,
                  int intCompleteDurationWeek, int intIncompleteDurationWeek, int intCompleteDurationMonth, int intIncompleteDurationMonth) {
        this.subjectName = subjectName;
        this.completeWeek = completeWeek;
        this.completeMonth = completeMonth;
        this.year = year;
        this.completeDurationWeek = completeDurationWeek;
        this.incompleteDurationWeek = incompleteDurationWeek;
        this.completeDurationMonth = completeDurationMonth;
        this.incompleteDurationMonth = incompleteDurationMonth;
        this.intCompleteDurationWeek = intCompleteDurationWeek;
        this.intIncompleteDurationWeek = intIncompleteDurationWeek;
        this.intCompleteDurationMonth = intCompleteDurationMonth;
        this.intIncompleteDurationMonth = intIncompleteDurationMonth;
    }
}
