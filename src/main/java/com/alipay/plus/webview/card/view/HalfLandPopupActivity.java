/*
 * Shows the web popup as a side panel in landscape. onCreate locks landscape and fullscreen before
 * super.onCreate, then sizes the window, wires up the close button and starts keyboard tracking
 * unless the URL is empty. The window width is half the screen clamped between 438 and 466 dp, at
 * full height, anchored bottom-right or centered. Immersive system UI flags are reapplied on
 * resume, on focus change and whenever the system UI visibility changes. The web view's round
 * corners are removed while the keyboard is up and restored when it goes away.
 */
package com.alipay.plus.webview.card.view;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.plus.webview.card.R;
import com.alipay.ams.component.webview.SafeWebView;

import app.callback.ScanCallback;
import app.log.LogUtil2;
import app.log.Logger;
import app.util.DensityUtils;
import app.window.KeyboardStatusDetector;

public class HalfLandPopupActivity extends H5TransparentBaseActivity implements ScanCallback {

    @Override
    public void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Width bounds for the panel, converted from dp to px.
        int minWidth = DensityUtils.dp2px(this, 438);
        int maxWidth = DensityUtils.dp2px(this, 466);
        Logger.info(
                "HalfLandPopupActivity",
                "HalfLand -> minWidth:" + minWidth + " maxWidth:" + maxWidth);

        int screenWidth = DensityUtils.getScreenWidth(this);
        int screenHeight = DensityUtils.getScreenHeight(this);
        Logger.info(
                "HalfLandPopupActivity",
                "HalfLand -> screenWidth:" + screenWidth + " screenHeight:" + screenHeight);

        // Half the screen width is clamped to the range; at density 3 the bounds are 1314 and 1398
        // px, so a 2400 px screen gives 1314 and a 3200 px screen gives 1398.
        int showWidth = screenWidth / 2;
        if (showWidth >= minWidth) {
            if (showWidth > maxWidth) {
                showWidth = maxWidth;
            }
        } else {
            showWidth = minWidth;
        }
        Logger.info(
                "HalfLandPopupActivity",
                "HalfLand -> showWidth:" + showWidth + " showDp: " + DensityUtils.px2dp(this, showWidth));
        lp.width = showWidth;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);

        int gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // windowGravity 1 centers the panel; any other value keeps it at the bottom right.
        if (launchParams.windowGravity == 1) {
            gravity = Gravity.CENTER;
        }
        window.setGravity(gravity);

        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        Logger.info("HalfLandPopupActivity", "HalfLand -> set setSystemUiVisibility()... ");
        // These flags are replaced by updateSystemUiVisibility on resume and on focus change.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.alipay_activity_halfland_popup_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Landscape is requested before super.onCreate; a failure is logged and creation
            // continues.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (Exception th) {
            LogUtil2.error(
                    "HalfLandPopupActivity.onCreate",
                    "SDK:" + Build.VERSION.SDK_INT + "Exception:" + th);
        }

        statusBarEnabled = false;
        Window window = getWindow();
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // An empty URL ends setup here, so keyboardListener stays null and onDestroy must check
        // it.
        if (isUrlEmpty()) {
            return;
        }

        setupWindow();

        setupNavigation();

        initKeyboardListener();

        getBridge().register(ScanCallback.class, this);

        Logger.info("HalfLandPopupActivity", "lifecycle-h5sub-H5SubTransparentActivity:onCreate()");
    }

    @Override
    public void onDestroy() {
        // Unregisters the detector registered in initKeyboardListener before the base teardown
        // runs.
        if (keyboardListener != null) {
            keyboardListener.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Round corners are reapplied on each resume, matching the keyboard-hidden state.
        if (webView != null) {
            ((SafeWebView) webView).setRoundCorner(this);
        }

        updateSystemUiVisibility();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can drop hide and fullscreen flags when the bars are revealed, so they are
        // set again here and from the listener on every visibility change.
        updateSystemUiVisibility();
        getWindow()
                .getDecorView()
                .setOnSystemUiVisibilityChangeListener(
                        new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                updateSystemUiVisibility();
                            }
                        });
    }

    /**
     * Called from onResume, onWindowFocusChanged and the visibility listener; unlike the flags in
     * setupWindow, this set also hides the navigation bar.
     */
    public void updateSystemUiVisibility() {
        // View.SYSTEM_UI_FLAG_LAYOUT_STABLE：
        // 这个flag设置时，视图永远不会改变它的布局中的任何具体状态，表面上无论状态
        // 栏是否显示，你的视图都具有一样的大小和位置。
        // View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION / SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN：布局延伸到导航栏和状态栏区域
        // View.SYSTEM_UI_FLAG_IMMERSIVE：沉浸式模式
        // View.SYSTEM_UI_FLAG_FULLSCREEN :设置全屏
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Null until initKeyboardListener runs, which onCreate skips when the URL is empty.
     */
    public KeyboardStatusDetector keyboardListener;

    public void initKeyboardListener() {
        keyboardListener = new KeyboardStatusDetector();
        keyboardListener.setCallback(
                new KeyboardStatusDetector.KeyboardStatusListener() {
                    @Override
                    public void onKeyboardStatusChanged(boolean visible) {
                        // Round corners are dropped while the keyboard shows and restored when it
                        // hides.
                        if (visible) {
                            Logger.info("HalfLandPopupActivity", "keyboard is visible");
                            if (webView != null) {
                                ((SafeWebView) webView)
                                        .removeRoundCorner(HalfLandPopupActivity.this);
                            }
                        } else {
                            Logger.info("HalfLandPopupActivity", "keyboard is gone");
                            if (webView != null) {
                                ((SafeWebView) webView)
                                        .setRoundCorner(HalfLandPopupActivity.this);
                            }
                        }
                    }
                });

        // Registration starts delivery to the callback set above and is undone in onDestroy.
        keyboardListener.register(this);
    }
}
