/*
 * Caches the user-info JSON object as text under a single MMKV key. saveRaw writes only trimmed
 * text that parses as a JSON object. getRawJsonObject parses that text again on every call. clear
 * also removes the older user-info keys.
 */
package com.ixvador.utils

import app.log.LogUtil2
import app.storage.MMKVUtil
import org.json.JSONObject

/**
 * 用户信息缓存：键名统一在此维护。
 * - [saveRaw]：写入 JSON 原文（仅合法 JSON 对象）。
 * - [getRawJsonObject]：直接解析 raw；无缓存或解析失败则 null。
 * - [invalidateRaw]：仅删 raw。
 * - [clear]：清空本工具用到的全部键。
 */
object UserInfoCacheHelper {

    private const val TAG = "UserInfoCacheHelper"

    private const val SP_USER_INFO = "sp_user_info"
    private const val SP_USER_INFO_USERID = "sp_user_info_userid"
    private const val SP_USER_INFO_ENCODE_USERID = "sp_user_info_encode_userid"

    private const val SP_USER_INFO_RAW = "sp_user_info_raw"

    @JvmStatic
    fun clear() {
        MMKVUtil.removeKey(SP_USER_INFO)
        MMKVUtil.removeKey(SP_USER_INFO_USERID)
        MMKVUtil.removeKey(SP_USER_INFO_ENCODE_USERID)
        MMKVUtil.removeKey(SP_USER_INFO_RAW)
    }

    @JvmStatic
    fun getRawJsonObject(): JSONObject? {
        val raw = MMKVUtil.get(SP_USER_INFO_RAW, "")
        // A missing key returns the default, which is blank, so callers get null without a parse
        // attempt.
        if (raw.isBlank()) return null
        return runCatching { JSONObject(raw) }
            .getOrElse { e ->
                LogUtil2.e(TAG, "parse raw userInfo failed: ${e.message}")
                null
            }
    }

    @JvmStatic
    fun invalidateRaw() {
        MMKVUtil.removeKey(SP_USER_INFO_RAW)
    }

    @JvmStatic
    fun saveRaw(dataJson: String) {
        if (dataJson.isBlank()) return
        val normalized = dataJson.trim()
        // This cheap prefix check rejects arrays and plain values before the parse runs.
        if (!normalized.startsWith("{")) {
            LogUtil2.e(TAG, "skip saveRaw: not a JSON object")
            return
        }
        val valid = runCatching { JSONObject(normalized) }
            .onFailure { e ->
                LogUtil2.e(TAG, "skip saveRaw: invalid JSON, ${e.message}")
            }
            .isSuccess
        // When the input is invalid, the raw text saved earlier is kept and not overwritten.
        if (valid) MMKVUtil.put(SP_USER_INFO_RAW, normalized)
    }
}
