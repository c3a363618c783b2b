/*
 * Hosts five WPSFragment tabs in a ViewPager bound to a SlidingTabLayout, each tab built with a
 * different diffGet filter, and opens on the tab index passed in the position extra. Toolbar
 * clicks reach onClick through WPSListActivity_ViewBinding and either leave the screen or open
 * FileSearchActivity.
 */
package com.ixvador.privatecloud.module_wps;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.privatecloud.ui.FileSearchActivity;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

public class WPSListActivity extends BaseActivity {

    @BindView(R.id.toolbar_view)
    LinearLayout toolbar_view;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;

    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Index of the first tab shown, read from the position extra with 0, the unfiltered tab, as
     * the default; values 0 to 4 match the five tabs.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_p_s_list);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        tvTitle.setText("橘猫文档");
        toolbar_view.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);

        position = getIntent().getIntExtra("position", 0);

        initUI();
    }

    private void initUI() {

        //viewpager适配器
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The order of the addFragment calls fixes the tab indexes used by position: 0 is the
        // unfiltered list, then w, s, p and f.
        mViewPagerAdapter.addFragment(WPSFragment.newInstance(""), "全部");
        mViewPagerAdapter.addFragment(WPSFragment.newInstance("w"), "云文档");
        mViewPagerAdapter.addFragment(WPSFragment.newInstance("s"), "云表格");
        mViewPagerAdapter.addFragment(WPSFragment.newInstance("p"), "云演示");
        mViewPagerAdapter.addFragment(WPSFragment.newInstance("f"), "PDF");

        //给viewpage设置适配器
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setNoScroll(false);
        //tablayout绑定viewpage
        mTabLayout.setViewPager(mViewPager);
        //viewpager 设置缓存为4
        mViewPager.setOffscreenPageLimit(4);
        // With five pages, the offscreen limit of 4 keeps every tab's fragment alive, so hidden
        // tabs stay registered on EventBus and can reload on PrivateFileDelMoveEvent.
        mViewPager.setCurrentItem(position);
        //设置点击tab监听事件
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @OnClick({R.id.ivClose, R.id.ivMore, R.id.ivSearch})
    public void onClick(View v) {
        // The click is acted on only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // ivClose and ivMore share one case, and both leave the screen through onBackPressed.
            case R.id.ivClose:
            case R.id.ivMore:
                onBackPressed();
                break;
            case R.id.ivSearch:
                // The privateWPS flag is handed to FileSearchActivity in the bundle.
                Bundle searchBundle = new Bundle();
                searchBundle.putString("flag", "privateWPS");
                toActivity(FileSearchActivity.class, searchBundle);
                break;

        }

    }

}
