/*
 * Handles a scanned code passed in as "cd". onCreate reads it, hides the content and calls
 * getData, whose response reaches refreshUI to show points, title and banners and to store
 * user_status and user_vip_status. The confirm button derives a routing type from those statuses,
 * with a positive point balance needed for some, then calls toScanCode. toScanCode posts the code
 * and opens FirstChargeActivity, VipOverdueActivity or AuthorizationLoginActivity by that type.
 * Cancel, close and the back key run the same mapping in backto but navigate directly without a
 * request.
 */
package com.ixvador.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.video.TikTokActivity;
import com.ixvador.adapter.ScanSkipPointAdapter;
import com.ixvador.adapter.ScanSkipvipAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.ScanLoginbean;
import com.ixvador.network.bean.ScanSkipBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ScanSkipActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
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
    @BindView(R.id.ll_point_banner)
    LinearLayout llPointBanner;
    @BindView(R.id.banner_point)
    Banner mPointBanner;
    @BindView(R.id.ll_vip_banner)
    LinearLayout llVipBanner;
    @BindView(R.id.banner_vip)
    Banner mVipBanner;

    /**
     * cd and ty1 come from the launching intent and are forwarded to AuthorizationLoginActivity.
     * point, user_status, videoId and user_vip_status are filled by refreshUI, and type holds the
     * routing code last chosen by onClick or backto.
     */
    private String cd, point, user_status, videoId, ty1, type;
    private List<ScanSkipBean.PointBannerBean> pointBannerList = null;
    private List<ScanSkipBean.VipBannerBean> vipBannerList = null;
    private ScanSkipvipAdapter scanSkipvipAdapter = null;
    private ScanSkipPointAdapter scanSkipPointAdapter = null;
    /**
     * user_vip_status starts at "0", so backto and onClick have a status before any response
     * arrives; scanf is read from SpUtils in onCreate and set to "1" in initUI when empty.
     */
    private String scanf, user_vip_status = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_skip);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.default_window_background).navigationBarColor(R.color.default_window_background).init();
        scanf = SpUtils.getString(this, "scanf");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cd = bundle.getString("cd");
            ty1 = bundle.getString("ty");
        }
        // Stays invisible until refreshUI receives data, so a failed, empty or skipped request
        // never reveals it.
        mScrollView.setVisibility(View.INVISIBLE);
        initUI();
        // No request is made offline or without a code, and refreshUI then never runs.
        if (ActivityUtils.isNetworkAvailable(mContext) && !StringUtil.isEmpty(cd)) {
            getData();
        }
    }

    private void initUI() {
        mPointBanner.addBannerLifecycleObserver(this);
        mVipBanner.addBannerLifecycleObserver(this);
        if (StringUtil.isEmpty(scanf)) {
            scanf = "1";
        }
    }

    private void getData() {
        LoaddingShow();
        // Uses the inherited token field here, while toScanCode uses MyApplication.getToken().
        RetrofitUtil.getInstance().getSancInfo(token, cd, new Subscriber<BaseResponse<ScanSkipBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // A DataResultException carries a server message that is shown as is; any other
                // failure gets a generic network message.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<ScanSkipBean> response) {
                LoaddingDismiss();
                // A response without data leaves the content hidden and the statuses at their
                // previous values.
                if (response.getData() != null) {
                    refreshUI(response.getData());
                }
            }
        });
    }

    private void refreshUI(ScanSkipBean scanSkipBean) {
        // Skips every view update once the activity is destroyed, because the reply can arrive
        // after the user has left.
        if (!ScanSkipActivity.this.isDestroy(ScanSkipActivity.this)) {
            mScrollView.setVisibility(View.VISIBLE);
            this.point = scanSkipBean.getUser_points();
            tvPoint.setText(scanSkipBean.getUser_points());
            tvConntent.setText(scanSkipBean.getTitle());
            user_status = scanSkipBean.getUser_status();
            videoId = scanSkipBean.getPoint_video_id();
            user_vip_status = scanSkipBean.getUser_vip_status();
            // The same list instance is reused across responses: it is the one handed to the
            // adapter on first show and passed to setDatas afterwards.
            if (pointBannerList == null) {
                pointBannerList = new ArrayList<>();
            } else {
                pointBannerList.clear();
            }
            if (!ArrayUtils.isNullOrEmpty(scanSkipBean.getPoint_banner())) {
                pointBannerList.addAll(scanSkipBean.getPoint_banner());
                showPointBannerStart();
                llPointBanner.setVisibility(View.VISIBLE);
            } else {
                llPointBanner.setVisibility(View.GONE);
            }
            // The VIP banner is shown only when user_vip_status is "0"; any other value, including
            // null, hides it.
            if ("0".equals(user_vip_status)) {
                if (vipBannerList == null) {
                    vipBannerList = new ArrayList<>();
                } else {
                    vipBannerList.clear();
                }
                if (!ArrayUtils.isNullOrEmpty(scanSkipBean.getVip_banner())) {
                    vipBannerList.addAll(scanSkipBean.getVip_banner());
                    showVipBannerStart();
                    llVipBanner.setVisibility(View.VISIBLE);
                } else {
                    llVipBanner.setVisibility(View.GONE);
                }
            } else {
                llVipBanner.setVisibility(View.GONE);
            }
        }
    }

    private void showVipBannerStart() {
        // The first call creates the adapter, click listener and indicator; later calls only pass
        // the refilled list to setDatas.
        if (scanSkipvipAdapter == null) {
            scanSkipvipAdapter = new ScanSkipvipAdapter(vipBannerList, mContext);
            mVipBanner.setAdapter(scanSkipvipAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Statuses "1" and "2" open VipOverdueActivity, "0" opens FirstChargeActivity,
                    // and any other value does nothing.
                    if ("1".equals(user_vip_status) || "2".equals(user_vip_status)) {
                        toActivity(VipOverdueActivity.class);
                    } else if ("0".equals(user_vip_status)) {
                        toActivity(FirstChargeActivity.class);
                    }
                }
            }).setIndicator(new RectangleIndicator(mContext));
        } else {
            mVipBanner.setDatas(vipBannerList);
        }
    }

    private void showPointBannerStart() {
        if (scanSkipPointAdapter == null) {
            scanSkipPointAdapter = new ScanSkipPointAdapter(pointBannerList, mContext);
            mPointBanner.setAdapter(scanSkipPointAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Posts an event with code "8" on the default EventBus instead of navigating
                    // from here.
                    EventBus.getDefault().post(new MainMessEvent("", "8"));
                }
            }).setIndicator(new RectangleIndicator(mContext));
        } else {
            mPointBanner.setDatas(pointBannerList);
        }
    }

    @OnClick({R.id.tvConfirm, R.id.tvCancel, R.id.tvMakeBenefits, R.id.tvClose})
    public void onClick(View v) {
        // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the click is
        // dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvClose:
            case R.id.tvCancel:
                // Passing "0" as ty makes backto open its target with the default transition,
                // unlike the back-key path.
                backto(user_vip_status, user_status, "0");
                break;
            case R.id.tvConfirm:
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    // Status "2" needs no points: user_status "1" gives type "1", else "2". Status
                    // "1" needs point above zero with the same mapping. Statuses "3" and "4"
                    // always give "0". Any other status needs points and maps user_status "1" to
                    // "1", else "0". An empty point does nothing, and a non-numeric one makes
                    // Integer.parseInt throw. Example: status "1" with point "0" shows the
                    // insufficient-points toast and posts nothing.
                    if ("2".equals(user_vip_status)) {
                        if ("1".equals(user_status)) {
                            type = "1";
                        } else {
                            type = "2";
                        }
                        toScanCode(type);
                    } else if ("1".equals(user_vip_status)) {
                        if (!StringUtil.isEmpty(point)) {
                            if (Integer.parseInt(point) > 0) {
                                if ("1".equals(user_status)) {
                                    type = "1";
                                } else {
                                    type = "2";
                                }
                                toScanCode(type);
                            } else {
                                TToast.show("您当前的福利点不足，请获取足够的福利点后尝试");
                                return;
                            }
                        }
                    } else if ("3".equals(user_vip_status)) {
                        type = "0";
                        toScanCode(type);
                    } else if ("4".equals(user_vip_status)) {
                        type = "0";
                        toScanCode(type);
                    } else {
                        if (!StringUtil.isEmpty(point)) {
                            if (Integer.parseInt(point) > 0) {
                                if ("1".equals(user_status)) {
                                    type = "1";
                                } else {
                                    type = "0";
                                }
                                toScanCode(type);
                            } else {
                                TToast.show("您当前的福利点不足，请获取足够的福利点后尝试");
                                return;
                            }
                        }
                    }

                }
                break;
            case R.id.tvMakeBenefits:
                if (ActivityUtils.isNetworkAvailable(this)) {
                    if (!StringUtil.isEmpty(videoId)) {
                        // Only a video id from the response opens TikTokActivity; before data
                        // arrives videoId is null and the tap is ignored.
                        TikTokActivity.start(mContext, 0, "", "", "", "", "", videoId, "0");
                    }
                }
                break;
        }
    }

    /**
     * Uses the same status-to-type mapping as the confirm button but without any points check.
     * Example: the initial vip "0" with user_status still null gives type "0", so the user simply
     * goes back.
     */
    private void backto(String vip, String user_status, String ty) {
        if ("2".equals(vip)) {
            if ("1".equals(user_status)) {
                type = "1";
            } else {
                type = "2";
            }
        } else if ("1".equals(vip)) {
            if ("1".equals(user_status)) {
                type = "1";
            } else {
                type = "2";
            }
        } else if ("3".equals(vip)) {
            type = "0";
        } else if ("4".equals(vip)) {
            type = "0";
        } else {
            if ("1".equals(user_status)) {
                type = "1";
            } else {
                type = "0";
            }
        }
        // Types "1" and "2" open FirstChargeActivity or VipOverdueActivity with an empty msg and
        // finish. When ty is "1" (the back key), overridePendingTransition(0, 0) after finish()
        // also turns off the transition animation.
        if ("1".equals(type)) {
            if ("0".equals(ty)) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", "");
                toActivity(FirstChargeActivity.class, bundle);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("msg", "");
                toActivity(FirstChargeActivity.class, bundle);
                finish();
                overridePendingTransition(0, 0);
            }
        } else if ("2".equals(type)) {
            if ("0".equals(ty)) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", "");
                toActivity(VipOverdueActivity.class, bundle);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("msg", "");
                toActivity(VipOverdueActivity.class, bundle);
                finish();
                overridePendingTransition(0, 0);
            }
        } else if ("0".equals(type)) {
            // Type "0" hands off to onBackPressed; the back key never reaches it directly because
            // onKeyDown consumes that key.
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed here; super.onKeyDown runs for every other key.
                backto(user_vip_status, user_status, "1");
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The type parameter shadows the field, so the callbacks route by the value passed at call
     * time.
     */
    private void toScanCode(String type) {
        LoaddingShow();
        RetrofitUtil.getInstance().scanloginv2(MyApplication.getToken(), cd, new Subscriber<BaseResponse<ScanLoginbean>>() {
            @Override
            public void onCompleted() {
                // Also dismisses the loading indicator once the stream completes, after onNext has
                // already done so.
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException e1 = (DataResultException) e;
                    // Server status "3" only shows the message and keeps the user here. Other
                    // server errors route by type and pass the server message as msg; type "0"
                    // opens the authorisation screen instead.
                    if (e1.getStatus().equals("3")) {
                        TToast.show(e1.getMsg());
                    } else {
                        if ("1".equals(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", e1.getMsg());
                            toActivity(FirstChargeActivity.class, bundle);
                            finish();
                        } else if ("2".equals(type)) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("msg", e1.getMsg());
                            toActivity(VipOverdueActivity.class, bundle1);
                            finish();
                        } else {
                            Bundle bundle2 = new Bundle();
                            // This path passes the scanned code under the "cd" key.
                            bundle2.putString("cd", cd);
                            bundle2.putString("ty", ty1);
                            bundle2.putString("flag", "1");
                            toActivity(AuthorizationLoginActivity.class, bundle2);
                            finish();
                        }
                    }
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<ScanLoginbean> response) {
                LoaddingDismiss();
                // Only status "1" navigates; any other status just hides the loading indicator.
                // Types "1" and "2" finish this screen after opening their target with a success
                // message, while type "0" opens AuthorizationLoginActivity without finishing, so
                // going back returns here.
                if (response.getStatus().equals("1")) {
                    if ("1".equals(type)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", "扫码跳过成功");
                        toActivity(FirstChargeActivity.class, bundle);
                        finish();
                    } else if ("2".equals(type)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", "扫码跳过成功");
                        toActivity(VipOverdueActivity.class, bundle);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("cd", cd);
                        bundle.putString("ty", ty1);
                        bundle.putString("flag", "1");
                        toActivity(AuthorizationLoginActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapters and banner references after super.onDestroy().
        if (scanSkipPointAdapter != null) {
            scanSkipPointAdapter = null;
        }
        if (scanSkipvipAdapter != null) {
            scanSkipvipAdapter = null;
        }
        mPointBanner = null;
        mVipBanner = null;
    }

}
