/*
 * Hosts a two-tab screen, a task hall tab and a my-tasks tab, shown in a NoScrollViewPager that a
 * SlidingTabLayout drives, with a toolbar back button and a wallet shortcut. init fills the shared
 * titles list first and then builds the inner adapter. The adapter's getCount and getPageTitle
 * read that same list, so the titles must exist before the adapter is attached. Views arrive
 * through ButterKnife bindings, and the screen supplies no model and ignores message callbacks.
 */
package com.ixvador.TGY_Module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.TGY_Module.fragment.HaveTaskItemFragment;
import com.ixvador.TGY_Module.fragment.TaskHallFragment;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TuiGYHomeActivity extends BaseActivity {
    @BindView(R.id.mToolbars)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.llqianbao)
    LinearLayout llqianbao;
    /**
     * Tab titles shared with ViewPagerFragAdapter. Index 0 is the task hall and index 1 is my
     * tasks, matching the fragment order in getItem, and the list's size is also the page count.
     */
    List<String> titles = new ArrayList<>();
    private ViewPagerFragAdapter mPagerAdapter;
    /**
     * Holds the optional "flag" extra read in init; it stays null when the launching intent had no
     * extras.
     */
    private String flag;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tui_gyhome;
    }

    @Override
    protected void init() {
        setImmersionBar(0);
        isHideLine();
        // getExtras returns null when the intent carried no extras, hence the guard before reading
        // "flag".
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
        }
        titles.add("任务大厅");
        titles.add("我的任务");

        mPagerAdapter = new ViewPagerFragAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);  //初始化显示第一个页面
        // With a limit equal to the page count (2), both fragments stay attached while the user
        // switches tabs instead of being torn down and rebuilt.
        mViewPager.setOffscreenPageLimit(titles.size());
        // Must come after setAdapter, because the tab layout reads the pager's adapter to build
        // one tab per page title.
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setTabPadding(10);//字体左右间距

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llqianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the tap is
                // dropped and WalletActivity is not opened.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toActivity(WalletActivity.class);
            }
        });

    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String tag) {

    }


    /**
     * FragmentPagerAdapter calls getItem only when no fragment for that position is already held
     * by the fragment manager, and the positions must stay in step with the titles list.
     */
    public class ViewPagerFragAdapter extends FragmentPagerAdapter {

        public ViewPagerFragAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new TaskHallFragment();
            } else if (position == 1) {
                return new HaveTaskItemFragment();
            }
            return null;
        }

        @Override
        public int getCount() {

            // Two pages, one per title.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
