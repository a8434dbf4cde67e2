package com.example.studytimetablebeta.ui.review;

import app.resources.TimetableDatabase;
import app.planner.adapters.MonthSummaryAdapter;
import app.planner.data.models.Review;
import a.c.a.a.d.a_2;
import a.c.a.a.d.c;
import a.c.a.a.e.j_2;
import a.c.a.a.e.k_2;
import a.c.a.a.e.l;
import a.c.a.a.f.d;
import a.c.a.a.l.i_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
        recyclerView.setLayoutManager(new LinearLayoutManager(h()));
        Calendar.getInstance();
        Context context = k();
        TimetableDatabase timetableDatabase = new TimetableDatabase(context);
        // Monthly totals are read as reviews stored under one fixed subject key.
        List<Review> reviewsBySubject = timetableDatabase.getReviewsBySubject("ZztotalForMonthSamRivera");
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
            c description = new c();
            description.g = q().getString(R.string.line_chart_description);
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
            // Months are 0-based (0 = January); minutes are shown as whole hours
            while (it.hasNext()) {
                Review next = it.next();
                // A later review for the same month replaces the earlier value instead of adding
                // to it. Integer division drops leftover minutes before the float cast: 150 gives
                // 2.0, 59 gives 0.0. Months outside 0–11 are ignored.
                switch (next.month) {
                    case 0:
                        janHours = ((float) (next.minutes / 60));
                        break;
                    case 1:
                        febHours = ((float) (next.minutes / 60));
                        break;
                    case 2:
                        marHours = ((float) (next.minutes / 60));
                        break;
                    case 3:
                        aprHours = ((float) (next.minutes / 60));
                        break;
                    case 4:
                        mayHours = ((float) (next.minutes / 60));
                        break;
                    case 5:
                        junHours = ((float) (next.minutes / 60));
                        break;
                    case 6:
                        julHours = ((float) (next.minutes / 60));
                        break;
                    case 7:
                        augHours = ((float) (next.minutes / 60));
                        break;
                    case 8:
                        sepHours = ((float) (next.minutes / 60));
                        break;
                    case 9:
                        octHours = ((float) (next.minutes / 60));
                        break;
                    case 10:
                        novHours = ((float) (next.minutes / 60));
                        break;
                    case 11:
                        decHours = ((float) (next.minutes / 60));
                        break;
                }
            }

            ArrayList minutesByMonth = new ArrayList();
            // All twelve months get a point at x = month index, so a month without a review plots
            // at 0.
            minutesByMonth.add(new j_2(0.0f, janHours));
            minutesByMonth.add(new j_2(1.0f, febHours));
            minutesByMonth.add(new j_2(2.0f, marHours));
            minutesByMonth.add(new j_2(3.0f, aprHours));
            minutesByMonth.add(new j_2(4.0f, mayHours));
            minutesByMonth.add(new j_2(5.0f, junHours));
            minutesByMonth.add(new j_2(6.0f, julHours));
            minutesByMonth.add(new j_2(7.0f, augHours));
            minutesByMonth.add(new j_2(8.0f, sepHours));
            minutesByMonth.add(new j_2(9.0f, octHours));
            minutesByMonth.add(new j_2(10.0f, novHours));
            minutesByMonth.add(new j_2(11.0f, decHours));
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
            a_2 xAxis = lineChart.getXAxis();
            xAxis.g = new d(monthLabels);
            String info = q().getString(R.string.line_chart_info);
            l dataSet = new l(minutesByMonth, info);
            Context fillContext = k();
            // Without a context the fill drawable is left null.
            if (fillContext != null) {
                dataSet.C = g.i.f.a_2.c(fillContext, R.drawable.box_main_gradient);
            } else {
                dataSet.C = null;
            }

            dataSet.D = 80;
            Context circleContext = k();
            Integer circleColor = null;
            if (circleContext != null) {
                circleColor = g.i.f.a_2.a(circleContext, R.color.greenishDark);
            }
            // A missing context makes the colour lookup fail here with NullPointerException
            // instead of drawing with no colour.
            if (circleColor == null) {
                throw new NullPointerException();
            }
            int intValue = circleColor;
            // Created if absent, then cleared so the list holds exactly this one colour.
            if (dataSet.a_6 == null) {
                dataSet.a_6 = new ArrayList();
            }
            dataSet.a_6.clear();

            dataSet.a_6.add(Integer.valueOf(intValue));

            dataSet.P = true;
            Context colorContext = k();
            Integer lineColor = null;
            if (colorContext != null) {
                lineColor = g.i.f.a_2.a(colorContext, R.color.greenishDark);
            }
            if (lineColor == null) {
                throw new NullPointerException();
            }
            int intValue2 = lineColor;

            // Same reset as above, so only one colour remains.
            if (dataSet.H == null) {
                dataSet.H = new ArrayList();
            }
            dataSet.H.clear();
            dataSet.H.add(Integer.valueOf(intValue2));

            dataSet.J = i_2.a(4.0f);
            dataSet.F = true;
            dataSet.E = i_2.a(1.0f);
            dataSet.b(0.0f);
            ArrayList lineDataSets = new ArrayList();
            lineDataSets.add(dataSet);
            k_2 lineData = new k_2(lineDataSets);

            // invalidate after setData so the chart redraws with the new data.
            lineChart.setData(lineData);
            lineChart.invalidate();
            Context adapterContext = k();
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
    public void y() {
        this.J = true;
    }
}
