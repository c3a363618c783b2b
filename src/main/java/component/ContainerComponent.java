/*
 * On init, registers two services with the provider base: a JsApiHandler that forwards every
 * bridge message to the BridgeRegistry singleton, and an OpenPageProviderFactory as the resource
 * handler.
 */
package component;

import android.content.Context;

import org.json.JSONObject;

import app.bridge.BridgeHandler;
import app.bridge.BridgeRegistry;
import app.bridge.api.JsApiHandler;
import app.bridge.api.ResourceHandlerProvider;
import app.jsbridge2.SdkConfig;
import app.web.resource.OpenPageProviderFactory;
import provider.BaseProvider;

/**
 * 容器自带的模块：容器事件经 BridgeRegistry 分发给登记的处理者，页面默认以独立 Activity 打开。
 */
public class ContainerComponent extends BaseProvider {

    @Override
    public void init(Context context, SdkConfig sdkConfig) {
        registerService(JsApiHandler.class, new JsApiHandler() {
            @Override
            public void handleMessage(String message) {
                // Passes an empty JSONObject and ignores the dispatch result.
                BridgeRegistry.getInstance().dispatch(message, new JSONObject());
            }

            @Override
            public boolean handleMessageWithData(String message, JSONObject data) {
                // Null data becomes an empty object, so the registry never receives null from this
                // path; the dispatch result is returned to the caller.
                return BridgeRegistry.getInstance().dispatch(message, data == null ? new JSONObject() : data);
            }

            @Override
            public void registerCallback(String message, BridgeHandler callback) {
                // Callbacks are stored in the same registry that the two handle methods dispatch
                // to.
                BridgeRegistry.getInstance().register(message, callback);
            }
        });
        registerService(ResourceHandlerProvider.class, new OpenPageProviderFactory());
    }
}
