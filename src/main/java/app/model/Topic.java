/*
 * Holds a topic under a named subject: name, description and a text completion flag; topicId stays
 * 0 until assigned.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class Topic {

    public int topicId;

    public String subjectName = "";

    public String topicName = "";

    public String topicDescription = "";

    public String topicCompleted = "";

    public Topic() {

    }

    public Topic(@NotNull String subjectName, @NotNull String topicName, @NotNull String topicDescription, @NotNull String topicCompleted) {
        this.subjectName = subjectName;
        this.topicName = topicName;
        this.topicDescription = topicDescription;
        this.topicCompleted = topicCompleted;
    }
}
