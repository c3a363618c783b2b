/*
 * Builds a new RebateModelDialog from the stored context and OperateShareDialog on every
 * invocation.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context

internal class RebateModelDialogCreator(private val context: Context, private val dialog: OperateShareDialog) : () -> RebateModelDialog {
    override fun invoke() = RebateModelDialog(context, dialog)
}
