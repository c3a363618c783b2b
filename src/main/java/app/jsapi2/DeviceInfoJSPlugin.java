/*
 * Answers device and display queries from web pages. Each answer is a JSON object built from Build
 * constants, the application's resources and, when available, the current activity's window and
 * the container title bar, then sent as the JSON response. getDeviceBaseInfo returns only hardware
 * and OS identity, and getWindowInfo only sizes. getSystemInfo combines both with app and
 * configuration details.
 */
package app.jsapi2;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import jsapi.JsApiContext;
import com.blankj.utilcode.util.AppUtils;
import app.util.DensityUtils;

import org.json.JSONObject;

public class DeviceInfoJSPlugin implements JSPlugin {

    @JSPluginAction
    public void getDeviceBaseInfo(JSPluginContext jsContext, String p) throws Exception {
        JSONObject result = new JSONObject();
        result.put("brand", Build.BRAND);
        result.put("model", Build.MODEL);
        result.put("system", Build.VERSION.RELEASE);
        result.put("platform", "Android");
        jsContext.sendJSONResponse(result.toString());
    }

    @JSPluginAction
    public void getSystemInfo(JSPluginContext jsContext, String p, JsApiContext jsApiContext) throws Exception {
        JSONObject result = new JSONObject();
        Resources resources = jsContext.getAppContext().getResources();
        // Any orientation other than portrait, including an undefined one, is reported as
        // "landscape".
        boolean isPortrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        DisplayMetrics metrics = jsContext.getAppContext().getResources().getDisplayMetrics();
        result.put("success", true);

        // Window sizes come from the decor view and are added only when an activity with a window
        // is attached. Before layout, that view reports 0 for both.
        Activity targetActivity = jsContext.getActivity();
        if (null != targetActivity && null != targetActivity.getWindow()) {
            result.put("windowHeight", targetActivity.getWindow().getDecorView().getHeight());
            result.put("windowWidth", targetActivity.getWindow().getDecorView().getWidth());
        }

        if (null != metrics) {
            // The same density value is reported under both "density" and "pixelRatio"; screen
            // sizes are pixels from the app resources' display metrics.
            result.put("density", metrics.density);
            result.put("pixelRatio", metrics.density);
            result.put("screenHeight", metrics.heightPixels);
            result.put("screenWidth", metrics.widthPixels);
        }
        result.put("orientation", isPortrait ? "portrait" : "landscape");
        result.put("app", jsContext.getAppContext().getPackageName());
        // titleBarHeight is omitted when the call arrives without a container context or title
        // bar.
        if (null != jsApiContext && null != jsApiContext.getTitleBar()) {
            result.put("titleBarHeight", jsApiContext.getTitleBar().getTitleBarHeight());
        }
        // version is the app's version name from AppUtils, apiLevel is the SDK integer, and
        // fontSizeSetting is the configuration's font scale.
        result.put("version", AppUtils.getAppVersionName());
        result.put("apiLevel", Build.VERSION.SDK_INT);
        result.put("brand", Build.BRAND);
        result.put("fontSizeSetting", resources.getConfiguration().fontScale);
        result.put("model", Build.MODEL);
        result.put("statusBarHeight", DensityUtils.getStatusBarHeight(jsContext.getAppContext()));
        result.put("system", Build.VERSION.RELEASE);
        jsContext.sendJSONResponse(result.toString());
    }

    /**
     * Subset of getSystemInfo: screen metrics, the window size when an activity is present, and
     * the status bar height, with no success flag.
     */
    @JSPluginAction
    public void getWindowInfo(JSPluginContext jsContext, String p) throws Exception {
        Resources resources = jsContext.getAppContext().getResources();
        DisplayMetrics metrics = jsContext.getAppContext().getResources().getDisplayMetrics();
        JSONObject result = new JSONObject();
        if (null != metrics) {
            result.put("pixelRatio", metrics.density);
            result.put("screenWidth", metrics.widthPixels);
            result.put("screenHeight", metrics.heightPixels);
        }

        Activity targetActivity = jsContext.getActivity();
        if (null != targetActivity && null != targetActivity.getWindow()) {
            result.put("windowHeight", targetActivity.getWindow().getDecorView().getHeight());
            result.put("windowWidth", targetActivity.getWindow().getDecorView().getWidth());
        }
        result.put("statusBarHeight", DensityUtils.getStatusBarHeight(jsContext.getAppContext()));
        jsContext.sendJSONResponse(result.toString());
    }
}
