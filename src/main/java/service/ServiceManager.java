/*
 * Keeps one ServiceManager per key in a static map, each holding its own class-to-implementation
 * map; getInstance returns the empty-key one. register and createWebView look up a
 * ResourceHandlerProvider, build a RenderRequest and pass it through render. render asks the
 * provider for a handler, builds a bundle and processes it.
 */
package service;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.bridge.api.ResourceHandlerProvider;
import app.container2.ContainerParams;
import app.container2.WindowStyle;
import card.CardComponent;
import card.IntPairChecker;
import webview.render.RenderBundle;
import webview.render.RenderProvider;
import webview.render.RenderRequest;

/**
 * 容器的服务登记处：模块按接口登记实现，其他地方按接口取用；也负责按参数打开容器页面。
 */
public class ServiceManager {

    private static final Map<String, ServiceManager> instances = new ConcurrentHashMap<>();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceManager getInstance() {
        return forKey("");
    }

    /** 每个桥名一套服务。 */
    public static ServiceManager forKey(String key) {
        // A null key shares the empty-key instance with getInstance.
        String name = key == null ? "" : key;
        ServiceManager manager = instances.get(name);
        if (manager == null) {
            synchronized (ServiceManager.class) {
                // Rechecks inside the lock so that two threads racing on a new key still end up
                // with one instance.
                manager = instances.get(name);
                if (manager == null) {
                    manager = new ServiceManager();
                    instances.put(name, manager);
                }
            }
        }
        return manager;
    }

    public <T> void registerService(Class<T> type, T impl) {
        // A later registration for the same class replaces the earlier one; a null type or impl
        // makes ConcurrentHashMap throw.
        services.put(type, impl);
    }

    /** 没有登记时为 null。 */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    /** 按容器参数打开页面（独立页面、弹窗或卡片）；没有页面处理器时返回 null。 */
    public Object register(Context context, ContainerParams params) {
        ResourceHandlerProvider provider = getService(ResourceHandlerProvider.class);
        if (provider == null) {
            return null;
        }
        RenderRequest request = new RenderRequest(context, "container", params);
        return render(provider, request);
    }

    /** 卡片样式的 WebView，嵌进商户自己的界面。 */
    public WebView createWebView(Context context, CardComponent cardComponent, IntPairChecker checker) {
        ResourceHandlerProvider provider = getService(ResourceHandlerProvider.class);
        if (provider == null) {
            return null;
        }
        // This changes the caller's card component before it goes into the request.
        cardComponent.windowStyle = WindowStyle.CARD_VIEW;
        RenderRequest request = new RenderRequest(context, "card", cardComponent);
        request.options = checker;
        Object view = render(provider, request);
        // A handler result that is not a WebView is reported as null.
        return view instanceof WebView ? (WebView) view : null;
    }

    private static Object render(ResourceHandlerProvider provider, RenderRequest request) {
        RenderProvider handler = provider.createResourceHandler(request);
        // Any missing step, either no handler or no bundle, ends with null instead of an
        // exception.
        if (handler == null) {
            return null;
        }
        RenderBundle bundle = handler.buildBundle(request);
        if (bundle == null) {
            return null;
        }
        return handler.process(request, bundle);
    }
}
