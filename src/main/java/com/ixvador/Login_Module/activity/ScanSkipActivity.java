/*
 * Shows the details of a scanned code and lets the user confirm or skip it. init() reads the code
 * and its type from the launch extras and asks LoginModel for details under the tag "scan_skip".
 * The reply comes back through onMessageResponse, which hands the bean to refreshUI to fill the
 * text, the point banner and, only when the VIP status is "0", the VIP banner. Confirm sends a
 * scan login through PublicModel with a type derived from the VIP status, user status and point
 * balance, and the "ScanLogin" or "Error" reply picks the next screen. Cancel, close and the back
 * key go through backto(), which uses the same status mapping.
 */
package com.ixvador.Login_Module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.adapter.ScanSkipPointAdapter;
import com.ixvador.adapter.ScanSkipvipAdapter;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.ui.video.TikTokActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.ScanSkipBean;
import com.ixvador.network.model.LoginModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码
 */
public class ScanSkipActivity extends BaseActivity<LoginModel> {

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tvConntent)
    TextView tvConntent;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvMakeBenefits)
    TextView tvMakeBenefits;
    @BindView(R.id.banner_point)
    Banner mPointBanner;
    @BindView(R.id.ll_point_banner)
    LinearLayout llPointBanner;
    @BindView(R.id.banner_vip)
    Banner mVipBanner;
    @BindView(R.id.ll_vip_banner)
    LinearLayout llVipBanner;
    /**
     * Status strings copied from the last ScanSkipBean; the branches below compare them only as
     * equals on a literal, so null simply matches no case.
     */
    private String user_status;
    /**
     * Point balance kept as the raw string; onClick parses it with Integer.parseInt, so it must
     * hold a decimal integer whenever it is non-empty.
     */
    private String point;
    /**
     * Values of the "cd" and "ty" extras; the code is sent with both requests, and both are passed
     * on to AuthorizationLoginActivity.
     */
    private String scanCode;
    private String scanType;
    /**
     * Second model, used for the scan login; it reports through this activity's onMessageResponse,
     * where its types and scanMsg fields are read.
     */
    private PublicModel mPublicModel;
    private String scanf;
    private List<ScanSkipBean.PointBannerBean> pointBannerList = null;//福利点Banner
    private List<ScanSkipBean.VipBannerBean> vipBannerList = null;//VIP Banner
    /**
     * Adapters are created on the first banner fill and reused afterwards; each keeps the list it
     * was built with, which is why refreshUI clears and refills the lists instead of replacing
     * them.
     */
    private ScanSkipvipAdapter scanSkipvipAdapter = null;
    private ScanSkipPointAdapter scanSkipPointAdapter = null;
    /**
     * Login type chosen by onClick or backto: "1" leads to FirstChargeActivity, "2" to
     * VipOverdueActivity and "0" to the plain path.
     */
    private String type;
    private String videoId;//福利点视频Id
    /**
     * Starts at "0", so before any reply arrives backto maps it to type "0" and cancel, close or
     * back just call onBackPressed.
     */
    private String user_vip_status = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_skip;
    }

    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.default_background).navigationBarColor(R.color.default_background).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setImmersionBar(R.color.default_background);
        setImmersionNav(R.color.default_background);
        setLineColor(R.color.default_background);
        isHideLine();
        mPublicModel = new PublicModel(this);
        // Registering as listener routes PublicModel replies into onMessageResponse; the lifecycle
        // observer lets the model receive this activity's lifecycle events.
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);
        scanf = SpUtils.getString(this, "scanf");
        Bundle extras = getIntent().getExtras();
        // Without extras both scan fields stay null and no request is made below.
        if (extras != null) {
            scanCode = extras.getString("cd");
            scanType = extras.getString("ty");
        }
        mPointBanner.addBannerLifecycleObserver(this);
        mVipBanner.addBannerLifecycleObserver(this);
        if (TextUtils.isEmpty(scanf)) scanf = "1";
        // The "scan_skip" tag comes back as the message in onMessageResponse, which is how this
        // reply is routed to refreshUI.
        if (!TextUtils.isEmpty(scanCode)) mModel.getSancInfo(mContext, scanCode, "scan_skip");
    }

    private void refreshUI(ScanSkipBean data) {

        // The reply can arrive after the activity is gone, so views are left untouched then.
        if (isDestroy(this)) return;

        mScrollView.setVisibility(View.VISIBLE);
        this.point = data.getUser_points();
        tvPoint.setText(data.getUser_points());
        tvConntent.setText(data.getTitle());
        this.user_status = data.getUser_status();
        this.videoId = data.getPoint_video_id();
        this.user_vip_status = data.getUser_vip_status();
        if (pointBannerList == null) pointBannerList = new ArrayList<>();
        else pointBannerList.clear();
        // A null or empty banner list hides the whole container instead of showing an empty
        // banner.
        if (!ArrayUtils.isNullOrEmpty(data.getPoint_banner())) {
            pointBannerList.addAll(data.getPoint_banner());
            showPointBannerStart();
            llPointBanner.setVisibility(View.VISIBLE);
        } else llPointBanner.setVisibility(View.GONE);
        // Vip用户不加载
        if ("0".equals(user_vip_status)) {
            if (vipBannerList == null) vipBannerList = new ArrayList<>();
            else vipBannerList.clear();
            if (!ArrayUtils.isNullOrEmpty(data.getVip_banner())) {
                vipBannerList.addAll(data.getVip_banner());
                showVipBannerStart();
                llVipBanner.setVisibility(View.VISIBLE);
            } else llVipBanner.setVisibility(View.GONE);
        } else {
            // Any status other than "0", including null, hides the VIP banner.
            llVipBanner.setVisibility(View.GONE);
        }
    }

    private void showVipBannerStart() {
        // The first call creates the adapter and click listener; later calls only push the
        // refilled list through setDatas.
        if (scanSkipvipAdapter == null) {
            scanSkipvipAdapter = new ScanSkipvipAdapter(vipBannerList, mContext);
            mVipBanner.setAdapter(scanSkipvipAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Reads the field at click time, so the latest refreshUI applies: "1" or "2"
                    // opens VipOverdueActivity, "0" opens FirstChargeActivity, and any other value
                    // does nothing.
                    if (("1".equals(user_vip_status)) || "2".equals(user_vip_status)) {
                        toActivity(VipOverdueActivity.class);
                    } else {
                        if (!"0".equals(user_vip_status)) return;
                        toActivity(FirstChargeActivity.class);
                    }
                }
            }).setIndicator(new CircleIndicator(mContext));
        } else mVipBanner.setDatas(vipBannerList);
    }

    private void showPointBannerStart() {
        if (scanSkipPointAdapter == null) {
            scanSkipPointAdapter = new ScanSkipPointAdapter(pointBannerList, mContext);
            mPointBanner.setAdapter(scanSkipPointAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Posts a MainMessEvent with code "8" on the default EventBus, then closes
                    // this screen with no transition animation.
                    EventBus.getDefault().post(new MainMessEvent("", "8"));
                    finish();
                    overridePendingTransition(0, 0);
                }
            }).setIndicator(new CircleIndicator(mContext));
        } else mPointBanner.setDatas(pointBannerList);
    }

    @OnClick({R.id.tvConfirm, R.id.tvCancel, R.id.tvMakeBenefits, R.id.tvClose})
    public void onClick(View v) {
        // Taps rejected by ClickUtils.isFastClick are ignored before any branch runs.
        if (!ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvCancel:
            case R.id.tvClose:
                // Cancel and close pass "0", so backto finishes with the default transition; the
                // back key passes "1".
                backto(user_vip_status, user_status, "0");
                break;
            case R.id.tvConfirm:
                // Status "2" logs in without a point check: type "1" when user_status is "1",
                // otherwise "2".
                if ("2".equals(user_vip_status)) {
                    if ("1".equals(user_status)) type = "1";
                    else type = "2";
                    if (mPublicModel != null)
                        mPublicModel.scanloginv2(mContext, scanCode, "ScanLogin", type);
                    break;
                }
                // Status "1" uses the same type rule but needs a positive balance; with an empty
                // point string nothing is sent and no message is shown.
                if ("1".equals(user_vip_status)) {
                    if (!TextUtils.isEmpty(point)) {
                        if (Integer.parseInt(point) > 0) {
                            if ("1".equals(user_status)) type = "1";
                            else type = "2";
                            if (mPublicModel != null)
                                mPublicModel.scanloginv2(mContext, scanCode, "ScanLogin", type);
                            break;

                        } else {
                            TToast.show("您当前的福利点不足，请获取足够的福利点后尝试");
                            return;
                        }
                    }
                    break;
                }
                // Statuses "3" and "4" send type "0" with no point check.
                if ("3".equals(user_vip_status)) {
                    type = "0";
                    if (mPublicModel != null)
                        mPublicModel.scanloginv2(mContext, scanCode, "ScanLogin", type);
                    break;
                }
                if ("4".equals(user_vip_status)) {
                    type = "0";
                    if (mPublicModel != null)
                        mPublicModel.scanloginv2(mContext, scanCode, "ScanLogin", type);
                    break;
                }
                // Every other status, including "0" and null, needs a positive balance and sends
                // type "1" or "0"; for example point "5" with user_status "2" gives type "0",
                // while point "0" only shows the toast.
                if (!TextUtils.isEmpty(point)) {
                    if (Integer.parseInt(point) > 0) {
                        if ("1".equals(user_status)) type = "1";
                        else type = "0";
                        if (mPublicModel != null)
                            mPublicModel.scanloginv2(mContext, scanCode, "ScanLogin", type);
                    } else {
                        TToast.show("您当前的福利点不足，请获取足够的福利点后尝试");
                    }
                }
                break;
            case R.id.tvMakeBenefits:
                // The video screen opens only with a network connection and a video id from the
                // last reply; otherwise the tap does nothing.
                if (ActivityUtils.isNetworkAvailable(this)) {
                    if (!TextUtils.isEmpty(videoId))
                        TikTokActivity.start(mContext, 0, "", "", "", "", "", videoId, "0", "0");
                }
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same name; only the type field is written, so later
     * code sees this value. types picks the exit: "0" keeps the default transition, any other
     * value suppresses it.
     */
    private void backto(String user_vip_status, String user_status, String types) {
        // Maps statuses to type as onClick does but with no point check: VIP "1" or "2" gives "1"
        // when user_status is "1" and "2" otherwise, and every other status gives "0". For example
        // VIP "1" with user_status "0" gives "2" and opens VipOverdueActivity.
        if ("2".equals(user_vip_status)) {
            if ("1".equals(user_status)) type = "1";
            else type = "2";
        } else if ("1".equals(user_vip_status)) {
            if ("1".equals(user_status)) type = "1";
            else type = "2";
        } else if ("3".equals(user_vip_status)) {
            type = "0";
        } else if ("4".equals(user_vip_status)) {
            type = "0";
        } else {
            type = "0";
        }

        // Both target screens get an empty "msg" extra, and this screen is finished so it is not
        // left beneath them.
        if ("1".equals(type)) {
            if ("0".equals(types)) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("msg", "");
                toActivity(FirstChargeActivity.class, bundle1);
                finish();
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString("msg", "");
                toActivity(FirstChargeActivity.class, bundle1);
                finish();
                overridePendingTransition(0, 0);
            }
        } else if ("2".equals(type)) {
            if ("0".equals(types)) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("msg", "");
                toActivity(VipOverdueActivity.class, bundle1);
                finish();
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString("msg", "");
                toActivity(VipOverdueActivity.class, bundle1);
                finish();
                overridePendingTransition(0, 0);
            }
        } else if ("0".equals(type)) {
            // Type "0" falls back to the normal back handling.
            onBackPressed();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // backto handles the back key, which is then consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyCode == KeyEvent.KEYCODE_BACK) {
            backto(user_vip_status, user_status, "1");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onMessageResponse(String message) {
        // Replies are told apart by the tag string; the "Error" and "ScanLogin" cases read
        // PublicModel's types and scanMsg to decide what opens next.
        if ("scan_skip".equals(message)) {
            ScanSkipBean data = mModel.scanSkipBean;
            refreshUI(data);
        } else if ("Error".equals(message)) {
            // types picks the next screen the same way backto uses type, and scanMsg is passed on
            // as "msg".
            if ("1".equals(mPublicModel.types)) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", mPublicModel.scanMsg);
                toActivity(FirstChargeActivity.class, bundle);
                finish();
            } else if ("2".equals(mPublicModel.types)) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", mPublicModel.scanMsg);
                toActivity(VipOverdueActivity.class, bundle);
                finish();
            } else {
                // Any other types value sends the user to AuthorizationLoginActivity with the
                // code, its type, the message and flag "1".
                Bundle bundle = new Bundle();
                bundle.putString("cd", scanCode);
                bundle.putString("msg", mPublicModel.scanMsg);
                bundle.putString("ty", scanType);
                bundle.putString("flag", "1");
                toActivity(AuthorizationLoginActivity.class, bundle);
                finish();
            }
        } else if ("ScanLogin".equals(message)) {
            if ("1".equals(mPublicModel.types)) {
                Bundle bundle = new Bundle();
                // On success the first two cases pass a fixed message instead of scanMsg.
                bundle.putString("msg", "扫码跳过成功");
                toActivity(FirstChargeActivity.class, bundle);
                finish();
            } else if ("2".equals(mPublicModel.types)) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", "扫码跳过成功");
                toActivity(VipOverdueActivity.class, bundle);
                finish();
            } else {
                // Unlike the other cases here, this one does not call finish(), so this screen
                // stays beneath AuthorizationLoginActivity.
                Bundle bundle = new Bundle();
                bundle.putString("cd", scanCode);
                bundle.putString("ty", scanType);
                bundle.putString("msg", mPublicModel.scanMsg);
                bundle.putString("flag", "1");
                toActivity(AuthorizationLoginActivity.class, bundle);
            }
        }
    }

}
