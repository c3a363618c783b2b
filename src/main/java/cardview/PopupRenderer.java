/*
 * Renders a request by launching an activity rather than returning a view, so doRender always
 * returns null. The activity class is chosen from the popup orientation. Window gravity and screen
 * orientation are then copied into the RenderBundle, and the bundle and config are packed into the
 * intent extras. The launching activity's transition animation is set right after startActivity.
 */
package cardview;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alipay.plus.webview.card.R;
import com.alipay.plus.webview.card.view.FullScreenPopupActivity;
import com.alipay.plus.webview.card.view.H5TransparentActivity;
import com.alipay.plus.webview.card.view.HalfLandPopupActivity;

import app.container2.ContainerParams;
import app.web.resource.AbstractRequestBuilder;
import app.window.OrientationUtils;
import popup.PopupConfig;
import popup.PopupOrientation;
import webview.render.RenderBundle;
import webview.render.RenderRequest;

public class PopupRenderer extends AbstractRequestBuilder {
    @Override
    public Object doRender(final RenderRequest request, RenderBundle bundle) {
        final ContainerParams config = request.config;
        // The transparent activity is the default for non-popup configs and for popup orientations
        // other than the two checked below.
        Intent intent = new Intent(request.context, H5TransparentActivity.class);
        boolean isPopup = config instanceof PopupConfig;
        if (isPopup) {
            PopupConfig popupConfig = (PopupConfig) config;
            if (popupConfig.orientation == PopupOrientation.PORTRAIT_FULL) {
                intent = new Intent(request.context, FullScreenPopupActivity.class); // 全屏类型popup
            } else if (popupConfig.orientation == PopupOrientation.LANDSCAPE_HALF) {
                intent = new Intent(request.context, HalfLandPopupActivity.class); // 半屏类型popup
            }
        }

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the Application.
        if (request.context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (isPopup && config.activity != null) {
            PopupConfig popupConfig = (PopupConfig) config;
            bundle.windowGravity = popupConfig.windowGravity;
            // UNSPECIFIED is resolved to the launching activity's current orientation, so the
            // bundle always carries a concrete orientation.
            if (popupConfig.orientation == PopupOrientation.UNSPECIFIED) {
                bundle.screenOrientation = OrientationUtils.getOrientation(config.activity);
            } else {
                bundle.screenOrientation = popupConfig.orientation;
            }
        }

        intent.putExtras(bundle.toBundle(config.toBundle()));
        request.context.startActivity(intent);

        if (config.activity != null) { // 意味着这个时候可以去获取config.activity，调用overridePendingTransition；
            // disableWindowAnim keeps the enter animation but passes 0 as the exit animation, so
            // the current activity shows no exit animation.
            if (config.disableWindowAnim) {
                config.activity.overridePendingTransition(R.anim.alipay_bottom_enter_anim_2, 0);
            } else {
                config.activity.overridePendingTransition(R.anim.alipay_bottom_enter_anim, R.anim.alipay_bottom_exit_anim);
            }
        }

        return null;
    }
}
