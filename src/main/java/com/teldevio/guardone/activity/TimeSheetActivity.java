/*
 * Hosts three time-sheet tabs, each a fragment in a ViewPager linked to a TabLayout. The layout is
 * inflated into frameLayout and the title goes into tvHeading, both provided by BackPressActivity,
 * so super.onCreate must run first. The inner adapter keeps fragments and titles in two parallel
 * lists indexed by page position.
 */
package com.teldevio.guardone.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teldevio.guardone.R;
import com.teldevio.guardone.fragment.timesheet.LastMonthFragment;
import com.teldevio.guardone.fragment.timesheet.LastWeekFragment;
import com.teldevio.guardone.fragment.timesheet.TwoWeekFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeSheetActivity extends BackPressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_time_sheet, frameLayout);
        tvHeading.setText("TimeSheet");
        ViewPager viewPager = findViewById(R.id.viewPager);
        setupViewPager(viewPager);
        TabLayout tabLayout = findViewById(R.id.tab);
        // Tabs are built from the adapter's page titles, so the adapter must already be set by
        // setupViewPager, or the loop below sees zero tabs.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Child 0 of TabLayout is its internal strip, which holds one view per tab in order.
            // The cast depends on that structure.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // setMargins takes pixels, so the gap after each tab is 12 px whatever the screen
            // density.
            p.setMargins(0, 0, 12, 0);
            tab.requestLayout();


            // The first colour is for unselected tabs and the second for the selected one.
            // Repeating the call on each pass leaves the same result.
            tabLayout.setTabTextColors(Color.parseColor("#494646"), Color.parseColor("#ffffff"));
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The order of the addFragment calls is the tab order, left to right.
        adapter.addFragment(new LastWeekFragment(), "LAST WEEK");
        adapter.addFragment(new TwoWeekFragment(), "02 WEEK");
        adapter.addFragment(new LastMonthFragment(), "LAST MONTH");

        viewPager.setAdapter(adapter);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * addFragment appends to both lists together, so index i names the same page in each, and
         * getItem and getPageTitle rely on that.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
