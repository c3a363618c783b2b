/*
 * Holds the state that the page needs for rendering: query and submit results, session,
 * appearance, visible height and density. buildRenderData serializes this state into one JSON
 * string. Callers fill the fields and call updateHeightOfVisible and updateScreenDensity first,
 * because buildRenderData reads the fields at the moment it is called. Any exception while
 * building makes buildRenderData return null instead of throwing.
 */
package app.checkout2;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import ams.result.PaymentAppearance;

import app.util2.ViewportUtil;

import monitor.LogLiteManager;
import monitor.SdkLogger;

import app.log.Logger;
import policy.CallbackPolicy;
import policy.AutoDebitChecker;
import policy.PopupHeightChecker;
import payment2.PaymentBaseConfiguration;
import session.PaymentSessionConfig;

import org.json.JSONObject;

public class AmsMessageWrapper {
    public boolean isLoaded = false;
    public boolean isReady = false;

    /**
     * Raw JSON text. In the render data, a null or empty queryResult becomes an empty object.
     */
    public String queryResult = null;
    public String submitResult = null;

    @Deprecated
    public String paymentSessionData = "";

    public float heightOfVisible = 0f;
    public float screenDensity;

    public PaymentSessionConfig session = null;
    public PaymentAppearance appearance = null;

    /**
     * Consulted only when AutoDebitChecker rejects the session.
     */
    public boolean allowSubmitPayCallAhead = false;

    public void setAllowSubmitPayCallAhead(boolean allowSubmitPayCallAhead) {
        this.allowSubmitPayCallAhead = allowSubmitPayCallAhead;
    }

    /**
     * 生成 getRenderComponentData 所需的数据
     */
    public String buildRenderData(Activity activity, PaymentSessionConfig sessionConfig, PaymentBaseConfiguration config) {
        try {
            JSONObject root = new JSONObject();

            // Text that is non-empty but not valid JSON throws here, and the whole method returns
            // null.
            JSONObject queryResultObj = TextUtils.isEmpty(queryResult) ? new JSONObject() : new JSONObject(queryResult);
            root.put("queryResult", queryResultObj);

            // Auto-debit sessions always get submitResult, as an empty object if no result is
            // stored yet.
            if (AutoDebitChecker.check(sessionConfig)) {
                JSONObject submitResultObj = TextUtils.isEmpty(submitResult) ? new JSONObject() : new JSONObject(submitResult);
                root.put("submitResult", submitResultObj);
            } else {
                // Other sessions get the flag only when it is allowed, and they get submitResult
                // only if it is non-empty.
                if (allowSubmitPayCallAhead) {
                    root.put("allowSubmitPayCallAhead", true);
                    if (!TextUtils.isEmpty(submitResult)) {
                        root.put("submitResult", new JSONObject(submitResult));
                    }
                }
            }

            JSONObject appointParamObj = CallbackPolicy.getMerchantAppointParam(config);
            if (appointParamObj != null) {
                root.put("merchantAppointParam", appointParamObj);
            }

            // Still sent; the default value is "".
            root.put("paymentSessionData", paymentSessionData);
            // Holds the values last stored by the update methods; the visible height is 0 if
            // updateHeightOfVisible never ran.
            root.put("heightOfVisible", heightOfVisible);
            root.put("screenDensity", screenDensity);
            root.put("fullScreen", ViewportUtil.isFullScreen(activity));

            // Present only for landscape sessions, and it holds the same value as fullScreen.
            if (sessionConfig.isLandscape()) {
                root.put("isLandscapeOrientation", ViewportUtil.isFullScreen(activity));
            }
            root.put("envInfo", buildEnvInfo(activity));

            if (session != null) {
                root.put("sessionResult", session.toJson());
            }

            if (appearance != null) {
                root.put("appearance", appearance.getJson());
            }
            String notRedirectParam = config.getOption("notRedirectAfterComplete");
            boolean notRedirectAfterComplete = false;
            // Only "true", in any letter case, turns the option on; "yes" or "1" leave it false.
            if (!TextUtils.isEmpty(notRedirectParam)) {
                try {
                    notRedirectAfterComplete = Boolean.parseBoolean(notRedirectParam);
                } catch (Exception e) {
                    SdkLogger.logRuntimeError("AMSMessageWrapper", "optionParam: redirectParam error");
                }
            }
            root.put("notRedirectAfterComplete", notRedirectAfterComplete);
            // Full screen in landscape gives the half-land popup scheme, full screen in portrait
            // gives the full popup scheme, and anything else gives the plain popup scheme.
            root.put("sdkScheme", ViewportUtil.isFullScreen(activity) ? (sessionConfig.isLandscape() ? "alipaycontainerhalflandpopup://container.webview.example/path" : "alipaycontainerfullpopup://container.webview.example/path") : "alipaycontainerpopup://container.webview.example/path");
            root.put("appPackage", activity.getPackageName());
            // Includes the global log parameters, such as those that AmsCheckout.initStorage adds.
            JSONObject metaDataObj = new JSONObject(LogLiteManager.getInstance().copyGlobalParams());
            root.put("logMetaData", metaDataObj);
            return root.toString();
        } catch (Exception e) {
            SdkLogger.logException("AMSMessageWrapper.getRenderComponentData", e);
            return null;
        }
    }

    /**
     * Throws instead of catching, so that buildRenderData's catch handles any failure here.
     */
    public final JSONObject buildEnvInfo(Activity activity) throws Exception {
        JSONObject new_envInfo = new JSONObject();
        new_envInfo.put("deviceBrand", Build.BRAND);
        new_envInfo.put("deviceModel", Build.MODEL);
        new_envInfo.put("screenWidth", ViewportUtil.getScreenWidth(activity));
        new_envInfo.put("screenHeight", ViewportUtil.getScreenHeight(activity));
        return new_envInfo;
    }

    public void updateHeightOfVisible(Activity activity) {
        // The popup check is tested first, so it wins even in full screen. session may still be
        // null when it is passed in.
        if (PopupHeightChecker.check(activity, session)) {
            heightOfVisible = ViewportUtil.getVisibleHeight(activity);
        } else if (ViewportUtil.isFullScreen(activity)) {
            heightOfVisible = ViewportUtil.getVisibleWidth(activity); // 全屏时取宽度
        } else {
            heightOfVisible = ViewportUtil.getVisibleHeight(activity);
        }
        Logger.info("AMSMessageWrapper", "heightOfVisible=" + heightOfVisible);
    }

    public void updateScreenDensity(Activity activity) {
        // Stored for the next buildRenderData call.
        screenDensity = ViewportUtil.getDensity(activity);
        Logger.info("AMSMessageWrapper", "ScreenDensity=" + screenDensity);
    }
}
