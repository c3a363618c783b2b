/*
 * Supplies a new AlertDialog bound to the stored context on each invocation.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import com.ixvador.library_base.widget.AlertDialog

internal class AlertDialogCreator(private val context: Context) : () -> AlertDialog {
    override fun invoke() = AlertDialog(context)
}
