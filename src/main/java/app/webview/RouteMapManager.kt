/*
 * Keeps an in-memory route table, a domain allow list and two scale switches, all filled from an
 * AppRouteMapBean. loadFromCache reads the bean from MMKV, and updateFromRouteMap takes a new one
 * and saves it. Both go through applyRouteMapToMemory, which clears and rebuilds every value, so
 * readers only see the latest bean. Callers look up URLs by type, check URL hosts against the
 * allow list, and get a WebView starting scale from the screen width. Lookups return nothing until
 * one of the two loaders has run.
 */
package app.webview

import android.app.Activity
import android.net.Uri
import app.log.LogUtil2
import app.storage.MMKVUtil
import com.ixvador.module_main.bean.AppRouteMapBean
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** 路由缓存管理 返回缓存路由对应地址 */
object RouteMapManager {
    private const val TAG = "AppRouteMapManager"
    private const val SWITCH_ON = "1"
    /** 计算 WebView 初始缩放比例时使用的设计宽度基准（dp） */
    const val APP_INIT_DESIGN_WIDTH_DP = 375

    /** routeKey -> routeUrl */
    private val routeUrlMap = ConcurrentHashMap<String, String>()

    /** 允许访问的域名白名单；为空时不限制。 */
    private val allowDomainList = CopyOnWriteArrayList<String>()
    /** WebView 缩放开关，0-关闭，1-开启。 */
    private var webviewScaleSwitch: String = "0"
    /** 弹窗 WebView 缩放开关，0-关闭，1-开启。 */
    private var webviewScalePopupSwitch: String = "0"

    /** 获取内存中的域名白名单副本。 */
    @JvmStatic
    fun getAllowDomains(): List<String> = allowDomainList.toList()

    /** WebView 初始缩放比例；开关关闭固定 1，开启按当前屏幕宽度计算。 */
    @JvmStatic
    fun getAppInitScale(activity: Activity): Double = resolveAppInitScale(activity, isWebviewScaleEnabled())

    /** 弹窗 WebView 初始缩放比例；开关关闭固定 1，开启按当前屏幕宽度计算。 */
    @JvmStatic
    fun getAppInitScalePop(activity: Activity): Double = resolveAppInitScale(activity, isWebviewScalePopupEnabled())

    /** 获取 type 对应的缓存路由地址。 */
    @JvmStatic
    fun getRouteUrl(type: String): String? {
        // Blank types are never stored, so they return null without a map lookup.
        if (type.isBlank()) return null
        return routeUrlMap[type]?.takeIf { it.isNotBlank() }
    }

    /** 判断 URL 的 host 是否命中允许域名列表。 */
    @JvmStatic
    fun isUrlDomainAllowed(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // An empty list lets every non-blank URL through. This includes the state before any bean
        // is loaded and after clearAllCache.
        if (allowDomainList.isEmpty()) return true
        // A URL with no host, such as a relative path, is rejected.
        val host = extractHost(url) ?: return false
        val normalizedHost = host.lowercase(Locale.getDefault())
        return allowDomainList.any { domain -> isHostMatchingDomain(normalizedHost, domain) }
    }

    /** WebView 缩放开关是否开启 */
    @JvmStatic
    fun isWebviewScaleEnabled(): Boolean = webviewScaleSwitch == SWITCH_ON

    /** 弹窗 WebView 缩放开关是否开启 */
    @JvmStatic
    fun isWebviewScalePopupEnabled(): Boolean = webviewScalePopupSwitch == SWITCH_ON

    /** 从本地缓存读取上次保存的路由表 */
    @JvmStatic
    fun loadFromCache() {
        val cachedMap = MMKVUtil.getObject("app_route_map", AppRouteMapBean::class.java)
        applyRouteMapToMemory(cachedMap)
        LogUtil2.e(TAG, "loadFromCache => types=${routeUrlMap.keys}, allowDomains=${allowDomainList.size}")
    }

    /** 用新的路由表覆盖缓存 */
    @JvmStatic
    fun updateFromRouteMap(bean: AppRouteMapBean?) {
        if (bean == null) return
        // The old MMKV entry and memory are cleared before the new bean is written, so nothing
        // from the previous table is kept.
        clearAllCache()
        MMKVUtil.putObject("app_route_map", bean)
        applyRouteMapToMemory(bean)
        LogUtil2.e(TAG, "updateFromRouteMap => types=${routeUrlMap.keys}, allowDomains=${allowDomainList.size}")
    }

    private fun applyRouteMapToMemory(bean: AppRouteMapBean?) {
        routeUrlMap.clear()
        allowDomainList.clear()

        // A missing or blank value falls back to "0", so scaling is on only when the trimmed value
        // is exactly "1".
        webviewScaleSwitch = bean?.webviewScaleSwitch?.trim().takeUnless { it.isNullOrBlank() } ?: "0"
        webviewScalePopupSwitch = bean?.webviewScalePopupSwitch?.trim().takeUnless { it.isNullOrBlank() } ?: "0"

        bean?.list.orEmpty().forEach { item ->
            val type = item.type?.trim().orEmpty()
            val url = item.url?.trim().orEmpty()
            // Items with a blank type or URL are dropped. For duplicate types, the last URL wins.
            if (type.isNotBlank() && url.isNotBlank()) {
                routeUrlMap[type] = url
            }
        }

        bean?.allowDomains.orEmpty().forEach { domain ->
            val normalizedDomain = domain?.trim().orEmpty()
            if (normalizedDomain.isNotBlank()) {
                // Domains are stored trimmed but with their case kept. They are lowercased only
                // when matched.
                allowDomainList.add(normalizedDomain)
            }
        }
    }

    fun clearAllCache() {
        routeUrlMap.clear()
        allowDomainList.clear()
        webviewScaleSwitch = "0"
        webviewScalePopupSwitch = "0"
        MMKVUtil.removeKey("app_route_map")
    }

    private fun extractHost(url: String): String? = runCatching { Uri.parse(url).host }.getOrNull()

    /** host 与域名相同，或为其子域名 */
    private fun isHostMatchingDomain(host: String, domain: String): Boolean {
        val normalizedDomain = domain.trim().lowercase(Locale.getDefault())
        if (normalizedDomain.isBlank()) return false
        // The leading dot means that for domain "example.com", hosts "example.com" and
        // "a.example.com" match, but "badexample.com" does not.
        return host == normalizedDomain || host.endsWith(".$normalizedDomain")
    }

    private fun resolveAppInitScale(activity: Activity, enabled: Boolean): Double {
        if (!enabled) return 1.0
        // If screenWidthDp is 0 or less, the width is worked out from pixels. For example, 1080 /
        // 2.75 = 392.7, which truncates to 392 and gives a scale of 392 / 375 ≈ 1.045. When
        // screenWidthDp is 414, the scale is 414 / 375 = 1.104.
        val widthDp = activity.resources.configuration.screenWidthDp.takeIf { it > 0 }
            ?: (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt()
        return widthDp / APP_INIT_DESIGN_WIDTH_DP.toDouble()
    }
}
