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
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Screen listing month summaries and plotting hours per month as a line chart; the list and the
 * chart come from one read of the reviews.
 */
public final class ReviewFragment extends Fragment {

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_review, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerReview);
        LineChart lineChart = (LineChart) inflate.findViewById(R.id.lineGraphReview);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.NoReviewLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Calendar.getInstance();
        Context context = getContext();
        TimetableDatabase timetableDatabase = new TimetableDatabase(context);
        // Monthly totals are read as reviews stored under one fixed subject key.
        List<Review> reviewsBySubject = timetableDatabase.getReviewsBySubject(ReminderScheduler.MONTH_TOTAL_SUBJECT);
        timetableDatabase.close();
        // The returned list must be an ArrayList or this cast throws ClassCastException.
        ArrayList<Review> reviews = (ArrayList<Review>) reviewsBySubject;
        MonthSummaryAdapter adapter = null;
        // With no reviews the chart gets no data and only the empty-state layout is shown.
        if (reviews.size() > 0) {
            lineChart.setDragEnabled(true);
            lineChart.setTouchEnabled(true);
            lineChart.setScaleEnabled(true);
            lineChart.setPinchZoom(true);
            Description description = new Description();
            description.setText(getResources().getString(R.string.line_chart_description));
            lineChart.setDescription(description);
            new ArrayList();
            new HashMap();
            Iterator<Review> it = reviews.iterator();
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
                Review next = it.next();
                // A later review for the same month replaces the earlier value instead of adding
                // to it. Leftover minutes stay as a fraction: 150 gives 2.5, 45 gives 0.75.
                // Months outside 0–11 are ignored.
                switch (next.completeMonth) {
                    case 0:
                        janHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 1:
                        febHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 2:
                        marHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 3:
                        aprHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 4:
                        mayHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 5:
                        junHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 6:
                        julHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 7:
                        augHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 8:
                        sepHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 9:
                        octHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 10:
                        novHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                    case 11:
                        decHours = (next.intCompleteDurationMonth / 60.0f);
                        break;
                }
            }

            ArrayList minutesByMonth = new ArrayList();
            // All twelve months get a point at x = month index, so a month without a review plots
            // at 0.
            minutesByMonth.add(new Entry(0.0f, janHours));
            minutesByMonth.add(new Entry(1.0f, febHours));
            minutesByMonth.add(new Entry(2.0f, marHours));
            minutesByMonth.add(new Entry(3.0f, aprHours));
            minutesByMonth.add(new Entry(4.0f, mayHours));
            minutesByMonth.add(new Entry(5.0f, junHours));
            minutesByMonth.add(new Entry(6.0f, julHours));
            minutesByMonth.add(new Entry(7.0f, augHours));
            minutesByMonth.add(new Entry(8.0f, sepHours));
            minutesByMonth.add(new Entry(9.0f, octHours));
            minutesByMonth.add(new Entry(10.0f, novHours));
            minutesByMonth.add(new Entry(11.0f, decHours));
            // Same 0–11 order as the x values above, so label i names month i.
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
            xAxis.setValueFormatter(new IndexAxisValueFormatter(monthLabels));
            String info = getResources().getString(R.string.line_chart_info);
            LineDataSet dataSet = new LineDataSet(minutesByMonth, info);
            Context fillContext = getContext();
            // Without a context the fill drawable is left null.
            if (fillContext != null) {
                dataSet.setFillDrawable(ContextCompat.getDrawable(fillContext, R.drawable.box_main_gradient));
            } else {
                dataSet.setFillDrawable(null);
            }

            dataSet.setFillAlpha(80);
            Context circleContext = getContext();
            Integer circleColor = null;
            if (circleContext != null) {
                circleColor = ContextCompat.getColor(circleContext, R.color.greenishDark);
            }
            // A missing context makes the colour lookup fail here with NullPointerException
            // instead of drawing with no colour.
            if (circleColor == null) {
                throw new NullPointerException();
            }
            int intValue = circleColor;
            // Created if absent, then cleared so the list holds exactly this one colour.
            dataSet.setColor(intValue);

            dataSet.setDrawCircleHole(true);
            Context colorContext = getContext();
            Integer lineColor = null;
            if (colorContext != null) {
                lineColor = ContextCompat.getColor(colorContext, R.color.greenishDark);
            }
            if (lineColor == null) {
                throw new NullPointerException();
            }
            int intValue2 = lineColor;

            // Same reset as above, so only one colour remains.
            dataSet.setCircleColor(intValue2);

            dataSet.setCircleRadius(4.0f);
            dataSet.setDrawFilled(true);
            dataSet.setLineWidth(1.0f);
            dataSet.setValueTextSize(0.0f);
            ArrayList lineDataSets = new ArrayList();
            lineDataSets.add(dataSet);
            LineData lineData = new LineData(lineDataSets);

            // invalidate after setData so the chart redraws with the new data.
            lineChart.setData(lineData);
            lineChart.invalidate();
            Context adapterContext = getContext();
            // Without a context the adapter stays null and the list shows no rows.
            if (adapterContext != null) {
                adapter = new MonthSummaryAdapter(reviewsBySubject, adapterContext);
            }
            recyclerView.setAdapter(adapter);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
