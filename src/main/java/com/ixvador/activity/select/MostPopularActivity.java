/*
 * Shows "most popular" categories as a scrollable row of radio tabs above a LazyViewPager. The
 * category list comes from jxpopnav and sets both the tab titles and the pager pages. Tab index,
 * RadioButton id and pager position are the same number, which is what keeps the two widgets in
 * sync in both directions. Each switch saves a MessageSelect01 with the category id and pg 1 under
 * "messageSelect01" through SPUtil. On every resume the collection count is fetched and shown as a
 * badge on ivCollection, which opens CollectionActivity.
 */
package com.ixvador.activity.select;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.MostPopularPagerAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.MostPopularModel;
import com.ixvador.network.model.select.MessageSelect01;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.SPUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.LazyViewPager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;

public class MostPopularActivity extends BaseActivity {
    /*
     * 最热门计算
     */
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mViewPager)
    LazyViewPager mViewPager;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Replaced wholesale by the server list. Index i here is tab id i and pager page i.
     */
    private List<MostPopularModel> JxNavData = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Index of the tab to open first, taken from the intent extra "flag". It is 0 when the extras
     * or the key are absent, and it must be below the size of the server list.
     */
    private int flag;
    private String atype;
    private int pg;
    /**
     * Width of the display in pixels. scrollToFocus uses it to decide whether the checked tab is
     * already visible.
     */
    private int screenWidth;
    private QBadgeView badge;
    private Drawable drawable;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most_popular);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        initUI();
        GetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge reflects collections changed while CollectionActivity
        // was in front.
        refresh();
    }

    private void refresh() {
        /*
         * 查询收藏数量
         */
        RetrofitUtil.getInstance().ucolct(MyApplication.getToken(), new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> json) {
                String status = json.getStatus();
                if (status.equals("1")) {
                    String collection = json.getData();
                    // An empty count string leaves the badge and the click listener unchanged.
                    // Otherwise the listener is replaced by one gated on ClickUtils.isFastClick().
                    if (!StringUtil.isEmpty(collection)) {
                        updateCollection(collection);
                        ivCollection.setOnClickListener(v -> {
                            if (ClickUtils.isFastClick()) {
                                toActivity(CollectionActivity.class);
                            }
                        });
                    }
                }
            }
        });
    }

    public void updateCollection(String collection) {
        // The count must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException for anything else.
        final int num = Integer.parseInt(collection);
        // One badge view is created and reused across resumes. It is bound again to ivCollection
        // on each update.
        if (badge == null) {
            badge = new QBadgeView(mContext);
        }

        if (ivCollection != null) {
            badge.bindTarget(ivCollection);
            badge.setBadgeNumber(num);
            badge.setBadgeTextColor(Color.WHITE);
            badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.color_red));
            // A count of zero removes the just-bound badge from its parent view, so no "0" is
            // shown.
            if (num == 0) {
                ViewGroup parent = (ViewGroup) badge.getParent();
                parent.removeView(badge);
            }
        }
    }

    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            flag = bundle.getInt("flag");
            atype = bundle.getString("atype");
        }
        tvTitle.setText(title);

        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        // This first listener has no fast-click gate. refresh replaces it once a count arrives.
        ivCollection.setOnClickListener(v -> toActivity(CollectionActivity.class));

    }

    private void GetData() {
        RetrofitUtil.getInstance().jxpopnav(MyApplication.getToken(), new Subscriber<BaseResponse<List<MostPopularModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<List<MostPopularModel>> json) {
                String status = json.getStatus();
                if (status.equals("1")) {
                    JxNavData = json.getData();
                    if (!mContext.isFinishing()) {
                        // Tabs are built only when the list is non-empty, because initTab indexes
                        // JxNavData with flag.
                        runOnUiThread(() -> {
                            if (JxNavData.size() > 0) {
                                initTab();
                            }
                        });
                    }
                }
            }
        });
    }


    private void initTab() {
        // Titles are appended, not replaced. This holds because GetData runs once, from onCreate.
        for (int i = 0; i < JxNavData.size(); i++) {
            String name = JxNavData.get(i).getName();
            titles.add(name);
        }


        int w = getWindowManager().getDefaultDisplay().getWidth();

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < titles.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // The id equals the index, so a checkedId can be used directly as a JxNavData index
            // and a pager position.
            rb.setId(i);
            rb.setTag(i);
            rb.setTextSize(13);
            rb.setBackground(null);
            rb.setTextColor(mContext.getResources().getColorStateList(R.color.btn_title_text_selector));
            // Each tab takes a quarter of the width less 20 px. For example, 1080 px gives (1080 −
            // 20) / 4 = 265 px, so about four tabs fit before scrolling.
            rb.setWidth((w - 20) / 4);
            rb.setGravity(Gravity.CENTER);
            drawable = getResources().getDrawable(R.drawable.radio_choose);
            rb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            rb.setCompoundDrawablePadding(10);
            // A BitmapDrawable with no bitmap replaces the radio circle, leaving only the text and
            // the bottom indicator drawable.
            rb.setButtonDrawable(new BitmapDrawable((Bitmap) null));
            rb.setText(titles.get(i));
            mRadioGroup.addView(rb, lp);
        }
        // Checks the button whose id is flag. The checked-change listener is attached later, so
        // this does not scroll or attach a click handler.
        mRadioGroup.check(flag);

        //默认第一次进来初始化标识
        pg = 1;
        MessageSelect01 select01 = new MessageSelect01();
        // The starting selection is saved before the pager adapter is created.
        select01.setAtype(JxNavData.get(flag).getId());
        select01.setPg(pg);

        // Seeded with the initially checked tab's id and pg 1. Each later tab switch overwrites the
        // same key with that tab's id and pg 1.
        SPUtil.setObject(mContext, "messageSelect01", select01);  //列表的id、第一次请求数据的页数

        mViewPager.setAdapter(new MostPopularPagerAdapter(this.getSupportFragmentManager(), titles));  //viewpager
        mViewPager.setOffscreenPageLimit(1);
        // Opens the pager on the same index as the checked tab.
        mViewPager.setCurrentItem(flag);
        mViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pg = 1;
                // The page position is also the index into JxNavData.
                atype = JxNavData.get(position).getId();


                MessageSelect01 select01 = new MessageSelect01();
                select01.setAtype(atype);
                select01.setPg(pg);
                SPUtil.setObject(mContext, "messageSelect01", select01);

                // Checking the tab at the same position fires the checked-change listener, which
                // scrolls the tab row to it.
                mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
            }
        });
        // On each check change, the row scrolls to the tab and that button gets a click handler.
        // The handler saves the selection and moves the pager, whose onPageSelected then saves the
        // same values again.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            scrollToFocus();
            RadioButton rb = findViewById(checkedId);
            rb.setOnClickListener(v -> {
                pg = 1;
                atype = JxNavData.get(checkedId).getId();

                MessageSelect01 select = new MessageSelect01();
                select.setAtype(atype);
                select.setPg(pg);
                SPUtil.setObject(mContext, "messageSelect01", select);

                mViewPager.setCurrentItem(checkedId);  //TAB当前状态  屏幕的页数
            });
        });
    }


    /**
     * Scrolls the tab row so the checked tab shows. It scrolls back to the start when the tab's
     * right edge is inside the screen width, and otherwise scrolls to the tab's left edge. For
     * example, with 265 px tabs on a 1080 px screen, the fourth tab (left 795, right 1060) gives
     * scroll 0, and the fifth (left 1060) gives scroll 1060.
     */
    private void scrollToFocus() {
        // The checked button must exist. A group with nothing checked returns -1 here, so
        // findViewById yields null.
        final View v = findViewById(mRadioGroup.getCheckedRadioButtonId());
        int left = (int) v.getX();
        int right = left + v.getWidth();
        // 选中项完全在屏幕内时滚回起点
        if (right < screenWidth) {
            left = 0;
        }
        mHorizontalScrollView.smoothScrollTo(left, 0);
    }

}
