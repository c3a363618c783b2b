/*
 * Reads phone identifiers (device ID and IMEI, per SIM slot or without a slot) and the Android ID,
 * each through its own static getter. Every getter catches any exception, prints it and returns
 * "", so a missing permission, a missing method or a null TelephonyManager never reaches the
 * caller. A null coming back from the platform call passes through unchanged, which is why
 * getDeviceIds tests each value with TextUtils.isEmpty. getDeviceIds combines six getter calls
 * into a set of distinct non-empty identifiers.
 */
package com.ixvador.utils.oaid;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashSet;

public class DeviceIdUtils {

    /**
     * Finds the slot-indexed getDeviceId by name on the manager's runtime class and invokes it
     * reflectively. If the method is absent, access is denied or the call itself throws, the catch
     * returns "".
     */
    public static String getDeviceId(Context context, int slotId) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getDeviceIdMethod = manager.getClass().getMethod("getDeviceId", int.class);
            return (String) getDeviceIdMethod.invoke(manager, slotId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same reflective lookup for getImei(int); getDeviceIds asks for slots 0 and 1.
     */
    public static String getImei(Context context, int slotId) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getImeiMethod = manager.getClass().getMethod("getImei", int.class);
            return (String) getImeiMethod.invoke(manager, slotId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Calls the no-argument getDeviceId directly rather than by reflection; any exception, such as
     * a SecurityException when the phone-state permission is missing, gives "".
     */
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reflective call of the no-argument getImei, with the same fallback to "" on any exception.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getImeiMethod = manager.getClass().getMethod("getImei");
            return (String) getImeiMethod.invoke(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Makes six lookups, both identifier kinds for slot 0, slot 1 and no slot, and keeps only
     * non-empty values. The set drops repeats: if slot 0 and the no-slot call both return the same
     * IMEI, it is stored once. With nothing readable the result is an empty set, not null.
     */
    public static HashSet<String> getDeviceIds(Context context) {//获取双卡的imei/deviceId
        try {
            String slot01deviceId = getDeviceId(context, 0);
            String slot02deviceId = getDeviceId(context, 1);
            String slot01noArgdeviceId = getDeviceId(context);

            String slot01imei = getImei(context, 0);
            String slot02imei = getImei(context, 1);
            String slot01noArgimei = getImei(context);

            HashSet<String> filterSet = new HashSet<String>();
            if (!TextUtils.isEmpty(slot01deviceId)) {
                filterSet.add(slot01deviceId);
            }
            if (!TextUtils.isEmpty(slot02deviceId)) {
                filterSet.add(slot02deviceId);
            }
            if (!TextUtils.isEmpty(slot01noArgdeviceId)) {
                filterSet.add(slot01noArgdeviceId);
            }

            if (!TextUtils.isEmpty(slot01imei)) {
                filterSet.add(slot01imei);
            }
            if (!TextUtils.isEmpty(slot02imei)) {
                filterSet.add(slot02imei);
            }
            if (!TextUtils.isEmpty(slot01noArgimei)) {
                filterSet.add(slot01noArgimei);
            }
            return filterSet;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers still have to handle null, which is returned if anything inside the try block
        // throws.
        return null;
    }

    /**
     * Reads ANDROID_ID through the context's content resolver; returns "" if the lookup throws,
     * while a setting that is not found comes back as null.
     */
    public static String getAndroidId(Context context) {//获取Android_ID
        try {
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
