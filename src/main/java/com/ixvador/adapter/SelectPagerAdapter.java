/*
 * Pager adapter that creates one SelectItemFragment per tab title, keyed by the title string. The
 * title list fixes both the page count and the argument given to each fragment, so it must be
 * non-null and fully populated before the pager asks for pages.
 */
package com.ixvador.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ixvador.fragment.select.SelectItemFragment;

import java.util.List;

public class SelectPagerAdapter extends FragmentPagerAdapter {
    List<String> titles;

    public SelectPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        // commitAllowingStateLoss does not throw when the FragmentManager has already saved its
        // state, where commit() would.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position,
        // so the factory runs once per page.
        return SelectItemFragment.getinit(titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base behaviour detaches the fragment rather than removing it, so its instance is
        // kept for reuse.
        super.destroyItem(container, position, object);
    }
}
