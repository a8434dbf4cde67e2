/*
 * Starts IncompleteDayService when its broadcast arrives. It uses only the non-null checks on the
 * context and intent, and ignores any action or extras.
 */
package com.example.studytimetablebeta.util.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.studytimetablebeta.util.services.IncompleteDayService;

public final class IncompleteDayReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            throw null;
        } else if (intent != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(new Intent(context, IncompleteDayService.class));
            }
            // From Android O onward, the background start may throw. The same intent is then
            // passed to startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent serviceIntent = new Intent(context, IncompleteDayService.class);
                try {
                    context.startService(serviceIntent);
                } catch (Exception unused) {
                    context.startForegroundService(serviceIntent);
                }
            }
        } else {
            // A null intent throws a NullPointerException before any service is started.
            throw null;
        }
    }
}
