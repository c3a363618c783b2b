/*
 * WebView client that records load timing per URL, reports page start, finish and load errors as
 * analytics and tracker events, serves cached resources through an optional WebResourceInterceptor
 * service, and forwards URL overrides and current-page errors to the JsApiHandler service.
 * onPageStarted stores a start time that onPageFinished and reportLoadError consume to compute
 * durations, and fillReportParams adds shared prerender, progress and cache fields to start,
 * finish and error reports. A view with a prepared prerender task is destroyed and recycled once
 * its page finishes.
 */
package app.webview2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

import cache.CacheTracker;
import app.log.Logger;
import event.EventTracker;
import app.bridge.api.JsApiHandler;
import app.bridge.api.WebResourceInterceptor;
import app.jsbridge2.JSBridgeManager;
import monitor.AnalyticsEvent;
import app.log.LogUtil2;
import org.json.JSONException;
import org.json.JSONObject;
import service.ServiceManager;
import webview.PreRenderManager;

/**
 * 1. 处理前端以及加载过程中生命周期消息
 * 2. 处理与容器相关消息
 */
public class AlipayWebViewClient extends WebViewClient {
    public PageBridge bridge;
    public WebResourceInterceptor resourceInterceptor;
    public JsApiHandler eventHandler;
    public Context context;
    public WebView webView;
    /**
     * Start time in epoch milliseconds per URL, written by onPageStarted under view.getUrl();
     * reportLoadError always removes the entry, onPageFinished removes it when it measures a
     * duration. A missing entry yields an empty error duration and a time_cost of -1.
     */
    @VisibleForTesting
    public Map<String, Long> loadStartTimes = new HashMap<>();
    /**
     * Set once, under the web view's URL, on the first measured onPageFinished, and not reset by
     * this class.
     */
    public volatile String nativeFinishedUrl = null;
    /**
     * URL of the page treated as current, set through setCurrentUrl; it gates cache interception,
     * and error reports for it are forwarded to the front end.
     */
    public String currentUrl = "";
    /**
     * Set when a load error hits the main URL and never cleared here, so every later
     * onPageFinished reports a page load failure.
     */
    public boolean mainUrlFailed = false;

    /**
     * Returns a cached response for a resource, or null to let the WebView fetch it. The
     * interceptor service is looked up lazily and kept once found; interception happens only when
     * isBlocked is true for the current page URL and shouldIntercept accepts the URI, and each
     * attempt that gets that far records a hit or miss with CacheTracker.
     */
    public WebResourceResponse interceptCachedResource(WebView view, Uri uri,
                                                       Map<String, String> requestHeaders) {

        if (resourceInterceptor == null) {
            resourceInterceptor = ServiceManager.getInstance().getService(WebResourceInterceptor.class);
        }
        if (resourceInterceptor == null) {
            return null;
        }
        if (!resourceInterceptor.isBlocked(currentUrl)) {
            return null;
        }
        if (!resourceInterceptor.shouldIntercept(uri)) {
            return null;
        }
        WebResourceResponse response = resourceInterceptor.interceptResponse(uri, requestHeaders);
        CacheTracker.recordResult(currentUrl, uri, response != null);
        return response;
    }

    /**
     * Drops references to the context, bridge and web view; the timing map, current URL and
     * failure flag are left as they are.
     */
    public void release() {
        this.context = null;
        this.bridge = null;
        this.webView = null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AlipayWebViewClient(Context context, WebView webView, PageBridge bridge) {
        this.context = context;
        this.webView = webView;
        this.bridge = bridge;
    }

    /**
     * Reports a failed load as container_error_resourceLoadFailed with scene, duration since the
     * recorded start, error code and message; a failure on the main URL sets mainUrlFailed first.
     * Example: start recorded at 1000 ms and error at 1750 ms give duration 750; with no start the
     * duration is empty.
     */
    public final void reportLoadError(String eventName, String url, String errorCode, String errorMsg) {
        if (isMainUrl(url)) {
            mainUrlFailed = true;
        }
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("url", url);
        Long loadStartTime = loadStartTimes.get(url);
        String duration = "";
        if (loadStartTime != null && loadStartTime > 0) {
            duration = loadStartTime == 0 ? "" : (System.currentTimeMillis() - loadStartTime) + "";
        }
        reportParams.put("scene", eventName);
        reportParams.put("duration", duration);//传入上次onPgStart时间，计算页面耗时
        loadStartTimes.remove(url);
        fillReportParams(reportParams, url);
        reportParams.put("errorCode", errorCode + "");
        reportParams.put("errorMessage", errorMsg);
        reportParams.put("url", url);
        new AnalyticsEvent("container_error_resourceLoadFailed", reportParams).send();
        //通知前端资源加载错误
        if (currentUrl != null && currentUrl.equalsIgnoreCase(url)) {
            // Only errors for the current page URL, compared ignoring case, reach the front end as
            // EVENT_ON_RECEIVED_ERROR carrying the whole report as JSON; the handler service is
            // looked up again on each call.
            eventHandler = ServiceManager.getInstance().getService(JsApiHandler.class);
            if (eventHandler != null) {
                eventHandler.handleMessageWithData("EVENT_ON_RECEIVED_ERROR", new JSONObject(reportParams));
            }
        }
    }

    /**
     * Adds prerender state, the web view's progress, whether the URL is the main one, and cache
     * parameters. Later puts win, so mode becomes M over P when the interceptor blocks the URL,
     * and cache parameters overwrite any same-named keys set earlier.
     */
    public final void fillReportParams(Map<String, String> reportParams, String url) {
        reportParams.put("url", url);
        reportParams.put("containerVersion", "1.20.1.20240919.1");
        //是否预加载
        PreRenderManager.PreRenderTask cachedEntry = PreRenderManager.getInstance()
                .queryRendered(url);
        if (cachedEntry != null) {
            reportParams.put("is_prerender", "true");
            reportParams.put("invoked_preload", cachedEntry.isPrepared() + "");
            reportParams.put("mode", "P");
        } else {
            reportParams.put("is_prerender", "false");
            reportParams.put("invoked_preload", "false");
        }

        if (webView != null) {
            reportParams.put("progress", webView.getProgress() + "");
        }
        reportParams.put("is_main_url", isMainUrl(url) + "");
        //检查拦截模式
        WebResourceInterceptor resourceInterceptor = ServiceManager.getInstance().getService(WebResourceInterceptor.class);
        // Cache parameters come from currentUrl, not from the URL being reported, even though the
        // blocked check uses the reported URL.
        if (resourceInterceptor != null && resourceInterceptor.isBlocked(url)) {
            reportParams.put("mode", "M");
            //cache params
            reportParams.putAll(CacheTracker.getCacheParams(currentUrl));
        }
        if (currentUrl != null && currentUrl.equalsIgnoreCase(url)) {
            //cache params
            reportParams.putAll(CacheTracker.getCacheParams(currentUrl));
        }

    }

    public void setBridge(PageBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Asks the JsApiHandler service, via EVENT_SHOULD_OVERRIDE_URL, whether to take over
     * navigation to url; false when no handler is registered. A JSON failure is only logged and
     * the event is still sent.
     */
    public final boolean notifyShouldOverrideUrl(String url) {
        eventHandler = ServiceManager.getInstance().getService(JsApiHandler.class);
        if (eventHandler != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("url", url);
            } catch (JSONException e) {
                LogUtil2.warn("AlipayWebViewClient",
                        "shouldOverrideUrlLoading json error url=" + e + " url=" + url);
            }
            return eventHandler.handleMessageWithData("EVENT_SHOULD_OVERRIDE_URL", data);
        }
        return false;
    }



    /**
     * Logs the event and sends it as container_event_stop_event_loop analytics, then always
     * returns false, so callers checking the result always go on to the base callback.
     */
    public final boolean sendPageEvent(String url, String event) {
        Logger.log("AlipayWebViewClient", String.format("onPageEvent: action=%s, url=%s", event, url));
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("eventName", event);
        new AnalyticsEvent("container_event_stop_event_loop", reportParams).send();
        return false;
    }

    public final boolean isPageLoaded() {
        return webView != null && webView.getProgress() == 100;
    }

    /**
     * True only when url equals the web view's current URL, with nulls handled by
     * TextUtils.equals; false when there is no web view.
     */
    public final boolean isMainUrl(String url) {
        String currentUrl = this.currentUrl;
        if (!TextUtils.isEmpty(currentUrl)) {
            TextUtils.equals(url, currentUrl);
        }
        if (webView == null) {
            return false;
        }
        return TextUtils.equals(url, webView.getUrl());
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view == null) {
            return;
        }

        if (bridge != null) {
            bridge.pageFinished(url);
        }

        JSBridgeManager.getDefault().injectJSBridge(context, webView);
        Long start = loadStartTimes.get(url);
        // Start times are keyed by view.getUrl() in onPageStarted, so a callback URL that differs
        // from that key finds none: time_cost is then -1 and the finished event below is skipped.
        long timeCost = start == null ? -1 : System.currentTimeMillis() - start;
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("url", url);
        fillReportParams(reportParams, url);
        //计算原生页面加载时间
        if (start != null && start > 0 && webView != null) {
            long duration = System.currentTimeMillis() - start;
            String _url = webView.getUrl();
            // Only the first measured finish is kept; later navigations leave nativeFinishedUrl
            // unchanged.
            if (nativeFinishedUrl == null) {
                Logger.log("AlipayWebViewClient",
                        String.format("onPageFinished: %s nativePageFinished, cost=%s", _url, duration));
                nativeFinishedUrl = _url;
            }
            loadStartTimes.remove(url);
            reportParams.put("duration", duration + "");
            new AnalyticsEvent("container_event_webViewOnPageFinished", reportParams).send();

        }

        reportParams.put("time_cost", timeCost + "");
        //如果是预加载的，第一时间时间会销毁WebView,我们用完就应该把它销毁
        PreRenderManager.PreRenderTask cachedId = PreRenderManager.getInstance().queryRendered(url);
        // Success needs progress 100 and no earlier main-URL error; anything else is tracked as a
        // failure, under the bridge's page id or an empty id without a bridge.
        String pageId = bridge != null ? bridge.getPageInfo().pageId : "";
        //上报页面加载成功
        if (isPageLoaded() && !mainUrlFailed) {
            EventTracker.track(pageId, "container_event_page_load_success", System.currentTimeMillis(), reportParams);
        } else {
            //上报页面加载失败
            EventTracker.track(pageId, "container_error_page_load_failed", System.currentTimeMillis(), reportParams);
        }
        // With a prepared prerender task for this URL, the view is destroyed and the task
        // recycled, returning before the page event and base callback.
        if (cachedId != null && cachedId.isPrepared()) {
            view.destroy();
            PreRenderManager.getInstance().recycleRendered(url);
            return;
        }

        // sendPageEvent always returns false, so the base callback always runs here.
        if (!sendPageEvent(url, "h5PageFinished")) {

            super.onPageFinished(view, url);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.log("AlipayWebViewClient", "=====onPageStarted ");

        if (view == null) {
            return;
        }

        CacheTracker.recordPageStart(url);
        Logger.log("AlipayWebViewClient", "onPageStarted: url = " + url + ", view.getUrl() = " + view.getUrl());
        // From here the view's own URL replaces the callback URL, so the bridge, start time, page
        // event and report all use view.getUrl(), while CacheTracker above got the callback URL.
        url = view.getUrl();

        if (bridge != null) {
            bridge.pageStarted(url);
        }

        loadStartTimes.put(url, System.currentTimeMillis());
        if (!sendPageEvent(url, "h5PageStarted")) {

            super.onPageStarted(view, url, favicon);
        }

        HashMap<String, String> reportParams = new HashMap<>();
        fillReportParams(reportParams, url);
        //上报页面开始加载消息
        EventTracker.track(bridge != null ? bridge.getPageInfo().pageId : "", "container_event_page_start", System.currentTimeMillis(), reportParams);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        reportLoadError("onReceivedError", failingUrl, errorCode + "", description);
    }

    @RequiresApi(api = 21)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        LogUtil2.warn("AlipayWebViewClient", "onReceivedHttpError...");
        String url = "";
        if (request != null && request.getUrl() != null) {
            url = request.getUrl().toString();
        }
        String errorCode = "";
        String errorMsg = "onReceivedHttpError";
        if (errorResponse != null) {
            errorCode = errorResponse.getStatusCode() + "";
            errorMsg = errorResponse.getReasonPhrase();
        }
        reportLoadError(
                "onReceivedHttpError"
                , url, errorCode, errorMsg);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base implementation runs first, and the platform default cancels the request, so the
        // error is only reported.
        super.onReceivedSslError(view, handler, error);
        if (error != null) {
            try {
                // The view's current URL is reported rather than the failing resource, and any
                // exception while reporting is logged instead of escaping.
                String url = view != null ? view.getUrl() : "";
                reportLoadError("onReceivedSslError", url, error.getPrimaryError() + "", error.toString());
            } catch (Throwable e) {
                LogUtil2.error("onReceivedSslError", e);
            }
        }
    }

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;
        Uri uri = request.getUrl();
        // Only GET requests with a URL are checked against the cache; other methods and misses
        // fall through to the base class, which returns null so the WebView loads normally.
        if ("GET".equals(request.getMethod())) {
            if (uri != null) {
                response = this.interceptCachedResource(view, uri, request.getRequestHeaders());
                Log.d("AlipayWebViewClient", "matched cache result :" + (response != null) + " | " + uri.getPath());
            }
        }

        return response == null ? super.shouldInterceptRequest(view, request) : response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request != null && request.getUrl() != null) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view == null) {
            return false;
        }
        Logger.log("AlipayWebViewClient", "shouldOverrideUrlLoading: url = " + url + ", view.getUrl() = " + view.getUrl());
        if (TextUtils.isEmpty(url)) {
            LogUtil2.warn("AlipayWebViewClient", "shouldOverrideUrlLoading return false because url is empty!");
            return false;
        }
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("url", url);
        new AnalyticsEvent("container_event_override_url_loading", reportParams).send();
        // A true answer from the front end cancels the WebView's own navigation; otherwise the
        // base class decides.
        if (notifyShouldOverrideUrl(url)) {
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // This overload carries no method or headers, so every URL is checked with an empty header
        // map.
        WebResourceResponse response = this.interceptCachedResource(view, Uri.parse(url), new HashMap<String, String>());
        return response == null ? super.shouldInterceptRequest(view, url) : response;
    }
}
