/*
 * Static helpers for the app: they map a file name or extension to an icon or a file type, run the
 * login and logout flows, play a throttled notification sound and gate actions behind login. Every
 * extension check lowercases its input and takes the text after the last dot, so it accepts either
 * a bare extension or a full file name. Logout runs in stages: in-memory and key-value state is
 * cleared on the caller's thread, web cookies are cleared a moment later on the main thread, and
 * file and database cleanup runs on a worker thread. A final main-thread step then closes all
 * activities and opens the login screen. Login stores the token, then fetches user info and goes
 * to the main screen whether that request succeeds or fails.
 */
package com.ixvador.utils

import app.permission.PermissionHelper
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.log.LogUtil2
import app.storage.MMKVUtil
import app.storage.RecordsDao
import app.storage.SpUtils
import app.upload.UploadManager
import app.util.FileUtil as FileUtil2
import activity.AppManager
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.activity.main.MainActivity

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_login.activity.FastLoginActivity
import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.module_transfer.notification.NotificationUtil
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.image.ImageDomainUtil
import com.ixvador.utils.log.DownloadTracker
import com.umeng.analytics.MobclickAgent
import download.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OperateUtil {

    /**
     * Time in milliseconds of the last sound played by openMusic; it starts at 0, so the first
     * call passes the interval check for any realistic interval.
     */
    var startTime = 0L

    /**
     * Maps a name or extension to a drawable icon id. The text after the last dot is matched
     * case-insensitively, e.g. "Report.DOCX" gives "docx" and the word icon. A string with no dot
     * is matched whole, so "folder" or "gather_dir" pick their own icons. Null, blank or unknown
     * input gives the general icon.
     */
    @JvmStatic
    fun getFileHeaderImgById(exts: String?): Int {
        if (exts.isNullOrBlank()) return R.drawable.icon_file_general
        var res = R.drawable.icon_file_general
        if (!TextUtils.isEmpty(exts)) {
            val lowerCaseExts = exts!!.lowercase()
            var ext = lowerCaseExts.substringAfterLast(".")
            res = when (ext) {
                "zip", "rar", "7z", "gz" -> R.drawable.icon_file_zip
                "png", "jpeg", "gif", "bmp", "jpg", "heic" -> R.drawable.icon_file_photo
                "ipa", "dmg" -> R.drawable.icon_file_mac
                "mp3" -> R.drawable.icon_file_music
                "exe" -> R.drawable.icon_file_exe
                "txt" -> R.drawable.icon_file_txt
                "doc", "docx", "wps", "wpt", "dot", "dotx", "docm", "dotm", "rtf" -> R.drawable.icon_file_word
                "ppt", "pptx", "pptm", "ppsx", "ppsm", "pps", "potx", "potm", "dpt", "dps" -> R.drawable.icon_file_ppt
                "xls", "xlsx", "xlt", "et", "xltx", "csv", "xlsm", "xltm" -> R.drawable.icon_file_excelicon
                "mov", "mp4" -> R.drawable.icon_file_video
                "pdf" -> R.drawable.icon_file_pdf
                "common" -> R.drawable.icon_file_general
                "apk" -> R.drawable.icon_file_apki
                "psd" -> R.drawable.icon_file_psd
                "xmind" -> R.drawable.icon_file_xmind
                "html" -> R.drawable.icon_file_html
                "font", "otf", "ttf", "woff" -> R.drawable.icon_file_font
                "gather_dir" -> R.drawable.icon_file_gather
                "folder" -> R.drawable.icon_file_fold
                else -> R.drawable.icon_file_general

            }
        }
        return res
    }

    /**
     * True only for mov and mp4, the same pair that gets the video icon above; null or blank input
     * gives false.
     */
    @JvmStatic
    fun isVideo(suffix: String?): Boolean {
        if (suffix.isNullOrBlank()) return false
        val lowerCaseExts = suffix.lowercase()
        val ext = lowerCaseExts.substringAfterLast(".")
        return ext == "mov" || ext == "mp4"
    }

    /**
     * Only mp3 counts, matching the music icon case.
     */
    @JvmStatic
    fun isMusic(suffix: String?): Boolean {
        if (suffix.isNullOrBlank()) return false
        val lowerCaseExts = suffix.lowercase()
        val ext = lowerCaseExts.substringAfterLast(".")
        return ext == "mp3"
    }

    /**
     * Accepts the same six extensions as the photo icon case, e.g. "IMG_1.HEIC" becomes "heic" and
     * returns true.
     */
    @JvmStatic
    fun isImage(suffix: String?): Boolean {
        if (suffix.isNullOrBlank()) return false
        val lowerCaseExts = suffix.lowercase()
        val ext = lowerCaseExts.substringAfterLast(".")
        return ext == "bmp"
                || ext == "png"
                || ext == "jpeg"
                || ext == "gif"
                || ext == "jpg"
                || ext == "heic"
    }

    /**
     * Accepts only zip and rar; 7z and gz still get the zip icon but return false here.
     */
    @JvmStatic
    fun isZip(suffix: String?): Boolean {
        if (suffix.isNullOrBlank()) return false
        val lowerCaseExts = suffix.lowercase()
        val ext = lowerCaseExts.substringAfterLast(".")
        return ext == "zip" || ext == "rar"
    }

    @JvmStatic
    fun isTxt(suffix: String?): Boolean {
        if (suffix.isNullOrBlank()) return false
        val lowerCaseExts = suffix.lowercase()
        val ext = lowerCaseExts.substringAfterLast(".")
        return ext == "txt"
    }

    /**
     * Accepts only these four extensions; docx, xlsx and pptx return false even though they get
     * office icons.
     */
    @JvmStatic
    fun isOffice(suffix: String?): Boolean {
        if (suffix.isNullOrBlank()) return false
        val lowerCaseExts = suffix.lowercase()
        val ext = lowerCaseExts.substringAfterLast(".")
        return ext == "pdf" || ext == "ppt" || ext=="xls" || ext=="doc"
    }

    /**
     * When configList has entries, it decides alone: the result is true if any entry equals the
     * extension once both are lowercased. A null or empty list falls back to the six image
     * extensions of isImage. For example, ("a.JPG", null) is true and ("a.mp4", ["MP4"]) is true.
     */
    @JvmStatic
    fun isSaveToAlbum(suffix: String?,configList:MutableList<String>?): Boolean {
        if (suffix.isNullOrBlank()) return false
        val lowerCaseExts = suffix.lowercase()
        val ext = lowerCaseExts.substringAfterLast(".")
        if(configList == null || configList.size == 0){
            return listOf("bmp", "png", "jpeg", "gif", "jpg", "heic").contains(ext)
        }else{
            return configList.any { it.lowercase() == ext }
        }
    }

    /**
     * Opens MainActivity with a slide transition and finishes the calling activity, so going back
     * does not return to it.
     */
    private fun gotoMain(
        activity: Activity,
        loginInfoData: BaseResponse<LoginInfoBean>
    ) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right)
        activity.finish()
    }

    /**
     * Guards logout against re-entry. It is set before any cleanup and cleared only in the final
     * main-thread post, so a second call while the worker runs returns at once. Volatile makes the
     * reset on the main thread visible to callers on other threads.
     */
    @Volatile
    private var isLoggingOut = false

    /** Drops the web pages' sign-in: their cookies and stored web data. */
    private fun logoutCleanup() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        android.webkit.WebStorage.getInstance().deleteAllData()
    }

    @JvmStatic
    fun logout(context: Context?) {
        if (context == null) return
        if (isLoggingOut) return
        isLoggingOut = true
        PhoneVerifySession.clear()
        UserManager.clear()
        UserManager.getInstance().clearUserInfo()
        UserManager.getInstance().errorLiveData.value = null

        // Storage permissions checked below; the app-named folder on shared external storage is
        // deleted only when hasPermissions reports them granted.
        val mList = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        UserManager.getInstance().clearLoginState()
        // Cookie and web-storage cleanup waits 100 ms and then runs on the main thread; logout
        // does not wait for it and continues at once.
        GlobalScope.launch {
            delay(100)
            withContext(Dispatchers.Main) {
                logoutCleanup()
            }
        }
        MMKVUtil.removeKey("device_token")
        UserInfoCacheHelper.clear()
        MMKVUtil.removeKey("down_gather_info")
        MMKVUtil.removeKey("is_show_vip_retry_down")
        MMKVUtil.removeKey("vip_retry_risk_verification_token")
        MMKVUtil.removeKey("mmkv_vip_layout_override")
        MMKVUtil.removeKey("mmkv_vip_layout_server")
        UserManager.getInstance().resetState()
        LiveDataBus.getInstance().with("fragment_router").value = null
        LiveDataBus.getInstance().with("bind_phone").value = false
        // 取消所有上传任务
        UploadManager.getInstance().pauseAllJob()

        // 清除所有传输通知
        try {
            com.ixvador.module_transfer.notification.NotificationUtil.clearAll()
        } catch (e: Exception) {
            LogUtil2.e("OperaterUtil", "clearAllNotifications failed: ${e.message}")
        }

        MobclickAgent.onProfileSignOff()

        // The worker thread and the final post use only the application context and these
        // precomputed path strings, not the caller's context.
        val appContext = context.applicationContext
        val externalCachePath = context.externalCacheDir.toString() + "/" + context.packageName
        val externalStoragePath: String? =
            if (PermissionHelper.hasPermissions(context, mList)) {
                Environment.getExternalStorageDirectory().toString() + "/" + context.packageName
            } else {
                null
            }

        // 存储/文件等重操作放到子线程执行
        Thread {
            // All steps after pausing share one try, so the first failure skips the deletions that
            // follow it. The error is only logged, and the login screen still opens.
            var cleanupError: Exception? = null
            try {
                // Pausing downloads has its own catch, so a failure there does not stop the queue,
                // file and record cleanup.
                try {
                    // 登出时：暂停所有下载任务
                    AppDatabase.getInstance().downloadEngine?.pauseAllTask()
                } catch (e: Exception) {
                    LogUtil2.e("OperaterUtil", "logout pauseAllTask failed: ${e.message}")
                }
                // 删除上传队列数据（在任务暂停后执行）
                UploadManager.getInstance().deleteAll()
                // 重置下载任务状态
                AppDatabase.getInstance().resetDownloadState()
                // 清除外部缓存目录
                FileUtil2.deleteDirectory(externalCachePath)
                // 清除外部存储目录
                if (externalStoragePath != null) {
                    FileUtil2.deleteDirectory(externalStoragePath)
                }
                // 清除CacheDiskUtils缓存
                CacheDiskStaticUtils.clear()
                // 清除记录数据库
                val recordsDao = RecordsDao(appContext)
                recordsDao.deleteAllRecords()
            } catch (e: Exception) {
                cleanupError = e
            }

            if (cleanupError != null) {
                LogUtil2.e("OperaterUtil", "logout io cleanup failed: ${cleanupError.message}")
            }

            // On the main thread the guard is cleared, all activities are finished and the login
            // screen is started. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
            // application context, not an activity.
            Handler(Looper.getMainLooper()).post {
                isLoggingOut = false
                LogUtil2.e("OperaterUtil", "activity stack " + AppManager.getActivityStack())
                AppManager.getInstance().finishAllActivity()
                val intent = Intent(appContext, FastLoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startActivity(intent)
            }
        }.start()
    }

    //单位毫秒
    @JvmStatic
    fun openMusic(interval: Long) {
        // Returns early when the stored isVoices flag is true; otherwise it throttles by interval.
        // With interval 2000 and a sound at t=10000, a call at t=11500 returns and a call at
        // t=12000 plays.
        val voice = MMKVUtil.get("isVoices", false)
        if (voice) {
            return
        }
        if (System.currentTimeMillis() - startTime < interval) {
            return
        }
        startTime = System.currentTimeMillis()
        val appContext = MyApplication.getInstance()
        // Plays the user's default notification sound. When none is set, or no Ringtone can be
        // built, nothing plays, but startTime has already been updated.
        val uri = RingtoneManager.getActualDefaultRingtoneUri(
            appContext,
            RingtoneManager.TYPE_NOTIFICATION
        )
        if (uri != null) {
            val r = RingtoneManager.getRingtone(appContext, uri)
             if(r != null){
                r.play()
            }
        }
    }

    @JvmStatic
    fun login(activity: Activity?, loginInfoData: BaseResponse<LoginInfoBean>) {
        activity ?: return

        // Status "500003" goes to the device-limit dialog and returns before any token is stored.
        val isDeviceLimit = loginInfoData.status == "500003"

        if (isDeviceLimit) {
            val loginMark = loginInfoData.data?.login_mark

            // Without a login_mark the manage button has no page to open, so only the server
            // message is shown.
            if (loginMark.isNullOrEmpty()) {
                // 兜底
                TToast.show(loginInfoData.msg)
                return
            }

            // The left button opens the login_mark page. The right button posts true on the bus
            // key whose name says it clears the saved account and password, for any observer of
            // that key.
            AlertDialog(activity).setGone()
                .setTitle("该账号常用设备已达上限")
                .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                .setLeftButton("管理设备", R.color.theme_orange) {
                    WebPageLauncher.openWebPage(
                        activity,
                        loginInfoData.data?.login_mark ?: ""
                    )
                }
                .setRightButton("取消",R.color.theme_black){
                    LiveDataBus.getInstance().with("清除账号与密码").value = true

                }
                .show()

            return

        }
        PhoneVerifySession.clear()

        // A missing token is stored as an empty string.
        val toke = loginInfoData.data?.token ?: ""
        SpUtils.putString(MyApplication.getInstance(), "token", toke)

        UserInfoCacheHelper.invalidateRaw()

        // Both outcomes end in gotoMain, so a failed user-info request does not keep the user out
        // of the app. On success the user is stored in memory and MMKV, and download tracking is
        // turned on only when the switch equals "1". An image-domain migration also runs on the
        // download engine's executor, and cached icon URLs are refreshed only when it returns
        // true.
        remoteResult(
            remoteApiService.getUserInfo(),
            onSuccess = {
                UserManager.getInstance().userInfo.value = it
                MMKVUtil.putObject("sp_user_info", it)
                MMKVUtil.put("sp_user_info_userid", it.user_id ?: "")
                MMKVUtil.put("sp_user_info_encode_userid", it.encode_id ?: "")

                DownloadTracker.setTrackingEnabled(
                    it.switchs?.download_monitor_log_switch == "1"
                )

                ImageDomainUtil.refreshFromUserInfo(it)
                AppDatabase.getInstance().downloadEngine?.let { engine ->
                    engine.executor?.submit {
                        if (ImageDomainUtil.runColdStartDbMigration(engine.provider)) {
                            engine.refreshMemoryIconUrls()
                        }
                    }
                }

                MobclickAgent.onProfileSignIn(it.user_id ?: "")
                gotoMain(activity, loginInfoData)

            },
            onError = { _, _ ->
                gotoMain(activity, loginInfoData)
            },
            false
        )

        MMKVUtil.put("deep_seek_token", "")

        UserManager.getInstance().aiPushToken
    }

    /** 已登录返回 true；未登录时提示并打开登录页 */
    fun isLoginWithTip(context: Context): Boolean {
        // Login is judged only by a non-empty token from MyApplication.getToken.
        if (!TextUtils.isEmpty(MyApplication.getToken())) return true
        TToast.show("请先登录")
        context.startActivity(Intent(context, FastLoginActivity::class.java))
        return false
    }

    /** 投诉申诉中心（服务端路由表里的网页） */
    fun goFMPAppealCenter(context: Context) {
        // Opens the page registered under the route key "appeal_center" with no extra arguments.
        WebPageLauncher.open(context, "appeal_center", null)
    }
}
