/*
 * Drives the benefits page. It binds a welfare payload into sign-in icons, floating point bubbles,
 * task and exchange lists, an invite card and a membership purchase panel, and turns taps on them
 * into model requests. Each request carries a string key, and onMessageResponse branches on that
 * key when the model answers, so most flows are a tap, a key-tagged request, and a later branch
 * that reads the result from mModel or vipModel fields. refreshData reloads the payload under
 * FETCH_CENTER_KEY, and bindFuLiData then rebinds the whole page; this happens on resume, on
 * pull-to-refresh, on becoming visible, and after sign-ins, exchanges and payments. Flags such as
 * actionLocked, isRequestingAd, pushReporting and bannerLoading hold back repeated requests until
 * the matching response, dialog button or ad callback clears them. Payments end in a verification
 * request whose success_info response reloads the page, and reward videos and banners load only
 * once the mediation SDK config is ready.
 */
package com.ixvador.module_benefits;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentBenefitsBinding;
import com.ixvador.module_benefits.activity.BenefitsActivity;
import com.ixvador.module_benefits.activity.BenefitsListActivity;
import com.ixvador.module_benefits.activity.CardPackageActivity;
import com.ixvador.module_benefits.adapter.BenefitsExchangeAdapter;
import com.ixvador.module_benefits.adapter.BenefitsTaskAdapter;
import com.ixvador.module_benefits.bean.BenefitsBean;
import com.ixvador.module_benefits.bean.FuLiBean;
import com.ixvador.module_benefits.bean.SignStatusBean;
import com.ixvador.module_benefits.view.HighLightView;
import com.ixvador.module_fmp.adapter.DownLoadPaymentAdapter;
import com.ixvador.module_fmp.adapter.DownLoadVipPackageAdapter;
import com.ixvador.module_fmp.adapter.DownLoadVipPrerAdapter;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.bean.UserInfoBean;
import com.ixvador.module_subscribe.MainSubFragment;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.modules.search.SearchActivity;
import com.ixvador.module_vip.VipModel;
import com.ixvador.module_vip.activity.VipPicActivity;
import com.ixvador.module_vip.bean.OpenVipBean;
import com.ixvador.module_vip.bean.PaymentBean;
import com.ixvador.module_vip.bean.VipBBean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.module_vip.widget.VipSpaceItemDecoration;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.wxapi.WXPayReq;
import com.ixvador.wxapi.apppay.AppPay;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import common.app.benefits.dialog.RulesDialog;
import common.app.benefits.dialog.SignDialog;
import common.app.benefits.dialog.TaskDialog;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.util.DensityUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.ListUtils;
import app.log.LogUtil;
import app.util.NotificationHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import com.ixvador.module_vip.dialog.VipOpenSuccessDialog;
import pay.AlipayHelper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The page is hosted in one of two ways: as a page under MainSubFragment, or inside
 * BenefitsActivity. Visibility checks repeated through the class decide whether dialogs may open:
 * either getActivity() is a BenefitsActivity, or the parent MainSubFragment and this fragment are
 * both visible. A non-empty "source" extra on the activity intent selects the standalone layout,
 * which has its own title bar and no footer.
 */
public class BenefitsFragment extends LazyLoadFragment<FragmentBenefitsBinding, BenefitsModel> implements OnRefreshLoadMoreListener {

    /**
     * Key for the page-view report sent from onResume and setUserVisibleHint. Its response branch,
     * which it shares with "Error", clears actionLocked and sets hasReportedPage back to false. So
     * once a report has been answered, the next resume or visibility change reports the page
     * again.
     */
    public static final String BURY_LOG_REPORTED = "sub_benefits_burylog_reported";

    /**
     * 活动规则弹窗
     */
    private RulesDialog rulesDialog;
    /**
     * 签到提示弹窗
     */
    private SignDialog signDialog;
    /**
     * 任务完成弹窗
     */
    private TaskDialog taskDialog;
    /**
     * Created and added once in init, so rebinding data in bindFuLiData does not add further
     * spacing to the exchange grid.
     */
    private GridSpacesItemDecoration costItemDecoration;
    /**
     * 签到类型
     */
    private String signType;
    /**
     * 通用提示弹窗
     */
    private IOSDialog dialog;
    /**
     * 日常任务列表适配器
     */
    private BenefitsTaskAdapter dailyTaskAdapter;
    /**
     * 新手任务列表适配器
     */
    private BenefitsTaskAdapter newbieTaskAdapter;
    /**
     * 会员套餐适配器
     */
    private DownLoadVipPackageAdapter vipPackageAdapter;
    /**
     * VIP特权权益适配器
     */
    private DownLoadVipPrerAdapter prerAdapter;
    /**
     * 福利积分兑换列表适配器
     */
    private BenefitsExchangeAdapter exchangeAdapter;
    /**
     * Membership model for qualification checks, order creation and payment verification. init
     * registers this fragment as its response listener, so its answers arrive in the same
     * onMessageResponse under the keys "vip_isbind", "wechat", "alipay" and "success_info". init
     * also adds it as an observer of the fragment lifecycle.
     */
    private VipModel vipModel;
    /**
     * 权益说明图片
     */
    private String privilegeCompareImg;
    /**
     * 上报推送引导状态的类型
     */
    private String pushGuideValue;
    /**
     * 手机号校验后待执行的操作
     */
    private String pendingAction;
    /**
     * 会员信息
     */
    private FuLiBean.VipInfoDTO vipInfo;
    /**
     * 会员列表
     */
    private List<VipBBean.SvipsBean> svipList;
    /**
     * 用户信息
     */
    private UserInfoBean userInfo;
    /**
     * 任务id
     */
    private String taskIdBubble1,taskIdBubble2,taskIdBubble3,taskIdBubble4,taskIdBubble5,inviteUrl;
    /**
     * 兑换积分
     */
    private BenefitsBean.ExchangeBean selectedExchange;
    /**
     * 会员详情
     */
    private VipBBean.SvipsBean selectedSvip;
    /**
     * 是否已上报选择会员
     */
    private boolean payReported;
    /**
     * 支付方式
     */
    private String selectedPayType;
    /**
     * 支付列表
     */
    private List<PaymentBean> paymentList;
    /**
     * Adapter for the pay-method rows that setupPaymentList rebuilds for the selected package; its
     * click listener in addOnclickListener turns the tapped row into selectedPayType.
     */
    private DownLoadPaymentAdapter paymentAdapter;
    /**
     * Views of the most recent result dialog. showResultDialog reassigns them on every call, and
     * its confirm button reads confirmText to decide whether to scroll to the top.
     */
    private TextView confirmText,dialogTitle,pointText;
    /**
     * Value of the "source" intent extra read in init. When it is non-empty the footer is hidden,
     * the title bar shows, onResume refreshes without the visibility check, and the
     * REPORT_PUSH_GUIDE_KEY branch skips the bus_goto messages.
     */
    private String sourceFrom;
    /**
     * Reward-ad state. rewardAid is sent in the ad custom data and to signInSuper. rewardType, set
     * by startRewardFlow, is "1" for a task video and "0" for the super sign-in video. gdtTransId
     * is filled by onReward and checked in onADClose. adSignIn "1" makes the super sign-in confirm
     * play a video first. The three texts are shown by showResultDialog.
     */
    private String rewardAid = "0", rewardType = "", gdtTransId = "", adSignIn = "0", adPointText, superPointText, taskPointText;

    /**
     * 福利点气泡列表
     */
    private List<FuLiBean.EnergyBallListBean> energyBallList = new ArrayList<>();
    /**
     * Count from the AB task info response. When it is above 1, the task result dialog shows the
     * continue label and its confirm requests the next video; for example, a count of 3 offers to
     * continue, while 1 shows the collect label.
     */
    private int abTaskCount;
    /**
     * Set when turning the reminder switch on found notifications disabled and opened the system
     * settings. The next refreshData then reports the switch as on if notifications are now
     * enabled, or unchecks it, and clears this flag.
     */
    private boolean needsSignNoticeSync = false;
    /**
     * Keeps the page-view report to one request at a time; the BURY_LOG_REPORTED and "Error"
     * responses clear it.
     */
    private boolean hasReportedPage = false;
    /**
     * Banner flag copied from the welfare payload. A value of "1", together with a stored
     * "sw_is_vip" of "0", lets updateBannerVisibility load a banner.
     */
    private String adBannerFlag = "0";

    /**
     * Id of the bubble whose claim is in flight, so the RECEIVE_WELFARE_POINTS_KEY response
     * animates out and refills that bubble rather than another.
     */
    private int pendingViewId;
    /**
     * True while the guide overlay from showBubbleHighlight is up. The bus_finish_instance
     * observer then leaves the activity open, and a click on the overlay sets this back to false.
     */
    private boolean highlightShown = false;
    /**
     * True while a reminder-switch report is in flight. Further switch toggles are ignored until
     * the REPORT_PUSH_GUIDE_KEY or "switch_notice" response clears it.
     */
    private boolean pushReporting = false;
    /**
     * 福利点余额
     */
    private String pointBalance  ;
    /**
     * bannerLoading covers the time from loadBannerAd until onAdShow or a failure, and
     * bannerShowing covers the time the banner is on screen. updateBannerVisibility starts a load
     * only when both are false.
     */
    private boolean bannerLoading = false;
    private boolean bannerShowing = false;
    /**
     * Counts consecutive banner load failures. A failure retries while the count is below 5, and a
     * successful load resets it.
     */
    private int bannerRetryCount = 0;
    /**
     * 防重复点击锁
     */
    private boolean actionLocked = false;
    /**
     * 防止重复请求广告
     */
    private boolean isRequestingAd;
    /**
     * Mediation rewarded ad. loadRewardAd recreates it for each request, and onDestroyView drops
     * it.
     */
    private GMRewardAd gmRewardAd;
    /**
     * Reward callbacks, built once by initRewardCallbacks and reused for every rewarded ad.
     */
    private GMRewardedAdListener rewardListener;
    private GMRewardedAdLoadCallback rewardLoadCallback;
    /**
     * Current banner ad. loadBannerAd destroys the previous one before creating another, and
     * onDestroyView destroys it.
     */
    private GMBannerAd bannerAd;
    private GMBannerAdListener bannerListener;
    private GMBannerAdLoadCallback bannerLoadCallback;

    /**
     * 位移动画
     */
    public static void animateBubbleOut(Context context, View view, int location) {
        // A fresh Animation is loaded per call, so each bubble gets its own listener and claims on
        // different bubbles do not share animation state.
        Animation exitAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_out);
        if (view != null) {
            view.startAnimation(exitAnimation);
        }
        // The listener is set after startAnimation. Its callbacks still arrive because the
        // animation only starts running when the view is next drawn.
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Blocks taps on the bubble while it shrinks, so it cannot be claimed a second
                // time mid-animation.
                view.setClickable(false);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
                // Clickability is restored while the bubble is hidden, ready for animateBubbleIn
                // to show it again with new task data.
                view.setClickable(true);
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
    }

    /**
     * Scales a bubble in, then hands it over to the same looping up-and-down animation that
     * showEnergyBubbles starts, so a refilled bubble floats like the others. Taps stay disabled
     * until the entry animation ends.
     */
    public static void animateBubbleIn(Context context, View view) {
        Animation enterAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_in);
        if (view != null) {
            view.startAnimation(enterAnimation);
        }
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setClickable(false);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The loop animation replaces the finished entry animation on the same view.
                Animation loopAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_up_down);
                view.startAnimation(loopAnimation);
                view.setVisibility(View.VISIBLE);
                view.setClickable(true);
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
    }

    /**
     * attachToParent is false; the root view is returned for the fragment to attach to the
     * container itself.
     */
    @NonNull
    @Override
    public FragmentBenefitsBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBenefitsBinding.inflate(inflater, container, false);
    }

    /**
     * Model behind the welfare requests. Each of its calls takes a key, and onMessageResponse
     * later matches that key.
     */
    @Override
    public BenefitsModel setModel() {
        return new BenefitsModel(getActivity());
    }

    /**
     * Wires the header, sign-in, bubble and purchase views to onClick and sets the adapter item
     * listeners. It dereferences vipPackageAdapter, paymentAdapter and exchangeAdapter, which are
     * created in init, so init must run first.
     */
    @Override
    public void addOnclickListener() {
        binding.ivRules.setOnClickListener(this);
        binding.llPoint.setOnClickListener(this);
        binding.ivAppSign.setOnClickListener(this);
        binding.ivClientSign.setOnClickListener(this);
        binding.ivWebSign.setOnClickListener(this);
        binding.ivSuperSign.setOnClickListener(this);
        binding.vipItem.tvPrerCompar.setOnClickListener(this);
        binding.vipItem.tvPay.setOnClickListener(this);
        binding.lottieView.setOnClickListener(this);
        binding.llBubble1.setOnClickListener(this);
        binding.llBubble2.setOnClickListener(this);
        binding.llBubble3.setOnClickListener(this);
        binding.llBubble4.setOnClickListener(this);
        binding.llBubble5.setOnClickListener(this);
        binding.tvCoupon.setOnClickListener(this);
        binding.flInvite.setOnClickListener(this);
        vipPackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the package that is already selected does nothing, so bindSelectedVip
                // does not reset the chosen pay method.
                if (position == vipPackageAdapter.getSelectedPosition()) {
                    return;
                }
                vipPackageAdapter.setSelectedPosition(position);
                vipPackageAdapter.notifyDataSetChanged();
                selectedSvip = vipPackageAdapter.getSelectedItem();
                // Marks the purchase report as sent, so later payment-row or pay-button taps do
                // not send the generic report.
                payReported = true;
                // Each listed vipid has its own report code; any other id sends no report here.
                if ("1039".equals(selectedSvip.getVipid())) {
                    mModel.reported("C/1-4-9-656", "", "");
                } else if ("1041".equals(selectedSvip.getVipid())) {
                    mModel.reported("C/1-4-9-657", "", "");
                } else if ("1034".equals(selectedSvip.getVipid())) {
                    mModel.reported("C/1-4-9-658", "", "");
                } else if ("1038".equals(selectedSvip.getVipid())) {
                    mModel.reported("C/1-4-9-659", "", "");
                } else if ("1037".equals(selectedSvip.getVipid())) {
                    mModel.reported("C/1-4-9-660", "", "");
                } else if ("1053".equals(selectedSvip.getVipid())) {
                    mModel.reported("C/1-4-9-909", "", "");
                } else if ("1054".equals(selectedSvip.getVipid())) {
                    mModel.reported("C/1-4-9-908", "", "");
                }
                // Rebinds price, privileges and pay rows for the new package; setupPaymentList
                // also resets selectedPayType to that package's default row.
                if (selectedSvip != null) {
                    bindSelectedVip();
                }
            }
        });
        paymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first change of pay method sends the generic report only when no package
                // report has been sent since the last bind.
                if (!payReported && position != paymentAdapter.getSelectedPosition()) {
                    mModel.reported("C/1-4-9-656", "", "");
                    payReported = true;
                }
                // Cleared first so that a missing row leaves no pay method, and tv_pay then asks
                // the user to choose one.
                selectedPayType = "";
                paymentAdapter.setSelectedPosition(position);
                paymentAdapter.notifyDataSetChanged();
                if (paymentAdapter.getItem(position) != null) {
                    selectedPayType = paymentAdapter.getItem(position).getType();
                }
            }
        });
        exchangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The filter key joins view id and position, so fast taps are filtered per row
                // rather than across the whole grid.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                if (view.getId() == R.id.tv_exchange) {
                    selectedExchange = exchangeAdapter.getData().get(position);
                    // Status "1" continues after the phone-bind check, "-1" shows the item's
                    // description as a notice, and any other status ignores the tap.
                    if ("1".equals(selectedExchange.getStatus())) {
                        // Tells the check_is_bind_phone response which flow to resume; the task
                        // lists set the same field to "task".
                        pendingAction = "exchange";
                        mModel.isBindPhone("upload");
                    } else if ("-1".equals(selectedExchange.getStatus())) {
                        dialog.setGone().setTitle("提示")
                                .setMsg(selectedExchange.getDesc())
                                .setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                    }
                }
            }
        });
    }

    /**
     * Sets up the models, dialog, layout and adapters, then registers the pay-result receiver and
     * the bus observers. The adapters created here are later used by addOnclickListener and
     * bindFuLiData. The receiver registered here is unregistered in onDestroyView.
     */
    @Override
    public void init() {
        vipModel = new VipModel(mContext);
        vipModel.addResponseListener(this);
        getLifecycle().addObserver(vipModel);
        dialog = new IOSDialog(mContext).builder();
        // Reads the extra from the hosting activity's intent, so getActivity() must be non-null
        // when init runs.
        sourceFrom = getActivity().getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(sourceFrom)) {
            binding.viewFooter.setVisibility(View.GONE);
        } else {
            binding.viewFooter.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(sourceFrom)) {
            binding.includeTitle.tvTitle.setText("福利社");
            binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        } else {
            binding.includeTitle.llTitle.setVisibility(View.GONE);
        }
        // The top margin is 44 dp plus the status bar height. For example, at density 2.0 with a
        // 48 px status bar the margin is 88 + 48 = 136 px.
        DensityUtils.setMargins(binding.refreshView, 0, DensityUtils.dp2px(getActivity(), 44.0f) + ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; onLoadMore is empty.
        binding.refreshView.setEnableLoadMore(false);
        //动画资源目录
        binding.lottieView.setImageAssetsFolder("images/");
        binding.lottieView1.setImageAssetsFolder("images1/");
        //会员项
        VipSpaceItemDecoration itemDecoration = new VipSpaceItemDecoration(mContext,16,10,16);
        binding.vipItem.recyclerViewVip.addItemDecoration(itemDecoration);
        LinearLayoutManager vipLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.vipItem.recyclerViewVip.setLayoutManager(vipLayoutManager);
        vipPackageAdapter = new DownLoadVipPackageAdapter();
        binding.vipItem.recyclerViewVip.setAdapter(vipPackageAdapter);
        //支付项
        LinearLayoutManager paymentManager = new LinearLayoutManager(mContext);
        binding.vipItem.recyclerViewPayment.setLayoutManager(paymentManager);
        paymentAdapter = new DownLoadPaymentAdapter();
        binding.vipItem.recyclerViewPayment.setAdapter(paymentAdapter);
        //权益项
        GridLayoutManager prerLayoutManager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        binding.vipItem.recyclerViewPrer.setLayoutManager(prerLayoutManager);
        prerAdapter = new DownLoadVipPrerAdapter();
        binding.vipItem.recyclerViewPrer.setAdapter(prerAdapter);
        //赚积分
        binding.recyclerViewDailyTask.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerViewNewHandTask.setLayoutManager(new LinearLayoutManager(mContext));
        //兑积分
        binding.recycleViewCost.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        costItemDecoration = new GridSpacesItemDecoration(2, 10, 9, mContext);
        binding.recycleViewCost.addItemDecoration(costItemDecoration);
        exchangeAdapter = new BenefitsExchangeAdapter();
        binding.recycleViewCost.setAdapter(exchangeAdapter);

        // Pull-to-refresh is enabled again whenever the scroll view is back at the top. Away from
        // the top it is disabled only while a refresh is running.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                v.getChildAt(0).getMeasuredHeight();
                v.getMeasuredHeight();
                if (scrollY == 0) {
                    binding.refreshView.setEnabled(true);
                } else {
                    if (binding.refreshView.isRefreshing()){
                        binding.refreshView.setEnabled(false);
                    }
                }
            }
        });

        // 初始化支付
        appPay = new AppPay(getActivity());
        // Listens for the WeChat pay result broadcast handled by payResultReceiver. It is
        // registered on mContext, and onDestroyView unregisters it from the same context.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_wx_pay_result");
        mContext.registerReceiver(payResultReceiver, filter);

        // Observed with this fragment as lifecycle owner. When a true value arrives while the page
        // is visible, the flag is reset to false and nothing else is done.
        LiveDataBus.getInstance().with("bus_sub_home_or_hot_refresh", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSignUpdate) {
                if (isSignUpdate && isVisibleToUser) {
                    LiveDataBus.getInstance().with("bus_sub_home_or_hot_refresh").setValue(false);
                }
            }
        });
        // A true value finishes the hosting BenefitsActivity with a slide transition, but not
        // while the guide overlay is showing. Inside another host activity the value has no
        // effect.
        LiveDataBus.getInstance().with("bus_finish_instance", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinishInstance) {
                if (isFinishInstance && getActivity() instanceof BenefitsActivity) {
                    if (highlightShown) {
                        return;
                    }
                    getActivity().finish();
                    requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
    }

    /**
     * Request keys. Each model call below passes one of these, and onMessageResponse branches on
     * the same string when the answer comes back. PUSH_GUIDE_KEY tags the points purchase in
     * showExchangeDialog, whose branch updates the balance. REPORT_PUSH_GUIDE_KEY tags the
     * reminder and sign-guide reports.
     */
    private static final String FETCH_CENTER_KEY = "fetch_benefis_center";
    private static final String BENEFITS_SIGN_KEY = "benefits_sign";
    private static final String SIGN_STATUS_KEY = "sign_in_status";
    private static final String SIGN_SUPER_KEY = "sign_in_super";
    private static final String GDT_AWARD_CHECK_KEY = "gdt_award_check";
    private static final String RANDOM_USER_TASK_KEY = "random_user_task";
    private static final String REPORT_PUSH_GUIDE_KEY = "report_push_guide_status";
    private static final String PUSH_GUIDE_KEY = "point_duihuan";
    private static final String AB_TASK_INFO_KEY = "ab_task_info";
    private static final String RECEIVE_WELFARE_POINTS_KEY = "receive_welfare_points";

    /**
     * Fast repeated taps on the same view id are dropped before the switch.
     */
    @Override
    public void onClick(View view) {
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_invite:
                // The invite needs fresh user info first. The user_info branch opens the invite
                // page only when the phone is bound, and otherwise offers phone binding.
                pendingInviteAction = "invite";
                mModel.getUserInfo();
                break;
            case R.id.iv_app_sign:
                // signType records which sign-in icon was tapped: "0" app, "2" client, "3" super,
                // "1" web. The SIGN_STATUS_KEY branch passes it to handleSignStatus, which checks
                // the matching status field.
                signType = "0";
                mModel.loadSignStatus(SIGN_STATUS_KEY);
                break;
            case R.id.iv_client_sign:
                signType = "2";
                mModel.loadSignStatus(SIGN_STATUS_KEY);
                break;
            case R.id.iv_super_sign:
                signType = "3";
                mModel.loadSignStatus(SIGN_STATUS_KEY);
                break;
            case R.id.iv_web_sign:
                signType = "1";
                mModel.loadSignStatus(SIGN_STATUS_KEY);
                break;
            case R.id.iv_rules:
                // The rules dialog is created on first use and reused afterwards.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(mContext).builder().setTitle("福利活动规则");
                }
                rulesDialog.show();
                break;
            case R.id.ll_point:
                startActivity(BenefitsListActivity.class);
                break;
            case R.id.lottie_view:
                // actionLocked stops a second random-task request while one is pending or its
                // dialog is open. The task dialog's buttons, or a BURY_LOG_REPORTED or "Error"
                // response, release it.
                if (actionLocked) {
                    return;
                }
                actionLocked = true;
                mModel.loadRandomTask(RANDOM_USER_TASK_KEY);
                break;
            case R.id.tv_coupon:
                startActivity(CardPackageActivity.class);
                break;
            case R.id.tv_pay:
                // Needs a selected package. With no pay method a toast asks for one; otherwise
                // checkVipQual runs with key "vip_isbind", and its response creates the WeChat or
                // Alipay order. The generic purchase report is still sent once per bind, even when
                // the pay method was missing.
                if (selectedSvip != null) {
                    if (TextUtils.isEmpty(selectedPayType)) {
                        ToastUtils.show("请选择付款方式");
                    } else if (!TextUtils.isEmpty(selectedSvip.getVipid())) {
                        vipModel.checkVipQual(selectedSvip.getVipid(), "vip_isbind");
                    }
                    if (!payReported) {
                        mModel.reported("C/1-4-9-656", "", "");
                        payReported = true;
                    }
                }
                break;
            case R.id.tv_prer_compar:
                VipPicActivity.start(mContext, privilegeCompareImg, "特权对比");
                break;
            // Each bubble tap locks further bubble and task taps, remembers which bubble was used,
            // and claims that bubble's task id; the response then animates the bubble out. The
            // five cases differ only in the view and the task id.
            case R.id.ll_bubble1:
                if (actionLocked) {
                    return;
                }
                actionLocked = true;
                pendingViewId = view.getId();
                mModel.receiveWelfarePoints(taskIdBubble1, RECEIVE_WELFARE_POINTS_KEY);
                break;
            case R.id.ll_bubble2:
                if (actionLocked) {
                    return;
                }
                actionLocked = true;
                pendingViewId = view.getId();
                mModel.receiveWelfarePoints(taskIdBubble2, RECEIVE_WELFARE_POINTS_KEY);
                break;
            case R.id.ll_bubble3:
                if (actionLocked) {
                    return;
                }
                actionLocked = true;
                pendingViewId = view.getId();
                mModel.receiveWelfarePoints(taskIdBubble3, RECEIVE_WELFARE_POINTS_KEY);
                break;
            case R.id.ll_bubble4:
                if (actionLocked) {
                    return;
                }
                actionLocked = true;
                pendingViewId = view.getId();
                mModel.receiveWelfarePoints(taskIdBubble4, RECEIVE_WELFARE_POINTS_KEY);
                break;
            case R.id.ll_bubble5:
                if (actionLocked) {
                    return;
                }
                actionLocked = true;
                pendingViewId = view.getId();
                mModel.receiveWelfarePoints(taskIdBubble5, RECEIVE_WELFARE_POINTS_KEY);
                break;
        }
    }

    /**
     * Single handler for the responses of both models. The refresh indicator is finished for every
     * key, then the branch for the key reads its result from mModel or vipModel fields.
     */
    @Override
    public void onMessageResponse(String key) {
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (FETCH_CENTER_KEY.equals(key)) {
            bindFuLiData(mModel.welfare);
            // An empty or "0" app sign-in flag triggers the app sign-in right after the page
            // loads. Its BENEFITS_SIGN_KEY response reloads the page and opens the sign dialog.
            if (TextUtils.isEmpty(mModel.welfare.getIs_APP_sign()) ||
                    "0".equals(mModel.welfare.getIs_APP_sign())) {
                mModel.loadSignTask("1", BENEFITS_SIGN_KEY);
            }
        } else if (BENEFITS_SIGN_KEY.equals(key)) {
            refreshData();
            // The bean marks the sign-in as just done and passes "1" as the app sign-in state, so
            // the app icon shows as signed before the reloaded payload arrives.
            updateSignIcons(new SignStatusBean(true, mModel.sign.getAd_point_txt(), mModel.welfare.getIs_Super_sign(), mModel.welfare.getIs_Client_sign(), "1", mModel.welfare.getIs_WEB_sign()));
            // With isSign true, both dialog buttons take the sign-guide report path ("2") instead
            // of a super sign-in.
            showSignDialog(new SignStatusBean(true, mModel.sign.getAd_point_txt(), mModel.welfare.getIs_Super_sign(), mModel.welfare.getIs_Client_sign(), "1", mModel.welfare.getIs_WEB_sign()));
        } else if (SIGN_STATUS_KEY.equals(key)) {
            handleSignStatus(signType, mModel.signStatus);
        } else if (SIGN_SUPER_KEY.equals(key)) {
            // A super sign-in reloads the page and scrolls back to the top.
            refreshData();
            binding.scrollView.smoothScrollTo(0, 0);
        } else if (GDT_AWARD_CHECK_KEY.equals(key)) {
            // The award check for the RewardVideoAD path has answered. The dialog uses power "1"
            // and the task text, so its confirm may request another video while abTaskCount is
            // above 1.
            showResultDialog("1", taskPointText);
            refreshData();
        } else if (RANDOM_USER_TASK_KEY.equals(key)) {
            // The random task dialog opens only when the page can be seen: in BenefitsActivity, or
            // when the parent MainSubFragment and this fragment are both visible. Otherwise
            // actionLocked stays set until a BURY_LOG_REPORTED or "Error" response.
            if (getActivity() instanceof BenefitsActivity || (getParentFragment() instanceof MainSubFragment && ((MainSubFragment) getParentFragment()).isVisibleToUser && isVisibleToUser)) {
                showTaskDialog(mModel.randomTask, false);
            }
        } else if (REPORT_PUSH_GUIDE_KEY.equals(key)) {
            // pushGuideValue "1" comes from the reminder switch and "2" from the sign dialog
            // buttons; only "2" goes further. Without a source extra it posts bus_goto_main and
            // bus_goto_benfits. When the sign guide status is "0", the page scrolls to the top and
            // shows the overlay on the first bubble 200 ms later.
            pushReporting = false;
            if ("2".equals(pushGuideValue)) {
                if (TextUtils.isEmpty(sourceFrom)) {
                    LiveDataBus.getInstance().with("bus_goto_main").setValue(1);
                    LiveDataBus.getInstance().with("bus_goto_benfits").setValue(2);
                }
                if ("0".equals(mModel.pushGuideStatus.getIs_sign_guide())) {
                    binding.scrollView.smoothScrollTo(0, 0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showBubbleHighlight();
                        }
                    }, 200);
                }
            }
        }else if("switch_notice".equals(key)){
            pushReporting = false;
        } else if ("check_is_bind_phone".equals(key)) {
            // Response to isBindPhone("upload"); pendingAction says whether an exchange tap or a
            // task tap was waiting for it.
            if ("exchange".equals(pendingAction)) {
                if (selectedExchange != null) {
                    // The balance check needs both values, and nothing happens when either is
                    // empty. For example, a balance of "120" with an item costing "200" shows the
                    // shortage toast, while "300" with "200" opens the confirm dialog.
                    if (!TextUtils.isEmpty(pointBalance) && !TextUtils.isEmpty(selectedExchange.getPoint())) {
                        if (Integer.parseInt(pointBalance) < Integer.parseInt(selectedExchange.getPoint())) {
                            ToastUtils.show("福利点数量不足");
                            return;
                        }
                        showExchangeDialog(selectedExchange);
                    }
                }
            } else if ("task".equals(pendingAction)) {
                handleTaskClick(pendingTask);
            }
        } else if (PUSH_GUIDE_KEY.equals(key)) {
            // Balance after an exchange. Values longer than six characters are shown as 999999, so
            // "1234567" displays 999999 while "98000" displays as is. The page is then reloaded.
            pointBalance = mModel.point.getPoint();
            if (pointBalance.length() > 6) {
                binding.tvPoint.setText("999999");
            } else {
                binding.tvPoint.setText(mModel.point.getPoint());
            }
            refreshData();
        } else if (RECEIVE_WELFARE_POINTS_KEY.equals(key)) {
            // The claim dialog uses power "2", which shows only an acknowledge button.
            showResultDialog("2", mModel.receivedPoint.getPoint_txt());
            // mModel.receiveId is the claimed task id that updateBubbles removes from
            // energyBallList.
            updateBubbles(pendingViewId, mModel.receiveId);
            // pointBalance is updated from receivedPoint before the cap check. The figure
            // displayed comes from receivedPoint.
            pointBalance = mModel.receivedPoint.getPoint() + "";
            if (pointBalance.length() > 6) {
                binding.tvPoint.setText("999999");
            } else {
                binding.tvPoint.setText(mModel.receivedPoint.getPoint() + "");
            }
        } else if (BURY_LOG_REPORTED.equals(key) || "Error".equals(key)) {
            // Releasing actionLocked on "Error" keeps bubble and task taps usable after a request
            // that ends with that key.
            actionLocked = false;
            hasReportedPage = false;
        } else if (AB_TASK_INFO_KEY.equals(key)) {
            // An empty aid or "-1" means no video is offered, and nothing happens. Otherwise the
            // aid, reward text and remaining count are stored and a task video ("1") starts. The
            // count must be a whole number for parseInt.
            if (TextUtils.isEmpty(mModel.abTaskInfo.getAid()) || "-1".equals(mModel.abTaskInfo.getAid())) {
                return;
            }
            rewardAid = mModel.abTaskInfo.getAid();
            adPointText = mModel.abTaskInfo.getAd_point();
            abTaskCount = Integer.parseInt(mModel.abTaskInfo.getCount());
            startRewardFlow("1");
        } else if (key.equals("user_info")) {
            // Only a pending invite tap acts on user info. The marker is cleared first, so later
            // user-info reloads, such as the one after payment, do not reopen the invite page.
            if ("invite".equals(pendingInviteAction)) {
                pendingInviteAction = "";
                if ("1".equals(mModel.userInfo.getBindphone())) {
                    if (!TextUtils.isEmpty(inviteUrl)) {
                        MobclickAgent.onEvent(mContext, "invitefinish");
                        LoadWebActivity.start(mContext, inviteUrl, null, "", null, null);
                    }
                } else {
                    mModel.reported("P/1-4-9-750", "", "");
                    dialog.setGone().setTitle("绑定手机号")
                            .setMsg("请绑定手机号后再继续操作")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), NewBindPhoneActivity.class));
                                }
                            }).show();
                }
            }
        } else if ("vip_isbind".equals(key)) {
            // Qualification passed. WeChat needs the app installed. Every other pay method,
            // including "cycle" and "huabei", goes through the Alipay order, with selectedPayType
            // passed on.
            if ("wechat".equals(selectedPayType)) {
                if (FileIconUtils.isAppInstalled(mContext, "com.tencent.mm")) {
                    vipModel.fetchWechatSign(selectedSvip.getVipid(), "", "3", "wechat");
                } else {
                    ToastUtils.show("微信未安装,请先安装微信");
                }
            } else {
                vipModel.fetchAlipayOrder(selectedSvip.getVipid(), "", selectedPayType, "3", "alipay");
            }
        } else if ("wechat".equals(key)) {
            // outTradeNo is cleared and then set from this order, so payResultReceiver verifies
            // only the latest order; it stays empty when the order data is missing.
            outTradeNo = "";  // 清空
            WechatBean data = vipModel.wechatInfo;
            if (data != null) {
                outTradeNo = data.getOut_trade_no();  // 存储outTradeNo
                WXPayReq request = new WXPayReq();
                request.setAppId(data.getAppid());
                request.setNonceStr(data.getNoncestr());
                request.setPackageValue(data.getPackages());
                request.setPartnerId(data.getPartnerid());
                request.setSign(data.getSign());
                request.setTimestamp(data.getTimestamp());
                request.setPrepayId(data.getPrepayid());
                appPay.sendWXPayReq(request);
            }
        } else if ("alipay".equals(key)) {
            // outTradeNo is taken from the order string. After URL decoding, the text from
            // "biz_content" onward is cut from its first "{" to the next "&" (or the end) and
            // parsed as JSON. For "a=1&biz_content={"out_trade_no":"T1"}&sign=x" this gives
            // {"out_trade_no":"T1"} and then "T1". A missing part throws inside the try, which
            // leaves outTradeNo empty while the payment still starts.
            outTradeNo = "";  // 清空
            if (!TextUtils.isEmpty(vipModel.alipayOrder)) {
                try {
                    String decoded = URLDecoder.decode(vipModel.alipayOrder, "UTF-8");
                    String contentParam = decoded.substring(decoded.indexOf("biz_content"));
                    String contentValue = contentParam.substring(
                            contentParam.indexOf("{"),
                            contentParam.contains("&") ? contentParam.indexOf("&") : contentParam.length()
                    );
                    if (!TextUtils.isEmpty(contentValue)) {
                        JSONObject jsonObject = new JSONObject(contentValue);
                        outTradeNo = jsonObject.optString("out_trade_no");  // 存储outTradeNo
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AlipayHelper.with(getActivity()).pay(vipModel.alipayOrder, new AlipayHelper.AlipayCallback() {
                    @Override
                    public void onPaySuccess() {
                        // A reported success is followed by verifyPayStatus for outTradeNo under
                        // "success_info"; that response opens the success dialog.
                        vipModel.verifyPayStatus(outTradeNo, "alipay", "success_info");
                    }

                    @Override
                    public void onPayCancel() {
                        // Cancel and error only show a toast, posted through messageHandler on the
                        // main looper.
                        messageHandler.sendEmptyMessage(msgPayCancel);
                    }

                    @Override
                    public void onPayError(int code, String msg) {
                        messageHandler.sendEmptyMessage(msgPayFailed);
                    }
                });
            }
        } else if (key.equals(successInfoKey)) {
            // Verified payment: reload the page and the user info, then show the success dialog or
            // a toast.
            refreshData();
            mModel.getUserInfo();
            showOpenVipDialog(vipModel.openVip);
        }
    }


    /**
     * Task tapped in a task list, held until the phone-bind check answers.
     */
    private FuLiBean.TasksBean pendingTask;
    /**
     * Set to "invite" by the invite tap and cleared by the user_info branch.
     */
    private String pendingInviteAction;

    /**
     * Same strings as the literals used in onClick and onMessageResponse; successInfoKey tags both
     * the Alipay and the WeChat verification.
     */
    private static final String vipBindKey = "vip_isbind";
    private static final String successInfoKey = "success_info";

    private AppPay appPay;
    /**
     * Order number of the pending payment. It is set when an order arrives, cleared when a new
     * order starts or when WeChat reports cancel or failure, and passed to verifyPayStatus.
     */
    private String outTradeNo;
    /**
     * 支付结果消息
     */
    private final int msgVipOpened = 50010;
    private final int msgPayCancel = 50011;
    private final int msgPayFailed = 50012;
    /**
     * 支付方式
     */
    private final String alipayType = "alipay";
    private final String wechatType = "wechat";

    /**
     * Bound to the main looper, so toasts requested from the Alipay callbacks and the broadcast
     * receiver run on the UI thread; codes it does not know are ignored.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == msgVipOpened) {
                ToastUtils.show("已成功开通会员服务");
            } else if (what == msgPayCancel) {
                ToastUtils.show("取消了支付");
            } else if (what == msgPayFailed) {
                ToastUtils.show("支付失败");
            }
        }
    };

    /**
     * Shows the success dialog only when the activity is STARTED or RESUMED and the page is
     * visible, either in BenefitsActivity or under a visible MainSubFragment parent. In every
     * other case a toast reports the opened membership instead.
     */
    private void showOpenVipDialog(OpenVipBean dto) {
        if (getActivity() == null || (getActivity().getLifecycle().getCurrentState() != Lifecycle.State.STARTED && requireActivity().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)) {
            ToastUtils.show("已成功开通会员服务");
            return;
        }
        if (getActivity() instanceof BenefitsActivity || (getParentFragment() instanceof MainSubFragment && ((MainSubFragment) getParentFragment()).isVisibleToUser && isVisibleToUser)) {
            new VipOpenSuccessDialog(mContext, dto.getPay_toast()).builder().show();
        } else {
            ToastUtils.show("已成功开通会员服务");
        }
    }

    /**
     * Stores the membership block and selects its first package. The adapter selection is reset to
     * 0 before the new data arrives, matching selectedSvip, and the list scrolls back to the
     * start. A null block leaves the panel as it was.
     */
    private void applyVipInfo(FuLiBean.VipInfoDTO info) {
        if (info == null) {
            return;
        }
        vipInfo = info;
        if (!ListUtils.isEmpty(info.getSvips())) {
            svipList = info.getSvips();
            selectedSvip = info.getSvips().get(0);
            bindSelectedVip();
        }
        privilegeCompareImg = info.getPrivilege_compare_img();
        vipPackageAdapter.setSelectedPosition(0);
        vipPackageAdapter.setNewData(svipList);
        binding.vipItem.recyclerViewVip.scrollToPosition(0);
    }

    /**
     * Binds everything that depends on selectedSvip. A package with in_renewal "1" dims the pay
     * button to 30% and makes it unclickable; any other value restores it.
     */
    private void bindSelectedVip() {
        if (selectedSvip != null) {
            setupPrivileges();
            setupPaymentList();
            binding.vipItem.tvPrice.setText("¥" + selectedSvip.getReal_price());
            binding.vipItem.tvRealPrice.setText(selectedSvip.getText3());
            if ("1".equals(selectedSvip.getIn_renewal())) {
                binding.vipItem.tvPay.setAlpha(0.3f);
                binding.vipItem.tvPay.setClickable(false);
            } else {
                binding.vipItem.tvPay.setAlpha(1.0f);
                binding.vipItem.tvPay.setClickable(true);
            }
        }
    }

    /**
     * Rebuilds the pay rows in place for selectedSvip and picks the default. "huabei" comes first
     * when offered. A cycle package then offers only the "cycle" row, and other packages offer
     * Alipay and WeChat. The default skips a leading "huabei" row. For example, is_huabei "1" with
     * is_cycle "0" gives huabei, alipay, wechat with alipay selected; is_cycle "1" gives huabei,
     * cycle with cycle selected; neither gives alipay, wechat with alipay selected.
     */
    private void setupPaymentList() {
        if (paymentList == null) {
            paymentList = new ArrayList<>();
        } else {
            paymentList.clear();
        }
        if ("1".equals(selectedSvip.getIs_huabei())) {
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay03, "花呗免息分期", selectedSvip.getHbtag(), "huabei"));
        }
        if ("1".equals(selectedSvip.getIs_cycle())) {
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay02, "支付宝-连续包月", "", "cycle"));
        } else {
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay02, "支付宝支付", "首单随机立减", alipayType));
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay01, "微信支付", "", wechatType));
        }

        if (!ListUtils.isEmpty(paymentList)) {
            if ("huabei".equals(paymentList.get(0).getType())) {
                paymentAdapter.setSelectedPosition(1);
                selectedPayType = paymentList.get(1).getType();
            } else {
                paymentAdapter.setSelectedPosition(0);
                selectedPayType = paymentList.get(0).getType();
            }
            // vipInfo is set by applyVipInfo before any call reaches this point, and its Alipay
            // discount flag goes to the adapter together with the rows.
            paymentAdapter.setPaymentList(paymentList, vipInfo.getIs_alipay_discount());
            setupProtocolText("1".equals(selectedSvip.getIs_cycle()));
        }
    }

    /**
     * Builds the agreement line. Both variants link the service agreement, and the cycle variant
     * adds a second link whose span starts at the preceding comma. The cycle variant is shown in
     * tvProtocol01 and clears tvRealPrice's paint flags. The other variant is shown in tvProtocol
     * and strikes through tvRealPrice with anti-aliasing.
     */
    private void setupProtocolText(boolean hasCycle) {
        String notice;
        if (hasCycle) {
            notice = "开通会员表示同意《示例云会员服务协议》，《连续包月协议》";
        } else {
            notice = "开通会员表示同意《示例云会员服务协议》";
        }
        SpannableString service = new SpannableString(notice);
        // The span bounds come from indexOf on the fixed text, so the phrase is always found. The
        // span is recoloured and drawn without an underline.
        service.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LoadWebActivity.start(mContext, "https://h5.app.example/agreement/?code=89", null, "示例云会员服务协议", null, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.theme_black));
                ds.setUnderlineText(false);
            }
        }, notice.indexOf("《示例云会员服务协议》"), notice.indexOf("《示例云会员服务协议》") + "《示例云会员服务协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (notice.contains("《连续包月协议》")) {
            service.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    LoadWebActivity.start(mContext, "https://h5.app.example/agreement/?code=95", null, "连续包月协议", null, null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.theme_black));
                    ds.setUnderlineText(false);
                }
            }, notice.indexOf("，《连续包月协议》"), notice.indexOf("，《连续包月协议》") + "，《连续包月协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (notice.contains("《连续包月协议》")) {
            binding.vipItem.tvProtocol01.setVisibility(View.VISIBLE);
            binding.vipItem.tvProtocol.setVisibility(View.GONE);
            binding.vipItem.tvProtocol01.setText(service);
            // LinkMovementMethod is what makes the clickable spans respond to taps.
            binding.vipItem.tvProtocol01.setMovementMethod(LinkMovementMethod.getInstance());
            // setFlags(0) removes every paint flag, both strike-through and anti-aliasing.
            binding.vipItem.tvRealPrice.getPaint().setFlags(0);
        } else {
            binding.vipItem.tvProtocol.setVisibility(View.VISIBLE);
            binding.vipItem.tvProtocol01.setVisibility(View.GONE);
            binding.vipItem.tvProtocol.setText(service);
            binding.vipItem.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            binding.vipItem.tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.vipItem.tvRealPrice.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Shows the selected package's privileges and scrolls the grid back to the first item.
     */
    private void setupPrivileges() {
        prerAdapter.setNewData(selectedSvip.getPrivilege());
        binding.vipItem.recyclerViewPrer.scrollToPosition(0);
    }

    /**
     * Hides all five bubbles, then fills them from the first five entries. Later entries stay in
     * energyBallList until updateBubbles uses one to refill a claimed bubble. Each filled bubble
     * gets its task id and starts floating 200 ms later. An empty list leaves every bubble hidden.
     */
    private void showEnergyBubbles(final List<FuLiBean.EnergyBallListBean> energyBallList) {
        binding.llBubble1.clearAnimation();
        binding.llBubble1.setVisibility(View.GONE);
        binding.llBubble2.clearAnimation();
        binding.llBubble2.setVisibility(View.GONE);
        binding.llBubble3.clearAnimation();
        binding.llBubble3.setVisibility(View.GONE);
        binding.llBubble4.clearAnimation();
        binding.llBubble4.setVisibility(View.GONE);
        binding.llBubble5.clearAnimation();
        binding.llBubble5.setVisibility(View.GONE);
        // Indexes beyond 4 match no case and fall through the switch, so the sixth entry onward is
        // not shown here.
        for (int i = 0; energyBallList.size() > i; i++) {
            switch (i) {
                case 0:
                    taskIdBubble1 = energyBallList.get(i).getTask_id();
                    binding.tvBubbleTitle1.setText(energyBallList.get(i).getTitle());
                    binding.tvBubblePoint1.setText(energyBallList.get(i).getPoint());
                    binding.llBubble1.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.llBubble1.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down));
                        }
                    }, 200);
                    break;
                case 1:
                    taskIdBubble2 = energyBallList.get(i).getTask_id();
                    binding.tvBubbleTitle2.setText(energyBallList.get(i).getTitle());
                    binding.tvBubblePoint2.setText(energyBallList.get(i).getPoint());
                    binding.llBubble2.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.llBubble2.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down));
                        }
                    }, 200);
                    break;
                case 2:
                    taskIdBubble3 = energyBallList.get(i).getTask_id();
                    binding.tvBubbleTitle3.setText(energyBallList.get(i).getTitle());
                    binding.tvBubblePoint3.setText(energyBallList.get(i).getPoint());
                    binding.llBubble3.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.llBubble3.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down));
                        }
                    }, 200);
                    break;
                case 3:
                    taskIdBubble4 = energyBallList.get(i).getTask_id();
                    binding.tvBubbleTitle4.setText(energyBallList.get(i).getTitle());
                    binding.tvBubblePoint4.setText(energyBallList.get(i).getPoint());
                    binding.llBubble4.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.llBubble4.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down));
                        }
                    }, 200);
                    break;
                case 4:
                    taskIdBubble5 = energyBallList.get(i).getTask_id();
                    binding.tvBubbleTitle5.setText(energyBallList.get(i).getTitle());
                    binding.tvBubblePoint5.setText(energyBallList.get(i).getPoint());
                    binding.llBubble5.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.llBubble5.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down));
                        }
                    }, 200);
                    break;
            }
        }
    }

    /**
     * 两个气泡列表是否不同，任一为空时视为不同
     */
    private boolean isEnergyBallListChanged(List<FuLiBean.EnergyBallListBean> oldList, List<FuLiBean.EnergyBallListBean> newList) {
        if (!ListUtils.isEmpty(oldList) && !ListUtils.isEmpty(newList)) {
            if (oldList.size() != newList.size()) {
                return true;
            }
            for (int i = 0; i < oldList.size(); i++) {
                if (!oldList.get(i).toString().equals(newList.get(i).toString())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Sets the three sign-in icons and the super sign-in animation. The app icon is unchecked only
     * for an exact "0", while the client and web icons are also unchecked when their value is
     * empty.
     */
    private void updateSignIcons(SignStatusBean data) {
        if ("0".equals(data.getIs_APP_sign())) {
            binding.ivAppSign.setImageResource(R.drawable.icon_benefits_sign_uncheck);
        } else {
            binding.ivAppSign.setImageResource(R.drawable.icon_benefits_sign_check);
        }
        if ("0".equals(data.getIs_Client_sign()) || TextUtils.isEmpty(data.getIs_Client_sign())) {
            binding.ivClientSign.setImageResource(R.drawable.icon_benefits_sign_uncheck);
        } else {
            binding.ivClientSign.setImageResource(R.drawable.icon_benefits_sign_check);
        }
        if ("0".equals(data.getIs_WEB_sign()) || TextUtils.isEmpty(data.getIs_WEB_sign())) {
            binding.ivWebSign.setImageResource(R.drawable.icon_benefits_sign_uncheck);
        } else {
            binding.ivWebSign.setImageResource(R.drawable.icon_benefits_sign_check);
        }
        // A super sign-in state of "2" shows the animation in lottieView1. For any other state,
        // lottieView1 is hidden only while it is animating.
        if ("2".equals(data.getIs_Super_sign())) {
            binding.lottieView1.setVisibility(View.VISIBLE);
            binding.lottieView1.setAnimation("benefits_qulinqu.json");
            binding.lottieView1.loop(true);
            binding.lottieView1.playAnimation();
        } else {
            if (binding.lottieView1.isAnimating()) {
                binding.lottieView1.cancelAnimation();
                binding.lottieView1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 处理签到状态
     */
    private void handleSignStatus(String type, SignStatusBean status) {
        // Refreshes the icons, then reacts to the tapped sign-in type. A super state of "1" only
        // toasts its text, whatever was tapped. Otherwise the sign dialog opens when the tapped
        // kind's field is not "0" (for super, not "1"), and a value of "0" toasts that kind's own
        // text. An app state of "0" does neither.
        updateSignIcons(status);
        if ("1".equals(status.getIs_Super_sign())) {
            ToastUtils.show(status.getIs_Super_sign_txt());
        } else {
            switch (type) {
                case "0":
                    if (!"0".equals(status.getIs_APP_sign())) {
                        // isSign false gives the dialog the super sign-in confirm flow, with the
                        // super sign-in points as its text.
                        showSignDialog(new SignStatusBean(false, status.getIs_Super_sign_points(), status.getIs_Super_sign(), status.getIs_Client_sign(), status.getIs_APP_sign(), status.getIs_WEB_sign()));
                    }
                    break;
                case "1":
                    if (!"0".equals(status.getIs_WEB_sign())) {
                        showSignDialog(new SignStatusBean(false, status.getIs_Super_sign_points(), status.getIs_Super_sign(), status.getIs_Client_sign(), status.getIs_APP_sign(), status.getIs_WEB_sign()));
                    } else {
                        ToastUtils.show(status.getIs_WEB_sign_txt());
                    }
                    break;
                case "2":
                    if (!"0".equals(status.getIs_Client_sign())) {
                        showSignDialog(new SignStatusBean(false, status.getIs_Super_sign_points(), status.getIs_Super_sign(), status.getIs_Client_sign(), status.getIs_APP_sign(), status.getIs_WEB_sign()));
                    } else {
                        ToastUtils.show(status.getIs_Client_sign_txt());
                    }
                    break;
                case "3":
                    if (!"1".equals(status.getIs_Super_sign())) {
                        showSignDialog(new SignStatusBean(false, status.getIs_Super_sign_points(), status.getIs_Super_sign(), status.getIs_Client_sign(), status.getIs_APP_sign(), status.getIs_WEB_sign()));
                    } else {
                        ToastUtils.show(status.getIs_Super_sign_txt());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 绑定福利数据
     */
    private void bindFuLiData(FuLiBean data) {
        // The stored user info is parsed first; loadRewardAd and loadRewardVideo later read its
        // user id. A parse failure is posted to bus_app_error and leaves userInfo as it was.
        String strSpInfo = SpUtils.getString(getActivity(), "sp_user_info");
        if (!TextUtils.isEmpty(strSpInfo)) {
            try {
                userInfo = new Gson().fromJson(strSpInfo, UserInfoBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LiveDataBus.getInstance().with("bus_app_error").setValue(e);
            }
        }
        // Ad flags for the super sign-in. loadRewardAd may later replace rewardAid with the latest
        // payload or AB task value.
        adSignIn = data.getAd_sign_in();
        rewardAid = data.getSuper_sign_aid();
        // An empty sign-in count shows 0.
        if (TextUtils.isEmpty(data.getSigcount())) {
            binding.tvDays.setText("0");
        } else {
            binding.tvDays.setText(data.getSigcount());
        }
        pointBalance = data.getPoint();
        // Same six-character display cap as the other balance updates. The full string stays in
        // pointBalance for the exchange check.
        if (pointBalance.length() > 6) {
            binding.tvPoint.setText("999999");
        } else {
            binding.tvPoint.setText(pointBalance);
        }

        inviteUrl = data.getInvite_url();
        // The switch is set before its listener is attached below, and that listener's isPressed
        // check ignores programmatic changes anyway.
        if ("1".equals(data.getIs_sign_remind())) {
            binding.swSignNotice.setChecked(true);
        } else {
            binding.swSignNotice.setChecked(false);
        }

        if (!TextUtils.isEmpty(data.getInvite_icon())) {
            Glide.with(mContext).load(data.getInvite_icon()).into(binding.ivGift);
        }

        binding.tvInviteDesc.setText(data.getInvite_desc());
        SpannableString service = null;
        binding.tvInviteTitle.setText("");
        //设置文案
        if (!ListUtils.isEmpty(data.getInvite_title_arr())) {
            for (int i = 0; i < data.getInvite_title_arr().size(); i++) {
                if (data.getInvite_title_txt().size() < i + 1) {
                    break;
                }
                String title = data.getInvite_title_arr().get(i);
                String titleTxt = data.getInvite_title_txt().get(i);
                service = null;
                if (!TextUtils.isEmpty(title)) {
                    service = new SpannableString(title);
                    if (!TextUtils.isEmpty(titleTxt) && title.contains(titleTxt)) {
                        // The span has an empty click action; it is used only for its colour, font
                        // and lack of underline.
                        service.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(mContext.getResources().getColor(R.color.theme_benefits_red));
                                ds.setTypeface(ResourcesCompat.getFont(mContext, R.font.sanscn_medium));
                                ds.setUnderlineText(false);
                            }
                        }, title.indexOf(titleTxt), title.indexOf(titleTxt) + titleTxt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                }
                // An empty or missing title adds nothing.
                if (!TextUtils.isEmpty(service)) {
                    binding.tvInviteTitle.append(service);
                }
            }
            binding.tvInviteTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Each rebind resets the purchase report, so the next pay-method or pay tap reports again.
        payReported = false;
        if (data.getVipInfo() != null) {
            applyVipInfo(data.getVipInfo());
        }
        // The previous list is cleared and then replaced by the payload's list, which
        // updateBubbles edits in place as bubbles are claimed.
        if (!ListUtils.isEmpty(energyBallList)) {
            energyBallList.clear();
        }
        energyBallList = data.getEnergyBall_list();
        showEnergyBubbles(energyBallList);
        // Icons follow the payload here; isSign is false and the text is empty.
        SignStatusBean signStatusBean = new SignStatusBean(false, "", data.getIs_Super_sign(), data.getIs_Client_sign(), data.getIs_APP_sign(), data.getIs_WEB_sign());
        updateSignIcons(signStatusBean);
        exchangeAdapter.setNewData(data.getExchange_list());
        setupTaskLists(data);
        // Banner visibility is rechecked on every bind, so a change in membership or in the flag
        // shows or removes the banner.
        adBannerFlag = data.getAd_banner();
        updateBannerVisibility();


        // Set again on every bind. Only user presses count, so programmatic setChecked calls, such
        // as the ones in this method and in refreshData, are ignored. Turning on with
        // notifications enabled reports "1"; with them disabled it opens the settings and leaves
        // the report to refreshData. Turning off reports "0". Both reports use pushGuideValue "1",
        // so their response skips the sign-guide steps.
        binding.swSignNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                pushGuideValue = "1";

                if (pushReporting) {
                    return;
                }
                if (isChecked) {
                    if (NotificationHelper.isEnabled(mContext)) {
                        pushReporting = true;
                        mModel.reportPushGuideStatus(pushGuideValue, "1", REPORT_PUSH_GUIDE_KEY);
                    } else {
                        needsSignNoticeSync = true;
                        NotificationHelper.openSettings(mContext);
                    }
                } else {
                    pushReporting = true;
                    mModel.reportPushGuideStatus(pushGuideValue, "0", REPORT_PUSH_GUIDE_KEY);
                }
            }
        });
        // Texts for the super sign-in and task video result dialogs.
        superPointText = data.getSuper_point_txt();
        taskPointText = data.getTask_point_txt();
    }
    /**
     * 显示签到提示弹窗
     */
    private void showSignDialog(SignStatusBean status) {
        // Opens the sign dialog unless the super state is "1", in which case it toasts instead.
        // The dialog is created once, and its listeners are replaced on each call so they capture
        // this status. After an automatic sign-in (isSign true), confirm always sends the
        // sign-guide report "2". Cancel sends it while the page is visible and otherwise
        // dismisses. For a tapped icon, confirm with super state "2" plays a video first when
        // adSignIn is "1", and otherwise signs in directly.
        if (!"1".equals(status.getIs_Super_sign())) {
            if (signDialog == null) {
                signDialog = new SignDialog(mContext).builder();
            }
            signDialog.setData(status, mModel, adSignIn).setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status.isSign()) {
                        if (getActivity() instanceof BenefitsActivity || (getParentFragment() instanceof MainSubFragment && ((MainSubFragment) getParentFragment()).isVisibleToUser && isVisibleToUser)) {
                            pushGuideValue = "2";
                            mModel.reportPushGuideStatus(pushGuideValue, "", REPORT_PUSH_GUIDE_KEY);
                        } else {
                            signDialog.dismiss();
                        }
                    }
                }
            }).setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status.isSign()) {
                        pushGuideValue = "2";
                        mModel.reportPushGuideStatus(pushGuideValue, "", REPORT_PUSH_GUIDE_KEY);
                    } else {
                        if ("2".equals(status.getIs_Super_sign())) {
                            if ("1".equals(adSignIn)) {
                                startRewardFlow("0");
                            } else {
                                mModel.signInSuper(rewardAid, SIGN_SUPER_KEY);
                            }
                        }
                    }
                }
            }).show();
        } else {
            ToastUtils.show(status.getIs_Super_sign_txt());
        }
    }
    /**
     * Random-task or completed-task dialog. flag true is the completed case, whose confirm scrolls
     * to the top; with flag false, confirm runs handleTaskClick. Both buttons release
     * actionLocked, which the Lottie tap set.
     */
    private void showTaskDialog(FuLiBean.TasksBean item, boolean flag) {
        if (taskDialog == null) {
            taskDialog = new TaskDialog(mContext).builder();
        }
        if (flag) {
            taskDialog.setTitle("任务已完成");
            taskDialog.setConfirmText("去领取");
        } else {
            taskDialog.setTitle("完成任务得福利点");
            taskDialog.setConfirmText("去完成");
        }
        taskDialog.setTask(item, flag).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionLocked = false;
            }
        }).setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionLocked = false;
                if (flag) {
                    binding.scrollView.smoothScrollTo(0, 0);
                } else {
                    handleTaskClick(item);
                }
            }
        }).show();
    }
    /**
     * 显示弹窗
     *
     * @param power 0=超级签到视频奖励;1=任务视频奖励;2=领取气泡福利点
     */
    private void showResultDialog(final String power, String pointValue) {
        // Skipped when the context is gone or the activity is finishing. Back is consumed and
        // outside touches do not cancel, so only the close and confirm buttons dismiss the dialog,
        // and both release actionLocked.
        if (mContext == null || getActivity() == null || ActivityStackManager.getInstance().isFinished(getActivity())) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 75% of the screen: a 1080 px screen gives 810 px.
        params.width = (int) (DensityUtils.getScreenWidth(mContext) * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.alpha = 1.0f;  //窗口里控件的透明度，0.0全透明，1.0不透明
        params.dimAmount = 0.4f; //背景昏暗度
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign, null);
        window.setContentView(view);

        pointText = view.findViewById(R.id.tv_point);
        confirmText = view.findViewById(R.id.tv_dialog_confirm);
        dialogTitle = view.findViewById(R.id.tv_dialog_title);
        if ("2".equals(power)) {
            dialogTitle.setText("领取福利点成功");
        } else {
            dialogTitle.setText("观看视频奖励");
        }
        // Power "1" with more than one task video left offers to continue, and confirm then loads
        // the next AB task info. Otherwise powers "1" and "0" offer collecting, whose confirm
        // scrolls to the top, and power "2" only acknowledges.
        if ("1".equals(power)) {
            if (abTaskCount > 1) {
                confirmText.setText("继续观看");
            } else {
                confirmText.setText("去领取");
            }
        } else if ("0".equals(power)) {
            confirmText.setText("去领取");
        } else {
            confirmText.setText("知道啦");
        }
        pointText.setText(pointValue);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionLocked = false;
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionLocked = false;
                if ("1".equals(power) && abTaskCount > 1) {
                    mModel.loadAbTaskInfo(AB_TASK_INFO_KEY);
                }
                // The decision rests on the button text, so only the collect label scrolls; the
                // continue label reloads task info instead.
                if ("去领取".equals(confirmText.getText().toString())) {
                    binding.scrollView.smoothScrollTo(0, 0);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * 确认兑换弹窗
     */
    private void showExchangeDialog(BenefitsBean.ExchangeBean item) {
        // Confirm spends points on the item's tid, and the PUSH_GUIDE_KEY response updates the
        // balance and reloads the page. Cancel only closes the dialog.
        dialog.setGone().setTitle("确认兑换")
                .setMsg(item.getDesc())
                .setNegativeButton("取消", null)
                .setPositiveButton("确认兑换", R.color.theme_orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mModel.purchaseWithPoints(item.getTid(), "1", PUSH_GUIDE_KEY);
                    }
                }).show();
    }

    /**
     * 接收微信支付结果广播
     */
    private final BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int errCode = intent.getIntExtra("key_code", 0);
            // 0 成功，-1 失败，-2 用户取消
            switch (errCode) {
                case 0:
                    // Verification runs only with a stored order number and an activity that is
                    // STARTED or RESUMED; otherwise the success broadcast has no effect.
                    if (!TextUtils.isEmpty(outTradeNo) && getActivity() != null && (getActivity().getLifecycle().getCurrentState() == Lifecycle.State.STARTED || requireActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)) {
                        vipModel.verifyPayStatus(outTradeNo, "weixin", successInfoKey);
                    }
                    break;
                case -2:
                    outTradeNo = "";
                    messageHandler.sendEmptyMessage(msgPayCancel);
                    break;
                case -1:
                    outTradeNo = "";
                    messageHandler.sendEmptyMessage(msgPayFailed);
                    break;
            }
        }
    };
    /**
     * Pull-to-refresh reloads the welfare payload.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Settles a deferred reminder switch first, then reloads the payload under FETCH_CENTER_KEY.
     * That response rebinds the page and may trigger the automatic app sign-in.
     */
    private void refreshData() {
        if (needsSignNoticeSync) {
            pushGuideValue = "1";
            if (NotificationHelper.isEnabled(mContext)) {
                mModel.reportPushGuideStatus(pushGuideValue, "1", REPORT_PUSH_GUIDE_KEY);
            } else {
                // Notifications are still off, so the switch goes back to unchecked; this
                // programmatic change sends no report.
                binding.swSignNotice.setChecked(false);
            }
            needsSignNoticeSync = false;
        }
        mModel.loadWelfare("1", FETCH_CENTER_KEY);
    }

    @Override
    public void fetchData() {

    }

    /**
     * Builds the mediation reward callbacks; startRewardFlow calls this when either one is
     * missing. A load failure for a task video ("1") falls back to the RewardVideoAD path. For a
     * super sign-in ("0") it clears the loading state and signs in without a video. Cached ads are
     * shown at once.
     */
    public void initRewardCallbacks() {
        rewardLoadCallback = new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(com.bytedance.msdk.api.AdError adError) {
                if ("1".equals(rewardType)) {
                    // isRequestingAd stays set here; the RewardVideoAD callbacks clear it when
                    // that video caches or fails.
                    loadRewardVideo();
                } else if ("0".equals(rewardType)) {
                    hideLoading();
                    isRequestingAd = false;
                    mModel.signInSuper(rewardAid, SIGN_SUPER_KEY);
                }
                LogUtil.log(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
            }
            @Override
            public void onRewardVideoAdLoad() { }
            @Override
            public void onRewardVideoCached() {
                hideLoading();
                isRequestingAd = false;
                showRewardAd();
            }
        };

        rewardListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() { }
            @Override
            public void onRewardedAdShowFail(com.bytedance.msdk.api.AdError adError) { }
            @Override
            public void onRewardClick() { }
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Only a verified reward opens the result dialog with the text for its type; a
                // null or unverified item does nothing.
                if (rewardItem != null && rewardItem.rewardVerify()) {
                    if ("1".equals(rewardType)) {
                        showResultDialog(rewardType, taskPointText);
                    } else if ("0".equals(rewardType)) {
                        showResultDialog(rewardType, superPointText);
                    }
                }
            }
            @Override
            public void onVideoError() { }
            @Override
            public void onRewardedAdClosed() { }
            @Override
            public void onVideoComplete() { }
            @Override
            public void onSkippedVideo() { }
        };
    }

    /**
     * 福利点气泡
     *
     * @param viewId 气泡id
     */
    private void updateBubbles(int viewId, String taskId) {
        // Animates the claimed bubble out and may refill it from energyBallList 600 ms later,
        // while the loop below removes the entries whose task id matches the claimed one. With
        // seven entries t1 to t7 and t2 claimed on bubble 2, the list becomes t1, t3, t4, t5, t6,
        // t7, so the refill shows t6.
        switch (viewId) {
            case R.id.ll_bubble1:
                animateBubbleOut(getActivity(), binding.llBubble1, viewId);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Index 4 is read when the 600 ms callback runs, which is after the
                        // claimed entry has been removed by the loop below. The bubble is refilled
                        // only while more than four entries remain.
                        if (energyBallList.size() > 4) {
                            binding.tvBubblePoint1.setText(energyBallList.get(4).getPoint());
                            binding.tvBubbleTitle1.setText(energyBallList.get(4).getTitle());
                            taskIdBubble1 = energyBallList.get(4).getTask_id();
                            animateBubbleIn(getActivity(), binding.llBubble1);
                        }
                    }
                }, 600);
                break;
            case R.id.ll_bubble2:
                animateBubbleOut(getActivity(), binding.llBubble2, viewId);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (energyBallList.size() > 4) {
                            binding.tvBubblePoint2.setText(energyBallList.get(4).getPoint());
                            binding.tvBubbleTitle2.setText(energyBallList.get(4).getTitle());
                            taskIdBubble2 = energyBallList.get(4).getTask_id();
                            animateBubbleIn(getActivity(), binding.llBubble2);
                        }
                    }
                }, 600);
                break;
            case R.id.ll_bubble3:
                animateBubbleOut(getActivity(), binding.llBubble3, viewId);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (energyBallList.size() > 4) {
                            binding.tvBubblePoint3.setText(energyBallList.get(4).getPoint());
                            binding.tvBubbleTitle3.setText(energyBallList.get(4).getTitle());
                            taskIdBubble3 = energyBallList.get(4).getTask_id();
                            animateBubbleIn(getActivity(), binding.llBubble3);
                        }
                    }
                }, 600);
                break;
            case R.id.ll_bubble4:
                animateBubbleOut(getActivity(), binding.llBubble4, viewId);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (energyBallList.size() > 4) {
                            binding.tvBubblePoint4.setText(energyBallList.get(4).getPoint());
                            binding.tvBubbleTitle4.setText(energyBallList.get(4).getTitle());
                            taskIdBubble4 = energyBallList.get(4).getTask_id();
                            animateBubbleIn(getActivity(), binding.llBubble4);
                        }
                    }
                }, 600);
                break;
            case R.id.ll_bubble5:
                animateBubbleOut(getActivity(), binding.llBubble5, viewId);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (energyBallList.size() > 4) {
                            binding.tvBubblePoint5.setText(energyBallList.get(4).getPoint());
                            binding.tvBubbleTitle5.setText(energyBallList.get(4).getTitle());
                            taskIdBubble5 = energyBallList.get(4).getTask_id();
                            animateBubbleIn(getActivity(), binding.llBubble5);
                        }
                    }
                }, 600);
                break;
        }
        // Matching calls equals on each entry's task id, so every entry must have a non-null id.
        for (int i = 0; i < energyBallList.size(); i++) {
            if (energyBallList.get(i).getTask_id().equals(taskId)) {
                energyBallList.remove(i);
            }
        }
    }
    /**
     * Without a source extra, the page reloads only when visible and with its view created, and
     * reports the page view when no report is pending. In the standalone case it reloads on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(sourceFrom)) {
            if (isVisibleToUser && isViewInitiated) {
                refreshData();
                if (!hasReportedPage) {
                    mModel.mainReported("P/1-4-9-048", "", "", BURY_LOG_REPORTED);
                    hasReportedPage = true;
                }
            }
        } else {
            refreshData();
        }
    }
    /**
     * When the page becomes visible after its view exists, it reports the page view if none is
     * pending and reloads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewInitiated) {
            if (!hasReportedPage) {
                mModel.mainReported("P/1-4-9-048", "", "", BURY_LOG_REPORTED);
                hasReportedPage = true;
            }
            refreshData();
        }
    }

    /**
     * Puts the guide overlay on the first bubble when the page is visible or standalone.
     * highlightShown holds back bus_finish_instance until the overlay is clicked. When the first
     * bubble has a task id, the click claims that task directly, without taking actionLocked.
     * Sizes are given in dp and sp and converted to pixels.
     */
    private void showBubbleHighlight() {
        if ((isVisibleToUser && isViewInitiated) || getActivity() instanceof BenefitsActivity) {
            highlightShown = true; // 设置标志
            if (binding.llBubble1 != null) {
                HighLightView highLightView = new HighLightView(mContext);
                highLightView.show(binding.llBubble1,
                          BitmapFactory.decodeResource(MyApplication.getSharedInstance().getResources(), R.drawable.icon_benefits_overlay_text),
                        DensityUtils.dp2px(mContext, 74.0f),
                        DensityUtils.dp2px(mContext, 88.0f),
                        DensityUtils.dp2px(mContext, 16.0f),
                        DensityUtils.sp2px(mContext, 12.0f),
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightShown = false; // 重置标志
                        if (!TextUtils.isEmpty(taskIdBubble1)){
                            pendingViewId = R.id.ll_bubble1;
                            mModel.receiveWelfarePoints(taskIdBubble1, RECEIVE_WELFARE_POINTS_KEY);
                        }
                    }
                });
            }
        }
    }
    /**
     * 处理任务点击
     */
    private void handleTaskClick(FuLiBean.TasksBean item) {
        switch (item.getStatus()) {
            case "1":
            case "0":
                if ("1".equals(item.getType())) {
                    mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
                } else if ("3".equals(item.getType())) {
                    if (!TextUtils.isEmpty(item.getType())) {
                        PostDetailsActivity.start(mContext, item.getTodo());
                    }
                } else if ("4".equals(item.getType())) {
                    // When BenefitsActivity is on top, the stack returns to MainActivity, the bus
                    // messages are posted, and this activity finishes with a transition. Otherwise
                    // only the bus messages are posted. The casts require mContext to be an
                    // Activity.
                    if (ActivityStackManager.getInstance().currentActivity().getLocalClassName().contains("BenefitsActivity")) {
                        ActivityStackManager.getInstance().returnToActivity(MainActivity.class);
                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_fmp").setValue("1");
                        ((Activity) mContext).finish();
                        ((Activity) mContext).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    } else {
                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_fmp").setValue("1");
                    }
                } else if ("5".equals(item.getType())) {
                    if (ActivityStackManager.getInstance().currentActivity().getLocalClassName().contains("BenefitsActivity")) {
                        ActivityStackManager.getInstance().returnToActivity(MainActivity.class);
                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_fmp").setValue("2");
                        ((Activity) mContext).finish();
                        ((Activity) mContext).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    } else {
                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_fmp").setValue("2");
                    }
                } else if ("6".equals(item.getType())) {
                    mContext.startActivity(new Intent(mContext, SearchActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else if ("7".equals(item.getType())) {
                    if (ActivityStackManager.getInstance().currentActivity().getLocalClassName().contains("BenefitsActivity")) {
                        ActivityStackManager.getInstance().returnToActivity(MainActivity.class);
                        LiveDataBus.getInstance().with("bus_goto_main").setValue(1);
                        LiveDataBus.getInstance().with("bus_goto_sub").setValue(0);
                        ((Activity) mContext).finish();
                        ((Activity) mContext).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    } else {
                        LiveDataBus.getInstance().with("bus_goto_main").setValue(1);
                        LiveDataBus.getInstance().with("bus_goto_sub").setValue(0);
                    }
                } else if ("8".equals(item.getType())) {
                    if (!TextUtils.isEmpty(item.getTodo())) {
                        ToastUtils.show(item.getTodo());
                    }
                } else if ("9".equals(item.getType())) {
                    if (ActivityStackManager.getInstance().currentActivity().getLocalClassName().contains("BenefitsActivity")) {
                        ActivityStackManager.getInstance().returnToActivity(MainActivity.class);
                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(1);
                        ((Activity) mContext).finish();
                        ((Activity) mContext).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    } else {
                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(1);
                    }
                } else if ("10".equals(item.getType())) {
                    // The AB_TASK_INFO_KEY response starts the task video when an aid is offered.
                    mModel.loadAbTaskInfo(AB_TASK_INFO_KEY);
                }
                break;
            case "2":
                if (getActivity() instanceof BenefitsActivity || (getParentFragment() instanceof MainSubFragment && ((MainSubFragment) getParentFragment()).isVisibleToUser && isVisibleToUser)) {
                    showTaskDialog(item, true);
                }
                break;
        }
    }
    /**
     * 初始化任务列表
     */
    private void setupTaskLists(FuLiBean data) {
        // Adapters are created on the first non-empty list; an empty list leaves the adapter and
        // its old rows as they were. Item-child listeners are set again on each bind. A tap stores
        // the task and waits for the phone-bind check before handleTaskClick runs.
        if (!ListUtils.isEmpty(data.getDaily_tasks())) {
            if (dailyTaskAdapter == null) {// 日常任务
                dailyTaskAdapter = new BenefitsTaskAdapter();
                binding.recyclerViewDailyTask.setAdapter(dailyTaskAdapter);
            }
            dailyTaskAdapter.setNewData(data.getDaily_tasks());
        }
        if (!ListUtils.isEmpty(data.getNewbie_tasks())) {// 新手任务
            if (newbieTaskAdapter == null) {
                newbieTaskAdapter = new BenefitsTaskAdapter();
                binding.recyclerViewNewHandTask.setAdapter(newbieTaskAdapter);
            }
            newbieTaskAdapter.setNewData(data.getNewbie_tasks());
        }
        if (dailyTaskAdapter != null) {
            dailyTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    pendingTask = dailyTaskAdapter.getData().get(position);
                    pendingAction = "task";
                    mModel.isBindPhone("upload");
                }
            });
        }
        if (newbieTaskAdapter != null) {
            newbieTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    pendingTask = newbieTaskAdapter.getData().get(position);
                    pendingAction = "task";
                    mModel.isBindPhone("upload");
                }
            });
        }
    }

    /**
     * Shows the RewardVideoAD at most once. An ad that was already shown or has expired is only
     * logged and needs a new load.
     */
    private void showRewardVideo() {
        if (!rewardVideoAd.hasShown()) {
            if (rewardVideoAd.isValid()) {
                rewardVideoAd.showAD();
            } else {
                LogUtil.log(TAG, "激励视频广告已过期，请再次请求广告后进行广告展示！");
            }
        } else {
            LogUtil.log(TAG, "此条广告已经展示过，请再次请求广告后进行广告展示！");
        }
    }

    /**
     * Creates the mediation rewarded ad for the current rewardType and refreshes rewardAid from
     * the latest model data. It loads the ad with the user id and with custom data holding os, aid
     * and app version under a single key. Any exception, including a null userInfo, is caught and
     * clears the loading state and isRequestingAd.
     */
    private void loadRewardAd() {
        if ("1".equals(rewardType)) {
            gmRewardAd = new GMRewardAd(getActivity(), "YOUR_GROMORE_TASK_REWARD_AD_ID");
            if (mModel.abTaskInfo != null && !TextUtils.isEmpty(mModel.abTaskInfo.getAid())) {
                rewardAid = mModel.abTaskInfo.getAid();
            }
        } else if ("0".equals(rewardType)) {
            gmRewardAd = new GMRewardAd(getActivity(), "YOUR_GROMORE_SIGN_REWARD_AD_ID");
            if (mModel.welfare != null && !TextUtils.isEmpty(mModel.welfare.getSuper_sign_aid())) {
                rewardAid = mModel.welfare.getSuper_sign_aid();
            }
        }
        try {
            JSONObject gromoreExtra = new JSONObject();
            gromoreExtra.put("os", "Android");
            gromoreExtra.put("aid", rewardAid);
            gromoreExtra.put("version", ActivityUtils.getVersionName(mContext));
            Map<String, String> customData = new HashMap<>();
            customData.put("gromoreExtra", gromoreExtra.toString());
            GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                    .setUserID(userInfo.getUserid())
                    .setCustomData(customData)
                    .setOrientation(1) // 竖屏
                    .build();
            gmRewardAd.loadAd(adSlot, rewardLoadCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
            hideLoading();
            isRequestingAd = false;
        }
    }

    /**
     * Loads at once when the mediation SDK config is ready, and otherwise from the config
     * callback, so a request made before the config finishes still loads.
     */
    private void loadRewardWhenReady() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadRewardAd();
                }
            });
        }
    }

    /**
     * Fallback task video through RewardVideoAD. gdtTransId is cleared so that onADClose checks
     * only an award this new video reports through onReward. The same os, aid and version JSON,
     * plus the user id, go into the server-side verification options. Failures are caught and
     * clear the loading state.
     */
    private void loadRewardVideo() {
        if (rewardVideoListener == null) {
            initRewardVideoListener();
        }

        gdtTransId = "";
        try {
            JSONObject customData = new JSONObject();
            customData.put("os", "Android");
            customData.put("aid", rewardAid);
            customData.put("version", ActivityUtils.getVersionName(mContext));
            rewardVideoAd = new RewardVideoAD(mContext, "YOUR_GDT_REWARD_AD_ID", rewardVideoListener);
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setUserId(userInfo.getUserid())
                    .setCustomData(customData.toString())
                    .build();
            rewardVideoAd.setServerSideVerificationOptions(options);
            rewardVideoAd.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            isRequestingAd = false;
        }
    }

    /**
     * Entry point for both reward videos. isRequestingAd makes overlapping calls return at once;
     * it is cleared when an ad caches or fails to load, or when the super sign-in falls back.
     * rewardType chooses the placement, the fallback and the result text.
     */
    private void startRewardFlow(String newRewardType) {
        if (isRequestingAd) return;
        isRequestingAd = true;
        rewardType = newRewardType;
        showLoading();
        if (rewardLoadCallback == null || rewardListener == null) {
            initRewardCallbacks();
        }
        loadRewardWhenReady();
    }

    /**
     * Shows only a loaded ad, attaching the shared reward listener just before showing it.
     */
    private void showRewardAd() {
        if (gmRewardAd != null && gmRewardAd.isReady()) {
            gmRewardAd.setRewardAdListener(rewardListener);
            gmRewardAd.showRewardAd(getActivity());
        }
    }

    /**
     * Undoes the receiver registration from init and releases the ads. The bubble animations are
     * cleared so that no loop keeps running on the views being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContext.unregisterReceiver(payResultReceiver);
        if (gmRewardAd != null) {
            gmRewardAd = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        // 取消动画
        binding.llBubble1.clearAnimation();
        binding.llBubble2.clearAnimation();
        binding.llBubble3.clearAnimation();
        binding.llBubble4.clearAnimation();
        binding.llBubble5.clearAnimation();
    }

    /**
     * 优量汇使用
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Built on first use by initRewardVideoListener and shared by every RewardVideoAD.
     */
    private RewardVideoADListener rewardVideoListener;

    /**
     * RewardVideoAD callbacks. onReward stores the transaction id, and onADClose passes it to
     * checkGdtAward under GDT_AWARD_CHECK_KEY, whose response shows the result dialog. A video
     * closed without onReward checks nothing. Caching shows the video while the fragment is
     * attached, and errors clear the loading state.
     */
    private void initRewardVideoListener() {
        rewardVideoListener = new RewardVideoADListener() {
            @Override
            public void onADClose() {
                //激励视频广告被关闭时调用
                LogUtil.log(TAG, "gdtTransId:" + gdtTransId);
                if (!TextUtils.isEmpty(gdtTransId) && mModel != null) {
                    mModel.checkGdtAward(gdtTransId, GDT_AWARD_CHECK_KEY);
                }
            }

            @Override
            public void onADExpose() {
                //激励视频广告曝光时调用
                LogUtil.log(TAG, "onADExpose");
            }

            @Override
            public void onADLoad() {
                //激励视频广告加载完毕
                LogUtil.log(TAG, "onADLoad");
            }

            @Override
            public void onADShow() {
                //激励视频广告显示时调用
                LogUtil.log(TAG, "onADShow");
            }

            @Override
            public void onError(AdError adError) {
                //广告出错时调用
                hideLoading();
                isRequestingAd = false;
                LogUtil.log(TAG, "code:" + adError.getErrorCode() + "       msg:" + adError.getErrorMsg());
            }

            @Override
            public void onReward(Map<String, Object> map) {
                //激励广告达到有效观看条件
                LogUtil.log(TAG, "onReward");
                // The transaction id is read from the reward map as a String.
                gdtTransId = (String) map.get("transId");
            }

            @Override
            public void onVideoCached() {
                //视频素材缓存成功后调用，此时可以调用showAD
                LogUtil.log(TAG, "onVideoCached");
                hideLoading();
                isRequestingAd = false;
                if (getActivity() != null) {
                    showRewardVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                //激励视频播放到最后时调用
            }

            @Override
            public void onADClick() {
                //激励视频广告被点击时调用
            }
        };
    }

    /**
     * Loads a banner only when the stored "sw_is_vip" is "0" and the payload flag is "1", and only
     * when no banner is showing or loading. In every other case a showing banner is removed and
     * the container is hidden.
     */
    private void updateBannerVisibility() {
        if ("0".equals(SpUtils.getString(mContext, "sw_is_vip")) && "1".equals(adBannerFlag)) {
            if (!bannerShowing && !bannerLoading) {
                if (bannerLoadCallback == null || bannerListener == null) {
                    initBannerCallbacks();
                }
                loadBannerWhenReady();
            }
        } else {
            if (binding.bannerContainer != null) {
                if (bannerShowing) {
                    binding.bannerContainer.removeAllViews();
                    bannerShowing = false;
                }
                binding.bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any previous banner and loads a new one sized to the window width less 32 px, at a
     * 300:75 ratio. A 1080 px window gives 1048 by 262, since 1048 × 75 / 300 = 262 in integer
     * division.
     */
    private void loadBannerAd() {
        bannerLoading = true;

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        bannerAd = new GMBannerAd(getActivity(), "YOUR_GROMORE_BANNER_AD_ID");
        bannerAd.setAdBannerListener(bannerListener);

        int width = DensityUtils.getWindowWidth(mContext) - 16*2;

        int height = width * 75 / 300;
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(width, height)
                .build();
        bannerAd.loadAd(adSlot, bannerLoadCallback);
    }

    /**
     * Banner callbacks. A successful load resets the retry counter and adds the view, onAdShow
     * marks the banner as showing, and closing it removes and hides the view. A show failure hides
     * the banner and calls updateBannerVisibility again.
     */
    private void initBannerCallbacks() {
        bannerLoadCallback = new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.bytedance.msdk.api.AdError adError) {
                bannerLoading = false;
                // The counter is compared before it is incremented, so failures one to five retry,
                // and the sixth resets the counter to 0 and stops.
                if (bannerRetryCount++ < 5) {
                    updateBannerVisibility();
                } else {
                    bannerRetryCount = 0;
                }
            }

            @Override
            public void onAdLoaded() {
                bannerRetryCount = 0;
                showBannerAd();
            }
        };
        bannerListener = new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                LogUtil.log(TAG, "点击了广告");
            }

            @Override
            public void onAdClosed() {
                LogUtil.log(TAG, "点击了关闭广告");
                if (binding.bannerContainer != null) {
                    binding.bannerContainer.removeAllViews();
                    binding.bannerContainer.setVisibility(View.GONE);
                }
                bannerShowing = false;
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdShow() {
                LogUtil.log(TAG, "广告成功显示");
                bannerLoading = false;
                bannerShowing = true;
            }

            @Override
            public void onAdShowFail(com.bytedance.msdk.api.AdError adError) {
                if (binding.bannerContainer != null) {
                    binding.bannerContainer.setVisibility(View.GONE);
                }
                bannerShowing = false;
                bannerLoading = false;
                updateBannerVisibility();
            }
        };
    }

    /**
     * Same config gate as loadRewardWhenReady, applied to the banner.
     */
    private void loadBannerWhenReady() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBannerAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadBannerAd();
                }
            });
        }
    }

    /**
     * Adds the banner view only while the fragment is attached and the ad reports ready. bannerAd
     * was set by loadBannerAd before this callback path runs.
     */
    private void showBannerAd() {
        if (getActivity() == null || binding.bannerContainer == null) return;
        if (bannerAd.isReady()) {
            binding.bannerContainer.removeAllViews();
            View bannerView = bannerAd.getBannerView();
            if (bannerView != null) {
                binding.bannerContainer.setVisibility(View.VISIBLE);
                binding.bannerContainer.addView(bannerView);
            }
        }
    }

}
