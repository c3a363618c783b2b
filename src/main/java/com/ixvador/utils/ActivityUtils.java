/*
 * Static helpers for pages: network checks that gate uploads and downloads, device and install
 * identifiers, app version and channel lookups, size, time and number formatting, and one
 * page-open animation. Many members are thin wrappers, so several names lead to the same code. For
 * example, isNetworkConnected, canUpload and isDownloadAllowed all end in isNetworkAvailable, and
 * both formatSize overloads go through byteToMB to StringUtil.byteToMB. The parse and lookup
 * helpers catch their exceptions and return a fallback such as "", "0", "0B", 0, "official" or an
 * empty list instead of throwing.
 */
package com.ixvador.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvador.widght.phoneArea.AreaCodeModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 页面常用工具：网络状态、设备标识、版本号、大小格式化等。
 */
public class ActivityUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        // The service comes from the application context, so the page context passed in is only
        // used to reach it.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Connected here means the active network reports isConnected; no request is made to check
        // that the internet is really reachable.
        return info != null && info.isConnected();
    }

    /** null, an empty string or an empty collection. */
    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        // Only CharSequence and Collection are inspected. A Map, an array or any other object is
        // never reported empty here, even when it holds nothing.
        if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        return false;
    }

    /** A random id made once and kept in the preferences, so it stays the same for this install. */
    public static String getGUID(Context context) {
        // Stored under the key "app_guid". A random UUID with its dashes removed gives 32 hex
        // characters. Clearing the app's data makes a new one on the next call.
        String guid = app.storage.SpUtils.getString(context, "app_guid");
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString().replace("-", "");
            app.storage.SpUtils.putString(context, "app_guid", guid);
        }
        return guid;
    }

    /** The device's ANDROID_ID, or "" when it has none. */
    public static String getUniqueID(Context context) {
        // Read from the secure settings on each call, not cached.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // 0 means the package lookup failed; real version codes are positive.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String byteToMB(long size) {
        return StringUtil.byteToMB(size);
    }

    /** A byte count given as text; text that is not a number gives "0B". */
    public static String byteToMB(String size) {
        try {
            // Parsing as a double first accepts decimal text. For example, "1536.7" is truncated
            // by the cast to 1536 before formatting. Null or non-numeric text throws and is
            // caught.
            return StringUtil.byteToMB((long) Double.parseDouble(size));
        } catch (Exception e) {
            return "0B";
        }
    }

    /** The text of an assets file, or "" when it cannot be read. */
    public static String readAssetsTxt(Context context, String fileName) {
        // Try-with-resources closes the stream on every path. The loop stops when read returns -1
        // at the end of the asset, and the bytes are decoded as UTF-8.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The area-code list of a JSON array; empty when the text is not one. */
    public static List<AreaCodeModel> jsonToList(String json) {
        try {
            // The TypeToken keeps the generic element type for Gson. Gson gives null for null or
            // empty text, which becomes a new empty list; malformed JSON throws and also ends as
            // an empty list.
            List<AreaCodeModel> list = new Gson().fromJson(json, new TypeToken<List<AreaCodeModel>>() {}.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static class Timestamp {
        /** Milliseconds since the epoch, used as a task id. */
        public static long getTimestamp(Date date) {
            // date must not be null.
            return date.getTime();
        }
    }

    // ---- members used by the callers that imported ActivityUtils under other package names

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isBlank(String s) {
        // Whitespace-only text counts as blank here, unlike isEmpty, which treats " " as not
        // empty.
        return s == null || s.trim().isEmpty();
    }

    /** A file item that cannot be opened (there is none). */
    public static boolean isInvalidFile(Object file) {
        return file == null;
    }

    /**
     * Same test as isInvalidFile: only null counts.
     */
    public static boolean isUnavailable(Object file) {
        return file == null;
    }

    public static boolean isNetworkConnected(Context context) {
        // Same result as isNetworkAvailable, and it shows no toast.
        return isNetworkAvailable(context);
    }

    /** Uploads (and downloads) need a network connection; without one the user is told so. */
    public static boolean canUpload(Context context) {
        // The toast is shown each time the check fails, so isDownloadAllowed shows it too.
        if (!isNetworkAvailable(context)) {
            app.util.ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
            return false;
        }
        return true;
    }

    public static boolean isDownloadAllowed(Context context) {
        return canUpload(context);
    }

    public static boolean isLoggedIn(Context context) {
        // Logged in means only that MyApplication.getToken() returns non-empty text; the token is
        // not checked with the server.
        return !TextUtils.isEmpty(com.ixvador.MyApplication.getToken());
    }

    /** Whether the context is an activity that is neither finishing nor destroyed. */
    public static boolean isAlive(Context context) {
        // Any context that is not an Activity, such as the application context or null, gives
        // false.
        if (!(context instanceof android.app.Activity)) {
            return false;
        }
        android.app.Activity activity = (android.app.Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Signs out (OperateUtil.logout), which ends on the login screen. */
    public static void relogin(Context context, Object model) {
        OperateUtil.logout(context);
    }

    /** "1" is a new follow, anything else an unfollow. */
    public static void showToast(String followState) {
        app.util.ToastUtils.show("1".equals(followState) ? "关注成功" : "已取消关注");
    }

    public static String getDeviceName() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceAlias() {
        // Brand and model joined by one space; getDeviceAliasName returns the same text.
        return android.os.Build.BRAND + " " + android.os.Build.MODEL;
    }

    public static String getDeviceAliasName() {
        return getDeviceAlias();
    }

    public static String getUniqueId() {
        // Reads the ANDROID_ID through the application instance, so no page context is needed.
        return getUniqueID(com.ixvador.MyApplication.getInstance());
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be absent from the manifest. "" is returned then, as on any lookup
            // failure.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** The channel named in the manifest meta-data "UMENG_CHANNEL", or "official". */
    public static String getChannel(Context context) {
        try {
            // The GET_META_DATA flag is what fills metaData. meta.get returns an Object, so
            // String.valueOf also covers a channel written as a number.
            android.os.Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.get("UMENG_CHANNEL") != null) {
                return String.valueOf(meta.get("UMENG_CHANNEL"));
            }
        } catch (Exception ignored) {
        }
        return "official";
    }

    public static int getScreenWidth(Context context) {
        // Pixel sizes of the current display metrics; they swap when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String formatSize(long size) {
        return byteToMB(size);
    }

    public static String formatSize(String size) {
        // Same rules as byteToMB(String): non-numeric text gives "0B".
        return byteToMB(size);
    }

    /** A duration in ms in the given pattern, e.g. 83000 with "mm:ss" gives "01:23". */
    public static String getTime(long millis, String pattern) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA);
        // The UTC zone makes the millisecond count read as a plain duration. In the local zone, an
        // hour field would be shifted by the zone offset.
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // Negative input is clamped to 0, so it formats as a zero duration, for example "00:00"
        // with "mm:ss".
        return format.format(new Date(Math.max(millis, 0)));
    }

    public static String formatDuration(long millis) {
        // Hours are dropped. For example, 3,723,000 ms (1 h 2 min 3 s) gives "02:03".
        return getTime(millis, "mm:ss");
    }

    /** The current date and time, "yyyy-MM-dd HH:mm:ss". */
    public static String getCurData() {
        // Unlike getTime, this uses the device's default time zone, so it gives local wall-clock
        // time.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new Date());
    }

    /** The number rounded half-up to the given count of decimals; bad input gives "0". */
    public static String round(String value, String scale) {
        try {
            // For example, round("2.345", "2") gives "2.35" and round("2.5", "0") gives "3". A
            // negative scale works too: "1234" with "-3" gives "1000", and toPlainString keeps it
            // from printing as "1E+3". A null or non-numeric value or scale gives "0".
            return new java.math.BigDecimal(value).setScale(Integer.parseInt(scale), java.math.RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /** The map as a JSON object text, after the given prefix. */
    public static String format(String prefix, java.util.Map<String, ?> map) {
        // A null prefix counts as empty, so a prefix of null and a map of a=1 give {"a":1}.
        return (prefix == null ? "" : prefix) + new org.json.JSONObject(map).toString();
    }

    /** The app's page-open animation, right after startActivity. */
    public static void applyOpenTransition(android.app.Activity activity) {
        if (activity != null) {
            // overridePendingTransition only takes effect right after startActivity or finish.
            // push_change_in animates the incoming page and push_change_out the leaving one; a
            // null activity is ignored.
            activity.overridePendingTransition(com.ixvador.R.anim.push_change_in, com.ixvador.R.anim.push_change_out);
        }
    }

    public static void applyOpenAnimation(android.app.Activity activity) {
        // This and every method below it down to afterStart only forward to applyOpenTransition,
        // so changing that method changes all of them.
        applyOpenTransition(activity);
    }

    public static void applyOpenAnim(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void overrideOpenTransition(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void overrideOpenAnim(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void overrideEnterTransition(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void overrideTransition(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void transitionIn(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void startAnim(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void startTransition(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void applyEnterAnimation(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void applyEnterAnim(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void applyEnterTransition(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void applyStartTransition(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void applyStartAnimation(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void setSlideTransition(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void slideIn(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void openAnimation(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    /**
     * Not a lifecycle callback: calling it applies the open animation and nothing else.
     */
    public static void onActivityStarted(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void onStartActivity(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    /**
     * Like the other aliases, it must run right after startActivity for the animation to show.
     */
    public static void afterStartActivity(android.app.Activity activity) {
        applyOpenTransition(activity);
    }

    public static void afterStart(android.app.Activity activity) {
        applyOpenTransition(activity);
    }
}
