package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only a subject name and color value. Defaults are empty and 0.
 */
public final class SubjectSummary {

    public String subjectName = "";

    public int color;

    public SubjectSummary() {

    }

    public SubjectSummary(@NotNull String subjectName, int color) {
        this.subjectName = subjectName;
        this.color = color;
    }
}
