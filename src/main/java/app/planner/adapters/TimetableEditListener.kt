/*
 * Opens AddTimetableSubjectActivity for a timetable row, passing the subject's name and colour
 * fields as string extras. Unlike AddTimetableDayClickListener, it sends no day or id and leaves
 * the hosting activity running.
 */
package app.planner.adapters

import android.app.Activity
import android.content.Intent
import android.view.View
import app.model.Subject
import com.example.studytimetablebeta.activities.AddTimetableSubjectActivity

class TimetableEditListener(
    private val host: TimetableAdapter,
    private val holder: TimetableAdapter.TimetableHolder,
    private val subject: Subject)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(holder.subject.context, AddTimetableSubjectActivity::class.java)
        intent.putExtra("name for subject", subject.subjectName)
        intent.putExtra("background", subject.color.toString())
        intent.putExtra("backgroundBox", subject.colorBox.toString())
        intent.putExtra("color for subject", subject.realColor.toString())
        intent.putExtra("color dark for subject", subject.realColorDark.toString())
        intent.putExtra("color light for subject", subject.realColorLight.toString())
        // host.context is cast to Activity here, so a context that is not an Activity makes the
        // tap throw ClassCastException before anything starts.
        val activity = host.context as Activity
        if(activity.isDestroyed){}
        // The new activity is started from the row's subject view context, not from the host's
        // context.
        holder.subject.context.startActivity(intent)
    }

}
