/*
 * Plays a list of private audio files with MediaPlayer, shows a rotating disc, a seek bar and
 * times, and offers three play modes: 0 list loop, 1 single loop, 2 shuffle. The list comes either
 * as one file in the intent extras or as a sticky EventBus message carrying a full list and a
 * start index. Two lists hold the same entries, musics in order and musics_random shuffled, each
 * with its own index; switching mode or deleting translates between them by file id. A timer posts
 * UPDATE messages once a second to the handler, which moves the seek bar. Server replies reach
 * onMessageResponse under the key of the request: delete, user info, switch info, and a download
 * address that starts a download task.
 */
package com.ixvador.JM_Module.module_music;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.JM_Module.EventFileMessage;
import com.ixvador.JM_Module.adapter.MusicPlayerAdapter;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.ui.PrivateDownLoadActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.file.FileManager;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私密空间---音乐
 */
public class MusicPlayerActivity extends BaseActivity<JMModel> {

    /**
     * Request keys handed to the model and echoed back into onMessageResponse, so each branch
     * there can tell which call finished; FUN_DEL is also sent to toDelFile as its function
     * argument.
     */
    public static final String PRO_KAIGUAN = "provipKaiguan";
    public static final String PRO_USERINFO = "prouserinfo";
    public static final String PRO_CDN_URL = "procdnurl";
    public static final String FUN_DEL = "2";
    public static final String PRO_FILE_NOTICE = "profileNotice";//用户行为-通知
    /**
     * What-code of the progress message; the timer sends the literal 0x0, which is this same
     * value.
     */
    private static final int UPDATE = 0;

    /**
     * Shown only when the screen was opened with from equal to "download", where it hands the file
     * to another app.
     */
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.music_back)
    ImageView music_back;
    @BindView(R.id.music_share)
    ImageView music_share;
    //播放 上一首 下一首
    @BindView(R.id.music_last)
    ImageView music_last;
    @BindView(R.id.music_next)
    ImageView music_next;
    @BindView(R.id.music_player)
    ImageView music_player;
    //下载 删除 播放模式 查看列表
    @BindView(R.id.music_download)
    ImageView music_download;
    @BindView(R.id.music_delete)
    ImageView music_delete;
    @BindView(R.id.music_player_model)
    ImageView music_player_model;
    @BindView(R.id.music_playlist)
    ImageView music_playlist;

    @BindView(R.id.music_name)
    TextView music_name;
    @BindView(R.id.music_current_time)
    TextView music_current_time;
    @BindView(R.id.music_total_time)
    TextView music_total_time;

    @BindView(R.id.music_seek_bar)
    SeekBar music_seek_bar;

    @BindView(R.id.music_backgound)
    ImageView music_backgound;

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Rebuilt on every delete tap; the confirm button dismisses the instance held here.
     */
    private CustomDialog delDialog;
    private PrivateFileMoveDialog fileDialog;

    /**
     * Both are set in addTask: controller is the shared download manager and tasks is a fresh list
     * that the PRO_CDN_URL branch fills and starts.
     */
    private DownloadPrivateManager controller;
    private List<PrivateDownloadTask> tasks;

    private List<PrivateDownloadInfo> mFinishData;

    private RecyclerView recyclerView_player;//音乐列表

    private JMUserInfoBean userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    private OpenProDialog mOpenProDialog;

    /**
     * Restored from the "player_model" preference in init and written back on every mode tap;
     * values other than 0 to 2 fall back to list loop for the text and icon.
     */
    private int playerModel = 0;//播放模式  默认是列表循环播放
    private boolean isPlaying = false;//是否在播放中
    /**
     * Items are matched by getId across the two lists, never by reference, when an index is
     * translated from one list to the other.
     */
    private ArrayList<PicAndVideoBean.FileListBean.ListBean> musics = new ArrayList<>();//播放列表
    private ArrayList<PicAndVideoBean.FileListBean.ListBean> musics_random = new ArrayList<>();//随机列表
    private MediaPlayer mediaPlayer; //媒体播放类
    /**
     * Index into musics; it is the current track in modes 0 and 1.
     */
    private int position_loop;
    /**
     * Row highlighted in the list dialog, always counted in musics order, even in shuffle mode.
     */
    private int playerPosition = 0;//控制播放列表加载进来的位置
    /**
     * Index into musics_random; it is the current track in mode 2.
     */
    private int position_random = 0;
    private Dialog musicListDialog;
    private MusicPlayerAdapter mMusicPlayerAdapter;

    private ImageView dialog_model_image;
    private TextView dialog_model_text;

    private ObjectAnimator objectAnimator; //动画
    /**
     * Seconds for one full turn of the disc; 20 gives a 20000 ms animator duration.
     */
    private int mRotationDurtion = 20;
    /**
     * True while the user drags the seek bar; timer ticks are skipped so the handler does not pull
     * the thumb back to the playing position.
     */
    private boolean isChange = false;

    private Timer timer;
    private TimerTask task;
    /**
     * Runs on the main thread and updates the seek bar (milliseconds) and the mm:ss elapsed time
     * on each UPDATE; any exception, such as one from a null mediaPlayer after stopMusic, is
     * swallowed and that tick is skipped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == UPDATE) {
                try {
                    music_seek_bar.setProgress(mediaPlayer.getCurrentPosition());
                    if (total_time.equals(ActivityUtils.getTime(mediaPlayer.getCurrentPosition(), "mm:ss"))) {
                        music_current_time.setText(total_time);
                    } else {
                        music_current_time.setText(ActivityUtils.getTime(mediaPlayer.getCurrentPosition(), "mm:ss"));
                    }
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Formatted mm:ss total, set in onPrepared once a duration is known.
     */
    private String total_time;
    /**
     * Set only on the single-file path through the extras; after a delete this screen then closes.
     */
    private boolean isOneself = false;//是我自己删除音乐  防止音乐播放列表中同时只剩下一首时播放
    /**
     * "download" hides every control except play, seek and the open button.
     */
    private String from = "";
    private String key;
    /**
     * Starts as the file from the extras; addTask replaces it with the file being downloaded,
     * which the PRO_CDN_URL branch then reads.
     */
    private PicAndVideoBean.FileListBean.ListBean listBean;

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).statusBarDarkFont(true).init();
        // Both requests run asynchronously and their results arrive in onMessageResponse; isDown
        // refuses to act until both are present.
        mModel.getjmuserinfo(mContext, PRO_USERINFO);
        mModel.getProSwitchInfo(mContext, PRO_KAIGUAN);


        // Extras path: a one-item list is built, so position must be 0 for
        // musics.get(position_loop) below to succeed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position_loop = bundle.getInt("position");
            from = bundle.getString("from", "");
            listBean = (PicAndVideoBean.FileListBean.ListBean) bundle.getSerializable("fileBean");
            musics.add(listBean);
            musics_random.addAll(musics);
            changeMusicList();
            isOneself = true;

        } else {
            // List path: because the subscriber is sticky and runs on the main thread, a stored
            // list event is delivered during register, so musics is filled before the empty check
            // further down.
            EventBus.getDefault().register(this);
        }
        //初始化播放模式
        playerModel = SpUtils.getInt(this, "player_model", 0);
        // showMsg is false so restoring the mode shows no toast.
        music_player_model.setImageResource(getResToPlayModel(playerModel, false));
        // 转盘动画
        createAnimator();

        // 进度条监听
        music_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            // Raised before any seek so timer ticks stop overwriting the thumb during the drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isChange = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because the max is set to the track length in
                // onPrepared, so it maps straight to seekTo.
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                isChange = false;
            }
        });

        if ("download".equals(from)) {
            music_delete.setVisibility(View.INVISIBLE);
            music_download.setVisibility(View.INVISIBLE);
            music_share.setVisibility(View.INVISIBLE);
            music_player_model.setVisibility(View.INVISIBLE);
            music_last.setVisibility(View.INVISIBLE);
            music_next.setVisibility(View.INVISIBLE);
            music_playlist.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }

        // With no entries nothing is played and the controls stay idle.
        if (ArrayUtils.isNullOrEmpty(musics)) {
            return;
        }
        // In shuffle mode the chosen track is moved to the front of the shuffled list so it plays
        // first; e.g. musics [A,B,C], position_loop 1, random [C,A,B] becomes [B,C,A] with
        // position_random 0.
        if (playerModel == 2) {
            musics_random.remove(musics.get(position_loop));
            musics_random.add(0, musics.get(position_loop));//手动播放时需要插入第一个
            position_random = 0;
            startMusic(musics_random.get(0));
        } else {
            startMusic(musics.get(position_loop));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_player;
    }

    @OnClick({R.id.music_back, R.id.music_playlist, R.id.music_player_model, R.id.music_player, R.id.music_last, R.id.music_next, R.id.music_share, R.id.music_download, R.id.music_delete,R.id.ivRight})
    public void onClick(View view) {
        // Taps that come too fast after the last one are ignored for all buttons.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.music_back:
                // Playback is released before leaving so the player does not keep sounding.
                stopMusic();
                onBackPressed();
                break;
            case R.id.music_playlist:
                //随机播放时取播放列表中当前音乐的位置
                if (playerModel == 2) {
                    // The dialog highlights in musics order, so the shuffled index is translated
                    // by id.
                    playerPosition = getLoopPosition();
                } else {
                    playerPosition = position_loop;
                }
                showMusicListDialog();
                break;
            case R.id.music_player_model:
                // Cycles 0 to 1 to 2 and back to 0, saves the choice, shows its toast, then
                // re-syncs looping and indexes in getPlayerModelToPosition.
                if (playerModel == 0) {//列表循环改为单曲循环
                    playerModel = 1;
                } else if (playerModel == 1) {//单曲循环改为随机播放
                    playerModel = 2;
                } else {
                    playerModel = 0;
                }
                SpUtils.put(MusicPlayerActivity.this, "player_model", playerModel);
                music_player_model.setImageResource(getResToPlayModel(playerModel, true));
                getPlayerModelToPosition(playerModel);
                break;
            case R.id.music_player:
                // Toggles the flag and matches the icon; rePlayMusic resumes both the player and
                // the disc.
                isPlaying = !isPlaying;
                if (isPlaying) {
                    music_player.setImageResource(R.mipmap.icon_private_music_pause);
                    rePlayMusic();
                } else {
                    music_player.setImageResource(R.mipmap.icon_private_music_player);
                    pauseMusic();
                }
                break;

            case R.id.music_last:
                playerLast();
                break;
            case R.id.music_next:
                playerNext();
                break;
            case R.id.music_share:
                // The current track is taken from the list that matches the mode; musicOperate is
                // a field because the delete confirm callback reads it later.
                if (playerModel == 2) {
                    musicOperate = musics_random.get(position_random);
                } else {
                    musicOperate = musics.get(position_loop);
                }
                fileDialog = new PrivateFileMoveDialog();
                fileDialog.BottomDialog(this, musicOperate.getId(), null, mModel);
                break;
            case R.id.music_download:
                // Playback is paused before a download is attempted, and the icon is set to match.
                isPlaying = false;
                music_player.setImageResource(R.mipmap.icon_private_music_player);
                pauseMusic();
                if (playerModel == 2) {
                    musicOperate = musics_random.get(position_random);
                } else {
                    musicOperate = musics.get(position_loop);
                }
                isDown(musicOperate);
                break;
            case R.id.music_delete:
                if (playerModel == 2) {
                    musicOperate = musics_random.get(position_random);
                } else {
                    musicOperate = musics.get(position_loop);
                }
                // Files without an id get no delete dialog; confirming sends the delete with key
                // FUN_DEL, and the outcome is handled in onMessageResponse.
                if (!TextUtils.isEmpty(musicOperate.getId())) {
                    delDialog = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER)
                            .setTitle("提示", mContext.getResources().getColor(R.color.black))
                            .setSubTitle("是否删除该文件")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delDialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mModel.toDelFile(mContext, "", musicOperate.getId(), FUN_DEL);
                                    delDialog.dismiss();
                                }
                            });
                    delDialog.show();
                }
                break;
            case R.id.ivRight:
                try {
                    // Opens the file's url through another app; any exception is reported with a
                    // toast instead of closing the screen.
                    FileManager.getAllIntent(mContext,listBean.getUrl());
                } catch (Exception e) {
                    TToast.show(getString(R.string.Failed_to_open_the_file));
                }
                break;
        }
    }

    /**
     * File last chosen by share, download or delete.
     */
    private PicAndVideoBean.FileListBean.ListBean musicOperate;

    private void isDown(PicAndVideoBean.FileListBean.ListBean listBean) {
        // Until both user info and switch info have arrived, only a loading toast is shown.
        if (proSwitchInfoBean == null || userInfo == null) {
            TToast.show(getString(R.string.Loading));
            return;
        }
        // The gate gets the parsed private_down value, so a non-numeric value throws
        // NumberFormatException here; when the gate passes, the permission request runs on the UI
        // thread, otherwise the upgrade dialog shows the user-info texts.
        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkPermission("down", listBean);
                }
            });
        } else {
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }

    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
        // The open button goes to the VIP screen only when the tap is not too fast, but the dialog
        // is dismissed either way.
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(iconInfo)
                .setContent(msg1)
                .setBuyOneFree(msg2)
                .setBtName(msg3)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick())
                            toActivity(VipInfoActivity.class);
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    private void showMusicListDialog() {
        // Built once and reused; later opens only refresh the highlight, mode icon, mode text and
        // count.
        if (musicListDialog == null) {
            musicListDialog = new Dialog(mContext, R.style.PrivateDialogTheme);
            musicListDialog.show();
            musicListDialog.setCanceledOnTouchOutside(true);
            //获取dialog 的Window
            Window window = musicListDialog.getWindow();
            // The dialog is shown before its window is configured, and the window is then set to
            // full width, 400 dp high, bottom-aligned with a 0.4 dim.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            //获取window的属性值
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置背景为全透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置宽高
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = DisplayUtils.dip2px(mContext, 400);
            //设置透明度
            layoutParams.alpha = 1.0f;
            layoutParams.dimAmount = 0.4f;
            //设置layoutParams给window
            window.setAttributes(layoutParams);
            //设置定位到底部
            window.setGravity(Gravity.BOTTOM);
            //加载view
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_private_music, null);
            window.setContentView(view);

            dialog_model_image = view.findViewById(R.id.iv_music_model);
            dialog_model_text = view.findViewById(R.id.tv_music_model);

            dialog_model_image.setImageResource(getPlayerModelToWhiteRes(playerModel));
            // Mode name followed by the track count in brackets.
            dialog_model_text.setText(getPlayerModelToString(playerModel) + "  (" + musics.size() + "首" + ")");
            recyclerView_player = view.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            recyclerView_player.setLayoutManager(layoutManager);
            // The adapter shares the musics list itself, so deletions show up on the next
            // notifyDataSetChanged.
            mMusicPlayerAdapter = new MusicPlayerAdapter(R.layout.item_private_player_music, musics, this, playerPosition);
            recyclerView_player.setAdapter(mMusicPlayerAdapter);
            mMusicPlayerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //防止点击当前的音乐
                    if (playerPosition == position) {
                        return;
                    }
                    // The old row and the new row are both refreshed so only one stays
                    // highlighted.
                    mMusicPlayerAdapter.setPlayerPosition(position);
                    mMusicPlayerAdapter.notifyItemChanged(playerPosition);//移除原先位置
                    playerPosition = position;
                    //如果是随机播放,就在随机列表中找到点击的对象，并设置随机位置position,以及计算器位置
                    if (playerModel == 2) {
                        // The clicked id is looked up in the shuffled list and the counter keeps
                        // its sign; e.g. counter -3 and a match at i=5 gives -5 and
                        // position_random 5.
                        for (int i = 0; i < musics_random.size(); i++) {
                            if (mMusicPlayerAdapter.getData().get(position).getId().equals(musics_random.get(i).getId())) {
                                if (random_jishuqi < 0) {
                                    random_jishuqi = -i;
                                } else {
                                    random_jishuqi = i;
                                }
                                position_random = i;
                                break;
                            }
                        }
                    } else {
                        position_loop = playerPosition;
                    }
                    mMusicPlayerAdapter.notifyItemChanged(playerPosition);//刷新当前位置
                    // The old player is released first so startMusic builds a new one.
                    stopMusic();//先停止先前音乐
                    startMusic(mMusicPlayerAdapter.getData().get(position));
                }
            });
        } else {
            musicListDialog.show();
            if (mMusicPlayerAdapter != null) {
                mMusicPlayerAdapter.setPlayerPosition(playerPosition);
                mMusicPlayerAdapter.notifyDataSetChanged();
            }
            if (dialog_model_image != null) {
                dialog_model_image.setImageResource(getPlayerModelToWhiteRes(playerModel));
            }
            if (dialog_model_text != null) {
                dialog_model_text.setText(getPlayerModelToString(playerModel) + "  (" + musics.size() + "首" + ")");
            }
        }
        // Scrolls so the current row is at the top each time the dialog opens.
        if (recyclerView_player != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView_player.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(playerPosition, 0);
            }
        }
    }

    /**
     * 开始播放
     */
    private void startMusic(PicAndVideoBean.FileListBean.ListBean musicBean) {
        //播放统计
        mModel.getUserActionNotice(mContext, "", "", "", musicBean.getId(), PRO_FILE_NOTICE);
        // The display is reset to 00:00 and the pause icon before the source is ready; the real
        // total time is filled in by onPrepared.
        String url = musicBean.getUrl();
        music_name.setText(musicBean.getName());
        isPlaying = true;
        music_player.setImageResource(R.mipmap.icon_private_music_pause);
        music_current_time.setText("00:00");
        music_total_time.setText("00:00");

        //TextView跑马灯效果
        music_name.setSingleLine(true);
        music_name.setSelected(true);
        music_name.setFocusable(true);
        music_name.setFocusableInTouchMode(true);
        //设置播放源
        try {
            // A player released by stopMusic is recreated; an existing one is reset so it can take
            // a new data source.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation is asynchronous; playback and the disc start only in onPrepared.
            mediaPlayer.prepareAsync();

            //设置播放监听
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        // Looping follows the mode at prepare time; mode taps also update looping
                        // on a running player.
                        mediaPlayer.start();
                        objectAnimator.start();
                        if (playerModel == 1) {//单曲循环
                            mediaPlayer.setLooping(true);
                        } else {
                            mediaPlayer.setLooping(false);
                        }

                        int timelen;
                        // The length stored with the file is preferred and the player's duration
                        // is the fallback, both in ms; e.g. 185000 becomes "03:05", while 0 leaves
                        // "00:00".
                        if (musicBean.getTimelen() > 0) {
                            timelen = musicBean.getTimelen();
                        } else {
                            timelen = mediaPlayer.getDuration();
                        }

                        music_seek_bar.setMax(timelen);//设置seekbar
                        if (timelen > 0) {
                            total_time = ActivityUtils.getTime(timelen, "mm:ss");
                            music_total_time.setText(total_time);
                        } else {
                            music_total_time.setText("00:00");
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // 播放完成监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // In single-loop mode the player repeats the track, so this fires only in the
                // other modes and moves on through playerNext.
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 列表自动播放下一首
                    playerNext();
                }
            });

            //开启子线程去循环更新UI
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A new timer is made on every start, ticks every 1000 ms from now on, and is
                    // cancelled by stopMusic through this field.
                    timer = new Timer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            if (isChange == true) {
                                return;
                            }
                            if (handler != null) {
                                handler.sendEmptyMessage(0x0);
                            }
                        }
                    };
                    timer.schedule(task, 0, 1000);
                }
            }).start();
        } catch (Exception e) {
            // A bad url or a player error gives a toast; the screen stays open.
            e.printStackTrace();
            TToast.show("播放失败");
        }
    }

    /**
     * 暂停播放并暂停转盘动画
     */
    private void pauseMusic() {
        // The disc is paused together with the sound so it stops turning.
        if (null != mediaPlayer) {
            mediaPlayer.pause();
        }
        objectAnimator.pause();
    }

    /**
     * 继续播放并继续转盘动画
     */
    private void rePlayMusic() {
        // Resumes a paused disc or starts a stopped one through animatorStart.
        if (null != mediaPlayer) {
            mediaPlayer.start();
        }
        animatorStart();
    }

    public void stopMusic() {
        // The progress timer is cancelled first, and the released player is set to null so the
        // next startMusic builds a fresh one; the disc animation is not touched here.
        if (timer != null) {
            timer.cancel();
        }
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key stops playback the same way as the back button.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                stopMusic();
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 根据存储的播放类型修改成对应的Res
     */
    private int getResToPlayModel(int playerModel, boolean showMsg) {
        // Returns the mode icon and shows the mode name as a toast only when asked and not in
        // download mode.
        int resID = getPlayerModelToWhiteRes(playerModel);
        String toast = getPlayerModelToString(playerModel);
        if (showMsg) {
            if(!"download".equals(from)) {
                TToast.show(toast);
            }
        }
        return resID;
    }

    /**
     * 根据播放类型，获取播放类型文字名称
     *
     * @param playerModel
     * @return
     */
    public String getPlayerModelToString(int playerModel) {
        if (playerModel == 0) {
            return "列表循环";
        } else if (playerModel == 1) {
            return "单曲循环";
        } else if (playerModel == 2) {
            return "随机播放";
        }
        return "列表循环";
    }

    /**
     * 根据播放类型修改图片
     */
    private int getPlayerModelToWhiteRes(int playerModel) {
        int resPlayerModel = R.mipmap.music_icon_order;
        if (playerModel == 0) {//列表循环
            resPlayerModel = R.mipmap.music_icon_order;
        } else if (playerModel == 1) {//单曲循环
            resPlayerModel = R.mipmap.music_icon_single;
        } else if (playerModel == 2) {//随机播放
            resPlayerModel = R.mipmap.music_icon_random;
        }
        return resPlayerModel;
    }

    /**
     * 根据播放类型修改position的值
     *
     * @param playerModel
     */
    public void getPlayerModelToPosition(int playerModel) {
        // Mode 0 translates the shuffled index back into musics, mode 2 finds the current track in
        // the shuffled list and keeps the counter's sign, and mode 1 only turns looping on,
        // leaving position_loop as it is; the lookups run on worker threads and the two lookup
        // methods are synchronized.
        if (playerModel == 0) {//列表循环
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    position_loop = getLoopPosition();
                }
            }.start();
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(false);
            }
        } else if (playerModel == 1) {//单曲循环
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
        } else if (playerModel == 2) {//随机播放
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(false);
            }
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    position_random = getRandomPosition();
                    if (random_jishuqi < 0) {
                        random_jishuqi = -position_random;
                    } else {
                        random_jishuqi = position_random;
                    }
                }
            }.start();
        }
    }

    /**
     * Step counter through the shuffled list: playerNext adds one and playerLast subtracts one,
     * and reaching size-1 or -(size-1) reshuffles the list and resets both counter and index.
     */
    private int random_jishuqi;

    /**
     * 上一首
     * 列表循环
     * 随机循环也一样，插入
     */
    private void playerLast() {
        if (playerModel == 2) {
            // Steps back with wrap-around; e.g. with 3 shuffled tracks the counter goes 0, -1, -2,
            // and at -2 the list is reshuffled and index 0 plays.
            if (position_random > 0) {//如果不是第一个就正数减去
                position_random--;
            } else {//如果是第一个就跳转到最后一个
                position_random = musics_random.size() - 1;
            }

            random_jishuqi--;
            if (-random_jishuqi == musics_random.size() - 1) {
                changeMusicList();
            }
            stopMusic();
            startMusic(musics_random.get(position_random));

        } else {
            // Wraps from the first track to the last; e.g. size 5 and position 0 gives 4.
            if (position_loop > 0) {//如果不是第一个就正数减去
                position_loop--;
            } else {//如果是第一个就跳转到最后一个
                position_loop = musics.size() - 1;
            }
            stopMusic();
            startMusic(musics.get(position_loop));
        }
    }

    /**
     * 下一首
     * 列表循环
     * 随机循环也一样，插入
     */
    private void playerNext() {
        if (playerModel == 2) {
            //如果是n后最后一首，应跳转到第一个
            if (position_random == musics.size() - 1) {
                position_random = 0;
            } else {
                position_random++;
            }

            random_jishuqi++;
            if (random_jishuqi == musics_random.size() - 1) {
                changeMusicList();
            }
            stopMusic();
            startMusic(musics_random.get(position_random));
        } else {
            //如果是n后最后一首，应跳转到第一个
            if (position_loop == musics.size() - 1) {
                position_loop = 0;
            } else {
                position_loop++;
            }
            stopMusic();
            startMusic(musics.get(position_loop));
        }
    }

    //把一个数组顺序打乱
    private void changeMusicList() {
        // The counter and index are reset along with the in-place shuffle, so callers then play
        // entry 0 of the new order.
        random_jishuqi = 0;
        position_random = 0;
        Collections.shuffle(musics_random);
    }

    // 旋转动画
    private ObjectAnimator createAnimator() {
        // 属性动画
        objectAnimator = ObjectAnimator.ofFloat(music_backgound, View.ROTATION, 0.0f, 360.0f);//刚开始是静止的所以是0，360
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE); //无限循环
        objectAnimator.setDuration(mRotationDurtion * 1000);//持续时间
        objectAnimator.setInterpolator(new LinearInterpolator());//匀速旋转
        return objectAnimator;
    }

    //暂停时恢复动画，未运行时开启动画
    private void animatorStart() {
        // A running animator is left alone so the disc does not jump back to 0 degrees.
        if (objectAnimator.isPaused()) {//看当前状态是否是暂停
            objectAnimator.resume();//就运行
        } else {
            if (!objectAnimator.isRunning()) {//是否在运行
                objectAnimator.start();//不在运行就开启
            }
        }
    }

    /**
     * 列表循环时得到随机中当前音乐位置
     *
     * @return
     */
    private synchronized int getRandomPosition() {
        // Finds the current musics track in the shuffled list by id and returns 0 if it is
        // missing; synchronized because worker threads call it.
        for (int i = 0; i < musics_random.size(); i++) {
            if (musics.get(position_loop).getId().equals(musics_random.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 随机播放时得到列表中当前音乐位置
     */
    private synchronized int getLoopPosition() {
        // Finds the current shuffled track in musics by id and returns 0 if it is missing.
        for (int i = 0; i < musics.size(); i++) {
            if (musics_random.get(position_random).getId().equals(musics.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onMessageResponse(String key) {
        // Replies that arrive after the screen is destroyed are dropped.
        if (isDestroy(this)) {
            return;
        }
        if (FUN_DEL.equals(key)) {
            stopMusic();
            if (playerModel == 2) {
                // The musics index is computed before either list changes; the shuffled entry is
                // then removed at position_random, a negative counter moves one step toward zero,
                // and an index past the new end wraps to 0; e.g. 4 tracks with position_random 3
                // leave 3 tracks and index 0.
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("music", getLoopPosition()));
                musics.remove(getLoopPosition());//先删除播放列表中的对象
                musics_random.remove(position_random);
                if (random_jishuqi < 0) {
                    random_jishuqi++;
                }
                if (random_jishuqi == musics_random.size()) {
                    changeMusicList();
                }
                if (position_random == musics_random.size()) {
                    position_random = 0;
                }
                // When the list is empty the screen closes; otherwise the track that moved into
                // the freed slot plays.
                if (ArrayUtils.isNullOrEmpty(musics) || ArrayUtils.isNullOrEmpty(musics_random)) {
                    onBackPressed();
                } else {
                    startMusic(musics_random.get(position_random));
                }
            } else {
                // The shuffled entry must be removed first because getRandomPosition reads
                // musics.get(position_loop), which would point at a different track after the
                // removal below.
                musics_random.remove(getRandomPosition());//先在随机播放列表中删除
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("music", position_loop));
                musics.remove(position_loop);
                // Deleting the last item wraps to the first; e.g. size 3 and position 2 leaves
                // size 2 and position 0.
                if (position_loop == musics.size()) {
                    position_loop = 0;
                }
                if (ArrayUtils.isNullOrEmpty(musics) || ArrayUtils.isNullOrEmpty(musics_random)) {
                    onBackPressed();
                } else {
                    startMusic(musics.get(position_loop));
                }
            }
            // When opened for a single file, the screen always closes after a delete.
            if (isOneself) {
                onBackPressed();
            }
        } else if ("3".equals(key)) {
            // Posts an event with an empty type and index 0, then hides the move dialog.
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if (PRO_KAIGUAN.equals(key)) {
            // Only a non-null result is kept, so a failed reply leaves the previous value in
            // place.
            if (((JMModel) mModel).proSwitchInfoResult != null) {
                proSwitchInfoBean = ((JMModel) mModel).proSwitchInfoResult;
            }
        } else if (PRO_USERINFO.equals(key)) {
            if (((JMModel) mModel).UserInfoResult != null) {
                userInfo = ((JMModel) mModel).UserInfoResult;
            }
        } else if (PRO_CDN_URL.equals(key)) {
            if (mModel.cdnDownLoadBean != null) {
                //开始下载
                if (listBean != null) {
                    // The task uses the file id parsed as an int, the returned address, and the
                    // name with spaces and slashes removed (e.g. "My Song/Live" becomes
                    // "MySongLive"); tasks was recreated in addTask, so it holds just this one.
                    tasks.add(controller.newTask(Integer.parseInt(listBean.getId()), mModel.cdnDownLoadBean.getCdnUrl(), listBean.getIconUrl(), listBean.getName().replaceAll(" ", "").replaceAll("/", "")).extras(listBean.getSize()).create());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (PrivateDownloadTask task : tasks) {
                                task.start();
                            }
                        }
                    });
                    // After starting, the download list screen opens with Tag "0".
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag", "0");
                    toActivity(PrivateDownLoadActivity.class, bundle);
                }
            }
        }
    }

    //添加下载
    private void addTask(PicAndVideoBean.FileListBean.ListBean listBean) {
        // A fresh task list is made before the null check, so even a null file clears the earlier
        // tasks.
        controller = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        if (listBean == null) {
            return;
        }
        mFinishData = controller.getAllInfo();

        boolean flag = false;//所添加的任务是否已经存在
        // Stored ids are ints, so they are turned into strings to compare with the file's string
        // id.
        for (int j = 0; j < mFinishData.size(); j++) {
            if (String.valueOf(mFinishData.get(j).id).equals(listBean.getId())) {
                flag = true;
                break;
            }
        }
        if (flag) {
            TToast.show("该文件已经在下载列表中");
        } else {
            if (mModel != null) {
                if (listBean != null) {
                    // The file is saved for the PRO_CDN_URL reply, which builds the task once the
                    // address arrives.
                    this.listBean = listBean;
                    mModel.getCdnDownload(mContext, this.listBean.getId(), "", PRO_CDN_URL);
                }
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Playback and the timer are stopped and the EventBus subscription is removed when the
        // screen ends.
        super.onDestroy();
        stopMusic();
        // The disc turns for ever, so it is stopped here, else it keeps this screen referenced.
        objectAnimator.cancel();
        EventBus.getDefault().unregister(this);
    }

    //EventBus通讯
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventFileMessage eventMessage) {
        // Only the list-delivery message is handled: it appends the files, copies them into the
        // shuffled list, shuffles it and takes the start index from the event; an empty list gives
        // a toast and closes the screen.
        if (eventMessage != null) {
            if (eventMessage.getMessage().equals("传递音乐列表")) {
                musics.addAll(eventMessage.getFileList());
                musics_random.addAll(musics);
                changeMusicList();
                position_loop = eventMessage.getPosition();
                if (ArrayUtils.isNullOrEmpty(musics)) {
                    TToast.show("播放列表获取失败");
                    onBackPressed();
                }
            }
        }
    }

    /**
     * Only the "down" type leads anywhere, starting addTask once access is granted; a permanent
     * denial opens the system settings for this app, while a plain denial only shows a toast.
     */
    private void checkPermission(String type, PicAndVideoBean.FileListBean.ListBean musicOperate) {
        XXPermissions.with(this)
                // 申请文件读写权限
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")) {
                            addTask(musicOperate);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(MusicPlayerActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }
}
