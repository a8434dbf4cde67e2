/*
 * Binds a TabLayout to a ViewPager when run, so the binding can be handed to View.post and happen
 * on the main thread after the caller's setup finishes.
 */
package com.example.studytimetablebeta.activities.review;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabSetupRunnable implements Runnable {
   public final TabLayout tabLayout;
   public final ViewPager viewPager;

   @Override
   public final void run() {
      this.tabLayout.setupWithViewPager(this.viewPager);
   }

   public TabSetupRunnable(TabLayout tabLayout, ViewPager viewPager) {
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }
}
