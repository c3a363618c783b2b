/*
 * Hosts the web popup in a transparent activity and reports window changes to the page through
 * EventDispatcher. onCreate sizes the window and content through the base class and wires up the
 * close button. When outside clicks may close the popup, it routes taps on the wrapper around the
 * content to that close button. It also watches global layouts of the wrapper to detect the soft
 * keyboard and sends onKeyboardVisibleChanged only when the visible state flips.
 * onConfigurationChanged sends onOrientationChanged with the new screen size in dp.
 */
package com.alipay.plus.webview.card.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alipay.plus.webview.card.R;

import app.callback.ScanCallback;
import app.log.LogUtil2;
import app.log.Logger;
import popup.PopupOrientation;
import app.util.DensityUtils;
import app.window.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public class H5TransparentActivity
        extends H5TransparentBaseActivity
        implements ScanCallback, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Outer view around rootLayout that gets the outside-click handler and the global layout
     * listener, so the layout must contain root_activity_wrapper.
     */
    public View rootWrapper; // root_activity_wrapper
    /**
     * Last keyboard state sent to the page; onGlobalLayout compares against it so an event goes
     * out only on a change.
     */
    public boolean keyboardVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.alipay_activity_h5_transparent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by density give dp, rounded; for example 1080 px at density 2.75 gives
        // 393.
        int width = Math.round(dm.widthPixels / dm.density);
        int height = Math.round(dm.heightPixels / dm.density);
        final int newOrientation = newConfig.orientation;
        JSONObject data = new JSONObject();
        try {
            data.put("screenWidth", width);
            data.put("screenHeight", height);
            // Any other orientation value leaves out the type key, but the event is still sent.
            if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
                data.put("type", "portrait");
            } else if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                data.put("type", "landscape");
            }
            EventDispatcher.getInstance().dispatch("onOrientationChanged", data);
        } catch (Exception e) {
            LogUtil2.error(
                    "H5TransparentActivity.onConfigurationChanged",
                    "SDK:" + Build.VERSION.SDK_INT + "Exception:" + e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Only popups launched with AUTO_FIT_SYSTEM may follow the device rotation; all others
            // are locked to portrait.
            if (launchParams.screenOrientation != PopupOrientation.AUTO_FIT_SYSTEM) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Throwable th) {
            LogUtil2.error(
                    "H5TransparentActivity.onCreate",
                    "SDK:" + Build.VERSION.SDK_INT + "Exception:" + th);
        }

        // Order matters: setupNavigation assigns closeButton and updateLayoutHeight assigns
        // rootLayout, and the click wiring below reads both.
        setupWindow();
        setupNavigation();
        updateLayoutHeight();

        if (getBridge() != null) {
            getBridge().register(ScanCallback.class, this);
        } else {
            LogUtil2.error("onCreate", "getWebViewPresenter null");
        }

        Logger.info("H5TransparentActivity", "lifecycle-h5-H5TransparentActivityTag:onCreate()");

        rootWrapper = findViewById(R.id.root_activity_wrapper);
        if (launchParams.canCloseOnOutsideClick && rootLayout != null) {
            // An empty listener makes the content clickable, so taps inside it are consumed there
            // and only taps on the bare wrapper reach onRootClick.
            rootLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    });
            rootWrapper.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRootClick(v);
                        }
                    });
        }

        rootWrapper.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** 点击空白区域,关闭弹窗 */
    private void onRootClick(View view) {
        // Closing goes through the close button's own handler, so the page gets the same chance to
        // intercept as on a direct tap.
        if (closeButton != null) {
            closeButton.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate so the view tree stops calling back into a
        // destroyed activity.
        rootWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // 计算根布局的可视区域高度
        Rect rect = new Rect();
        rootWrapper.getWindowVisibleDisplayFrame(rect);

        // 获取屏幕的高度
        int screenHeight = 0;
        int keyboardHeight = 0;
        // The larger of the root view height and the visible frame height is taken as the screen
        // height, and the difference as the keyboard height; for example, a 2000 px root and a
        // 1200 px visible frame give 800 px.
        if (rootWrapper.getRootView().getHeight() >= (rect.bottom - rect.top)) {
            screenHeight = rootWrapper.getRootView().getHeight();
            keyboardHeight = screenHeight - (rect.bottom - rect.top);
        } else {
            screenHeight = (rect.bottom - rect.top);
            keyboardHeight = screenHeight - rootWrapper.getRootView().getHeight();
        }

        // 软键盘高度超过屏幕高度的15%即视为显示
        boolean visible = keyboardHeight > screenHeight * 0.15;
        // By the 15% rule, 800 px against 2000 px counts as visible while 200 px does not;
        // repeated layouts in an unchanged state return here.
        if (visible == keyboardVisible) {
            return;
        }
        keyboardVisible = visible;
        JSONObject statusParam = new JSONObject();
        if (keyboardVisible) {
            try {
                statusParam.put("status", "show");
                // The shown height is converted from px to dp before it is sent.
                statusParam.put("height", DensityUtils.px2dp(this, keyboardHeight));
                EventDispatcher.getInstance()
                        .dispatch("onKeyboardVisibleChanged", statusParam);
            } catch (JSONException e) {
                LogUtil2.error(
                        "H5TransparentActivity.onGlobalLayout",
                        "SDK:" + Build.VERSION.SDK_INT + "Exception:" + e);
            }
        } else {
            try {
                statusParam.put("status", "hide");
                statusParam.put("height", keyboardHeight);
                EventDispatcher.getInstance()
                        .dispatch("onKeyboardVisibleChanged", statusParam);
            } catch (JSONException e) {
                LogUtil2.error(
                        "H5TransparentActivity.onGlobalLayout",
                        "SDK:" + Build.VERSION.SDK_INT + "Exception:" + e);
            }
        }
    }
}
