package com.ixvador.activity.cloud;

import com.ixvador.FM_Module.ui.DownLoadListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.talvetor.download.DownloadInfo;
import com.talvetor.download.DownloadManager;
import com.talvetor.download.DownloadTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.HuaBeiVipActivity;
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.activity.MyInfo.TuiGYHomeActivity;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.activity.tuigy.TaskDetailActivity;
import com.ixvador.activity.web.GamesWebActivity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.adapter.DownGameBannerAdapter;
import com.ixvador.adapter.NewHuaBeiVipLevelAdapter;
import com.ixvador.adapter.PraiseListAdapter;
import com.ixvador.adapter.tgy.DownTaskBannerAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.config.TTAdManagerHolder;
import com.ixvador.dialog.DislikeDialog;
import com.ixvador.event.MainMessEvent;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.widget.dialog.ShareDialogFragment;
import com.ixvador.jingfile_module.model.HomeModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.NewDownLoadModel;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.network.model.SvipDownModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.Subscribe_Module.adapter.MyNewsBannerAdapter;
import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import com.ixvador.utils.ActivityUtils;
import activity.AppManager;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.PraiseListLayoutManager;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.widget.dialog.RedPacketDialog;
import com.ixvador.widget.dialog.VipOpenCardDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Implements BusinessResponse so that mHomeModel can report back to this activity.
 * onMessageResponse has an empty body, so those responses are ignored.
 */
public class DownLoadActivity extends BaseActivity implements BusinessResponse {

    private static final String TAG = "DownLoadActivity";
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    /**
     * Shows the current viewer's own avatar (getMylogo), while ivAvatar shows the uploader's logo.
     */
    @BindView(R.id.ivAvatar1)
    CircleImageView ivYesAvatar;
    @BindView(R.id.tvVip)
    BorderTextView tvVip;
    @BindView(R.id.tvVipName)
    BorderTextView tvVipName;
    @BindView(R.id.tvVipPackage)
    TextView tvVipPackage;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvVip01)
    TextView tvVip01;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDate02)
    TextView tvDate02;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvName01)
    TextView tvName01;
    /**
     * Shows the viewer's nickname from getMynickname, not the uploader's name.
     */
    @BindView(R.id.tvName02)
    TextView tvYesName;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContent01)
    TextView tvContent01;
    @BindView(R.id.tvtvVipPackage01)
    TextView tvtvVipPackage01;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.sl05)
    CardView sl05;
    /**
     * llvip_pass and llvip_nopass are switched by getMyissvip: "0" shows only llvip_nopass, and
     * any other value shows only llvip_pass.
     */
    @BindView(R.id.llvip_pass)
    LinearLayout llvip_pass;
    @BindView(R.id.llvip_nopass)
    LinearLayout llvip_nopass;
    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    @BindView(R.id.tvGetCoupon)
    TextView tvGetCoupon;
    /**
     * Exactly one of llYesVip and llNotVip is made visible by refreshUI, depending on whether
     * myissvip is "1".
     */
    @BindView(R.id.llNotVip)
    LinearLayout llNotVip;
    @BindView(R.id.llYesVip)
    LinearLayout llYesVip;
    /**
     * Whichever of llNoVipNews and llYesVipNews matches myissvip receives the inflated news banner
     * view.
     */
    @BindView(R.id.llNoVipNews)
    LinearLayout llNoVipNews;
    @BindView(R.id.llYesVipNews)
    LinearLayout llYesVipNews;
    /**
     * Hidden unconditionally in onCreate.
     */
    @BindView(R.id.llTuiGY)
    LinearLayout llTuiGY;
    /**
     * File id taken from the "id" intent extra. It is sent by the detail, download, favourite,
     * save-to-cloud and restore requests, and it stays null when the intent has no extras.
     */
    private String id;
    /**
     * "flag" intent extra. When it is "0", onBackPressed returns to MainActivity instead of simply
     * popping this screen.
     */
    private String flag;
    private IOSDialog mDialog;
    private NewDownLoadModel downLoadModel;
    private PraiseListLayoutManager commentListLayoutManager;
    private PraiseListAdapter adapter;
    List<String> datas = new ArrayList<>();
    /**
     * Uploader id, logo and name copied from the detail. uid is forwarded when the user row is
     * tapped.
     */
    private String uid, avatar, nickName;
    private Bundle bundle;
    /**
     * String flags compared against "1" or "0". myissvip, private_unloading, svipid and endtime
     * come from the detail, if_send_private from the VIP info, and down, other and tgy from
     * SharedPreferences.
     */
    private String myissvip, down, other, if_send_private, private_unloading, tgy, svipid, endtime;
    // task banner
    @BindView(R.id.banner_task)
    Banner taskBannerView;
    @BindView(R.id.ll_task_banner)
    LinearLayout llTaskBanner;
    @BindView(R.id.banner_left)
    ImageView banner_left;
    @BindView(R.id.banner_right)
    ImageView banner_right;
    /**
     * Reused across refreshes: it is cleared and refilled rather than replaced, so the adapter
     * built on the first refresh keeps reading the same list instance.
     */
    private List<NewDownLoadModel.TasksBean> taskBannerList = null;
    /**
     * Read by the llTuiGY01 click, which navigates only when taskId is non-empty.
     */
    private String taskId;
    private String taskName;
    private DownTaskBannerAdapter taskBannerAdapter = null;

    // game banner
    @BindView(R.id.banner_games)
    Banner banner_games;
    /**
     * Game banner entries. Filled only when the "game" preference is "1", and reused in the same
     * clear-and-refill way as taskBannerList.
     */
    private List<NewDownLoadModel.h5game_bannerurlBean> h5BannerList = null;
    private DownGameBannerAdapter gamesBannerAdapter = null;
    /**
     * "game" preference value; an empty or missing value is replaced with "0" in onCreate.
     */
    private String games;
    @BindView(R.id.ll_games_banner)
    LinearLayout ll_games_banner;
    // activity (news) banner, inflated at runtime
    LinearLayout ll_news_banner;
    /**
     * banner_news, tvNewsTitles and ll_news_banner are not bound by ButterKnife. Each call to
     * refreshUI looks them up in a freshly inflated layout.
     */
    Banner banner_news;
    TextView tvNewsTitles;
    /**
     * Activity banner entries from getActivity_banner, cleared and refilled on each refresh.
     */
    private List<ActivityBannerBean> newsBannerList = null;
    private MyNewsBannerAdapter newsBannerAdapter = null;

    @BindView(R.id.ivBanner)
    ImageView ivBanner;

    @BindView(R.id.tv_share01)
    ImageView tv_share01;
    @BindView(R.id.toHimPace)
    LinearLayout toHimPace;

    private CustomDialog dialog;
    /**
     * Kept in a field so that the dialog's own button listener can dismiss it.
     */
    private OpenProDialog mOpenProDialog;
    private DownloadManager controller;
    private List<DownloadTask> tasks;
    private List<DownloadInfo> mFinishData;
    /**
     * couponId comes from getVipcou().getId() and is what a tap on ivBanner tries to claim. key
     * holds the duplicate-check key built in addTask.
     */
    private String key, couponId;
    /**
     * Registered both as a lifecycle observer and as a response source. The news banner uses it to
     * record a statistic.
     */
    private HomeModel mHomeModel;
    private NewHuaBeiVipLevelAdapter mVipLevelAdapter;
    private List<NewVipInfoBean.SvipsBean> svipsBeans;
    private NewVipInfoBean newVipInfoBean;

    @BindView(R.id.mRecycleViewVip)
    RecyclerView mRecycleViewVip;

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    /**
     * Host for the rendered ad view. It is emptied before each load, on load errors and when the
     * user dislikes the ad.
     */
    private FrameLayout mExpressContainer;
    private CardView container1;
    /**
     * The loaded express ad, kept so onDestroy can destroy it.
     */
    private TTNativeExpressAd mTTAd;
    TTAdNative mTTAdNative;
    private ShareDialogFragment myDialogFragment;
    /**
     * These dialogs are kept in fields so that onDestroy can dismiss any that are still showing.
     */
    private VipOpenCardDialog vipOpenCardDialog;
    private FokaDialog fokaDialog;
    private RedPacketDialog redPacketDialog;

    /**
     * Sets the content view first, because ImmersionBar and the findViewById calls below need the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load);
        // Records privacy-policy consent with MobSDK, whose share platform toshare uses later.
        MobSDK.submitPolicyGrantResult(true, null);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.default_window_background1)
                .statusBarColor(R.color.default_window_background1)
                .init();
        mExpressContainer = this.findViewById(R.id.banner_container);
        container1 = this.findViewById(R.id.container1);
        // Feature switches are read from SharedPreferences. Empty or missing values are replaced
        // with "0" just below, so the later equals calls on these strings always have a non-null
        // receiver.
        down = SpUtils.getString(this, "down");
        other = SpUtils.getString(mContext, "other");
        tgy = SpUtils.getString(mContext, "tgy");
        games = SpUtils.getString(mContext, "game");
        mHomeModel = new HomeModel(this);
        mHomeModel.addResponseListener(this);
        getLifecycle().addObserver(mHomeModel);
        // Without extras, id and flag stay null: getData then requests a null id, and back
        // navigation falls to the default behaviour.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
            flag = extras.getString("flag");
        }
        if (StringUtil.isEmpty(games)) {
            games = "0";
        }
        if (StringUtil.isEmpty(down)) {
            down = "0";
        }
        if (StringUtil.isEmpty(other)) {
            other = "0";
        }
        if (StringUtil.isEmpty(tgy)) {
            tgy = "0";
        }
        // INVISIBLE keeps the layout space of toHimPace. The same "other" flag also gates the
        // llUser click.
        if ("0".equals(other)) {
            toHimPace.setVisibility(View.INVISIBLE);
        } else {
            toHimPace.setVisibility(View.VISIBLE);
        }
        llTuiGY.setVisibility(View.GONE);
        container1.setVisibility(View.GONE);
        // mTTAdNative must be created before loadExpressAd, which calls loadBannerExpressAd on it.
        if (down.equals("1")) {
            // banner ad
            container1.setVisibility(View.VISIBLE);
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            loadExpressAd("YOUR_AD_CODE_ID");
        } else {
            container1.setVisibility(View.GONE);
        }
        // skeleton placeholder until the detail is loaded
        skeletonScreen = Skeleton.bind(myScrollView)
                .load(R.layout.activity_down_load_skeleton)
                .shimmer(true)
                .angle(20)
                .duration(1500)
                .color(R.color.white)
                .show();
        // The scroll view stays invisible behind the skeleton until refreshUI hides the skeleton
        // and shows it.
        myScrollView.setVisibility(View.INVISIBLE);
        // initUI runs before the requests so that the banners already have lifecycle observers and
        // the VIP grid already has its layout manager when data arrives.
        initUI();
        // With no network, nothing is requested and the skeleton stays on screen.
        if (ActivityUtils.isNetworkAvailable(this)) {
            initHBData();
            getData();
        }
    }

    /**
     * Fetches the VIP level list. Only a response with status "1" and non-null data reaches
     * refreshHBUI; an error shows a toast only when it is a DataResultException, and other
     * failures pass silently.
     */
    private void initHBData() {
        RetrofitUtil.getInstance().HuaBeiinfoNew(new Subscriber<BaseResponse<NewVipInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<NewVipInfoBean> hbVipInfoBeanBaseResponse) {
                LoaddingDismiss();
                if ("1".equals(hbVipInfoBeanBaseResponse.getStatus())) {
                    if (hbVipInfoBeanBaseResponse.getData() != null) {
                        newVipInfoBean = hbVipInfoBeanBaseResponse.getData();
                        refreshHBUI(newVipInfoBean);
                    }
                }
            }
        });
    }

    /**
     * Does nothing while the activity is alive and getSvips is empty, so any earlier grid stays as
     * it was. Each non-empty result builds a new adapter that carries if_send_private, and tapping
     * a level opens HuaBeiVipActivity with that level's vipid. Once the activity is destroyed, the
     * only effect is hiding the grid.
     */
    private void refreshHBUI(NewVipInfoBean newVipInfoBean) {
        if (!BaseActivity.isDestroy(DownLoadActivity.this)) {
            if (svipsBeans == null) {
                svipsBeans = new ArrayList<>();
            } else {
                svipsBeans.clear();
            }
            if (!ArrayUtils.isNullOrEmpty(newVipInfoBean.getSvips())) {
                svipsBeans = newVipInfoBean.getSvips();
                if_send_private = newVipInfoBean.getIf_send_private();
                mVipLevelAdapter = new NewHuaBeiVipLevelAdapter(mContext, svipsBeans, if_send_private);
                mRecycleViewVip.setAdapter(mVipLevelAdapter);
                mVipLevelAdapter.notifyDataSetChanged();
                mRecycleViewVip.setVisibility(View.VISIBLE);
                mVipLevelAdapter.setOnItemClickListener(new NewHuaBeiVipLevelAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, NewVipInfoBean.SvipsBean data) {
                        // isFastClick filters out rapid repeated taps, so a double tap opens only
                        // one screen.
                        if (ClickUtils.isFastClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("vipid", data.getVipid());
                            toActivity(HuaBeiVipActivity.class, bundle);
                        }
                    }
                });
            }
        } else {
            mRecycleViewVip.setVisibility(View.GONE);
        }
    }

    /**
     * Called on the UI thread from getData. The skeleton is removed even when the model is null.
     * The field reads below assume getVipcou(), getIssvip() and getMyissvip() return non-null
     * values.
     */
    private void refreshUI(NewDownLoadModel downLoadModel) {
        if (!isDestroy(this)) {
            skeletonScreen.hide();
            myScrollView.setVisibility(View.VISIBLE);
            if (downLoadModel != null) {
                private_unloading = downLoadModel.getPrivate_unloading();
                // Inflates a new news-banner layout on every call and appends it to one of the two
                // news containers, so a second refresh adds a second copy.
                View view = LayoutInflater.from(mContext).inflate(R.layout.ll_news_banner, null, false);
                ll_news_banner = view.findViewById(R.id.ll_news_banner);
                banner_news = view.findViewById(R.id.banner_news);
                tvNewsTitles = view.findViewById(R.id.tvNewsTitles);
                // Ties the new news banner's autoplay to this activity's lifecycle, as initUI does
                // for the other two banners.
                banner_news.addBannerLifecycleObserver(this);
                // myissvip: "1" when the current user is SVIP
                if (!StringUtil.isEmpty(downLoadModel.getMyissvip())) {
                    myissvip = downLoadModel.getMyissvip();
                    if ("1".equals(myissvip)) {
                        llYesVip.setVisibility(View.VISIBLE);
                        llYesVipNews.setVisibility(View.VISIBLE);
                        llNotVip.setVisibility(View.GONE);
                        llYesVipNews.addView(view);
                    } else {
                        llYesVip.setVisibility(View.GONE);
                        llNoVipNews.setVisibility(View.VISIBLE);
                        llNotVip.setVisibility(View.VISIBLE);
                        llNoVipNews.addView(view);
                    }
                }
                // A fresh adapter and layout manager are created over datas each time.
                // setType(100) and the span count of 3 configure PraiseListLayoutManager.
                adapter = new PraiseListAdapter(R.layout.item_praise_view, datas);
                commentListLayoutManager = new PraiseListLayoutManager(mContext, 3);
                commentListLayoutManager.setType(100);
                commentListLayoutManager.setAutoMeasureEnabled(true);
                couponId = downLoadModel.getVipcou().getId();
                adapter.notifyDataSetChanged();
                svipid = downLoadModel.getMyisever();
                endtime = downLoadModel.getMyendtime();
                uid = downLoadModel.getUid();
                avatar = downLoadModel.getLogo();
                nickName = downLoadModel.getUname();
                if (downLoadModel.getLogo() != null) {
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.icon_default08);
                    options.placeholder(R.mipmap.icon_default08);
                    Glide.with(mContext).load(downLoadModel.getLogo()).apply(options).into(ivAvatar);
                }
                tvNickName.setText(downLoadModel.getUname());
                // getIssvip drives the VIP badge beside the uploader's name: "0" hides it, and any
                // other value shows getSlevel.
                if (downLoadModel.getIssvip().equals("0")) {
                    tvVip.setVisibility(View.GONE);
                } else {
                    tvVip.setVisibility(View.VISIBLE);
                    tvVip.setText(downLoadModel.getSlevel());
                }
                if (downLoadModel.getMyissvip().equals("0")) {
                    llvip_pass.setVisibility(View.GONE);
                    llvip_nopass.setVisibility(View.VISIBLE);
                } else {
                    llvip_pass.setVisibility(View.VISIBLE);
                    llvip_nopass.setVisibility(View.GONE);
                    tvVip01.setText(downLoadModel.getMyslevel());
                    tvEndTime.setText(downLoadModel.getMyendtime());
                    // Inside the viewer-is-VIP branch, getIssvip "1" picks one of two fixed button
                    // labels for tvVipName.
                    if (downLoadModel.getIssvip().equals("1")) {
                        tvVipName.setText("\u7acb\u5373\u7eed\u8d39");
                    } else {
                        tvVipName.setText("\u7acb\u5373\u5f00\u901a");
                    }
                }
                // A fixed prefix, the viewer's download-coupon count from getDownvol, and a fixed
                // suffix.
                tvCouponNum.setText("\u6211\u7684\u4e0b\u8f7d\u5238:" + downLoadModel.getDownvol() + "\u5f20");

                // The header icon is chosen from the file extension by
                // FileIconUtils.GetHeaderImgById.
                ivPic.setImageResource(FileIconUtils.GetHeaderImgById(downLoadModel.getExt()));
                tvName.setText(downLoadModel.getName());
                tvSize.setText("\u6587\u4ef6\u5927\u5c0f\uff1a" + downLoadModel.getSize());
                // Marks the TextView as selected, which a marquee-ellipsized TextView needs in
                // order to scroll.
                tvContent.setSelected(true);
                tvContent.setText("\u672c\u6587\u4ef6\u5185\u5bb9\u7531" + downLoadModel.getUname() + "\u81ea\u884c\u4e0a\u4f20\uff0c\u5e76\u4e0d\u4ee3\u8868\u672c\u7ad9\u7acb\u573a");
                // task banner
                if (taskBannerList == null) {
                    taskBannerList = new ArrayList<>();
                } else {
                    taskBannerList.clear();
                }
                // A non-empty task list sets up or updates the task banner and shows its row; an
                // empty or null list hides the row.
                if (!ArrayUtils.isNullOrEmpty(downLoadModel.getTasks())) {
                    taskBannerList.addAll(downLoadModel.getTasks());
                    showTaskBannerStart();
                    llTaskBanner.setVisibility(View.VISIBLE);
                } else {
                    llTaskBanner.setVisibility(View.GONE);
                }
                // game banner
                if (games.equals("1")) {
                    if (h5BannerList == null) {
                        h5BannerList = new ArrayList<>();
                    } else {
                        h5BannerList.clear();
                    }
                    // The game banner appears only when the "game" preference is "1" and the
                    // detail carries at least one game entry; otherwise the game row is hidden.
                    if (!ArrayUtils.isNullOrEmpty(downLoadModel.getH5game_bannerurl())) {
                        h5BannerList.addAll(downLoadModel.getH5game_bannerurl());
                        try {
                            Thread.sleep(500);
                            showGameBannerStart();
                            ll_games_banner.setVisibility(View.VISIBLE);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ll_games_banner.setVisibility(View.GONE);
                    }
                } else {
                    ll_games_banner.setVisibility(View.GONE);
                }
                // The news title text is always hidden; only the banner itself can show.
                tvNewsTitles.setVisibility(View.GONE);
                if (newsBannerList == null) {
                    newsBannerList = new ArrayList<>();
                } else {
                    newsBannerList.clear();
                }
                // A non-empty activity-banner list fills and shows the news banner; otherwise the
                // inflated container is hidden.
                if (!ArrayUtils.isNullOrEmpty(downLoadModel.getActivity_banner())) {
                    newsBannerList.addAll(downLoadModel.getActivity_banner());
                    try {
                        Thread.sleep(300);
                        showNewsBannerStart();
                        ll_news_banner.setVisibility(View.VISIBLE);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    ll_news_banner.setVisibility(View.GONE);
                }

                adapter.setNewData(datas);
                adapter.notifyDataSetChanged();
                // The viewer's avatar is loaded at original size with the same placeholder and
                // error image as the uploader's.
                if (!StringUtil.isEmpty(downLoadModel.getMylogo())) {
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.icon_default08);
                    options.placeholder(R.mipmap.icon_default08);
                    Glide.with(mContext)
                            .load(downLoadModel.getMylogo())
                            .apply(options)
                            .override(Target.SIZE_ORIGINAL)
                            .into(ivYesAvatar);
                }
                // These viewer and VIP texts are set from the detail whether or not the viewer is
                // VIP; the panel visibility set earlier decides which of them can be seen.
                tvYesName.setText(downLoadModel.getMynickname());
                tvVipPackage.setText(downLoadModel.getMyvipname());
                tvDate.setText(downLoadModel.getMyvipend());
                text5.setText(downLoadModel.getCoupon_text());
                tvName01.setText(downLoadModel.getWelcom_text());
                tvtvVipPackage01.setText(downLoadModel.getVip_text());
                tvDate02.setText(downLoadModel.getVip_time_text());

                // getMyisever "1" hides tvContent01. When it is shown, tapping it opens
                // VipInfo2Activity.
                if ("1".equals(downLoadModel.getMyisever())) {
                    tvContent01.setVisibility(View.GONE);
                } else {
                    tvContent01.setVisibility(View.VISIBLE);
                }

                // The coupon banner image is shown only when a banner URL is present. Tapping it
                // claims couponId through getCoupon.
                if (!StringUtil.isEmpty(downLoadModel.getVipcou().getBanner())) {
                    Glide.with(mContext).load(downLoadModel.getVipcou().getBanner())
                            .override(Target.SIZE_ORIGINAL)
                            .into(ivBanner);
                }
            }
        }
        // Runs after every refreshUI call, even when the model was null or the activity is
        // destroyed. The popup request starts only when the "Popupwindow" preference is "1", and
        // getPopWindow's own isDestroy check decides whether anything is shown.
        String Popupwindow = SpUtils.getString(mContext, "Popupwindow");
        if (!StringUtil.isEmpty(Popupwindow)) {
            String isOpen = Popupwindow;
            if ("1".equals(isOpen)) {
                getPopWindow();
            }
        }
    }

    /**
     * Requests the popup for this page (type "2") and shows the matching dialog.
     */
    private void getPopWindow() {
        // Errors are ignored. The analytics event "VipOpenCardShow" is logged for any non-empty
        // popup id, but a dialog appears only for ids "6", "14" and "15". For example, id "9" logs
        // the event and shows nothing.
        RetrofitUtil.getInstance().getPoPWindow("2", new Subscriber<BaseResponse<PopWindowBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<PopWindowBean> popWindowBean) {
                if (popWindowBean.getData() != null && !BaseActivity.isDestroy(DownLoadActivity.this)) {
                    if (!StringUtil.isEmpty(popWindowBean.getData().getPopup_id())) {
                        String Popup_id = popWindowBean.getData().getPopup_id();
                        MobclickAgent.onEvent(mContext, "VipOpenCardShow");
                        if ("6".equals(Popup_id)) {
                            // The open-card dialog's button logs "VipOpenCardClick" and opens
                            // VipInfo2Activity with an empty bundle.
                            vipOpenCardDialog = new VipOpenCardDialog(mContext).builder()
                                    .setAgreeClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (ClickUtils.isFastClick()) {
                                                MobclickAgent.onEvent(mContext, "VipOpenCardClick");
                                                bundle = new Bundle();
                                                toActivity(VipInfo2Activity.class, bundle);
                                            }
                                        }
                                    });
                            vipOpenCardDialog.show();

                        } else if ("14".equals(Popup_id)) {
                            redPacketDialog = new RedPacketDialog(mContext).builder()
                                    .setType(true);
                            redPacketDialog.show();
                        } else if ("15".equals(Popup_id)) {
                            // The card dialog uses channel "3" and takes its title, page URL and
                            // image from the response; the image comes from getCard_id.
                            fokaDialog = new FokaDialog(mContext).builder()
                                    .setChannel("3")
                                    .setTitle(popWindowBean.getData().getH5_title())
                                    .setUrl(popWindowBean.getData().getH5_url())
                                    .setImageUrl(popWindowBean.getData().getCard_id());
                            fokaDialog.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * The first call creates the adapter over h5BannerList and attaches the click listener. Later
     * calls only push the same list again with setDatas.
     */
    private void showGameBannerStart() {
        System.out.println("----banner----" + h5BannerList.size());
        if (gamesBannerAdapter == null) {
            gamesBannerAdapter = new DownGameBannerAdapter(h5BannerList, mContext);
            banner_games.setAdapter(gamesBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    bundle = new Bundle();
                    // Appends "&bHeight=" and the status bar height to the game URL, so the URL is
                    // expected to carry a query already. For example, a URL ending "?g=1" with a
                    // 72 px status bar becomes "?g=1&bHeight=72".
                    bundle.putString("inviteUrl", h5BannerList.get(position).getH5game_url() + "&bHeight=" + ImmersionBar.getStatusBarHeight(DownLoadActivity.this));
                    bundle.putString("title", h5BannerList.get(position).getTitle());
                    bundle.putString("screen", h5BannerList.get(position).getScreen());
                    Intent intent = new Intent(mContext, GamesWebActivity.class);
                    intent.putExtras(bundle);
                    // The game page opens without a transition animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }).setIndicator(new RectangleIndicator(mContext));
        } else {
            banner_games.setDatas(h5BannerList);
        }

    }

    /**
     * Same create-once, then setDatas pattern as the game banner. A tap opens TaskDetailActivity
     * with the tapped task's id.
     */
    private void showTaskBannerStart() {
        if (taskBannerAdapter == null) {
            taskBannerAdapter = new DownTaskBannerAdapter(taskBannerList, mContext);
            taskBannerView.setAdapter(taskBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    startActivity(new Intent(mContext, TaskDetailActivity.class)
                            .putExtra("id", taskBannerList.get(position).getId()));
                }
            }).setIndicator(new RectangleIndicator(mContext));
        } else {
            taskBannerView.setDatas(taskBannerList);
        }
    }

    /**
     * A tap on an item whose id is "1" first records stat ("50", "2") through mHomeModel. Then
     * is_h5link "1" with a non-empty link_url opens LoadWebActivity with that URL and its
     * h5_title, and is_h5link "1" with an empty URL does nothing. Any other is_h5link, including
     * empty, opens VipInfo2Activity.
     */
    private void showNewsBannerStart() {
        if (newsBannerAdapter == null) {
            newsBannerAdapter = new MyNewsBannerAdapter(newsBannerList, mContext, "1");
            banner_news.setAdapter(newsBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    String isH5Link = newsBannerAdapter.getData(position).getIs_h5link();
                    String linkUrl = newsBannerAdapter.getData(position).getLink_url();
                    if (!TextUtils.isEmpty(newsBannerAdapter.getData(position).getId())
                            && "1".equals(newsBannerAdapter.getData(position).getId())) {
                        if (mHomeModel != null) {
                            mHomeModel.inputRecordStat("50", "2");
                        }
                    }
                    if (!TextUtils.isEmpty(isH5Link)) {
                        if ("1".equals(isH5Link)) {
                            if (!TextUtils.isEmpty(linkUrl)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", linkUrl);
                                bundle.putString("title", newsBannerAdapter.getData(position).getH5_title());
                                toActivity(LoadWebActivity.class, bundle);
                            }
                        } else {
                            toActivity(VipInfo2Activity.class);
                        }
                    } else {
                        toActivity(VipInfo2Activity.class);
                    }
                }
            }).setIndicator(new RectangleIndicator(mContext));
        } else {
            banner_news.setDatas(newsBannerList);
        }
    }

    /**
     * Created in onCreate over myScrollView and hidden by refreshUI.
     */
    private ViewSkeletonScreen skeletonScreen;

    /**
     * Shows the loading indicator, then requests the detail with token and id. Status "1" stores
     * the model and runs refreshUI on the UI thread, any other status shows the server message,
     * and errors show a toast only for DataResultException.
     */
    private void getData() {
        LoaddingShow();
        RetrofitUtil.getInstance().newfiledetail(token, id, new Subscriber<BaseResponse<NewDownLoadModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<NewDownLoadModel> downLoadModelBean) {
                LoaddingDismiss();
                if ("1".equals(downLoadModelBean.getStatus())) {
                    downLoadModel = downLoadModelBean.getData();
                    // runOnUiThread keeps refreshUI's view work on the main thread whatever thread
                    // the subscriber is called on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshUI(downLoadModel);
                        }
                    });
                } else {
                    TToast.show(downLoadModelBean.getMsg());
                }
            }
        });
    }


    /**
     * mDialog is built here and reused by toRestore for both its outcome dialogs. The toolbar's
     * back arrow goes through onBackPressed, so it follows the same flag rule as the hardware back
     * key.
     */
    private void initUI() {
        mDialog = new IOSDialog(mContext).builder();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // let the banners follow the activity lifecycle
        taskBannerView.addBannerLifecycleObserver(this);
        banner_games.addBannerLifecycleObserver(this);
        // Lays the VIP level grid out in two columns.
        mRecycleViewVip.setLayoutManager(new MyGridLayoutManager(mContext, 2));
    }

    /**
     * Most actions are guarded by ClickUtils.isFastClick so a double tap does not fire twice.
     */
    @OnClick({
            R.id.banner_left,
            R.id.banner_right,
            R.id.llUser,
            R.id.ivBanner,
            R.id.llVip,
            R.id.llVip01,
            R.id.rlvip,
            R.id.rlRestore,
            R.id.rlYesRestore,
            R.id.rlCloud,
            R.id.rlQuanDown,
            R.id.rlStar,
            R.id.tv_share01,
            R.id.tvGetCoupon,
            R.id.rlTuiGY,
            R.id.rlSvipDown,
            R.id.rlYesSvipDown,
            R.id.tvContent01,
            R.id.tvReport,
            R.id.llTuiGY01
    })
    public void onClick(View view) {
        // Each case reads state set elsewhere: downLoadModel, uid, couponId and private_unloading
        // come from refreshUI, and "other" from onCreate.
        switch (view.getId()) {
            // Moves the task banner one page back and restarts autoplay; it does nothing when no
            // tasks were loaded.
            case R.id.banner_left: {
                if (ClickUtils.isFastClick()) {
                    if (!ArrayUtils.isNullOrEmpty(taskBannerList)) {
                        taskBannerView.setCurrentItem(taskBannerView.getCurrentItem() - 1);
                        taskBannerView.start();
                    }
                }
                break;
            }
            // Same as banner_left, one page forward.
            case R.id.banner_right: {
                if (ClickUtils.isFastClick()) {
                    if (!ArrayUtils.isNullOrEmpty(taskBannerList)) {
                        taskBannerView.setCurrentItem(taskBannerView.getCurrentItem() + 1);
                        taskBannerView.start();
                    }
                }
                break;
            }
            case R.id.tvContent01: {
                if (ClickUtils.isFastClick()) {
                    toActivity(VipInfo2Activity.class);
                }
                break;
            }
            // Logs the "tgydetails" event, then opens the task detail only when the file detail is
            // loaded and taskId is non-empty.
            case R.id.llTuiGY01: {
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(mContext, "tgydetails");
                    if (downLoadModel != null) {
                        if (!StringUtil.isEmpty(taskId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", taskId);
                            bundle.putString("title", taskName);
                            bundle.putString("flag", "1");
                            toActivity(TaskDetailActivity.class, bundle);
                        }
                    }
                }
                break;
            }
            // Opens the uploader's home page only when the "other" preference is "1". It passes
            // uid from the detail and the type "app".
            case R.id.llUser: {
                if (ClickUtils.isFastClick()) {
                    if (other.equals("1")) {
                        bundle = new Bundle();
                        bundle.putString("uid", uid);
                        bundle.putString("type", "app");
                        Intent intent = new Intent(mContext, JixuanHomeActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            }
            // Unlike most cases, this one has no fast-click guard. It requires a network
            // connection and a non-empty couponId.
            case R.id.ivBanner: {
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    if (!StringUtil.isEmpty(couponId)) {
                        getCoupon(couponId);
                    }
                }
                break;
            }
            case R.id.llVip:
            case R.id.llVip01:
            case R.id.rlvip: {
                if (ClickUtils.isFastClick()) {
                    toActivity(VipInfo2Activity.class);
                }
                break;
            }
            // All three download entries go through the same permission check, then addTask.
            case R.id.rlSvipDown:
            case R.id.rlYesSvipDown:
            case R.id.rlQuanDown: {
                if (ClickUtils.isFastClick()) {
                    checkPermission();
                }
                break;
            }
            case R.id.rlTuiGY: {
                if (ClickUtils.isFastClick()) {
                    bundle = new Bundle();
                    bundle.putString("flag", "1");
                    toActivity(TuiGYHomeActivity.class, bundle);
                }
                break;
            }
            // private_unloading "1" starts the restore request directly. Any other value shows
            // OpenProDialog filled from the detail, which needs downLoadModel to be loaded. The
            // dialog's button dismisses the dialog even when the fast-click guard suppresses
            // navigation.
            case R.id.rlYesRestore:
            case R.id.rlRestore: {
                if (ClickUtils.isFastClick()) {
                    if (ActivityUtils.isNetworkAvailable(mContext)) {
                        if ("1".equals(private_unloading)) {
                            toRestore(id);
                        } else {
                            mOpenProDialog = new OpenProDialog(mContext).builder()
                                    .setIcon(downLoadModel.getIconInfo())
                                    .setContent(downLoadModel.getMsg1())
                                    .setBuyOneFree(downLoadModel.getMsg2())
                                    .setBtName(downLoadModel.getMsg3())
                                    .setOpenPro(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (ClickUtils.isFastClick()) {
                                                toActivity(VipInfo2Activity.class);
                                            }
                                            mOpenProDialog.dismiss();
                                        }
                                    });
                            mOpenProDialog.show();
                        }
                    }
                }
                break;
            }
            case R.id.rlCloud: {
                if (ClickUtils.isFastClick()) {
                    if (ActivityUtils.isNetworkAvailable(mContext)) {
                        toCloud();
                    }
                }
                break;
            }
            case R.id.rlStar: {
                if (ClickUtils.isFastClick()) {
                    if (ActivityUtils.isNetworkAvailable(mContext)) {
                        toStar();
                    }
                }
                break;
            }
            // Sharing runs only once the detail is loaded and carries a non-empty logo.
            case R.id.tv_share01: {
                if (ClickUtils.isFastClick()) {
                    if (downLoadModel != null) {
                        if (!StringUtil.isEmpty(downLoadModel.getLogo())) {
                            toshare(downLoadModel.getLogo());
                        }
                    }
                }
                break;
            }
            // Only shows a fixed hint toast; no request is made.
            case R.id.tvGetCoupon: {
                if (ClickUtils.isFastClick()) {
                    TToast.show("\u8bf7\u524d\u5f80\u798f\u5229\u5927\u5385\u9875\u9762\u9886\u53d6~");
                }
                break;
            }
            // Opens the detail's report URL in LoadWebActivity under a fixed title.
            case R.id.tvReport: {
                if (ClickUtils.isFastClick()) {
                    if (downLoadModel != null) {
                        bundle = new Bundle();
                        bundle.putString("url", downLoadModel.getReport_url());
                        bundle.putString("title", "\u4e3e\u62a5");
                        toActivity(LoadWebActivity.class, bundle);
                    }
                }
                break;
            }
        }
    }

    private final int REQUEST_PERMISSION_CODE = 1;

    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. On grant, addTask runs with the
     * current detail if the network is up. On a permanent denial, a fixed toast is shown and the
     * app's permission settings are opened; on an ordinary denial, only a toast is shown.
     */
    private void checkPermission() {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {

                        if (ActivityUtils.isNetworkAvailable(mContext)) {
                            addTask(downLoadModel);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            TToast.show(
                                    "\u88ab\u6c38\u4e45\u62d2\u7edd\u6388\u6743\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u6587\u4ef6\u8bfb\u5199\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u672c\u5e94\u7528");
                            XXPermissions.startPermissionActivity(DownLoadActivity.this, permissions);
                        } else {
                            TToast.show("\u8bf7\u5141\u8bb8\u6587\u4ef6\u8bfb\u5199\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u672c\u5e94\u7528");
                        }
                    }
                });
    }


    /**
     * Claims the coupon, then opens the VIP page.
     *
     * @param couponId
     */
    private void getCoupon(String couponId) {
        // Claims the coupon with type "3". A success, or a DataResultException whose status is
        // "0", opens VipInfo2Activity with Type "Is88" and IsCoupon true. Any other failure is
        // silent.
        RetrofitUtil.getInstance()
                .userGetCoupon(token, "3", couponId, new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof DataResultException) {
                            if ("0".equals(((DataResultException) (e)).getStatus())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("Type", "Is88");
                                bundle.putBoolean("IsCoupon", true);
                                toActivity(VipInfo2Activity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", "Is88");
                        bundle.putBoolean("IsCoupon", true);
                        toActivity(VipInfo2Activity.class, bundle);
                    }
                });
    }


    /**
     * Fetches the download link, starts the task and opens the download list.
     */
    private void toDownLoad() {
        // Depends on addTask having set controller and tasks. On status "1", it builds a task from
        // the returned link, starts it, opens DownLoadListActivity and finishes this screen; any
        // other status only dismisses the loading indicator.
        LoaddingShow();
        RetrofitUtil.getInstance().svipdown(token, String.valueOf(id), new Subscriber<BaseResponse<SvipDownModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<SvipDownModel> stringBaseResponse) {
                LoaddingDismiss();
                if ("1".equals(stringBaseResponse.getStatus())) {
                    String link = stringBaseResponse.getData().getLink();
                    // Integer.parseInt requires a numeric file id. The task name is the file name
                    // with spaces and slashes removed, for example "My File/v2" becomes
                    // "MyFilev2". The file size rides along as extras.
                    tasks.add(controller.newTask(Integer.parseInt(downLoadModel.getId()), link, downLoadModel.getName().replaceAll(" ", "").replaceAll("/", ""))
                            .extras(downLoadModel.getSize())
                            .create()
                    );
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // tasks was created empty in addTask, so index 0 is the task just
                            // added.
                            tasks.get(0).start();
                        }
                    });

                    // The download list opens with flag "0", an empty path and Tag "0", and this
                    // activity finishes right after starting it.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "0");
                    bundle.putString("path", "");
                    bundle.putString("Tag", "0");
                    DownLoadActivity.this.toActivity(DownLoadListActivity.class, bundle);
                    finish();
                }
            }
        });
    }

    private void addTask(NewDownLoadModel downLoadBean) {
        int i;
        controller = DownloadManager.getInstance();
        tasks = new ArrayList<>();
        if (StringUtil.isEmpty(downLoadBean)) {
            return;
        }
        key = generateKey(Long.parseLong(downLoadBean.getId()), (downLoadBean.getName() + "." + downLoadBean.getExt()).replaceAll(" ", "").replaceAll("/", ""));
        System.out.println("--------key-->-------" + key);
        mFinishData = controller.getAllInfo();
        System.out.println("---------size-->----" + mFinishData.size());
        // skip files that are already in the download list
        boolean flag = false;
        // Linear scan over every stored download. For example, id "1024" gives key "1024", and an
        // existing entry with key "1024" blocks a second download.
        for (i = 0; i < mFinishData.size(); i++) {
            System.out.println("---------sizekey-->----" + mFinishData.get(i).key);
            if (mFinishData.get(i).key.equals(key)) {
                flag = true;
                break;
            }
        }

        if (flag) {
            TToast.show("\u8be5\u6587\u4ef6\u5df2\u7ecf\u5728\u4e0b\u8f7d\u5217\u8868\u4e2d");
            return;
        } else {
            toDownLoad();
        }

    }

    /**
     * The key is the id in decimal, for example 1024 gives "1024".
     */
    private String generateKey(long id, String name) {
        return "" + id;
    }

    /**
     * Sends the favourite request for id and shows the server's message for any response status.
     * Errors show a toast only for DataResultException.
     */
    private void toStar() {
        LoaddingShow();
        RetrofitUtil.getInstance().cltfile(token, id, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> model) {
                LoaddingDismiss();
                TToast.show(model.getMsg());
            }
        });
    }

    /**
     * Same pattern as toStar, using the tospro request to save the file to the user's cloud.
     */
    private void toCloud() {
        LoaddingShow();
        RetrofitUtil.getInstance().tospro(token, id, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> model) {
                LoaddingDismiss();
                TToast.show(model.getMsg());
            }
        });
    }

    /**
     * Calls getRestore with "fmd" and the file id. Error code "406" shows a fixed notice in
     * mDialog; its confirm button finishes the screen and posts MainMessEvent with "6". Other
     * DataResultExceptions show a toast, and non-DataResultException errors show nothing.
     */
    private void toRestore(String id) {
        LoaddingShow();
        RetrofitSYYUtil.getInstance().getRestore("fmd", id, new Subscriber<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    if ("406".equals(((DataResultException) e).getCode())) {
                        // The error dialog is shown only while the activity is alive. The success
                        // dialog below does the same.
                        if (!BaseActivity.isDestroy(DownLoadActivity.this) && mDialog != null) {
                            mDialog.setGone().setTitle("\u63d0\u793a").setMsg("\u60a8\u8fd8\u6ca1\u6709\u5185\u6d4b\u8d44\u683c\uff0c\u8bf7\u7533\u8bf7\u5185\u6d4b\u540e\u4f53\u9a8c\uff01").setNegativeButton("\u53d6\u6d88", R.color.bt_gray, null).setPositiveButton("\u786e\u5b9a", R.color.button_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    EventBus.getDefault().post(new MainMessEvent("", "6"));
                                }
                            }).show();
                        }
                    } else {
                        TToast.show(((DataResultException) e).getMsg());
                    }
                }
            }

            @Override
            public void onNext(BaseResponse<Object> model) {
                LoaddingDismiss();
                if (!BaseActivity.isDestroy(DownLoadActivity.this) && mDialog != null) {
                    // The success dialog shows the server's message. Its confirm button finishes
                    // the screen and also posts PrivateFileDelMoveEvent, so listeners elsewhere
                    // can refresh; finish does not stop the posts that follow it.
                    mDialog.setGone().setTitle("\u63d0\u793a").setMsg(model.getMsg()).setNegativeButton("\u53d6\u6d88", R.color.bt_gray, null).setPositiveButton("\u53bb\u67e5\u770b", R.color.button_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            EventBus.getDefault().post(new MainMessEvent("", "6"));
                            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                        }
                    }).show();
                }

            }
        });
    }

    /**
     * Destroys the loaded ad, drops the banner adapters, dismisses any popup dialogs still
     * showing, and clears the two banner references. Callbacks arriving after this point are
     * guarded by isDestroy checks in refreshHBUI, refreshUI, getPopWindow and toRestore.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (taskBannerAdapter != null) {
            taskBannerAdapter = null;
        }
        if (gamesBannerAdapter != null) {
            gamesBannerAdapter = null;
        }
        if (vipOpenCardDialog != null) {
            vipOpenCardDialog.dismiss();
        }
        if (fokaDialog != null) {
            fokaDialog.dismiss();
        }
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        banner_games = null;
        taskBannerView = null;
    }

    /**
     * Hides the soft keyboard only when some view has focus and that view has a window token.
     */
    private void hideSoftInput() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Share callbacks switch to the UI thread with runOnUiThread before showing a toast, whatever
     * thread the share SDK calls back on. onComplete also logs the platform name, action code and
     * result map.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            DownLoadActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("mobDemo", platform.getName() + "    " + i + "\u6210\u529f " + (hashMap == null ? "" : hashMap.toString()));
                    TToast.show("\u5206\u4eab\u6210\u529f");
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.d("ShareSdkActivity", platform.getName() + "  " + i + "\u5931\u8d25 " + throwable.getMessage());
            DownLoadActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("\u5206\u4eab\u5931\u8d25");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            DownLoadActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("\u53d6\u6d88");
                }
            });
        }
    };

    /**
     * Shares the file to WeChat as a mini program card.
     */
    private void toshare(String url) {
        // Shares to WeChat as a mini program card. Title and text are the file name, the mini
        // program path carries the file id and the type App, and the card image comes from
        // getSharepic. downLoadModel must be non-null, which the share click checks.
        Platform.ShareParams sp = null;
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        sp = new Platform.ShareParams();
        sp.setText(downLoadModel.getName());
        sp.setTitle(downLoadModel.getName());
        sp.setUrl("https://www.share.example/");
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        sp.setWxPath("pages/flyCatCloud/down?id=" + downLoadModel.getId() + "&type=App");
        sp.setWxMiniProgramType(0);
        sp.setImageUrl(downLoadModel.getSharepic());
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);
    }

    /**
     * flag "0" opens MainActivity through toActivityFinish, asks AppManager to finish all
     * activities, and suppresses the transition animation. A null, empty or any other flag uses
     * the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (!StringUtil.isEmpty(flag)) {
            if (flag.equals("0")) {
                toActivityFinish(MainActivity.class);
                AppManager.getAppManager().finishAllActivity();
                overridePendingTransition(0, 0);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here (returns true) and routed to onBackPressed; every other
        // key keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Set when an ad finishes loading, so the render callbacks can log how many milliseconds
     * rendering took.
     */
    private long startTime = 0;
    /**
     * Set to true on the first download-progress callback of a download-type ad.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Clears the container, then requests a single banner-type express ad: image size 600x260,
     * express view size 350x160. A load error leaves the container empty.
     */
    private void loadExpressAd(String codeId) {
        mExpressContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(600, 260)
                .supportRenderControl()
                .setExpressViewAcceptedSize(350f, 160f)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("TAG", "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first returned ad is used. Its slide interval is 30 * 1000 = 30000.
                mTTAd = ads.get(0);
                // carousel interval in milliseconds
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render(), so the rendered view reaches
                // onRenderSuccess, which places it in mExpressContainer.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                if (mTTAd != null) {
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * A successful render replaces whatever the container held with the ad view. Dislike handling
     * is always bound in the SDK's default style (customStyle false).
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }

        });
        bindDislike(ad, false);
        // download listener only for download-type ads
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * Binds the dislike handling of the ad.
     *
     * @param ad                  the express ad
     * @param customStyle         true to use the custom dislike dialog
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // With customStyle true, DislikeDialog is used only when the ad offers filter words;
        // otherwise the method returns without installing any dislike handling. With false, the
        // SDK's dislike callback removes the ad view once a reason is selected.
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(DownLoadActivity.this, new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Receives responses from mHomeModel; the body is empty, so the stat recorded by the news
     * banner gets no follow-up here.
     */
    @Override
    public void onMessageResponse(String data) {

    }
}
