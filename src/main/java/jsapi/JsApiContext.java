/*
 * Per-page context for JS APIs: a type-keyed registry of capabilities, the title bar, and closing
 * the container.
 */
package jsapi;

import container.WebPageHost;

/**
 * 容器页面给 JS 接口的上下文：按类型取页面登记的能力、页面的标题栏与界面、关闭容器。
 */
public interface JsApiContext {

    <T> T get(Class<T> type);

    <T> void register(Class<T> type, T impl);

    WebPageHost getTitleBar();

    void closeContainer();
}
