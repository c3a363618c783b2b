/*
 * Receives APP_TO_SDK messages posted from the web page, checks them, finds the BridgeBus named by
 * the message's instanceId and hands the event to that bus on the main thread. All plugin
 * instances share one static map from bus name to bus. Each constructor adds its bus under the bus
 * name and under the empty key, so the empty key points at the newest plugin's bus. destroy tears
 * down this plugin's bus and removes every map entry that points to it, whatever its key.
 */
package app.jsbridge;

import android.text.TextUtils;

import monitor.SdkLogger;
import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;
import monitor.AnalyticsEvent;
import app.log.Logger;
import app.util2.MainExecutor;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 接收web侧发送过来的jsBridge消息，分发到对应的BridgeBus
 */
public class CheckoutEventJSPlugin implements JSPlugin {

    /**
     * Shared count of constructions, appended to TAG, so the second plugin logs as
     * CheckoutEventJSPlugin2.
     */
    public static int sCreateCnt = 0;

    private static Map<String, BridgeBus> mBusMap = new ConcurrentHashMap<String, BridgeBus>();
    private String TAG = "CheckoutEventJSPlugin";
    private BridgeBus mBus;

    public CheckoutEventJSPlugin ( BridgeBus bus) {
        sCreateCnt++;
        TAG += sCreateCnt;
        mBus = bus;
        registerBus( bus);
        // Overwritten by each new plugin, so getBridgeBus with an empty id returns the last bus
        // registered here.
        mBusMap.put("", bus);
    }


    public static BridgeBus getBridgeBus(String instanceId) {
        return mBusMap.get(instanceId);
    }

    // 按busName注册，支持多个bus同时存在
    public static void registerBus(BridgeBus bus) {
        mBusMap.put(bus.getBusName(), bus);
    }


    @JSPluginAction
    public void checkoutToSdkMessage (final JSPluginContext context, final String data) throws Exception {
        try {
            // A message that is not valid JSON throws here and is answered UNKNOWN_ERROR by the
            // outer catch.
            final BridgeBus.BridgeEvent bridgeEvent = BridgeBus.BridgeEvent.parse(data);
            if (bridgeEvent == null
                    || TextUtils.isEmpty(bridgeEvent.context.event)
                    || TextUtils.isEmpty(bridgeEvent.instanceId)) {
                AnalyticsEvent.create("sdk_error_receive_message_from_web").put("errorMessage", "invalid param ").send();
                context.sendJSONResponse(JSPluginContext.INVALID_PARAM);
                return;
            }

            if (bridgeEvent.isLoggable()) {
                AnalyticsEvent.create("sdk_event_receiveMessageFromWeb")
                              .put("eventName", bridgeEvent.getEventName())
                              .put("param", bridgeEvent.getContextData().toString())
                              .send();
            }

            if (TextUtils.isEmpty(bridgeEvent.instanceId)) {
                AnalyticsEvent.create("sdk_error_receive_message_from_web").put("errorMessage", "instanceId is null").send();
                return;
            }
            
            Logger.info(TAG,"checkoutMessage: bridgeEvent " + bridgeEvent.getEventName() + " " + System.currentTimeMillis());
            // The bus is chosen by instanceId, so the page must use the bus name it received in
            // outgoing events.
            final BridgeBus bus = mBusMap.get(bridgeEvent.instanceId);
            if(bus == null) {
                AnalyticsEvent.create("sdk_error_receive_message_from_web").put("errorMessage", "bus is null").send();
                return;
            }
            
            // Rebinds the bus to the WebView that sent this message, so replies through
            // sendBridgeEvent reach the same page.
            if (bus.getWebView() == null || bus.getWebView() != context.getWebView()) {
                bus.setWebView(context.getWebView());
            }

            //首先  取出业务对应的bus， 通过bus.notifyEvent去通知业务
            // checkout to sdk event

            if (!TextUtils.equals("APP_TO_SDK", bridgeEvent.name)) {
                AnalyticsEvent.create("sdk_error_receive_message_from_web").put("errorMessage", "errorEventName " + bridgeEvent.name).send(); // "EventName必须为APP_TO_SDK"
                context.sendJSONResponse(JSPluginContext.INVALID_PARAM);
                return;
            }
                
            //校验 bus名字 与 instanceId是否一致
            if (!TextUtils.equals(bus.getBusName(), bridgeEvent.instanceId) && !TextUtils.equals(bridgeEvent.instanceId, "autotest-instanceId")) {
                AnalyticsEvent.create("sdk_error_receive_message_from_web").put("errorMessage", "not valid instanceId " + bridgeEvent.instanceId).send();
                context.sendJSONResponse(JSPluginContext.INVALID_PARAM);
                return;
            }
            
                    // Handlers run later on the main thread, and their failures are only logged.
                    // SUCCESS is sent right after posting, without waiting for any handler or its
                    // result.
                    MainExecutor.runOnMain(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                bus.notifyEvent(bridgeEvent.getEventName(), bridgeEvent);
                            } catch (Throwable e) {
                                SdkLogger.logException("CheckoutEventJSPlugin.notifyEvent exception", e);
                            }
                        }
                    });

            context.sendJSONResponse(JSPluginContext.SUCCESS);
        } catch (Throwable e) {
            SdkLogger.logException("CheckoutEventJSPlugin.checkoutToSdkMessage exception", e);
            context.sendJSONResponse(JSPluginContext.UNKNOWN_ERROR);
        }

    }





    public void destroy() {
        SdkLogger.logEvent(TAG, "destroy");
        if (mBusMap != null && !mBusMap.isEmpty()) {
            if (mBus != null) {
                mBus.destroy();
                // Removes every key mapped to this bus, including the empty key if it still points
                // here; other buses stay in the map.
                mBusMap.values().removeAll(Collections.singleton(mBus));
            }
        }
        
    }
}
