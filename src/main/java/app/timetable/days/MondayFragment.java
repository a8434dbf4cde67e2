/*
 * Shows the timetable for day 2 in a vertical list and lets the user add an entry through
 * AddTimetableDayActivity. onCreateView inflates monday_layout and runs one query against
 * TimetableDatabase. A non-empty result goes to a TimetableAdapter, while an empty result makes
 * NoTimetableLayout visible instead. Day numbers run from Sunday as 1 to Saturday as 7, so Monday
 * is 2.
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

public final class MondayFragment extends Fragment {
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        TimetableAdapter adapter = null;
        View view = inflater.inflate(R.layout.monday_layout, container, false);
        ImageButton fabNewTime =
            (FloatingActionButton) view.findViewById(R.id.fabNewTimeMonday);
        RecyclerView recyclerSubjects = view.findViewById(R.id.recyclerTimetableMonday);
        RelativeLayout noTimetableLayout = view.findViewById(R.id.NoTimetableLayout);

        // A LinearLayoutManager built this way stacks rows vertically; a RecyclerView with no
        // layout manager lays out no items at all.
        recyclerSubjects.setLayoutManager(new LinearLayoutManager(getActivity()));
        TimetableDatabase db = new TimetableDatabase(getContext());
            List<TimetableEntry> subjects = db.getTimetableByIntDay(2);
        db.close();
        fabNewTime.bringToFront();
        // On click the day is saved in DayPrefs only while the fragment has a context. The same
        // day then goes into the "day" extra as the string "2", so the preference holds an int and
        // the extra holds text.
        fabNewTime.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {
                DayPrefs.setDay(context, 2);
            }
            Intent intent = new Intent(getContext(), AddTimetableDayActivity.class);
            intent.putExtra("name for subject", getString(R.string.subject));
            intent.putExtra("day", "2");
            // Colour and drawable extras carry int resource ids written out as decimal strings,
            // which the receiving side has to parse back into ids.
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
        // Only a list with at least one entry gets an adapter; zero entries leave the RecyclerView
        // without one.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
