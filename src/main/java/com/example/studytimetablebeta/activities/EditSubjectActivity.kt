/*
 * Lets the user rename one subject, pick one of sixteen colour schemes for it, and then either
 * save it to the timetable database or delete it. The subject's name and six colour resource ids
 * arrive as string extras. onCreate parses them into Ref.IntRef boxes that every colour button's
 * ColorPickerListener writes into and the save handler reads back, so the last colour tapped
 * before saving is the one stored. Saving goes through updateSubject, which renames the subject
 * across Subjects, Timetable, Review, Tasks and Topics, and succeeds only if a Subjects row
 * changed. Deleting goes through DeleteClickListener, whose confirm button is rewired to
 * DeleteConfirmListener. That listener refuses while the study timer is running or paused;
 * otherwise it removes the subject row, its timetable entries and their alarms, and its reviews.
 * Both success paths finish this screen and start MainActivity with a flag extra.
 */
package com.example.studytimetablebeta.activities

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import app.resources.TimetableDatabase
import app.settings.Preferences

import com.example.studytimetablebeta.MainActivity
import com.example.studytimetablebeta.util.receivers.AlarmReceiver
import com.gehazijenda.studytimeplanner.R

import kotlin.jvm.internal.Ref

/**
 * Screen for editing a single subject. Its state lives in onCreate locals and in the listeners
 * built there, apart from the toolbar lookup below. The suppression only silences property naming
 * inspections.
 */
@Suppress("PrivatePropertyName", "PropertyName")
class EditSubjectActivity : AppCompatActivity() {

    /**
     * Runs findViewById on every read instead of caching the view, so it only returns the toolbar
     * after setContentView has run. ColorPickerListener, a nested class, reads this private
     * property through its activity reference to recolour the toolbar on each pick.
     */
    private val editSubjectToolbar: Toolbar get() = findViewById(R.id.editSubjectToolbar)

    /**
     * Intent extra keys shared by onCreate and DeleteConfirmListener. The caller must supply every
     * one as a String, and onCreate converts all of them except NAME with toInt.
     */
    companion object {

        // Its value seeds newColor, the box that ColorPickerListener fills with a round gradient
        // drawable id and that updateSubject writes to the color column.
        private const val COLOR = "color"
        private const val NAME = "name"
        // Box gradient drawable id, used as the background of the toolbar and save button and as
        // the colour icon's image.
        private const val COLOR_BOX = "colorBox"
        // Base colour resource id, applied only as the tint of the subject icon.
        private const val REAL_COLOR = "realColor"
        // Dark shade resource id, used for the label text, the name text and hint, and the status
        // bar.
        private const val REAL_COLOR_DARK = "realColorDark"
        // Light shade resource id, used as the background of both the name layout and the colour
        // layout.
        private const val REAL_COLOR_LIGHT = "realColorLight"
        // Progress bar drawable id; this screen never shows it, it only carries it through to the
        // Subjects row.
        private const val PROGRESS_BAR = "progressBar"
        // Parsed the same way as the colour extras, so it too must be a decimal integer string.
        private const val SUBJECT_ID = "id"

    }

    /**
     * Builds the screen in a fixed order: inflate the layout, find the views, read the extras,
     * paint the views with the incoming colour set, then attach listeners. Painting has to follow
     * the extras because every colour comes from them. The listeners have to follow the IntRef
     * boxes, because they all receive those same box objects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_subject_layout)
        // setSupportActionBar needs the toolbar view, which only exists after setContentView has
        // inflated the layout.
        setSupportActionBar(findViewById<Toolbar>(R.id.editSubjectToolbar))

        val imageBack: ImageView = findViewById(R.id.imageViewBack)

        val imageDelete: ImageView = findViewById(R.id.imageViewDelete)

        // Although its id carries a btn prefix, this view is only used as a TextView whose text
        // colour follows the dark shade.
        val subjectColorText: TextView = findViewById(R.id.btnSubjectColor)
        val nameLayout: RelativeLayout = findViewById(R.id.rlSubjectName)
        val subjectIcon: ImageView = findViewById(R.id.ivSubject)
        val subjectName: EditText = findViewById(R.id.etEditSubject)
        val colorLayout: RelativeLayout = findViewById(R.id.layout)
        val colorIcon: ImageView = findViewById(R.id.ivColor)
        // The save button's background follows the box gradient, both here and on every colour
        // pick.
        val save: Button = findViewById(R.id.btnEditSubjectSave)

        // Subject Colors
        val greenish: Button = findViewById(R.id.btnSubjectColorPickerGreenish)
        // Sixteen palette buttons. Each gets its own ColorPickerListener below with a fixed index
        // from 0 to 15.
        val blue: Button = findViewById(R.id.btnSubjectColorPickerBlue)
        val green: Button = findViewById(R.id.btnSubjectColorPickerGreen)
        val greenDark: Button = findViewById(R.id.btnSubjectColorPickerGreenDark)
        val orangeDark: Button = findViewById(R.id.btnSubjectColorPickerOrangeDark)
        val orangeLight: Button = findViewById(R.id.btnSubjectColorPickerOrangeLight)
        val purple: Button = findViewById(R.id.btnSubjectColorPickerPurple)
        val purpleDark: Button = findViewById(R.id.btnSubjectColorPickerPurpleDark)
        val red: Button = findViewById(R.id.btnSubjectColorPickerRed)
        val yellow: Button = findViewById(R.id.btnSubjectColorPickerYellow)
        val potrait: Button = findViewById(R.id.btnSubjectColorPickerPotrait)
        val aqualicious: Button = findViewById(R.id.btnSubjectColorPickerAqualicious)
        val shalala: Button = findViewById(R.id.btnSubjectColorPickerShalala)
        val joomla: Button = findViewById(R.id.btnSubjectColorPickerJoomla)
        val piglet: Button = findViewById(R.id.btnSubjectColorPickerPiglet)
        val paleWood: Button = findViewById(R.id.btnSubjectColorPickerPaleWood)

        // Go back
        imageBack.setOnClickListener {

            // Leaves without saving; the edited name and any colour picks held in the IntRef boxes
            // go away with the activity.
            onBackPressed()

            finish()
        }

        val intent = intent

        val extras = intent.extras

        // intent.extras is null when the caller put no extras at all, so the !! makes such a
        // launch fail here with a NullPointerException. Each getString(...)!! below does the same
        // for a single missing key.
        val name = extras!!.getString(NAME)
        // Every colour value arrives as text and is parsed with toInt, so the caller must send
        // decimal resource ids. A non-numeric string throws NumberFormatException and onCreate
        // aborts.
        val color = extras.getString(COLOR)!!.toInt()
        val colorBox = extras.getString(COLOR_BOX)!!.toInt()
        val realColor = extras.getString(REAL_COLOR)!!.toInt()
        val realColorDark = extras.getString(REAL_COLOR_DARK)!!.toInt()
        val realColorLight = extras.getString(REAL_COLOR_LIGHT)!!.toInt()
        val progressBar = extras.getString(PROGRESS_BAR)!!.toInt()
        val id = extras.getString(SUBJECT_ID)!!.toInt()

        // append adds the name after whatever text the field already holds, rather than replacing
        // it.
        subjectName.append(name)

        // IntRef is a mutable Int box. The separate ColorPickerListener objects each receive a
        // reference to the same box and can reassign its element, which passing a plain Int could
        // not do. These six boxes are the only record of the chosen scheme: pickers write them and
        // the save handler reads them.
        val newColor = Ref.IntRef().apply { element = color }
        val newColorBox = Ref.IntRef().apply { element = colorBox }
        val newRealColor = Ref.IntRef().apply { element = realColor }
        val newRealColorDark = Ref.IntRef().apply { element = realColorDark }
        val newRealColorLight = Ref.IntRef().apply { element = realColorLight }
        // progressBar changes only through colour picks and is only read when saving; nothing on
        // this screen draws it.
        val newProgressBar = Ref.IntRef().apply { element = progressBar }

        // Kept for the WHERE clauses in updateSubject. The text field may be edited, but this
        // stays the name the rows are currently stored under.
        val oldName = name

        // The editSubjectToolbar property is the same view passed to setSupportActionBar, since
        // both resolve the id editSubjectToolbar.
        editSubjectToolbar.background = ContextCompat.getDrawable(this, colorBox)

        // The initial styling mirrors what ColorPickerListener applies on a pick. The box gradient
        // goes to the toolbar, save button and colour icon, the light shade to both layouts, the
        // base colour to the icon tint, and the dark shade to the texts, hint and status bar.
        // Keeping the two in step makes the screen look the same before and after the first tap.
        save.background = ContextCompat.getDrawable(this, newColorBox.element)

        nameLayout.background = ContextCompat.getDrawable(this, newRealColorLight.element)

        colorLayout.background = ContextCompat.getDrawable(this, newRealColorLight.element)

        colorIcon.setImageDrawable(resources.getDrawable(newColorBox.element))

        // getColor resolves the resource id to an ARGB value, which setColorFilter then uses to
        // tint the subject icon.
        subjectIcon.setColorFilter(ContextCompat.getColor(this, newRealColor.element))

        subjectColorText.setTextColor(ContextCompat.getColor(this, newRealColorDark.element))

        subjectName.setTextColor(ContextCompat.getColor(this, newRealColorDark.element))

        subjectName.setHintTextColor(ContextCompat.getColor(this, newRealColorDark.element))

        // FOR LOLLIPOP and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            val window = window

            // statusBarColor only takes effect when the window draws its own system bar
            // backgrounds, so this flag is set first. The API level check guards both calls, which
            // exist from Lollipop on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = this.resources.getColor(newRealColorDark.element)
        }

        // Set subject color
        greenish.setOnClickListener(ColorPickerListener(8, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        // greenish above gets index 8 and blue gets 9. A tap on blue runs branch 9, which stores
        // R.drawable.round_blue_gradient in newColor, R.drawable.box_blue_gradient in newColorBox,
        // and R.color.blue, blueDark and blueLight in the colour boxes, then repaints the screen
        // from those boxes.
        blue.setOnClickListener(ColorPickerListener(9, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        // The index is the only argument that differs between these calls. Every listener shares
        // the same boxes and views, so whichever button was tapped last decides what save stores.
        green.setOnClickListener(ColorPickerListener(10, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        greenDark.setOnClickListener(ColorPickerListener(11, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        // Indices do not follow button order: the first eight buttons wired here get 8 to 15, and
        // the last eight get 0 to 7. What matters is that each index has a matching when branch,
        // since an index with no branch makes the tap do nothing.
        orangeDark.setOnClickListener(ColorPickerListener(12, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        orangeLight.setOnClickListener(ColorPickerListener(13, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        purple.setOnClickListener(ColorPickerListener(14, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        purpleDark.setOnClickListener(ColorPickerListener(15, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        // ColorPickerListener takes these views under the same names; its context parameter
        // receives this activity too.
        red.setOnClickListener(ColorPickerListener(0, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        yellow.setOnClickListener(ColorPickerListener(1, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        potrait.setOnClickListener(ColorPickerListener(2, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        aqualicious.setOnClickListener(ColorPickerListener(3, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        shalala.setOnClickListener(ColorPickerListener(4, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        joomla.setOnClickListener(ColorPickerListener(5, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        piglet.setOnClickListener(ColorPickerListener(6, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        paleWood.setOnClickListener(ColorPickerListener(7, this, newColor, newColorBox, newRealColor, newRealColorDark, newRealColorLight,
                newProgressBar, save, nameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectName))

        // Delete the subject
        imageDelete.setOnClickListener(DeleteClickListener(this, this, subjectName))

        // The boxes are read at tap time, so save stores whatever the last colour pick left in
        // them, or the incoming extras if no colour was tapped.
        save.setOnClickListener {

            // isNullOrBlank on the field text rejects empty and whitespace-only names. Text that
            // passes is saved untrimmed, so surrounding spaces become part of the stored name.
            if (!subjectName.text.toString().isNullOrBlank()) {

                // Get user's inputted subject name
                val subjectUpdate = subjectName.text.toString()

                val colorUpdate = newColor.element
                val colorBoxUpdate = newColorBox.element
                val realColorUpdate = newRealColor.element
                val realColorDarkUpdate = newRealColorDark.element
                val realColorLightUpdate = newRealColorLight.element
                val progressBarUpdate = newProgressBar.element

                // Update subject details
                val isUpdated = updateSubject(this, oldName, subjectUpdate, colorUpdate,
                        colorBoxUpdate, realColorUpdate, realColorDarkUpdate, realColorLightUpdate,
                        progressBarUpdate)

                // updateSubject returns false when no Subjects row matched oldName or when any of
                // its updates threw, and both cases show the subject_exists message. For example,
                // renaming Math to Physics while a Subjects row named Math exists changes one row,
                // so the count is 1 and the result is true.
                if (isUpdated) {

                    // Display a message
                    Toast.makeText(this, getString(R.string.subject_updated), Toast.LENGTH_SHORT).show()

                    // Go to the MainActivity
                    val appMainActivity = Intent(this, MainActivity::class.java)

                    // MainActivity is launched with the extra buttonState2 set to clicked. The
                    // delete path uses buttonState3 instead.
                    appMainActivity.putExtra("buttonState2", "clicked")

                    startActivity(appMainActivity)

                    // Finishing after startActivity removes this editor from the back stack, so
                    // going back from MainActivity does not return to it.
                    finish()

                } else {

                    // Display a message
                    Toast.makeText(this, getString(R.string.subject_exists), Toast.LENGTH_SHORT).show()
                }

            } else {

                // Display a message
                Toast.makeText(this, getString(R.string.enter_name), Toast.LENGTH_SHORT).show()
            }
        }
    }


    // Delete the subject
    class DeleteClickListener constructor(private val activity: Activity, private val context: Context,
                                          private val subjectName: EditText) : View.OnClickListener {

        /**
         * Builds and shows the confirm dialog; nothing is deleted until its positive button is
         * tapped. AlertDialog.Builder needs an Activity to attach its window, while context only
         * supplies strings. EditSubjectActivity passes itself for both.
         */
        override fun onClick(view: View?) {

            val title = context.getString(R.string.are_you_sure)

            val message = context.getString(R.string.delete_subject)

            // Create dialog
            val builder = AlertDialog.Builder(activity)

            // Setting Dialog Title
            builder.setTitle(title)

            // Setting Dialog Message
            builder.setMessage(message)

            // Set positive button
            builder.setPositiveButton(context.getString(R.string.yes), DialogButtonListener.CONFIRM_LISTENER)

            // Set negative button
            builder.setNegativeButton(context.getString(R.string.no), DialogButtonListener.CANCEL_LISTENER)

            // Show the alert message
            val alertDialog = builder.create()

            // getButton returns the dialog's button only after show has built the dialog views, so
            // the lookup below must stay after this call.
            alertDialog.show()

            // Handle the positive button ourselves so the dialog is not dismissed automatically
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

            // With the button's own View listener replaced, DeleteConfirmListener decides when to
            // call dismiss. That is why the dialog stays open when deletion is refused because of
            // the timer.
            positiveButton.setOnClickListener(DeleteConfirmListener(this, alertDialog))
        }

        /**
         * Enum singletons used as DialogInterface callbacks; both constants share the one empty
         * onClick below.
         */
        enum class DialogButtonListener : DialogInterface.OnClickListener {

            /**
             * Passed to setPositiveButton so the dialog creates a positive button. Its onClick
             * never runs once DeleteClickListener replaces that button's View listener.
             */
            CONFIRM_LISTENER,
            /**
             * Passed to setNegativeButton. A tap on the negative button closes the dialog through
             * the dialog's own handling and deletes nothing.
             */
            CANCEL_LISTENER;

            override fun onClick(dialog: DialogInterface, which: Int) {

                // Nothing to do here; the dialog closes by default
            }
        }

        // Delete the subject once the user confirms
        class DeleteConfirmListener constructor(private val clickListener: DeleteClickListener, private val dialog: AlertDialog) : View.OnClickListener {

            /**
             * Reaches activity and context through the outer listener's private properties, which
             * a nested class may read. The order is: check the timer, delete the Subjects row, and
             * only on success delete timetable entries with their alarms and the reviews, then
             * show a message, dismiss, and leave for MainActivity. The name comes from the intent,
             * so editing the text field does not change which subject is deleted.
             */
            override fun onClick(view: View?) {

                // Connect to database
                val database = TimetableDatabase(clickListener.context)

                // The subject this screen was opened for (extra "name"), not the edited name field
                val subjectNameToDelete = clickListener.activity.intent.getStringExtra(NAME)!!

                // Read from Preferences on every confirm tap, so the check reflects the timer
                // state at that moment. While the timer is running or paused, only a toast appears
                // and the dialog remains shown.
                val timerState = Preferences.getTimerState(clickListener.activity)

                // If timer is running or paused, don't delete subject
                if (timerState == StartStudyActivity.TimerState.Running || timerState == StartStudyActivity.TimerState.Paused) {

                    // Display a message
                    Toast.makeText(
                            clickListener.context, clickListener.activity.resources.getString(R.string.cant_delete_with_timer), Toast.LENGTH_SHORT
                    ).show()

                } else {

                    // Delete the subject
                    val subjectDatabase = database.writableDatabase

                    // delete returns the number of removed rows. A name matching no row gives 0,
                    // and the else branch reports subject_not_deleted. Two rows sharing the name
                    // would both be removed, giving 2, which still counts as success.
                    val isDeleted = subjectDatabase.delete("Subjects", "subject=?", arrayOf(subjectNameToDelete)) > 0

                    // Closed right after the delete. The later steps go through database's own
                    // query methods and a new writableDatabase call.
                    subjectDatabase.close()

                    // Timetable and review cleanup runs only when the subject row was actually
                    // removed.
                    if (isDeleted) {

                        // Both lists are looked up by name. They only find rows that still carry
                        // the name this screen was opened with.
                        val subjectTimetable = database.getTimetableBySubject(subjectNameToDelete)

                        val subjectReviews = database.getReviewsBySubject(subjectNameToDelete)

                        if (subjectTimetable.size > 0) {


                            // Each entry is deleted by its id, and its alarm is cancelled only
                            // when that delete succeeds, so an entry that fails to delete keeps
                            // its alarm.
                            for (timetableEntry in subjectTimetable) {

                                // Delete timetables
                                val isTimetableDeleted = database.deleteTimetableEntry(timetableEntry.id)

                                if (isTimetableDeleted) {

                                    // Cancel timetable notification alarm
                                    val alarmIntent = Intent(clickListener.activity, AlarmReceiver::class.java)

                                    // The timetableId extra does not take part in PendingIntent
                                    // matching. Matching compares the intent's action, data, type,
                                    // component and categories plus the request code, so the
                                    // receiver class and the entry's requestCode single out its
                                    // alarm.
                                    alarmIntent.putExtra("timetableId", timetableEntry.id.toString())

                                    // With flags 0, getBroadcast returns a PendingIntent equal to
                                    // one already registered for the same receiver and
                                    // requestCode, or creates one if none exists.
                                    // AlarmManager.cancel then removes any alarm set with an equal
                                    // PendingIntent.
                                    val pendingIntent = PendingIntent.getBroadcast(clickListener.activity, timetableEntry.requestCode, alarmIntent, 0)

                                    val alarmManager = clickListener.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                                    alarmManager.cancel(pendingIntent)
                                }
                            }
                        }

                        // Reviews are removed in one statement by subject name rather than entry
                        // by entry.
                        if (subjectReviews.size > 0) {

                            val reviewDatabase = database.writableDatabase

                            val selection = "subject=?"

                            val selectionArgs = arrayOf(subjectNameToDelete)

                            reviewDatabase.delete("Review", selection, selectionArgs)
                            reviewDatabase.close()
                        }

                        // Display a message
                        Toast.makeText(clickListener.context, clickListener.activity.resources.getString(R.string.subject_deleted), Toast.LENGTH_SHORT).show()

                        // Dismiss dialog
                        dialog.dismiss()

                        // finish only marks the activity to close, so it can still serve as the
                        // context for the startActivity call below.
                        clickListener.activity.finish()

                        // Close database
                        database.close()

                        // Go to MainActivity
                        val appMainActivity = Intent(clickListener.activity, MainActivity::class.java)

                        // The buttonState3 extra set to clicked distinguishes this launch from the
                        // save path, which sends buttonState2.
                        appMainActivity.putExtra("buttonState3", "clicked")

                        clickListener.activity.startActivity(appMainActivity)

                    } else {

                        // Display a message
                        Toast.makeText(clickListener.context, clickListener.activity.resources.getString(R.string.subject_not_deleted), Toast.LENGTH_SHORT).show()

                        // Dismiss dialog
                        dialog.dismiss()

                        // Close database
                        database.close()
                    }
                }
            }
        }
    }


    // Class to handle what happens when a color is picked
    private class ColorPickerListener constructor(private val colorIndex: Int, private val activity: EditSubjectActivity, private val roundGradient: Ref.IntRef, private val boxGradient: Ref.IntRef,
                                                  private val realColor: Ref.IntRef, private val realColorDark: Ref.IntRef, private val realColorLight: Ref.IntRef,
                                                  private val progressBar: Ref.IntRef, private val save: Button, private val nameLayout: RelativeLayout,
                                                  private val colorLayout: RelativeLayout, private val colorIcon: ImageView, private val context: Context,
                                                  private val subjectIcon: ImageView, private val subjectColorText: TextView, private val subjectName: EditText) : View.OnClickListener {

        /**
         * Each branch writes six resource ids into the shared boxes and then repaints every themed
         * view from those boxes, so the screen always shows what save would store. The branches
         * differ only in those six ids. roundGradient is assigned but not painted here; it reaches
         * the database through newColor. An index outside 0 to 15 matches no branch, and the tap
         * changes nothing.
         */
        override fun onClick(view: View?) {

            when (colorIndex) {
                // Index 0, wired to the red button, selects the red round and box gradients, the
                // red colour trio and the red progress bar.
                0 -> {
                    roundGradient.element = R.drawable.round_red_gradient

                    boxGradient.element = R.drawable.box_red_gradient

                    realColor.element = R.color.red

                    realColorDark.element = R.color.redDark

                    realColorLight.element = R.color.redLight

                    progressBar.element = R.drawable.progress_bar_red

                    // Each view reads the box after it has been reassigned above, so the paint
                    // calls must stay after the six assignments.
                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    // context and activity are the same EditSubjectActivity instance, so
                    // context.resources and activity resolve the same resources.
                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        // activity is typed as EditSubjectActivity rather than Context so the
                        // listener can reach its window and the private toolbar property.
                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    // The toolbar gets the same box gradient drawable as the save button and
                    // colour icon.
                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 1, wired to the yellow button; it follows the same steps as branch 0 with
                // the yellow resource set.
                1 -> {
                    roundGradient.element = R.drawable.round_yellow_gradient

                    boxGradient.element = R.drawable.box_yellow_gradient

                    realColor.element = R.color.yellow

                    realColorDark.element = R.color.yellowDark

                    realColorLight.element = R.color.yellowLight

                    progressBar.element = R.drawable.progress_bar_yellow

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 2, wired to the potrait button, uses the potrait drawables and colours as
                // they are named.
                2 -> {
                    roundGradient.element = R.drawable.round_potrait

                    boxGradient.element = R.drawable.box_potrait

                    realColor.element = R.color.potrait

                    realColorDark.element = R.color.potraitDark

                    realColorLight.element = R.color.potraitLight

                    progressBar.element = R.drawable.progress_bar_potrait

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 3, wired to the aqualicious button.
                3 -> {
                    roundGradient.element = R.drawable.round_aqualicious

                    boxGradient.element = R.drawable.box_aqualicious

                    realColor.element = R.color.aqualicious

                    realColorDark.element = R.color.aqualiciousDark

                    realColorLight.element = R.color.aqualiciousLight

                    progressBar.element = R.drawable.progress_bar_aqualicious

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 4, wired to the shalala button. As in every branch, progressBar is only
                // stored, and no view here shows it.
                4 -> {
                    roundGradient.element = R.drawable.round_shalala

                    boxGradient.element = R.drawable.box_shalala

                    realColor.element = R.color.shalala

                    realColorDark.element = R.color.shalalaDark

                    realColorLight.element = R.color.shalalaLight

                    progressBar.element = R.drawable.progress_bar_shalala

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 5, wired to the joomla button.
                5 -> {
                    roundGradient.element = R.drawable.round_joomla

                    boxGradient.element = R.drawable.box_joomla

                    realColor.element = R.color.joomla

                    realColorDark.element = R.color.joomlaDark

                    realColorLight.element = R.color.joomlaLight

                    progressBar.element = R.drawable.progress_bar_joomla

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 6, wired to the piglet button.
                6 -> {
                    roundGradient.element = R.drawable.round_piglet

                    boxGradient.element = R.drawable.box_piglet

                    realColor.element = R.color.piglet

                    realColorDark.element = R.color.pigletDark

                    realColorLight.element = R.color.pigletLight

                    progressBar.element = R.drawable.progress_bar_piglet

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 7, wired to the paleWood button. Its drawables use the pale_wood spelling
                // while its colours use paleWood.
                7 -> {
                    roundGradient.element = R.drawable.round_pale_wood

                    boxGradient.element = R.drawable.box_pale_wood

                    realColor.element = R.color.paleWood

                    realColorDark.element = R.color.paleWoodDark

                    realColorLight.element = R.color.paleWoodLight

                    progressBar.element = R.drawable.progress_bar_pale_wood

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 8, wired to the greenish button, the first one attached in onCreate.
                8 -> {
                    roundGradient.element = R.drawable.round_greenish_gradient

                    boxGradient.element = R.drawable.box_greenish_gradient

                    realColor.element = R.color.greenish

                    realColorDark.element = R.color.greenishDark

                    realColorLight.element = R.color.greenishLight

                    progressBar.element = R.drawable.progress_bar_greenish

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 9, wired to the blue button; this is the branch traced in onCreate.
                9 -> {
                    roundGradient.element = R.drawable.round_blue_gradient

                    boxGradient.element = R.drawable.box_blue_gradient

                    realColor.element = R.color.blue

                    realColorDark.element = R.color.blueDark

                    realColorLight.element = R.color.blueLight

                    progressBar.element = R.drawable.progress_bar_blue

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 10, wired to the green button. Its shades are greenD and greenL rather
                // than greenDark and greenLight, because R.color.greenDark is the base colour of
                // index 11.
                10 -> {
                    roundGradient.element = R.drawable.round_green_gradient

                    boxGradient.element = R.drawable.box_green_gradient

                    realColor.element = R.color.green

                    realColorDark.element = R.color.greenD

                    realColorLight.element = R.color.greenL

                    progressBar.element = R.drawable.progress_bar_green

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 11, wired to the greenDark button. Its shades append Dark and Light to the
                // base name, giving greenDarkDark and greenDarkLight.
                11 -> {
                    roundGradient.element = R.drawable.round_green_dark_gradient

                    boxGradient.element = R.drawable.box_green_dark_gradient

                    realColor.element = R.color.greenDark

                    realColorDark.element = R.color.greenDarkDark

                    realColorLight.element = R.color.greenDarkLight

                    progressBar.element = R.drawable.progress_bar_green_dark

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 12, wired to the orangeDark button, with shades orangeDarkDark and
                // orangeDarkLight.
                12 -> {
                    roundGradient.element = R.drawable.round_orange_dark_gradient

                    boxGradient.element = R.drawable.box_orange_dark_gradient

                    realColor.element = R.color.orangeDark

                    realColorDark.element = R.color.orangeDarkDark

                    realColorLight.element = R.color.orangeDarkLight

                    progressBar.element = R.drawable.progress_bar_orange_dark

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 13, wired to the orangeLight button, with shades orangeLightDark and
                // orangeLightLight.
                13 -> {
                    roundGradient.element = R.drawable.round_orange_light_gradient

                    boxGradient.element = R.drawable.box_orange_light_gradient

                    realColor.element = R.color.orangeLight

                    realColorDark.element = R.color.orangeLightDark

                    realColorLight.element = R.color.orangeLightLight

                    progressBar.element = R.drawable.progress_bar_orange_light

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 14, wired to the purple button. Its shades are purpleD and purpleL,
                // because R.color.purpleDark is the base colour of index 15.
                14 -> {
                    roundGradient.element = R.drawable.round_purple_gradient

                    boxGradient.element = R.drawable.box_purple_gradient

                    realColor.element = R.color.purple

                    realColorDark.element = R.color.purpleD

                    realColorLight.element = R.color.purpleL

                    progressBar.element = R.drawable.progress_bar_purple

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }

                // Index 15, wired to the purpleDark button, with shades purpleDarkDark and
                // purpleDarkLight.
                15 -> {
                    roundGradient.element = R.drawable.round_purple_dark_gradient

                    boxGradient.element = R.drawable.box_purple_dark_gradient

                    realColor.element = R.color.purpleDark

                    realColorDark.element = R.color.purpleDarkDark

                    realColorLight.element = R.color.purpleDarkLight

                    progressBar.element = R.drawable.progress_bar_purple_dark

                    save.background = ContextCompat.getDrawable(activity, boxGradient.element)

                    nameLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorLayout.background = ContextCompat.getDrawable(activity, realColorLight.element)

                    colorIcon.setImageDrawable(context.resources.getDrawable(boxGradient.element))

                    subjectIcon.setColorFilter(ContextCompat.getColor(context, realColor.element))

                    subjectColorText.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setTextColor(ContextCompat.getColor(context, realColorDark.element))

                    subjectName.setHintTextColor(ContextCompat.getColor(context, realColorDark.element))

                    // FOR LOLLIPOP and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        val window = activity.window

                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                        window.statusBarColor = activity.resources.getColor(realColorDark.element)
                    }

                    activity.editSubjectToolbar.background = ContextCompat.getDrawable(activity, boxGradient.element)
                }
            }
        }
    }


    // Update the subject and rename it in the tables that refer to it
    private fun updateSubject(context: Context, currentName: String?, name: String, color: Int, colorBox: Int,
                              realColor: Int, realColorDark: Int, realColorLight: Int, progressBar: Int): Boolean {

        // Connect to database
        val database = TimetableDatabase(context)

        // One writable handle serves all five updates below.
        val writableDatabase = database.writableDatabase

        // result takes the Subjects row count from the try, or 0 from the catch. The counts of the
        // other four updates are ignored.
        val result: Int? = try {

            // Create a new map of values, where column names are the keys
            val timetableValues = ContentValues()
            // Each table gets its own ContentValues because their column sets differ; only
            // Subjects also receives the six colour ids.
            val reviewValues = ContentValues()
            val taskValues = ContentValues()
            val topicValues = ContentValues()
            val subjectValues = ContentValues()

            subjectValues.put("subject", name)
            timetableValues.put("subject", name)
            reviewValues.put("subject", name)
            // Tasks keep the subject in a taskName column, so those rows are matched and rewritten
            // through that column instead of subject.
            taskValues.put("taskName", name)
            topicValues.put("subject", name)
            // color receives the round gradient id from newColor, colorBox the box gradient, and
            // progressBar the progress drawable, matching the keys the screen is launched with.
            subjectValues.put("color", color)
            subjectValues.put("colorBox", colorBox)
            subjectValues.put("realColor", realColor)
            subjectValues.put("realColorDark", realColorDark)
            subjectValues.put("realColorLight", realColorLight)
            subjectValues.put("progressBar", progressBar)

            // Subjects is updated first, and its row count decides the result. If currentName
            // matches no row the count is 0 and the caller shows subject_exists.
            val updated = writableDatabase.update("Subjects", subjectValues, "subject=?", arrayOf(currentName))
            // Timetable, Review, Tasks and Topics rows under the old name are renamed so that
            // later lookups by name, such as getTimetableBySubject during deletion, still find
            // them.
            writableDatabase.update("Timetable", timetableValues, "subject=?", arrayOf(currentName))
            writableDatabase.update("Review", reviewValues, "subject=?", arrayOf(currentName))
            writableDatabase.update("Tasks", taskValues, "taskName=?", arrayOf(currentName))
            writableDatabase.update("Topics", topicValues, "subject=?", arrayOf(currentName))
            writableDatabase.close()
            updated
        } catch (e: Exception) {
            writableDatabase.close()
            0
        } finally {
            writableDatabase.close()
        }

        // Close the database connection
        database.close()

        // compareTo(0) != 0 is true for any nonzero count. A count of 1 gives 1.compareTo(0) = 1,
        // so true; 0 gives 0, so false. result is never null here, because both the try and the
        // catch yield an Int.
        return result?.compareTo(0) != 0
    }
}
