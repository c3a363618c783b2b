/*
 * Drives one container page. The constructor gets a WebView holder from WebViewFactory and either
 * takes over the clients of a matching prerendered task, whose page is already loaded, or
 * configures new clients and loads the URL, then records a PreloadInfo. The presenter is the
 * bridge and container for those clients: page start and finish become host loading calls,
 * closeContainer becomes host.onClose, and JS APIs share a per-type service registry. destroy
 * unbinds the clients and clears that state.
 */
package webpage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.webview2.AlipayWebChromeClient;
import app.webview2.AlipayWebViewClient;
import app.webview2.PageBridge;
import app.webview2.WebViewFactory;
import container.PageReadyListener;
import container.PreloadInfo;
import container.WebPageHost;
import container.WebViewHolder;
import jsapi.JsApiContext;
import webview.PreRenderManager;
import webview.render.RenderBundle;

/**
 * 一个容器页面的逻辑：取（预渲染的、池里的或新建的）WebView，装上容器的客户端并加载页面，
 * 把页面加载进度和 JS 接口的请求转给承载它的界面。
 */
public class WebPagePresenter implements JsApiContext, PageBridge {

    private final WebPageHost host;
    private final RenderBundle params;
    private final Map<Class<?>, Object> registry = new ConcurrentHashMap<>();
    private PreloadInfo preloadInfo;
    private AlipayWebViewClient webViewClient;
    private AlipayWebChromeClient webChromeClient;

    public WebPagePresenter(Activity activity, WebPageHost host, RenderBundle params) {
        this.host = host;
        this.params = params;
        // With no origin URL the constructor stops here, leaving both clients and preloadInfo
        // null, so getPreloadInfo returns null and the ready listener never fires.
        if (TextUtils.isEmpty(params.originUrl)) {
            return;
        }
        WebViewHolder holder = WebViewFactory.createWebView(activity, params.originUrl);
        WebView webView = holder.view;
        // A prerendered task is looked up only when the holder reports a prerendered view, keyed
        // by the origin URL.
        PreRenderManager.PreRenderTask task = holder.prerendered ? PreRenderManager.getInstance().queryRendered(params.originUrl) : null;
        // Taking over a task needs its view client. Its clients are rebound to this activity and
        // presenter, and loadUrl is not called because the page is already rendered.
        if (task != null && task.webViewClient != null) {
            webViewClient = task.webViewClient;
            webViewClient.setContext(activity);
            webViewClient.setBridge(this);
            webChromeClient = task.webChromeClient;
            webChromeClient.setContainer(this);
        } else {
            // New path: the view is configured and new clients bound to this presenter are
            // attached before loading, so the first callbacks already reach it.
            WebViewFactory.configureWebView(webView);
            webViewClient = new AlipayWebViewClient(activity, webView, this);
            webChromeClient = new AlipayWebChromeClient(webView, this);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            // params.url wins when set. Example: url empty and originUrl "a" loads "a".
            webView.loadUrl(TextUtils.isEmpty(params.url) ? params.originUrl : params.url);
        }
        // Set on both paths; it records whether the view was reused or prerendered and signals to
        // setPageReadyListener that construction finished.
        preloadInfo = new PreloadInfo(webView, holder.reused, holder.prerendered);
    }

    public PreloadInfo getPreloadInfo() {
        return preloadInfo;
    }

    /** WebView 已就绪，界面创建完成后即回调。 */
    public void setPageReadyListener(final PageReadyListener listener) {
        // Posted to the main looper, so the listener runs after the current main-thread work, and
        // only while preloadInfo is set, meaning construction completed and destroy has not run.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (preloadInfo != null) {
                    listener.onReady();
                }
            }
        });
    }

    public void destroy() {
        if (webViewClient != null) {
            // Releases the view client, then detaches the chrome client from its WebView and from
            // this presenter so later callbacks do not reach it.
            webViewClient.release();
        }
        if (webChromeClient != null) {
            webChromeClient.clearWebView();
            webChromeClient.setContainer(null);
        }
        registry.clear();
        // Clearing preloadInfo makes a ready listener still waiting in the queue skip its
        // callback.
        preloadInfo = null;
    }

    @Override
    public void pageStarted(String url) {
        // Each page start shows the host's loading state; pageFinished hides it again, passing
        // null both times.
        host.showLoading(null);
    }

    @Override
    public void pageFinished(String url) {
        host.onHideLoading(null);
    }

    @Override
    public PageInfo getPageInfo() {
        // A new PageInfo is built on each call from the bundle's pageId.
        return new PageInfo(params.pageId);
    }

    @Override
    public <T> T get(Class<T> type) {
        Object impl = registry.get(type);
        // Lookup uses the exact class as key, so an implementation registered under an interface
        // is not found by its concrete class.
        return impl == null ? null : type.cast(impl);
    }

    @Override
    public <T> void register(Class<T> type, T impl) {
        // A second registration for the same type replaces the first; ConcurrentHashMap rejects a
        // null impl with NullPointerException.
        registry.put(type, impl);
    }

    @Override
    public WebPageHost getTitleBar() {
        return host;
    }

    @Override
    public void closeContainer() {
        host.onClose();
    }
}
