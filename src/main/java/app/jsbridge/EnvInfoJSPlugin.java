/*
 * Answers two kinds of page requests, a token and an environment-data JSON, from a SecurityService
 * chosen by product scene and payment method category. Both actions parse the same request keys
 * and answer an empty JSON object when productScene is empty. They answer at once when the polling
 * maximum is zero or missing, and otherwise let the service poll and answer from its callback.
 * getEnvInfo is only a second name for getSecurityCode.
 */
package app.jsbridge;

import android.text.TextUtils;

import monitor.SdkLogger;
import app.security.SecurityInfoCallback;
import app.security.SecurityService;
import app.security.SecurityServiceConfig;
import app.security.SecurityUtil;
import app.util2.NumberUtils;
import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;
import app.log.Logger;

import org.json.JSONObject;

public class EnvInfoJSPlugin implements JSPlugin {

    public static final String TAG = "EnvInfoJSPlugin";

    /**
     * These request keys are shared by both actions; missing polling keys default to the string 0,
     * which selects the immediate answer.
     */
    private static final String KEY_POLLING_MAX_TIME = "tokenCollectTime";
    private static final String KEY_POLLING_INTERVAL = "dataPollingInterval";
    private static final String KEY_PRODUCT_SCENE = "productScene";
    private static final String KEY_PAYMENT_METHOD_CATEGORY_TYPE = "paymentMethodCategoryType";

    @JSPluginAction
    public void getApdidToken (final JSPluginContext context, final String data) throws Exception {
        Logger.trace(TAG, "JSPlugin getApdidToken: " + " paras: " + data);
        JSONObject paras = new JSONObject(data);

        // Polling values arrive as strings and are converted through NumberUtils.parseInt.
        int pollingMaxTimeSec = NumberUtils.parseInt(paras.optString(KEY_POLLING_MAX_TIME, "0"));
        int pollingIntervalSec = NumberUtils.parseInt(paras.optString(KEY_POLLING_INTERVAL, "0"));
        String productScene = paras.optString(KEY_PRODUCT_SCENE, "");
        String paymentMethodCategoryType = paras.optString(KEY_PAYMENT_METHOD_CATEGORY_TYPE, "");

        // Without a scene no service is looked up at all; the page gets {} instead.
        if(TextUtils.isEmpty(productScene)){
            String defaultDataStr = "{}";
            boolean result = context.sendJSONResponse(defaultDataStr);
            SdkLogger.logEvent(TAG, "getApdidToken callback: " + defaultDataStr + " succ : " + result);
            return;
        }
        // productScene and paymentMethodCategoryType together pick the product id, and that id
        // picks the service instance.
        String productId = SecurityServiceConfig.resolveProductId(productScene, paymentMethodCategoryType);
        final SecurityService securityService = SecurityService.getInstance(productId);

        if (pollingMaxTimeSec == 0) {
            // On the immediate path, the current token is wrapped into JSON by
            // SecurityUtil.buildTokenJson before sending.
            String dataStr = SecurityUtil.buildTokenJson(securityService.getApdidToken());
            boolean result = context.sendJSONResponse(dataStr);
            SdkLogger.logEvent(TAG, "getApdidToken callback: " + dataStr + " succ : " + result);
            return;
        }

        // 轮询采集
        securityService.getTokenByPolling(pollingMaxTimeSec, pollingIntervalSec, new SecurityInfoCallback() {
            @Override
            public void onToken(String token) {
                boolean result = context.sendJSONResponse(token);
                SdkLogger.logEvent(TAG, "getApdidToken callback: " + token + " succ : " + result);
            }

            @Override
            public void onEnvData(String envDataJson) {
            }
        });
    }

    @JSPluginAction
    public void getEnvInfo(final JSPluginContext context, final String data) throws Exception {
        getSecurityCode(context, data);
    }

    @JSPluginAction
    public void getSecurityCode (final JSPluginContext context, final String data) throws Exception {
        Logger.trace(TAG, "JSPlugin getSecurityCode:  paras: " + data);
        JSONObject paras = new JSONObject(data);

        int pollingMaxTimeSec = NumberUtils.parseInt(paras.optString(KEY_POLLING_MAX_TIME, "0"));
        int pollingIntervalSec = NumberUtils.parseInt(paras.optString(KEY_POLLING_INTERVAL, "0"));
        String productScene = paras.optString(KEY_PRODUCT_SCENE, "");
        String paymentMethodCategoryType = paras.optString(KEY_PAYMENT_METHOD_CATEGORY_TYPE, "");

        if(TextUtils.isEmpty(productScene)){
            String defaultDataStr = "{}";
            boolean result = context.sendJSONResponse(defaultDataStr);
            SdkLogger.logEvent(TAG, "getSecurityCode callback: " + defaultDataStr + " succ : " + result);
            return;
        }
        String productId = SecurityServiceConfig.resolveProductId(productScene, paymentMethodCategoryType);
        final SecurityService securityService = SecurityService.getInstance(productId);



        // On the immediate path, the service builds the environment JSON itself.
        if (pollingMaxTimeSec == 0) {
            String driftJson = securityService.buildEnvJson();
            boolean result = context.sendJSONResponse(driftJson);
            SdkLogger.logEvent(TAG, "getSecurityCode callback: " + driftJson + " succ : " + result);

            return;
        }

        // 轮询采集
        securityService.getEnvInfoByPolling(pollingMaxTimeSec, pollingIntervalSec, new SecurityInfoCallback() {
            @Override
            public void onToken(String token) {
            }

            @Override
            public void onEnvData(String envDataJson) {
                boolean result = context.sendJSONResponse(envDataJson);
                SdkLogger.logEvent(TAG, "getEnvInfo callback: " + envDataJson + " succ : " + result);
            }
        });
    }
}
