/*
 * Lists the timetable for day 3 and gives a button that launches AddTimetableDayActivity for
 * adding to that day. onCreateView inflates tuesday_layout and queries TimetableDatabase once. It
 * binds the result through a TimetableAdapter, or shows NoTimetableLayout when the result is
 * empty. In the shared numbering Sunday is 1, so Tuesday is 3.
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

public final class TuesdayFragment extends Fragment {
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        TimetableAdapter adapter = null;
        View view = inflater.inflate(R.layout.tuesday_layout, container, false);
        ImageButton fabNewTime =
            (FloatingActionButton) view.findViewById(R.id.fabNewTimeTuesday);
        RecyclerView recyclerSubjects = view.findViewById(R.id.recyclerTimetableTuesday);
        RelativeLayout noTimetableLayout = view.findViewById(R.id.NoTimetableLayout);

        // The vertical LinearLayoutManager is set before any adapter, so rows can be laid out as
        // soon as one is attached.
        recyclerSubjects.setLayoutManager(new LinearLayoutManager(getActivity()));
        TimetableDatabase db = new TimetableDatabase(getContext());
        // Rows are read once, before the click listener exists; the database is closed right
        // after, so nothing stays open while the fragment is shown.
        final List<TimetableEntry> subjects = db.getTimetableByIntDay(3);
        db.close();
        fabNewTime.bringToFront();
        fabNewTime.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {
                // DayPrefs receives the int 3, while the "day" extra below carries the same day as
                // the text "3".
                DayPrefs.setDay(context, 3);
            }
            Intent intent = new Intent(getContext(), AddTimetableDayActivity.class);
            intent.putExtra("name for subject", getString(R.string.subject));
            intent.putExtra("day", "3");
            intent.putExtra("color for subject",
                String.valueOf(R.color.greenish)
            );
            // Drawable and colour extras are resource ids converted to decimal strings, so the
            // receiver reads them as strings and parses them.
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
        // Only the empty case changes visibility, making the no-timetable layout appear where the
        // list would be.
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
