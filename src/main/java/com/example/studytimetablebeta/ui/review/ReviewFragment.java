/*
 * Builds the review screen: reads the review records filed under
 * ReminderScheduler.MONTH_TOTAL_SUBJECT, plots their minutes as hours for each calendar month on a
 * twelve-point line chart, and lists the same records in a RecyclerView through
 * MonthSummaryAdapter. onCreateView opens the database, queries it and closes it before drawing
 * anything, so the chart and list both work from one in-memory list. When the query returns no
 * records, the chart gets no data and the empty-state layout is made visible. onDestroyView adds
 * nothing beyond the superclass.
 */
package com.example.studytimetablebeta.ui.review;

import app.resources.TimetableDatabase;
import app.planner.adapters.MonthSummaryAdapter;
import app.model.Review;
import app.notification.ReminderScheduler;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment framework attaches
        // the returned root to the container itself.
        View root = inflater.inflate(R.layout.fragment_review, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerReview);
        LineChart lineChart = (LineChart) root.findViewById(R.id.lineGraphReview);
        RelativeLayout noReviewLayout = (RelativeLayout) root.findViewById(R.id.NoReviewLayout);
        // A RecyclerView lays out no items without a layout manager, so this must be set before an
        // adapter can show rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Context context = getContext();
        TimetableDatabase timetableDatabase = new TimetableDatabase(context);
        List<Review> reviewsBySubject = timetableDatabase.getReviewsBySubject(ReminderScheduler.MONTH_TOTAL_SUBJECT);
        // The database is closed straight after the single query; everything below uses only the
        // returned list.
        timetableDatabase.close();
        ArrayList<Review> reviews = (ArrayList<Review>) reviewsBySubject;
        // The adapter stays null when there are no reviews or no context, and the list then shows
        // no rows.
        MonthSummaryAdapter adapter = null;
        if (reviews.size() > 0) {
            // Gestures, zoom and the description are set only when there is data to show.
            lineChart.setDragEnabled(true);
            lineChart.setTouchEnabled(true);
            lineChart.setScaleEnabled(true);
            lineChart.setPinchZoom(true);
            Description description = new Description();
            description.setText(getResources().getString(R.string.line_chart_description));
            lineChart.setDescription(description);
            Iterator<Review> it = reviews.iterator();
            // Each month starts at zero, so a month with no review still plots as a point at 0 and
            // the chart always has twelve points.
            float decHours = 0.0f;
            float novHours = 0.0f;
            float octHours = 0.0f;
            float sepHours = 0.0f;
            float augHours = 0.0f;
            float julHours = 0.0f;
            float junHours = 0.0f;
            float mayHours = 0.0f;
            float aprHours = 0.0f;
            float marHours = 0.0f;
            float febHours = 0.0f;
            float janHours = 0.0f;
            // Months are 0-based (0 = January); minutes are shown as hours
            while (it.hasNext()) {
                Review review = it.next();
                // A later review for the same month replaces the earlier value instead of adding
                // to it. Leftover minutes stay as a fraction: 150 gives 2.5, 45 gives 0.75.
                // Months outside 0–11 are ignored.
                switch (review.completeMonth) {
                    case 0:
                        janHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 1:
                        febHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 2:
                        marHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 3:
                        aprHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 4:
                        mayHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 5:
                        junHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 6:
                        julHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 7:
                        augHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 8:
                        sepHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 9:
                        octHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 10:
                        novHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                    case 11:
                        decHours = (review.intCompleteDurationMonth / 60.0f);
                        break;
                }
            }

            // Each x value from 0 to 11 matches both the review month index and the label's
            // position in monthLabels; a review with completeMonth 2 and 150 minutes becomes
            // Entry(2, 2.5) under "Mar".
            ArrayList hoursByMonth = new ArrayList();
            hoursByMonth.add(new Entry(0.0f, janHours));
            hoursByMonth.add(new Entry(1.0f, febHours));
            hoursByMonth.add(new Entry(2.0f, marHours));
            hoursByMonth.add(new Entry(3.0f, aprHours));
            hoursByMonth.add(new Entry(4.0f, mayHours));
            hoursByMonth.add(new Entry(5.0f, junHours));
            hoursByMonth.add(new Entry(6.0f, julHours));
            hoursByMonth.add(new Entry(7.0f, augHours));
            hoursByMonth.add(new Entry(8.0f, sepHours));
            hoursByMonth.add(new Entry(9.0f, octHours));
            hoursByMonth.add(new Entry(10.0f, novHours));
            hoursByMonth.add(new Entry(11.0f, decHours));
            ArrayList monthLabels = new ArrayList();
            monthLabels.add("Jan");
            monthLabels.add("Feb");
            monthLabels.add("Mar");
            monthLabels.add("Apr");
            monthLabels.add("May");
            monthLabels.add("Jun");
            monthLabels.add("Jul");
            monthLabels.add("Aug");
            monthLabels.add("Sep");
            monthLabels.add("Oct");
            monthLabels.add("Nov");
            monthLabels.add("Dec");
            XAxis xAxis = lineChart.getXAxis();
            // IndexAxisValueFormatter labels each x value with the string at that index, so this
            // list must stay in the same order as the entries above.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(monthLabels));
            String info = getResources().getString(R.string.line_chart_info);
            // The info string becomes the data set's label, which the chart shows in its legend.
            LineDataSet dataSet = new LineDataSet(hoursByMonth, info);
            Context fillContext = getContext();
            // getContext() is null when the fragment is not attached; in that case the area under
            // the line gets no gradient.
            if (fillContext != null) {
                dataSet.setFillDrawable(ContextCompat.getDrawable(fillContext, R.drawable.box_main_gradient));
            } else {
                dataSet.setFillDrawable(null);
            }

            // The fill alpha is on a 0–255 scale, so 80 makes the gradient about a third opaque.
            dataSet.setFillAlpha(80);
            Context lineContext = getContext();
            Integer lineColor = null;
            if (lineContext != null) {
                lineColor = ContextCompat.getColor(lineContext, R.color.greenishDark);
            }
            // The line colour has no fallback, unlike the fill: without a context, onCreateView
            // throws a NullPointerException here.
            if (lineColor == null) {
                throw new NullPointerException();
            }
            dataSet.setColor(lineColor);

            dataSet.setDrawCircleHole(true);
            Context circleContext = getContext();
            Integer circleColor = null;
            if (circleContext != null) {
                circleColor = ContextCompat.getColor(circleContext, R.color.greenishDark);
            }
            // The circle colour has the same rule as the line colour: it throws when no context is
            // available.
            if (circleColor == null) {
                throw new NullPointerException();
            }

            dataSet.setCircleColor(circleColor);

            dataSet.setCircleRadius(4.0f);
            dataSet.setDrawFilled(true);
            dataSet.setLineWidth(1.0f);
            // A text size of zero hides the value printed above each point, leaving only the line,
            // circles and axis labels.
            dataSet.setValueTextSize(0.0f);
            ArrayList lineDataSets = new ArrayList();
            lineDataSets.add(dataSet);
            LineData lineData = new LineData(lineDataSets);

            lineChart.setData(lineData);
            // invalidate() makes the chart redraw so the new data is shown.
            lineChart.invalidate();
            Context adapterContext = getContext();
            if (adapterContext != null) {
                // The adapter gets the same list object that fed the chart, so chart and rows show
                // the same records.
                adapter = new MonthSummaryAdapter(reviewsBySubject, adapterContext);
            }
            recyclerView.setAdapter(adapter);
        } else {
            // Only this branch changes the empty-state layout's visibility; the chart and list are
            // left with no data or adapter.
            noReviewLayout.setVisibility(View.VISIBLE);
        }
        return root;
    }

    /**
     * All views are held only as locals in onCreateView, so there is nothing extra to release
     * here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
