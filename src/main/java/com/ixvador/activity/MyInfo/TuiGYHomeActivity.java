/*
 * Shows a two-page task screen: a tab bar linked to a pager whose first page is a task hall and
 * whose second is an accepted-task list, plus a toolbar back arrow and a wallet button. onCreate
 * inflates the layout, styles the status and navigation bars, reads an optional "flag" extra, then
 * calls initUI to attach listeners and build the pager. The titles list drives the page count, the
 * pager's cache size and the tab labels, so it must line up with the positions handled in getItem.
 */
package com.ixvador.activity.MyInfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.activity.tuigy.WalletActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.fragment.tuigy.HaveTaskItemFragment;
import com.ixvador.fragment.tuigy.TaskHallFragment;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.NoScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.wwhbygx.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TuiGYHomeActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.llqianbao)
    LinearLayout llqianbao;

    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    List<Fragment> list = new ArrayList<>();
    /**
     * Filled in initUI; entries 0 and 1 must stay in step with the fragments getItem returns.
     */
    List<String> titles = new ArrayList<>();
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_gyhome);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false)
                .navigationBarColor(R.color.default_window_background1)//设置NavigationBar背景颜色
                .init();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // flag stays null when the intent carries no extras or no such key.
            flag = bundle.getString("flag");
        }
        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llqianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wallet only opens when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick())
                    toActivity(WalletActivity.class);
            }
        });
        titles.add("任务大厅");
        titles.add("已接任务");
        mViewPager.setNoScroll(false);
        // With two titles the limit is 2, so both pages stay alive instead of being torn down
        // while the other is shown.
        mViewPager.setOffscreenPageLimit(titles.size());//一次缓存几个Fragment
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // A new fragment is built on each call, and the state adapter may call getItem
                    // again for a position after destroying its fragment.
                    return new TaskHallFragment();
                } else if (position == 1) {
                    return new HaveTaskItemFragment();
                } else {
                    // Not reached while getCount returns 2, since positions only run 0 and 1.
                    return null;
                }
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Reads the same list as getCount, so position 1 gives 已接任务.
                return titles.get(position);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);//这个方法可以关联viewPager
        // Opens on the first tab, the task hall.
        mTabLayout.getTabAt(0).select();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
