/*
 * Handles a tap on a month's review record. For the current month it only shows a toast. For any
 * other month it asks for confirmation and then deletes the review through TimetableDatabase. The
 * deletion runs in a listener set on the dialog's positive button after show(); the listeners
 * given to the builder do nothing. On success it closes the database, shows a toast and starts
 * MainActivity with a "reviewDelete" extra. On failure it dismisses the dialog and shows a toast.
 */
package app.planner.adapters

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.model.Review
import app.resources.TimetableDatabase
import com.example.studytimetablebeta.MainActivity
import com.gehazijenda.studytimeplanner.R
import java.util.Calendar

class DeleteRecordsClickListener(private val host: MonthSummaryAdapter, private val review: Review): View.OnClickListener {
    override fun onClick(view: View?) {
        val calendar = Calendar.getInstance()
        // The current year is compared with year and Calendar.MONTH with completeMonth.
        // Calendar.MONTH is zero-based (January is 0), so the stored month must
        // use that base. A match is refused as the current month.
        if(calendar.get(Calendar.YEAR) == review.year && calendar.get(Calendar.MONTH) == review.completeMonth) {
            val toast = Toast.makeText(host.context, host.context.resources.getString(R.string.can_not_delete_records), Toast.LENGTH_SHORT)
            toast.show()
        }else{
            val builder = AlertDialog.Builder(host.context)
            builder.setTitle(host.context.resources.getString(R.string.are_you_sure))
            builder.setPositiveButton(host.context.resources.getString(R.string.yes), DeleteRecordsDialogListener.yesListener)
            builder.setNegativeButton(host.context.resources.getString(R.string.no), DeleteRecordsDialogListener.noListener)
            val alertDialog = builder.create()
            alertDialog.show()
            // getButton returns the button only once the dialog is shown. Setting the button's own
            // click listener replaces the dialog's handling, so the dialog no longer closes by
            // itself and each branch calls dismiss().
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener{
                // A new database helper is made for each confirmation, and both branches close it.
                val db = TimetableDatabase(host.context)
                val deleted = db.deleteReview(review.id)
                if(deleted){
                    alertDialog.dismiss()
                    val toast = Toast.makeText(host.context, host.context.resources.getString(R.string.records_deleted), Toast.LENGTH_SHORT)
                    toast.show()
                    db.close()
                    val intent = Intent(host.context, MainActivity::class.java)
                    // MainActivity gets the "reviewDelete" extra with the value "clicked". It is
                    // started without finishing the host activity.
                    intent.putExtra("reviewDelete", "clicked")
                    (host.context as Activity).startActivity(intent)
                }else{
                    alertDialog.dismiss()
                    Toast.makeText(host.context, "Records Failed To Delete", Toast.LENGTH_SHORT).show()
                    db.close()
                }
            }
        }
        //Records cannot be deleted for current month
    }
    /**
     * This DialogInterface listener has an empty onClick, so the builder's yes and no buttons only
     * close the dialog. The index value just tells the two shared instances apart and is not read
     * here.
     */
    class DeleteRecordsDialogListener(val index: Int): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

        }
        companion object {
            val yesListener = DeleteRecordsDialogListener(0)
            val noListener = DeleteRecordsDialogListener(1)
        }
    }

}
