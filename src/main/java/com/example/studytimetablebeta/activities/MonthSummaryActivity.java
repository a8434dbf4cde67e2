package com.example.studytimetablebeta.activities;

import app.util.CalendarTextHelper;
import app.planner.adapters.ReviewAdapter;
import app.resources.ResourceIds;
import app.resources.TimetableDatabase;
import app.model.Review;
import app.model.Subject;
import app.settings.PrefsHelper;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Shows one month's reviews as a list, plus a bar chart of the completion percentage for each
 * subject.
 */
public final class MonthSummaryActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Inflate views to screen
        super.onCreate(savedInstanceState);
        setContentView(R.layout.month_summary_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.monthSummaryToolbar));

        //Set status bar color to match toolbar - API level 21 or higher ***
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        //Retrieve month and year passed in the Intent
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The bundle and both the month and year extras are mandatory: a missing one throws
        // NullPointerException and a non-numeric one NumberFormatException.
        if (bundle == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String monthValue = bundle.getString("month");
        if (monthValue == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int month = Integer.parseInt(monthValue);
        String yearValue = bundle.getString("year");
        if (yearValue == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int year = Integer.parseInt(yearValue);

        // These are saved on every open, even when the month turns out to have no reviews.
        PrefsHelper.setMonth(this, month);
        PrefsHelper.setYear(this, year);

        // Initialise RecyclerView, BarChart, Database
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerMonthSummary);
        final BarChart barChart = (BarChart) findViewById(R.id.barChartMonth);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);

        final TimetableDatabase database = new TimetableDatabase(this);
        final Calendar calendar = Calendar.getInstance();

        // Back button closes this Activity
        ((ImageButton) findViewById(R.id.imageViewBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MonthSummaryActivity.this.getOnBackPressedDispatcher().onBackPressed();
                MonthSummaryActivity.this.finish();
            }
        });

        TextView tvToolbarMonth = (TextView) findCachedView(ResourceIds.tvToolbarMonth);
        Resources resources = this.getResources();
        int monthStringResource;
        // month is zero-based, like Calendar.MONTH: 0 is January and 10 is November. Any other
        // value, negative or above 11, shows December.
        switch (month) {
            case 0: monthStringResource = R.string.january;
                break;
            case 1: monthStringResource = R.string.february;
                break;
            case 2: monthStringResource = R.string.march;
                break;
            case 3: monthStringResource = R.string.april;
                break;
            case 4: monthStringResource = R.string.may;
                break;
            case 5: monthStringResource = R.string.june;
                break;
            case 6: monthStringResource = R.string.july;
                break;
            case 7: monthStringResource = R.string.august;
                break;
            case 8: monthStringResource = R.string.september;
                break;
            case 9: monthStringResource = R.string.october;
                break;
            case 10: monthStringResource = R.string.november;
                break;
            default: monthStringResource = R.string.december;
                break;
        }
        tvToolbarMonth.setText(resources.getString(monthStringResource));

        TextView tvToolbarYear = (TextView) findCachedView(ResourceIds.tvToolbarYear);
        tvToolbarYear.setText(String.valueOf(year));

        // Fetch monthly reviews with database and create list of the retrieved data.
        ArrayList<Review> monthReviews = new ArrayList<>();
        SQLiteDatabase db = database.getReadableDatabase();
        // month and year are bound as strings. Rows come back sorted by subject, so the bars and
        // the list follow that order.
        Cursor cursor = db.rawQuery("SELECT * FROM Review WHERE completeMonth=? AND year=? ORDER BY subject ASC",
                new String[]{
                        String.valueOf(month),
                        String.valueOf(year)
                });

        if (cursor.moveToFirst()) {
            do {
                Review review = new Review();
                review.id = CalendarTextHelper.readInt(cursor, "id");
                review.subjectName = CalendarTextHelper.readString(cursor, "subject");
                review.completeMonth = CalendarTextHelper.readInt(cursor, "completeMonth");
                review.year = CalendarTextHelper.readInt(cursor, "year");
                review.completeDurationMonth = CalendarTextHelper.readString(cursor, "completeDurationMonth");
                review.incompleteDurationMonth = CalendarTextHelper.readString(cursor, "incompleteDurationMonth");
                review.intCompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intCompleteDurationMonth");
                review.intIncompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intIncompleteDurationMonth");
                monthReviews.add(review);
                } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        database.close();

        // A month with no reviews sets neither chart data nor an adapter, so both views stay
        // empty.
        if (monthReviews.size() > 0) {
            // Using task completion data stored in monthReviews, set labels & value for each bar date
            ArrayList<BarEntry> barChartData = new ArrayList<>();

            // Using subject for each month review, retrieve color & create create below lists to set color of bar in chart
            ArrayList<String> subjectNames = new ArrayList<>();
            ArrayList<Integer> subjectColorValues = new ArrayList<>();
            ArrayList<Integer> subjectColors = new ArrayList<>();

            // barIndex is the x position of each bar, counted 0, 1, 2 in plotted order, so it advances
            // only when a bar is actually added.
            int barIndex = 0;
            for (Review singleReview : monthReviews) {
                // Retrieve reviews with the same subject, month and year
                ArrayList<Review> reviewsBySubject = (ArrayList<Review>) database.getReviewsBySubjectMonthYear(singleReview.subjectName, singleReview.completeMonth, singleReview.year);
                if (reviewsBySubject.size() > 0) {
                    int totalComplete = 0;
                    int totalIncomplete = 0;
                    for (Review subjectReview : reviewsBySubject) {
                        totalComplete += subjectReview.intCompleteDurationWeek;
                        totalIncomplete += subjectReview.intIncompleteDurationWeek;
                    }
                    // Every row of one subject yields the same totals. Only the row whose id
                    // equals the first one the lookup returns is plotted, which gives one bar per
                    // subject.
                    if (singleReview.id == reviewsBySubject.get(0).id) {
                        // Plot bar graph percentage value based on task completion data - ignore other data for same subject
                        double barValue = (totalComplete / (double) (totalComplete + totalIncomplete)) * 100;
                        barChartData.add(new BarEntry(barIndex, (int) barValue));
                        // Add subject name for text label
                        subjectNames.add(singleReview.subjectName);
                        barIndex++;
                    }
                }
            }

            // Using subject names, retrieve subject colors
            for (String subjectName : subjectNames) {
                // The colour comes from the first subject record with this name; a name with no
                // record takes the app's primary colour, so every bar keeps one colour.
                ArrayList<Subject> subjectRecords = (ArrayList<Subject>) database.getSubjectsByName(subjectName);
                if (subjectRecords.size() > 0) {
                    subjectColorValues.add(subjectRecords.get(0).realColor);
                } else {
                    subjectColorValues.add(R.color.colorPrimary);
                }
            }

            // Create list of "int" color resources to set chart bar color
            if (subjectColorValues.size() > 0) {
                for (int colorResourceId : subjectColorValues) {
                    // Subject colours are stored as colour resource ids and must be resolved to
                    // colour values before the chart can use them.
                    subjectColors.add(ContextCompat.getColor(this, colorResourceId));
                }
            }

            // Create data set with bar data, label & colors
            BarDataSet dataSet = new BarDataSet(barChartData, getString(R.string.bar_chart_info));
            dataSet.setDrawValues(false);
            dataSet.setColors((subjectColorValues.size() > 0) ? subjectColors : null);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            BarData barData = new BarData(dataSets);

            // Fitting the bars keeps the first and last bars inside the chart's x range.
            barChart.setFitBars(true);
            barChart.setData(barData);
            barChart.getXAxis().setDrawGridLines(false);
            barChart.getAxisLeft().setDrawAxisLine(false);
            barChart.getXAxis().setDrawAxisLine(false);
            // Hide BarChart Description
            barChart.getDescription().setEnabled(false);
            // Animate bars vertically over two seconds
            barChart.animateY(2000);
            barChart.invalidate();

            // Create adapter to inflate data in list containing month reviews data
            recyclerView.setAdapter(new ReviewAdapter(monthReviews, this));
        }
    }

    /**
     * Looks up each view once and keeps it in viewCache, which is created on first use. A null
     * result is stored too, but it reads the same as a miss, so that lookup is repeated on the
     * next call.
     */
    public View findCachedView(int id){
        if(this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(id);
        if(view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
