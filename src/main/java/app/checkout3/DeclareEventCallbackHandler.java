/*
 * Caches the event-callback declaration that the page sends as declareEventCallbackInfo, and turns
 * its popWindowEventInfo section into a PopWindowEventConfig on demand. getPopWindowEventConfig
 * reads whatever payload was cached last, so it returns null until the page has declared one.
 */
package app.checkout3;

import android.text.TextUtils;

import org.json.JSONObject;

import app.jsbridge.BridgeBus;

public class DeclareEventCallbackHandler extends BridgeBus.EventHandler {

    // 缓存eventCallback声明相关信息
    public JSONObject eventCallbackInfo = new JSONObject();

    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        JSONObject caseObj = event.getContextData();
        // A null payload keeps the earlier declaration; a non-null one replaces it whole rather
        // than merging with it.
        if(null != caseObj) {
            eventCallbackInfo = caseObj;
        }
        return true;
    }

    @Override
    public String getEventName() {
        return "declareEventCallbackInfo";
    }

    /**
     * Returns null when the section is missing or inactive; for example,
     * {"enableCallback":true,"eventName":""} yields null because the name is empty.
     */
    public PopWindowEventConfig getPopWindowEventConfig() {
        JSONObject popWindowEventInfo = eventCallbackInfo.optJSONObject("popWindowEventInfo");

        if(null != popWindowEventInfo) {
            PopWindowEventConfig config = new PopWindowEventConfig(popWindowEventInfo);
            if(config.isActive()) {
                return config;
            }
        }
        return null;
    }

    public final static class PopWindowEventConfig {
        public boolean    enabled   = false;
        public String     eventName = null;
        public String     eventInfo = null;
        public PopWindowEventConfig(JSONObject caseObj) {
            if (caseObj != null) {
                enabled = caseObj.optBoolean("enableCallback");
                // optString gives an empty string for a missing name, which keeps isActive false.
                eventName = caseObj.optString("eventName");
                JSONObject eventInfoObj = caseObj.optJSONObject("eventInfo");
                // eventInfo is kept as JSON text only when it is an object; any other type leaves
                // it null.
                if(eventInfoObj != null) {
                    this.eventInfo = eventInfoObj.toString();
                }
            }
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventInfo() {
            return eventInfo;
        }

        public boolean isActive() {
            return !TextUtils.isEmpty(eventName) &&  this.enabled;
        }
    }
}
