/*
 * Forwards an alarm broadcast to AlarmService and carries over the timetableId extra. The extra
 * must be present and must parse as an int.
 */
package com.example.studytimetablebeta.util.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.example.studytimetablebeta.util.services.AlarmService;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            throw null;
        } else if (intent != null) {
            Bundle extras = intent.getExtras();
            // A missing extras bundle and a missing key both give null, which leads to the
            // NullPointerException thrown below.
            String timetableId = extras != null ? extras.getString("timetableId") : null;
            if (timetableId != null) {
                // Throws NumberFormatException for a non-numeric value. Converting back normalises
                // the text, so "007" reaches the service as "7".
                int timetableIdNumber = Integer.parseInt(timetableId);
                Intent serviceIntent = new Intent(context, AlarmService.class);
                serviceIntent.putExtra("timetableId", String.valueOf(timetableIdNumber));
                // Before Android O, a plain startService is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    context.startService(serviceIntent);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O onward, startService can throw while the app is in the
                    // background. In that case the service is started as a foreground service
                    // instead.
                    try {
                        context.startService(serviceIntent);
                    } catch (Exception unused) {
                        context.startForegroundService(serviceIntent);
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            throw null;
        }
    }
}
