/*
 * Shows the saved subjects in database order in a RecyclerView backed by EditSubjectAdapter, or
 * makes the empty-state layout visible when there are none. The floating action button opens
 * AddSubjectsActivity. onCreateView reads the list once for each view it creates; onViewCreated
 * then runs on the inflated root and only sets up the button.
 */
package com.example.studytimetablebeta.ui.subjects;

import app.resources.TimetableDatabase;
import app.planner.adapters.EditSubjectAdapter;
import app.model.Subject;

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

import com.example.studytimetablebeta.activities.AddSubjectsActivity;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public final class SubjectsFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_subjects, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerSubjects);
        RelativeLayout noSubjectsLayout = (RelativeLayout) root.findViewById(R.id.NoSubjectsLayout);
        // The layout manager is needed before the RecyclerView can show any adapter rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Context context = getContext();
        TimetableDatabase timetableDatabase = new TimetableDatabase(context);
        List<Subject> subjectsOrdered = timetableDatabase.getSubjectsOrdered();
        // The database is closed right after the one read; the adapter only gets the in-memory
        // list.
        timetableDatabase.close();
        ArrayList subjects = (ArrayList) subjectsOrdered;
        if (subjects.size() > 0) {
            Context adapterContext = getContext();
            // Without a context the adapter stays null, so the list shows no rows even though
            // subjects exist.
            EditSubjectAdapter adapter = null;
            if (adapterContext != null) {
                adapter = new EditSubjectAdapter(subjectsOrdered, adapterContext);
            }
            recyclerView.setAdapter(adapter);
        } else {
            noSubjectsLayout.setVisibility(View.VISIBLE);
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) view.findViewById(R.id.fab_add);
        // bringToFront moves the button to the top of its parent's drawing order, so sibling views
        // such as the list are not drawn over it.
        floatingActionButton.bringToFront();
        floatingActionButton.setOnClickListener(new FloatingActionButton.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The list is not reloaded after adding a subject here; it is only rebuilt when
                // onCreateView runs again.
                Intent intent = new Intent(SubjectsFragment.this.getActivity(), AddSubjectsActivity.class);
                SubjectsFragment.this.startActivity(intent);
            }
        });
    }
}
