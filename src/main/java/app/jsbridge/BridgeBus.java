/*
 * Connects native event handlers to a WebView page. Handlers are grouped by event name, and events
 * coming from the page are offered to them in order through notifyEvent. Events going to the page
 * are serialized to JSON and pushed into the WebView through ContainerSdk.loadUrl. The handler
 * map, the trigger-state map and the current WebView belong to each bus instance, while the
 * instance counter is shared by all buses. Outgoing events can be held back per event name in a
 * TriggerState until that state is marked triggered. destroy detaches the handlers and drops the
 * WebView, after which sendBridgeEvent returns false until a new WebView is set.
 */
package app.jsbridge;

import android.text.TextUtils;
import android.webkit.WebView;

import app.jsbridge2.ContainerSdk;
import monitor.SdkLogger;
import monitor.AnalyticsEvent;
import app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 表示桥实例
 */
public class BridgeBus {

    public String busName;
    public String tag;
    public WebView webView;
    /**
     * Shared by every bus and raised once per constructor call; it only feeds the log tag, so the
     * third bus built gets tag BridgeBus3.
     */
    public static int instanceCount = 0;

    //指定eventName的EventHandler列表 ，支持EventName绑定多个handler
    public Map<String, List<EventHandler>> handlers = new ConcurrentHashMap<>();
    /**
     * Holds, per event name, the last outgoing event held back by sendBridgeEvent and whether it
     * may now be sent; entries are added only for events sent with isTrigger true.
     */
    public Map<String, TriggerState> triggerStates = new HashMap<>();

    public BridgeBus(String busName) {
        this.busName = busName;
        instanceCount++;
        this.tag = "BridgeBus" + instanceCount;
    }

    /**
     * Returns the list stored in the map itself, or null when no handler was ever registered or
     * notified for that name.
     */
    public List<EventHandler> getHandlers(String key) {
        if (handlers.containsKey(key)) {
            return handlers.get(key);
        }
        return null;
    }

    /**
     * Calls onDetach on every registered handler before clearing the map, then drops the WebView
     * so later sends fail fast. A throwable from any handler is logged and skips the remaining
     * detaches, the clear and the WebView reset.
     */
    public void destroy() {
        try {
            for (List<EventHandler> eventList : handlers.values()) {
                for (EventHandler eventHandlerEntry : eventList) {
                    if (eventHandlerEntry != null) {
                        eventHandlerEntry.onDetach();
                    }
                }
            }
            this.handlers.clear();
            setWebView(null);
        } catch (Throwable e) {
            SdkLogger.logException(tag + "#destroy#exception ", e);
        }
    }


    /**
     * 注册事件处理者
     */
    public void register(EventHandler eventHandler) {
        // Appends to the existing list for the handler's event name rather than replacing it.
        addHandler(eventHandler, false);
    }





    /**
     * 注册事件处理者
     *
     * @param enableMultiEventBinding true时重置该eventName已绑定的handler列表
     */
    public void addHandler(EventHandler eventHandler, boolean enableMultiEventBinding) {
        // Binding first gives the handler its back-reference to this bus before it can be called.
        if (null != eventHandler) {
            EventHandler.bind(eventHandler, this);
        }
        // The list is created here when the name is new. Example: registering h1 then h2 for pay
        // gives [h1, h2]; addHandler(h3, true) then replaces that list with [h3].
        if (enableMultiEventBinding || !handlers.containsKey(eventHandler.getEventName())) {
            handlers.put(eventHandler.getEventName(), new ArrayList<EventHandler>());
        }

        List<EventHandler> eventHandlers = handlers.get(eventHandler.getEventName());
        // Skips a handler already in the list, judged by equals, so registering the same object
        // twice leaves one entry.
        if (!eventHandlers.contains(eventHandler)) {
            eventHandlers.add(eventHandler);
        }
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * 处理SDK Event
     */
    public boolean notifyEvent(String eventName, BridgeEvent bridgeEvent) {
        // Offers the event to the handlers for eventName in registration order and stops at the
        // first whose handle returns true; returns false when none claims it.
        Logger.info(tag, "notifyEvent: eventName " + eventName);
        if (TextUtils.isEmpty(eventName)) {
            Logger.warn(tag, "notifyEvent: eventName is null ");
            SdkLogger.logRuntimeError("BridgeBus.notifyEvent", "eventName is null");
            return false;
        }

        if (null != handlers) {
            // An unknown name gets an empty list stored, so the loop below runs zero times and the
            // method returns false.
            if (!handlers.containsKey(eventName)) {
                handlers.put(eventName, new ArrayList<EventHandler>());
            }
            List<EventHandler> handlerList = handlers.get(eventName);
            for (EventHandler eventHandler : handlerList) {
                if (eventHandler.handle(bridgeEvent)) {
                    return true;
                }
            }
        } else {
            SdkLogger.logRuntimeError("BridgeBus.notifyEvent", String.format("notifyEvent error, eventName=%s , bridgeEvent =%s ", eventName, bridgeEvent));
        }

        return false;
    }


    /**
     * 直接发送SDKEvent
     */
    public boolean sendEvent(String eventName, String params) {
        // Sent at INFO level, which isLoggable treats as reportable to analytics.
        return sendBridgeEvent(false, BridgeEvent.create(eventName, params, Level.INFO));
    }

    public boolean sendEvent(String eventName, String params, Level level) {
        return sendBridgeEvent(false, BridgeEvent.create(eventName, params, level));
    }


    /**
     * 包含EventContext和EventName
     */
    public final boolean sendBridgeEvent(boolean isTrigger, final BridgeEvent bridgeEvent) {
        // With isTrigger false the event is written straight to the page; with isTrigger true it
        // goes through the per-name TriggerState gate below.
        Logger.debug(tag, "sendBridgeEvent: " + bridgeEvent.getEventName());
        // Checked before either path, so a bus without a WebView neither sends nor records a
        // trigger event.
        if (webView == null) {
            Logger.error(tag, "sendEvent: WebView is null");
            return false;
        }

        // Stamps the bus name as instanceId, the same id the page uses to route its messages back
        // to this bus.
        bridgeEvent.instanceId = getBusName();
        final String eventName = isTrigger ? bridgeEvent.getEventName() : null;
        if (isTrigger) {
            // The first trigger for a name only stores the event with triggered false and returns
            // false; nothing reaches the page.
            if (!triggerStates.containsKey(eventName)) {
                final TriggerState triggerState = new TriggerState();
                TriggerState.setTriggerEvent(triggerState, bridgeEvent);
                TriggerState.setTriggered(triggerState, false);
                triggerStates.put(eventName, triggerState);
            } else {
                TriggerState triggerState = triggerStates.get(eventName);
                // Once triggered, the stored event is sent once and cleared, and later calls send
                // their own event. Example: A1 is stored, A2 replaces it, the flag is set true,
                // then A3 sends A2 and A4 sends A4.
                if (triggerState != null && TriggerState.isTriggered(triggerState)) {
                    BridgeEvent originalEvent = TriggerState.getTriggerEvent(triggerState);
                    if (originalEvent != null) {
                        TriggerState.setTriggerEvent(triggerState, null);
                        return sendBridgeEvent(false, originalEvent);
                    } else {
                        return sendBridgeEvent(false, bridgeEvent);
                    }
                } else {
                    // Not yet triggered: the newer event overwrites the stored one, so only the
                    // latest is kept for later.
                    TriggerState.setTriggerEvent(triggerState, bridgeEvent);
                    Logger.warn(tag, "triggerEventName: not triggered eventName " + eventName);
                    return false;
                }
            }
            return false;
        } else {
            // Serialized once so the same JSON string is both logged and delivered.
            String message = bridgeEvent.toJson().toString();
            // DEBUG events skip the analytics record but are still delivered.
            if (bridgeEvent.isLoggable()) {
                AnalyticsEvent.create("sdk_event_sendMessageToWeb")
                        .put("eventName", bridgeEvent.getEventName())
                        .put("param", message)
                        .send();
            }
            // The delivery result is whatever ContainerSdk.loadUrl reports for the
            // sdkToCheckoutMessage call with this JSON.
            return ContainerSdk.loadUrl(webView, "sdkToCheckoutMessage", message, null);

        }

    }


    public String getBusName() {
        return busName;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * toString gives the lowercase value, which toJson writes out and BridgeEvent.parse matches.
     */
    public enum Level {
        DEBUG("debug"),
        INFO("info"),
        ERROR("error");
        public final String value;

        Level(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * BridgeBus 事件接收处理接口
     * bus销毁时会调用{@link #onDetach()}
     */
    public static abstract class EventHandler {

        /**
         * Set by bind when the handler is added to a bus; stays null for a handler never
         * registered.
         */
        public BridgeBus bus;

        /**
         * 获取支持处理的EventName
         *
         * @return EventName
         */
        abstract
        public String getEventName();

        /**
         * 处理BridgeEvent
         */
        abstract
        public boolean handle(BridgeEvent bridgeEvent);


        /**
         * Returns the bus just set, so the caller can chain on it.
         */
        public static BridgeBus bind(EventHandler handler, BridgeBus bus) {
            handler.bus = bus;
            return handler.bus;
        }

        public BridgeBus getBus() {
            return this.bus;
        }


        /**
         * Called by BridgeBus.destroy; does nothing unless a subclass overrides it.
         */
        public void onDetach() {}

    }

    /**
     * Mutable holder for one event name's held-back event and gate flag; the static accessors read
     * and write the given instance directly.
     */
    public static class TriggerState {
        public BridgeEvent event = null;
        public boolean triggered = false;

        public static BridgeEvent setTriggerEvent(TriggerState state, BridgeEvent event) {
            state.event = event;
            return event;
        }

        public static BridgeEvent getTriggerEvent(TriggerState state) {
            return state.event;
        }

        public static boolean setTriggered(TriggerState state, boolean triggered) {
            state.triggered = triggered;
            return triggered;
        }

        public static boolean isTriggered(TriggerState state) {
            return state.triggered;
        }
    }

    /**
     * Hybrid SDK Event (向Hybrid 发送事件)
     */
    public static class BridgeEvent {

        public String name;
        public Level level = Level.INFO;
        public String mode;
        public EventContext context;
        public String instanceId;

        /**
         * Builds an outgoing event with name SDK_TO_APP and mode Component. A null level becomes
         * INFO, and params is parsed into the context data by EventContext.
         */
        public static BridgeEvent create(String eventName, String params, Level level) {
            BridgeEvent bridgeEvent = new BridgeEvent();
            bridgeEvent.name = "SDK_TO_APP";
            bridgeEvent.mode = "Component";
            bridgeEvent.level = level == null ? Level.INFO : level;
            bridgeEvent.context = new EventContext(eventName, params);
            return bridgeEvent;
        }


        /**
         * Missing string fields become empty strings through optString, and an absent or unknown
         * level becomes INFO. The context stays null when the message has none, and malformed JSON
         * throws from the JSONObject constructor.
         */
        public static BridgeEvent parse(String value) throws Exception {
            JSONObject eventJson = new JSONObject(value);
            BridgeEvent bridgeEvent = new BridgeEvent();
            bridgeEvent.name = eventJson.optString("name");
            bridgeEvent.mode = eventJson.optString("mode");
            bridgeEvent.instanceId = eventJson.optString("instanceId");
            String level = eventJson.optString("level", "info");
            switch (level) {
                case "debug":
                    bridgeEvent.level = Level.DEBUG;
                    break;
                case "error":
                    bridgeEvent.level = Level.ERROR;
                    break;
                case "info":
                default:
                    bridgeEvent.level = Level.INFO;
            }
            JSONObject contextJson = eventJson.optJSONObject("context");
            if (contextJson != null) {
                bridgeEvent.context = EventContext.parse(contextJson);
            }

            return bridgeEvent;
        }

        public JSONObject getContextData() {
            // Falls back to a new empty object only when there is no context; a context whose data
            // is null still yields null.
            return context != null ? context.data : new JSONObject();
        }

        public String getEventName() {
            return context != null ? context.event : null;
        }

        /**
         * Only DEBUG events are kept out of analytics.
         */
        public boolean isLoggable() {
            return level != Level.DEBUG;
        }

        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", name);
                jsonObject.put("mode", mode);
                jsonObject.put("instanceId", instanceId);
                jsonObject.put("level", level);
                // The context key is left out entirely when there is no context.
                if (context != null) {
                    jsonObject.put("context", context.toJson());
                }
            } catch (JSONException e) {
                SdkLogger.logException("BridgeBus$BridgeEvent.toJSONObject", e);
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        public String toString() {
            return "BridgeEvent{" +
                    "name='" + name + '\'' +
                    ", mode='" + mode + '\'' +
                    ", context=" + context +
                    '}';
        }
    }


    /**
     * event 发送的事件
     * data 是事件携带的参数
     */
    public static class EventContext {
        public String event;
        public JSONObject data;
        /**
         * Defaults to true for contexts built here, but parse sets it false when the incoming JSON
         * lacks the key, since optBoolean defaults to false.
         */
        public boolean available = true;

        public EventContext() {
        }

        /**
         * An empty or null contextStr leaves data null, while text that is not a JSON object gives
         * an empty object instead.
         */
        public EventContext(String eventName, String contextStr) {
            this.event = eventName;

            try {
                if (!TextUtils.isEmpty(contextStr)) {
                    this.data = new JSONObject(contextStr);
                }
            } catch (JSONException e) {
                this.data = new JSONObject();
            }

        }

        public static EventContext parse(JSONObject contextJson) throws Exception {
            EventContext bridgeContext = new EventContext();
            bridgeContext.available = contextJson.optBoolean("available");
            bridgeContext.event = contextJson.optString("event");
            // data is null when the key is missing or is not an object.
            bridgeContext.data = contextJson.optJSONObject("data");
            return bridgeContext;
        }

        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("available", available);
                jsonObject.put("event", event);
                // With data null, org.json drops the data key instead of writing a null.
                jsonObject.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
                SdkLogger.logException("BridgeBus$EventContext.toJSONObject", e);
            }
            return jsonObject;
        }

        @Override
        public String toString() {
            return "BridgeContext{" +
                    "available=" + available +
                    ", event='" + event + '\'' +
                    ", data=" + data +
                    '}';
        }
    }
}
