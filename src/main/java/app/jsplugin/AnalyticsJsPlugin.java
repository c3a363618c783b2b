/*
 * Lets the page report an analytics event. The parameter is JSON with a required eventName and an
 * optional data object whose entries become event parameters.
 */
package app.jsplugin;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import java.util.Iterator;

import monitor.AnalyticsEvent;

import org.json.JSONObject;

public class AnalyticsJsPlugin implements JSPlugin {

    @JSPluginAction()
    public void reportAnalytics(JSPluginContext pluginContext, String param) throws Exception {
        if (param == null || param.isEmpty()) {
            pluginContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject jsonObject = new JSONObject(param);
        // getString throws when eventName is missing, and the exception leaves the action before
        // any response is sent.
        String eventName = jsonObject.getString("eventName");
        AnalyticsEvent event = AnalyticsEvent.create(eventName);

        JSONObject dataJSONObject = jsonObject.optJSONObject("data");
        if (dataJSONObject != null) {
            Iterator<String> iterator = dataJSONObject.keys();
            while(iterator.hasNext()){
                String key = iterator.next();
                // Values are passed as the JSON holds them, so numbers and nested objects keep
                // their types.
                event.addParam(key, dataJSONObject.get(key));
            }
        }

        event.send();
        pluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

}
