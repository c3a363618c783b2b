/*
 * Obtains a WebView for a page and applies the container's settings to it. createWebView prefers a
 * prerendered view for the URL when FeatureFlags.isEnabled() holds, then a pooled view when
 * FeatureFlags.isRelease() holds, and builds a new SafeWebView otherwise, recording in the holder
 * whether the view came prerendered or reused. configureWebView works on any view passed to it and
 * is called separately.
 */
package app.webview2;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import agent.UserAgentProvider;
import com.alipay.ams.component.webview.SafeWebView;
import container.WebViewHolder;
import app.log.Logger;
import flags.FeatureFlags;
import monitor.AnalyticsEvent;
import app.log.LogUtil2;
import service.ServiceManager;
import webview.PreRenderManager;
import webview.WebViewPool;

/**
 * @description View创建工厂
 */
public class WebViewFactory {

    public static WebViewHolder createWebView(Activity activity, final String url) {

        //检查预加载
        WebViewHolder webViewHolder = new WebViewHolder();
        WebView preparedView = null;
        if (FeatureFlags.isEnabled()) {
            PreRenderManager.PreRenderTask entry = PreRenderManager.getInstance().queryRendered(url);
            // A prerender hit marks the holder both prerendered and reused; a pooled view below
            // sets only reused.
            if (entry != null) {
                preparedView = entry.webView;
                webViewHolder.prerendered = true;
                webViewHolder.reused = true;
            }
        }
        if (preparedView == null) {
            if (FeatureFlags.isRelease()) {
                // The pool receives the application rather than the activity and may return null,
                // which falls through to a freshly built view.
                preparedView = WebViewPool.getInstance().acquire(activity.getApplication());
                if (preparedView != null) {
                    webViewHolder.reused = true;
                }
            }

        }

        webViewHolder.view = preparedView != null ? preparedView : new SafeWebView(activity);
        return webViewHolder;
    }

    /**
     * Disables password saving and file and content access, enables JavaScript, DOM storage, zoom
     * and wide viewport, then lets an optional UserAgentProvider service derive a new user agent
     * from the current one.
     */
    public static void configureWebView(final WebView view) {

        WebSettings settings = view.getSettings();

        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        try {
            Logger.log("WebViewItemFactory", "setWebView: UA = " + settings.getUserAgentString());
        } catch (Exception ex) {
            LogUtil2.warn("getUserAgentString", ex.getMessage());
        }

        try {
            //app层业务方可以自定义UA
            UserAgentProvider userAgentProvider = ServiceManager.getInstance().getService(UserAgentProvider.class);
            if (userAgentProvider != null) {
                String userAgent = userAgentProvider.provideUserAgent(settings.getUserAgentString());
                settings.setUserAgentString(userAgent);
                Logger.log("WebViewItemFactory", "setWebView: provideAgent " + userAgent);
            }
            Logger.log("WebViewItemFactory", "setWebView: UA = " + settings.getUserAgentString());
        } catch (Exception ex) {
            // Any failure while building or setting the user agent is reported as an analytics
            // event, and the agent already on the settings stays.
            AnalyticsEvent.create("container_error_error_set_ua_failed")
                    .addParam("errorMsg", ex.getMessage())
                    .send();
        }
    }
}
