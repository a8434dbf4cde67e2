/*
 * Shows the settings screen, where the user picks an add-time value (15 or 30), a notification
 * sound (0 or 1) and a 24- or 12-hour time format, signs in, or deletes completed tasks.
 * onCreateView inflates the layout, and onViewCreated wires every control. It reads each stored
 * preference through ActivityHelper to pick that row's hint text. Each choice dialog writes the
 * new value back through ActivityHelper, sets the matching hint and closes. Sign-in state comes
 * from FirebaseAuth's current user, and clearing tasks reads completed rows from the Tasks table
 * of TimetableDatabase, then deletes them by id.
 */
package com.example.studytimetablebeta.ui.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.resources.TimetableDatabase
import app.model.Task
import app.settings.ActivityHelper
import com.example.studytimetablebeta.activities.StartScreenActivity
import com.gehazijenda.studytimeplanner.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class SettingsFragment : Fragment() {

    /**
     * Assigned only when a user is signed in; reading it while signed out throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  user: FirebaseUser
    lateinit var firebaseAuth: FirebaseAuth

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnAddTime = view.findViewById<LinearLayout>(R.id.btnAddTime)
        val tvAddTimeHint = view.findViewById<TextView>(R.id.tvAddTimeHint)
        val btnNotificationSound = view.findViewById<LinearLayout>(R.id.btnNotificationSound)
        val tvNotificationSoundHint = view.findViewById<TextView>(R.id.tvNotificationSoundHint)
        val btnTimeFormat = view.findViewById<LinearLayout>(R.id.btnTimeFormat)
        val tvTimeFormatHint = view.findViewById<TextView>(R.id.tvTimeFormatHint)
        val btnSync = view.findViewById<LinearLayout>(R.id.btnSync)
        val btnSignIn = view.findViewById<LinearLayout>(R.id.btnSignIn)
        val tvSignInStatus = view.findViewById<TextView>(R.id.tvSignInStatus)
        val btnClearTasks = view.findViewById<LinearLayout>(R.id.btnClearTasks)


        firebaseAuth = FirebaseAuth.getInstance()

        // Signed out, the layout's default visibility and status text stay as they are; signed in,
        // the row shows the account email.
        if (firebaseAuth.currentUser != null) {
            user = firebaseAuth.currentUser!!

            tvSignInStatus.text = user.email
            btnSync.visibility = View.VISIBLE
            // INVISIBLE hides the sign-in row but keeps its space in the layout.
            btnSignIn.visibility = View.INVISIBLE
        }

        btnSignIn.setOnClickListener {
            // The extra "settings" = "yes" goes to StartScreenActivity, and the host activity is
            // then finished.
            val intent = Intent(context, StartScreenActivity::class.java)
            intent.putExtra("settings","yes")
            startActivity(intent)
            (context as Activity).finish()
        }

        // Created once per view and shared by the clear-tasks handler on every click.
        val timetableDatabase =  TimetableDatabase(context)

        btnClearTasks.setOnClickListener {

            // Load every task marked as completed
            val completedTasks = ArrayList<Task>()
            val readableDatabase = timetableDatabase.readableDatabase
            // Completion is stored as text, so only rows whose taskCompleted equals exactly "yes"
            // match.
            val result = readableDatabase.rawQuery("Select * from Tasks WHERE taskCompleted=?", arrayOf("yes"))
            if (result.moveToFirst()) {
                do {
                    val task = Task()
                    // The id column is read as a string and parsed to Int; the delete below turns
                    // it back into a string.
                    task.taskId = result.getString(result.getColumnIndex("id")).toInt()
                    task.taskName = result.getString(result.getColumnIndex("taskName"))
                    task.taskDescription = result.getString(result.getColumnIndex("taskDescription"))
                    task.taskCompleted = result.getString(result.getColumnIndex("taskCompleted"))
                    completedTasks.add(task)
                } while (result.moveToNext())
            }
            // The cursor and the readable handle are closed before any write handle is opened.
            result.close()
            readableDatabase.close()

            // With three completed tasks, three delete calls run, each on its own writable handle,
            // and then one success toast shows; with none, only the "no completed tasks" toast
            // shows.
            if (completedTasks.size > 0){
                completedTasks.forEach { task ->
                    val writableDatabase = timetableDatabase.writableDatabase
                    writableDatabase.delete("Tasks", "id=?", arrayOf(task.taskId.toString()))
                    writableDatabase.close()
                }

                Toast.makeText(context,resources.getString(R.string.completed_tasks_deleted),Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context,resources.getString(R.string.no_completed_tasks),Toast.LENGTH_SHORT).show()
            }
        }

        // Hint 1 shows only when the stored value is exactly 15; any other value, or a null
        // context, gives hint 2. For example, a stored 30 gives hint 2.
        tvAddTimeHint.hint = if (context?.let { ActivityHelper.getAddTimeAfter(it) } == 15) {context?.resources?.getString(R.string.addTimeHint1)} else {context?.resources?.getString(R.string.addTimeHint2)}
        // Only a stored 24 selects hint 1; 12 or any other value selects hint 2.
        if (context?.let { ActivityHelper.getTimeFormat(it) } == 24) {
            tvTimeFormatHint.hint = resources.getString(R.string.timeFormatHint1)
        } else {
            tvTimeFormatHint.hint = resources.getString(R.string.timeFormatHint2)
        }

        // A stored 0 selects hint 1; 1 or any other value selects hint 2.
        tvNotificationSoundHint.hint = if (context?.let { ActivityHelper.getNotificationSound(it) } == 0){getString(R.string.notification_sound_hint1)} else {getString(R.string.notification_sound_hint2)}

        btnAddTime.setOnClickListener {
            val addTimeDialogBuilder = AlertDialog.Builder(context)
            // The parent is null because the dialog supplies the container once setView is called.
            val addTimeDialogView = layoutInflater.inflate(R.layout.alert_dialog_add_time_settings, null)

            val btnAddTime1 = addTimeDialogView.findViewById<Button>(R.id.btnAddTime1)
            val btnAddTime2 = addTimeDialogView.findViewById<Button>(R.id.btnAddTime2)

            // Cancelable, so back or an outside tap closes the dialog and leaves the stored value
            // unchanged.
            addTimeDialogBuilder.setView(addTimeDialogView)
            addTimeDialogBuilder.setCancelable(true)

            // The dialog is created before the button handlers are set because each handler
            // dismisses it.
            val dialog = addTimeDialogBuilder.create()
            dialog.show()

            btnAddTime1.setOnClickListener {
                // Stores 15, the value the check at fragment start compares against, so the hint
                // stays the same after the screen is reopened.
                context?.let { ctx -> ActivityHelper.setAddTimeAfter(ctx, 15) }
                tvAddTimeHint.hint = context?.resources?.getString(R.string.addTimeHint1)
                dialog.dismiss()

            }

            btnAddTime2.setOnClickListener {
                // Any value other than 15 maps to hint 2 at startup, so storing 30 matches the
                // hint set here.
                context?.let { ctx -> ActivityHelper.setAddTimeAfter(ctx, 30) }
                tvAddTimeHint.hint = context?.resources?.getString(R.string.addTimeHint2)
                dialog.dismiss()
            }

        }

        btnNotificationSound.setOnClickListener {
            val notificationSoundDialogBuilder = AlertDialog.Builder(context)
            val notificationSoundDialogView = layoutInflater.inflate(R.layout.alert_dialog_notification_sound_settings, null)

            val btnNotificationSound1 = notificationSoundDialogView.findViewById<Button>(R.id.btnNotificationSound1)
            val btnNotificationSound2 = notificationSoundDialogView.findViewById<Button>(R.id.btnNotificationSound2)

            notificationSoundDialogBuilder.setView(notificationSoundDialogView)
            notificationSoundDialogBuilder.setCancelable(true)

            val dialog = notificationSoundDialogBuilder.create()
            dialog.show()

            btnNotificationSound1.setOnClickListener {
                // Stores 0, which the startup check maps to hint 1.
                context?.let { ctx -> ActivityHelper.setNotificationSound(ctx, 0) }
                tvNotificationSoundHint.hint = context?.resources?.getString(R.string.notification_sound_hint1)
                dialog.dismiss()
            }

            btnNotificationSound2.setOnClickListener {
                // Stores 1, which the startup check maps to hint 2 like any other non-zero value.
                context?.let { ctx -> ActivityHelper.setNotificationSound(ctx, 1) }
                tvNotificationSoundHint.hint = context?.resources?.getString(R.string.notification_sound_hint2)
                dialog.dismiss()
            }

        }

        // Same pattern: store 24 or 12, update the hint, dismiss.
        btnTimeFormat.setOnClickListener {

            val timeFormatDialogBuilder = AlertDialog.Builder(context)
            // The parent is null for the same reason as the other two dialogs.
            val timeFormatDialogView = layoutInflater.inflate(R.layout.alert_dialog_display_time_format, null)

            val btnTimeFormat1 = timeFormatDialogView.findViewById<Button>(R.id.btnTimeFormat1)
            val btnTimeFormat2 = timeFormatDialogView.findViewById<Button>(R.id.btnTimeFormat2)

            timeFormatDialogBuilder.setView(timeFormatDialogView)
            timeFormatDialogBuilder.setCancelable(true)

            val dialog = timeFormatDialogBuilder.create()
            dialog.show()

            btnTimeFormat1.setOnClickListener {
                // Stores 24, the only value that maps to hint 1 at startup.
                context?.let { ctx -> ActivityHelper.setTimeFormat(ctx, 24) }
                tvTimeFormatHint.hint = context?.resources?.getString(R.string.timeFormatHint1)
                dialog.dismiss()
            }

            btnTimeFormat2.setOnClickListener {
                // Stores 12, which maps to hint 2 at startup like any other value that is not 24.
                context?.let { ctx -> ActivityHelper.setTimeFormat(ctx, 12) }
                tvTimeFormatHint.hint = context?.resources?.getString(R.string.timeFormatHint2)
                dialog.dismiss()
            }

        }
    }
}
