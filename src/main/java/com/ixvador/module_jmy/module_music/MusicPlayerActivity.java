/*
 * Plays audio files from a cloud file list on one Android screen, driving a MediaPlayer, a cover
 * that spins while music plays, and a once-a-second poll that moves the seek bar. The play list
 * comes either as one serialized file in the launch intent or through a LiveDataBus event, whose
 * observer drops locked files. A parallel shuffled copy of the list backs random mode, and the
 * indices of the two lists are re-synced whenever the mode changes. Except when opened from
 * downloads, each track first fetches a play URL from the model and starts once that response
 * reaches onMessageResponse. The same string-keyed dispatch also handles renaming, moving,
 * recycling and the multi-step download check.
 */
package com.ixvador.module_jmy.module_music;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityMusicPlayerBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.MusicListDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDetailsDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.gyf.immersionbar.ImmersionBar;

import com.ixvador.event.PlayListEvent;
import com.ixvador.widget.dialog.FileItemHelper;
import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.FileOpenUtil;
import app.util.FileRecycleHelper;
import app.util.RevocationHelper;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.util.DownloadRecordUtil;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的云盘音乐播放页面
 */
public class MusicPlayerActivity extends BaseMvcActivity<ActivityMusicPlayerBinding, JmyModel> {
    //播放模式 0-顺序 1-单曲 2-随机
    private int playerMode = 0;
    /**
     * Key passed to loadCdnDownload when a download link is wanted; its response starts a
     * DownloadHelper download of pendingDownloadFile.
     */
    private final String cdnUrlType = "pro_cdn_url";
    /**
     * Key passed to loadCdnDownload when a play URL is wanted; its response starts playback and
     * schedules urlRefreshTask.
     */
    private final String cdnPlayUrlType = "pro_cdn_play_url";

    /**
     * Position in playList, used in order and single-track modes; random mode uses shuffleIndex
     * instead, and setPlayerMode maps between the two.
     */
    private int currentIndex;
    /**
     * Play state the user asked for, mirrored by the play/pause icon; onPrepared starts the player
     * only while this is true.
     */
    private boolean isPlaying = true;
    /**
     * Created on first use in playFromUrl, then reused through reset() for each new source, and
     * released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Replaced each time progressTask runs and cancelled by stopPlayer, so at most one one-second
     * poll runs at a time.
     */
    private Timer progressTimer;
    private TimerTask progressTimerTask;
    //播放列表
    private ArrayList<FileListBean> playList = new ArrayList<>();
    //随机播放列表
    private ArrayList<FileListBean> shuffledList = new ArrayList<>();
    //音乐列表 当前处于哪一个
    private int playlistIndex = 0;
    //随机播放的下标
    private int shuffleIndex = 0;
    /**
     * Steps taken through shuffledList: it counts up on next and down on previous. When its
     * magnitude reaches size-1, the list is reshuffled; for example, 4 tracks reshuffle after
     * three next presses from 0.
     */
    private int shuffleCounter; //播放多少个歌曲后刷新列表
    private static final int actionLocked = 0;
    /**
     * Seconds for one full turn of the cover; createCoverAnimator turns 20 into a 20000 ms
     * duration.
     */
    private int coverSpinSeconds = 20;//封面旋转完一周的时间
    private ObjectAnimator coverAnimator;
    //进度条拖动标识符
    private boolean isSeeking = false;
    /**
     * Formatted total length, filled in onPrepared; the progress handler shows this cached text
     * once the formatted position matches it.
     */
    private String totalTimeText;//歌曲总时长
    /**
     * Built on the first showMusicList call and reused afterwards; it is constructed with this
     * activity's playList.
     */
    private MusicListDialog musicListDialog;
    private FileItemHelper bottomDialog;

    //底部文件更多
    private OperateJmyFileDetailsDialog detailsDialog;
    //文件重命名窗口
    private JmyReNameDialog renameDialog;
    /**
     * Kept so the move response can dismiss the dialog.
     */
    private JmyMoveDialog moveDialog;
    //当前音乐的信息封装类
    private FileListBean selectedFile;

    /**
     * Passed as the last argument of reportUserAction each time a non-download track starts in
     * playFromUrl.
     */
    public static final String KEY_PROFILE_NOTICE = "profileNotice";
    /**
     * Intent extra keys: startMusicPlayer writes these and init reads them back.
     */
    public static final String KEY_FROM = "from";
    public static final String KEY_POSITION = "position";
    public static final String KEY_FILE_LIST = "bundle_file_list";
    /**
     * Track last handed to loadTrack; the play-URL response plays this bean, including on a URL
     * refresh.
     */
    private FileListBean currentFile;
    /**
     * File the user chose to download. It stays set across the asynchronous permission, check and
     * URL steps until DownloadHelper.startDownload receives it.
     */
    private FileListBean pendingDownloadFile;
    /**
     * The single file from the launch intent; in download mode the more button opens it directly.
     */
    private FileListBean bundleFile;
    /**
     * Response keys that onMessageResponse matches to tell rename, recycle and move results apart.
     */
    private final String renameType = "jmy_file_rename";
    private final String recycleType = "file_recycle";
    private final String moveType = "jmy_file_move";
    /**
     * Seek position applied in onPrepared when non-zero. Track changes reset the seek bar to 0
     * before the URL response copies its progress here, so new tracks start at the beginning and a
     * refreshed URL resumes mid-track.
     */
    private int resumePosition = 0;
    /**
     * True when launched with a bundle; the recycle response then leaves the screen.
     */
    private boolean isSingleFile = false;
    /**
     * "download" makes loadTrack play the bean's own URL and skips model calls such as
     * reportUserAction.
     */
    private String fromSource = "";
    /**
     * Access id returned by DownloadCheckActivity and passed to getBeforeActionCheck. It is
     * cleared when the download URL arrives or the check reports an error.
     */
    private String callbackAccessId = "";

    /**
     * 开启音乐播放器
     *
     * @param context
     */
    public static void startMusicPlayer(Context context, String from, int position, FileListBean bundleFile) {
        // Packs the source tag, start position and one file into extras under the keys init reads.
        // The context must be an Activity, because the cast for the slide transition fails
        // otherwise.
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FROM, from);
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_FILE_LIST, bundleFile);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ActivityUtils.setSlideTransition((Activity) context);
    }

    /**
     * 设置播放模式
     *
     * @param playerMode
     */
    public void setPlayerMode(int playerMode) {
        // Called after the mode button cycles 0→1→2→0, so the current track keeps playing under
        // the new mode. Entering order mode comes from random mode, so the shuffled position is
        // mapped back into playList. Single mode only turns on looping, and while looping,
        // MediaPlayer does not call onCompletion, so playNext is not reached. Random mode maps
        // currentIndex into shuffledList and rebases the counter.
        if (playerMode == 0) {
            //重新定位位置
            currentIndex = findIndexInPlayList();
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(false);
            }

        } else if (playerMode == 1) {
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
        } else if (playerMode == 2) {
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(false);
            }
            shuffleIndex = findIndexInShuffledList();
            // The counter keeps its sign: a counter of -2 with the track found at shuffled index 3
            // becomes -3.
            if (shuffleCounter < 0) {
                shuffleCounter = -shuffleIndex;
            } else {
                shuffleCounter = shuffleIndex;
            }
        }
    }

    /**
     * Linear search by id for the track at shuffledList[shuffleIndex] inside playList. It returns
     * 0 in download mode or when there is no match.
     */
    private synchronized int findIndexInPlayList() {
        if (!"download".equals(fromSource)) {
            for (int i = 0; i < playList.size(); i++) {
                if (shuffledList.get(shuffleIndex).getId().equals(playList.get(i).getId())) {
                    return i;
                }
            }
        }
        return 0;
    }


    /**
     * Linear search by id for playList[currentIndex] inside shuffledList; it falls back to 0 in
     * download mode or when there is no match.
     */
    private synchronized int findIndexInShuffledList() {
        if (!"download".equals(fromSource)) {
            for (int i = 0; i < shuffledList.size(); i++) {
                if (playList.get(currentIndex).getId().equals(shuffledList.get(i).getId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the icon for the mode and, when asked, toasts its label; the toast is suppressed in
     * download mode.
     */
    private int updatePlayerModeIcon(int playerMode, boolean showToast) {
        int icon = getPlayerModeIcon(playerMode);
        String text = getPlayerModeLabel(playerMode);
        if (showToast && !"download".equals(fromSource)) {
            ToastUtils.showToast(text);
        }
        return icon;
    }

    /**
     * Any value outside 0–2 falls back to the order-play icon, and getPlayerModeLabel falls back
     * to its text in the same way.
     */
    private int getPlayerModeIcon(int playerMode) {
        if (playerMode == 0) {
            return R.drawable.music_icon_order;
        }
        if (playerMode == 1) {
            return R.drawable.music_icon_single;
        }
        if (playerMode == 2) {
            return R.drawable.music_icon_random;
        }
        return R.drawable.music_icon_order;
    }

    public String getPlayerModeLabel(int playerMode) {
        if (playerMode == 0) {
            return "顺序播放";
        }
        if (playerMode == 1) {
            return "单曲循环";
        }
        if (playerMode == 2) {
            return "随机播放";
        }
        return "顺序播放";
    }

    /**
     * Pauses the animator instead of cancelling it, so startCoverAnimation can resume it from the
     * current angle.
     */
    private void pausePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        coverAnimator.pause();
    }

    /**
     * Steps back with wrap-around: from index 0 of 5 tracks it goes to index 4. It then stops the
     * current track and loads the new one.
     */
    private void playPrevious() {
        isPlaying = true;
        binding.musicPlayer.setImageResource(R.drawable.icon_private_music_pause);
        binding.musicSeekBar.setProgress(0);
        if (playerMode == 2) {
            if (shuffleIndex > 0)
                shuffleIndex = shuffleIndex - 1;
            else
                shuffleIndex = shuffledList.size() - 1;

            // The counter is decremented before the test. Going back four times from 0 with 5
            // tracks gives -4, and -(-4) equals 5-1, so the list is reshuffled.
            if ((-(--shuffleCounter)) == shuffledList.size() - 1) {
                resetShuffle();
            }
            stopPlayer();
            loadTrack(shuffledList.get(shuffleIndex));
        } else {
            if (currentIndex > 0)
                currentIndex = currentIndex - 1;
            else
                currentIndex = playList.size() - 1;
            stopPlayer();
            loadTrack(playList.get(currentIndex));
        }
    }


    /**
     * Steps forward with wrap-around; it is also the completion handler's action. It returns early
     * on an empty list so that no index is read.
     */
    private void playNext() {
        if (playList.size() == 0) {
            return;
        }
        isPlaying = true;
        binding.musicPlayer.setImageResource(R.drawable.icon_private_music_pause);
        binding.musicSeekBar.setProgress(0);
        if (playerMode == 2) {
            // The wrap uses playList's size. Both lists are filled from the same files and each
            // recycle removes one entry from both, so their sizes match.
            if (shuffleIndex == playList.size() - 1) {
                shuffleIndex = 0;
            } else {
                shuffleIndex = shuffleIndex + 1;
            }
            // Pre-increment: with 4 tracks, the third next press makes the counter 3, which equals
            // 4-1, so the list is reshuffled and play restarts at shuffle index 0.
            if ((++shuffleCounter) == shuffledList.size() - 1) {
                resetShuffle();
            }
            stopPlayer();
            loadTrack(shuffledList.get(shuffleIndex));
        } else {
            if (currentIndex == playList.size() - 1) {
                currentIndex = 0;
            } else {
                currentIndex = currentIndex + 1;
            }
            stopPlayer();
            loadTrack(playList.get(currentIndex));
        }
    }

    /**
     * Resumes the player and the cover together; pausePlayer is its counterpart.
     */
    private void startPlayer() {
        if (mediaPlayer != null)
            mediaPlayer.start();
        startCoverAnimation();
    }

    /**
     * Builds the file-actions sheet for the given track. Rename, delete and move call the model,
     * and their results return through onMessageResponse under renameType, recycleType and
     * moveType. Download begins the permission and check chain that later fills in the download
     * URL.
     */
    private void showFileDetails(FileListBean bundleFile) {
        //点击弹出底部文件操作框 重命名 移动 下载
        detailsDialog = new OperateJmyFileDetailsDialog(mContext, bundleFile,
                new OperateJmyFileDetailsDialog.FileActionListener() {
                    @Override
                    public void onRename() {
                        renameDialog = new JmyReNameDialog(mContext,
                                "type_file",
                                bundleFile.getRealName(),
                                bundleFile.getExt(),
                                bundleFile.getIconUrl(),
                                new IEditInfoCallback() {
                                    @Override
                                    public void onEditValue(String value) {
                                        // Names must have 1 to 50 characters; a 51-character name
                                        // only shows a toast and sends no request.
                                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                                            mModel.renameFile(bundleFile.getId(),
                                                    "", value, renameType);
                                        } else {
                                            ToastUtils.showToast("名称不能为空，长度50字以内");
                                        }
                                    }
                                }).initView();
                        renameDialog.show();
                    }

                    @Override
                    public void onDelete() {
                        FileRecycleHelper.recycleFile(mContext, mModel,
                                "", bundleFile.getId(), recycleType);
                    }

                    @Override
                    public void onDownload() {
                        // Stored first so that the later steps (check dialogs, addTask, the
                        // download-URL response) know which file to fetch.
                        pendingDownloadFile = bundleFile;
                        // A file already recorded under "download_file_jmy" only shows a tip and
                        // starts no new download.
                        if (DownloadRecordUtil.isDownloaded(String.valueOf(bundleFile.getId()), "download_file_jmy")) {
                            DownloadHelper.showDownloadTip(mContext, binding.getRoot());
                        } else {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Storage permission is requested on the UI thread; refusal
                                    // does nothing, and approval starts the model's pre-download
                                    // check.
                                    PermissionHelper.requestPermission(mContext, new IPermissionsCallback() {
                                                @Override
                                                public void permissionsSuccess() {
                                                    // The result comes back as "before_action_check" or
                                                    // "before_action_check_error" in onMessageResponse.
                                                    mModel.getBeforeActionCheck(callbackAccessId, "2");
                                                }

                                                @Override
                                                public void permissionsRefuse() {

                                                }
                                            },
                                            android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                                }
                            });

                        }

                    }

                    @Override
                    public void onMove() {
                        moveDialog = new JmyMoveDialog(mContext,
                                bundleFile.getIconUrl(),
                                bundleFile.getName(),
                                bundleFile.getId(),
                                bundleFile.getExt(),
                                new JmyMoveDialog.MoveListener() {
                                    @Override
                                    public void onMove(String folder_id, String destination) {
                                        mModel.moveFile(folder_id, destination, moveType);
                                    }
                                }).initView();
                        moveDialog.show();
                    }
                }).setup();
        detailsDialog.show();
    }

    /**
     * Shows the list dialog, reusing it after the first call and moving its highlight and scroll
     * to playlistIndex. Picking a row re-syncs the index of whichever list the current mode uses,
     * then stops the current track and loads the new one.
     */
    private void showMusicList() {
        if (musicListDialog != null) {
            musicListDialog.show();
            if (musicListDialog.getAdapter() != null) {
                musicListDialog.getAdapter().setCurrentPosition(playlistIndex);
                musicListDialog.getAdapter().notifyDataSetChanged();
            }
            musicListDialog.updateModeIcon(playerMode);
            musicListDialog.updateModeText(playerMode);
            musicListDialog.scrollToPosition(playlistIndex);
        } else {
            musicListDialog = new MusicListDialog(mContext, playList, playlistIndex, playerMode,
                    new MusicListDialog.PlayModeListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Tapping the row that is already playing is ignored, so the track
                            // does not restart.
                            if (playlistIndex == position) {
                                return;
                            }
                            musicListDialog.getAdapter().setCurrentPosition(position);
                            // The old row is refreshed before playlistIndex changes and the new
                            // row after it, so both rows redraw their highlight.
                            musicListDialog.getAdapter().notifyItemChanged(playlistIndex);
                            //改变当前的播放下标
                            playlistIndex = position;
                            isPlaying = true;
                            binding.musicPlayer.setImageResource(R.drawable.icon_private_music_pause);
                            binding.musicSeekBar.setProgress(0);
                            // The dialog lists playList order, so random mode looks up the chosen
                            // id in shuffledList to set shuffleIndex, keeping the counter's sign.
                            if (playerMode == 2) {
                                for (int i = 0; i < shuffledList.size(); i++) {
                                    if (musicListDialog.getAdapter().getData().get(position).getId().equals(shuffledList.get(i).getId())) {
                                        if (shuffleCounter < 0) {
                                            shuffleCounter = -i;
                                        } else {
                                            shuffleCounter = i;
                                        }
                                        shuffleIndex = i;
                                        break;
                                    }
                                }
                            } else {
                                // In order and single modes the dialog row number is the playList
                                // index.
                                currentIndex = playlistIndex;
                            }
                            musicListDialog.getAdapter().notifyItemChanged(playlistIndex);
                            stopPlayer();
                            loadTrack(musicListDialog.getAdapter().getData().get(position));
                        }
                    }).setup();
            musicListDialog.show();
        }
    }

    /**
     * Records the track and either plays its stored URL at once (download source) or shows its
     * name and asks the model for a play URL. In the second case, playback starts in the
     * cdnPlayUrlType response.
     */
    private void loadTrack(FileListBean track) {
        currentFile = track;
        if ("download".equals(fromSource)) {
            playFromUrl(currentFile, currentFile.getUrl());
        } else {
            currentFileId = track.getId();
            binding.musicName.setText(track.getName());
            mModel.loadCdnDownload(currentFileId, "1", "", cdnPlayUrlType);
        }
    }

    /**
     * Id of the track whose play URL was last requested; urlRefreshTask requests it again.
     */
    private String currentFileId = "";

    /**
     * Bound to the main looper, so messages sent from the Timer thread update views on the UI
     * thread. Message 0 copies the player position into the seek bar and time label. The field is
     * set to null in onDestroy, and the posted tasks check for that.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    try {
                        if (mediaPlayer != null) {
                            binding.musicSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                            if (totalTimeText != null && totalTimeText.equals(ActivityUtils.formatDuration(mediaPlayer.getCurrentPosition()))) {
                                binding.musicCurrentTime.setText(totalTimeText);
                            } else {
                                binding.musicCurrentTime.setText(ActivityUtils.formatDuration(mediaPlayer.getCurrentPosition()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests a download URL for the file; the cdnUrlType response hands it to DownloadHelper.
     * Nothing is requested when the id's text form is empty.
     */
    private void addTask(FileListBean bundleFile) {
        pendingDownloadFile = bundleFile;
        if (!TextUtils.isEmpty(String.valueOf(bundleFile.getId()))) {
            mModel.loadCdnDownload(bundleFile.getId(), "0", "", cdnUrlType);
        }
    }

    /**
     * Requests the play URL for the current track again shortly before it expires; the response
     * replays from the current seek position. It does nothing once onDestroy has cleared the
     * handler.
     */
    private final Runnable urlRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (progressHandler != null) {
                mModel.loadCdnDownload(currentFileId, "1", "", cdnPlayUrlType);
            }
        }
    };
    /**
     * Replaces any previous Timer with one that fires at once and then every 1000 ms. Ticks are
     * skipped while the user drags the seek bar, so the thumb is not pulled back mid-drag.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (progressHandler != null) {
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
                progressTimer = new Timer();
                progressTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (isSeeking) {
                            return;
                        }
                        if (progressHandler != null) {
                            progressHandler.sendEmptyMessage(0);
                        }
                    }
                };
                progressTimer.schedule(progressTimerTask, 0, 1000);
            }
        }
    };

    /**
     * Reports the play for non-download sources, resets the labels, and prepares the player
     * asynchronously. When preparation finishes, the player starts if isPlaying is set, loops only
     * in single mode, seeks to resumePosition, and sets the seek bar range to the duration. On
     * completion it advances with playNext. The progress poll is restarted each time.
     */
    private void playFromUrl(FileListBean track, String url) {
        if (!"download".equals(fromSource)) {
            mModel.reportUserAction("",
                    "",
                    "",
                    track.getId(), KEY_PROFILE_NOTICE);
        }
        binding.includeTitle.tvTitle.setText(track.getName());
        binding.musicCurrentTime.setText("00:00");
        binding.musicTotalTime.setText("00:00");
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // reset() returns a reused player to its idle state, which setDataSource requires
                // before a new source is set.
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    try {
                        if (isPlaying) {
                            mediaPlayer.start();
                            coverAnimator.start();
                        }
                        if (playerMode == 1) {
                            mediaPlayer.setLooping(true);
                        } else {
                            mediaPlayer.setLooping(false);
                        }
                        if (resumePosition != 0) {
                            // On API 26 and later, SEEK_CLOSEST lands on the exact millisecond;
                            // the older call may snap to a nearby sync frame.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mediaPlayer.seekTo(resumePosition, MediaPlayer.SEEK_CLOSEST);
                            } else {
                                mediaPlayer.seekTo(resumePosition);
                            }
                        }
                        // getDuration returns -1 when the length is unknown, so the label stays at
                        // 00:00 in that case.
                        int totalDuration = mediaPlayer.getDuration();
                        binding.musicSeekBar.setMax(totalDuration);
                        if (totalDuration > 0) {
                            totalTimeText = ActivityUtils.formatDuration(totalDuration);
                            binding.musicTotalTime.setText(totalTimeText);
                        } else {
                            binding.musicTotalTime.setText("00:00");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playNext();
                }
            });
            // Removing before posting leaves only one pending progressTask even when tracks change
            // quickly.
            progressHandler.removeCallbacks(progressTask);
            progressHandler.post(progressTask);
        } catch (Exception e) {
            // Errors such as a bad URL from setDataSource are caught here and shown as a toast,
            // and the activity stays open.
            e.printStackTrace();
            ToastUtils.showToast("播放失败");
        }
    }

    /**
     * Rotates the cover view from 0 to 360 degrees endlessly (a repeat count of -1 means
     * infinite). The linear interpolator keeps the speed even across the loop seam.
     */
    private ObjectAnimator createCoverAnimator() {
        coverAnimator = ObjectAnimator.ofFloat(binding.musicBackgound, View.ROTATION, new float[]{0.0f, 360.0f});
        coverAnimator.setRepeatCount(-1);
        coverAnimator.setDuration(coverSpinSeconds * 1000L);
        coverAnimator.setInterpolator(new LinearInterpolator());
        return coverAnimator;
    }

    /**
     * Resuming a paused animator keeps its angle, and an animator that is already running is not
     * restarted from 0.
     */
    private void startCoverAnimation() {
        if (coverAnimator.isPaused()) {
            coverAnimator.resume();
        } else if (!coverAnimator.isRunning()) {
            coverAnimator.start();
        }
    }

    /**
     * Stops the progress poll, but stops the player only while it is playing; a paused player is
     * left as is until playFromUrl resets it.
     */
    public void stopPlayer() {
        if (progressTimer != null)
            progressTimer.cancel();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Reshuffles in place and starts again at the head of the new order with a zero counter.
     */
    private void resetShuffle() {
        shuffleCounter = 0;
        shuffleIndex = 0;
        Collections.shuffle(shuffledList);
    }

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityMusicPlayerBinding setViewBinding() {
        return ActivityMusicPlayerBinding.inflate(getLayoutInflater());
    }

    /**
     * Each control routes to onClick, which switches on the view id.
     */
    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.musicPlayerModel.setOnClickListener(this);
        binding.musicLast.setOnClickListener(this);
        binding.musicPlayer.setOnClickListener(this);
        binding.musicNext.setOnClickListener(this);
        binding.musicPlaylist.setOnClickListener(this);
    }

    /**
     * With extras, builds a one-track list from the bundled file. Without them, it registers
     * playlistObserver to fill playList, shuffledList and currentIndex. Playback starts at the end
     * of this method from playList[currentIndex], so the list must hold that index by then.
     */
    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentIndex = bundle.getInt(KEY_POSITION, 0);
            fromSource = bundle.getString(KEY_FROM);
            bundleFile = (FileListBean) bundle.getSerializable(KEY_FILE_LIST);
            playList.add(bundleFile);
            shuffledList.addAll(playList);
            // Shuffling one item keeps it in place; the call is there to zero shuffleIndex and the
            // counter.
            resetShuffle();
            isSingleFile = true;
        } else {
            LiveDataBus.getInstance().with("传递音乐列表", PlayListEvent.class, true).observeForever(playlistObserver);
        }
        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.bg_black));
        binding.includeTitle.tvTitle.setTextColor(getResColor(R.color.white));
        binding.includeTitle.ivBack.setImageResource(R.drawable.icon_white_back);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_white_more);
        setStatusAndNavigateBarColor(R.color.bg_black, R.color.bg_black);
        // The mode persists under "player_model" across launches and defaults to order play.
        playerMode = SpUtils.getInt(this, "player_model", 0);
        binding.musicPlayerModel.setImageResource(updatePlayerModeIcon(playerMode, false));
        // The animator must exist before loadTrack runs, because onPrepared, pausePlayer and
        // onDestroy use it without a null check.
        createCoverAnimator();
        //监听拖动条变化
        binding.musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    int progress = seekBar.getProgress();
                    // A null player or an illegal state throws here; the catch still clears
                    // isSeeking so the poll resumes.
                    mediaPlayer.seekTo(progress);
                    isSeeking = false;
                    if (!isPlaying) {
                        isPlaying = true;
                        binding.musicPlayer.setImageResource(R.drawable.icon_private_music_pause);
                        startPlayer();
                    }
                } catch (Exception e) {
                    isSeeking = false;
                    e.printStackTrace();
                }
            }
        });
        // In random mode the chosen track is moved to the front of shuffledList, so it plays first
        // and the shuffle carries on after it.
        if (playerMode == 2) {
            shuffledList.remove(playList.get(currentIndex));
            shuffledList.add(0, playList.get(currentIndex));
            shuffleIndex = 0;
            loadTrack(shuffledList.get(0));
        } else {
            loadTrack(playList.get(currentIndex));
        }
    }

    /**
     * Request code 810 matches the DownloadCheckActivity launch in the "check_pass_index" branch.
     * On a pass, the returned access id is stored and the user message fetch resumes the download
     * flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 810 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            callbackAccessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(callbackAccessId)) {
                mModel.getUserMsg(FileIconUtils.getFunctionType("down"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view within ClickFilter's window are dropped.
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            // In download mode the bundled file is handed to the system opener. Otherwise the
            // details sheet opens for the current track, taken from the list that the mode uses.
            case R.id.iv_more:
                if ("download".equals(fromSource)) {
                    try {
                        if (!ActivityUtils.isInvalidFile(bundleFile)) {
                            FileOpenUtil.openFile(mContext, bundleFile.getUrl());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (playerMode == 2) {
                        selectedFile = shuffledList.get(shuffleIndex);
                    } else {
                        selectedFile = playList.get(currentIndex);
                    }
                    if (!ActivityUtils.isInvalidFile(selectedFile)) {
                        showFileDetails(selectedFile);
                    }
                }
                break;
            case R.id.music_player_model:
                // Cycles order → single → random → order, saves the mode, shows its toast, then
                // re-syncs the indices through setPlayerMode.
                if (playerMode == 0) {
                    playerMode = 1;
                } else if (playerMode == 1) {
                    playerMode = 2;
                } else {
                    playerMode = 0;
                }
                SpUtils.putInt(this, "player_model", playerMode);
                binding.musicPlayerModel.setImageResource(updatePlayerModeIcon(playerMode, true));
                //调整当前的model
                setPlayerMode(playerMode);
                break;
            case R.id.music_last:
                playPrevious();
                break;
            case R.id.music_player:
                // Flips the requested state and updates the icon, player and cover to match.
                isPlaying = !isPlaying;
                if (isPlaying) {
                    binding.musicPlayer.setImageResource(R.drawable.icon_private_music_pause);
                    startPlayer();
                } else {
                    binding.musicPlayer.setImageResource(R.drawable.icon_private_music_player);
                    pausePlayer();
                }
                break;
            case R.id.music_next:
                playNext();
                break;
            case R.id.music_playlist:
                // The list dialog shows playList order, so in random mode the current track's
                // playList position is looked up first.
                if (playerMode == 2) {
                    playlistIndex = findIndexInPlayList();
                } else {
                    playlistIndex = currentIndex;
                }
                //弹出音乐列表
                showMusicList();
                break;
        }
    }

    /**
     * Dispatches model responses by key, after the model has stored the result in its fields such
     * as cdnDownload, renameResult or recycleAdd.
     */
    @Override
    public void onMessageResponse(String key) {
        // After a recycle, the current track is removed from both lists and the track now at the
        // same index plays. An undo bar shows recycleAdd. If a list becomes empty, recycleAdd is
        // posted on the bus instead and the screen closes.
        if (recycleType.equals(key)) {
            stopPlayer();
            binding.musicSeekBar.setProgress(0);
            if (playerMode == 2) {
                // Order matters: findIndexInPlayList reads shuffledList[shuffleIndex], so playList
                // must be trimmed before that shuffled entry is removed.
                playList.remove(findIndexInPlayList());
                shuffledList.remove(shuffleIndex);
                // Removing an entry shortens the list, so a negative counter moves one step toward
                // 0. If the counter then equals the new size, the list is reshuffled.
                if (shuffleCounter < 0) {
                    shuffleCounter++;
                }
                if (shuffleCounter == shuffledList.size()) {
                    resetShuffle();
                }
                // Removing the last shuffled entry leaves the index past the end, so it wraps to
                // 0.
                if (shuffleIndex == shuffledList.size()) {
                    shuffleIndex = 0;
                }
                if (!ListUtils.isEmpty(playList) && !ListUtils.isEmpty(shuffledList)) {
                    loadTrack(shuffledList.get(shuffleIndex));
                    RevocationHelper.showRevocation(mContext, binding.getRoot(), mModel.recycleAdd);
                } else {
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
                    onBackPressed();
                }
            } else {
                // findIndexInShuffledList reads playList[currentIndex], so it must run before that
                // entry is removed from playList.
                shuffledList.remove(findIndexInShuffledList());
                playList.remove(currentIndex);
                // Wraps after removing the final track: with 3 tracks at index 2, the size drops
                // to 2 and the index becomes 0.
                if (currentIndex == playList.size()) {
                    currentIndex = 0;
                }
                if (!ListUtils.isEmpty(playList) && !ListUtils.isEmpty(shuffledList)) {
                    loadTrack(playList.get(currentIndex));
                    RevocationHelper.showRevocation(mContext, binding.getRoot(), mModel.recycleAdd);
                } else {
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
                    onBackPressed();
                }
            }
            // The bundle path plays a single file; the branches above already leave the page once
            // it is deleted.
            if (isSingleFile && !ListUtils.isEmpty(playList)) {
                LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
                onBackPressed();
            }
        } else if (renameType.equals(key)) {
            // Shows the new name in the title and label and writes it into selectedFile, which the
            // more button set before the rename dialog opened.
            binding.includeTitle.tvTitle.setText(mModel.renameResult.getNew_name());
            binding.musicName.setText(mModel.renameResult.getNew_name());
            selectedFile.setName(mModel.renameResult.getNew_name());
            selectedFile.setRealName(mModel.newName);
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        } else if (moveType.equals(key)) {
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if ("jmy_file_locked".equals(key)) {
            // A locked file only resets the visuals: the cover pauses and the labels and icon show
            // the stopped state.
            coverAnimator.pause();
            binding.musicCurrentTime.setText("00:00");
            binding.musicTotalTime.setText("00:00");
            binding.musicPlayer.setImageResource(R.drawable.icon_private_music_player);
        } else if (cdnPlayUrlType.equals(key)) {
            // Responses that carry no URL bean are ignored, and the current state is left as it
            // is.
            if (mModel.cdnDownload != null) {
                // This is 0 after any track change, because those paths reset the seek bar first;
                // on a URL refresh it is the live position.
                resumePosition = binding.musicSeekBar.getProgress();
                playFromUrl(currentFile, mModel.cdnDownload.getCdnUrl());
                progressHandler.removeCallbacks(urlRefreshTask);
                if (mModel.cdnDownload.getExpire() != null) {
                    // Refresh runs 20 s before expiry, and expire must be a whole number of
                    // seconds in string form. For example, "600" schedules the task after
                    // (600-20)*1000 = 580000 ms. Without an expiry it refreshes after 10 minutes.
                    progressHandler.postDelayed(urlRefreshTask, (Integer.parseInt(mModel.cdnDownload.getExpire()) - 20) * 1000);
                } else {
                    progressHandler.postDelayed(urlRefreshTask, 10 * 60 * 1000);
                }
            }

        } else if (cdnUrlType.equals(key)) {//获取下载链接
            // The access id was used for this download round, so it is cleared here.
            callbackAccessId = "";
            if (mModel.cdnDownload != null) {
                if (pendingDownloadFile != null) {
                    DownloadHelper.startDownload(
                            mContext,
                            binding.getRoot(),
                            pendingDownloadFile.getId(),
                            mModel.cdnDownload.getCdnUrl(),
                            pendingDownloadFile.getIconUrl(),
                            pendingDownloadFile.getName(),
                            pendingDownloadFile.getSize(),
                            "download_file_jmy",
                            "",
                            "",
                            ""
                    );
                }

            }
        } else if ("jmy_permissions_pop_info".equals(key) || "jmy_permissions_look".equals(key)) {
            // Shows the function-check dialog for the pending file. Result "1" requests the
            // download URL through addTask, and result "2" calls getUseFunctionality, passing an
            // empty id when no file is pending.
            ActionCheckDialogs.showFunctionCheck(mContext,
                    mModel.userMsgBean,
                    mModel.proType,
                    "",
                    pendingDownloadFile,
                    "",
                    "",
                    new ActionCheckDialogs.ActionResultCallback() {


                        @Override
                        public void onResult(String from) {
                            if ("1".equals(from)) {
                                addTask(pendingDownloadFile);
                            } else if ("2".equals(from)) {
                                if (pendingDownloadFile != null)
                                    mModel.getUseFunctionality(pendingDownloadFile.getId(),
                                            mModel.proType,
                                            mModel.userMsgBean.getMsgType());
                                else {
                                    mModel.getUseFunctionality(
                                            "",
                                            mModel.proType,
                                            mModel.userMsgBean.getMsgType());
                                }
                            }
                        }

                    });

        } else if ("before_action_check".equals(key)) {
            // Result "3" fetches the user message, which leads to the "jmy_permissions_*" branch;
            // result "4" asks for the check-pass index.
            ActionCheckDialogs.checkBeforeAction(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {

                @Override
                public void onResult(String from) {
                    if ("3".equals(from)) {
                        mModel.getUserMsg(FileIconUtils.getFunctionType("down"));

                    } else if ("4".equals(from)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(key)) {
            // A user with a phone number goes to DownloadCheckActivity with request code 810,
            // whose result returns in onActivityResult; a user without one is sent to bind a
            // phone.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 810);
            } else {
                Intent intent = new Intent(mContext, NewBindPhoneActivity.class);
                mContext.startActivity(intent);
            }

        } else if ("before_action_check_error".equals(key)) {//下载检测遇到条件不满足
            // Clears the access id, so a later download attempt starts its check without the old
            // one.
            callbackAccessId = "";
        }

    }

    /**
     * If a player exists but is not playing, the screen is shown as paused and isPlaying is
     * cleared, so a later onPrepared will not start on its own.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            isPlaying = false;
            binding.musicPlayer.setImageResource(R.drawable.icon_private_music_player);
            binding.musicCurrentTime.setText("00:00");
            pausePlayer();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through onBackPressed, so it leaves the screen the
        // same way the recycle paths do.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pending callbacks are removed before the handler is set to null; the Timer ticks and
     * urlRefreshTask check for null afterwards. The player is stopped, then released and cleared.
     */
    @Override
    public void onDestroy() {
        progressHandler.removeCallbacks(urlRefreshTask);
        progressHandler.removeCallbacks(progressTask);
        progressHandler = null;
        stopPlayer();
        // The cover turns for ever, so it is stopped here, else it keeps this screen referenced.
        coverAnimator.cancel();
        // observeForever is not tied to the lifecycle, so the observer has to be removed here by
        // hand.
        LiveDataBus.getInstance().with("传递音乐列表", PlayListEvent.class).removeObserver(playlistObserver);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setStatusAndNavigateBarColor(int statusColor, int navigateColor) {
        // Status-bar icons stay light for the dark background, and a color of 0 leaves that bar as
        // it is.
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(false, 0.2f);
        if (statusColor != 0) {
            immersionBar.statusBarColor(statusColor);
        }
        if (navigateColor != 0) {
            immersionBar.navigationBarColor(navigateColor);
        }
        immersionBar.init();
        setImmersion();
    }

    /**
     * Receives the list sent over the bus. It keeps only files whose is_locked is not "1" and maps
     * the tapped index into the filtered list. For example, the list [a, b(locked), c, d] with
     * index 2 gives offset 1, so currentIndex is 1 and points at c in [a, c, d].
     */
    private final Observer<PlayListEvent> playlistObserver = new Observer<PlayListEvent>() {
        @Override
        public void onChanged(PlayListEvent event) {
            if (event != null) {
                // An empty list, or one where every file is locked, closes the screen with a
                // toast, because there is nothing to play.
                if (ListUtils.isEmpty(event.getList())) {
                    ToastUtils.showToast("播放列表获取失败");
                    onBackPressed();
                    return;
                }
                int offset = 0;
                for (int i = 0; i < event.getList().size(); i++) {
                    if (!"1".equals(event.getList().get(i).getIs_locked())) {//只添加没被锁定的文件
                        playList.add(event.getList().get(i));
                    } else {
                        if (i <= event.getIndex()) {//索引为当前点击的索引
                            offset++;
                        }
                    }
                }

                if (ListUtils.isEmpty(playList)) {
                    ToastUtils.showToast("播放列表获取失败");
                    onBackPressed();
                    return;
                }

                shuffledList.addAll(playList);
                resetShuffle();
                //调整当前播放源
                currentIndex = event.getIndex() - offset;
            }
        }
    };

}
