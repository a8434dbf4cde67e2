/*
 * Holds the study timer's state in the default shared preferences so it outlives the running
 * activity: remaining seconds, a background timestamp, timer length and state, subject names, and
 * several string flags. Getters return fixed defaults when a key is absent: 0 for numbers, the
 * string "0" for text, and the first TimerState constant for the state. Each setter opens an
 * editor, puts one value and calls apply, so the next getter sees the change at once while the
 * disk write completes later. The timer state is stored as its enum ordinal and rebuilt by
 * indexing TimerState.values().
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.studytimetablebeta.activities.StartStudyActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Reads and writes the study timer values in the default shared preferences.
 */
public final class Preferences {

    public static final long getBackgroundTime(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Zero when no background time has been saved; the value is a long, so it must be written
        // with putLong, as setBackgroundTime does, or getLong throws ClassCastException.
        return prefs.getLong("com.example.studytimetablebeta.background_time", 0L);
    }

    public static final String getContinueStudy(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The string "0" doubles as the unset marker, so callers cannot tell a stored "0" apart
        // from a missing key.
        return prefs.getString("com.example.studytimetablebeta.continue_study", "0");
    }

    public static final String getIncompleteLayout(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("com.example.studytimetablebeta.incomplete_layout", "0");
    }

    public static final long getSecondsRemaining(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read as a long to match setSecondsRemaining; 0 when nothing has been saved.
        return prefs.getLong("com.example.studytimetablebeta.seconds_remaining", 0L);
    }

    public static final String getSubjectName(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This key is separate from subject_name_tasks and subject_name_for_alarm, so each of the
        // three subject names is stored independently; returns "0" when unset.
        return prefs.getString("com.example.studytimetablebeta.subject_name", "0");
    }

    public static final String getSubjectNameTasks(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("com.example.studytimetablebeta.subject_name_tasks", "0");
    }

    public static final String getTimerExpired(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("com.example.studytimetablebeta.timer_expired", "0");
    }

    public static final int getTimerLengthMinutes(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Zero means no length has been stored yet; setTimerLengthMinutes writes this same key.
        return prefs.getInt("com.example.studytimetablebeta.timer_length_minutes", 0);
    }

    public static final StartStudyActivity.TimerState getTimerState(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored int is used as an index into TimerState.values(). With nothing saved it
        // yields index 0, the first constant; a stored 2 yields the third constant. Reordering or
        // removing constants changes what saved values mean, and a number past the last index
        // throws ArrayIndexOutOfBoundsException.
        return StartStudyActivity.TimerState.values()[prefs.getInt("com.example.studytimetablebeta.timer_state",
                0)];
    }

    public static final Integer getTimetableId(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Boxed from getInt, so never null; 0 when unset.
        return prefs.getInt("com.example.studytimetablebeta.timetable_id", 0);
    }

    /**
     * add_time is read back by getAddTime.
     */
    public static final void setAddTime(final @NotNull Context context, final @NotNull String addTime) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("com.example.studytimetablebeta.add_time", addTime);
        editor.apply();
    }

    public static final void setContinueStudy(final @NotNull Context context,
                                                 final @NotNull String continueStudy) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("com.example.studytimetablebeta.continue_study", continueStudy);
        editor.apply();
    }

    public static final void setIncompleteLayout(@NotNull Context context, @NotNull String incompleteLayout) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("com.example.studytimetablebeta.incomplete_layout", incompleteLayout);
        editor.apply();
    }

    public static final void setSubjectNameTasks(final @NotNull Context context,
                        final @NotNull String subjectName) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Writes the key read by getSubjectNameTasks, not the subject_name key read by
        // getSubjectName.
        editor.putString("com.example.studytimetablebeta.subject_name_tasks", subjectName);
        editor.apply();
    }

    public static final void setTimerExpired(@NotNull Context context, @NotNull String timerExpired) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("com.example.studytimetablebeta.timer_expired", timerExpired);
        // getTimerExpired returns this string, or "0" when the key was never written.
        editor.apply();
    }

    /**
     * Unlike most setters here, the value comes before the context in the parameter list, as in
     * setSecondsRemaining.
     */
    public static final void setBackgroundTime(final long backgroundTime,
                        final @NotNull Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored with putLong so that getBackgroundTime's getLong reads it back without a type
        // mismatch.
        editor.putLong("com.example.studytimetablebeta.background_time", backgroundTime);
        editor.apply();
    }

    public static final void setSecondsRemaining(long secondsRemaining,
                                                    @NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Paired with getSecondsRemaining; both use the same long-typed key.
        editor.putLong("com.example.studytimetablebeta.seconds_remaining",
                secondsRemaining);
        editor.apply();
    }

    /**
     * Returns the argument it was given, so a caller can store and use the length in one
     * expression: int m = setTimerLengthMinutes(ctx, 25) leaves 25 in both m and the preference.
     */
    public static final int setTimerLengthMinutes(@NotNull Context context, int timerLengthMinutes) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor preferencesEditor = prefs.edit();
        preferencesEditor.putInt("com.example.studytimetablebeta.timer_length_minutes", timerLengthMinutes);
        preferencesEditor.apply();
        return timerLengthMinutes;
    }

    public static final void setTimerState(@NotNull StartStudyActivity.TimerState state,
                @NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor preferencesEditor = prefs.edit();
        // Only the ordinal is saved, and getTimerState rebuilds the constant from it; for the
        // constant declared second this writes 1.
        preferencesEditor.putInt("com.example.studytimetablebeta.timer_state", state.ordinal());
        preferencesEditor.apply();
    }

    /**
     * The add-time choice written by setAddTime; "0" when unset.
     */
    public static final String getAddTime(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("com.example.studytimetablebeta.add_time", "0");
    }

    /**
     * The started flag written by saveStartedFlag; "0" when unset.
     */
    public static final String getStarted(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("com.example.studytimetablebeta.started", "0");
    }

    public static final void saveStartedFlag(@NotNull Context context, @NotNull String started) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("com.example.studytimetablebeta.started", started);
        editor.apply();
    }

    /**
     * Stores the stop choice ("yes", "no" or "0"); nothing reads it back.
     */
    public static final void saveStopChoice(@NotNull Context context, @NotNull String stopChoice) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Any string is stored as given, since the values are not checked here.
        editor.putString("com.example.studytimetablebeta.stop_choice", stopChoice);
        editor.apply();
    }

    /**
     * Reset written when the timer expires; nothing reads it back.
     */
    public static final void setTimerElapsed(@NotNull Context context, @NotNull String timerElapsed) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Written under its own key, distinct from the timer_expired key that setTimerExpired
        // writes.
        editor.putString("com.example.studytimetablebeta.timer_elapsed", timerElapsed);
        editor.apply();
    }

    /**
     * Reset written when the timer expires; nothing reads it back.
     */
    public static final void setTimerPaused(@NotNull Context context, @NotNull String timerPaused) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("com.example.studytimetablebeta.timer_paused", timerPaused);
        editor.apply();
    }
}
