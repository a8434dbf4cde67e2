/*
 * Shows the open topics of the subject saved in Preferences as a vertical list. The flow matches
 * the task list: inflate the layout, read the subject name, query TimetableDatabase for open
 * topics and hand any results to a SmallTasksAdapter. A missing name or an empty result leaves the
 * RecyclerView without an adapter.
 */
package app.ui.task;

import app.model.Topic;
import app.planner.adapters.SmallTasksAdapter;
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

public final class TopicFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SmallTasksAdapter topicsAdapter = null;
        if (inflater == null) {
            java.util.Objects.requireNonNull(inflater, "inflater");
            // Throwing null produces a NullPointerException, ending the call before inflate runs.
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
        // The stored name can only be read while a context exists; otherwise it stays null and no
        // topics are loaded.
        if (prefsContext != null) {
            subjectName = Preferences.getSubjectNameTasks(prefsContext);
        }
        if (subjectName != null) {
            List<Topic> openTopicsBySubject = timetableDatabase.getOpenTopicsBySubject(subjectName);
            // With zero topics no adapter is created, so the list renders empty.
            if (openTopicsBySubject.size() > 0) {
                Context adapterContext = getContext();
                if (adapterContext != null) {
                    topicsAdapter = new SmallTasksAdapter(openTopicsBySubject, adapterContext);
                }
                // topicsAdapter can still be null here if the context vanished after the query, in
                // which case no adapter is set.
                recyclerView.setAdapter(topicsAdapter);
            }
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
