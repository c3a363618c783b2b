/*
 * Starts the fragment's permission-checked download with "1" and the saved bean's code when
 * invoked.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.FileSaveFmpBean

class SaveSuccessAction(private val fragment: FileDownloadBFragment, private val bean: FileSaveFmpBean) : () -> Unit {
    override fun invoke() {
        FileDownloadBFragment.downloadWithPermissionOf(fragment, "1", bean.code)
    }
}
