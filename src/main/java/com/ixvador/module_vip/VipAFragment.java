/*
 * Drives the VIP purchase page. It fills the header cards, plan lists, payment rows, coupon row,
 * price labels and privilege grid from a VipABean: first from the fragment arguments, later from
 * model replies. A tab switch sets vipTab and requestType and requests fresh data, and
 * onMessageResponse routes each reply by its action string. applyVipData redraws a plan list only
 * when the reply's type equals the current tab. The chosen plan's fields (vipId, price, pay and
 * coupon flags) are shared state written by applySvipFields and read by the payment rows, the
 * coupon row and the order flow. Buying is a chain: confirm click, qualification check, then a
 * WeChat or Alipay order, with results arriving through the broadcast receiver or the Alipay
 * callback.
 */
package com.ixvador.module_vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentVipInfoBinding;
import com.ixvador.module_setting.activity.SettingActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.activity.VipPicActivity;
import com.ixvador.module_vip.adapter.HeaderCardAdapter;
import com.ixvador.module_vip.adapter.PaymentAdapter;
import com.ixvador.module_vip.adapter.PrerAdapter;
import com.ixvador.module_vip.adapter.VipAlwaysAdapter;
import com.ixvador.module_vip.adapter.VipFmAdapter;
import com.ixvador.module_vip.adapter.VipProAdapter;
import com.ixvador.module_vip.adapter.VipYouthAdapter;
import com.ixvador.module_vip.bean.PaymentBean;
import com.ixvador.module_vip.bean.VipABean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.module_vip.widget.PrerSpaceItemDecoration;
import com.ixvador.module_vip.widget.VipCardDecoration;
import com.ixvador.module_vip.widget.VipCouponDialog;
import com.ixvador.module_vip.widget.VipSpaceItemDecoration;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.wxapi.WXPayReq;
import com.ixvador.wxapi.apppay.AppPay;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import com.ixvador.widget.dialog.PopupHelper;
import app.util.DensityUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.ext.PriceUtils;
import com.ixvador.utils.ReceiverUtils;
import app.util.ListUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import app.util.TimeUtil;
import pay.AlipayHelper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VipAFragment extends LazyLoadFragment<FragmentVipInfoBinding, VipModel> {

    private static final String BUNDLE_INFO_KEY = "bundle_info";
    /**
     * Rebuilt on each buildProtocolText call; it holds the agreement sentence with its clickable
     * link spans.
     */
    private SpannableString protocolSpan;
    private HeaderCardAdapter headerCardAdapter;
    private VipAlwaysAdapter alwaysAdapter;
    private VipProAdapter proAdapter;
    private VipYouthAdapter youthAdapter;
    private VipFmAdapter fmAdapter;
    private PaymentAdapter paymentAdapter;
    private PrerAdapter prerAdapter;

    /**
     * Payment rows for the current plan; created on first use, then cleared and refilled by
     * refreshPaymentList.
     */
    private List<PaymentBean> paymentList;
    private VipABean vipBean;
    /**
     * Plans of the last reply that had any; the pro, youth and fm adapters rebuild their lists
     * from it.
     */
    private List<VipABean.SvipsBean> svipsList;
    private boolean isToMain;
    /**
     * Entry source from the launch extras, or "126" after the retention popup is shown; picks
     * which success code is logged after payment.
     */
    private String sourceFrom;
    /**
     * The value "down" marks a launch from the download flow: orders then carry the extra "2"
     * argument, and success posts a refresh on the download bus.
     */
    private String isDown;
    /**
     * The value is 1, 2, 3 or 4 for the rb_always, rb_pro, rb_youth and rb_fm buttons; it is
     * compared with the model's vipType before a plan list is redrawn.
     */
    private int vipTab = 1;//默认vip
    private String vipId;
    private final String actionVipInfo = "getvipinfo";
    /**
     * The type key of the chosen payment row ("huabei", "cycle", "alipay" or "wechat"), or empty
     * while no row is chosen. It decides the coupon row, the renewal notice, the agreement links
     * and which order request is sent.
     */
    private String payType;
    private final String payAlipay = "alipay";
    private final String payWechat = "wechat";
    private final String actionVipBind = "vip_isbind";
    private final String actionGetCoupon = "get_coupon";
    private final String actionPopWindow = "popWindow";
    /**
     * Same as vipTab as a string, except tab 4, which sends "3" (see applyVipTab).
     */
    private String requestType = "1";//请求的vip类型
    private String priceText;
    private String hbTag;
    /**
     * Lifetime flag from the user data; the confirm button reads it to block most new purchases.
     */
    private String isEverVipFlag;//是否终身会员(0/1)
    private String privilegeCompareImg = "";
    private String isCoupon88;//是否可用coupon_88优惠券(0/1)
    private String isCoupon50;//是否可用coupon_50优惠券(0/1)
    private String isCoupon20;//是否可用coupon_20优惠券(0/1)
    private String isHuabei;
    private String isCycle;
    /**
     * Reset whenever the payment rows are rebuilt, a payment row is clicked, or the page resumes
     * or becomes visible. As a result, a chosen coupon is not kept when the plan or method
     * changes.
     */
    private String couponId = "";
    /**
     * Loaded from preferences in init and defaulting to "0". With "1" and popup id "8", back shows
     * the retention popup; the popup's buy button sets it back to "0".
     */
    private String popupFlag;
    /**
     * Trade number of the latest order, passed to the success log; it is cleared before each new
     * order is parsed.
     */
    private String orderNo;

    private PopupHelper detentionDialog;//留存弹窗
    private boolean isFirstShow = true;
    /**
     * Raised by a payment success or by user data with the lifetime flag; while true, back never
     * opens the retention popup.
     */
    private boolean isEverVip = false;
    /**
     * Filled by the popup reply; handleBack checks it for "8".
     */
    private String popupId = "";
    private String popupBgUrl = "";
    private IOSDialog confirmDialog;//确认开通弹窗
    /**
     * The default icon shows while the avatar loads and when loading fails.
     */
    private final RequestOptions avatarOptions = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);

    /**
     * Sends WeChat payment requests; created in init with the host activity.
     */
    private AppPay appPay;

    //供同包的滚动监听访问视图绑定
    static FragmentVipInfoBinding bindingOf(VipAFragment fragment) {
        return fragment.binding;
    }

    private void requestVipInfo() {
        // Always asks for mode "A"; onMessageResponse handles the reply under actionVipInfo and
        // drops it if the mode differs.
        mModel.loadVipInfo("A", requestType, vipTab, actionVipInfo);
    }

    public static VipAFragment newInstance(@NonNull VipABean bean) {
        // The bean travels as a Serializable argument; init reads it back and stops early when it
        // is absent.
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_INFO_KEY, bean);
        VipAFragment fragment = new VipAFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //处理返回事件
    private void handleBack() {
        // The retention popup replaces leaving only when the user is not lifetime, the stored flag
        // is "1", the popup id is "8" and the popup was built, which happens only after its image
        // loaded.
        if (!isEverVip && popupFlag.equals("1") && popupId.equals("8") && null != detentionDialog) {
            showDetentionPopup();
        } else {
            // When the launch extras asked for it, the main screen opens before this one finishes,
            // with a left slide animation.
            if (isToMain) startActivity(MainActivity.class);
            getActivity().finish();
            requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void applyVipData(VipABean bean, int targetType) {
        // Shared state (vipBean, the privilege image, the first plan's fields) is updated for
        // every reply. The plan list, payment rows and labels are redrawn only in the branch whose
        // tab equals both vipTab and targetType, so a late reply for a tab the user has left is
        // not drawn.
        if (null == bean) return;
        vipBean = bean;
        if (!ListUtils.isEmpty(bean.getSvips())) svipsList = bean.getSvips();
        //权限对比图片
        privilegeCompareImg = bean.getSource().getPrivilege_compare_img();
        //是青春版用户则隐藏会员VIP按钮
        if ("1".equals(bean.getIs_youth_vip())) {
            binding.rbYouth.setVisibility(View.VISIBLE);
            binding.rbFm.setVisibility(View.GONE);
        } else {
            binding.rbYouth.setVisibility(View.GONE);
            binding.rbFm.setVisibility(View.VISIBLE);
        }
        //初始化某一vip信息数据(默认列表的第一项的数据)
        if (!ListUtils.isEmpty(bean.getSvips())) applySvipFields(bean.getSvips().get(0));
        // Each branch runs after applySvipFields copied plan 0's pay and coupon flags, because
        // refreshPaymentList builds its rows from them. Plan 0 is also selected in the adapter so
        // the list and the price labels agree.
        if (vipTab == 1 && targetType == 1) {
            // Tab 1 passes an empty URL, which hides the banner.
            loadPrivilegeImage(binding.ivPrivilege, "");
            alwaysAdapter.setVipBean(bean);
            alwaysAdapter.setNewData(bean.getSvips());
            alwaysAdapter.setTabType(0);
            refreshPaymentList();
            applyPriceLabels(priceText, bean.getSvips().get(0).getOprice_text(), bean.getSvips().get(0).getIs_discount_price());
            applyConfirmButton(R.drawable.bg_theme_black_45_gradual, "开通VIP典藏版", R.color.vip_dc_txt);
            showPrivilegeList("VIP典藏版特权", vipBean.getSource().getPrivilege().getForever());
        } else if (vipTab == 2 && targetType == 2) {
            loadPrivilegeImage(binding.ivPrivilege, bean.getSource().getPro_tag_img());
            proAdapter.setSelectedPosition(0);
            proAdapter.setDataAndRemoveVip(true, svipsList);
            binding.recyclerViewPro.scrollToPosition(0);
            refreshPaymentList();
            applyPriceLabels(priceText, bean.getSvips().get(0).getOprice_text(), bean.getSvips().get(0).getIs_discount_price());
            applyConfirmButton(R.drawable.bg_theme_orange_45_gradual, "开通橘猫Pro会员", R.color.white);
        } else if (vipTab == 3 && targetType == 3) {
            loadPrivilegeImage(binding.ivPrivilege, bean.getSource().getFmy_tag_img());
            youthAdapter.setSelectedPosition(0);
            youthAdapter.setDataAndRemoveVip(true, svipsList);
            binding.recyclerViewYouth.scrollToPosition(0);
            refreshPaymentList();
            applyPriceLabels(priceText, bean.getSvips().get(0).getOprice_text(), bean.getSvips().get(0).getIs_discount_price());
            applyConfirmButton(R.drawable.bg_theme_blue_45_gradual, "开通VIP青春版", R.color.white);
            showPrivilegeList("VIP青春版特权", vipBean.getSource().getPrivilege().getForever());
        } else if (vipTab == 4 && targetType == 4) {
            loadPrivilegeImage(binding.ivPrivilege, bean.getSource().getFmy_tag_img());
            fmAdapter.setSelectedPosition(0);
            fmAdapter.refreshList(true, svipsList);
            binding.recyclerViewFm.scrollToPosition(0);
            refreshPaymentList();
            applyPriceLabels(priceText, bean.getSvips().get(0).getOprice_text(), bean.getSvips().get(0).getIs_discount_price());
            applyConfirmButton(R.drawable.bg_theme_blue_45_gradual, "开通星云盘VIP", R.color.white);
            showPrivilegeList("星云盘VIP特权", vipBean.getSource().getPrivilege().getForever());
        }
    }

    //刷新tab下支付列表
    private void refreshPaymentList() {
        // Rebuilding drops any chosen coupon. With isHuabei "1" the instalment row comes first.
        // With isCycle "1" three rows follow, starting with monthly renewal; otherwise two plain
        // Alipay and WeChat rows follow.
        couponId = "";
        if (null == paymentList) {
            paymentList = new ArrayList<>();
        } else {
            paymentList.clear();
        }
        if ("1".equals(isHuabei))
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay03, "花呗免息分期", hbTag, "huabei"));
        if ("1".equals(isCycle)) {//自动续费
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay02, "支付宝-连续包月", "", "cycle"));
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay02, "支付宝-单月开通", "首单随机立减", "alipay"));
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay01, "微信支付-单月开通", "", "wechat"));
        } else {
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay02, "支付宝支付", "首单随机立减", "alipay"));
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay01, "微信支付", "", "wechat"));
        }

        // The instalment row is not preselected. For example, rows [huabei, cycle, alipay, wechat]
        // select index 1, making payType "cycle"; without huabei, index 0 is chosen.
        if (!ListUtils.isEmpty(paymentList)) {
            if ("huabei".equals(paymentList.get(0).getType())) {
                paymentAdapter.setSelectedPosition(1);
                payType = paymentList.get(1).getType();
            } else {
                paymentAdapter.setSelectedPosition(0);
                payType = paymentList.get(0).getType();
            }
            // The agreement text and the coupon row are built after payType is set, because both
            // read it.
            buildProtocolText();
            updateCouponView();
            paymentAdapter.setPaymentData(paymentList, vipBean.getIs_alipay_discount());
        }
    }

    //优惠券
    private void updateCouponView() {
        // Instalment and renewal payments hide the coupon row. For other methods it shows only
        // when a coupon is both allowed for the plan and marked usable in the user's coupon list.
        // The checks run in the order 20, 50, 88; with none usable, the row is hidden and
        // disabled.
        if ("huabei".equals(payType) || "cycle".equals(payType)) {
            binding.rlCoupon.setVisibility(View.GONE);
            binding.rlCoupon.setEnabled(false);
        } else {
            binding.rlCoupon.setVisibility(View.VISIBLE);
            if ("1".equals(isCoupon20) && "1".equals(vipBean.getSource().getCouponList().getCoupon_20().getCan_use())) {
                binding.tvCoupon.setText("有优惠券可用");
                binding.rlCoupon.setVisibility(View.VISIBLE);
                binding.rlCoupon.setEnabled(true);
            } else if ("1".equals(isCoupon50) && "1".equals(vipBean.getSource().getCouponList().getCoupon_50().getCan_use())) {
                binding.tvCoupon.setText("有优惠券可用");
                binding.rlCoupon.setVisibility(View.VISIBLE);
                binding.rlCoupon.setEnabled(true);
            } else if ("1".equals(isCoupon88) && "1".equals(vipBean.getSource().getCouponList().getCoupon_88().getCan_use())) {
                binding.tvCoupon.setText("有优惠券可用");
                binding.rlCoupon.setVisibility(View.VISIBLE);
                binding.rlCoupon.setEnabled(true);
            } else {
                binding.tvCoupon.setText("无优惠券可用");
                binding.rlCoupon.setVisibility(View.GONE);
                binding.rlCoupon.setEnabled(false);
            }
        }

    }

    //创建tab下协议栏
    private void buildProtocolText() {
        String title;
        // Only renewal shows the renewal notice and gets the second agreement link.
        if ("cycle".equals(payType)) {
            binding.llRenew.setVisibility(View.VISIBLE);
            title = "开通会员表示同意《星云盘会员服务协议》，《连续包月协议》";
        } else {
            binding.llRenew.setVisibility(View.GONE);
            title = "开通会员表示同意《星云盘会员服务协议》";
        }
        // Each span's end is indexOf plus the matched text's length: 11 characters for the
        // bracketed first title, and 9 for the comma plus the bracketed second title. Editing
        // either title means editing these lengths.
        protocolSpan = new SpannableString(title);
        protocolSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LoadWebActivity.start(mContext, "https://h5.vendor.example/agreement/?code=89", null, "星云盘会员服务协议", null, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.theme_orange));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, title.indexOf("《星云盘会员服务协议》"), title.indexOf("《星云盘会员服务协议》") + 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (title.contains("《连续包月协议》")) {
            protocolSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    LoadWebActivity.start(mContext, "https://h5.vendor.example/agreement/?code=95", null, "连续包月协议", null, null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.theme_orange));
                    // 去掉下划线
                    ds.setUnderlineText(false);
                }
            }, title.indexOf("，《连续包月协议》"), title.indexOf("，《连续包月协议》") + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        binding.tvProtocol.setText(protocolSpan);
        // LinkMovementMethod lets the spans receive taps.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void applyConfirmButton(@DrawableRes int res, String text, @ColorRes int color) {
        String confirmText = text;
        if (null != vipBean) {
            // The verb becomes the renew form when the user already holds the membership named by
            // a keyword in the label, using the pro, svip and youth flags. The tab 1 label matches
            // no keyword, and before vipBean exists the text stays as given.
            if (("1".equals(vipBean.getUser().getIsprovip()) && confirmText.contains("橘猫"))
                    || ("1".equals(vipBean.getUser().getIssvip()) && confirmText.contains("星云"))
                    || ("1".equals(vipBean.getUser().getIsyouvip()) && confirmText.contains("青春")))
                confirmText = confirmText.replace("开通", "续费");
        }
        binding.tvConfirm.setBackgroundResource(res);
        binding.tvConfirm.setText(confirmText);
        binding.tvConfirm.setTextColor(ContextCompat.getColor(mContext, color));
    }

    private void loadPrivilegeImage(ImageView imageView, String url) {
        // An empty or null URL hides the view instead of loading.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * Copies the plan's flags, id, instalment tag and price into fields read by the payment rows,
     * coupon row, coupon dialog and order requests. Call it before refreshPaymentList.
     */
    private void applySvipFields(VipABean.SvipsBean svipsBean) {
        isCycle = svipsBean.getIs_cycle();
        isHuabei = svipsBean.getIs_huabei();
        isCoupon20 = svipsBean.getIs_coupon20();
        isCoupon88 = svipsBean.getIs_coupon88();
        isCoupon50 = svipsBean.getIs_coupon50();
        vipId = svipsBean.getVipid();
        hbTag = svipsBean.getHbtag();
        priceText = svipsBean.getPrice();
    }

    private void applyPriceLabels(String price, String oldPrice, String isDiscountPrice) {
        // A value of "0" strikes through the old price, and any other value clears the paint flags
        // and redraws. setFlags replaces the whole flag set in both branches.
        if ("0".equals(isDiscountPrice)) {
            binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.tvOldPrice.getPaint().setFlags(0);
            binding.tvOldPrice.invalidate();
        }
        binding.tvPrice.setText(price);
        binding.tvOldPrice.setText(oldPrice);
    }

    private void showDetentionPopup() {
        // Setting the source to "126" makes a later payment success log its paired code. The view
        // is recorded in the model and in analytics before the popup shows.
        sourceFrom = "126";
        mModel.logWayRecord("126", "");//浏览弹窗
        MobclickAgent.onEvent(mContext, "DetentionShow");
        if (null != detentionDialog) detentionDialog.showPopup();
    }

    /**
     * Handles WeChat payment results; it is registered in init for action_wx_pay_result and
     * unregistered in onDestroy. A broadcast without key_code reads as 0 and takes the first case.
     */
    private final BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int keyCode = intent.getIntExtra("key_code", 0); //获取支付结果
            switch (keyCode) {
                case 0://支付成功
                    ToastUtils.show("已成功开通会员服务");
                    isEverVip = true;
                    // Success refreshes both the VIP data and the user info.
                    requestVipInfo();//刷新vip信息
                    mModel.getUserInfo();//刷新用户信息
                    if ("down".equals(isDown)) {
                        //vip开通成功后通知下载页刷新
                        LiveDataBus.getInstance().with("download_user_change_refresh").setValue(true);
                    }
                    // The log is written only while the host activity is in the STARTED state.
                    // Each known entry source maps to its success code (for example "120" logs
                    // "122"), an empty source logs "136", and orderNo is cleared afterwards so it
                    // is logged once.
                    if (getActivity().getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
                        if (!TextUtils.isEmpty(sourceFrom)) {
                            if ("120".equals(sourceFrom)) {
                                mModel.logWayRecord("122", orderNo);
                            } else if ("123".equals(sourceFrom)) {
                                mModel.logWayRecord("125", orderNo);
                            } else if ("126".equals(sourceFrom)) {
                                mModel.logWayRecord("128", orderNo);
                            } else if ("129".equals(sourceFrom)) {
                                mModel.logWayRecord("131", orderNo);
                            } else if ("132".equals(sourceFrom)) {
                                mModel.logWayRecord("134", orderNo);
                            }
                        } else {
                            mModel.logWayRecord("136", orderNo);
                        }
                        orderNo = "";
                    }

                    break;
                case -1://支付失败
                    ToastUtils.show("支付失败");
                    break;
                case -2://取消支付
                    ToastUtils.show("取消了支付");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init() {
        // Defaults to "0" when nothing is stored, so later comparisons never meet null.
        popupFlag = SpUtils.getString(mContext, "Popupwindow");
        if (TextUtils.isEmpty(popupFlag)) popupFlag = "0";
        // A true value on this bus runs the back logic, but only inside VipActivity.
        LiveDataBus.getInstance().with("bus_finish_instance", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b && getActivity() instanceof VipActivity) {
                    handleBack();
                }
            }
        });
        // A known entry source is logged once on entry with its paired code, for example "120"
        // with "121".
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle) {
            isToMain = bundle.getBoolean("isToMain", false);
            sourceFrom = bundle.getString("source");
            isDown = bundle.getString("isDown");
            if ("120".equals(sourceFrom)) {
                mModel.logWayRecord("121", "");
            } else if ("123".equals(sourceFrom)) {
                mModel.logWayRecord("124", "");
            } else if ("126".equals(sourceFrom)) {
                mModel.logWayRecord("127", "");
            } else if ("129".equals(sourceFrom)) {
                mModel.logWayRecord("130", "");
            } else if ("132".equals(sourceFrom)) {
                mModel.logWayRecord("133", "");
            }
        }
        // Without the argument bean the page stops before any list, receiver or popup setup.
        // headerCardAdapter then stays null, which onMessageResponse checks before drawing.
        if (null == getArguments() || null == getArguments().getSerializable(BUNDLE_INFO_KEY)) {
            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
            return;
        }
        vipBean = (VipABean) getArguments().getSerializable(BUNDLE_INFO_KEY);
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
        // The info block's top margin clears the 44dp title bar plus the status bar height, and
        // the placeholder status bar view takes that same height.
        DensityUtils.setMargins(binding.llInfo, DensityUtils.dp2px(mContext, 12), DensityUtils.dp2px(mContext, 44) + ImmersionBar.getStatusBarHeight(getActivity()), DensityUtils.dp2px(mContext, 20), 0);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.statusBar.getLayoutParams();
        params1.height = ImmersionBar.getStatusBarHeight(getActivity());
        binding.statusBar.setLayoutParams(params1);
        // Caps the name at 55% of the screen width, for example 594px on a 1080px wide screen.
        binding.tvName.setMaxWidth((int) (DensityUtils.getScreenWidth(mContext) * 0.55));
        // View.setOnScrollChangeListener needs API 23, so the pinned tab bar is only set up from M
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // p carries the scroll threshold between two posted runnables. The first stores it and
            // the second, posted after it, reads it through ScrollLayoutRunnable.
            final int[] p = {0};
            binding.llCenter.post(new Runnable() {
                @Override
                public void run() {
                    if (binding != null && binding.llCenter != null) {
                        // Threshold is llCenter's top minus the status bar height minus 24dp; for
                        // example, 800 - 60 - 72 (24dp at 3x) gives 668. When the view is gone, p
                        // stays 0 and the pinning is never installed.
                        p[0] = binding.llCenter.getTop() - ImmersionBar.getStatusBarHeight(VipAFragment.this) - DensityUtils.dp2px(mContext, 24);
                    }
                }
            });
            try {
                binding.radioGroup.post(new ScrollLayoutRunnable(this, p));
            } catch (Exception e) {
                e.printStackTrace();
                LiveDataBus.getInstance().with("bus_app_error").setValue(e);
            }
        }

        // Inside VipActivity the framed title bar shows, otherwise the linear one; INVISIBLE keeps
        // the hidden one's space in the layout.
        if (getActivity() instanceof VipActivity) {
            binding.flTitleBar.setVisibility(View.VISIBLE);
            binding.llTitleBar.setVisibility(View.INVISIBLE);
        } else {
            binding.flTitleBar.setVisibility(View.INVISIBLE);
            binding.llTitleBar.setVisibility(View.VISIBLE);
        }
        VipCardDecoration vipCardDecoration = new VipCardDecoration(DensityUtils.dp2px(mContext, 10));
        binding.recyclerViewCard.addItemDecoration(vipCardDecoration);
        binding.recyclerViewCard.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        headerCardAdapter = new HeaderCardAdapter();
        binding.recyclerViewCard.setAdapter(headerCardAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        binding.recyclerViewAlways.setLayoutManager(layoutManager1);
        alwaysAdapter = new VipAlwaysAdapter();
        binding.recyclerViewAlways.setAdapter(alwaysAdapter);

        // One decoration instance is shared by the three horizontal plan lists.
        VipSpaceItemDecoration vipSpaceItemDecoration = new VipSpaceItemDecoration(mContext, 16, 10, 16);
        binding.recyclerViewPro.addItemDecoration(vipSpaceItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewPro.setLayoutManager(layoutManager);
        proAdapter = new VipProAdapter();
        binding.recyclerViewPro.setAdapter(proAdapter);

        binding.recyclerViewYouth.addItemDecoration(vipSpaceItemDecoration);
        binding.recyclerViewYouth.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        youthAdapter = new VipYouthAdapter();
        binding.recyclerViewYouth.setAdapter(youthAdapter);

        binding.recyclerViewFm.addItemDecoration(vipSpaceItemDecoration);
        binding.recyclerViewFm.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        fmAdapter = new VipFmAdapter();
        binding.recyclerViewFm.setAdapter(fmAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        binding.recyclerViewPayment.setLayoutManager(layoutManager2);
        paymentAdapter = new PaymentAdapter();
        binding.recyclerViewPayment.setAdapter(paymentAdapter);

        PrerSpaceItemDecoration itemDecoration = new PrerSpaceItemDecoration(mContext, 2, 0, 10, 16, 16);
        binding.recyclerViewPrer.addItemDecoration(itemDecoration);
        // Two spans with horizontal orientation give a privilege grid of two rows that scrolls
        // sideways.
        GridLayoutManager layoutManager3 = new GridLayoutManager(mContext, 2);
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerViewPrer.setLayoutManager(layoutManager3);
        prerAdapter = new PrerAdapter();
        binding.recyclerViewPrer.setAdapter(prerAdapter);

        // The receiver registered here is removed in onDestroy.
        appPay = new AppPay(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_wx_pay_result");
        ReceiverUtils.registerNotExported(mContext, payResultReceiver, filter);

        // Tab 1's button appears before any reply arrives. Popup data is requested only inside
        // VipActivity, so the retention popup can exist only there.
        applyConfirmButton(R.drawable.bg_theme_black_45_gradual, "开通VIP典藏版", R.color.vip_dc_txt);
        if (getActivity() instanceof VipActivity) {
            //获取弹窗数据
            mModel.getPopWindow("4", actionPopWindow);
        }
        //用户相关信息
        bindUserInfo(vipBean.getUser());
        if (!ListUtils.isEmpty(vipBean.getSource().getHeader()))
            headerCardAdapter.setNewData(vipBean.getSource().getHeader());
        // Target type 1 matches the default vipTab, so the tab 1 list draws from the arguments
        // without a request.
        applyVipData(vipBean, 1);
    }

    /**
     * Shows the current time when any membership flag is "1". The frame loads only when a URL is
     * present, otherwise its slot stays INVISIBLE. isEverVip is raised here but not cleared.
     */
    private void bindUserInfo(VipABean.UserBean userBean) {
        if ("1".equals(userBean.getIsever()) || "1".equals(userBean.getIsprovip()) || "1".equals(userBean.getIsyouvip())
                || "1".equals(userBean.getIssvip()) || "1".equals(userBean.getIsbVip())) {
            binding.tvNowTime.setText(TimeUtil.getNowTime());
        }
        if (!TextUtils.isEmpty(userBean.getFrameUrl())) {
            Glide.with(mContext)
                    .load(userBean.getFrameUrl())
                    .into(binding.ivHeadBg);
            binding.ivHeadBg.setVisibility(View.VISIBLE);
        } else binding.ivHeadBg.setVisibility(View.INVISIBLE);
        Glide.with(mContext)
                .load(userBean.getUlogo())
                .apply(avatarOptions)
                .into(binding.ivAvatar);
        binding.tvName.setText(userBean.getUname());
        binding.tvVipHint.setText(userBean.getText_info());
        isEverVipFlag = userBean.getIsever();
        if ("1".equals(isEverVipFlag)) isEverVip = true;
    }

    @Override
    public VipModel setModel() {
        return new VipModel(mContext);
    }

    @NonNull
    @Override
    public FragmentVipInfoBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVipInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void addOnclickListener() {
        // Clicks on these views reach onClick.
        binding.ivBack.setOnClickListener(this);
        binding.menuSet.setOnClickListener(this);
        binding.ivPrivilege.setOnClickListener(this);
        binding.tvPrerCompar.setOnClickListener(this);
        binding.rlCoupon.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each switch first calls applyVipTab, which requests new data. The button and
                // privilege grid change at once, while the plan list waits for the reply. Only the
                // pro tab uses the pro privilege set; the other three use the forever set.
                switch (checkedId) {
                    case R.id.rb_always:
                        applyVipTab(1);
                        applyConfirmButton(R.drawable.bg_theme_black_45_gradual, "开通VIP典藏版", R.color.vip_dc_txt);
                        if (null != vipBean)
                            showPrivilegeList("VIP典藏版特权", vipBean.getSource().getPrivilege().getForever());
                        break;
                    case R.id.rb_pro:
                        applyVipTab(2);
                        applyConfirmButton(R.drawable.bg_theme_orange_45_gradual, "开通橘猫Pro会员", R.color.white);
                        if (null != vipBean)
                            showPrivilegeList("橘猫Pro会员特权", vipBean.getSource().getPrivilege().getPro());
                        break;
                    case R.id.rb_youth:
                        applyVipTab(3);
                        applyConfirmButton(R.drawable.bg_theme_blue_45_gradual, "开通VIP青春版", R.color.white);
                        if (null != vipBean)
                            showPrivilegeList("VIP青春版特权", vipBean.getSource().getPrivilege().getForever());
                        break;
                    case R.id.rb_fm:
                        applyVipTab(4);
                        applyConfirmButton(R.drawable.bg_theme_blue_45_gradual, "开通星云盘VIP", R.color.white);
                        if (null != vipBean)
                            showPrivilegeList("星云盘VIP特权", vipBean.getSource().getPrivilege().getForever());
                        break;
                    default:
                        break;
                }
            }
        });
        alwaysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipABean.SvipsBean item = alwaysAdapter.getItem(position);
                // Tab 1 keeps its selection in tabType. Clicking the selected item or a null item
                // does nothing.
                if (alwaysAdapter.getTabType() == position || null == item) return;
                alwaysAdapter.setTabType(position);
                applySvipFields(item);
                refreshPaymentList();
                applyPriceLabels(priceText, item.getOprice_text(), item.getIs_discount_price());
                // Only positions 0 and 1 change the button and privileges; other positions keep
                // the current ones.
                if (position == 0) {
                    applyConfirmButton(R.drawable.bg_theme_black_45_gradual, "开通VIP典藏版", R.color.vip_dc_txt);
                    showPrivilegeList("VIP典藏版特权", vipBean.getSource().getPrivilege().getForever());
                } else if (position == 1) {
                    applyConfirmButton(R.drawable.bg_theme_orange_45_gradual, "开通橘猫Pro会员", R.color.white);
                    showPrivilegeList("橘猫Pro会员特权", vipBean.getSource().getPrivilege().getPro());
                }
            }
        });
        proAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipABean.SvipsBean item = proAdapter.getItem(position);
                // The fields are copied before the payment rows are rebuilt, and only then is the
                // selection moved.
                if (proAdapter.getSelectedPosition() == position || null == item) return;
                applySvipFields(item);
                applyPriceLabels(priceText, item.getOprice_text(), item.getIs_discount_price());
                refreshPaymentList();
                proAdapter.setSelectedPosition(position);
                // For these two plan ids the list is only redrawn; any other choice rebuilds it
                // with setDataAndRemoveVip(true, ...). The youth and fm handlers below follow the
                // same pattern with their own id pairs.
                if ("1018".equals(item.getVipid()) || "1019".equals(item.getVipid())) {
                    proAdapter.notifyDataSetChanged();
                } else proAdapter.setDataAndRemoveVip(true, svipsList);
            }
        });
        youthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipABean.SvipsBean item = youthAdapter.getItem(position);
                if (youthAdapter.getSelectedPosition() == position || null == item) return;
                applySvipFields(item);
                applyPriceLabels(priceText, item.getOprice_text(), item.getIs_discount_price());
                refreshPaymentList();
                youthAdapter.setSelectedPosition(position);
                if ("1024".equals(item.getVipid()) || "1025".equals(item.getVipid())) {
                    youthAdapter.notifyDataSetChanged();
                } else youthAdapter.setDataAndRemoveVip(true, svipsList);
            }

        });
        fmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipABean.SvipsBean item = fmAdapter.getItem(position);
                if (fmAdapter.getSelectedPosition() == position || null == item) return;
                applySvipFields(item);
                applyPriceLabels(priceText, item.getOprice_text(), item.getIs_discount_price());
                refreshPaymentList();
                fmAdapter.setSelectedPosition(position);
                if ("1001".equals(item.getVipid()) || "1015".equals(item.getVipid())) {
                    fmAdapter.notifyDataSetChanged();
                } else fmAdapter.refreshList(true, svipsList);
            }

        });
        paymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Coupon and payType are cleared before the row is read, so a null row leaves
                // payType empty and confirm asks for a method.
                couponId = "";
                payType = "";
                paymentAdapter.setSelectedPosition(position);
                paymentAdapter.notifyDataSetChanged();
                if (null == paymentAdapter.getItem(position)) return;
                payType = paymentAdapter.getItem(position).getType();
                buildProtocolText();
                if (vipTab == 1) {
                    if (!ListUtils.isEmpty(alwaysAdapter.getData())) {
                        // tabType serves as tab 1's selected index.
                        VipABean.SvipsBean bean = alwaysAdapter.getData().get(alwaysAdapter.getTabType());
                        vipId = bean.getVipid();
                        priceText = bean.getPrice();
                        applyPriceLabels(priceText, bean.getOprice_text(), bean.getIs_discount_price());
                    }
                } else if (vipTab == 2) {
                    // The index is bounds-checked against -1 and the current list size before use.
                    if (!ListUtils.isEmpty(proAdapter.getData()) && proAdapter.getSelectedPosition() != -1 && proAdapter.getSelectedPosition() < proAdapter.getData().size()) {
                        vipId = proAdapter.getData().get(proAdapter.getSelectedPosition()).getVipid();
                        //这两个套餐随支付方式刷新列表
                        if ("1018".equals(vipId) || "1019".equals(vipId)) {
                            // For these plans the list is rebuilt according to whether the method
                            // is renewal. Because the entry at the selected index can change,
                            // vipId and price are read again afterwards.
                            proAdapter.setDataAndRemoveVip("cycle".equals(payType), svipsList);
                        }
                        vipId = proAdapter.getData().get(proAdapter.getSelectedPosition()).getVipid();
                        priceText = proAdapter.getData().get(proAdapter.getSelectedPosition()).getPrice();
                        applyPriceLabels(priceText, proAdapter.getData().get(proAdapter.getSelectedPosition()).getOprice_text(), proAdapter.getData().get(proAdapter.getSelectedPosition()).getIs_discount_price());
                    }
                } else if (vipTab == 3) {
                    if (!ListUtils.isEmpty(youthAdapter.getData()) && youthAdapter.getSelectedPosition() != -1 && youthAdapter.getSelectedPosition() < youthAdapter.getData().size()) {
                        vipId = youthAdapter.getData().get(youthAdapter.getSelectedPosition()).getVipid();
                        //这两个套餐随支付方式刷新列表
                        if ("1024".equals(vipId) || "1025".equals(vipId)) {
                            youthAdapter.setDataAndRemoveVip("cycle".equals(payType), svipsList);
                        }
                        vipId = youthAdapter.getData().get(youthAdapter.getSelectedPosition()).getVipid();
                        priceText = youthAdapter.getData().get(youthAdapter.getSelectedPosition()).getPrice();
                        applyPriceLabels(priceText, youthAdapter.getItem(youthAdapter.getSelectedPosition()).getOprice_text(), youthAdapter.getItem(youthAdapter.getSelectedPosition()).getIs_discount_price());
                    }
                } else if (vipTab == 4) {
                    if (!ListUtils.isEmpty(fmAdapter.getData()) && fmAdapter.getSelectedPosition() != -1 && fmAdapter.getSelectedPosition() < fmAdapter.getData().size()) {
                        vipId = fmAdapter.getData().get(fmAdapter.getSelectedPosition()).getVipid();
                        //这两个套餐随支付方式刷新列表
                        if ("1001".equals(vipId) || "1015".equals(vipId)) {
                            fmAdapter.refreshList("cycle".equals(payType), svipsList);
                        }
                        vipId = fmAdapter.getData().get(fmAdapter.getSelectedPosition()).getVipid();
                        priceText = fmAdapter.getData().get(fmAdapter.getSelectedPosition()).getPrice();
                        applyPriceLabels(priceText, fmAdapter.getData().get(fmAdapter.getSelectedPosition()).getOprice_text(), fmAdapter.getData().get(fmAdapter.getSelectedPosition()).getIs_discount_price());
                    }
                }
                // Updated last, after payType and the price are final.
                updateCouponView();
            }
        });
    }

    private void showPrivilegeList(String name, VipABean.PrivilegeBean privilegeBean) {
        binding.tvPrerName.setText(name);
        // Shows value/max, for example 8 and 12 give "8/12项".
        binding.tvPrerNum.setText(privilegeBean.getValue() + "/" + privilegeBean.getMax() + "项");
        prerAdapter.setNewData(privilegeBean.getIcon());
    }

    private void applyVipTab(int position) {
        vipTab = position;
        // Tab 4 requests type "3", the same as tab 3. Only the list of the chosen tab stays
        // visible.
        if (vipTab == 4) {
            requestType = "3";
        } else requestType = String.valueOf(vipTab);
        binding.recyclerViewAlways.setVisibility(vipTab == 1 ? View.VISIBLE : View.GONE);
        binding.recyclerViewPro.setVisibility(vipTab == 2 ? View.VISIBLE : View.GONE);
        binding.recyclerViewYouth.setVisibility(vipTab == 3 ? View.VISIBLE : View.GONE);
        binding.recyclerViewFm.setVisibility(vipTab == 4 ? View.VISIBLE : View.GONE);
        requestVipInfo();
    }

    @Override
    public void onClick(View view) {
        // Repeated fast clicks on the same view id are dropped.
        if (ClickFilter.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.iv_privilege:
            case R.id.tv_prer_compar:
                if (!TextUtils.isEmpty(privilegeCompareImg))
                    VipPicActivity.start(mContext, privilegeCompareImg, "特权对比");
                break;
            case R.id.menu_set:
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_coupon:
                mModel.useCoupon(vipId, actionGetCoupon);
                break;
            case R.id.tv_confirm:
                if (null == vipBean) return;
                // Lifetime members get a toast instead, unless the plan is "1022" or the tab is 2.
                // An svip user on tab 3 must first confirm a purchase with separate duration. Both
                // paths need a payment method, and a plan id, before the qualification check whose
                // reply continues in onMessageResponse.
                if ("1".equals(isEverVipFlag) && !"1022".equals(vipId) && vipTab != 2) {
                    ToastUtils.show("您已开通终身会员服务");
                } else if ("1".equals(vipBean.getUser().getIssvip()) && vipTab == 3) {
                    confirmDialog = new IOSDialog(mContext).builder();
                    confirmDialog.setTitle("确认开通")
                            .setMsg("当前会员套餐尚未到期，是否继续购买星云盘VIP青春版（单独的会员时长）")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("继续购买", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(payType)) {
                                        ToastUtils.show("请选择付款方式");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(vipId)) {
                                        mModel.checkVipQual(vipId, actionVipBind);
                                    }
                                }
                            }).show();
                } else {
                    if (TextUtils.isEmpty(payType)) {
                        ToastUtils.show("请选择付款方式");
                        return;
                    }
                    if (!TextUtils.isEmpty(vipId)) {
                        mModel.checkVipQual(vipId, actionVipBind);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver was never registered, as after an early
        // return in init; the catch covers that case.
        if (null != confirmDialog) confirmDialog.dismiss();
        try {
            mContext.unregisterReceiver(payResultReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageResponse(String action) {
        // A reply in another mode posts a mode change on the bus and draws nothing. CACHEDATA
        // redraws from the model's stored info without rebinding the user.
        if (actionVipInfo.equals(action)) {//vip数据
            if (!"A".equals(((VipModel) mModel).vipInfo.getMode())) {
                LiveDataBus.getInstance().with("bus_vip_mode_change").setValue(true);
                return;
            }
            if (headerCardAdapter == null) {
                return;
            }
            bindUserInfo(((VipModel) mModel).vipInfo.getBodyA().getUser());
            if (!ListUtils.isEmpty(((VipModel) mModel).vipInfo.getBodyA().getSource().getHeader()))
                headerCardAdapter.setNewData(((VipModel) mModel).vipInfo.getBodyA().getSource().getHeader());
            applyVipData(((VipModel) mModel).vipInfo.getBodyA(), ((VipModel) mModel).vipType);
        } else if ("CACHEDATA".equals(action) && headerCardAdapter != null) {
            applyVipData(((VipModel) mModel).vipInfo.getBodyA(), ((VipModel) mModel).vipType);
        } else if (payWechat.equals(action)) {//微信支付
            // The trade number is kept for the success log, and the signed fields go into the
            // WeChat request. The result is handled by payResultReceiver.
            orderNo = "";
            WechatBean wechatBean = ((VipModel) mModel).wechatInfo;
            orderNo = wechatBean.getOut_trade_no();
            WXPayReq req = new WXPayReq();
            req.setAppId(wechatBean.getAppid());
            req.setNonceStr(wechatBean.getNoncestr());
            req.setPackageValue(wechatBean.getPackages());
            req.setPartnerId(wechatBean.getPartnerid());
            req.setSign(wechatBean.getSign());
            req.setTimestamp(wechatBean.getTimestamp());
            req.setPrepayId(wechatBean.getPrepayid());
            appPay.sendWXPayReq(req);
        } else if (payAlipay.equals(action)) {//支付宝
            orderNo = "";
            try {
                // After URL decoding, the text from biz_content on is cut from its first '{' to
                // the next '&' or the end, then parsed as JSON. For example,
                // biz_content={"out_trade_no":"A1"}&sign=x yields "A1". On any failure orderNo
                // stays empty and payment still proceeds.
                String decode = URLDecoder.decode(((VipModel) mModel).alipayOrder, "UTF-8");
                String substring = decode.substring(decode.indexOf("biz_content"));
                String contentStr = substring.substring(substring.indexOf("{"), substring.contains("&") ? substring.indexOf("&") : substring.length());
                if (!TextUtils.isEmpty(contentStr)) {
                    orderNo = new JSONObject(contentStr).optString("out_trade_no");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AlipayHelper.with(getActivity()).pay(((VipModel) mModel).alipayOrder, new AlipayHelper.AlipayCallback() {
                @Override
                public void onPaySuccess() {
                    ToastUtils.show("已成功开通会员服务");
                    isEverVip = true;
                    requestVipInfo();
                    mModel.getUserInfo();
                    if ("down".equals(isDown)) {
                        //vip开通成功后通知下载页刷新
                        LiveDataBus.getInstance().with("download_user_change_refresh").setValue(true);
                    }
                    // Unlike the WeChat receiver, this success path has no lifecycle check and
                    // does not clear orderNo.
                    if (!TextUtils.isEmpty(sourceFrom)) {
                        if ("120".equals(sourceFrom)) {
                            mModel.logWayRecord("122", orderNo);
                        } else if ("123".equals(sourceFrom)) {
                            mModel.logWayRecord("125", orderNo);
                        } else if ("126".equals(sourceFrom)) {
                            mModel.logWayRecord("128", orderNo);
                        } else if ("129".equals(sourceFrom)) {
                            mModel.logWayRecord("131", orderNo);
                        } else if ("132".equals(sourceFrom)) {
                            mModel.logWayRecord("134", orderNo);
                        }
                    } else {
                        mModel.logWayRecord("136", orderNo);
                    }
                }

                @Override
                public void onPayError(int errorCode, String resultStatus) {
                    ToastUtils.show("支付失败");
                }

                @Override
                public void onPayCancel() {
                    ToastUtils.show("取消了支付");
                }
            });
        } else if (actionVipBind.equals(action)) {//校验完成去支付
            // The qualification reply leads to a WeChat sign request when payType is wechat and
            // the WeChat app is installed. Any other payType (alipay, cycle, huabei) becomes an
            // Alipay order with payType passed through. A download entry adds "2".
            if (payWechat.equals(payType)) {//微信支付
                if (FileIconUtils.isAppInstalled(mContext, "com.tencent.mm")) {
                    if ("down".equals(isDown)) {
                        mModel.fetchWechatSign(vipId, couponId, "2", payWechat);
                    } else {
                        mModel.fetchWechatSign(vipId, couponId, "", payWechat);
                    }
                } else {
                    ToastUtils.show("微信未安装,请先安装微信");
                }
            } else {//支付宝支付
                if ("down".equals(isDown)) {
                    mModel.fetchAlipayOrder(vipId, couponId, payType, "2", payAlipay);
                } else {
                    mModel.fetchAlipayOrder(vipId, couponId, payType, "", payAlipay);
                }
            }
        } else if (actionGetCoupon.equals(action)) {
            // The dialog gets the current couponId to mark it. Only a non-empty id and value
            // change the coupon text and the shown price; vipId and priceText stay as they were.
            new VipCouponDialog(mContext, ((VipModel) mModel).coupon.getList(), couponId, new VipCouponDialog.CouponSelectListener() {
                @Override
                public void onCouponSelected(String id, String value) {
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(value)) {
                        couponId = id;
                        // Coupon id "10" is a discount rate: value 85 shows "8.5折" and turns price
                        // 100 into 85.0. Other coupons subtract a fixed amount: price 30 with
                        // value 5 gives 25. For these, both strings are read as decimal numbers.
                        if ("10".equals(id)) {
                            binding.tvCoupon.setText((Float.parseFloat(value) / 10) + "折");
                            binding.tvPrice.setText((Float.parseFloat(priceText) * Float.parseFloat(value) / 100) + "");
                        } else {
                            binding.tvCoupon.setText("-¥" + value);
                            binding.tvPrice.setText(PriceUtils.INSTANCE.getPrice(priceText, value));
                        }
                    }
                }
            }).setupViews().show();
        } else if (action.equals(actionPopWindow)) {
            // Only id "8" with a background URL builds the retention popup, and only after Glide
            // loaded the image (kept as source data on disk). On a failed load detentionDialog
            // stays null, so back leaves directly.
            popupId = ((VipModel) mModel).popWindow.getPopup_id();
            popupBgUrl = ((VipModel) mModel).popWindow.getBg_url();
            if (popupId.equals("8") && !TextUtils.isEmpty(popupBgUrl)) {
                Glide.with(mContext)
                        .load(popupBgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (getActivity() != null) {
                                    detentionDialog = new PopupHelper(mContext).builder().setImageUrl(popupBgUrl)
                                            .setCloseListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Closing the popup leaves the page the same way
                                                    // handleBack does.
                                                    if (isToMain) startActivity(MainActivity.class);
                                                    getActivity().finish();
                                                    requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                                }
                                            }).setBuyListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    mModel.logWayRecord("127", "");//点击弹窗的立即购买
                                                    MobclickAgent.onEvent(mContext, "DetentionClick");
                                                    // Clearing the flag stops back from showing the
                                                    // popup again.
                                                    popupFlag = "0";
                                                }
                                            });
                                }
                                return true;
                            }
                        })
                        .preload();
            }
        }
    }

    /**
     * Lets the first onResume, which follows init, pass without a request.
     */
    private boolean resumed = false;

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes while not hidden reset the coupon and reload the data.
        if (!isHidden() && resumed) {
            setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
            couponId = "";
            requestVipInfo();
        }
        resumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the coupon is dropped and data is requested again.
        if (isVisibleToUser) {
            setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
            couponId = "";
            requestVipInfo();
        }
    }

}
