/*
 * Decides whether a feature may go ahead for a set of Android runtime permissions. If all of them
 * are granted, it reports success at once. Otherwise it shows a PermissionDialog whose wording
 * depends on the permissions asked for, and on confirmation it either asks the system through
 * requestPermissions or, for a permission refused before and still denied, opens the XXPermissions
 * settings screen. A boolean per permission name is kept in MMKV: requestPermissions writes it,
 * and the confirm button reads it to choose between the two routes.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.view.View
import app.storage.MMKVUtil
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionsUtil {

    /**
     * 检查权限
     * 无权限弹出提示框，是否需要授权，点击同意授权触发系统权限申请
     *
     * @param context 当前context
     * @param callback 权限处理回调接口
     * @param permission 需要申请的权限
     */
    @JvmStatic
    fun checkPermissions(
        context: Context?,
        callback: PermissionCallback?,
        vararg permission: String
    ) {
        // A null context returns without calling the callback, so the caller hears neither success
        // nor refusal.
        if (context == null) return
        if (XXPermissions.isGranted(context, *permission)) {
            callback?.permissionsSuccess()
        } else {
            val list = permission.toList()
            var title = "权限申请"
            var content = "需授权后方可使用该功能"
            // Only the first matching branch applies, so storage takes precedence over camera and
            // camera over phone state; asking for CAMERA and READ_EXTERNAL_STORAGE together shows
            // the storage text. Any other permission keeps the generic title and text.
            when {
                list.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) ||
                        list.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                    title = "存储权限申请"
                    content = "需授权后方可进行文件上传和下载"
                }
                list.contains(Manifest.permission.CAMERA) -> {
                    title = "相机权限申请"
                    content = "需授权后方可进行扫码登录服务和上传头像功能"
                }
                list.contains(Manifest.permission.READ_PHONE_STATE) -> {
                    title = "手机/电话权限申请"
                    content = "需授权识别手机设备、运营商网络和本机手机号，进行手机认证，保证账号安全"
                }
            }
            PermissionDialog(context)
                .createDialog()
                .setTitle(title)
                .setContentText(content)
                .setRightButton("同意开启") {
                    var isForever = false
                    // A permission counts as refused before when its MMKV flag, keyed by the
                    // permission string itself, is true. It only routes to settings if
                    // XXPermissions also still lists it as denied, and one such permission in the
                    // list is enough.
                    list.forEach {
                        if (MMKVUtil.get(it, false) && !XXPermissions.getDenied(context, it).isNullOrEmpty())
                            isForever = true
                    }
                    if (isForever)
                        // The refusal callback fires right after the settings screen is started,
                        // not after the user comes back from it.
                        XXPermissions.startPermissionActivity(context, *permission)
                            .also { callback?.permissionsRefuse() }
                    else
                        requestPermissions(context, callback, *permission)
                }
                .show()
        }
    }

    /**
     * 权限检查工具封装
     */
    @JvmStatic
    fun checkPermissionsShowDialog(
        context: Context?,
        callback: PermissionCallback?,
        vararg permission: String
    ) {
        if (context == null) return
        // Same flow as checkPermissions, except that the grant check uses the blankj
        // PermissionUtils, which takes no context.
        if (PermissionUtils.isGranted(*permission)) {
            callback?.permissionsSuccess()
        } else {
            val list = permission.toList()
            var title = "权限申请"
            var content = "需授权后方可使用该功能"
            when {
                list.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) ||
                        list.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                    title = "存储权限申请"
                    content = "需授权后方可进行文件上传和下载"
                }
                list.contains(Manifest.permission.CAMERA) -> {
                    title = "相机权限申请"
                    content = "需授权后方可进行扫码登录服务和上传头像功能"
                }
                list.contains(Manifest.permission.READ_PHONE_STATE) -> {
                    title = "手机/电话权限申请"
                    content = "需授权识别手机设备、运营商网络和本机手机号，进行手机认证，保证账号安全"
                }
            }
            PermissionDialog(context)
                .createDialog()
                .setTitle(title)
                .setContentText(content)
                .setRightButton("同意开启") {
                    var isForever = false
                    list.forEach {
                        if (MMKVUtil.get(it, false) && !XXPermissions.getDenied(context, it).isNullOrEmpty())
                            isForever = true
                    }
                    if (isForever)
                        XXPermissions.startPermissionActivity(context, *permission)
                            .also { callback?.permissionsRefuse() }
                    else
                        requestPermissions(context, callback, *permission)
                }
                .show()
        }
    }

    /** Asks the system; success once all are granted, and each refused permission is remembered. */
    private fun requestPermissions(
        context: Context,
        callback: PermissionCallback?,
        vararg permission: String
    ) {
        XXPermissions.with(context)
            .permission(*permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // A partial grant neither clears any flag nor calls back in this method.
                    if (allGranted) {
                        permissions.forEach { MMKVUtil.put(it, false) }
                        callback?.permissionsSuccess()
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    // Every denied permission is marked true whether or not doNotAskAgain is set,
                    // so the next confirm tap for it goes to the settings screen while it stays
                    // denied.
                    permissions.forEach { MMKVUtil.put(it, true) }
                    callback?.permissionsRefuse()
                }
            })
    }

}
