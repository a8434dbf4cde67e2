/*
 * Handles a tap on a day's subject row by opening AddTimetableDayActivity. It packs the subject's
 * name, colour fields and id, plus the row's day index, as string extras. It then finishes the
 * hosting activity and starts the new one from the row button's context.
 */
package app.planner.adapters

import android.app.Activity
import android.content.Intent
import android.view.View
import app.model.Subject
import com.example.studytimetablebeta.activities.AddTimetableDayActivity

class AddTimetableDayClickListener(
        private val host: DaySubjectAdapter,
        private val holder: DaySubjectAdapter.DaySubjectViewHolder,
        private val subject: Subject,
        private val dayIndex: Int)
        : View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(holder.subjectNameButton.context, AddTimetableDayActivity::class.java)
        intent.putExtra("name for subject", subject.subjectName)
        // The day index and every numeric subject field travel as Strings, so the receiving
        // activity has to parse them back to numbers.
        intent.putExtra("day", dayIndex.toString())
        intent.putExtra("background", subject.color.toString())
        intent.putExtra("backgroundBox", subject.colorBox.toString())
        intent.putExtra("color for subject", subject.realColor.toString())
        intent.putExtra("color dark for subject", subject.realColorDark.toString())
        intent.putExtra("color light for subject", subject.realColorLight.toString())
        intent.putExtra("id", subject.subjectId.toString())
        if((host.context as Activity).isDestroyed){}
        (host.context as Activity).finish()
        // The host activity is finished before this call, so the button's context starts the new
        // screen, not host.context.
        holder.subjectNameButton.context.startActivity(intent)
    }

}
