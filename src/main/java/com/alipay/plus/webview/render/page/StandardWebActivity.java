/*
 * Hosts a web page in an activity. onCreate reads launch parameters from the intent extras, builds
 * a WebPagePresenter, takes its preloaded WebView, and adds the container fragment only once the
 * presenter reports the page ready. From then on the presenter drives the screen through the
 * WebPageHost callbacks (title, title color, progress, loading, close). These update the title
 * views or forward to the fragment, and do nothing while the fragment is still null. Pause, resume
 * and back are sent to the page as bridge calls when JSBridgeManager grants that permission for
 * this WebView's instance id, with native back handling as the fallback.
 */
package com.alipay.plus.webview.render.page;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import callback.BridgeCallback;

import com.alipay.ams.component.base.BaseActivity;
import com.alipay.plus.webview.render.R;

import jsapi.JsApiContext;
import container.PageReadyListener;
import container.PreloadInfo;
import container.WebPageHost;

import app.log.LogUtil2;

import app.container.StandardContainerFragment;

import app.jsbridge2.JSBridgeManager;

import app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import webview.render.RenderBundle;

import app.util.ActivityUtil;

import webpage.WebPagePresenter;

import java.util.concurrent.atomic.AtomicBoolean;

public class StandardWebActivity extends BaseActivity implements WebPageHost {

    public StandardContainerFragment containerFragment;
    public WebPagePresenter presenter;
    public ViewGroup titleLayout;
    public TextView navTitleView;
    public WebView webView;
    /**
     * Read near the end of onCreate; subclasses clear it before calling super.onCreate to skip
     * applyStatusBarStyle.
     */
    public boolean statusBarEnabled = true;
    /**
     * Preload info taken from the presenter. Its webView becomes the webView field, and it is
     * handed to the fragment when that is shown; releaseWebResources clears it.
     */
    public PreloadInfo webSession;
    public RenderBundle launchParams;

    /**
     * A transparent title hides the whole title layout and passes the same flag to the fragment's
     * bottom line. The fragment is null until showWebViewFragment runs, and then only a warning is
     * logged.
     */
    @Override
    public void onSetTransparentTitle(boolean setTransparentTitle) {
        if (titleLayout != null) {
            titleLayout.setVisibility(setTransparentTitle ? View.GONE : View.VISIBLE);
        }
        if (containerFragment != null) {
            containerFragment.setBottomLineVisible(setTransparentTitle);
        } else {
            LogUtil2.warn("StandardWebActivityTag", "onSetTransparentTitle fragment is null");
        }
    }

    @Override
    public void onHideLoading(String tips) {
        if (containerFragment != null) {
            containerFragment.hideProgress();
        }
    }

    /**
     * appId is not used. The object holds only the instance id, and JSONObject.put with a null
     * value removes the key, so the result is empty before any WebView exists.
     */
    @Override
    public JSONObject getWebViewInfo(String appId) {
        JSONObject info = new JSONObject();
        try {
            info.put("webViewInstanceId", getWebViewInstanceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Drops only these two references; the presenter is left for onDestroy. Afterwards
     * getWebViewInstanceId falls back to the fragment's WebView.
     */
    public void releaseWebResources() {
        this.webSession = null;
        this.webView = null;
    }

    /**
     * Maps the transparentTitle launch value: "always" and "auto" hide the title, "none" shows it.
     * Any other value, including null, leaves the layout as inflated.
     */
    public final void initStatusBar(String transparentTitle) {
        Logger.log("StandardWebActivityTag", "initStatusBar " + transparentTitle);
        if (TextUtils.equals("always", transparentTitle) || TextUtils.equals("auto", transparentTitle)) {
            this.onSetTransparentTitle(true);
        } else if (TextUtils.equals("none", transparentTitle)) {
            this.onSetTransparentTitle(false);
        }
    }

    public int getLayoutId() {
        return R.layout.alipay_activity_standard_web;
    }

    public String getFragmentClassName() {
        return StandardContainerFragment.class.getName();
    }

    /**
     * The id is the WebView's hashCode as a decimal string, taken from the activity's own
     * reference first, then from the fragment's preload info. It is null before either exists, and
     * every bridge permission check in this class uses it.
     */
    public String getWebViewInstanceId() {
        if (webView != null) {
            return String.valueOf(webView.hashCode());
        } else if (containerFragment != null && containerFragment.getWebViewInfo() != null && containerFragment.getWebViewInfo().webView != null) {
            return String.valueOf(containerFragment.getWebViewInfo().webView.hashCode());
        }
        return null;
    }

    public JsApiContext getBridge() {
        return presenter;
    }

    public RenderBundle getLaunchParams() {
        return launchParams;
    }

    /**
     * Native back: goes back in the WebView history when there is any, otherwise closes the
     * activity. It is skipped when ActivityUtil reports the activity as not running.
     */
    public final void handleBackPressed() {
        if (!ActivityUtil.isActivityRunning(this)) {
            LogUtil2.warn("StandardWebActivityTag", "handleBackPressed: activity not running! ");
            return;
        }

        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Sends "back" to the page without any fallback; the callback only logs, so the page alone
     * decides what happens.
     */
    public void dispatchBackToWeb() {
        if (JSBridgeManager.getDefault().hasPermission(getWebViewInstanceId(), "back")) {
            JSBridgeManager.getDefault().callWebFunction(
                    webView,
                    "back",
                    null,
                    new BridgeCallback() {
                        @Override
                        public void onResult(boolean success, JSONObject payload) {
                            Logger.log("StandardWebActivityTag", "onBackPressed: onWebCallback " + success);
                        }
                    });
        }
    }

    /**
     * Without the "back" permission, back is handled natively. With it, the page is asked first.
     * Native handling runs if callWebFunction returns false or if the page later reports failure,
     * so a page that answers with success takes over the press.
     */
    @Override
    public void onBackPressed() {
        Logger.log("StandardWebActivityTag", "onBackPressed: ");
        if (!JSBridgeManager.getDefault().hasPermission(getWebViewInstanceId(), "back")) {
            handleBackPressed();
            return;
        }
        final AtomicBoolean handled = new AtomicBoolean(false);
        boolean webInvoked =
            JSBridgeManager.getDefault().callWebFunction(this.webView, "back", null, new BridgeCallback() {
                @Override
                public void onResult(boolean success, JSONObject payload) {
                    Logger.log("StandardWebActivityTag", "onBackPressed: onWebCallback " + success);
                    handled.set(true);
                    if (!success) {
                        handleBackPressed();
                    }
                }
            });
        if (!webInvoked) {
            handleBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        Logger.log("StandardWebActivityTag", "WebActivity onCreate start: ");
        // The layout is set before the URL check so the activity has content even on the early
        // return; onResume then finishes it.
        launchParams = RenderBundle.fromBundle(getIntent().getExtras());
        setContentView(getLayoutId());

        // An empty url skips presenter creation, so presenter, webView and fragment stay null for
        // the activity's whole life.
        if (isUrlEmpty()) {
            return;
        }
        if (launchParams.disableScreenRecord) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The string is parsed as degrees for View.setRotation. A non-numeric value is caught and
        // only logged, leaving the content unrotated.
        if (!TextUtils.isEmpty(launchParams.screenRotateAngle)) {
            try {
                getWindow().getDecorView().findViewById(android.R.id.content).setRotation(Float.parseFloat(launchParams.screenRotateAngle));
            } catch (Exception e) {
                LogUtil2.warn("StandardWebActivityTag", "screenRotateAngle is invalid:" + launchParams.screenRotateAngle);
            }
        }

        presenter = new WebPagePresenter(this, this, launchParams);
        titleLayout = findViewById(R.id.title_layout);
        // url and originUrl are checked separately, so a non-empty url with an empty originUrl
        // gives an activity with a presenter but no fragment.
        if (!TextUtils.isEmpty(launchParams.originUrl)) {
            this.initStatusBar(launchParams.transparentTitle);
            webSession = presenter.getPreloadInfo();
            // The fragment is added from this ready callback, so host callbacks that arrive
            // earlier find containerFragment null and are ignored.
            presenter.setPageReadyListener(
               new PageReadyListener() {
                   @Override
                   public void onReady() {
                       showWebViewFragment();
                   }
               }
            );
            webView = webSession.webView;
        } else {
            LogUtil2.warn("StandardWebActivityTag", "onCreate: originalUrl is null");
        }

        navTitleView = findViewById(R.id.h5_ll_lv_nav_title);
        View backView = findViewById(R.id.h5_lv_nav_back_loading);
        if (backView != null) {
            // The title bar back button goes through onBackPressed, so a subclass override such as
            // full-screen's also changes this button.
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (statusBarEnabled) {
            Logger.log("StandardWebActivityTag", "setStatusBar...");
            applyStatusBarStyle();
        }

        Logger.log("StandardWebActivityTag", "WebActivity onCreate end");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("StandardWebActivityTag", "Container activity onDestroy.");
        // presenter is null when onCreate returned early on an empty url.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fire-and-forget with no callback; nothing is done natively on pause.
        if (JSBridgeManager.getDefault().hasPermission(getWebViewInstanceId(), "pause")) {
            JSBridgeManager.getDefault().callWebFunction(
                    webView,
                    "pause",
                    null,
                    null);


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (JSBridgeManager.getDefault().hasPermission(getWebViewInstanceId(), "resume")) {
            JSBridgeManager.getDefault().callWebFunction(
                    webView,
                    "resume",
                    null,
                    null);
        }

        // Pairs with the early return in onCreate: an activity started with an empty url is closed
        // on its first resume.
        if (isUrlEmpty()) {
            LogUtil2.warn("StandardWebActivityTag", "onResume: url is null finish()...");
            finish();
        }
    }

    public void applyStatusBarStyle() {
        Window window = getWindow();
        View decorView = window.getDecorView();

        // Replaces all current system UI visibility flags with this single flag rather than adding
        // to them.
        decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ); // 设置文字颜色为深色
        window.setStatusBarColor(Color.WHITE); // 状态栏背景色（亮色模式）
    }

    public final void showWebViewFragment() {
        Logger.log("StandardWebActivityTag", "showWebViewFragment");
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The class comes from getFragmentClassName so subclasses can supply another one, but
            // it must extend StandardContainerFragment or the cast throws.
            containerFragment = (StandardContainerFragment) Fragment.instantiate(getApplicationContext(),
                    getFragmentClassName());
            containerFragment.setWebViewInfo(this.webSession);
            containerFragment.setContextId(launchParams.originUrl);
            // commitAllowingStateLoss lets the ready callback add the fragment even after state
            // was saved. A repeated call replaces the fragment in tab_page_container.
            transaction.replace(R.id.tab_page_container, containerFragment, "pa_container_view").commitAllowingStateLoss();
        }
    }


    public boolean isUrlEmpty() {
        // Checks url, not originUrl; null and "" both count as empty. launchParams must already be
        // set by onCreate.
        if (TextUtils.isEmpty(launchParams.url)) {
            return true;
        }
        return false;
    }

    @Override
    public int getTitleBarHeight() {
        if (titleLayout != null) {
            return titleLayout.getHeight();
        } else {
            return 0;
        }
    }

    @Override
    public void setTitleColor(int color, boolean text_is_white) {
        if (navTitleView != null) {
            // White text wins over the color argument. Otherwise -1 means keep the current color,
            // so opaque white (0xFFFFFFFF, which is -1) can only be reached through text_is_white.
            if (text_is_white) {
                navTitleView.setTextColor(getResources().getColor(R.color.alipay_h5_white));
            } else {
                if (color != -1) {
                    navTitleView.setTextColor(color);
                }
            }
        }
    }

    @Override
    public void setTitle(String title, boolean forceSetTitle) {
        if (navTitleView != null) {
            // Without force, a title only fills an empty view, so the first title shown stays
            // until a forced call.
            if (forceSetTitle) {
                navTitleView.setText(title);
            } else if (TextUtils.isEmpty(navTitleView.getText())) {
                navTitleView.setText(title);
            }
        }
    }

    @Override
    public void setLoadingProgress(int progress) {
        // Progress updates before the fragment is shown are dropped.
        if (containerFragment != null) {
            containerFragment.setProgress(progress);
        }
    }

    @Override
    public void showLoading(String tips) {
        if (containerFragment != null){
            containerFragment.showProgress();
        }
    }

    @Override
    public boolean onClose() {
        // References are dropped before finish, so calls that arrive before destruction see a null
        // webView. Returning true reports the close as handled.
        this.releaseWebResources();
        finish();
        return true;
    }
}
