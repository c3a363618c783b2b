/*
 * Extension contract for web resources: deciding whether to intercept a Uri, supplying its
 * response, loading a URL with a given method through a ResourceCallback, and checking whether a
 * URL is blocked.
 */
package app.bridge.api;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import extension.Extension;

import resource.ResourceCallback;

import java.util.Map;

public abstract interface WebResourceInterceptor extends Extension {

    boolean shouldIntercept(Uri uri);

    WebResourceResponse interceptResponse(Uri uri, Map<String, String> requestHeaders);

    void loadResource(String url, String method, ResourceCallback callback);

    boolean isBlocked(String url);
}
