/*
 * Lists reviews for the month and year saved through PrefsHelper, passing week value 1 to the
 * query. onCreateView inflates the layout and reads both values. It opens TimetableDatabase and,
 * when both values exist and the result is non-empty, binds a WeekSummaryAdapter to the
 * RecyclerView. The database is closed on each path before the view is returned.
 */
package app.ui.week;

import app.model.Review;
import app.planner.adapters.WeekSummaryAdapter;
import app.resources.TimetableDatabase;
import app.settings.PrefsHelper;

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

public final class WeekReviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WeekSummaryAdapter weekSummaryAdapter = null;
        if (inflater == null) {
            // A null inflater stops the method with a NullPointerException.
            throw null;
        }
        View root = inflater.inflate(R.layout.week_one_layout, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerWeekOne);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Context monthContext = getContext();
        // month and year are null whenever the fragment has no context, and then the query is
        // skipped.
        Integer month = monthContext != null ? PrefsHelper.getMonth(monthContext) : null;
        Context yearContext = getContext();
        Integer year = yearContext != null ? PrefsHelper.getYear(yearContext) : null;
        TimetableDatabase timetableDatabase = new TimetableDatabase(getContext());
        if (month != null && year != null) {
            List<Review> reviewsByMonthYearWeek = timetableDatabase.getReviewsByMonthYearWeek(month.intValue(), year.intValue(), 1);
            // An empty result attaches no adapter, so nothing is drawn.
            if (reviewsByMonthYearWeek.size() > 0) {
                Context adapterContext = getContext();
                if (adapterContext != null) {
                    weekSummaryAdapter = new WeekSummaryAdapter(reviewsByMonthYearWeek, adapterContext);
                }
                recyclerView.setAdapter(weekSummaryAdapter);
            }
        }
        // Runs after the query whether or not reviews were found; the adapter keeps only the list.
        timetableDatabase.close();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
