/*
 * Callback that captures a save result bean so that, when invoked, its code goes to the
 * file-action handler under "1".
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.FileSaveFmpBean

class ResultCodeAction(
    private val f: FileDownloadCFragment,
    private val bean: FileSaveFmpBean
) : () -> Unit {
    override fun invoke() {
        FileDownloadCFragment.handleFileAction(f, "1", bean.code)
    }
}
