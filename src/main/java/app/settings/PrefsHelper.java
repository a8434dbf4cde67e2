/*
 * Stores a month and a year as separate ints in the default shared preferences, with getters that
 * return them boxed as Integer and default to 0 when unset. The two are written by separate calls,
 * each ending in apply. A read between those calls can therefore see the new month paired with the
 * old year.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

public final class PrefsHelper {

    public static final Integer getMonth(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("com.example.studytimetablebeta.month", 0);
    }

    public static final Integer getYear(@NotNull Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("com.example.studytimetablebeta.year", 0);
    }

    public static final void setMonth(@NotNull Context context, int month) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.month", month);
        editor.apply();
    }

    public static final void setYear(@NotNull Context context, int year) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.year", year);
        editor.apply();
    }

}
