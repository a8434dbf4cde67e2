/*
 * Starts TasksAlarmService for each broadcast it receives. Apart from a null check, the incoming
 * intent's contents are ignored.
 */
package com.example.studytimetablebeta.util.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.studytimetablebeta.util.services.TasksAlarmService;

public final class TasksAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            throw null;
        } else if (intent != null) {
            Intent serviceIntent = new Intent(context, TasksAlarmService.class);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(serviceIntent);
            }
            // On Android O and later, a rejected background start is retried as a
            // foreground-service start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startService(serviceIntent);
                } catch (Exception unused) {
                    context.startForegroundService(serviceIntent);
                }
            }
        } else {
            throw null;
        }
    }
}
