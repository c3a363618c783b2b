/*
 * Starts as not playing. The getters hand out the mutable LiveData itself, so any caller can
 * update it.
 */
package app.transfer.notification

import androidx.lifecycle.MutableLiveData

/** 静音保活播放的当前状态（是否在播、播放的文件名），供调试查看。 */
object SilentAudioStatus {
    private val playing = MutableLiveData(false)
    private val label = MutableLiveData("未播放")

    fun playingState(): MutableLiveData<Boolean> = playing

    fun fileLabel(): MutableLiveData<String> = label
}
