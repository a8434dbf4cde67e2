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
 * Same flow as the other delete listener, but the entry is read from holder.items at position each
 * time it is needed.
 */
class StudyTimeClickListener(private val holder: StudyTimeAdapter, private val position:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        val builder = AlertDialog.Builder(holder.context)
        builder.setTitle(holder.context.getString(R.string.are_you_sure))
        builder.setMessage(holder.context.getString(R.string.delete_timetable))
        builder.setPositiveButton(holder.context.getString(R.string.yes), DeleteEntryDialogListener.yesListener)
        builder.setNegativeButton(holder.context.getString(R.string.no), DeleteEntryDialogListener.noListener)
        val alertDialog = builder.create()
        alertDialog.show()
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener{
            val db = TimetableDatabase(holder.context)
            // position is fixed when the listener is made, so this reads whatever item sits at
            // that index at tap time.
            val key = holder.items[position].id
            val deleted = db.deleteTimetableEntry(key)
            db.close()
            if(deleted){
                Toast.makeText(holder.context, holder.context.resources.getString(R.string.study_time_deleted), Toast.LENGTH_SHORT).show()
                // rank and id are read before removeAt; after that, position points at another
                // item or past the end.
                val rank = holder.items[position].requestCode
                val timetableId = holder.items[position].id
                val intent = Intent(holder.context, AlarmReceiver::class.java)
                intent.putExtra("timetableId", timetableId.toString())
                // The request code is the rank; cancel matches on it and an equal intent, and
                // extras are not compared.
                val alarmPendingIntent = PendingIntent.getBroadcast(holder.context, rank, intent, 0)
                val alarmManager = holder.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(alarmPendingIntent)
                alertDialog.dismiss()
                // Remove before notifying so itemCount reflects the removal.
                holder.items.removeAt(position)
                holder.notifyItemRangeRemoved(position, 1)
                holder.notifyItemRangeChanged(position, holder.itemCount)
            }else{
                Toast.makeText(holder.context, holder.context.resources.getString(R.string.study_time_deleted_failed), Toast.LENGTH_SHORT).show()
                alertDialog.dismiss()

            }
        }
    }
    /**
     * Empty handler; the real positive action is set after show().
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
