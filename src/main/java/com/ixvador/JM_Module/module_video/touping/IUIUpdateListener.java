/*
 * Callbacks that report LelinkServiceInfo device-list updates, connects, disconnects, successful
 * binding and network changes to a UI implementer.
 */
package com.ixvador.JM_Module.module_video.touping;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface IUIUpdateListener {
    void onUpdateDevices(List<LelinkServiceInfo> infoList);
    void onConnect(LelinkServiceInfo info);
    void onDisconnect(LelinkServiceInfo info);
    void onBindSuccess();
    void onNetChanged();
}
