/*
 * Renders a request as an inline card View built by CardViewBuilder, and returns that View to the
 * caller.
 */
package cardview;

import android.view.View;

import app.jsapi.WindowResizeJSPlugin;
import app.jsbridge2.JSBridgeManager;
import app.web.resource.AbstractRequestBuilder;
import cardbuilder.CardViewBuilder;
import webview.render.RenderBundle;
import webview.render.RenderRequest;

public class CardViewRenderer extends AbstractRequestBuilder {
    @Override
    public Object doRender(RenderRequest request, RenderBundle bundle) {
        CardViewBuilder builder = new CardViewBuilder(request, bundle);
        View cardView = builder.build();
        // When options are present, a new WindowResizeJSPlugin is registered on the default bridge
        // and the options become its static card-view listener.
        if (request.options != null) {
            JSBridgeManager.getDefault().registerPlugin(new WindowResizeJSPlugin());
            WindowResizeJSPlugin.setCardViewListener(request.options);
        }
        return cardView;
    }
}
