/*
 * Function object that builds a new RebateDownloadAdapter on every call.
 */
package com.ixvador.module_fmp.dialog

import com.ixvador.module_fmp.adapter.RebateDownloadAdapter

internal object RebateDownloadAdapterCreator : () -> RebateDownloadAdapter {
    override fun invoke() = RebateDownloadAdapter()
}
