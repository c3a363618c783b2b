/*
 * Plays a list of videos full screen. start() posts the playlist and tapped index on a LiveDataBus
 * key before launching, and init() subscribes to that key to fill videos and position, selects the
 * file in the view model and builds the controller. Local files play straight from localUrl.
 * Remote files go through requestPlayUrl, and the playUrl observer either starts fresh or reloads
 * at the current position, depending on isFirstRecord. The speed, playlist and file dialogs are
 * picked by orientation, which onConfigurationChanged tracks together with the global AutoSize
 * design size.
 */
package com.ixvador.module_fmp.activity.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videoplayer.player.VideoView
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.VideoPlayerActivityBinding
import com.ixvador.event.bean.EventFileListBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_jmy.videoview.ExoVideoView
import com.ixvador.module_fmp.activity.videoview.GestureView
import com.ixvador.module_fmp.activity.videoview.IVisibilityCallback
import com.ixvador.module_fmp.activity.videoview.StandardVideoController
import com.ixvador.module_fmp.activity.videoview.VodControlView
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.module_fmp.dialog.OperateFileDialog
import com.ixvador.module_fmp.dialog.OperateShareDialog
import com.ixvador.module_fmp.dialog.PlayerHListDialog
import com.ixvador.module_fmp.dialog.PlayerListDialog
import com.ixvador.module_fmp.dialog.VideoHSpeedDialog
import com.ixvador.module_fmp.dialog.VideoVSpeedDialog
import com.ixvador.module_fmp.viewmodel.VideoViewModel
import com.ixvador.module_transfer.dialog.FileLocalOpenDialog
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.gyf.immersionbar.ImmersionBar
import app.click.AntiShake
import app.ext.gone
import app.ext.hide
import app.ext.show
import me.jessyan.autosize.AutoSizeConfig
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * @desc: 播放视频
 */
class VideoPlayerActivity : BaseActivity<VideoPlayerActivityBinding, VideoViewModel>(),
    VideoHSpeedDialog.ISpeedCallBack, IVisibilityCallback,
    PlayerListDialog.IFileSelectCallback,
    OperateFileDialog.IOperateCallback,
    OperateShareDialog.UpDateCallback,
    FileLocalOpenDialog.IOperateCallback {

    companion object {
        const val BUNDLE_IS_LOCAL = "bundle_is_local"

        const val VIDEO_RESULT_CODE = 10001

        @JvmStatic
        fun start(
            context: Context,
            local: Boolean,
            fileDates: MutableList<FileBean>,
            clickPosition: Int,
            type: Int = 0
        ) {
            // The list travels over the bus rather than in the Intent, so it has to be set before
            // startActivity; init() reads it back by subscribing to the same key.
            LiveDataBus.getInstance()
                .with("传递视频列表")
                .setValue(EventFileListBean(fileDates, clickPosition, ""))

            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra(BUNDLE_IS_LOCAL, local)
            intent.putExtra("type", type)
            context.startActivity(intent)
            // context must be an Activity, or this cast throws.
            JumpUtil.jumpAnim(context as Activity)
        }

        /** start() for callers that name the arguments this way; isLike is the local flag. */
        @JvmStatic
        fun launch(context: Context, isLike: Boolean, items: List<FileBean>, index: Int) {
            // Copies items into a new mutable list and always passes type 0.
            start(context, isLike, items.toMutableList(), index)
        }
    }

    private var speedHDialog: VideoHSpeedDialog? = null
    private var speedVDialog: VideoVSpeedDialog? = null
    private var videoListDialog: PlayerListDialog? = null
    private var videoHListDialog: PlayerHListDialog? = null
    /**
     * Index into videos of the file now playing; set from the bus event, then moved by
     * recordPosition and by recycle handling.
     */
    private var position = 0
    private var mThumb: ImageView? = null
    private var tvList: TextView? = null
    private var tvSpeed: TextView? = null
    /**
     * -1 means no pending selection. For remote files, onFileSelect stores the picked index and
     * the playUrl observer moves it into position when the URL arrives: pick 3, URL arrives,
     * position becomes 3 and this goes back to -1.
     */
    private var recordPosition = -1
    private var currentPosition: Long = 0
    private var totalPosition: Long = 0
    /**
     * true plays localUrl directly and uses the local file dialog; false fetches a play URL
     * through the view model.
     */
    private var local = false
    private var vodControlView: VodControlView? = null
    private var mShowAnim: Animation? = null
    private var mHideAnim: Animation? = null
    private var isShowTitle = false
    /**
     * Intent extra passed on to the local file dialog; together with local it decides whether
     * onDeleteOperate closes the screen.
     */
    private var type = 0

    /**
     * Built on first tap only, on the main thread; this activity serves as both the context-side
     * callback and the operate callback.
     */
    private val operateDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateFileDialog(mContext, this, mViewModel, this)
    }

    /**
     * Playlist appended from the bus event; removals in the recycle observer keep position
     * pointing at a valid entry.
     */
    internal val videos = mutableListOf<FileBean>()
    private var isFirstPlay = true
    /**
     * true means the next play URL is a new file, started from zero; false treats it as a
     * refreshed URL for the same file and resumes where playback was.
     */
    private var isFirstRecord = true
    /**
     * Kept across source changes and applied again whenever playback enters STATE_PLAYING.
     */
    private var speed = 1.0f
    /**
     * Configuration.ORIENTATION_PORTRAIT and ActivityInfo.SCREEN_ORIENTATION_PORTRAIT both equal
     * 1, so the portrait checks in onClick match whichever of the two was stored.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    private val fileDialog by lazy(LazyThreadSafetyMode.NONE) { FileLocalOpenDialog(mContext, this) }

    /**
     * The open, send and file-open callbacks required by the dialog interfaces do nothing on this
     * screen.
     */
    override fun onOpenOperate() = Unit

    override fun onOpenLocalOperate() = Unit

    override fun onOpenSendOperate() = Unit

    override fun onFileOpen(fileData: FileBean) = Unit

    override fun init() {
        // Must run before the empty check below: videos is filled only through this observer, from
        // the list that start() put on the key.
        LiveDataBus.getInstance()
            .with("传递视频列表", EventFileListBean::class.java, true)
            .observeForever(mObserver)

        // Seeds the orientation used for dialog choice until the first configuration change.
        orientation = requestedOrientation
        intent?.let {
            local = it.getBooleanExtra(BUNDLE_IS_LOCAL, false)
            type = it.getIntExtra("type", 0)
        }
        // An empty list means no playlist arrived; finishing and returning here keeps
        // videos[position] from being indexed.
        if (videos.isEmpty()) {
            TToast.show("播放列表获取失败")
            finish()
            return
        }
        // 初始化播放器
        mViewModel.selectFile(videos[position])

        // 控制栏隐入隐出动画
        mShowAnim = AlphaAnimation(0f, 1f).apply { duration = 300 }
        mHideAnim = AlphaAnimation(1f, 0f).apply { duration = 300 }

        // 适配状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Sizes the spacer to the real status bar height so the title bar sits below it.
        val lp = binding.statusBar.layoutParams as ConstraintLayout.LayoutParams
        lp.height = statusBarHeight
        binding.statusBar.layoutParams = lp

        setStatusAndNavigateBarColor(R.color.bg_black, R.color.bg_black)
        val controller = StandardVideoController(this).apply {
            // Double tap does not toggle play/pause on this controller.
            setDoubleTapTogglePlayEnabled(false)
        }

        // 自定义播放准备界面
        val prepareView = PrepareView(this)
        mThumb = prepareView.findViewById(R.id.thumb)
        prepareView.setClickStart()
        // 自定义控制界面
        vodControlView = VodControlView(this).apply {
            setVisibilityListener(this@VideoPlayerActivity)
        }
        tvSpeed = vodControlView?.findViewById(R.id.tvSpeed)
        tvList = vodControlView?.findViewById(R.id.tvList)
        tvSpeed?.text = "倍速"
        vodControlView?.ivBack?.setOnClickListener { finish() }
        // ivRight is handled in onClick under R.id.iv_right, the same branch as the top-right
        // icon.
        vodControlView?.ivRight?.setOnClickListener(this)
        val statusBtn = vodControlView?.findViewById<TextView>(R.id.status_btn)
        // The error view's button reloads the selected file through videoRetry.
        statusBtn?.setOnClickListener { videoRetry() }

        val gestureView = GestureView(this)
        // The prepare view, the custom control bar and gesture handling are all attached to the
        // one controller.
        controller.addControlComponent(prepareView, vodControlView, gestureView)
        controller.setEnableInNormal(true)
        binding.videoView.setVideoController(controller)
        binding.videoView.setPlayerBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.bg_black
            )
        )
        // Shows the selected file's name before any URL is loaded.
        updateTitle()
        binding.videoView.addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayerStateChanged(playerState: Int) {}

            override fun onPlayStateChanged(playState: Int) {
                if (binding.videoView == null) return
                when (playState) {
                    // Applying speed on each entry into playing makes a new source or a restart
                    // run at the chosen rate.
                    VideoView.STATE_PLAYING -> binding.videoView.setSpeed(speed)
                }
            }
        })

        // Local files start at once; remote ones wait for the playUrl observer.
        playVideo(mViewModel.selectedFile())
    }

    /**
     * Called delayed from onDestroy; an IllegalStateException from a player already torn down is
     * only logged.
     */
    private fun releaseVideoView(exoVideoView: ExoVideoView) {
        try {
            exoVideoView.release()
        } catch (e1: IllegalStateException) {
            e1.printStackTrace()
        }
    }

    /**
     * Only local files with type 0 tell the file manager to refresh its list and close this
     * screen; in every other case the delete callback does nothing here.
     */
    override fun onDeleteOperate() {
        if (local && type == 0) {
            LiveDataBus.getInstance().with("file_manager_update_list").setValue(true)
            finish()
        }
    }

    /**
     * For remote files, position changes only when the new URL arrives, through recordPosition.
     */
    override fun onFileSelect(fileData: FileBean, position: Int) {
        recordPosition = position
        mViewModel.selectFile(fileData)
        playVideo(fileData)
    }

    override fun onSpeed(speed: Float) {
        // The label stays "倍速" at normal speed; any other rate shows its number, e.g. 1.5 shows
        // "1.5".
        if (speed == 1.0f) tvSpeed?.text = "倍速" else tvSpeed?.text = speed.toString()
        this.speed = speed
        binding.videoView.setSpeed(speed)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onNetworkStateChanged() {}

    override fun onMultiple() {}

    internal fun updateTitle() {
        // Name and extension are joined with no separator; with no selected file each part becomes
        // the text "null".
        val title = "${mViewModel.selectedFile()?.name}${mViewModel.selectedFile()?.extension}"
        vodControlView?.setTvTitle(title)
        binding.tvTitle.text = title
    }

    /**
     * For local files bean is ignored and the view model's selected file is played. isFirstRecord
     * is reset so a later remote URL starts fresh.
     */
    private fun playVideo(bean: FileBean?) {
        if (local) {
            binding.videoView.setUrl(mViewModel.selectedFile()?.localUrl)
            binding.videoView.start()
            updateTitle()
            isFirstRecord = true
        } else {
            mViewModel.requestPlayUrl(bean)
        }
    }

    /**
     * Tells the home screen to refresh after a share.
     */
    override fun onFileShare(fileData: FileBean) {
        mViewModel.selectFile(fileData)
        LiveDataBus.getInstance().with("UPDATE_HOME")
            .setValue(true)
    }

    /**
     * Reloads the current file and hides the error overlay.
     */
    private fun videoRetry() {
        playVideo(mViewModel.selectedFile())
        vodControlView?.errorView?.gone()
    }

    /**
     * The dialogs are built per orientation, so open ones are dismissed. AutoSize designs for
     * 812x375 dp in landscape and 375x812 dp in portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        speedHDialog?.dismiss()
        speedVDialog?.dismiss()
        videoListDialog?.dismiss()
        videoHListDialog?.dismiss()
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            AutoSizeConfig.getInstance().setDesignWidthInDp(812)
            AutoSizeConfig.getInstance().setDesignHeightInDp(375)
        } else {
            orientation = Configuration.ORIENTATION_PORTRAIT
            AutoSizeConfig.getInstance().setDesignWidthInDp(375)
            AutoSizeConfig.getInstance().setDesignHeightInDp(812)
        }
    }

    override fun addOnclickListener() {
        tvSpeed?.setOnClickListener(this)
        tvList?.setOnClickListener(this)
        binding.ivTopRight.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A repeated tap on the same view within the AntiShake window is ignored.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_right,
            R.id.iv_top_right -> {
                // Local files must still exist on disk before the open dialog is shown.
                if (local) {
                    val venFile = File(mViewModel.selectedFile()?.localUrl)
                    if (!venFile.exists()) {
                        TToast.show("未找到本地文件")
                        return
                    }
                    fileDialog.bindFile(
                        venFile,
                        mViewModel.selectedFile()?.local_downloadKey ?: "",
                        type
                    ).show()
                } else {
                    // In any non-portrait state, full screen is toggled before the operate dialog
                    // opens.
                    if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        vodControlView?.toggleFullScreen()

                    // Requires a selected file; the two false flags are passed to bindFileData as
                    // they stand.
                    operateDialog.bindFileData(
                        mViewModel.selectedFile()!!,
                        false,
                        false
                    ).show()
                }
            }
            R.id.tvList -> {
                // Both list dialogs get the whole playlist and the current index; a pick comes
                // back through onFileSelect.
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    videoListDialog = PlayerListDialog(mContext, true, this)
                    videoListDialog!!.setupWithFiles(videos, position)?.show()
                } else {
                    videoHListDialog = PlayerHListDialog(mContext, this)
                    videoHListDialog!!.bindFiles(videos, position)?.show()
                }
            }
            R.id.tvSpeed -> {
                // The speed dialog opens at the current rate, and the choice comes back through
                // onSpeed.
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    speedVDialog = VideoVSpeedDialog(mContext, this).builder()
                    speedVDialog?.setSpeed(speed)?.show()
                } else {
                    speedHDialog = VideoHSpeedDialog(mContext, this).build()
                    speedHDialog?.setSpeed(speed)?.show()
                }
            }
        }
    }

    private fun onFileListReceived(bean: EventFileListBean?) {
        bean?.let {
            // Appends to any entries already in the list, and takes position from the event as is.
            videos.addAll(it.fileList)
            position = it.position
            // An event with an empty list closes the screen.
            if (videos.isEmpty()) {
                TToast.show("播放列表获取失败")
                finish()
            }
        }
    }

    override fun createObserver() {
        mViewModel.run {
            titleVisible().observe(this@VideoPlayerActivity, Observer {
                it?.let {
                    // The title bar is shown or hidden by the view model; null values are ignored.
                    if (it) binding.includeTitle.show() else binding.includeTitle.hide()
                }
            })
            playUrl().observe(this@VideoPlayerActivity, { url ->
                if (url != null) {
                    // A pending playlist pick is applied only now, so position and title switch to
                    // the new file together with its URL.
                    if (recordPosition != -1) {
                        position = recordPosition
                        updateTitle()
                        isFirstRecord = true
                        recordPosition = -1
                    }
                    if (isFirstRecord) {
                        mThumb?.setImageBitmap(null)
                        // New file: release the old source, start from zero at the current speed
                        // and reset both time labels.
                        binding.videoView.release()
                        binding.videoView.setUrl(url)
                        binding.videoView.start()
                        binding.videoView.setSpeed(speed)
                        vodControlView?.tvTotalTime?.text = "00:00"
                        vodControlView?.tvCurrTime?.text = "00:00"
                        isFirstRecord = false
                    } else {
                        // Refreshed URL for the same file: a screenshot covers the gap, then
                        // playback resumes at the saved offset, e.g. currPos 42000 skips to 42000.
                        mThumb?.setImageBitmap(binding.videoView.doScreenShot())
                        val currPos = binding.videoView.currentPosition
                        binding.videoView.release()
                        binding.videoView.setUrl(url)
                        binding.videoView.skipPositionWhenPlay(currPos.toInt())
                        binding.videoView.start()
                    }
                }
            })

            // 刷新视频链接
            errorCode.observe(this@VideoPlayerActivity, { code ->
                if (code != null) {
                    // Code 501 asks for the same file's URL again. isFirstRecord is unchanged, so
                    // a file already playing resumes where it was.
                    if (code == 501)
                        mViewModel.requestPlayUrl(mViewModel.selectedFile())
                }
            })

            shareResult().observe(this@VideoPlayerActivity, { bean ->
                bean.file?.let { file ->
                    videos.firstOrNull { f -> f.id == file.id }?.copyFrom(file)
                }
            })
            // 取消分享
            cancelShareResult().observe(this@VideoPlayerActivity, Observer {
                it?.let {
                    if (it) {
                        // Marks the entry whose share was cancelled as not shared.
                        videos.firstOrNull { f -> f.id == mViewModel.cancelShareId() }?.isshare = "0"
                    }
                }
            })
            renameResult().observe(this@VideoPlayerActivity, {
                it?.let {
                    // Any non-null rename result refreshes the title from the selected file.
                    updateTitle()
                }
            })

            recycleResult().observe(this@VideoPlayerActivity, { xbBean ->
                xbBean?.let {
                    // With only one entry left, the recycle result goes to the bus and the screen
                    // closes.
                    if (videos.size <= 1) {
                        LiveDataBus.getInstance()
                            .with("bus_show_revocation")
                            .setValue(xbBean)
                        finish()
                    } else {
                        // Removing the last entry moves position back: [A,B,C] at 2 becomes [A,B]
                        // at 1. Otherwise the next entry slides into the same index: [A,B,C] at 0
                        // becomes [B,C] at 0.
                        if (position == videos.size - 1) {
                            videos.removeAt(position)
                            position--
                        } else {
                            videos.removeAt(position)
                        }
                        mViewModel.selectFile(videos[position])
                        updateTitle()
                        isFirstRecord = true
                        // The entry that replaces the removed one starts from zero.
                        mViewModel.requestPlayUrl(mViewModel.selectedFile())
                    }
                }
            })
            LiveDataBus.getInstance()
                .with("bus_video_error", String::class.java, false)
                .observe(this@VideoPlayerActivity, { code ->
                    if (binding.videoView != null && (code == "403" || code == "401")) {
                        videoRetry()
                    }
                })
        }
    }

    private fun schedulePlaybackUpdate(seconds: Int) {
        mHandler.postDelayed({
            updatePlaybackPosition(seconds)
        }, (seconds * 1000).toLong())
    }

    private fun updatePlaybackPosition(seconds: Int) {
        if (binding.videoView != null) {
            schedulePlaybackUpdate(seconds)
            if (binding.videoView.isPlaying)
                totalPosition = binding.videoView.currentPosition
        }
    }

    /**
     * Nothing is loaded lazily on this screen.
     */
    override fun lazyLoadData() {}

    /**
     * @desc 接收视频列表
     */
    private val mObserver = Observer<EventFileListBean> {
        // Null events are ignored. The same instance is removed in onDestroy, because
        // observeForever is not bound to a lifecycle.
        it?.let { onFileListReceived(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes the forever observer registered in init.
        LiveDataBus.getInstance()
            .with("传递视频列表", EventFileListBean::class.java)
            .removeObserver(mObserver)

        binding.videoView?.let {
            try {
                // Pause, detach the controller, then release after 100 ms. If any step throws, the
                // player is released at once and further errors are logged.
                if (it.isPlaying) it.pause()
                it.setVideoController(null)
                it.postDelayed({ releaseVideoView(it) }, 100)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    it.release()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
        // Dismisses any dialog still showing before the activity goes away.
        speedHDialog?.dismiss()
        speedVDialog?.dismiss()
        videoListDialog?.dismiss()
        videoHListDialog?.dismiss()
    }

    override fun setStatusAndNavigateBarColor(staColor: Int, navColor: Int) {
        // Light status bar icons; a colour of 0 leaves that bar's colour unchanged.
        val bar = ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
        if (staColor != 0) bar.statusBarColor(staColor)
        if (navColor != 0) bar.navigationBarColor(navColor)
        bar.init()
        setImmersion()
    }

    override fun setViewBinding() = VideoPlayerActivityBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        if (binding.videoView != null) {
            // Playback pauses while the screen is in the background.
            binding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.videoView != null) {
            // Playback continues when the screen returns.
            binding.videoView.resume()
        }
    }

    override fun finish() {
        // AutoSize settings are global, so portrait design sizes are restored before leaving, even
        // when closed in landscape.
        AutoSizeConfig.getInstance().setDesignWidthInDp(375)
        AutoSizeConfig.getInstance().setDesignHeightInDp(812)
        super.finish()
    }
}
