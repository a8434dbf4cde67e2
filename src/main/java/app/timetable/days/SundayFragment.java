/*
 * Displays the stored timetable for day 1 as a list and provides a button leading to
 * AddTimetableDayActivity for that day. onCreateView inflates sunday_layout and runs a single
 * TimetableDatabase query. Rows are bound through a TimetableAdapter, or NoTimetableLayout is
 * shown when there are none. Sunday is the first number in the 1 to 7 scheme these fragments
 * share.
 */
package app.timetable.days;

import app.planner.adapters.TimetableAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.TimetableDatabase;
import app.model.TimetableEntry;
import app.settings.DayPrefs;
import com.example.studytimetablebeta.activities.AddTimetableDayActivity;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class SundayFragment extends Fragment {
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        TimetableAdapter adapter = null;
        View view = inflater.inflate(R.layout.sunday_layout, container, false);
        ImageButton fabNewTime =
            (FloatingActionButton) view.findViewById(R.id.fabNewTimeSunday);
        RecyclerView recyclerSubjects = view.findViewById(R.id.recyclerTimetableSunday);
        // Each day layout has its own list and button ids, but NoTimetableLayout shares one id;
        // the lookup searches only this fragment's view, so it finds this layout's copy.
        RelativeLayout noTimetableLayout = view.findViewById(R.id.NoTimetableLayout);

        recyclerSubjects.setLayoutManager(new LinearLayoutManager(getActivity()));
        TimetableDatabase db = new TimetableDatabase(getContext());
        // Sunday's 1 is used for the query, for DayPrefs, and, as text, for the "day" extra.
        List<TimetableEntry> subjects = db.getTimetableByIntDay(1);
        db.close();
        fabNewTime.bringToFront();
        fabNewTime.setOnClickListener(v -> {
            // getContext() returns null once the fragment is detached, and the preference write is
            // then skipped.
            Context context = getContext();
            if (context != null) {
                DayPrefs.setDay(context, 1);
            }
            Intent intent = new Intent(getContext(), AddTimetableDayActivity.class);
            intent.putExtra("name for subject", getString(R.string.subject));
            intent.putExtra("day", "1");
            intent.putExtra("color for subject",
                String.valueOf(R.color.greenish)
            );
            intent.putExtra("background",
                String.valueOf(R.drawable.round_greenish_gradient)
            );
            intent.putExtra("backgroundBox", String.valueOf(R.drawable.box_greenish_gradient)
            );
            intent.putExtra("color dark for subject",
                String.valueOf(R.color.greenishDark)
            );
            intent.putExtra("color light for subject",
                String.valueOf(R.color.greenishLight)
            );
            startActivity(intent);
        });
        // Zero rows leave the list without an adapter and make the empty-state message visible.
        if (subjects.size() > 0) {
            Context context = getContext();
            if (context != null) {
                adapter = new TimetableAdapter(
                    subjects,
                    context
                );
            }
            recyclerSubjects.setAdapter(adapter);
        } else {
            noTimetableLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Only delegates to the base class; no fields are held that would need clearing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
