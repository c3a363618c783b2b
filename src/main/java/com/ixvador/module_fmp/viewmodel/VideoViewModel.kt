/*
 * Asks the remote API for a video file's play URL and publishes it to videoUrl, with showTitle
 * telling the page whether to show the title instead. The short methods are aliases over these
 * same fields and this same call.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.VideoPreviewBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

class VideoViewModel : FileOperateViewModel() {
    var fileData: FileListBean.FileBean? = null
    //请求失败且没有视频地址时为true
    var showTitle = LiveDataBus.MyMutableLiveData<Boolean>()
    //视频播放地址livedata
    var videoUrl = LiveDataBus.MyMutableLiveData<String>()

    // The player page's names for the same state.
    fun selectFile(file: FileListBean.FileBean?) {
        fileData = file
    }

    fun selectedFile(): FileListBean.FileBean? = fileData

    fun requestPlayUrl(file: FileListBean.FileBean?) = getVideoPreViewInfo(file)

    fun titleVisible() = showTitle

    fun playUrl() = videoUrl
    /**
     * 获取视频播放信息
     */
     fun getVideoPreViewInfo(file: FileListBean.FileBean?) {
        // A null file sends no request and changes nothing.
        if (file != null) {
            val map: MutableMap<String, String> = HashMap()
            map["file_id"] = file.id?:""
            remoteResult(getRemoteApiService().previewVideo(map),{videoData: VideoPreviewBean ->
                showTitle.value = false
                // fileData is set only on success, so a failed request keeps the previously
                // selected file.
                fileData = file
                videoUrl.value = videoData.url

                LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            },{code,msg ->
                if(videoUrl.value.isNullOrEmpty()){
                    showTitle.value = true
                }
                showFailure(code,msg)
            })
        }
    }


}
