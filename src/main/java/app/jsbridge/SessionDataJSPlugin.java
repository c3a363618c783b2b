/*
 * Answers page requests for two JSON objects held in public fields and for the remote
 * configuration. Each field is sent as its string form, or null when unset. getRemoteConfig adds a
 * new listener on every call and answers with ConfigCenter's current config when that listener is
 * told the config has loaded.
 */
package app.jsbridge;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;
import config.ConfigCenter;

import org.json.JSONObject;

public class SessionDataJSPlugin implements JSPlugin {

    public JSONObject merchantConfiguration , paymentSessionData;


    @JSPluginAction
    public void getMerchantConfiguration (final JSPluginContext context, final String data) throws Exception {
        context.sendJSONResponse(merchantConfiguration == null ? null : merchantConfiguration.toString());
    }

    @JSPluginAction
    public void getPaymentSessionData (final JSPluginContext context, final String data) throws Exception {
        context.sendJSONResponse(paymentSessionData == null ? null : paymentSessionData.toString());
    }

    @JSPluginAction
    public void getRemoteConfig (final JSPluginContext context, final String data) throws Exception {
        ConfigCenter.getInstance().addLoadedListener(new ConfigCenter.LoadedListener() {
            @Override
            public void onLoaded() {
                JSONObject configData =ConfigCenter.getInstance().getConfig(); // 获取远程配置参数
                context.sendJSONResponse(configData == null ? null : configData.toString());
            }
        });

    }
}
