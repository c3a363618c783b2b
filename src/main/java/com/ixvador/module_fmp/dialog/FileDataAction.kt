/*
 * Invoking it passes the dialog's current mFileData to onFileShare.
 */
package com.ixvador.module_fmp.dialog

class FileDataAction(private val dialog: OperateFileDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.onFileShare(dialog.mFileData)
    }
}
