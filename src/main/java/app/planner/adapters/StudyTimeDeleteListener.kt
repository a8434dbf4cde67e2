/*
 * Confirms and deletes one timetable entry shown in a NewStudyTimeAdapter. When the dialog's
 * positive button is pressed it deletes the entry from TimetableDatabase, cancels its
 * AlarmReceiver broadcast and drops the row at position from the adapter. The entry's id and
 * request code come from the TimetableEntry captured at construction, and position is used only
 * for the list removal. The database row and the list row therefore match only while position
 * still indexes that same entry.
 */
package app.planner.adapters

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.model.TimetableEntry
import app.resources.TimetableDatabase
import com.example.studytimetablebeta.util.receivers.AlarmReceiver
import com.gehazijenda.studytimeplanner.R

class StudyTimeDeleteListener(private val adapter: NewStudyTimeAdapter, private val timetable: TimetableEntry, private val position:Int):View.OnClickListener{
    override fun onClick(view: View?) {
        val builder = AlertDialog.Builder(adapter.context)
        builder.setTitle(adapter.context.getString(R.string.are_you_sure))
        builder.setMessage(adapter.context.getString(R.string.delete_timetable))
        builder.setPositiveButton(adapter.context.getString(R.string.yes), DeleteTimetableDialogListener.yesListener)
        builder.setNegativeButton(adapter.context.getString(R.string.no), DeleteTimetableDialogListener.noListener)
        val alertDialog = builder.create()
        alertDialog.show()
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener{
            val db = TimetableDatabase(adapter.context)
            // The id comes from the captured entry, not from adapter.items, so the delete targets
            // this entry whatever the list now holds.
            val deleted = db.deleteTimetableEntry(timetable.id)
            db.close()
            if(deleted){
                Toast.makeText(adapter.context, adapter.context.resources.getString(R.string.study_time_deleted), Toast.LENGTH_SHORT).show()
                // Both values come from the captured entry, so they can be read in any order
                // relative to removeAt below.
                val requestCode = timetable.requestCode
                val timetableId = timetable.id
                val intent = Intent(adapter.context, AlarmReceiver::class.java)
                intent.putExtra("timetableId", timetableId.toString())
                // AlarmManager.cancel matches on this request code and an equal intent. Extras are
                // not compared, so the request code is what tells entries apart.
                val alarmPendingIntent = PendingIntent.getBroadcast(adapter.context, requestCode, intent, 0)
                val alarmManager = adapter.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(alarmPendingIntent)
                // The dialog is dismissed by hand because the positive button's listener was
                // replaced, which skips the dialog's automatic close.
                alertDialog.dismiss()
                // removeAt shifts later rows down. notifyItemRangeChanged from position then
                // rebinds them, so each row below shows its new position.
                adapter.items.removeAt(position)
                adapter.notifyItemRangeRemoved(position, 1)
                adapter.notifyItemRangeChanged(position, adapter.itemCount)
            }else{
                Toast.makeText(adapter.context, adapter.context.resources.getString(R.string.study_time_deleted_failed), Toast.LENGTH_SHORT).show()
                alertDialog.dismiss()

            }
        }
    }
    /**
     * This listener is given to the builder's buttons and its onClick is empty, so "no" just
     * closes the dialog. The index only tells yesListener and noListener apart.
     */
    class DeleteTimetableDialogListener(val index: Int): DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
        companion object {
            val yesListener = DeleteTimetableDialogListener(0)
            val noListener = DeleteTimetableDialogListener(1)
        }
    }

}
