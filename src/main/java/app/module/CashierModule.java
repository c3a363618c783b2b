/*
 * Provider module that, on init, registers itself as the ResourceHandlerProvider service and adds
 * a popup-window JS plugin to the default bridge, while each resource-handler request is delegated
 * to a new RendererProvider.
 */
package app.module;

import android.content.Context;

import app.bridge.api.ResourceHandlerProvider;
import app.jsapi.PopupWindowJSPlugin;
import app.jsbridge2.JSBridgeManager;
import app.jsbridge2.SdkConfig;
import cardview.RendererProvider;
import provider.BaseProvider;
import webview.render.RenderProvider;
import webview.render.RenderRequest;

public class CashierModule extends BaseProvider implements ResourceHandlerProvider {

    @Override
    public RenderProvider createResourceHandler(RenderRequest request) {
        return new RendererProvider().createResourceHandler(request);
    }

    @Override
    public void init(Context context, SdkConfig sdkConfig) {
        registerService(ResourceHandlerProvider.class, this);
        JSBridgeManager.getDefault().registerPlugin(new PopupWindowJSPlugin());

    }
}
