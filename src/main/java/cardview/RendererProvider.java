/*
 * Picks a new renderer for each request from config.windowStyle: CARD_VIEW gives CardViewRenderer,
 * POPUP gives PopupRenderer, and anything else gives StartActivityHandler.
 */
package cardview;

import app.bridge.api.ResourceHandlerProvider;
import app.container2.WindowStyle;
import app.web.resource.StartActivityHandler;
import webview.render.RenderProvider;
import webview.render.RenderRequest;

public class RendererProvider implements ResourceHandlerProvider {
    @Override
    public RenderProvider createResourceHandler(RenderRequest request) {
        RenderProvider renderProvider;
        // Calling equals on the constant means a null windowStyle falls through to
        // StartActivityHandler instead of throwing.
        if (WindowStyle.CARD_VIEW.equals(request.config.windowStyle)) {
            renderProvider = new CardViewRenderer();
        } else if (WindowStyle.POPUP.equals(request.config.windowStyle)) {
            renderProvider = new PopupRenderer();
        } else {
            renderProvider = new StartActivityHandler();
        }
        return renderProvider;
    }
}
