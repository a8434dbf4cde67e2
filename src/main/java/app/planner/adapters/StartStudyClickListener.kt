/*
 * Starts a study session from a dashboard timetable entry. It resets the incomplete-layout and
 * continue-study preferences to "0" and looks up the subject by the entry's subject name. It then
 * sends the subject's colours, progress and id, with the entry's duration and id, to
 * StartStudyActivity. The saved timer state decides the launch. Stopped always opens. Running
 * opens only for the entry whose id matches the saved timetable id. Any other state opens only
 * when the entry's subject name matches the saved one. Refused taps show a toast, and the database
 * is closed in every case.
 */
package app.planner.adapters

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.model.TimetableEntry
import app.resources.TimetableDatabase
import app.settings.Preferences
import com.example.studytimetablebeta.activities.StartStudyActivity

class StartStudyClickListener(private val host: DashboardAdapter, private val database: TimetableDatabase, private val timetable: TimetableEntry, private val timetableHolder: DashboardAdapter.DashboardViewHolder ) : View.OnClickListener {
    override fun onClick(view: View?) {
        Preferences.setIncompleteLayout(host.context, "0")
        Preferences.setContinueStudy(host.context, "0")
        //info pass to start study activity
        val subjectsWithTitle = database.getSubjectsByName(timetable.subject)
        // Only the first subject with that name is used. An empty result makes this index fail, so
        // the tap throws before any intent is sent.
        val subject = subjectsWithTitle[0]
        val intent = Intent(timetableHolder.subject.context, StartStudyActivity::class.java)
        val state = Preferences.getTimerState(host.context)
        intent.putExtra("name for subject", subject.subjectName)
        intent.putExtra("background", subject.color.toString())
        intent.putExtra("background box", subject.colorBox.toString())
        intent.putExtra("color for subject", subject.realColor.toString())
        intent.putExtra("color light for subject", subject.realColorLight.toString())
        intent.putExtra("color dark for subject", subject.realColorDark.toString())
        // Here duration comes from the timetable entry, while ResumeStudyClickListener sends the
        // review's incomplete duration under the same key.
        intent.putExtra("duration", timetable.intDuration.toString())
        intent.putExtra("started", "No")
        intent.putExtra("progressBar", subject.progressBar.toString())
        intent.putExtra("id", subject.subjectId.toString())
        intent.putExtra("timetableID", timetable.id.toString())
        // The task subject name is stored before the state check, so it is overwritten even when
        // the launch is refused.
        Preferences.setSubjectNameTasks(host.context, subject.subjectName)
        when(state){
            StartStudyActivity.TimerState.Stopped -> {
                if((host.context as Activity).isDestroyed){
                }
                timetableHolder.subject.context.startActivity(intent)
            }
            StartStudyActivity.TimerState.Running -> {
                //Get subject name stored
                //Get summary key
                //if the same allow to go to next activity
                //if not same disable
                val subjectName = Preferences.getSubjectName(host.context)
                // While running, only the entry whose id equals the stored timetable id may
                // open. A null stored id blocks every entry.
                val timetableId = Preferences.getTimetableId(host.context)
                val entryId = timetable.id
                if(timetableId != null && entryId == timetableId){
                    if((host.context as Activity).isDestroyed){
                    }
                    timetableHolder.subject.context.startActivity(intent)
                }else{
                    Toast.makeText(host.context, "$subjectName timer is already running", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                //Check if the subject name is the same or not
                val subjectName = Preferences.getSubjectName(host.context)
                // For a paused or other non-Running state the check is by subject name. For
                // example, two entries for the same subject on different days may both open, which
                // is looser than the id match used while Running.
                val entrySubject = timetable.subject
                if(entrySubject == subjectName){
                    //Pass intent information to the next activity
                    if((host.context as Activity).isDestroyed){
                    }
                    timetableHolder.subject.context.startActivity(intent)
                }else{
                    Toast.makeText(host.context, "$subjectName timer is paused", Toast.LENGTH_SHORT).show()
                }

            }
        }
        // This is reached on every path, so the database passed to the constructor is closed after
        // each tap.
        database.close()
    }

}
