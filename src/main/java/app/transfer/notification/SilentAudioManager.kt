/*
 * Keeps a muted, looping audio track playing while any download job runs, and tears the player
 * down when none do. refreshFromEngine asks the download engine for running jobs and passes the
 * answer to sync. sync posts syncInternal to the main looper, which stops the player, keeps the
 * current one, or builds a new one. Every outcome publishes a playing flag and a track label
 * through SilentAudioStatus. The player and its started resource id are touched only from work
 * posted to the main thread.
 */
package app.transfer.notification

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.log.LogUtil2
import com.ixvador.R
import download.AppDatabase

/**
 * 下载保活用静音循环播放。
 * - 有下载任务正在运行时播放循环静音。
 * - 全部停止或完成后停止并 release。
 */
class SilentAudioManager private constructor(private val appContext: Context) {

    private var mediaPlayer: MediaPlayer? = null
    /** 上次成功 start 的 res id。 */
    private var lastStartedResId: Int? = null

    /** 所有 [MediaPlayer] 创建/start/release 均在主线程执行。 */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 在 API 30+ 将播放归属到子 attribution，否则沿用根 Context。
     */
    private fun contextForSilentAudio(): Context {
        // createAttributionContext exists only from API 30, so older devices use the application
        // context directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appContext.createAttributionContext(ATTRIBUTION_TAG_SILENT_AUDIO)
        } else {
            appContext
        }
    }

    private fun postDebugStopped(lastFileLabel: String) {
        SilentAudioStatus.playingState().postValue(false)
        SilentAudioStatus.fileLabel().postValue(lastFileLabel)
    }

    companion object {
        private const val TAG = "SilentAudioManager"
        private const val ATTRIBUTION_TAG_SILENT_AUDIO = "keepalive_silent_audio"

        @Volatile
        private var instance: SilentAudioManager? = null

        /**
         * Double-checked locking: the volatile field makes the unsynchronized first read see a
         * fully built instance. Only the application context is kept, so no activity is held.
         */
        fun getInstance(context: Context): SilentAudioManager {
            return instance ?: synchronized(this) {
                instance ?: SilentAudioManager(context.applicationContext).also { instance = it }
            }
        }

        /** 单音轨列表：(res, 文件名展示用)。新增音轨时在此追加。 */
        val TRACKS: List<Pair<Int, String>> = listOf(
            R.raw.down_bg to "down_bg.mp3",
        )
    }

    fun sync(hasRunningDownloads: Boolean) {
        mainHandler.post { syncInternal(hasRunningDownloads) }
    }

    /**
     * @param hasRunningDownloads 当前是否有正在运行的下载任务。
     */
    private fun syncInternal(hasRunningDownloads: Boolean) {
        // Only the first TRACKS entry is played.
        val (resId, fileName) = TRACKS[0]

        if (!hasRunningDownloads) {
            stopQuiet()
            SilentAudioStatus.playingState().postValue(false)
            SilentAudioStatus.fileLabel().postValue("未播放")
            return
        }

        // Skips rebuilding when the same resource is already playing, so repeated sync(true) calls
        // cause no gap in playback.
        if (mediaPlayer?.isPlaying == true && lastStartedResId == resId) {
            SilentAudioStatus.playingState().postValue(true)
            SilentAudioStatus.fileLabel().postValue(fileName)
            return
        }

        // The previous player is released before a new one is created, so at most one player
        // exists at a time.
        stopQuiet()
        try {
            val player = MediaPlayer.create(contextForSilentAudio(), resId)
            if (player == null) {
                LogUtil2.e(TAG, "MediaPlayer.create null: $fileName")
                postDebugStopped(fileName)
                return
            }
            player.setVolume(0f, 0f)
            player.isLooping = true
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            // Errors arrive on the player's callback. Cleanup is posted back to the main handler,
            // and returning true marks the error as handled, so no completion callback follows.
            player.setOnErrorListener { mp, what, extra ->
                LogUtil2.e(TAG, "MediaPlayer onError what=$what extra=$extra")
                mainHandler.post {
                    stopQuiet()
                    postDebugStopped(fileName)
                }
                true
            }
            player.start()
            mediaPlayer = player
            lastStartedResId = resId
            SilentAudioStatus.playingState().postValue(true)
            SilentAudioStatus.fileLabel().postValue(fileName)
            LogUtil2.e(TAG, "silent audio loop: $fileName")
        } catch (t: Throwable) {
            LogUtil2.e(TAG, "syncInternal: ${t.message}")
            postDebugStopped(fileName)
        }
    }

    private fun stopQuiet() {
        try {
            // reset and release run even when the player is not playing. Errors are logged, and
            // the fields are still cleared afterwards.
            mediaPlayer?.apply {
                if (isPlaying) stop()
                reset()
                release()
            }
        } catch (e: Exception) {
            LogUtil2.e(TAG, "stopQuiet: ${e.message}")
        }
        mediaPlayer = null
        lastStartedResId = null
    }

    fun release() {
        mainHandler.post {
            stopQuiet()
            lastStartedResId = null
        }
    }

    /** 根据引擎数据库判断是否应有后台保活。 */
    fun refreshFromEngine() {
        // A null engine or a query exception both count as no running downloads, which stops
        // playback.
        val engine = AppDatabase.instance.downloadEngine()
        val hasRunning = try {
            engine?.getAllRunDownloadJobs()?.isNotEmpty() == true
        } catch (e: Exception) {
            LogUtil2.e(TAG, "refreshFromEngine: ${e.message}")
            false
        }
        sync(hasRunning)
    }
}
