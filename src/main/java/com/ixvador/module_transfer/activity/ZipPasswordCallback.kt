/*
 * Once the user enters the password for an encrypted archive, this reopens the archive preview for
 * the same entry with that password.
 */
package com.ixvador.module_transfer.activity

import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.ZipPasswordDialog

/**
 * 加密压缩包输入密码后：带着密码重新打开预览
 */
class ZipPasswordCallback(private val activity: ZipSupportActivity) : ZipPasswordDialog.UnzipCallback {
    override fun onUnzip(data: FileListBean.FileBean, password: String) {
        ZipSupportActivity.start(activity, data, password)
    }
}
