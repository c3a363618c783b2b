/*
 * Shows a user's subscriptions and fans as two swipe-free pages under a sliding tab bar. onCreate
 * sets the layout, tints the status bar white, reads the optional flag and uid extras, then calls
 * initUI. initUI builds one FocusFragment and one FansFragment for that uid, hands them to a pager
 * adapter, links the tabs to the pager and picks the starting tab from flag. The adapter reads
 * mFragments and mTitles, so both must keep the same order and length.
 */
package com.ixvador.activity.MyInfo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.fragment.myinfo.FansFragment;
import com.ixvador.fragment.myinfo.FocusFragment;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注/粉丝
 */

public class FansAndFocusActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    List<String> titles = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    private String[] mTitles = {"订阅", "粉丝"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Bundle bundle;
    private String flag;//0粉丝 1订阅

    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_and_focus);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .init();

        // A missing extras bundle leaves flag and uid null; the fragments then get a null uid and
        // the subscriptions tab is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
            uid = bundle.getString("uid");
        }
        initUI();
    }

    private void initUI() {
        System.out.println("---------focusand-->---------" + uid);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Index 0 is the focus page and index 1 the fans page, matching the order of mTitles.
        mFragments.add(FocusFragment.newInstance(uid));
        mFragments.add(FansFragment.newInstance(uid));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(titles.size());
        // A flag of "0" opens the fans tab at index 1; any other value, null included, opens index
        // 0.
        if ("0".equals(flag)) {
            mTabLayout.setCurrentTab(1);
        } else {
            mTabLayout.setCurrentTab(0);
        }
    }


    /**
     * Pages come straight from mFragments, so getItem returns the same instance for a position on
     * every call.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
