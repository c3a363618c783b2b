/*
 * Static helpers that read device and app state through one shared Context and pass events to one
 * UI Handler. setServiceContext must run before getOtherInfo, isMobileConnected or
 * isNetWorkConnected, because they call getSystemService on the stored context with no null check;
 * getAppVersionName and isPackageAvilible instead return "" or false while it is null.
 * setUIHandler registers the Handler that SendUIHandlerMessage, SendUIHandlerEmptyMessage,
 * setLocationvalid and UI_hanlerDistance post to. Those messages are dropped while no handler is
 * set. Nested HTTPURL builds endpoint strings from base fields that its static initializer picks
 * by the private version value.
 */
package com.ixvador.utils.video.upload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class SystemUtil {
	/**
	 * Last reported location state. setLocationvalid compares against it, so a message is sent
	 * only when the state changes.
	 */
	private static boolean bLocationValid = false;
	private static Context serviceContext = null;
	private static Handler uiHandler;
	public static boolean bTest = false;
	/**
	 * version picks the branch in HTTPURL's static initializer. It matches only VERSION_JADO_CHINA
	 * or VERSION_WC, so the value VERSION_JADO_SMART leaves every field at its initial value.
	 */
	private static final int VERSION_JADO_SMART = 99;
	private static final int VERSION_JADO_CHINA = 100;
	private static final int VERSION_WC = 101;
	private static int version = VERSION_JADO_CHINA;

	/**
	 * Returns two entries: the Wi-Fi MAC address, or "Fail" when it is null, and the uptime text
	 * from getTimes.
	 */
	public String[] getOtherInfo() {
		String[] strings = new String[2];
		strings[0] = "null";
		strings[1] = "null";

		WifiManager wifiMgr = (WifiManager) serviceContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

		if (wifiInfo.getMacAddress() != null) {
			strings[0] = wifiInfo.getMacAddress();
		} else {
			strings[0] = "Fail";
		}

		strings[1] = getTimes();

		return strings;
	}

	/**
	 * elapsedRealtime counts milliseconds since boot, including deep sleep. Hours are not wrapped
	 * into days. For example, 3725 seconds gives h = 1 and m = 62 % 60 = 2, so the result is "1
	 * hour 2 minute".
	 */
	private String getTimes() {
		long ut = SystemClock.elapsedRealtime() / 1000;
		if (ut == 0) {
			ut = 1;
		}
		int m = (int) ((ut / 60) % 60);
		int h = (int) (ut / 3600);
		return h + " hour " + m + " minute";
	}

	/**
	 * Returns the kernel version, Android release, device model and build display id, in that
	 * order. An entry keeps the text "null" when it is not filled.
	 */
	public String[] getVersion() {

		String[] strings = new String[4];
		strings[0] = "null";
		strings[1] = "null";
		strings[2] = "null";
		strings[3] = "null";

		try {
			FileReader fr = new FileReader("/proc/version");
			BufferedReader br = new BufferedReader(fr, 8192);
			// Takes the third whitespace-separated token of the first line. For example, "Linux
			// version 4.14.116 ..." gives "4.14.116". An IOException leaves strings[0] as "null".
			strings[0] = br.readLine().split("\\s+")[2];
			br.close();
		} catch (IOException e) {
		}

		strings[1] = android.os.Build.VERSION.RELEASE;
		strings[2] = android.os.Build.MODEL;
		strings[3] = android.os.Build.DISPLAY;

		return strings;

	}

	/**
	 * Sizes under 1024 get no unit, so 500 gives "500.00". Larger sizes step through KB, MB and
	 * GB, each at a 1024 threshold. For example, 3145728 becomes 3072 KB and then "3.00MB".
	 * DecimalFormat uses the default locale's decimal separator.
	 */
	public static String formatSize(long p_size) {
		String suffix = null;
		float fSize = 0;

		if (p_size >= 1024) {
			suffix = "KB";
			fSize = p_size / 1024;
			if (fSize >= 1024) {
				suffix = "MB";
				fSize /= 1024;
			}
			if (fSize >= 1024) {
				suffix = "GB";
				fSize /= 1024;
			}
		} else {
			fSize = p_size;
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("#0.00");
		StringBuilder resultBuffer = new StringBuilder(df.format(fSize));
		if (suffix != null)
			resultBuffer.append(suffix);
		return resultBuffer.toString();
	}

	public static Context getServiceContext() {
		return serviceContext;
	}

	/**
	 * Holds the context for every service and package lookup in this class. Call it before the
	 * network and Wi-Fi methods.
	 */
	public static void setServiceContext(Context serviceContext) {
		SystemUtil.serviceContext = serviceContext;
	}

	public static void setUIHandler(Handler handler) {
		uiHandler = handler;
	}

	/**
	 * The message is silently dropped when no handler has been registered through setUIHandler.
	 */
	public static void SendUIHandlerMessage(Message msg) {
		if (null != uiHandler) {
			uiHandler.sendMessage(msg);
		}
	}

	public static void SendUIHandlerEmptyMessage(int what) {
		if (null != uiHandler) {
			uiHandler.sendEmptyMessage(what);
		}
	}

	/**
	 * Posts MSG_HANDLER_GPS_STATUS with obj "sucess" or "fail", and only on a change. Calling it
	 * twice with the same value sends a single message.
	 */
	public static void setLocationvalid(boolean bValid) {
		if (bLocationValid != bValid) {
			bLocationValid = bValid;
			Message msg = new Message();
			msg.what = HandlerInfo.MSG_HANDLER_GPS_STATUS;
			if (bLocationValid) {
				msg.obj = "sucess";
			} else {
				msg.obj = "fail";
			}
			SendUIHandlerMessage(msg);
		}
	}

	public static boolean isLocationValid() {
		return bLocationValid;
	}

	/**
	 * Returns false when the platform reports the mobile type as invalid, or when no NetworkInfo
	 * exists for it.
	 */
	public static boolean isMobileConnected() {
		ConnectivityManager cm = (ConnectivityManager) serviceContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_MOBILE)) {
			NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			Log.d("SystemUtil", "mobile Info:" + (networkInfo != null && networkInfo.isConnected()));
			if (networkInfo != null) {
				return networkInfo.isConnected();
			}
		} else {
			Log.d("SystemUtil", "not support mobile!!!");
		}
		return false;
	}

	/**
	 * Checks mobile first and then Wi-Fi, and returns true as soon as either is connected. No
	 * other network type is consulted.
	 */
	public static boolean isNetWorkConnected() {
		ConnectivityManager cm = (ConnectivityManager) serviceContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_MOBILE)) {
			NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			Log.d("SystemUtil", "mobile Info:" + (networkInfo != null && networkInfo.isConnected()));
			if (networkInfo != null && networkInfo.isConnected())
				return true;
		}
		if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI)) {
			NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			Log.d("SystemUtil", "wifi Info:" + (networkInfo != null && networkInfo.isConnected()));
			if (networkInfo != null && networkInfo.isConnected())
				return true;
		}
		return false;
	}

	/**
	 * Returns "" when there is no context or package manager, when the package is not found, or
	 * when getPackageInfo returns null.
	 */
	public static String getAppVersionName() {
		Context context = SystemUtil.serviceContext;
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			if (pm != null) {
				PackageInfo pi;
				try {
					pi = pm.getPackageInfo(context.getPackageName(), 0);
					if (pi != null)
						return pi.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}

	/**
	 * Compares names case-insensitively in a linear scan over all installed packages. It returns
	 * false when no context is set or nothing matches.
	 */
	public static boolean isPackageAvilible(String packageName) {
		Context context = SystemUtil.serviceContext;
		if (context != null) {
			final PackageManager packageManager = context.getPackageManager();
			List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
			for (int nIndex = 0; nIndex < pinfo.size(); nIndex++) {
				if (pinfo.get(nIndex).packageName.equalsIgnoreCase(packageName)) {
					return true;
				}
			}
		}
		return false;
	}

	public static class PACKAGENAME {
		/** 标准版本 */
		public static final String AMAPAUTO_PKG_NAME = "com.autonavi.amapauto";
		/** 极简版本 */
		public static final String AMAPAUTO_LITE_PKG_NAME = "com.autonavi.amapautolite";
	}

	/**
	 * The base fields start from their initializers, and the static block below overwrites them
	 * when the class is first initialized. Each endpoint method joins strings at call time, so
	 * reassigning URL later changes every result. URL_TRAFFIC_INFO is the only method built on
	 * URL_TF.
	 */
	public static class HTTPURL {
		public static String URL = "http://dev.alpha.example";
		public static String URL_TF = "http://cloud.test.beta.example";
		public static String URL_WX = "http://wx2.alpha.example";
		public static String appid = "YOUR_WX_APP_ID_DEFAULT";

		public static String URL_GPS_UPLOAD() {
			return URL + "/jdyun/jdyunGPS/uploadPosition";
		}

		public static String URL_GPS_HIS() {
			return URL + "/jdyun/jdyunServer/rest/gps/uploadHisPosition";
		}

		public static String URL_USER_INFO() {
			return URL + "/jdyun/jdyunServer/rest/wxuser/getWXUserInfo";
		}

		public static String URL_TRAFFIC_INFO() {
			return URL_TF + "/jdyunServer/rest/sim/traffic/report";
		}

		public static String URL_USER_UNBIND() {
			return URL + "/jdyun/jdyunServer/rest/wx/user/unbindEquipment";
		}

		public static String URL_GET_MESSAGE() {
			return URL + "/jdyun/jdyunServer/rest/equmsg/getSysMessage";
		}

		public static String URL_DEL_MESSAGE() {
			return URL + "/jdyun/jdyunServer/rest/equmsg/delSysMessage";
		}

		static {
			// With VERSION_WC, appid keeps its initial value. Only the VERSION_JADO_CHINA branch
			// replaces it.
			if (version == VERSION_JADO_CHINA) {
				URL = "http://dev.alpha.example";
				URL_WX = "http://wx1.alpha.example";
				URL_TF = "http://cloud.test.beta.example";
				appid = "YOUR_WX_APP_ID";
			} else if (version == VERSION_WC) {
				URL = "http://dev.gamma.example";
				URL_WX = "http://wx2.gamma.example";
				URL_TF = "http://cloud.test.beta.example";
			}
		}

	}

	/**
	 * what codes for the UI handler. In this class, setLocationvalid sends MSG_HANDLER_GPS_STATUS
	 * and UI_hanlerDistance sends MSG_HANDLER_DISTANCE_MEIL.
	 */
	public static class HandlerInfo {
		public static final int MSG_HANDLER_GPS_STATUS = 0x100;
		public static final int MSG_HANDLER_DISTANCE_MEIL = 0x101;
		public static final int MSG_HANDLER_GET_BINDINFO = 0x102;
		public static final int MSG_HANDLER_UPDATEUI_BINDINFO = 0x103;
		public static final int MSG_HANDLER_UPDATEUI_QRCODE = 0x104;
		public static final int MSG_HANDLER_UPDATEUI_QRCODE_FAIL = 0x105;
		public static final int MSG_HANDLER_UBBIND_FAIL = 0x106;
	}

	/**
	 * Carries the distance in arg1. Like the other senders, it does nothing when no handler is
	 * registered.
	 */
	public static void UI_hanlerDistance(int nValue) {
		Message msg = new Message();
		msg.what = HandlerInfo.MSG_HANDLER_DISTANCE_MEIL;
		msg.arg1 = nValue;
		if (uiHandler != null)
			uiHandler.sendMessage(msg);
	}
}
