/*
 * Launch screen that shows either a timed splash page or a third-party splash ad, then routes to
 * login or the main screen. init closes duplicate launcher starts and opens the gallery on first
 * launch; otherwise it runs startSplashFlow. That method requests boot info and, based on the
 * stored ad and VIP switches and the login token, either starts the 5-second skip countdown or
 * loads a GMSplashAd. The boot-info reply saves the switches and, on the no-ad path, shows the
 * mode A or B fragment. Countdown end, a skip tap, and ad failure, skip or dismissal all lead to
 * jumpToNextScreen. That method does nothing while the update dialog is showing, and closing the
 * dialog retries it once the countdown has ended.
 */
package com.ixvador.activity.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.AppModel;
import com.ixvador.activity.dialog.UpdateAppDialog;
import com.ixvador.activity.start.GalleryImageActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivitySplashBinding;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.storage.SpUtils;
import app.util.ToastUtils;
import app.util.DensityUtils;
import app.log.LogUtil;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseMvcActivity<ActivitySplashBinding, AppModel> implements CancelAdapt {

    /**
     * 倒计时是否已结束
     */
    private static boolean skippedByTimeout = false;


    /**
     * Holds the "sw_advertising" value read in init; only "1" allows the ad path.
     */
    private String adEnabled;
    /**
     * Holds the "sw_is_vip" value read in init. With a token, any value other than "0" skips ads.
     */
    private String vipState;
    private TTAdNative ttAdNative;

    // 主广告类
    private GMSplashAd splashAd;
    // 开屏广告倒计时计时器
    private SkipCountDownTimer countDownTimer;

    private boolean isLaunchRedirect;

    private String pendingValue;

    private String pendingMessage;
    // 广告加载监听器
    private GMSplashAdLoadCallback adLoadCallback;
    // 广告展示监听器
    private GMSplashAdListener adListener;
    private String appId = "YOUR_APP_ID";
    private final String bootInfoAction = "get_boot_info";

    private Bundle savedState;
    private String savedMessage;


    /**
     * 启动计时
     */
    private void startCountdown() {
        // The timer exists only after startSplashFlow and is cleared in onDestroy, so calls
        // outside that window do nothing. The skip label appears only once counting starts.
        if (countDownTimer != null) {
            countDownTimer.start();
            binding.tvPass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 倒计时是否已结束
     */
    public static boolean isSkipped() {
        return skippedByTimeout;
    }

    public static boolean setSkipped(boolean skipped) {
        // skippedByTimeout is static and outlives this instance. startSplashFlow resets it and the
        // timer's onFinish sets it. The method returns its argument, so a caller can set and test
        // it in one expression.
        SplashActivity.skippedByTimeout = skipped;
        return skipped;
    }


    /**
     * Inner class so it can update binding and call jumpToNextScreen on the enclosing activity.
     */
    public class SkipCountDownTimer extends CountDownTimer {
        /**
         * SkipCountDownTimer
         *
         * @param millisInFuture The number of millis in the future from the call
         *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                       is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // One second is added before dividing so that the label rounds up. With 5000 ms, a
            // tick at 4995 ms shows (4995+1000)/1000 = 5, and the last tick near 995 ms shows 1,
            // which leaves 0 for onFinish.
            binding.tvPass.setText(((millisUntilFinished + 1000) / 1000) + " 跳过");
        }

        @Override
        public void onFinish() {
            binding.tvPass.setText("0 跳过");
            // Skips the redirect when the activity is already finishing, for example after a
            // manual skip.
            if (!isFinishing()) {
                setSkipped(true); // 标记已跳过
                jumpToNextScreen(); // 执行跳转
            }
        }
    }

    @Override
    public void addOnclickListener() {
        // A tap jumps at once without marking the countdown as ended. While the update dialog
        // shows, the tap has no effect.
        binding.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                jumpToNextScreen();
            }
        });
    }

    private void startSplashFlow() {
        setSkipped(false);
        // Created here but started only through startCountdown. On the ad path it starts only if
        // the boot-info reply has an unknown mode or reports "Error".
        countDownTimer = new SkipCountDownTimer(5 * 1000, 1000);

        // 监听更新弹窗关闭事件
        LiveDataBus.getInstance().with("close_update_app", Boolean.class, false)
                .observe(SplashActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // This is the retry for a jump that the update dialog blocked, and it
                        // fires only if the countdown has already ended.
                        if (aBoolean && isSkipped()) { // 倒计时已结束时，关闭弹窗后立即跳转
                            jumpToNextScreen(); // 关闭弹窗后立即跳转
                        }
                    }
                });

        // 加载启动信息
        mModel.loadBootInfo(bootInfoAction); // 触发回调

        // 判断是否需要加载广告
        if (!TextUtils.isEmpty(MyApplication.getToken()) && !"0".equals(vipState) || !"1".equals(adEnabled)) {
            // The boot-info reply arrives later through onMessageResponse. Because && binds before
            // ||, ads are skipped when a token exists and vipState is not "0", or when adEnabled
            // is anything but "1". For example, with no token and adEnabled "1" the ad loads, and
            // with adEnabled "0" the countdown runs.
            startCountdown();
        } else {
            // 初始化广告并加载
            createAdCallbacks(); // 创建广告回调
            // createAdCallbacks must run first, because loadSplashAd passes the adListener and
            // adLoadCallback fields; in the reverse order both would be null.
            loadSplashAd(); // 加载开屏广告
        }
    }


    private void jumpToNextScreen() {
        // While UpdateAppDialog reports itself showing, the call is dropped entirely, including
        // the finish.
        if (!UpdateAppDialog.dialogShowing) { // 无弹窗则直接跳转
            if (TextUtils.isEmpty(MyApplication.getToken())) { // 检查登录状态
                Intent loginIntent = new Intent(this, FastLoginActivity.class);
                // The login screen gets flag "2" here, whereas ProviderActivity sends "1".
                loginIntent.putExtra("flag", "2");
                startActivity(loginIntent);
            } else { // 已登录则标记首页
                SpUtils.putString(this, "MainFlag", "0");
                startActivity(new Intent(this, MainActivity.class));
                // Posts true on the bus key so that observers of it close the loading popup.
                LiveDataBus.getInstance().with("bus_close_splash_load_pop_window").setValue(true); // 通知关闭加载弹窗
            }
            // onBackPressed is overridden to finish with a transition, and this is how the splash
            // closes after routing.
            onBackPressed(); // 结束启动页
        }
    }

    public void loadSplashAd() {
        String posId = "YOUR_SPLASH_AD_UNIT_ID";    // 开屏广告位ID
        // The show listener is attached before loadAd so that show, skip and dismiss events reach
        // adListener.
        splashAd = new GMSplashAd(this, posId);
        splashAd.setAdSplashListener(adListener);
        // The ad image is requested at the full screen width and real screen height, with
        // preloading enabled.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setSplashPreLoad(true)
                .setImageAdSize(DensityUtils.getScreenWidth(this), UIUtils.getRealHeight(mContext))
                .build();

        PangleNetworkRequestInfo adConfig = new PangleNetworkRequestInfo("YOUR_PANGLE_APP_ID", "YOUR_PANGLE_AD_SLOT_ID");
        splashAd.loadAd(adSlotSplash, adConfig, adLoadCallback);
    }

    @Override
    public AppModel setModel() {
        return new AppModel(mContext);
    }

    @NonNull
    @Override
    public ActivitySplashBinding setViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // The static dialog flag is reset so that a value left by an earlier instance cannot block
        // jumpToNextScreen.
        UpdateAppDialog.dialogShowing = false;
        ImmersionBar.with(mContext) //初始化，申请对状态栏操作项
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        mModel.getBaseSet();

        // 非任务栈根时，由桌面图标再次启动则直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // Only a launcher MAIN intent closes a non-root splash; any other intent continues the
            // flow.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // These values come from an earlier boot-info reply. Missing values fail the "1" test and
        // lead to the no-ad path.
        adEnabled = SpUtils.getString(mContext, "sw_advertising");
        vipState = SpUtils.getString(mContext, "sw_is_vip");
        // When SpUtils' preferences already hold the key, the flag is written as false through
        // SPUtils, so the check below takes the normal flow.
        if(SpUtils.getPreferences(mContext).contains("is_first_launch_app_v1")){
            SPUtils.getInstance().put("is_first_launch_app_v1",false);
        }

        // Defaults to true when the flag was never written. The gallery then opens and the splash
        // closes without the ad flow.
        if (SPUtils.getInstance().getBoolean("is_first_launch_app_v1", true)) {
            startActivity(GalleryImageActivity.class);
            onBackPressed();
            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
        } else {
            // 直接开始流程处理广告逻辑
            startSplashFlow();
        }
    }
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    /**
     * The window flags and the clipboard switch are set before super.onCreate runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 锁屏时显示并点亮屏幕，布局不受窗口边界限制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取当前窗口的布局参数
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 设置布局参数，允许内容延伸到刘海区域
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // 禁用默认的粘贴板弹窗
        showClipBoardDialog = false;
        // 继续执行其他初始化操作
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 确保释放资源
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The container's views are removed before the ad itself is destroyed.
        if (binding.splashContainer != null) {
            binding.splashContainer.removeAllViews();
        }
        if (splashAd != null) {
            // 释放广告资源
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageResponse(String message) {
        // Only the boot-info action and "Error" are handled; other messages are ignored.
        if (message.equals(bootInfoAction)) {
            if ("A".equals(mModel.splashInfo.getMode())) {
                SpUtils.putString(mContext, "sw_advertising", mModel.splashInfo.getBodyA().getAdvertising());
                SpUtils.putString(mContext, "sw_is_vip", mModel.splashInfo.getBodyA().getVipState());
                // The switches just saved are not copied into the fields, so this test repeats the
                // choice that startSplashFlow made, and the new values steer the next launch.
                if (!TextUtils.isEmpty(MyApplication.getToken()) && !"0".equals(vipState) || !"1".equals(adEnabled)) {//不加载广告时显示启动页内容
                    startCountdown();
                    SplashAFragment splashAFragment = SplashAFragment.newInstance(mModel.splashInfo.getBodyA());
                    // commitAllowingStateLoss lets the fragment replace happen even if the reply
                    // arrives after the state was saved.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_splash_fragment, splashAFragment).commitAllowingStateLoss();
                }
            } else if ("B".equals(mModel.splashInfo.getMode())) {
                SpUtils.putString(mContext, "sw_advertising", mModel.splashInfo.getBodyB().getAdvertising());
                SpUtils.putString(mContext, "sw_is_vip", mModel.splashInfo.getBodyB().getVipState());
                if (!TextUtils.isEmpty(MyApplication.getToken()) && !"0".equals(vipState) || !"1".equals(adEnabled)) {//不加载广告时显示启动页内容
                    startCountdown();
                    SplashBFragment splashBFragment = SplashBFragment.newInstance(mModel.splashInfo.getBodyB());
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_splash_fragment, splashBFragment).commitAllowingStateLoss();
                }
            } else {
                // For an unknown or missing mode the countdown still runs, so the screen leaves on
                // its own.
                startCountdown();
                ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
            }
        } else if ("Error".equals(message)) {//系统问题
            // On a reported error the countdown runs so that the splash does not stay open.
            startCountdown();
        }

    }

    /**
     * 初始化广告监听器。
     */
    public void createAdCallbacks() {
        // 广告加载监听
        adLoadCallback = new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError error) {
                LogUtil.log(TAG, "load splash ad error : " + error.code + ", " + error.message);
                jumpToNextScreen();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                LogUtil.log(TAG, "load splash ad success ");
                // If the container or the ad is missing, the screen redirects instead, unless it
                // is already destroyed.
                if (binding.splashContainer != null && splashAd != null) {
                    splashAd.showAd(binding.splashContainer);
                } else {
                    if (!isDestroy()) {
                        jumpToNextScreen();
                    }
                }
             }

             @Override
            public void onAdLoadTimeout() {
             }
         };

        // 广告展示监听
        adListener = new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                LogUtil.log(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError error) {
                LogUtil.log(TAG, "onAdShowFail");
                // Show failure, skip and dismissal each redirect, so the ad path leaves through
                // jumpToNextScreen just like the timer path.
                jumpToNextScreen();
            }

            @Override
            public void onAdSkip() {
                LogUtil.log(TAG, "onAdSkip");
                jumpToNextScreen();
            }

            @Override
            public void onAdDismiss() {
                LogUtil.log(TAG, "onAdDismiss");
                jumpToNextScreen();
            }

            @Override
            public void onAdClicked() {
                LogUtil.log(TAG, "onAdClicked");
            }
        };
    }
}
