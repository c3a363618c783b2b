/*
 * Two-step contract: build a RenderBundle from a request, then process the request together with
 * that bundle.
 */
package webview.render;

public interface RenderProvider {

    RenderBundle buildBundle(RenderRequest request);

    Object process(RenderRequest request, RenderBundle bundle);

}
