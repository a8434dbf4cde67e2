package com.example.studytimetablebeta.util.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.resources.TimetableDatabase
import app.model.Subject
import app.settings.ActivityHelper
import app.settings.Preferences
import com.example.studytimetablebeta.MainActivity
import com.example.studytimetablebeta.activities.StartStudyActivity
import com.gehazijenda.studytimeplanner.R
import java.util.Calendar

/**
 * Started with a "timetableId" string extra. It posts one notification per entry of that timetable
 * and plays a sound for each one.
 */
class AlarmService : Service() {

    lateinit var notificationManager: NotificationManager
    private val channelId = "com.example.studytimetablebeta.reminder"
    private val channelName = "Study Time Notifications"
    lateinit var notificationChannel : NotificationChannel
    lateinit var builder : NotificationCompat.Builder

    override fun onBind(intent: Intent?): IBinder? {
        // This service only works when started. Binding always throws.
        throw UnsupportedOperationException("Not Set")
    }

    /**
     * The "timetableId" extra must be present and parse as an Int. A missing extra or a
     * non-numeric one throws before anything is posted.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        //Checks if the Intent passed is valid
        if (intent != null) {

            //Retrieves the extras passed and extracts timetableId
            val timetableId = intent.extras?.getString("timetableId")!!.toInt()

            //Instantiate Timetable Database
            val timetableDbHandler = TimetableDatabase(applicationContext)

            //Gets timetable entries for the timetable with the given id
            val timetableEntries = timetableDbHandler.getTimetableById(timetableId)
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. entry.intDay only matches
            // when it is stored in the same numbering.
            val calendar = Calendar.getInstance()

            // An empty timetable posts nothing. The database is closed below in both cases.
            if (timetableEntries!!.size > 0){

                for (entry in timetableEntries){

                    //Instantiate notification manager,
                    //which helps to issue the notification to the user
                    notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    //Set notification content intent
                    var resultIntent: Intent

                    // Check whether timer is not running before setting to start the timer with the notification
                    val timerState = Preferences.getTimerState(applicationContext)
                    // While a timer is running or paused, tapping opens MainActivity with no
                    // extras rather than StartStudyActivity.
                    if(timerState==StartStudyActivity.TimerState.Running||
                            timerState==StartStudyActivity.TimerState.Paused){

                        //If timer is running, pressing the notification just opens the app
                        resultIntent = Intent(applicationContext, MainActivity::class.java)
                    }
                    else {

                        //Intent that starts an activity when notification pressed
                        resultIntent = Intent(applicationContext, StartStudyActivity::class.java)

                        //Intent that opens the main activity instead when the entry is not for today
                        val returnToMenu = Intent(applicationContext, MainActivity::class.java)

                        //Send the extras that StartStudyActivity will start with;
                        //these can be used to update the views and views data
                        resultIntent.putExtra("name for subject", entry.subject)

                        // At least one subject with the entry's name must exist, because the first
                        // match supplies every color and background extra below.
                        val subjects: ArrayList<Subject> =
                            timetableDbHandler.getSubjectsByName(entry.subject) as ArrayList<Subject>
                        // Every extra is sent as a String under the exact key spelling, spaces
                        // included.
                        resultIntent.putExtra(
                            "background",
                            subjects[0].color.toString()
                        )
                        resultIntent.putExtra(
                            "background box",
                            subjects[0].colorBox.toString()
                        )
                        resultIntent.putExtra(
                            "color for subject",
                            subjects[0].realColor.toString()
                        )
                        resultIntent.putExtra(
                            "color dark for subject",
                            subjects[0].realColorDark.toString()
                        )
                        resultIntent.putExtra(
                            "color light for subject",
                            subjects[0].realColorLight.toString()
                        )
                        resultIntent.putExtra("duration", entry.intDuration.toString())
                        // Any value other than "Yes", null included, is sent as "No".
                        if (entry.started == "Yes") {
                            resultIntent.putExtra("started", "Yes")
                        } else {
                            resultIntent.putExtra("started", "No")
                        }
                        resultIntent.putExtra(
                            "progressBar",
                            subjects[0].progressBar.toString()
                        )
                        resultIntent.putExtra("timetableID", timetableId.toString())

                        // An entry for another weekday swaps in the plain MainActivity intent,
                        // which drops all the extras set above.
                        if(entry.intDay!=calendar.get(Calendar.DAY_OF_WEEK)) {
                            resultIntent = returnToMenu
                        }

                    }


                    //Pending intent opened when the notification is pressed; the request code is
                    //the entry's notification id, so each notification keeps its own extras
                    val pendingIntent = PendingIntent.getActivity(
                        applicationContext, entry.notificationId, resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    //Builder to create notification
                    //It is built differently for versions below Android Oreo
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        //channel description
                        notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                        // The channel is rebuilt and registered on every loop pass under the same
                        // id.
                        notificationChannel.enableLights(true)
                        notificationChannel.enableVibration(true)
                        notificationChannel.lightColor = Color.GREEN
                        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                        //register channel with system
                        notificationManager.createNotificationChannel(notificationChannel)
                        builder = NotificationCompat.Builder(this, channelId)

                    }else{
                        // Before Oreo there are no channels, so the builder takes no channel id.
                        builder = NotificationCompat.Builder(this)
                    }
                    builder
                        .setContentTitle(entry.subject)
                        .setContentText(resources.getString(R.string.click_to_start))
                        .setSmallIcon(R.drawable.ic_launcher_study_time_planner_foreground)
                        .setLargeIcon(BitmapFactory.decodeResource(
                            applicationContext.resources,
                            R.drawable.ic_launcher_study_time_planner_foreground_round))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent)

                    //Briefly start in the foreground with the notification
                    startForeground(1, builder.build())

                    //Stop foreground to allow for normal notifications
                    stopForeground(true)

                    // This first value is always replaced by the branch below. A sound type of 0
                    // selects the notification tone, and any other value selects the alarm tone.
                    var alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    val notificationSound = ActivityHelper.getNotificationSound(applicationContext)
                    if(notificationSound==0){
                        alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    }else{
                        alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    }

                    val ringtone = RingtoneManager.getRingtone(applicationContext, alarmUri)
                    // The ringtone is played directly, once per entry, so three entries play it
                    // three times.
                    ringtone?.play()
                    //auto cancel the notification
                    builder.setAutoCancel(true)


                    //Sends the notification to the user
                    notificationManager.notify(entry.notificationId, builder.build())

                }

                timetableDbHandler.close()

            }

            timetableDbHandler.close()

        }


        // The notifications are posted, so the service stops. Only a process killed before this
        // brings a sticky restart with a null intent; the null check at the top then skips all
        // work.
        stopSelf(startId)
        return START_STICKY
    }
}
