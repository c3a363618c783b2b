/*
 * Shows the subscription home screen: a pull-to-refresh, paged list of subscribed entries and a
 * "recent" area above it, which is either a rotating banner or a horizontal list. Two models send
 * network requests, each tagged with a string key. Every reply comes back through
 * onMessageResponse(url), which switches on that key and reads the result from the model's public
 * fields. The paging fields page, isRefresh and lastPage are shared between loadFirstPageData,
 * onLoadMore and that handler. The user-info reply decides whether to open profile completion or
 * to request a popup, and the popup id chooses which dialog or activity is shown. The scan button
 * runs a camera permission check, then the scanner, then routes the scanned JSON by its "ty"
 * field.
 */
package com.ixvador.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.FirstChargeActivity;
import com.ixvador.activity.MyInfo.FansAndFocusActivity;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.ScanSkipActivity;
import com.ixvador.activity.VipOverdueActivity;
import com.ixvador.activity.cloud.DownLoadActivity;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.activity.login.PerfectActivity;
import com.ixvador.activity.main.GuidanceActivity;
import com.ixvador.activity.select.CollectionActivity;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.base.BaseImmersionFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.feimao_Module.ui.FeiMaoCloudActivity;
import com.ixvador.jingfile_module.model.HomeModel;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.ui.FileSearchActivity;
import com.ixvador.Subscribe_Module.adapter.MyNewsBannerAdapter;
import com.ixvador.Subscribe_Module.adapter.RecentListAdapter;
import com.ixvador.Subscribe_Module.adapter.SubscribeListAdapter;
import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import com.ixvador.Subscribe_Module.bean.RecentHomeBean;
import com.ixvador.subscribe_module.model.SubscribeModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.PrivateActivityDialog;
import com.ixvador.widget.dialog.ThecoupleDialog;
import com.ixvador.widget.dialog.VipCouponDialog;
import com.ixvador.widget.dialog.VipExpireDialog;
import com.ixvador.widget.dialog.VipOverdueDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so that both models report finished requests to onMessageResponse,
 * and OnRefreshLoadMoreListener so that the refresh layout can call onRefresh and onLoadMore. Both
 * models are created in initView, so callbacks that can arrive earlier, such as setUserVisibleHint
 * or the EventBus handler, null-check mHomeModel first.
 */
public class SubscribeFragment extends BaseImmersionFragment implements BusinessResponse, OnRefreshLoadMoreListener {
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_news_banner)
    LinearLayout ll_news_banner;
    @BindView(R.id.tvNewsTitles)
    TextView tvNewsTitles;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    // 最新动态-start
    @BindView(R.id.ll_recent_news)
    LinearLayout ll_recent_news;
    @BindView(R.id.recentRecyclerView)
    RecyclerView recentRecyclerView;
    @BindView(R.id.banner_news)
    Banner banner_news;
    /**
     * Adapter for the horizontal recent list, which is shown only when the reply has no activity
     * banner.
     */
    private RecentListAdapter mRecentAdapter;
    /**
     * Created lazily on the first banner reply in showNewsBannerStart and reused after that, so
     * the click listener is attached only once.
     */
    private MyNewsBannerAdapter newsBannerAdapter;
    // 最新动态-end
    @BindView(R.id.rlFeiMao)
    RelativeLayout rlFeiMao;

    /**
     * Each popup dialog is kept in a field so that onDestroy can dismiss any that are still open.
     */
    private ThecoupleDialog thecoupleDialog;
    private VipExpireDialog vipExpireDialog;
    private VipOverdueDialog vipOverdueDialog;
    private VipCouponDialog vipCouponDialog;
    private FokaDialog fokaDialog;

    private SubscribeListAdapter mAdapter;
    /**
     * Page number of the last subscribe request. onLoadMore raises it before sending, and a
     * "pageError" reply lowers it again, so after a failed load it points at the last page that
     * loaded.
     */
    private int page = 1;
    /**
     * Set to true by loadFirstPageData and never cleared in this class, so the empty view for a
     * page-one "pageError" appears only while it is still false.
     */
    private boolean isRefresh = false;
    /**
     * Becomes true when a subscribe reply has an empty list; onLoadMore then sends nothing until a
     * refresh resets it.
     */
    private boolean lastPage = false;
    /**
     * keyword and uid are never reassigned here, so every subscribe request sends them as empty
     * strings.
     */
    private String keyword = "";
    private String uid = "";
    /**
     * Request tags: each request is sent with one of these keys, and onMessageResponse compares
     * the returned url against them to choose a branch.
     */
    public final String GET_SUBSCRIBE = "getsubcribe";
    public final String GET_RECENT = "getrecent";
    public final String TO_SCANDOWN = "toScanDown";
    public final String GET_USERINFO = "getUserInfo";
    public final String GET_POPWINDOW = "getPopWindow";
    /**
     * Sent with the scanner intent; onActivityResult ignores results carrying any other request
     * code.
     */
    private final int REQUEST_CODE_SCAN = 111;// 摄像头请求码
    /**
     * Scratch bundle reused by the click handlers and the dialog buttons; each of them assigns a
     * new Bundle before filling it, so no extras carry over between navigations.
     */
    private Bundle bundle;

    private PrivateActivityDialog privateActivityDialog;// 弹窗--隐私同意活动
    private SubscribeModel mModel;// 网络请求
    private HomeModel mHomeModel;
    /**
     * Visibility flag. setUserVisibleHint sets it both ways, the enter animation only sets it to
     * true, and onResume reloads the recent area only while it is true.
     */
    private boolean isShow = false;

    /**
     * Delivered on the main thread by EventBus; only events with flag "7" trigger a popup request,
     * and the request is skipped if the models are not created yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MainMessEvent mInfo) {
        if (mInfo != null && "7".equals(mInfo.getFlag())) {
            if (mHomeModel != null){
                mHomeModel.getPopWindow("1", GET_POPWINDOW);
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only an entering transition marks the fragment as shown; exit transitions leave the flag
        // unchanged.
        if (enter) {
            if (!isShow) {
                isShow = true;
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events arrive only between those two
        // calls.
        EventBus.getDefault().register(this);
        // Ties the banner's auto-play to this fragment's lifecycle.
        banner_news.addBannerLifecycleObserver(this);
        mModel = new SubscribeModel(getActivity());
        mModel.addResponseListener(this);
        mHomeModel = new HomeModel(getActivity());
        mHomeModel.addResponseListener(this);
        // Both models observe the fragment lifecycle as well as reporting responses to it.
        getLifecycle().addObserver(mModel);
        getLifecycle().addObserver(mHomeModel);

        // 最新动态-start
        // 设置RecyclerView
        recentRecyclerView.setHasFixedSize(true);
        // 设置LayoutManager
        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(getActivity());
        recentLayoutManager.setOrientation(RecyclerView.HORIZONTAL);//区分横竖排列
        recentRecyclerView.setLayoutManager(recentLayoutManager);
        // 设置Adapter
        mRecentAdapter = new RecentListAdapter(R.layout.recent_list_item);
        recentRecyclerView.setAdapter(mRecentAdapter);
        mRecentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same click gate as the other handlers: it proceeds only when
                // ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {

                    Bundle bundle = new Bundle();
                    // Items in the recent adapter are cast to RecentHomeBean.ActivityListBean, and
                    // their file id is passed to the details page as "id", with flag "0" and flags
                    // "1".
                    bundle.putString("id", ((RecentHomeBean.ActivityListBean) mRecentAdapter.getData().get(position)).getFile_id());
                    bundle.putString("flag", "0");
                    bundle.putString("flags", "1");
                    Intent it2 = new Intent(mContext, NewProjectDetailsActivity.class);
                    it2.putExtras(bundle);
                    mContext.startActivity(it2);
                }
            }
        });
        // 最新动态-end
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
        // Top area height is two fifths of the screen width, using integer division first: a width
        // of 1080 gives 1080/5=216, then 216*2=432 pixels.
        topParams.height = DisplayUtils.getScreenWidth(mContext)/5*2;
        ll_top.setLayoutParams(topParams);
        ivNoFile.setImageResource(R.mipmap.icon_fans_empty_1);
        tv_empty.setText("暂无订阅动态~");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_window_background));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SubscribeListAdapter(R.layout.subscirbe_list_item);
        mRecyclerView.setAdapter(mAdapter);
        // Refresh starts enabled and load-more disabled. onMessageResponse turns load-more on only
        // when page 1 returns entries, so an empty feed cannot be paged.
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on each of the listed view ids here, and the fast-click gate
     * applies to all of them.
     */
    @OnClick({R.id.mySubscirbe, R.id.action_collection, R.id.action_search, R.id.llVip, R.id.llScan, R.id.llDown,R.id.rlFeiMao})
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mySubscirbe: //我的订阅
                bundle = new Bundle();
                bundle.putString("flag", "1");
                bundle.putString("uid", "");
                toActivity(FansAndFocusActivity.class, bundle);
                break;
            case R.id.action_collection:// 我的收藏
                toActivity(CollectionActivity.class);
                break;
            case R.id.action_search: //资源搜索
                bundle = new Bundle();
                bundle.putString("flag", "dingyuehao");
                toActivity(FileSearchActivity.class, bundle);
                break;
            case R.id.llVip:// VIP
                toActivity(VipInfo2Activity.class);
                break;
            case R.id.rlFeiMao:// 飞猫网盘
                toActivity(FeiMaoCloudActivity.class);
                break;
            case R.id.llScan:// 扫描提取码
                // Scanning goes through the camera permission check; the scanner opens only from
                // its granted callback.
                checkPermission();
                break;
            case R.id.llDown:// 最新下载
                bundle = new Bundle();
                bundle.putString("flag", "1");
                bundle.putString("path", "");
                bundle.putString("Tag", "0");
                toActivity(DownLoadListActivity.class, bundle);
                break;
        }
    }

    /**
     * The host may call this before initView has run; mHomeModel is still null then, so nothing is
     * requested. Each time the fragment becomes visible, user info and the first page are fetched
     * again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        if (isVisibleToUser) {
            if (mHomeModel != null) {
                // 获取用户信息
                mHomeModel.getUserInfo(GET_USERINFO);
                // 加载数据
                loadFirstPageData();
            }
        }
    }

    /**
     * mModel is used without a null check, which assumes initView has run before the first resume.
     * Only the recent area is reloaded here, not the subscribe list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            mModel.getActivityList(GET_RECENT);
        }
    }

    /**
     * Sends the same user-info and first-page requests as the visible branch of
     * setUserVisibleHint, so both paths reset paging the same way.
     */
    @Override
    public void initData() {
        super.initData();
        // 获取用户信息
        if (mHomeModel != null) {
            mHomeModel.getUserInfo(GET_USERINFO);
        }
        // 加载数据
        loadFirstPageData();
    }

    /**
     * Resets paging before requesting page 1, so the page-1 reply clears the adapter instead of
     * appending to old data. The recent area is always reloaded together with the list.
     */
    private void loadFirstPageData() {
        isRefresh = true;
        lastPage = false;
        page = 1;
        if (mModel != null) {
            // 订阅动态
            mModel.getSubscribeHome(GET_SUBSCRIBE, 1, keyword, uid);
            //最新动态
            mModel.getActivityList(GET_RECENT);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    /**
     * Example: on page 3 this sends a request for page 4; if the reply is "pageError", page drops
     * back to 3. Once lastPage is set, no request is sent.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            page += 1;
            mModel.getSubscribeHome(GET_SUBSCRIBE, page, keyword, uid);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    /**
     * Owned by this fragment and passed to the banner adapter. Later replies clear and refill the
     * same list rather than replacing it.
     */
    private List<ActivityBannerBean> newsBannerList = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscirbe;
    }

    /**
     * The first call builds the adapter and its click listener, and later calls only push the
     * refreshed list. On click, a banner id of "1" records stat "54". is_h5link "1" with a link
     * opens the web page with that URL and title, while "1" with an empty link does nothing. Any
     * other value, including an empty one, opens the VIP page.
     */
    private void showNewsBannerStart() {
        if (newsBannerAdapter == null) {
            newsBannerAdapter = new MyNewsBannerAdapter(newsBannerList, mContext, "0");
            banner_news.setAdapter(newsBannerAdapter).setOnBannerListener((data, position) -> {
                String is_h5link = newsBannerAdapter.getData(position).getIs_h5link();
                String link_url = newsBannerAdapter.getData(position).getLink_url();
                if (!TextUtils.isEmpty(newsBannerAdapter.getData(position).getId())
                        && "1".equals(newsBannerAdapter.getData(position).getId())) {
                    if (mHomeModel != null) {
                        mHomeModel.inputRecordStat("54", "2");
                    }
                }
                if (!TextUtils.isEmpty(is_h5link)) {
                    if ("1".equals(is_h5link)) {
                        if (!TextUtils.isEmpty(link_url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", link_url);
                            bundle.putString("title", newsBannerAdapter.getData(position).getH5_title());
                            toActivity(LoadWebActivity.class, bundle);
                        }
                    } else {
                        toActivity(VipInfo2Activity.class);
                    }
                } else {// 跳转到会员页面
                    toActivity(VipInfo2Activity.class);
                }
            }).setIndicator(new RectangleIndicator(mContext));
        } else {
            banner_news.setDatas(newsBannerList);
        }
    }

    /**
     * Both the refresh and the load-more spinners are stopped first on every reply, whatever its
     * tag, so neither indicator keeps spinning.
     */
    @Override
    public void onMessageResponse(String url) {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        // A page error beyond page 1 only rolls the page counter back; the list already shown
        // stays as it is.
        if (url.equals("pageError")) {// 查询页数
            if (page > 1) {
                page--;
            } else {
                if (!isRefresh) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (url.equals(GET_SUBSCRIBE)) {// 订阅数据
            // On page 1 a non-empty result clears the old entries and enables load-more, while an
            // empty result shows the empty view and disables load-more.
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.subscribeHomeBean.getSubscribe_list())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mAdapter.getData().clear();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // Any non-empty page is appended. An empty page marks the end and tells the layout
            // there is no more data. For example, page 1 with 10 entries shows 10, and an empty
            // page 2 then sets lastPage.
            if (!ArrayUtils.isNullOrEmpty(mModel.subscribeHomeBean.getSubscribe_list())) {
                //返回正常数据
                mAdapter.addData(mModel.subscribeHomeBean.getSubscribe_list());
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        } else if (url.equals(GET_RECENT)) {
            // When banners exist, the horizontal recent list is hidden and the title text comes
            // from the first banner. Otherwise the recent list is used in place of the banner.
            if (!ArrayUtils.isNullOrEmpty(mModel.recentHomeBean.getActivity_banner())) {
                ll_recent_news.setVisibility(View.GONE);
                tvNewsTitles.setText(((ActivityBannerBean) mModel.recentHomeBean.getActivity_banner().get(0)).getTitle());
                if (newsBannerList == null) {
                    newsBannerList = new ArrayList<>();
                } else {
                    newsBannerList.clear();
                }
                if (!ArrayUtils.isNullOrEmpty(mModel.recentHomeBean.getActivity_banner())) {
                    newsBannerList.addAll(mModel.recentHomeBean.getActivity_banner());
                    try {
                        // The calling thread pauses 300 ms before the banner is built or
                        // refreshed; if interrupted, the banner is not shown in this reply.
                        Thread.sleep(300);
                        showNewsBannerStart();
                        ll_news_banner.setVisibility(View.VISIBLE);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    ll_news_banner.setVisibility(View.GONE);
                }
            } else {
                ll_news_banner.setVisibility(View.GONE);
                // 最新动态
                ll_recent_news.setVisibility(View.VISIBLE);
                // The recent adapter is cleared before data is added, so repeated reloads from
                // onResume do not duplicate entries. An empty activity list hides the whole recent
                // section.
                if (!ArrayUtils.isNullOrEmpty(mModel.recentHomeBean.getActivity_list())) {
                    recentRecyclerView.setVisibility(View.VISIBLE);
                    ll_recent_news.setVisibility(View.VISIBLE);
                    mRecentAdapter.getData().clear();
                } else {
                    recentRecyclerView.setVisibility(View.GONE);
                    ll_recent_news.setVisibility(View.GONE);
                }
                if (!ArrayUtils.isNullOrEmpty(mModel.recentHomeBean.getActivity_list())) {
                    //返回正常数据
                    mRecentAdapter.addData(mModel.recentHomeBean.getActivity_list());
                }
            }
        } else if (url.equals(GET_USERINFO)) {
            // 保存用户是否是VIP
            SpUtils.put(getActivity(), "isvip", mHomeModel.userInfo.getIssvip());
            // A user_status of "1" only records stat "17"; it does not change the navigation
            // below.
            if ("1".equals(mHomeModel.userInfo.getUser_status())) {
                mHomeModel.inputRecordStat("17", "2");
            }
            // An islan value of "0" sends the user to profile completion with the current avatar
            // and name, then finishes the host activity. In that case no popup is requested.
            if ("0".equals(mHomeModel.userInfo.getIslan())) {
                Bundle mBundle = new Bundle();
                mBundle.putString("avatar", mHomeModel.userInfo.getLogo());
                mBundle.putString("nickname", mHomeModel.userInfo.getUsername());
                mBundle.putBoolean("type", true);
                toActivity(PerfectActivity.class, mBundle);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else {
                // Otherwise a popup is requested only when the stored "Popupwindow" value is "1";
                // a missing or empty value is treated as "0".
                String pop_tuisong = SpUtils.getString(getActivity(), "Popupwindow");
                if ("1".equals(StringUtil.isEmpty(pop_tuisong) ? "0" : pop_tuisong)) {
                    mHomeModel.getPopWindow("1", GET_POPWINDOW);
                }
            }
        } else if (url.equals(GET_POPWINDOW)) {
            // The popup id selects what is shown; any id not matched below shows nothing. Each
            // dialog is built anew and stored in its field, replacing any earlier one.
            String id = mHomeModel.popWindow.getPopup_id();
            if ("1".equals(id)) {// 隐私同意活动弹窗
                MobclickAgent.onEvent(mContext, "PrivateActivityShow");
                privateActivityDialog = new PrivateActivityDialog(mContext).builder()
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                MobclickAgent.onEvent(mContext, "PrivateActivityClick");
                                // Agreeing posts a flag "6" event, which onMoonEvent ignores; only
                                // other subscribers act on it.
                                EventBus.getDefault().post(new MainMessEvent("", "6"));
                            }
                        });
                privateActivityDialog.show();
            } else if ("2".equals(id)) {// 情侣活动弹窗
                MobclickAgent.onEvent(mContext, "ThecoupleShow");
                thecoupleDialog = new ThecoupleDialog(mContext).builder()
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                MobclickAgent.onEvent(mContext, "ThecoupleClick");
                                //去会员页面
                                bundle = new Bundle();
                                bundle.putString("Type", "isguidevip");
                                toActivity(VipInfo2Activity.class, bundle);
                            }
                        });
                thecoupleDialog.show();
            } else if ("3".equals(id)) {// VIP还有N天过期
                MobclickAgent.onEvent(mContext, "VipExpireShow");
                // The show event is logged even when over_day is empty, but the dialog is then
                // skipped.
                if (!StringUtil.isEmpty(mHomeModel.popWindow.getOver_day())) {
                    String tips = "", over_day;
                    // An over_day of "0" shows the "about to expire" text with no day count; "3"
                    // gives the "still has" text and "3天".
                    if ("0".equals(mHomeModel.popWindow.getOver_day())) {
                        tips = "你的VIP即将";
                        over_day = "";
                    } else {
                        tips = "你的VIP还有";
                        over_day = mHomeModel.popWindow.getOver_day() + "天";
                    }
                    vipExpireDialog = new VipExpireDialog(mContext).builder()
                            .setContent(tips)
                            .setDateText(over_day)
                            .setAgreeClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ClickUtils.isFastClick()) {
                                        return;
                                    }
                                    MobclickAgent.onEvent(mContext, "VipExpireClick");
                                    //去会员页面
                                    bundle = new Bundle();
                                    bundle.putString("Type", "isguidevip");
                                    toActivity(VipInfo2Activity.class, bundle);
                                }
                            });
                    vipExpireDialog.show();
                }
            } else if ("4".equals(id)) {// VIP已过期
                MobclickAgent.onEvent(mContext, "VipOverdueShow");
                vipOverdueDialog = new VipOverdueDialog(mContext).builder()
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ClickUtils.isFastClick()) {
                                    return;
                                }
                                MobclickAgent.onEvent(mContext, "VipOverdueClick");
                                //去会员页面
                                bundle = new Bundle();
                                bundle.putString("Type", "isguidevip");
                                toActivity(VipInfo2Activity.class, bundle);
                            }
                        });
                vipOverdueDialog.show();
            } else if ("5".equals(id)) {// VIP优惠券即将到期
                MobclickAgent.onEvent(mContext, "VipCouponShow");
                if (!StringUtil.isEmpty(mHomeModel.popWindow.getOver_day())) {
                    String tips = "";
                    // An over_day of "0" gives the "about to expire" text; "5" gives
                    // "*5天后失效，仅送一次".
                    if ("0".equals(mHomeModel.popWindow.getOver_day())) {
                        tips = "*即将失效，仅送一次";
                    } else {
                        tips = "*" + mHomeModel.popWindow.getOver_day() + "天后失效，仅送一次";
                    }
                    vipCouponDialog = new VipCouponDialog(mContext).builder()
                            .setDateText(tips)
                            .setAgreeClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ClickUtils.isFastClick()) {
                                        return;
                                    }
                                    MobclickAgent.onEvent(mContext, "VipCouponClick");
                                    //去会员页面
                                    bundle = new Bundle();
                                    bundle.putString("Type", "isguidevip");
                                    toActivity(VipInfo2Activity.class, bundle);
                                }
                            });
                    vipCouponDialog.show();
                }
            } else if ("10".equals(id)) {// 新手引导
                String first_login = mHomeModel.popWindow.getFirst_login();
                // Guidance opens only when first_login is non-empty, and that value is passed on
                // to the guidance page.
                if (!StringUtil.isEmpty(first_login)) {
                    MobclickAgent.onEvent(mContext, "GuidanceShow");
                    Bundle mBundle4 = new Bundle();
                    mBundle4.putString("flag", "0");
                    mBundle4.putString("first_login", first_login);
                    toActivity(GuidanceActivity.class, mBundle4);
                    getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
                }
            } else if ("11".equals(id)) {// 首次续费活动弹窗
                Bundle mBundle4 = new Bundle();
                mBundle4.putBoolean("type", true);
                toActivity(FirstChargeActivity.class, mBundle4);
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else if ("12".equals(id)) {// 会员到期提示弹窗
                Bundle mBundle4 = new Bundle();
                mBundle4.putBoolean("type", true);
                toActivity(VipOverdueActivity.class, mBundle4);
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else if ("15".equals(id)) {// F码弹窗
                // The dialog takes its title and URL from the popup fields, and the card id is
                // passed as its image URL.
                fokaDialog = new FokaDialog(mContext).builder()
                        .setChannel("1")
                        .setTitle(mHomeModel.popWindow.getH5_title())
                        .setUrl(mHomeModel.popWindow.getH5_url())
                        .setImageUrl(mHomeModel.popWindow.getCard_id());
                fokaDialog.show();
            }
        } else if (url.equals(TO_SCANDOWN)) {
            // This reply follows the toScanDown request made for scan type "5". It opens the
            // download page with the returned fid as "id".
            Bundle bundle = new Bundle();
            bundle.putString("id", mHomeModel.scanCode.getFid());
            bundle.putString("flag", "1");
            toActivity(DownLoadActivity.class, bundle);
        }
    }

    /**
     * 校验相机权限
     */
    private void checkPermission() {
        //传入要授予的权限
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SubscribeFragment.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * The scan configuration travels as the "zxingConfig" extra. Because the fragment starts the
     * activity, the result returns to this fragment's onActivityResult.
     */
    private void toScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // ZxingConfig是配置类
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.button_confirm);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.button_confirm);//设置扫描框边框颜色
        config.setScanLineColor(R.color.button_confirm);//设置扫描线的颜色
        config.setFullScreenScan(false);//设为false则只会在扫描框中进行扫描
        config.setShowbottomLayout(false);//设置底部布局是否存在显示相册
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                System.out.println("------------data-->---------" + data);
                if (data != null) {
                    //返回的文本内容
                    String content = data.getStringExtra("codedContent");
                    System.out.println("-----------content-->----------" + content);
                    try {
                        // The scanned text must be a JSON object, or a toast reports that it
                        // cannot be parsed. Its "ty" field chooses the route, and optString
                        // returns "" when the field is missing.
                        JSONObject jsonObject = new JSONObject(content);
                        String ty = jsonObject.optString("ty");
                        jsonObject.optString("cd");
                        switch (ty) {
                            // Types 1, 2, 8 and 10 go to authorization login with flag "1". The
                            // whole scanned JSON text, not just its cd field, is passed as "cd".
                            case "1":
                            case "2":
                            case "8":
                            case "10":
                            {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("cd", content);
                                mBundle.putString("ty", ty);
                                mBundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, mBundle);
                                break;
                            }
                            // Types 12 and 13 go to the skip page with the same full JSON text and
                            // ty, but without a flag.
                            case "12":
                            case "13":
                            {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("cd", content);
                                mBundle.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, mBundle);
                                break;
                            }
                            case "11":
                            {
                                toActivity(ActivePageActivity.class);
                                break;
                            }
                            // Type "5" sends a request; navigation happens later, when the
                            // TO_SCANDOWN reply arrives in onMessageResponse.
                            case "5":
                            {
                                mHomeModel.toScanDown(TO_SCANDOWN, content);
                                break;
                            }
                            // Every other type, including a missing ty, is sent to toScanLogin
                            // with the raw text.
                            default:
                                mHomeModel.toScanLogin(content);
                                break;
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Unregisters from EventBus to match the registration in initView, then dismisses every popup
     * dialog that was created, whether or not it is still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (thecoupleDialog != null) {
            thecoupleDialog.dismiss();
        }
        if (vipExpireDialog != null) {
            vipExpireDialog.dismiss();
        }
        if (vipOverdueDialog != null) {
            vipOverdueDialog.dismiss();
        }
        if (vipCouponDialog != null) {
            vipCouponDialog.dismiss();
        }
        if (fokaDialog != null) {
            fokaDialog.dismiss();
        }
        if (privateActivityDialog != null) {
            privateActivityDialog.dismiss();
        }
    }

}
