package app.language

import app.storage.MMKVUtil

/**
 * 用户选的界面语言（如 "zh-CN"、"zh-HK"、"en-US"），存在 MMKV 的 "app_language"。
 */
class LanguageStore private constructor() {

    fun saveLanguage(language: String) {
        MMKVUtil.put("app_language", language)
    }

    fun getLanguage(): String = MMKVUtil.get("app_language", "")

    companion object {
        @JvmStatic
        val instance: LanguageStore by lazy { LanguageStore() }
    }
}
