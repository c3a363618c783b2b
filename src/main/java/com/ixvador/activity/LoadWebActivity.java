/*
 * An in-app browser that loads the "url" extra in a BridgeWebView with a toolbar, progress bar,
 * error panel and a JavaScript bridge. init reads the extras, wires back navigation, configures
 * the web view and installs its clients, bridge handler and download listener. The toolbar arrow
 * and the hardware back key run the same cascade: offline leaves, web history steps back, then the
 * "Type" extra picks between leaving and opening MainActivity. isError carries a main-frame
 * failure from onReceivedError to onPageFinished, which opens showErrorPage.
 */
package com.ixvador.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.alert.TToast;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import app.ext.WebViewUtils;

public class LoadWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llweberror)
    LinearLayout llweberror;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * Read from the "webid" extra; a missing key makes it null despite the "" start value, which
     * is why the bridge handler checks for null.
     */
    private String id = "";
    private String url;
    private String title;
    /**
     * Decides what back does once web history is exhausted: empty means leave, "IsSplash" means
     * open MainActivity and finish, anything else means leave.
     */
    private String Type;
    private String channel;
    private boolean isSuccess = false;
    private boolean isError = false;
    private int num = 0;

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        isHideLine();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            id = bundle.getString("webid");
            title = bundle.getString("title");
            Type = bundle.getString("Type");
            channel = bundle.getString("channel");
        }
        setTitle(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: online with a page behind the current one steps back in the web view;
                // online at the first page with Type "IsSplash" opens MainActivity. Offline leaves
                // at once, even with history.
                if (!ActivityUtils.isNetworkAvailable(mContext)) {
                    onBackPressed();
                } else if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else if (TextUtils.isEmpty(Type)) {
                    onBackPressed();
                } else if ("IsSplash".equals(Type)) {
                    toActivityFinish(MainActivity.class);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else {
                    onBackPressed();
                }
            }
        });

        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        // JavaScript is needed by the bridge and page scripts; LOAD_NO_CACHE fetches every page
        // from the network, and wide viewport with overview mode fits the page to the screen
        // width.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // Both overrides call super, so BridgeWebViewClient's own handling still runs alongside
        // the error tracking.
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document counts; the next onPageFinished, for the failed page
                // or its about:blank replacement, shows the panel and clears the flag.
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
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!isDestroy(LoadWebActivity.this)) {
                    // Progress 100 hides the bar; any lower value shows it with that value, so a
                    // new load makes it reappear.
                    if (newProgress == 100) {
                        progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar1.setProgress(newProgress);//设置进度值
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView mWebView, String url, String message, JsResult
                    result) {
                return super.onJsAlert(mWebView, url, message, result);
            }
        });
        mWebView.registerHandler("activityFunction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the message "yearEndActivity" gets a reply, and only while
                // WebViewUtils.isSameOrigin accepts the current page URL against the starting url.
                // The reply calls the page's getUserToken with token, id and channel as quoted
                // strings, a null id or channel becoming an empty string.
                if (!TextUtils.isEmpty(data) && "yearEndActivity".equals(data)) {
                    if (mWebView != null && WebViewUtils.isSameOrigin(mWebView.getUrl(), url)) {
                        mWebView.loadUrl("javascript:getUserToken('" + escapeJs(token) + "','"
                                + (id == null ? "" : escapeJs(id)) + "','"
                                + (channel != null ? escapeJs(channel) : "") + "')");
                    }
                }
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download URL goes through a chooser to any app that can view it; if none
                // resolves the intent, a toast asks the user to install a browser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    TToast.show("请下载浏览器");
                }
            }
        });
    }

    // 转义后放入 JS 单引号字符串
    private static String escapeJs(String value) {
        // Backslashes are escaped before quotes, or the backslash added before each quote would be
        // doubled again. Example: a'b\c becomes a\'b\\c, which stays one string inside single
        // quotes. Null gives null.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }


    protected void showErrorPage() {
        // Clearing history one second after the reload removes the about:blank entry, so back does
        // not step onto the blank page.
        if (!isDestroy(this)) {
            llweberror.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            //重新加载
            RelativeLayout relativeLayout = findViewById(R.id.online_error_btn_retry);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llweberror.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(url)) {
                        mWebView.loadUrl(url);
                        mWebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebView != null) {
                                    mWebView.clearHistory();
                                }
                            }
                        }, 1000);
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy lets the delayed history-clear task and the bridge
        // handler's null check skip the destroyed view.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            //加载null内容
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.onPause();
            //销毁
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key every branch returns true, so super never handles it; other keys go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ActivityUtils.isNetworkAvailable(mContext)) {
                onBackPressed();
                return true;
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else if (TextUtils.isEmpty(Type)) {
                onBackPressed();
            } else if ("IsSplash".equals(Type)) {
                toActivityFinish(MainActivity.class);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_web;
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String transactionID) {

    }
}
