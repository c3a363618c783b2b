/*
 * Each call builds an OperateShareDialog from the context, the given dialog and its listener.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context

class OperateShareDialogFactory(
    private val context: Context, private val dialog: OperateFileDialog
) : Function0<OperateShareDialog> {
    override fun invoke() = OperateShareDialog(context, dialog, dialog.listener)
}
