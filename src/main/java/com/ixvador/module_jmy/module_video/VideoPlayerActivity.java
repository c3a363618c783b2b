/*
 * Plays a single video file handed over by intent and returns the last playback position to the
 * caller. A local file's url is played at once. For a cloud file, the activity first asks the
 * model for a CDN url, and the reply arrives in onMessageResponse under the cdnUrlMessage tag. The
 * first reply sets the url and seeks to the saved time; later replies swap the url but keep the
 * current position. A state listener on the VideoView switches the toolbar and system bars, and on
 * the first play of a cloud file it starts a repeating progress report through the model. The
 * portrait dialog and the landscape panel both pass the chosen speed into applySpeed, and the
 * stored speed is applied again each time playback reaches the playing state.
 */
package com.ixvador.module_jmy.module_video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.databinding.ActivityVideoPlayerBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyPortraitSpeedDialog;
import com.ixvador.module_jmy.videoview.CompleteView;
import com.ixvador.module_fmp.activity.videoview.GestureView;
import com.ixvador.module_fmp.activity.videoview.StandardVideoController;
import com.ixvador.module_fmp.activity.videoview.VodControlView;
import com.gyf.immersionbar.ImmersionBar;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import com.ixvador.interfaces.OnSpeedCompleted;
import com.ixvador.widget.dialog.SpeedDialog;
import app.util.ActivityUtil;

public class VideoPlayerActivity extends BaseMvcActivity<ActivityVideoPlayerBinding, JmyModel> implements IBusinessResponse, OnSpeedCompleted {
    /**
     * Passed to setResult in onBackPressed, together with the currentTime and totalTime extras, so
     * the caller can read back the position.
     */
    public static int RESULT_CODE = 10001;
    public static final String EXTRA_LOCAL = "local";
    public static final String EXTRA_CURRENT_TIME = "currentTime";
    public static final String EXTRA_TOTAL_TIME = "totalTime";
    public static final String EXTRA_FILE_LIST = "bundle_file_list";
    /**
     * Milliseconds between showing the toolbar from a controller tap and hideToolbarRunnable
     * hiding it again.
     */
    public int toolbarHideDelay = 4000;
    private boolean isLocal;
    private String currentTime, totalTime, lastUrl = "";
    /**
     * speedIndex selects a case in applySpeed (0 to 4), and the default 1 matches normal speed.
     * orientation first holds getRequestedOrientation, where 1 is portrait and 0 is landscape;
     * onConfigurationChanged later sets the same two values.
     */
    private int speedIndex = 1, orientation;//屏幕朝向，0横屏，1竖屏
    /**
     * Kept separately because applySpeed only pushes the speed to a playing view;
     * onPlayStateChanged applies it again on STATE_PLAYING.
     */
    private float speed = 1f;
    /**
     * Milliseconds as read from the VideoView; they are sent to reportUserAction as decimal
     * strings.
     */
    private long duration, position;
    /**
     * Stays empty until the first CDN reply; the start_play button only sends a request while it
     * is still empty.
     */
    private String cdnUrl = "";
    private FileListBean fileBean;
    /**
     * isFirstLoad separates the first CDN reply (seek to the saved time) from later ones (keep the
     * current position). isFirstPlay makes sure the progress timer and the opening report happen
     * only once.
     */
    private boolean isFirstLoad = true, isFirstPlay = true; //是否首次播放
    private StandardVideoController videoController;
    private CompleteView completeView;
    private ErrorView errorView;
    private PrepareView prepareView;
    private ImageView thumbView, playIcon;
    private TextView statusButton;
    private TitleView titleView;
    private VodControlView vodControlView;
    private SpeedDialog speedPanel;
    private JmyPortraitSpeedDialog speedDialog;
    private RelativeLayout speedLayout;
    private TextView speedTextView;
    /**
     * Tag passed to every loadCdnDownload call and compared in onMessageResponse to recognise the
     * CDN reply.
     */
    private final String cdnUrlMessage = "procdnurl";
    // 播放进度上报定时器
    private Handler progressHandler = null;

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityVideoPlayerBinding setViewBinding() {
        return ActivityVideoPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        orientation = ActivityUtil.findActivity(this).getRequestedOrientation();
        isLocal = getIntent().getBooleanExtra(EXTRA_LOCAL, false);
        currentTime = getIntent().getStringExtra(EXTRA_CURRENT_TIME);
        totalTime = getIntent().getStringExtra(EXTRA_TOTAL_TIME);
        // Without a file there is nothing to play, so the activity shows a toast and closes. The
        // early return leaves every view field unset; onBackPressed checks fileBean before it
        // reports.
        fileBean = (FileListBean) getIntent().getSerializableExtra(EXTRA_FILE_LIST);
        if (ActivityUtils.isEmpty(fileBean)) {
            ToastUtils.show("文件获取失败");
            onBackPressed();
            return;
        }
        // Reads isLocal a second time from the extras, which exist here because fileBean was read
        // from them.
        isLocal = getIntent().getExtras().getBoolean(EXTRA_LOCAL);
        binding.includeTitle.llTitle.setBackgroundColor(getResources().getColor(R.color.bg_black));
        binding.includeTitle.tvTitle.setTextColor(getResColor(R.color.white));
        binding.includeTitle.ivBack.setImageResource(R.drawable.icon_jmy_video_back);
        setStatusAndNavigateBarColor(R.color.bg_black, R.color.TRANSLUCENT);
        //自定义播放速度切换控件
        speedPanel = new SpeedDialog(this);
        binding.videoView.setOnClickListener(this);
        videoController = new StandardVideoController(this);
        // Double tap is turned off so that taps only toggle the controller and toolbar.
        videoController.setDoubleTapTogglePlayEnabled(false);
        completeView = new CompleteView(this);
        TextView mTitle = completeView.findViewById(R.id.tv_complete_title);
        mTitle.setText(fileBean.getName());//视频播放结束下载文件名
        errorView = new ErrorView(this);
        statusButton = errorView.findViewById(R.id.status_btn);
        //设置自定义UI
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                mModel.loadCdnDownload(fileBean.getId(), "1", cdnUrl, cdnUrlMessage);
            }
        });
        prepareView = new PrepareView(this);
        //准备播放界面
        thumbView = prepareView.findViewById(R.id.thumb);
        prepareView.setClickStart();
        titleView = new TitleView(this);
        vodControlView = new VodControlView(this);
        //点播控制条
        speedTextView = vodControlView.findViewById(R.id.tvSpeed);
        speedLayout = vodControlView.findViewById(R.id.rlSpeed);
        playIcon = vodControlView.findViewById(R.id.ivPlay);
        speedTextView.setOnClickListener(this);
        speedLayout.setOnClickListener(this);
        speedTextView.setText("倍速");
        TextView gestureTextView = vodControlView.findViewById(R.id.curr_time);
        gestureTextView.setGravity(Gravity.CENTER);
        GestureView gestureView = new GestureView(this);
        videoController.addControlComponent(completeView, errorView, prepareView, titleView, vodControlView, gestureView);
        videoController.setEnableInNormal(true);
        videoController.setCanChangePosition(true);
        vodControlView.showBottomProgress(true);
        binding.videoView.setVideoController(videoController);
        binding.videoView.setPlayerBackgroundColor(getResColor(R.color.bg_black));
        titleView.setTitle(fileBean.getName());//播放文件名-全屏
        binding.includeTitle.tvTitle.setText(fileBean.getName());// 播放文件名-竖屏
        // Taps within the fast-click window are dropped. Once a url is known, this tap sends no
        // request.
        prepareView.findViewById(R.id.start_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFilter.isFastClick(view.getId()))
                    return;
                if (TextUtils.isEmpty(cdnUrl)) {
                    mModel.loadCdnDownload(fileBean.getId(), "1", cdnUrl, cdnUrlMessage);
                }
            }
        });
        binding.videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Hides the toolbar on every state change; the branches below show it again where
                // needed.
                binding.llToolbar.setVisibility(View.INVISIBLE);
                if (playState == VideoView.STATE_PLAYING) {
                    if (!isLocal) {//播放云端文件
                        if (null != binding.videoView) {
                            // On the first STATE_PLAYING of a cloud file, records duration and
                            // start position, starts the 60-second report timer and sends an
                            // opening report.
                            if (isFirstPlay) {
                                duration = binding.videoView.getDuration();
                                position = binding.videoView.getCurrentPosition();
                                int reportTime = 60;// s
                                startProgressReport(reportTime);
                                mModel.reportUserAction(fileBean.getExt(), String.valueOf(position), String.valueOf(duration), fileBean.getId(), "");
                                isFirstPlay = false;
                            }
                        }
                    }
                    // 设置沉浸式全屏
                    ImmersionBar.with(VideoPlayerActivity.this).transparentStatusBar().transparentNavigationBar().init();
                    //切换播放界面时，播放速度设置
                    binding.llToolbar.setVisibility(View.INVISIBLE);
                    if (null != binding.videoView) {
                        // Makes a speed picked while paused, or before the url was swapped, take
                        // effect as soon as playback runs.
                        binding.videoView.setSpeed(speed);
                    }

                } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    //播放完成
                    if (!isLocal) {
                        if (null != binding.videoView) {
                            // Sends duration as both position and total, which marks the file as
                            // watched to the end.
                            mModel.reportUserAction(fileBean.getExt(), String.valueOf(duration), String.valueOf(duration), fileBean.getId(), "");
                        }
                        //竖屏工具栏可显示
                        binding.llToolbar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 恢复默认全屏样式
                    ImmersionBar.with(VideoPlayerActivity.this).statusBarDarkFont(false).statusBarColor(R.color.bg_black).navigationBarColor(R.color.TRANSLUCENT).init();
                    binding.llToolbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
        videoController.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the controller still handles its
                // own gestures.
                return false;
            }
        });
        videoController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the toolbar when the controller is showing. Otherwise it shows the toolbar
                // and restarts a single auto-hide countdown: the pending callback is removed
                // first, so quick repeated taps keep resetting the 4000 ms delay.
                if (videoController.isShowing()) {
                    //设置沉浸式顶部
                    ImmersionBar.with(VideoPlayerActivity.this).transparentStatusBar().transparentNavigationBar().init();
                    binding.llToolbar.setVisibility(View.INVISIBLE);
                } else {
                    //显示标题栏
                    ImmersionBar.with(VideoPlayerActivity.this).statusBarDarkFont(false).statusBarColor(R.color.bg_black).navigationBarColor(R.color.TRANSLUCENT).init();
                    binding.llToolbar.setVisibility(View.VISIBLE);
                    binding.llToolbar.removeCallbacks(hideToolbarRunnable);
                    binding.llToolbar.postDelayed(hideToolbarRunnable, toolbarHideDelay);
                }
            }
        });
        // A local file starts at once; a cloud file waits for the CDN reply before any url is set.
        if (isLocal) {
            binding.videoView.setUrl(fileBean.getUrl());
            binding.videoView.start();
        } else {
            mModel.loadCdnDownload(fileBean.getId(), "1", cdnUrl, cdnUrlMessage);
        }
        LiveDataBus.getInstance().with("bus_jmy_video_error", String.class, false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                if (null == binding.videoView) return;
                // A 403 or 401 error from the bus is treated as an expired url, so the error view
                // is hidden and a new url is requested.
                if ("403".equals(result) || "401".equals(result)) {
                    if (null != errorView) {
                        errorView.setVisibility(View.GONE);
                    }
                    mModel.loadCdnDownload(fileBean.getId(), "1", cdnUrl, cdnUrlMessage);
                }
            }
        });
    }

    /**
     * context must be an Activity, because it is cast for the transition animation after the
     * launch.
     */
    public static void start(Context context, boolean isLocal, String currentTime, String totalTime, FileListBean bundleFileList) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_LOCAL, isLocal);
        intent.putExtra(EXTRA_CURRENT_TIME, currentTime);
        intent.putExtra(EXTRA_TOTAL_TIME, totalTime);
        intent.putExtra(EXTRA_FILE_LIST, bundleFileList);
        context.startActivity(intent);
        ActivityUtils.overrideTransition((Activity) context);
    }

    /**
     * 横屏倍速面板选择回调
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSpeed(int index) {
        // Callback from the landscape speed panel; keeps the index for the next time the panel
        // opens.
        speedIndex = index;
        applySpeed(index);
    }

    @Override
    public void addOnclickListener() {
    }

    /**
     * Makes the bars transparent and hides the toolbar and play icon. removeCallbacks drops any
     * copy of this runnable that is still queued.
     */
    public final Runnable hideToolbarRunnable = new Runnable() {
        @Override
        public void run() {
            ImmersionBar.with(VideoPlayerActivity.this).transparentStatusBar().transparentNavigationBar().init();
            binding.llToolbar.removeCallbacks(hideToolbarRunnable);
            playIcon.setVisibility(View.INVISIBLE);
            binding.llToolbar.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * 播放速度设置
     */
    private void applySpeed(int index) {
        // Maps index to label and speed: 0→0.75, 1→1x (labelled "倍速"), 2→1.25, 3→1.75, 4→2.0; any
        // other index changes nothing. For example, index 3 while paused sets the label "1.75" and
        // speed 1.75f, and the speed takes effect at the next STATE_PLAYING.
        switch (index) {
            case 0:
                speedTextView.setText("0.75");
                speed = 0.75f;
                if (binding.videoView.isPlaying()) {
                    binding.videoView.setSpeed(speed);
                }
                break;
            case 1:
                speedTextView.setText("倍速");
                speed = 1f;
                if (binding.videoView.isPlaying()) {
                    binding.videoView.setSpeed(speed);
                }
                break;
            case 2:
                speedTextView.setText("1.25");
                speed = 1.25f;
                if (binding.videoView.isPlaying()) {
                    binding.videoView.setSpeed(speed);
                }
                break;
            case 3:
                speedTextView.setText("1.75");
                speed = 1.75f;
                if (binding.videoView.isPlaying()) {
                    binding.videoView.setSpeed(speed);
                }
                break;
            case 4:
                speedTextView.setText("2.0");
                speed = 2.0f;
                if (binding.videoView.isPlaying()) {
                    binding.videoView.setSpeed(speed);
                }
                break;
        }
    }

    /**
     * 开启计时器
     *
     * @param seconds
     */
    private void startProgressReport(final int seconds) {
        // A new Handler is made on each call. With seconds 60, the runnable fires after 60000 ms
        // and first posts its own successor, so ticks keep coming every minute even while playback
        // is paused; a report is sent only on ticks where the video is playing.
        progressHandler = new Handler();
        progressHandler.postDelayed(new Runnable() {
            public void run() {
                // 确保页面未被销毁且handler有效
                if (progressHandler != null && binding.videoView != null) {
                    startProgressReport(seconds);
                    if (binding.videoView.isPlaying()) {
                        position = binding.videoView.getCurrentPosition();
                        duration = binding.videoView.getDuration();
                        mModel.reportUserAction(fileBean.getExt(), String.valueOf(position), String.valueOf(duration), fileBean.getId(), "");
                    }
                }
            }
        }, seconds * 1000); // 延迟执行
    }

    /**
     * 显示速度选择弹窗
     *
     * @param selectedIndex
     */
    private void showSpeedDialog(int selectedIndex) {
        // The portrait dialog opens with the current index selected, and its choice goes through
        // the same applySpeed as the landscape panel.
        speedDialog = new JmyPortraitSpeedDialog(mContext, selectedIndex, new JmyPortraitSpeedDialog.SpeedSelectListener() {
            @Override
            public void onSpeedSelected(int index) {
                speedIndex = index;
                applySpeed(speedIndex);
            }
        }).initView();
        speedDialog.show();
        // 点击区域透明
        ImmersionBar.with(VideoPlayerActivity.this).fullScreen(true).navigationBarColor(R.color.bg_black).navigationBarColor(R.color.TRANSLUCENT).init();
    }

    @Override
    public void onBackPressed() {
        // Playback may already be released when completed, so position is set to the stored
        // duration instead of being read. When called from init with no file, the report is
        // skipped and the activity just finishes.
        if (null != binding.videoView && null != fileBean) {
            if (VideoView.STATE_PLAYBACK_COMPLETED == binding.videoView.getCurrentPlayState()) {
                position = duration;
            } else {
                position = binding.videoView.getCurrentPosition();
                duration = binding.videoView.getDuration();
            }
            // The position in milliseconds is returned as a string; totalTime goes back unchanged
            // from the launching intent.
            currentTime = String.valueOf(position);
            mModel.reportUserAction(fileBean.getExt(), String.valueOf(position), String.valueOf(duration), fileBean.getId(), "");
        }

        // Reuses the launching intent, overwriting its extras, as the result data.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_CURRENT_TIME, currentTime);
        intent.putExtra(EXTRA_TOTAL_TIME, totalTime);
        setResult(RESULT_CODE, intent);
        finish();
        // 返回界面动画
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public void onClick(View v) {
        // Filters fast clicks per view id, so a double tap on the speed control opens only one
        // dialog.
        if (ClickFilter.isFastClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.rlSpeed:
            case R.id.tvSpeed:
                // Portrait opens the bottom dialog; any other orientation value opens the
                // landscape panel.
                if (orientation == 1) {//竖屏-弹出底部弹窗
                    showSpeedDialog(speedIndex);
                } else {
                    //横屏
                    //显示倍速
                    if (speedPanel == null) speedPanel = new SpeedDialog(this);
                    speedPanel.BottomDialog(this, speedIndex);
                    speedPanel.setWindow(false);
                    // 点击区域透明
                    ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.bg_black).navigationBarColor(R.color.TRANSLUCENT).init();
                }
                break;
        }
    }

    @Override
    public void setStatusAndNavigateBarColor(int statusBar, int navigateBar) {
        // A colour argument of 0 leaves that bar at the ImmersionBar default.
        ImmersionBar immersionBar = ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(true, 0.2f);
        if (statusBar != 0) {
            immersionBar.statusBarColor(statusBar);
        }
        if (navigateBar != 0) {
            immersionBar.navigationBarColor(navigateBar);
        }
        immersionBar.init();
        this.setImmersion();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes both speed dialogs so that none stays open in the layout of the previous
        // orientation.
        if (null != speedPanel) {
            speedPanel.hide();
        }
        if (null != speedDialog) {
            speedDialog.dismiss();
        }
        //横竖屏调整
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Updating orientation makes the next speed tap open the matching dialog.
            orientation = 0;
            ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.bg_black).navigationBarColor(R.color.TRANSLUCENT).init();
        } else {
            orientation = 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁时停止播放
        if (isFinishing()) {
            if (null != binding.videoView) {
                binding.videoView.setVideoController(null);
            }
        }
        if (null != speedPanel) {
            speedPanel.hide();
        }
        if (null != speedDialog) {
            speedDialog.dismiss();
        }
        //清除播放器
        if (null != binding.videoView) {
            binding.videoView.release();
        }
        // The pending runnable is not removed from the queue; it fires once more, sees null and
        // stops.
        if (progressHandler != null) {
            progressHandler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageResponse(String response) {
        if (cdnUrlMessage.equals(response)) {
            // Takes the url the model stored while handling the request.
            cdnUrl = mModel.cdnDownload.getCdnUrl();
            if (isFirstLoad == true) {//首次请求
                isFirstLoad = false;
                binding.videoView.setUrl(cdnUrl);
                // currentTime holds milliseconds as a string: "125000" seeks to 125 s. Text that
                // cannot be parsed seeks to 0, and an empty value skips the seek.
                if (!TextUtils.isEmpty(currentTime)) {//历史时间跳转
                    //跳转播放-单位毫秒(ms)
                    try {
                        binding.videoView.skipPositionWhenPlay(Integer.parseInt(currentTime));
                    } catch (Exception e) {
                        binding.videoView.skipPositionWhenPlay(0);
                    }
                }
                binding.videoView.start(); // 开始播放，不调用则不自动播放
            } else {//CDN失效
                // A later reply means the old url has expired. The current frame is put on the
                // prepare thumbnail so the last picture stays on screen while the player is
                // released and restarted at the same position. This local position does not change
                // the field of the same name.
                if (null != binding.videoView) {
                    // 获取当前视频帧画面
                    Bitmap bitmap = binding.videoView.doScreenShot();
                    thumbView.setImageBitmap(bitmap);
                    long position = binding.videoView.getCurrentPosition(); // 记录当前播放时间
                    //切换CDN地址，重新播放
                    binding.videoView.release(); // 释放播放器
                    binding.videoView.setUrl(cdnUrl);
                    binding.videoView.skipPositionWhenPlay((int) position);
                    binding.videoView.start();
                }
            }
        } else if ("jmy_cdn_error".equals(response)) {//CDN失效
            // Requests a fresh url with an empty string in place of the old cdnUrl; the reply
            // comes back through the cdnUrlMessage branch above.
            mModel.loadCdnDownload(fileBean.getId(), "1", "", cdnUrlMessage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //退出页面时暂停播放
        if (null != binding.videoView) {
            // Pauses when the activity leaves the foreground.
            binding.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != binding.videoView) {
            // Resumes when the activity returns to the foreground.
            binding.videoView.resume();
        }
    }

}
