package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.resources.TimetableDatabase
import app.model.Review
import app.settings.Preferences
import com.example.studytimetablebeta.activities.StartStudyActivity
import com.example.studytimetablebeta.util.receivers.TimerNotificationActionReceiver
import com.gehazijenda.studytimeplanner.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Both timer notifications are posted under TIMER_NOTIFICATION, so showing one replaces the other
 * and one cancel removes either.
 */
object TimerNotifier {

	@JvmStatic
	fun showTimerNotification(context: Context) {

		val subjectName = Preferences.getSubjectName(context)

		//The intent to resume the study
		val resumeIntent =
			Intent(context, TimerNotificationActionReceiver::class.java).apply {
				action = "resume"
			}
		// The resume, pause and stop broadcasts all use request code 0, but their actions differ,
		// so each keeps its own PendingIntent.
		val resumePendingIntent =
			PendingIntent.getBroadcast(context, 0, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT)

		val builder = createNotificationBuilder(
			context = context, channelId = CHANNEL_ID,
			vibrateDevice = true
		)
			.setContentTitle(subjectName)
			.setContentText("Resume?")
			.setContentIntent(
				createContentIntent(
					context,
					StartStudyActivity::class.java
				)
			)
			.setOngoing(true)
			.addAction(
				2131165416, "Resume",
				resumePendingIntent
			)

		// Gets an instance of the NotificationManager service
		val notificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as
					NotificationManager

		val channelName = "Study Time Planner Timer"

		// On API 26+ a notification posted to a missing channel is not shown, so the channel is
		// created before notify; creating it again is harmless.
		createNotificationChannel(notificationManager, CHANNEL_ID, channelName, true)

		//Issue the notification. It is marked as ongoing so it cannot be dismissed.
		notificationManager.notify(TIMER_NOTIFICATION, builder.build())
	}

	/**
	 * @param context : The context of caller of this function (eg Fragment, Activity)
	 * @param activityClass : The activity to open
	 * @return a PendingIntent that links to specific subject, timetable and the screen
	 * to be opened when notification message is clicked
	 */
	fun <T> createContentIntent(context: Context, activityClass: Class<T>): PendingIntent {
		val calendar = Calendar.getInstance()
		val subjectName = Preferences.getSubjectName(context)
		val db = TimetableDatabase(context)
		val subjectList =
			if (subjectName != null) {
				db.getSubjectsByName(subjectName)
			} else {
				null
			}
		val subject =
			if (subjectList!!.size > 0) {
				subjectList[0]
			} else {
				null
			}
		val timetableList =
			db.getTimetableBySubject(subjectName)
		val timetableEntry =
			if (timetableList.size > 0) {
				timetableList[0]
			} else {
				null
			}
		val timetableId = Preferences.getTimetableId(context)
		val incompleteLayout = Preferences.getIncompleteLayout(context)

		val reviewList =
			db.getReviewsBySubjectMonthYearWeek(
				subjectName, calendar[Calendar.MONTH],
				calendar[Calendar.YEAR], calendar[Calendar.WEEK_OF_MONTH]
			)
		// All reads are done here, so the database can be closed before the intent is built.
		db.close()
		// Creates an explicit intent for an Activity in your app
		val intent = Intent(context, activityClass)

		// With no matching subject the activity gets the intent with no extras.
		if (subject != null) {
			intent.putExtra("name for subject", subject.subjectName)
			intent.putExtra("background", subject.color.toString())
			intent.putExtra("background box", subject.colorBox.toString())
			intent.putExtra("color for subject", subject.realColor.toString())
			intent.putExtra("color dark for subject", subject.realColorDark.toString())
			intent.putExtra("color light for subject", subject.realColorLight.toString())
			// When incompleteLayout is "yes", this is this week's first review, else a placeholder
			// Review with the timetable entry's minutes if the entry has a note. Otherwise it is
			// the timetable entry's minutes. A null result is sent as the string "null".
			intent.putExtra(
				"duration",
				(if (incompleteLayout == "yes") {
					(if (reviewList!!.size > 0) {
						reviewList[0]
					} else if (timetableEntry != null) {
						val note = timetableEntry.duration
						if (note != null) {
							Review(
								"",
								0, 0, 0, "00:00", note, "", "", 0, timetableEntry.intDuration, 0, 0
							)
						} else {
							null
						}
					} else {
						null
					})?.intIncompleteDurationWeek
				} else {
					timetableEntry?.intDuration
				}).toString()
			)
			intent.putExtra("progressBar", subject.progressBar.toString())
			intent.putExtra("started", timetableEntry?.started)
			intent.putExtra("id", subject.subjectId.toString())
			intent.putExtra("timetableID", timetableId.toString())

		}
		// Reuse the running activity instead of starting a new instance on top of it
		intent.flags =
			Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
		// Creates a PendingIntent with the TaskStackBuilder
		val stackBuilder = TaskStackBuilder.create(context)
			.addParentStack(activityClass).addNextIntent(intent)
		// Request code 0 and FLAG_UPDATE_CURRENT make every call overwrite the extras of one
		// shared PendingIntent, so any timer notification opens with the latest subject data.
		return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
	}

	/**
	 * @param context : The context of caller of this function (eg Fragment, Activity)
	 * @param channelId : The notification channel to post to
	 * @param vibrateDevice : Whether to play the notification sound
	 * @return A NotificationBuilder
	 */
	fun createNotificationBuilder(
		context: Context?,
		channelId: String?,
		vibrateDevice: Boolean,
	): NotificationCompat.Builder {
		val alarmSound =
			RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
		// context and channelId must not be null, or the !! throws.
		val builder = NotificationCompat.Builder(context!!, channelId!!)
			.setSmallIcon(R.drawable.ic_launcher_study_time_planner_foreground) // notification icon
			.setLargeIcon(
				BitmapFactory.decodeResource(
					context.resources,
					R.drawable.ic_launcher_study_time_planner_foreground_round
				)
			)
			.setAutoCancel(true)
			.setDefaults(0)
		// vibrateDevice only adds the sound; setDefaults(0) turns off default sound, vibration and
		// lights on older versions, and on API 26+ the channel decides vibration.
		if (vibrateDevice) {
			builder.setSound(alarmSound)
		}
		return builder
	}

	fun createNotificationChannel(
		notificationManager: NotificationManager,
		id: String?, name: String?,
		noLock: Boolean,
	) {
		// Channels exist only on API 26+; older versions use the builder settings alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The system keeps a channel's importance, lights and vibration from its first
			// creation, so later changes here do not reach existing installs.
			val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
			channel.enableLights(true)
			channel.enableVibration(true)
			channel.lightColor = Color.GREEN
			// VISIBILITY_PRIVATE hides the subject and text on a secure lock screen.
			channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

			notificationManager.createNotificationChannel(channel)
		}
	}

	@JvmStatic
	fun cancelTimerNotification(context: Context) {
		// Gets an instance of the NotificationManager service
		val notificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as
					NotificationManager
		notificationManager.cancel(TIMER_NOTIFICATION)
	}

	private const val CHANNEL_ID = "menu_timer"

	private const val TIMER_NOTIFICATION = 0

	/**
	 * endTimeMillis is the epoch time the study ends at. It is formatted as a short time in the
	 * device locale, for example "Study Will End At : 3:45 PM".
	 */
	@JvmStatic
	fun showStudyEndNotification(context: Context, endTimeMillis: Long) {
		val endDate: Date
		val subjectName = Preferences.getSubjectName(context)

		val stopIntent =
			Intent(
				context,
				TimerNotificationActionReceiver::class.java
			).apply {
				action = "stop"
			}

		// Same request code as pause, but the "stop" action keeps the two PendingIntents apart.
		val stopPendingIntent = PendingIntent.getBroadcast(context, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)

		val pauseIntent =
			Intent(
				context,
				TimerNotificationActionReceiver::class.java
			).apply {
				action = "pause"
			}
		val pausePendingIntent =
			PendingIntent.getBroadcast(context, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT)

		val timeFormat: DateFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)

		endDate = Date(endTimeMillis)

		val builder = createNotificationBuilder(context, CHANNEL_ID, vibrateDevice = true)
			.setContentTitle(subjectName)
			.setContentText("Study Will End At : ${timeFormat.format(endDate)}")
			.setContentIntent(
				createContentIntent(
					context,
					StartStudyActivity::class.java
				)
			)
			.setOngoing(true)
			.addAction(
				R.drawable.pause, "Pause",
				pausePendingIntent
			)
			.addAction(
				R.drawable.stop, "Stop",
				stopPendingIntent
			)

		// Gets an instance of the NotificationManager service
		val notificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as
					NotificationManager

		val channelName = "Study Time Planner Timer"

		createNotificationChannel(notificationManager, CHANNEL_ID, channelName, true)

		//Issue the notification. It is marked as ongoing so it cannot be dismissed.
		notificationManager.notify(TIMER_NOTIFICATION, builder.build())
	}

}
