package app.notification.alarm

import android.app.AlarmManager
import android.app.AlarmManager.AlarmClockInfo
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.resources.TimetableDatabase
import app.settings.NotificationHelper
import com.example.studytimetablebeta.util.receivers.AlarmReceiver

/**
 * Schedules an alarm for each entry of the timetable timetableId, all at startMillis.
 */
class AlarmScheduler(
	val context: Context,
	val startDay: Int,
	val timetableId: Int,
	val startMillis: Long
) {
	//Time gap between two consecutive repetitions of the alarm. Here set to 7*24 hours
	val weekInterval = 7 * 24 * 60 * 60 * 1000L

	fun scheduleAlarms() {
		val db =
			TimetableDatabase(
				context
			)
		val entries = db.allTimetableEntries
		db.close()
		if (entries.size > 0) {
			for (timetableEntry in entries) {
				// Only entries whose id matches this timetable are scheduled.
				if (timetableEntry.id == timetableId) {
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
						val intent =
							Intent(
								context,
								AlarmReceiver::class.java
							)
						intent.flags =
							Intent.FLAG_ACTIVITY_NEW_TASK
						intent.putExtra("timetableId", timetableId.toString())
						// Intents differing only in extras match, so requestCode is what keeps each
						// entry's alarm separate; with flags 0 an existing match keeps its
						// original extras.
						val alarmIntent = PendingIntent.getBroadcast(context, timetableEntry.requestCode, intent, 0)

						val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

						NotificationHelper.setTimetableIdForAlarm(context, timetableId)
						// Repeats every 604,800,000 ms, one week.
						manager.setRepeating(
							AlarmManager.RTC_WAKEUP, startMillis,
							weekInterval,
							alarmIntent
						)
					}
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
						val intent =
							Intent(
								context,
								AlarmReceiver::class.java
							)
						intent.flags =
							Intent.FLAG_ACTIVITY_NEW_TASK
						intent.putExtra("timetableId", timetableId.toString())
						val alarmIntent = PendingIntent.getBroadcast(context, timetableEntry.requestCode, intent, 0)

						val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

						NotificationHelper.setTimetableIdForAlarm(context, timetableId)
						// setAlarmClock fires once and does not repeat; the system shows it as an
						// upcoming alarm.
						manager.setAlarmClock(
							AlarmClockInfo(
								startMillis,
								alarmIntent
							), alarmIntent
						)
					}
				}
			}
		}
	}
}
