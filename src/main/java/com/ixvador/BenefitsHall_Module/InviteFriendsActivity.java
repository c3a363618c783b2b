/*
 * Hosts an invitation web page in a bridge WebView whose JavaScript can call native code to share
 * an image to WeChat, save an image, or copy an invite code, a link or plain text to the
 * clipboard. init reads the page address from the launching Intent, configures the WebView,
 * installs clients that track load errors and drive the progress bar, and registers the five
 * bridge handlers. A main-frame load error swaps the WebView for a retry panel once the blank
 * replacement page finishes loading. Copying the code or the link shows a reusable dialog whose
 * button opens WeChat. Back navigation walks WebView history before closing, and onDestroy tears
 * the WebView down.
 */
package com.ixvador.BenefitsHall_Module;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.ImageUtils;
import com.ixvador.utils.alert.TToast;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利大厅-邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.llweberror)
    LinearLayout llweberror;
    /**
     * Read once from the Intent extras in init and reused by the retry button; it stays null when
     * the Intent carries no extras.
     */
    private String inviteUrl;  //跳转url
    /**
     * Set true when a page finishes with no pending error, and set false by a main-frame error.
     */
    private boolean isSuccess = false;
    /**
     * Marks a main-frame failure between onReceivedError and the next onPageFinished, which
     * consumes and resets it.
     */
    private boolean isError = false;
    /**
     * Counts the URL loads that pass through shouldOverrideUrlLoading.
     */
    private int num = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }


    @Override
    protected void init() {
        setBackView();
        setTitle("邀请好友");
        setImmersionBar(0);
        isHideLine();

        // 接收数据
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            inviteUrl = bundle.getString("inviteUrl");
        }

        //标题栏返回键
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the arrow skips WebView history and leaves through
                // onBackPressed; otherwise it steps back one page, and it finishes with a slide
                // animation only when there is no history left.
                if (!ActivityUtils.isNetworkAvailable(mContext)) {
                    onBackPressed();
                    return;
                }
                if (mWebView.canGoBack()) {
                    mWebView.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        // JavaScript must be on for the page to reach the bridge handlers registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);  //设置支持js
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8"); //编码格式
        // LOAD_NO_CACHE makes every load, retries included, fetch the page from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置缓存
        mWebView.getSettings().setBuiltInZoomControls(false);//不显示放大缩小
        mWebView.getSettings().setSupportMultipleWindows(false); //新窗口链接在当前页面打开
        // A wide viewport with overview mode fits the page to the screen width, while zoom stays
        // off.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);

        /**
         * webview自动加载图片
         */
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        mWebView.loadUrl(inviteUrl);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        mWebView.setOnLongClickListener((view) -> true);
        // Subclassing BridgeWebViewClient keeps the bridge's own URL handling, which is why each
        // override calls super first.
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a broken image or script inside the page does
                // not raise the error panel. Loading about:blank replaces the browser's error
                // page, and that page's onPageFinished then shows the native retry panel.
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    isError = true;
                    isSuccess = false;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Trace: a failed main load sets isError, about:blank finishes, this else branch
                // shows the error page, and the reset below lets the next good load count as a
                // success.
                if (!isError) {
                    isSuccess = true;
                } else {
                    showErrorPage();
                }
                isError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                num++;
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can arrive after the Activity is gone, so views are updated
                // only while isDestroy reports it alive.
                if (!isDestroy(InviteFriendsActivity.this)) {
                    // At 100 the bar hides; any lower value shows it filled to that percentage.
                    if (newProgress == 100) {
                        progressBar1.setVisibility(View.GONE);
                    } else {
                        progressBar1.setVisibility(View.VISIBLE);
                        progressBar1.setProgress(newProgress);
                    }
                }
            }
        });


        /**
         * 分享图片到微信
         */
        mWebView.registerHandler("shareWx", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload is JSON carrying imgUrl. Empty data, bad JSON or an empty imgUrl
                // share nothing, but the analytics event fires as soon as the JSON parses.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String imgUrl = jsonObject.optString("imgUrl");
                        //友盟点击事件
                        MobclickAgent.onEvent(mContext, "immediatelyinvite");
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // Type 0 selects an image share in showChoise, so the three empty
                            // strings are not read on this path.
                            showWechat(0, imgUrl, "", "", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        /**
         * 保存图片
         */
        mWebView.registerHandler("conserveImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String imgUrl = jsonObject.optString("imgUrl");
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // The image is saved only when every requested permission is granted;
                            // a permanent denial sends the user to the permission settings screen.
                            XXPermissions.with(mContext).permission(Permission.MANAGE_EXTERNAL_STORAGE).
                                    request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                ImageUtils.saveImageToLocal(mContext, imgUrl);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never means the user blocked further prompts, so the
                                            // settings screen is opened instead of asking again.
                                            if (never) {
                                                TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                                                XXPermissions.startPermissionActivity(InviteFriendsActivity.this, permissions);
                                            } else {
                                                TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                                            }
                                        }
                                    });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        /**
         * 邀请码
         */
        mWebView.registerHandler("codeInvite", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The code field is copied as plain clipboard text, then the dialog
                        // offering to open WeChat is shown.
                        String content = jsonObject.optString("code");
                        if (!TextUtils.isEmpty(content)) {
                            ClipboardManager cm = (ClipboardManager) InviteFriendsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(content);
                            showCopySuccessDialog("VIP返利码复制成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        /**
         * 邀请链接
         */
        mWebView.registerHandler("linkInvite", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // This local inviteUrl, read from the content field, shadows the
                        // page-address field, which stays unchanged.
                        String inviteUrl = jsonObject.optString("content");
                        if (!TextUtils.isEmpty(inviteUrl)) {
                            ClipboardManager cm = (ClipboardManager) InviteFriendsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(inviteUrl);
                            showCopySuccessDialog("邀请链接复制成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        /**
         * 文案
         */
        mWebView.registerHandler("copywriting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String content = jsonObject.optString("content");
                        if (!TextUtils.isEmpty(content)) {
                            ClipboardManager cm = (ClipboardManager) InviteFriendsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(content);
                            // Unlike the code and link copies, plain text copies confirm with a
                            // toast instead of the WeChat dialog.
                            TToast.show("内容已复制到剪切板");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * setModel returns null, so no model messages arrive for this callback to handle.
     */
    @Override
    public void onMessageResponse(String msg) {

    }

    /**
     * 重新加载
     */
    protected void showErrorPage() {
        // Each call binds the retry button again. Retry swaps the panels back, reloads inviteUrl
        // and clears history one second later, dropping the about:blank entry left by the failed
        // load.
        if (!isDestroy(InviteFriendsActivity.this)) {
            llweberror.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            RelativeLayout online_error_btn_retry = findViewById(R.id.online_error_btn_retry);
            online_error_btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llweberror.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    // With no address there is nothing to reload, so the button only swaps the
                    // panels back.
                    if (!TextUtils.isEmpty(inviteUrl)) {
                        mWebView.loadUrl(inviteUrl);
                        mWebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.clearHistory();
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    /**
     * Created by the first code or link copy and reused after that; tvTitle points at its title
     * view, so later calls only change the text.
     */
    private AlertDialog invitaDialog;
    TextView tvTitle;

    private void toWechat() {
        // Starts WeChat's launcher activity by explicit component in a new task so the user can
        // paste what was copied; shows a toast when the package is not installed.
        if (isAppAvilible(mContext, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            TToast.show("微信未安装,请先安装微信");
        }
    }

    //判断应用是否已经安装 根据包名进行判断
    public static boolean isAppAvilible(Context context, String packageName) {
        // Scans every installed package for an exact name match; returns false when none matches
        // or the list is null.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;

    }

    //微信好友
    private Platform wechat;

    /**
     * 微信
     */
    private void showWechat(int wxShareType, String imgUrl, String shareLink, String title, String msg) {
        // Clears the platform's stored account, then checks that the WeChat client is installed
        // before handing off to showChoise.
        wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        if (!wechat.isClientValid()) {
            TToast.show("微信未安装,请先安装微信");
            return;
        }
        showChoise(Wechat.NAME, imgUrl, wxShareType, shareLink, title, msg);
    }

    /**
     * Each result is posted to the UI thread with runOnUiThread and dropped when isDestroy reports
     * the Activity gone.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            Log.d("ShareSdkActivity", platform.getName() + "  " + action + "失败 " + t.getMessage());
            if (!isDestroy(InviteFriendsActivity.this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show("邀请好友失败");
                    }
                });
            }
        }

        @Override
        public void onComplete(final Platform platform, final int action, final HashMap res) {
            //分享成功
            if (!isDestroy(InviteFriendsActivity.this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show("邀请好友成功");
                        Log.d("mobDemo", platform.getDb().exportData() + "    " + action + "成功 " + (res == null ? "" : res.toString()));
                    }
                });
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            //分享取消
            if (!isDestroy(InviteFriendsActivity.this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show("取消");
                    }
                });
            }
        }

    };

    private String nowSharePlatform;  //目前选择的分享平台

    // 分享
    private void showChoise(String name, String imgUrl, int wxShareType,
                            String shareLink, String title, String msg) {
        // wxShareType 0 sends only imgUrl as an image share. Any other value builds a webpage
        // share in which imgUrl is the link and title link, shareLink is the text and msg is the
        // image.
        nowSharePlatform = name;
        Platform platform = ShareSDK.getPlatform(name);
        // 2、设置分享内容
        Platform.ShareParams sp = new Platform.ShareParams();
        if (wxShareType == 0) { //分享图片
            sp.setImageUrl(imgUrl);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else { //分享网页
            sp.setTitle(title);
            sp.setText(shareLink);
            sp.setUrl(imgUrl);
            sp.setTitleUrl(imgUrl);//标题链接地址
            sp.setImageUrl(msg);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        // The listener is attached before share so the result callbacks reach this Activity.
        platform.setPlatformActionListener(platformActionListener);
        // 3、执行分享
        platform.share(sp);
    }


    /**
     * 邀请提示
     */
    private void showCopySuccessDialog(String str) {
        // Reuse path: the dialog and tvTitle already exist, so only the text changes before
        // showing.
        if (invitaDialog != null) {
            tvTitle.setText(str);
            invitaDialog.show();
        } else {
            invitaDialog = new AlertDialog.Builder(mContext).create();
            // The dialog is shown first because AlertDialog installs its own layout on first show,
            // which would replace a content view set earlier.
            invitaDialog.show();
            //设置大小
            Window window = invitaDialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            //去边框                设置背景色
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is three quarters of the screen, for example 810 px on a 1080 px screen.
            // The height wraps the content, and the 0.4 dim darkens the page behind.
            lp.width = (int) (DisplayUtils.getScreenWidth(mContext) * 0.75);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.alpha = 1.0f;
            lp.dimAmount = 0.4f;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            //设置布局
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_invita, null);
            window.setContentView(inflate);

            TextView tv_dialog_close = inflate.findViewById(R.id.tv_dialog_close);
            tvTitle = inflate.findViewById(R.id.tvTitle);
            tvTitle.setText(str);
            tv_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button opens WeChat and then hides the dialog; the close icon below
                    // only hides it.
                    toWechat();
                    invitaDialog.hide();
                }
            });

            ImageView iv_dialog_close = inflate.findViewById(R.id.iv_dialog_close);
            iv_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hide keeps the dialog for reuse by later copies; onDestroy dismisses it.
                    invitaDialog.hide();
                }
            });
        }
    }

    /**
     * 关闭弹框并释放WebView
     */
    @Override
    protected void onDestroy() {
        // Teardown order: detach the chrome client, stop and blank the page, pause, detach from
        // the parent, then destroy, so no progress callback touches a destroyed view.
        super.onDestroy();
        if (invitaDialog != null) {
            invitaDialog.dismiss();
        }
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank"); // clearView() should be changed to loadUrl("about:blank"), since clearView() is deprecated
            // onPause pauses only this WebView, leaving JavaScript timers of other WebViews in the
            // process running.
            mWebView.onPause(); //暂停当前 WebView。
            // Removing the WebView from its parent means the view tree no longer holds it when
            // destroy runs.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the toolbar arrow: with no network it leaves through onBackPressed,
        // otherwise it pops WebView history first. When there is no history it finishes and still
        // falls through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!ActivityUtils.isNetworkAvailable(mContext)) {
                onBackPressed();
                return true;
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            } else {
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
