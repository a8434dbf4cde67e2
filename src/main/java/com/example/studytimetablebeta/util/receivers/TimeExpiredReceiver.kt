package com.example.studytimetablebeta.util.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.ReminderScheduler
import app.notification.TimerNotifier
import app.settings.Preferences
import com.example.studytimetablebeta.activities.StartStudyActivity
import com.gehazijenda.studytimeplanner.R
import java.util.Calendar

/**
 * Runs when the study timer runs out. It posts a "time done" notification, records the studied
 * time, and then resets every timer preference.
 */
class TimeExpiredReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        //Retrieve subject name
        val subject = Preferences.getSubjectName(context)

        //Set timer flag to yes
        Preferences.setTimerExpired(context, "yes")

        //Create the notification builder
        val builder =
                TimerNotifier.createNotificationBuilder(context, "menu_timer", true)
        //Set title and text
        builder.setContentTitle(subject)
        builder.setContentText(context.resources.getString(R.string.time_done))

        //Set destination for the notification
        builder.setContentIntent(TimerNotifier.createContentIntent(context, StartStudyActivity::class.java))

        //Retrieve the notification manager
        val timerNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //Create and configure the notification channel
        TimerNotifier.createNotificationChannel(
                timerNotificationManager,
                "menu_timer",
                "Study Time Planner Timer",
                true
        )

        //Notify the user
        timerNotificationManager.notify(0, builder.build())

        //Calculate study time
        val studyDuration = Preferences.getTimerLengthMinutes(context)
        // Calendar.MONTH is zero-based, so January is passed to the month totals as 0.
        val currentDate = Calendar.getInstance()
        val studyDurationLong = studyDuration.toLong()

        // Study time is recorded only when a subject name is stored. The timer preferences below
        // are reset either way.
        if (subject != null) {

            //Records subject study time
            ReminderScheduler.updateSubjectStats(
                context,
                studyDurationLong,
                0,
                subject
            )

            //Record monthly total
            ReminderScheduler.updateMonthStats(
                context,
                currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.YEAR),
                studyDurationLong,
                0
            )

        }

        //Reset the timer preferences
        Preferences.setTimerElapsed(context,"0")
        // After these writes the timer reads as stopped with no start time, elapsed or paused
        // value.
        Preferences.setTimerPaused(context,"0")
        Preferences.setTimerState(StartStudyActivity.TimerState.Stopped, context)
        Preferences.setBackgroundTime(0, context)

    }

}
