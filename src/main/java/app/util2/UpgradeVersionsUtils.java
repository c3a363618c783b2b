/*
 * Selects the H5 upgrade entry that applies to this client from a version config. getH5Versions
 * reads the entry list under a key, either as a JSON array or as a Base64 string that GzipUtils
 * decodes into one, and sorts it newest appVersion first. getWebVersion then returns the first
 * entry whose mid, productScene, platform, version condition and greyscale all match.
 * findWebVersion and getWebAppVersion chain these two steps, so the highest matching appVersion
 * wins.
 */
package app.util2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import monitor.SdkLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5版本升级配置的解析与匹配工具类
 */
public class UpgradeVersionsUtils {
    private static final String MID = "mid";
    private static final String PRODUCT_SCENE = "productScene";
    private static final String APP_VERSION = "appVersion";
    private static final String PLATFORM = "platform";
    private static final String GRAYSCALE = "greyscale";

    /**
     * 取得map中key对应的版本升级信息，使用默认版本匹配后返回appVersion
     *
     * @param map              版本配置
     * @param key              版本信息的字段
     * @param mid              需要匹配的mid
     * @param productScene     需要匹配的productScene
     */
    @Deprecated
    public static String getAppVersion(JSONObject map, String key, String mid, String productScene) {
        // Uses VersionUtils.sdkVersion as the version to match against each entry's "v" condition.
        return getWebAppVersion(map, key, mid, productScene, VersionUtils.sdkVersion);
    }

    /**
     * 取得map中key对应的版本升级信息中第一个匹配的配置
     *
     * @param map              版本配置
     * @param key              版本信息的字段
     * @param mid              需要匹配的mid
     * @param productScene     需要匹配的productScene
     * @param appVersion       用于匹配版本条件的版本
     */
    public static JSONObject findWebVersion(JSONObject map, String key, String mid, String productScene, String appVersion) {
        List<JSONObject> sortByVersions = getH5Versions(map, key);

        return getWebVersion(sortByVersions, mid, productScene, appVersion);
    }

    /**
     * 获取匹配配置中的appVersion，未匹配时返回空字符串
     */
    public static String getWebAppVersion(JSONObject map, String key, String mid, String productScene, String appVersion) {
        JSONObject webVersion = findWebVersion(map, key, mid, productScene, appVersion);
        // optString also yields an empty string when the matched entry has no appVersion.
        return webVersion != null ? webVersion.optString(APP_VERSION) : "";
    }

    public static List<JSONObject> getH5Versions(JSONObject map, String key) {
        if (map == null) {
            return null;
        }

        try {
            JSONArray versions = map.optJSONArray(key);
            // When the key does not hold an array, its string value is treated as an encoded
            // array. Empty text at either stage yields null.
            if (versions == null) {
                String versionsString = map.optString(key);
                if (TextUtils.isEmpty(versionsString)) {
                    return null;
                }

                String decodedString = GzipUtils.decompressFromBase64(versionsString);
                if (TextUtils.isEmpty(decodedString)) {
                    return null;
                }

                versions = new JSONArray(decodedString);
            }

            return sortByAppVersion(versions);
        } catch (JSONException ex) {
            SdkLogger.logException("UpgradeVersionsUtils.getH5Versions error", ex);
        }

        return null;
    }

    public static JSONObject getWebVersion(List<JSONObject> webVersions,
                                           String mid, String productScene, String appVersion) {
        if (webVersions == null || webVersions.isEmpty()) {
            return null;
        }
        try {
            for (JSONObject version : webVersions) {
                String webMid = version.optString(MID);
                // An empty mid or productScene in an entry acts as a wildcard; a non-empty one
                // must equal the caller's value exactly.
                if (!(TextUtils.isEmpty(webMid) || webMid.equals(mid))) {
                    continue;
                }

                String webProductScene = version.optString(PRODUCT_SCENE);
                if (!(TextUtils.isEmpty(webProductScene) || webProductScene.equals(productScene))) {
                    continue;
                }

                String platform = version.optString(PLATFORM);
                if (!isAndroidPlatform(platform)) {
                    continue;
                }

                // "v" is required: getString throws when it is missing. Like a non-numeric
                // greyscale, this ends the whole search with null rather than skipping the entry.
                String versionCondition = version.getString("v");
                if (!VersionUtils.isVersionMatched(appVersion, versionCondition)) {
                    continue;
                }

                String grayscaleStr = version.optString(GRAYSCALE);
                // An entry without greyscale applies to everyone. Otherwise GrayscaleUtil decides,
                // and an entry outside its range falls through to the next, older one.
                if (TextUtils.isEmpty(grayscaleStr) || GrayscaleUtil.isInGrayscaleRange(Integer.parseInt(grayscaleStr))) {
                    return version;
                }
            }
        } catch (Exception ex) {
            SdkLogger.logException("UpgradeVersionsUtils.getWebVersion error", ex);
        }
        return null;
    }

    public static boolean isAndroidPlatform(String platform) {
        // An empty platform means all platforms. Otherwise the test is a case-insensitive
        // substring match, so "android,ios" matches and "iOS" does not.
        if (TextUtils.isEmpty(platform)) {
            return true;
        }
        return platform.toUpperCase().contains("Android".toUpperCase());
    }


    /**
     * 对列表中的数据按appVersion降序排序
     */
    public static List<JSONObject> sortByAppVersion(JSONArray jsonArray) {
        List<JSONObject> allVersionJsonList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            allVersionJsonList.add(jsonArray.optJSONObject(i));
        }
        // Comparing o2 to o1 gives descending order, e.g. 2.1.0 before 2.0.5. A pair where either
        // entry lacks appVersion compares as equal.
        Collections.sort(allVersionJsonList, (JSONObject o1, JSONObject o2) -> {
            try {
                String appVersion = o1.getString(APP_VERSION);
                return VersionUtils.compareVersion(o2.getString(APP_VERSION), appVersion);
            } catch (JSONException ex) {
                SdkLogger.logException("UpgradeVersionsUtils.sortByAppVersions error", ex);
                return 0;
            }
        });
        return allVersionJsonList;
    }
}
