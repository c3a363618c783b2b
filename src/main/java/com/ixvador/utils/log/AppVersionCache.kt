/*
 * Caches an app version string in memory and returns a fixed fallback whenever the cache is blank.
 * init resolves the value once from a compiled-in literal and reads the PackageManager versionName
 * only when that literal is empty.
 */
package com.ixvador.utils.log

import android.app.Application

import app.log.LogUtil2

object AppVersionCache {

    private const val TAG = "AppVersionCache"

    /**
     * Empty means not yet resolved; the field has no volatile or lock.
     */
    private var cachedAppVersion: String = ""

    /**
     * 返回缓存的 appVersion。init 未调用或失败时使用默认值。
     */
    @JvmStatic
    fun get(): String = cachedAppVersion.ifBlank { "4.00.74" }

    /**
     * 缓存 appVersion。
     * 优先使用构建期编译进 APK 的版本号，为空时再读 PackageManager。
     */
    @JvmStatic
    fun init(application: Application) {
        // Once a value is cached, later calls keep it.
        if (cachedAppVersion.isNotEmpty()) return

        resolveAndCache(application)
    }

    private fun resolveAndCache(application: Application) {
        val fromBuildConfig = "4.00.74".trim()
        if (fromBuildConfig.isNotEmpty()) {
            cachedAppVersion = fromBuildConfig
            LogUtil2.e(TAG, "cached app version (BuildConfig): $cachedAppVersion")
            return
        }
        // Any lookup exception becomes "", which makes get return the fallback.
        val fromPackageManager = runCatching {
            @Suppress("DEPRECATION")
            application.packageManager.getPackageInfo(application.packageName, 0).versionName?.trim().orEmpty()
        }.getOrDefault("")
        LogUtil2.e(TAG, "cached app version (PackageManager): $fromPackageManager")
        cachedAppVersion = fromPackageManager
    }
}
