/*
 * Rewrites image URLs whose host matches an old domain, using old-to-new pairs built from the
 * image_domain_config list in user info. That user info comes either from a live object or from
 * the cached "sp_user_info" record. buildDomainMap trims and lowercases old domains and drops
 * blank, unsafe or self-mapping entries. Its result replaces the shared volatile map whole, so
 * readers see either the previous map or the new one. normalize looks up each URL's host in that
 * map, and runColdStartDbMigration passes the same pairs to the download provider once per
 * process, after a refresh has filled the map.
 */
package com.ixvador.utils.image

import android.net.Uri

import com.ixvador.module_main.bean.UserInfoBean

import download.DownloadProvider
import app.log.LogUtil2
import app.storage.MMKVUtil

/**
 * 图片域名替换工具类：统一处理旧图片域名到新图片域名的映射。
 *
 * 优点：
 * 1. 基于内存域名 Map；
 * 2. 构建映射时完成非法数据过滤与 old/new 去重；
 * 3. 通过安全域名正则校验，降低脏数据造成问题面。
 *
 * 注意：
 * - 冷启动可额外调用 runColdStartDbMigration 做一次性的数据库图片地址迁移。
 */
object ImageDomainUtil {

    private const val TAG = "ImageDomainUtil"

    /**
     * Set only after a successful batch replace; volatile so the unlocked first check in
     * runColdStartDbMigration sees it.
     */
    @Volatile
    private var coldStartDbMigrationDone = false

    /** 安全域名正则：允许常规域名与主机名，禁止路径/端口/协议等（如 host/path 或 host:8080） */
    private val SAFE_DOMAIN_REGEX = "^[a-zA-Z0-9]([a-zA-Z0-9.-]*[a-zA-Z0-9])?$".toRegex()

    /**
     * Keys are lowercased old hosts; the map is replaced, never mutated, so readers take no lock.
     */
    @Volatile
    private var domainMap: Map<String, String> = emptyMap()

    /**
     * 获取映射关系列表，供数据库迁移使用
     */
    @JvmStatic
    fun getMappingsForDbMigration(): List<Pair<String, String>> {
        // Empty until refreshFromUserInfo or refreshFromCache has stored a non-empty mapping.
        return domainMap.entries.map { it.key to it.value }
    }

    /**
     * 校验域名是否安全（仅允许主机名形式，禁止路径、端口、协议等）
     */
    @JvmStatic
    fun isSafeDomain(domain: String): Boolean {
        // Length is checked before the regex; e.g. "img.a.com" passes, while "a.com:80" and
        // "-a.com" fail.
        if (domain.isBlank() || domain.length > 253) return false
        return SAFE_DOMAIN_REGEX.matches(domain)
    }

    private fun buildDomainMap(list: List<UserInfoBean.ImageDomainMapping>?): Map<String, String> {
        if (list.isNullOrEmpty()) {
            return emptyMap()
        }

        // Insertion-ordered map; a repeated old domain keeps its first position but the last
        // entry's new domain wins.
        val result = linkedMapOf<String, String>()
        for (item in list) {
            val oldDomain = item.old_domain?.trim()?.lowercase()
            // Only trimmed, so the new domain keeps its case in rewritten URLs.
            val newDomain = item.new_domain?.trim()
            if (oldDomain.isNullOrEmpty() || newDomain.isNullOrEmpty()) {
                continue
            }
            if (!isSafeDomain(oldDomain) || !isSafeDomain(newDomain)) {
                LogUtil2.e(TAG, "skip unsafe domain mapping: $oldDomain -> $newDomain")
                continue
            }
            // E.g. "cdn.x.com" -> "CDN.x.com" is skipped because it would change nothing.
            if (oldDomain.equals(newDomain, ignoreCase = true)) {
                continue
            }

            result[oldDomain] = newDomain
        }

        return result
    }

    @JvmStatic
    fun refreshFromUserInfo(userInfo: UserInfoBean?) {
        // A null user info, switchs or config list leaves an empty map, which turns off
        // replacement.
        domainMap = buildDomainMap(userInfo?.switchs?.image_domain_config)
    }

    @JvmStatic
    fun refreshFromCache() {
        refreshFromUserInfo(MMKVUtil.getObject("sp_user_info", UserInfoBean::class.java))
    }

    /**
     * 标准化单个图片地址：把旧域名替换为新域名。
     */
    @JvmStatic
    fun normalize(url: String?): String? {
        if (url.isNullOrBlank()) {
            return url
        }
        // 读取一次当前映射，避免并发刷新时前后不一致
        val domainMap = domainMap
        // Nothing can match an empty map, so the URL is returned as is.
        if (domainMap.isEmpty()) {
            return url
        }

        return try {
            val uri = Uri.parse(url.trim())
            // Lowercased so it matches the lowercased map keys.
            val host = uri.host?.lowercase()
            // No host or no mapping returns the original, untrimmed url.
            val newDomain = host?.let { domainMap[it] } ?: return url
            if (host.equals(newDomain, ignoreCase = true)) {
                return url
            }
            val userInfo = uri.encodedUserInfo?.let { "$it@" } ?: ""
            val port = if (uri.port != -1) ":${uri.port}" else ""
            uri.buildUpon()
                .encodedAuthority(userInfo + newDomain + port)
                .build()
                .toString()
        } catch (e: Exception) {
            LogUtil2.e(TAG, "normalize failed: ${e.message}")
            // Any parse or build error returns the input unchanged.
            url
        }
    }

    @JvmStatic
    fun normalizeDownloadIconUrl(iconUrl: String?): String? = normalize(iconUrl)

    /**
     * 一次性迁移：通过 provider 将下载库中已落库的图片地址做域名替换。
     *
     * 说明：
     * - 成功执行一次后在当前进程内不重复执行。
     */
    @JvmStatic
    fun runColdStartDbMigration(provider: DownloadProvider): Boolean {
        if (coldStartDbMigrationDone) {
            return false
        }

        synchronized(ImageDomainUtil::class.java) {
            // Rechecked under the lock so concurrent callers run at most one successful batch.
            if (coldStartDbMigrationDone) {
                return false
            }

            val mappings = getMappingsForDbMigration()
            // Returns without setting the flag, so a call after a later refresh can still migrate.
            if (mappings.isEmpty()) {
                return false
            }

            return try {
                provider.batchReplaceIconUrlDomains(mappings)
                coldStartDbMigrationDone = true
                true
            } catch (e: Exception) {
                LogUtil2.e(TAG, "runColdStartDbMigration failed: ${e.message}")
                // The flag stays false, so the next call tries again.
                false
            }
        }
    }
}
