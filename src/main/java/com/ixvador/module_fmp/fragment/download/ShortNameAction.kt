/*
 * Starts the fragment's download with "2" and the file detail's fshort, which is null when the
 * view model or detail is absent.
 */
package com.ixvador.module_fmp.fragment.download

class ShortNameAction(private val fragment: FileDownloadBFragment) : () -> Unit {
    override fun invoke() {
        val model = FileDownloadBFragment.activityViewModelOf(fragment)
        FileDownloadBFragment.downloadWithPermissionOf(fragment, "2", model?.fileDetail()?.value?.fshort)
    }
}
