/*
 * Shows three pages of AllSubmitFragment in a ViewPager under a SlidingTabLayout. Each page is
 * created with a status code ("0", "1" or "2") and the same id read from the launching Intent.
 * onCreate sets the layout and status-bar styling and stores the id, then initUI builds the
 * adapter, attaches it to the pager and attaches the pager to the tabs. The tab-select callbacks
 * are registered but empty, so page switching is left entirely to the tab layout and pager.
 */
package com.ixvador.activity.tuigy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.fragment.tuigy.AllSubmitFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

public class AllSubmitActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout_allsubmit)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewpager_allsubmit)
    ViewPager mViewPager;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Read from the "id" Intent extra in onCreate and passed unchanged to every page fragment; it
     * is null if the extra is absent.
     */
    private String id;
    private ViewPagerAdapter mViewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_submit);
        // Sizes the placeholder status_bar_view so the white status-bar colour set next shows
        // behind it.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        // A second ImmersionBar chain on the same activity adds the navigation-bar colour and
        // turns full screen off, on top of the first call.
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.default_window_background1)
                .init();
        // Must run before initUI, because the fragments are created there with this value.
        id = getIntent().getStringExtra("id");
        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls fixes the tab order: position 0 gets code "0", position 1
        // gets "1" and position 2 gets "2".
        mViewPagerAdapter.addFragment(AllSubmitFragment.newInstance("0", id), "待评标");
        mViewPagerAdapter.addFragment(AllSubmitFragment.newInstance("1", id), "已通过");
        mViewPagerAdapter.addFragment(AllSubmitFragment.newInstance("2", id), "未通过");
        mViewPager.setAdapter(mViewPagerAdapter);
        // setViewPager reads the page titles from the adapter, so the adapter must be set on the
        // pager first.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // Keeps one page on each side of the current one, so while the middle tab is shown all
        // three fragments stay alive.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

}
