/*
 * Pages the tabs of the most-popular section, with one MostPopularFragment per title string. The
 * page count follows the size of the titles list.
 */
package com.ixvador.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvador.fragment.select.MostPopularFragment;

import java.util.List;

public class MostPopularPagerAdapter extends FragmentPagerAdapter {

    List<String> titles;

    public MostPopularPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        // Commits an empty transaction. commitAllowingStateLoss does not throw if the manager's
        // state has already been saved.
        fm.beginTransaction().commitAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. The
        // title is the fragment's only input.
        return MostPopularFragment.getinit(titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }
}
