/*
 * Opens EditTopicActivity for the topic at position in the TopicsAdapter's items, then finishes
 * the hosting activity. It passes the topic's subject name, description, id and completion flag,
 * plus three colour values read from shared Ref.IntRef holders.
 */
package app.planner.adapters

import android.app.Activity
import android.content.Intent
import android.view.View
import com.example.studytimetablebeta.activities.EditTopicActivity
import kotlin.jvm.internal.Ref

class EditTopicClickListener(private val host: TopicsAdapter, private val position: Int, private val color: Ref.IntRef, private val colorDark: Ref.IntRef, private val colorLight: Ref.IntRef):View.OnClickListener{
    override fun onClick(view: View?) {
        //Launch new activity
        //Send over topic information
        val intent = Intent(host.context, EditTopicActivity::class.java)
        intent.putExtra("name", host.items[position].subjectName)
        // Each IntRef's element is read when the tap happens, so any value written to the ref
        // after this listener was built is the one sent.
        intent.putExtra("realColor", color.element.toString())
        intent.putExtra("realColorDark", colorDark.element.toString())
        intent.putExtra("realColorLight", colorLight.element.toString())
        intent.putExtra("topicName", host.items[position].topicDescription)
        intent.putExtra("topicId", host.items[position].topicId.toString())
        intent.putExtra("complete", host.items[position].topicCompleted)
        host.context.startActivity(intent)
        (host.context as Activity).finish()
    }

}
