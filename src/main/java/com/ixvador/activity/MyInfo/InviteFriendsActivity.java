/*
 * Hosts an invite page in a bridge WebView and carries out what the page asks for through five
 * named JavaScript handlers: sharing an image to Wechat, saving an image after a storage
 * permission request, and copying an invite code, a link or plain text to the clipboard. onCreate
 * reads the page address from the "inviteUrl" extra and passes it to initUI, which sets up the
 * WebView, its error and progress callbacks and the handlers. A load failure travels from the
 * client's error callback, through the isError flag, into showErrorPage, which offers a retry.
 * Share results come back on the shared platformActionListener. The two invite copy actions reuse
 * one lazily built dialog whose button opens the Wechat app.
 */
package com.ixvador.activity.MyInfo;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixvador.widget.dialog.ShareDialogFragment;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.ImageUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.webview.JavaScriptInterface;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {

    private Bundle bundle;
    /**
     * Page address from the launching intent, or null when there were no extras. The retry button
     * reloads this start address, not whichever page failed.
     */
    private String inviteUrl;
    /**
     * Built on the first invite copy and kept for reuse. Later copies only change tvTitle's text
     * and show it again. onDestroy dismisses it.
     */
    private AlertDialog invitaDialog;
    private String type;
    private ShareDialogFragment myDialogFragment;
    /**
     * Platform name of the latest share started by showChoise.
     */
    private String nowSharePlatform;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.llweberror)
    LinearLayout llweberror;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * Not bound by the view binder. It is assigned only when the copy dialog is first built, so it
     * stays null until then. showCopySuccessDialog reads it only after invitaDialog exists.
     */
    TextView tvTitle;

    //mWebView 加载完成、加载错误，是否成功
    private boolean isSuccess = false;
    /**
     * Raised by a main-frame load error and cleared by the next onPageFinished, so each failed
     * load reports its error once.
     */
    private boolean isError = false;
    final JavaScriptInterface myJavaScriptInterface = new JavaScriptInterface(this);

    /**
     * Filled by showWechat. showChoise looks the platform up again into a local variable of the
     * same name.
     */
    private Platform wechat;
    /**
     * Shared by every share that showChoise starts. Each callback returns early once the activity
     * is destroyed. Otherwise it posts its toast through runOnUiThread, so the UI is touched on
     * the main thread whichever thread the platform reports on.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            //错误回调
            Log.d("ShareSdkActivity", platform.getName() + "  " + action + "失败 " + throwable.getMessage());
            if (isDestroy(InviteFriendsActivity.this))
                return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("邀请好友失败");
                }
            });
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            //回调信息，可以在这里获取详细的授权信息
            if (isDestroy(InviteFriendsActivity.this))
                return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("邀请好友成功");
                    // Joins the platform's exported account data, the action code and the result
                    // map (or an empty string when the map is null); it is only logged.
                    String text = platform.getDb().exportData() + "    " + action + "成功 " + (hashMap == null ? "" : hashMap.toString());
                    Log.d("mobDemo", text);
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (isDestroy(InviteFriendsActivity.this))
                return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("取消");
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);

        // The placeholder view is sized to the status bar. Two separate ImmersionBar chains then
        // make the status bar and the navigation bar white.
        ImmersionBar.setStatusBarView(InviteFriendsActivity.this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)  //定义状态栏的颜色
                .init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();

        Bundle extras = getIntent().getExtras();
        // Without extras, inviteUrl stays null, and that null is what initUI is given to load.
        if (extras != null) {
            inviteUrl = extras.getString("inviteUrl");
        }

        initUI(inviteUrl);
    }

    private void initUI(String url) {
        // Toolbar back follows the same rule as the back key in onKeyDown. Online, it steps back
        // through WebView history first and finishes only when there is none; offline, it defers
        // to onBackPressed.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    if (mWebView.canGoBack()) {//优先webview回退
                        mWebView.goBack();
                    } else
                        finish();
                } else onBackPressed();
            }
        });
        // JavaScript must be on for the bridge handlers registered below. LOAD_NO_CACHE makes
        // every load fetch the page fresh.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(false);
        // Wide viewport together with overview mode scales a page wider than the screen down to
        // the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false); //隐藏缩放
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.loadUrl(url);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never starts.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Extends BridgeWebViewClient and calls super first in each override, which keeps the
        // bridge's own page handling in place.
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; a failed image or script inside a loaded page
                // leaves that page on screen. The failed frame is swapped for about:blank, and
                // isError is raised for onPageFinished to act on.
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    isError = true;
                    isSuccess = false;
                }
            }

            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                // Trace: a main-frame error sets isError, so the next finish calls showErrorPage.
                // The flag is then reset, so the following good load sets isSuccess. Without the
                // reset, every later finish would show the error view again.
                if (!isError)
                    isSuccess = true;
                else
                    showErrorPage();
                isError = false;
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int progress) {
                if (isDestroy(InviteFriendsActivity.this))
                    return;
                // At 100 the bar is hidden. Any lower value shows it again with that value, so a
                // reload after completion brings the bar back.
                if (progress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(progress);
                }
            }
        });

        // Each bridge handler here parses data as a JSON object and acts only when its field is
        // non-empty. Empty data does nothing, and malformed JSON is only printed. function is
        // never called, so the page gets no reply.
        mWebView.registerHandler("shareWx", new BridgeHandler() {  //注册监听
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("网页回传1", "指定Handler接收来自web的数据：" + data);
                if (!StringUtil.isEmpty(data))
                    try {
                        JSONObject obj = new JSONObject(data);
                        String imgUrl = obj.optString("imgUrl");
                        // The analytics event counts every parseable payload, even one without
                        // imgUrl, because it comes before the imgUrl check.
                        MobclickAgent.onEvent(mContext, "immediatelyinvite");
                        if (!StringUtil.isEmpty(imgUrl)) {
                            // Share type 0 selects image sharing in showChoise, so the empty
                            // content, title and thumbnail arguments go unused.
                            showWechat(0, imgUrl, "", "", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        });

        mWebView.registerHandler("conserveImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("网页回传2", "指定Handler接收来自web的数据：" + data);
                if (!StringUtil.isEmpty(data))
                    try {
                        JSONObject obj = new JSONObject(data);
                        String url = obj.optString("imgUrl");
                        if (!StringUtil.isEmpty(url)) {
                            // Saving waits on the MANAGE_EXTERNAL_STORAGE request. The image is
                            // written only when all is true, meaning every requested permission
                            // was granted. The callback captures url.
                            XXPermissions.with(mContext)
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                ImageUtils.saveImageToLocal(mContext, url);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {
                                                TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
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
        });

        mWebView.registerHandler("codeInvite", new BridgeHandler() {  //注册监听
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("网页回传3", "指定Handler接收来自web的数据：" + data);
                if (!StringUtil.isEmpty(data))
                    try {
                        JSONObject obj = new JSONObject(data);
                        String code = obj.optString("code");
                        if (!StringUtil.isEmpty(code)) {
                            // Copies the code and shows the shared dialog with a code title.
                            // linkInvite below does the same with the content field and a link
                            // title.
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(code);
                            showCopySuccessDialog("VIP返利码复制成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        });

        mWebView.registerHandler("linkInvite", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("网页回传", "指定Handler接收来自web的数据：" + data);
                if (!StringUtil.isEmpty(data))
                    try {
                        JSONObject obj = new JSONObject(data);
                        String content = obj.optString("content");
                        if (!StringUtil.isEmpty(content)) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(content);
                            showCopySuccessDialog("邀请链接复制成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        });

        mWebView.registerHandler("copywriting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("网页回传", "指定Handler接收来自web的数据：" + data);
                if (!StringUtil.isEmpty(data))
                    try {
                        JSONObject obj = new JSONObject(data);
                        String content = obj.optString("content");
                        if (!StringUtil.isEmpty(content)) {
                            // Unlike the two invite handlers, plain text copying confirms with a
                            // toast and does not open the dialog.
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(content);
                            TToast.show("内容已复制到剪切板");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    /**
     * Swaps the WebView for the error layout and rebinds the retry button on each call. Retry
     * shows the WebView, reloads inviteUrl and clears history a second later, so earlier entries
     * such as about:blank drop out. The null check covers onDestroy having run within that second.
     * When inviteUrl is empty, retry only shows the WebView again.
     */
    protected void showErrorPage() {
        if (isDestroy(InviteFriendsActivity.this))
            return;
        llweberror.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        RelativeLayout btnRetry = findViewById(R.id.online_error_btn_retry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                llweberror.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(inviteUrl)) {
                    mWebView.loadUrl(inviteUrl);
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

    /**
     * Starts the Wechat launcher activity by explicit component in a new task. It does this only
     * after the package check passes; otherwise it just shows a toast.
     */
    private void toWechat() {
        if (isAppAvilible(mContext, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            TToast.show("微信未安装,请先安装微信");
        }
    }

    /**
     * Scans every installed package name and compares each one with exact, case-sensitive equals.
     * It returns false when the list is null or nothing matches.
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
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

    private void showWechat(int shareType, String shareUrl, String content,
                            String title, String nAppImg) {
        // removeAccount(true) clears any stored Wechat authorization before each share. If
        // isClientValid fails, only a toast appears and no share starts.
        wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        if (!wechat.isClientValid()) {
            TToast.show("微信未安装,请先安装微信");
            return;
        }
        showChoise(Wechat.NAME, shareUrl, shareType, content, title, nAppImg);
    }

    // shareType = 0 图片分享,其他为网页分享
    private void showChoise(String platformName, String shareUrl, int shareType, String content,
                            String title, String nAppImg) {
        // Records the platform and builds the ShareParams. It attaches platformActionListener and
        // starts the share, and the result arrives through that listener.
        nowSharePlatform = platformName;
        Platform wechat = ShareSDK.getPlatform(platformName);
        Platform.ShareParams sp = new Platform.ShareParams();
        // The shareWx handler passes 0, so its imgUrl becomes the shared image. Any nonzero type
        // would use shareUrl as both the page link and the title link.
        if (shareType == 0) {
            sp.setImageUrl(shareUrl);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setTitle(title);
            sp.setText(content);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
            sp.setImageUrl(nAppImg);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        wechat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        wechat.share(sp);
    }

    //复制成功弹窗
    private void showCopySuccessDialog(String strTitle) {
        // The first call builds the dialog and binds tvTitle, and later calls only retitle it and
        // show it again. The buttons call hide() rather than dismiss(), which keeps the dialog for
        // the next call.
        if (invitaDialog != null) {
            tvTitle.setText(strTitle);
            invitaDialog.show();
        } else {
            invitaDialog = new AlertDialog.Builder(mContext).create();
            // show() comes first; the window attributes and the content view are then applied to
            // the dialog that is already showing.
            invitaDialog.show();
            Window window = invitaDialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A color of 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Width is 82% of the screen width. For example, a 1080 px screen gives (int) 885.6,
            // which is 885 px.
            lp.width = (int) (DisplayUtils.getScreenWidth(mContext) * 0.82);// 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.alpha = 1.0f; // 透明度
            lp.dimAmount = 0.4f; // 黑暗度 0.0f完全不隐藏，背景和透明时一样;1.0f完全隐藏
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            // 设置显示的视图
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_invita, null);
            window.setContentView(view);
            TextView tvUpgrade = view.findViewById(R.id.tv_dialog_close);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(strTitle);
            tvUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button opens Wechat and then hides the dialog. The image close button
                    // below only hides it.
                    toWechat();
                    invitaDialog.hide();
                }
            });
            ImageView ivClose = view.findViewById(R.id.iv_dialog_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invitaDialog.hide();
                }
            });
        }
    }

    /**
     * Clearing the chrome client first stops onProgressChanged from touching progressBar1 during
     * teardown. onPause pauses only this WebView, leaving other WebViews' JavaScript timers
     * running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog window from outliving the activity.
        if (invitaDialog != null)
            invitaDialog.dismiss();
        // Teardown order: stop loading, drop history and cache, load a blank page, pause, detach
        // children, then destroy. Nulling the field lets the delayed retry Runnable see that the
        // WebView is gone.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.onPause();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * When online with history, back is consumed by goBack. When online with no history, finish()
     * runs and the key is consumed. When offline, onBackPressed runs and the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ActivityUtils.isNetworkAvailable(mContext)) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack(); // goBack()表示返回WebView的上一页面
                    return true;
                } else finish();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
