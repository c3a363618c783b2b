/*
 * Sells membership plans on one screen and takes payment through WeChat, Alipay or the huabei
 * installment option. onCreate builds two styled installment labels and registers a broadcast
 * receiver for WeChat results. initUI wires the listeners, and initData loads the plan list, whose
 * refresh preselects the plan whose id came in the launching Intent. A confirm tap runs a
 * qualification check in ISbindPhone, then topay routes by payFlag to toAlipay and showAlipay or
 * to toWxsign. Both payment paths end the same way: isOpenCard turns true and getPopWindow("8")
 * asks the server which dialog to show, while back navigation may first fetch a leaving popup
 * through getPopWindow("4").
 */
package com.ixvador.activity.MyInfo;

import com.ixvador.module_bind.activity.BindPhoneActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.adapter.NewVipLevelAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.network.model.pay.WechatModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.ActivityUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.RoundBackgroundColorSpan;
import com.ixvador.widget.dialog.DetentionDialog;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ReceiveProGiftDialog;
import com.ixvador.wxapi.WXPayReq;
import com.ixvador.wxapi.apppay.AppPay;
import com.gyf.immersionbar.ImmersionBar;
import com.jpay.alipay.JPay;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HuaBeiVipActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ivPrivilege)
    ImageView ivPrivilege;
    @BindView(R.id.mRecycleViewVip)
    RecyclerView mRecycleViewVip;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvConfirm01)
    TextView tvConfirm01;

    @BindView(R.id.llConfirm)
    LinearLayout llConfirm;
    @BindView(R.id.weChat)
    RadioButton weChat;
    @BindView(R.id.alipay)
    RadioButton mAlipay;
    @BindView(R.id.huabei)
    RadioButton mHuabei;
    @BindView(R.id.payWay_choose)
    RadioGroup mRadioGroup;
    @BindView(R.id.checkbox01)
    CheckBox checkBox;
    @BindView(R.id.protocol_tv)
    TextView mTvProtocol;

    /**
     * Installment labels for the huabei radio button, built once in onCreate. Which one is shown
     * depends on the selected plan id.
     */
    private SpannableString str1, str2;
    /**
     * Payment route read by topay: "0" Alipay, "1" WeChat, "2" huabei. initUI sets "2" so that it
     * matches the huabei button it checks by default.
     */
    private String payFlag;
    /**
     * Plan id from the launching Intent's "vipid" extra. refresh compares it with each plan to
     * preselect one; when it is null, no plan matches and none is preselected.
     */
    private String vipid;
    private String unit;
    /**
     * Id of the chosen plan, set by refresh or by an item click. The confirm bar does nothing
     * while it is empty.
     */
    private String svipid;
    /**
     * Gift duration text of the chosen plan. ReceiveProGiftDialogshow shows nothing while it is
     * empty.
     */
    private String send_provip_day;
    /**
     * Sent unchanged with every order request; nothing in this class assigns it again.
     */
    private String pakid = "";
    private String payUrl;
    /**
     * Pay type passed to the Alipay order request. Only the alipay and huabei branches of the
     * radio listener change it, because the WeChat request does not take it.
     */
    private String paytp = "huabei";

    AppPay mAppPay;
    /**
     * Becomes true after a successful payment on either path. From then on, back navigation skips
     * the leaving popup.
     */
    private boolean isOpenCard = false;//是否开通会员
    private String svipId;
    /**
     * Plans shown in the grid. refresh replaces this list with the server list, and item clicks
     * index into whichever list is current.
     */
    private List<NewVipInfoBean.SvipsBean> svipsBeans = new ArrayList<>();
    private NewVipLevelAdapter mVipLevelAdapter = null;
    private String if_send_private = "1";
    /**
     * Stored flag read in onCreate. A value of "1" makes back navigation ask the server for a
     * leaving popup before closing.
     */
    private String isPopWindow;
    private ReceiveProGiftDialog mReceiveProGiftDialog;
    private IOSDialog mDialog;
    private String hbtip;
    private FokaDialog fokaDialog;
    private DetentionDialog detentionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hua_bei_vip);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(HuaBeiVipActivity.this).navigationBarColor(R.color.white).statusBarColor(R.color.white).init();
        // Extras can be absent, and then vipid stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vipid = bundle.getString("vipid");
        }
        // A missing stored value falls back to "0", so back navigation closes the screen directly.
        isPopWindow = SpUtils.getString(mContext, "Popupwindow");
        if (StringUtil.isEmpty(isPopWindow)) {
            isPopWindow = "0";
        }
        mAppPay = new AppPay(this);
        // Registered before any payment can start so that a WeChat result is never missed.
        // onDestroy unregisters it, which pairs with this single registration.
        registerPayResultReceiver();
        // Indices 0 to 6 cover the six-character lead phrase, which gets a dark colour, bold and a
        // 13dp size. Indices 6 to 8 are the three spaces, so the rounded badge span runs from
        // index 9 to the end, over the installment detail.
        str1 = new SpannableString("花呗免息分期   分期12个月，每月约32.33元");
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#2f3d56")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new AbsoluteSizeSpan(13, true), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new RoundBackgroundColorSpan(10, 6, 6, Color.parseColor("#FFFFFF"),
                getResources().getColor(R.color.vip_new_color), 0), 9, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Same layout as str1 with a different monthly figure. The code picks str2 for plan "1003"
        // and str1 for "1011", and leaves the label unchanged for any other id.
        str2 = new SpannableString("花呗免息分期   分期12个月，每月约14.83元");
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#2f3d56")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new AbsoluteSizeSpan(13, true), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new RoundBackgroundColorSpan(10, 6, 6, Color.parseColor("#FFFFFF"),
                getResources().getColor(R.color.vip_new_color), 0), 9, str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // initUI must run first, because refresh, reached through initData, uses the adapter and
        // the huabei button it sets up.
        initUI();
        initData();
    }

    /**
     * Creates the dialogs and the plan grid, installs the toolbar, confirm, protocol and
     * payment-method listeners, and selects huabei as the default payment.
     */
    private void initUI() {
        mReceiveProGiftDialog = new ReceiveProGiftDialog(mContext).builder();
        // Two-column grid. The adapter starts with the still-empty list until refresh supplies
        // server data.
        mRecycleViewVip.setLayoutManager(new MyGridLayoutManager(HuaBeiVipActivity.this, 2));
        mVipLevelAdapter = new NewVipLevelAdapter(mContext, svipsBeans, if_send_private);
        mRecycleViewVip.setAdapter(mVipLevelAdapter);
        mVipLevelAdapter.notifyDataSetChanged();
        mDialog = new IOSDialog(mContext).builder();
        // Mirrors the back-key logic in onKeyDown, so the toolbar arrow and the hardware back key
        // behave the same way.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenCard) {
                    onBackPressed();
                } else if ("1".equals(isPopWindow)) {
                    getPopWindow("4");//获取即将离开的弹窗
                } else {
                    onBackPressed();
                }
            }
        });

        if (!checkBox.isChecked()) {
            TToast.show("请您仔细阅读并且同意会员付费协议");
            return;
        }
        mTvProtocol.setText(Html.fromHtml("<font color='#9b9b9b'>我已阅读并同意包括</font>" +
                "<font color='#EE2C2C'>“示例云盘超级会员服务一经购买不予退款。”</font>" +
                "<font color='#9b9b9b'>在内的</font>" + "<font color='#5191fd'>《示例云盘付费会员服务协议》</font>" +
                "<font color='#9b9b9b'>之全部内容。</font>"));
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase starts only when ClickUtils.isFastClick() returns true, and only after
                // the agreement box is checked.
                if (ClickUtils.isFastClick()) {
                    if (!checkBox.isChecked()) {
                        TToast.show("请您仔细阅读并且同意会员付费协议");
                        return;
                    }
                    if ("1".equals(svipId)) {
                        TToast.show("您已开通终身会员服务");
                        return;
                    }
                    // Needs a selected plan and a network connection; otherwise the tap silently
                    // does nothing. The server check in ISbindPhone decides whether payment goes
                    // ahead.
                    if (!TextUtils.isEmpty(svipid)) {
                        if (ActivityUtils.isNetworkAvailable(mContext)) {
                            ISbindPhone(svipid);
                        }
                    }
                }
            }
        });
        /*
         * 协议
         * */
        mTvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in LoadWebActivity, which receives the url and the
                // title through the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.example/archives/128");
                bundle.putString("title", "VIP会员服务协议");
                toActivity(LoadWebActivity.class, bundle);
            }
        });
        // These defaults keep payFlag, paytp and the checked button consistent before the user
        // touches the group.
        paytp = "huabei";
        payFlag = "2";
        mRadioGroup.check(0);
        mHuabei.setChecked(true);
        // Each branch hides tvConfirm01. The huabei branch also re-applies the installment label
        // for the current plan.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.weChat: {
                        payFlag = "1";
                        tvConfirm01.setVisibility(View.GONE);

                        break;
                    }
                    case R.id.alipay:
                        payFlag = "0";
                        paytp = "alipay";
                        tvConfirm01.setVisibility(View.GONE);

                        break;
                    case R.id.huabei: {
                        payFlag = "2";
                        paytp = "huabei";
                        if ("1003".equals(svipid)) {
                            mHuabei.setText(str2);
                        } else if ("1011".equals(svipid)) {
                            mHuabei.setText(str1);
                        }
                        tvConfirm01.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 获取弹窗
     */
    private void getPopWindow(String ref_page) {
        // Asks the server which popup fits the given page reference. "4" is the leaving case, and
        // on some paths it ends in onBackPressed; "8" is the post-payment case, which may show a
        // Foka or gift dialog.
        RetrofitUtil.getInstance().getPoPWindow(ref_page, new Subscriber<BaseResponse<PopWindowBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // When the leaving lookup fails, the screen still closes, so back navigation never
                // stalls on a network error.
                if ("4".equals(ref_page)) {
                    onBackPressed();
                }
            }

            @Override
            public void onNext(BaseResponse<PopWindowBean> popWindowBeanBaseResponse) {
                if (popWindowBeanBaseResponse.getData() != null && !StringUtil.isEmpty(popWindowBeanBaseResponse.getData().getPopup_id())) {
                    String popup_id = popWindowBeanBaseResponse.getData().getPopup_id();//是否有弹窗
                    // After payment, popup id "15" opens FokaDialog with the server's title, page
                    // url and card image; any other id shows the gift dialog. The popup_id check
                    // below then runs as well.
                    if (ref_page.equals("8")) {
                        if ("15".equals(popup_id)) {
                            fokaDialog = new FokaDialog(mContext).builder()
                                    .setChannel("5")
                                    .setTitle(popWindowBeanBaseResponse.getData().getH5_title())
                                    .setUrl(popWindowBeanBaseResponse.getData().getH5_url())
                                    .setImageUrl(popWindowBeanBaseResponse.getData().getCard_id());
                            fokaDialog.show();
                        } else {
                            ReceiveProGiftDialogshow();
                        }
                    }
                    // Popup id "8" keeps the user on the screen with the detention dialog. Any
                    // other non-empty id closes the screen when leaving. With no popup id at all,
                    // leaving still closes the screen.
                    if ("8".equals(popup_id)) {//是否有弹窗
                        showDetention();
                    } else if ("4".equals(ref_page)) {
                        onBackPressed();
                    }
                } else if ("4".equals(ref_page)) {
                    onBackPressed();
                }
            }
        });
    }

    /*
     *赠送超PRO成功弹窗
     * */
    private void ReceiveProGiftDialogshow() {
        // Shows nothing when the chosen plan carries no gift duration. The message puts that
        // duration after the congratulation text.
        if (!TextUtils.isEmpty(send_provip_day)) {
            mReceiveProGiftDialog.setGone()
                    .setTitle("橘猫Pro会员").setGravity(Gravity.CENTER).
                            setMsg("恭喜您获得了橘猫Pro会员" + send_provip_day + "。").
                            setSubTitle("了解Pro会员特权>").setSubButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Scrolls to the bottom, where the privilege image sits. The null
                            // checks keep the button from touching views that are no longer bound.
                            if (myScrollView != null && ivPrivilege != null) {
                                myScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                            mReceiveProGiftDialog.dismiss();
                        }
                    }).
                            setPositiveButton("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mReceiveProGiftDialog.dismiss();
                                }
                            }).show();
        }
    }

    /**
     * Logs an analytics event on show. The agree button, guarded by isFastClick, logs a click
     * event and finishes the activity.
     */
    private void showDetention() {
        MobclickAgent.onEvent(mContext, "DetentionShow");
        detentionDialog = new DetentionDialog(mContext).builder()
                .setAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            MobclickAgent.onEvent(mContext, "DetentionClick");
                            finish();
                        }
                    }
                });
        detentionDialog.show();
    }

    /**
     * The loading indicator is dismissed in onNext or onError. Only a DataResultException produces
     * a message, and a status other than "1" leaves the screen without plan data.
     */
    private void initData() {
        LoaddingShow();
        RetrofitUtil.getInstance().HuaBeiinfoNew(new Subscriber<BaseResponse<NewVipInfoBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException dataException = (DataResultException) e;
                    TToast.show(dataException.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<NewVipInfoBean> response) {
                LoaddingDismiss();
                if ("1".equals(response.getStatus())) {
                    refresh(response.getData());
                }
            }
        });
    }

    /**
     * The scroll view is made visible before the isDestroy check, and the check guards only the
     * image load and the list binding below.
     */
    private void refresh(NewVipInfoBean data) {
        myScrollView.setVisibility(View.VISIBLE);
        if (isDestroy(HuaBeiVipActivity.this)) {
            return;
        }
        // An empty image url leaves ivPrivilege untouched. SIZE_ORIGINAL makes Glide load the
        // image at its full size.
        if (!TextUtils.isEmpty(data.getPrivilege_list_img())) {
            Glide.with(mContext).load(data.getPrivilege_list_img())
                    .override(Target.SIZE_ORIGINAL)
                    .into(ivPrivilege);
        }
        // Taken from the server and handed to the adapter together with the new list.
        if_send_private = data.getIf_send_private();
        if (data.getSvips() != null) {
            svipsBeans = data.getSvips();
            mVipLevelAdapter.refresh(svipsBeans, if_send_private);
            mVipLevelAdapter.notifyDataSetChanged();
            // Preselects the plan whose id equals vipid. Example: with vipid "1003" and ids
            // ["1011", "1003"], index 1 is chosen, svipid becomes "1003", the label becomes str2
            // and the adapter highlights position 1. If several entries match, the last one wins.
            for (int i = 0; i < svipsBeans.size(); i++) {
                if (!StringUtil.isEmpty(svipsBeans.get(i).getVipid())) {
                    if (svipsBeans.get(i).getVipid().equals(vipid)) {
                        svipid = svipsBeans.get(i).getVipid();
                        send_provip_day = svipsBeans.get(i).getSend_provip_day();
                        hbtip = svipsBeans.get(i).getHbtip();
                        unit = svipsBeans.get(i).getUnit();
                        if (tvConfirm != null) {
                            // Reads the price from the same list as svipsBeans, at the same index
                            // i.
                            tvConfirm.setText("立即以" + data.getSvips().get(i).getPrice() + "元开通");
                        }
                        if ("1003".equals(svipid)) {
                            mHuabei.setText(str2);
                        } else if ("1011".equals(svipid)) {
                            mHuabei.setText(str1);
                        }
                        // Checking the huabei button moves the group's selection, so the radio
                        // listener sets payFlag "2" and paytp "huabei" as well.
                        mHuabei.setChecked(true);
                        tvConfirm01.setVisibility(View.GONE);
                        mVipLevelAdapter.setPosition(i);
                    }
                }
            }
            // Installed only when the server returned a plan list. Each click copies the tapped
            // plan's fields into the same state the preselect loop fills.
            mVipLevelAdapter.setOnItemClickListener(new NewVipLevelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NewVipInfoBean.SvipsBean bean) {
                    // Every plan tap switches the payment method back to huabei, through the radio
                    // listener, before the new plan is recorded.
                    mHuabei.setChecked(true);
                    mVipLevelAdapter.setPosition(position);
                    mVipLevelAdapter.notifyDataSetChanged();
                    svipid = String.valueOf(svipsBeans.get(position).getVipid());
                    send_provip_day = svipsBeans.get(position).getSend_provip_day();
                    hbtip = svipsBeans.get(position).getHbtip();
                    unit = svipsBeans.get(position).getUnit();
                    if (tvConfirm != null) {
                        tvConfirm.setText("立即以" + bean.getPrice() + "元开通");
                    }
                    if ("1003".equals(svipid)) {
                        mHuabei.setText(str2);
                    } else if ("1011".equals(svipid)) {
                        mHuabei.setText(str1);
                    }
                    tvConfirm01.setVisibility(View.GONE);

                }
            });
        }

    }

    /**
     * Requests a signed Alipay order string for the plan and pay type. A status of "1" hands it
     * straight to the SDK in showAlipay.
     */
    private void toAlipay(String svipid, String paytp) {
        LoaddingShow();
        RetrofitUtil.getInstance().getAlipayappv2(MyApplication.getToken(), svipid, pakid, paytp, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException dataException = (DataResultException) e;
                    TToast.show(dataException.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                LoaddingDismiss();
                if (baseResponse.getStatus().equals("1")) {
                    payUrl = baseResponse.getData();
                    Log.d("TAG", payUrl);
                    showAlipay(payUrl);
                }
            }
        });
    }

    /**
     * Server qualification check run before any payment. Any onNext continues to topay whatever
     * the body holds; error status "40001" offers a dialog that opens BindPhoneActivity, and other
     * statuses only show the server message.
     */
    private void ISbindPhone(String svipId) {
        RetrofitUtil.getInstance().checkVipQual(token, svipId, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException dataException = (DataResultException) e;
                    if (dataException.getStatus().equals("0")) {
                        TToast.show(dataException.getMsg());
                    } else if (dataException.getStatus().equals("40001")) {
                        mDialog.setGone()
                                .setTitle("提示")
                                .setMsg(dataException.getMsg())
                                .setNegativeButton("取消", R.color.button_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("去绑定", R.color.button_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toActivity(BindPhoneActivity.class);
                                        mDialog.dismiss();
                                    }
                                }).show();
                    } else {
                        TToast.show(dataException.getMsg());
                    }
                }
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                topay();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * "0" and "2" both go through the Alipay order request and differ only in paytp. "1" needs the
     * WeChat app, which is looked up by its package name.
     */
    private void topay() {
        if ("0".equals(payFlag)) {
            if (svipid != null && paytp != null) {
                toAlipay(svipid, paytp);
            }
        }
        if ("1".equals(payFlag)) {
            if (svipid != null) {
                if (isAppAvilible(mContext, "com.tencent.mm")) {
                    toWxsign(svipid);
                } else {
                    TToast.show("微信未安装,请先安装微信");
                }
            }
        }
        if ("2".equals(payFlag)) {
            if (svipid != null && paytp != null) {
                toAlipay(svipid, paytp);
            }
        }

    }

    // 遍历手机中的apk信息判断手机中是否存在wx进行支付
    public static boolean isAppAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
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

    //   微信支付
    private void toWxsign(String svipid) {
        LoaddingShow();
        RetrofitUtil.getInstance().getWxsign(MyApplication.getToken(), svipid, pakid, new Subscriber<BaseResponse<WechatModel>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException dataException = (DataResultException) e;
                    TToast.show(dataException.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<WechatModel> baseResponse) {
                LoaddingDismiss();
                if (baseResponse.getStatus().equals("1")) {
                    WechatModel wechatModel = baseResponse.getData();
                    WXPayReq request = new WXPayReq();
                    request.setAppId(wechatModel.getAppid());
                    request.setNonceStr(wechatModel.getNoncestr());
                    request.setPackageValue(wechatModel.getPackages());
                    request.setPartnerId(wechatModel.getPartnerid());
                    request.setSign(wechatModel.getSign());
                    request.setTimestamp(wechatModel.getTimestamp());
                    request.setPrepayId(wechatModel.getPrepayid());
                    mAppPay.sendWXPayReq(request);
                }
            }
        });
    }

    /**
     * 调用支付宝
     */
    private void showAlipay(String payUrl) {
        JPay.getIntance(this)
                .toAliPay(payUrl, new JPay.AliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        TToast.show("支付成功");
                        isOpenCard = true;
                        getPopWindow("8");//获取支付成功的弹窗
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
     * Listens only for the "action_wx_pay_result" broadcast.
     */
    private void registerPayResultReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_wx_pay_result");
        registerReceiver(mPayResultReceiver, intentFilter);
    }

    /**
     * Reads "key_code": 0 is success, -1 failure and -2 cancel. Any other code is only logged, and
     * the key_error extra appears only in that log.
     */
    private BroadcastReceiver mPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("key_code", 0);
            Log.d("支付回调", "code=" + code + ",error=" + intent.getStringExtra("key_error"));
            switch (code) {
                case 0:
                    TToast.show("支付成功");
                    isOpenCard = true;
                    getPopWindow("8");//获取支付成功的弹窗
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

    private void unregisterPayResultReceiver() {
        unregisterReceiver(mPayResultReceiver);
    }

    /**
     * Required by the implemented interface. The views on this screen use their own anonymous
     * listeners, so this stays a no-op.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * After payment, or when isPopWindow is not "1", back closes the screen and the key counts as
     * handled. Otherwise it starts the leaving-popup request and returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOpenCard) {
                onBackPressed();
                return true;
            } else if ("1".equals(isPopWindow)) {
                getPopWindow("4");//获取即将离开的弹窗
                return false;
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses the dialogs that may still be showing and removes the pay receiver registered in
     * onCreate.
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
        unregisterPayResultReceiver();
    }
}
