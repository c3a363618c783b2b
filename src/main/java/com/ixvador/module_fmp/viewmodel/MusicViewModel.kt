/*
 * Fetches a playable URL for the current audio file through the preview API, publishes it in
 * musicUrl and keeps the returned expiry in expire. The player-facing properties are aliases over
 * fileData, expire, getMusicPreViewInfo and renameResult, so both sets of names read and write the
 * same state.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap

/**
 * 页面操作数据处理
 */
class MusicViewModel : FileOperateViewModel() {

    var fileData: FileListBean.FileBean? = null
    var musicUrl = LiveDataBus.MyMutableLiveData<String>()
    /**
     * Stays "120" until a response carries a non-null expire.
     */
    var expire = "120"

    // The player page's names for the same state.
    var currentMusic: FileListBean.FileBean?
        get() = fileData
        set(value) {
            fileData = value
        }
    val urlExpireTime: String get() = expire

    fun requestMusicUrl() = getMusicPreViewInfo()

    /** Rename and move results, which the player page only observes. */
    val fileOperateResult get() = renameResult

    /**
     * 预览音频
     */
    fun getMusicPreViewInfo() {
        if (fileData != null) {
            val params = HashMap<String, String>()
            params["file_id"] = fileData!!.id!!
            remoteResult(getRemoteApiService().previewVideo(params), {
                val newExpire = it.expire
                if (newExpire != null) {
                    expire = newExpire
                }
                // Each successful preview also posts true on the "UPDATE_HOME" bus channel.
                LiveDataBus.getInstance().with("UPDATE_HOME").value = true
                musicUrl.value = it.url
            }, { errorType, error ->
                showFailure(errorType, error)
            })
        }
    }
}
