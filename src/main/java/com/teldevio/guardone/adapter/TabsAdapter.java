/*
 * Pager adapter whose page count is fixed at construction; FragmentStatePagerAdapter keeps only
 * nearby page fragments alive and saves the state of the others.
 */
package com.teldevio.guardone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Returned by getCount and never changed after construction.
     */
    int mNumOfTabs;

    public TabsAdapter(FragmentManager fm, int mNumOfTabs) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
