package app.notification.alarm

import android.app.AlarmManager
import android.app.AlarmManager.AlarmClockInfo
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.example.studytimetablebeta.util.receivers.TasksAlarmReceiver

class DailyTaskReminder(val context: Context, val startMillis: Long) {
	//The request code used when setting the TasksAlarmReceiver using the AlarmManager
	val requestCode = 1

	/**
	 * 86,400,000 ms, one day.
	 */
	val dayInterval = 24 * 60 * 60 * 1000L
	fun cancelAlarm() {
		// Matching ignores intent flags, so this finds the alarm set by scheduleAlarm() through
		// the class and requestCode alone.
		val intent = Intent(
			context,
			TasksAlarmReceiver::class.java
		)
		val alarmIntent =
			PendingIntent.getBroadcast(context, requestCode, intent, 0)
		val manager =
			context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
		manager.cancel(alarmIntent)
	}

	/**
	 * Schedules the tasks alarm at startMillis, using the same requestCode as cancelAlarm().
	 */
	fun scheduleAlarm() {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
			val intent: Intent = Intent(
				context,
				TasksAlarmReceiver::class.java
			)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			val alarmIntent =
				PendingIntent.getBroadcast(context, requestCode, intent, 0)
			val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

			//Repeats the alarm every day
			manager.setRepeating(
				AlarmManager.RTC_WAKEUP, startMillis,
				dayInterval, alarmIntent
			)
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			val intent = Intent(context, TasksAlarmReceiver::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			val alarmIntent =
				PendingIntent.getBroadcast(context, requestCode, intent, 0)
			val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
			// Fires once at startMillis; unlike the older branch, it sets no daily repeat.
			manager.setAlarmClock(AlarmClockInfo(startMillis, alarmIntent), alarmIntent)
		}
	}

	/**
	 * Repeats the tasks alarm every day from startMillis, on every API level. It uses the same
	 * PendingIntent as scheduleAlarm(), so it replaces the one-time alarm clock set there.
	 */
	fun scheduleRepeating() {
		val intent = Intent(context, TasksAlarmReceiver::class.java)
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		val alarmIntent =
			PendingIntent.getBroadcast(context, requestCode, intent, 0)
		val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
		manager.setRepeating(AlarmManager.RTC_WAKEUP, startMillis, dayInterval, alarmIntent)
	}
}
