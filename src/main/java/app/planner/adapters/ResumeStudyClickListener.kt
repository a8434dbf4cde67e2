/*
 * Resumes an unfinished study session from the incomplete list. It sets the incomplete-layout and
 * continue-study preferences to "yes", builds a StartStudyActivity intent from the subject and the
 * review, and saves the subject name for tasks. The saved timer state decides whether the activity
 * opens. When Stopped it always opens. In any other state it opens only if the review's subject
 * name equals the saved subject name; otherwise a toast names the saved subject. The database
 * handed in is closed at the end of every tap.
 */
package app.planner.adapters

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.model.Review
import app.model.Subject
import app.resources.TimetableDatabase
import app.settings.Preferences
import com.example.studytimetablebeta.activities.StartStudyActivity

class ResumeStudyClickListener(private val host: IncompleteAdapter,
                               private val holder: IncompleteAdapter.IncompleteHolder,
                               private val subject: Subject,
                               private val review: Review,
                               private val database: TimetableDatabase
): View.OnClickListener {
    override fun onClick(view: View?) {
        // Both preferences are written before the timer state is checked, so they change even when
        // the launch is refused below.
        Preferences.setIncompleteLayout(host.context, "yes")
        Preferences.setContinueStudy(host.context, "yes")
        val intent = Intent(holder.subjectText.context, StartStudyActivity::class.java)
        val state = Preferences.getTimerState(host.context)
        intent.putExtra("name for subject", subject.subjectName)
        intent.putExtra("background", subject.color.toString())
        intent.putExtra("background box", subject.colorBox.toString())
        intent.putExtra("color for subject", subject.realColor.toString())
        intent.putExtra("color light for subject", subject.realColorLight.toString())
        intent.putExtra("color dark for subject", subject.realColorDark.toString())
        // duration is the minutes already studied. timetableID carries the review's id, not a
        // timetable summary id.
        intent.putExtra("duration", review.intIncompleteDurationWeek.toString())
        intent.putExtra("started", "No")
        intent.putExtra("progressBar", subject.progressBar.toString())
        intent.putExtra("id", subject.subjectId.toString())
        intent.putExtra("timetableID", review.id.toString())
        // The task subject name is saved before the gate, so a refused tap still overwrites it.
        Preferences.setSubjectNameTasks(host.context, subject.subjectName)
        when(state){
            StartStudyActivity.TimerState.Stopped -> {
                if((host.context as Activity).isDestroyed){
                }
                holder.subjectText.context.startActivity(intent)
            }
            StartStudyActivity.TimerState.Running -> {
                //Get subject name stored
                //if the same allow to go to next activity
                //if not same disable
                val subjectName = Preferences.getSubjectName(host.context)
                // While Running, the match is by subject name: any review of the running subject
                // may open, not only one particular review.
                if(review.subjectName == subjectName){
                    if((host.context as Activity).isDestroyed){
                    }
                    holder.subjectText.context.startActivity(intent)
                }else{
                    Toast.makeText(host.context, "$subjectName timer is already running", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                //Check if the subject name is the same or not
                val subjectName = Preferences.getSubjectName(host.context)
                if(review.subjectName == subjectName){
                    //Pass intent information to the next activity
                    if((host.context as Activity).isDestroyed){
                    }
                    holder.subjectText.context.startActivity(intent)
                }else{
                    Toast.makeText(host.context, "$subjectName timer is paused", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // This runs after every branch, including refused ones, so the database is closed whether
        // or not anything was launched.
        database.close()
    }

}
