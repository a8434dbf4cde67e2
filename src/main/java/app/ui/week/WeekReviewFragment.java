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

import j.k.b.e;

import java.util.List;

/**
 * Shows the reviews stored for week 1 of the month and year saved in preferences.
 */
public final class WeekReviewFragment extends Fragment {
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WeekSummaryAdapter weekSummaryAdapter = null;
        if (layoutInflater == null) {
            e.a("inflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.week_one_layout, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerWeekOne);
        e.a((Object) recyclerView, "recyclerSubjects");
        g.m.d.e activity = h();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Context context = k();
        // Month and year stay null when there is no context. No query then runs and the list stays
        // empty.
        Integer month = context != null ? PrefsHelper.getMonth(context) : null;
        Context context2 = k();
        Integer year = context2 != null ? PrefsHelper.getYear(context2) : null;
        TimetableDatabase timetableDatabase = new TimetableDatabase(k());
        if (month != null && year != null) {
            // Week number 1 selects the first week. The other review fragments differ only in this
            // number and their layout.
            List<Review> reviewsByMonthYearWeek = timetableDatabase.getReviewsByMonthYearWeek(month.intValue(), year.intValue(), 1);
            // An empty result sets no adapter, so the list shows nothing.
            if (reviewsByMonthYearWeek.size() > 0) {
                Context context3 = k();
                if (context3 != null) {
                    e.a((Object) context3, "it");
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
    public void y() {
        this.J = true;
    }
}
