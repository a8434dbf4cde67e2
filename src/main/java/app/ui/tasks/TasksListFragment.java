/*
 * Shows the saved tasks as a list. onCreateView loads every task from TimetableDatabase once and
 * hands the list to TaskAdapter, or shows the empty-state layout when there are none. The add
 * button opens AddTaskActivity; the list here is only read again when the view is created anew.
 */
package app.ui.tasks;

import app.resources.TimetableDatabase;
import app.planner.adapters.TaskAdapter;
import app.model.Task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.studytimetablebeta.activities.AddTaskActivity;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class TasksListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_task, container, false);
        final RecyclerView taskRecycler = view.findViewById(R.id.recyclerTasks);
        FloatingActionButton fabAdd = view.findViewById(R.id.fabAddTasks);
        RelativeLayout noTasksLayout = view.findViewById(R.id.rlNoTasks);
        taskRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        final TimetableDatabase db = new TimetableDatabase(getContext());
        List<Task> tasks = db.getAllTasks();
        // The empty-state layout is set both ways, so its visibility does not depend on the layout
        // file's default.
        if (tasks.size() > 0) {
            Context context = getContext();
            // If the fragment has no context, the adapter stays null and the list stays blank even
            // though tasks were found.
            TaskAdapter taskAdapter = context != null ? new TaskAdapter(tasks, context) : null;
            taskRecycler.setAdapter(taskAdapter);
            noTasksLayout.setVisibility(View.GONE);
        } else {
            noTasksLayout.setVisibility(View.VISIBLE);
        }
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                // getContext() is read at click time, not at view creation.
                Intent intent = new Intent(getContext(), AddTaskActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
