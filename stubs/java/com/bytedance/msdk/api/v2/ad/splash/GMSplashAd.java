// Stand-in for GroMore mediation (com.bytedance.msdk): GMSplashAd. No ad is filled: a load ends in onSplashAdLoadFail on the main thread.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private final String adUnitId;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo fallback, final GMSplashAdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSplashAdLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad for " + adUnitId));
            }
        });
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAd(ViewGroup container) {
    }

    /** Drops the listener; nothing else is held. */
    public void destroy() {
        listener = null;
    }
}
