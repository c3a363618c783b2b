/*
 * Keeps pre-rendered WebViews keyed by URL so a page can load before it is shown. commitTask or
 * prepare creates a PreRenderTask, which takes a WebView from WebViewPool and starts loading at
 * once. attachToActivity marks a task in use, and queryRendered hands out only unattached tasks.
 * recycleRendered or recycleWebView remove a task, and recycleWebView also destroys its WebView.
 * The state is shared through the getInstance singleton.
 */
package webview;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.webview2.AlipayWebChromeClient;
import app.webview2.AlipayWebViewClient;
import app.webview2.WebViewFactory;
import limit.LruMap;
import app.log.Logger;
import app.log.LogUtil2;

public class PreRenderManager {
    public static final String TAG = "WebPreRenders";

    /**
     * The task map is an LruMap built with argument 4; committedUrls is kept apart from it, and
     * this class only ever adds to it.
     */
    public Map<String, PreRenderTask> tasks = new LruMap<>(4);
    public Set<String> committedUrls = new HashSet<>();
    public volatile static PreRenderManager instance;

    /**
     * Because the method itself is synchronized, concurrent first calls create exactly one
     * manager.
     */
    public static synchronized PreRenderManager getInstance() {
        if (instance == null) {
            synchronized (PreRenderManager.class) {
                if (instance == null) {
                    instance = new PreRenderManager();
                }
            }
        }
        return instance;
    }

    public PreRenderTask commitTask(Context context, String url) {

        LogUtil2.info(TAG, "commitPreRenderTask: url " + url);
        // An existing task for the URL is reused, so committing the same URL twice does not load a
        // second WebView.
        PreRenderTask task = tasks.get(url);
        if (task == null) {
            WebView webView = WebViewPool.getInstance().acquire(context);
            task = new PreRenderTask(webView, context, url);
        }
        // An attached task is returned as is, without being stored again or added to
        // committedUrls.
        if (task.attached) {
            LogUtil2.warn(TAG, "commitPreRenderTask: webViewAttached " + url);
            return task;
        }
        tasks.put(url, task);
        committedUrls.add(url);
        Logger.info(TAG, "commitPreRenderTask: " + task.webView);
        return task;
    }

    public void clear() {
        if (tasks != null) {
            tasks.clear();
        }
    }

    public boolean attachToActivity(Activity activity, String url) {
        PreRenderTask task = tasks.get(url);
        if (task == null) {
            LogUtil2.warn(TAG, "pollAttach: WebPreRenderTask not exist " + url);
            return false;
        }
        // Attaching only sets the flag, and it succeeds once per task; queryRendered returns a
        // task only while this flag is false.
        if (task.attached) {
            LogUtil2.warn(TAG, "pollAttach: WebPreRenderTask webViewAttached " + url);
            return false;
        }

        task.attached = true;

        return true;
    }


    public boolean hasTask(String url) {
        // The answer comes from committedUrls, not tasks, so it stays true after recycleRendered,
        // recycleWebView or clear drop the task.
        return committedUrls.contains(url);
    }

    public PreRenderTask prepare(Context context, String url) {
        Logger.info(TAG, "commitPreRenderTask: url " + url);
        PreRenderTask task = commitTask(context, url);
        // prepared is set even when commitTask returned an already attached task early.
        task.prepared = true;
        return task;
    }

    public PreRenderTask queryRendered(final String url) {
        PreRenderTask task = tasks.get(url);
        if (task == null) {
            LogUtil2.info(TAG, "getWebView: WebPreRenderTask not exist");
            return null;
        }
        // An attached task gives null, the same as a missing one.
        if (task.attached) {
            LogUtil2.warn(TAG, "queryRenderedItem: webView is Attached");
            return null;
        }

        return task;
    }

    public boolean recycleRendered(String url) {
        PreRenderTask task = tasks.get(url);

        if (task == null) {
            LogUtil2.warn(TAG, "returnWebView: WebPreRenderTask not exist ");
            return false;
        }
        // The task leaves the map before the attached check, so an unattached task is dropped too;
        // false is still returned and its WebView is not destroyed.
        tasks.remove(url);
        if (!task.attached) {
            LogUtil2.warn(TAG, "pollAttach: WebPreRenderTask webView not Attached");
            return false;
        }

        // A View can have only one parent, so the WebView is taken out of its current parent here.
        if (task.webView.getParent() != null) {
            ((ViewGroup) task.webView.getParent()).removeView(task.webView);
            LogUtil2.info(TAG, "remove view from parent view");
        }
        task.attached = false;
        Logger.info(TAG, "recycleRenderedWebView: " + task.webView);
        return true;
    }

    /**
     * 移除任务，并将其WebView从父视图移除后释放
     */


    public boolean recycleWebView(String url) {
        // Unlike recycleRendered, this removes the task whatever its attached state. It also destroys
        // the task's WebView and drops the reference.
        PreRenderTask task = tasks.get(url);
        if (task == null) {
            LogUtil2.warn(TAG, "returnWebView: WebPreRenderTask not exist " + url);
            return false;
        }
        tasks.remove(url);
        if (task.webView.getParent() != null) {
            ((ViewGroup) task.webView.getParent()).removeView(task.webView);
            LogUtil2.warn(TAG, "recycleWebView: remove view from parent view " + url);
        }
        // Loading is stopped before destroy, and the chrome client's hold on the WebView is
        // cleared afterwards.
        task.webView.stopLoading();
        task.webView.destroy();
        task.webView = null;
        task.webChromeClient.clearWebView();
        task.attached = false;
        Logger.info(TAG, "recycleWebView: " + task.webView);
        return true;
    }


    /**
     * Holds one pre-rendered WebView with the clients installed by load, plus the attached and
     * prepared flags that the manager reads and sets.
     */
    public static class PreRenderTask {
        public AlipayWebViewClient webViewClient;
        public AlipayWebChromeClient webChromeClient;
        public WebView webView;
        public boolean attached = false;
        public boolean prepared = false;


        public PreRenderTask(WebView webView, Context context, String url) {
            this.webView = webView;
            load(webView, context, url);

        }

        public boolean isPrepared() {
            return this.prepared;
        }

        public boolean isAttached() {
            return this.attached;
        }

        public final void load(WebView webView, Context context, String originalUrl) {
            // A null WebView skips all setup, leaving both clients null.
            if (webView == null) {
                return;
            }
            WebViewFactory.configureWebView(webView);
            webViewClient = new AlipayWebViewClient(context, webView, null);
            webView.setWebViewClient(webViewClient);
            webChromeClient = new AlipayWebChromeClient(webView, null);
            webView.setWebChromeClient(webChromeClient);
            // The clients are installed before loadUrl so that they receive the callbacks of this
            // load.
            webView.loadUrl(originalUrl);

        }
    }
}
