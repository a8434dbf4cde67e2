/*
 * Handles the stop dialog's tab and dismiss buttons for the second stop button in
 * StartStudyActivity. Code 0 shows the task list, 1 the topic list and 2 closes the dialog; any
 * other code throws NullPointerException on click. Both tab codes swap the two buttons' text
 * colors, so the active tab is black and the other grey.
 */
package com.example.studytimetablebeta.activities

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import app.planner.adapters.SmallTaskAdapter
import app.planner.adapters.SmallTasksAdapter
import app.model.Task
import app.model.Topic

class FinishDialogTabListener(private val action: Int,
                              private val activity: StartStudyActivity,
                              private val tasksButton: Button,
                              private val topicsButton: Button,
                              private val tasks: List<Task>,
                              private val topics: List<Topic>,
                              private val recyclerView: RecyclerView,
                              private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // The same lists are reused on every click, so the tabs show what was open when the
            // dialog was built.
            0 -> {
                tasksButton.setTextColor(Color.BLACK)
                topicsButton.setTextColor(Color.GRAY)

                // An empty list clears the previous adapter, so the other tab's items do not stay.
                if (tasks.size > 0) {
                    val tasksAdapter = SmallTaskAdapter(
                        tasks,
                        activity
                    )

                    recyclerView.adapter = tasksAdapter
                } else {
                    recyclerView.adapter = null
                }
            }
            // Mirrors code 0 for topics and builds a SmallTasksAdapter from the topic list.
            1 -> {
                tasksButton.setTextColor(Color.GRAY)
                topicsButton.setTextColor(Color.BLACK)

                if (topics.size > 0) {
                    val topicsAdapter = SmallTasksAdapter(
                        topics,
                        activity
                    )

                    recyclerView.adapter = topicsAdapter
                } else {
                    recyclerView.adapter = null
                }
            }
            // Only closes the dialog; the timer, its state and the seconds left are not touched.
            2 -> {
                dialog.dismiss()
            }
            else -> throw NullPointerException()
        }
    }

}
