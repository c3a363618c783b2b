/*
 * Callbacks that a screen implements to hear of device list updates, connects and disconnects, a
 * successful bind and network changes.
 */
package com.ixvador.privatecloud.module_video.touping;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface IUIUpdateListener {

    void onUpdateDevices(List<LelinkServiceInfo> infos);

    void onConnect(LelinkServiceInfo info);

    void onDisconnect(LelinkServiceInfo info);

    void onBindSuccess();

    void onNetChanged();
}
