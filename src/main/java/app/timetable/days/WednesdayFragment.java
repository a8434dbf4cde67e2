/*
 * Shows the Wednesday timetable: it loads the entries stored for day 4, which equals
 * Calendar.WEDNESDAY, and lists them in a RecyclerView or reveals an empty-state layout. A
 * floating button records day 4 in DayPrefs and opens AddTimetableDayActivity, passing Wednesday's
 * subject label, colour and background resources.
 */
package app.timetable.days;

import app.resources.TimetableDatabase;
import app.planner.adapters.TimetableAdapter;
import app.model.TimetableEntry;
import app.settings.DayPrefs;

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

import com.example.studytimetablebeta.activities.AddTimetableDayActivity;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class WednesdayFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView;
        TimetableAdapter adapter;

        View rootView = inflater.inflate(R.layout.wednesday_layout, container, false);

        FloatingActionButton addTimetableButton = rootView.findViewById(R.id.fabNewTimeWednesday);

        recyclerView = rootView.findViewById(R.id.recyclerTimetableWednesday);

        RelativeLayout noTimetableLayout = rootView.findViewById(R.id.NoTimetableLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TimetableDatabase timetableDatabase = new TimetableDatabase(getContext());
        // Entries are read once each time the view is created, and the helper is closed before any
        // view is wired up.
        List<TimetableEntry> items = timetableDatabase.getTimetableByIntDay(4);
        timetableDatabase.close();

        // Raises the button above its siblings so the list is not drawn over it.
        addTimetableButton.bringToFront();

        addTimetableButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                Context context = getContext();
                // A detached fragment has no context; in that case the day preference is left
                // unchanged.
                if (context != null)
                {
                    DayPrefs.setDay(context, 4);
                }

                Intent intent = new Intent(getContext(), AddTimetableDayActivity.class);
                // Resource ids are sent as decimal strings and the day as "4", so the receiving
                // activity has to parse them back to ints.
                intent.putExtra("name for subject", getString(R.string.subject));
                intent.putExtra("day", String.valueOf(4));
                intent.putExtra("color for subject", String.valueOf(R.color.greenish));
                intent.putExtra("background", String.valueOf(R.drawable.round_greenish_gradient));
                intent.putExtra("backgroundBox", String.valueOf(R.drawable.box_greenish_gradient));
                intent.putExtra("color dark for subject", String.valueOf(R.color.greenishDark));
                intent.putExtra("color light for subject", String.valueOf(R.color.greenishLight));
                startActivity(intent);

            }
        });

        if (items.size() > 0)
        {
            Context context = getContext();

            // Without a context no adapter is set, so the list shows nothing while the empty-state
            // layout stays as inflated.
            adapter = context != null ? new TimetableAdapter(items, context): null;
            recyclerView.setAdapter(adapter);
        } else {
            // The empty-state layout is shown only when day 4 has no entries.
            noTimetableLayout.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    // Lifecycle override that only calls the superclass
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
