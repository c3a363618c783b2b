/*
 * Base handler whose process passes request and bundle unchanged to doRender and returns its
 * result; subclasses implement only doRender.
 */
package webview.render;

/**
 * 页面处理器的基类：process 交给 doRender 打开页面。
 */
public abstract class ResourceRequestHandler implements RenderProvider {

    @Override
    public Object process(RenderRequest request, RenderBundle bundle) {
        return doRender(request, bundle);
    }

    public abstract Object doRender(RenderRequest request, RenderBundle bundle);
}
