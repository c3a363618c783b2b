/*
 * Callback that passes the fragment's current file detail fshort to the shared file-action handler
 * under "2".
 */
package com.ixvador.module_fmp.fragment.download

class FshortAction(private val f: FileDownloadCFragment) : () -> Unit {
    override fun invoke() {
        // A missing view model or detail value yields a null fshort, which is still passed on.
        val fileDetail = FileDownloadCFragment.viewModelOf(f)?.fileDetail()?.value
        FileDownloadCFragment.handleFileAction(f, "2", fileDetail?.fshort)
    }
}
