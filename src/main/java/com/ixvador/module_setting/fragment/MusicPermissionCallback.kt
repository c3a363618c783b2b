/*
 * Reacts to a permission request's outcome: on success it calls OperateUtil.openMusic(0), and on
 * refusal it shows a toast asking the user to grant the permission by hand.
 */
package com.ixvador.module_setting.fragment

import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import app.permission.PermissionCallback

class MusicPermissionCallback : PermissionCallback {
    override fun permissionsSuccess() {
        OperateUtil.openMusic(0)
    }
    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
    }
}
