/*
 * Handles error codes passed to it as a function: code 42003 with a non-empty order number opens
 * the fragment's pay dialog, built with type "2" for that order.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel

class ErrorDialogHandler(
    private val model: FileDownloadViewModel,
    private val fragment: FileDownloadAFragmentB
) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        val c = code ?: return
        if (c.toString() == "42003") {
            val orderNo = model.orderNo ?: return
            // A null or empty order number means no dialog is shown.
            if (orderNo.isEmpty()) return
            val dialog = fragment.getPayDialog()
            dialog.builder("2", model.orderNo!!)
            fragment.getPayDialog().show()
        }
    }
}
