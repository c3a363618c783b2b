/*
 * Applies a new name emitted for the model's current id: a matching non-playing entry in the
 * activity's list is renamed, while the playing song is renamed and both title views show name
 * plus extension.
 */
package com.ixvador.module_fmp.activity.preview

import com.ixvador.module_fmp.viewmodel.MusicViewModel

class ModelObserverCallback(
    val model: MusicViewModel,
    val activity: MusicPlayerActivity,
) : Function1<String?, Unit> {
    override fun invoke(newName: String?) {
        if (newName != null) {
            if (model.currentId != activity.mViewModel.currentMusic?.id) {
                activity.musics.forEach {
                    if (it.id == model.currentId) {
                        it.name = newName
                        // Stops at the first list entry whose id matches, so later duplicates keep
                        // their old name.
                        return
                    }
                }
                return
            }
            activity.mViewModel.currentMusic?.name = newName
            val fileName = "${activity.mViewModel.currentMusic?.name}${activity.mViewModel.currentMusic?.extension}"
            activity.binding.tvName.text = fileName
            activity.binding.includeTitle.tvTitle.text = fileName
        }
    }
}
