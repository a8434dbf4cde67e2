/*
 * Builds the home screen's two tabbed pages. onCreateView inflates the layout, gives its ViewPager
 * a HomePagerAdapter backed by the child fragment manager, then posts a task that binds the
 * TabLayout to the pager, tints tab icons white and sets the two icons from tabIconResIds. The
 * adapter's constructor also queries TimetableDatabase twice, storing the number of lessons for
 * today's weekday and the number of Review rows for the current month, year and week. A missing
 * view or field makes the code throw an exception naming viewPager or tabLayout.
 */
package com.example.studytimetablebeta.ui.home;

import app.resources.TimetableDatabase;
import app.dashboard.DashboardFragment;
import app.dashboard.HomeIncompleteFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class HomeFragment extends Fragment {
    /**
     * viewPager and tabLayout are set in onCreateView and read again by the posted task, which
     * checks each for null at the point of use.
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Drawable resource ids for the tabs: index 0 goes to the first tab and index 1 to the second,
     * so the order must follow the page order of HomePagerAdapter.
     */
    public List<Integer> tabIconResIds = Arrays.asList(new Integer[]{Integer.valueOf(2131165506), Integer.valueOf(2131165380)});

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater ends the call at once with a null-pointer exception.
        if (inflater == null) {
            throw null;
        }

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        View found = root.findViewById(R.id.viewPager);
        this.viewPager = (ViewPager)found;
        // The child fragment manager is used because the pages live inside this fragment, so their
        // fragments are tied to this fragment's lifecycle rather than the activity's.
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        HomeFragment.HomePagerAdapter adapter = new HomeFragment.HomePagerAdapter(this, childFragmentManager);
        ViewPager pager = this.viewPager;
        // If the layout has no view with this id the field stays null and the method throws,
        // naming viewPager; the tabLayout lookup below works the same way.
        if (pager != null) {
            pager.setAdapter(adapter);
            found = root.findViewById(R.id.sliding_tabs);
            this.tabLayout = (TabLayout)found;
            TabLayout tabs = this.tabLayout;
            if (tabs != null) {
                // Posting defers the tab setup to a later pass of the main thread, after
                // onCreateView has returned the root.
                tabs.post(new Runnable() {
                    @Override
                    public final void run() {
                        TabLayout layout = HomeFragment.this.tabLayout;
                        if (layout != null) {
                            ViewPager boundPager = HomeFragment.this.viewPager;
                            if (boundPager != null) {
                                // setupWithViewPager rebuilds the tabs from the adapter's page
                                // titles, so the tint and icons can only be applied after it; set
                                // earlier they would sit on tabs that are then replaced.
                                layout.setupWithViewPager(boundPager);
                                layout = HomeFragment.this.tabLayout;
                                if (layout != null) {
                                    layout.setTabIconTint(ColorStateList.valueOf(HomeFragment.this.getResources().getColor(R.color.white)));
                                    layout = HomeFragment.this.tabLayout;
                                    if (layout != null) {
                                        // getTabAt returns null for an index with no tab, and then
                                        // that icon is skipped rather than failing.
                                        TabLayout.Tab tab = layout.getTabAt(0);
                                        if (tab != null) {
                                            tab.setIcon(HomeFragment.this.tabIconResIds.get(0));
                                        }

                                        layout = HomeFragment.this.tabLayout;
                                        if (layout != null) {
                                            tab = layout.getTabAt(1);
                                            if (tab != null) {
                                                tab.setIcon(HomeFragment.this.tabIconResIds.get(1));
                                            }

                                            return;
                                        }

                                        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                        throw null;
                                    }

                                    Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                    throw null;
                                }

                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                        throw null;
                    }
                });
                return root;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
    }

    // Lifecycle callback that only records that the call was made.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Two fixed pages: position 0 is the dashboard and position 1 the incomplete list; any other
     * position falls back to the dashboard in both getPageTitle and getItem.
     */
    public static final class HomePagerAdapter extends FragmentPagerAdapter {

        public final Context context;
        public Integer todayCount;
        public Integer incompleteCount;
        public final Calendar calendar;
        public final String todayTitle;
        public final String incompleteTitle;

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch(position) {
                case 0:
                    return this.todayTitle;
                case 1:
                    return this.incompleteTitle;
                default:
                    return this.todayTitle;
            }
        }

        /**
         * A new fragment is built each time, since FragmentPagerAdapter asks for one only when its
         * manager holds none for that position.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch(position) {
                case 0:
                    fragment = new DashboardFragment();
                    break;
                case 1:
                    fragment = new HomeIncompleteFragment();
                    break;
                default:
                    fragment = new DashboardFragment();
            }

            return fragment;
        }

        public HomePagerAdapter(HomeFragment fragment, FragmentManager fm) {
            super(fm);
            this.context = fragment.getContext();
            // Both counts start at 0, so they stay 0 if the weekday lookup below matches no case.
            this.todayCount = 0;
            this.incompleteCount = 0;
            this.todayTitle = fragment.getString(R.string.today);
            this.incompleteTitle = fragment.getString(R.string.incomplete);


            this.calendar = Calendar.getInstance();
            TimetableDatabase db = new TimetableDatabase(this.context);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For example,
            // Wednesday gives 4 and counts "Wednesday" lessons.
            Integer dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek != null) {
                switch(dayOfWeek.intValue()) {
                    case 1:
                        this.todayCount = db.countLessonsByDay("Sunday");
                        break;
                    case 2:
                        this.todayCount = db.countLessonsByDay("Monday");
                        break;
                    case 3:
                        this.todayCount = db.countLessonsByDay("Tuesday");
                        break;
                    case 4:
                        this.todayCount = db.countLessonsByDay("Wednesday");
                        break;
                    case 5:
                        this.todayCount = db.countLessonsByDay("Thursday");
                        break;
                    case 6:
                        this.todayCount = db.countLessonsByDay("Friday");
                        break;
                    case 7:
                        this.todayCount = db.countLessonsByDay("Saturday");
                }
            }

            // The first helper is closed before a second one is opened for the review query.
            db.close();
            TimetableDatabase weekMonthDb = new TimetableDatabase(this.context);
            Calendar now = Calendar.getInstance();
            // MONTH is zero-based (January is 0).
            // Review rows only match if they store month and week in the same numbering.
            int month = now.get(Calendar.MONTH);
            int year = now.get(Calendar.YEAR);
            // WEEK_OF_MONTH depends on the calendar's first day of week and minimal days in the
            // first week, both taken from the default locale, so the same day can give different
            // week numbers under different locales.
            int week = now.get(Calendar.WEEK_OF_MONTH);
            SQLiteDatabase readableDatabase = weekMonthDb.getReadableDatabase();
            // All four arguments are bound as text: the 0 threshold, then month, year and week.
            // For example, month 2 in week 3 binds "0", "2", the current year and "3", and only
            // rows matching all three period columns with intIncompleteDurationWeek above the
            // bound 0 are counted.
            Cursor res = readableDatabase.rawQuery("SELECT * FROM Review WHERE intIncompleteDurationWeek>? AND completeMonth=? AND year=? AND completeWeek=?", new String[]{"0", String.valueOf(month), String.valueOf(year), String.valueOf(week)});
            // Only the row count is kept; getCount is read before the cursor and database are
            // closed.
            int matchingRows = res.getCount();
            res.close();
            readableDatabase.close();
            this.incompleteCount = matchingRows;
            weekMonthDb.close();
        }
    }
}
