/*
 * Returns a new StartActivityHandler for every request, ignoring the request itself.
 */
package app.web.resource;

import app.bridge.api.ResourceHandlerProvider;

import webview.render.RenderProvider;
import webview.render.RenderRequest;

public class OpenPageProviderFactory implements ResourceHandlerProvider {

    @Override
    public RenderProvider createResourceHandler(RenderRequest request) {
        return new StartActivityHandler();
    }
}
