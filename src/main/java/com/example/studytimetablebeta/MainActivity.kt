/*
 * Hosts the drawer-based navigation of the study planner and runs the app's startup upkeep around
 * it. onCreate wires the NavController to the toolbar and drawer, prepares an in-app review, hands
 * over to StartStudyActivity when a saved timer is Running or Paused, picks a destination from
 * intent extras, and schedules or cancels the 09:00 reminder for incomplete tasks. onStart runs
 * one-time data migrations guarded by flags in the default SharedPreferences, and sends a
 * signed-out first-time user to StartScreenActivity. On a change of weekday it books unstarted
 * entries, resets started flags and reschedules timetable alarms, and when signed in and online it
 * starts one Firestore fetch per collection, each handled by SyncListener. scheduleAlarm turns an
 * entry's weekday and time into its next weekly trigger, and the companion object exposes it, the
 * Firestore instance and the user to code that holds the activity.
 */
package com.example.studytimetablebeta

import app.resources.TimetableDatabase
import app.model.Review
import app.model.Subject
import app.model.Task
import app.model.TimetableEntry
import app.model.Topic
import app.notification.DayConverter
import app.notification.DurationConverter
import app.notification.ReminderScheduler
import app.settings.ColorPrefs
import app.settings.Preferences
import app.settings.ScheduleSync
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.example.studytimetablebeta.activities.StartScreenActivity
import com.example.studytimetablebeta.activities.StartStudyActivity
import com.example.studytimetablebeta.util.receivers.AlarmReceiver
import com.example.studytimetablebeta.util.receivers.TasksAlarmReceiver
import com.gehazijenda.studytimeplanner.R
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import java.util.Calendar
import unnamed.SyncListener

class MainActivity : AppCompatActivity() {
    /**
     * Built in onCreate and read by onSupportNavigateUp; the seven destination ids it lists are
     * treated as top level, so the toolbar shows the drawer button there instead of an Up arrow.
     */
    lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Opened in onCreate and used there only to read incomplete tasks; onStart creates its own
     * TimetableDatabase instances for the migration, rollover and sync work.
     */
    private lateinit var db: TimetableDatabase

    private lateinit var auth: FirebaseAuth
    /**
     * Assigned only in onStart when FirebaseAuth reports a signed-in user. Reading it before that,
     * through the sync code or getUser, throws UninitializedPropertyAccessException, as lateinit
     * does.
     */
    private  lateinit var user: FirebaseUser
    // current fire store instance
    private lateinit var firestore: FirebaseFirestore

    private lateinit var reviewManager: ReviewManager
    /**
     * Stays null until requestReviewFlow completes successfully; onBackPressed launches the review
     * flow only when this holds a value.
     */
    private var reviewInfo: ReviewInfo? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Counts handled back presses; at 0 the next press may show the review flow and a toast, and
     * from 1 on every press goes straight to the home screen.
     */
    private var backPressCount = 0

    private lateinit var navController: NavController
    /**
     * Taken from the application object in onCreate and used in onResume to report a screen view.
     */
    private lateinit var tracker: Tracker

    /**
     * The NavController is set up before the timer redirect and the extras handling because both
     * of those read or navigate it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val analyticsApplication = application as AnalyticsApplication
        // The !! makes onCreate throw NullPointerException if getTracker returns null, so the
        // application must supply a tracker before any activity is created.
        tracker = analyticsApplication.getTracker()!!

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)

        navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of IDs because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_timetable, R.id.nav_summary,
                R.id.nav_subjects, R.id.nav_tasks, R.id.nav_review, R.id.nav_settings
            ), drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // Only the incomplete-task query below uses this instance.
        db = TimetableDatabase(this)

        firestore = FirebaseFirestore.getInstance()
        firebaseAnalytics = Firebase.analytics
        // One SELECT_CONTENT event with a fixed item id, name and type is logged each time the
        // activity is created, not on each resume.
        val bundle = Bundle()
        bundle.putLong(
            FirebaseAnalytics.Param.ITEM_ID, 1L
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "main activity")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        // In-App Reviews
        reviewManager = ReviewManagerFactory.create(this)
        // The review request starts at creation so that a ReviewInfo is usually ready by the first
        // back press; on failure reviewInfo simply stays null and back goes home directly.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            // We can get the ReviewInfo object
            if (task.isSuccessful) {
                Log.d("reviewsNew", "init review info")
                reviewInfo = task.result
            }
        }

        // start study activity
        val timerState = Preferences.getTimerState(this)
        // A Running or Paused timer means a study session is in progress, so the saved subject,
        // colours, duration and timetable id are packed into extras and the study screen is
        // reopened instead of this one.
        if (timerState == StartStudyActivity.TimerState.Running || timerState == StartStudyActivity.TimerState.Paused) {
            val nameForSubject = Preferences.getSubjectName(this)
            val colorForSubject = ColorPrefs.getColor(this)
            val colorDarkForSubject = ColorPrefs.getColorDark(this)
            // The light colour is read straight from the default SharedPreferences with 0 as the
            // fallback, not through ColorPrefs like the other colours.
            val colorLightForSubject = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "com.example.studytimetablebeta.color_light", 0
            )
            val background = ColorPrefs.getBackground(this)
            val backgroundBox = ColorPrefs.getBackgroundBox(this)
            val duration = ColorPrefs.getDuration(this)
            val progressBar = ColorPrefs.getProgressBar(this)
            val timetableId = Preferences.getTimetableId(this)

            // Every value except the subject name is converted with toString before it is put, so
            // each of these extras travels as a String.
            val startStudy = Intent(this, StartStudyActivity::class.java)

            startStudy.putExtra("name for subject", nameForSubject)
            startStudy.putExtra("background", background.toString())
            startStudy.putExtra("background box", backgroundBox.toString())
            startStudy.putExtra("color for subject", colorForSubject.toString())
            startStudy.putExtra("color dark for subject", colorDarkForSubject.toString())
            startStudy.putExtra("color light for subject", colorLightForSubject.toString())
            startStudy.putExtra("duration", duration.toString())
            startStudy.putExtra("progressBar", progressBar.toString())
            startStudy.putExtra("timetableID", timetableId.toString())

            startActivity(startStudy)
            // finish does not stop this method; the navigation and task reminder code below still
            // runs before the activity is destroyed.
            finish()
        }

        // subjects
        if (intent.extras != null) {
            // getString returns null when the key is absent, and null never equals "clicked", so
            // an intent that lacks this key leaves navigation unchanged here.
            val clickState = intent.extras!!.getString("buttonState")
            if (clickState == "clicked") {
                val currentId = navController.currentDestination?.id
                // The condition is true unless the current destination is already nav_subjects;
                // navigating to the screen already shown would put a second copy of it on the back
                // stack.
                if (!(currentId != null && currentId == R.id.nav_subjects)) {
                    navController.navigate(R.id.nav_subjects)
                }
            }
        } else {
            // Reached only when the intent carries no extras at all; an intent with extras but
            // none set to "clicked" keeps the graph's start destination.
            navController.navigate(R.id.nav_home)
        }

        // subjects
        if (intent.extras != null) {
            // Same handling as the block above, for a second key that also leads to the subjects
            // screen.
            val clickState = intent.extras!!.getString("buttonState2")
            if (clickState == "clicked") {
                val currentId = navController.currentDestination?.id
                if (!(currentId != null && currentId == R.id.nav_subjects)) {
                    navController.navigate(R.id.nav_subjects)
                }
            }
        } else {
            navController.navigate(R.id.nav_home)
        }

        // subjects back
        if (intent.extras != null) {
            // Same handling for the third key that targets the subjects screen.
            val clickState = intent.extras!!.getString("buttonState3")
            if (clickState == "clicked") {
                val currentId = navController.currentDestination?.id
                if (!(currentId != null && currentId == R.id.nav_subjects)) {
                    navController.navigate(R.id.nav_subjects)
                }
            }
        } else {
            navController.navigate(R.id.nav_home)
        }

        // timetable back
        if (intent.extras != null) {
            // Same pattern, but this key leads to the timetable screen.
            val clickState = intent.extras!!.getString("buttonback")
            if (clickState == "clicked") {
                val currentId = navController.currentDestination?.id
                if (!(currentId != null && currentId == R.id.nav_timetable)) {
                    navController.navigate(R.id.nav_timetable)
                }
            }
        } else {
            navController.navigate(R.id.nav_home)
        }

        // review delete
        if (intent.extras != null) {
            // Same pattern, leading to the review screen.
            val clickState = intent.extras!!.getString("reviewDelete")
            if (clickState == "clicked") {
                val currentId = navController.currentDestination?.id
                if (!(currentId != null && currentId == R.id.nav_review)) {
                    navController.navigate(R.id.nav_review)
                }
            }
        } else {
            navController.navigate(R.id.nav_home)
        }

        //tasks add
        if (intent.extras != null) {
            // Same pattern, leading to the tasks screen.
            val clickState = intent.extras!!.getString("tasksAdd")
            if (clickState == "clicked") {
                val currentId = navController.currentDestination?.id
                if (!(currentId != null && currentId == R.id.nav_tasks)) {
                    navController.navigate(R.id.nav_tasks)
                }
            }
        } else {
            navController.navigate(R.id.nav_home)
        }

        // no destination yet, so start at home
        if (navController.currentDestination?.id == null) {
            navController.navigate(R.id.nav_home)
        }

///////////////////////////////////
        val taskList: MutableList<Task> = java.util.ArrayList()

        val sqlDb = db.readableDatabase

        // A task counts as incomplete only when its taskCompleted column holds exactly the
        // lowercase text "no"; the query binds that value as a parameter.
        val query = "Select * from Tasks WHERE taskCompleted=?"
        val cursor: Cursor = sqlDb.rawQuery(query, arrayOf("no"))

        if (cursor.moveToFirst()) {
            do {
                val task = Task()
                // The id column is read as text and parsed, so a value that is not integer text
                // throws NumberFormatException here.
                task.taskId = cursor.getString(cursor.getColumnIndex("id")).toInt()
                task.taskName = cursor.getString(cursor.getColumnIndex("taskName"))
                task.taskDescription = cursor.getString(cursor.getColumnIndex("taskDescription"))
                task.taskCompleted = cursor.getString(cursor.getColumnIndex("taskCompleted"))
                taskList.add(task)
            } while (cursor.moveToNext())
        }

        // Both the cursor and the database handle are closed before the reminder logic, which
        // needs only the in-memory taskList.
        cursor.close()
        sqlDb.close()

        // current is the present instant, while calendar becomes today's date at 09:00:00 with the
        // milliseconds of now left unchanged. Setting DAY_OF_WEEK to today's value keeps the same
        // date.
        val current: Calendar = Calendar.getInstance()
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH))
        // DAY_OF_MONTH, not WEEK_OF_YEAR: in the last days of December WEEK_OF_YEAR is 1 and, with YEAR, gives a date a year back.
        calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        calendar.set(Calendar.HOUR_OF_DAY, 9)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // Any incomplete task turns the daily 09:00 reminder on; with none it is cancelled in the
        // else branch.
        if (taskList.size > 0) {
            Log.d("incomplete", "entered")
            // Before 09:00 the first trigger is today at 09:00. At 09:00 or later it moves one day
            // ahead: opened Monday 14:30, the trigger becomes Tuesday 09:00.
            if (current.timeInMillis < calendar.timeInMillis) {
                val dailyTaskReminder = app.notification.alarm.DailyTaskReminder(this, calendar.timeInMillis)
                dailyTaskReminder.scheduleAlarm()
                dailyTaskReminder.scheduleRepeating()
            } else {
                // 24 * 60 * 60 * 1000 = 86,400,000, which fits in an Int and is then added to the
                // Long millisecond value.
                val next = calendar.timeInMillis + 24 * 60 * 60 * 1000
                Log.d("incomplete", next.toString())
                val dailyTaskReminder = app.notification.alarm.DailyTaskReminder(this, next)
                dailyTaskReminder.scheduleAlarm()
                dailyTaskReminder.scheduleRepeating()
            }
        } else {
            // no incomplete tasks, so the daily task reminder is cancelled
            val taskIntent = Intent(this, TasksAlarmReceiver::class.java)
            // AlarmManager.cancel matches by request code and an equal intent, which means the
            // same receiver class, ignoring extras. Cancelling works only if the reminder was
            // scheduled with request code 1 and TasksAlarmReceiver.
            val pendingTaskIntent: PendingIntent = PendingIntent.getBroadcast(
                this,
                1, taskIntent, 0
            )
            val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingTaskIntent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // navigateUp with this configuration opens the drawer at a top-level destination and pops
        // the back stack elsewhere; super runs only if the NavController does not handle it.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // The screen name is set on the tracker first so that the screen view hit sent next
        // carries "Main Activity".
        tracker.set("&cd", "Main Activity")
        tracker.send(HitBuilders.ScreenViewBuilder().build())

        // start study activity
        val timerState = Preferences.getTimerState(this)

        // This is the same redirect as in onCreate, run again on each return to the foreground.
        // This copy also passes "started" as "No".
        if (timerState == StartStudyActivity.TimerState.Running || timerState == StartStudyActivity.TimerState.Paused) {
            // This check runs on every resume, so returning to the app while a session is running
            // or paused reopens the study screen.
            val nameForSubject = Preferences.getSubjectName(this)
            val colorForSubject = ColorPrefs.getColor(this)
            val colorDarkForSubject = ColorPrefs.getColorDark(this)
           val background = ColorPrefs.getBackground(this)
           val backgroundBox = ColorPrefs.getBackgroundBox(this)
            val duration = ColorPrefs.getDuration(this)
            val progressBar = ColorPrefs.getProgressBar(this)
            val timetableId = Preferences.getTimetableId(this)

            val startStudy = Intent(this, StartStudyActivity::class.java)

            startStudy.putExtra("name for subject", nameForSubject)
            startStudy.putExtra("background", background.toString())
            startStudy.putExtra("background box", backgroundBox.toString())
            startStudy.putExtra("color for subject", colorForSubject.toString())
            startStudy.putExtra("color dark for subject", colorDarkForSubject.toString())
            startStudy.putExtra("color light for subject", PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "com.example.studytimetablebeta.color_light", 0).toString())
            startStudy.putExtra("duration", duration.toString())
            // "started" is put only on this resume path; the onCreate redirect sends no such
            // extra.
            startStudy.putExtra("started", "No")
            startStudy.putExtra("progressBar", progressBar.toString())
            startStudy.putExtra("timetableID", timetableId.toString())

            startActivity(startStudy)
            // As in onCreate, finish lets the rest of onResume run, including the started check
            // below.
            finish()
        }

        // When the saved "started" value is "Yes", the activity starts itself again with its
        // current intent, once: the value is reset first, so the new instance does not repeat it.
        val started = Preferences.getStarted(this)
            if (started == "Yes") {
                // The stored value becomes "0", not "No", and any value other than "Yes" skips the
                // restart.
                Preferences.saveStartedFlag(this, "0")
                startActivity(intent)
            }
    }

    /**
     * Cancels any alarm already set for the entry's requestCode, then computes the entry's next
     * weekly occurrence and hands it to AlarmScheduler. The entry must have time in the form HH:mm
     * with at least five characters and intDay on Calendar's Sunday = 1 scale; too short a time
     * throws StringIndexOutOfBoundsException.
     */
    fun scheduleAlarm(entry: TimetableEntry) {
        val requestCode: Int = entry.requestCode
        val id = entry.id
        // The timetableId extra does not take part in PendingIntent matching, so this cancels
        // whatever alarm was set with the same request code and AlarmReceiver, whichever entry id
        // it carried.
        val intent = Intent(this, AlarmReceiver::class.java)
        intent.putExtra("timetableId", id.toString())
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            this@MainActivity, requestCode, intent, 0
        )
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        //pending intent for cancel alarm
        alarmManager.cancel(pendingIntent)

        // calendar keeps the present instant and is only compared against below, never changed.
        val calendar = Calendar.getInstance()

        val timeForMinute = entry.time
        // Hour and minute are cut from fixed character positions of entry.time. A non-digit
        // there makes toInt() throw NumberFormatException, after the old alarm was already
        // cancelled, and then no new alarm is set.
        val minute = if (timeForMinute.substring(3, 5).toInt() >= 10 ) {
            timeForMinute.substring(3, 5).toInt()
        } else {
            when (timeForMinute.substring(3, 5)) {
                "01" -> 1
                "02" -> 2
                "03" -> 3
                "04" -> 4
                "05" -> 5
                "06" -> 6
                "07" -> 7
                "08" -> 8
                "09" -> 9
                else -> 0
            }
        }

        val timeForHour = entry.time
        // Same parsing for the hour, from the first two characters: "08:05" gives hour 8, and "00"
        // falls to the else branch as 0.
        val hour = if (timeForHour.substring(0, 2).toInt() >= 10 ) {
            timeForHour.substring(0, 2).toInt()
        } else {
            when (timeForHour.substring(0, 2)) {
                "01" -> 1
                "02" -> 2
                "03" -> 3
                "04" -> 4
                "05" -> 5
                "06" -> 6
                "07" -> 7
                "08" -> 8
                "09" -> 9
                else -> 0
            }
        }

        // The result is today's week with the entry's weekday and time. Calendar numbers weekdays
        // from Sunday = 1 to Saturday = 7, so entry.intDay is read on that scale.
        val calendarEntry: Calendar = Calendar.getInstance()
        calendarEntry.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
        calendarEntry.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH))
        // DAY_OF_MONTH, not WEEK_OF_YEAR: in the last days of December WEEK_OF_YEAR is 1 and, with YEAR, gives a date a year back.
        calendarEntry.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        calendarEntry.set(Calendar.DAY_OF_WEEK, entry.intDay)
        calendarEntry.set(Calendar.HOUR_OF_DAY, hour)
        calendarEntry.set(Calendar.MINUTE, minute)
        // Milliseconds are not reset, so the trigger keeps the millisecond part of the present
        // instant.
        calendarEntry.set(Calendar.SECOND, 0)

        // Below API 21 the computed time is used as is, even when it is already past.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On the same weekday, a time that has already passed today moves one week ahead:
            // AlarmManager.INTERVAL_DAY * 7 = 604,800,000 ms.
            if (calendarEntry[Calendar.DAY_OF_WEEK] == calendar[Calendar.DAY_OF_WEEK]) {
                // Example: an entry on Wednesday at 10:00 checked on Wednesday at 11:00 is already
                // past, so the trigger lands on next Wednesday at 10:00.
                if (calendarEntry.timeInMillis < calendar.timeInMillis) {
                    // if day is on same, but time of entry is already passed, alarm is scheduled same time next week
                    val alarmScheduler = app.notification.alarm.AlarmScheduler(
                        this,
                        entry.requestCode, entry.id, calendarEntry.timeInMillis + AlarmManager.INTERVAL_DAY * 7
                    )
                    alarmScheduler.scheduleAlarms()
                } else {
                    val alarmScheduler = app.notification.alarm.AlarmScheduler(
                        this,
                        entry.requestCode, entry.id, calendarEntry.timeInMillis
                    )
                    alarmScheduler.scheduleAlarms()
                }
            } else {
                // An entry whose weekday number is lower than today's has already happened this
                // week, so it is pushed seven days ahead; for example, a Monday (2) entry checked
                // on a Wednesday (4).
                if (calendarEntry[Calendar.DAY_OF_WEEK] < calendar[Calendar.DAY_OF_WEEK]) {
                    val alarmScheduler = app.notification.alarm.AlarmScheduler(
                        this,
                        entry.requestCode, entry.id, calendarEntry.timeInMillis + AlarmManager.INTERVAL_DAY * 7
                    )
                    alarmScheduler.scheduleAlarms()
                } else {
                    // A later weekday this week, or a later time today, is used without any shift.
                    val alarmScheduler = app.notification.alarm.AlarmScheduler(
                        this,
                        entry.requestCode, entry.id, calendarEntry.timeInMillis
                    )
                    alarmScheduler.scheduleAlarms()
                }
            }
        } else {
            val alarmScheduler =
                app.notification.alarm.AlarmScheduler(this, entry.requestCode, entry.id, calendarEntry.timeInMillis)
            alarmScheduler.scheduleAlarms()
        }
    }

    /**
     * Runs on every start: migrations guarded by flags, the sign-in check, the daily rollover and
     * the daily sync, in that order, because the rollover and sync read data the migrations
     * rewrite.
     */
    override fun onStart() {
        super.onStart()
/////////////////////////////////// update
        val updateCheck = PreferenceManager.getDefaultSharedPreferences(this).getInt(
            "com.example.studytimetablebeta.update",
            0
        )
        if (updateCheck == 0) {
            val updateDb = TimetableDatabase(this)
            val subjectList: MutableList<Subject> = updateDb.subjectsOrdered
            val oldEntries: MutableList<TimetableEntry> = java.util.ArrayList()

            val readableDb = updateDb.readableDatabase
            // Every timetable row is loaded with its old text columns. requestCode and
            // notificationId must hold integer text or toInt throws, which stops onStart before
            // the flag is saved.
            val timetableQuery = "Select * from Timetable ORDER BY subject ASC"
            val timetableCursor: Cursor = readableDb.rawQuery(timetableQuery, null)

            if (timetableCursor.moveToFirst()) {
                do {
                    val timetable = TimetableEntry()
                    timetable.id = timetableCursor.getString(timetableCursor.getColumnIndex("id")).toInt()
                    timetable.subject = timetableCursor.getString(timetableCursor.getColumnIndex("subject"))
                    timetable.day = timetableCursor.getString(timetableCursor.getColumnIndex("day"))
                    timetable.time = timetableCursor.getString(timetableCursor.getColumnIndex("time"))
                    timetable.duration = timetableCursor.getString(timetableCursor.getColumnIndex("duration"))
                    timetable.started = timetableCursor.getString(timetableCursor.getColumnIndex("started"))
                    timetable.requestCode = timetableCursor.getString(timetableCursor.getColumnIndex("requestCode")).toInt()
                    timetable.notificationId = timetableCursor.getString(timetableCursor.getColumnIndex("notificationId")).toInt()

                    oldEntries.add(timetable)
                } while (timetableCursor.moveToNext())
            }

            timetableCursor.close()
            readableDb.close()

            // The Review rows are read now and deleted only after the subject and timetable work
            // below.
            val reviewList: MutableList<Review> = java.util.ArrayList()

            val reviewDb = updateDb.readableDatabase

            val reviewQuery = "SELECT * FROM Review"
            val reviewCursor: Cursor = reviewDb.rawQuery(reviewQuery, null)

            if (reviewCursor.moveToFirst()) {
                do {
                    val reviewEntry = Review()
                    reviewEntry.id = reviewCursor.getString(reviewCursor.getColumnIndex("id")).toInt()
                    reviewEntry.completeDurationWeek = reviewCursor.getString(reviewCursor.getColumnIndex("completeDurationWeek"))
                    reviewEntry.completeDurationMonth = reviewCursor.getString(reviewCursor.getColumnIndex("completeDurationMonth"))
                    reviewEntry.incompleteDurationWeek = reviewCursor.getString(reviewCursor.getColumnIndex("incompleteDurationWeek"))
                    reviewEntry.incompleteDurationMonth = reviewCursor.getString(reviewCursor.getColumnIndex("incompleteDurationMonth"))

                    reviewList.add(reviewEntry)
                } while (reviewCursor.moveToNext())
            }

            reviewCursor.close()
            reviewDb.close()

            // Each subject keeps its name and id while all of its drawable and colour resources
            // are replaced by one fixed set.
            if (subjectList.size > 0) {
                for (s in subjectList) {
                    // reset subject colors to the greenish theme
                    updateDb.updateSubject(
                        Subject(
                            s.subjectName,
                            R.drawable.round_greenish_gradient,
                            R.drawable.box_greenish_gradient,
                            R.color.greenish,
                            R.color.greenishDark,
                            R.color.greenishLight, R.drawable.progress_bar_greenish
                        ), s.subjectId
                    )
                }
            }

            if (oldEntries.size > 0) {
                // For each old row, its existing alarm is cancelled, its day name and duration
                // text are converted to the numeric columns, and the row is updated by id.
                for (timetableEntry in oldEntries) {
                    val requestCode = timetableEntry.requestCode
                    val entryId = timetableEntry.id
                    val alarmIntent = Intent(this, AlarmReceiver::class.java)
                    alarmIntent.putExtra("timetableId", entryId.toString())
                    val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                        this,
                        requestCode, alarmIntent, 0
                    )
                    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.cancel(pendingIntent)

                    // insert int days
                    val intDay = DayConverter.toDayNumber(timetableEntry.day)

                    // DurationConverter turns the stored duration text into minutes for the
                    // intDuration column.
                    val intDuration = DurationConverter.toMinutes(timetableEntry.duration)

                    val started = timetableEntry.started

                    // A writable handle is opened and closed per row. If the update throws, the
                    // exception is swallowed after closing, that row keeps its old values, and the
                    // loop goes on.
                    val writableDb = updateDb.writableDatabase

                    try {
                        val  values = ContentValues()

                        values.put("intDay", intDay)
                        values.put("intDuration", intDuration)
                        values.put("started", started)

                        // started is written back with its existing value alongside the two new
                        // numeric columns.
                        writableDb.update("Timetable", values, "id=?", arrayOf(entryId.toString()))

                        writableDb.close()
                    } catch (e: java.lang.Exception) {
                        writableDb.close()
                    }
                }
            }

            // Rows are read again here, after intDay and intDuration were written, because
            // scheduleAlarm places each alarm by entry.intDay. The copies in oldEntries were loaded
            // before those columns were filled.
            val updatedEntries = updateDb.allTimetableEntries
            if (updatedEntries.size > 0) {
                for (entry in updatedEntries) {
                    scheduleAlarm(entry)
                }
            }

            // Only the review rows read earlier are deleted, each by its id.
            if (reviewList.size > 0) {
                for (reviewEntry in reviewList) {
                    updateDb.deleteReview(reviewEntry.id)
                }
            }

            // The flag is written only after all steps above have finished; if any of them throws
            // first, the flag stays 0 and the migration runs again on the next start.
            val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val editor: SharedPreferences.Editor = sharedPrefs.edit()
            // save update, field on update is equal 1
            editor.putInt(
                "com.example.studytimetablebeta.update",
                1
            )
            editor.apply()
        }

        val updateCheck2 = PreferenceManager.getDefaultSharedPreferences(this).getInt(
            "com.example.studytimetablebeta.update2",
            0
        )
        // A second one-time flag repeats only the subject resource reset; on a first start both
        // migrations run, so subjects get the same fixed set twice.
        if (updateCheck2 == 0) {
            val updateDb = TimetableDatabase(this)
            val subjectList: MutableList<Subject> = updateDb.subjectsOrdered

            if (subjectList.size > 0) {
                for (s in subjectList) {
                    // reset subject colors to the greenish theme
                    updateDb.updateSubject(
                        Subject(
                            s.subjectName,
                            R.drawable.round_greenish_gradient,
                            R.drawable.box_greenish_gradient,
                            R.color.greenish,
                            R.color.greenishDark,
                            R.color.greenishLight, R.drawable.progress_bar_greenish
                        ), s.subjectId
                    )
                }
            }
            val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val editor: SharedPreferences.Editor = sharedPrefs.edit()
            // save update, field on update is equal 1
            editor.putInt(
                "com.example.studytimetablebeta.update2",
                1
            )
            editor.apply()
        }
/////////////////////////////////// end of update

        auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        // A signed-out user goes to the start screen only while the firstopen flag still reads 0;
        // otherwise the app continues signed out and user stays unassigned.
        if (currentUser == null) {
            val firstOpen = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "com.example.studytimetablebeta.firstopen",
                0
            )
            if (firstOpen == 0) {
                val startScreenIntent = Intent(this, StartScreenActivity::class.java)
                startScreenIntent.putExtra("settings", "no")
                startActivity(startScreenIntent)
                // finish lets onStart go on, so the daily rollover below still runs for this
                // start.
                finish()
            }
        } else {
            user = currentUser
        }
/////////////////////////////////////
        val calendar = Calendar.getInstance()
        // Calendar numbers weekdays Sunday = 1 to Saturday = 7 and months from January = 0.
        val day = calendar[Calendar.DAY_OF_WEEK]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]

        // Holds the weekday number of the last rollover; 0 matches no weekday, so the first start
        // always runs it.
        val dayCheck = PreferenceManager.getDefaultSharedPreferences(this).getInt(
            "com.example.studytimetablebeta.day_incomplete",
            0
        )

        if (day != dayCheck) {
            val updateDb = TimetableDatabase(this)
            // day of week with Monday as 1
            var dayOfWeek = day
            // Shifts Calendar's numbering to the Monday-first scale of intDay: Sunday 1 becomes 7,
            // Monday 2 becomes 1, and Saturday 7 reaches else and becomes 6.
            when (dayOfWeek) {
                1 -> dayOfWeek = 7
                2 -> dayOfWeek = 1
                3 -> dayOfWeek = 2
                4 -> dayOfWeek = 3
                5 -> dayOfWeek = 4
                6 -> dayOfWeek = 5
                else -> dayOfWeek = 6
            }

            // Rows still marked "Yes" are fetched now and reset in the loop after today's entries
            // are handled.
            val startedEntries = updateDb.getTimetableByStarted("Yes")
            val todayEntries: MutableList<TimetableEntry> = updateDb.getTimetableByIntDay(dayOfWeek)
            // IncompleteDayService may have booked yesterday already today.
            val bookedDay = PreferenceManager.getDefaultSharedPreferences(this).getInt("com.example.studytimetablebeta.day_booked", 0)
            if (todayEntries.size > 0) {
                for (entry in todayEntries) {
                    // An entry for today that was never started is booked as incomplete: 0 and its
                    // planned intDuration go to the subject and month statistics, and one toast is
                    // shown per such entry.
                    if (entry.started == "No" && bookedDay != day) {
                        val plannedDuration = entry.intDuration.toLong()
                        ReminderScheduler.updateSubjectStats(this, 0L, plannedDuration, entry.subject)
                        ReminderScheduler.updateMonthStats(this, month, year, 0L, plannedDuration)

                        Toast.makeText(this, resources.getString(R.string.add_incomplete_automatically), Toast.LENGTH_LONG).show()
                    }
                    else {
                        // This change stays on the in-memory object; database rows are reset to
                        // "No" by the startedEntries loop below.
                        entry.started = "No"
                    }
                }
            }

            if (startedEntries.size > 0) {
                for (entry in startedEntries) {
                    entry.started = "No"
                    // Writing each row back as "No" lets tomorrow's rollover treat it as not
                    // started unless a session starts it again.
                    updateDb.updateTimetableStarted(entry, entry.id)
                }
            }

            // reorder alarms when the day passes
            Thread(Runnable {
                // All alarms are rebuilt on a worker thread from freshly read rows, so each entry
                // gets its next weekly trigger counted from the new day.
                val timetable: MutableList<TimetableEntry> = updateDb.allTimetableEntries
                if (timetable.size > 0) {
                    for (entry in timetable) {
                        scheduleAlarm(entry)
                    }
                }
            }).start()

            // Both keys are set to today's weekday, which stops this block from running again
            // until the weekday changes.
            val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val editor: SharedPreferences.Editor = sharedPrefs.edit()
            editor.putInt(
                "com.example.studytimetablebeta.day_incomplete", day
            ).apply()
            editor.putInt("com.example.studytimetablebeta.day_booked", day).apply()
        }
////////////////////////////////////////

        // sync
        val syncDay = PreferenceManager.getDefaultSharedPreferences(this).getInt(
            "com.example.studytimetablebeta.sync", 0
        )

        // Sync runs at most once per weekday value and only for a signed-in user, in which case
        // user was assigned above.
        if (day != syncDay && auth.currentUser != null) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // only wifi or cellular connections count as online
            val isOnline: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the active network's capabilities are checked; a network with no
                // capabilities counts as offline.
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            } else {
                // Before API 23 the older NetworkInfo type is used with the same rule: only a
                // mobile or Wi-Fi connection counts.
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_MOBILE || networkInfo.type == ConnectivityManager.TYPE_WIFI)
            }

            if (isOnline) {

            // Each collection gets its own empty list, passed to the SyncListener for that
            // collection together with the matching local list.
            val subjectsCloud = ArrayList<Any>()
            val timetableCloud = ArrayList<Any>()
            val reviewCloud = ArrayList<Any>()
            val tasksCloud = ArrayList<Any>()
            val topicsCloud = ArrayList<Any>()

            /////////////////////////////////////////////////////////// get local data
            val localDatabase: TimetableDatabase = TimetableDatabase(this)
            // get subjects
            val subjectList = localDatabase.subjectsOrdered
            // get reviews
            val reviews = localDatabase.allReviews
            // get timetable
            val timetableList = localDatabase.allTimetableEntries
            // get tasks
            val tasksList = localDatabase.allTasks
            ////////////////////////////////////////////////////////////

            //////////////////////// get topics
            val topicList: MutableList<Topic> = java.util.ArrayList()

            // Topics are read with a raw query because they are needed as a list of Topic objects
            // here; the handle is closed once the rows are copied.
            val readableDb = localDatabase.readableDatabase

            val topicQuery = "Select * from Topics ORDER BY topicCompleted"
            val topicCursor: Cursor = readableDb.rawQuery(topicQuery, null)

            if (topicCursor.moveToFirst()) {
                do {
                    val topic = Topic()
                    topic.topicId = topicCursor.getString(topicCursor.getColumnIndex("id")).toInt()
                    topic.subjectName = topicCursor.getString(topicCursor.getColumnIndex("subject"))
                    topic.topicName = topicCursor.getString(topicCursor.getColumnIndex("topicName"))
                    topic.topicDescription = topicCursor.getString(topicCursor.getColumnIndex("topicDescription"))
                    topic.topicCompleted = topicCursor.getString(topicCursor.getColumnIndex("topicCompleted"))

                    topicList.add(topic)
                } while (topicCursor.moveToNext())
            }
            topicCursor.close()
            readableDb.close()
            ///////////////////////
            val timetableDuplicates = ArrayList<Any>()
            // Every collection gets three separate lists, so no two listeners share any list
            // instance.
            val timetableExistingIds = ArrayList<Any>()
            val timetableStoredIds = ArrayList<Any>()
            val reviewDuplicates = ArrayList<Any>()
            val reviewExistingIds = ArrayList<Any>()
            val reviewStoredIds = ArrayList<Any>()
            val subjectsDuplicates = ArrayList<Any>()
            val subjectsExistingIds = ArrayList<Any>()
            val subjectsStoredIds = ArrayList<Any>()
            val tasksDuplicates = ArrayList<Any>()
            val tasksExistingIds = ArrayList<Any>()
            val tasksStoredIds = ArrayList<Any>()
            val topicsDuplicates = ArrayList<Any>()
            val topicsExistingIds = ArrayList<Any>()
            val topicsStoredIds = ArrayList<Any>()

            // each collection of the user is fetched once and merged with the local data by its listener
            firestore.collection("users").document(user.uid).collection("subjects").get()
                .addOnCompleteListener(SyncListener(0, this, subjectsCloud, subjectList, subjectsStoredIds, subjectsDuplicates, subjectsExistingIds, localDatabase))

            // Every get() returns at once; its listener runs when the fetch completes, and the
            // five fetches can complete in any order. Each listener gets a distinct first argument
            // from 0 to 4.
            firestore.collection("users").document(user.uid).collection("timetable").get()
                .addOnCompleteListener(SyncListener(1, this, timetableCloud, timetableList, timetableStoredIds, timetableDuplicates, timetableExistingIds, localDatabase))

            firestore.collection("users").document(user.uid).collection("review").get()
                .addOnCompleteListener(SyncListener(2, this, reviewCloud, reviews, reviewStoredIds, reviewDuplicates, reviewExistingIds, localDatabase))

            firestore.collection("users").document(user.uid).collection("tasks").get()
                .addOnCompleteListener(SyncListener(3, this, tasksCloud, tasksList, tasksStoredIds, tasksDuplicates, tasksExistingIds, localDatabase))

            firestore.collection("users").document(user.uid).collection("topics").get()
                .addOnCompleteListener(SyncListener(4, this, topicsCloud, topicList, topicsStoredIds, topicsDuplicates, topicsExistingIds, localDatabase))

            // setSync receives today's weekday as soon as the five requests are issued, before any
            // listener has run.
            ScheduleSync.setSync(this, day)
            }
        }
    }
    /**
     * The first press either launches the in-app review flow, when reviewInfo is ready, or goes
     * home at once; both paths show the toast and raise the count. The home intent only moves the
     * task to the background and does not finish this activity.
     */
    override fun onBackPressed() {
        // After the first press every press goes straight home. Nothing in this class resets
        // backPressCount.
        if (backPressCount >= 1) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
        } else {
            // let returns the Task from addOnCompleteListener, which is not null, so the branch
            // after ?: runs only when reviewInfo is null.
            reviewInfo?.let {
                Log.d("reviewsNew", "review info != null")
                val flow = reviewManager.launchReviewFlow(this, it)
                // The review flow's result decides only which log line is written; both outcomes
                // start the home screen.
                flow.addOnCompleteListener { task ->
                            when {
                                task.isSuccessful -> {
                                    Log.d("reviewsNew", "flow complete")
                                    val startMain = Intent(Intent.ACTION_MAIN)
                                    startMain.addCategory(Intent.CATEGORY_HOME)
                                    startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(startMain)
                                }
                                else -> {
                                    Log.d("reviewsNew", "flow incomplete")
                                    val startMain = Intent(Intent.ACTION_MAIN)
                                    startMain.addCategory(Intent.CATEGORY_HOME)
                                    startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(startMain)
                                }
                            }
                        }
            } ?: when {
                else -> {
                    val startMain = Intent(Intent.ACTION_MAIN)
                    startMain.addCategory(Intent.CATEGORY_HOME)
                    startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(startMain)
                }
            }
            // This toast and the increment run right after the review flow is launched, without
            // waiting for its result.
            Toast.makeText(this, resources.getString(R.string.back_to_exit), Toast.LENGTH_LONG).show()
            backPressCount += 1
        }
    }

    /**
     * Static-style access for code that holds a MainActivity reference.
     */
    companion object {
        /**
         * Returns the instance assigned in onCreate, so it must not be called before the activity
         * is created.
         */
        fun getFirestore(activity: MainActivity): FirebaseFirestore {
            return activity.firestore
        }


        /**
         * Runs the same cancel-and-reschedule logic as the instance method for a single entry.
         */
        fun scheduleAlarmFor(activity: MainActivity, entry: TimetableEntry) {
            activity.scheduleAlarm(entry)
        }

        /**
         * Throws UninitializedPropertyAccessException unless onStart has already found a signed-in
         * user.
         */
        fun getUser(activity: MainActivity): FirebaseUser {
            return activity.user
        }
    }
}
