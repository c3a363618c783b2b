/*
 * Builds the resource-browsing screen: a row of category tabs over a paging container that changes
 * page only from code, a search entry, and a collection icon with a count badge. Category types
 * load first from a JSON cache under "jx_type" and then from ResourceModel, which reports back
 * through onMessageResponse with the request tag. The tab row is rebuilt only when the fetched ids
 * differ from those shown. Each tab change writes a fresh MessageSelect under "messageSelect" in
 * shared preferences. Tab 0 is a fixed "热门" entry, so tab i maps to resourceTypeList entry i-1.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.activity.select.CollectionActivity;
import com.ixvador.base.BaseImmersionvideoFragment;
import com.ixvador.jingfile_module.adapter.PagerResourceAdapter;
import com.ixvador.jingfile_module.bean.ResourceTypeBean;
import com.ixvador.jingfile_module.dialog.ResourceBottomTypeDialog;
import com.ixvador.jingfile_module.model.ResourceModel;
import com.ixvador.jingfile_module.ui.activity.SearchTransitionActivity;
import com.ixvador.network.model.select.MessageSelect;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.DensityUtil;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class ResourceFragment extends BaseImmersionvideoFragment implements BusinessResponse{

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;

    private QBadgeView badge;

    /**
     * Set in initView from the default display; scrollToFocus compares a tab's right edge against
     * it.
     */
    private int screenWidth;//屏幕宽度

    /**
     * Selection state for the current tab, copied into messageSelect whenever a tab is chosen; on
     * every tab change the scid fields become "0", keywords becomes "" and pg becomes 1.
     */
    private String atype,scid,keywords,scid2;
    private int pg;
    private ResourceModel mModel;
    /**
     * Request tags passed to ResourceModel and matched in onMessageResponse to tell which request
     * finished.
     */
    private final String GET_RESOURCE_TYPE = "getResourceType";//精资源类型分类
    private final String GET_COLLECT = "getCollect";//获取收藏
    private List<ResourceTypeBean> resourceTypeList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * selectedTab is written into MessageSelect.flag. tag holds the last tab handled, and a tap on
     * a non-zero tab equal to tag opens the type dialog instead of switching page.
     */
    private int selectedTab=0;//滚动的索引，根据索引判断
    private int tag=0;
    /**
     * Never reassigned in this class, so every flags==1 branch runs; it is also copied into
     * MessageSelect and passed to the dialog.
     */
    private int flags=1;
    /**
     * Passed unchanged to ResourceBottomTypeDialog.
     */
    private String atypes ="0";//item类型
    private MessageSelect messageSelect = new MessageSelect();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jfile_fragment_resource;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }


    /**
     * Runs before initData. It creates mModel and registers this fragment as its listener, and
     * initData, the visibility callbacks and onMessageResponse all depend on that.
     */
    @Override
    protected void initView() {
        tvSearch.setHint("搜索橘猫资源");
        WindowManager wm = (WindowManager) this.getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        mModel = new ResourceModel(getActivity());
        mModel.addResponseListener(this);
    }
    @Override
    protected void initData() {
        //查询本地橘资源类型数据
        String localUser = SpUtils.getString(mContext, "jx_type");
        // A cached list lets the tabs appear before the network reply arrives; a parse failure
        // only logs and requests fresh types.
        if (!TextUtils.isEmpty(localUser)) {
            try {
                Gson gson = new Gson();
                resourceTypeList = gson.fromJson(localUser, new TypeToken<List<ResourceTypeBean>>() {
                }.getType());

                if (!ArrayUtils.isNullOrEmpty(resourceTypeList)){
                    initTab();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mModel.getResourceType(GET_RESOURCE_TYPE);
            }
        }
        // Always requested, even after a good cache hit, so onMessageResponse can compare ids and
        // replace stale tabs.
        mModel.getResourceType(GET_RESOURCE_TYPE);

        mModel.getCollect(GET_COLLECT);//获取收藏

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mModel is created in initView, and this hint can arrive before the view exists, so the
        // count is refreshed only once mRootView is set.
        if (mRootView != null) {
            if (isVisibleToUser) {
                mModel.getCollect(GET_COLLECT);//获取收藏
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge count whenever the fragment resumes while visible, such as after
        // returning from the collection screen opened from ivCollection.
        if (misVisibleToUser){
            mModel.getCollect(GET_COLLECT);//获取收藏
        }
    }

    @OnClick({R.id.llSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch://橘资源搜索
                // Search opens only when ClickUtils.isFastClick() returns true; "select" is passed
                // to SearchTransitionActivity.start.
                if (ClickUtils.isFastClick()) {
                    SearchTransitionActivity.start(this.getActivity(),"select");
                }
                break;
        }
    }

    /**
     * Rebuilds titles from resourceTypeList with "热门" inserted at the front, then recreates the
     * buttons. Example: types named A and B give titles [热门, A, B], so tab 2 stands for
     * resourceTypeList.get(1).
     */
    private void initTab() {
        if (titles.size() > 0) {
            titles.clear();
        }
        if (flags==1) {
            for (int i = 0; i < resourceTypeList.size(); i++) {
                titles.add(resourceTypeList.get(i).getName());
            }
            titles.add(0, "热门");
        }

        initRadioButton(titles);  //初始化tab头

    }
    /**
     * 初始化导航选项卡
     * @param titles
     */
    private void initRadioButton(List<String> titles) {
        mRadioGroup.removeAllViews();//清除所有view，这样才能刷新页面
        RadioGroup.LayoutParams params;
        // One params object is shared by all buttons; each loop sets the same margins on it, so
        // every button gets the same layout.
        params = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Each button's id and tag equal its index, so checked ids in the listeners double as page
        // positions and, minus one, as type indexes.
        for (int i = 0; i < titles.size(); i++) {
            RadioButton rb = new RadioButton(getActivity());
            rb.setId(i);
            rb.setTag(i);
            params.setMargins(DensityUtil.dip2px(getActivity(),20), 0, 10, 0);
            rb.setHeight(40);
            rb.setTextSize(13.5f);
            rb.setEllipsize(TextUtils.TruncateAt.END);
            rb.setSingleLine(true);
            rb.setMaxLines(1);
            rb.setBackground(null);
            rb.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_title_text_selector1));
            rb.setGravity(Gravity.CENTER);
            rb.setButtonDrawable(new BitmapDrawable((Bitmap) null));
            // Tab 0 shows plain text. Every other tab uses the iconfont asset typeface, so the
            // R.string.icon_down1 text appended after its name draws in that font.
            if (i==0) {
                rb.setText(titles.get(i));
                rb.setPadding(0,0,0,5);
            }else {
                Typeface iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf");
                rb.setTypeface(iconfont);
                rb.setText(titles.get(i)+"  "+getResources().getString(R.string.icon_down1));
                rb.setPadding(0,5,0,0);
            }
            mRadioGroup.addView(rb, params);
        }
        // Listeners are wired only after the buttons exist, because the page listener looks up
        // children by position.
        initListener();
    }
    /**
     * 初始化ViewPager 选项卡的滚动 和 RadioButton
     */
    private void initListener() {
        //第一次进来默认checked第一个
        messageSelect = new MessageSelect();
        // Resets the stored selection to the tab 0 defaults before any page is shown, so the
        // stored "messageSelect" holds page 1 of type "0".
        messageSelect.setFlag(0);
        messageSelect.setAtype("0");
        messageSelect.setFlags(1);
        messageSelect.setKeywords("");
        messageSelect.setPg(1);
        messageSelect.setScid("1");
        SPUtil.setObject(mContext,"messageSelect",messageSelect);
        // Detaching the old listener first keeps clearCheck and check(0) on the rebuilt group from
        // running the previous listener's tab wiring.
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.clearCheck();
        mRadioGroup.check(0);

        // The adapter receives the same titles list, so there is one page per tab.
        mViewPager.setAdapter(new PagerResourceAdapter(getChildFragmentManager(), titles));
        mViewPager.setCurrentItem(0);//第一次进来设置默认选项卡为第一个
        // Keeps every page alive, so switching tabs does not recreate page fragments; with 6
        // titles the limit is 6.
        mViewPager.setOffscreenPageLimit(titles.size());//缓存页面
        mViewPager.setNoScroll(true);//禁止手势滑动

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {    //滑动ViewPager
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedTab and tag in step with the page, so the next tap on this tab counts as
                // a repeat tap.
                selectedTab = position;
                tag = position;
                // For tab 0 the type is "0". For tab n the type is the id of resourceTypeList
                // entry n-1. A few specific ids each send their own analytics event, and other ids
                // send none.
                if (flags==1) {
                    if (position == 0) {
                        atype = String.valueOf(0);
                        MobclickAgent.onEvent(mContext, "homeRuanMenclassify");
                        scid = String.valueOf(0);
                        pg = 1;
                        scid2 = String.valueOf(0);
                        keywords="";
                        messageSelect = new MessageSelect();
                        messageSelect.setFlag(selectedTab);
                        messageSelect.setAtype(atype);
                        messageSelect.setFlags(flags);
                    } else {
                        pg = 1;
                        atype = resourceTypeList.get(position-1).getId();
                        switch (atype) {
                            case "42":
                                MobclickAgent.onEvent(mContext, "homegameclassify");
                                break;
                            case "33":
                                MobclickAgent.onEvent(mContext, "homeknowclassify");
                                break;
                            case "37":
                                MobclickAgent.onEvent(mContext, "homeRuanJianclassify");
                                break;
                            case "1":
                                MobclickAgent.onEvent(mContext,"homepptclassify");
                                break;
                            case "26":
                                MobclickAgent.onEvent(mContext,"homewordclassify");
                                break;
                        }

                        scid = String.valueOf(0);
                        scid2 = String.valueOf(0);
                        keywords="";
                        messageSelect = new MessageSelect();
                        messageSelect.setFlag(selectedTab);
                        messageSelect.setFlags(flags);
                        messageSelect.setAtype(atype);
                    }
                    messageSelect.setKeywords(keywords);
                    messageSelect.setPg(pg);
                    messageSelect.setScid2(scid2);
                    messageSelect.setScid(scid);
                    // Every page change overwrites the stored selection, including changes started
                    // by a tab tap that already stored the same values.
                    SPUtil.setObject(mContext,"messageSelect",messageSelect);
                }
                //()代表tab title的游标，在所有的tab中，当前的tab的位置
                mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        //设置导航条的监听，用于切换页面
        //手动点击切换 也就是将联动效果改变 切换到点击事件
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkId) {
                // Keeps the newly checked tab in view before its click handler is set.
                scrollToFocus(group);
                //判断button是否被点击
                RadioButton rb = group.findViewById(checkId);
                // Each check installs a new click listener on the checked button, replacing any it
                // had. The listener captures checkId, which equals the button's index.
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedTab = checkId;
                        if (flags==1) {
                            // Tab 0 has no dialog: every tap on it rebuilds the default selection
                            // and moves to page 0.
                            if (checkId == 0) {
                                tag = checkId;
                                atype = String.valueOf(0);
                                MobclickAgent.onEvent(mContext, "homeRuanMenclassify");
                                scid = String.valueOf(0);
                                pg = 1;
                                scid2 = String.valueOf(0);
                                keywords="";
                                messageSelect = new MessageSelect();
                                messageSelect.setFlag(selectedTab);
                                messageSelect.setAtype(atype);
                                messageSelect.setFlags(flags);
                                messageSelect.setKeywords(keywords);
                                messageSelect.setPg(pg);
                                messageSelect.setScid2(scid2);
                                messageSelect.setScid(scid);
                                SPUtil.setObject(mContext,"messageSelect",messageSelect);
                                mViewPager.setCurrentItem(checkId);
                            }else {
                                // tag equals checkId only when this tab is already the current
                                // one. Such a repeat tap opens the bottom type dialog with the
                                // type list and index checkId-1 instead of changing page.
                                if (tag == checkId) {
                                    if (ClickUtils.isFastClick()) {
                                        tag = checkId;
                                        ResourceBottomTypeDialog resourceBottomTypeDialog = new ResourceBottomTypeDialog();
                                        resourceBottomTypeDialog.BottomDialog(mContext, resourceTypeList, flags, atypes, checkId - 1,resourceTypeList.get(checkId - 1).getId());
                                    }
                                } else {
                                    // A tab other than the current one is recorded as current and
                                    // its type is stored with page 1 and cleared filters. The page
                                    // then switches, which fires onPageSelected and stores the
                                    // same selection again.
                                    tag = checkId;
                                    pg = 1;
                                    atype = resourceTypeList.get(checkId - 1).getId();
                                    switch (atype) {
                                        case "42":
                                            MobclickAgent.onEvent(mContext, "homegameclassify");
                                            break;
                                        case "33":
                                            MobclickAgent.onEvent(mContext, "homeknowclassify");
                                            break;
                                        case "37":
                                            MobclickAgent.onEvent(mContext, "homeRuanJianclassify");
                                            break;
                                        case "1":
                                            MobclickAgent.onEvent(mContext, "homepptclassify");
                                            break;
                                        case "26":
                                            MobclickAgent.onEvent(mContext, "homewordclassify");
                                            break;
                                    }
                                    scid = String.valueOf(0);
                                    scid2 = String.valueOf(0);
                                    keywords="";
                                    messageSelect = new MessageSelect();
                                    messageSelect.setFlag(selectedTab);
                                    messageSelect.setFlags(flags);
                                    messageSelect.setAtype(atype);
                                    messageSelect.setKeywords(keywords);
                                    messageSelect.setPg(pg);
                                    messageSelect.setScid2(scid2);
                                    messageSelect.setScid(scid);
                                    SPUtil.setObject(mContext,"messageSelect",messageSelect);
                                    mViewPager.setCurrentItem(checkId);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Scrolls the tab strip so the checked button is visible. Example with screenWidth 1080: a
     * button at x 900 of width 120 ends at 1020, fits, and the strip scrolls to 0. A button at x
     * 1000 of width 150 ends at 1150, so the strip scrolls to 1000 and puts that button at the
     * left edge.
     */
    private void scrollToFocus(RadioGroup radioGroup) {
        View mCurrentView= radioGroup.findViewById(mRadioGroup.getCheckedRadioButtonId());
        int[] locations = new int[2];
        locations[0]=(int)mCurrentView.getX();
        if (mCurrentView.getWidth()+locations[0] < screenWidth) {
            locations[0] = 0;
        }
        mHorizontalScrollView.smoothScrollTo(locations[0], 0);
    }


    /**
     * 收藏数量
     * @param collect
     */
    public void updateCollection(String collect) {
        // collect must parse as a decimal int; Integer.parseInt throws NumberFormatException
        // otherwise.
        int msg_count = Integer.parseInt(collect);
        // One badge is created lazily and reused across count updates.
        if (badge == null) {
            badge = new QBadgeView(mContext);
        }
        if (ivCollection!=null){
            badge.bindTarget(ivCollection);
            badge.setBadgeNumber(msg_count);
            badge.setBadgeTextColor(Color.WHITE);
            badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.color_red));
            // A zero count detaches the badge view from its parent, so no badge shows.
            if (msg_count==0) {
                ((ViewGroup)badge.getParent()).removeView(badge);
            }
        }
    }

    @Override
    public void onMessageResponse(String message) {
        // Fresh types are cached under "jx_type" before the comparison, so the next initData
        // starts from them.
        if (message.equals(GET_RESOURCE_TYPE)) {
            SpUtils.put(mContext, "jx_type", new Gson().toJson(mModel.jingTypeList));
            // Tabs are rebuilt only when the size differs or an id differs at the same position.
            // Example: shown ids [1, 26] and fetched [1, 26] keep the current tabs, while fetched
            // [1, 33] rebuild at j = 1. When the ids match, name changes in the fetched list are
            // not applied.
            if (resourceTypeList.size() == mModel.jingTypeList.size()) {
                for (int j = 0; j < resourceTypeList.size(); j++) {
                    if (!resourceTypeList.get(j).getId().equals(mModel.jingTypeList.get(j).getId())) {
                        resourceTypeList = mModel.jingTypeList;
                        initTab();
                        return;
                    }
                }
            }else {
                resourceTypeList = mModel.jingTypeList;
                initTab();
            }
        } else if (message.equals(GET_COLLECT)) {
            // An empty count leaves the badge and click handler as they were. The handler opens
            // CollectionActivity only when ClickUtils.isFastClick() returns true.
            if (!StringUtil.isEmpty(mModel.collent)){
                updateCollection(mModel.collent);
                ivCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {//收藏夹
                            toActivity(CollectionActivity.class);
                        }
                    }
                });
            }
        }
    }

}
