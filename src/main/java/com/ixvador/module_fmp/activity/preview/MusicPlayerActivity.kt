/*
 * Plays a list of audio files in a full-screen player, taking the list and the clicked index from
 * a LiveDataBus channel and reading each track either from a local path or from a URL that the
 * view model fetches. The list is held twice: musics keeps the given order and is indexed by
 * position_loop, and musics_random is a shuffled copy indexed by position_random; the play mode
 * decides which list and index choose the track. A track change calls stopMusic and then
 * getMusicCDNUrl, which starts a local file at once or asks the view model for a URL that the
 * musicUrl observer passes to startMusic. startMusic prepares one reused MediaPlayer
 * asynchronously and starts a one-second Timer whose messages drive the seek bar through
 * handleMessage. A rotating disc animation follows play and pause, and onDestroy cancels the timer
 * and animator and releases the player.
 */
package com.ixvador.module_fmp.activity.preview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.lifecycle.Observer
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.CloudMusicPlayerActivityBinding
import com.ixvador.event.bean.EventFileListBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.OperateFileDialog
import com.ixvador.module_fmp.dialog.OperateShareDialog
import com.ixvador.module_fmp.dialog.PlayerListDialog
import com.ixvador.module_fmp.viewmodel.MusicViewModel
import com.ixvador.module_transfer.dialog.FileLocalOpenDialog
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.gyf.immersionbar.ImmersionBar
import app.storage.MMKVUtil
import app.util.TimeUtil
import app.ext.setBackgroundColorRes
import app.ext.setTextColorRes
import app.ext.show
import java.io.File
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

class MusicPlayerActivity : BaseActivity<CloudMusicPlayerActivityBinding, MusicViewModel>(), PlayerListDialog.IFileSelectCallback, OperateFileDialog.IOperateCallback, OperateShareDialog.UpDateCallback, FileLocalOpenDialog.IOperateCallback {
    /**
     * Message code that the timer task sends and handleMessage matches; only these two places use
     * it.
     */
    private val UPDATE = 30086
    internal val musics: MutableList<FileListBean.FileBean> = arrayListOf()
    /**
     * musics_random holds the same bean references as musics in shuffled order. The two lists are
     * linked only by comparing ids, and changeMusicList reshuffles this list in place.
     */
    private val musics_random: MutableList<FileListBean.FileBean> = arrayListOf()
    /**
     * Playback offset in milliseconds, applied after preparation. The musicUrl observer copies the
     * seek bar progress here before each remote start. Track changes zero the bar first, so a new
     * track starts at 0, while a refreshed URL for the same track resumes where it was.
     */
    private var seekPosition: Int = 0
    /**
     * The mode is loaded from the MMKV key music_model in init and saved there on every mode
     * change.
     */
    private var playerModel: Int = MUSIC_MODEL_LOOP //0 顺序播放 1单曲循环 2随机播放
    private var mediaPlayer: MediaPlayer? = null
    private var timer: Timer? = null
    private var task: TimerTask? = null
    /**
     * The play state the user asked for, not the MediaPlayer's own state. The prepared listener
     * starts playback only when this is true, so a pause during preparation keeps the new track
     * paused.
     */
    private var isPlaying: Boolean = true
    /**
     * True while the user drags the seek bar; the timer task then sends no updates, so the thumb
     * is not pulled back under the finger.
     */
    private var isChange: Boolean = false
    /**
     * Set false before prepareAsync and true in the prepared listener; onResume checks it before
     * it asks the player whether it is playing.
     */
    private var isPrepared: Boolean = false
    private var playerPosition: Int = 0
    private var position_loop: Int = 0
    private var position_random: Int = 0
    /**
     * Signed step count for random mode. playerNext adds one and playerLast subtracts one, and
     * once its size reaches musics_random.size - 1 the list is reshuffled and the count goes back
     * to 0.
     */
    private var random_jishuqi: Int = 0
    /**
     * Formatted duration of the current track, set in the prepared listener and compared against
     * the current position text in handleMessage.
     */
    private var total_time: String? = null
    /**
     * When true, tracks play straight from FileBean.localUrl; when false, every track and every
     * URL refresh goes through the view model.
     */
    private var local: Boolean = false
    private var objectAnimator: ObjectAnimator? = null
    /**
     * Seconds for one full turn of the disc; 20 gives an animator duration of 20000 ms.
     */
    private var mRotationDurtion: Int = 20
    private var type: Int = 0

    companion object {
        const val MUSIC_MODEL_LOOP = 0
        const val MUSIC_MODEL_SINGLE = 1
        const val MUSIC_MODEL_RANDOM = 2
        const val BUNDLE_IS_LOCAL = "bundle_is_local"
        @JvmStatic
        fun start(context: Context, local: Boolean, fileDates: MutableList<FileListBean.FileBean>, clickPosition: Int, type: Int = 0) {
            // This channel key must match the one used in init and onDestroy, or the player
            // receives no list.
            LiveDataBus.getInstance().with("传递音乐列表").value = EventFileListBean(fileDates, clickPosition, "")
            context.startActivity(Intent(context, MusicPlayerActivity::class.java).apply {
                putExtra(BUNDLE_IS_LOCAL, local)
                putExtra("type", type)
            })
            JumpUtil.jumpAnim(context as Activity)
        }
    }

    /**
     * These dialogs are created on first use. NONE skips locking because they are only touched
     * from the UI thread.
     */
    private val operateDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateFileDialog(mContext,this,mViewModel,this)
    }

    private val videoListDialog by lazy(LazyThreadSafetyMode.NONE) {
        PlayerListDialog(mContext, false, this)
    }

    private val fileDialog by lazy(LazyThreadSafetyMode.NONE) {
        FileLocalOpenDialog(mContext,this)
    }

    /**
     * Asks again for the current track's URL. The musicUrl observer posts this so it runs shortly
     * before the URL expires.
     */
    private val cdnUrlRunnable = Runnable {
        mViewModel.requestMusicUrl()
    }

    override fun init() {
        // observeForever is not tied to the lifecycle, so onDestroy has to remove mObserver. The
        // code below reads musics and assumes it has already been filled.
        LiveDataBus.getInstance().with("传递音乐列表", EventFileListBean::class.java, true).observeForever(mObserver)
        intent?.let {
            local = it.getBooleanExtra(BUNDLE_IS_LOCAL, false)
            type = it.getIntExtra("type", 0)
        }
        binding.includeTitle.llTitle.setBackgroundColorRes(R.color.bg_black)
        binding.includeTitle.tvTitle.setTextColorRes(R.color.white)
        binding.includeTitle.ivBack.setDrawableResource(R.drawable.icon_white_back)
        binding.includeTitle.ivRight.apply { show() }
            .setDrawableResource(R.drawable.icon_jmy_white_more)

        // Restores the saved mode, with loop as the default.
        playerModel = MMKVUtil.get("music_model",MUSIC_MODEL_LOOP)

        binding.ivPlayerModel.setDrawableResource(getResToPlayModel(playerModel, false))
        createAnimator()
        // In random mode the clicked track is moved to the front of the shuffled list, so index 0
        // plays it first. Example: musics [A,B,C] with B clicked and a shuffle of [C,A,B] gives
        // [B,C,A] and position_random 0.
        if (playerModel == MUSIC_MODEL_RANDOM) {
            // An empty list returns without a toast here; the observer has already shown one and
            // called finish.
            if (musics.size <= 0) return
            musics_random.remove(musics[position_loop])
            musics_random.add(0, musics[position_loop])
            position_random = 0
            getMusicCDNUrl(musics_random[position_random])
        } else {
            if (musics.size <= 0) {
                TToast.show("播放列表获取失败")
                return
            }
            getMusicCDNUrl(musics[position_loop])
        }
    }

    /**
     * Appends the received tracks, copies them into musics_random, shuffles that copy (which also
     * resets position_random and random_jishuqi) and then records the clicked index for loop
     * order.
     */
    private val mObserver = Observer<EventFileListBean> { file ->
        file?.let {
            musics.addAll(file.fileList)
            musics_random.addAll(musics)
            changeMusicList()
            position_loop = file.position
            if (musics.isNullOrEmpty() || musics.size <= 0) {
                TToast.show("播放列表获取失败")
                finish()
            }
        }
    }

    private fun pauseMusic() {
        mediaPlayer?.pause()
        objectAnimator?.pause()
    }

    /**
     * Resumes from the paused angle when paused, and starts from 0 only when the animator is not
     * running, so repeated calls never jump the disc back.
     */
    private fun animatorStart() {
        objectAnimator?.let { anim ->
            if (anim.isPaused) {
                anim.resume()
            } else if (!anim.isRunning) {
                anim.start()
            }
        }
    }

    private fun rePlayMusic() {
        mediaPlayer?.start()
        animatorStart()
    }

    /**
     * Handles a pick from the list dialog. In random mode the track is found by id in the shuffled
     * list. Otherwise the dialog position is used directly, because the dialog is filled from
     * musics in its original order.
     */
    override fun onFileSelect(fileData: FileListBean.FileBean, position: Int) {
        isPlaying = true
        binding.ivPlayer.setDrawableResource(R.drawable.icon_private_music_pause)
        binding.seekBar.progress = 0
        if (playerModel == MUSIC_MODEL_RANDOM) {
            for (i in musics_random.indices) {
                if (fileData.id == musics_random[i].id) {
                    // Keeps the sign of a backward walk. Example: a count of -2 and a match at
                    // index 3 gives -3; a count of 1 gives 3.
                    random_jishuqi = if (random_jishuqi < 0) -i else i
                    position_random = i
                    break
                }
            }
        } else {
            position_loop = position
        }
        stopMusic()
        getMusicCDNUrl(fileData)
    }

    /**
     * 上一首
     */
    private fun playerLast() {
        isPlaying = true
        binding.ivPlayer.setDrawableResource(R.drawable.icon_private_music_pause)
        binding.seekBar.progress = 0
        if (playerModel == MUSIC_MODEL_RANDOM) {
            // Going back from index 0 wraps to the last index.
            if (position_random > 0) position_random--
            else position_random = musics_random.size - 1
            random_jishuqi--
            if (-random_jishuqi == musics_random.size - 1) changeMusicList()
            stopMusic()
            getMusicCDNUrl(musics_random[position_random])
        } else {
            if (position_loop > 0) position_loop--
            else position_loop = musics.size - 1
            stopMusic()
            getMusicCDNUrl(musics[position_loop])
        }
    }

    /**
     * 下一首
     */
    private fun playerNext() {
        // Runs from the next button and from the completion listener. In single mode the player
        // loops and does not report completion, so there it runs only from the button.
        if (musics.size == 0) return
        isPlaying = true
        binding.ivPlayer.setImageResource(R.drawable.icon_private_music_pause)
        binding.seekBar.progress = 0
        if (playerModel == MUSIC_MODEL_RANDOM) {
            // Moving forward from the last index wraps to 0. Example: with 3 tracks, index 2
            // becomes 0.
            if (position_random == musics.size - 1) position_random = 0
            else position_random++
            random_jishuqi++
            if (random_jishuqi == musics_random.size - 1) changeMusicList()
            stopMusic()
            getMusicCDNUrl(musics_random[position_random])
        } else {
            if (position_loop == musics.size - 1) position_loop = 0
            else position_loop++
            stopMusic()
            getMusicCDNUrl(musics[position_loop])
        }
    }

    /**
     * Callers pick their track after this runs, so they always play index 0 of the fresh order.
     */
    private fun changeMusicList() {
        random_jishuqi = 0
        position_random = 0
        Collections.shuffle(musics_random)
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun createAnimator(): ObjectAnimator? {
        // Turns from 0 to 360 degrees forever at a linear rate, so the disc never slows down at
        // the end of a turn.
        objectAnimator = ObjectAnimator.ofFloat(binding.ivDisc, View.ROTATION, 0f, 360f)
        objectAnimator?.let {
            it.repeatCount = ValueAnimator.INFINITE
            it.duration = mRotationDurtion * 1000L
            it.interpolator = LinearInterpolator()
        }
        return objectAnimator
    }

    /**
     * Finds the index in musics of the track at position_random by matching ids. For local files
     * it skips the search and returns 0, and it also returns 0 when no id matches.
     */
    private fun getLoopPosition(): Int {
        if (!local) {
            for (i in musics.indices) {
                if (musics_random[position_random].id == musics[i].id) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * A local track needs a non-null localUrl, or the !! throws. A remote track only stores the
     * bean and asks for a URL, and playback starts later in the musicUrl observer.
     */
    private fun getMusicCDNUrl(musicBean: FileListBean.FileBean) {
        if (local) startMusic(musicBean,musicBean.localUrl!!)
        else {
            mViewModel.currentMusic = musicBean
            mViewModel.requestMusicUrl()
        }
    }

    /**
     * The reverse lookup: finds the index in musics_random of the track at position_loop, with the
     * same 0 fallback and the same local skip.
     */
    private fun getRandomPosition(): Int {
        if (!local) {
            for (i in musics_random.indices) {
                if (musics[position_loop].id == musics_random[i].id) {
                    return i
                }
            }
        }
        return 0
    }

    private fun stopMusic() {
        // Cancelling the timer stops the old track's progress messages before the next track is
        // prepared.
        timer?.cancel()
        mediaPlayer?.let { player ->
            if (player.isPlaying) { // 先判断，否则即使没有执行start也会调用stop报错
                player.stop()
            }
        }
    }

    /**
     * Reuses one MediaPlayer. reset puts it back to idle so setDataSource is allowed again. The
     * listeners are attached in the same UI-thread call as prepareAsync, before any callback can
     * be delivered. The timer starts at once, so progress is polled while the player is still
     * preparing.
     */
    private fun startMusic(musicBean: FileListBean.FileBean, cndUrl: String) {
        binding.tvName.text = musicBean.name + musicBean.extension
        binding.tvSize.text = musicBean.size
        binding.includeTitle.tvTitle.text = musicBean.name + musicBean.extension
        binding.tvCurrentTime.text = "00:00"
        binding.tvTotalTime.text = "00:00"
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            } else {
                mediaPlayer!!.reset()
            }
            mediaPlayer!!.setDataSource(cndUrl)
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            isPrepared = false
            mediaPlayer!!.prepareAsync()
            // 准备完成后按当前状态开始播放并恢复进度
            mediaPlayer!!.setOnPreparedListener {
                isPrepared = true
                try {
                    if (isPlaying) {
                        mediaPlayer!!.start()
                        objectAnimator!!.start()
                    }
                    // Only single mode loops the track; every other mode lets completion move to
                    // the next one.
                    mediaPlayer!!.isLooping = playerModel == MUSIC_MODEL_SINGLE
                    if (seekPosition != 0) {
                        // From Android O, SEEK_CLOSEST lands on the exact offset; older devices
                        // use seekTo(int), which may land near it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) mediaPlayer!!.seekTo(
                            seekPosition.toLong(), MediaPlayer.SEEK_CLOSEST
                        )
                        else mediaPlayer!!.seekTo(seekPosition)
                    }
                    // The duration in milliseconds becomes the seek bar maximum, so bar progress
                    // and playback position share one scale. A duration of 0 or less shows 00:00.
                    val time: Int = mediaPlayer!!.duration
                    binding.seekBar.max = time
                    if (time > 0) {
                        total_time = TimeUtil.getTime(time.toLong())
                        binding.tvTotalTime.text = total_time
                    } else binding.tvTotalTime.text = "00:00"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mediaPlayer!!.setOnCompletionListener { playerNext() }
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
            TToast.show("播放失败")
        }
    }

    /**
     * After a mode switch, maps the playing track into the other list's index so next and previous
     * continue from it. Modes cycle loop, single, random, so loop takes its index from the
     * shuffled position, and single keeps the index from loop. Random takes its index from
     * position_loop and restarts the count there, keeping a negative sign.
     */
    private fun getPlayerModelToPosition(playerModel: Int) {
        when (playerModel) {
            MUSIC_MODEL_LOOP -> {
                position_loop = getLoopPosition()
                mediaPlayer?.isLooping = false
            }
            MUSIC_MODEL_SINGLE -> {
                mediaPlayer?.isLooping = true
            }
            MUSIC_MODEL_RANDOM -> {
                mediaPlayer?.isLooping = false
                position_random = getRandomPosition()
                random_jishuqi = if (random_jishuqi < 0) -position_random else position_random
            }
        }
    }
    private fun getPlayerModelToString(playerModel: Int): String {
        var string = "顺序播放"
        when (playerModel) {
            MUSIC_MODEL_SINGLE -> string = "单曲循环"
            MUSIC_MODEL_RANDOM -> string = "随机播放"
        }
        return string
    }

    private fun getPlayerModelToWhiteRes(playerModel :Int): Int = when (playerModel) {
        MUSIC_MODEL_SINGLE -> R.drawable.music_icon_single
        MUSIC_MODEL_RANDOM -> R.drawable.music_icon_random
        else -> R.drawable.music_icon_order
    }

    /**
     * Returns the mode icon. A toast shows the mode name only when asked and only for remote
     * files.
     */
    private fun getResToPlayModel(playerModel: Int, isNeedToast: Boolean): Int {
        val res = getPlayerModelToWhiteRes(playerModel)
        val string = getPlayerModelToString(playerModel)
        if (isNeedToast && !local) TToast.show(string)
        return res
    }

    override fun onClick(v: View) {
        // Clicks repeated too fast on the same view id are dropped.
        if (AntiShake.isFastClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.iv_right -> {
                if (local){
                    // The current track comes from the list that belongs to the active mode.
                    if (playerModel == MUSIC_MODEL_RANDOM) mViewModel.currentMusic = musics_random[position_random]
                    else mViewModel.currentMusic = musics[position_loop]
                    val file = File(mViewModel.currentMusic?.localUrl)
                    if (!file.exists()){
                        TToast.show("未找到本地文件")
                        return
                    }
                    fileDialog.bindLocalFile(file,mViewModel.currentMusic?.local_downloadKey?:"",type).show()
                }else {
                    if (playerModel == MUSIC_MODEL_RANDOM) mViewModel.currentMusic = musics_random[position_random]
                    else mViewModel.currentMusic = musics[position_loop]
                    operateDialog.bindFileData(mViewModel.currentMusic!!, false, false).show()
                }
            }
            R.id.iv_player_model -> {//循环播放模块
                // Moves the mode through loop, single, random and back to loop.
                playerModel = if (playerModel == MUSIC_MODEL_LOOP) MUSIC_MODEL_SINGLE else if (playerModel == MUSIC_MODEL_SINGLE) MUSIC_MODEL_RANDOM else MUSIC_MODEL_LOOP
                MMKVUtil.put("music_model",playerModel)
                binding.ivPlayerModel.setDrawableResource(getResToPlayModel(playerModel, true))
                getPlayerModelToPosition(playerModel)
            }
            R.id.iv_last_song -> playerLast()
            R.id.iv_player -> {
                isPlaying = !isPlaying
                if (isPlaying) {
                    binding.ivPlayer.setImageResource(R.drawable.icon_private_music_pause)
                    rePlayMusic()
                } else {
                    binding.ivPlayer.setImageResource(R.drawable.icon_private_music_player)
                    pauseMusic()
                }
            }
            R.id.iv_next_song -> playerNext()
            R.id.iv_list -> {//播放列表
                // The dialog always lists musics in original order, so in random mode the
                // highlighted row is found by id.
                playerPosition = if (playerModel == MUSIC_MODEL_RANDOM) getLoopPosition() else position_loop
                videoListDialog.setupWithFiles(musics, playerPosition).show()
            }
        }
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivRight.setOnClickListener(this)
        binding.ivPlayerModel.setOnClickListener(this)
        binding.ivLastSong.setOnClickListener(this)
        binding.ivPlayer.setOnClickListener(this)
        binding.ivNextSong.setOnClickListener(this)
        binding.ivList.setOnClickListener(this)
        // Progress is in milliseconds, since the bar maximum is the duration. Releasing the thumb
        // seeks there and resumes playback if it was paused.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) { isChange = true }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                try {
                    mediaPlayer!!.seekTo(seekBar.progress)
                    isChange = false
                    if (!isPlaying) {
                        isPlaying = true
                        binding.ivPlayer.setDrawableResource(R.drawable.icon_private_music_pause)
                        rePlayMusic()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 实例化定时器并定时更新进度条
     */
    private fun startTimer() {
        // A cancelled Timer cannot be scheduled again, so each start makes a new one. It fires at
        // once and then every 1000 ms.
        timer?.cancel()
        timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                if (isChange) return
                // The task runs on the timer's own thread, so it only sends a message; the view
                // updates happen in handleMessage.
                mHandler.sendEmptyMessage(UPDATE)
            }
        }
        task = timerTask
        timer?.schedule(timerTask, 0, 1000)
    }
    override fun onOpenOperate() {}
    override fun onOpenSendOperate() {}

    /**
     * Only local files opened with type 0 post a refresh on file_manager_update_list and close the
     * player.
     */
    override fun onOpenLocalOperate() {
        if (local && type == 0){
            LiveDataBus.getInstance().with("file_manager_update_list").value = true
            finish()
        }
    }
    override fun onDeleteOperate() {}
    override fun onFileOpen(fileData: FileListBean.FileBean) {}
    /**
     * Stores the shared file as current and posts UPDATE_HOME on the bus.
     */
    override fun onFileShare(fileData: FileListBean.FileBean) {
        mViewModel.currentMusic = fileData
        LiveDataBus.getInstance().with("UPDATE_HOME").value = true
    }
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == UPDATE) {//更新进度条
            try {
                if (mediaPlayer != null) {
                    // The seek bar is set to the playback position in milliseconds. Calls made
                    // during preparation can throw, and the catch below absorbs them.
                    binding.seekBar.progress = mediaPlayer!!.currentPosition
                    if (total_time != null && total_time == TimeUtil.getTime(mediaPlayer!!.currentPosition.toLong())) binding.tvCurrentTime.text = total_time
                    else binding.tvCurrentTime.text = TimeUtil.getTime(mediaPlayer!!.currentPosition.toLong())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun setViewBinding(): CloudMusicPlayerActivityBinding {
        return CloudMusicPlayerActivityBinding.inflate(layoutInflater)
    }
    override fun createObserver() {
        // Each URL starts the track and schedules a refresh urlExpireTime - 20 seconds later.
        // Example: 300 gives 280000 ms. Removing the pending runnable first keeps one refresh at
        // most, and every refresh calls startMusic again with the current bar progress.
        mViewModel.musicUrl.observe(this) { url ->
            url?.let {
                seekPosition = binding.seekBar.progress
                startMusic(mViewModel.currentMusic!!,url)
                mHandler.removeCallbacks(cdnUrlRunnable)
                mHandler.postDelayed(cdnUrlRunnable,((mViewModel.urlExpireTime.toInt() - 20) * 1000).toLong())
            }
        }
        // Updates the bean whose id matches the shared file. musics_random holds the same objects,
        // so both lists see the change.
        mViewModel.shareResult.observe(this) { data ->
            val file = data.file
            file?.let {
                for (bean in musics){
                    if (bean.id == file.id){
                        bean.copyFrom(file)
                        break
                    }
                }
            }
        }
        // Marks the bean with the operated id as not shared when cancelling succeeds.
        mViewModel.cancelShareResult.observe(this) { isshare ->
            isshare?.let {
                if (isshare) {
                    for (bean in musics){
                        if (bean.id == mViewModel.operateFileId){
                            bean.isshare = "0"
                            break
                        }
                    }
                }
            }
        }
        mViewModel.fileOperateResult.observe(this) {}
        // Runs after the current file is moved to the recycle bin. It removes that file from both
        // lists, moves the index to 0 if the last entry was removed, and plays whatever track now
        // sits at the index. If a list becomes empty, it closes and posts the data on
        // bus_show_revocation.
        mViewModel.recycleAddResult.observe(this) { data ->
            data?.let {
                stopMusic()
                binding.seekBar.progress = 0
                if (playerModel == MUSIC_MODEL_RANDOM) {
                    // musics must be changed first, because getLoopPosition reads musics_random at
                    // position_random.
                    musics.removeAt(getLoopPosition())
                    musics_random.removeAt(position_random)
                    // Example: 3 tracks with index 2 removed leaves a size of 2, so the index
                    // wraps to 0.
                    if (position_random == musics_random.size) position_random = 0
                    if (random_jishuqi < 0) random_jishuqi += 1
                    if (random_jishuqi == musics_random.size) changeMusicList()
                    if (musics.isNullOrEmpty() || musics_random.isNullOrEmpty()){
                        finish()
                        LiveDataBus.getInstance().with("bus_show_revocation").setValue(data)
                        return@observe
                    }
                    getMusicCDNUrl(musics_random[position_random])
                } else {
                    // The shuffled list is changed first here, because getRandomPosition reads
                    // musics at position_loop.
                    musics_random.removeAt(getRandomPosition())
                    musics.removeAt(position_loop)
                    if (position_loop == musics.size) position_loop = 0
                    if (musics.isNullOrEmpty() || musics_random.isNullOrEmpty()){
                        finish()
                        LiveDataBus.getInstance().with("bus_show_revocation").setValue(data)
                        return@observe
                    }
                    getMusicCDNUrl(musics[position_loop])
                }
            }
        }
    }

    override fun onMultiple() {}
    override fun lazyLoadData() {}
    override fun setStatusAndNavigateBarColor(staColor: Int, navColor: Int) {
        // Dark status and navigation bars with light icons, to suit the black background.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .statusBarColor(R.color.bg_black)
            .navigationBarColor(R.color.bg_black).init()
        setImmersion()
    }
    override fun onResume() {
        super.onResume()
        mediaPlayer?.let {
            // A prepared player that is not playing on resume is shown as paused, and the time
            // text is reset.
            if (isPrepared && !it.isPlaying) {
                isPlaying = false
                binding.ivPlayer.setDrawableResource(R.drawable.icon_private_music_player)
                binding.tvCurrentTime.text = "00:00"
                pauseMusic()
            }
        }
    }

    override fun onNetworkStateChanged() {}
    override fun onDestroy() {
        // The timer stops first so no progress message reads the player while it is being
        // released. After release the field is set to null so later null checks see that there is
        // no player.
        timer?.cancel()
        stopMusic()
        // The disc turns for ever, so it is stopped here, else it keeps this screen referenced.
        objectAnimator?.cancel()
        LiveDataBus.getInstance().with("传递音乐列表",EventFileListBean::class.java).removeObserver(mObserver)
        mediaPlayer?.let {
            it.release()
        }
        mediaPlayer = null
        super.onDestroy()
    }
}
