/*
 * A no-argument function that builds a new RenameDialog on each call.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context

class RenameDialogFactory(private val context: Context) : Function0<RenameDialog> {
    override fun invoke(): RenameDialog {
        return RenameDialog(context)
    }
}
