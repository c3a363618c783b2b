// Stand-in for GroMore mediation (com.bytedance.msdk): GMBannerAd. No ad is filled: a load ends in onAdFailedToLoad on the main thread.
package com.bytedance.msdk.api.v2.ad.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private final String adUnitId;
    private GMBannerAdListener listener;

    public GMBannerAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, final GMBannerAdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new AdError(AdError.ERROR_CODE_NO_AD, "no ad for " + adUnitId));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /**
     * This is always null in this stub, because no load ever succeeds; the SDK returns the
     * banner's view once an ad has loaded.
     */
    public View getBannerView() {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        listener = null;
    }
}
