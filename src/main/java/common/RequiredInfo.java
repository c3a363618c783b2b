/*
 * Supplies device, app and session values to the networking layer, from Android APIs and
 * MyApplication. Every getter reads fresh on each call. The package lookup and the network check
 * swallow exceptions and fall back to fixed strings. getDeviceToken and getDeviceKey always return
 * an empty string.
 */
package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ixvador.MyApplication;

import java.util.Locale;

import network.base.INetworkRequiredInfo;

/**
 * The app's answers to INetworkRequiredInfo: device and app version from Android, the login token
 * from MyApplication. No device key is kept, so no par/pto headers are sent.
 */
public class RequiredInfo implements INetworkRequiredInfo {

    private final Context context;

    public RequiredInfo(Context context) {
        // Keeps the application context, so this object holds no Activity.
        this.context = context.getApplicationContext();
    }

    private PackageInfo packageInfo() {
        // Any failure yields null, which both version getters turn into an empty string.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getDeviceName() {
        return Build.MODEL;
    }

    @Override
    public String getAppVersion() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    @Override
    public String getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service or no active network counts as disconnected.
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // Connected Wi-Fi gives "wifi", and every other connected type gives "mobile"; any
            // exception gives "unknown".
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "unknown";
        }
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getFmVersion() {
        PackageInfo info = packageInfo();
        // versionCode as a decimal string, e.g. 57 becomes "57".
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    @Override
    public String getToken() {
        return MyApplication.getToken();
    }

    @Override
    public String getPlat() {
        return "android";
    }

    @Override
    public String getDeviceToken() {
        return "";
    }

    @Override
    public String getLanguage() {
        // Only the language code, e.g. "zh" for a zh_CN locale.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getDeviceKey() {
        return "";
    }
}
