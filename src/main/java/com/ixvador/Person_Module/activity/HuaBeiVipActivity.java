/*
 * Sells VIP membership tiers on a screen where Huabei instalment payment is preselected, with
 * Alipay and WeChat Pay as alternatives. init wires the views and requests tier data under tag
 * "gethuabei". Each model reply returns through onMessageResponse, keyed by its tag. A confirm tap
 * goes through checkVipQual ("vip_isbind"), topay, a signing request ("wechat" or "alipay") and
 * then the WeChat request or JPay. Success on either path sets isOpenCard and requests a popup
 * with refPage "8". An unpaid back press may instead request one with refPage "4", and that reply
 * decides whether the page closes.
 */
package com.ixvador.Person_Module.activity;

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
import android.text.Spannable;
import android.text.SpannableString;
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.Person_Module.adapter.NewVipLevelAdapter;
import com.ixvador.R;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.RoundBackgroundColorSpan;
import com.ixvador.widget.dialog.DetentionDialog;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ReceiveProGiftDialog;
import com.ixvador.wxapi.WXPayReq;
import com.ixvador.wxapi.apppay.AppPay;
import com.ixvador.utils.ReceiverUtils;
import com.jpay.alipay.JPay;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses PersonModel as mModel for tier data, the qualification check and payment signing, and a
 * separate PublicModel only for popup lookups.
 */
public class HuaBeiVipActivity extends BaseActivity<PersonModel> {

    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.ivPrivilege)
    ImageView ivPrivilege;
    @BindView(R.id.mRecycleViewVip)
    RecyclerView mRecycleViewVip;
    @BindView(R.id.checkbox01)
    CheckBox checkBox;
    @BindView(R.id.weChat)
    RadioButton weChat;
    @BindView(R.id.alipay)
    RadioButton mAlipay;
    @BindView(R.id.huabei)
    RadioButton mHuabei;
    @BindView(R.id.payWay_choose)
    RadioGroup mRadioGroup;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.llConfirm)
    LinearLayout llConfirm;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvConfirm01)
    TextView tvConfirm01;
    @BindView(R.id.protocol_tv)
    TextView mTvProtocol;
    /**
     * Sent unchanged with every signing request; nothing in this class assigns it again.
     */
    private String pakid = "";
    /**
     * Id of the selected tier. It is seeded from the "vipid" extra and replaced on tier taps. The
     * confirm button needs it non-empty, and topay needs it non-null.
     */
    private String svipid;
    /**
     * Payment type passed only to the Alipay signing call, as "huabei" or "alipay".
     */
    private String paytp = "huabei";
    private ReceiveProGiftDialog mReceiveProGiftDialog;//接收Pro会员赠送弹窗
    /**
     * Bonus text of the selected tier; when it is empty the gift dialog is not shown.
     */
    private String send_provip_day;
    private IOSDialog mDialog;
    /**
     * Set when a payment succeeds; from then on, back navigation leaves directly instead of
     * requesting a retention popup.
     */
    private boolean isOpenCard = false;
    private List<NewVipInfoBean.SvipsBean> svipsBeans = new ArrayList<>();
    private NewVipLevelAdapter mVipLevelAdapter = null;
    /**
     * The user's isever flag from the tier data, where "1" blocks the confirm button; it is a
     * separate field from svipid.
     */
    private String svipId;
    /**
     * Passed to the adapter; it holds "1" only until refresh replaces it with the server value.
     */
    private String if_send_private = "1";
    /**
     * Payment method code read by topay: "0" Alipay, "1" WeChat, "2" Huabei. Only the radio group
     * listener changes it.
     */
    private String payFlag = "0";
    /**
     * Value of the "Popupwindow" preference, with "0" when missing. "1" makes an unpaid back press
     * request a popup instead of leaving.
     */
    private String isPopWindow;
    private FokaDialog fokaDialog;//弹窗
    private PublicModel mPublicModel;
    @Override
    protected PersonModel setModel() {
        return new PersonModel(this);
    }

    /**
     * Huabei button labels for two specific tier ids, built once in init with the same spans but
     * different monthly amounts.
     */
    private SpannableString str1, str2;

    @Override
    protected void init() {
        setTitle("支付宝—花呗免息购会员");
        setBackView();
        setImmersionBar(0);
        isHideLine();
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);
        // Without extras svipid stays null, so the confirm button does nothing until the user taps
        // a tier.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            svipid = extras.getString("vipid");
        }

        isPopWindow = SpUtils.getString(mContext, "Popupwindow");
        if (TextUtils.isEmpty(isPopWindow)) {
            isPopWindow = "0";
        }
        mAppPay = new AppPay(this);
        //注册广播 接收微信支付结果
        registerPayResultReceiver();

        // The first 6 characters form the label and get a dark colour, normal style and 13dp size.
        // Indices 6 to 8 are spaces. From index 9 to the end, the instalment note gets a rounded
        // background in the theme colour.
        str1 = new SpannableString("花呗免息分期   分期12个月，每月约32.33元");
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#2f3d56")), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new AbsoluteSizeSpan(13, true), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new RoundBackgroundColorSpan(10, 6, 6, Color.parseColor("#FFFFFF"), getResources().getColor(R.color.txt_jm_theme), 0), 9, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        str2 = new SpannableString("花呗免息分期   分期12个月，每月约14.83元");
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#2f3d56")), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new AbsoluteSizeSpan(13, true), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new RoundBackgroundColorSpan(10, 6, 6, Color.parseColor("#FFFFFF"), getResources().getColor(R.color.txt_jm_theme), 0), 9, str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Built once and reused; ReceiveProGiftDialogshow only fills and shows it.
        mReceiveProGiftDialog = new ReceiveProGiftDialog(mContext).builder();
        mRecycleViewVip.setLayoutManager(new MyGridLayoutManager(HuaBeiVipActivity.this, 2));
        // The adapter starts with the empty list; refresh later hands it the server list.
        mVipLevelAdapter = new NewVipLevelAdapter(mContext, svipsBeans, if_send_private);
        mRecycleViewVip.setAdapter(mVipLevelAdapter);
        mVipLevelAdapter.notifyDataSetChanged();
        mDialog = new IOSDialog(mContext).builder();
        // Makes the same choice as the back key in onKeyDown, so both ways out behave alike.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOpenCard) {
                    onBackPressed();
                } else {
                    if ("1".equals(isPopWindow)) {
                        if (mPublicModel != null)
                            mPublicModel.getPopWindow(mContext, "4", "popWindow");
                    } else {
                        onBackPressed();
                    }
                }
            }
        });

        if (!checkBox.isChecked()) {
            TToast.show("请您仔细阅读并且同意会员付费协议");
            return;
        }
        mTvProtocol.setText(Html.fromHtml("<font color='#858a9c'>我已阅读并同意包括</font>" +
                "<font color='#fe615a'>“示例网盘超级会员服务一经购买不予退款。”</font>" +
                "<font color='#858a9c'>在内的</font>" +
                "<font color='#466bff'>《示例网盘付费会员服务协议》</font>" +
                "<font color='#858a9c'>之全部内容。</font>"));
        // Checks run in order: click gate, agreement checkbox, lifetime flag, then a non-empty
        // tier id. The qualification request sends back "vip_isbind", which starts topay.
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when ClickUtils.isFastClick returns true; the detention dialog's
                // agree button uses the same gate.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (!checkBox.isChecked()) {
                    TToast.show("请您仔细阅读并且同意会员付费协议");
                    return;
                }
                if ("1".equals(svipId)) {
                    TToast.show("您已开通终身会员服务");
                    return;
                }
                if (!TextUtils.isEmpty(svipid))
                    mModel.checkVipQual(mContext, svipid, "vip_isbind");
            }
        });
        // Opens the service agreement in the in-app web page, passing its address and title in the
        // bundle.
        mTvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.netdisk.example/archives/128");
                bundle.putString("title", "VIP会员服务协议");
                toActivity(LoadWebActivity.class, bundle);
            }
        });
        // The listener is attached only below, so checking Huabei here does not fire it and
        // payFlag stays "0". topay then still sends paytp "huabei" through toAlipay, the same call
        // that flag "2" makes.
        paytp = "huabei";
        mRadioGroup.check(0);
        mHuabei.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case sets the payFlag that topay reads. The WeChat case leaves paytp alone,
                // since only the Alipay call uses it.
                switch (i) {
                    case R.id.weChat:
                        payFlag = "1";
                        tvConfirm01.setVisibility(View.GONE);
                        break;
                    case R.id.alipay:
                        payFlag = "0";
                        paytp = "alipay";
                        tvConfirm01.setVisibility(View.GONE);
                        break;
                    case R.id.huabei:
                        payFlag = "2";
                        paytp = "huabei";
                        // Only these two tier ids get an instalment label; for any other tier the
                        // button keeps whatever text it last had.
                        if ("1003".equals(svipid)) {
                            mHuabei.setText(str2);
                        } else if ("1011".equals(svipid)) {
                            mHuabei.setText(str1);
                        }
                        tvConfirm01.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // The reply arrives in onMessageResponse under "gethuabei" and goes into refresh.
        mModel.initHBData(mContext, "gethuabei");
    }

    //刷新支付页信息
    private void refresh(NewVipInfoBean newVipInfoBean) {
        myScrollView.setVisibility(View.VISIBLE);
        if (isDestroy(this)) {
            return;
        }
        if (!TextUtils.isEmpty(newVipInfoBean.getPrivilege_list_img()))
            Glide.with(mContext).load(newVipInfoBean.getPrivilege_list_img()).override(Target.SIZE_ORIGINAL).into(ivPrivilege);
        // Kept for the confirm button, where a value of "1" stops the purchase.
        svipId = newVipInfoBean.getUser().getIsever();
        if_send_private = newVipInfoBean.getIf_send_private();
        if (newVipInfoBean.getSvips() != null) {
            // Replaces the list reference. The item click listener below reads this same list by
            // position, so the adapter and the listener stay in step.
            svipsBeans = newVipInfoBean.getSvips();
            mVipLevelAdapter.refresh(svipsBeans, if_send_private);
            mVipLevelAdapter.notifyDataSetChanged();
            // Tiers without an id are skipped. When a tier's id equals svipid, its price goes on
            // the confirm button, its bonus text and label are stored, and the adapter marks it
            // selected. For example, a matching tier at index 1 selects position 1. When svipid is
            // null, no tier matches.
            for (int i = 0; i < svipsBeans.size(); i++) {
                if (TextUtils.isEmpty(svipsBeans.get(i).getVipid())) {
                    continue;
                }
                if (svipsBeans.get(i).getVipid().equals(svipid)) {
                    svipid = svipsBeans.get(i).getVipid();
                    send_provip_day = svipsBeans.get(i).getSend_provip_day();
                    if (tvConfirm != null) {
                        tvConfirm.setText("立即以" + newVipInfoBean.getSvips().get(i).getPrice() + "元开通");
                    }

                    if ("1003".equals(svipid)) {
                        mHuabei.setText(str2);
                    } else if ("1011".equals(svipid)) {
                        mHuabei.setText(str1);
                    }
                    // If Huabei was not already checked, this fires the group listener, which sets
                    // payFlag "2" and paytp "huabei".
                    mHuabei.setChecked(true);
                    tvConfirm01.setVisibility(View.GONE);
                    mVipLevelAdapter.setPosition(i);
                }
            }
            // A tier tap forces Huabei and switches svipid, the bonus text, the price text and the
            // label to that tier.
            mVipLevelAdapter.setOnItemClickListener(new NewVipLevelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NewVipInfoBean.SvipsBean data) {
                    mHuabei.setChecked(true);
                    mVipLevelAdapter.setPosition(position);
                    mVipLevelAdapter.notifyDataSetChanged();
                    svipid = String.valueOf(svipsBeans.get(position).getVipid());
                    send_provip_day = svipsBeans.get(position).getSend_provip_day();
                    if (tvConfirm != null) {
                        tvConfirm.setText("立即以" + data.getPrice() + "元开通");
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

    //接收Pro会员弹窗
    private void ReceiveProGiftDialogshow() {
        if (TextUtils.isEmpty(send_provip_day))
            return;
        mReceiveProGiftDialog.setGone().setTitle("橘猫Pro会员")
                .setGravity(Gravity.CENTER)
                .setMsg("恭喜您获得了橘猫Pro会员" + send_provip_day + "。")
                .setSubTitle("了解Pro会员特权>")//特权
                .setSubButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myScrollView != null && ivPrivilege != null) {
                            myScrollView.fullScroll(View.FOCUS_DOWN);//滚动到底部
                        }
                        mReceiveProGiftDialog.dismiss();
                    }
                })
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mReceiveProGiftDialog.dismiss();
                    }
                }).show();
    }

    private DetentionDialog detentionDialog;

    /**
     * Retention dialog for a back press whose popup reply id is "8". The user stays unless they
     * tap agree, which logs an event, finishes the page and slides it out to the right.
     */
    private void showDetention() {
        MobclickAgent.onEvent(mContext, "DetentionShow");
        detentionDialog = new DetentionDialog(mContext).builder()
                .setAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isFastClick()) {
                            MobclickAgent.onEvent(mContext, "DetentionClick");
                            finish();
                            overridePendingTransition(0, R.anim.slide_out_right);
                        }
                    }
                });
        detentionDialog.show();
    }

    /**
     * Runs after the qualification reply. Only one branch can match, since payFlag holds a single
     * value. "0" and "2" both make the Alipay signing call and differ only through paytp. When
     * WeChat is not installed, the user sees a toast and no request is made.
     */
    private void topay() {
        if ("0".equals(payFlag) && svipid != null && paytp != null) {
            toAlipay(svipid, paytp);

        }
        if ("1".equals(payFlag) && svipid != null) {
            if (isAppAvilible(mContext, "com.tencent.mm")) {
                toWxsign(svipid);
            } else {
                TToast.show("微信未安装,请先安装微信");
            }
        }
        if ("2".equals(payFlag) && svipid != null && paytp != null) {
            toAlipay(svipid, paytp);
        }
    }

    AppPay mAppPay;

    //微信支付
    private void toWxsign(String svipid) {
        mModel.getWxsign(mContext, svipid, pakid, "wechat");

    }

    //支付宝支付
    private void toAlipay(String svipid, String paytp) {
        mModel.getAlipayappv2(mContext, svipid, pakid, paytp, "alipay");

    }

    /**
     * check是否安装微信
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
     * Hands the signed order string from the model to JPay. Only success changes state: it sets
     * isOpenCard and requests the refPage "8" popup.
     */
    private void showAlipay(final String url) {
        JPay.getIntance(this).toAliPay(url, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess() {
                TToast.show("支付成功");
                isOpenCard = true;
                if (mPublicModel != null)
                    mPublicModel.getPopWindow(mContext, "8", "popWindow");
            }

            @Override
            public void onPayError(int code, String msg) {
                TToast.show("支付失败");
            }

            @Override
            public void onPayCancel() {
                TToast.show("取消了支付");
            }

        });
    }


    private void registerPayResultReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_wx_pay_result");
        ReceiverUtils.registerNotExported(this, mPayResultReceiver, filter);
    }

    /**
     * Called only from onDestroy. unregisterReceiver throws if the receiver is not registered, so
     * it relies on init having registered it.
     */
    private void unregisterPayResultReceiver() {
        unregisterReceiver(mPayResultReceiver);
    }

    private BroadcastReceiver mPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing key_code reads as 0 and is handled as success. -1 is failure, -2 is
            // cancel, and other codes show nothing.
            int code = intent.getIntExtra("key_code", 0);
            String error = intent.getStringExtra("key_error");
            Log.d("支付回调", "code=" + code + ",error=" + error);
            // 支付结果提示
            switch (code) {
                case 0:
                    TToast.show("支付成功");
                    isOpenCard = true;
                    if (mPublicModel != null)
                        mPublicModel.getPopWindow(mContext, "8", "popWindow");
                    break;
                case -1:
                    TToast.show("支付失败");
                    break;
                case -2:
                    TToast.show("取消了支付");
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOpenCard) {
                onBackPressed();
                return true;
            } else {
                if ("1".equals(isPopWindow)) {
                    if (mPublicModel != null)
                        mPublicModel.getPopWindow(mContext, "4", "popWindow");
                    return false;
                } else {
                    onBackPressed();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hua_bei_vip;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still open and removes the WeChat receiver, so no window or
        // broadcast outlives the activity.
        super.onDestroy();
        if (mReceiveProGiftDialog != null) {
            mReceiveProGiftDialog.dismiss();
        }
        if (mDialog != null)
            mDialog.dismiss();
        if (fokaDialog != null)
            fokaDialog.dismiss();
        unregisterPayResultReceiver();
    }

    /**
     * Last signed Alipay order string, kept from the "alipay" reply.
     */
    private String payUrl;

    @Override
    public void onMessageResponse(String tag) {
        if ("gethuabei".equals(tag)) {
            //设置支付列表界面
            refresh(mModel.newVipInfoBean);
        } else if ("wechat".equals(tag)) {
            // Copies the server-signed WeChat order fields into the SDK request one by one; the
            // result comes back later through mPayResultReceiver.
            WechatBean wechatBean = mModel.wechatBean;
            final WXPayReq req = new WXPayReq();
            req.setAppId(wechatBean.getAppid());
            req.setNonceStr(wechatBean.getNoncestr());
            req.setPackageValue(wechatBean.getPackages());
            req.setPartnerId(wechatBean.getPartnerid());
            req.setSign(wechatBean.getSign());
            req.setTimestamp(wechatBean.getTimestamp());
            req.setPrepayId(wechatBean.getPrepayid());
            mAppPay.sendWXPayReq(req);
        } else if ("alipay".equals(tag)) {
            payUrl = mModel.alipayResult;
            showAlipay(payUrl);
        } else if ("vip_isbind".equals(tag)) {//检测是否已绑定
            // The reply itself starts payment; its content is not examined here.
            topay();
        } else if ("popWindow".equals(tag)) {
            // An empty popup id means no popup is configured: leaving (refPage "4") still closes
            // the page, and otherwise nothing happens.
            if (TextUtils.isEmpty(mPublicModel.popWindowResult.getPopup_id())) {
                if ("4".equals(mPublicModel.refPage)) onBackPressed();
                return;
            }
            String popId = mPublicModel.popWindowResult.getPopup_id();
            // After payment (refPage "8"), popup id "15" opens the card dialog with the server's
            // title, link and card image. Any other id shows the bonus dialog.
            if (mPublicModel.refPage.equals("8")) {
                if ("15".equals(popId)) {
                    fokaDialog = new FokaDialog(mContext).builder()
                            .setChannel("5")//来源渠道
                            .setTitle(mPublicModel.popWindowResult.getH5_title())//标题
                            .setUrl(mPublicModel.popWindowResult.getH5_url())//跳转连接
                            .setImageUrl(mPublicModel.popWindowResult.getCard_id());
                    fokaDialog.show();
                } else {
                    ReceiveProGiftDialogshow();
                }
            }
            // This runs for every popWindow response with a popup id: id "8" keeps the user here
            // with the detention dialog, and any other id leaves the page when leaving.
            if ("8".equals(popId)) showDetention();
            else if ("4".equals(mPublicModel.refPage)) onBackPressed();
        } else if ("Error".equals(tag) && "4".equals(mPublicModel.refPage)) {
            // An "Error" reply while refPage is "4" still closes the page, so the back press is
            // not lost.
            onBackPressed();
        }
    }
}
