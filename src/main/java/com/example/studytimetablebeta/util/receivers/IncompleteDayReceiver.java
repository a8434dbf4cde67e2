package com.example.studytimetablebeta.util.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.studytimetablebeta.util.services.IncompleteDayService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts IncompleteDayService for any non-null broadcast; the intent's contents are not read.
 */
public final class IncompleteDayReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (intent != null) {
            if (Build.VERSION.SDK_INT < 26) {
                context.startService(new Intent(context, IncompleteDayService.class));
            }
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent2 = new Intent(context, IncompleteDayService.class);
                // From API 26 a background startService can throw; in that case the service is
                // started as a foreground service.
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
