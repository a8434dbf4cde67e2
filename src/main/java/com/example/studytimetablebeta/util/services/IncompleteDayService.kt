package com.example.studytimetablebeta.util.services

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import app.resources.TimetableDatabase
import app.notification.ReminderScheduler
import com.example.studytimetablebeta.util.receivers.IncompleteDayReceiver
import com.gehazijenda.studytimeplanner.R
import java.util.Calendar

/**
 * Daily service. It posts an "incomplete studies" notice, records today's entries that were not
 * started as incomplete study time, and re-arms its own alarm for 00:01 the next day.
 */
@Suppress("DEPRECATION")
class IncompleteDayService : Service() {

    private lateinit var notificationManager: NotificationManager
    private val channelId = "com.example.studytimetablebeta.incomplete_study"
    private val channelName = "Incomplete Study Notification"
    private lateinit var notificationChannel : NotificationChannel
    private lateinit var builder : NotificationCompat.Builder

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Didn't work")
    }
    
    /**
     * Both branches use request code 3 and the same receiver intent. A new call therefore replaces
     * the alarm set earlier rather than adding a second one.
     */
    companion object {
        @JvmStatic
        fun scheduleAlarm(service: IncompleteDayService, context: Context, time: Long){
            //register alarm
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                val alarmIntent = Intent(context, IncompleteDayReceiver::class.java)
                val alarmPendingIntent = PendingIntent.getBroadcast(
                    context, 3, alarmIntent,
                    0
                )

                val alarmManager= context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Before Lollipop the alarm repeats every day by itself, so it is set only once.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    time,
                    AlarmManager.INTERVAL_DAY,
                    alarmPendingIntent
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val alarmIntent = Intent(context, IncompleteDayReceiver::class.java)
                val alarmPendingIntent = PendingIntent.getBroadcast(
                    context, 3, alarmIntent,
                    0
                )
                val alarmManager= context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // From Lollipop on, an alarm clock fires once. onStartCommand must re-arm it on
                // every run, or the daily cycle stops.
                alarmManager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(time, alarmPendingIntent),
                    alarmPendingIntent
                )
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        //Instantiate notification manager,
        //which helps to issue the notification to the user
        notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //Builds the notification
        //It is built differently for versions below Android Oreo
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //channel description
            notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.lightColor = Color.GREEN
            //register channel with system
            notificationManager.createNotificationChannel(notificationChannel)
            builder = NotificationCompat.Builder(this, channelId)
            builder
                .setContentTitle("Incomplete studies added to Incomplete")
                .setContentText("Study times you did not start yesterday automatically added to Incomplete")
                .setSmallIcon(R.drawable.ic_launcher_study_time_planner_foreground)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.drawable.ic_launcher_study_time_planner_foreground_round
                    )
                )
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_MESSAGE)

        }else{
            builder = NotificationCompat.Builder(this)
            builder
                .setContentTitle("Incomplete studies added to Incomplete")
                .setContentText("Study times you did not start yesterday automatically added to Incomplete")
                .setSmallIcon(R.drawable.ic_launcher_study_time_planner_foreground)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.drawable.ic_launcher_study_time_planner_foreground_round
                    )
                )
                .setPriority(Notification.PRIORITY_HIGH)

        }

        //Briefly start in the foreground with the notification
        startForeground(3, builder.build())

        //Stop foreground to allow for normal notifications
        stopForeground(true)

        //Set preference that the incomplete day alarm is set
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Marks that the incomplete-day alarm has been set.
        val editor = prefs.edit()
        editor.putString("com.example.studytimetablebeta.alarm_set_incomplete", "Yes")
        editor.apply()

        //Builds the notification further
        builder.setAutoCancel(true)
        // TasksAlarmService also posts with id 1 and no tag, so one of these notifications
        // replaces the other.
        val notificationId = 1
        //Uses notification manager to send the notification to the user
        notificationManager.notify(notificationId, builder.build())

        val timetableDbHandler = TimetableDatabase(applicationContext)

        //Calculate day number
        val today = Calendar.getInstance()
        // This maps Calendar's 1=Sunday..7=Saturday onto 1=Monday..7=Sunday. For example, Sunday 1
        // becomes 7 and Wednesday 4 becomes 3.
        val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
        val dayInt: Int
        when(dayOfWeek){
            1 -> dayInt = 7 // Sunday
            2 -> dayInt = 1 // Monday
            3 -> dayInt = 2 // Tuesday
            4 -> dayInt = 3 // Wednesday
            5 -> dayInt = 4 // Thursday
            6 -> dayInt = 5 // Friday
            else -> dayInt = 6 // Saturday
        }

        //Gets timetable entries for the day of week value (dayInt)
        val timetableEntries = timetableDbHandler.getTimetableByIntDay(dayInt)

        //Gets all items from the timetable that have started value equal to yes
        val startedEntries = timetableDbHandler.getTimetableByStarted("Yes")

        // Yesterday is booked once per day, whether this service or MainActivity's day pass runs first.
        val bookedDay = prefs.getInt("com.example.studytimetablebeta.day_booked", 0)
        if (timetableEntries!!.size > 0 && bookedDay != dayOfWeek){
            for (entry in timetableEntries){

                if(entry.started=="No"){

                    //Record the study time that was not started as incomplete
                    val hoursText = entry.duration.substring(0..1)
                    // entry.duration must be at least 5 characters. Characters 0-1 hold the hours and
                    // 3-4 hold the minutes, as in "09:30".
                    val minutesText = entry.duration.substring(3..4)

                    var timeInMins: Long = 0

                    // Every branch gives hours*60+minutes. For example, "09:30" gives 570, "02:00"
                    // gives 120 and "00:45" gives 45.
                    if(hoursText != "00"){
                        if(minutesText != "00"){

                            timeInMins =
                                hoursText.toLong() * 60 + minutesText.toLong()


                        }else{
                            timeInMins = hoursText.toLong() * 60
                        }
                    }else{

                        timeInMins = minutesText.toLong()

                    }
                    // Recorded with 0 minutes completed and the entry's planned duration in minutes.
                    ReminderScheduler.updateSubjectStats(
                        applicationContext,
                        0,
                        timeInMins,
                        entry.subject
                    )

                    ReminderScheduler.updateMonthStats(
                        applicationContext,
                        today.get(Calendar.MONTH),
                        today.get(Calendar.YEAR),
                        0,
                        timeInMins
                    )

                }else{

                    entry.started = "No"

                }
            }

        }

        prefs.edit().putInt("com.example.studytimetablebeta.day_booked", dayOfWeek).apply()
        if (startedEntries!!.size > 0) {
            for (entry in startedEntries) {
                entry.started = "No"
                timetableDbHandler.updateTimetableStarted(entry, entry.id)
            }
        }

        // Only Lollipop and later need re-arming, since the older alarm repeats by itself.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val scheduleThread = Thread {
                // calendar is the same object as today, not a copy. today's month and year have
                // already been read by this point.
                val calendar = today
                // add() rolls over month and year ends. A run at 00:01 on 31 January sets the next
                // alarm for 00:01 on 1 February.
                calendar.add(Calendar.DAY_OF_WEEK, 1)
                //set time to one minute past midnight
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 1)
                calendar.set(Calendar.SECOND, 0)
                val time = calendar.timeInMillis
                scheduleAlarm(this@IncompleteDayService, applicationContext, time)
            }
            //register alarm
            scheduleThread.start()

        }

        timetableDbHandler.close()


        // The run is done, so the service stops. Only a process killed during the run brings a
        // sticky restart with a null intent, which repeats the full run.
        stopSelf(startId)
        return START_STICKY
    }
}
