/*
 * Shows one web page full screen in a PWebView, with a title and a close button, and swaps in an
 * error panel with a retry button when the main page fails to load. onCreate reads the launch
 * extras, places the close button and starts the load, and for screen mode "0" it forces
 * landscape. The WebViewClient keeps the isError flag across its callbacks: an error sets the flag
 * and loads about:blank, and the next onPageFinished turns the flag into the error panel.
 * onDestroy tears the web view down and nulls the field, and the delayed retry task checks that
 * field.
 */
package com.ixvador.activity.web;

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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.utils.DispUtility;
import com.ixvador.widget.BorderRelativeLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.weicong.library.PWebView;

public class GamesWebActivity extends BaseActivity {
    /**
     * URL loaded on start and again on retry. It comes from the "inviteUrl" extra and stays null
     * when the intent has no extras.
     */
    private String inviteUrl;
    @BindView(R.id.webView)
    PWebView tenX5_webView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String title;
    @BindView(R.id.llweberror)
    LinearLayout llweberror;
    @BindView(R.id.rlClose)
    BorderRelativeLayout ivBack;
    /**
     * Layout mode from the "screen" extra. It stays "0" only when the intent has no extras at all.
     * With extras but no such key, getString returns null, so neither the margin change nor the
     * landscape request happens.
     */
    private String screen="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_web);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            inviteUrl = extras.getString("inviteUrl");
            title = extras.getString("title");
            screen=extras.getString("screen");
        }
        // Margins are in pixels: "0" gives the close button a top margin of 60 and any other
        // non-empty value gives 100. Left, right and bottom are 40 in both cases.
        if (!TextUtils.isEmpty(screen)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
            if ("0".equals(screen)) {
                params.setMargins(40, 60, 40, 40);
            } else {
                params.setMargins(40, 100, 40, 40);
            }
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape the activity asks for portrait before finishing and then plays the
                // slide animation. In portrait it just finishes.
                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    finish();
                    overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_slide_out);
                }else {
                    finish();
                }
            }
        });

        tvTitle.setText(title);
        if (null != tenX5_webView) {
            tenX5_webView.hideBrowserController();
            tenX5_webView.loadUrl(inviteUrl);
            // The client is set on the inner WebView taken from getWebView(), after loadUrl has
            // been called on the wrapper.
            tenX5_webView.getWebView().setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Only main-frame failures count, so a failed image or script leaves the page
                    // shown. Loading about:blank replaces the browser's own error page and
                    // produces the onPageFinished that reports the failure.
                    if (request.isForMainFrame()) {
                        view.loadUrl("about:blank");
                        isError = true;
                        isSuccess = false;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // isError is cleared after every finish, so a later successful load, such as
                    // the retry, is not treated as failed.
                    if (!isError) {
                        isSuccess = true;
                    } else {
                        showErrorPage();
                    }
                    isError = false;
                }
            });
            // Landscape is requested only for mode "0", which is also the mode with the smaller
            // top margin set above.
            if ("0".equals(screen)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Does nothing once the activity is destroyed, so a late callback cannot touch released views.
     * Each call sets a fresh listener on the retry button, replacing the previous one.
     */
    protected void showErrorPage() {
        if (!isDestroy(this)) {
            llweberror.setVisibility(View.VISIBLE);
            tenX5_webView.setVisibility(View.GONE);
            RelativeLayout online_error_btn_retry = findViewById(R.id.online_error_btn_retry);
            online_error_btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("---------点击事件-----");
                    llweberror.setVisibility(View.GONE);
                    tenX5_webView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(inviteUrl)) {
                        tenX5_webView.loadUrl(inviteUrl);
                        // History is cleared a second after the retry load so that about:blank and
                        // the failed entry drop out. The null check covers the activity being
                        // destroyed within that second, because onDestroy nulls the field.
                        tenX5_webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (tenX5_webView != null)
                                    tenX5_webView.getWebView().clearHistory();
                            }
                        }, 1000);
                    }

                }
            });
        }
    }


    private boolean isSuccess = false;
    private boolean isError = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        float fontScale = newConfig.fontScale;

        // Any font scale other than exactly 1 passes the resources to
        // DispUtility.disabledDisplayDpiChange.
        if (fontScale != 1) {
            DispUtility.disabledDisplayDpiChange(getResources());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order matters here: the chrome client is detached and loading stopped before the page is
        // blanked, paused and destroyed. The field is nulled last so that pending tasks see null.
        if (null != tenX5_webView) {
            tenX5_webView.getWebView().setWebChromeClient(null);
            tenX5_webView.getWebView().stopLoading();
            tenX5_webView.getWebView().clearHistory();
            tenX5_webView.getWebView().clearCache(true);
            tenX5_webView.loadUrl("about:blank");
            tenX5_webView.getWebView().onPause();
            tenX5_webView.getWebView().removeAllViews();
            tenX5_webView.getWebView().destroy();
            tenX5_webView=null;
        }
    }

    /**
     * Back and home return false without calling super, so the base Activity's key handling does
     * not run for them and leaving goes through the close button.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)//避免点击返回键直接finish
            return false;
        else
            return super.onKeyDown(keyCode, event);
    }
}
