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

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows the reviews stored for week 1 of the month and year saved in preferences.
 */
public final class WeekReviewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WeekSummaryAdapter weekSummaryAdapter = null;
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.week_one_layout, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerWeekOne);
        Intrinsics.checkNotNullExpressionValue((Object) recyclerView, "recyclerSubjects");
        androidx.fragment.app.FragmentActivity activity = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Context context = getContext();
        // Month and year stay null when there is no context. No query then runs and the list stays
        // empty.
        Integer month = context != null ? PrefsHelper.getMonth(context) : null;
        Context context2 = getContext();
        Integer year = context2 != null ? PrefsHelper.getYear(context2) : null;
        TimetableDatabase timetableDatabase = new TimetableDatabase(getContext());
        if (month != null && year != null) {
            // Week number 1 selects the first week. The other review fragments differ only in this
            // number and their layout.
            List<Review> reviewsByMonthYearWeek = timetableDatabase.getReviewsByMonthYearWeek(month.intValue(), year.intValue(), 1);
            // An empty result sets no adapter, so the list shows nothing.
            if (reviewsByMonthYearWeek.size() > 0) {
                Context context3 = getContext();
                if (context3 != null) {
                    Intrinsics.checkNotNullExpressionValue((Object) context3, "it");
                    weekSummaryAdapter = new WeekSummaryAdapter(reviewsByMonthYearWeek, context3);
                }
                recyclerView.setAdapter(weekSummaryAdapter);
            }
        }
        // Closed on every path, after the query, so each view creation opens and releases its own
        // database handle.
        timetableDatabase.close();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
