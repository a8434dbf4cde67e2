package app.study.planner.util.prefs;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.settings.ActivityHelper;

/**
 * The study-time settings read by the timer screen.
 */
public final class StudySettings {

    private StudySettings() {
    }

    /**
     * The "add time" length the user picked in Settings (pref add_time_after, default 15).
     * StartStudyActivity gives 15 minutes for 15 and 30 minutes for any other value.
     */
    public static int getStudyDurationChoice(@NotNull Context context) {
        return ActivityHelper.getAddTimeAfter(context);
    }
}
