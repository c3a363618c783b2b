/*
 * Routes the app's web pages, shared-file screens, scanning and transfer lists through one object.
 * Route methods take an address from RouteMapManager, or fall back to AppConst.SERVER plus "h5/"
 * plus the route name. They then append the non-empty parameters and start WebActivity. Most
 * public methods are aliases of a few core ones (openVip, openBenefits, openDeviceManager,
 * openFileDetail, openFolderWeb, openGatherWeb, openClipInfo), so a change to a core method
 * reaches every alias. Bridge and server requests arrive as a route name with JSON parameters and
 * are matched against the app's own screens before the route table. Share entries skip the web
 * layer and start the native share activities.
 */
package com.ixvador.module_webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import app.util.JsonUtils
import app.webview.RouteMapManager
import com.ixvador.module_fmp.activity.DownLoadAActivity
import com.ixvador.module_fmp.activity.FolderShareActivity
import com.ixvador.module_fmp.activity.GatherDetailActivity
import com.ixvador.module_fmp.activity.ShareCodeActivity
import com.ixvador.module_fmp.bean.ClipInfoBean
import com.ixvador.module_main.fragment.TransferFragment
import com.yzq.zxinglibrary.android.CaptureActivity
import com.ixvador.network.Appconst.AppConst
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import org.json.JSONObject

/**
 * 页面入口：会员、福利、设备管理、邀请、举报等网页页面，分享的文件 / 文件夹 / 合集页，
 * 剪贴板与取件码识别出的分享，扫码，以及传输列表。
 *
 * 网页地址取自服务端下发的路由表（RouteMapManager，按路由名）；路由表里没有时用服务地址下的 h5/路由名。
 * 路由网页在 WebActivity 中打开（它接收页面的 FMBridge 调用）。
 */
object WebPageLauncher {

    /**
     * Each name is both a route-table key and the last path segment of the fallback address; for
     * example, "vip" becomes AppConst.SERVER + "h5/vip".
     */
    private const val ROUTE_VIP = "vip"
    private const val ROUTE_BENEFITS = "benefits"
    private const val ROUTE_DEVICE_MANAGE = "device_manage"
    private const val ROUTE_INVITE = "invite"
    private const val ROUTE_REPORT = "report"
    /**
     * This name and the four after it are matched in openAppRoute before the route table, so
     * open(context, routeName, params) never uses a table entry with one of these names.
     */
    private const val ROUTE_CLOUD_TAB = "cloud_tab"
    private const val ROUTE_TRANSFER_TAB = "transfer_tab"
    private const val ROUTE_SEARCH = "search"
    private const val ROUTE_VIP_HELP = "vip_help"
    private const val ROUTE_CLOUD_FOLDER = "cloud_folder"

    /** 剪贴板 / 取件码分享的类型：1 文件，2 合集，3 文件夹；fileState 2 表示需要输入密码 */
    private const val CLIP_FILE = "1"
    /**
     * Compared with ClipInfoBean.type in openClipInfo; a type other than these three opens
     * nothing.
     */
    private const val CLIP_GATHER = "2"
    private const val CLIP_FOLDER = "3"

    /** At start: the route table kept from the last version check, then a fresh one (a failed check keeps it, quietly). */
    @JvmStatic
    fun loadRouteTable() {
        // The cache is loaded first so lookups have entries before the network answers; the empty
        // error lambda leaves the cached table in place when the check fails.
        RouteMapManager.loadFromCache()
        remoteApiService.checkVersion().remoteResult({ RouteMapManager.updateFromRouteMap(it.routeMap) }, { _, _ -> }, false)
    }

    /**
     * With no table entry for "benefits", the address is AppConst.SERVER + "h5/benefits"; no slash
     * is inserted before "h5", so this relies on AppConst.SERVER ending with one.
     */
    private fun routeUrl(route: String): String =
        RouteMapManager.getRouteUrl(route) ?: (AppConst.SERVER + "h5/" + route)

    /** Opens a web page in the page host; empty parameters are left out of the address. */
    private fun openUrl(context: Context, url: String, params: Map<String, String?>, title: String) {
        // buildUpon keeps any query already in the table address and appendQueryParameter adds
        // after it, so a key already present appears twice rather than being replaced.
        val builder = Uri.parse(url).buildUpon()
        // Null and "" are both dropped: openVipPage(source = null, type = "2") gives
        // "...vip?type=2".
        params.forEach { (key, value) -> if (!value.isNullOrEmpty()) builder.appendQueryParameter(key, value) }
        WebActivity.start(context, builder.build().toString(), title)
    }

    /** Opens the web page of a route. */
    private fun openRoute(context: Context, route: String, params: Map<String, String?> = emptyMap(), title: String = "") =
        openUrl(context, routeUrl(route), params, title)

    // ---------------- 会员 ----------------

    fun openVip(context: Context) = openRoute(context, ROUTE_VIP)

    /**
     * source and type reach the vip page as query keys of the same names.
     */
    fun openVipPage(context: Context, source: String? = null, type: String? = null) =
        openRoute(context, ROUTE_VIP, mapOf("source" to source, "type" to type))

    fun openVipBuy(context: Context, from: String? = null) = openRoute(context, ROUTE_VIP, mapOf("from" to from))

    /**
     * Same vip route, keyed by "page"; openPrivilegeCompare passes "privilege_compare".
     */
    fun openPage(context: Context, page: String? = null) = openRoute(context, ROUTE_VIP, mapOf("page" to page))

    /**
     * openMembership, start, the one-argument open and launchWebPage all open the bare vip route
     * with no parameters.
     */
    fun openMembership(context: Context) = openVip(context)

    /** 会员到期续费 */
    fun start(context: Context) = openVip(context)

    fun open(context: Context) = openVip(context)

    /** 消息中心：会员特权页 */
    fun launchWebPage(context: Context) = openVip(context)

    // ---------------- 福利、邀请、设备管理、举报 ----------------

    fun openBenefits(context: Context) = openRoute(context, ROUTE_BENEFITS)

    /** 消息中心：福利页 */
    fun launchDefaultPage(context: Context) = openBenefits(context)

    fun openInvitePage(context: Context) = openRoute(context, ROUTE_INVITE)

    /**
     * openDeviceManage, openDeviceManagePage, openDeviceManagement and startDeviceManage in
     * WebPageShortcuts all forward here.
     */
    fun openDeviceManager(context: Context) = openRoute(context, ROUTE_DEVICE_MANAGE)

    fun openDeviceManage(context: Context) = openDeviceManager(context)

    fun openDeviceManagePage(context: Context) = openDeviceManager(context)

    fun openDeviceManagement(context: Context) = openDeviceManager(context)

    /** 登录时设备数已满：带本次登录标记打开设备管理 */
    fun openWebPage(context: Context, loginMark: String) =
        openRoute(context, ROUTE_DEVICE_MANAGE, mapOf("login_mark" to loginMark))

    /**
     * A null title becomes "" for the page host; data_type and source_url are dropped when empty.
     */
    fun openReport(context: Context, title: String? = null, dataType: String? = null, sourceUrl: String? = null) =
        openRoute(context, ROUTE_REPORT, mapOf("data_type" to dataType, "source_url" to sourceUrl), title ?: "")

    /**
     * Uses the report route, not vip, with the keys page and page_code.
     */
    fun openPageWithCode(context: Context, page: String? = null, pageCode: String? = null) =
        openRoute(context, ROUTE_REPORT, mapOf("page" to page, "page_code" to pageCode))

    /**
     * Opens a page named by the H5 bridge or by a server answer: one of the app's own routes, else
     * a route the route table knows; the result says whether one was opened.
     */
    fun open(context: Context, routeName: String, params: JSONObject?): Boolean {
        // A null params becomes an empty object, so app routes read defaults: optInt gives 0 and
        // optString gives "".
        if (openAppRoute(context, routeName, params ?: JSONObject())) return true
        // Unlike routeUrl, there is no server fallback here; a name that is neither an app route
        // nor in the table returns false.
        val url = RouteMapManager.getRouteUrl(routeName) ?: return false
        // A missing title reads as "", and a null params also yields "" through orEmpty.
        openUrl(context, url, JsonUtils.toStringMap(params), params?.optString("title").orEmpty())
        return true
    }

    /** The app's own pages a web page may name: cloud and transfer tabs, search, VIP help, a cloud folder. */
    private fun openAppRoute(context: Context, routeName: String, params: JSONObject): Boolean {
        when (routeName) {
            // optInt also accepts numeric strings, so {"cloud_tab":"2"} opens tab 2; a missing key
            // opens tab 0.
            ROUTE_CLOUD_TAB -> WebRouteActivity.startCloudTab(context, params.optInt("cloud_tab"))
            ROUTE_TRANSFER_TAB -> WebRouteActivity.startTransferTab(context, params.optInt("transfer_tab"))
            ROUTE_SEARCH -> WebRouteActivity.startSearch(context, params.optInt("search_type"))
            ROUTE_VIP_HELP -> WebRouteActivity.startVipHelp(context, params.optString("help_id"))
            ROUTE_CLOUD_FOLDER -> WebRouteActivity.startCloudFolder(context, params.optString("folder_id"), params.optString("folder_name"))
            else -> return false
        }
        return true
    }

    /** A page given as JSON (routeName or url, with title), or a plain address. */
    fun open(context: Context, json: String) {
        // Any parse failure gives null, and the text is then treated as a plain address.
        val data = runCatching { JSONObject(json) }.getOrNull()
        if (data == null) {
            // Non-JSON text opens in LoadWebActivity, not WebActivity, with an empty title, and
            // only when it starts with "http"; any other text is ignored.
            if (json.startsWith("http")) LoadWebActivity.start(context, json, "")
            return
        }
        val routeName = data.optString("routeName")
        if (routeName.isNotEmpty() && open(context, routeName, data)) return
        val url = data.optString("url")
        // JSON with neither a usable routeName nor a url opens nothing.
        if (url.isNotEmpty()) LoadWebActivity.start(context, url, data.optString("title"))
    }

    fun launch(context: Context, json: String) = open(context, json)

    // ---------------- 分享的文件、文件夹、合集 ----------------

    fun openFileDetail(
        context: Context,
        from: String? = "",
        fshort: String?,
        isFolder: String? = null,
        key: String? = null,
        gatherName: String? = null,
        gatherCode: String? = null,
        fetchCode: String? = null
    ) {
        // A null or empty fshort opens nothing.
        if (fshort.isNullOrEmpty()) return
        // gatherCode chooses the screen: without it, key is passed as the password; with it,
        // fetchCode, gatherName and gatherCode are passed and key is not used.
        if (gatherCode.isNullOrEmpty()) {
            DownLoadAActivity.start(context, from.orEmpty(), fshort, key.orEmpty(), "")
        } else {
            DownLoadAActivity.startWithGather(
                context, from.orEmpty(), fshort, fetchCode.orEmpty(), "", "", gatherName.orEmpty(), gatherCode
            )
        }
    }

    /**
     * openFile, openFilePage, openFileLink and openDownload pass on only from and fshort, so they
     * open the plain file screen with no key.
     */
    fun openFile(context: Context, from: String?, fshort: String?, goUrl: String?) =
        openFileDetail(context, from, fshort)

    fun openFilePage(context: Context, from: String?, fshort: String?, goUrl: String?) =
        openFileDetail(context, from, fshort)

    fun openFileLink(context: Context, from: String?, fshort: String?, goUrl: String?) =
        openFileDetail(context, from, fshort)

    fun openDownload(context: Context, from: String?, fshort: String?, goUrl: String?) =
        openFileDetail(context, from, fshort)

    /**
     * from is "" here rather than a caller value.
     */
    fun openShareLink(context: Context, fshort: String?, goUrl: String?) = openFileDetail(context, "", fshort)

    /**
     * pwd becomes key, so it reaches DownLoadAActivity.start when no gather is involved.
     */
    fun openShareWeb(
        context: Context,
        from: String? = "",
        fileShort: String?,
        pwd: String? = null,
        shareCode: String? = null
    ) = openFileDetail(context, from, fileShort, key = pwd)

    fun openFolderWeb(
        context: Context,
        fileShort: String?,
        pwd: String? = null,
        uid: String? = "0",
        shareCode: String? = null,
        title: String? = null
    ) {
        if (fileShort.isNullOrEmpty()) return
        // uid defaults to "0", but an explicit null becomes ""; for example, openFolder(..., uid =
        // null) passes "".
        FolderShareActivity.start(context, fileShort, pwd.orEmpty(), uid.orEmpty(), shareCode.orEmpty(), title)
    }

    /**
     * Both folder aliases pass no password or share code, only the short, uid and a title.
     */
    fun openFolder(context: Context, fshort: String?, goUrl: String?, uid: String?, fileName: String? = null) =
        openFolderWeb(context, fshort, uid = uid, title = fileName)

    fun openFolderPage(context: Context, fshort: String?, goUrl: String?, uid: String?, name: String? = null) =
        openFolderWeb(context, fshort, uid = uid, title = name)

    /**
     * Opens by short with no gather id; a null fetchCode becomes "".
     */
    fun openGatherWeb(context: Context, fileShort: String?, fetchCode: String? = null) =
        GatherDetailActivity.start(context, null, fileShort, fetchCode.orEmpty())

    fun openGatherPage(context: Context, fshort: String?, goUrl: String?) = openGatherWeb(context, fshort)

    fun openCollectLink(context: Context, fshort: String?, goUrl: String?) = openGatherWeb(context, fshort)

    /** 下载来源的合集：按合集 id 打开 */
    fun openGather(context: Context, gatherId: String?, fetchCode: String?) =
        GatherDetailActivity.start(context, gatherId, null, fetchCode.orEmpty())

    fun openGatherShare(context: Context, gatherId: String?, fetchCode: String?) = openGather(context, gatherId, fetchCode)

    /** 剪贴板、取件码识别出的分享：要密码的先输密码，其余按类型打开 */
    fun openClipInfo(context: Context, info: ClipInfoBean) {
        // A fileState of "2" goes to ShareCodeActivity with the whole bean before the type is
        // checked.
        if ("2" == info.fileState) {
            ShareCodeActivity.start(context, info)
            return
        }
        when (info.type) {
            // Passes the fixed from value "106" and pucode as the key.
            CLIP_FILE -> DownLoadAActivity.start(context, "106", info.fshort, info.pucode.orEmpty(), "")
            // Passes both gather_id and fshort, with pucode as the fetch code.
            CLIP_GATHER -> GatherDetailActivity.start(context, info.gather_id, info.fshort, info.pucode.orEmpty())
            // pucode becomes the folder password, and uid keeps its default "0".
            CLIP_FOLDER -> openFolderWeb(context, info.fshort, info.pucode, title = info.file_name)
        }
    }

    fun openClipShare(context: Context, info: ClipInfoBean) = openClipInfo(context, info)

    fun handleClipInfo(context: Context, info: ClipInfoBean) = openClipInfo(context, info)

    // ---------------- 扫码、传输列表 ----------------

    /** The scan screen is handed to [launch] once the camera may be used; a refusal does nothing. */
    fun requestScan(context: Context, launch: (Intent) -> Unit) {
        PermissionsUtil.checkPermissions(context, object : PermissionCallback {
            override fun permissionsSuccess() {
                // The Intent is only built here; the caller's lambda decides how to start it, for
                // example through an activity-result launcher.
                launch(Intent(context, CaptureActivity::class.java))
            }

            override fun permissionsRefuse() {}
        }, Manifest.permission.CAMERA)
    }

    fun startScan(context: Context, launch: (Intent) -> Unit) = requestScan(context, launch)

    /**
     * The download, upload and unzip lists all use the transfer-tab screen that openAppRoute
     * reaches for "transfer_tab".
     */
    fun openDownloadList(context: Context) = WebRouteActivity.startTransferTab(context, TransferFragment.TAB_DOWNLOAD)

    fun openUploadList(context: Context) = WebRouteActivity.startTransferTab(context, TransferFragment.TAB_UPLOAD)

    fun openUnzipList(context: Context) = WebRouteActivity.startTransferTab(context, TransferFragment.TAB_UNZIP)
}
