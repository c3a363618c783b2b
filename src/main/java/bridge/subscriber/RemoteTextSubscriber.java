/*
 * Answers "getRemoteText" requests with a localised text from RemoteLanguageManager. The text is
 * looked up by "key", and the optional "fallBack" text is passed along with it. Every answer is
 * both posted to the container and returned.
 */
package bridge.subscriber;

import android.text.TextUtils;

import bus.BridgeContext;
import bus.BusMessage;
import bus.BusSubscriber;
import app.language.RemoteLanguageManager;
import monitor.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语种订阅者
 */
public class RemoteTextSubscriber extends BusSubscriber {

    @Override
    public String[] getMessageNames() {
        return new String[]{
                "getRemoteText"
        };
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public BusMessage onMessage(BridgeContext c, BusMessage msg) {
        if (!msg.hasJsonData()) {
            return null;
        }
        JSONObject json = msg.getJsonData();
        BusMessage busMessage;
        String key = null;
        String fallback = null;
        try {
            // When "key" is missing, getString throws before fallBack is read. Both values then
            // stay null, and the reply posted below carries null text.
            key = json.getString("key");
            fallback = json.optString("fallBack");
        } catch (JSONException e) {
            SdkLogger.logException("LanguageSubscriber", e);
        }
        // An empty key skips the language lookup and answers the fallback directly. For example,
        // {"key":"","fallBack":"Hi"} answers "Hi".
        if (TextUtils.isEmpty(key)) {
            busMessage = new BusMessage("getRemoteText", fallback);
            c.postMessage(busMessage);
            return busMessage;
        }
        String text = RemoteLanguageManager.getInstance().getText(key, fallback);
        busMessage = new BusMessage("getRemoteText", text);
        c.postMessage(busMessage);
        return busMessage;
    }

}
