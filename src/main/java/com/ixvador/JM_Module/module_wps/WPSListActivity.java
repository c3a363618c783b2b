/*
 * Hosts five WPSFragment pages in a NoScrollViewPager linked to a sliding tab bar: one unfiltered
 * page and one each for the letters w, s, p and f. The toolbar's close and more icons both go
 * back, and its search icon opens FileSearchListActivity. The starting tab comes from the
 * "position" intent extra, and the views are bound by Butter Knife through
 * WPSListActivity_ViewBinding.
 */
package com.ixvador.JM_Module.module_wps;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.activity.search.FileSearchListActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

public class WPSListActivity extends BaseActivity<JMModel> {


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.toolbar_view)
    LinearLayout toolbar_view;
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

    private int position;
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_w_p_s_list;
    }

    @Override
    protected JMModel setModel() {
        // No model is created here; each page fragment builds its own JMModel.
        return null;
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        tvTitle.setText("橘猫文档");
        toolbar_view.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        // Defaults to tab 0 when the extra is missing; any other value goes straight to
        // setCurrentItem.
        position = getIntent().getIntExtra("position", 0);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Each letter becomes that fragment's diffGet filter, and the empty string is the
        // unfiltered tab.
        mViewPagerAdapter.addFragment(WPSFragment.newInstance(""), "全部");
        mViewPagerAdapter.addFragment(WPSFragment.newInstance("w"), "云文档");
        mViewPagerAdapter.addFragment(WPSFragment.newInstance("s"), "云表格");
        mViewPagerAdapter.addFragment(WPSFragment.newInstance("p"), "云演示");
        mViewPagerAdapter.addFragment(WPSFragment.newInstance("f"), "PDF");

        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setNoScroll(false);
        mTabLayout.setViewPager(mViewPager);

        // With a limit of 4 and five pages, every fragment stays alive, so each keeps its loaded
        // list and EventBus registration while off screen.
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.setCurrentItem(position);

        // Both callbacks are empty; switching pages is handled by setViewPager.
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
    public void onClick(View view) {
        // Clicks are dropped unless ClickUtils.isFastClick allows them, on top of the debouncing
        // in the bound listeners.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivClose:
            // Close and more share the same action and simply go back.
            case R.id.ivMore:
                onBackPressed();
                break;
            case R.id.ivSearch:
                Bundle bundle = new Bundle();
                // The "privateWPS" flag travels to the search screen in the bundle.
                bundle.putString("flag", "privateWPS");
                toActivity(FileSearchListActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
        }
    }
}
