/*
 * Deletes a timetable entry from a StudyTimeAdapter list after a confirmation dialog. The dialog's
 * positive button runs the delete through TimetableDatabase. If it succeeds, it cancels the
 * entry's alarm broadcast to AlarmReceiver and removes the row from the adapter. The builder's
 * listeners do nothing, because the work sits in a listener set on the positive button after
 * show(). On failure only a toast appears and the list is left as it was.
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
import app.resources.TimetableDatabase
import com.example.studytimetablebeta.util.receivers.AlarmReceiver
import com.gehazijenda.studytimeplanner.R

/**
 * Same flow as the other delete listener, but the entry is read from adapter.items at position each
 * time it is needed.
 */
class StudyTimeClickListener(private val adapter: StudyTimeAdapter, private val position:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        val builder = AlertDialog.Builder(adapter.context)
        builder.setTitle(adapter.context.getString(R.string.are_you_sure))
        builder.setMessage(adapter.context.getString(R.string.delete_timetable))
        builder.setPositiveButton(adapter.context.getString(R.string.yes), DeleteEntryDialogListener.yesListener)
        builder.setNegativeButton(adapter.context.getString(R.string.no), DeleteEntryDialogListener.noListener)
        val alertDialog = builder.create()
        alertDialog.show()
        // Replacing the button's listener also removes the dialog's own close-on-click, so both
        // branches below call dismiss() themselves.
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener{
            val db = TimetableDatabase(adapter.context)
            val key = adapter.items[position].id
            val deleted = db.deleteTimetableEntry(key)
            // The helper is closed straight after the delete, since the alarm cancel and list
            // updates that follow don't use it.
            db.close()
            if(deleted){
                Toast.makeText(adapter.context, adapter.context.resources.getString(R.string.study_time_deleted), Toast.LENGTH_SHORT).show()
                // requestCode and id are read before removeAt; after that, position points at another
                // item or past the end.
                val requestCode = adapter.items[position].requestCode
                val timetableId = adapter.items[position].id
                val intent = Intent(adapter.context, AlarmReceiver::class.java)
                intent.putExtra("timetableId", timetableId.toString())
                // The alarm's request code is requestCode; cancel matches on it and an equal intent, and
                // extras are not compared.
                val alarmPendingIntent = PendingIntent.getBroadcast(adapter.context, requestCode, intent, 0)
                val alarmManager = adapter.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(alarmPendingIntent)
                alertDialog.dismiss()
                // removeAt shifts later items down by one. With items A, B, C and position 1, B is
                // removed and C moves to index 1. notifyItemRangeRemoved animates the single
                // removed row, and notifyItemRangeChanged rebinds from position onward so the rows
                // below show their new positions.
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
     * The listener given to the builder for yes and no has an empty onClick. Its index only
     * distinguishes the two shared instances and is never read.
     */
    class DeleteEntryDialogListener(val index: Int): DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
        companion object {
            val yesListener = DeleteEntryDialogListener(0)
            val noListener = DeleteEntryDialogListener(1)
        }
    }

}
