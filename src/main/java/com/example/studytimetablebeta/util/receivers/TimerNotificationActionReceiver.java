/*
 * Handles the timer notification's four button actions: resume, stop, pause and start. All timer
 * state lives in Preferences, as a state value, a seconds-remaining count, a background time and
 * the timer length. Time that has run out since the background time is worked out as the current
 * time minus that stored time. Pause folds the elapsed time into the remaining seconds; stop saves
 * the minutes studied and leaves the app. Resume and start schedule the expiry alarm and then show
 * the study-end notification with the time that alarm returned. A null or unrecognised action does
 * nothing.
 */
package com.example.studytimetablebeta.util.receivers;

import app.notification.ReminderScheduler;
import app.notification.TimerNotifier;
import app.settings.ActivityHelper;
import app.settings.Preferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.activities.StartStudyActivity;

import java.util.Calendar;

public final class TimerNotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            throw null;
        } else if (intent != null) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Assigned only by resume and start. Each other branch returns, so the notification at
            // the end runs for those two actions alone.
            long alarmTime;
            switch (action) {
                case "resume": {
                    long secondsRemaining = Preferences.getSecondsRemaining(context);
                    // The alarm is scheduled from now for the saved remaining seconds. Its return
                    // value feeds the notification after the switch.
                    alarmTime = StartStudyActivity.scheduleTimeExpiredAlarm(context, StartStudyActivity.currentTimeSeconds(), secondsRemaining);
                    Preferences.setTimerState(StartStudyActivity.TimerState.Running, context);
                    break;
                }
                case "stop": {
                    long secondsRemaining = Preferences.getSecondsRemaining(context);
                    long startTime = Preferences.getBackgroundTime(context);
                    // Pause has already taken the time since the start off the stored seconds.
                    long elapsed = Preferences.getTimerState(context) == StartStudyActivity.TimerState.Paused ? 0L : StartStudyActivity.currentTimeSeconds() - startTime;
                    // Whole minutes left. With 1500 s stored and 300 s since the start,
                    // (1500 - 300) / 60 = 20.
                    long minutesLeft = (secondsRemaining - elapsed) / 60L;
                    // Stopping needs at least two whole minutes left, because the division floors.
                    // For example, 119 s left gives 1 and shows the toast.
                    if (minutesLeft > 1L) {
                        int timerLengthMinutes = Preferences.getTimerLengthMinutes(context);
                        String subjectName = Preferences.getSubjectName(context);
                        Calendar calendar = Calendar.getInstance();
                        // The timer length minus whole minutes left. For example, a 25-minute
                        // timer with 20 left records 5.
                        long minutesStudied = timerLengthMinutes - minutesLeft;
                        // Study time is saved only when there is a subject name, but the timer is
                        // stopped either way.
                        if (subjectName != null) {
                            ReminderScheduler.updateSubjectStats(context, minutesStudied, minutesLeft, subjectName);
                            ReminderScheduler.updateMonthStats(context, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), minutesStudied, minutesLeft);
                        }
                        // The expiry alarm is cancelled before the state becomes Stopped, so it
                        // cannot fire afterwards. The notification is removed next.
                        StartStudyActivity.cancelTimeExpiredAlarm(context);
                        Preferences.setTimerState(StartStudyActivity.TimerState.Stopped, context);
                        TimerNotifier.cancelTimerNotification(context);
                        Intent mainIntent = new Intent(context.getApplicationContext(), MainActivity.class);
                        // The start comes from the application context, outside any activity, so
                        // Android requires FLAG_ACTIVITY_NEW_TASK.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(mainIntent);
                        return;
                    }
                    Toast.makeText(context, "Can not stop time when less than a minute is remaining", Toast.LENGTH_SHORT).show();
                    return;
                }
                case "pause": {
                    long secondsRemaining = Preferences.getSecondsRemaining(context);
                    long startTime = Preferences.getBackgroundTime(context);
                    // The time since the background time is taken off the stored count. For
                    // example, 1500 s stored and 300 s elapsed saves 1200.
                    Preferences.setSecondsRemaining(secondsRemaining - (StartStudyActivity.currentTimeSeconds() - startTime), context);
                    // While paused there is no pending expiry alarm. Resume schedules a new one
                    // from the saved remainder.
                    StartStudyActivity.cancelTimeExpiredAlarm(context);
                    Preferences.setTimerState(StartStudyActivity.TimerState.Paused, context);
                    TimerNotifier.showTimerNotification(context);
                    return;
                }
                case "start": {
                    // The stored length lets a later stop work out minutes studied. A 10-minute
                    // value becomes 600 s for both the alarm and the remaining count.
                    int lengthMinutes = ActivityHelper.getAddTimeAfter(context);
                    Preferences.setTimerLengthMinutes(context, lengthMinutes);
                    long lengthSeconds = lengthMinutes * 60L;
                    alarmTime = StartStudyActivity.scheduleTimeExpiredAlarm(context, StartStudyActivity.currentTimeSeconds(), lengthSeconds);
                    Preferences.setTimerState(StartStudyActivity.TimerState.Running, context);
                    Preferences.setSecondsRemaining(lengthSeconds, context);
                    break;
                }
                default:
                    return;
            }
            // Runs only after resume or start, and shows when the newly scheduled alarm will
            // expire.
            TimerNotifier.showStudyEndNotification(context, alarmTime);
        } else {
            throw null;
        }
    }
}
