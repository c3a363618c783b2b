/*
 * Serves a list of fragments as ViewPager pages and lets a page be removed while the pager is
 * running.
 */
package com.ixvador.FM_Module.adapter.cloud;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CloudPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fm;
    private List<Fragment> mList;//存放fragment的集合
    public CloudPagerAdapter(FragmentManager fm, List<Fragment> aList) {
        super(fm);
        mList = aList;
        this.fm = fm;
    }
    /**
     * Removes the fragment from the manager before dropping it from the list, then notifies.
     * Because getItemPosition returns POSITION_NONE, the pager rebuilds every page instead of
     * keeping fragments at positions that have shifted.
     */
    public void removeFragmentInternal(int position){
        fm.beginTransaction().remove(mList.get(position)).commitAllowingStateLoss();
        mList.remove(position);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
