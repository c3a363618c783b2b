// Stand-in for Tencent GDT (com.qq.e): UnifiedInterstitialAD. No ad is filled: a load ends in onNoAD on the main thread.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private NegativeFeedbackListener negativeFeedbackListener;
    private LoadAdParams loadAdParams;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setLoadAdParams(LoadAdParams params) {
        this.loadAdParams = params;
    }

    /**
     * The media listener, negative feedback listener and load params are stored but never used in
     * this stub, while GDT acts on them.
     */
    public void loadAD() {
        final UnifiedInterstitialADListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onNoAD(new AdError(AdError.NO_AD, "no ad for " + posId));
            }
        });
    }

    public boolean isValid() {
        return false;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show() {
    }

    public void close() {
    }

    public void destroy() {
        listener = null;
        mediaListener = null;
        negativeFeedbackListener = null;
    }
}
