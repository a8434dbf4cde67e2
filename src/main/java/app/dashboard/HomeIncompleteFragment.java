/*
 * Builds the dashboard panel of study time left incomplete this week. It reads the current week's
 * reviews from TimetableDatabase and turns each subject's incomplete weekly minutes into a
 * whole-percent pie slice. It then colors each slice from the Subject with the same name and fills
 * two lists with the same reviews through IncompleteAdapter and TodayAdapter. All of this runs
 * once in onCreateView. When no review matches the week, only the empty-state layout is made
 * visible.
 */
package app.dashboard;

import app.resources.TimetableDatabase;
import app.planner.adapters.IncompleteAdapter;
import app.planner.adapters.TodayAdapter;
import app.model.Review;
import app.model.Subject;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;
import com.github.mikephil.charting.charts.PieChart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class HomeIncompleteFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating the fragment layout
        View view = inflater.inflate(R.layout.incomplete_layout, container, false);
        final RecyclerView recyclerIncomplete = view.findViewById(R.id.recyclerDashboardIncomplete);
        final RecyclerView recyclerIncompleteDashboard = view.findViewById(R.id.recyclerIncompleteDashboard);
        RelativeLayout noIncompleteLayout = view.findViewById(R.id.NoIncompleteLayout);
        final PieChart pieChart = view.findViewById(R.id.pieChartIncomplete);
        ImageView noIncompleteIcon = view.findViewById(R.id.ivNoIncomplete);
        // Both lists use a vertical LinearLayoutManager; a RecyclerView with no layout manager
        // lays out nothing even after an adapter is set.
        recyclerIncomplete.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerIncompleteDashboard.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Initialize the database
        final TimetableDatabase db = new TimetableDatabase(getContext());
        //Retrieve the current date and create a variable to hold a list of reviews
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is 0-based (January is 0), and WEEK_OF_MONTH depends on the locale's
        // first day of the week; both go to the query unchanged, so rows match only if they were
        // stored with the same numbering.
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        int week = cal.get(Calendar.WEEK_OF_MONTH);
        List<Review> incompleteReviews = db.getReviewsByMonthYearWeek(month, year, week);
        db.close();
        // An empty result skips the chart, colors and adapters entirely.
        if (incompleteReviews.size() > 0) {
            // The sum of intIncompleteDurationWeek is the 100% base for every slice.
            int totalIncomplete = 0;
            ArrayList<PieEntry> incompleteEntries = new ArrayList<>();
            List<Integer> subjectColorIds = new ArrayList<>();
            ArrayList<Integer> pieChartColor = new ArrayList<>();
            for (Review review: incompleteReviews) {
                totalIncomplete += review.intIncompleteDurationWeek;
            }
            // Each subject's share of the total as a whole percentage; shares that round to zero are left out
            for (Review review : incompleteReviews) {
                int reviewMin = review.intIncompleteDurationWeek;
                // Example: minutes 90, 45 and 1 give a total of 136; the shares 66.17, 33.08 and
                // 0.73 truncate to 66, 33 and 0, so two slices are added and their values sum to
                // 99.
                double incompleteDouble = 100 * ((double)reviewMin / (double)totalIncomplete);
                int incompleteInt = (int)(incompleteDouble);
                // If every review has 0 minutes, the total is 0 and 0.0/0.0 is NaN; casting NaN to
                // int gives 0, so no slice is added.
                if (incompleteInt > 0) {
                    String name = review.subjectName;
                    // The entry label holds the subject name, which the color loop below uses as
                    // its lookup key.
                    PieEntry entry = new PieEntry((float) incompleteInt, name);
                    incompleteEntries.add(entry);
                }
            }
            // Colors are collected in entry order, so slice i takes color i. When several subjects
            // share a name, only the first match's color is used; a name that matches no subject
            // (renamed or deleted) takes the primary color, so later slices keep their own.
            for (PieEntry entry : incompleteEntries) {
                String subjectName = entry.getLabel();
                // One lookup is made per slice, not per review, so subjects whose share truncated
                // to 0 are never queried.
                List<Subject> subjects = db.getSubjectsByName(subjectName);
                if (subjects.size() > 0) {
                    subjectColorIds.add(subjects.get(0).realColor);
                } else {
                    subjectColorIds.add(R.color.colorPrimary);
                }
            }
            Context context = getContext();
            if (subjectColorIds.size() > 0) {
                for (int id : subjectColorIds) {
                    // Subject.realColor is treated as a color resource id, resolved here to an ARGB
                    // value.
                    pieChartColor.add(context != null ? Integer.valueOf(ContextCompat.getColor(context, id)) : null);
                }
            }
            // Without a context the data set gets a null label; that label would only appear in
            // the legend, which is turned off below.
            Resources resources = context != null ? context.getResources() : null;
            String label = resources != null ? resources.getString(R.string.incomplete) : null;
            PieDataSet pieChartDataSet = new PieDataSet(incompleteEntries, label);
            // setColors pairs colors with slices by index, so pieChartColor must keep the order
            // and length of incompleteEntries.
            pieChartDataSet.setColors(pieChartColor);
            pieChartDataSet.setValueTextColor(Color.WHITE);
            pieChartDataSet.setValueTextSize(12f);
            pieChartDataSet.setSliceSpace(2.5f);
            // Slice values are already whole percents, so the formatter's truncation only appends
            // the sign, e.g. 66.0 shows as "66%".
            PercentFormatter formatter = new PercentFormatter();
            PieData pieChartData = new PieData(pieChartDataSet);
            pieChartData.setValueFormatter(formatter);
            pieChart.setData(pieChartData);
            // Description, legend and slice labels are all turned off, so each slice shows only
            // its white percent text.
            ComponentBase description = pieChart.getDescription();
            description.setEnabled(false);
            ComponentBase legend = pieChart.getLegend();
            legend.setEnabled(false);
            pieChart.setDrawSliceText(false);
            pieChart.animate();
            // invalidate redraws the chart with the data just set.
            pieChart.invalidate();
            // Both adapters get the full review list, including reviews whose share truncated to 0
            // and have no slice; with no context both stay null and setAdapter(null) leaves the
            // lists empty.
            IncompleteAdapter incompleteAdapter = null;
            TodayAdapter todayAdapter = null;
            if (context != null) {
                incompleteAdapter = new IncompleteAdapter(incompleteReviews, context);
                todayAdapter = new TodayAdapter(incompleteReviews, context);
            }
            recyclerIncomplete.setAdapter(incompleteAdapter);
            recyclerIncompleteDashboard.setAdapter(todayAdapter);
        } else {
            // Only the empty-state layout changes here; the chart gets no data and the lists get
            // no adapter.
            noIncompleteLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
