/*
 * Pages over a fixed list of fragments handed in at construction, with a null list treated as no
 * pages.
 */
package com.ixvador.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CloudPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    public CloudPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks for an item.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from the pager within getCount, so get stays in range whenever the list
        // is non-null.
        return mList == null ? null : mList.get(position);
    }
}
