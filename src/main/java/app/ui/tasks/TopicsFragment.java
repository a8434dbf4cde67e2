/*
 * Lists every subject, in the order getSubjectsOrdered returns them, so topics can be browsed per
 * subject. The subjects are read once when the view is created and passed to TopicsSubjectAdapter.
 * When there are no subjects, only the empty-state layout is shown.
 */
package app.ui.tasks;

import app.resources.TimetableDatabase;
import app.planner.adapters.TopicsSubjectAdapter;
import app.model.Subject;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;

import java.util.List;

public final class TopicsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_topics, container, false);
        final RecyclerView recyclerTopics = view.findViewById(R.id.recycler_topics);
        RelativeLayout noSubjectsLayout = view.findViewById(R.id.rlNoSubjectsLayout);
        recyclerTopics.setLayoutManager(new LinearLayoutManager(getContext()));
        final TimetableDatabase db = new TimetableDatabase(getContext());
        List<Subject> subjects = db.getSubjectsOrdered();
        // The empty-state layout is hidden or shown explicitly in both branches.
        if (subjects.size() > 0) {
            Context context = getContext();
            // A detached fragment has no context, so the adapter stays null and the list shows
            // nothing.
            TopicsSubjectAdapter topicsSubjectAdapter = context != null ? new TopicsSubjectAdapter(subjects, context) : null;
            recyclerTopics.setAdapter(topicsSubjectAdapter);
            noSubjectsLayout.setVisibility(View.GONE);
        } else {
            noSubjectsLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
