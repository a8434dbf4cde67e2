/*
 * Stores a single day value as an int in the default shared preferences, using apply so the call
 * returns at once and the disk write happens asynchronously.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

public final class DayPrefs {

    public static final void setDay(final @NotNull Context context, final int day) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.day", day);
        editor.apply();
    }
}
