// Stand-in for Pangle (com.bytedance.sdk.openadsdk): TTAdSdk. Its ad loader fills no ad: every load ends in onError on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** Pangle's "no ad filled" error code. */
    public static final int ERROR_NO_AD = 20001;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
                    if (listener == null) {
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(ERROR_NO_AD, "no ad for " + adSlot.codeId);
                        }
                    });
                }
            };
        }

        /** The stand-in asks for no permission. */
        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
