/*
 * Presents the timetable rows stored for day 7 and a button that starts AddTimetableDayActivity to
 * add another for that day. onCreateView inflates saturday_layout and reads the rows once. It then
 * either attaches them to the RecyclerView through a TimetableAdapter or shows NoTimetableLayout.
 * With Sunday as 1 in these fragments, Saturday is the highest day number, 7.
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

public final class SaturdayFragment extends Fragment {
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        TimetableAdapter adapter = null;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.saturday_layout, container, false);
        ImageButton fabNewTime =
            (FloatingActionButton) view.findViewById(R.id.fabNewTimeSaturday);
        RecyclerView recyclerSubjects = view.findViewById(R.id.recyclerTimetableSaturday);
        RelativeLayout noTimetableLayout = view.findViewById(R.id.NoTimetableLayout);

        recyclerSubjects.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh database helper is opened for each view creation and closed as soon as the day 7
        // rows are read, so nothing stays open while the list is on screen.
        TimetableDatabase db = new TimetableDatabase(getContext());
        List<TimetableEntry> subjects = db.getTimetableByIntDay(7);
        db.close();
        fabNewTime.bringToFront();
        // The listener sets DayPrefs to 7 before the intent is built, so the preference already
        // names this day when startActivity is called.
        fabNewTime.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {
                DayPrefs.setDay(context, 7);
            }
            Intent intent = new Intent(getContext(), AddTimetableDayActivity.class);
            intent.putExtra("name for subject", getString(R.string.subject));
            intent.putExtra("day", "7");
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
            // The list loaded at creation is kept as is; starting the activity does not reload it
            // here.
            startActivity(intent);
        });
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
