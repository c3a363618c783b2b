/*
 * Scan-code screen that skips login. It is started with a scan code and type, loads the card info
 * for that code, shows the user's points and a banner, and stores the user's status values in
 * fields. Confirm turns those fields into a confirmStatus and sends a scan login request. Model
 * replies come back as string tags in onMessageResponse and route to the authorization or
 * VIP-overdue screen depending on pendingCode and the returned mode. Close, cancel and the back
 * key share resolveLoginStatus.
 */
package com.ixvador.module_login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityScanSkipBinding;
import com.ixvador.module_benefits.activity.BenefitsActivity;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.activity.AuthorizationLoginActivity;
import com.ixvador.module_login.adapter.ScanSkipPointAdapter;
import com.ixvador.module_login.adapter.ScanSkipvipAdapter;
import com.ixvador.module_scan.bean.ScanSkipBean;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.module_vip.activity.VipOverdueActivity;
import com.ixvador.widget.dialog.IOSDialog;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.ixvador.utils.ActivityUtils;
import app.util.ListUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：扫码跳过登录卡片页面
 */
public class ScanSkipActivity extends BaseMvcActivity<ActivityScanSkipBinding, FmpModel> {

    //Extras参数字段
    private static final String cdExtraKey = "cd";
    private static final String tyExtraKey = "ty";
    private static final String accessIdKey = "accessid";

    /**
     * Tags passed to the model and compared in onMessageResponse: one for the info load and one
     * for the login request.
     */
    private final String scanSkipTag = "scan_skip";
    private final String scanLoginTag = "ScanLogin";

    private String scanFlag;
    private String scanCode;
    private String scanType;

    /**
     * Filled only by showScanInfo. Until the info arrives they stay null, which the branches below
     * treat as the default case.
     */
    private String userPoints;
    private String userStatus;
    private String userVipStatus;
    private String pointVideoId;
    private String confirmStatus;

    private IOSDialog dialog;
    private ScanSkipPointAdapter pointAdapter;
    private ScanSkipvipAdapter vipAdapter;

    private List<ScanSkipBean.PointBannerBean> pointBanners = null;
    private List<ScanSkipBean.VipBannerBean> vipBanners = null;

    /**
     * The context must be an Activity because it is cast for the enter animation. Any other
     * context fails with a ClassCastException after startActivity has already been called.
     */
    public static void startScanSkip(Context context, String code ,String type) {
        Intent intent = new Intent(context, ScanSkipActivity.class);
        intent.putExtra(cdExtraKey, code);
        intent.putExtra(tyExtraKey, type);
        context.startActivity(intent);
        ActivityUtils.applyEnterAnimation((Activity) context);
    }

    @Override
    public void addOnclickListener() {
        binding.tvClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvMakeBenefits.setOnClickListener(this);
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(this);
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.bg_app);

        scanFlag = SpUtils.getString(this, "scanf", "1");

        dialog = new IOSDialog(mContext).builder();

        // The code and type are also forwarded to AuthorizationLoginActivity when a reply is
        // routed there.
        scanCode = getIntent().getStringExtra(cdExtraKey);
        scanType = getIntent().getStringExtra(tyExtraKey);
        binding.bannerPoint.addBannerLifecycleObserver(this);

        // With no code nothing is requested, so the scroll view stays in its layout state and
        // every user field stays null.
        if (!TextUtils.isEmpty(scanCode)) {
            mModel.loadScanInfo(scanCode, scanSkipTag);
        }
    }

    @Override
    public void onMessageResponse(String message) {
        // Successful info load: the model's scanSkipInfo is rendered and stored in fields.
        if (scanSkipTag.equals(message)) {
            showScanInfo(mModel.scanSkipInfo);
        } else if ("Error".equals(message)) {
            // On an error with pendingCode "2", mode "B" opens the authorization screen with the
            // model's error text. Any other mode leaves the screen and shows the overdue screen
            // instead. For any other pendingCode the authorization screen opens.
            if ("2".equals(mModel.pendingCode)) {
                if ("B".equals(mModel.scanSkipInfo.getMode())) {
                    try {
                        AuthorizationLoginActivity.start(mContext, scanCode, scanType, mModel.lastErrorMessage);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    onBackPressed();
                    VipOverdueActivity.start(mContext, mModel.lastErrorMessage, false);
                }
            } else {
                AuthorizationLoginActivity.start(mContext, scanCode, scanType, mModel.lastErrorMessage);
                finish();
            }
        } else if (scanLoginTag.equals(message)) {
            // Reply to scanLogin: the same routing as the error case, but with fixed success texts
            // and scanLoginInfo's mode.
            if ("2".equals(mModel.pendingCode)) {
                if ("B".equals(mModel.scanLoginInfo.getMode())) {
                    try {
                        AuthorizationLoginActivity.start(mContext, scanCode, scanType, "验证成功");
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    VipOverdueActivity.start(mContext, "扫码跳过成功", false);
                    finish();
                }
            } else {
                AuthorizationLoginActivity.start(mContext, scanCode, scanType, "验证成功");
                finish();
            }
        }
    }

    @NonNull
    @Override
    public ActivityScanSkipBinding setViewBinding() {
        return ActivityScanSkipBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_close:
            case R.id.tvCancel:
                // Close and cancel both pass "0" as the view type and end in resolveLoginStatus,
                // which leaves the screen.
                resolveLoginStatus(userVipStatus, userStatus, "0");
                break;
            case R.id.tvConfirm:
                // VIP status "2" needs no points check. The login goes out with confirmStatus "1"
                // if userStatus is "1", otherwise "2".
                if ("2".equals(userVipStatus)) {
                    if ("1".equals(userStatus)) {
                        confirmStatus = "1";
                    } else {
                        confirmStatus = "2";
                    }
                    mModel.scanLogin(scanCode, "", scanLoginTag, confirmStatus);
                } else if ("1".equals(userVipStatus)) {
                    // VIP status "1" requires points. If userPoints is empty, nothing is sent and
                    // no message is shown. If it is a number of 0 or less, for example "0", a
                    // toast appears and no request is made. userPoints must be a decimal integer
                    // string here, or Integer.parseInt throws.
                    if (!TextUtils.isEmpty(userPoints)) {
                        if (Integer.parseInt(userPoints) > 0) {
                            if ("1".equals(userStatus)) {
                                confirmStatus = "1";
                            } else {
                                confirmStatus = "2";
                            }
                            mModel.scanLogin(scanCode, "", scanLoginTag, confirmStatus);
                        } else {
                            ToastUtils.showToast("您当前的福利点不足，请获取足够的福利点后尝试");
                            return;
                        }
                    }
                } else if ("3".equals(userVipStatus)) {
                    // Statuses "3" and "4" always send "0", whatever the user status or points.
                    confirmStatus = "0";
                    mModel.scanLogin(scanCode, "", scanLoginTag, "0");
                } else if ("4".equals(userVipStatus)) {
                    confirmStatus = "0";
                    mModel.scanLogin(scanCode, "", scanLoginTag, "0");
                } else {
                    // Default case, which also covers a null status before the info loads: same
                    // points rule as status "1", but a userStatus other than "1" gives "0" instead
                    // of "2".
                    if (!TextUtils.isEmpty(userPoints)) {
                        if (Integer.parseInt(userPoints) > 0) {
                            if ("1".equals(userStatus)) {
                                confirmStatus = "1";
                            } else {
                                confirmStatus = "0";
                            }
                            mModel.scanLogin(scanCode, "", scanLoginTag, confirmStatus);
                        } else {
                            ToastUtils.showToast("您当前的福利点不足，请获取足够的福利点后尝试");
                            return;
                        }
                    }
                }
                break;
            case R.id.tvMakeBenefits:
                // Needs a login and a video id from the loaded info; otherwise the tap does
                // nothing.
                if (ActivityUtils.isLoggedIn(this) && !TextUtils.isEmpty(pointVideoId)) {
                    TikTokActivity.launch(mContext, 0, "", "", "", "", "", pointVideoId, "0", "0");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (true is returned), so the default back handling never runs.
        // Instead resolveLoginStatus decides where to go, with view type "1".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                resolveLoginStatus(userVipStatus, userStatus, "1");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Uses the same status mapping as confirm but without the points checks. Only VIP status "1"
     * or "2" with a userStatus other than "1" gives "2". For example, vip "1" and status "0" leave
     * the screen and open the overdue screen with a null message. Every other case, including null
     * fields before the info loads, just leaves the screen. viewGroupType does not affect the
     * result.
     */
    private void resolveLoginStatus(String userVipStatus, String userStatus, String viewGroupType) {
        if ("2".equals(userVipStatus)) {
            if ("1".equals(userStatus)) {
                confirmStatus = "1";
            } else {
                confirmStatus = "2";
            }
        } else if ("1".equals(userVipStatus)) {
            if ("1".equals(userStatus)) {
                confirmStatus = "1";
            } else {
                confirmStatus = "2";
            }
        } else if ("3".equals(userVipStatus)) {
            confirmStatus = "0";
        } else if ("4".equals(userVipStatus)) {
            confirmStatus = "0";
        } else {
            confirmStatus = "0";
        }

        if ("2".equals(confirmStatus)) {
            onBackPressed();
            VipOverdueActivity.start(mContext, null, false);
        } else {
            onBackPressed();
        }
    }


    /**
     * Reveals the content and copies the bean's values into the fields that onClick and
     * resolveLoginStatus read.
     */
    private void showScanInfo(ScanSkipBean scanSkipBean) {
        binding.mScrollView.setVisibility(View.VISIBLE);

        userPoints = scanSkipBean.getUser_points();
        binding.tvPoint.setText(scanSkipBean.getUser_points());
        binding.tvConntent.setText(scanSkipBean.getTitle());
        userStatus = scanSkipBean.getUser_status();
        pointVideoId = scanSkipBean.getPoint_video_id();

        userVipStatus = scanSkipBean.getUser_vip_status();

        // The same list instance is kept and refilled on each load, so it is created once and
        // cleared on later calls.
        if (pointBanners == null) {
            pointBanners = new ArrayList<>();
        } else {
            pointBanners.clear();
        }
        // The banner is set up only when there are items. An empty or missing list hides its
        // container, and the adapter stays unset.
        if (!ListUtils.isEmpty(scanSkipBean.getPoint_banner())) {
            pointBanners.addAll(scanSkipBean.getPoint_banner());
            setupPointBanner();
            binding.llPointBanner.setVisibility(View.VISIBLE);
        } else {
            binding.llPointBanner.setVisibility(View.GONE);
        }
    }

    private void setupPointBanner() {
        // The first call builds the adapter with the shared list and a click listener that opens
        // the benefits screen. Later calls only push the refilled list through setDatas.
        if (pointAdapter == null) {
            pointAdapter = new ScanSkipPointAdapter(pointBanners, mContext);
            binding.bannerPoint.setAdapter(pointAdapter)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            BenefitsActivity.start(mContext ,TAG);
                        }
                    }).setIndicator(new CircleIndicator(mContext));
        } else {
            binding.bannerPoint.setDatas(pointBanners);
        }
    }
}
