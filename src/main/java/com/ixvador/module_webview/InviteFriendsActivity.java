/*
 * Hosts a full-screen JS-bridge WebView for an invite page. It is opened through launch, which
 * passes a URL, title and type as intent extras that init reads back. init configures the WebView
 * and wires a client pair that tracks load failures and progress. It also registers bridge
 * handlers through which the page can request the token and screen metrics, share to the Wechat or
 * WechatMoments ShareSDK platforms, copy a link, or go back. Load state lives in the loadError and
 * pageLoaded flags, and showLoadError turns a failure into the error view; every back path ends in
 * handleBackPress.
 */
package com.ixvador.module_webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityInviteFriendsBinding;
import com.gyf.immersionbar.ImmersionBar;

import com.ixvador.utils.ActivityUtils;
import app.util.ClipboardUtils;
import app.util.DensityUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import app.ext.WebViewUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsActivity extends BaseMvcActivity<ActivityInviteFriendsBinding, BaseModel> {


    /**
     * Intent extra keys that launch writes and init reads, so both sides must use the same
     * strings.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_WEB_ID = "webid";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TYPE = "Type";
    private static final String EXTRA_CHANNEL = "channel";

    @Override
    @NonNull
    public ActivityInviteFriendsBinding setViewBinding() {
        return ActivityInviteFriendsBinding.inflate(getLayoutInflater());
    }

    /**
     * Decides what back means. A dead activity just runs onBackPressed, and a WebView with history
     * steps back one page; with no history, the launch type picks the exit. For example, type
     * IsSplash with no history opens MainActivity, finishes this screen and plays the push_change
     * animations, while an empty or other type leaves through onBackPressed.
     */
    private void handleBackPress() {
        if (!ActivityUtils.isAlive(mContext)) {
            onBackPressed();
        } else {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                if (TextUtils.isEmpty(type)) {
                    onBackPressed();
                } else {
                    if ("IsSplash".equals(type)) {
                        startActivity(MainActivity.class);
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    } else {
                        onBackPressed();
                    }
                }
            }
        }
    }

    private TextView titleView;
    private String webId = "";
    private String url;
    private String title;
    private String type;
    private String channel;
    /**
     * Set by onReceivedError on a main-frame failure, then read and cleared by the next
     * onPageFinished, so each value covers a single load.
     */
    private boolean loadError = false;
    private boolean pageLoaded = false;
    private AlertDialog dialog;

    /**
     * Shares a web page card to the Wechat platform. The account is removed first, then
     * isClientValid reports asynchronously whether the client app exists. If it does, the text,
     * title, link and image URL are sent with shareListener attached; otherwise a toast is shown
     * and a non-empty link is copied to the clipboard.
     */
    private void shareWechat(final String shareUrl, final String text, final String title, final String ImageUrl) {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.removeAccount(true);
        plat.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean isAppExisted) {
                if (isAppExisted) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(text);
                    sp.setTitle(title);
                    sp.setUrl(shareUrl);
                    sp.setImageUrl(ImageUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    plat.setPlatformActionListener(shareListener);
                    plat.share(sp);
                } else {
                    ToastUtils.show("未找到微信，已为您成功复制分享链接");
                    if (!TextUtils.isEmpty(shareUrl)) {
                        ClipboardUtils.copy(null, shareUrl);
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as shareWechat but targets WechatMoments, passes the image string
     * through setImagePath, and shows a different fallback toast.
     */
    private void shareWechatMoments(final String shareUrl, final String text, final String title, final String imageUrl) {
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.removeAccount(true);

        wechatMoments.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean isAppExisted) {
                if (isAppExisted) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(text);
                    sp.setTitle(title);
                    sp.setUrl(shareUrl);
                    sp.setImagePath(imageUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    wechatMoments.setPlatformActionListener(shareListener);
                    wechatMoments.share(sp);
                } else {
                    ToastUtils.show("微信未安装,请先安装微信");
                    if (!TextUtils.isEmpty(shareUrl)) {
                        ClipboardUtils.copy(null, shareUrl);
                    }
                }
            }
        });
    }

    /**
     * Receives the results of both share methods; each callback posts to the UI thread only while
     * the activity is not destroyed, so nothing is queued for a closed screen.
     */
    public PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            if (!isDestroy()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if (!isDestroy()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (!isDestroy()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }
    };

    /**
     * 启动当前Activity
     *
     * @param context Activity实例
     * @param url     加载的网页地址
     */
    public static void launch(Context context, @NonNull String url, String webId, String title, String type, String channel) {
        // The context is cast to Activity after the start call, so callers must pass an Activity;
        // the web id and channel extras travel alongside the URL, title and type.
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_WEB_ID, webId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CHANNEL, channel);
        context.startActivity(intent);
        ActivityUtils.afterStart((Activity) context);
    }


    /**
     * Swaps the WebView for the error layout and turns that layout into a retry button; it returns
     * early once the activity is destroyed, so the views of a closed screen are not touched.
     */
    public void showLoadError() {
        if (isDestroy()) {
            return;
        }
        binding.webError.llweberror.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.GONE);
        // 点击错误页面重新加载
        binding.webError.llweberror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.webError.llweberror.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                // A retry only reloads when a launch URL exists; with an empty URL the error view
                // just hides and the WebView shows again.
                if (!TextUtils.isEmpty(url)) {
                    binding.webView.loadUrl(url);
                    // One second after the reload starts, history is cleared, so earlier entries
                    // such as the about:blank page loaded on error are no longer goBack targets
                    // for handleBackPress.
                    binding.webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding.webView != null) {
                                binding.webView.clearHistory();
                            }
                        }
                    }, 1000);
                }
            }
        });

    }

    @Override
    public void init() {
        url = getIntent().getStringExtra(EXTRA_URL);
        webId = getIntent().getStringExtra(EXTRA_WEB_ID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        channel = getIntent().getStringExtra(EXTRA_CHANNEL);
        // Without a title, both the title bar and the progress bar are hidden, which matches
        // onProgressChanged keeping the bar hidden whenever the title is empty.
        if (!TextUtils.isEmpty(title)) {
            binding.includeTitle.tvTitle.setText(title);
            binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        } else {
            binding.includeTitle.llTitle.setVisibility(View.GONE);
            binding.progressBar1.setVisibility(View.GONE);
        }

        ImmersionBar.with(mContext)
                .fullScreen(true)
                .init();
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        // 新窗口链接在当前页面打开
        binding.webView.getSettings().setSupportMultipleWindows(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setSupportZoom(false);
        // 插件是否开启
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 是否开启DOM Storage
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        // BridgeWebViewClient is the jsbridge client that delivers the page's calls to the
        // handlers registered below, so these overrides keep their super calls.
        binding.webView.setWebViewClient(new BridgeWebViewClient(binding.webView) {


            @Override
            public void onPageFinished(WebView webView, String url) {
                // html loaded
                super.onPageFinished(webView, url);
                // Worked path: a main-frame error sets loadError and loads about:blank. When that
                // page finishes, loadError is true, so the error view appears. The flag is then
                // reset to false so the next load starts clean.
                if (!loadError) {
                    //webView加载静态页成功
                    pageLoaded = true;
                } else {
                    //webView加载静态页失败，显示网络异常界面
                    showLoadError();
                }
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame failures count; a failed image or script leaves the page visible
                // and the flags unchanged.
                if (request.isForMainFrame()) {
                    webView.loadUrl("about:blank");
                    loadError = true;
                    pageLoaded = false;
                }
            }

        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(final WebView view, String url,
                                     String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isDestroy()) {
                    return;
                }
                // For example, with a title set, progress 40 shows the bar filled to 40 and
                // progress 100 hides it; without a title, the bar stays hidden at every value.
                if (newProgress == 100) {
                    binding.progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (!TextUtils.isEmpty(title)) {
                        binding.progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    } else {
                        binding.progressBar1.setVisibility(View.GONE);
                    }
                    binding.progressBar1.setProgress(newProgress);//设置进度值
                }
            }


        });

        // Answers the page's request for the token, status bar height and screen info by calling
        // its getFacilityinfo function. It responds only to the two listed data values, and only
        // when WebViewUtils.isSameOrigin accepts the current page URL against the launch URL.
        binding.webView.registerHandler("getTokenAndStatusBarHeight", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    if ("World_CupH5".equals(data) || "Invite_friends".equals(data)) {
                        if (binding.webView != null && WebViewUtils.isSameOrigin(binding.webView.getUrl(), url)) {
                            // The three values are inserted as quoted JavaScript arguments, so
                            // each one reaches the page as a string.
                            binding.webView.loadUrl("javascript:getFacilityinfo('" + MyApplication.getToken() + "','" + ImmersionBar.getStatusBarHeight(mContext) + "','" + DensityUtils.getScreenInfo(mContext) + "')");
                        }
                    }
                }
            }
        });

        //页面返回
        binding.webView.registerHandler("goback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handleBackPress();
            }
        });
        // Expects JSON data with title, content, link and imgUrl. optString yields an empty string
        // for a missing key, so data without a link shares nothing, and malformed JSON is ignored.
        binding.webView.registerHandler("ShareFriends", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String title = jsonObject.optString("title");
                        String content = jsonObject.optString("content");
                        String link = jsonObject.optString("link");
                        String imgUrl = jsonObject.optString("imgUrl");
                        if(!TextUtils.isEmpty(link)) {
                            shareWechat(link,content,title,imgUrl);
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        });

        // Takes the same JSON shape as ShareFriends but routes it to the moments share.
        binding.webView.registerHandler("ShareWechatMoments", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String title = jsonObject.optString("title");
                        String link = jsonObject.optString("link");
                        String content = jsonObject.optString("content");
                        String imgUrl = jsonObject.optString("imgUrl");

                        if(!TextUtils.isEmpty(link)) {
                            shareWechatMoments(link,content,title,imgUrl);
                        }

                    } catch (JSONException e) {
                    }
                }
            }
        });

        // Only the link field is used: a non-empty link is copied and confirmed with a toast, and
        // malformed JSON only prints a stack trace.
        binding.webView.registerHandler("CopyLink", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        jsonObject.optString("title");
                        String link = jsonObject.optString("link");
                        jsonObject.optString("content");
                        jsonObject.optString("imgUrl");

                        if(!TextUtils.isEmpty(link)) {
                            ClipboardUtils.copy(null,link);
                            ToastUtils.show("复制助力链接成功，快去粘贴分享");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void addOnclickListener() {
    }

    @Override
    public void onClick(View view) {
        // Repeated fast taps on the same view id are dropped before dispatch.
        if (ClickFilter.isFastClick(view.getId())) return;
        if (view.getId() == R.id.iv_back) {
            handleBackPress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first. Then the chrome client is detached, history and cache are
        // cleared, and about:blank is loaded before destroy releases the WebView.
        if (binding.webView != null) {
            binding.webView.setWebChromeClient(null);
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.loadUrl("about:blank");
            binding.webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // While the error view is shown, the hidden WebView's history is cleared first, so
                // handleBackPress cannot step back into it and instead leaves by the type rule.
                if (binding.webError.llweberror.getVisibility() == View.VISIBLE) {
                    binding.webView.clearHistory();
                    handleBackPress();
                    return true;
                }
                // 返回键交给网页处理，网页未处理时执行默认返回
                binding.webView.evaluateJavascript("(function(){try{KeyboardEvent('');return true;}catch(e){return false;}})()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // evaluateJavascript delivers the script result as a JSON string. Only the
                        // literal true keeps the screen; any other result, such as false or null,
                        // falls through to handleBackPress.
                        if (!"true".equals(value)) {
                            handleBackPress();
                        }
                    }
                });
                // The key is consumed here because the actual back decision happens later, in the
                // asynchronous callback.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BaseModel setModel() {
        // No model is supplied to the base class.
        return null;
    }

    @Override
    public void onMessageResponse(String message) {
    }
}
