/*
 * Turns connectivity broadcasts into LiveDataBus events: it checks the connection and posts true
 * on one of two channels.
 */
package com.ixvador.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvador.base.LiveDataBus;

import com.ixvador.utils.ActivityUtils;

public class NetWorkStateReceiver extends BroadcastReceiver {
    private final String tag = NetWorkStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        //判断网络是否已连接
        boolean flag = ActivityUtils.isNetworkConnected(context);
        // When connected it posts on network_reconnection. Otherwise the channel key is the
        // warning sentence itself, so observers must subscribe with that exact string.
        if (flag) {
            //网络已连接 发送网络重新连接的通知
            LiveDataBus.getInstance().with("network_reconnection").setValue(true);

        } else {
            //网络不可用 发送网络不稳定的通知
            LiveDataBus.getInstance().with("当前网络环境不稳定，请检查网络环境或尝试刷新").setValue(true);
        }

    }
}
