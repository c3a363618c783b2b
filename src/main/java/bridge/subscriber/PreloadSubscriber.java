/*
 * Starts web-app preloading for two bridge messages. Both read "preloadUrl" from the JSON payload
 * and report an "sdk_event_webAppPreLoadStart" event, with mode "P" for a plain preload and "M"
 * for a manifest-driven offline app. The offline case also needs "webAppUrl", and it hands the
 * download to ContainerSdk through a callback that wraps a freshly initialised HttpAgent. The
 * constructor stores the configuration and passes it to CallbackPolicy. That same configuration
 * later decides the flag given to HttpAgent.init. Nothing is ever returned.
 */
package bridge.subscriber;

import monitor.AnalyticsEvent;
import app.log.LogUtil2;
import bus.BridgeContext;
import bus.BusMessage;
import bus.BusSubscriber;
import payment2.PaymentBaseConfiguration;
import app.jsbridge2.ContainerSdk;
import download.DownloadCallback;
import net.rentarex.HttpAgent;
import app.log.Logger;
import policy.CallbackPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预加载、离线包订阅
 */
public class PreloadSubscriber extends BusSubscriber {

    public PaymentBaseConfiguration appConfig;

    public PreloadSubscriber(PaymentBaseConfiguration appConfig) {
        this.appConfig = appConfig;
        CallbackPolicy.setConfiguration(appConfig);
    }

    @Override
    public String[] getMessageNames() {
        return new String[]{
                "preloadApp",
                "manifestOfflineApp"
        };
    }

    @Override
    public BusMessage onMessage(BridgeContext c, BusMessage msg) {
        try {
            JSONObject param = msg.getJsonData();
            if (param != null) {
                // getString throws JSONException when "preloadUrl" is missing, which skips both
                // branches. The exception is only logged, so neither an event nor a preload
                // happens.
                String preloadUrl = param.getString("preloadUrl");
                switch (msg.getName()) {
                    case "preloadApp":
                        AnalyticsEvent.create("sdk_event_webAppPreLoadStart").addParam("preLoadUrl", preloadUrl).addParam("mode", "P").report();
                        ContainerSdk.preLoadUrl(preloadUrl);
                        break;
                    case "manifestOfflineApp":
                        // This is read before the event is reported, so a missing "webAppUrl"
                        // aborts the offline case without any report.
                        String webAppUrl = param.getString("webAppUrl");
                        HttpAgent httpAgent = HttpAgent.getInstance("ManifestDownloader");
                        // The agent must be initialised before it is wrapped in the
                        // DownloadCallback that performs the download.
                        httpAgent.init(CallbackPolicy.isDisableOkHttp(appConfig));
                        AnalyticsEvent.create("sdk_event_webAppPreLoadStart").addParam("preLoadUrl", preloadUrl).addParam("mode", "M").report();
                        ContainerSdk.sendMessage(webAppUrl, preloadUrl, new DownloadCallback(httpAgent));
                        break;
                    default:
                        break;
                }
            } else {
                Logger.log("PreLoadSubscriber", "onMessage : BusMessage is null ");
            }
        } catch (JSONException ex) {
            LogUtil2.logThrowable("PreLoadSubscriber", ex);
        }
        return null;
    }

}
