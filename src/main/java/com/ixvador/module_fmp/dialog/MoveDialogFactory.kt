/*
 * A no-argument function that builds a new MoveDialog on each call.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context

class MoveDialogFactory(private val context: Context) : Function0<MoveDialog> {
    override fun invoke(): MoveDialog {
        return MoveDialog(context)
    }
}
