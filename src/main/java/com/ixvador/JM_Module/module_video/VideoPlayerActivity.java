/*
 * Plays one video file full screen with a custom controller, either straight from the item's own
 * URL for local files or from a CDN address requested through JMModel for remote ones. Remote
 * addresses arrive in onMessageResponse: the first one starts playback at the position passed in
 * the intent, and later ones reload the stream at the current position. Later ones are triggered
 * by a broadcast whose code is "403", by the error view's retry button, or by a "501" error. For
 * remote files the position is reported through getUserActionNotice on first play, every 60
 * seconds while playing, and on completion; onBackPressed reports it whenever a player exists.
 * Speed and cast dialogs open from the control bar and are re-laid out when orientation changes,
 * and cast callbacks pause, resume or close the player.
 */
package com.ixvador.JM_Module.module_video;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.dialog.WpsMoreDialog;
import com.ixvador.JM_Module.dialog.WpsRenameDialog;
import com.ixvador.module_jmy.videoview.CompleteView;
import com.ixvador.module_jmy.videoview.ExoVideoView;
import com.ixvador.module_fmp.activity.videoview.GestureView;
import com.ixvador.module_fmp.activity.videoview.StandardVideoController;
import com.ixvador.module_fmp.activity.videoview.VodControlView;
import com.ixvador.R;
import com.ixvador.base.BaseVideoActivity;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.interfaces.OnScreenCompleted;
import com.ixvador.interfaces.OnScreenSuccessCompleted;
import com.ixvador.interfaces.OnSpeedCompleted;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.ForScreenDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.widget.dialog.ScreenSuccessDialog;
import com.ixvador.widget.dialog.SpeedDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Holds the ExoVideoView through BaseVideoActivity's mVideoView and passes itself to the model and
 * the dialogs as the listener for answers, speed choices and cast results.
 */
public class VideoPlayerActivity extends BaseVideoActivity<ExoVideoView> implements View.OnClickListener, OnSpeedCompleted, OnScreenCompleted, OnScreenSuccessCompleted, IBusinessResponse {
    /**
     * Serves both as the request tag passed to getCdnVideoPreview and as the type matched in
     * onMessageResponse, so the two uses must stay equal.
     */
    public static final String PRO_CDN_URL = "procdnurl";
    /**
     * Delay before mFadeOut hides the toolbar after a tap shows it; postDelayed takes
     * milliseconds, so 4000 is four seconds.
     */
    protected int mDefaultTimeout = 4000;
    LinearLayout ll_delete, ll_move, ll_download;
    Toolbar mToolbar;
    LinearLayout llToolbar;
    LinearLayout llBottom;
    View status_bar_view;
    private OpenProDialog mOpenProDialog;
    private String key;
    private long TotalPosition;
    private long CurrentPosition;
    private MBroadcastReceiver receiver;
    private TextView errorBtn;
    private ErrorView errorView;

    /**
     * Listens for the videopreview action set up in register(); a missing or empty code extra is
     * ignored, and only the code "403" triggers a reload while a player exists.
     */
    class MBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (TextUtils.isEmpty(bundle.getString("code"))) {
                return;
            }
            if (mVideoView != null && "403".equals(bundle.getString("code"))) {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                // Passes the URL now playing; once the first address has been handled, the answer
                // is treated as a reload that keeps the current position.
                mModel.getCdnVideoPreview(VideoPlayerActivity.this, item.getId(), videoUrl, PRO_CDN_URL);
            }
        }
    }

    /**
     * Called once from initView; the matching unregisterReceiver is in onDestroy, guarded by
     * receiver being non-null.
     */
    public void register() {
        receiver = new MBroadcastReceiver();
        IntentFilter inFilter = new IntentFilter();
        inFilter.addAction("android.intent.action.videopreview");
        registerReceiver(receiver, inFilter);
    }

    private ProSwitchInfoBean proSwitchInfoBean;
    private TitleView mTitleView;
    /**
     * File being played; its id, name, url and ext are read throughout, and it must be in the
     * intent since item.getName() is used without a check.
     */
    private PicAndVideoBean.FileListBean.ListBean item;
    private ImageView mThumb;
    private boolean local;
    //用户权限
    private JMUserInfoBean userInfo;
    //接口模块
    private JMModel mModel;

    private StandardVideoController controller;

    ImageView ivRight;
    TextView tv_title;
    private CustomDialog delDialog;
    private PrivateFileMoveDialog fileDialog;
    private WpsRenameDialog dialogRename;
    private WpsMoreDialog moreDialog;

    private List<PrivateDownloadInfo> mFinishData;
    private List<PrivateDownloadTask> tasks;
    private SpeedDialog speedDialog;
    private ForScreenDialog forScreenDialog;
    private ScreenSuccessDialog screenSuccessDialog;
    private VodControlView vodControlView;
    private TextView tvSpeed;
    private RelativeLayout rlForScreen, rlSpeed;
    private ImageView forScreen;
    private ViewGroup mBrowseContainer;
    /**
     * Current screen orientation as a SCREEN_ORIENTATION_* value, seeded in initView and updated
     * in onConfigurationChanged; it decides whether dialogs use the portrait or landscape window.
     */
    private int orientation;
    private String currentTime, totalTime;
    private String from = "";
    private FrameLayout llbg;
    /**
     * Index of the chosen speed in the speed dialog; 1 matches the default rate of 1f in onSpeed's
     * table.
     */
    private int mPositon = 1;
    /**
     * Chosen playback rate, kept so the STATE_PLAYING branch can apply it after a pause or reload.
     */
    private float speed = 1f;

    @Override
    protected void initView() {
        super.initView();
        mModel = new JMModel(this);
        // The listener must be in place before the getCdnVideoPreview call at the end of this
        // method, since its answer is handled in onMessageResponse.
        mModel.addResponseListener(this);
        getLifecycle().addObserver(mModel);
        register();
        // If the requested orientation is neither portrait nor landscape, the dialog switches in
        // onClick and complet open nothing until onConfigurationChanged sets one of the two.
        orientation = PlayerUtils.scanForActivity(this).getRequestedOrientation();
        // The extras bundle must exist; from defaults to an empty string, while currentTime and
        // totalTime may stay null.
        from = getIntent().getExtras().getString("from", "");
        item = (PicAndVideoBean.FileListBean.ListBean) getIntent().getSerializableExtra("item");
        currentTime = getIntent().getExtras().getString("currentTime");
        totalTime = getIntent().getExtras().getString("totalTime");
        // local decides the whole path: true plays item.getUrl() directly and hides casting, false
        // fetches a CDN address and turns on position reporting.
        local = getIntent().getExtras().getBoolean("local");
        speedDialog = new SpeedDialog(this);
        forScreenDialog = new ForScreenDialog(this);
        screenSuccessDialog = new ScreenSuccessDialog(this);
        screenSuccessDialog.BottomDialog(this);
        mVideoView = findViewById(R.id.video_view);
        llToolbar = findViewById(R.id.llToolbar);
        status_bar_view = findViewById(R.id.status_bar_view);
        mToolbar = findViewById(R.id.mToolbar);
        mBrowseContainer = findViewById(R.id.browseContainer);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        llToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        tv_title = findViewById(R.id.tv_title);
        ivRight = findViewById(R.id.ivRight);
        ll_download = findViewById(R.id.ll_file_download);
        ll_move = findViewById(R.id.ll_file_move);
        ll_delete = findViewById(R.id.ll_file_delete);
        llBottom = findViewById(R.id.llBottom);
        llbg = findViewById(R.id.llbg);
        ImmersionBar.setStatusBarView(VideoPlayerActivity.this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fullScreen(true)
                .navigationBarColor(R.color.black)
                .init();
        mVideoView.setOnClickListener(this);
        ll_download.setOnClickListener(this);
        ll_move.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        llbg.setOnClickListener(this);
        controller = new StandardVideoController(this);
        CompleteView completeView = new CompleteView(this);
        errorView = new ErrorView(this);
        errorBtn = errorView.findViewById(R.id.status_btn);
        // Retry clears the error view and requests a fresh address with the current videoUrl, the
        // same request the "403" broadcast makes.
        errorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                mModel.getCdnVideoPreview(VideoPlayerActivity.this, item.getId(), videoUrl, PRO_CDN_URL);
            }
        });
        PrepareView prepareView = new PrepareView(this);
        // mThumb is kept so a reload in onMessageResponse can place the last captured frame on the
        // prepare view.
        mThumb = prepareView.findViewById(R.id.thumb);
        prepareView.setClickStart();
        mTitleView = new TitleView(this);
        vodControlView = new VodControlView(this);
        tvSpeed = vodControlView.findViewById(R.id.tvSpeed);
        rlSpeed = vodControlView.findViewById(R.id.rlSpeed);
        rlForScreen = vodControlView.findViewById(R.id.rlForScreen);
        forScreen = vodControlView.findViewById(R.id.forScreen);
        if (local) {
            rlForScreen.setVisibility(View.GONE);
        } else {
            rlForScreen.setVisibility(View.VISIBLE);
        }
        tvSpeed.setOnClickListener(this);
        rlSpeed.setOnClickListener(this);
        rlForScreen.setOnClickListener(this);
        tvSpeed.setText("倍速");
        forScreen.setOnClickListener(this);
        // The current-time label gets a minimum width of two ems and centred text.
        TextView trailer = vodControlView.findViewById(R.id.curr_time);
        trailer.setMinEms(2);
        trailer.setGravity(Gravity.CENTER);
        GestureView gestureControlView = new GestureView(this);
        //将以上组件添加到控制器
        controller.addControlComponent(completeView, errorView, prepareView, mTitleView, vodControlView, gestureControlView);
        //普通模式下启用手势操作
        controller.setEnableInNormal(true);
        //设置可以通过手势滑动调整进度
        controller.setCanChangePosition(true);
        vodControlView.showBottomProgress(true);
        mVideoView.setVideoController(controller);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(0, 0);
            }
        });
        mTitleView.setTitle(item.getName());

        tv_title.setText(item.getName());
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        //播放器状态监听
        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

                Log.d("TAG", "-------1--播放器状态---" + playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                Log.d("TAG", "---------播放器状态---" + playState);
                // The toolbar is hidden on every state change first, so only the default branch
                // shows it; playing and completed leave it hidden.
                llToolbar.setVisibility(View.INVISIBLE);
                switch (playState) {
                    case VideoView.STATE_PLAYING:
                        // Runs once per activity for remote files: isFirstRecord is cleared after
                        // the first report, so later resumes start no second reporting chain.
                        if (!local && mVideoView != null && isFirstRecord) {
                            TotalPosition = ((ExoVideoView) mVideoView).getDuration();
                            CurrentPosition = ((ExoVideoView) mVideoView).getCurrentPosition();
                            // Starts the self-rescheduling report with a 60 second period.
                            getNewUrl(60);
                            mModel.getUserActionNotice(VideoPlayerActivity.this, item.getExt(), String.valueOf(CurrentPosition), String.valueOf(TotalPosition), item.getId(), "");
                            isFirstRecord = false;
                        }
                        ImmersionBar.with(VideoPlayerActivity.this)
                                .statusBarDarkFont(false)
                                .statusBarColor(R.color.black)
                                .navigationBarColor(R.color.black)
                                .init();
                        llToolbar.setVisibility(View.INVISIBLE);
                        if (llBottom.getVisibility() == View.VISIBLE) {
                            llBottom.setVisibility(View.INVISIBLE);
                        }
                        // Reapplies the stored rate because onSpeed changes the player only while
                        // it is playing; a rate picked while paused takes effect here.
                        if (mVideoView != null) {
                            ((ExoVideoView) mVideoView).setSpeed(speed);
                        }
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        if (!local && mVideoView != null) {
                            // Reports TotalPosition as both position and length, using the
                            // duration from the last measurement.
                            mModel.getUserActionNotice(VideoPlayerActivity.this, item.getExt(), String.valueOf(TotalPosition), String.valueOf(TotalPosition), item.getId(), "");
                        }
                        break;
                    default:
                        ImmersionBar.with(VideoPlayerActivity.this)
                                .statusBarDarkFont(false)
                                .statusBarColor(R.color.black)
                                .navigationBarColor(R.color.black)
                                .init();
                        llToolbar.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        controller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves each touch to the controller's own handling.
                return false;
            }
        });
        controller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the controls are showing hides the toolbar and bottom bar at once;
                // otherwise it shows the toolbar and starts the fade timer.
                if (controller.isShowing()) {
                    ImmersionBar.with(VideoPlayerActivity.this)
                            .statusBarColor(R.color.black)
                            .navigationBarColor(R.color.black)
                            .init();
                    llToolbar.setVisibility(View.INVISIBLE);
                    if (llBottom.getVisibility() == View.VISIBLE) {
                        llBottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ImmersionBar.with(VideoPlayerActivity.this)
                            .statusBarDarkFont(false)
                            .statusBarColor(R.color.black)
                            .navigationBarColor(R.color.black)
                            .init();
                    llToolbar.setVisibility(View.VISIBLE);
                    // Removing a pending mFadeOut first means repeated taps restart the 4000 ms
                    // countdown instead of queuing several hides.
                    llToolbar.removeCallbacks(mFadeOut);
                    //定时隐藏
                    llToolbar.postDelayed(mFadeOut, mDefaultTimeout);
                }
            }
        });
        // Local files start at once; remote ones wait for onMessageResponse, which receives the
        // address requested here with an empty current URL.
        if (local) {
            mVideoView.setUrl(item.getUrl()); //设置视频地址
            mVideoView.start();
        } else {
            //获取视频播放地址
            mModel.getCdnVideoPreview(VideoPlayerActivity.this, item.getId(), "", PRO_CDN_URL);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored whenever ClickUtils.isFastClick returns false.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rlSpeed:
            case R.id.tvSpeed:
                if (speedDialog == null) {
                    speedDialog = new SpeedDialog(this);
                }
                // Only the two orientation values open the dialog: setWindow(true) for portrait
                // and false for landscape, the same pairing used in onConfigurationChanged,
                // onScreenBack and complet.
                switch (orientation) {
                    case SCREEN_ORIENTATION_PORTRAIT:
                        speedDialog.BottomDialog(this, mPositon);
                        speedDialog.setWindow(true);
                        break;
                    case SCREEN_ORIENTATION_LANDSCAPE:
                        speedDialog.BottomDialog(this, mPositon);
                        speedDialog.setWindow(false);
                        break;
                }
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .navigationBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
                break;
            case R.id.forScreen:
            case R.id.rlForScreen:
                if (forScreenDialog == null) {
                    forScreenDialog = new ForScreenDialog(this);
                }
                switch (orientation) {
                    case SCREEN_ORIENTATION_PORTRAIT:
                        forScreenDialog.BottomDialog(this, item, sIp);
                        forScreenDialog.setWindow(true);
                        break;
                    case SCREEN_ORIENTATION_LANDSCAPE:
                        forScreenDialog.BottomDialog(this, item, sIp);
                        forScreenDialog.setWindow(false);
                        break;
                }
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .navigationBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = SCREEN_ORIENTATION_LANDSCAPE;
            if (speedDialog.isShow()) {
                speedDialog.BottomDialog(this, mPositon);
                speedDialog.setWindow(false);
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .navigationBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
            }
            //横屏了
            if (forScreenDialog.isShow()) {
                forScreenDialog.BottomDialog(this, item, sIp);
                forScreenDialog.setWindow(false);
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .navigationBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
            }
        } else {
            //竖屏了
            orientation = SCREEN_ORIENTATION_PORTRAIT;
            if (speedDialog.isShow()) {
                speedDialog.BottomDialog(this, mPositon);
                speedDialog.setWindow(true);
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .navigationBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
            }
            if (forScreenDialog.isShow()) {
                forScreenDialog.BottomDialog(this, item, sIp);
                forScreenDialog.setWindow(true);
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .navigationBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
            }
        }
    }

    @Override
    public void onSpeed(int position) {
        mPositon = position;
        switch (position) {
            case 4:
                tvSpeed.setText("2倍");
                speed = 2f;
                if (mVideoView.isPlaying()) {
                    mVideoView.setSpeed(speed);
                }
                break;
            case 3:
                tvSpeed.setText("1.75倍");
                speed = 1.75f;
                if (mVideoView.isPlaying()) {
                    mVideoView.setSpeed(speed);
                }
                break;
            case 2:
                tvSpeed.setText("1.25倍");
                speed = 1.25f;
                if (mVideoView.isPlaying()) {
                    mVideoView.setSpeed(speed);
                }
                break;
            case 1:
                tvSpeed.setText("正常");
                speed = 1f;
                if (mVideoView.isPlaying()) {
                    mVideoView.setSpeed(speed);
                }
                break;
            case 0:
                tvSpeed.setText("0.75倍");
                speed = 0.75f;
                if (mVideoView.isPlaying()) {
                    mVideoView.setSpeed(speed);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (forScreenDialog != null) {
            forScreenDialog.hide();
        }
        if (screenSuccessDialog != null) {
            screenSuccessDialog.dismiss();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (isFinishing() && mVideoView != null) {
            mVideoView.setVideoController(null);
            mVideoView = null;
        }
        if (mHandler != null) {
            // Clearing mHandler ends the reporting chain: the pending runnable from getNewUrl
            // checks mHandler and mVideoView and stops rescheduling when either is null.
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Address from the latest CDN answer; it is passed back with each reload request.
     */
    private String videoUrl;
    //投屏设备IP
    private String sIp;


    @Override
    public void onScreenBack(int code, String ip, String name) {
        sIp = ip;
        if (code == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVideoView != null) {
                        ((ExoVideoView) mVideoView).pause();
                    }
                }
            });
        } else if (code == 3) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVideoView != null) {
                        ((ExoVideoView) mVideoView).pause();
                    }
                    screenSuccessDialog.setTvName(name, item.getName());
                    screenSuccessDialog.show();
                    switch (orientation) {
                        case SCREEN_ORIENTATION_PORTRAIT:
                            screenSuccessDialog.setWindow(true);
                            break;
                        case SCREEN_ORIENTATION_LANDSCAPE:
                            screenSuccessDialog.setWindow(false);
                            break;
                    }
                    ImmersionBar.with(VideoPlayerActivity.this)
                            .fullScreen(true)
                            .navigationBarColor(R.color.black)
                            .navigationBarColor(R.color.black)
                            .init();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVideoView != null) {
                        ((ExoVideoView) mVideoView).start();
                    }
                }
            });
        }

    }

    @Override
    public void complet(int code) {
        if (code == 4) {
            //链接失败
            if (forScreenDialog != null) {
                forScreenDialog.stopVideo();
            }
        } else if (code == 5) {
            //电视端控制 投屏结束
            if (!isDestroyed()) {
                onBackPressed();
                overridePendingTransition(0, 0);
            }
        } else if (code == 2) {
            if (forScreenDialog == null) {
                forScreenDialog = new ForScreenDialog(this);
            }
            switch (orientation) {
                case SCREEN_ORIENTATION_PORTRAIT:
                    forScreenDialog.BottomDialog(this, item, sIp);
                    forScreenDialog.setWindow(true);
                    break;
                case SCREEN_ORIENTATION_LANDSCAPE:
                    forScreenDialog.BottomDialog(this, item, sIp);
                    forScreenDialog.setWindow(false);
                    break;
            }
            ImmersionBar.with(this)
                    .fullScreen(true)
                    .navigationBarColor(R.color.black)
                    .navigationBarColor(R.color.black)
                    .init();
        }
    }


    @Override
    public void onMessageResponse(String type) {
        if (PRO_CDN_URL.equals(type)) {
            videoUrl = mModel.cdnDownLoadBean.getCdnUrl();
            // Only the first address starts playback from scratch; every later one reloads the
            // stream in place.
            if (isFirst) {
                isFirst = false;
                mVideoView.setUrl(videoUrl);
                // currentTime is the resume position from the intent: "15000" seeks to 15000, text
                // that fails to parse seeks to 0, and null or empty skips the seek.
                if (!TextUtils.isEmpty(currentTime)) {
                    int time = 0;
                    try {
                        time = Integer.parseInt(currentTime);
                        mVideoView.skipPositionWhenPlay(time); //跳到指定位置
                    } catch (Exception e) {
                        mVideoView.skipPositionWhenPlay(0); //跳到指定位置
                    }
                }
                mVideoView.start();
            } else {
                //缩略图
                if (mVideoView != null) {
                    // The frame captured before release is set as the prepare view's thumbnail
                    // image during the reload.
                    Bitmap bitmap = mVideoView.doScreenShot();
                    mThumb.setImageBitmap(bitmap);

                    //记录时间
                    long mPosition = mVideoView.getCurrentPosition();
                    // The position is read before release and the player released before the new
                    // URL is set; the long is narrowed to int, so a value above Integer.MAX_VALUE
                    // would wrap.
                    mVideoView.release();
                    mVideoView.setUrl(videoUrl);
                    mVideoView.skipPositionWhenPlay((int) mPosition);
                    mVideoView.start();
                }
            }
        } else if ("Error".equals(type)) {
            // errorCode is compared as text, so this works whatever its type; "501" repeats the
            // request with an empty current URL and any other code shows errorMsg as a toast.
            if ("501".equals(String.valueOf(mModel.errorCode))) {
                mModel.getCdnVideoPreview(VideoPlayerActivity.this, item.getId(), "", PRO_CDN_URL);
            } else {
                TToast.show(mModel.errorMsg);
            }
        }
    }

    /**
     * Drives the position reports; null means the chain must not continue.
     */
    private Handler mHandler = null;

    /**
     * Schedules a report exp seconds ahead, so exp 60 posts after 60 * 1000 = 60000 ms. Each run
     * first schedules the next with a new Handler stored in mHandler, then reports position and
     * duration only while playing, so a paused player sends nothing but the chain keeps ticking.
     */
    private void getNewUrl(final int exp) {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHandler != null && mVideoView != null) {
                    System.out.println("------getNewUrl-------");
                    getNewUrl(exp);
                    if (((ExoVideoView) mVideoView).isPlaying()) {
                        CurrentPosition = ((ExoVideoView) mVideoView).getCurrentPosition();
                        TotalPosition = ((ExoVideoView) mVideoView).getDuration();
                        mModel.getUserActionNotice(VideoPlayerActivity.this, item.getExt(), String.valueOf(CurrentPosition), String.valueOf(TotalPosition), item.getId(), "");
                    }
                }
            }
        }, exp * 1000);
    }

    /**
     * isFirst separates the initial address from reloads in onMessageResponse; isFirstRecord
     * allows the first-play report and the start of the reporting chain only once.
     */
    private boolean isFirst = true, isFirstRecord = true;

    /**
     * The toolbar is hidden unless moreDialog or dialogRename exists and is showing. The bottom
     * bar is hidden in every case.
     */
    protected final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            if ((moreDialog == null || !moreDialog.isShow()) && (dialogRename == null || !dialogRename.isShow())) {
                ImmersionBar.with(VideoPlayerActivity.this)
                        .statusBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
                // Also drops any other queued copy of this runnable before hiding the toolbar.
                llToolbar.removeCallbacks(mFadeOut);
                llToolbar.setVisibility(View.INVISIBLE);
            }
            if (llBottom.getVisibility() == View.VISIBLE) {
                llBottom.setVisibility(View.INVISIBLE);
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (mVideoView != null) {
            if (VideoView.STATE_PLAYBACK_COMPLETED == mVideoView.getCurrentPlayState()) {
                CurrentPosition = TotalPosition;
            } else {
                CurrentPosition = mVideoView.getCurrentPosition();
                TotalPosition = mVideoView.getDuration();
            }
            System.out.println("---------播放位置-----------" + TotalPosition);
            System.out.println("---------总时长-----------" + TotalPosition);
            mModel.getUserActionNotice(VideoPlayerActivity.this, item.getExt(), String.valueOf(CurrentPosition), String.valueOf(TotalPosition), item.getId(), "");
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_player;
    }
}
