/*
 * Writes a single int under the sync key of the default shared preferences; apply updates memory
 * at once and schedules the disk write.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

public final class ScheduleSync {
    public static final void setSync(@NotNull Context context, int sync) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("com.example.studytimetablebeta.sync", sync);
        editor.apply();
    }
}
