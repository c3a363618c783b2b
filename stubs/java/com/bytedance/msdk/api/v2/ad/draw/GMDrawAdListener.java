// Stand-in for GroMore mediation (com.bytedance.msdk): GMDrawAdListener, events of a shown draw ad.
package com.bytedance.msdk.api.v2.ad.draw;

public interface GMDrawAdListener {
    void onAdShow();

    void onAdClick();
}
