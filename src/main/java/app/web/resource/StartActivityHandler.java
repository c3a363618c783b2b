/*
 * Renders a request by launching a web activity chosen by the config's screen orientation, passing
 * the bundle's data as intent extras.
 */
package app.web.resource;

import android.app.Application;
import android.content.Intent;

import com.alipay.plus.webview.render.page.FullScreenActivity;
import com.alipay.plus.webview.render.page.StandardWebActivity;

import app.container2.ContainerParams;

import popup.PopupOrientation;

import webview.render.RenderBundle;
import webview.render.RenderRequest;

public class StartActivityHandler extends AbstractRequestBuilder {

    @Override
    public Object doRender(RenderRequest request, RenderBundle bundle) {
        Intent intent;
        final ContainerParams config = request.config;
        final PopupOrientation orientation = config.screenOrientation;

        // LANDSCAPE_FULL and PORTRAIT_FULL pick full-screen activities; any other orientation,
        // including null, uses the standard one.
        if (orientation == PopupOrientation.LANDSCAPE_FULL) {
            intent = new Intent(request.context, FullScreenActivity.Landscape.class);
        } else if (orientation == PopupOrientation.PORTRAIT_FULL) {
            intent = new Intent(request.context, FullScreenActivity.class);
        } else {
            intent = new Intent(request.context, StandardWebActivity.class);
        }

        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the Application.
        if (request.context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // These fields must be set before toBundle is called so they are included in the extras.
        bundle.disableScreenRecord = config.disableScreenRecord;
        bundle.screenRotateAngle = config.screenRotateAngle;
        intent.putExtras(bundle.toBundle(config.toBundle()));
        request.context.startActivity(intent);
        return null;
    }
}
