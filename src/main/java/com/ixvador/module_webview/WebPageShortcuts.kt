/*
 * Top-level shortcuts to WebPageLauncher; startDeviceManage does nothing for a null context.
 */
package com.ixvador.module_webview

import android.content.Context

/** 会员权益对比页 */
fun openPrivilegeCompare(context: Context) = WebPageLauncher.openPage(context, "privilege_compare")

/** 设备管理页 */
fun startDeviceManage(context: Context?) {
    context?.let { WebPageLauncher.openDeviceManager(it) }
}
