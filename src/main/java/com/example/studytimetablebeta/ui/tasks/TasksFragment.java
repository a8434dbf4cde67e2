/*
 * Builds a two-page swipeable screen with icon tabs. onCreateView inflates the layout, hands the
 * ViewPager a TasksPagerAdapter built on the child fragment manager, and then posts a runnable to
 * the TabLayout. That runnable links the tabs to the pager, tints them white and sets one icon per
 * tab from tabIcons. The adapter reads both page titles from string resources once, at
 * construction, and creates the page fragments on demand. The runnable runs after onCreateView has
 * returned and reads the viewPager and tabLayout fields set there. A null inflater, or a missing
 * pager or tab view, ends in a thrown exception instead of a returned view.
 */
package com.example.studytimetablebeta.ui.tasks;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.tasks.TasksListFragment;
import app.ui.tasks.TopicsFragment;

import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TasksFragment extends Fragment {

    /**
     * Assigned in onCreateView and read again by the posted runnable, so it must not be cleared
     * between the two.
     */
    public ViewPager viewPager;

    public TabLayout tabLayout;

    // Icon resources for the two tabs
    public List<Integer> tabIcons = Arrays.asList(new Integer[]{Integer.valueOf(2131165498), Integer.valueOf(2131165510)});

    /**
     * The steps run in a fixed order: find the pager, attach the adapter, find the tabs, then
     * queue the tab setup. The method returns root only when both views exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            View root = inflater.inflate(R.layout.fragment_home, container, false);
            View pagerView = root.findViewById(R.id.viewPager);
            this.viewPager = (ViewPager) pagerView;
            FragmentManager fragmentManager = getChildFragmentManager();
            if (this.viewPager != null) {
                // The adapter must be set before the tabs are linked, because setupWithViewPager
                // creates one tab per adapter page, using getPageTitle for its text.
                this.viewPager.setAdapter(new TasksPagerAdapter(this, fragmentManager));
                View tabsView = root.findViewById(R.id.sliding_tabs);
                this.tabLayout = (TabLayout) tabsView;
                if (this.tabLayout != null) {
                    // Tab setup is queued on the TabLayout's message queue, so it runs on the UI
                    // thread after this method returns.
                    this.tabLayout.post(new Runnable() {
                        @Override
                        public final void run() {
                            TasksFragment fragment = TasksFragment.this;
                            if (fragment.tabLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            if (fragment.viewPager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                throw null;
                            }
                            // Tabs exist only after this call, so the tint and icons below have to
                            // follow it.
                            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                            if (fragment.tabLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            fragment.tabLayout.setTabIconTint(ColorStateList.valueOf(fragment.getResources().getColor(R.color.white)));
                            if (fragment.tabLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            // getTabAt returns null for an index with no tab, hence the checks.
                            // Indexes 0 and 1 match the adapter's two pages and the two entries of
                            // tabIcons.
                            TabLayout.Tab firstTab = fragment.tabLayout.getTabAt(0);
                            if (firstTab != null) {
                                firstTab.setIcon(fragment.tabIcons.get(0));
                            }
                            if (fragment.tabLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                            TabLayout.Tab secondTab = fragment.tabLayout.getTabAt(1);
                            if (secondTab != null) {
                                secondTab.setIcon(fragment.tabIcons.get(1));
                            }
                        }
                    });
                    return root;
                }
                // Reached when the layout has no sliding_tabs view, so findViewById returned null.
                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                throw null;
            }
            // Reached when the layout has no viewPager view.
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
     * Supplies the pages and tab titles for TasksFragment's pager. Both titles are resolved once
     * in the constructor, so a later change of locale is not picked up until a new adapter is
     * built.
     */
    public static final class TasksPagerAdapter extends FragmentPagerAdapter {
        public final String tasksTitle;

        public final String topicsTitle;

        @Override
        public int getCount() {
            // The count is fixed at two, matching the two icons and the two positions handled in
            // getItem.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only position 1 gets the topics title. Position 0, or any other value, gets the
            // tasks title.
            if (position == 1) {
                return this.topicsTitle;
            }
            return this.tasksTitle;
        }

        public TasksPagerAdapter(TasksFragment fragment, FragmentManager fm) {
            super(fm);
            // super(fm) has already run when these checks throw a NullPointerException for a null
            // argument.
            if (fragment == null) {
                throw null;
            } else if (fm == null) {
                throw null;
            } else {
                this.tasksTitle = fragment.getString(R.string.tasks);
                this.topicsTitle = fragment.getString(R.string.topics);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
            // Position 1 yields a TopicsFragment; 0 and every other value yield a new
            // TasksListFragment.
            if (position != 0) {
                return position != 1 ? new TasksListFragment() : new TopicsFragment();
            }
            return new TasksListFragment();
        }
    }
}
