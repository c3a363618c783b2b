package com.ixvador.module_fmp.activity.preview

import com.ixvador.module_fmp.viewmodel.MusicViewModel

class ModelObserverCallback(
    val model: MusicViewModel,
    val activity: MusicPlayerActivity,
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        if (p1 != null) {
            // A rename for a file other than the one playing only updates its list entry; the
            // title views stay unchanged.
            if (model.currentId != activity.viewModel.currentFile?.id) {
                activity.musics.forEach {
                    if (it.id == model.currentId) {
                        it.name = p1
                        return
                    }
                }
                return
            }
            activity.viewModel.currentFile?.name = p1
            // Name and extension are joined with no separator added.
            val fileName = "${activity.viewModel.currentFile?.name}${activity.viewModel.currentFile?.extension}"
            activity.mBinding.tvName.text = fileName
            activity.mBinding.includeTitle.tvTitle.text = fileName
        }
    }
}
