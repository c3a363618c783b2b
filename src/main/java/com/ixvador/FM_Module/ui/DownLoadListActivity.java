/*
 * Shows a two-page transfer list, downloads on page 0 and uploads on page 1, with a pair of radio
 * buttons kept in step with a ViewPager. init reads Tag, flag and path from the intent extras,
 * chooses the starting page from Tag and wires the sync in both directions. flag controls where
 * back navigation goes. When flag is "1", both the toolbar arrow and the hardware back key write
 * MainFlag as "0", open MainActivity and finish with a custom transition. Otherwise back behaves
 * normally.
 */
package com.ixvador.FM_Module.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvador.FM_Module.fragment.DownFragment;
import com.ixvador.FM_Module.fragment.UploadFragment;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.FMModel;
import app.storage.SpUtils;
import com.ixvador.widget.NoScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class DownLoadListActivity extends BaseActivity<FMModel> {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRb01)
    RadioButton mRb01;
    @BindView(R.id.mRb02)
    RadioButton mRb02;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Chooses the starting page. "1" opens on uploads; any other value, including null, opens on
     * downloads.
     */
    String Tag;
    /**
     * Page titles. Their count also sets the pager's page count and off-screen limit, so a third
     * title would add a page that getItem serves as an UploadFragment.
     */
    List<String> titles = new ArrayList<>();
    /**
     * flag starts empty so that a missing extras bundle means ordinary back. If the bundle exists
     * but has no flag, getString returns null, and TextUtils.isEmpty treats null as empty too.
     */
    private String flag="",path;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_load_list;
    }

    @Override
    protected FMModel setModel() {
        return new FMModel(this);
    }

    @Override
    protected void init() {
        // Sizes the status bar spacer view and colours the status bar white before the rest of the
        // screen is set up.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Tag = bundle.getString("Tag");
            flag = bundle.getString("flag");
            path = bundle.getString("path");
        }
        tvTitle.setText("传输列表");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flag "1" leaves to MainActivity. Any other value, including empty or null,
                // runs the normal back action.
                if (!TextUtils.isEmpty(flag)) {
                    if ("1".equals(flag)) {
                        SpUtils.put(mContext, "MainFlag","0");
                        toActivityFinish(MainActivity.class);
                        finish();
                        // The custom animation pair is applied right after finish so it replaces
                        // the default exit transition.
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
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 gives an UploadFragment, so with two titles page 1
                // is uploads. A new fragment is created each time the adapter asks for one.
                if (position == 0) {
                    return new DownFragment();
                } else {
                    return new UploadFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The limit equals the page count (2), so both fragments stay alive and switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(titles.size());
        // The button and the pager are both set directly because the group listener is attached
        // only below, so checking a button here does not move the pager by itself.
        if ("1".equals(Tag)) {
            mRb02.setChecked(true);
            mViewPager.setCurrentItem(1);
        } else {
            mRb01.setChecked(true);
            mViewPager.setCurrentItem(0);
        }

        // Radio to pager: the checked id picks the page. Any other id leaves the current page
        // unchanged.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.mRb01:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.mRb02:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager to radio: the child at the page index is checked, so the group's children
                // must be ordered mRb01 then mRb02 to match pages 0 and 1. This fires the group
                // listener again, which sets the page already shown.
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
    }

    /**
     * Required by BaseActivity; this screen does nothing with the result it receives.
     */
    @Override
    public void onMessageResponse(String result) {

    }


    /**
     * Back key: an empty or null flag runs onBackPressed and consumes the key. Flag "1" finishes
     * to MainActivity and then still passes the key to the default handler. Any other flag gets
     * the default handling. Keys other than back go straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!TextUtils.isEmpty(flag)) {
                    if ("1".equals(flag)) {
                        SpUtils.put(mContext, "MainFlag","0");
                        toActivityFinish(MainActivity.class);
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }
                } else {
                    // Returning true stops the default handler from running a second back action
                    // after onBackPressed.
                    onBackPressed();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
