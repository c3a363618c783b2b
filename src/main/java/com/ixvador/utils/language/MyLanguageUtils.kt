/*
 * Chooses the app's display locale and applies it to a Context. A saved language string wins;
 * without one, the system language maps to English, Taiwan or mainland China locales. setLocal
 * runs getSetLanguageLocale and then updateResources, which returns a new Context that the caller
 * must use. isChineseTW and isEnglish read the applied language and fall back to the system
 * language.
 */
package com.ixvador.utils.language

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import app.log.LogUtil2
import com.blankj.utilcode.util.LanguageUtils
import com.ixvador.utils.SPUtil
import java.util.Locale

object MyLanguageUtils {
    /**
     * 获取系统的locale [语言和地区]
     */
    private fun getSystemLocale(): Locale {
        // Takes the first entry of the default LocaleList, which ranks the user's preferred
        // locales.
        return LocaleList.getDefault()[0]
    }

    /**
     * 验证是否是正确的格式（恰好包含一个'$'）
     */
    private fun isRightFormatLocalStr(localStr: String): Boolean {
        // Returns false at the second '$'. For example, "zh$CN" gives true, while "en", "a$b$c"
        // and an empty string give false.
        var count = 0
        for (item in localStr.toCharArray()) {
            if (item == '$') {
                if (count >= 1) {
                    return false
                } else {
                    ++count
                }
            }
        }
        return count == 1
    }

    /**
     *  字符串转化为locale
     */
    private fun string2Locale(localStr: String): Locale? {
        return string2LocaleReal(localStr)
    }

    /**
     * 真正实现string2Locale的逻辑
     * @param localStr
     */
    private fun string2LocaleReal(localStr: String): Locale? {
        if (!isRightFormatLocalStr(localStr)) {
            return null
        }
        try {
            // For "zh$CN" the index is 2, which gives language "zh" and country "CN".
            val index = localStr.indexOf("$", 0, false)
            val language = localStr.substring(0, index)
            val country = localStr.substring(index + 1)
            return Locale(language, country)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 为context应用指定的locale，返回新的Context
     * @param context
     */
    private fun updateResources(context: Context?, locale: Locale?): Context? {
        if (context == null) {
            return null
        }
        // This also changes the process-wide default Locale, not just the returned Context.
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        // The original context keeps its old configuration; only the returned Context shows the
        // new locale.
        return context.createConfigurationContext(config)
    }

    /**
     * 通过反射清除Resources的drawable缓存
     */
    fun Context.clearResourceCache() {
        // Reads a private Resources field by reflection; if the field or its clear method is
        // missing, the exception is printed and nothing is cleared.
        try {
            val resources = this.resources
            val clazz = Resources::class.java
            val mDrawableCacheField = clazz.getDeclaredField("mDrawableCache")
            mDrawableCacheField.isAccessible = true
            val mDrawableCacheObject = mDrawableCacheField[resources]
            if (mDrawableCacheObject != null) {
                val clazz_ThemedResourceCache = mDrawableCacheObject.javaClass
                val clearMethod =
                    clazz_ThemedResourceCache.getDeclaredMethod("clear")
                clearMethod.isAccessible = true
                clearMethod.invoke(mDrawableCacheObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取设置的Locale
     * @param context
     * @return
     */
    fun getSetLanguageLocale(context: Context?): Locale? {
        var locale: Locale? = null

        /**
         * 从本地保存中获取出来相应的语言环境
         */
        val mLocale: String? =
            SPUtil.getInstance(context).getSelectLanguage()

        // A missing or empty saved value means the user never picked a language, so the system
        // language decides.
        if (mLocale == null || mLocale.isEmpty()) {
            /**
             * 在还没有进行语言设置时，按系统语言决定：英文，繁体中文，否则简体中文
             */
            val tempLocale = LanguageUtils.getSystemLanguage()
            LogUtil2.e("language","language "+tempLocale.getLanguage()+" "+tempLocale.getCountry())
             val language:String=tempLocale.getLanguage()

            // Any non-English system language picks a Chinese locale. For example, zh_HK gives
            // TAIWAN, and ja_JP or zh_CN gives CHINA. Any English system locale gives ENGLISH,
            // which has no country.
            locale = if (language!= Locale.ENGLISH.language) {
                if (tempLocale.country==Locale.TAIWAN.country) {
                    Locale.TAIWAN
                } else if (tempLocale.country=="HK") {
                    Locale.TAIWAN
                } else {
                    Locale.CHINA
                }
            }
            else{
                Locale.ENGLISH
            }
        } else {
            /**
             * 如果保存中有记录，直接获取上次保存的语言环境变量
             */
            locale = string2Locale(mLocale)
        }
        return locale
    }

    fun isChineseTW(): Boolean {
        // The applied app language takes precedence; the system language is used only when none
        // has been applied.
        var locale: Locale? = LanguageUtils.getAppliedLanguage()
        if (locale == null) {
            locale = LanguageUtils.getSystemLanguage()
        }
        LogUtil2.e("MyLanguageUtils","locale.country  "+locale.country)
        // Only the country is compared, so any TW or HK locale counts, whatever its language.
        if (locale.country == Locale.TRADITIONAL_CHINESE.country || locale.country=="HK") {
            return  true
        }
        return false
    }

    fun isEnglish(): Boolean{
        var locale: Locale? = LanguageUtils.getAppliedLanguage()
        if (locale == null) {
            locale = LanguageUtils.getSystemLanguage()
        }
        // Only the language is compared, so en_US and en_GB both count as English.
        if (locale.language == Locale.ENGLISH.language) {
            return  true
        }
        return false
    }

    /**
     * 设置语言
     *
     * @param context
     */
    fun setLocal(context: Context?): Context? {
        return updateResources(context, getSetLanguageLocale(context))
    }
}
