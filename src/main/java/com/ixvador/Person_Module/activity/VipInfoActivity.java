/*
 * Runs the membership purchase screen: it fetches the packages for the selected tab, lets the user
 * pick a package, a payment method and optionally a coupon, then pays through WeChat or Alipay.
 * Requests go through PersonModel and PublicModel with a tag string, and each reply comes back
 * through onMessageResponse, which dispatches on that tag. Selection state lives in shared fields
 * (check, type, svipId, price, payType, pakid) that refresh, setApayAdapter and the click
 * listeners overwrite in turn, so the confirm button pays for the latest selection. A successful
 * payment sets isOpenCard, requests the page "8" popup and reloads the membership data.
 */
package com.ixvador.Person_Module.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.Person_Module.adapter.VipApayAdapter;
import com.ixvador.Person_Module.adapter.VipPacket1Adapter;
import com.ixvador.Person_Module.adapter.VipPacket2Adapter;
import com.ixvador.Person_Module.adapter.VipPacket3Adapter;
import com.ixvador.Person_Module.adapter.VipPacket4Adapter;
import com.ixvador.Person_Module.dialog.ViPApayDialog;
import com.ixvador.R;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.ApayListBean;
import com.ixvador.network.bean.NewVipBean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.UIUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.VipSpaceItemDecoration;
import com.ixvador.widget.VipSpaceItemDecoration1;
import com.ixvador.widget.dialog.DetentionDialog;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ReceiveProGiftDialog;
import com.ixvador.widget.dialog.showVipCouponDialog;
import com.ixvador.wxapi.WXPayReq;
import com.ixvador.wxapi.apppay.AppPay;
import com.ixvador.utils.ext.PriceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jpay.alipay.JPay;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员详情页面
 */

public class VipInfoActivity extends BaseActivity<PersonModel> {
    /**
     * init gives the toolbar a top margin equal to the status-bar height, so it sits below the
     * translucent status bar instead of under it.
     */
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Shown only when none of the four membership flags in the user data equals "1". Each later
     * block in refresh that finds a flag equal to "1" hides it again.
     */
    @BindView(R.id.tvUnVIp)
    TextView tvUnVIp;
    @BindView(R.id.tvJmVip) //Pro会员到期时间
            TextView tvJmVip;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.mAvatar)
    CircleImageView mAvatar;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRb01)
    RadioButton mRb01;
    @BindView(R.id.mRb02)
    RadioButton mRb02;
    @BindView(R.id.mRb03)
    RadioButton mRb03;
    @BindView(R.id.mRb04)
    RadioButton mRb04;
    @BindView(R.id.tvqcVip) //青春会员
            TextView tvqcVip;
    @BindView(R.id.tvFmVip) //飞猫VIP
            TextView tvFmVip;
    @BindView(R.id.tvdcVip) //典藏VIP
            TextView tvdcVip;
    @BindView(R.id.mRecyclerView1) //典藏
            RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2) //Pro会员
            RecyclerView mRecyclerView2;
    @BindView(R.id.mRecyclerView3) //青春会员
            RecyclerView mRecyclerView3;
    @BindView(R.id.mRecyclerView4) //普通会员
            RecyclerView mRecyclerView4;
    @BindView(R.id.llPackage01) //典藏
            RelativeLayout llPackage01;
    @BindView(R.id.llPackage02) //Pro会员
            RelativeLayout llPackage02;
    @BindView(R.id.llPackage03)//青春会员
            RelativeLayout llPackage03;
    @BindView(R.id.llPackage04)//普通会员
            RelativeLayout llPackage04;
    @BindView(R.id.mApayRecyclerView) // 支付方式选项
            RecyclerView mApayRecyclerView;
    @BindView(R.id.tvConfirm) //确认按钮
            TextView tvConfirm;
    @BindView(R.id.tvSymbol) //价格符号
            TextView tvSymbol;
    @BindView(R.id.tvPrice) //价格
            TextView tvPrice;
    @BindView(R.id.protocol_tv) //协议文字
            TextView mTvProtocol;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.iv_vip_title) //青春会员特权头图
            ImageView iv_vip_title;
    @BindView(R.id.iv_pro_title) // pro特权头
            ImageView iv_pro_title;
    /**
     * Holds the expiry-date labels. refresh makes it visible whenever at least one membership flag
     * is "1" and hides it when none is.
     */
    @BindView(R.id.llisVip)
    HorizontalScrollView llisVip;
    @BindView(R.id.rldaijinquan) //代金券入口
            RelativeLayout rldaijinquan;
    @BindView(R.id.tvCoupon) //代金券状态文字
            TextView tvCoupon;
    @BindView(R.id.llProblem01) //如何管理自动续费
            TextView llProblem01;
    /**
     * Shows the package's oprice text. The paint gets a strike-through flag when is_discount_price
     * is "0", and its flags are cleared for any other value.
     */
    @BindView(R.id.tvOprice)
    TextView tvOprice;

    /**
     * Privilege-image block. Tab 1 always hides it; tabs 2 to 4 show it only when the server sends
     * a non-empty list image, and tvTQ inside it then opens the comparison picture.
     */
    @BindView(R.id.llTQ)
    LinearLayout llTQ;
    @BindView(R.id.tvTQ)
    TextView tvTQ;
    @BindView(R.id.tvTQ1)
    TextView tvTQ1;
    @BindView(R.id.ivTQ)
    ImageView ivTQ;
    /**
     * Second model, used only for popup lookups. It reports to this activity and follows its
     * lifecycle, and its popWindowResult and refPage are read back by the back handlers and by
     * onMessageResponse.
     */
    private PublicModel mPublicModel;

    /**
     * Sends the WeChat pay request. The outcome does not come back as a return value; it arrives
     * later as the action_wx_pay_result broadcast handled by mPayResultReceiver.
     */
    AppPay mAppPay;

    /**
     * Alipay order string taken from the "alipay" reply and handed straight to showAlipay.
     */
    private String payUrl;
    private NewVipBean data = null;
    /**
     * Scratch copy of the package list read back from the SPUtil cache written in refresh; it is
     * only used to re-feed the package adapters.
     */
    private List<NewVipBean.SvipsBean> list;
    private String price;
    private String oPrice;
    /**
     * Starts empty and only its size is read, by the item decorations built in initUI.
     */
    private List<NewVipBean.SvipsBean> svipBeans = new ArrayList<>();
    private VipApayAdapter mVipApayAdapter;

    private Typeface typeFaceHeavy; //自定义字体
    /**
     * Overwritten on every package click and reset to the first package by refresh. The confirm
     * button, the coupon lookup and both payment calls read it.
     */
    private String svipId;//会员id

    /**
     * Cleared whenever the payment list is rebuilt or a payment option is tapped, so a coupon
     * picked for an earlier package or method is dropped. Both payment requests send it, empty
     * when no coupon was chosen.
     */
    private String pakid = "";//优惠券id
    private IOSDialog mIOSDialog;

    private ReceiveProGiftDialog mReceiveProGiftDialog;
    /**
     * One of "huabei", "cycle", "alipay" or "wechat", copied from the selected ApayListBean. It
     * decides the protocol text, whether the coupon row shows, and which payment request runs
     * after the qualification check.
     */
    private String payType;

    private SpannableString spannableString;
    /**
     * Last sentence handed to setProtocol for the agreement line under the price.
     */
    private String text;
    private ViPApayDialog mDialog;
    private String moneys;
    private showVipCouponDialog dialog1, dialogvip;
    private String isEever; //是否是典藏会员
    /**
     * Read from the "main" preference in init. When true, leaving the page goes through
     * toActivityFinish to MainActivity instead of onBackPressed.
     */
    private boolean isMain = false;
    /**
     * Popup preference, defaulting to "0". Only when it is "1" can leaving before a purchase show
     * the retention dialog.
     */
    private String isPopWindow;
    /**
     * Entry source from the intent extra "Type". Values such as "IsSplash", "IsOneVIP", "Is88" and
     * "isguidevip" change where back navigation and the gift dialog lead.
     */
    private String Type;
    private String send_provip_day; //pro 会员赠送多少天
    private String is_cycle;
    private String hbtag;
    private String is_coupon20;
    private String is_coupon50;
    private String is_coupon88;
    private String is_huabei;
    private String is_alipay_discount;
    private LinearLayoutManager linearLayoutManager1;
    private LinearLayoutManager linearLayoutManager2;
    private LinearLayoutManager linearLayoutManager3;
    private Bundle bundle;
    /**
     * Membership type sent to vipinfoNew. Tabs 3 and 4 both send 3; only check tells them apart.
     */
    private int type = 1;
    /**
     * Visible tab, 1 to 4. It is passed as tab to refresh and picks which package adapter the
     * payment list and its click handler talk to.
     */
    private int check = 1;
    private boolean IsCoupon = false;
    /**
     * Latest membership response, set first thing in refresh. setApayAdapter, isShowCoupon and the
     * confirm button read it, so it has to be set before any of them runs.
     */
    private NewVipBean NewVipBean;
    /**
     * True once the user is a lifetime member or a payment succeeds. While it is true, leaving the
     * page never shows the retention dialog.
     */
    private boolean isOpenCard = false;

    private VipPacket1Adapter mVipPacket1Adapter;
    private VipPacket2Adapter mVipPacket2Adapter;
    private VipPacket3Adapter mVipPacket3Adapter;
    private VipPacket4Adapter mVipPacket4Adapter;
    private FokaDialog fokaDialog;
    private String is_youth_vip;
    private NewVipBean newData;

    /**
     * Supplies the PersonModel used as mModel. Each request below passes a tag string, and
     * onMessageResponse matches on the same tags.
     */
    @Override
    protected PersonModel setModel() {
        return new PersonModel(this);
    }

    /**
     * Order matters: popup model, status-bar layout, pay receiver and font first, then the intent
     * extras, then initUI, which starts the first network requests once Type is already known.
     */
    @Override
    protected void init() {
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        // Registering the model as a lifecycle observer ties its work to this activity's
        // lifecycle.
        getLifecycle().addObserver(mPublicModel);
        isMain = SpUtils.getBoolean(mContext, "main");

        ImmersionBar.with(this).statusBarColor(R.color.TRANSLUCENT)
                .navigationBarColor(R.color.white).statusBarDarkFont(true).init();

        // The status bar is translucent, so the toolbar is pushed down by the status-bar height to
        // stay visible.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mToolbar.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
        // Header height is 188dp plus the status bar. For example, 188dp at density 3 is 564px,
        // and with a 72px status bar the header becomes 636px.
        layoutParams1.height = UIUtils.dp2px(mContext, 188) + ImmersionBar.getStatusBarHeight(mContext);
        ll_top.setLayoutParams(layoutParams1);

        mAppPay = new AppPay(this);
        // Must stay paired with unregisterPayResultReceiver in onDestroy, which removes this
        // registration.
        registerPayResultReceiver();

        typeFaceHeavy = ResourcesCompat.getFont(mContext, R.font.sanscn_heavy);

        isPopWindow = SpUtils.getString(mContext, "Popupwindow");
        // A missing preference counts as "0", which keeps the retention dialog off.
        if (TextUtils.isEmpty(isPopWindow)) {
            isPopWindow = "0";
        }

        // Extras may be absent; svipId and Type then stay null and IsCoupon stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            svipId = extras.getString("vipid"); // 回传过来的id
            Type = extras.getString("Type");
            IsCoupon = extras.getBoolean("IsCoupon"); //是否要 使用代金券
        }

        initUI();
    }

    /**
     * Wires the toolbar back button, builds the reusable dialogs, loads tab 1, and attaches the
     * tab, decoration and help-link listeners.
     */
    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three routes. After a purchase or for a lifetime member, go to MainActivity or
                // back depending on Type and isMain. Before a purchase, with the popup flag "1"
                // and popup id "8", show the retention dialog. Otherwise use the same routing
                // without the IsOneVIP/Is88 case.
                if (isOpenCard) {
                    if ("IsSplash".equals(Type)) {
                        toActivity(MainActivity.class);
                        overridePendingTransition(0, R.anim.slide_out_right);
                    } else if (isMain) {
                        toActivityFinish(MainActivity.class);
                        overridePendingTransition(0, R.anim.slide_out_right);
                    } else {
                        if ("IsOneVIP".equals(Type) || "Is88".equals(Type)) {
                            toActivity(MainActivity.class);
                            overridePendingTransition(0, R.anim.slide_out_right);
                        } else {
                            onBackPressed();
                        }
                    }
                } else {
                    if ("1".equals(isPopWindow)) {
                        // With isOpenCard still false no payment has succeeded, so popWindowResult
                        // here still holds the reply to the entry lookup made with page "4".
                        if ("8".equals(mPublicModel.popWindowResult.getPopup_id())) {
                            showDetention();
                        } else {
                            if ("IsSplash".equals(Type)) {
                                toActivity(MainActivity.class);
                                overridePendingTransition(0, R.anim.slide_out_right);
                            } else if (isMain) { //从什么地方过来的
                                toActivityFinish(MainActivity.class);
                                overridePendingTransition(0, R.anim.slide_out_right);
                            } else {
                                onBackPressed();
                            }
                        }
                    } else {
                        if ("IsSplash".equals(Type)) {
                            toActivity(MainActivity.class);
                            overridePendingTransition(0, R.anim.slide_out_right);
                        } else if (isMain) {
                            toActivityFinish(MainActivity.class);
                            overridePendingTransition(0, R.anim.slide_out_right);
                        } else {
                            onBackPressed();
                        }
                    }

                }
            }
        });
        // Built once here and dismissed in onDestroy.
        mIOSDialog = new IOSDialog(mContext).builder();
        mReceiveProGiftDialog = new ReceiveProGiftDialog(mContext).builder();

        // Start on tab 1 with type 1, then request the entry popup and the package data.
        type = 1;
        check = 1;
        getPopWindow("4");
        getVipInfo(true, check, type);
        // The radio button is checked before the listener is attached, so this selection does not
        // trigger a second getVipInfo.
        mRadioGroup.check(R.id.mRb01);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab sets type for the request and check for the display. mRb04 sends type 3
                // like mRb03 but draws into package area 4. refresh shows only one of mRb03 and
                // mRb04, chosen by is_youth_vip.
                switch (checkedId) {
                    case R.id.mRb01:
                        type = 1;
                        check = 1;
                        getVipInfo(false, check, type);
                        break;
                    case R.id.mRb02:
                        type = 2;
                        check = 2;
                        getVipInfo(false, check, type);
                        break;
                    case R.id.mRb03:
                        type = 3;
                        check = 3;
                        getVipInfo(false, check, type);
                        break;
                    case R.id.mRb04:
                        type = 3;
                        check = 4;
                        getVipInfo(false, check, type);
                        break;
                }
            }
        });
        // Decorations are added once here, while layout managers and adapters are replaced on
        // every refresh. The count passed is svipBeans.size(), which is 0 here because that list
        // starts empty.
        VipSpaceItemDecoration vipSpaceItemDecoration = new VipSpaceItemDecoration(DisplayUtils.dip2px(mContext,
                14), svipBeans.size());//两个item的间距
        mRecyclerView2.addItemDecoration(vipSpaceItemDecoration);
        VipSpaceItemDecoration1 vipSpaceItemDecoration1 = new VipSpaceItemDecoration1(DisplayUtils.dip2px(mContext,
                14), svipBeans.size());//两个item的间距 最后一个
        mRecyclerView3.addItemDecoration(vipSpaceItemDecoration1);
        VipSpaceItemDecoration1 vipSpaceItemDecoration3 = new VipSpaceItemDecoration1(DisplayUtils.dip2px(mContext,
                14), svipBeans.size());//两个item的间距 最后一个
        mRecyclerView4.addItemDecoration(vipSpaceItemDecoration3);

        llProblem01.setOnClickListener(new View.OnClickListener() { // 如何管理自动续费
            @Override
            public void onClick(View view) {
                bundle = new Bundle();
                bundle.putString("title", "如何管理自动续费");
                bundle.putString("flag", "1");
                toActivity(ProblemActivity.class, bundle);
            }
        });
    }

    /**
     * Hides all four package areas, then shows the one for tab. A tab outside 1 to 4 leaves all of
     * them hidden.
     */
    private void showView(int tab) {
        llPackage01.setVisibility(View.GONE);
        llPackage02.setVisibility(View.GONE);
        llPackage03.setVisibility(View.GONE);
        llPackage04.setVisibility(View.GONE);
        if (tab == 1) {
            llPackage01.setVisibility(View.VISIBLE);
        } else if (tab == 2) {
            llPackage02.setVisibility(View.VISIBLE);
        } else if (tab == 3) {
            llPackage03.setVisibility(View.VISIBLE);
        } else if (tab == 4) {
            llPackage04.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Redraws the page from one vipinfoNew reply: avatar and name, membership labels, the package
     * area for tab with its list and click listeners, the first package's price, and the payment
     * list. Selection state is reset to the first package.
     */
    private void refresh(final NewVipBean data, boolean isInit, final int tab, int types) {
        // Has to come before setApayAdapter further down, because that method reads this field.
        this.NewVipBean = data;
        // Caches the package list so the click listeners can read it back and re-feed their
        // adapters.
        SPUtil.setDataList(mContext, "NewVipBean", (List<NewVipBean.SvipsBean>) data.getSvips());

        tvSymbol.setVisibility(View.VISIBLE);
        newData = data;
        // 头像部分
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        is_alipay_discount = data.getIs_alipay_discount();

        Glide.with(mContext).load(data.getUser().getUlogo()).apply(options).override(Target.SIZE_ORIGINAL).into(mAvatar);
        tvName.setText(data.getUser().getUname());

        // tvUnVIp shows only when isever, issvip, isprovip and isyouvip all differ from "1". The
        // blocks below hide it again as soon as one of them is "1".
        if (!"1".equals(data.getUser().getIsever()) &&
                !"1".equals(data.getUser().getIssvip()) &&
                !"1".equals(data.getUser().getIsprovip()) && !"1".equals(data.getUser().getIsyouvip())) {
            tvUnVIp.setVisibility(View.VISIBLE);
            llisVip.setVisibility(View.GONE);
        }

        isEever = data.getUser().getIsever();
        // A lifetime member counts as already purchased, which changes the back routing.
        if ("1".equals(isEever)) {
            isOpenCard = true;
        }
        if ("1".equals(data.getUser().getIsever())) { //是不是典藏会员
            tvUnVIp.setVisibility(View.GONE);
            llisVip.setVisibility(View.VISIBLE);
            tvdcVip.setVisibility(View.VISIBLE);  //特权截止日期 显示
            tvFmVip.setVisibility(View.GONE);
        } else if ("0".equals(data.getUser().getIsever()) && "1".equals(data.getUser().getIssvip())) {
            tvUnVIp.setVisibility(View.GONE);
            llisVip.setVisibility(View.VISIBLE);
            tvdcVip.setVisibility(View.GONE);
            tvFmVip.setVisibility(View.VISIBLE); //飞猫VIP的到期日期
        } else {
            tvdcVip.setVisibility(View.GONE);
            tvFmVip.setVisibility(View.GONE);
        }

        if ("1".equals(data.getUser().getIsprovip())) { //是否是 pro会员
            tvUnVIp.setVisibility(View.GONE);
            llisVip.setVisibility(View.VISIBLE);
            tvJmVip.setVisibility(View.VISIBLE);
        } else {
            tvJmVip.setVisibility(View.GONE);
        }

        if ("1".equals(data.getUser().getIsyouvip())) {  //青春会员
            tvUnVIp.setVisibility(View.GONE);
            llisVip.setVisibility(View.VISIBLE);
            tvqcVip.setVisibility(View.VISIBLE);
        } else {
            tvqcVip.setVisibility(View.GONE);
        }

        // Both header images open the same comparison picture. A tap only goes through when
        // ClickUtils.isFastClick returns true.
        iv_pro_title.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getPrivilege_compare_img());
            bundle.putString("title", "会员特权对比");
            toActivity(VipPicActivity.class, bundle);
        });

        iv_vip_title.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getPrivilege_compare_img());
            bundle.putString("title", "会员特权对比");
            toActivity(VipPicActivity.class, bundle);
        });


        // tvdcVip and tvFmVip show the same endtime; the blocks above keep at most one of them
        // visible.
        tvdcVip.setText(data.getUser().getEndtime());  //会员到期时间
        tvFmVip.setText(data.getUser().getEndtime());  //会员到期时间
        tvJmVip.setText(data.getUser().getPrivate_endtime());  //会员到期时间
        tvqcVip.setText(data.getUser().getYouth_endtime());  ////青春会员到期时间
        is_youth_vip = data.getIs_youth_vip();
        // is_youth_vip "1" offers mRb03, any other value offers mRb04; both tabs load type 3.
        if ("1".equals(data.getIs_youth_vip())) {
            mRb03.setVisibility(View.VISIBLE);
            mRb04.setVisibility(View.GONE);
        } else {
            mRb03.setVisibility(View.GONE);
            mRb04.setVisibility(View.VISIBLE);
        }

        showView(tab);
        // The first package becomes the default selection: its flags, id and prices become the
        // shared state and the payment list is built for position 0. An empty package list leaves
        // the previous state and payment list in place.
        if (!ArrayUtils.isNullOrEmpty(data.getSvips())) {
            is_cycle = data.getSvips().get(0).getIs_cycle();
            is_huabei = data.getSvips().get(0).getIs_huabei();
            is_coupon20 = data.getSvips().get(0).getIs_coupon20();
            is_coupon88 = data.getSvips().get(0).getIs_coupon88();
            is_coupon50 = data.getSvips().get(0).getIs_coupon50();
            svipId = data.getSvips().get(0).getVipid();
            hbtag = data.getSvips().get(0).getHbtag();
            price = data.getSvips().get(0).getPrice();
            oPrice = data.getSvips().get(0).getOprice();
            tvPrice.setText("" + price);
            // is_discount_price "0" strikes through the original price; any other value clears the
            // paint flags and redraws the view.
            if ("0".equals(data.getSvips().get(0).getIs_discount_price())) {
                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvOprice.getPaint().setFlags(0);
                tvOprice.invalidate();
            }
            tvOprice.setText(data.getSvips().get(0).getOprice_text());

            setApayAdapter(data.getSvips().get(0).getHbtag(), is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, 0);
        }
        // Tab 1 uses a vertical list and hides the privilege block; the confirm button style
        // follows the chosen position.
        if (tab == 1) {   // 典藏
            llProblem01.setVisibility(View.GONE);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
            layoutManager1.setAutoMeasureEnabled(true);
            mRecyclerView1.setLayoutManager(layoutManager1);
            mVipPacket1Adapter = new VipPacket1Adapter(mContext, data.getSvips(), data);
            mRecyclerView1.setAdapter(mVipPacket1Adapter);
            mVipPacket1Adapter.notifyDataSetChanged();

            // Selection and scroll reset to the first item so the highlighted package matches the
            // default state set above.
            mVipPacket1Adapter.setPosition(0);
            layoutManager1.scrollToPosition(0);
            mVipPacket1Adapter.notifyDataSetChanged();
            tvConfirm.setBackgroundResource(R.drawable.bg_dc_25_ripple);
            tvConfirm.setText("开通VIP典藏版");
            tvConfirm.setTextColor(getResources().getColor(R.color.vip_dc_txt));

            llTQ.setVisibility(View.GONE);
            mVipPacket1Adapter.setOnItemClickListener(new VipPacket1Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position, NewVipBean.SvipsBean svipsBean) {
                    if (mVipPacket1Adapter != null) {
                        mVipPacket1Adapter.setPosition(position);
                        mVipPacket1Adapter.notifyDataSetChanged();

                        // Same state update as for the default package, this time for the tapped
                        // position, followed by a rebuilt payment list.
                        if (!ArrayUtils.isNullOrEmpty(data.getSvips())) {
                            is_cycle = data.getSvips().get(position).getIs_cycle();
                            is_huabei = data.getSvips().get(position).getIs_huabei();
                            is_coupon20 = data.getSvips().get(position).getIs_coupon20();
                            is_coupon88 = data.getSvips().get(position).getIs_coupon88();
                            is_coupon50 = data.getSvips().get(position).getIs_coupon50();
                            svipId = data.getSvips().get(position).getVipid();
                            hbtag = data.getSvips().get(position).getHbtag();
                            price = data.getSvips().get(position).getPrice();

                            tvPrice.setText(price + "");
                            if ("0".equals(data.getSvips().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }

                            tvOprice.setText(data.getSvips().get(position).getOprice_text());
                            setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, position);
                        }

                        // Only positions 0 and 1 restyle the confirm button; any later position
                        // keeps whatever style was set before.
                        if (position == 0) {
                            tvConfirm.setBackgroundResource(R.drawable.bg_dc_25_ripple);
                            tvConfirm.setText("开通VIP典藏版");
                            tvConfirm.setTextColor(getResources().getColor(R.color.vip_dc_txt));
                        } else if (position == 1) {
                            tvConfirm.setBackgroundResource(R.drawable.bg_jm_radius45_ripple);
                            tvConfirm.setText("开通橘猫Pro会员");
                            tvConfirm.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }
            });

            tvTQ1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.getPrivilege_compare_img());
                    bundle.putString("title", "会员特权对比");
                    toActivity(VipPicActivity.class, bundle);
                }
            });
        }

        // Tab 2 uses a horizontal list. The header image and the privilege block appear only when
        // their URLs are non-empty.
        if (tab == 2) {
            llProblem01.setVisibility(View.VISIBLE);
            linearLayoutManager1 = new LinearLayoutManager(this);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager1.setAutoMeasureEnabled(true);
            mRecyclerView2.setLayoutManager(linearLayoutManager1);
            mVipPacket2Adapter = new VipPacket2Adapter(mContext, data.getSvips(), true);
            mRecyclerView2.setAdapter(mVipPacket2Adapter);
            mVipPacket2Adapter.notifyDataSetChanged();
            mVipPacket2Adapter.setPosition(0);  //位置

            linearLayoutManager1.scrollToPosition(0);//默认第一个
            mVipPacket2Adapter.notifyDataSetChanged();
            // Re-feeds the adapter with the same list, flag true and position 0, so it starts on
            // the first package.
            mVipPacket2Adapter.refresh(data.getSvips(), true, 0);

            tvConfirm.setBackgroundResource(R.drawable.bg_jm_radius45_ripple);
            tvConfirm.setText("开通橘猫Pro会员");
            tvConfirm.setTextColor(getResources().getColor(R.color.white));
            if (TextUtils.isEmpty(data.getPro_tag_img())) {
                iv_pro_title.setVisibility(View.GONE);
            } else {
                iv_pro_title.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getPro_tag_img()).override(Target.SIZE_ORIGINAL).into(iv_pro_title);
            }

            if (TextUtils.isEmpty(data.getPro_privilege_list_img())) {
                llTQ.setVisibility(View.GONE);
            } else {
                llTQ.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getPro_privilege_list_img()).override(Target.SIZE_ORIGINAL).into(ivTQ);

                // The listener is replaced on every refresh, so it opens the comparison image from
                // the latest reply.
                tvTQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putString("url", data.getPrivilege_compare_img());
                        bundle.putString("title", "会员特权对比");
                        toActivity(VipPicActivity.class, bundle);
                    }
                });
            }
            // Copies the tapped package into the shared state and rebuilds the payment list, then
            // re-feeds the adapter from the cached list.
            mVipPacket2Adapter.setOnItemClickListener(new VipPacket2Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position, NewVipBean.SvipsBean svipsBean) {
                    if (mVipPacket2Adapter != null) {
                        if (!ArrayUtils.isNullOrEmpty(mVipPacket2Adapter.getData())) {
                            is_cycle = mVipPacket2Adapter.getData().get(position).getIs_cycle();
                            is_huabei = mVipPacket2Adapter.getData().get(position).getIs_huabei();
                            is_coupon20 = mVipPacket2Adapter.getData().get(position).getIs_coupon20();
                            is_coupon88 = mVipPacket2Adapter.getData().get(position).getIs_coupon88();
                            is_coupon50 = mVipPacket2Adapter.getData().get(position).getIs_coupon50();
                            svipId = mVipPacket2Adapter.getData().get(position).getVipid();
                            hbtag = mVipPacket2Adapter.getData().get(position).getHbtag();
                            price = mVipPacket2Adapter.getData().get(position).getPrice();
                            tvPrice.setText("" + price);

                            if ("0".equals(mVipPacket2Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }

                            tvOprice.setText(mVipPacket2Adapter.getData().get(position).getOprice_text());
                            // setApayAdapter also re-feeds this adapter, with flag true, for check
                            // 2. The block below runs after it, so for id "1018" the false flag
                            // set there is the one that stays.
                            setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, position);
                        }

                        if ("1018".equals(mVipPacket2Adapter.getData().get(position).getVipid())) {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket2Adapter.refresh(list, false, position);
                        } else if ("1019".equals(mVipPacket2Adapter.getData().get(position).getVipid())) {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket2Adapter.refresh(list, true, position);
                        } else {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket2Adapter.refresh(list, true, position);
                        }

                    }
                }
            });

        }
        // Tab 3 follows the same steps as tab 2, with its own header image and the fmy privilege
        // image.
        if (tab == 3) {      //青春 包周
            llProblem01.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getFmy_tag_img())) {
                iv_vip_title.setVisibility(View.GONE);
            } else {
                iv_vip_title.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFmy_tag_img()).override(Target.SIZE_ORIGINAL).into(iv_vip_title);
            }
            linearLayoutManager2 = new LinearLayoutManager(this);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager2.setAutoMeasureEnabled(true);
            mRecyclerView3.setLayoutManager(linearLayoutManager2);
            mVipPacket3Adapter = new VipPacket3Adapter(mContext, data.getSvips());
            mRecyclerView3.setAdapter(mVipPacket3Adapter);
            mVipPacket3Adapter.notifyDataSetChanged();
            mVipPacket3Adapter.setPosition(0);
            linearLayoutManager2.scrollToPosition(0);
            mVipPacket3Adapter.notifyDataSetChanged();
            mVipPacket3Adapter.refresh(data.getSvips(), true, 0);

            tvConfirm.setBackgroundResource(R.drawable.selector_40_blue);
            tvConfirm.setText("开通VIP青春版");
            tvConfirm.setTextColor(getResources().getColor(R.color.white));

            if (TextUtils.isEmpty(data.getFmy_privilege_list_img())) {
                llTQ.setVisibility(View.GONE);
            } else {
                llTQ.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFmy_privilege_list_img()).override(Target.SIZE_ORIGINAL).into(ivTQ);

                tvTQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putString("url", data.getPrivilege_compare_img());
                        bundle.putString("title", "会员特权对比");
                        toActivity(VipPicActivity.class, bundle);
                    }
                });
            }

            // Same flow as tab 2, with ids "1024" (flag false) and "1025" (flag true).
            mVipPacket3Adapter.setOnItemClickListener(new VipPacket3Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position, NewVipBean.SvipsBean svipsBean) {
                    if (mVipPacket3Adapter != null && mVipPacket3Adapter != null) {
                        if (!ArrayUtils.isNullOrEmpty(mVipPacket3Adapter.getData())) {
                            is_cycle = mVipPacket3Adapter.getData().get(position).getIs_cycle();
                            is_huabei = mVipPacket3Adapter.getData().get(position).getIs_huabei();
                            is_coupon20 = mVipPacket3Adapter.getData().get(position).getIs_coupon20();
                            is_coupon88 = mVipPacket3Adapter.getData().get(position).getIs_coupon88();
                            is_coupon50 = mVipPacket3Adapter.getData().get(position).getIs_coupon50();
                            svipId = mVipPacket3Adapter.getData().get(position).getVipid();
                            hbtag = mVipPacket3Adapter.getData().get(position).getHbtag();
                            price = mVipPacket3Adapter.getData().get(position).getPrice();
                            tvPrice.setText("" + price);

                            if ("0".equals(mVipPacket3Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }

                            tvOprice.setText(mVipPacket3Adapter.getData().get(position).getOprice_text());
                            setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, position);
                        }

                        // For id "1024" this refresh with flag false runs after the flag-true
                        // refresh inside setApayAdapter, so false is kept.
                        if ("1024".equals(mVipPacket3Adapter.getData().get(position).getVipid())) {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket3Adapter.refresh(list, false, position);
                        } else if ("1025".equals(mVipPacket3Adapter.getData().get(position).getVipid())) {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket3Adapter.refresh(list, true, position);
                        } else {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket3Adapter.refresh(list, true, position);
                        }
                    }
                }
            });
        }
        // Tab 4 reuses the fmy privilege image and has no header image.
        if (tab == 4) {      //普通会员

            llProblem01.setVisibility(View.VISIBLE);
            linearLayoutManager3 = new LinearLayoutManager(this);
            linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager3.setAutoMeasureEnabled(true);
            mRecyclerView4.setLayoutManager(linearLayoutManager3);
            mVipPacket4Adapter = new VipPacket4Adapter(mContext, data.getSvips());
            mRecyclerView4.setAdapter(mVipPacket4Adapter);
            mVipPacket4Adapter.notifyDataSetChanged();
            mVipPacket4Adapter.setPosition(0);
            linearLayoutManager3.scrollToPosition(0);
            mVipPacket4Adapter.notifyDataSetChanged();
            mVipPacket4Adapter.refresh(data.getSvips(), true, 0);
            tvConfirm.setBackgroundResource(R.drawable.selector_40_blue);
            tvConfirm.setText("开通飞猫盘VIP");
            tvConfirm.setTextColor(getResources().getColor(R.color.white));


            if (TextUtils.isEmpty(data.getFmy_privilege_list_img())) {
                llTQ.setVisibility(View.GONE);
            } else {
                llTQ.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFmy_privilege_list_img()).override(Target.SIZE_ORIGINAL).into(ivTQ);

                tvTQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putString("url", data.getPrivilege_compare_img());
                        bundle.putString("title", "会员特权对比");
                        toActivity(VipPicActivity.class, bundle);
                    }
                });
            }


            mVipPacket4Adapter.setOnItemClickListener(new VipPacket4Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position, NewVipBean.SvipsBean svipsBean) {
                    if (mVipPacket4Adapter != null) {
                        if (!ArrayUtils.isNullOrEmpty(mVipPacket4Adapter.getData())) {
                            is_cycle = mVipPacket4Adapter.getData().get(position).getIs_cycle();
                            is_huabei = mVipPacket4Adapter.getData().get(position).getIs_huabei();
                            is_coupon20 = mVipPacket4Adapter.getData().get(position).getIs_coupon20();
                            is_coupon88 = mVipPacket4Adapter.getData().get(position).getIs_coupon88();
                            is_coupon50 = mVipPacket4Adapter.getData().get(position).getIs_coupon50();
                            svipId = mVipPacket4Adapter.getData().get(position).getVipid();
                            hbtag = mVipPacket4Adapter.getData().get(position).getHbtag();
                            price = mVipPacket4Adapter.getData().get(position).getPrice();
                            tvPrice.setText("" + price);

                            if ("0".equals(mVipPacket4Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }

                            tvOprice.setText(mVipPacket4Adapter.getData().get(position).getOprice_text());
                            setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, position);
                        }

                        // For id "1001" the false flag set here overrides the true flag passed
                        // inside setApayAdapter.
                        if ("1001".equals(mVipPacket4Adapter.getData().get(position).getVipid())) {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket4Adapter.refresh(list, false, position);
                        } else if ("1015".equals(mVipPacket4Adapter.getData().get(position).getVipid())) {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket4Adapter.refresh(list, true, position);
                        } else {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket4Adapter.refresh(list, true, position);
                        }
                    }
                }
            });
        }
    }

    /*
     * 刷新支付方式列表
     * */
    private void setApayAdapter(String hbTag, String isCycle, String isHuabei, String coupon20, String coupon50, String
            coupon88, int positions) {
        // Clears the chosen coupon each time the payment list is rebuilt; the price the callers
        // show afterwards has no discount applied.
        pakid = "";

        // Builds the payment options in display order. For example, isHuabei "1" and isCycle "1"
        // gives huabei, cycle, alipay, wechat, while isHuabei "0" and isCycle "0" gives alipay,
        // wechat.
        List<ApayListBean> mApayListBeans = new ArrayList<>();

        if ("1".equals(isHuabei)) {
            ApayListBean apayListBean = new ApayListBean();
            apayListBean.setType("huabei");
            apayListBean.setRes(R.mipmap.icon_vip_alpay03);
            apayListBean.setContent(hbTag);
            apayListBean.setTitle("花呗免息分期");

            mApayListBeans.add(apayListBean);
        }
        // When renewal is offered, alipay and wechat get single-month titles so they read as the
        // alternatives to the cycle option.
        if ("1".equals(isCycle)) {
            ApayListBean apayListBean2 = new ApayListBean();
            apayListBean2.setType("cycle");
            apayListBean2.setRes(R.mipmap.icon_vip_alpay05);
            apayListBean2.setContent("");
            apayListBean2.setTitle("支付宝-连续包月");
            mApayListBeans.add(apayListBean2);

            ApayListBean apayListBean1 = new ApayListBean();
            apayListBean1.setType("alipay");
            apayListBean1.setRes(R.mipmap.icon_vip_alpay02);
            apayListBean1.setContent("首单随机立减");
            apayListBean1.setTitle("支付宝-单月开通");
            mApayListBeans.add(apayListBean1);

            ApayListBean apayListBean3 = new ApayListBean();
            apayListBean3.setType("wechat");
            apayListBean3.setRes(R.mipmap.icon_vip_alpay01);
            apayListBean3.setContent("");
            apayListBean3.setTitle("微信支付-单月开通");
            mApayListBeans.add(apayListBean3);
        } else {
            ApayListBean apayListBean1 = new ApayListBean();
            apayListBean1.setType("alipay");
            apayListBean1.setRes(R.mipmap.icon_vip_alpay02);
            apayListBean1.setContent("首单随机立减");
            apayListBean1.setTitle("支付宝支付");
            mApayListBeans.add(apayListBean1);

            ApayListBean apayListBean3 = new ApayListBean();
            apayListBean3.setType("wechat");
            apayListBean3.setRes(R.mipmap.icon_vip_alpay01);
            apayListBean3.setContent("");
            apayListBean3.setTitle("微信支付");
            mApayListBeans.add(apayListBean3);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mApayRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is made on every call. It receives check and the alipay discount flag,
        // read from the NewVipBean field that refresh sets.
        mVipApayAdapter = new VipApayAdapter(mContext, mApayListBeans, NewVipBean.getIs_alipay_discount(), check);
        mApayRecyclerView.setAdapter(mVipApayAdapter);
        mVipApayAdapter.notifyDataSetChanged();

        // Huabei is never preselected: when it heads the list, index 1 is chosen instead, which is
        // cycle or alipay. For example, huabei, alipay, wechat selects alipay. A list starting
        // with huabei has at least three entries, so index 1 exists.
        if (!ArrayUtils.isNullOrEmpty(mApayListBeans)) {
            if ("huabei".equals(mApayListBeans.get(0).getType())) {
                mVipApayAdapter.setPosition(1);
                payType = mApayListBeans.get(1).getType();
            } else {
                mVipApayAdapter.setPosition(0);
                payType = mApayListBeans.get(0).getType();
            }
            mVipApayAdapter.notifyDataSetChanged();
        }

        // Re-feeds the horizontal package adapter of the current tab with flag true at the package
        // position. Tab 1 has no such step.
        if (check == 2) {
            if (mVipPacket2Adapter != null) {
                list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                mVipPacket2Adapter.refresh(list, true, positions);
            }
        } else if (check == 3) {
            if (mVipPacket3Adapter != null) {
                list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                mVipPacket3Adapter.refresh(list, true, positions);
            }
        } else if (check == 4) {
            if (mVipPacket4Adapter != null) {
                list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                mVipPacket4Adapter.refresh(list, true, positions);
            }
        }

        // Only cycle adds the renewal agreement to the protocol text. Coupon visibility is then
        // set for the default method.
        if (!ArrayUtils.isNullOrEmpty(mApayListBeans)) {
            if ("huabei".equals(payType)) {
                text = "开通会员表示同意《飞猫盘会员服务协议》";
                setProtocol("开通会员表示同意《飞猫盘会员服务协议》");
            } else if ("cycle".equals(payType)) {
                text = "开通会员表示同意《飞猫盘会员服务协议》,《连续包月协议》";
                setProtocol("开通会员表示同意《飞猫盘会员服务协议》,《连续包月协议》");
            } else if ("wechat".equals(payType)) {
                text = "开通会员表示同意《飞猫盘会员服务协议》";
                setProtocol("开通会员表示同意《飞猫盘会员服务协议》");
            } else if ("alipay".equals(payType)) {
                text = "开通会员表示同意《飞猫盘会员服务协议》";
                setProtocol("开通会员表示同意《飞猫盘会员服务协议》");
            }
            isShowCoupon(NewVipBean, payType, svipId, coupon20, coupon50, coupon88);//是否展示代金券（包月不展示）

            // Tapping a method clears the coupon, moves the selection, resets the protocol,
            // re-reads the id and price of the package at positions, redraws the price and
            // rechecks coupons. positions is the package index this list was built for.
            mVipApayAdapter.setOnItemClickListener(new VipApayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position, ApayListBean apayListBean) {
                    pakid = "";
                    mVipApayAdapter.setPosition(position);
                    mVipApayAdapter.notifyDataSetChanged();
                    payType = apayListBean.getType();
                    if ("huabei".equals(payType)) {
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                        setProtocol(text);
                    } else if ("cycle".equals(payType)) {
                        text = "开通会员表示同意《飞猫盘会员服务协议》,《连续包月协议》";
                        setProtocol(text);
                    } else if ("wechat".equals(payType)) {
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                        setProtocol(text);
                    } else if ("alipay".equals(payType)) {
                        setProtocol(text);
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                        setProtocol(text);

                    }
                    // tvPrice is restored from package data here, which also removes any coupon
                    // discount shown before.
                    if (check == 1) {        // 典藏会员
                        if (mVipPacket1Adapter != null) {
                            svipId = mVipPacket1Adapter.getData().get(positions).getVipid();
                            price = mVipPacket1Adapter.getData().get(positions).getPrice();
                            if ("0".equals(mVipPacket1Adapter.getData().get(positions).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket1Adapter.getData().get(positions).getOprice_text());
                            tvPrice.setText(price + "");
                        }
                    } else if (check == 2) {      //pro会员
                        if (mVipPacket2Adapter != null) {
                            // For ids "1018" and "1019" the adapter gets flag true when paying by
                            // cycle and false for any other method; other ids leave the adapter as
                            // it is.
                            if ("cycle".equals(payType)) {
                                if ("1019".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket2Adapter.refresh(list, true, positions);
                                }
                                if ("1018".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket2Adapter.refresh(list, true, positions);
                                }
                            } else {
                                if ("1019".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket2Adapter.refresh(list, false, positions);
                                }
                                if ("1018".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket2Adapter.refresh(list, false, positions);
                                }
                            }
                            // The id checks above read svipId before this reassignment, so they
                            // see the package tapped last.
                            svipId = mVipPacket2Adapter.getData().get(positions).getVipid();
                            price = mVipPacket2Adapter.getData().get(positions).getPrice();
                            if ("0".equals(mVipPacket2Adapter.getData().get(positions).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket2Adapter.getData().get(positions).getOprice_text());
                            tvPrice.setText(price + "");
                        }
                    } else if (check == 3) {   //青春会员
                        if (mVipPacket3Adapter != null) {
                            // Same rule as check 2, applied to ids "1024" and "1025".
                            if ("cycle".equals(payType)) {
                                if ("1025".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket3Adapter.refresh(list, true, positions);
                                }
                                if ("1024".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket3Adapter.refresh(list, true, positions);
                                }
                            } else {
                                if ("1025".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket3Adapter.refresh(list, false, positions);
                                }
                                if ("1024".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket3Adapter.refresh(list, false, positions);
                                }
                            }
                            svipId = mVipPacket3Adapter.getData().get(positions).getVipid();

                            price = mVipPacket3Adapter.getData().get(positions).getPrice();
                            tvPrice.setText(price + "");
                            if ("0".equals(mVipPacket3Adapter.getData().get(positions).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket3Adapter.getData().get(positions).getOprice_text());
                        }
                    } else if (check == 4) {   //普通会员
                        if (mVipPacket4Adapter != null) {
                            // Same rule as check 2, applied to ids "1001" and "1015".
                            if ("cycle".equals(payType)) {
                                if ("1015".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket4Adapter.refresh(list, true, positions);
                                }
                                if ("1001".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket4Adapter.refresh(list, true, positions);
                                }
                            } else {
                                if ("1015".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket4Adapter.refresh(list, false, positions);
                                }
                                if ("1001".equals(svipId)) {
                                    list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket4Adapter.refresh(list, false, positions);
                                }
                            }
                            svipId = mVipPacket4Adapter.getData().get(positions).getVipid();
                            price = mVipPacket4Adapter.getData().get(positions).getPrice();
                            tvPrice.setText(price + "");
                            if ("0".equals(mVipPacket4Adapter.getData().get(positions).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket4Adapter.getData().get(positions).getOprice_text());
                        }
                    }

                    isShowCoupon(NewVipBean, payType, svipId, coupon20, coupon50, coupon88);//是否展示代金券（包月不展示）
                }

            });
        }

        // Lifetime members get a toast unless the package id is "1022" or the tab is 2. A user
        // with issvip "1" on tab 3 gets the confirmation dialog. Otherwise a non-empty svipId
        // starts checkVipQual, whose "vip_isbind" reply starts the payment; an empty svipId does
        // nothing.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(isEever) && !"1022".equals(svipId) && check != 2) {
                    TToast.show("您已开通终身会员服务");
                } else {
                    if ("1".equals(NewVipBean.getUser().getIssvip()) && check == 3) {
                        showDialog1(svipId, payType);
                    } else {
                        if (!TextUtils.isEmpty(svipId)) {
                            mModel.checkVipQual(mContext, svipId, "vip_isbind");
                        }
                    }
                }
            }
        });
    }

    /**
     * 是否展示代金券（包月不展示代金券）
     * * */
    private void isShowCoupon(NewVipBean mVipBean, String payT, String svipIds, String coupon20, String coupon50, String
            coupon88) {
        // The listener captures svipIds from this call, so the coupon list is requested for the
        // package current when this method last ran.
        rldaijinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                getUserCoupon(svipIds);
            }
        });

        // Only single payments (alipay, wechat) show the coupon row; huabei and cycle hide and
        // disable it.
        if (!"huabei".equals(payT) && !"cycle".equals(payT)) {
            rldaijinquan.setVisibility(View.VISIBLE);
            // If all three account-level coupons are unusable the row is disabled. The checks
            // below can enable it again only when the same denomination is usable on both sides.
            if ("0".equals(mVipBean.getNew_coupon_20().getCan_use()) &&
                    "0".equals(mVipBean.getNew_coupon_50().getCan_use()) && "0".equals(mVipBean.getNew_coupon_88().getCan_use())) {
                tvCoupon.setText("暂无优惠券");
                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                rldaijinquan.setEnabled(false);
            }

            if ("0".equals(coupon20) && "0".equals(coupon50) && "0".equals(coupon88)) {
                tvCoupon.setText("暂无优惠券");
                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                rldaijinquan.setEnabled(false);
            } else {
                // A denomination counts only when the account's can_use is "1" and the package's
                // own flag is "1". For example, coupon20 "1" with new_coupon_20 can_use "0", and
                // no other pair matching, reaches the last branch and disables the row.
                if ("1".equals(mVipBean.getNew_coupon_20().getCan_use()) && "1".equals(coupon20)) {
                    tvCoupon.setText("有优惠券可用");
                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                    rldaijinquan.setVisibility(View.VISIBLE);
                    rldaijinquan.setEnabled(true);
                } else if ("1".equals(mVipBean.getNew_coupon_50().getCan_use()) && "1".equals(coupon50)) {
                    tvCoupon.setText("有优惠券可用");
                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                    rldaijinquan.setVisibility(View.VISIBLE);
                    rldaijinquan.setEnabled(true);
                } else if ("1".equals(mVipBean.getNew_coupon_88().getCan_use()) && "1".equals(coupon88)) {
                    tvCoupon.setText("有优惠券可用");
                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                    rldaijinquan.setVisibility(View.VISIBLE);
                    rldaijinquan.setEnabled(true);
                } else {
                    tvCoupon.setText("暂无优惠券");
                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                    rldaijinquan.setEnabled(false);
                }
            }
        } else {
            rldaijinquan.setVisibility(View.GONE);
            rldaijinquan.setEnabled(false);
        }
    }


    /**
     * 获取代金券
     */
    private void getUserCoupon(String svipId) {
        // The reply comes back as "get_coupon" in onMessageResponse, which opens the coupon
        // dialog.
        mModel.getUseCoupon(mContext, svipId, "get_coupon"); // 获取代金券列表
    }


    /**
     * Scans the whole installed-package list with flags 0 and compares names exactly. Returns
     * false when the list is null or nothing matches.
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns the sentence into text with clickable agreement titles that open LoadWebActivity. The
     * service-agreement title has to be in mContent; the renewal title is linked only when
     * present.
     */
    private void setProtocol(String mContent) {
        spannableString = new SpannableString(mContent);
        // The span ends at indexOf plus 11, the length of the bracketed service-agreement title
        // including both book-title marks.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.vendor.example/archives/128");
                bundle.putString("title", "飞猫盘会员服务协议");
                toActivity(LoadWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing, then applies the theme colour and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                ds.setUnderlineText(false);
            }
        }, mContent.indexOf("《飞猫盘会员服务协议》"), mContent.indexOf("《飞猫盘会员服务协议》") + 11, Spannable
                .SPAN_INCLUSIVE_INCLUSIVE);

        if (mContent.contains("《连续包月协议》")) {
            // Length 8 matches the bracketed renewal-agreement title, marks included.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.vendor.example/archives/1399");
                    bundle.putString("title", "连续包月协议");
                    toActivity(LoadWebActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                    ds.setUnderlineText(false);
                }
            }, mContent.indexOf("《连续包月协议》"), mContent.indexOf("《连续包月协议》") + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        mTvProtocol.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only type reaches vipinfoNew. The "getvipinfo" reply is drawn using the check field as it is
     * when the reply arrives.
     */
    private void getVipInfo(boolean isInit, int check, int type) {

        mModel.vipinfoNew(mContext, "android", type, "getvipinfo"); // 获取会员信息  VIP会员
    }

    /**
     * 支付宝app支付
     */
    private void toAlipay(String svipId, String Type) {
        // payType goes along as Type, so huabei, cycle and alipay all use this Alipay request;
        // pakid carries the coupon, empty when none was picked.
        mModel.getAlipayappv2(mContext, svipId, pakid, Type, "alipay"); // 支付宝app支付
    }

    /**
     * Hands the order string to JPay. Success marks the purchase, asks for the page "8" popup and
     * reloads the membership data for the current type.
     */
    private void showAlipay(String payResrult) {
        JPay.getIntance(this).toAliPay(payResrult, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess() {
                TToast.show("支付成功");
                isOpenCard = true;
                getPopWindow("8");
                ((PersonModel) mModel).vipinfoNew(mContext, "android", type, "getvipinfo");
            }

            @Override
            public void onPayError(int error_code, String message) {
                TToast.show("支付失败");
            }

            @Override
            public void onPayCancel() {
                TToast.show("取消了支付");
            }
        });
    }

    /**
     * 微信支付 用于向微信获取支付所需参数
     */
    private void toWxsign(String svipId) {
        // The "wechat" reply in onMessageResponse turns the result into a WXPayReq.
        mModel.getWxsign(mContext, svipId, pakid, "wechat"); // 微信app支付
    }

    /**
     * Listens for action_wx_pay_result, which carries the WeChat payment outcome back to this
     * screen.
     */
    private void registerPayResultReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_wx_pay_result");
        registerReceiver(mPayResultReceiver, intentFilter);
    }

    private void unregisterPayResultReceiver() {
        unregisterReceiver(mPayResultReceiver);
    }

    private BroadcastReceiver mPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // key_code 0 is success, -1 failure and -2 cancel. A missing key_code reads as 0 and
            // takes the success path; any other code is only logged.
            int code = intent.getIntExtra("key_code", 0);
            String error = intent.getStringExtra("key_error");
            Log.d("支付回调", "code=" + code + ",error=" + error);
            switch (code) {
                case 0: // 成功
                    TToast.show("支付成功");
                    // Same success steps as showAlipay: mark the purchase, request the page "8"
                    // popup, reload the membership data.
                    isOpenCard = true;
                    getPopWindow("8");
                    ((PersonModel) mModel).vipinfoNew(mContext, "android", type, "getvipinfo");
                    break;
                case -1: // 失败
                    TToast.show("支付失败");
                    break;
                case -2: // 取消
                    TToast.show("取消了支付");
                    break;
            }
        }
    };

    /*-----------------------------------弹窗---------------------------------------*/

    private void getPopWindow(String refPage) {
        // Page "4" is requested on entry and "8" after payment. The reply comes back tagged
        // "popWindow", and onMessageResponse reads mPublicModel.refPage to tell the two apart.
        if (mPublicModel != null) {
            mPublicModel.getPopWindow(mContext, refPage, "popWindow");
        }
    }

    /**
     * Shows the gift dialog with send_provip_day in its message when that field is non-empty.
     * Either button, or an empty field, leads to MainActivity only when Type is "IsOneVIP".
     */
    private void ReceiveProGiftDialogshow() {
        if (!TextUtils.isEmpty(send_provip_day)) {
            mReceiveProGiftDialog.setGone() //显示\隐藏标题
                    .setTitle("橘猫Pro会员")
                    .setGravity(Gravity.CENTER) //对齐方式
                    .setMsg("恭喜您获得了橘猫Pro会员" + send_provip_day + "。")
                    .setSubTitle("了解Pro会员特权>")
                    .setSubButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("IsOneVIP".equals(Type)) {
                                toActivity(MainActivity.class);
                            }
                            mReceiveProGiftDialog.dismiss();
                        }
                    })
                    .setPositiveButton("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("IsOneVIP".equals(Type)) {
                                toActivity(MainActivity.class);
                            }
                            mReceiveProGiftDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            if ("IsOneVIP".equals(Type)) {
                toActivity(MainActivity.class);
            }
        }
    }

    private DetentionDialog detentionDialog;

    /**
     * Logs the DetentionShow analytics event and shows the retention dialog. Its agree button
     * leaves with the same routing as the back handler, using finish instead of onBackPressed, and
     * only when ClickUtils.isFastClick returns true.
     */
    private void showDetention() {
        MobclickAgent.onEvent(mContext, "DetentionShow");
        detentionDialog = new DetentionDialog(mContext).builder().setAgreeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    if ("IsSplash".equals(Type)) {
                        toActivity(MainActivity.class);
                        overridePendingTransition(0, R.anim.slide_out_right);
                    } else if (isMain) {
                        toActivityFinish(MainActivity.class);
                        overridePendingTransition(0, R.anim.slide_out_right);
                    } else {
                        finish();
                        overridePendingTransition(0, R.anim.slide_out_right);
                    }
                }
            }
        });
        detentionDialog.show();
    }

    /**
     * Confirmation for users with issvip "1" on tab 3. Continuing with a non-empty id runs the
     * same checkVipQual step as the confirm button.
     */
    private void showDialog1(String svipid, String payType) {
        mDialog = new ViPApayDialog(mContext).builder();
        mDialog.setTitle("确认开通飞猫盘VIP青春版？")
                .setMsg(getResources().getString(R.string.vip_down_dialog))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                })
                .setPositiveButton("继续购买", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(svipid)) {
                            mModel.checkVipQual(mContext, svipid, "vip_isbind");
                        }
                    }
                }).show();
    }

    /**
     * Mirrors the toolbar handler in initUI. Returning false on the popup-flag path skips
     * super.onKeyDown, and so does returning true after onBackPressed. Every other path still
     * falls through to super after navigating.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOpenCard) {
                if ("IsSplash".equals(Type)) {
                    toActivity(MainActivity.class);
                    overridePendingTransition(0, R.anim.slide_out_right);
                } else if (isMain) {
                    toActivityFinish(MainActivity.class);
                    overridePendingTransition(0, R.anim.slide_out_right);
                } else {
                    if ("IsOneVIP".equals(Type) || "Is88".equals(Type)) {
                        toActivity(MainActivity.class);
                        overridePendingTransition(0, R.anim.slide_out_right);
                    } else {
                        onBackPressed();
                        return true;
                    }
                }
            } else {
                if ("1".equals(isPopWindow)) {
                    if ("8".equals(mPublicModel.popWindowResult.getPopup_id())) {
                        showDetention();
                    } else {
                        if ("IsSplash".equals(Type)) {
                            toActivity(MainActivity.class);
                            overridePendingTransition(0, R.anim.slide_out_right);
                        } else if (isMain) { //从什么地方过来的
                            toActivityFinish(MainActivity.class);
                            overridePendingTransition(0, R.anim.slide_out_right);
                        } else {
                            onBackPressed();
                        }
                    }
                    return false;
                } else {
                    if ("IsSplash".equals(Type)) {
                        toActivity(MainActivity.class);
                        overridePendingTransition(0, R.anim.slide_out_right);
                    } else if (isMain) {
                        toActivityFinish(MainActivity.class);
                        overridePendingTransition(0, R.anim.slide_out_right);
                    } else {
                        onBackPressed();
                        return true;
                    }
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_info_new;
    }

    /**
     * Dismisses the dialogs this activity still holds and removes the pay receiver registered in
     * init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiveProGiftDialog != null) {
            mReceiveProGiftDialog.dismiss();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mIOSDialog != null) {
            mIOSDialog.dismiss();
        }
        if (fokaDialog != null) {
            fokaDialog.dismiss();
        }
        unregisterPayResultReceiver();
    }

    /**
     * Single callback for both models, dispatched on the tag passed with each request.
     */
    @Override
    public void onMessageResponse(String message) {
        if ("getvipinfo".equals(message)) {
            mScrollView.setVisibility(View.VISIBLE);
            // The field check is passed as the tab, so the reply is drawn into the area of the
            // radio button selected at that moment.
            refresh(((PersonModel) mModel).newVipBean, true, check, ((PersonModel) mModel).types);
        } else if ("wechat".equals(message)) {
            WechatBean wechatBean = ((PersonModel) mModel).wechatBean;
            // Copies the server's signed fields one to one into the WeChat request; the result
            // returns through mPayResultReceiver.
            WXPayReq wxPayReq = new WXPayReq();
            wxPayReq.setAppId(wechatBean.getAppid());
            wxPayReq.setNonceStr(wechatBean.getNoncestr());
            wxPayReq.setPackageValue(wechatBean.getPackages());
            wxPayReq.setPartnerId(wechatBean.getPartnerid());
            wxPayReq.setSign(wechatBean.getSign());
            wxPayReq.setTimestamp(wechatBean.getTimestamp());
            wxPayReq.setPrepayId(wechatBean.getPrepayid());
            mAppPay.sendWXPayReq(wxPayReq);
        } else if ("alipay".equals(message)) {
            payUrl = ((PersonModel) mModel).alipayResult;//调起支付宝支付操作参数为订单串（orderString）
            showAlipay(payUrl);
        } else if ("vip_isbind".equals(message)) {//绑定支付宝检测
            if ("wechat".equals(payType)) {
                if (isAppAvilible(mContext, "com.tencent.mm")) {
                    toWxsign(svipId);
                } else {
                    TToast.show("微信未安装,请先安装微信");
                }
            } else {
                toAlipay(svipId, payType);
            }

        } else if ("vip_feedback".equals(message)) {
            // Shown only when send_days is non-empty. Either button reloads the membership data
            // before dismissing the dialog.
            if (!TextUtils.isEmpty(((PersonModel) mModel).privateProVipBean.getSend_days())) {
                mReceiveProGiftDialog.setGone() //显示\隐藏标题
                        .setTitle("橘猫Pro会员")
                        .setGravity(Gravity.CENTER) //对齐方式
                        .setMsg("恭喜您获得了橘猫Pro会员" + ((PersonModel) mModel).privateProVipBean.getSend_days() + "。")
                        .setSubTitle("了解Pro会员特权>")
                        .setSubButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((PersonModel) mModel).vipinfoNew(mContext, "android", type, "getvipinfo");
                                mReceiveProGiftDialog.dismiss();
                            }
                        })
                        .setPositiveButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((PersonModel) mModel).vipinfoNew(mContext, "android", type, "getvipinfo");
                                mReceiveProGiftDialog.dismiss();
                            }
                        })
                        .show();
            }
        } else if ("popWindow".equals(message)) {
            // An empty popup id stops here. Otherwise a "isguidevip" entry first posts
            // MainMessEvent "7". After page "8", id "15" opens FokaDialog with channel "5" and any
            // other id opens the gift dialog. A page "4" reply only leaves popWindowResult for the
            // back handlers.
            if (!TextUtils.isEmpty(mPublicModel.popWindowResult.getPopup_id())) {
                String id = mPublicModel.popWindowResult.getPopup_id();
                if ("isguidevip".equals(Type)) {
                    EventBus.getDefault().post(new MainMessEvent("", "7"));
                }
                if (mPublicModel.refPage.equals("8")) {
                    if ("15".equals(id)) {
                        fokaDialog = new FokaDialog(mContext).builder()
                                .setChannel("5")
                                .setTitle(mPublicModel.popWindowResult.getH5_title())
                                .setUrl(mPublicModel.popWindowResult.getH5_url())
                                .setImageUrl(mPublicModel.popWindowResult.getCard_id());
                        fokaDialog.show();
                    } else {
                        ReceiveProGiftDialogshow();
                    }

                }
            }
        } else if ("Error".equals(message)) {
            // On any error the coupon row becomes clickable again. If the last popup page was "4"
            // the screen closes; otherwise the membership data is reloaded.
            rldaijinquan.setClickable(true);
            if ("4".equals(mPublicModel.refPage)) {
                onBackPressed();
            } else {
                mModel.vipinfoNew(mContext, "android", type, "getvipinfo");
            }
        } else if ("get_coupon".equals(message)) {
            // runOnUiThread keeps the dialog creation and the price updates on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The current pakid preselects a coupon in the dialog; picking one stores its
                    // id and amount and updates the coupon label and the shown price.
                    dialog1 = new showVipCouponDialog(mContext, ((PersonModel) mModel).vipCouponBean.getList(), true,
                            0,
                            pakid, R.style.DialogTheme1, new showVipCouponDialog.PriorityListener() {
                        @Override
                        public void refreshPriorityUI(String id, String money) {
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(money)) {
                                pakid = id;
                                moneys = money;
                                // Id "10" is a percentage rate. For example, money "85" shows
                                // "8.5折", and price "30" becomes 30 × 85 / 100 = 25.5.
                                // Float.parseFloat throws NumberFormatException if price or money
                                // is not a number.
                                if ("10".equals(id)) {
                                    tvCoupon.setText(Float.parseFloat(moneys) / 10 + "折");
                                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_jm_theme));
                                    tvPrice.setText(Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                } else {
                                    // Any other id is a fixed amount subtracted as a decimal
                                    // number. For example, price "30" with money "20" shows "-¥20"
                                    // and "10".
                                    tvCoupon.setText("-¥" + moneys);
                                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_jm_theme));
                                    tvPrice.setText(PriceUtils.INSTANCE.getPrice(price, moneys));
                                }
                            }
                        }
                    });
                    dialog1.setCanceledOnTouchOutside(true);
                    // Bottom sheet with the slide animation; after show it is sized to full width
                    // (-1 is MATCH_PARENT) and 420dp height.
                    Window window = dialog1.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
                    dialog1.show();
                    window.setLayout(-1, DisplayUtils.dip2px(mContext,
                            420));     //设置窗口宽度为充满全屏

                }
            });

        }
    }
}
