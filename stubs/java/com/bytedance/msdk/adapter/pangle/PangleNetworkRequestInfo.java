// Stand-in for GroMore mediation (com.bytedance.msdk): PangleNetworkRequestInfo, the Pangle app and slot a splash falls back to.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    public final String appId;
    public final String adSlotId;

    public PangleNetworkRequestInfo(String appId, String adSlotId) {
        this.appId = appId;
        this.adSlotId = adSlotId;
    }
}
