package com.example.studytimetablebeta.util.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.studytimetablebeta.util.services.TasksAlarmService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts TasksAlarmService for any non-null broadcast; the intent's contents are not read.
 */
public final class TasksAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (intent != null) {
            Intent intent2 = new Intent(context, TasksAlarmService.class);
            if (Build.VERSION.SDK_INT < 26) {
                context.startService(intent2);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // From API 26 a background startService can throw, and the fallback then starts a
                // foreground service.
                try {
                    context.startService(intent2);
                } catch (Exception unused) {
                    context.startForegroundService(intent2);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
    }
}
