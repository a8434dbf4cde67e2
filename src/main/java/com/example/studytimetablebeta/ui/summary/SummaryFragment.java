/*
 * Works out how the timetable's minutes split across subjects. It totals every entry's duration,
 * gathers each subject's entries, and turns each subject into two SubjectSummary objects: one
 * holding its whole-number share of the total for the pie chart, and one holding its minutes for
 * the RecyclerView list. Pie slice colours come from each subject's stored colour resource, and
 * slice values are printed through PercentValueFormatter. The total time is shown as hours and
 * minutes in a text view. With no timetable entries, only the empty-state layout is made visible.
 */
package com.example.studytimetablebeta.ui.summary;

import app.resources.TimetableDatabase;
import app.planner.adapters.SubjectSummaryAdapter;
import app.model.Subject;
import app.model.SubjectSummary;
import app.model.TimetableEntry;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;
import com.github.mikephil.charting.charts.PieChart;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class SummaryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PieData pieData;
        View view = inflater.inflate(R.layout.fragment_summary, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSummary);
        PieChart pieChart = (PieChart) view.findViewById(R.id.pieChartSummary);
        TextView tvTotal = (TextView) view.findViewById(R.id.tvTotal);
        RelativeLayout noSummaryLayout = (RelativeLayout) view.findViewById(R.id.NoSummaryLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Context context = getContext();
        TimetableDatabase timetableDatabase = new TimetableDatabase(context);
        List<TimetableEntry> allTimetableEntries = timetableDatabase.getAllTimetableEntries();
        timetableDatabase.close();
        ArrayList<TimetableEntry> entries = (ArrayList<TimetableEntry>) allTimetableEntries;
        if (entries.size() > 0) {
            ArrayList percentSummaries = new ArrayList();
            List<SubjectSummary> subjectSummaries = new ArrayList();
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            ArrayList seenSubjects = new ArrayList();
            List colourIdsForPie = new ArrayList();
            ArrayList<Integer> coloursForPie = new ArrayList<>();
            int index = 0;
            // totalMinutes is the divisor for every percentage below; if all durations are zero,
            // 0.0/0.0 gives NaN and the int cast turns it into 0.
            int totalMinutes = 0;
            while (index < entries.size()) {
                totalMinutes += allTimetableEntries.get(index).intDuration;
                index++;
            }
            int position = 0;
            // Each entry triggers a lookup of all entries with the same subject, so a subject with
            // n entries is processed n times.
            while (position < entries.size()) {
                ArrayList<TimetableEntry> subjectEntries = (ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubject(allTimetableEntries.get(position).subject);
                if (subjectEntries.size() > 1) {
                    int totalSubjectMins = 0;
                    for (int i = 0; i < subjectEntries.size(); i++) {
                        totalSubjectMins += subjectEntries.get(i).intDuration;
                    }

                    // The percentage is truncated, not rounded: 120 of 240 minutes gives 50, but
                    // 80 of 240 gives 33, so slices can add up to less than 100.
                    SubjectSummary percentSummary = new SubjectSummary(
                            subjectEntries.get(0).subject,
                            (int) (((double) totalSubjectMins / (double) totalMinutes) * 100.0d));
                    SubjectSummary minutesSummary = new SubjectSummary(
                            subjectEntries.get(0).subject,
                            totalSubjectMins);
                    // A subject with several entries is only summarised once
                    if (!seenSubjects.contains(subjectEntries.get(0).subject)) {
                        percentSummaries.add(percentSummary);
                        subjectSummaries.add(minutesSummary);
                        seenSubjects.add(subjectEntries.get(0).subject);
                    }
                } else if (subjectEntries.size() > 0) {
                    int subjectMinutes = subjectEntries.get(0).intDuration;
                    SubjectSummary percentSummary = new SubjectSummary(subjectEntries.get(0).subject,
                            (int) (((double) subjectMinutes / (double) totalMinutes) * 100.0d));
                    SubjectSummary minutesSummary = new SubjectSummary(subjectEntries.get(0).subject, subjectMinutes);
                    percentSummaries.add(percentSummary);
                    subjectSummaries.add(minutesSummary);
                }
                position++;
            }
            // Pie entries are built in the same order as the summaries, each labelled with its
            // subject name.
            for (SubjectSummary percentSummary : (List<SubjectSummary>) percentSummaries) {
                pieEntries.add(new PieEntry((float) percentSummary.value, percentSummary.subjectName));
            }
            for (PieEntry pieEntry : pieEntries) {
                String label = pieEntry.getLabel();
                // The slice label is the subject name, and the first subject with that name
                // supplies realColor, which is used as a colour resource id; with no match, no
                // colour is added for that slice.
                ArrayList<Subject> subjectsNamed = (ArrayList<Subject>) timetableDatabase.getSubjectsByName(label);
                if (subjectsNamed.size() > 0) {
                    colourIdsForPie.add(Integer.valueOf(subjectsNamed.get(0).realColor));
                }
            }
            if (colourIdsForPie.size() > 0) {
                for (Number colourId : (List<Number>) colourIdsForPie) {
                    Context colourContext = getContext();
                    // When the fragment has no context, null is added in place of a colour.
                    coloursForPie.add(colourContext != null ? Integer.valueOf(ContextCompat.getColor(colourContext, colourId.intValue())) : null);
                }
            }
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "Today");
            // Colours are matched to slices by position, so the i-th colour goes to the i-th
            // subject.
            pieDataSet.setColors(coloursForPie);
            pieDataSet.setValueTextColor(Color.WHITE);
            pieDataSet.setValueTextSize(12.0f);
            pieDataSet.setSliceSpace(2.5f);

            PercentValueFormatter percentValueFormatter = new PercentValueFormatter();
            pieData = new PieData(pieDataSet);
            pieData.setValueFormatter(percentValueFormatter);
            pieChart.setData(pieData);
            ComponentBase description = pieChart.getDescription();
            // The description and the legend are both turned off, so the "Today" data set label is
            // not shown.
            description.setEnabled(false);
            ComponentBase legend = pieChart.getLegend();
            legend.setEnabled(false);
            pieChart.animate();
            String totalText;
            // For 135 minutes, hours is 2 and the remainder is 135 − 120 = 15, giving "2hr 15m";
            // 59 minutes or less takes the else branch, so 45 becomes "0 hr45m".
            if (totalMinutes > 59) {
                int hours = totalMinutes / 60;
                totalText = hours + "hr " + (totalMinutes - (hours * 60)) + "m";
            } else {
                totalText = "0 hr" + totalMinutes + "m";
            }
            tvTotal.setText(totalText);
            Context adapterContext = getContext();
            SubjectSummaryAdapter subjectSummaryAdapter = null;
            if (adapterContext != null) {
                // The list adapter gets the minute summaries, while the pie chart uses the
                // percentage summaries.
                subjectSummaryAdapter = new SubjectSummaryAdapter(subjectSummaries, adapterContext);
            }

            recyclerView.setAdapter(subjectSummaryAdapter);
        } else {
            noSummaryLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Views are held only as locals in onCreateView, so nothing else needs releasing here.
        super.onDestroyView();
    }
}
