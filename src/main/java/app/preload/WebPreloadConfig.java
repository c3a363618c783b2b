/*
 * Holds the common preload fields parsed from one JSON object and decides whether they apply here.
 * The version and grayscale checks treat an empty value as a match. The two enable methods combine
 * the platform, mode, version and grayscale checks, one method per mode.
 */
package app.preload;

import android.text.TextUtils;

import org.json.JSONObject;

import app.util2.GrayscaleUtil;
import app.util2.UpgradeVersionsUtils;
import app.util2.VersionUtils;

import monitor.SdkLogger;

public class WebPreloadConfig {

    // 预下载模式  M(manifest预下载模式) P(H5预加载模式)
    public String mode;

    // 适用版本
    public String version;

    // 适用平台
    public String platform;

    // 灰度范围
    public String grayscale;

    public JSONObject json;

    /**
     * Missing keys become empty strings, so no field is null after construction.
     */
    public WebPreloadConfig(JSONObject obj) {
        json = obj;
        mode = obj.optString("mode", "");
        version = obj.optString("v", "");
        platform = obj.optString("platform", "");
        grayscale = obj.optString("grayscale", "");
    }

    // 是否为manifest模式
    public boolean isMainMode() {
        return "M".equals(mode);
    }

    // 是否满足平台要求
    public boolean matchesPlatform() {
        return UpgradeVersionsUtils.isAndroidPlatform(platform);
    }

    // 是否在灰度范围内
    public boolean matchesGrayscale() {
        if (TextUtils.isEmpty(grayscale)) {
            return true;
        }
        try {
            // For example, grayscale "20" is passed to GrayscaleUtil as 20. A non-numeric value is
            // logged and counts as outside the range.
            int min = Integer.parseInt(grayscale);
            return GrayscaleUtil.isInGrayscaleRange(min);
        } catch (Exception e) {
            SdkLogger.logException("WebPreloadConfig", e);
        }
        return false;
    }

    // 是否为预加载模式
    public boolean isPreloadMode() {
        return "P".equals(mode);
    }

    // 是否满足版本要求
    public boolean matchesVersion() {
        if (TextUtils.isEmpty(version)) {
            return true;
        }
        return VersionUtils.isVersionMatched(VersionUtils.sdkVersion, version);
    }

    // 是否开启预加载模式
    public boolean isPreloadEnabled() {
        // The checks short-circuit in this order, so grayscale is parsed only after platform, mode
        // and version pass. This method and isMainPreloadEnabled are never both true, because mode
        // cannot equal both P and M.
        return matchesPlatform() && isPreloadMode() && matchesVersion() && matchesGrayscale();
    }

    // 是否开启manifest预下载模式
    public boolean isMainPreloadEnabled() {
        return matchesPlatform() && isMainMode() && matchesVersion() && matchesGrayscale();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
