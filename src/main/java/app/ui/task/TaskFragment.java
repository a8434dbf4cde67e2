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

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Lists the tasks for the subject name saved in preferences by getSubjectNameTasks.
 */
public final class TaskFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SmallTaskAdapter smallTaskAdapter = null;
        if (layoutInflater == null) {
            java.util.Objects.requireNonNull(layoutInflater, "inflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_task_small, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerTasks);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "taskRecycler");
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Context context2 = getContext();
        TimetableDatabase timetableDatabase = new TimetableDatabase(context2);
        Context context3 = getContext();
        // The name stays null when there is no context or no saved name. No query then runs and
        // the list stays empty.
        String str = null;
        if (context3 != null) {
            Intrinsics.checkNotNullExpressionValue(context3, "it");
            str = Preferences.getSubjectNameTasks(context3);
        }
        if (str != null) {
            // Tasks are matched by subject name, so two subjects with the same name share one
            // list.
            List<Task> tasksByName = timetableDatabase.getTasksByName(str);
            // An empty result sets no adapter, so the list shows nothing.
            if (tasksByName.size() > 0) {
                Context context4 = getContext();
                if (context4 != null) {
                    Intrinsics.checkNotNullExpressionValue(context4, "it");
                    smallTaskAdapter = new SmallTaskAdapter(tasksByName, context4);
                }
                recyclerView.setAdapter(smallTaskAdapter);
            }
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
