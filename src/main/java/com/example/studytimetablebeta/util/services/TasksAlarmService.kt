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
import app.settings.Preferences
import com.example.studytimetablebeta.MainActivity
import com.example.studytimetablebeta.activities.StartStudyActivity
import com.gehazijenda.studytimeplanner.R

//Background service that reminds the user about incomplete tasks


@Suppress("DEPRECATION")
class TasksAlarmService : Service() {

    private lateinit var notificationManager: NotificationManager
    private val channelId = "com.example.studytimetablebeta.taskreminder"
    private val channelName = "Incomplete Tasks Reminder"
    private lateinit var notificationChannel : NotificationChannel
    private lateinit var builder : NotificationCompat.Builder

    /**
     * This service only works when started. Binding always throws.
     */
    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not Set")
    }

    /**
     * A sticky restart delivers a null intent, which posts nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        //Checks if the Intent passed is valid
        if (intent != null) {

            //Instantiate notification manager,
            //which helps to issue the notification to the user
            notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            //Set notification content intent
            val context = applicationContext
            val resultIntent: Intent

            // Check whether timer is running
            val timerState = Preferences.getTimerState(applicationContext)
            // Both branches open MainActivity. Only when no timer is running or paused does the
            // intent carry "tasksAdd"="clicked".
            if(timerState== StartStudyActivity.TimerState.Running||
                timerState== StartStudyActivity.TimerState.Paused){

                //If timer is running, pressing the notification just opens the app
                resultIntent = Intent(applicationContext, MainActivity::class.java)
            }
            else {

                //Intent that starts an activity when notification pressed
                resultIntent = Intent(applicationContext, MainActivity::class.java)
                resultIntent.putExtra("tasksAdd", "clicked")
            }
            // Intents that differ only in extras share this PendingIntent. With
            // FLAG_UPDATE_CURRENT, each call replaces the extras of any notification already
            // posted.
            val pendingIntent = PendingIntent.getActivity(context, 1, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)

            //Builds the notification
            //It is built differently for versions below Android Oreo
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                //channel description
                notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.lightColor = Color.GREEN
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                //register channel with system
                notificationManager.createNotificationChannel(notificationChannel)
                builder = NotificationCompat.Builder(this, channelId)
                builder
                    .setContentTitle(resources.getString(R.string.incomplete_tasks))
                    .setContentText(resources.getString(R.string.incomplete_tasks_description))
                    .setSmallIcon(R.drawable.ic_launcher_study_time_planner_foreground)
                    .setLargeIcon(BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.drawable.ic_launcher_study_time_planner_foreground_round))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_MESSAGE)

            }else{
                builder = NotificationCompat.Builder(this)
                builder
                    .setContentTitle(resources.getString(R.string.incomplete_tasks))
                    .setContentText(resources.getString(R.string.incomplete_tasks_description))
                    .setSmallIcon(R.drawable.ic_launcher_study_time_planner_foreground)
                    .setLargeIcon(BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.drawable.ic_launcher_study_time_planner_foreground_round))
                    .setPriority(Notification.PRIORITY_HIGH)

            }

            builder
                .setContentIntent(pendingIntent)

            //Briefly start in the foreground with the notification
            startForeground(2, builder.build())

            //Stop foreground to allow for normal notifications
            stopForeground(true)

            // The sound is added after the foreground build, so only the notify below carries it.
            // On Android O and later, the channel's sound applies instead.
            val alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            builder.setSound(alarmUri)
            builder.setAutoCancel(true)
            // IncompleteDayService also posts with id 1 and no tag, so one of these notifications
            // replaces the other.
            val notificationId = 1
            //Uses notification manager to send the notification to the user
            notificationManager.notify(notificationId, builder.build())
        }

        // The reminder is posted, so the service stops. Only a process killed before this brings
        // a sticky restart, which re-enters with a null intent and does nothing.
        stopSelf(startId)
        return START_STICKY
    }
}
