package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a subject name and a value: its share in percent on the dashboard, its minutes on the
 * summary page. Defaults are empty and 0.
 */
public final class SubjectSummary {

    public String subjectName = "";

    public int value;

    public SubjectSummary() {

    }

    public SubjectSummary(@NotNull String subjectName, int value) {
        this.subjectName = subjectName;
        this.value = value;
    }
}
