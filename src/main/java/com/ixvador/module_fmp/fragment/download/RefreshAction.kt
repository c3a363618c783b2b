/*
 * Zero-argument callback that asks the fragment to refresh itself when invoked.
 */
package com.ixvador.module_fmp.fragment.download

class RefreshAction(
    private val fragment: FileDownloadAFragmentB
) : () -> Unit {

    override fun invoke() {
        FileDownloadAFragmentB.refresh(fragment)
    }
}
