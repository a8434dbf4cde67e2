/*
 * Builds a dashboard for the current weekday from the timetable database. It shows a pie chart of
 * today's study time per subject, a list of today's entries, a list of today's distinct subjects,
 * and a list of each subject's share of tomorrow. onCreateView reads Calendar.DAY_OF_WEEK and
 * picks a today and tomorrow pair of day numbers; Saturday's tomorrow is Sunday and Sunday's is
 * Monday. It fetches both days' entries and repeats the today and tomorrow steps in each of seven
 * day branches. Percent values are integer shares of a day's summed durations, and slice colors
 * come from subject records looked up by name. An empty today shows a placeholder layout, and an
 * empty tomorrow shows a text view instead of the tomorrow list.
 */
package app.dashboard;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources.TimetableDatabase;
import app.planner.adapters.DashboardAdapter;
import app.planner.adapters.DashboardTodayAdapter;
import app.planner.adapters.DashboardTomorrowAdapter;
import app.model.Subject;
import app.model.SubjectSummary;
import app.model.TimetableEntry;
import app.settings.Preferences;

/**
 * Has no fields and keeps no state between calls. Every view, list and adapter is a local of
 * onCreateView, so the whole dashboard is rebuilt each time the fragment's view is created.
 */
public final class DashboardFragment extends Fragment {

    /**
     * Fills the inflated layout in one pass. It finds the views, chooses the weekday branch,
     * builds today's chart and lists, then builds tomorrow's list. When tomorrow has entries, the
     * view is returned from inside the branch. Otherwise control reaches the end, where the
     * no-tomorrow text is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view a parent before the
        // fragment manager tries to add it.
        View view = inflater.inflate(R.layout.today_layout, container, false);
        // Each id must exist in today_layout. findViewById returns null for a missing id, and the
        // first call on that view would then throw NullPointerException.
        RecyclerView recyclerTimetableToday = view.findViewById(R.id.recyclerTimetableToday);
        RelativeLayout noTimetableLayout = view.findViewById(R.id.noTimetableLayout);
        RecyclerView recyclerTodayDashboard = view.findViewById(R.id.recyclerTodayDashboard);
        RecyclerView recyclerTomorrowDashboard = view.findViewById(R.id.recyclerTomorrowDashboard);
        PieChart pieChart = view.findViewById(R.id.pieChartToday);
        ImageView noTimetableIcon = view.findViewById(R.id.ivNoTimetable);
        TextView noTomorrowText = view.findViewById(R.id.noTomorrow);
        // Each list gets its own vertical LinearLayoutManager. A RecyclerView without a layout
        // manager lays out no rows even after an adapter is set.
        recyclerTimetableToday.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTodayDashboard.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTomorrowDashboard.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Captured once for the database helper. Later steps call getContext() again rather than
        // reuse this variable.
        Context context = getContext();
        // A new helper per view creation. Every branch reads both days' lists from it before
        // calling close(), and the later subject and color lookups go through the same object.
        TimetableDatabase timetableDatabase = new TimetableDatabase(context);
        // Current date and time in the default time zone and locale. Only the weekday is read from
        // it, so the branch is fixed at the moment the view is created.
        Calendar calendar = Calendar.getInstance();
        // Day numbers follow Calendar.DAY_OF_WEEK (1 = Sunday ... 7 = Saturday)
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Declared once for all branches. It is assigned only on the paths where tomorrow has
        // entries, and each of those paths returns right after using it, so it is never read
        // unassigned.
        DashboardTomorrowAdapter tomorrowAdapter;
        // Monday: today is Calendar.MONDAY (2) and tomorrow is Calendar.TUESDAY (3). Every later
        // branch follows this pattern with its own pair of day numbers.
        if (dayOfWeek == Calendar.MONDAY) {
            // Both lists are read before close() is called. The tomorrow list is kept for the
            // section that follows today's chart and lists.
            List<TimetableEntry> todayEntries = timetableDatabase.getTimetableByIntDay(Calendar.MONDAY);
            List<TimetableEntry> tomorrowEntries = timetableDatabase.getTimetableByIntDay(Calendar.TUESDAY);
            timetableDatabase.close();
            // The cast requires getTimetableByIntDay to return an ArrayList; any other List type
            // would throw ClassCastException here. todayEntries and todayList are the same object
            // under two types.
            ArrayList<TimetableEntry> todayList = (ArrayList<TimetableEntry>) todayEntries;
            // The chart, both today lists and the preference write happen only when there is at
            // least one entry today.
            if (todayList.size() > 0) {
                // pieEntries gets one slice per subject. colorIds and colors are filled in the
                // same order as pieEntries, so slice i takes color i.
                ArrayList<PieEntry> pieEntries = new ArrayList<>();
                // Maps a subject name to its summed integer percent of today's total duration.
                HashMap<String, Integer> percentages = new HashMap<>();
                ArrayList<Integer> colorIds = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                // The denominator for every share below is the sum of getIntDuration() over all of
                // today's entries. For example, entries of 60, 30 and 30 give 120.
                int totalDuration = 0;
                // Must finish before the percent loop starts, because each share divides by the
                // complete total.
                for (TimetableEntry entry : todayList) {
                    totalDuration = entry.getIntDuration() + totalDuration;
                }
                // Share of today's study time per subject, in percent
                for (TimetableEntry entry : todayList) {
                    // An entry is counted only when a subject-and-day query for Monday returns at
                    // least one row. If the query returns none, that entry adds nothing to any
                    // slice.
                    if (((ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), Calendar.MONDAY)).size() > 0) {
                        // A subject seen before gets this entry's share added to its stored value,
                        // so repeated entries merge into one slice. With Math 60, Math 30 and Art
                        // 30 (total 120), the first Math entry gives 50, the second adds 25 for
                        // 75, and Art gives 25.
                        if (percentages.keySet().contains(entry.getSubject())) {
                            int current = percentages.get(entry.getSubject()).intValue();
                            // Both operands are doubles before dividing, so the share keeps its
                            // fraction until the int cast. Integer division would give 0 for any
                            // entry shorter than the whole day. The cast truncates: 40/120*100 =
                            // 33.33 becomes 33.
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.remove(entry.getSubject());
                            percentages.put(entry.getSubject(), current + (int) (duration / total * 100));
                        } else {
                            // The first entry of a subject stores its own share alone. Later
                            // entries of the same subject add to it through the branch above.
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.put(entry.getSubject(), (int) (duration / total * 100));
                        }
                    }
                }
                // HashMap iteration order is unspecified, so the slice order need not match the
                // order in which subjects appear in the timetable. The color steps below follow
                // this same slice order.
                for (Map.Entry<String, Integer> mapEntry : percentages.entrySet()) {
                    // The Integer percent is widened to float because PieEntry stores float
                    // values. The map key, the subject name, becomes the slice label that the
                    // color lookup uses.
                    float value = mapEntry.getValue().intValue();
                    String key = mapEntry.getKey();
                    pieEntries.add(new PieEntry(value, key));
                }
                // Looks up each slice's subject by its label and takes the first match's
                // getRealColor(), which is used below as a color resource id. A label with no
                // matching subject adds no id.
                for (PieEntry pieEntry : pieEntries) {
                    String label = pieEntry.getLabel();
                    ArrayList<Subject> subjects = (ArrayList<Subject>) timetableDatabase.getSubjectsByName(label);
                    if (subjects.size() > 0) {
                        colorIds.add(Integer.valueOf(subjects.get(0).getRealColor()));
                    }
                }
                // Each resource id is resolved through the current context to an ARGB int. If the
                // fragment has no context at that moment, null is added in place of a color.
                if (colorIds.size() > 0) {
                    for (Integer colorId : colorIds) {
                        Context colorContext = getContext();
                        colors.add(colorContext != null ? Integer.valueOf(ContextCompat.getColor(colorContext, colorId.intValue())) : null);
                    }
                }
                // The label "Today" would only appear in the legend, which is turned off below.
                PieDataSet dataSet = new PieDataSet(pieEntries, "Today");
                // The chart takes slice colors from this list by position, in the slice order
                // built above.
                dataSet.setColors(colors);
                // Values are drawn in white at text size 12, with a 2.5 gap between neighbouring
                // slices.
                dataSet.setValueTextColor(Color.WHITE);
                dataSet.setValueTextSize(12.0f);
                dataSet.setSliceSpace(2.5f);
                // The formatter is attached to the whole PieData, so every slice value passes
                // through it when drawn.
                PercentFormatter formatter = new PercentFormatter();
                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(formatter);
                // Gives the data to the chart. invalidate() below requests a redraw with it.
                pieChart.setData(pieData);
                // Hides the description and legend, and drawSliceText is off so the subject names
                // are not drawn on slices. Only the formatted values remain visible.
                ComponentBase description = pieChart.getDescription();
                description.setEnabled(false);
                ComponentBase legend = pieChart.getLegend();
                legend.setEnabled(false);
                pieChart.setDrawSliceText(false);
                pieChart.animate();
                pieChart.invalidate();
                // Stores "0" through Preferences.setIncompleteLayout. This happens only on this
                // path, where today has entries and a context exists.
                Context prefsContext = getContext();
                if (prefsContext != null) {
                    Preferences.setIncompleteLayout(prefsContext, "0");
                }
                Context adapterContext = getContext();
                DashboardAdapter dashboardAdapter;
                // getContext() is read again before each use. When it returns null, the list gets a
                // null adapter and shows nothing.
                if (adapterContext != null) {
                    dashboardAdapter = new DashboardAdapter(todayEntries, adapterContext);
                } else {
                    dashboardAdapter = null;
                }
                // This list shows every entry of today, repeated subjects included, in the order
                // the database returned them.
                recyclerTimetableToday.setAdapter(dashboardAdapter);
                // Distinct subject names in first-seen order. For example, Math, Art, Math gives
                // [Math, Art].
                ArrayList<String> subjectNames = new ArrayList<>();
                for (TimetableEntry entry : todayList) {
                    if (!subjectNames.contains(entry.getSubject())) {
                        subjectNames.add(entry.getSubject());
                    }
                }
                Context todayContext = getContext();
                DashboardTodayAdapter todayAdapter;
                if (todayContext != null) {
                    // Receives only the names. No durations or percentages are passed to this
                    // adapter.
                    todayAdapter = new DashboardTodayAdapter(subjectNames, todayContext);
                } else {
                    todayAdapter = null;
                }
                recyclerTodayDashboard.setAdapter(todayAdapter);
            } else {
                // This layout is shown only when today has no entries.
                noTimetableLayout.setVisibility(View.VISIBLE);
            }
            // The tomorrow section runs whether or not today had entries. The placeholder above
            // and the tomorrow list can both be shown.
            ArrayList<TimetableEntry> tomorrowList = (ArrayList<TimetableEntry>) tomorrowEntries;
            // With no entries tomorrow, this block is skipped and control falls past all day
            // branches to the no-tomorrow text at the end.
            if (tomorrowList.size() > 0) {
                ArrayList<SubjectSummary> summaries = new ArrayList<>();
                ArrayList<String> addedSubjects = new ArrayList<>();
                // The denominator for tomorrow's shares is the sum of all tomorrow durations,
                // built before any share is computed.
                int tomorrowTotal = 0;
                for (TimetableEntry entry : tomorrowList) {
                    tomorrowTotal += entry.getIntDuration();
                }
                for (TimetableEntry entry : tomorrowList) {
                    // For each tomorrow entry, fetches every entry of its subject on that entry's
                    // own day. A subject's share therefore counts all of its blocks that day, not
                    // only the current entry.
                    ArrayList<TimetableEntry> subjectEntries = (ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), entry.getIntDay());
                    // A subject with several entries gets one summary of their summed duration.
                    // With Math 60 + 30 and Art 30 (total 120), Math becomes 90/120*100 = 75 and
                    // Art becomes 25. The second Math entry rebuilds 75 but is not added again.
                    if (subjectEntries.size() > 1) {
                        int subjectDuration = 0;
                        for (TimetableEntry subjectEntry : subjectEntries) {
                            subjectDuration += subjectEntry.getIntDuration();
                        }
                        double duration = subjectDuration;
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        SubjectSummary summary = new SubjectSummary(subject, (int) (duration / total * 100));
                        // addedSubjects records the multi-entry subjects already summarised, so
                        // each of them appears once in the list.
                        if (!addedSubjects.contains(subjectEntries.get(0).getSubject())) {
                            summaries.add(summary);
                            addedSubjects.add(subjectEntries.get(0).getSubject());
                        }
                        // Skips the single-entry path, so a multi-entry subject cannot also be
                        // added through it.
                        continue;
                    }
                    // A single-entry subject is added without checking addedSubjects, once for
                    // each tomorrow entry naming it. An empty query result adds nothing.
                    if (subjectEntries.size() > 0) {
                        double duration = subjectEntries.get(0).getIntDuration();
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        summaries.add(new SubjectSummary(subject, (int) (duration / total * 100)));
                    }
                }
                Context tomorrowContext = getContext();
                if (tomorrowContext != null) {
                    tomorrowAdapter = new DashboardTomorrowAdapter(summaries, tomorrowContext);
                } else {
                    tomorrowAdapter = null;
                }
                // Returning here skips the no-tomorrow text at the end of the method.
                recyclerTomorrowDashboard.setAdapter(tomorrowAdapter);
                return view;
            }
        } else if (dayOfWeek == Calendar.TUESDAY) {
            List<TimetableEntry> todayEntries = timetableDatabase.getTimetableByIntDay(Calendar.TUESDAY);
            List<TimetableEntry> tomorrowEntries = timetableDatabase.getTimetableByIntDay(Calendar.WEDNESDAY);
            timetableDatabase.close();
            ArrayList<TimetableEntry> todayList = (ArrayList<TimetableEntry>) todayEntries;
            if (todayList.size() > 0) {
                ArrayList<PieEntry> pieEntries = new ArrayList<>();
                HashMap<String, Integer> percentages = new HashMap<>();
                ArrayList<Integer> colorIds = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                // Example for this branch: Physics 45, Chemistry 45 and Physics 30 sum to 120.
                int totalDuration = 0;
                for (TimetableEntry entry : todayList) {
                    totalDuration = entry.getIntDuration() + totalDuration;
                }
                for (TimetableEntry entry : todayList) {
                    // With those figures, Physics gets 37 (45/120*100 = 37.5, truncated), then 37
                    // + 25 = 62, and Chemistry gets 37. Because each entry is truncated
                    // separately, these slices total 99 rather than 100.
                    if (((ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), Calendar.TUESDAY)).size() > 0) {
                        if (percentages.keySet().contains(entry.getSubject())) {
                            int current = percentages.get(entry.getSubject()).intValue();
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.remove(entry.getSubject());
                            percentages.put(entry.getSubject(), current + (int) (duration / total * 100));
                        } else {
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.put(entry.getSubject(), (int) (duration / total * 100));
                        }
                    }
                }
                // Each map entry becomes one slice whose value is that subject's summed percent.
                for (Map.Entry<String, Integer> mapEntry : percentages.entrySet()) {
                    float value = mapEntry.getValue().intValue();
                    String key = mapEntry.getKey();
                    pieEntries.add(new PieEntry(value, key));
                }
                // getSubjectsByName may return several subjects for one label; only the first
                // one's color is used.
                for (PieEntry pieEntry : pieEntries) {
                    String label = pieEntry.getLabel();
                    ArrayList<Subject> subjects = (ArrayList<Subject>) timetableDatabase.getSubjectsByName(label);
                    if (subjects.size() > 0) {
                        colorIds.add(Integer.valueOf(subjects.get(0).getRealColor()));
                    }
                }
                // One color is added per collected id, null when there is no context, so colors
                // ends up the same size as colorIds.
                if (colorIds.size() > 0) {
                    for (Integer colorId : colorIds) {
                        Context colorContext = getContext();
                        colors.add(colorContext != null ? Integer.valueOf(ContextCompat.getColor(colorContext, colorId.intValue())) : null);
                    }
                }
                PieDataSet dataSet = new PieDataSet(pieEntries, "Today");
                dataSet.setColors(colors);
                dataSet.setValueTextColor(Color.WHITE);
                dataSet.setValueTextSize(12.0f);
                dataSet.setSliceSpace(2.5f);
                PercentFormatter formatter = new PercentFormatter();
                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(formatter);
                // Replaces whatever data the chart held. The description and legend settings that
                // follow apply to this chart instance.
                pieChart.setData(pieData);
                ComponentBase description = pieChart.getDescription();
                description.setEnabled(false);
                ComponentBase legend = pieChart.getLegend();
                legend.setEnabled(false);
                pieChart.setDrawSliceText(false);
                pieChart.animate();
                pieChart.invalidate();
                Context prefsContext = getContext();
                if (prefsContext != null) {
                    Preferences.setIncompleteLayout(prefsContext, "0");
                }
                Context adapterContext = getContext();
                DashboardAdapter dashboardAdapter;
                // A null adapter leaves the list empty rather than failing.
                if (adapterContext != null) {
                    dashboardAdapter = new DashboardAdapter(todayEntries, adapterContext);
                } else {
                    dashboardAdapter = null;
                }
                recyclerTimetableToday.setAdapter(dashboardAdapter);
                // Entries of one subject spread across the day collapse into a single name here.
                ArrayList<String> subjectNames = new ArrayList<>();
                for (TimetableEntry entry : todayList) {
                    if (!subjectNames.contains(entry.getSubject())) {
                        subjectNames.add(entry.getSubject());
                    }
                }
                Context todayContext = getContext();
                DashboardTodayAdapter todayAdapter;
                if (todayContext != null) {
                    todayAdapter = new DashboardTodayAdapter(subjectNames, todayContext);
                } else {
                    todayAdapter = null;
                }
                recyclerTodayDashboard.setAdapter(todayAdapter);
            } else {
                noTimetableLayout.setVisibility(View.VISIBLE);
            }
            ArrayList<TimetableEntry> tomorrowList = (ArrayList<TimetableEntry>) tomorrowEntries;
            // Tomorrow example: History with a single entry of 50 out of a total of 200 gives
            // 50/200*100 = 25.
            if (tomorrowList.size() > 0) {
                ArrayList<SubjectSummary> summaries = new ArrayList<>();
                ArrayList<String> addedSubjects = new ArrayList<>();
                int tomorrowTotal = 0;
                for (TimetableEntry entry : tomorrowList) {
                    tomorrowTotal += entry.getIntDuration();
                }
                for (TimetableEntry entry : tomorrowList) {
                    // The query uses entry.getIntDay(), which for these entries is the Wednesday
                    // they were fetched for.
                    ArrayList<TimetableEntry> subjectEntries = (ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), entry.getIntDay());
                    if (subjectEntries.size() > 1) {
                        int subjectDuration = 0;
                        for (TimetableEntry subjectEntry : subjectEntries) {
                            subjectDuration += subjectEntry.getIntDuration();
                        }
                        double duration = subjectDuration;
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        // A subject with entries of 40, 40 and 40 out of 200 gives 120/200*100 =
                        // 60 on each of its three passes. Only the first summary passes the
                        // addedSubjects check.
                        SubjectSummary summary = new SubjectSummary(subject, (int) (duration / total * 100));
                        if (!addedSubjects.contains(subjectEntries.get(0).getSubject())) {
                            summaries.add(summary);
                            addedSubjects.add(subjectEntries.get(0).getSubject());
                        }
                        continue;
                    }
                    if (subjectEntries.size() > 0) {
                        double duration = subjectEntries.get(0).getIntDuration();
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        summaries.add(new SubjectSummary(subject, (int) (duration / total * 100)));
                    }
                }
                Context tomorrowContext = getContext();
                if (tomorrowContext != null) {
                    tomorrowAdapter = new DashboardTomorrowAdapter(summaries, tomorrowContext);
                } else {
                    tomorrowAdapter = null;
                }
                recyclerTomorrowDashboard.setAdapter(tomorrowAdapter);
                // Tuesday returns here when Wednesday has entries.
                return view;
            }
        } else if (dayOfWeek == Calendar.WEDNESDAY) {
            List<TimetableEntry> todayEntries = timetableDatabase.getTimetableByIntDay(Calendar.WEDNESDAY);
            List<TimetableEntry> tomorrowEntries = timetableDatabase.getTimetableByIntDay(Calendar.THURSDAY);
            timetableDatabase.close();
            ArrayList<TimetableEntry> todayList = (ArrayList<TimetableEntry>) todayEntries;
            if (todayList.size() > 0) {
                ArrayList<PieEntry> pieEntries = new ArrayList<>();
                HashMap<String, Integer> percentages = new HashMap<>();
                ArrayList<Integer> colorIds = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                // A single entry of 50 makes totalDuration 50. Its subject then gets 100 percent,
                // which is one full slice.
                int totalDuration = 0;
                for (TimetableEntry entry : todayList) {
                    totalDuration = entry.getIntDuration() + totalDuration;
                }
                for (TimetableEntry entry : todayList) {
                    if (((ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), Calendar.WEDNESDAY)).size() > 0) {
                        if (percentages.keySet().contains(entry.getSubject())) {
                            int current = percentages.get(entry.getSubject()).intValue();
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.remove(entry.getSubject());
                            percentages.put(entry.getSubject(), current + (int) (duration / total * 100));
                        } else {
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.put(entry.getSubject(), (int) (duration / total * 100));
                        }
                    }
                }
                // With one subject, the map has one entry and the chart gets one slice.
                for (Map.Entry<String, Integer> mapEntry : percentages.entrySet()) {
                    float value = mapEntry.getValue().intValue();
                    String key = mapEntry.getKey();
                    pieEntries.add(new PieEntry(value, key));
                }
                // Colors are looked up by the same subject names that label the slices. A name
                // must match a stored subject for its slice to get an id.
                for (PieEntry pieEntry : pieEntries) {
                    String label = pieEntry.getLabel();
                    ArrayList<Subject> subjects = (ArrayList<Subject>) timetableDatabase.getSubjectsByName(label);
                    if (subjects.size() > 0) {
                        colorIds.add(Integer.valueOf(subjects.get(0).getRealColor()));
                    }
                }
                if (colorIds.size() > 0) {
                    for (Integer colorId : colorIds) {
                        Context colorContext = getContext();
                        colors.add(colorContext != null ? Integer.valueOf(ContextCompat.getColor(colorContext, colorId.intValue())) : null);
                    }
                }
                PieDataSet dataSet = new PieDataSet(pieEntries, "Today");
                dataSet.setColors(colors);
                dataSet.setValueTextColor(Color.WHITE);
                dataSet.setValueTextSize(12.0f);
                dataSet.setSliceSpace(2.5f);
                PercentFormatter formatter = new PercentFormatter();
                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(formatter);
                pieChart.setData(pieData);
                ComponentBase description = pieChart.getDescription();
                description.setEnabled(false);
                ComponentBase legend = pieChart.getLegend();
                legend.setEnabled(false);
                pieChart.setDrawSliceText(false);
                pieChart.animate();
                Context prefsContext = getContext();
                if (prefsContext != null) {
                    Preferences.setIncompleteLayout(prefsContext, "0");
                }
                Context adapterContext = getContext();
                DashboardAdapter dashboardAdapter;
                if (adapterContext != null) {
                    dashboardAdapter = new DashboardAdapter(todayEntries, adapterContext);
                } else {
                    dashboardAdapter = null;
                }
                recyclerTimetableToday.setAdapter(dashboardAdapter);
                ArrayList<String> subjectNames = new ArrayList<>();
                for (TimetableEntry entry : todayList) {
                    if (!subjectNames.contains(entry.getSubject())) {
                        subjectNames.add(entry.getSubject());
                    }
                }
                Context todayContext = getContext();
                DashboardTodayAdapter todayAdapter;
                if (todayContext != null) {
                    todayAdapter = new DashboardTodayAdapter(subjectNames, todayContext);
                } else {
                    todayAdapter = null;
                }
                recyclerTodayDashboard.setAdapter(todayAdapter);
            } else {
                noTimetableLayout.setVisibility(View.VISIBLE);
            }
            // Thursday's list is used for the tomorrow section.
            ArrayList<TimetableEntry> tomorrowList = (ArrayList<TimetableEntry>) tomorrowEntries;
            if (tomorrowList.size() > 0) {
                ArrayList<SubjectSummary> summaries = new ArrayList<>();
                ArrayList<String> addedSubjects = new ArrayList<>();
                int tomorrowTotal = 0;
                for (TimetableEntry entry : tomorrowList) {
                    tomorrowTotal += entry.getIntDuration();
                }
                // Single-entry example: 30 out of a total of 90 gives 33 after truncation.
                for (TimetableEntry entry : tomorrowList) {
                    ArrayList<TimetableEntry> subjectEntries = (ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), entry.getIntDay());
                    if (subjectEntries.size() > 1) {
                        int subjectDuration = 0;
                        for (TimetableEntry subjectEntry : subjectEntries) {
                            subjectDuration += subjectEntry.getIntDuration();
                        }
                        double duration = subjectDuration;
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        SubjectSummary summary = new SubjectSummary(subject, (int) (duration / total * 100));
                        if (!addedSubjects.contains(subjectEntries.get(0).getSubject())) {
                            summaries.add(summary);
                            addedSubjects.add(subjectEntries.get(0).getSubject());
                        }
                        continue;
                    }
                    if (subjectEntries.size() > 0) {
                        double duration = subjectEntries.get(0).getIntDuration();
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        summaries.add(new SubjectSummary(subject, (int) (duration / total * 100)));
                    }
                }
                Context tomorrowContext = getContext();
                if (tomorrowContext != null) {
                    tomorrowAdapter = new DashboardTomorrowAdapter(summaries, tomorrowContext);
                } else {
                    tomorrowAdapter = null;
                }
                // Wednesday returns here when Thursday has entries.
                recyclerTomorrowDashboard.setAdapter(tomorrowAdapter);
                return view;
            }
        } else if (dayOfWeek == Calendar.THURSDAY) {
            List<TimetableEntry> todayEntries = timetableDatabase.getTimetableByIntDay(Calendar.THURSDAY);
            List<TimetableEntry> tomorrowEntries = timetableDatabase.getTimetableByIntDay(Calendar.FRIDAY);
            timetableDatabase.close();
            ArrayList<TimetableEntry> todayList = (ArrayList<TimetableEntry>) todayEntries;
            if (todayList.size() > 0) {
                ArrayList<PieEntry> pieEntries = new ArrayList<>();
                HashMap<String, Integer> percentages = new HashMap<>();
                ArrayList<Integer> colorIds = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                // If every entry today has duration 0, totalDuration is 0 and each share is
                // 0.0/0.0 = NaN. Casting NaN to int gives 0, so every slice is 0.
                int totalDuration = 0;
                for (TimetableEntry entry : todayList) {
                    totalDuration = entry.getIntDuration() + totalDuration;
                }
                for (TimetableEntry entry : todayList) {
                    // The day argument matches this branch's today, so the query looks only at
                    // Thursday.
                    if (((ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), Calendar.THURSDAY)).size() > 0) {
                        if (percentages.keySet().contains(entry.getSubject())) {
                            int current = percentages.get(entry.getSubject()).intValue();
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.remove(entry.getSubject());
                            percentages.put(entry.getSubject(), current + (int) (duration / total * 100));
                        } else {
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.put(entry.getSubject(), (int) (duration / total * 100));
                        }
                    }
                }
                // Slice values are whole percents, because the map only ever holds truncated ints.
                for (Map.Entry<String, Integer> mapEntry : percentages.entrySet()) {
                    float value = mapEntry.getValue().intValue();
                    String key = mapEntry.getKey();
                    pieEntries.add(new PieEntry(value, key));
                }
                for (PieEntry pieEntry : pieEntries) {
                    String label = pieEntry.getLabel();
                    ArrayList<Subject> subjects = (ArrayList<Subject>) timetableDatabase.getSubjectsByName(label);
                    if (subjects.size() > 0) {
                        colorIds.add(Integer.valueOf(subjects.get(0).getRealColor()));
                    }
                }
                if (colorIds.size() > 0) {
                    for (Integer colorId : colorIds) {
                        // getContext() is read once per color. A fragment that becomes detached
                        // mid-loop gives null for the remaining ids.
                        Context colorContext = getContext();
                        colors.add(colorContext != null ? Integer.valueOf(ContextCompat.getColor(colorContext, colorId.intValue())) : null);
                    }
                }
                PieDataSet dataSet = new PieDataSet(pieEntries, "Today");
                dataSet.setColors(colors);
                dataSet.setValueTextColor(Color.WHITE);
                dataSet.setValueTextSize(12.0f);
                dataSet.setSliceSpace(2.5f);
                PercentFormatter formatter = new PercentFormatter();
                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(formatter);
                pieChart.setData(pieData);
                ComponentBase description = pieChart.getDescription();
                description.setEnabled(false);
                ComponentBase legend = pieChart.getLegend();
                legend.setEnabled(false);
                pieChart.setDrawSliceText(false);
                pieChart.animate();
                pieChart.invalidate();
                Context prefsContext = getContext();
                if (prefsContext != null) {
                    Preferences.setIncompleteLayout(prefsContext, "0");
                }
                Context adapterContext = getContext();
                DashboardAdapter dashboardAdapter;
                if (adapterContext != null) {
                    dashboardAdapter = new DashboardAdapter(todayEntries, adapterContext);
                } else {
                    dashboardAdapter = null;
                }
                recyclerTimetableToday.setAdapter(dashboardAdapter);
                ArrayList<String> subjectNames = new ArrayList<>();
                for (TimetableEntry entry : todayList) {
                    if (!subjectNames.contains(entry.getSubject())) {
                        subjectNames.add(entry.getSubject());
                    }
                }
                Context todayContext = getContext();
                DashboardTodayAdapter todayAdapter;
                if (todayContext != null) {
                    todayAdapter = new DashboardTodayAdapter(subjectNames, todayContext);
                } else {
                    todayAdapter = null;
                }
                recyclerTodayDashboard.setAdapter(todayAdapter);
            } else {
                noTimetableLayout.setVisibility(View.VISIBLE);
            }
            ArrayList<TimetableEntry> tomorrowList = (ArrayList<TimetableEntry>) tomorrowEntries;
            if (tomorrowList.size() > 0) {
                ArrayList<SubjectSummary> summaries = new ArrayList<>();
                ArrayList<String> addedSubjects = new ArrayList<>();
                int tomorrowTotal = 0;
                for (TimetableEntry entry : tomorrowList) {
                    tomorrowTotal += entry.getIntDuration();
                }
                for (TimetableEntry entry : tomorrowList) {
                    // A subject's total includes every Friday entry for it, however many tomorrow
                    // entries name it.
                    ArrayList<TimetableEntry> subjectEntries = (ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), entry.getIntDay());
                    if (subjectEntries.size() > 1) {
                        int subjectDuration = 0;
                        for (TimetableEntry subjectEntry : subjectEntries) {
                            subjectDuration += subjectEntry.getIntDuration();
                        }
                        double duration = subjectDuration;
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        SubjectSummary summary = new SubjectSummary(subject, (int) (duration / total * 100));
                        if (!addedSubjects.contains(subjectEntries.get(0).getSubject())) {
                            summaries.add(summary);
                            addedSubjects.add(subjectEntries.get(0).getSubject());
                        }
                        continue;
                    }
                    if (subjectEntries.size() > 0) {
                        double duration = subjectEntries.get(0).getIntDuration();
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        summaries.add(new SubjectSummary(subject, (int) (duration / total * 100)));
                    }
                }
                Context tomorrowContext = getContext();
                if (tomorrowContext != null) {
                    tomorrowAdapter = new DashboardTomorrowAdapter(summaries, tomorrowContext);
                } else {
                    tomorrowAdapter = null;
                }
                recyclerTomorrowDashboard.setAdapter(tomorrowAdapter);
                // Thursday returns here when Friday has entries.
                return view;
            }
        } else if (dayOfWeek != Calendar.FRIDAY) {
            // Inside, any day other than Saturday can only be Sunday (1).
            if (dayOfWeek != Calendar.SATURDAY) {
                // Sunday: today is Calendar.SUNDAY and tomorrow is Calendar.MONDAY, wrapping to
                // the start of the week.
                List<TimetableEntry> todayEntries = timetableDatabase.getTimetableByIntDay(Calendar.SUNDAY);
                List<TimetableEntry> tomorrowEntries = timetableDatabase.getTimetableByIntDay(Calendar.MONDAY);
                timetableDatabase.close();
                ArrayList<TimetableEntry> todayList = (ArrayList<TimetableEntry>) todayEntries;
                if (todayList.size() > 0) {
                    ArrayList<PieEntry> pieEntries = new ArrayList<>();
                    HashMap<String, Integer> percentages = new HashMap<>();
                    ArrayList<Integer> colorIds = new ArrayList<>();
                    ArrayList<Integer> colors = new ArrayList<>();
                    // The same total-then-share order as the weekday branches, with Sunday's
                    // entries.
                    int totalDuration = 0;
                    for (TimetableEntry entry : todayList) {
                        totalDuration = entry.getIntDuration() + totalDuration;
                    }
                    for (TimetableEntry entry : todayList) {
                        // Entries count only when the Sunday query for their subject returns rows.
                        if (((ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), Calendar.SUNDAY)).size() > 0) {
                            if (percentages.keySet().contains(entry.getSubject())) {
                                int current = percentages.get(entry.getSubject()).intValue();
                                double duration = entry.getIntDuration();
                                double total = totalDuration;
                                percentages.remove(entry.getSubject());
                                percentages.put(entry.getSubject(), current + (int) (duration / total * 100));
                            } else {
                                double duration = entry.getIntDuration();
                                double total = totalDuration;
                                percentages.put(entry.getSubject(), (int) (duration / total * 100));
                            }
                        }
                    }
                    for (Map.Entry<String, Integer> mapEntry : percentages.entrySet()) {
                        float value = mapEntry.getValue().intValue();
                        String key = mapEntry.getKey();
                        pieEntries.add(new PieEntry(value, key));
                    }
                    for (PieEntry pieEntry : pieEntries) {
                        String label = pieEntry.getLabel();
                        ArrayList<Subject> subjects = (ArrayList<Subject>) timetableDatabase.getSubjectsByName(label);
                        if (subjects.size() > 0) {
                            colorIds.add(Integer.valueOf(subjects.get(0).getRealColor()));
                        }
                    }
                    if (colorIds.size() > 0) {
                        for (Integer colorId : colorIds) {
                            Context colorContext = getContext();
                            colors.add(colorContext != null ? Integer.valueOf(ContextCompat.getColor(colorContext, colorId.intValue())) : null);
                        }
                    }
                    PieDataSet dataSet = new PieDataSet(pieEntries, "Today");
                    dataSet.setColors(colors);
                    dataSet.setValueTextColor(Color.WHITE);
                    dataSet.setValueTextSize(12.0f);
                    dataSet.setSliceSpace(2.5f);
                    PercentFormatter formatter = new PercentFormatter();
                    PieData pieData = new PieData(dataSet);
                    pieData.setValueFormatter(formatter);
                    pieChart.setData(pieData);
                    ComponentBase description = pieChart.getDescription();
                    description.setEnabled(false);
                    ComponentBase legend = pieChart.getLegend();
                    legend.setEnabled(false);
                    pieChart.setDrawSliceText(false);
                    pieChart.animate();
                    pieChart.invalidate();
                    Context prefsContext = getContext();
                    if (prefsContext != null) {
                        Preferences.setIncompleteLayout(prefsContext, "0");
                    }
                    Context adapterContext = getContext();
                    DashboardAdapter dashboardAdapter;
                    if (adapterContext != null) {
                        dashboardAdapter = new DashboardAdapter(todayEntries, adapterContext);
                    } else {
                        dashboardAdapter = null;
                    }
                    recyclerTimetableToday.setAdapter(dashboardAdapter);
                    ArrayList<String> subjectNames = new ArrayList<>();
                    for (TimetableEntry entry : todayList) {
                        if (!subjectNames.contains(entry.getSubject())) {
                            subjectNames.add(entry.getSubject());
                        }
                    }
                    Context todayContext = getContext();
                    DashboardTodayAdapter todayAdapter;
                    if (todayContext != null) {
                        todayAdapter = new DashboardTodayAdapter(subjectNames, todayContext);
                    } else {
                        todayAdapter = null;
                    }
                    recyclerTodayDashboard.setAdapter(todayAdapter);
                } else {
                    noTimetableLayout.setVisibility(View.VISIBLE);
                }
                // The Monday list feeds Sunday's tomorrow section.
                ArrayList<TimetableEntry> tomorrowList = (ArrayList<TimetableEntry>) tomorrowEntries;
                if (tomorrowList.size() > 0) {
                    ArrayList<SubjectSummary> summaries = new ArrayList<>();
                    ArrayList<String> addedSubjects = new ArrayList<>();
                    int tomorrowTotal = 0;
                    for (TimetableEntry entry : tomorrowList) {
                        tomorrowTotal += entry.getIntDuration();
                    }
                    for (TimetableEntry entry : tomorrowList) {
                        // Each tomorrow entry's own day, Monday here, bounds the subject query.
                        ArrayList<TimetableEntry> subjectEntries = (ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), entry.getIntDay());
                        if (subjectEntries.size() > 1) {
                            int subjectDuration = 0;
                            for (TimetableEntry subjectEntry : subjectEntries) {
                                subjectDuration += subjectEntry.getIntDuration();
                                // Writes the running subject total to the debug log under the tag
                                // "another" after each entry. Among the branches, only this one
                                // logs.
                                Log.d("another", String.valueOf(subjectDuration));
                            }
                            double duration = subjectDuration;
                            double total = tomorrowTotal;
                            String subject = subjectEntries.get(0).getSubject();
                            SubjectSummary summary = new SubjectSummary(subject, (int) (duration / total * 100));
                            if (!addedSubjects.contains(subjectEntries.get(0).getSubject())) {
                                summaries.add(summary);
                                addedSubjects.add(subjectEntries.get(0).getSubject());
                            }
                            continue;
                        }
                        if (subjectEntries.size() > 0) {
                            double duration = subjectEntries.get(0).getIntDuration();
                            double total = tomorrowTotal;
                            String subject = subjectEntries.get(0).getSubject();
                            summaries.add(new SubjectSummary(subject, (int) (duration / total * 100)));
                        }
                    }
                    Context tomorrowContext = getContext();
                    if (tomorrowContext != null) {
                        tomorrowAdapter = new DashboardTomorrowAdapter(summaries, tomorrowContext);
                    } else {
                        tomorrowAdapter = null;
                    }
                    recyclerTomorrowDashboard.setAdapter(tomorrowAdapter);
                    // Sunday returns here when Monday has entries.
                    return view;
                }
                // Reached when Monday has no entries.
                noTomorrowText.setVisibility(View.VISIBLE);
                // Sunday has its own exit with the text already shown. It never reaches the shared
                // ending below.
                return view;
            }
            // Saturday: today is Calendar.SATURDAY and tomorrow is Calendar.SUNDAY.
            List<TimetableEntry> todayEntries = timetableDatabase.getTimetableByIntDay(Calendar.SATURDAY);
            List<TimetableEntry> tomorrowEntries = timetableDatabase.getTimetableByIntDay(Calendar.SUNDAY);
            timetableDatabase.close();
            ArrayList<TimetableEntry> todayList = (ArrayList<TimetableEntry>) todayEntries;
            if (todayList.size() > 0) {
                ArrayList<PieEntry> pieEntries = new ArrayList<>();
                HashMap<String, Integer> percentages = new HashMap<>();
                ArrayList<Integer> colorIds = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                int totalDuration = 0;
                for (TimetableEntry entry : todayList) {
                    totalDuration = entry.getIntDuration() + totalDuration;
                }
                for (TimetableEntry entry : todayList) {
                    // Only entries whose subject has Saturday rows add to a slice.
                    if (((ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), Calendar.SATURDAY)).size() > 0) {
                        if (percentages.keySet().contains(entry.getSubject())) {
                            int current = percentages.get(entry.getSubject()).intValue();
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.remove(entry.getSubject());
                            percentages.put(entry.getSubject(), current + (int) (duration / total * 100));
                        } else {
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.put(entry.getSubject(), (int) (duration / total * 100));
                        }
                    }
                }
                for (Map.Entry<String, Integer> mapEntry : percentages.entrySet()) {
                    float value = mapEntry.getValue().intValue();
                    String key = mapEntry.getKey();
                    pieEntries.add(new PieEntry(value, key));
                }
                for (PieEntry pieEntry : pieEntries) {
                    String label = pieEntry.getLabel();
                    ArrayList<Subject> subjects = (ArrayList<Subject>) timetableDatabase.getSubjectsByName(label);
                    if (subjects.size() > 0) {
                        colorIds.add(Integer.valueOf(subjects.get(0).getRealColor()));
                    }
                }
                if (colorIds.size() > 0) {
                    for (Integer colorId : colorIds) {
                        Context colorContext = getContext();
                        colors.add(colorContext != null ? Integer.valueOf(ContextCompat.getColor(colorContext, colorId.intValue())) : null);
                    }
                }
                // The chart settings match every other branch: white values at size 12, a 2.5
                // slice gap, and the percent formatter.
                PieDataSet dataSet = new PieDataSet(pieEntries, "Today");
                dataSet.setColors(colors);
                dataSet.setValueTextColor(Color.WHITE);
                dataSet.setValueTextSize(12.0f);
                dataSet.setSliceSpace(2.5f);
                PercentFormatter formatter = new PercentFormatter();
                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(formatter);
                pieChart.setData(pieData);
                ComponentBase description = pieChart.getDescription();
                description.setEnabled(false);
                ComponentBase legend = pieChart.getLegend();
                legend.setEnabled(false);
                pieChart.setDrawSliceText(false);
                pieChart.animate();
                pieChart.invalidate();
                Context prefsContext = getContext();
                if (prefsContext != null) {
                    Preferences.setIncompleteLayout(prefsContext, "0");
                }
                Context adapterContext = getContext();
                DashboardAdapter dashboardAdapter;
                if (adapterContext != null) {
                    dashboardAdapter = new DashboardAdapter(todayEntries, adapterContext);
                } else {
                    dashboardAdapter = null;
                }
                recyclerTimetableToday.setAdapter(dashboardAdapter);
                ArrayList<String> subjectNames = new ArrayList<>();
                for (TimetableEntry entry : todayList) {
                    if (!subjectNames.contains(entry.getSubject())) {
                        subjectNames.add(entry.getSubject());
                    }
                }
                Context todayContext = getContext();
                DashboardTodayAdapter todayAdapter;
                if (todayContext != null) {
                    todayAdapter = new DashboardTodayAdapter(subjectNames, todayContext);
                } else {
                    todayAdapter = null;
                }
                recyclerTodayDashboard.setAdapter(todayAdapter);
            } else {
                noTimetableLayout.setVisibility(View.VISIBLE);
            }
            // Sunday's list feeds Saturday's tomorrow section.
            ArrayList<TimetableEntry> tomorrowList = (ArrayList<TimetableEntry>) tomorrowEntries;
            if (tomorrowList.size() > 0) {
                ArrayList<SubjectSummary> summaries = new ArrayList<>();
                ArrayList<String> addedSubjects = new ArrayList<>();
                int tomorrowTotal = 0;
                for (TimetableEntry entry : tomorrowList) {
                    tomorrowTotal += entry.getIntDuration();
                }
                for (TimetableEntry entry : tomorrowList) {
                    ArrayList<TimetableEntry> subjectEntries = (ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), entry.getIntDay());
                    if (subjectEntries.size() > 1) {
                        int subjectDuration = 0;
                        for (TimetableEntry subjectEntry : subjectEntries) {
                            subjectDuration += subjectEntry.getIntDuration();
                        }
                        double duration = subjectDuration;
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        SubjectSummary summary = new SubjectSummary(subject, (int) (duration / total * 100));
                        if (!addedSubjects.contains(subjectEntries.get(0).getSubject())) {
                            summaries.add(summary);
                            addedSubjects.add(subjectEntries.get(0).getSubject());
                        }
                        continue;
                    }
                    if (subjectEntries.size() > 0) {
                        double duration = subjectEntries.get(0).getIntDuration();
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        summaries.add(new SubjectSummary(subject, (int) (duration / total * 100)));
                    }
                }
                Context tomorrowContext = getContext();
                if (tomorrowContext != null) {
                    tomorrowAdapter = new DashboardTomorrowAdapter(summaries, tomorrowContext);
                } else {
                    tomorrowAdapter = null;
                }
                recyclerTomorrowDashboard.setAdapter(tomorrowAdapter);
                // Saturday returns here when Sunday has entries.
                return view;
            }
        } else {
            // Friday is the only value left for this else. Today is Calendar.FRIDAY and tomorrow
            // is Calendar.SATURDAY.
            List<TimetableEntry> todayEntries = timetableDatabase.getTimetableByIntDay(Calendar.FRIDAY);
            List<TimetableEntry> tomorrowEntries = timetableDatabase.getTimetableByIntDay(Calendar.SATURDAY);
            timetableDatabase.close();
            ArrayList<TimetableEntry> todayList = (ArrayList<TimetableEntry>) todayEntries;
            if (todayList.size() > 0) {
                ArrayList<PieEntry> pieEntries = new ArrayList<>();
                HashMap<String, Integer> percentages = new HashMap<>();
                ArrayList<Integer> colorIds = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                int totalDuration = 0;
                for (TimetableEntry entry : todayList) {
                    totalDuration = entry.getIntDuration() + totalDuration;
                }
                for (TimetableEntry entry : todayList) {
                    // Shares are computed against Friday's total only.
                    if (((ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), Calendar.FRIDAY)).size() > 0) {
                        if (percentages.keySet().contains(entry.getSubject())) {
                            int current = percentages.get(entry.getSubject()).intValue();
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.remove(entry.getSubject());
                            percentages.put(entry.getSubject(), current + (int) (duration / total * 100));
                        } else {
                            double duration = entry.getIntDuration();
                            double total = totalDuration;
                            percentages.put(entry.getSubject(), (int) (duration / total * 100));
                        }
                    }
                }
                for (Map.Entry<String, Integer> mapEntry : percentages.entrySet()) {
                    float value = mapEntry.getValue().intValue();
                    String key = mapEntry.getKey();
                    pieEntries.add(new PieEntry(value, key));
                }
                for (PieEntry pieEntry : pieEntries) {
                    String label = pieEntry.getLabel();
                    ArrayList<Subject> subjects = (ArrayList<Subject>) timetableDatabase.getSubjectsByName(label);
                    if (subjects.size() > 0) {
                        colorIds.add(Integer.valueOf(subjects.get(0).getRealColor()));
                    }
                }
                if (colorIds.size() > 0) {
                    for (Integer colorId : colorIds) {
                        Context colorContext = getContext();
                        colors.add(colorContext != null ? Integer.valueOf(ContextCompat.getColor(colorContext, colorId.intValue())) : null);
                    }
                }
                // The slices follow the map's iteration order, as in the other branches.
                PieDataSet dataSet = new PieDataSet(pieEntries, "Today");
                dataSet.setColors(colors);
                dataSet.setValueTextColor(Color.WHITE);
                dataSet.setValueTextSize(12.0f);
                dataSet.setSliceSpace(2.5f);
                PercentFormatter formatter = new PercentFormatter();
                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(formatter);
                pieChart.setData(pieData);
                ComponentBase description = pieChart.getDescription();
                description.setEnabled(false);
                ComponentBase legend = pieChart.getLegend();
                legend.setEnabled(false);
                pieChart.setDrawSliceText(false);
                pieChart.animate();
                pieChart.invalidate();
                Context prefsContext = getContext();
                if (prefsContext != null) {
                    Preferences.setIncompleteLayout(prefsContext, "0");
                }
                Context adapterContext = getContext();
                DashboardAdapter dashboardAdapter;
                if (adapterContext != null) {
                    dashboardAdapter = new DashboardAdapter(todayEntries, adapterContext);
                } else {
                    dashboardAdapter = null;
                }
                recyclerTimetableToday.setAdapter(dashboardAdapter);
                ArrayList<String> subjectNames = new ArrayList<>();
                for (TimetableEntry entry : todayList) {
                    if (!subjectNames.contains(entry.getSubject())) {
                        subjectNames.add(entry.getSubject());
                    }
                }
                Context todayContext = getContext();
                DashboardTodayAdapter todayAdapter;
                if (todayContext != null) {
                    todayAdapter = new DashboardTodayAdapter(subjectNames, todayContext);
                } else {
                    todayAdapter = null;
                }
                recyclerTodayDashboard.setAdapter(todayAdapter);
            } else {
                noTimetableLayout.setVisibility(View.VISIBLE);
            }
            // Saturday's list feeds Friday's tomorrow section.
            ArrayList<TimetableEntry> tomorrowList = (ArrayList<TimetableEntry>) tomorrowEntries;
            if (tomorrowList.size() > 0) {
                ArrayList<SubjectSummary> summaries = new ArrayList<>();
                ArrayList<String> addedSubjects = new ArrayList<>();
                int tomorrowTotal = 0;
                for (TimetableEntry entry : tomorrowList) {
                    tomorrowTotal += entry.getIntDuration();
                }
                for (TimetableEntry entry : tomorrowList) {
                    ArrayList<TimetableEntry> subjectEntries = (ArrayList<TimetableEntry>) timetableDatabase.getTimetableBySubjectAndDay(entry.getSubject(), entry.getIntDay());
                    if (subjectEntries.size() > 1) {
                        int subjectDuration = 0;
                        for (TimetableEntry subjectEntry : subjectEntries) {
                            subjectDuration += subjectEntry.getIntDuration();
                        }
                        double duration = subjectDuration;
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        SubjectSummary summary = new SubjectSummary(subject, (int) (duration / total * 100));
                        if (!addedSubjects.contains(subjectEntries.get(0).getSubject())) {
                            summaries.add(summary);
                            addedSubjects.add(subjectEntries.get(0).getSubject());
                        }
                        continue;
                    }
                    if (subjectEntries.size() > 0) {
                        double duration = subjectEntries.get(0).getIntDuration();
                        double total = tomorrowTotal;
                        String subject = subjectEntries.get(0).getSubject();
                        summaries.add(new SubjectSummary(subject, (int) (duration / total * 100)));
                    }
                }
                Context tomorrowContext = getContext();
                if (tomorrowContext != null) {
                    tomorrowAdapter = new DashboardTomorrowAdapter(summaries, tomorrowContext);
                } else {
                    tomorrowAdapter = null;
                }
                recyclerTomorrowDashboard.setAdapter(tomorrowAdapter);
                // Friday returns here when Saturday has entries.
                return view;
            }
        }
        // Reached from every branch except Sunday when tomorrow has no entries.
        noTomorrowText.setVisibility(View.VISIBLE);
        // Returns with today's section filled or its placeholder shown. The tomorrow list has no
        // adapter set in this case.
        return view;
    }

    /**
     * Only defers to Fragment. The class keeps everything in onCreateView's locals, so there is
     * nothing of its own to release here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
