/*
 * Hosts the favorites screen, which has two tab pages: resource posts and video posts. init fills
 * the title list, builds a pager adapter that gives position 0 to CollectionFragment and any other
 * position to CollectionVideoFragment, and ties the sliding tab strip to the pager. The screen
 * closes itself with no transition animation when a MainMessEvent with flag "6" arrives on the
 * main thread.
 */
package com.ixvador.Subscribe_Module.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏
 */
@BindEventBus
public class CollectionActivity extends BaseActivity<SubscribeModel> {

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    List<String> titles = new ArrayList<>();
    private ViewPagerFragAdapter mPagerAdapter = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainMessEvent messEvent) {
        // Only the flag "6" closes the screen; any other flag is ignored. getFlag() must not
        // return null, since equals is called on it.
        if (messEvent.getFlag().equals("6")) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    protected void init() {

        setBackView();
        setImmersionBar(0);
        setImmersionNav(R.color.default_background);
        setTitle("我的收藏");
        isHideLine();

        titles.add("资源帖");
        titles.add("视频帖");
        mPagerAdapter =
                new ViewPagerFragAdapter(getSupportFragmentManager(),titles);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);
        // The limit equals the page count (2), so neither page's view is torn down when switching
        // tabs.
        mViewPager.setOffscreenPageLimit(titles.size());
        // Must run after setAdapter, because the tab strip takes its page count and titles from
        // the pager's adapter.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setNoScroll(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void onMessageResponse(String flag) {}

    /**
     * Builds the tab pages. The page count and tab labels come from the titles list, which is
     * stored by reference rather than copied.
     */
    static class ViewPagerFragAdapter extends FragmentPagerAdapter {
        private List<String> fileList;
        private String foldId;
        private List<String> titles;

        public ViewPagerFragAdapter(FragmentManager fm,List<String> titles) {
            super(fm);
            this.foldId = foldId;
            this.fileList = fileList;
            this.titles =  titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the resource list and any other position gets the video list, so a
            // third title would give a second video page.
            if (position == 0){
                return CollectionFragment.newInstance(position);
            }
            return CollectionVideoFragment.newInstance(position);
        }
        @Override
        public int getCount() {
            return titles.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
