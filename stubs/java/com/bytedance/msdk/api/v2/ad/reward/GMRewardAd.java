// Stand-in for GroMore mediation (com.bytedance.msdk): GMRewardAd. No ad is filled: a load ends in onRewardVideoLoadFail on the main thread.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private final String adUnitId;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardVideoLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad for " + adUnitId));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showRewardAd(Activity activity) {
    }
}
