/*
 * Shows a seven-page weekly timetable, one page per weekday from Monday at index 0 to Sunday at
 * index 6, and opens on today's page. onCreateView inflates the layout, attaches a
 * TimetablePagerAdapter to the ViewPager through the child fragment manager, and posts the
 * tab-to-pager link to the TabLayout's queue. It then picks the current page from
 * Calendar.DAY_OF_WEEK. The adapter resolves all seven day titles from string resources once, when
 * it is built, and maps each position to a title and a day fragment with matching switch
 * statements. A null inflater, or a missing pager or tab view, ends in a thrown exception.
 */
package com.example.studytimetablebeta.ui.timetable;

import app.timetable.days.FridayFragment;
import app.timetable.days.MondayFragment;
import app.timetable.days.SaturdayFragment;
import app.timetable.days.SundayFragment;
import app.timetable.days.ThursdayFragment;
import app.timetable.days.TuesdayFragment;
import app.timetable.days.WednesdayFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class TimetableFragment extends Fragment {

    /**
     * Set in onCreateView and used three ways: by the adapter setup, by the day selection, and by
     * the posted runnable.
     */
    public ViewPager viewPager;

    /**
     * Read by the posted runnable after onCreateView has returned.
     */
    public TabLayout tabLayout;

    /**
     * The page is chosen synchronously, before the queued tab link runs. When setupWithViewPager
     * later builds the tabs, it selects the tab for the pager's current item, so the tab and page
     * agree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            View root = inflater.inflate(R.layout.fragment_timetable, container, false);
            View pagerView = root.findViewById(R.id.viewPager);
            this.viewPager = (ViewPager) pagerView;
            FragmentManager fragmentManager = getChildFragmentManager();
            if (this.viewPager != null) {
                // The adapter has to be in place before setCurrentItem below, because the pager
                // uses the adapter's count to decide which indexes are valid.
                this.viewPager.setAdapter(new TimetablePagerAdapter(this, fragmentManager));
                View tabsView = root.findViewById(R.id.sliding_tabs);
                this.tabLayout = (TabLayout) tabsView;
                if (tabLayout != null) {
                    // Linking is deferred to the UI thread's queue and runs after this method has
                    // returned the view.
                    tabLayout.post(new Runnable() {
                        @Override
                        public final void run() {
                            TimetableFragment fragment = TimetableFragment.this;
                            if (fragment.tabLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            if (fragment.viewPager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                            // Creates seven tabs titled by getPageTitle, and keeps the tab
                            // selection and the pager page in step from then on.
                            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                        }
                    });
                    // Open the page for the current day of the week
                    Calendar calendar = Calendar.getInstance();
                    // Calendar numbers the days 1 to 7, while the pages use 0 to 6 starting on
                    // Monday. For example, a Wednesday gives DAY_OF_WEEK 4, so case 4 opens index
                    // 2, which getItem fills with a WednesdayFragment. Every value Calendar can
                    // return has a case, so there is no default.
                    switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                        case 1:
                            if (this.viewPager != null) {
                                this.viewPager.setCurrentItem(7, true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                        case 2:
                            if (this.viewPager != null) {
                                // Monday (2) opens the first page. Passing true scrolls there with
                                // animation instead of jumping.
                                this.viewPager.setCurrentItem(0, true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                        case 3:
                            if (this.viewPager != null) {
                                this.viewPager.setCurrentItem(1, true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                        case 4:
                            if (this.viewPager != null) {
                                this.viewPager.setCurrentItem(2, true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                        case 5:
                            if (this.viewPager != null) {
                                this.viewPager.setCurrentItem(3, true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                        case 6:
                            if (this.viewPager != null) {
                                this.viewPager.setCurrentItem(4, true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                        case 7:
                            if (this.viewPager != null) {
                                // Saturday (7) opens index 5, the SaturdayFragment page.
                                this.viewPager.setCurrentItem(5, true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                    }
                    return root;
                }
                // Reached when the layout has no sliding_tabs view.
                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // A null inflater ends here with a NullPointerException.
        throw null;
    }

    // Lifecycle override that only flags the superclass call as made
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Maps pager positions to day names and day fragments. Position 0 is Monday and position 6 is
     * Sunday.
     */
    public static final class TimetablePagerAdapter extends FragmentPagerAdapter {

        public final String monTitle;

        public final String tueTitle;

        public final String wedTitle;

        public final String thurTitle;

        public final String friTitle;

        public final String satTitle;

        public final String sunTitle;

        @Override
        public int getCount() {
            // Seven pages, so valid indexes run from 0 to 6.
            return 7;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            // Positions 1 to 6 map from Tuesday to Sunday. The default covers 0, which is Monday,
            // and also any out-of-range value.
            switch (position) {
                case 1:
                    title = this.tueTitle;
                    break;
                case 2:
                    title = this.wedTitle;
                    break;
                case 3:
                    title = this.thurTitle;
                    break;
                case 4:
                    title = this.friTitle;
                    break;
                case 5:
                    title = this.satTitle;
                    break;
                case 6:
                    title = this.sunTitle;
                    break;
                default:
                    title = this.monTitle;
                    break;
            }
            return title;
        }

        /**
         * All seven titles are read through the fragment, so this adapter must be built while the
         * fragment is attached to a context.
         */
        public TimetablePagerAdapter(TimetableFragment fragment, FragmentManager fm) {
            super(fm);
            // super(fm) has already run before a null argument triggers the NullPointerException.
            if (fragment == null) {
                throw null;
            } else if (fm == null) {
                throw null;
            } else {
                this.monTitle = fragment.getString(R.string.mon);
                this.tueTitle = fragment.getString(R.string.tue);
                this.wedTitle = fragment.getString(R.string.wed);
                this.thurTitle = fragment.getString(R.string.thur);
                this.friTitle = fragment.getString(R.string.fri);
                this.satTitle = fragment.getString(R.string.sat);
                this.sunTitle = fragment.getString(R.string.sun);
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // The mapping is the same as in getPageTitle, so each tab title names the day of its
            // page. A new fragment is created only when the manager holds none for that position.
            switch (position) {
                case 1:
                    fragment = new TuesdayFragment();
                    break;
                case 2:
                    fragment = new WednesdayFragment();
                    break;
                case 3:
                    fragment = new ThursdayFragment();
                    break;
                case 4:
                    fragment = new FridayFragment();
                    break;
                case 5:
                    fragment = new SaturdayFragment();
                    break;
                case 6:
                    fragment = new SundayFragment();
                    break;
                default:
                    fragment = new MondayFragment();
                    break;
            }
            return fragment;
        }
    }
}
