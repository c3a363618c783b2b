/*
 * Turns a RenderRequest's ContainerParams into a RenderBundle for subclasses to render, copying
 * URL, title, start method, post parameters and start time, and assigning an instance id and a
 * page id. isDirectUrl and makeCacheKey are hooks a subclass may override.
 */
package app.web.resource;

import android.text.TextUtils;

import app.container2.ContainerParams;

import monitor.AnalyticsEvent;

import popup.PopupConfig;

import webview.render.RenderBundle;
import webview.render.RenderRequest;
import webview.render.ResourceRequestHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class AbstractRequestBuilder extends ResourceRequestHandler {

    @Override
    public RenderBundle buildBundle(RenderRequest request) {
        final ContainerParams config = request.config;
        RenderBundle bundle = new RenderBundle();
        long startTime = System.currentTimeMillis();

        // An empty or null URL sends an invalid-parameter analytics event and returns null, so
        // callers must handle a null bundle.
        if (TextUtils.isEmpty(config.url)) {
            Map<String, String> params = new HashMap<>();
            params.put("parameters", "url");
            AnalyticsEvent.createWithParams("container_error_error_invalid_param", params).send();
            return null;
        }

        bundle.originUrl = config.url;
        // With the default isDirectUrl returning false this branch always runs, giving a fresh
        // random instance id suffixed with --- and the URL.
        if (!isDirectUrl(bundle.originUrl)) {
            String instanceId = UUID.randomUUID().toString() + "---" + config.url;
            bundle.instanceId = instanceId;
            bundle.originUrl = config.url;
            bundle.url = config.url;
        }

        if (config.transparentTitle != null) {
            bundle.transparentTitle = config.transparentTitle;
        }

        // config.startMethod must be non-null here or this line throws.
        bundle.startMethod = config.startMethod.value;
        bundle.postParams = config.postParams;
        bundle.bizCode = request.name;
        // The background color comes only from a PopupConfig; any other config leaves it null.
        bundle.webviewBackgroundColor = config instanceof PopupConfig ? ((PopupConfig) config).backgroundColor : null;
        bundle.containerStartTime = startTime;
        bundle.pageId = makeCacheKey(config.url);
        return bundle;
    }

    /**
     * Differs between calls for the same URL: its hash plus the current millis, e.g. hash 42 at
     * time 1000 gives 42_1000.
     */
    public String makeCacheKey(String url) {
        return url.hashCode() + "_" + System.currentTimeMillis();
    }

    public boolean isDirectUrl(String url) {
        return false;
    }
}
