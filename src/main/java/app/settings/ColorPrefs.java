/*
 * Reads six integer values from the default shared preferences, each under its own key and each
 * returning 0 when nothing has been stored. No setters appear here, so the values must be written
 * under these exact key strings for these getters to return anything other than 0.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

public final class ColorPrefs {
    public static final Integer getBackground(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The primitive from getInt is autoboxed to Integer, so the result is never null, and an
        // unset key looks the same as a stored 0.
        return prefs.getInt("com.example.studytimetablebeta.background", 0);
    }

    public static final Integer getBackgroundBox(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("com.example.studytimetablebeta.background_box", 0);
    }

    public static final Integer getColor(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("com.example.studytimetablebeta.color", 0);
    }

    public static final Integer getColorDark(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("com.example.studytimetablebeta.color_dark", 0);
    }

    public static final Integer getDuration(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("com.example.studytimetablebeta.duration", 0);
    }

    public static final Integer getProgressBar(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("com.example.studytimetablebeta.progress_bar", 0);
    }

}
