/*
 * Pools WebViews built on a MutableContextWrapper, so a view can later have its base context
 * switched. Views made ahead of time by initialize wait in the idleViews queue, and acquire takes
 * one or builds a new one. attachWebView points a view's base context at an Activity, while
 * detachWebView and recycle point it back at the application context.
 */
package webview;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import com.alipay.ams.component.webview.SafeWebView;
import app.log.Logger;
import app.log.LogUtil2;

public class WebViewPool {
    public static final String TAG = "WebPools";
    public static final AtomicReference<WebViewPool> instanceRef = new AtomicReference<WebViewPool>();
    public static WebViewPool instance;
    public final Queue<WebView> idleViews = new LinkedBlockingQueue<WebView>();
    /**
     * 创建WebView时使用的锁
     */
    public Object lock = new Object();
    /**
     * 是否输出调试日志
     */
    public static boolean debugEnabled = true;

    /**
     * 单例模式
     */
    public static WebViewPool getInstance() {
        // Returns the cached field if it is set. Otherwise it tries to store a new pool in
        // instanceRef and, on success, copies instanceRef's value into the field; a failed
        // compareAndSet loops back to re-read the field.
        do {
            WebViewPool current = instance;
            if (current != null) {
                return current;
            }
        } while (!instanceRef.compareAndSet(null, new WebViewPool()));
        WebViewPool instance = instanceRef.get();
        WebViewPool.instance = instance;
        return instance;
    }

    /**
     * 从池中获取一个WebView，池为空时新建一个。
     */
    public WebView acquire(Context context) {
        // poll does not block, so an empty queue yields null and a fresh WebView is created
        // instead of waiting.
        WebView poll = idleViews.poll();
        if (poll == null) {
            poll = createWebView(context);
        }
        return poll;

    }


    /***
     * 清理所有webview
     */
    public void clear() {
        // This only removes idle views from the queue; they are not destroyed here.
        if (idleViews != null) {
            idleViews.clear();
        }
    }

    public void attachWebView(Activity activity, WebView webView) {
        Context webViewContext = webView.getContext();
        // A view whose context is not a MutableContextWrapper is left unchanged.
        if (webViewContext instanceof MutableContextWrapper) {
            if (debugEnabled) {
                Logger.info(TAG, "attachWebView: " + webView);
            }
            MutableContextWrapper contextWrapper = (MutableContextWrapper) webViewContext;
            contextWrapper.setBaseContext(activity);
        }
    }


    /**
     * 预先创建count个WebView放入池中
     */

    public void initialize(Context context, int count) {
        long esp = System.currentTimeMillis();
        // A count of zero or less creates no views.
        for (int i = 0; i < count; ++i) {
            WebView webView = createWebView(context);
            idleViews.offer(webView);
        }
        Logger.info(TAG, "init: WebPools create time " + (System.currentTimeMillis() - esp));

    }

    /**
     * 将WebView的base context切换回ApplicationContext，成功时返回true
     */
    public boolean detachWebView(WebView webView) {

        try {

            if (debugEnabled) {
                Logger.info(TAG, "detachWebView: " + webView);
            }

            // After the switch the wrapper no longer points at an Activity. A view created
            // directly on an Activity context cannot be switched, so it is reported and false is
            // returned.
            if (webView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper contextWrapper = (MutableContextWrapper) webView.getContext();
                contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
                return true;
            } else {
                if (webView.getContext() instanceof Activity) {
                    Logger.error(TAG, "Abandon this webview  ， It will cause leak if enqueue !");
                }
                return false;
            }
        } catch (Exception e) {
            LogUtil2.warn("detachWebView", e.getMessage());
            return false;
        }
    }

    public final WebView createWebView(Context context) {
        WebView webView;
        synchronized (lock) {
            // Wrapping the context is what lets attachWebView and detachWebView swap the base
            // context later.
            webView = new SafeWebView(new MutableContextWrapper(context));
        }
        Logger.info(TAG, "createMutableWebView: " + webView);
        return webView;
    }

    /**
     * 回收一个废弃的webView
     */


    public void recycle(WebView webView) {
        boolean b = detachWebView(webView);
        // The detach result only decides whether a success line is logged.
        if (b) {
            Logger.info(TAG, "recycle  webview:" + webView);
        }
    }

}
