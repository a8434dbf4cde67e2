/*
 * Keeps three integer settings in the app's default shared preferences, each as a getter and
 * setter pair that share one key string. Every call opens the same default preferences file, so a
 * value written by a setter is seen by the matching getter and by any other class using that file.
 * Setters put the value in an editor and commit it with apply, which updates memory at once and
 * writes to disk in the background.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

public final class ActivityHelper {
    public static final int getAddTimeAfter(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to 15 when the key has never been written; getInt throws ClassCastException
        // if the key holds a value that is not an int.
        return prefs.getInt("com.example.studytimetablebeta.add_time_after", 15);
    }

    public static final int getTimeFormat(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of 24 applies until setTimeFormat stores something else.
        return prefs.getInt("com.example.studytimetablebeta.time_format", 24);
    }

    public static final int getNotificationSound(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("com.example.studytimetablebeta.notification_sound", 0);
    }

    public static final void setAddTimeAfter(final @NotNull Context context, final int addTimeAfter) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.add_time_after", addTimeAfter);
        editor.apply();
    }

    public static final void setTimeFormat(@NotNull Context context, int timeFormat) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.time_format", timeFormat);
        editor.apply();
    }

    public static final void setNotificationSound(@NotNull Context context, int notificationSound) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.notification_sound", notificationSound);
        editor.apply();
    }
}
