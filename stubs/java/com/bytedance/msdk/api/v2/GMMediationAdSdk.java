// Stand-in for GroMore mediation (com.bytedance.msdk): GMMediationAdSdk. The config is always there and holds no ad source, so every load ends in its failure callback.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new CopyOnWriteArrayList<>();

    public static boolean configLoadSuccess() {
        return true;
    }

    /** The config is already there: a registered callback is told so on the main thread, unless unregistered first. */
    public static void registerConfigCallback(final GMSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.add(callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callbacks.remove(callback)) {
                    callback.configLoad();
                }
            }
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
