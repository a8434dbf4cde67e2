/*
 * Lists the timetable entries stored for day 6 and offers a button that opens
 * AddTimetableDayActivity for that day. onCreateView inflates friday_layout and reads the entries
 * once from TimetableDatabase. It then binds them through a TimetableAdapter or, when none come
 * back, reveals NoTimetableLayout. In these day fragments Sunday is 1 and Saturday is 7, so Friday
 * is 6.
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

public final class FridayFragment extends Fragment {
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        TimetableAdapter adapter = null;
        View view = inflater.inflate(R.layout.friday_layout, container, false);
        // FloatingActionButton is a subclass of ImageButton, so the cast fits the variable; a view
        // of another type under this id throws ClassCastException.
        ImageButton fabNewTime =
            (FloatingActionButton) view.findViewById(R.id.fabNewTimeFriday);
        RecyclerView recyclerSubjects = view.findViewById(R.id.recyclerTimetableFriday);
        RelativeLayout noTimetableLayout = view.findViewById(R.id.NoTimetableLayout);

        recyclerSubjects.setLayoutManager(new LinearLayoutManager(getActivity()));
        TimetableDatabase db = new TimetableDatabase(getContext());
        // The table is read only here, so the list shows the rows present when the view was
        // created, and the database is closed straight after the read.
        List<TimetableEntry> subjects = db.getTimetableByIntDay(6);
        db.close();
        // Lifts the button above its siblings so the list does not draw over it.
        fabNewTime.bringToFront();
        fabNewTime.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {
                DayPrefs.setDay(context, 6);
            }
            Intent intent = new Intent(getContext(), AddTimetableDayActivity.class);
            intent.putExtra("name for subject", getString(R.string.subject));
            intent.putExtra("day", "6");
            // Resource ids travel as decimal text through String.valueOf, so the receiver must
            // read them with getStringExtra rather than getIntExtra.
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
        // An empty result binds nothing and shows the empty-state layout in its place.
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
