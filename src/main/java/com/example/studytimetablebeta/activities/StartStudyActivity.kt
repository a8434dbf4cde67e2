/*
 * Runs one study session for a subject. A countdown timer keeps its state (Stopped, Running,
 * Paused) and seconds left in fields; onPause writes them to preferences and hands a running timer
 * to an alarm and a notification, and onResume reads them back and subtracts the time spent away.
 * onCreate reads colors, drawables, duration and timetable id from string extras, styles the
 * screen and wires the buttons to ButtonClickListener and to a stop dialog built once.
 * startCountdown and completeSession move a session between running and finished; completeSession
 * records statistics and marks the timetable entries as started. The finish, stop and done paths
 * each load an interstitial ad and return to MainActivity when it is dismissed, fails, or is not
 * ready right after loading.
 */
package com.example.studytimetablebeta.activities

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.resources.TimetableDatabase
import app.planner.adapters.SmallTaskAdapter
import app.ui.task.TaskFragment
import app.ui.task.TopicFragment
import app.notification.ReminderScheduler
import app.notification.TimerNotifier
import app.study.planner.util.ads.AdsInitializer
import app.settings.Preferences
import app.study.planner.util.prefs.StudySettings

import com.example.studytimetablebeta.MainActivity
import com.example.studytimetablebeta.util.receivers.TimeExpiredReceiver
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.gehazijenda.studytimeplanner.R
import com.google.android.material.tabs.TabLayout

import java.util.Calendar

class StartStudyActivity : AppCompatActivity() {

    //Child Classes
    class TabPagerAdapter(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Titles are read from resources once, when the adapter is built; index 0 is the tasks
         * title and index 1 the topics title.
         */
        private var tabTitles = arrayOfNulls<String>(2)

        //Initialize the tabtitles array
        init {
            tabTitles[0] = context.getString(R.string.tasks)
            tabTitles[1] = context.getString(R.string.topics)
        }

        /**
         * Fixed at two pages, tasks and topics; getPageTitle and getItem both rely on that count.
         */
        override fun getCount(): Int {
            return 2
        }

        /**
         * Any position other than 1 gets the tasks title, so an unexpected position reads as tasks
         * instead of failing.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                1 -> tabTitles[1]
                else -> tabTitles[0]
            }
        }

        /**
         * Builds a new fragment on each call. Unknown positions fall back to TaskFragment,
         * matching getPageTitle.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> TaskFragment()
                1 -> TopicFragment()
                else -> TaskFragment()
            }
        }
    }

    //Outer class methods
    fun completeSession() {
        // Ends the session. The state becomes Stopped first so that showTimerDialog below takes
        // its finished branch; then statistics are recorded, the timer is reset to its full length
        // and the timetable entries are marked as started.
        state = TimerState.Stopped
        // Both values are whole minutes: actualTime is the configured length minus the minutes
        // left, intendedTime is the minutes left. For durationMinutes 30 and secondsLeft 610,
        // integer division gives 10, so actualTime is 20 and intendedTime 10.
        val actualTime = durationMinutes - (secondsLeft / 60)
        val intendedTime = secondsLeft / 60

        // The month statistics on the next line take month and year from the calendar field, which
        // is fixed when the activity is created, so a session that runs past a month end counts in
        // the month it started.
        ReminderScheduler.updateSubjectStats(this, actualTime, intendedTime, subjectName)
        //Save monthly progress
        ReminderScheduler.updateMonthStats(this, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), actualTime, intendedTime)

        progressBar.progress = 0
        // resetTimer recomputes timerLengthSeconds from durationMinutes, so the saved remaining
        // seconds and secondsLeft below describe a fresh full-length session.
        resetTimer()
        Preferences.setSecondsRemaining(timerLengthSeconds, this)
        secondsLeft = timerLengthSeconds

        // Less than a full minute left (intendedTime 0) counts as finished: secondsLeft is pinned
        // to 0, and showTimerDialog then opens the finish dialog. With 610 seconds left,
        // secondsLeft stays at the full length and no dialog opens.
        if (intendedTime == 0L) {
            secondsLeft = 0
        }

        // Each entry returned for timetableId gets started set to Yes and is written back; nothing
        // happens when timetableId is null or the lookup returns null.
        val db = TimetableDatabase(this)

        val timetable = timetableId?.let { db.getTimetableById(it) }

        if (timetable != null) {
            for (entry in timetable) {
                entry.started = "Yes"

                timetableId?.let { db.updateTimetableStarted(entry, it) }
            }
        }

        db.close()

        // Runs after the state has become Stopped, so it shows the start row and opens the finish
        // dialog only when secondsLeft is 0.
        showTimerDialog()

        updateTimeDisplay()
    }

    /**
     * Starts a countdown from the current secondsLeft. Callers that pause or stop cancel the
     * previous timer themselves; this method only replaces the reference. It also stores the
     * subject and timetable id and marks the timetable entries as started.
     */
    fun startCountdown() {
        state = TimerState.Running
        // Ticks every second for secondsLeft seconds (1500 gives 1,500,000 ms). Each tick stores
        // the whole seconds left, so a later resume continues from the last tick. onFinish leaves
        // secondsLeft at the last tick's value, below a minute, so completeSession takes its
        // finished branch.
        timer = object : CountDownTimer(secondsLeft * 1000, 1000) {
            override fun onFinish() = completeSession()
            override fun onTick(millisUntilFinished: Long) {
                secondsLeft = millisUntilFinished / 1000
                updateTimeDisplay()
            }
        }.start()

        // Written on every start, including a resume from pause; the timetable id is skipped when
        // it is null.
        PreferenceManager.getDefaultSharedPreferences(this).edit{
            putString("com.example.studytimetablebeta.subject_name", subjectName)
        }

        timetableId?.let {
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                putInt("com.example.studytimetablebeta.timetable_id", it)
            }
        }


        // Same started marking as in completeSession, done at start so the entries read as started
        // while the session runs.
        val db = TimetableDatabase(this)

        val timetable = timetableId?.let { db.getTimetableById(it) }
        if (timetable != null) {
            for (entry in timetable) {
                entry.started = "Yes"

                timetableId?.let { db.updateTimetableStarted(entry, it) }
            }
        }

        db.close()
    }

    /**
     * Builds a new finish dialog on every call but shows it only when the state is Stopped and
     * secondsLeft is 0. For every state it also switches which of the three button rows is
     * visible, so callers set the state before calling.
     */
    fun showTimerDialog() {
       val alertDialogBuilder = AlertDialog.Builder(this)
       val alertDialogView = layoutInflater.inflate(R.layout.alert_dialog_add_time, null)

        // These views come from the newly inflated dialog layout, so listeners set below never
        // carry over from an earlier dialog.
        val layout = alertDialogView.findViewById<RelativeLayout>(R.id.rlMainLayout)
        val tasksButton = alertDialogView.findViewById<Button>(R.id.btnTasks)
        val topicsButton = alertDialogView.findViewById<Button>(R.id.btnTopics)
        val doneButton = alertDialogView.findViewById<Button>(R.id.btnDone)
        val addTimeButton = alertDialogView.findViewById<Button>(R.id.btnAddTime)
        val recyclerView = alertDialogView.findViewById<RecyclerView>(R.id.recyclerTaskTopics)

        //Get theme colors here
        layout.setBackgroundColor(ContextCompat.getColor(this, subjectColorLight!!))
        // The topics tab starts grey because the recycler starts on the task list.
        topicsButton.setTextColor(Color.GRAY)
        // subjectColor and subjectColorLight must hold color resource ids from the intent extras;
        // the !! checks fail only on null.
        doneButton.setBackgroundColor(ContextCompat.getColor(this, subjectColor!!))
        addTimeButton.setBackgroundColor(ContextCompat.getColor(this, subjectColor!!))

        //Database
        val db = TimetableDatabase(this)
        // Open tasks and topics for the current subject are read again each time the dialog is
        // built, so changes made before this call are shown.
        val tasks = db.getOpenTasksBySubject(subjectName)
        val topics = db.getOpenTopicsBySubject(subjectName)
        db.close()

        //Recyclerviews
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The task list is shown first only when there are tasks; otherwise the recycler has no
        // adapter until a tab is clicked.
        if (tasks.size > 0) {
            val tasksAdapter = SmallTaskAdapter(tasks, this)
            recyclerView.adapter = tasksAdapter
        }

        alertDialogBuilder.setView(alertDialogView)
        // Not cancelable, so back does not close it; only its own done and add-time buttons do.
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()

        when (state) {
            // Stopped shows the start row. The dialog below needs secondsLeft to be exactly 0,
            // which completeSession sets only when less than a minute was left.
            TimerState.Stopped -> {
                layoutStart.visibility = View.VISIBLE
                layoutBreakStop.visibility = View.GONE
                layoutResumeStop.visibility = View.GONE

                //Create an interstitial ad
                val interstitialAd = InterstitialAd(this, resources.getString(R.string.interstitial_ad_id))

                if (secondsLeft == 0L) {

                    // Shown before its listeners are attached; they are attached in the same
                    // main-thread call, before any click can reach them.
                    alertDialog.show()

                    // When the timer-expired preference is yes, adding time is disabled and the
                    // tabs use codes 2 and 3; otherwise the tabs use codes 0 and 1 and the
                    // add-time button works.
                    if (Preferences.getTimerExpired(this) == "yes") {
                        // Each TabSwitchListener receives only the list for its own tab.
                        tasksButton.setOnClickListener(TabSwitchListener(2, this, tasksButton, topicsButton, tasks, recyclerView))
                        topicsButton.setOnClickListener(TabSwitchListener(3, this, tasksButton, topicsButton, topics, recyclerView))
                        // No listener is attached to this button on this branch, so with clickable
                        // set to false it does nothing; the grey text marks it as inactive.
                        addTimeButton.isClickable = false
                        addTimeButton.setTextColor(Color.GRAY)


                        // Done closes the dialog and then tries an interstitial ad. MainActivity
                        // follows when the ad is dismissed, fails to load, or is not loaded right
                        // after loadAd.
                        doneButton.setOnClickListener {
                            alertDialog.dismiss()

                            interstitialAd.setAdListener(object : InterstitialAdListener {
                                override fun onAdClicked(ad: Ad?) {
                                    // Ad clicked callback
                                    Log.d(logTag, "Interstitial ad clicked!")
                                }

                                override fun onAdLoaded(ad: Ad?) {
                                    if (isFinishing) return // already left when no ad was ready after loadAd
                                    // Ad loaded callback
                                    Log.d( logTag, "Interstitial ad is loaded and ready to be displayed!")
                                    // Show the ad
                                    interstitialAd.show()
                                }

                                override fun onError(ad: Ad?, adError: AdError?) {
                                    if (isFinishing) return // already left when no ad was ready after loadAd
                                    // Ad error callback

                                    Preferences.setAddTime(applicationContext, "0")
                                    // Resets the add-time choice and the started flag before
                                    // leaving, so the next launch is not handled as an add-time
                                    // relaunch.
                                    Preferences.saveStartedFlag(applicationContext, "0")
                                    val mainActivity = Intent(applicationContext, MainActivity::class.java)
                                    //Destroy activity
                                    finish()
                                    // finish only schedules the teardown, so startActivity still
                                    // runs and opens MainActivity.
                                    startActivity(mainActivity)

                                    Log.e(logTag, "Interstitial ad failed to load: " + adError?.errorMessage)
                                }

                                override fun onInterstitialDisplayed(ad: Ad?) {
                                    // Interstitial displayed callback

                                    Log.e(logTag, "Interstitial ad displayed.")
                                }

                                // Reached only after the ad was shown; it leaves for MainActivity
                                // with the same preference reset as the error path.
                                override fun onInterstitialDismissed(ad: Ad?) {
                                    // Interstitial dismissed callback

                                    Preferences.setAddTime(applicationContext, "0")
                                    Preferences.saveStartedFlag(applicationContext, "0")
                                    val mainActivity = Intent(applicationContext, MainActivity::class.java)
                                    //Destroy activity
                                    finish()
                                    startActivity(mainActivity)

                                    Log.e(logTag, "Interstitial ad dismissed.")
                                }

                                override fun onLoggingImpression(ad: Ad?) {
                                    // Ad impression logged callback

                                    Log.d(logTag, "Interstitial ad impression logged!")
                                }
                            })

                            interstitialAd.loadAd()

                            // If no ad is ready right after loadAd, leave at once. The listener
                            // above then leaves alone a later load or error, so no ad shows later.
                            if (!interstitialAd.isAdLoaded) {
                                Preferences.setAddTime(applicationContext, "0")
                                Preferences.saveStartedFlag(applicationContext, "0")
                                val mainActivity = Intent(applicationContext, MainActivity::class.java)
                                //Destroy activity
                                finish()
                                startActivity(mainActivity)
                            }
                        }
                    } else {
                        // The same tab switching as codes 2 and 3 above, through the other two
                        // codes.
                        tasksButton.setOnClickListener(TabSwitchListener(0, this, tasksButton, topicsButton, tasks, recyclerView))
                        topicsButton.setOnClickListener(TabSwitchListener(1, this, tasksButton, topicsButton, topics, recyclerView))

                        // Add time restarts this screen for another session on the same timetable,
                        // with its length taken from the study-duration setting.
                        addTimeButton.setOnClickListener {
                            // The yes value makes the relaunched onCreate skip its started-Yes
                            // return to MainActivity and take its add-time branch instead.
                            Preferences.setAddTime(this, "yes")
                            Preferences.saveStopChoice(this, "no")
                            // Entries go back to started No for the new session; the next
                            // startCountdown sets them to Yes again.
                            val db = TimetableDatabase(this)

                            val timetable = timetableId?.let { db.getTimetableById(it) }
                            if (timetable != null) {
                                for (entry in timetable) {
                                    entry.started = "No"

                                    timetableId?.let { db.updateTimetableStarted(entry, it) }
                                }
                            }

                            db.close()
                            //Get study time duration
                            val studyChoice = StudySettings.getStudyDurationChoice(this)
                            // Only a stored choice of 15 gives 15 minutes; any other value gives
                            // 30.
                            var studyMinutes = 30

                            if (studyChoice == 15) {
                                studyMinutes = 15
                            }

                            //Restart against same timetable id
                            val restartIntent = Intent(this, StartStudyActivity::class.java)
                            // Every extra is passed as a string because onCreate reads each one
                            // with getString and parses it with toInt, so the fields must hold
                            // values here.
                            restartIntent.putExtra("name for subject", subjectName)
                            restartIntent.putExtra("background", "${backgroundDrawableId}")
                            restartIntent.putExtra("background box", "${backgroundBoxDrawableId}")
                            restartIntent.putExtra("color for subject", "${subjectColor}")
                            restartIntent.putExtra("color light for subject", "${subjectColorLight}")
                            restartIntent.putExtra("color dark for subject", "${subjectColorDark}")
                            // The new length in minutes, which becomes durationMinutes in the
                            // relaunched screen.
                            restartIntent.putExtra("duration","$studyMinutes")
                            restartIntent.putExtra("started","No")
                            restartIntent.putExtra("progressBar", "${progressDrawableId}")
                            restartIntent.putExtra("timetableID", "$timetableId")

                            // Matches studyMinutes times 60: 15 gives 900 seconds and any other
                            // choice 1800.
                            secondsLeft = if (studyChoice == 15) {
                                900L
                            } else {
                                1800L
                            }

                            timerLengthSeconds = if (studyChoice == 15) {
                                900L
                            } else {
                                1800L
                            }

                            // These values are what onPause saves when this screen stops, and the
                            // relaunched screen's onResume reads them back.
                            Preferences.setTimerLengthMinutes(this, studyMinutes)
                            Preferences.saveStartedFlag(this, "0")
                            // With secondsLeft equal to the full length, the bar reads empty: max
                            // 1800, progress 0.
                            progressBar.max = timerLengthSeconds.toInt()
                            progressBar.progress = (timerLengthSeconds - secondsLeft).toInt()



                            currentTimeSeconds()
                            //Destroy activity
                            finish()
                            alertDialog.dismiss()
                            startActivity(restartIntent)
                            // Clicks start on this finishing screen, so its ButtonClickListener
                            // runs startCountdown and sets Running. onPause then saves a running
                            // full-length timer, which the relaunched screen's onResume picks up
                            // and continues.
                            btnStart.performClick()

                        }

                        // The same done path as on the expired branch; only the add-time button
                        // above differs.
                        doneButton.setOnClickListener {
                            alertDialog.dismiss()

                            interstitialAd.setAdListener(object : InterstitialAdListener {
                                override fun onAdClicked(ad: Ad?) {
                                    // Ad clicked callback
                                    Log.d(logTag, "Interstitial ad clicked!")
                                }

                                override fun onAdLoaded(ad: Ad?) {
                                    if (isFinishing) return // already left when no ad was ready after loadAd
                                    // Ad loaded callback
                                    Log.d( logTag, "Interstitial ad is loaded and ready to be displayed!")
                                    // Show the ad
                                    interstitialAd.show()
                                }

                                override fun onError(ad: Ad?, adError: AdError?) {
                                    if (isFinishing) return // already left when no ad was ready after loadAd
                                    // Ad error callback

                                    Preferences.setAddTime(applicationContext, "0")
                                    Preferences.saveStartedFlag(applicationContext, "0")
                                    val mainActivity = Intent(applicationContext, MainActivity::class.java)
                                    //Destroy activity
                                    finish()
                                    startActivity(mainActivity)

                                    Log.e(logTag, "Interstitial ad failed to load: " + adError?.errorMessage)
                                }

                                override fun onInterstitialDisplayed(ad: Ad?) {
                                    // Interstitial displayed callback

                                    Log.e(logTag, "Interstitial ad displayed.")
                                }

                                override fun onInterstitialDismissed(ad: Ad?) {
                                    // Interstitial dismissed callback

                                    Preferences.setAddTime(applicationContext, "0")
                                    Preferences.saveStartedFlag(applicationContext, "0")
                                    val mainActivity = Intent(applicationContext, MainActivity::class.java)
                                    //Destroy activity
                                    finish()
                                    startActivity(mainActivity)

                                    Log.e(logTag, "Interstitial ad dismissed.")
                                }

                                override fun onLoggingImpression(ad: Ad?) {
                                    // Ad impression logged callback

                                    Log.d(logTag, "Interstitial ad impression logged!")
                                }
                            })

                            // Load the interstitial ad
                            interstitialAd.loadAd()

                            // Leaves at once when no ad is ready right after loadAd; because
                            // finish has run, the listener's later load or error callbacks return
                            // early.
                            if (!interstitialAd.isAdLoaded) {
                                Preferences.setAddTime(applicationContext, "0")
                                Preferences.saveStartedFlag(applicationContext, "0")
                                val mainActivity = Intent(applicationContext, MainActivity::class.java)
                                //Destroy activity
                                finish()
                                startActivity(mainActivity)
                            }
                        }
                    }
                }
            }
            // Running shows the break and stop row and opens no dialog.
            TimerState.Running -> {
                layoutStart.visibility = View.GONE
                layoutBreakStop.visibility = View.VISIBLE
                layoutResumeStop.visibility = View.GONE
            }
            // Paused shows the resume and stop row and opens no dialog.
            TimerState.Paused -> {
                layoutStart.visibility = View.GONE
                layoutBreakStop.visibility = View.GONE
                layoutResumeStop.visibility = View.VISIBLE
            }
        }
    }

    /**
     * While the timer runs, the first back press only shows a toast, and the second and every
     * later press sends the app to the home screen without finishing, so onPause hands the
     * countdown to its alarm. In any other state back finishes the screen.
     */
    override fun onBackPressed() {
        //Check for time running
        if (state == TimerState.Running) {
            //Check for double tap
            if (backPressCount >= 1) {
                // The home intent carries the new-task, clear-top and no-history flags together.
                val home = Intent(Intent.ACTION_MAIN)
                // MainActivity is started first and the home intent second, so the home screen
                // ends up in front.
                val start = Intent(this, MainActivity::class.java)
                home.addCategory(Intent.CATEGORY_HOME)
                home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                home.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

                startActivity(start)
                startActivity(home)
            } else {
                val duration = Toast.LENGTH_LONG
                val text = resources.getString(R.string.back_to_background)
                val toast = Toast.makeText(this, text, duration)

                toast.show()
                //Increment press count
                backPressCount++
            }
        } else {
            // In the Stopped and Paused states the screen finishes; a paused timer was already
            // saved by the break button's state change and is saved again in onPause.
            super.onBackPressed()
            //Finish(destroy) activity on back pressed
            finish()
        }
    }

    /**
     * Reads the session setup from string extras, copies parts of it into default preferences,
     * styles every view with the subject's colors and wires all the buttons. The timer itself is
     * restored later, in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.start_study_layout)

        //Set custom toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.startStudyToolbar))

        //Check if add time choice is set to yes
        val isAddTimeChosen = PreferenceManager.getDefaultSharedPreferences(this).getString(
            "com.example.studytimetablebeta.add_time", "0")

        // "yes" on the add-time relaunch, whose timer the old screen has already started.
        val addTimeChoice = Preferences.getAddTime(this)

        //Facebook banner ads
        AdsInitializer.initialize(this)
        // The banner is added to its container and loaded once per creation; its listener ignores
        // every callback.
        val adView = AdView(this, resources.getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50)
        findViewById<LinearLayout>(R.id.banner_container).addView(adView)
        adView.setAdListener(BannerAdListener())
        adView.loadAd()

        //Retrieve subject name and background color from previous activity
        val startIntent = intent
        // With no extras, every setup field keeps its default value and the !! color lookups below
        // run on those defaults.
        val bundle = startIntent.extras

        //Check for a null bundle
        if(bundle != null){
            // String interpolation turns a missing name into the text null, not an empty string.
            subjectName = "${bundle.getString("name for subject")}"
            // Each numeric extra is a decimal string parsed with toInt: a missing extra gives
            // null, and a non-numeric one throws NumberFormatException.
            subjectColor = bundle.getString("color for subject")?.toInt()
            subjectColorLight = bundle.getString("color light for subject")?.toInt()
            backgroundDrawableId = bundle.getString("background")?.toInt()
            backgroundBoxDrawableId = bundle.getString("background box")?.toInt()
            subjectColorDark = bundle.getString("color dark for subject")?.toInt()
            studyDuration = bundle.getString("duration")?.toInt()
            // Interpolation never yields null here: an absent extra becomes the text null.
            startedFlag = "${bundle.get("started")}"
            progressDrawableId = bundle.getString("progressBar")?.toInt()
            timetableId = bundle.getString("timetableID")?.toInt()

            //Save values as SharedPreference for user when leaving this activity
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                // Each value is stored only when it is present; a null value leaves any earlier
                // stored value in place.
                subjectColor?.let { putInt("com.example.studytimetablebeta.color", it) }
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                backgroundDrawableId?.let { putInt("com.example.studytimetablebeta.background", it) }
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                backgroundBoxDrawableId?.let { putInt("com.example.studytimetablebeta.background_box", it) }
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                subjectColorDark?.let { putInt("com.example.studytimetablebeta.color_dark", it) }
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                subjectColorLight?.let { putInt("com.example.studytimetablebeta.color_light", it) }
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                studyDuration?.let { putInt("com.example.studytimetablebeta.duration", it) }
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                progressDrawableId?.let { putInt("com.example.studytimetablebeta.progress_bar", it) }
            }

            //Go back to Main Activity
            if (startedFlag != null) {
                // An entry that has already started goes back to MainActivity unless this is the
                // add-time relaunch. finish only schedules the teardown, so the rest of onCreate
                // still runs.
                if (startedFlag == "Yes" && addTimeChoice != "yes") {

                    val main = Intent(this, MainActivity::class.java)
                    startActivity(main)
                    finish()
                }
            }

            if (studyDuration != null) {
                // durationMinutes stays 0 when the duration extra is missing, and resetTimer then
                // produces a zero-length timer.
                durationMinutes = studyDuration!!.toLong()
            }

        }

        //Layout elements
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        val subjectNameText = findViewById<TextView>(R.id.subjectNameStart)

        val btnStart = findViewById<ImageButton>(R.id.btnStart)
        val btnBreak = findViewById<ImageButton>(R.id.btnBreak)
        val btnStop = findViewById<ImageButton>(R.id.btnStop)

        val btnResume = findViewById<ImageButton>(R.id.btnResume)
        val btnStop2 = findViewById<ImageButton>(R.id.btnStop2)
        val timeText = findViewById<TextView>(R.id.timeLeft)
        val imageViewCancel = findViewById<ImageView>(R.id.imageViewCancel)

        //Tabs
        val llTabs = findViewById<LinearLayout>(R.id.llTasksTopics)
        viewPager = findViewById(R.id.viewPager)
        val fm = supportFragmentManager
        // The pager shows a TaskFragment page and a TopicFragment page, built by TabPagerAdapter.
        val tabPagerAdapter = TabPagerAdapter(this, fm)
        viewPager.adapter = tabPagerAdapter

        //Give tab layout the ViewPager - Sliding Tab Layout
        tabLayout = findViewById(R.id.sliding_tabs)
        //Access viewPager through initialized variable
        tabLayout.post { tabLayout.setupWithViewPager(viewPager) }

        // The cancel image acts as back, so leaving while the timer runs takes two taps.
        imageViewCancel.setOnClickListener(ButtonClickListener(3, this))

        bar.progress = 0

        //Set values for views based on passed values
        startStudyToolbar.background = backgroundBoxDrawableId?.let { ContextCompat.getDrawable(this, it) }

        //Progress drawable
        bar.progressDrawable = progressDrawableId?.let { ContextCompat.getDrawable(this, it) }

        //Check if version is at least 21
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            //Update the statusBarColor to match picked color
            if (subjectColor != null && subjectColorDark != null) {
                window.statusBarColor = resources.getColor(subjectColorDark!!)
            }
        }

        subjectNameText.text = subjectName

        //Set text colors
        subjectColor?.let { timeText.setTextColor(ContextCompat.getColor(this, it)) }
        btnStart.background = backgroundDrawableId?.let { ContextCompat.getDrawable(this, it) }
        btnBreak.background = backgroundDrawableId?.let { ContextCompat.getDrawable(this, it) }
        btnStop.background = backgroundDrawableId?.let { ContextCompat.getDrawable(this, it) }
        btnResume.background = backgroundDrawableId?.let { ContextCompat.getDrawable(this, it) }
        btnStop2.background = backgroundDrawableId?.let { ContextCompat.getDrawable(this, it) }
        // These lookups force subjectColorLight and subjectColorDark to be non-null; both must be
        // color resource ids from the extras.
        viewPager.setBackgroundColor(ContextCompat.getColor(this, subjectColorLight!!))
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, subjectColorLight!!))
        tabLayout.setTabTextColors(Color.DKGRAY, resources.getColor(subjectColorDark!!))
        tabLayout.setSelectedTabIndicatorColor(resources.getColor(subjectColorDark!!))

        //If add time is chosen
        if (addTimeChoice == "yes") {
            // On the add-time relaunch secondsLeft starts at 0 with the state Running, so
            // showTimerDialog shows the break and stop row. onResume then loads the running time
            // that the previous screen saved.
            secondsLeft = 0
            state = TimerState.Running
            showTimerDialog()
        }

        //If add time is set to yes then click the start button automatically
        if (isAddTimeChosen == "yes") {
            // Reads the add_time key directly from default preferences; when it is yes, the timer
            // is set to Running with the full length, so 30 minutes gives 1800 seconds.
            state = TimerState.Running
            secondsLeft = durationMinutes * 60
            btnStart.performClick()
        }

        //Set onClick listeners for the buttons
        btnStart.setOnClickListener(ButtonClickListener(0, this))

        // Start, break and resume use ButtonClickListener codes 0, 1 and 2.
        btnBreak.setOnClickListener(ButtonClickListener(1, this))

        //Stop study dialog
        val stopDialogLayoutView = layoutInflater.inflate(R.layout.alert_dialog_stop_studying, null)
        // The stop dialog is inflated and filled once per creation and shared by both stop
        // buttons, so its task and topic lists are the ones open when the screen was created.
        val stopDialogBuilder = AlertDialog.Builder(this)

        //Layout
        val stopDialogLayout = stopDialogLayoutView.findViewById(R.id.rlMainLayout) as RelativeLayout
        val stopDialogTasksButton = stopDialogLayoutView.findViewById(R.id.btnTasks) as Button
        val stopDialogTopicsButton = stopDialogLayoutView.findViewById(R.id.btnTopics) as Button
        val yesButton = stopDialogLayoutView.findViewById(R.id.btnYes) as Button
        val noButton = stopDialogLayoutView.findViewById(R.id.btnNo) as Button
        val incompleteButton = stopDialogLayoutView.findViewById(R.id.btnIncomplete) as Button
        val stopDialogRecyclerView = stopDialogLayoutView.findViewById(R.id.recyclerTaskTopics) as RecyclerView

        //Get theme colors here
        stopDialogLayout.setBackgroundColor(ContextCompat.getColor(this, subjectColorLight!!))
        // The topics tab starts grey because the recycler starts on the task list.
        stopDialogTopicsButton.setTextColor(Color.GRAY)
        yesButton.setBackgroundColor(ContextCompat.getColor(this, subjectColor!!))
        noButton.setBackgroundColor(ContextCompat.getColor(this, subjectColor!!))
        incompleteButton.setBackgroundColor(ContextCompat.getColor(this, subjectColor!!))

        //Database
        val db = TimetableDatabase(this)
        val tasks = db.getOpenTasksBySubject(subjectName)
        val topics = db.getOpenTopicsBySubject(subjectName)
        db.close()

        //Recyclerviews
        stopDialogRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        if (tasks.size > 0) {
            val tasksAdapter = SmallTaskAdapter(tasks, this)
            stopDialogRecyclerView.adapter = tasksAdapter
        }

        stopDialogBuilder.setView(stopDialogLayoutView)
        // Cancelable, unlike the finish dialog, so back closes it without stopping the session.
        stopDialogBuilder.setCancelable(true)
        //Inflate and set the layout view to the dialog builder
        val stopDialog = stopDialogBuilder.create()

        // Each press rebinds the dialog's buttons and creates a new interstitial, so only the
        // latest press's ad object is loaded.
        btnStop.setOnClickListener {

            // Rebound on every press because btnStop2 replaces these listeners with
            // FinishDialogTabListener instances on the shared dialog.
            stopDialogTasksButton.setOnClickListener(StopDialogTabListener(0, this, stopDialogTasksButton, stopDialogTopicsButton, tasks, topics, stopDialogRecyclerView, stopDialog))
            stopDialogTopicsButton.setOnClickListener(StopDialogTabListener(1, this, stopDialogTasksButton, stopDialogTopicsButton, tasks, topics, stopDialogRecyclerView, stopDialog))

            //Create an interstitial ad
            val interstitialAd = InterstitialAd(this, resources.getString(R.string.interstitial_ad_id))

            // Checks durationMinutes, the configured session length, not the time left: a session
            // of one minute or less cannot be stopped from here.
            if (durationMinutes > 1) {
                stopDialog.show()

                // Incomplete stops at the current secondsLeft, so completeSession records the
                // remaining whole minutes. With a minute or more left, it resets to the full
                // length and opens no finish dialog.
                incompleteButton.setOnClickListener {
                    timer?.cancel()
                    completeSession()
                    // Both flags are set to 0 after completing, so ButtonClickListener and later
                    // showTimerDialog calls no longer see an expired timer.
                    Preferences.saveStopChoice(this, "0")
                    Preferences.setTimerExpired(this,"0")
                    stopDialog.dismiss()

                    // Load the interstitial ad
                    interstitialAd.setAdListener(object : InterstitialAdListener {
                        override fun onAdClicked(ad: Ad?) {
                            // Ad clicked callback
                            Log.d(logTag, "Interstitial ad clicked!")
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            if (isFinishing) return // already left when no ad was ready after loadAd
                            // Ad loaded callback
                            Log.d( logTag, "Interstitial ad is loaded and ready to be displayed!")
                            // Show the ad
                            interstitialAd.show()
                        }

                        // Unlike the finish dialog's done path, these exits do not reset the
                        // add-time choice or the started flag.
                        override fun onError(ad: Ad?, adError: AdError?) {
                            if (isFinishing) return // already left when no ad was ready after loadAd
                            // Ad error callback

                            val mainActivity = Intent(applicationContext, MainActivity::class.java)
                            //Destroy activity
                            finish()
                            startActivity(mainActivity)

                            Log.e(logTag, "Interstitial ad failed to load: " + adError?.errorMessage)
                        }

                        override fun onInterstitialDisplayed(ad: Ad?) {
                            // Interstitial displayed callback

                            Log.e(logTag, "Interstitial ad displayed.")
                        }

                        override fun onInterstitialDismissed(ad: Ad?) {
                            // Interstitial dismissed callback

                            val mainActivity = Intent(applicationContext, MainActivity::class.java)
                            //Destroy activity
                            finish()
                            startActivity(mainActivity)

                            Log.e(logTag, "Interstitial ad dismissed.")
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            // Ad impression logged callback

                            Log.d(logTag, "Interstitial ad impression logged!")
                        }
                    })

                    // Load the interstitial ad
                    interstitialAd.loadAd()

                    // Runs right after loadAd; once finish has run, the listener's later callbacks
                    // return early.
                    if (!interstitialAd.isAdLoaded) {
                        val mainActivity = Intent(this, MainActivity::class.java)
                        //Destroy activity
                        finish()
                        startActivity(mainActivity)
                    }
                }

                // Yes sets secondsLeft to 0 before completeSession, so the whole configured length
                // counts as studied and the finish dialog opens: for 30 minutes, actualTime is 30
                // and intendedTime 0.
                yesButton.setOnClickListener {
                    //Stop timer and proceed from a position of zero
                    secondsLeft = 0L
                    timer?.cancel()
                    completeSession()
                    Preferences.saveStopChoice(this, "0")
                    Preferences.setTimerExpired(this, "0")
                    stopDialog.dismiss()

                    interstitialAd.setAdListener(object : InterstitialAdListener {
                        override fun onAdClicked(ad: Ad?) {
                            // Ad clicked callback
                            Log.d(logTag, "Interstitial ad clicked!")
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            if (isFinishing) return // already left when no ad was ready after loadAd
                            // Ad loaded callback
                            Log.d( logTag, "Interstitial ad is loaded and ready to be displayed!")
                            // Show the ad
                            interstitialAd.show()
                        }

                        override fun onError(ad: Ad?, adError: AdError?) {
                            if (isFinishing) return // already left when no ad was ready after loadAd
                            // Ad error callback

                            val mainActivity = Intent(applicationContext, MainActivity::class.java)
                            //Destroy activity
                            finish()
                            startActivity(mainActivity)

                            Log.e(logTag, "Interstitial ad failed to load: " + adError?.errorMessage)
                        }

                        override fun onInterstitialDisplayed(ad: Ad?) {
                            // Interstitial displayed callback

                            Log.e(logTag, "Interstitial ad displayed.")
                        }

                        override fun onInterstitialDismissed(ad: Ad?) {
                            // Interstitial dismissed callback

                            val mainActivity = Intent(applicationContext, MainActivity::class.java)
                            //Destroy activity
                            finish()
                            startActivity(mainActivity)

                            Log.e(logTag, "Interstitial ad dismissed.")
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            // Ad impression logged callback

                            Log.d(logTag, "Interstitial ad impression logged!")
                        }
                    })

                    // Load the interstitial ad
                    interstitialAd.loadAd()

                    if (!interstitialAd.isAdLoaded) {
                        val mainActivity = Intent(this, MainActivity::class.java)
                        //Destroy activity
                        finish()
                        startActivity(mainActivity)
                    }
                }

                // No only dismisses the stop dialog; the timer keeps its state and keeps running
                // if it was running.
                noButton.setOnClickListener(StopDialogTabListener(2, this, stopDialogTasksButton, stopDialogTopicsButton, tasks, topics, stopDialogRecyclerView, stopDialog))
            } else {
                Toast.makeText(
                    this,
                    "Can not stop time when less than a minute is remaining",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        btnResume.setOnClickListener(ButtonClickListener(2, this))

        // The same stop flow as btnStop on the shared dialog, using FinishDialogTabListener, which
        // behaves the same; here the tab listeners are bound only when the dialog is shown.
        btnStop2.setOnClickListener {
            //Create an interstitial ad
            val interstitialAd = InterstitialAd(this, resources.getString(R.string.interstitial_ad_id))

            if (durationMinutes > 1) {
                stopDialog.show()

                // Replaces any StopDialogTabListener set by an earlier btnStop press.
                stopDialogTasksButton.setOnClickListener(FinishDialogTabListener(0, this, stopDialogTasksButton, stopDialogTopicsButton, tasks, topics, stopDialogRecyclerView, stopDialog))
                stopDialogTopicsButton.setOnClickListener(FinishDialogTabListener(1, this, stopDialogTasksButton, stopDialogTopicsButton, tasks, topics, stopDialogRecyclerView, stopDialog))

                incompleteButton.setOnClickListener {
                    timer?.cancel()
                    completeSession()
                    Preferences.saveStopChoice(this, "0")
                    Preferences.setTimerExpired(this, "0")
                    stopDialog.dismiss()

                    // Load the interstitial ad
                    interstitialAd.setAdListener(object : InterstitialAdListener {
                        override fun onAdClicked(ad: Ad?) {
                            // Ad clicked callback
                            Log.d(logTag, "Interstitial ad clicked!")
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            if (isFinishing) return // already left when no ad was ready after loadAd
                            // Ad loaded callback
                            Log.d( logTag, "Interstitial ad is loaded and ready to be displayed!")
                            // Show the ad
                            interstitialAd.show()
                        }

                        override fun onError(ad: Ad?, adError: AdError?) {
                            if (isFinishing) return // already left when no ad was ready after loadAd
                            // Ad error callback

                            val mainActivity = Intent(applicationContext, MainActivity::class.java)
                            //Destroy activity
                            finish()
                            startActivity(mainActivity)

                            Log.e(logTag, "Interstitial ad failed to load: " + adError?.errorMessage)
                        }

                        override fun onInterstitialDisplayed(ad: Ad?) {
                            // Interstitial displayed callback

                            Log.e(logTag, "Interstitial ad displayed.")
                        }

                        override fun onInterstitialDismissed(ad: Ad?) {
                            // Interstitial dismissed callback

                            val mainActivity = Intent(applicationContext, MainActivity::class.java)
                            //Destroy activity
                            finish()
                            startActivity(mainActivity)

                            Log.e(logTag, "Interstitial ad dismissed.")
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            // Ad impression logged callback

                            Log.d(logTag, "Interstitial ad impression logged!")
                        }
                    })

                    // Load the interstitial ad
                    interstitialAd.loadAd()

                    if (!interstitialAd.isAdLoaded) {
                        val mainActivity = Intent(this, MainActivity::class.java)
                        //Destroy activity
                        finish()
                        startActivity(mainActivity)
                    }
                }

                yesButton.setOnClickListener {
                    //Stop timer and proceed from a position of zero
                    secondsLeft = 0L
                    timer?.cancel()
                    completeSession()
                    Preferences.saveStopChoice(this, "0")
                    Preferences.setTimerExpired(this, "0")
                    stopDialog.dismiss()

                    // Load the interstitial ad
                    interstitialAd.setAdListener(object : InterstitialAdListener {
                        override fun onAdClicked(ad: Ad?) {
                            // Ad clicked callback
                            Log.d(logTag, "Interstitial ad clicked!")
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            if (isFinishing) return // already left when no ad was ready after loadAd
                            // Ad loaded callback
                            Log.d( logTag, "Interstitial ad is loaded and ready to be displayed!")
                            // Show the ad
                            interstitialAd.show()
                        }

                        override fun onError(ad: Ad?, adError: AdError?) {
                            if (isFinishing) return // already left when no ad was ready after loadAd
                            // Ad error callback

                            val mainActivity = Intent(applicationContext, MainActivity::class.java)
                            //Destroy activity
                            finish()
                            startActivity(mainActivity)

                            Log.e(logTag, "Interstitial ad failed to load: " + adError?.errorMessage)
                        }

                        override fun onInterstitialDisplayed(ad: Ad?) {
                            // Interstitial displayed callback

                            Log.e(logTag, "Interstitial ad displayed.")
                        }

                        override fun onInterstitialDismissed(ad: Ad?) {
                            // Interstitial dismissed callback

                            val mainActivity = Intent(applicationContext, MainActivity::class.java)
                            //Destroy activity
                            finish()
                            startActivity(mainActivity)

                            Log.e(logTag, "Interstitial ad dismissed.")
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            // Ad impression logged callback

                            Log.d(logTag, "Interstitial ad impression logged!")
                        }
                    })

                    // Load the interstitial ad
                    interstitialAd.loadAd()

                    if (!interstitialAd.isAdLoaded) {
                        val mainActivity = Intent(this, MainActivity::class.java)
                        //Destroy activity
                        finish()
                        startActivity(mainActivity)
                    }
                }

                // Dismisses through FinishDialogTabListener code 2, leaving the timer as it was.
                noButton.setOnClickListener(FinishDialogTabListener(2, this, stopDialogTasksButton, stopDialogTopicsButton, tasks, topics, stopDialogRecyclerView, stopDialog))
            } else {
                Toast.makeText(
                    this,
                    "Can not stop time when less than a minute is remaining",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Hands a running timer over to an alarm and a notification, then saves the length, the
     * seconds left and the state for onResume. A paused timer only gets a notification and keeps
     * its seconds unchanged.
     */
    override fun onPause() {
        super.onPause()

        //Check if timer is running
        if (state == TimerState.Running) {
            // The countdown stops here; the alarm, set for now plus secondsLeft, covers the
            // remaining time while the screen is away.
            timer?.cancel()
            //Start background timer and show a notification
            val wakeUpTime = scheduleTimeExpiredAlarm(this, currentTimeSeconds(),
                secondsLeft
            )
            TimerNotifier.showStudyEndNotification(this,
                wakeUpTime
            )
        } else if (state == TimerState.Paused) {
            TimerNotifier.showTimerNotification(this)
        }

        //Save previous timer length
        val previousTimerLengthSeconds = timerLengthSeconds
        // Saved separately because onResume restores timerLengthSeconds from this key for a
        // running or paused timer instead of recomputing it.
        PreferenceManager.getDefaultSharedPreferences(this).edit {
            putLong("com.example.studytimetablebeta.previous_timer_length", previousTimerLengthSeconds)
        }

        //Save time left
        Preferences.setSecondsRemaining(secondsLeft, this)
        //Save timer state via shared preference
        Preferences.setTimerState(state, this)
    }

    /**
     * Restores the state, length and seconds left from preferences and subtracts the time spent
     * away. It then completes, restarts or only redraws the timer, and finally clears the alarm
     * and notification that onPause set.
     */
    override fun onResume() {
        super.onResume()

        //Retrieve the state
        state = Preferences.getTimerState(this)

        //Check if state is stopped
        if (state == TimerState.Stopped) {
            //Timer is fresh
            resetTimer()
        } else {
            //Timer is currently running or paused so get previous length set on the timer from shared preferences
            timerLengthSeconds = PreferenceManager.getDefaultSharedPreferences(this).getLong("com.example.studytimetablebeta.previous_timer_length", 0)
            progressBar.max = timerLengthSeconds.toInt()
        }

        //Specify the time
        secondsLeft = when (state) {
            TimerState.Running, TimerState.Paused -> //Load saved time left if currently running or paused
                Preferences.getSecondsRemaining(this)

            else -> //Equal to timer length seconds as timer is stopped
                timerLengthSeconds
        }

        //Check if the timer has expired while the app is in the background
        val alarmBase = Preferences.getBackgroundTime(this)
        // The base is the epoch second stored when the alarm was set and is 0 after
        // cancelTimeExpiredAlarm. With 600 seconds saved, a base of 1000 and now 1250, 350 seconds
        // are left.
        if (alarmBase > 0){
            val baseDiffSeconds = currentTimeSeconds() - alarmBase
            secondsLeft -= baseDiffSeconds
        }
        //Stop the timer if its expired
        if (secondsLeft <= 0){
            // Time past the end is not studied time: the session counts as exactly finished.
            secondsLeft = 0
            // With secondsLeft at 0, intendedTime is 0, so the full length is recorded as studied
            // and the finish dialog opens.
            completeSession()
        } else if (state == TimerState.Running){
            //Restart the timer if its not expired yet and running
            startCountdown()
        }

        //Get and set shared preference option when user comes back from background
        Preferences.setAddTime(this, "0")
        //Check if add time is selected
        showTimerDialog()

        //Display time
        updateTimeDisplay()
        //Cancel the background alarm
        cancelTimeExpiredAlarm(this)
        //Remove any existing notifications
        TimerNotifier.cancelTimerNotification(this)
    }

    /**
     * Derives the full timer length from durationMinutes and saves the minutes: 30 minutes gives
     * 1800 seconds and a progress maximum of 1800. It does not change secondsLeft, so callers set
     * that value themselves.
     */
    fun resetTimer(){
        //Get duration in minutes
        val minutes = durationMinutes.toInt()
        //Save duration into shared Preferences
        Preferences.setTimerLengthMinutes(this, minutes)
        totalMinutes = minutes
        //Convert minutes to seconds
        timerLengthSeconds = (minutes * 60).toLong()
        progressBar.max = timerLengthSeconds.toInt()
    }

    /**
     * Formats secondsLeft as h:mm:ss into the time text and fills the bar by the seconds elapsed.
     */
    fun updateTimeDisplay() {

        // For 3725 seconds: hours is 1, minutes is 62 - 60 = 2 and seconds is 3725 - 3600 - 120 =
        // 5, shown as 1:02:05.
        val hours = secondsLeft / 3600
        val minutes = (secondsLeft / 60) - (hours * 60)
        val seconds = (secondsLeft - (hours * 3600) - (minutes * 60))

        //Display minutes and seconds or add padding
        val minuteStr = minutes.toString()
        val secondStr = seconds.toString()
        // A one-digit value gets a leading 0 through the length check; hours are never padded.
        val formattedTime = "$hours:${if (minuteStr.length == 2) minutes else "0$minutes"}:${if (secondStr.length == 2) secondStr else "0$secondStr"}"
        //Show formatted time
        timeLeft.text = formattedTime
        //Show bar filling progressively with time confirmed
        progressBar.progress = (timerLengthSeconds - secondsLeft).toInt()
    }

    /**
     * Selects the visible row in showTimerDialog: Stopped shows the start row, Running the break
     * and stop row, and Paused the resume and stop row.
     */
    enum class TimerState {
        Stopped,
        Paused,
        Running
    }

    //Outer class variables
    var backPressCount = 0
    /**
     * The live countdown; each startCountdown replaces it, and pause, stop and onPause cancel it.
     */
    var timer: CountDownTimer? = null
    var subjectName: String = ""
    /**
     * These fields default to 0 rather than null; onCreate overwrites them from the extras.
     */
    var timetableId: Int? = 0
    var subjectColor: Int? = 0
    var subjectColorLight: Int? = 0
    var subjectColorDark: Int? = 0
    var backgroundDrawableId: Int? = 0
    var backgroundBoxDrawableId: Int? = 0
    var progressDrawableId: Int? = 0
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    /**
     * Full session length in seconds; the progress maximum and the elapsed progress are derived
     * from it.
     */
    var timerLengthSeconds: Long = 0
    var state = TimerState.Stopped
    /**
     * Whole seconds remaining. Each tick updates it and onPause saves it; the value 0 marks a
     * finished session for showTimerDialog.
     */
    var secondsLeft: Long = 0
    var studyDuration: Int? = 0
    var startedFlag: String? = "No"
    val logTag = "Advertisement"
    /**
     * Fixed when the activity is created; completeSession reads month and year from it.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Configured session length in minutes, taken from the duration extra; resetTimer and
     * completeSession read it.
     */
    var durationMinutes: Long = 0
    var totalMinutes: Int = 0
    //Views of start_study_layout
    private val progressBar: ProgressBar get() = findViewById(R.id.progressBar)
    /**
     * These view getters, like progressBar above, call findViewById on every access, so they work
     * only after setContentView in onCreate.
     */
    private val layoutStart: LinearLayout get() = findViewById(R.id.layoutStart)
    private val layoutBreakStop: LinearLayout get() = findViewById(R.id.layoutBreakStop)
    private val layoutResumeStop: LinearLayout get() = findViewById(R.id.layoutResumeStop)
    private val btnStart: ImageButton get() = findViewById(R.id.btnStart)
    private val startStudyToolbar: Toolbar get() = findViewById(R.id.startStudyToolbar)
    private val timeLeft: TextView get() = findViewById(R.id.timeLeft)
    companion object {
        //Helper methods

        @JvmStatic
        fun scheduleTimeExpiredAlarm(context: Context, currentTime: Long,
                                     secondsLeft: Long): Long {
            // currentTime is in epoch seconds, and the wake time is returned in milliseconds: 1000
            // plus 600 seconds gives 1,600,000.
            val wakeUpTime = (currentTime + secondsLeft) * 1000
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(context, TimeExpiredReceiver::class.java)
            // Request code 0 and the same receiver intent let cancelTimeExpiredAlarm rebuild a
            // matching PendingIntent.
            val alarmPendingIntent = PendingIntent.getBroadcast(context, 0,alarmIntent,0)

            // The two SDK checks exclude each other, so exactly one alarm is set: setExact up to
            // API 21 and setAlarmClock above it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP){
                //This method will deliver its action exactly when requested
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, wakeUpTime,alarmPendingIntent)
            }

            //Use an alarm clock on newer versions
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(wakeUpTime,alarmPendingIntent), alarmPendingIntent)
            }

            // Stores the start of the background period in seconds; onResume subtracts the time
            // elapsed since then.
            Preferences.setBackgroundTime(currentTime, context)
            return  wakeUpTime
        }

        // Cancels the alarm and sets the stored base to 0, so a later onResume subtracts nothing.
        @JvmStatic
        fun cancelTimeExpiredAlarm(context: Context) {
            val alarmIntent = Intent(context, TimeExpiredReceiver::class.java)
            val alarmPendingIntent = PendingIntent.getBroadcast(context,0,alarmIntent,0)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(alarmPendingIntent)
            Preferences.setBackgroundTime(0, context)
        }

        // Current epoch time in whole seconds, with the remainder cut off: 1,600,999 ms gives
        // 1600.
        @JvmStatic
        fun currentTimeSeconds(): Long {
            val calendar = Calendar.getInstance()
            val currentTimeMillis = calendar.timeInMillis
            return currentTimeMillis/1000
        }
    }

}
