/*
 * Hosts the transfer list, a two-page pager with downloads first and uploads second, kept in step
 * with a two-button radio group. Intent extras choose the starting page (Tag) and pass foldId and
 * fileList to the upload fragment. flag decides what back does: "1" stores MainFlag "0" and
 * returns to MainActivity, otherwise normal back handling applies. setModel returns null, so this
 * activity makes no model requests and ignores replies.
 */
package com.ixvador.JM_Module.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.JMModel;
import app.storage.SpUtils;
import com.ixvador.widget.NoScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * com.ixvador.JM_Module.ui
 * describe:传输列表页面
 */
public class PrivateDownLoadActivity extends BaseActivity<JMModel> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRb01)
    RadioButton mRb01;
    @BindView(R.id.mRb02)
    RadioButton mRb02;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    String Tag;
    List<String> titles = new ArrayList<>();
    private ViewPagerFragAdapter mPagerAdapter = null;
    private String flag = "", foldId;
    private List<String> fileList;

    @Override
    protected JMModel setModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_down_load;
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();

        //接收页面传来的值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // "1" opens the upload tab, and any other value (or none) opens the download tab.
            Tag = bundle.getString("Tag");
            flag = bundle.getString("flag");
            foldId = bundle.getString("foldId");
            // Unchecked cast; any other serializable type under "fileList" fails with
            // ClassCastException.
            fileList = (List<String>) bundle.getSerializable("fileList");
        }
        tvTitle.setText("传输列表");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar navigation: flag "1" goes back to MainActivity with MainFlag set to "0",
                // and any other value, or none, is an ordinary back.
                if (!TextUtils.isEmpty(flag)) {
                    if ("1".equals(flag)) {
                        SpUtils.put(mContext, "MainFlag", "0");
                        toActivityFinish(MainActivity.class);
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    } else {
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }
            }
        });

        titles.add("文件下载");
        titles.add("文件上传");
        mPagerAdapter = new ViewPagerFragAdapter(getSupportFragmentManager(), foldId, fileList, titles);
        mViewPager.setAdapter(mPagerAdapter);
        //设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(titles.size());
        //设置ViewPage初始显示位置
        mRadioGroup.check(R.id.mRb02);
        if ("1".equals(Tag)) {
            mRb02.setChecked(true);
            mViewPager.setCurrentItem(1);
        } else {
            mRb01.setChecked(true);
            mViewPager.setCurrentItem(0);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.mRb01:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.mRb02:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        //ViewPage滑动监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the radio group's child order matching the page order: child 0 is
                // downloads and child 1 is uploads.
                mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPagerAdapter = null;
    }

    /**
     * The page count comes from titles. Index 0 builds PrivateDownFragment, and every other index
     * builds PrivateUploadFragment with foldId and fileList.
     */
    static class ViewPagerFragAdapter extends FragmentPagerAdapter {
        private String foldId;
        private List<String> fileList;
        private List<String> titles;

        public ViewPagerFragAdapter(FragmentManager fm, String foldId, List<String> fileList, List<String> titles) {
            super(fm);
            this.foldId = foldId;
            this.fileList = fileList;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            switch (i) {
                case 0:
                    fragment = new PrivateDownFragment();
                    break;
                default:
                    fragment = PrivateUploadFragment.newInstance(foldId, fileList);
                    break;
            }
            return fragment;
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

    /**
     * On back with flag "1" it opens MainActivity, finishes, then still passes the key to super.
     * Any other non-empty flag goes straight to super. An empty flag calls onBackPressed and
     * consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!TextUtils.isEmpty(flag)) {
                    if ("1".equals(flag)) {
                        SpUtils.put(mContext, "MainFlag", "0");
                        toActivityFinish(MainActivity.class);
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }
                } else {
                    onBackPressed();
                    return true;
                }
            } else {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageResponse(String msg) {

    }
}
