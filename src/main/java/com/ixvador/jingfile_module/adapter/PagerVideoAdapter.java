/*
 * Feeds a ViewPager one video list page per VideoTypeBean, taking each page's tab title and its
 * fragment's arguments from the bean at that position.
 */
package com.ixvador.jingfile_module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.jingfile_module.ui.fragment.VideoListFragment;

import java.util.List;

public class PagerVideoAdapter extends FragmentPagerAdapter {
    private final List<VideoTypeBean> typeList;


    public PagerVideoAdapter(FragmentManager fm, List<VideoTypeBean> typeList) {
        super(fm);
        this.typeList = typeList;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh VideoListFragment is built from the type's title and id; FragmentPagerAdapter
        // calls this only when it holds no fragment for that position yet.
        return VideoListFragment.newInstance(typeList.get(position).getTitle(), typeList.get(position).getId());
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeList.get(position).getTitle();
    }
}
