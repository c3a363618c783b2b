/*
 * Shows the subscription home screen: a paged feed list whose header holds a horizontal
 * hot-subscription list, driven by pull-to-refresh and load-more. Requests go out through the
 * SubscribeModel (mModel) and a PublicModel, each carrying a string tag. Results come back through
 * onMessageResponse(tag), which branches on that tag and reads the result fields the models hold.
 * Paging state (page, lastPage) is shared between loadFirstPageData, onLoadMore and that handler.
 * A user-info response can lead to a popup request whose popup id picks a dialog or screen, and a
 * QR scan result is parsed as JSON and routed by its type field.
 */
package com.ixvador.Main_Module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.widget.dialog.PrivateActivityDialog;
import com.ixvador.Login_Module.activity.FirstChargeActivity;
import com.ixvador.Login_Module.activity.PerfectActivity;
import com.ixvador.Login_Module.activity.ScanSkipActivity;
import com.ixvador.Login_Module.activity.VipOverdueActivity;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.MyNewsBannerAdapter;
import com.ixvador.Subscribe_Module.adapter.SubHotAdapter;
import com.ixvador.Subscribe_Module.adapter.SubscribeListAdapter;
import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import com.ixvador.Subscribe_Module.ui.CollectionActivity;
import com.ixvador.Subscribe_Module.ui.MySubscriptionActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.search.SubscribeSeachActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.SubHotBean;
import com.ixvador.network.model.PublicModel;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.LinearLayoutSpaceItem;
import com.ixvador.widget.dialog.ThecoupleDialog;
import com.ixvador.widget.dialog.VipCouponDialog;
import com.ixvador.widget.dialog.VipExpireDialog;
import com.ixvador.widget.dialog.VipOverdueDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@BindEventBus
public class SubscribeFragment extends BaseFragment<SubscribeModel> implements OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    /**
     * These three views are not bound by ButterKnife. They live in the list header inflated in
     * initView and are looked up there with findViewById.
     */
    TextView tvMore;
    LinearLayout ll_hot;
    RecyclerView hotRecyclerView;
    private SubHotAdapter mSubHotAdapter;
    /**
     * Starts as an empty list handed to the hot adapter. A hot response replaces it with the
     * model's list.
     */
    private List<SubHotBean> hotBeans = new ArrayList<>();
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;
    private SubscribeListAdapter mAdapter;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * The 1-based feed page last requested. A "pageError" response steps it back, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    private boolean isRefresh = false;
    /**
     * Set when any feed page comes back empty, and it blocks onLoadMore until loadFirstPageData
     * clears it.
     */
    private boolean lastPage = false;
    /**
     * Both are sent as empty strings on every feed request made in this class.
     */
    private String keyword="";
    private String uid="";
    /**
     * Each request carries one of these tags, and the tag comes back as the argument of
     * onMessageResponse; only an exact string match selects a branch there.
     */
    public final String GET_SUBSCRIBE = "getsubcribe";
    public final String GET_SUBSCRIBE_HOT = "getsubcribe_hot";
    public final String GET_RECENT = "getrecent";
    public final String TO_SCANDOWN = "toScanDown";
    public final String GET_USERINFO = "getUserInfo";
    public final String GET_POPWINDOW = "getPopWindow";
    private PublicModel mPublicModel;
    /**
     * Passed to startActivityForResult in toScan and checked again in onActivityResult.
     */
    private final int REQUEST_CODE_SCAN = 111;
    /**
     * The dialogs are kept in fields so that onDestroy can dismiss whichever ones were created.
     */
    private ThecoupleDialog thecoupleDialog;
    private VipExpireDialog vipExpireDialog;
    private VipOverdueDialog vipOverdueDialog;
    private VipCouponDialog vipCouponDialog;
    private PrivateActivityDialog privateActivityDialog;
    private boolean isShow = false;
    private TextView mySubscirbe;
    private MyNewsBannerAdapter newsBannerAdapter;
    private List<ActivityBannerBean> newsBannerList = null;
    /**
     * Shared by several click handlers, each of which fills a fresh Bundle before starting the
     * next screen.
     */
    private Bundle bundle;

    /**
     * Runs on the main thread for each posted MainMessEvent. Only flag "7" acts: it repeats the
     * popup request made after user info loads, so the GET_POPWINDOW branch of onMessageResponse
     * handles the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MainMessEvent event) {
        if (event == null) return;
        if ("7".equals(event.getFlag())) {
            if (mPublicModel != null) {
                mPublicModel.getPopWindow(getActivity(), "1", GET_POPWINDOW);
            }
        }
    }

    /**
     * Supplies the SubscribeModel for this fragment; the feed and hot-list requests and their
     * results go through mModel.
     */
    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(getActivity());
    }

    @Override
    public void initImmersionBar() {
        // ImmersionBar sizes the placeholder view to the status bar's height so the content starts
        // below it, and then styles both system bars.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)         //设置状态栏颜色（默认头部的颜色）
                .navigationBarColor(R.color.white)     //设置导航栏颜色（默认底部颜色）
                .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色，不写默认为亮色
                .keyboardEnable(false)                 //解决软键盘与底部输入框冲突问题
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only the first entering animation sets isShow; later transitions leave it true. The
        // default animation is returned unchanged.
        if (enter && !isShow) {
            isShow = true;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected void initView() {
        // The order here matters. Header views are looked up before adapters use them, and
        // PublicModel is created and registered as a listener before getUserinfo runs, so its
        // response reaches onMessageResponse.
        initImmersionBar();
        // Inflated with no parent and attached below as the feed adapter's header, so the hot list
        // scrolls together with the feed.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.subscirbe_home_header, null, false);
        tvMore = headerView.findViewById(R.id.tvMore);
        ll_hot = headerView.findViewById(R.id.ll_hot);
        hotRecyclerView = headerView.findViewById(R.id.hotRecyclerView);
        mySubscirbe = headerView.findViewById(R.id.mySubscirbe);
        LinearLayoutManager hotLayout = new LinearLayoutManager(getActivity());
        hotLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecyclerView.setLayoutManager(hotLayout);
        // Both spacing values are given in dp and converted to pixels by DisplayUtils for the
        // current screen. The third argument is the hot list's size at this moment.
        LinearLayoutSpaceItem hotDecoration = new LinearLayoutSpaceItem(DisplayUtils.dip2px(getActivity(), 15), DisplayUtils.dip2px(getActivity(), 13), hotBeans.size());
        hotRecyclerView.addItemDecoration(hotDecoration);
        mSubHotAdapter = new SubHotAdapter(R.layout.sub_hot_item, hotBeans);
        hotRecyclerView.setAdapter(mSubHotAdapter);
        mPublicModel = new PublicModel(getActivity());
        // Registers this fragment as the PublicModel's listener, so user-info, popup and scan
        // responses arrive in onMessageResponse.
        mPublicModel.addResponseListener(this);
        // Ties the model to this fragment's view lifecycle.
        getViewLifecycleOwner().getLifecycle().addObserver(mPublicModel);
        // Sets up the empty-state view. It is shown when the first feed page is empty, or when the
        // first fetch fails.
        ivNoFile.setImageResource(R.mipmap.icon_my_sub_empty);
        tv_empty.setText("你的订阅动态为空");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SubscribeListAdapter(R.layout.subscirbe_list_item);
        mRecyclerView.setAdapter(mAdapter);
        // The header is added after setAdapter. It holds the hot list and the two header entries
        // wired to onClick below.
        mAdapter.addHeaderView(headerView);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.txt_fm_theme));
        // Plays the refresh header animation without calling onRefresh. The loads are started
        // explicitly below, and finishRefresh in onMessageResponse stops the animation.
        mRefreshView.autoRefreshAnimationOnly();
        mySubscirbe.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        if (mPublicModel != null) {
            mPublicModel.getUserinfo(getActivity(), GET_USERINFO);
        }
        // The hot list and the first feed page are requested together. Each has its own tag, so
        // their responses may arrive in either order.
        getHotSub();
        loadFirstPageData();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it reloads only while isFirstFetchData is still
        // true. That flag is cleared by both the feed branch and the hot-list branch of
        // onMessageResponse.
        if (!hidden) {
            if (isFirstFetchData) {
                getHotSub();
                loadFirstPageData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is fetched on every resume, and its response can in turn trigger the popup
        // request. The feed reload follows the same isFirstFetchData rule as onHiddenChanged.
        if (mPublicModel != null) {
            mPublicModel.getUserinfo(getActivity(), GET_USERINFO);
        }
        if (!isHidden()) {
            if (isFirstFetchData) {
                getHotSub();
                loadFirstPageData();
            }
        }
    }

    @Override
    @OnClick({R.id.action_search, R.id.action_down, R.id.ivSubCollection})
    public void onClick(View view) {
        //添加防抖
        if (!ClickUtils.isFastClick()) return;
        // Reached only when ClickUtils.isFastClick returns true; otherwise the click is dropped.
        switch (view.getId()) {
            case R.id.action_search:
                bundle = new Bundle();
                bundle.putString("flag", "dingyuehao");
                toActivity(SubscribeSeachActivity.class, bundle);
                // The custom enter and exit animations are applied after the search screen has
                // been started.
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.action_down:
                bundle = new Bundle();
                bundle.putString("flag", "1");
                bundle.putString("path", "");
                bundle.putString("Tag", "0");
                toActivity(DownLoadListActivity.class, bundle);
                break;
            case R.id.ivSubCollection://订阅收藏
                toActivity(CollectionActivity.class);
                break;
            // Both header entries open MySubscriptionActivity with an empty uid. They differ only
            // by flag, "1" here and "2" for tvMore.
            case R.id.mySubscirbe:
                bundle = new Bundle();
                bundle.putString("flag", "1");
                bundle.putString("uid", "");
                toActivity(MySubscriptionActivity.class, bundle);
                break;
            case R.id.tvMore:
                bundle = new Bundle();
                bundle.putString("flag", "2");
                bundle.putString("uid", "");
                toActivity(MySubscriptionActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the hot subscriptions with two "1" arguments. The result arrives under
     * GET_SUBSCRIBE_HOT and is read from mModel.subHotBean.
     */
    private void getHotSub() {
        mModel.getSubscriptionList(getActivity(), "1", "1", GET_SUBSCRIBE_HOT);
    }

    /**
     * Resets paging for a fresh load. Page goes back to 1 and lastPage is cleared, so load-more
     * works again after an earlier page came back empty. Old rows are removed only when the page-1
     * response arrives, not here.
     */
    private void loadFirstPageData() {
        isRefresh = true;
        //reset上一次内容
        lastPage = false;
        page = 1;
        if (mModel != null) {
            mModel.getSubscribeHome(getActivity(), GET_SUBSCRIBE, page, keyword, uid, "0");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request. For example, at page 3 this asks for
        // page 4; if a pageError arrives, page returns to 3, so the next load-more asks for page 4
        // again. Once lastPage is set, nothing is requested.
        if (!lastPage) {
            page++;
            mModel.getSubscribeHome(getActivity(), GET_SUBSCRIBE, page, keyword, uid, "0");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads both the hot list and the first feed page.
        getHotSub();
        loadFirstPageData();
    }

    private void refrshHot(List<SubHotBean> list) {
        // The null check covers a call made before initView has looked up the header. A null or
        // empty list hides the whole hot section.
        if (ll_hot == null) return;
        if (!ArrayUtils.isNullOrEmpty(list)) {
            ll_hot.setVisibility(View.VISIBLE);
            mSubHotAdapter.setNewData(list);
        } else {
            ll_hot.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscirbe;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    public void onMessageResponse(String tag) {
        // Every response, whatever its tag, first stops both the refresh and the load-more
        // indicators, including user-info and popup responses.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (tag.equals("pageError")) {
            // On a later page, only the page counter is stepped back. On page 1, the empty view
            // replaces the list only if no feed or hot data has arrived yet.
            if (page > 1) {
                page = page - 1;
            } else {
                if (isFirstFetchData) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (tag.equals(GET_SUBSCRIBE)) {
                isFirstFetchData = false;
                // On page 1 with items, the old rows are cleared and the new ones appended below.
                // An empty page 1 shows the empty view and turns off load-more.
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
                // Any empty page marks lastPage and shows the no-more-data footer. For example,
                // page 2 with 10 items is appended, and then an empty page 3 ends paging until the
                // next refresh.
                if (!ArrayUtils.isNullOrEmpty(mModel.subscribeHomeBean.getSubscribe_list())) {
                    mAdapter.addData(mModel.subscribeHomeBean.getSubscribe_list());
                } else {
                    lastPage = true;
                    mRefreshView.finishLoadMoreWithNoMoreData();
                }
            } else if (GET_SUBSCRIBE_HOT.equals(tag)) {
                isFirstFetchData = false;
                // Replaces hotBeans with the model's list reference and then renders it.
                hotBeans = mModel.subHotBean;
                refrshHot(hotBeans);
            } else if (tag.equals(GET_USERINFO)) {
                // Stores the VIP flag through SpUtils under the key "isvip".
                SpUtils.put(getActivity(), "isvip", mPublicModel.userInfoResult.getIssvip());
                if ("1".equals(mPublicModel.userInfoResult.getUser_status())) {
                    mPublicModel.inputRecordStat(getActivity(), "recordStatLog", "17", "2");
                }
                // When Islan is "0", PerfectActivity opens with the avatar and nickname, and the
                // host activity is finished, so Back does not return to it.
                if ("0".equals(mPublicModel.userInfoResult.getIslan())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("avatar", mPublicModel.userInfoResult.getLogo());
                    bundle.putString("nickname", mPublicModel.userInfoResult.getUsername());
                    bundle.putBoolean("type", true);
                    toActivity(PerfectActivity.class, bundle);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
                } else {
                    // A missing or empty stored value counts as "0". For example, "" becomes "0"
                    // and nothing is requested, while "1" requests the popup.
                    String Popupwindow = SpUtils.getString(getActivity(), "Popupwindow");
                    if ("1".equals(!TextUtils.isEmpty(Popupwindow) ? Popupwindow : "0")) {
                        mPublicModel.getPopWindow(getActivity(), "1", GET_POPWINDOW);
                    }
                }
            } else if (tag.equals(GET_POPWINDOW)) {
                // 1首页活动弹窗 2大咖推荐弹窗 3会员到期欢送弹窗 4会员过期弹窗 5会员优惠券弹窗
                String Popup_id = mPublicModel.popWindowResult.getPopup_id();
                // Each popup branch logs a show event and builds its dialog. The agree button logs
                // a click event and acts only when isFastClick passes.
                if ("1".equals(Popup_id)) {
                    MobclickAgent.onEvent(getActivity(), "PrivateActivityShow");
                    privateActivityDialog = new PrivateActivityDialog(getActivity()).builder().setAgreeClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickUtils.isFastClick()) {
                                MobclickAgent.onEvent(getActivity(), "PrivateActivityClick");
                                // Posts a flag "6" event on the default bus. This class's own
                                // handler acts only on flag "7".
                                EventBus.getDefault().post(new MainMessEvent("", "6"));
                            }
                        }
                    });
                    privateActivityDialog.show();
                } else if ("2".equals(Popup_id)) {
                    MobclickAgent.onEvent(getActivity(), "ThecoupleShow");
                    thecoupleDialog = new ThecoupleDialog(getActivity()).builder().setAgreeClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickUtils.isFastClick()) {
                                MobclickAgent.onEvent(getActivity(), "ThecoupleClick");
                                bundle = new Bundle();
                                bundle.putString("Type", "isguidevip");
                                toActivity(VipInfoActivity.class, bundle);
                            }
                        }
                    });
                    thecoupleDialog.show();
                } else if ("3".equals(Popup_id)) {
                    MobclickAgent.onEvent(getActivity(), "VipExpireShow");
                    // The dialog is shown only when over_day is non-empty. For "0", the day text
                    // stays empty; for "3", the date text becomes "3天".
                    if (!TextUtils.isEmpty(mPublicModel.popWindowResult.getOver_day())) {
                        String day = "";
                        String great = "";
                        if ("0".equals(mPublicModel.popWindowResult.getOver_day())) {
                            great = "你的VIP即将";
                        } else {
                            day = mPublicModel.popWindowResult.getOver_day() + "天";
                            great = "你的VIP还有";
                        }
                        vipExpireDialog = new VipExpireDialog(getActivity()).builder().setContent(great).setDateText(day)
                                // 此处是对底部 按钮部分内容的自定义
                                .setAgreeClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (ClickUtils.isFastClick()) {
                                            MobclickAgent.onEvent(getActivity(), "VipExpireClick");
                                            bundle = new Bundle();
                                            bundle.putString("Type", "isguidevip");
                                            toActivity(VipInfoActivity.class, bundle);
                                        }
                                    }
                                });
                        vipExpireDialog.show();
                    }
                } else if ("4".equals(Popup_id)) {
                    MobclickAgent.onEvent(getActivity(), "VipOverdueShow");
                    vipOverdueDialog = new VipOverdueDialog(getActivity()).builder()
                            // 此处是对底部 按钮部分内容的自定义
                            .setAgreeClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtils.isFastClick()) {
                                        MobclickAgent.onEvent(getActivity(), "VipOverdueClick");
                                        bundle = new Bundle();
                                        bundle.putString("Type", "isguidevip");
                                        toActivity(VipInfoActivity.class, bundle);
                                    }
                                }
                            });
                    vipOverdueDialog.show();
                } else if ("5".equals(Popup_id)) {
                    MobclickAgent.onEvent(getActivity(), "VipCouponShow");
                    // The coupon dialog also needs a non-empty over_day. For "7", the date text
                    // becomes "*7天后失效，仅送一次", and "0" uses the fixed wording.
                    if (!TextUtils.isEmpty(mPublicModel.popWindowResult.getOver_day())) {
                        String day = "";
                        if ("0".equals(mPublicModel.popWindowResult.getOver_day())) {
                            day = "*即将失效，仅送一次";
                        } else {
                            day = "*" + mPublicModel.popWindowResult.getOver_day() + "天后失效，仅送一次";
                        }
                        vipCouponDialog = new VipCouponDialog(getActivity()).builder().setDateText(day)
                                // 此处是对底部 按钮部分内容的自定义
                                .setAgreeClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (ClickUtils.isFastClick()) {
                                            MobclickAgent.onEvent(getActivity(), "VipCouponClick");
                                            bundle = new Bundle();
                                            bundle.putString("Type", "isguidevip");
                                            toActivity(VipInfoActivity.class, bundle);
                                        }
                                    }
                                });
                        vipCouponDialog.show();
                    }
                } else if ("10".equals(Popup_id)) {//新手任务引导
                    // The guidance screen opens only when first_login is non-empty, and that value
                    // is passed on in the bundle.
                    String first_login = mPublicModel.popWindowResult.getFirst_login();
                    if (!TextUtils.isEmpty(first_login)) {
                        MobclickAgent.onEvent(getActivity(), "GuidanceShow");
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "0");
                        bundle.putString("first_login", first_login);
                        toActivity(GuidanceActivity.class, bundle);
                        getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
                    }
                } else if ("11".equals(Popup_id)) {//首充页
                    // Popup ids 11 and 12 both pass type=true and use the same bottom slide-in
                    // animation.
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("type", true);
                    toActivity(FirstChargeActivity.class, bundle1);
                    getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
                } else if ("12".equals(Popup_id)) {//会员过期页
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("type", true);
                    toActivity(VipOverdueActivity.class, bundle1);
                    getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
                }
            } else if (tag.equals("file_down")) {
                // Answers the scancode request made for QR type "5" in onActivityResult. The file
                // id comes from mPublicModel.scanCode.
                Bundle bundle = new Bundle();
                bundle.putString("id", mPublicModel.scanCode.getFid());
                bundle.putString("flag", "1");
                toActivity(DownLoadActivity.class, bundle);
            }
        }
    }

    /**
     * Builds a ZXing capture intent using the theme color for the frame, corners and scan line.
     * Scanning is limited to the frame and the bottom layout is hidden. The result returns to
     * onActivityResult under REQUEST_CODE_SCAN.
     */
    private void toScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        /*ZxingConfig是配置类
         *可以设置是否显示底部布局，闪光灯，相册，
         * 是否播放提示音  震动
         * 设置扫描框颜色等
         * 也可以不传这个参数
         * */
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.txt_fm_theme);/*设置扫描框四个角的颜色 默认为白色*/
        config.setFrameLineColor(R.color.txt_fm_theme);/*设置扫描框边框颜色 默认无色*/
        config.setScanLineColor(R.color.txt_fm_theme);/*设置扫描线的颜色 默认白色*/
        config.setFullScreenScan(false);/*是否全屏扫描  默认为true  设为false则只会在扫描框中扫描*/
        config.setShowbottomLayout(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN) {//打开相机请求码
            // Only a successful scan that returns data is handled. The codedContent string must
            // parse as a JSON object, or a toast is shown.
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String content = data.getStringExtra("codedContent");
                    try {
                        JSONObject json_content = new JSONObject(content);
                        //cd 二维码信息，ty 二维码类型
                        String ty = json_content.optString("ty");
                        json_content.optString("cd");
                        // The "ty" field picks the route, and the whole raw content string (not
                        // only "cd") is forwarded. A missing ty makes optString return "", which
                        // falls to the default scan-login branch. For example, {"ty":"12",...}
                        // opens ScanSkipActivity with ty "12".
                        switch (ty) {
                            case "5"://下载分享的文件
                                if (null != mPublicModel) {
                                    mPublicModel.scancode(getActivity(), "file_down", content);
                                }
                                break;
                            case "1"://跳转授权登录界面
                            case "2":
                            case "8":
                            case "10":
                                // The bundle declared here stays in scope for the later cases of
                                // this switch, which is why the "12" and "13" case assigns it
                                // without a type.
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", ty);
                                bundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, bundle);
                                break;
                            case "12"://跳转扫码跳转界面
                            case "13":
                                bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, bundle);
                                break;
                            case "11":
                                //活动广场
                                toActivity(ActivePageActivity.class);
                                break;
                            default:
                                //其余类型按扫码登录处理
                                if (null != mPublicModel) {
                                    mPublicModel.scanloginv2(getActivity(), content, "ScanLogin", "");
                                }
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

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, then dismisses each dialog that was created, so none stays
        // open after the fragment is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != thecoupleDialog) {
            thecoupleDialog.dismiss();
        }
        if (null != vipExpireDialog) {
            vipExpireDialog.dismiss();
        }
        if (null != vipOverdueDialog) {
            vipOverdueDialog.dismiss();
        }
        if (null != vipCouponDialog) {
            vipCouponDialog.dismiss();
        }
        if (null != privateActivityDialog) {
            privateActivityDialog.dismiss();
        }
    }
}
