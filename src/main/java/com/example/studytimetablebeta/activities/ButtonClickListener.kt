/*
 * Maps a study-screen button to a timer action by code: 0 starts, 1 pauses, 2 resumes, 3 acts as
 * back, and any other code throws NullPointerException on click. Each timer action sets the state
 * before showTimerDialog, which picks the visible button row from it.
 */
package com.example.studytimetablebeta.activities

import android.view.View
import app.settings.Preferences

class ButtonClickListener( private val action: Int,  private val activity: StartStudyActivity ) : View.OnClickListener {

    override fun onClick(v: View) {
        // Let this react according to the action
        when (action) {
            0 -> {
                activity.startCountdown()
                activity.state = StartStudyActivity.TimerState.Running
                activity.showTimerDialog()

                if (Preferences.getTimerExpired(activity) == "yes"){
                    Preferences.saveStopChoice(activity, "yes")
                }
            }
            1 -> {
                // Pausing cancels the countdown but keeps secondsLeft from the last tick, so code
                // 2 resumes from that value.
                activity.timer?.cancel()
                activity.state = StartStudyActivity.TimerState.Paused
                activity.showTimerDialog()
            }
            2 -> {
                activity.startCountdown()
                activity.state = StartStudyActivity.TimerState.Running
                activity.showTimerDialog()
            }
            3 -> {
                activity.onBackPressed()
            }
            else -> throw NullPointerException()
        }
    }
}
