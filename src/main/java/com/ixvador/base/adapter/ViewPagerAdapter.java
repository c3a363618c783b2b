/*
 * Pager adapter over two parallel lists, fragments and titles, filled in order by addFragment, so
 * page i shows fragments.get(i) with titles.get(i). Item ids and positions come from fragment
 * identity, so swapping a fragment in the list and calling notifyDataSetChanged replaces that
 * page.
 */
package com.ixvador.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：按添加顺序排列页面，每页可带标题。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen is resumed, so loading that runs in onResume
        // happens when a page comes into view.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** BEHAVIOR_SET_USER_VISIBLE_HINT for pages that load when told they are visible (LazyLoadFragment). */
    public ViewPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment) {
        // An untitled page gets an empty string, which keeps titles the same length as fragments.
        addFragment(fragment, "");
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Guards against fragments growing past titles, which can happen because fragments is
        // public and can be changed directly.
        return position < titles.size() ? titles.get(position) : "";
    }

    /** A page replaced in fragments is recreated on notifyDataSetChanged. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // A fragment that is no longer in the list returns POSITION_NONE, which makes the pager
        // remove its page.
        return index < 0 ? POSITION_NONE : index;
    }
}
