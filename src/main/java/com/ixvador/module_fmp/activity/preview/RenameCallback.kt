package com.ixvador.module_fmp.activity.preview

import com.ixvador.module_fmp.viewmodel.VideoViewModel

/**
 * Passed where a (String?) -> Unit callback taking the new name is expected.
 */
class RenameCallback(
    private val viewModel: VideoViewModel,
    private val activity: VideoPlayerActivity
) : (String?) -> Unit {
    override fun invoke(name: String?) {
        // A null name changes nothing.
        if (name != null) {
            // Renaming the file currently shown also refreshes the title; otherwise only the list entry is updated
            if (viewModel.currentId == activity.mViewModel.selectedFile()?.id) {
                activity.mViewModel.selectedFile()?.name = name
                activity.updateTitle()
            } else {
                for (file in activity.videos) {
                    if (file.id == viewModel.currentId) {
                        file.name = name
                        // Stops at the first match, so only one entry is renamed if ids repeat.
                        break
                    }
                }
            }
        }
    }
}
