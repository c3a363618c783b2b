/*
 * Shows the membership purchase screen: it loads the user's membership state and the purchasable
 * plans from the server, lets the user pick a plan, a payment method and optionally a coupon, and
 * then starts an Alipay or WeChat payment. onCreate builds fixed styled strings, initUI wires the
 * plan grid and the payment RadioGroup, and the initVipInfo response drives refresh, which fills
 * the header and selects a starting plan. The fields sVipId, price, pakid, moneys, payFlag and
 * paytp are shared state: refresh, the plan click handler, the RadioGroup listener and the coupon
 * dialog write them, and topay reads them after a confirm tap passes the server check in
 * ISbindPhone. A success from the JPay callback or the WeChat result broadcast sets isOpenCard and
 * asks getPopWindow("8") which dialog follows. Toolbar back and the hardware back key branch the
 * same way on Type, isOpenCard, isMain and isPopWindow.
 */
package com.ixvador.activity.MyInfo;

import com.ixvador.Person_Module.activity.ProblemActivity;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.adapter.NewVipLevelAdapter;
import com.ixvador.Person_Module.adapter.VipSpaceAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.network.bean.PrivateProVipBean;
import com.ixvador.network.model.VipCouponBean;
import com.ixvador.network.model.pay.WechatModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.dialog.DetentionDialog;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ReceiveProGiftDialog;
import com.ixvador.widget.dialog.RedPacketDialog;
import com.ixvador.widget.dialog.showVipCouponDialog;
import com.ixvador.wxapi.WXPayReq;
import com.ixvador.wxapi.apppay.AppPay;
import com.ixvador.utils.ext.PriceUtils;
import com.ixvador.utils.ReceiverUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jpay.alipay.JPay;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * @description 描述 开通VIP界面
 */

public class VipInfo2Activity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.ivPrivilege)
    ImageView ivPrivilege;
    @BindView(R.id.ivPro)
    ImageView ivPro;

    @BindView(R.id.mAvatar)
    CircleImageView mAvatar;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.vipTitle)
    TextView vipTitle;
    @BindView(R.id.tvUnVIp)
    TextView tvUnVIp;
    @BindView(R.id.llisVip)
    LinearLayout llisVip;
    @BindView(R.id.tvFmVip)
    TextView tvFmVip;
    @BindView(R.id.tvJmVip)
    TextView tvJmVip;
    /**
     * 会员空间优势列表
     */

    @BindView(R.id.mSpaceRecyclerView)
    RecyclerView mSpaceRecyclerView;
    private VipSpaceAdapter mVipSpaceAdapter;
    /**
     * Starts empty and is handed to VipSpaceAdapter in initUI; refresh later gives the adapter the
     * server list through setNewData instead of filling this list.
     */
    private List<NewVipInfoBean.PrivateSepcListBean> private_sepc_list = new ArrayList<>();

    @BindView(R.id.mRecycleViewVip)
    RecyclerView mRecycleViewVip;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOprice)
    TextView tvOprice;
    @BindView(R.id.tvQishu)
    TextView tvQishu;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.rldaijinquan)
    RelativeLayout rldaijinquan;
    private NewVipLevelAdapter mVipLevelAdapter;
    /**
     * Plan entries shown in mRecycleViewVip. initUI passes this empty list to NewVipLevelAdapter;
     * refresh then points it at the server list. Entries are edited in place (title, price, hbtip)
     * as the user switches plan or payment method, and each adapter refresh call shows those
     * edited values.
     */
    private List<NewVipInfoBean.SvipsBean> svipsBeans = new ArrayList<>();

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.protocol_tv)
    TextView mTvProtocol;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Both are built in initUI and reused for the gift and confirmation prompts; their setters are
     * called again before each show, and onDestroy dismisses them.
     */
    private ReceiveProGiftDialog mReceiveProGiftDialog;
    private IOSDialog mDialog;

    /**
     * Scratch reference for editing one entry of svipsBeans; each handler reassigns it before use,
     * so it holds nothing between handlers.
     */
    private NewVipInfoBean.SvipsBean svipsBean1;
    private boolean isOpenCard = false;//是否开通VIP
    /**
     * Set from the user's isever field, the same source as isever; the confirm button refuses to
     * start a payment when it is "1". Not to be confused with sVipId, which is the selected plan.
     */
    private String svipid;


    /**
     * Read once in onCreate from the stored boolean "main"; when true, back navigation finishes
     * into MainActivity through toActivityFinish instead of calling onBackPressed.
     */
    private boolean isMain;
    /**
     * 支付方式选择
     */
    @BindView(R.id.payWay_choose)
    RadioGroup mRadioGroup;
    /**
     * Current agreement text; each payment-method case rebuilds it before passing it to
     * setProtocol.
     */
    private String text;
    @BindView(R.id.ConsecutiveMonthly)
    RadioButton mConsecutiveMonthly;//连续包月
    @BindView(R.id.alipay)
    RadioButton mAlipay;//支付宝支付
    @BindView(R.id.huabei)
    RadioButton mHuabei;//花呗分期
    @BindView(R.id.weChat)
    RadioButton weChat;//微信


    // 1 微信支付   0  支付宝支付,  2 花呗分期
    private String payFlag;
    /**
     * Payment type sent with the Alipay order request: "alipay", "cycle" for the consecutive
     * monthly button, or "huabei". The WeChat case leaves it unchanged, and the WeChat signing
     * request doesn't send it.
     */
    private String paytp;
    /**
     * Entry marker from the intent extra "Type". The values compared in this class are "IsSplash",
     * "IsOneVIP", "Is88" and "isguidevip"; each changes where back navigation or the post-payment
     * dialogs lead.
     */
    private String Type;
    private SpannableString spannableString;
    private String isever;//会员权限

    /**
     * Empty means no coupon is applied. The IsCoupon path in refresh and the coupon dialog
     * callback set it, and a plan tap clears it. The value "10" makes every price computation read
     * moneys as a percentage; any other value sends moneys to PriceUtils.getPrice as an amount. It
     * is also sent with both payment requests.
     */
    private String pakid = "";//优惠券id 满足打折和减免的条件
    /**
     * Coupon value as a string. "0" means no coupon and the raw price is shown; any other value
     * goes through Float.parseFloat or PriceUtils, so it has to be numeric.
     */
    private String moneys = "0";
    /**
     * Undiscounted price of the selected plan as a string. The percentage formulas parse it with
     * Float.parseFloat, and oprice is the struck-through original price shown beside it.
     */
    private String price;
    private String oprice;
    /**
     * Read from the intent extra "IsCoupon"; when true, refresh applies the percentage coupon
     * (pakid "10", moneys "88") to the first selected plan before the user touches anything.
     */
    private boolean IsCoupon = false;
    /**
     * Passed to NewVipLevelAdapter with every refresh of the plan list; refresh overwrites the
     * default "1" with the server value.
     */
    private String if_send_private = "1";
    private RedPacketDialog redPacketDialog;
    /**
     * Installment tip of the selected plan. In the huabei case a non-empty value switches tvPrice
     * to the per-period unit, and an empty one shows the full price.
     */
    private String hbtip;
    private String unit;//unit 花呗分期金额
    private String isPopWindow;//1有弹窗
    /**
     * Coupon dialog from the latest getUserCoupon response; each request replaces it, and
     * onDestroy dismisses the last one.
     */
    private showVipCouponDialog dialog;
    private boolean isCoupon = false;
    private Typeface typeFaceHeavy;
    /**
     * Order string from the last getAlipayappv2 response, handed to JPay by showAlipay.
     */
    private String payUrl;
    /**
     * Id of the currently selected plan, set by refresh and the plan click handler. It picks the
     * coupon rule in isShowCoupon and the per-plan edits in the payment listener, and it is the id
     * sent with the qualification check and both payment requests.
     */
    private String sVipId;
    /**
     * Reused by the three help-link cases in onClick; each case replaces it with a new Bundle
     * before launching ProblemActivity.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_info2);
        // isMain is read here only, so a change to the stored value while this screen is open has
        // no effect on its back navigation.
        isMain = SpUtils.getBoolean(mContext, "main");
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        // initUI applies this heavy font to tvPrice, so it has to be created before initUI runs
        // below.
        typeFaceHeavy = Typeface.createFromAsset(getAssets(), "fonts/SourceHanSansCN-Heavy.otf");
        // The pay helper and the result receiver are ready before any payment can start. The
        // receiver is unregistered in onDestroy.
        mAppPay = new AppPay(this);
        registerPayResultReceiver();

        // This local Bundle is separate from the bundle field. Extras give the preselected plan id
        // (vipid), the entry marker Type and IsCoupon; without extras vipid stays null and refresh
        // selects the first plan.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vipid = bundle.getString("vipid");
            Type = bundle.getString("Type");
            IsCoupon = bundle.getBoolean("IsCoupon");
        }

        // Label for mHuabei when plan "1011" is selected. Range 0–6 covers the six-character label
        // in bold, dark, 13dp text; the range from index 9, after the three spaces, to the end
        // gets a rounded background in vip_new_color.
        str1 = new SpannableString("花呗免息分期   分期12个月，每月约32.33元");
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#2f3d56")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new AbsoluteSizeSpan(13, true), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new com.ixvador.widget.RoundBackgroundColorSpan(10, 6, 6, Color.parseColor("#FFFFFF"),
                getResources().getColor(R.color.vip_new_color), 0), 9, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Same styling as str1 with a different installment text. refresh uses it for any plan
        // other than "1011" that has an installment tip, and the plan click handler uses it only
        // for "1003".
        str2 = new SpannableString("花呗免息分期   分期12个月，每月约14.83元");
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#2f3d56")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new AbsoluteSizeSpan(13, true), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new com.ixvador.widget.RoundBackgroundColorSpan(10, 6, 6, Color.parseColor("#FFFFFF"),
                getResources().getColor(R.color.vip_new_color), 0), 9, str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A missing "Popupwindow" value becomes "0". Only "1" makes back navigation from a
        // non-member ask the server for a retention popup instead of leaving directly.
        isPopWindow = SpUtils.getString(mContext, "Popupwindow");
        if (StringUtil.isEmpty(isPopWindow)) {
            isPopWindow = "0";
        }

        // initUI has to run before initVipInfo: it creates both adapters and installs the
        // RadioGroup listener that refresh depends on when it checks buttons.
        initUI();
        initVipInfo();
    }


    /**
     * Loads membership data while the loading indicator is shown. onNext hides the indicator and
     * calls refresh only when the status is "1"; other statuses leave the screen as it was.
     * onError hides it and shows a toast only for DataResultException. This method is called again
     * after the Pro gift is claimed and from getPopWindow, so refresh runs more than once per
     * screen.
     */
    private void initVipInfo() {
        LoaddingShow();
        RetrofitUtil.getInstance().vipinfoNew(token, new Subscriber<BaseResponse<NewVipInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    TToast.show(exception.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<NewVipInfoBean> newVipInfoModelBaseResponse) {
                LoaddingDismiss();
                if ("1".equals(newVipInfoModelBaseResponse.getStatus())) {
                    refresh(newVipInfoModelBaseResponse.getData());
                }
            }
        });
    }

    /**
     * Built once in onCreate and reused each time mHuabei needs its label.
     */
    private SpannableString str1;
    private SpannableString str2;
    List<NewVipInfoBean.PrivilegeBean> listitem = new ArrayList<>();

    /**
     * Single-month title, price, day text and day price of the "1001" plan, saved by refresh
     * before it swaps in the cycle values. The alipay and weChat cases copy them back. They stay
     * null if the response has no "1001" entry.
     */
    private String vipMonth;
    private String viptitle;
    private String vipContent;
    private String vipKeyword;

    /**
     * Rebuilds the screen from one response. It shows the scroll area and bottom bar, fills the
     * user header, gives the feature list and the plans to their adapters, selects the starting
     * plan and payment button, and installs the plan click listener. Plan selection comes in two
     * mirrored blocks: one selects the first plan when no vipid extra was passed, the other
     * selects the plan whose id equals vipid. If no plan matches vipid, nothing is selected and
     * price stays unset.
     */
    private void refresh(NewVipInfoBean vipModel) {

        myScrollView.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);


        // The view updates are skipped once isDestroy reports the activity gone, because the
        // response can arrive late; the click listener at the end is installed either way.
        if (!isDestroy(this)) {
            //会员信息
            if (vipModel.getUser() != null) {
                svipid = vipModel.getUser().getIsever();
                isever = vipModel.getUser().getIsever();
                tvAccount.setText("账号：" + vipModel.getUser().getAccount());
            }


            // isOpenCard is set to true only here and after a successful payment. No code sets it
            // back to false, so a later refresh with a different isever keeps it true.
            if ("1".equals(isever)) {
                isOpenCard = true;
            }
            //Pro会员
            if_send_private = vipModel.getIf_send_private();
            //vip_activity_text 标题
            vipTitle.setText(vipModel.getVip_activity_text());

            //特权
            if (!TextUtils.isEmpty(vipModel.getPrivilege_list_img())) {
                // Target.SIZE_ORIGINAL loads the privilege image at its full size rather than the
                // size of the view.
                Glide.with(mContext).load(vipModel.getPrivilege_list_img()).override(Target.SIZE_ORIGINAL).into(ivPrivilege);
            }

            //会员等级
            if (vipModel.getUser() != null) {
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.icon_default08);
                options.placeholder(R.mipmap.icon_default08);

                Glide.with(mContext).load(vipModel.getUser().getUlogo()).apply(options).override(Target.SIZE_ORIGINAL).into(mAvatar);

                tvName.setText(vipModel.getUser().getUname());
                String can_send_provip = vipModel.getUser().getCan_send_provip();

                // A null or empty can_send_provip leaves ivPro as the layout had it; "1" shows it
                // and any other value hides it. ivPro is the tap target that claims the Pro gift.
                if (!TextUtils.isEmpty(can_send_provip)) {
                    if ("1".equals(can_send_provip)) {
                        ivPro.setVisibility(View.VISIBLE);
                    } else {
                        ivPro.setVisibility(View.GONE);
                    }
                }

                // Badge choice from two "yes"/"no" flags. Both "yes" shows both expiry lines; only
                // isprivatevip "yes" shows tvJmVip; only issvip "yes" shows tvFmVip. Any other
                // pair, including null values, shows the non-member text and hides the whole
                // llisVip row.
                if ("yes".equals(vipModel.getUser().getIsprivatevip()) && "yes".equals(vipModel.getUser().getIssvip())) {
                    tvUnVIp.setVisibility(View.GONE);
                    llisVip.setVisibility(View.VISIBLE);
                    tvJmVip.setVisibility(View.VISIBLE);
                    tvFmVip.setVisibility(View.VISIBLE);
                } else if ("no".equals(vipModel.getUser().getIssvip()) && "yes".equals(vipModel.getUser().getIsprivatevip())) {
                    tvUnVIp.setVisibility(View.GONE);
                    llisVip.setVisibility(View.VISIBLE);
                    tvFmVip.setVisibility(View.GONE);
                    tvJmVip.setVisibility(View.VISIBLE);
                } else if ("no".equals(vipModel.getUser().getIsprivatevip()) && "yes".equals(vipModel.getUser().getIssvip())) {
                    tvUnVIp.setVisibility(View.GONE);
                    llisVip.setVisibility(View.VISIBLE);
                    tvFmVip.setVisibility(View.VISIBLE);
                    tvJmVip.setVisibility(View.GONE);

                } else {
                    tvUnVIp.setVisibility(View.VISIBLE);
                    llisVip.setVisibility(View.GONE);
                }

                //飞猫盘会员到期时间
                tvFmVip.setText(vipModel.getUser().getEndtime());
                //橘猫盘会员到期时间
                tvJmVip.setText(vipModel.getUser().getPrivate_endtime());
            }

            //会员特权 左边
            if (vipModel.getPrivate_sepc_list() != null) {
                // setNewData swaps in the server list; notifyDataSetChanged then redraws the
                // horizontal strip.
                mVipSpaceAdapter.setNewData(vipModel.getPrivate_sepc_list());
                mVipSpaceAdapter.notifyDataSetChanged();
            }
            //会员包年包月 右边
            if (vipModel.getSvips() != null) {
                // svipsBeans now refers to the response's own list, so the edits below and in the
                // listeners change this response's entry objects.
                svipsBeans = vipModel.getSvips();
                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                mVipLevelAdapter.notifyDataSetChanged();

                // For the entry with vipid "1001", the single-month title, price, day text and day
                // price are saved, then replaced by the cycle_* values, so the card shows the
                // consecutive-monthly offer by default. Example: price "30" with cycleprice "25"
                // shows 25 on the card while vipMonth keeps "30" for the alipay and weChat cases
                // to restore.
                for (int i = 0; i < svipsBeans.size(); i++) {
                    if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid()) && "1001".equals(svipsBeans.get(i).getVipid())) {
                        vipMonth = svipsBeans.get(i).getPrice();
                        viptitle = svipsBeans.get(i).getTitle();
                        vipContent = svipsBeans.get(i).getDay_text();
                        vipKeyword = svipsBeans.get(i).getDayunitprice();

                        svipsBeans.get(i).setTitle(svipsBeans.get(i).getCycle_title());
                        svipsBeans.get(i).setPrice(svipsBeans.get(i).getCycleprice());
                        svipsBeans.get(i).setDay_text(svipsBeans.get(i).getCycle_day_text());
                        svipsBeans.get(i).setDayunitprice(svipsBeans.get(i).getCycle_dayunitprice());
                    }
                }

                mVipLevelAdapter.refresh(svipsBeans, if_send_private);

                // No preselected plan (vipid null or empty): the first entry becomes the
                // selection, provided the list isn't empty.
                if (TextUtils.isEmpty(vipid)) {
                    if (vipModel.getSvips().size() > 0) {
                        mVipLevelAdapter.setPosition(0);
                        // price, oprice, sVipId, hbtip, unit and send_provip_day are taken from
                        // the same entry, because later handlers read them together as the current
                        // plan. tvCoupon starts gray until isShowCoupon or the coupon preset
                        // colors it.
                        price = svipsBeans.get(0).getPrice();
                        oprice = svipsBeans.get(0).getOprice();
                        tvCoupon.setTextColor(getResources().getColor(R.color.bt_gray));
                        send_provip_day = svipsBeans.get(0).getSend_provip_day();
                        tvPrice.setText("¥" + price);
                        tvOprice.setText("原价:" + oprice);
                        sVipId = String.valueOf(svipsBeans.get(0).getVipid());
                        hbtip = svipsBeans.get(0).getHbtip();
                        unit = svipsBeans.get(0).getUnit();
                        // A non-empty hbtip means the plan offers installments, so mHuabei is
                        // shown; in this first-plan block Alipay is still the checked method.
                        if (!TextUtils.isEmpty(svipsBeans.get(0).getHbtip())) {
                            mHuabei.setVisibility(View.VISIBLE);
                            mAlipay.setChecked(true);
                            rldaijinquan.setVisibility(View.VISIBLE);
                            if (svipsBeans.get(0).getVipid().equals("1011")) {
                                mHuabei.setText(str1);
                            } else {
                                mHuabei.setText(str2);
                            }
                            // IsCoupon applies a percentage coupon up front. pakid "10" and moneys
                            // "88" give tvCoupon "8.8折" (88 / 10); with price "30", tvPrice shows
                            // "¥26.4" (30 × 88 / 100).
                            if (IsCoupon) {
                                pakid = "10";
                                moneys = "88";
                                tvOprice.setText("原价:" + oprice);
                                tvCoupon.setText(Float.parseFloat(moneys) / 10 + "折");
                                tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
                                tvPrice.setText("¥" + Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                mAlipay.setChecked(true);
                                isShowCoupon(vipModel);
                            } else {
                                // Without the preset coupon, isShowCoupon sets the coupon hint,
                                // the full price is shown, and tvQishu and the monthly button are
                                // hidden.
                                isShowCoupon(vipModel);
                                tvPrice.setText("¥" + svipsBeans.get(0).getPrice());
                                tvQishu.setVisibility(View.GONE);
                                mConsecutiveMonthly.setVisibility(View.GONE);
                            }
                        } else {
                            // Plan without installments: mHuabei is hidden, Alipay is checked and
                            // the full or discounted price is shown without tvQishu.
                            isShowCoupon(vipModel);
                            mHuabei.setVisibility(View.GONE);
                            mAlipay.setChecked(true);
                            rldaijinquan.setVisibility(View.VISIBLE);
                            tvQishu.setVisibility(View.GONE);
                            if (IsCoupon) {
                                pakid = "10";
                                moneys = "88";
                                tvOprice.setText("原价:" + oprice);
                                tvCoupon.setText(Float.parseFloat(moneys) / 10 + "折");
                                tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
                                tvPrice.setText("¥" + Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                mAlipay.setChecked(true);
                            } else {
                                tvPrice.setText("¥" + svipsBeans.get(0).getPrice());
                            }
                        }
                        // For plan "1001" the monthly button is shown and checked. Checking it
                        // changes the checked button, so the RadioGroup listener from initUI runs
                        // its cycle case, which sets paytp to "cycle", adds the monthly agreement
                        // link and hides the coupon row. The other two buttons are relabeled as
                        // single-month options; any other plan hides the monthly button and
                        // restores the plain labels.
                        if ("1001".equals(svipsBeans.get(0).getVipid())) {
                            mConsecutiveMonthly.setVisibility(View.VISIBLE);
                            mAlipay.setText("支付宝-单月开通");
                            weChat.setText("微信支付-单月开通");
                            rldaijinquan.setVisibility(View.GONE);
                            mConsecutiveMonthly.setChecked(true);
                        } else {
                            mConsecutiveMonthly.setVisibility(View.GONE);
                            rldaijinquan.setVisibility(View.VISIBLE);
                            mAlipay.setText("支付宝");
                            weChat.setText("微信支付");
                        }
                    }
                } else {
                    // Preselected plan from the intent: each entry whose id equals vipid gets the
                    // same selection steps, and if two entries share the id the last match's
                    // values stay in the fields. Unlike the first-plan block, a plan with
                    // installments opens with mHuabei checked, the coupon row hidden and the
                    // per-period unit in tvPrice.
                    for (int i = 0; i < svipsBeans.size(); i++) {
                        if (vipid.equals(svipsBeans.get(i).getVipid())) {
                            mVipLevelAdapter.setPosition(i);
                            price = svipsBeans.get(i).getPrice();
                            oprice = svipsBeans.get(i).getOprice();
                            send_provip_day = svipsBeans.get(i).getSend_provip_day();
                            tvCoupon.setTextColor(getResources().getColor(R.color.bt_gray));
                            tvPrice.setText("¥" + price);
                            tvOprice.setText("原价:" + oprice);
                            sVipId = String.valueOf(svipsBeans.get(i).getVipid());

                            hbtip = svipsBeans.get(i).getHbtip();
                            unit = svipsBeans.get(i).getUnit();

                            isShowCoupon(vipModel);
                            if (!TextUtils.isEmpty(svipsBeans.get(i).getHbtip())) {
                                mHuabei.setVisibility(View.VISIBLE);
                                rldaijinquan.setVisibility(View.GONE);
                                mHuabei.setChecked(true);
                                if (svipsBeans.get(i).getVipid().equals("1011")) {
                                    mHuabei.setText(str1);
                                } else {
                                    mHuabei.setText(str2);
                                }
                                // With IsCoupon the percentage coupon is applied and Alipay is
                                // checked, which replaces the installment selection made just
                                // above.
                                if (IsCoupon) {
                                    pakid = "10";
                                    moneys = "88";
                                    tvOprice.setText("原价:" + oprice);
                                    tvCoupon.setText(Float.parseFloat(moneys) / 10 + "折");
                                    tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
                                    tvPrice.setText("¥" + Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                    mAlipay.setChecked(true);
                                } else {
                                    // Installment display: tvPrice shows the per-period unit
                                    // instead of the full price, and tvQishu is made visible
                                    // beside it.
                                    tvPrice.setText("¥" + svipsBeans.get(i).getUnit());
                                    tvQishu.setVisibility(View.VISIBLE);
                                    mConsecutiveMonthly.setVisibility(View.GONE);
                                }
                            } else {
                                mHuabei.setVisibility(View.GONE);
                                rldaijinquan.setVisibility(View.VISIBLE);
                                mAlipay.setChecked(true);
                                tvQishu.setVisibility(View.GONE);
                                if (IsCoupon) {
                                    pakid = "10";
                                    moneys = "88";
                                    tvOprice.setText("原价:" + oprice);
                                    tvCoupon.setText(Float.parseFloat(moneys) / 10 + "折");
                                    tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
                                    tvPrice.setText("¥" + Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                    mAlipay.setChecked(true);
                                } else {
                                    tvPrice.setText("¥" + svipsBeans.get(i).getPrice());
                                }
                            }

                            if ("1001".equals(svipsBeans.get(i).getVipid())) {
                                mConsecutiveMonthly.setVisibility(View.VISIBLE);
                                mAlipay.setText("支付宝-单月开通");
                                weChat.setText("微信支付-单月开通");
                                rldaijinquan.setVisibility(View.GONE);
                                mConsecutiveMonthly.setChecked(true);
                            } else {
                                mConsecutiveMonthly.setVisibility(View.GONE);
                                rldaijinquan.setVisibility(View.VISIBLE);
                                mAlipay.setText("支付宝");
                                weChat.setText("微信支付");
                            }

                        }
                    }
                }
            }
        }
        //会员等级包年直接点击
        mVipLevelAdapter.setOnItemClickListener(new NewVipLevelAdapter.OnItemClickListener() {
            // Plan tap. It clears any applied coupon (pakid "", moneys "0"), copies the tapped
            // entry's hbtip, unit, price, oprice, id and gift days into the shared fields, moves
            // the adapter selection and reruns isShowCoupon. refresh installs this listener again
            // on every response, so it always reads the latest vipModel. flag becomes 1 only on
            // the path without an installment tip, and it is passed on to the coupon dialog.
            @Override
            public void onItemClick(View view, int position, NewVipInfoBean.SvipsBean svipsBean) {
                pakid = "";
                moneys = "0";
                hbtip = svipsBeans.get(position).getHbtip();
                unit = svipsBeans.get(position).getUnit();
                price = svipsBeans.get(position).getPrice();
                oprice = svipsBeans.get(position).getOprice();
                tvOprice.setText("原价:" + oprice);
                mVipLevelAdapter.setPosition(position);
                mVipLevelAdapter.notifyDataSetChanged();
                sVipId = String.valueOf(svipsBeans.get(position).getVipid());
                send_provip_day = svipsBeans.get(position).getSend_provip_day();
                isShowCoupon(vipModel);

                //点击其他会员
                if (!"1001".equals(svipsBeans.get(position).getVipid())) {
                    System.out.println("-----sssss-------");
                    // Choosing any plan other than "1001" puts the "1001" card back to the fixed
                    // monthly title and its cycle price, replacing single-month values a
                    // payment-method switch may have left there.
                    for (int i = 0; i < svipsBeans.size(); i++) {
                        if (svipsBeans.get(i).getVipid().equals("1001")) {
                            svipsBean1 = svipsBeans.get(i);
                            svipsBean1.setTitle("连续包月");
                            svipsBean1.setPrice(svipsBean1.getCycleprice());
                            svipsBeans.set(i, svipsBean1);
                        }

                        mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                    }
                }
                // Plans "1011" and "1003" get a fixed installment tip written into hbtip before
                // the check below, so a tap on either takes the installment branch. The alipay and
                // weChat cases clear the tip again for these two plans.
                if ("1011".equals(sVipId)) {
                    svipsBean1 = svipsBeans.get(position);
                    if (!StringUtil.isEmpty(svipsBean1)) {
                        svipsBean1.setHbtip("32.33×12期");
                        svipsBeans.set(position, svipsBean1);
                        price = svipsBean1.getPrice();
                    }

                    mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                }
                if ("1003".equals(sVipId)) {
                    svipsBean1 = svipsBeans.get(position);
                    if (!StringUtil.isEmpty(svipsBean1)) {
                        svipsBean1.setHbtip("14.83×12期");
                        svipsBeans.set(position, svipsBean1);
                        price = svipsBean1.getPrice();
                    }

                    mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                }
                // No installment tip: Alipay becomes the checked method and the full price is
                // shown. payFlag and paytp are also set here, because setChecked notifies the
                // group listener only when the checked button changes, and an Alipay button that
                // was already checked would not reset them.
                if (StringUtil.isEmpty(svipsBeans.get(position).getHbtip())) {
                    mHuabei.setVisibility(View.GONE);
                    rldaijinquan.setVisibility(View.VISIBLE);
                    tvQishu.setVisibility(View.GONE);
                    tvPrice.setText("¥" + svipsBeans.get(position).getPrice());
                    mAlipay.setChecked(true);
                    payFlag = "0";
                    paytp = "alipay";
                    // For "1001" the monthly button is shown and checked, which runs the
                    // listener's cycle case, and the coupon row is hidden.
                    if ("1001".equals(sVipId)) {
                        mConsecutiveMonthly.setVisibility(View.VISIBLE);
                        mAlipay.setText("支付宝-单月开通");
                        weChat.setText("微信支付-单月开通");
                        rldaijinquan.setVisibility(View.GONE);
                        mConsecutiveMonthly.setChecked(true);
                        flag = 1;

                    } else {
                        mConsecutiveMonthly.setVisibility(View.GONE);
                        mAlipay.setText("支付宝");
                        weChat.setText("微信支付");
                        flag = 1;
                        rldaijinquan.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Installment branch: the per-period unit is shown with tvQishu and mHuabei is
                    // checked. The coupon row is hidden only for "1011" and "1003"; for any other
                    // plan with a tip from the server it stays visible, as isShowCoupon left it.
                    mHuabei.setVisibility(View.VISIBLE);
                    mAlipay.setText("支付宝");
                    weChat.setText("微信支付");
                    mConsecutiveMonthly.setVisibility(View.GONE);
                    tvQishu.setVisibility(View.VISIBLE);
                    tvPrice.setText("¥" + unit);
                    mHuabei.setChecked(true);
                    payFlag = "2";
                    paytp = "huabei";

                    if ("1011".equals(sVipId)) {
                        mHuabei.setText(str1);
                        rldaijinquan.setVisibility(View.GONE);
                    } else {
                        if ("1003".equals(sVipId)) {
                            mHuabei.setText(str2);
                            rldaijinquan.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the coupon hint for the selected plan from flags in vipModel. "1003" checks the 88 and
     * 20 coupon objects, "1011" checks 88 and 50, "1004" checks only 50, and any other plan gets a
     * fixed no-coupon text. A can_use of "1" gives the colored available text. Each branch leaves
     * the coupon row visible, so callers that need it hidden hide it after this call. The coupon
     * objects are read without null checks, so the response has to include the ones for the
     * selected plan.
     */
    private void isShowCoupon(NewVipInfoBean vipModel) {
        if ("1003".equals(sVipId)) {
            if ("1".equals(vipModel.getNew_coupon_88().getCan_use()) || "1".equals(vipModel.getNew_coupon_20().getCan_use())) {
                tvCoupon.setText("有优惠券可用");
                rldaijinquan.setVisibility(View.VISIBLE);
                tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
            } else {
                tvCoupon.setText("暂无可用优惠券");
                rldaijinquan.setVisibility(View.VISIBLE);
                tvCoupon.setTextColor(getResources().getColor(R.color.bt_gray));
            }
        } else if ("1011".equals(sVipId)) {
            if ("1".equals(vipModel.getNew_coupon_88().getCan_use()) || "1".equals(vipModel.getNew_coupon_50().getCan_use())) {
                tvCoupon.setText("有优惠券可用");
                rldaijinquan.setVisibility(View.VISIBLE);
                tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
            } else {
                tvCoupon.setText("暂无可用优惠券");
                rldaijinquan.setVisibility(View.VISIBLE);
                tvCoupon.setTextColor(getResources().getColor(R.color.bt_gray));
            }
        } else if ("1004".equals(sVipId)) {
            if ("1".equals(vipModel.getNew_coupon_50().getCan_use())) {
                tvCoupon.setText("有优惠券可用");
                rldaijinquan.setVisibility(View.VISIBLE);
                tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
            } else {
                tvCoupon.setText("暂无可用优惠券");
                rldaijinquan.setVisibility(View.VISIBLE);
                tvCoupon.setTextColor(getResources().getColor(R.color.bt_gray));
            }
        } else {
            tvCoupon.setText("暂无优惠券");
            rldaijinquan.setVisibility(View.VISIBLE);
            tvCoupon.setTextColor(getResources().getColor(R.color.bt_gray));
        }
    }

    /**
     * 获取优惠券
     */
    private void getUserCoupon(String Vipid) {
        // Fetches coupons for the given plan and shows them in a bottom-anchored dialog. The
        // caller disables the coupon row first; each callback enables it again, so a finished or
        // failed request allows another tap. Errors other than DataResultException show a generic
        // network toast.
        RetrofitUtil.getInstance().getUseCoupon(token, Vipid, new Subscriber<BaseResponse<VipCouponBean>>() {
            @Override
            public void onCompleted() {
                rldaijinquan.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                rldaijinquan.setClickable(true);
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    TToast.show(exception.getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<VipCouponBean> baseResponse) {
                rldaijinquan.setClickable(true);
                if (baseResponse.getData() != null) {
                    // The dialog is created on the UI thread with the returned list, the current
                    // pakid, flag and isCoupon, and a callback that applies the chosen coupon.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            dialog = new showVipCouponDialog(mContext, baseResponse.getData().getList(), isCoupon, flag, pakid,
                                    R.style.DialogTheme, new showVipCouponDialog.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(String rid, String moneys) {
                                    // An empty rid or amount leaves the current coupon and price
                                    // as they were.
                                    if (TextUtils.isEmpty(rid) || TextUtils.isEmpty(moneys)) {
                                        return;
                                    }
                                    pakid = rid;
                                    // The callback's own moneys parameter hides the field, so the
                                    // field is written through the qualified name.
                                    VipInfo2Activity.this.moneys = moneys;

                                    // rid "10" is read as a percentage: moneys "88" on price "100"
                                    // shows "8.8折" and "¥88.0". Any other rid is a fixed amount:
                                    // moneys "20" on price "100" shows "-¥20" and "¥80".
                                    if ("10".equals(rid)) {
                                        tvCoupon.setText(Float.parseFloat(moneys) / 10 + "折");
                                        tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
                                        tvPrice.setText("¥" + Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                    } else {
                                        tvCoupon.setText("-¥" + moneys);
                                        tvCoupon.setTextColor(getResources().getColor(R.color.vip_new_color));
                                        tvPrice.setText("¥" + PriceUtils.INSTANCE.getPrice(price, moneys));
                                    }

                                }

                            });
                            // The window is anchored at the bottom with the menu animation;
                            // setLayout comes after show() and makes it full width with wrapped
                            // height.
                            dialog.setCanceledOnTouchOutside(true);
                            Window win = dialog.getWindow();
                            win.setGravity(Gravity.BOTTOM);
                            win.setWindowAnimations(R.style.main_menu_animStyle);
                            dialog.show();

                            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        }
                    });

                }
            }
        });
    }


    /**
     * Wires everything that doesn't depend on server data: toolbar back handling, the
     * original-price style, the first agreement text, both recycler views over the still-empty
     * lists, the two reusable dialogs, and the payment-method listener. Payment defaults to Alipay
     * (payFlag "0", paytp "alipay") until a button changes it.
     */
    private void initUI() {
        // Toolbar back follows the same rules as onKeyDown. From the splash entry it first opens
        // MainActivity and then still runs the checks below. Members go to MainActivity (finishing
        // this screen when isMain) or back; non-members get the retention popup request when
        // isPopWindow is "1", or otherwise leave the same way.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("IsSplash".equals(Type)) {
                    toActivity(MainActivity.class);
                    overridePendingTransition(0, 0);
                }
                if (isOpenCard) {
                    if (isMain) {
                        toActivityFinish(MainActivity.class);
                        overridePendingTransition(0, 0);

                    } else {
                        if ("IsOneVIP".equals(Type) || "Is88".equals(Type)) {
                            toActivity(MainActivity.class);
                            overridePendingTransition(0, 0);
                        } else {
                            onBackPressed();
                        }
                    }
                } else {

                    if ("1".equals(isPopWindow)) {
                        getPopWindow("4");

                    } else {
                        if (isMain) {//判断是不是主页进来的
                            toActivityFinish(MainActivity.class);
                            overridePendingTransition(0, 0);
                        } else {
                            onBackPressed();
                        }
                    }
                }
            }
        });


        tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setTypeface(typeFaceHeavy);

        //协议 变色 可点击
        text = "开通会员表示同意《飞猫盘会员服务协议》";

        // The line starts with only the service agreement link; the cycle case adds the monthly
        // agreement later.
        setProtocol("开通会员表示同意《飞猫盘会员服务协议》");
        //左边优惠
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSpaceRecyclerView.setLayoutManager(manager);
        // The adapter starts on the empty private_sepc_list; refresh supplies the real entries.
        mVipSpaceAdapter = new VipSpaceAdapter(R.layout.vip_space_item, private_sepc_list);
        mSpaceRecyclerView.setAdapter(mVipSpaceAdapter);
        mVipSpaceAdapter.notifyDataSetChanged();

        //右边优惠
        mRecycleViewVip.setLayoutManager(new MyGridLayoutManager(this, 2));
        // MyGridLayoutManager lays the plans out in two columns; the adapter starts on the empty
        // svipsBeans and the default if_send_private of "1".
        mVipLevelAdapter = new NewVipLevelAdapter(mContext, svipsBeans, if_send_private);
        mRecycleViewVip.setAdapter(mVipLevelAdapter);
        mVipLevelAdapter.notifyDataSetChanged();
        // Both dialogs are built once here and reused for every prompt of their kind.
        mDialog = new IOSDialog(mContext).builder();
        mReceiveProGiftDialog = new ReceiveProGiftDialog(mContext).builder();

        //选择支付方式
        payFlag = "0";
        paytp = "alipay";
        // This runs before the listener is attached on the next line, so it triggers none of the
        // cases below.
        mRadioGroup.check(0);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets payFlag and paytp and the agreement text. When plans are loaded,
                // it then edits the selected plan's entry for that method and recomputes tvPrice
                // from price, pakid and moneys. refresh and the plan click handler check buttons
                // from code, so this listener also runs inside those calls whenever the checked
                // button changes.
                switch (checkedId) {
                    // Consecutive monthly: paytp "cycle" and the agreement line gains the monthly
                    // link. tvQishu and the coupon row are hidden. For plan "1001" the card takes
                    // the cycle_* title, price and texts again, and price becomes cycleprice.
                    case R.id.ConsecutiveMonthly://连续包月
                        payFlag = "0";
                        paytp = "cycle";
                        text = "开通会员表示同意《飞猫盘会员服务协议》" + "《连续包月协议》";
                        setProtocol(text);
                        if (!ArrayUtils.isNullOrEmpty(svipsBeans)) {

                            if (tvQishu != null) {
                                tvQishu.setVisibility(View.GONE);
                            }
                            if (rldaijinquan != null) {
                                rldaijinquan.setVisibility(View.GONE);
                            }
                            if (!StringUtil.isEmpty(sVipId) && sVipId.equals("1001")) {

                                for (int i = 0; i < svipsBeans.size(); i++) {
                                    if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                        if ("1001".equals(svipsBeans.get(i).getVipid())) {
                                            svipsBean1 = svipsBeans.get(i);
                                            if (!StringUtil.isEmpty(svipsBean1)) {
                                                svipsBean1.setPrice(svipsBean1.getCycleprice());
                                                svipsBean1.setTitle(svipsBean1.getCycle_title());
                                                svipsBean1.setDay_text(svipsBean1.getCycle_day_text());
                                                svipsBean1.setDayunitprice(svipsBean1.getCycle_dayunitprice());
                                                svipsBeans.set(i, svipsBean1);
                                                price = svipsBeans.get(i).getCycleprice();
                                            }
                                            mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                        }
                                    }

                                }
                            }

                            // Price display shared by the cases: moneys "0" shows the raw price;
                            // pakid "10" applies moneys as a percentage; any other coupon goes
                            // through PriceUtils.getPrice. Example: price "25", pakid "10", moneys
                            // "88" shows "¥22.0".
                            if (!StringUtil.isEmpty(price)) {
                                if (moneys.equals("0")) {
                                    tvPrice.setText("¥" + price);
                                } else {
                                    if ("10".equals(pakid)) {
                                        tvPrice.setText("¥" + Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                    } else {
                                        tvPrice.setText("¥" + PriceUtils.INSTANCE.getPrice(price, moneys));
                                    }

                                }

                            }
                        }

                        break;
                    // Alipay: for "1001" the card gets the single-month values saved by refresh,
                    // and price becomes vipMonth. For "1011" and "1003" hbtip is cleared, so those
                    // cards drop the installment tip. The coupon row is shown again only when
                    // price is known.
                    case R.id.alipay://支付宝支付
                        payFlag = "0";
                        paytp = "alipay";
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                        setProtocol(text);
                        if (tvQishu != null) {
                            tvQishu.setVisibility(View.GONE);
                        }
                        if (!ArrayUtils.isNullOrEmpty(svipsBeans)) {
                            if (!StringUtil.isEmpty(sVipId)) {
                                if ("1001".equals(sVipId)) {
                                    for (int i = 0; i < svipsBeans.size(); i++) {
                                        if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                            if ("1001".equals(svipsBeans.get(i).getVipid())) {
                                                svipsBean1 = svipsBeans.get(i);
                                                if (!StringUtil.isEmpty(svipsBean1)) {
                                                    svipsBean1.setPrice(vipMonth);
                                                    svipsBean1.setTitle(viptitle);
                                                    svipsBean1.setDay_text(vipContent);
                                                    svipsBean1.setDayunitprice(vipKeyword);
                                                    svipsBeans.set(i, svipsBean1);
                                                    price = vipMonth;
                                                }
                                                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                            }
                                        }

                                    }
                                }
                                if ("1011".equals(sVipId)) {
                                    for (int i = 0; i < svipsBeans.size(); i++) {
                                        if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                            if ("1011".equals(svipsBeans.get(i).getVipid())) {
                                                svipsBean1 = svipsBeans.get(i);
                                                if (!StringUtil.isEmpty(svipsBean1)) {
                                                    svipsBean1.setHbtip("");
                                                    svipsBeans.set(i, svipsBean1);
                                                    price = svipsBeans.get(i).getPrice();
                                                }
                                                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                            }
                                        }

                                    }
                                }
                                if ("1003".equals(sVipId)) {
                                    for (int i = 0; i < svipsBeans.size(); i++) {
                                        if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                            if ("1003".equals(svipsBeans.get(i).getVipid())) {
                                                svipsBean1 = svipsBeans.get(i);
                                                if (!StringUtil.isEmpty(svipsBean1)) {
                                                    svipsBean1.setHbtip("");
                                                    svipsBeans.set(i, svipsBean1);
                                                    price = svipsBeans.get(i).getPrice();
                                                }
                                                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                            }
                                        }

                                    }
                                }
                            }
                            if (!StringUtil.isEmpty(price)) {
                                if ("0".equals(moneys)) {
                                    tvPrice.setText("¥" + price);

                                } else {
                                    if ("10".equals(pakid)) {
                                        tvPrice.setText("¥" + Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                    } else {
                                        tvPrice.setText("¥" + PriceUtils.INSTANCE.getPrice(price, moneys));
                                    }
                                }
                                if (rldaijinquan != null) {
                                    rldaijinquan.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        break;
                    // Installment: paytp "huabei" and the coupon row is hidden. For "1011" and
                    // "1003" price is reloaded from the entry and the adapter redrawn.
                    case R.id.huabei://花呗支付
                        payFlag = "2";
                        paytp = "huabei";
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                        setProtocol(text);
                        if (!ArrayUtils.isNullOrEmpty(svipsBeans)) {
                            if (rldaijinquan != null) {
                                rldaijinquan.setVisibility(View.GONE);
                            }
                            if (!StringUtil.isEmpty(sVipId)) {
                                if ("1011".equals(sVipId)) {
                                    for (int i = 0; i < svipsBeans.size(); i++) {
                                        if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                            if ("1011".equals(svipsBeans.get(i).getVipid())) {
                                                svipsBean1 = svipsBeans.get(i);
                                                if (!StringUtil.isEmpty(svipsBean1)) {
                                                    svipsBean1.setHbtip(svipsBean1.getHbtip());
                                                    svipsBeans.set(i, svipsBean1);
                                                    price = svipsBeans.get(i).getPrice();
                                                }
                                                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                            }
                                        }

                                    }
                                }
                                if ("1003".equals(sVipId)) {
                                    for (int i = 0; i < svipsBeans.size(); i++) {
                                        if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                            if ("1003".equals(svipsBeans.get(i).getVipid())) {
                                                svipsBean1 = svipsBeans.get(i);
                                                if (!StringUtil.isEmpty(svipsBean1)) {
                                                    svipsBean1.setHbtip(svipsBean1.getHbtip());
                                                    svipsBeans.set(i, svipsBean1);
                                                    price = svipsBeans.get(i).getPrice();
                                                }
                                                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                            }
                                        }

                                    }
                                }

                            }
                            // The display depends on the shared hbtip: a non-empty tip shows the
                            // per-period unit with tvQishu, otherwise the full price without it.
                            // No coupon amount is applied to tvPrice in this case.
                            if (tvQishu != null) {

                                if (!StringUtil.isEmpty(hbtip)) {
                                    tvPrice.setText("¥" + unit);
                                    if (tvQishu != null) {
                                        tvQishu.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    tvPrice.setText("¥" + price);
                                    if (tvQishu != null) {
                                        tvQishu.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        break;
                    // WeChat: payFlag "1" with paytp left as it was, because the WeChat signing
                    // request doesn't take it. The plan edits and the price display match the
                    // Alipay case.
                    case R.id.weChat://微信支付
                        payFlag = "1";
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                        setProtocol(text);
                        if (!ArrayUtils.isNullOrEmpty(svipsBeans)) {
                            if (tvQishu != null) {
                                tvQishu.setVisibility(View.GONE);
                            }
                            if (!StringUtil.isEmpty(sVipId)) {
                                if ("1001".equals(sVipId)) {
                                    for (int i = 0; i < svipsBeans.size(); i++) {
                                        if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                            if ("1001".equals(svipsBeans.get(i).getVipid())) {
                                                svipsBean1 = svipsBeans.get(i);
                                                if (!StringUtil.isEmpty(svipsBean1)) {
                                                    svipsBean1.setPrice(vipMonth);
                                                    svipsBean1.setTitle(viptitle);
                                                    svipsBean1.setDay_text(vipContent);
                                                    svipsBean1.setDayunitprice(vipKeyword);
                                                    svipsBeans.set(i, svipsBean1);
                                                    price = vipMonth;
                                                }
                                                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                            }
                                        }

                                    }
                                }
                                if ("1011".equals(sVipId)) {
                                    for (int i = 0; i < svipsBeans.size(); i++) {
                                        if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                            if ("1011".equals(svipsBeans.get(i).getVipid())) {
                                                svipsBean1 = svipsBeans.get(i);
                                                if (!StringUtil.isEmpty(svipsBean1)) {
                                                    svipsBean1.setHbtip("");
                                                    svipsBeans.set(i, svipsBean1);
                                                    price = svipsBeans.get(i).getPrice();
                                                }
                                                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                            }
                                        }

                                    }
                                }
                                if ("1003".equals(sVipId)) {
                                    for (int i = 0; i < svipsBeans.size(); i++) {
                                        if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                                            if ("1003".equals(svipsBeans.get(i).getVipid())) {
                                                svipsBean1 = svipsBeans.get(i);
                                                if (!StringUtil.isEmpty(svipsBean1)) {
                                                    svipsBean1.setHbtip("");
                                                    svipsBeans.set(i, svipsBean1);
                                                    price = svipsBeans.get(i).getPrice();
                                                }
                                                mVipLevelAdapter.refresh(svipsBeans, if_send_private);
                                            }
                                        }

                                    }
                                }

                            }
                            if (!StringUtil.isEmpty(price)) {
                                if (moneys.equals("0")) {
                                    tvPrice.setText("¥" + price);
                                } else {
                                    if ("10".equals(pakid)) {
                                        tvPrice.setText("¥" + Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");

                                    } else {
                                        tvPrice.setText("¥" + PriceUtils.INSTANCE.getPrice(price, moneys));
                                    }

                                }
                                if (rldaijinquan != null) {
                                    rldaijinquan.setVisibility(View.VISIBLE);
                                }
                            }

                        }


                        break;
                }
            }
        });
    }

    @OnClick({R.id.tvConfirm, R.id.tvProblem01, R.id.tvProblem02, R.id.tvProblem03, R.id.ivPro, R.id.rldaijinquan})
    public void onClick(View view) {
        // Ignores the tap unless ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            // The gift icon asks for confirmation first; only the positive button calls
            // getPrivateProVip.
            case R.id.ivPro:
                mDialog.setGone().setTitle("提示").setMsg("确认领取Pro回馈礼包吗？").setNegativeButton("取消", R.color.bt_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                }).setPositiveButton("确定", R.color.text_3592ff, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPrivateProVip();
                        mDialog.dismiss();
                    }
                }).show();
                break;
            case R.id.tvConfirm:
                //点击确认开通
                if ("1".equals(svipid)) {
                    // svipid "1" blocks the purchase with a toast before any request is made.
                    TToast.show("您已开通终身会员服务");
                } else {
                    // A plan must be selected and the network available; the server qualification
                    // check then runs, and its success path starts payment.
                    if (!TextUtils.isEmpty(sVipId)) {
                        if (ActivityUtils.isNetworkAvailable(mContext)) {
                            ISbindPhone(sVipId);
                        }
                    }
                }

                break;
            case R.id.rldaijinquan:
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    // The row stays unclickable until a getUserCoupon callback enables it, so
                    // repeated taps can't start more coupon requests in the meantime.
                    rldaijinquan.setClickable(false);
                    getUserCoupon(sVipId);
                }
                break;
            // Each help link opens ProblemActivity with a title and a flag from "1" to "3".
            case R.id.tvProblem01:
                bundle = new Bundle();
                bundle.putString("title", "如何管理自动续费");
                bundle.putString("flag", "1");
                toActivity(ProblemActivity.class, bundle);
                break;
            case R.id.tvProblem02:
                bundle = new Bundle();
                bundle.putString("title", "能不能使用微信支付/支付宝支付");
                bundle.putString("flag", "2");
                toActivity(ProblemActivity.class, bundle);
                break;
            case R.id.tvProblem03:
                bundle = new Bundle();
                bundle.putString("title", "如何确认我开通了会员权益?");
                bundle.putString("flag", "3");
                toActivity(ProblemActivity.class, bundle);
                break;
        }
    }

    /**
     * 领取PRO礼包
     */
    private void getPrivateProVip() {
        // Claims the Pro gift. A response with non-empty send_days shows the gift dialog with that
        // text, and both buttons reload membership data. A response without send_days shows
        // nothing once the loader closes.
        LoaddingShow();
        RetrofitUtil.getInstance().getPrivateProVip(token, new Subscriber<BaseResponse<PrivateProVipBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    TToast.show(exception.getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<PrivateProVipBean> baseResponse) {
                LoaddingDismiss();
                if (baseResponse.getData() != null && !TextUtils.isEmpty(baseResponse.getData().getSend_days())) {
                    mReceiveProGiftDialog.setGone()
                            .setTitle("橘猫Pro会员")
                            .setGravity(Gravity.CENTER)
                            .setMsg("恭喜您获得了橘猫Pro会员" + baseResponse.getData().getSend_days() + "。")
                            .setSubTitle("了解Pro会员特权>")
                            .setSubButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initVipInfo();//刷新
                                    //滚动到底部
                                    if (myScrollView != null && ivPrivilege != null) {
                                        // fullScroll runs right after initVipInfo is called,
                                        // before the reload's response arrives.
                                        myScrollView.fullScroll(View.FOCUS_DOWN);
                                    }
                                    mReceiveProGiftDialog.dismiss();
                                }
                            }).setPositiveButton("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initVipInfo();//刷新
                            mReceiveProGiftDialog.dismiss();
                        }
                    }).show();
                }
            }
        });

    }


    /**
     * 判断手机号是否绑定
     */
    private void ISbindPhone(String vipid) {
        // Asks the server whether the account may buy plan vipid. Any onNext, whatever its status,
        // goes on to topay. For DataResultException, status "40001" offers a dialog that opens
        // BindPhoneActivity, and every other status shows the server message. Other throwables
        // show nothing.
        RetrofitUtil.getInstance().checkVipQual(token, vipid, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    if (exception.getStatus().equals("0")) {
                        TToast.show(exception.getMsg());
                    } else {
                        if (exception.getStatus().equals("40001")) {
                            mDialog.setGone()
                                    .setTitle("提示")
                                    .setMsg(exception.getMsg())
                                    .setNegativeButton("取消", R.color.button_confirm, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mDialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("去绑定", R.color.button_confirm, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            toActivity(BindPhoneActivity.class);
                                            mDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }else {
                            TToast.show(exception.getMsg());
                        }

                    }
                }
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                //发起支付
                topay();
            }
        });
    }

    /**
     * 协议读取
     *
     * @param str
     */
    private void setProtocol(String str) {
        /**
         * 文字变色
         */
        spannableString = new SpannableString(str);
        // The service title is found with indexOf and spans 11 characters, the length of the
        // bracketed title; with the default text it runs from index 8 to 19. Flag 18 is
        // Spanned.SPAN_INCLUSIVE_INCLUSIVE. str has to contain that title, since an indexOf of -1
        // makes setSpan throw.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.example/archives/128");
                bundle.putString("title", "飞猫盘会员服务协议");
                toActivity(LoadWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the button_confirm1 color with no underline, replacing the
                // default link look.
                ds.setColor(mContext.getResources().getColor(R.color.button_confirm1));//设置文件颜色
                ds.setUnderlineText(false);
            }
        }, str.indexOf("《飞猫盘会员服务协议》"), str.indexOf("《飞猫盘会员服务协议》") + 11, 18);

        // The monthly agreement link is added only when the text carries it, which only the cycle
        // case does; its span covers 8 characters, from 19 to 27 in that text.
        if (str.contains("《连续包月协议》")) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.example/archives/1399");
                    bundle.putString("title", "连续包月协议");
                    toActivity(LoadWebActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.button_confirm1));//设置文件颜色
                    ds.setUnderlineText(false);
                }
            }, str.indexOf("《连续包月协议》"), str.indexOf("《连续包月协议》") + 8, 18);
        }
        // Each call builds a new SpannableString, so links from earlier text disappear when the
        // new text drops the monthly agreement.
        mTvProtocol.setText(spannableString);
        //必须设置下面代码才能生效
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Dispatches on payFlag. "0" and "2" both go to toAlipay with paytp ("alipay", "cycle" or
     * "huabei"). "1" goes to WeChat only when the "com.tencent.mm" package is installed, and
     * otherwise shows a toast. A null sVipId or paytp skips payment without a message, and any
     * other payFlag does nothing.
     */
    private void topay() {
        if ("0".equals(payFlag)) {
            if (sVipId != null && paytp != null) {//sVipId会员类型  支付方式
                toAlipay(sVipId, paytp);
            }
        }
        if ("1".equals(payFlag)) {
            if (sVipId != null) {
                if (isAppAvilible(mContext, "com.tencent.mm")) {
                    toWxsign(sVipId);
                } else {
                    TToast.show("微信未安装,请先安装微信");
                }

            }
        }
        if ("2".equals(payFlag)) {
            if (sVipId != null && paytp != null) {//sVipId会员类型
                toAlipay(sVipId, paytp);
            }
        }
    }

    /**
     * 判断微信是否安装的方法
     *
     * @param context
     * @param appPackageName
     * @return
     */
    public static boolean isAppAvilible(Context context, String appPackageName) {

        // Static helper that doesn't touch activity state; it only needs a Context to reach the
        // PackageManager.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        // A null list counts as not installed; otherwise a package name has to match exactly.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(appPackageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Hardware back follows the toolbar rules. Branches that call onBackPressed return true and
     * stop there. The retention-popup branch returns false without calling super, so the
     * getPopWindow("4") response decides what happens next. Branches that open MainActivity fall
     * through to super.onKeyDown, as do all other keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if ("IsSplash".equals(Type)) {
                    toActivity(MainActivity.class);
                    overridePendingTransition(0, 0);
                }
                if (isOpenCard) {

                    if (isMain) {
                        toActivityFinish(MainActivity.class);
                        overridePendingTransition(0, 0);

                    } else {
                        if ("IsOneVIP".equals(Type) || "Is88".equals(Type)) {
                            toActivity(MainActivity.class);
                            overridePendingTransition(0, 0);
                        } else {
                            onBackPressed();
                            return true;
                        }
                    }
                } else {
                    if ("1".equals(isPopWindow)) {
                        getPopWindow("4");
                        return false;
                    } else {
                        if (isMain) {//判断是不是主页进来的
                            toActivityFinish(MainActivity.class);
                            overridePendingTransition(0, 0);
                        } else {
                            onBackPressed();
                            return true;
                        }

                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created in onCreate; toWxsign sends the WeChat pay request through it.
     */
    AppPay mAppPay;
    /**
     * Gift duration text of the selected plan; after a payment, ReceiveProGiftDialogshow shows it,
     * or skips the dialog when it is empty.
     */
    private String send_provip_day;
    /**
     * 0 until a plan tap without an installment tip sets it to 1; it is only passed on to the
     * coupon dialog.
     */
    private int flag;
    /**
     * Preselected plan id from the intent; null or empty makes refresh select the first plan.
     */
    private String vipid;

    /**
     * Listens for "action_wx_pay_result" through ReceiverUtils.registerNotExported. onDestroy
     * undoes it through unregisterPayResultReceiver.
     */
    private void registerPayResultReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_wx_pay_result");
        ReceiverUtils.registerNotExported(this, mPayResultReceiver, filter);
    }

    private void unregisterPayResultReceiver() {
        unregisterReceiver(mPayResultReceiver);
    }


    /**
     * Receives the WeChat payment result as key_code: 0 success, -1 failure, -2 cancel. An intent
     * without key_code reads as 0 and takes the success path, and any other code is ignored.
     * Success marks isOpenCard and asks getPopWindow("8") for the post-payment dialog, the same
     * steps as the Alipay success callback.
     */
    private BroadcastReceiver mPayResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("key_code", 0);
            String error = intent.getStringExtra("key_error");
            Log.d("支付回调", "code=" + code + ",error=" + error);
            switch (code) {
                case 0:
                    TToast.show("支付成功");
                    isOpenCard = true;
                    getPopWindow("8");//获取弹窗传参值

                    break;
                case -1:
                    TToast.show("支付失败");
                    break;
                case -2:
                    TToast.show("取消了支付");
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     *
     * @param sVipId
     * @param paytp
     */
    private void toAlipay(String sVipId, String paytp) {
        // Requests an Alipay order string for the plan with the current pakid and paytp, using
        // MyApplication.getToken(), and passes it to showAlipay when the status is "1". The loader
        // is dismissed in onNext and again in onCompleted or onError.
        LoaddingShow();
        RetrofitUtil.getInstance().getAlipayappv2(MyApplication.getToken(), sVipId, pakid, paytp, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    TToast.show(exception.getMsg());

                }
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                LoaddingDismiss();
                if (baseResponse.getStatus().equals("1")) {
                    payUrl = baseResponse.getData();
                    showAlipay(payUrl);
                }
            }
        });

    }

    /**
     * 支付宝支付
     *
     * @param payUrl
     */
    private void showAlipay(String payUrl) {
        // JPay runs the Alipay payment; only onPaySuccess changes state, and failure or cancel
        // only shows a toast.
        JPay.getIntance(this).toAliPay(payUrl, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess() {
                TToast.show("支付成功");
                isOpenCard = true;
                getPopWindow("8");//获取弹窗传参值
            }

            @Override
            public void onPayError(int errorCode, String message) {
                TToast.show("支付失败");
            }

            @Override
            public void onPayCancel() {
                TToast.show("取消了支付");
            }
        });
    }

    /**
     * 微信支付
     */
    private void toWxsign(String sVipId) {
        // Gets signed WeChat pay parameters for the plan and current pakid, copies each
        // WechatModel field into a WXPayReq and sends it through mAppPay. This subscriber only
        // handles the signing request; mPayResultReceiver handles the "action_wx_pay_result"
        // broadcast.
        LoaddingShow();
        RetrofitUtil.getInstance().getWxsign(MyApplication.getToken(), sVipId, pakid, new Subscriber<BaseResponse<WechatModel>>() {
            @Override
            public void onCompleted() {

                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    TToast.show(exception.getMsg());
                }

            }

            @Override
            public void onNext(BaseResponse<WechatModel> baseResponse) {
                LoaddingDismiss();
                if (baseResponse.getStatus().equals("1")) {

                    WechatModel wechatModel = baseResponse.getData();
                    WXPayReq getdata = new WXPayReq();
                    getdata.setAppId(wechatModel.getAppid());
                    getdata.setNonceStr(wechatModel.getNoncestr());
                    getdata.setPackageValue(wechatModel.getPackages());
                    getdata.setPartnerId(wechatModel.getPartnerid());//商家编号
                    getdata.setSign(wechatModel.getSign());
                    getdata.setTimestamp(wechatModel.getTimestamp());
                    getdata.setPrepayId(wechatModel.getPrepayid());
                    mAppPay.sendWXPayReq(getdata);

                }
            }
        });

    }

    /**
     * 获取弹窗
     *
     * @param ref_page 页面标识
     */
    private void getPopWindow(String ref_page) {
        // Asks the server which popup to show for a page marker: "4" from back navigation by a
        // non-member, "8" after a successful payment. The response decides whether the screen
        // shows a dialog, leaves, or reloads membership data.
        RetrofitUtil.getInstance().getPoPWindow(ref_page, new Subscriber<BaseResponse<PopWindowBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the back path ("4") leaves through onBackPressed, and the
                // post-payment path reloads membership data instead.
                if ("4".equals(ref_page)) {
                    onBackPressed();
                } else {
                    initVipInfo();
                }
            }

            @Override
            public void onNext(BaseResponse<PopWindowBean> baseResponse) {
                // With no data or an empty popup_id only the reload below runs, so a back press by
                // a non-member stays on this screen.
                if (baseResponse.getData() != null && !StringUtil.isEmpty(baseResponse.getData().getPopup_id())) {
                    String popup_id = baseResponse.getData().getPopup_id();
                    // For the "isguidevip" entry a MainMessEvent with code "7" is posted on the
                    // default EventBus before any popup handling.
                    if ("isguidevip".equals(Type)) {
                        EventBus.getDefault().post(new MainMessEvent("", "7"));
                    }

                    // After payment: popup_id "15" shows FokaDialog with the returned h5 title, h5
                    // url and card_id as the image url, and any other id shows the gift dialog.
                    // The return skips the reload below.
                    if (ref_page.equals("8")) {
                        if ("15".equals(popup_id)) {//如果等于15
                            fokaDialog = new FokaDialog(mContext)
                                    .builder()
                                    .setChannel("5")
                                    .setTitle(baseResponse.getData().getH5_title())
                                    .setUrl(baseResponse.getData().getH5_url())
                                    .setImageUrl(baseResponse.getData().getCard_id());
                            fokaDialog.show();
                        } else {
                            ReceiveProGiftDialogshow();
                        }
                        return;
                    }

                    // Back path: popup_id "8" shows the retention dialog and any other id leaves
                    // the screen; the reload below runs in both cases.
                    if ("8".equals(popup_id)) {
                        showDetention();
                    } else {
                        onBackPressed();
                    }
                }
                initVipInfo();

            }
        });
    }

    /**
     * Shows the gift dialog with send_provip_day of the selected plan after a payment. For the
     * "IsOneVIP" entry, either button (or the empty-days path directly) opens MainActivity; other
     * entries stay on this screen.
     */
    private void ReceiveProGiftDialogshow() {
        if (!TextUtils.isEmpty(send_provip_day)) {
            mReceiveProGiftDialog.setGone()
                    .setTitle("橘猫Pro会员")
                    .setGravity(Gravity.CENTER)
                    .setMsg("恭喜您获得了橘猫Pro会员" + send_provip_day + "。")
                    .setSubTitle("了解Pro会员特权>")
                    .setSubButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("IsOneVIP".equals(Type)) {
                                toActivity(MainActivity.class);
                            }
                            mReceiveProGiftDialog.dismiss();
                        }
                    }).setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("IsOneVIP".equals(Type)) {
                        toActivity(MainActivity.class);
                    }
                    mReceiveProGiftDialog.dismiss();
                }
            }).show();
        } else {
            if ("IsOneVIP".equals(Type)) {
                toActivity(MainActivity.class);
            }
        }

    }


    private FokaDialog fokaDialog;//礼包赠送

    /**
     * Records a DetentionShow analytics event and shows the retention dialog. Only the agree
     * button is wired: it finishes into MainActivity when isMain, and otherwise finishes this
     * activity.
     */
    private void showDetention() {
        MobclickAgent.onEvent(mContext, "DetentionShow");
        detentionDialog = new DetentionDialog(mContext).builder()
                .setAgreeClick(new View.OnClickListener() {//同意
                    @Override
                    public void onClick(View view) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        if (isMain) {
                            toActivityFinish(MainActivity.class);
                            overridePendingTransition(0, 0);
                        } else {
                            finish();

                        }
                    }
                });
        detentionDialog.show();
    }

    /**
     * Kept as a field so onDestroy can dismiss it.
     */
    private DetentionDialog detentionDialog;

    /**
     * Dismisses each dialog this screen may have created and unregisters the receiver registered
     * in onCreate.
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
        if (fokaDialog != null) {
            fokaDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (detentionDialog != null) {
            detentionDialog.dismiss();
        }
        /**
         * 红包弹窗
         */
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        unregisterPayResultReceiver();
    }
}
