/*
 * Persists values used when scheduling an alarm notification: an id and a request code that can be
 * read back, plus a timetable id and a subject name for which this class has only setters. Every
 * method goes through the default shared preferences. A setter's value is returned by the matching
 * getter as soon as apply returns, because apply updates memory before the disk write finishes.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

/**
 * Reads and writes the alarm notification values in the default shared preferences.
 */
public final class NotificationHelper {

    public static final int getNotificationId(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 7 until setNotificationId stores a value, so a caller that never sets one always
        // gets 7.
        return prefs.getInt("com.example.studytimetablebeta.notification_id", 7);
    }

    public static final int getRequestCode(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Uses the same default of 7 as the notification id, but the two keys are separate, so
        // setting one leaves the other unchanged.
        return prefs.getInt("com.example.studytimetablebeta.request_code", 7);
    }

    public static final void setTimetableIdForAlarm(final @NotNull Context context, final int timetableId) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored under a key distinct from the timetable_id key in Preferences, so the alarm's
        // timetable id and the study timetable id do not overwrite each other.
        editor.putInt("com.example.studytimetablebeta.timetable_id_for_alarm", timetableId);
        editor.apply();
    }

    public static final void setNotificationId(final @NotNull Context context, final int notificationId) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.notification_id", notificationId);
        editor.apply();
    }

    public static final void setRequestCode(@NotNull Context context, int requestCode) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.request_code", requestCode);
        editor.apply();
    }

    public static final void setSubjectNameForAlarm(final @NotNull Context context,
                                                       final @NotNull String subjectName) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("com.example.studytimetablebeta.subject_name_for_alarm", subjectName);
        editor.apply();
    }
}
