// Stand-in for Tencent GDT (com.qq.e): RewardVideoAD. No ad is filled: a load ends in onError on the main thread.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(AdError.NO_AD, "no ad for " + posId));
            }
        });
    }

    public boolean hasShown() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAD() {
    }
}
