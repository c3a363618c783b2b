/*
 * Shows a full-screen game page in a PWebView, taking its address and layout mode from the intent
 * extras. onCreate hides the system bars before the base setup, then init reads the extras, places
 * the close button, loads the page, installs a WebViewClient and, for screen "0", forces
 * landscape. The client's two callbacks share the isError flag to tell a failed main-frame load
 * from a good one, and on failure showErrorPage swaps the web view for an error panel with a retry
 * button.
 */
package com.ixvador.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.DispUtility;
import com.ixvador.widget.BorderRelativeLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.weicong.library.PWebView;

public class GamesWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    PWebView tenX5_webView;
    @BindView(R.id.llweberror)
    LinearLayout llweberror;
    @BindView(R.id.rlClose)
    BorderRelativeLayout ivBack;
    private String inviteUrl;
    /**
     * "0" requests landscape and a 60-pixel top margin for the close button; any other non-empty
     * value keeps the orientation and uses a 100-pixel margin. It stays "0" only when the intent
     * has no extras; with extras but no "screen" key it becomes null and neither margin nor
     * orientation is touched.
     */
    private String screen = "0";
    private boolean isSuccess = false;
    /**
     * Set by onReceivedError for a main-frame failure, then read and cleared by the next
     * onPageFinished, so one failure opens the error panel once and later loads start clean.
     */
    private boolean isError = false;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();  //隐藏状态栏和导航栏
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void init() {
        setImmersionBar(0);
        isHideLine();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            inviteUrl = bundle.getString("inviteUrl");
            title = bundle.getString("title");
            screen = bundle.getString("screen");
        }

        // Margins are raw pixel values set in place on the close button's FrameLayout params.
        if (!TextUtils.isEmpty(screen)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
            if ("0".equals(screen)) {
                layoutParams.setMargins(40, 60, 40, 40);
            } else {
                layoutParams.setMargins(40, 100, 40, 40);
            }
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape, portrait is requested before finishing, which releases the
                // landscape orientation forced on entry; both branches play the same slide
                // animation.
                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //切换到竖屏
                    finish();
                    overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_slide_out);
                } else {
                    finish();
                    overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_slide_out);
                }
            }
        });
        if (tenX5_webView != null) {
            tenX5_webView.hideBrowserController();
            tenX5_webView.loadUrl(inviteUrl);
            tenX5_webView.getWebView().setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Sub-resource failures such as a missing image are ignored; only a failed
                    // main document switches to the error handling.
                    if (request.isForMainFrame()) {
                        view.loadUrl("about:blank"); //避免出现默认的错误界面
                        isError = true;
                        isSuccess = false;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!isError) {
                        isSuccess = true;
                    } else {
                        showErrorPage();
                    }
                    isError = false;
                }
            });
            if ("0".equals(screen)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  //切换到横屏
            }
        }
    }

    protected void showErrorPage() {
        // This runs from a WebView callback, so the isDestroy check keeps it off views of a
        // finished activity. The retry listener is set again on each call, replacing the previous
        // one.
        if (!isDestroy(this)) {
            llweberror.setVisibility(View.VISIBLE);
            tenX5_webView.setVisibility(View.GONE);
            //重新加载
            RelativeLayout relativeLayout = findViewById(R.id.online_error_btn_retry);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llweberror.setVisibility(View.GONE);
                    tenX5_webView.setVisibility(View.VISIBLE);
                    // With an empty inviteUrl the panel is hidden and nothing reloads. Clearing
                    // history one second after the reload drops the about:blank entry; the null
                    // check covers an activity destroyed within that second.
                    if (!TextUtils.isEmpty(inviteUrl)) {
                        tenX5_webView.loadUrl(inviteUrl);
                        tenX5_webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (tenX5_webView != null) {
                                    tenX5_webView.getWebView().clearHistory();
                                }
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any font scale other than 1 passes the resources to
        // DispUtility.disabledDisplayDpiChange; at scale 1 nothing is done.
        if (newConfig.fontScale != 1) {
            DispUtility.disabledDisplayDpiChange(getResources());
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is stopped, emptied and paused before removeAllViews and destroy; nulling
        // the field afterwards makes the delayed history-clear task skip its work.
        super.onDestroy();
        if (tenX5_webView != null) {
            tenX5_webView.getWebView().setWebChromeClient(null);
            //加载null内容
            tenX5_webView.getWebView().stopLoading();
            tenX5_webView.getWebView().clearHistory();
            tenX5_webView.getWebView().clearCache(true);
            tenX5_webView.loadUrl("about:blank");
            tenX5_webView.getWebView().onPause();
            //销毁
            tenX5_webView.getWebView().removeAllViews();
            tenX5_webView.getWebView().destroy();
            tenX5_webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home return false without calling super, so the default back handling that
        // super would start never runs and the close button is the way out.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_games_web;
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String transactionID) {

    }
}
