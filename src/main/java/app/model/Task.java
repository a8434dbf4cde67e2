/*
 * Holds a task's name, description and completion flag, all as text; taskId is never set by a
 * constructor and stays 0.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class Task {

    public int taskId;

    public String taskName = "";

    public String taskDescription = "";

    public String taskCompleted = "";

    public Task() {

    }

    public Task(@NotNull String taskName, @NotNull String taskDescription, @NotNull String taskCompleted) {
        this.taskName = taskName;
        this.taskDescription = taskDescription;
        this.taskCompleted = taskCompleted;
    }
}
