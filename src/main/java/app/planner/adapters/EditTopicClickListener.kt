package app.planner.adapters

import android.app.Activity
import android.content.Intent
import android.view.View
import com.example.studytimetablebeta.activities.EditTopicActivity
import j.k.b.i_2

/**
 * Opens EditTopicActivity for the topic at position and finishes the hosting activity so the
 * editor takes its place.
 */
class EditTopicClickListener(private val host: TopicsAdapter, private val position: Int, private val color: i_2, private val colorDark: i_2, private val colorLight: i_2):View.OnClickListener{
    override fun onClick(view: View?) {
        //Launch new activity
        //Send over topic information
        val intent = Intent(host.context, EditTopicActivity::class.java)
        intent.putExtra("name", host.items[position].name)
        // Colours and topicId are sent as strings.
        intent.putExtra("realColor", color.f.toString())
        intent.putExtra("realColorDark", colorDark.f.toString())
        intent.putExtra("realColorLight", colorLight.f.toString())
        intent.putExtra("topicName", host.items[position].topicName)
        intent.putExtra("topicId", host.items[position].topicId.toString())
        intent.putExtra("complete", host.items[position].complete)
        // Start comes before finish. The cast throws ClassCastException if the adapter holds a
        // non-Activity context.
        host.context.startActivity(intent)
        (host.context as Activity).finish()
    }

}
