/*
 * Carries the UI context into subscribers and routes their replies straight back to the publisher.
 */
package bus;

import android.content.Context;

/**
 * 发布一条消息时的上下文：订阅者用 getContext 拿界面上下文，用 postMessage 回消息给发布方。
 * 发布方覆写 onResponse 接收回消息。
 */
public class BridgeContext {

    private final Context context;

    public BridgeContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void postMessage(BusMessage message) {
        // Replies reach onResponse synchronously; the default does nothing with them.
        onResponse(message);
    }

    public void onResponse(BusMessage message) {
    }
}
