/*
 * Wraps the fragment's refreshDownload as a no-argument function to call later.
 */
package com.ixvador.module_fmp.fragment.download

internal class RefreshDownloadAction(private val fragment: FileDownloadAFragment) : () -> Unit {
    override fun invoke() = fragment.refreshDownload()
}
