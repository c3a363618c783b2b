/*
 * Shows the mode B membership purchase page, with a user header, package list, payment choices,
 * privilege comparison and help tips, and runs a purchase through Alipay or WeChat Pay. Data comes
 * first from the VipBBean in the fragment arguments, bound once in init, and later from model
 * reloads that report back through onMessageResponse, keyed by the action strings held in the
 * fields. A purchase goes: tv_pay click, then checkVipQual, then an order or sign request, then
 * the SDK payment, then a result from the Alipay callback or the WeChat result broadcast, then
 * verifyPayStatus, then a refresh and a success message. outTradeNo, selectedPackage and
 * selectedPayType are shared across these steps, and sourceTag picks which record code is logged.
 * When the page is hosted by VipActivity, a retention popup can be preloaded and can intercept the
 * back action.
 */
package com.ixvador.module_vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.ixvador.databinding.FragmentVipbInfoBinding;
import com.ixvador.module_setting.activity.CustomerServiceActivity;
import com.ixvador.module_setting.activity.HelpDetailActivity;
import com.ixvador.module_setting.activity.SettingActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.activity.VipPicActivity;
import com.ixvador.module_vip.adapter.HeaderCardAdapter;
import com.ixvador.module_vip.adapter.HelpVipAdapter;
import com.ixvador.module_vip.adapter.PaymentAdapter;
import com.ixvador.module_vip.adapter.PrerBAdapter;
import com.ixvador.module_vip.adapter.VipBPackageAdapter;
import com.ixvador.module_vip.bean.OpenVipBean;
import com.ixvador.module_vip.bean.PaymentBean;
import com.ixvador.module_vip.bean.VipBBean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.module_vip.widget.PrerSpaceItemDecoration;
import com.ixvador.module_vip.widget.VipCardDecoration;
import com.ixvador.module_vip.widget.VipSpaceItemDecoration;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.wxapi.WXPayReq;
import com.ixvador.wxapi.apppay.AppPay;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import com.ixvador.widget.dialog.PopupHelper;
import com.ixvador.module_vip.dialog.VipOpenSuccessDialog;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.util.ListUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.ReceiverUtils;
import app.util.DensityUtils;
import app.click.ClickFilter;
import app.util.TimeUtil;
import pay.AlipayHelper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * B 版会员页：展示用户信息、会员套餐、付款方式、特权对比和购买帮助
 */
public class VipBFragment extends LazyLoadFragment<FragmentVipbInfoBinding, VipModel> {

    /**
     * Argument key under which newInstance stores the serialized VipBBean and init reads it back.
     */
    private static final String BUNDLE_INFO_KEY = "bundle_info";
    /**
     * Message codes for the main-looper handler; each one maps to one toast in handleMessage.
     */
    private final int successWhat = 50010;
    private final int cancelWhat = 50011;
    private final int failWhat = 50012;
    /**
     * Action keys passed with each model request and matched again in onMessageResponse to route
     * the response; wechatAction and alipayAction also serve as values of selectedPayType.
     */
    private final String vipInfoAction = "getvipinfo";
    private final String alipayAction = "alipay";
    private final String wechatAction = "wechat";
    private final String bindAction = "vip_isbind";
    private final String popWindowAction = "popWindow";
    private final String successInfoAction = "success_info";
    /**
     * Built in the constructor on the main looper, so toasts from payment results run on the UI
     * thread whichever thread sends the message.
     */
    private final Handler handler;
    /**
     * Handles the action_wx_pay_result broadcast; it is registered in init and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver payResultReceiver;
    /**
     * Shared Glide options: the default icon shows while the avatar loads and stays if loading
     * fails.
     */
    private final RequestOptions avatarOptions = new RequestOptions().error(R.drawable.icon_default)
            .placeholder(R.drawable.icon_default);

    private VipBPackageAdapter packageAdapter;
    private PrerBAdapter prerAdapter;
    private PaymentAdapter paymentAdapter;
    private HelpVipAdapter helpAdapter;
    private HeaderCardAdapter headerCardAdapter;

    /**
     * Current bean, replaced each time bindVipBean runs with fresh data.
     */
    private VipBBean vipBean;
    private List<VipBBean.SvipsBean> svipList;
    private List<PaymentBean> paymentList;
    /**
     * Package the pay button acts on; it is set to the first package on each bind and to the
     * tapped one on a click.
     */
    private VipBBean.SvipsBean selectedPackage;
    private AppPay appPay;

    private String sourceTag;
    private String downFlag;
    /**
     * Order number of the payment in flight, taken from the sign or order response and cleared
     * once a result is handled; empty means no order is known.
     */
    private String outTradeNo;
    /**
     * One of huabei, cycle, alipay or wechat; a default is chosen in bindPaymentOptions, and
     * tapping a payment row changes it.
     */
    private String selectedPayType;
    /**
     * Image opened by the privilege comparison button; empty until a bean is bound.
     */
    private String privilegeImgUrl = "";
    /**
     * When set, leaving the page starts MainActivity before finishing.
     */
    private boolean isToMain;
    /**
     * Guards the retention popup on back; it is cleared after a successful payment or when any
     * checked membership flag is 1, and nothing here sets it back to true.
     */
    private boolean canShowDetention = true;

    /**
     * Built only after the popup background image has preloaded, so it stays null when the image
     * fails or the popup id is not 8.
     */
    private PopupHelper popupHelper;
    private String popupId = "";
    /**
     * Read from preferences in init, defaulting to 0; the popup can show only while this equals 1,
     * and tapping the popup content sets it to 0.
     */
    private String popupFlag;
    private String popupBgUrl = "";
    /**
     * Last intro text shown, kept so unchanged or empty text does not reset the view.
     */
    private String introText = "";

    /**
     * False until the first onResume, so that first resume keeps the data bound in init instead of
     * reloading it.
     */
    private boolean isResume = false;

    public VipBFragment() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == successWhat) {
                    ToastUtils.show("已成功开通会员服务");
                } else if (msg.what == cancelWhat) {
                    ToastUtils.show("取消了支付");
                } else if (msg.what == failWhat) {
                    ToastUtils.show("支付失败");
                }
            }
        };

        payResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as 0 and so takes the success branch; only 0, -1 and -2
                // are handled, and any other code is ignored.
                int code = intent.getIntExtra("key_code", 0);
                switch (code) {
                    case 0: // 支付成功
                        LiveDataBus.getInstance().with("bus_vip_open_success").postValue(true);
                        // Verification runs only when an order number is known and the host
                        // activity is started or resumed; it answers as successInfoAction, which
                        // refreshes data and shows the success message.
                        if (!TextUtils.isEmpty(outTradeNo) && getActivity() != null && (getActivity().getLifecycle().getCurrentState() == Lifecycle.State.STARTED || requireActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)) {
                            mModel.verifyPayStatus(outTradeNo, "weixin", successInfoAction);
                        }
                        // After payment, backing out no longer offers the retention popup.
                        canShowDetention = false;
                        // Record logging and clearing outTradeNo happen only while the activity
                        // state is exactly STARTED. Each known entry tag has its own success code,
                        // so tag 120 logs 122, while an unknown non-empty tag logs nothing.
                        if (getActivity().getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
                            if (!TextUtils.isEmpty(sourceTag)) {
                                if ("120".equals(sourceTag)) {
                                    mModel.logWayRecord("122", outTradeNo);
                                } else if ("123".equals(sourceTag)) {
                                    mModel.logWayRecord("125", outTradeNo);
                                } else if ("126".equals(sourceTag)) {
                                    mModel.logWayRecord("128", outTradeNo);
                                } else if ("129".equals(sourceTag)) {
                                    mModel.logWayRecord("131", outTradeNo);
                                } else if ("132".equals(sourceTag)) {
                                    mModel.logWayRecord("134", outTradeNo);
                                }
                            } else {
                                // 未传递tag；
                                mModel.logWayRecord("136", outTradeNo);
                            }
                            outTradeNo = "";
                        }
                        break;
                    case -1: // 支付失败
                        // The order number is dropped here so a later success broadcast cannot
                        // verify this failed order.
                        outTradeNo = "";
                        handler.sendEmptyMessage(failWhat);
                        break;
                    case -2: // 取消支付
                        outTradeNo = "";
                        handler.sendEmptyMessage(cancelWhat);
                        break;
                }
            }
        };
    }

    /**
     * Puts the bean in the arguments bundle, which the framework keeps across fragment
     * re-creation; init shows a network toast when the argument is absent.
     */
    public static VipBFragment newInstance(VipBBean vipBBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_INFO_KEY, vipBBean);
        VipBFragment fragment = new VipBFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public VipModel setModel() {
        return new VipModel(mContext);
    }

    @NonNull
    @Override
    public FragmentVipbInfoBinding setViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentVipbInfoBinding.inflate(inflater, parent, false);
    }

    @Override
    public void addOnclickListener() {
        // Wires the bar buttons and three adapters; it dereferences adapters created in init, so
        // init's bean branch must have run first.
        binding.ivBack.setOnClickListener(this);
        binding.menuSet.setOnClickListener(this);
        binding.tvPrerCompar.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored in the adapter and read back; if the adapter reports
                // null, the details stay as they were and tv_pay does nothing because
                // selectedPackage is null.
                packageAdapter.setSelectedPosition(position);
                packageAdapter.notifyDataSetChanged();
                selectedPackage = packageAdapter.getSelectedItem();
                if (selectedPackage != null) bindSelectedPackage();
            }
        });

        paymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared first, so a position with no item leaves no pay type and tv_pay then
                // asks the user to choose one.
                selectedPayType = "";
                paymentAdapter.setCheckedPosition(position);
                paymentAdapter.notifyDataSetChanged();
                if (paymentAdapter.getItem(position) != null)
                    selectedPayType = paymentAdapter.getItem(position).getType();
            }
        });

        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the help detail page for the tapped tip's id.
                HelpDetailActivity.startHelpDetail(mContext, helpAdapter.getData().get(position).getId());
            }
        });
    }

    @Override
    public void init() {
        // A missing preference becomes 0, which keeps the retention popup off.
        popupFlag = SpUtils.getString(mContext, "Popupwindow");
        if (TextUtils.isEmpty(popupFlag)) {
            popupFlag = "0";
        }
        // A true value on this bus closes the page through handleBack, so the retention popup may
        // still appear; hosts other than VipActivity ignore it.
        LiveDataBus.getInstance().with("bus_finish_instance", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && getActivity() instanceof VipActivity) {
                    handleBack();
                }
            }
        });
        // Launch extras supply the entry source tag, the download flag and whether to return to
        // main; each known source tag logs its own entry record, and an empty or unknown tag logs
        // none here.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            isToMain = extras.getBoolean("isToMain", false);
            sourceTag = extras.getString("source");
            downFlag = extras.getString("isDown");
            if ("120".equals(sourceTag)) {
                mModel.logWayRecord("121", "");
            } else if ("123".equals(sourceTag)) {
                mModel.logWayRecord("124", "");
            } else if ("126".equals(sourceTag)) {
                mModel.logWayRecord("127", "");
            } else if ("129".equals(sourceTag)) {
                mModel.logWayRecord("130", "");
            } else if ("132".equals(sourceTag)) {
                mModel.logWayRecord("133", "");
            }
        }

        // All view setup, receiver registration and the first binding depend on the bean argument;
        // without it only a toast shows and the adapters stay null.
        if (getArguments() != null && getArguments().getSerializable(BUNDLE_INFO_KEY) != null) {
            vipBean = (VipBBean) getArguments().getSerializable(BUNDLE_INFO_KEY);

            setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
            // Pushes the info block below the status bar and the 44dp title bar, for example 132px
            // + 72px = 204px top margin at density 3.
            DensityUtils.setMargins(binding.llInfo, DensityUtils.dp2px(mContext, 12), DensityUtils.dp2px(mContext, 44) + ImmersionBar.getStatusBarHeight(getActivity()), DensityUtils.dp2px(mContext, 20), 0);
            RelativeLayout.LayoutParams layoutParamsStatus = (RelativeLayout.LayoutParams) binding.statusBar.getLayoutParams();
            // The placeholder view gets the real status bar height, so the tinted backgrounds set
            // on scroll cover the status bar area.
            layoutParamsStatus.height = ImmersionBar.getStatusBarHeight(getActivity());
            binding.statusBar.setLayoutParams(layoutParamsStatus);

            // Caps the name at 55% of the screen width, for example 594px on a 1080px screen.
            binding.tvName.setMaxWidth((int) (0.55 * DensityUtils.getScreenWidth(mContext)));

            // View.setOnScrollChangeListener needs API 23, so the sticky title is only set up from
            // Android M on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // One-element array shared with ScrollSetupRunnable, so the value computed after
                // layout is visible to it.
                final int[] offset = {0};
                binding.llCenter.post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding != null && binding.llCenter != null) {
                            int top = binding.llCenter.getTop();
                            // Scroll distance at which llCenter's top reaches the bottom of the
                            // title bar: for example 900 - 72 - 132 = 696px at density 3.
                            offset[0] = top - ImmersionBar.getStatusBarHeight(VipBFragment.this) - DensityUtils.dp2px(mContext, 44);
                        }
                    }
                });
                try {
                    // Posted after the llCenter runnable; both run in posting order, so this one
                    // sees the computed offset.
                    binding.llVipTitle.post(new ScrollSetupRunnable(this,offset));
                } catch (Exception e) {
                    e.printStackTrace();
                    LiveDataBus.getInstance().with("bus_app_error").setValue(e);
                }
            }

            // VipActivity shows the framed title bar and other hosts show the linear one;
            // INVISIBLE keeps the hidden bar's space.
            if (getActivity() instanceof VipActivity) {
                binding.flTitleBar.setVisibility(View.VISIBLE);
                binding.llTitleBar.setVisibility(View.INVISIBLE);
            } else {
                binding.flTitleBar.setVisibility(View.INVISIBLE);
                binding.llTitleBar.setVisibility(View.VISIBLE);
            }

            // 头部权益卡片的间距设置
            VipCardDecoration vipCardDecoration = new VipCardDecoration(DensityUtils.dp2px(mContext, 10));
            binding.recyclerViewCard.addItemDecoration(vipCardDecoration);
            binding.recyclerViewCard.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            headerCardAdapter = new HeaderCardAdapter();
            binding.recyclerViewCard.setAdapter(headerCardAdapter);

            // 套餐
            VipSpaceItemDecoration vipSpaceItemDecoration = new VipSpaceItemDecoration(mContext, 16, 10, 16);
            binding.recyclerViewVip.addItemDecoration(vipSpaceItemDecoration);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerViewVip.setLayoutManager(linearLayoutManager);
            packageAdapter = new VipBPackageAdapter();
            binding.recyclerViewVip.setAdapter(packageAdapter);

            // 付款方式
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            binding.recyclerViewPayment.setLayoutManager(linearLayoutManager1);
            paymentAdapter = new PaymentAdapter();
            binding.recyclerViewPayment.setAdapter(paymentAdapter);

            // 特权对比
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            // Two rows that scroll sideways, so the privilege items fill column by column.
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            binding.recyclerViewPrer.setLayoutManager(gridLayoutManager);
            PrerSpaceItemDecoration prerSpaceItemDecoration = new PrerSpaceItemDecoration(mContext, 2, 16, 16, 16, 16);
            binding.recyclerViewPrer.addItemDecoration(prerSpaceItemDecoration);
            prerAdapter = new PrerBAdapter();
            binding.recyclerViewPrer.setAdapter(prerAdapter);

            // 购买帮助
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
            binding.recyclerViewHelp.setLayoutManager(linearLayoutManager2);
            helpAdapter = new HelpVipAdapter();
            binding.recyclerViewHelp.setAdapter(helpAdapter);

            // The WeChat result comes back to payResultReceiver as this broadcast action, not
            // through a callback.
            appPay = new AppPay(getActivity());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_wx_pay_result");
            ReceiverUtils.registerNotExported(mContext, payResultReceiver, intentFilter);

            if (getActivity() instanceof VipActivity) {
                // Popup settings are fetched only in the standalone activity; in other hosts
                // popupHelper stays null and back never shows the popup.
                mModel.getPopWindow("4", popWindowAction);
            }
            bindUserInfo(vipBean.getUser());
            // Header cards are only replaced by a non-empty list, so an empty list keeps the
            // previous cards.
            if (!ListUtils.isEmpty(vipBean.getSource().getHeader())) {
                headerCardAdapter.setNewData(vipBean.getSource().getHeader());
            }
            bindVipBean(vipBean);
        } else {
            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
        }
    }


    private void refreshVipInfo() {
        // Reloads mode B data; the result comes back as vipInfoAction in onMessageResponse.
        mModel.loadVipInfo("B", "", 0, vipInfoAction);
    }

    /**
     * Left empty; loading is done in init and through refreshVipInfo on resume and on visibility.
     */
    @Override
    public void fetchData() {
    }

    private void bindVipBean(VipBBean vipBBean) {
        if (vipBBean == null) {
            return;
        }
        vipBean = vipBBean;
        // With an empty package list, svipList and selectedPackage keep their earlier values (null
        // on the first bind), and the adapter receives that earlier list.
        if (!ListUtils.isEmpty(vipBBean.getSvips())) {
            svipList = vipBBean.getSvips();
            selectedPackage = vipBBean.getSvips().get(0);
            bindSelectedPackage();
        }
        privilegeImgUrl = vipBBean.getSource().getPrivilege_compare_img();
        // The adapter highlight is reset to 0 to match selectedPackage being the first package.
        packageAdapter.setSelectedPosition(0);
        packageAdapter.setNewData(svipList);
        binding.recyclerViewVip.scrollToPosition(0);
        helpAdapter.setNewData(vipBBean.getHelpTips());

        // Any of these five user flags equal to 1 turns off the retention popup.
        if ("1".equals(vipBBean.getUser().getIsever()) || "1".equals(vipBBean.getUser().getIsprovip()) || "1".equals(vipBBean.getUser().getIsYearVip()) || "1".equals(vipBBean.getUser().getIsYear3Vip()) || "1".equals(vipBBean.getUser().getIsForeverVip())) {
            canShowDetention = false;
        }
    }

    private void bindSelectedPackage() {
        if (selectedPackage != null) {
            // An empty text1 keeps the intro of the previous package, and an unchanged one skips
            // setText.
            if (!introText.equals(selectedPackage.getText1()) && !TextUtils.isEmpty(selectedPackage.getText1())) {
                introText = selectedPackage.getText1();
                binding.tvIntroduce.setText(introText);
            }
            binding.tvPackageMsg.setText(selectedPackage.getText2());
            // Privileges and payment options depend on the package, so both are rebuilt on every
            // selection, which also resets the pay type to its default.
            bindPrerPrivileges();
            bindPaymentOptions();

            binding.tvPay.setText("确认协议并支付￥" + selectedPackage.getReal_price());
            // A package in renewal gets a dimmed, unclickable pay button.
            if ("1".equals(selectedPackage.getIn_renewal())) {
                binding.tvPay.setAlpha(0.3f);
                binding.tvPay.setClickable(false);
            } else {
                binding.tvPay.setAlpha(1.0f);
                binding.tvPay.setClickable(true);
            }
        }
    }

    private void bindPrerPrivileges() {
        binding.tvPrerName.setText(selectedPackage.getTitle_text_5());
        prerAdapter.setNewData(selectedPackage.getPrivilege());
        binding.recyclerViewPrer.scrollToPosition(0);
    }

    private void bindPaymentOptions() {
        // The list is reused and cleared, so the adapter gets the same list object each time.
        if (paymentList == null) {
            paymentList = new ArrayList<>();
        } else {
            paymentList.clear();
        }
        // Order: huabei first when offered, then either the recurring monthly option alone or
        // one-time Alipay plus WeChat, so the list always has one to three rows.
        if ("1".equals(selectedPackage.getIs_huabei())) {
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay03, "花呗免息分期", selectedPackage.getHbtag(), "huabei"));
        }
        if ("1".equals(selectedPackage.getIs_cycle())) {
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay02, "支付宝-连续包月", "", "cycle"));
        } else {
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay02, "支付宝支付", "首单随机立减", alipayAction));
            paymentList.add(new PaymentBean(R.drawable.icon_vip_alpay01, "微信支付", "", wechatAction));
        }
        if (!ListUtils.isEmpty(paymentList)) {
            // Huabei is never the default; when it is in row 0, row 1 is chosen, and row 1 always
            // exists because a second row is always added after it. For example, huabei plus cycle
            // selects cycle.
            if ("huabei".equals(paymentList.get(0).getType())) {
                paymentAdapter.setCheckedPosition(1);
                selectedPayType = paymentList.get(1).getType();
            } else {
                paymentAdapter.setCheckedPosition(0);
                selectedPayType = paymentList.get(0).getType();
            }
            paymentAdapter.setPayments(paymentList, vipBean.getIs_alipay_discount());
            // Recurring packages add the second agreement link.
            setAgreementText("1".equals(selectedPackage.getIs_cycle()));
        }
    }

    private void setAgreementText(boolean isLianxu) {
        String text;
        if (isLianxu) {
            text = "开通会员表示同意《飞猫盘会员服务协议》，《连续包月协议》";
        } else {
            text = "开通会员表示同意《飞猫盘会员服务协议》";
        }
        SpannableString ss = new SpannableString(text);
        ClickableSpan dynamicClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LoadWebActivity.openWeb(mContext, "https://h5.appsite.example/agreement/?code=89", null, "飞猫盘会员服务协议", null, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.theme_black)); // 设置文本颜色
                ds.setUnderlineText(false); // 设置文本不带下划线
            }
        };
        // The span covers the 11 characters of the first bracketed title, brackets included, from
        // where indexOf finds it.
        ss.setSpan(dynamicClickableSpan, text.indexOf("《飞猫盘会员服务协议》"), text.indexOf("《飞猫盘会员服务协议》") + 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (text.contains("《连续包月协议》")) {
            ClickableSpan ggClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    LoadWebActivity.openWeb(mContext, "https://h5.appsite.example/agreement/?code=95", null, "连续包月协议", null, null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.theme_black)); // 设置文本颜色
                    ds.setUnderlineText(false); // 设置文本不带下划线
                }
            };
            // This span covers 9 characters: the leading comma plus the 8-character bracketed
            // title.
            ss.setSpan(ggClickableSpan, text.indexOf("，《连续包月协议》"), text.indexOf("，《连续包月协议》") + 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        binding.tvProtocol.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());//支持点击
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view id are dropped.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.menu_set:
                startActivity(SettingActivity.class);
                break;

            case R.id.tv_pay:
                // Paying needs a package and a pay type, and an empty vipid does nothing;
                // checkVipQual answers as bindAction, and the order is requested from there.
                if (selectedPackage != null) {
                    if (TextUtils.isEmpty(selectedPayType)) {
                        ToastUtils.show("请选择付款方式");
                        return;
                    }
                    if (!TextUtils.isEmpty(selectedPackage.getVipid())) {
                        mModel.checkVipQual(selectedPackage.getVipid(), bindAction);
                    }
                }
                break;
            case R.id.tv_prer_compar:
                VipPicActivity.start(mContext, privilegeImgUrl, "特权对比");
                break;
            case R.id.tv_service:
                CustomerServiceActivity.open(mContext, "0");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume and while hidden; later resumes repaint the bars and reload.
        if (!isHidden() && isResume) {
            setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
            refreshVipInfo();
        }
        isResume = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page is marked visible it reloads, independently of the onResume guard.
        if (isVisibleToUser) {
            setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
            refreshVipInfo();
        }
    }

    private void handleBack() {
        // The popup needs all four: popup still allowed, flag 1, popup id 8 and a built helper;
        // otherwise the activity finishes with the slide animation, starting main first when
        // isToMain is set.
        if (canShowDetention && popupFlag.equals("1") && popupId.equals("8") && popupHelper != null) {
            showDetentionPopup();
        } else {
            if (isToMain) {
                startActivity(MainActivity.class);
            }
            getActivity().finish();
            requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void showDetentionPopup() {
        // Switching the tag to 126 means a payment made after the popup logs success code 128.
        sourceTag = "126";
        mModel.logWayRecord("126", "");
        MobclickAgent.onEvent(mContext, "DetentionShow");
        if (popupHelper != null) {
            popupHelper.showPopup();
        }
    }

    private void showOpenSuccess(OpenVipBean bean) {
        // The dialog needs a started or resumed host and either the standalone activity or a
        // visible parent VipFragment; every other case falls back to a toast.
        if (getActivity() != null && (getActivity().getLifecycle().getCurrentState() == Lifecycle.State.STARTED || requireActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)) {
            if (getActivity() instanceof VipActivity || (getParentFragment() instanceof VipFragment && ((VipFragment) getParentFragment()).isVisibleToUser)) {
                new VipOpenSuccessDialog(mContext, bean.getPay_toast()).builder().show();
            } else {
                ToastUtils.show("已成功开通会员服务");
            }
        } else {
            ToastUtils.show("已成功开通会员服务");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, which happens when the bean
        // argument was missing, so the error is caught.
        try {
            mContext.unregisterReceiver(payResultReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindUserInfo(VipBBean.UserBean user) {
        binding.tvNowTime.setText(TimeUtil.getCurrentTime());
        // INVISIBLE keeps the frame's space, so the avatar layout does not shift when there is no
        // frame.
        if (!TextUtils.isEmpty(user.getFrameUrl())) {
            Glide.with(mContext).load(user.getFrameUrl()).into(binding.ivHeadBg);
            binding.ivHeadBg.setVisibility(View.VISIBLE);
        } else {
            binding.ivHeadBg.setVisibility(View.INVISIBLE);
        }
        Glide.with(mContext).load(user.getUlogo()).apply(avatarOptions).into(binding.ivAvatar);
        binding.tvName.setText(user.getUname());
        binding.tvVipHint.setText(user.getText_info());
    }

    @Override
    public void onMessageResponse(String action) {
        if (vipInfoAction.equals(action)) {
            // A reload that comes back in another mode asks the host to switch pages instead of
            // binding here.
            if (!"B".equals(mModel.vipInfo.getMode())) {
                LiveDataBus.getInstance().with("bus_vip_mode_change").setValue(true);
                return;
            }
            // The adapters exist only if init bound a bean, so a response without them is ignored.
            if (headerCardAdapter == null) {
                return;
            }
            bindUserInfo(mModel.vipInfo.getBodyB().getUser());
            if (!ListUtils.isEmpty(mModel.vipInfo.getBodyB().getSource().getHeader())) {
                headerCardAdapter.setNewData(mModel.vipInfo.getBodyB().getSource().getHeader());
            }
            bindVipBean(mModel.vipInfo.getBodyB());
        } else if ("CACHEDATA".equals(action) && headerCardAdapter != null) {
            // Cached data rebinds packages and help only, not the user header.
            bindVipBean(mModel.vipInfo.getBodyB());
        } else if (bindAction.equals(action)) {
            // The qualification check passed. WeChat needs its app package installed; every other
            // pay type goes to the Alipay order request with the type passed through, and a
            // download entry adds 2 to either request.
            if (wechatAction.equals(selectedPayType)) {
                if (FileIconUtils.isAppInstalled(mContext, "com.tencent.mm")) {
                    if ("down".equals(downFlag)) {
                        mModel.fetchWechatSign(selectedPackage.getVipid(), "", "2", wechatAction);
                    } else {
                        mModel.fetchWechatSign(selectedPackage.getVipid(), "", "", wechatAction);
                    }
                } else {
                    ToastUtils.show("微信未安装,请先安装微信");
                }
            } else {
                if ("down".equals(downFlag)) {
                    mModel.fetchAlipayOrder(selectedPackage.getVipid(), "", selectedPayType, "2", alipayAction);
                } else {
                    mModel.fetchAlipayOrder(selectedPackage.getVipid(), "", selectedPayType, "", alipayAction);
                }
            }
        } else if (wechatAction.equals(action)) {
            // Cleared first, so a missing sign response leaves no stale order number.
            outTradeNo = "";
            if (mModel.wechatInfo != null) {
                WechatBean wechatBean = mModel.wechatInfo;
                outTradeNo = wechatBean.getOut_trade_no();
                // The sign fields are copied one to one into the request; the result later arrives
                // through payResultReceiver.
                WXPayReq wxPayReq = new WXPayReq();
                wxPayReq.setAppId(wechatBean.getAppid());
                wxPayReq.setNonceStr(wechatBean.getNoncestr());
                wxPayReq.setPackageValue(wechatBean.getPackages());
                wxPayReq.setPartnerId(wechatBean.getPartnerid());
                wxPayReq.setSign(wechatBean.getSign());
                wxPayReq.setTimestamp(wechatBean.getTimestamp());
                wxPayReq.setPrepayId(wechatBean.getPrepayid());
                appPay.sendWXPayReq(wxPayReq);
            }
        } else if (alipayAction.equals(action)) {
            outTradeNo = "";
            if (!TextUtils.isEmpty(mModel.alipayOrder)) {
                try {
                    // After URL decoding, keep the text from biz_content, then from its first
                    // brace up to the next ampersand or the end, and parse it as JSON; for example
                    // ...biz_content={"out_trade_no":"A1"}&sign=... yields A1. If biz_content is
                    // absent, substring throws, outTradeNo stays empty and payment still starts.
                    String decode = URLDecoder.decode(mModel.alipayOrder, "UTF-8");
                    decode = decode.substring(decode.indexOf("biz_content"));
                    decode = decode.substring(decode.indexOf("{"), decode.contains("&") ? decode.indexOf("&") : decode.length());
                    if (!TextUtils.isEmpty(decode)) {
                        JSONObject obj = new JSONObject(decode);
                        outTradeNo = obj.optString("out_trade_no");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 若是成功，则上报成功
                AlipayHelper.with(getActivity()).pay(mModel.alipayOrder, new AlipayHelper.AlipayCallback() {
                    @Override
                    public void onPaySuccess() {
                        // Unlike the WeChat path, verification here runs without checking
                        // outTradeNo or lifecycle; logging uses the same tag-to-code mapping.
                        mModel.verifyPayStatus(outTradeNo, "alipay", successInfoAction);
                        LiveDataBus.getInstance().with("bus_vip_open_success").postValue(true);
                        canShowDetention = false;
                        if (!TextUtils.isEmpty(sourceTag)) {
                            if ("120".equals(sourceTag)) {
                                mModel.logWayRecord("122", outTradeNo);
                            } else if ("123".equals(sourceTag)) {
                                mModel.logWayRecord("125", outTradeNo);
                            } else if ("126".equals(sourceTag)) {
                                mModel.logWayRecord("128", outTradeNo);
                            } else if ("129".equals(sourceTag)) {
                                mModel.logWayRecord("131", outTradeNo);
                            } else if ("132".equals(sourceTag)) {
                                mModel.logWayRecord("134", outTradeNo);
                            }
                        } else {
                            // 未传递tag
                            mModel.logWayRecord("136", outTradeNo);
                        }
                    }

                    @Override
                    public void onPayError(int what, String errMsg) {
                        // Errors and cancels only show a toast; outTradeNo stays until the next
                        // order request clears it.
                        handler.sendEmptyMessage(failWhat);
                    }

                    @Override
                    public void onPayCancel() {
                        handler.sendEmptyMessage(cancelWhat);
                    }
                });
            }
        } else if (action.equals(popWindowAction)) {
            // Only popup id 8 with a background is prepared: the image is preloaded into the disk
            // cache, and the helper is built once it is ready.
            popupId = mModel.popWindow.getPopup_id();
            popupBgUrl = mModel.popWindow.getBg_url();
            if (popupId.equals("8") && !TextUtils.isEmpty(popupBgUrl)) {
                Glide.with(mContext).load(popupBgUrl).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true consumes the failure, so popupHelper stays null and back
                        // simply leaves.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Skipped if the fragment has no activity by the time the image is ready.
                        if (getActivity() != null) {
                            popupHelper = new PopupHelper(mContext).builder().setBackground(popupBgUrl).setOnLeaveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Leaving from the popup repeats handleBack's non-popup path.
                                    if (isToMain) {
                                        startActivity(MainActivity.class);
                                    }
                                    getActivity().finish();
                                    requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                }
                            }).setOnContentClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the content logs the event and sets the flag to 0,
                                    // so the next back leaves without the popup.
                                    mModel.logWayRecord("127", "");
                                    MobclickAgent.onEvent(mContext, "DetentionClick");
                                    popupFlag = "0";
                                }
                            });
                        }
                        return true;
                    }
                }).preload();
            }
        } else if (action.equals(successInfoAction)) {
            // 开通成功之后，刷新会员信息和用户信息
            refreshVipInfo();

            // Also reloads account info, and for a download entry tells the download pages to
            // refresh.
            mModel.getUserInfo();
            if ("down".equals(downFlag)) {
                LiveDataBus.getInstance().with("download_user_change_refresh").setValue(true);
            }
            showOpenSuccess(mModel.openVip);
        }
    }

    /**
     * 延迟设置滚动监听的 Runnable
     */
    private static class ScrollSetupRunnable implements Runnable {
        /**
         * Holds the fragment explicitly because the static class has no outer reference.
         */
        private final VipBFragment fragment;
        private final int[] offset;

        ScrollSetupRunnable(VipBFragment fragment, int[] offset) {
            this.fragment = fragment;
            this.offset = offset;
        }

        @Override
        public void run() {
            // A zero or negative offset, meaning llCenter was unmeasured or already sits at the
            // bars, sets up no sticky behavior.
            if (offset[0] <= 0) {
                return;
            }
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.binding.spaceProject.getLayoutParams();
            layoutParams.weight = -2;
            // The spacer takes the title's height, so it can stand in while the title is moved to
            // the top group.
            layoutParams.height = fragment.binding.llVipTitle.getHeight();
            fragment.binding.spaceProject.setLayoutParams(layoutParams);
            fragment.binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    try {
                        // Bars turn white once scrolled at all and go back to translucent at the
                        // very top.
                        if (scrollY > 0) {
                            fragment.binding.statusBar.setBackgroundColor(fragment.getResColor(R.color.white));
                            fragment.binding.llTitleBar.setBackgroundColor(fragment.getResColor(R.color.white));
                            fragment.binding.flTitleBar.setBackgroundColor(fragment.getResColor(R.color.white));
                        } else {
                            fragment.binding.statusBar.setBackgroundColor(fragment.getResColor(R.color.TRANSLUCENT));
                            fragment.binding.llTitleBar.setBackgroundColor(fragment.getResColor(R.color.TRANSLUCENT));
                            fragment.binding.flTitleBar.setBackgroundColor(fragment.getResColor(R.color.TRANSLUCENT));
                        }

                        if (scrollY >= offset[0] && offset[0] > 0) {
                            // 滑动到 llVipTitle 的位置时，把它从中间的 llCenter 移到顶部的 llTopGroup
                            if (fragment.binding.llTopGroup.findViewById(R.id.ll_vip_title) == null) {
                                fragment.binding.llCenter.removeView(fragment.binding.llVipTitle);
                                fragment.binding.llTopGroup.addView(fragment.binding.llVipTitle, 0);
                                fragment.binding.spaceProject.setVisibility(View.VISIBLE);
                                fragment.binding.llTopGroup.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // 未滑动到该位置时，把 llVipTitle 移回 llCenter
                            if (fragment.binding.llCenter.findViewById(R.id.ll_vip_title) == null) {
                                fragment.binding.llTopGroup.removeView(fragment.binding.llVipTitle);
                                fragment.binding.llCenter.addView(fragment.binding.llVipTitle, 0);
                                fragment.binding.spaceProject.setVisibility(View.GONE);
                                fragment.binding.llTopGroup.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LiveDataBus.getInstance().with("bus_app_error").setValue(e);
                        // On any failure the listener is removed, so the error is not raised again
                        // on every scroll.
                        fragment.binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) null);
                    }
                }
            });
        }
    }
}
