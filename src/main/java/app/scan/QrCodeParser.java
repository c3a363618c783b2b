package app.scan;

import android.net.Uri;

import app.log.LogUtil2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

/**
 * 二维码解析工具：支持 URL 查询串与 JSON 两种输入
 * <p>
 * 在 {@code ty} 属于特定业务码时将 URL 查询参数转换为 JSON。
 */
public class QrCodeParser {
    public static final String TAG = "QrCodeParser";

    /**
     * 二维码中的业务类型字段名
     */
    public static final String TYPE_KEY = "ty";

    /**
     * 二维码中的业务值字段名
     */
    public static final String CODE_KEY = "cd";

    /**
     * 将二维码扫描到的字符串解析为标准的JSON格式
     *
     * @param scannedString 从二维码中扫描到的原始字符串
     * @return 解析后的JSON字符串或原始字符串；
     * 如果解析失败，返回 ty 为 0 的占位JSON
     */
    public static String parseScannedString(String scannedString) {
        // Filled only on the failure path; every successful branch returns earlier.
        JSONObject resultJson = new JSONObject();
        try {
            if (scannedString == null || scannedString.trim().isEmpty()) {
                throw new IllegalArgumentException("输入字符串为空");
            }

            String trimmedString = scannedString.trim();

            // 1) 原始输入已是 JSON，校验后返回
            if (trimmedString.startsWith("{") && trimmedString.contains("\"ty\"")) {
                return parseJsonString(trimmedString);
            }

            // 2) 输入为 URL，提取 ty/cd 并封装
            if (containsTypeOrCodeParam(trimmedString)) {
                Uri uri = Uri.parse(trimmedString);

                String tyValue = uri.getQueryParameter(TYPE_KEY);
                if (tyValue != null) {
                    // Only types 23, 24 and 15 are converted to JSON. Other ty values, and URLs
                    // without ty, return the untrimmed input.
                    boolean isSpecialType = "23".equals(tyValue) || "24".equals(tyValue) || "15".equals(tyValue);
                    if (isSpecialType) {
                        return buildJsonFromUri(uri);
                    } else {
                        return scannedString;
                    }
                }
                return scannedString;
            }

            // 3) 既不是 JSON 也不是含参数的 URL，记录并抛出异常。
            LogUtil2.e(TAG, "无法直接识别格式: " + trimmedString);
            // Caught below and turned into the ty 0 placeholder.
            throw new Exception("无法从字符串中解析出ty和cd参数");

        } catch (Exception e) {
            LogUtil2.e(TAG, "解析失败: " + e.getMessage());

            // 返回解析失败的占位 JSON。
            try {
                resultJson.put(TYPE_KEY, "0");
                resultJson.put(CODE_KEY, "解析失败:");
            } catch (JSONException jsonException) {
                LogUtil2.e(TAG, "构建错误JSON时发生异常: " + jsonException.getMessage());
                return "{\"ty\":\"0\",\"cd\":\"解析失败\"}";
            }
        }

        return resultJson.toString();
    }

    /**
     * 通过 Uri 的 query 键值对构建 JSON，并限制必须包含 ty/cd 两个字段。
     *
     * @param uri 二维码 URL
     * @return JSON 字符串
     */
    public static String buildJsonFromUri(Uri uri) throws JSONException {
        JSONObject json = new JSONObject();

        // Only null values are skipped. For a repeated name, getQueryParameter gives the first
        // value.
        Set<String> paramNames = uri.getQueryParameterNames();
        for (String paramName : paramNames) {
            String paramValue = uri.getQueryParameter(paramName);
            if (paramValue != null) {
                json.put(paramName, paramValue);
            }
        }

        // A missing ty or cd throws, and the caller turns that into the ty 0 placeholder.
        if (!json.has(TYPE_KEY)) {
            throw new JSONException("URL 缺少 ty 参数");
        }
        if (!json.has(CODE_KEY)) {
            throw new JSONException("URL 缺少 cd 参数");
        }

        return json.toString();
    }

    /**
     * 判断字符串是否带有 ty 或 cd 查询参数。
     *
     * @param trimmed 去除首尾空白后的字符串
     */
    public static boolean containsTypeOrCodeParam(String trimmed) {
        // Case-sensitive substring checks; a match anywhere in the text counts, not only in the
        // query.
        return trimmed.contains("?ty=") || trimmed.contains("&ty=")
                || trimmed.contains("?cd=") || trimmed.contains("&cd=");
    }

    /**
     * 解析 JSON 字符串，确保 ty 字段存在。
     *
     * @param jsonStr 原始 JSON 字符串
     * @return 重新序列化的 JSON 字符串
     */
    public static String parseJsonString(String jsonStr) throws JSONException {
        // Throws on malformed JSON, which the caller turns into the placeholder.
        JSONObject sourceJson = new JSONObject(jsonStr);

        if (!sourceJson.has(TYPE_KEY)) {
            throw new JSONException("JSON 缺少 ty 字段");
        }

        return sourceJson.toString();
    }

}
