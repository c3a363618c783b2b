/*
 * Saves and reads the chosen UI language in SharedPreferences through a single lazily created
 * instance.
 */
package app.language

import app.storage.SpUtils
import com.blankj.utilcode.util.Utils

/**
 * 用户选的界面语言（如 "zh-CN"、"zh-HK"、"en-US"），以 "zh$HK" 的形式存在 SharedPreferences 的 "select_language"（SPUtil 读同一项，MyLanguageUtils 按 "语言$地区" 解析）。
 */
class LanguageStore private constructor() {

    fun saveLanguage(language: String) {
        SpUtils.putString(Utils.getApp(), "select_language", language.replace('-', '$'))
    }

    /**
     * Returns "" when nothing has been saved. The value comes back in the stored form with '$',
     * such as "zh$HK", not "zh-HK".
     */
    fun getLanguage(): String = SpUtils.getString(Utils.getApp(), "select_language", "")

    companion object {
        // The lazy delegate builds the instance on first use and, by default, synchronizes that
        // first build.
        @JvmStatic
        val instance: LanguageStore by lazy { LanguageStore() }
    }
}
