/*
 * Shows a coupon wallet screen with three tabs, each a CouponFragment built from one TabTitleBean
 * holding an id and a name. The titles list is filled in init before the adapter is attached,
 * because the adapter reads it for the page count, each page's fragment and each page's title.
 * Radio buttons and the pager are kept in step both ways: checking a button moves the pager, and
 * selecting a page checks the radio group's child at that index.
 */
package com.ixvador.Person_Module.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvador.Person_Module.fragment.CouponFragment;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.network.bean.TabTitleBean;
import com.ixvador.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CardPackageActivity extends BaseActivity {
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRb01)
    RadioButton mRb01;
    @BindView(R.id.mRb02)
    RadioButton mRb02;
    @BindView(R.id.mRb03)
    RadioButton mRb03;

    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Single source of tab data for the adapter and the offscreen limit; its order must match the
     * order of the buttons inside mRadioGroup, since pages and buttons are matched by index.
     */
    List<TabTitleBean> titles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ViewPagerFragAdapter mPagerAdapter;

    @Override
    protected BaseModel setModel() {
        // No model is supplied, since the page content comes only from the local titles list and
        // the fragments it creates.
        return null;
    }

    @Override
    protected void init() {
        setBackView();
        isHideLine();
        setImmersionBar(0);
        setTitle("卡券包");
        titles.add(new TabTitleBean("0", "全部"));
        titles.add(new TabTitleBean("1", "下载券"));
        titles.add(new TabTitleBean("2", "代金券"));
        mPagerAdapter = new ViewPagerFragAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // The limit equals the tab count (3 here), so every page is kept alive once it is created
        // and switching tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(titles.size());

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Each button id maps to a fixed page index: mRb01 to 0, mRb02 to 1, mRb03 to
                    // 2. Other ids are ignored.
                    case R.id.mRb01:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.mRb02:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.mRb03:
                        mViewPager.setCurrentItem(2);
                        break;
                }
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Relies on the radio group's child at index position being the button for that
                // page; for example, selecting page 2 checks the third child.
                mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public class ViewPagerFragAdapter extends FragmentPagerAdapter {
        public ViewPagerFragAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment for a position is not already
            // held by the fragment manager. For example, position 1 gets the name "下载券" and the id
            // "1".
            return CouponFragment.newInstance(titles.get(position).getName(), titles.get(position).getId());
        }

        @Override
        public int getCount() {
            // Three pages, matching the three entries added in init.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getName();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_package;
    }

    @Override
    public void onMessageResponse(String message) {

    }
}
