/*
 * Shows the open tasks of one subject as a vertical list. onCreateView inflates the layout and
 * reads the subject name saved in Preferences. It asks TimetableDatabase for that subject's open
 * tasks and binds them to the RecyclerView through a SmallTaskAdapter. If no name is stored or no
 * task is open, the list is given no adapter and shows nothing.
 */
package app.ui.task;

import app.model.Task;
import app.planner.adapters.SmallTaskAdapter;
import app.resources.TimetableDatabase;
import app.settings.Preferences;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;

import java.util.List;

public final class TaskFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SmallTaskAdapter tasksAdapter = null;
        if (inflater == null) {
            java.util.Objects.requireNonNull(inflater, "inflater");
            // Throwing null raises a NullPointerException, so a missing inflater fails before any
            // view work.
            throw null;
        }
        View root = inflater.inflate(R.layout.fragment_task_small, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerTasks);
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Context dbContext = getContext();
        TimetableDatabase timetableDatabase = new TimetableDatabase(dbContext);
        Context prefsContext = getContext();
        String subjectName = null;
        // A fragment that is not attached has no context, so the name stays null and the query is
        // skipped.
        if (prefsContext != null) {
            subjectName = Preferences.getSubjectNameTasks(prefsContext);
        }
        if (subjectName != null) {
            List<Task> openTasks = timetableDatabase.getOpenTasksBySubject(subjectName);
            // An empty result returns the layout without setting an adapter.
            if (openTasks.size() > 0) {
                Context adapterContext = getContext();
                if (adapterContext != null) {
                    tasksAdapter = new SmallTaskAdapter(openTasks, adapterContext);
                }
                // If the context became null after the query, tasksAdapter is still null here and
                // the list stays without an adapter.
                recyclerView.setAdapter(tasksAdapter);
            }
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
