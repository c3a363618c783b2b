/*
 * Base for the web popup activities: it shapes the window as a bottom-anchored transparent sheet,
 * sizes the content root and runs the close flow. Subclasses call setupWindow, setupNavigation and
 * updateLayoutHeight from onCreate after super.onCreate, and updateContentSize later resizes
 * rootLayout when the page reports its content size. Closing first asks the page through the
 * closeWindow bridge function when it has that permission, then falls back to handleClose.
 * handleClose lets a JsApiHandler service take the event before finishSafely. The static
 * pageHeightRatio is shared by all instances and reset to 0 in finish.
 */
package com.alipay.plus.webview.card.view;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.plus.webview.card.R;
import com.alipay.plus.webview.render.page.StandardWebActivity;
import com.alipay.ams.component.webview.SafeWebView;

import callback.BridgeCallback;
import app.callback.ScanCallback;
import app.util.DensityUtils;
import app.bridge.api.JsApiHandler;
import app.jsbridge2.JSBridgeManager;
import app.log.LogUtil2;
import app.log.Logger;
import app.container.StandardContainerFragment;
import popup.PopupOrientation;
import service.ServiceManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class H5TransparentBaseActivity extends StandardWebActivity implements ScanCallback {
    /**
     * Static, so it is shared across popup instances: 0 means the default 60% height, -1 fills the
     * parent, and other values are scaled against the screen height in dp by updateLayoutHeight.
     */
    public static float pageHeightRatio;
    /**
     * Assigned by updateLayoutHeight; updateContentSize changes nothing while it is still null.
     */
    public ViewGroup rootLayout = null;
    /**
     * Assigned by setupNavigation; stays null if the layout has no close icon, and every use
     * checks for that.
     */
    public View closeButton = null;
    public boolean disableAnimation = false;
    /**
     * When set, updateLayoutHeight uses the full screen height and updateContentSize ignores page
     * size reports.
     */
    public boolean fullScreen = false;

    public void setupNavigation() {
        closeButton = findViewById(R.id.h5NaviBarIcClose);
        if (closeButton != null) {
            closeButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without closeWindow permission for this page (its web view's instance
                            // id is the key), the popup closes directly and the page is not consulted.
                            if (!JSBridgeManager.getDefault()
                                    .hasPermission(
                                            getWebViewInstanceId(),
                                            "closeWindow")) {
                                handleClose();
                                return;
                            }

                            final AtomicBoolean finish = new AtomicBoolean(false);
                            // callWebFunction reports whether the call was made, and if it was
                            // not, the popup closes at once; if it was, the result callback closes
                            // only on failure, leaving a successful call to the page.
                            boolean called =
                                    JSBridgeManager.getDefault()
                                            .callWebFunction(
                                                    webView,
                                                    "closeWindow",
                                                    null,
                                                    new BridgeCallback() {
                                                        @Override
                                                        public void onResult(
                                                                boolean success, JSONObject result) {
                                                            Logger.info(
                                                                    "H5TransparentActivityTag",
                                                                    "onCloseWindow: onWebCallback "
                                                                            + success);
                                                            finish.set(true);
                                                            if (!success) {
                                                                handleClose();
                                                            }
                                                        }
                                                    });
                            if (!called) {
                                handleClose();
                            }
                        }
                    });
        }
        // Title visibility follows transparentTitle from the launch params.
        initStatusBar2(getLaunchParams().transparentTitle);

        String backgroundColor = launchParams.webviewBackgroundColor;
        // Without a launch color the web view turns white and the window dim is left as is; with
        // one, the color is applied and dimAmount 0 stops the area behind the popup from
        // darkening.
        if (backgroundColor == null) {
            setWebViewBackgroundColor("#FFFFFF");
        } else {
            setWebViewBackgroundColor(backgroundColor);
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0f;
            window.setAttributes(layoutParams);
        }
    }

    public void setupWindow() {
        // Zero turns off the window's enter and exit animations.
        if (disableAnimation) {
            getWindow().setWindowAnimations(0);
        }

        Window window = getWindow();
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        boolean isPortrait =
                getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT;
        // Portrait and AUTO_FIT_SYSTEM fill the height; otherwise the window takes 80% of the
        // display height, for example 864 px out of 1080 px.
        if (isPortrait) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (launchParams.screenOrientation == PopupOrientation.AUTO_FIT_SYSTEM) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        }

        window.setAttributes(lp);
        // With bottom-left gravity, a shorter window sits against the bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    private void initStatusBar2(String statusBarStyle) {
        Logger.info("H5TransparentActivityTag", "initStatusBar " + statusBarStyle);
        View viTitle = findViewById(R.id.title_layout);
        // "always" and "auto" remove the title, "none" hides it but keeps its space, and any other
        // value, null included, shows it.
        boolean hideTitle =
                "always".equals(statusBarStyle)
                        || TextUtils.equals("auto", statusBarStyle);

        if (viTitle != null) {
            if (hideTitle) {
                viTitle.setVisibility(View.GONE);
            } else {
                if (TextUtils.equals("none", statusBarStyle)) {
                    viTitle.setVisibility(View.INVISIBLE);
                } else {
                    viTitle.setVisibility(View.VISIBLE);
                }
            }
        }

        // popupMode is set only when the web view is a SafeWebView.
        if (webView instanceof SafeWebView) {
            ((SafeWebView) webView).popupMode = true;
        }

        if (launchParams.closeButtonHidden) {
            hideCloseButton();
        }

        if (launchParams.adjustWebView && webView != null) {
            ((SafeWebView) webView).adjust();
        }
    }

    /**
     * Returns false only when a custom pageHeightRatio is set and the new height equals the
     * current one; other paths, including fullScreen or a null rootLayout, return true.
     */
    public final boolean updateContentSize(int contentWidth, int contentHeight) {
        if (fullScreen) {
            return true;
        }
        if (rootLayout != null) {
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            LogUtil2.debug(
                    "H5TransparentActivityTag",
                    String.format(
                            "updateContentSize#height=%s & setHeight=%s",
                            layoutParams.height,
                            DensityUtils.dpToPx(this, contentHeight)));
            // A negative height leaves the layout unchanged.
            if (contentHeight >= 0) {
                if (pageHeightRatio != 0
                        && DensityUtils.dpToPx(this, contentHeight) == layoutParams.height) {
                    return false;
                }
                // The dp height is converted to px and capped at the display height; at density 3
                // on a 2400 px display, 500 dp gives 1500 px and 1000 dp is cut from 3000 to 2400.
                layoutParams.height =
                        Math.min(
                                DensityUtils.dpToPx(this, contentHeight),
                                (int)
                                        (1.0f
                                                * getResources()
                                                        .getDisplayMetrics()
                                                        .heightPixels));
                rootLayout.setLayoutParams(layoutParams);
            }
        }

        return true;
    }

    @Override
    public boolean onContentSizeChanged(int contentWidth, int contentHeight) {
        return updateContentSize(contentWidth, contentHeight);
    }

    @Override
    public void showCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFragmentClassName() {
        return StandardContainerFragment.class.getName();
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling and is passed to dispatchBackToWeb.
        dispatchBackToWeb();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Animations are cleared again on pause so none play while the activity leaves.
        if (disableAnimation) {
            getWindow().setWindowAnimations(0);
        }
    }

    public final void handleClose() {
        // If the JsApiHandler service takes the close event, the activity stays open; with no such
        // service, or when it declines, the popup finishes.
        JsApiHandler jsApiHandler = ServiceManager.getInstance().getService(JsApiHandler.class);
        if (jsApiHandler != null) {
            JSONObject args = new JSONObject();
            boolean handle =
                    jsApiHandler.handleMessageWithData("EVENT_POPUP_CLOSE_BUTTON_CLICK", args);
            if (!handle) {
                finishSafely();
            }
        } else {
            finishSafely();
        }
    }

    public final void finishSafely() {
        // The isFinishing guard keeps web resources from being released twice when a close is
        // triggered more than once.
        if (!isFinishing()) {
            releaseWebResources();
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Resetting the shared ratio means the next popup starts at the default 60% height unless
        // something sets it again.
        pageHeightRatio = 0;
        if (launchParams.disableWindowAnim) {
            overridePendingTransition(0, 0); // 进出动画都不执行
        } else {
            overridePendingTransition(R.anim.alipay_bottom_enter_anim, R.anim.alipay_bottom_exit_anim);
        }
    }

    public void setWebViewBackgroundColor(String backgroundColor) {
        // Only strings starting with "#" are parsed and others are ignored; colors that
        // Color.parseColor rejects are logged instead of thrown.
        if (webView != null && backgroundColor != null && backgroundColor.startsWith("#")) {
            try {
                webView.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (Exception e) {
                LogUtil2.error(
                        "H5TransparentActivityTag",
                        "setWebViewBackgroundColor error:" + e.getMessage());
            }
        }
    }

    public void updateLayoutHeight() {
        // Must run after the content view exists, because rootLayout comes from root_activity and
        // is dereferenced without a null check.
        rootLayout = findViewById(R.id.root_activity);
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        boolean isPortrait =
                getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT;
        Logger.info("H5TransparentActivityTag", "page is Portrait : " + isPortrait);
        // fullScreen takes precedence over orientation; in landscape, AUTO_FIT_SYSTEM fills the
        // parent and any other mode uses the full display height in px.
        if (fullScreen) {
            // 全屏模式
            layoutParams.height = getResources().getDisplayMetrics().heightPixels * 1;
        } else if (isPortrait) {
            Logger.info("H5TransparentActivityTag", "setHeight : " + pageHeightRatio);
            //其他情况主动控制高度
            if (pageHeightRatio == 0) {
                //默认半屏为屏幕高度的0.6
                layoutParams.height = (int) (0.6f * getResources().getDisplayMetrics().heightPixels);
            } else if (pageHeightRatio == -1) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                // A custom ratio is divided by the screen height in dp from DensityUtils and
                // applied to the pixel height; for example, 400 against 800 dp on a 2400 px
                // display gives 1200 px.
                float sysPxRatio = pageHeightRatio / DensityUtils.getScreenHeightDp(this);
                Logger.info("H5TransparentActivityTag", "set page Height: " + sysPxRatio);
                layoutParams.height =
                        (int) (sysPxRatio * getResources().getDisplayMetrics().heightPixels);
            }
        } else {
            if (launchParams.screenOrientation == PopupOrientation.AUTO_FIT_SYSTEM) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.height =
                        (int) (1.0f * getResources().getDisplayMetrics().heightPixels);
            }
        }
        rootLayout.setLayoutParams(layoutParams);
    }
}
