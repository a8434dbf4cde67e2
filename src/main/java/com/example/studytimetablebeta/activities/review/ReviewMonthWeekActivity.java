/*
 * Shows a review screen for one month and year. onCreate reads both from string extras, saves them
 * through PrefsHelper, writes the month's name and the year into the toolbar, and fills a
 * ViewPager with WeekPagerAdapter's five review pages; tab binding is queued through
 * TabSetupRunnable so it runs after onCreate returns. If the extras, month or year is missing,
 * nothing past the content view and toolbar is set up and onCreate throws a null-pointer
 * exception.
 */
package com.example.studytimetablebeta.activities.review;

import app.resources.ResourceIds;
import app.ui.week.CompletedReviewFragment;
import app.ui.week.DayReviewFragment;
import app.ui.week.IncompleteReviewFragment;
import app.ui.week.MonthReviewFragment;
import app.ui.week.WeekReviewFragment;
import app.settings.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ReviewMonthWeekActivity extends AppCompatActivity {
    /**
     * Lazily created map from view id to the view found for it, filled only by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Returns the view for an id, calling findViewById only on the first request and reusing the
     * stored view afterwards. A missing view is stored as null, so it is looked up again on each
     * later call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.review_month_week_layout);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.reviewToolbar));
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Both extras must be present and hold decimal integers; a missing one falls through to
        // the exception at the end of onCreate, and non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (bundle != null) {
            String value = bundle.getString("month");
            if (value != null) {
                int month = Integer.parseInt(value);
                value = bundle.getString("year");
                if (value != null) {
                    int year = Integer.parseInt(value);
                    // Month and year are saved before the pager and its pages are created.
                    PrefsHelper.setMonth((Context)this, month);
                    PrefsHelper.setYear((Context)this, year);
                    TextView monthText = (TextView)this.findCachedView(ResourceIds.tvToolbarMonthReview);
                    Resources monthResources;
                    int monthNameId;
                    // month is zero-based: 0 gives January and 10 gives November. Every other
                    // value, 11 but also negative or larger numbers, falls to default and shows
                    // December; for example an extra of "4" shows May.
                    switch(month) {
                        case 0:
                            monthResources = this.getResources();
                            monthNameId = R.string.january;
                            break;
                        case 1:
                            monthResources = this.getResources();
                            monthNameId = R.string.february;
                            break;
                        case 2:
                            monthResources = this.getResources();
                            monthNameId = R.string.march;
                            break;
                        case 3:
                            monthResources = this.getResources();
                            monthNameId = R.string.april;
                            break;
                        case 4:
                            monthResources = this.getResources();
                            monthNameId = R.string.may;
                            break;
                        case 5:
                            monthResources = this.getResources();
                            monthNameId = R.string.june;
                            break;
                        case 6:
                            monthResources = this.getResources();
                            monthNameId = R.string.july;
                            break;
                        case 7:
                            monthResources = this.getResources();
                            monthNameId = R.string.august;
                            break;
                        case 8:
                            monthResources = this.getResources();
                            monthNameId = R.string.september;
                            break;
                        case 9:
                            monthResources = this.getResources();
                            monthNameId = R.string.october;
                            break;
                        case 10:
                            monthResources = this.getResources();
                            monthNameId = R.string.november;
                            break;
                        default:
                            monthResources = this.getResources();
                            monthNameId = R.string.december;
                    }

                    monthText.setText(monthResources.getString(monthNameId));
                    TextView yearText = (TextView)this.findCachedView(ResourceIds.tvToolbarYearReview);
                    yearText.setText(String.valueOf(year));
                    ((ImageButton)this.findViewById(R.id.imageViewBack)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The screen is finished first, and the back dispatcher still gets the
                            // press afterwards so any registered back callbacks run.
                            ReviewMonthWeekActivity.this.finish();
                            ReviewMonthWeekActivity.this.getOnBackPressedDispatcher().onBackPressed();
                        }
                    });
                    ViewPager viewPager = (ViewPager)this.findViewById(R.id.viewPagerReview);
                    // The support fragment manager owns the page fragments, so they follow this
                    // activity's lifecycle.
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    ReviewMonthWeekActivity.WeekPagerAdapter adapter = new ReviewMonthWeekActivity.WeekPagerAdapter(this, fragmentManager);
                    viewPager.setAdapter((FragmentPagerAdapter) adapter);
                    TabLayout tabLayout = (TabLayout)this.findViewById(R.id.sliding_tabsReview);
                    // post queues the binding on the main thread instead of calling
                    // setupWithViewPager now, so it runs after onCreate has returned.
                    tabLayout.post((Runnable) (new TabSetupRunnable(tabLayout, viewPager)));
                    return;
                }
            }
        }

        // Reached only when the extras bundle, the month extra or the year extra is null.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Fixed five-page adapter: page titles are read from string resources once in the constructor,
     * and getItem builds a fresh fragment for a position.
     */
    public static final class WeekPagerAdapter extends FragmentPagerAdapter {
        public final String weekOneTitle;
        public final String weekTwoTitle;
        public final String weekThreeTitle;
        public final String weekFourTitle;
        public final String weekFiveTitle;

        /**
         * The count of 5 must match the five cases in getPageTitle and getItem; a larger count
         * would give the extra pages the first page's title and fragment through the default
         * branches.
         */
        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch(position) {
                case 0:
                    return (CharSequence) this.weekOneTitle;
                case 1:
                    return (CharSequence) this.weekTwoTitle;
                case 2:
                    return (CharSequence) this.weekThreeTitle;
                case 3:
                    return (CharSequence) this.weekFourTitle;
                case 4:
                    return (CharSequence) this.weekFiveTitle;
                default:
                    return (CharSequence) this.weekOneTitle;
            }
        }

        /**
         * FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
         * position, so each call returns a new instance. Positions 0 to 4 map to the week,
         * completed, incomplete, day and month reviews.
         */
        @Override
        public Fragment getItem(int position) {
            Object fragment;
            switch(position) {
                case 0:
                    fragment = new WeekReviewFragment();
                    break;
                case 1:
                    fragment = new CompletedReviewFragment();
                    break;
                case 2:
                    fragment = new IncompleteReviewFragment();
                    break;
                case 3:
                    fragment = new DayReviewFragment();
                    break;
                case 4:
                    fragment = new MonthReviewFragment();
                    break;
                default:
                    fragment = new WeekReviewFragment();
            }

            return (Fragment)fragment;
        }

        /**
         * Needs a Context only to resolve the five week titles; the titles are fixed after
         * construction, so a language change shows up only in a new adapter.
         */
        public WeekPagerAdapter(Context ctx, FragmentManager fm) {
            super(fm);
            String title = ctx.getString(R.string.weekOne);
            this.weekOneTitle = title;
            title = ctx.getString(R.string.weekTwo);
            this.weekTwoTitle = title;
            title = ctx.getString(R.string.weekThree);
            this.weekThreeTitle = title;
            title = ctx.getString(R.string.weekFour);
            this.weekFourTitle = title;
            title = ctx.getString(R.string.weekFive);
            this.weekFiveTitle = title;
        }
    }
}
