// Stand-in for GroMore mediation (com.bytedance.msdk): GMSettingConfigCallback, told when the mediation config is there.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
