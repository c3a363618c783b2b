/*
 * Reads the capabilities of the active network from the system connectivity service, using the
 * application instance as context. It derives a connected flag and a transport label from them.
 * Having no context, no service or no active network all count as NONE and not connected.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.ixvador.MyApplication;

/**
 * 当前网络：是否联网，以及上报给接口的网络类型（WIFI、MOBILE、ETHERNET、NONE）。
 */
public class NetworkUtils {

    private static NetworkCapabilities capabilities() {
        Context context = MyApplication.getInstance();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null || cm.getActiveNetwork() == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public static boolean isNetworkConnected() {
        NetworkCapabilities nc = capabilities();
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static String getNetworkType() {
        NetworkCapabilities nc = capabilities();
        if (nc == null) {
            return "NONE";
        }
        // Transports are tested in order, so a network reporting both Wi-Fi and cellular is
        // labelled WIFI. A network matching none of the three gives UNKNOWN.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "UNKNOWN";
    }

    public static String getNetPath() {
        return getNetworkType();
    }
}
