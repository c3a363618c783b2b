/*
 * Feeds a ViewPager a fixed list of fragments with a parallel array of tab titles, both given at
 * construction and read by position.
 */
package com.ixvador.jingfile_module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, String[] mTitles, ArrayList<Fragment> fragments) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragments = fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the fragments' positions, so mTitles needs at least as many entries as
        // mFragments has.
        return mTitles[position];
    }
    @Override
    public int getCount() {
        return mFragments.size();
    }
}
