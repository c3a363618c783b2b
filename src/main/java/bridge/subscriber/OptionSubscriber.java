/*
 * Answers "getOption" requests from an options map that is read once from the payment
 * configuration at construction. The requested key is looked up in that map. When the key is
 * empty, the map is null or empty, or the entry is null, the optional "fallBack" text is used
 * instead. The result is posted to the container and also returned.
 */
package bridge.subscriber;

import android.text.TextUtils;

import java.util.Map;

import bus.BridgeContext;
import bus.BusMessage;
import bus.BusSubscriber;
import payment2.PaymentBaseConfiguration;
import monitor.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionSubscriber extends BusSubscriber {

    public Map<String, Object> options;

    public OptionSubscriber(PaymentBaseConfiguration appConfig) {
        this.options = appConfig.getOptions();
    }

    @Override
    public String[] getMessageNames() {
        return new String[]{
                "getOption"
        };
    }

    @Override
    public BusMessage onMessage(BridgeContext c, BusMessage msg) {
        if (!msg.hasJsonData()) {
            return null;
        }
        JSONObject json = msg.getJsonData();
        String key = null;
        String fallback = null;
        // getString throws when "key" is missing, so fallback is never read in that case and the
        // answer carries a null value.
        try {
            key = json.getString("key");
            fallback = json.optString("fallBack");
        } catch (JSONException e) {
            SdkLogger.logException("OptionSubscriber", e);
        }
        Object value = null;
        if (!TextUtils.isEmpty(key) && options != null && !options.isEmpty()) {
            value = options.get(key);
        }

        String valueStr = fallback;
        if (value != null) {
            // For example, an option stored as the Integer 3 is answered as "3".
            valueStr = value.toString();
        }
        BusMessage busMessage = new BusMessage("getOption", valueStr);
        c.postMessage(busMessage);
        return busMessage;
    }

}
