/*
 * A no-argument function that builds a new ShareSetCodeDialog on each call.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context

class ShareSetCodeDialogFactory(private val context: Context) : Function0<ShareSetCodeDialog> {
    override fun invoke(): ShareSetCodeDialog {
        return ShareSetCodeDialog(context)
    }
}
