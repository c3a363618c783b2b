/*
 * Hosts a page in a jsbridge BridgeWebView with a toolbar, a progress bar and an error panel.
 * initUI configures the view and wires its clients. The WebViewClient uses isError across its
 * callbacks to swap in the error panel after a main-frame failure, the chrome client drives the
 * progress bar, and a bridge handler answers the page's "activityFunction" call by pushing the
 * token into the page. Toolbar navigation and the back key follow the same order: leave when
 * offline, otherwise step back in web history, otherwise leave, going to MainActivity when
 * launched with Type "IsSplash". onDestroy tears the view down and nulls it.
 */
package com.ixvador.activity.web;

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
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.alert.TToast;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import app.ext.WebViewUtils;

public class LoadWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.llweberror)
    LinearLayout llweberror;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    private String url;
    private String title;
    /**
     * Passed into the page as the second getUserToken argument, or as an empty string when null.
     */
    private String id = "";
    /**
     * Launch source; only the value "IsSplash" changes how the screen is left.
     */
    private String Type;
    private String channel;
    private boolean mIsDownload;
    private boolean mIsRedirect;
    boolean mIsErrorPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_web);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            // Missing keys give null here and overwrite the field defaults, such as the empty id.
            id = extras.getString("webid");
            title = extras.getString("title");
            Type = extras.getString("Type");
            channel = extras.getString("channel");
        }
        initUI();
    }

    private boolean isSuccess = false;
    private boolean isError = false;

    private void initUI() {
        tvTitle.setText(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the web history is not consulted and the screen is left
                // directly.
                if (!ActivityUtils.isNetworkAvailable(mContext)) {
                    onBackPressed();
                } else {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        if (TextUtils.isEmpty(Type)) {
                            onBackPressed();
                        } else {
                            // When launched from the splash flow, it opens MainActivity through
                            // toActivityFinish with no transition animation instead of calling
                            // onBackPressed.
                            if ("IsSplash".equals(Type)) {
                                toActivityFinish(MainActivity.class);
                                overridePendingTransition(0, 0);
                            } else {
                                onBackPressed();
                            }
                        }

                    }
                }
            }
        });

        // Nothing is loaded when the extra is null or empty. The settings and clients below are
        // applied after this call.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings ws = mWebView.getSettings();
        ws.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE fetches each page from the network, so a failed connection reaches
        // onReceivedError rather than showing cached content.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(false);
        // Wide viewport with overview mode lays the page out at its viewport width and zooms out
        // to fit the screen; user zoom stays off.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;//禁止加载长按事件
            }
        });
        // Subclasses BridgeWebViewClient and calls super in each override so the jsbridge keeps
        // handling its own messages.
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count. about:blank replaces the browser's error page,
                // and its onPageFinished then shows the error panel.
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    isError = true;
                    isSuccess = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Here url is the finished page's address, not the field. isError is reset after
                // every finish so the next load starts clean.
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
                // Skipped after destruction. For example, progress 40 shows the bar at 40, and 100
                // hides it.
                if (!isDestroy(LoadWebActivity.this)) {
                    if (newProgress == 100) {
                        progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar1.setProgress(newProgress);//设置进度值
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        mWebView.registerHandler("activityFunction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the message "yearEndActivity" is acted on; empty or other data does
                // nothing.
                if (!TextUtils.isEmpty(data)) {
                    System.out.println("----------data---" + data);
                    if ("yearEndActivity".equals(data)) {
                        System.out.println("--------------------" + token);
                        // Here url is the field, the address the screen was launched with. The
                        // token is injected only while the current page has the same origin as
                        // that address, so a page navigated to another origin does not receive it.
                        // token, id and channel are passed as single-quoted string arguments, and
                        // a null id or channel becomes an empty string.
                        if (null != mWebView && WebViewUtils.isSameOrigin(mWebView.getUrl(), url)) {
                            mWebView.loadUrl("javascript:getUserToken('" + token + "','" + (null == id ? "" : id) + "','" + (null != channel ? channel : "") + "')");
                        }
                    }

                }
            }
        });
        // Downloads are handed to another app. Here url is the download address, opened with
        // ACTION_VIEW through a chooser; when no activity can handle it, a toast is shown instead.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    TToast.show("请下载浏览器");
                }
            }
        });
    }


    /**
     * Does nothing after destruction. Each call replaces the retry button's listener.
     */
    protected void showErrorPage() {
        if (!isDestroy(this)) {
            llweberror.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);

            RelativeLayout online_error_btn_retry = findViewById(R.id.online_error_btn_retry);
            online_error_btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("---------点击事件-----");
                    llweberror.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(url)) {
                        mWebView.loadUrl(url);
                        // Clearing history a second after the reload drops the failed entry and
                        // about:blank, so canGoBack in the back handling does not lead back to
                        // them. The null check covers destruction within that second.
                        mWebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebView != null)
                                    mWebView.clearHistory();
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
        // Teardown order: detach the chrome client, stop, clear, blank, pause, remove children and
        // destroy. The field is nulled last so the delayed retry task sees null.
        if (null != mWebView) {
            mWebView.setWebChromeClient(null);
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.onPause();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView=null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed by returning true, after branches that match the toolbar
        // navigation listener. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ActivityUtils.isNetworkAvailable(mContext)) {
                onBackPressed();
                return true;
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    if (TextUtils.isEmpty(Type)) {
                        onBackPressed();
                    } else {
                        if ("IsSplash".equals(Type)) {
                            toActivityFinish(MainActivity.class);
                            overridePendingTransition(0, 0);
                        } else {
                            onBackPressed();
                        }
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
