/*
 * Shows a verification web page in a bottom-anchored dialog and reports the outcome to an
 * IAliCheckResultCallback. createAndShow builds the dialog only when uiFlag is "1"; otherwise it
 * reports at once. builder reads optional URL and size overrides from stored JSON, starts a
 * 5-second timeout, sets up the WebView with a JavaScript bridge and sizes the window. Bridge
 * calls are posted to a main-thread handler, which finishes with a token, closes, hides the
 * skeleton view or shows a network-error alert. Activity lifecycle events defer that alert while
 * paused and tear the dialog down on destroy.
 */
package com.ixvador.module_webview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvador.R;
import com.ixvador.base.BaseDialog;
import com.ixvador.base.BaseModel;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.databinding.DialogWebviewCheckBinding;
import com.ixvador.module_login.bean.BaseSwitchBean;
import com.ixvador.widget.dialog.IOSDialog;

import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.NetworkUtils;
import app.storage.SpUtils;

public class CheckWebDialog extends BaseDialog<DialogWebviewCheckBinding> {
    private BaseModel errorModel;
    /**
     * Message codes for the handler switch; they must stay distinct.
     */
    private final int msgSuccess = 200, msgClose = 404, msgHideSkeleton = 400, msgTimeout = 408;
    private String checkUrl = "https://h5.verify.example/h5_hk";
    /**
     * Defaults used when no stored config applies. Only their ratio matters, because the window
     * height is derived from them.
     */
    private int width = 290, height = 256;
    private IAliCheckResultCallback resultCallback;
    private IOSDialog alertDialog;
    /**
     * Together with pendingError, lets an alert that arrives while the activity is paused wait
     * until it resumes.
     */
    private boolean isResumed = true;
    private boolean pendingError = false;
    /**
     * Bound to the main looper so that messages posted from the bridge thread can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case msgSuccess:
                    //成功回调
                    finish((String) msg.obj);
                    break;
                case msgClose:
                    //关闭
                    finish("");
                    break;
                case msgHideSkeleton:
                    //隐藏骨骼图
                    binding.viewCheck.setVisibility(View.GONE);
                    break;
                case msgTimeout:
                    //超时判断
                    if (isShowing() && binding.viewCheck.getVisibility() == View.VISIBLE) {
                        showNetworkError();
                    }
                    break;
            }
        }
    };

    private void showNetworkError() {
        binding.webview.stopLoading();
        if (isResumed) {
            binding.cardView.setVisibility(View.GONE);
            binding.viewCheck.setVisibility(View.GONE);
            // Retry reloads the page, re-arms the 5-second timeout and restores the card and
            // skeleton. Close reports through finish with an empty message.
            alertDialog.setGone().setCancelable(false).setTitle("提示").setMsg("当前网络环境不稳定\n请检查网络环境")
                    .setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish("");
                        }
                    })
                    .setPositiveButton("重试", R.color.theme_orange,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.webview.reload();
                                    handler.sendEmptyMessageDelayed(msgTimeout, 5000);
                                    binding.cardView.setVisibility(View.VISIBLE);
                                    binding.viewCheck.setVisibility(View.VISIBLE);
                                }
                            }).show();
        } else {
            // 标记需要显示，等待onResume时处理
            pendingError = true;
        }
    }

    /**
     * On the "1" path the context must be an AppCompatActivity, because it is cast to register the
     * lifecycle observer. Otherwise the callback receives (1000, 500, "") synchronously and null
     * is returned, so callers must check for null.
     */
    public static CheckWebDialog createAndShow(Context context, String uiFlag, IAliCheckResultCallback callback) {
        CheckWebDialog webDialog = null;
        if ("1".equals(uiFlag)) {
            webDialog = new CheckWebDialog(context, callback).builder();
            ((AppCompatActivity) context).getLifecycle().addObserver(webDialog);
            webDialog.show();
        } else {
            callback.onResult(1000, 500, "");
        }
        return webDialog;
    }

    public CheckWebDialog(@NonNull Context context, IAliCheckResultCallback callback) {
        super(context);
        this.resultCallback = callback;
        // Built up front so that showNetworkError can reuse one alert.
        alertDialog = new IOSDialog(mContext).builder();
    }

    @Override
    public CheckWebDialog builder() {
        String url = SpUtils.getString(mContext, "ali_check_url");
        if (!TextUtils.isEmpty(url)) {
            // A stored URL replaces checkUrl only when non-empty, and the size is replaced only
            // when both width and height are present. A parse failure such as width "abc" restores
            // both values to 290×256, even if one of them had already parsed.
            BaseSwitchBean.VerifyInfo info = JsonUtils.getInstance().fromJson(url, BaseSwitchBean.VerifyInfo.class);
            if (info != null) {
                if (!TextUtils.isEmpty(info.getUrl())) {
                    this.checkUrl = info.getUrl();
                }
                if (!TextUtils.isEmpty(info.getWidth()) && !TextUtils.isEmpty(info.getHeight())) {
                    try {
                        this.width = Integer.parseInt(info.getWidth());
                        this.height = Integer.parseInt(info.getHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.width = 290;
                        this.height = 256;
                    }
                }
            }
        }
        //超时5s显示重试
        handler.sendEmptyMessageDelayed(msgTimeout, 5000);
        binding.webview.getSettings().setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        binding.webview.getSettings().setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Created lazily on the first error and reused for later errors.
                if (errorModel == null) {
                    errorModel = new BaseModel(mContext);
                }
                String errorInfo = "手机系统版本号小于23，无法捕获异常信息";
                // The request and error getters used here need API 23; below that, a fixed text is
                // logged instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    errorInfo = "请求头：" + request.getRequestHeaders() + "\n错误码:" + error.getErrorCode() + "\n错误信息:" + error.getDescription() + "\n加载进度:" + binding.webview.getProgress() + "%";
                }
                errorModel.jyErrorLog("-10086", errorInfo, "");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this WebView rather than handing it to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Registered before loadUrl so that the page can reach JsInterface from its first script.
        binding.webview.addJavascriptInterface(new JsBridge(), "JsInterface");
        binding.webview.loadUrl(checkUrl);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example on a 1080×1624 px screen: y = 165*1624/812 = 330, dialogW = 834, and height =
        // 834*256/290 = 736 after integer division. With BOTTOM gravity, y is measured up from the
        // bottom edge.
        params.y = 165 * DensityUtils.getScreenHeight(mContext) / 812;
        int dialogW = (int) (DensityUtils.getScreenWidth(mContext) * 0.773);
        window.setLayout(dialogW, dialogW * height / width);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 makes a held Back key act once. Consuming the key routes
                // Back through finish so that the callback fires.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    finish("");
                    return true;
                }
                return false;
            }
        });
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The WebView is destroyed here, so this dialog instance cannot load pages again.
        if (binding.webview != null) {
            binding.webview.clearHistory();
            binding.webview.clearCache(true);
            binding.webview.destroy();
        }
    }

    public void finish(String msg) {
        // Because dismiss makes isShowing false, the callback fires at most once. Later handler
        // messages or key presses do nothing. A non-empty msg reports (1000, 500, msg), and an
        // empty one reports (1000, 400, ""). Pending messages such as the timeout are then dropped
        // and the observer is removed.
        if (isShowing()) {
            if (!TextUtils.isEmpty(msg)) {
                resultCallback.onResult(1000, 500, msg);
            } else {
                resultCallback.onResult(1000, 400, "");
            }
            dismiss();
            handler.removeCallbacksAndMessages(null);
            if (mContext instanceof LifecycleOwner) {
                ((LifecycleOwner) mContext).getLifecycle().removeObserver(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestory(LifecycleOwner owner) {
        // Tears down without calling the callback, then drops the context reference.
        dismiss();
        mContext = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause(LifecycleOwner owner) {
        isResumed = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume(LifecycleOwner owner) {
        isResumed = true;
        if (pendingError) {
            // isResumed is already true here, so the alert is shown now instead of being deferred
            // again.
            showNetworkError();
            pendingError = false;
        }
    }

    @NonNull
    @Override
    public Dialog setDialog() {
        return new Dialog(mContext, R.style.DialogTheme1);
    }

    @NonNull
    @Override
    public DialogWebviewCheckBinding setViewBinding() {
        return DialogWebviewCheckBinding.inflate(dialog.getLayoutInflater());
    }

    /**
     * Its methods run on the WebView's JavaScript thread, so each one only posts to the handler.
     */
    public class JsBridge {

        @JavascriptInterface
        public void getSlideData(String token) {
            Message message = new Message();
            message.what = msgSuccess;
            // The handler casts obj back to String and passes it to finish as the success token.
            message.obj = token;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void closeDialog() {
            handler.sendEmptyMessage(msgClose);
        }

        @JavascriptInterface
        public void hideSkeleton() {
            handler.sendEmptyMessage(msgHideSkeleton);
        }

        @JavascriptInterface
        public void toUrl(String url) {
            // Without a network connection the request is silently ignored.
            if (NetworkUtils.isNetworkConnected()) {
                LoadWebActivity.openWebPage(mContext, url, null, "滑块验证教程", null, null);
            }
        }
    }

}
