/*
 * Requests share settings for one list item, by folder id for folders and by file id otherwise,
 * and sends no request when that id is blank.
 */
package com.ixvador.module_fmp.fragment

import com.ixvador.module_fmp.bean.FileListBean

class ShareSetRequest(
    private val bean: FileListBean.FileBean,
    private val fragment: CloudShareListFragment,
) : () -> Unit {

    override fun invoke() {
        var isFolder = false
        // Only items with is_file "0" that are not gathers count as folders; for example, is_file
        // "0" with is_gather "1" takes the file path.
        if ("0" == bean.is_file && "1" != bean.is_gather) {
            isFolder = true
        }
        if (isFolder) {
            // A blank or "0" folder id falls back to the item's own id
            val folderId = bean.folder_id?.takeIf { it.isNotBlank() && it != "0" } ?: bean.id
            if (!folderId.isNullOrBlank()) {
                fragment.mViewModel.requestShareSetInfo(folderId = folderId)
            }
            return
        }
        val fileId = bean.id
        if (!fileId.isNullOrBlank()) {
            fragment.mViewModel.requestShareSetInfo(fileId = fileId)
        }
    }
}
