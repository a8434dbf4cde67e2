/*
 * Switches the finish dialog's recycler between tasks and topics. Unlike the stop-dialog
 * listeners, each instance holds one untyped list, the one for its own tab. Codes 0 and 2 show
 * tasks and codes 1 and 3 show topics, with the same effects; showTimerDialog uses 2 and 3 when
 * the timer-expired preference is yes. Any other code throws NullPointerException on click.
 */
package com.example.studytimetablebeta.activities

import android.graphics.Color
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import app.planner.adapters.SmallTaskAdapter
import app.planner.adapters.SmallTasksAdapter
import app.model.Task
import app.model.Topic

class TabSwitchListener(
    private val action: Int,
    private val activity: StartStudyActivity,
    private val tasksButton: Button,
    private val topicsButton: Button,
    private val items: List<*>,
    private val recyclerView: RecyclerView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Let this react according to the action
        when (action) {
            0 -> {
                tasksButton.setTextColor(Color.BLACK)
                topicsButton.setTextColor(Color.GRAY)

                // An empty list clears whatever adapter was showing before.
                if (items.isNotEmpty()) {
                    // Because of type erasure this cast is unchecked and always succeeds; a list
                    // of the wrong type fails only when the adapter reads an element, so callers
                    // must pass tasks with codes 0 and 2.
                    val tasks = items as List<Task>
                    val tasksAdapter = SmallTaskAdapter(tasks, activity)
                    recyclerView.adapter = tasksAdapter
                } else {
                    recyclerView.adapter = null
                }
            }
            1 -> {
                tasksButton.setTextColor(Color.GRAY)
                topicsButton.setTextColor(Color.BLACK)

                if (items.isNotEmpty()) {
                    // Codes 1 and 3 need the topic list, for the same reason.
                    val topics = items as List<Topic>
                    val topicsAdapter = SmallTasksAdapter(topics, activity)
                    recyclerView.adapter = topicsAdapter
                } else {
                    recyclerView.adapter = null
                }
            }
            2 -> {
                tasksButton.setTextColor(Color.BLACK)
                topicsButton.setTextColor(Color.GRAY)

                if (items.isNotEmpty()) {
                    val tasks = items as List<Task>
                    val tasksAdapter = SmallTaskAdapter(tasks, activity)
                    recyclerView.adapter = tasksAdapter
                } else {
                    recyclerView.adapter = null
                }
            }
            3 -> {
                tasksButton.setTextColor(Color.GRAY)
                topicsButton.setTextColor(Color.BLACK)

                if (items.isNotEmpty()) {
                    val topics = items as List<Topic>
                    val topicsAdapter = SmallTasksAdapter(topics, activity)
                    recyclerView.adapter = topicsAdapter
                } else {
                    recyclerView.adapter = null
                }
            }
            else -> throw NullPointerException()
        }
    }
}
