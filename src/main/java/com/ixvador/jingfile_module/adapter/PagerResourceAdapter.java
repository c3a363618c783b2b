package com.ixvador.jingfile_module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvador.jingfile_module.ui.fragment.ResourceListFragment;

import java.util.List;

/**
 * One resource list page per resource type title; the page reads its filters from the selection
 * the resource screen saves.
 */
public class PagerResourceAdapter extends FragmentPagerAdapter {
    private final List<String> titles;

    public PagerResourceAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return ResourceListFragment.newInstance(titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
