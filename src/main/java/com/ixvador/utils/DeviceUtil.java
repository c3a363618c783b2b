package com.ixvador.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixvador.MyApplication;

/**
 * 设备信息与当前登录 token。
 */
public class DeviceUtil {

    /** The login token the app keeps; "" when logged out. */
    public static String getToken() {
        return MyApplication.getToken();
    }

    /** Maker and model, e.g. "Google Pixel 7". */
    public static String getDeviceName() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (Build.MANUFACTURER != null && !model.toLowerCase().startsWith(Build.MANUFACTURER.toLowerCase())) {
            model = Build.MANUFACTURER + " " + model;
        }
        return model.trim();
    }

    /** The name the user gave the device, else its model name. */
    public static String getAliasName() {
        String name = null;
        if (MyApplication.getInstance() != null) {
            name = Settings.Global.getString(MyApplication.getInstance().getContentResolver(), Settings.Global.DEVICE_NAME);
        }
        return TextUtils.isEmpty(name) ? getDeviceName() : name;
    }

    /** An id that stays the same for this install. */
    public static String getUniqueCode() {
        return ActivityUtils.getGUID(MyApplication.getInstance());
    }
}
