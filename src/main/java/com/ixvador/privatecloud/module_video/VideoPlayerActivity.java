/*
 * Plays the one video named by the launching intent in full screen with a custom controller, and
 * lets the user change the playback speed and open a screen dialog (ForScreenDialog) for the item.
 * initView reads the extras, builds the controller components, starts playback and wires every
 * listener. SpeedDialog and the screen dialogs report back through onSpeed, onScreenBack and
 * complet. These callbacks share fields for the chosen speed, the address from the screen dialog
 * and the current orientation. So a speed picked while paused is applied when playback resumes,
 * and open dialogs are rebuilt with the right window layout after rotation. The top toolbar shows
 * while the player is not playing and after a controller tap, then fades after a timeout.
 */
package com.ixvador.privatecloud.module_video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.ixvador.R;
import com.ixvador.base.BaseVideoActivity;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.privatecloud.interfaces.OnScreenCompleted;
import com.ixvador.privatecloud.interfaces.OnScreenSuccessCompleted;
import com.ixvador.privatecloud.interfaces.OnSpeedCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.privatecloud.module_wps.WpsMoreDialog;
import com.ixvador.privatecloud.module_wps.WpsRenameDialog;
import com.ixvador.widget.dialog.ForScreenDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.privatecloud.ui.dialog.ScreenSuccessDialog;
import com.ixvador.privatecloud.ui.dialog.SpeedDialog;
import com.ixvador.module_jmy.videoview.CompleteView;
import com.ixvador.module_jmy.videoview.ExoVideoView;
import com.ixvador.module_fmp.activity.videoview.GestureView;
import com.ixvador.module_fmp.activity.videoview.StandardVideoController;
import com.ixvador.module_fmp.activity.videoview.VodControlView;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Typed on ExoVideoView, the player held in the inherited mVideoView field, and registered both as
 * click listener for its own views and as callback target for the speed and screen dialogs.
 */
public class VideoPlayerActivity extends BaseVideoActivity<ExoVideoView> implements View.OnClickListener, OnSpeedCompleted, OnScreenCompleted, OnScreenSuccessCompleted {

    private String key;

    LinearLayout llToolbar;
    View status_bar_view;
    Toolbar mToolbar;
    TextView tv_title;
    ImageView ivRight;
    LinearLayout ll_download;
    LinearLayout ll_move;
    LinearLayout ll_delete;
    LinearLayout llBottom;
    private PrivateFileMoveDialog fileDialog;
    private FrameLayout llbg;
    private CustomDialog delDialog;
    private WpsRenameDialog dialogRename;
    private WpsMoreDialog moreDialog;


    private FunctionModel mFunctionModel;

    private UserInfoModel userInfo;
    private String from = "";
    /**
     * Index of the chosen speed in onSpeed; it starts at 1, the 1.0x case, and is handed to
     * SpeedDialog.BottomDialog each time that dialog opens.
     */
    private int mPositon = 1;
    private SpeedDialog speedDialog;
    private RelativeLayout rlSpeed;
    private TextView tvSpeed;
    /**
     * Current playback rate, kept so the play-state listener can reapply it whenever playback
     * enters the playing state, since onSpeed only pushes it to a player that is already playing.
     */
    private float speed = 1.0f;
    private RelativeLayout rlForScreen;
    private ImageView forScreen;
    private ForScreenDialog forScreenDialog;
    private VodControlView vodControlView;
    /**
     * Address received in onScreenBack; null until that callback runs, and passed to every
     * ForScreenDialog.BottomDialog call.
     */
    private String sIp;
    private TitleView mTitleView;
    private OpenProDialog mOpenProDialog;
    private StandardVideoController controller;
    private PicAndVideoBean.FileListBean.ListBean item;
    private boolean local;
    private ProSwitchInfoBean proSwitchInfoBean;
    private ScreenSuccessDialog screenSuccessDialog;
    private ViewGroup mBrowseContainer;
    private List<PrivateDownloadTask> tasks;
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * Holds an ActivityInfo orientation constant, where 1 is SCREEN_ORIENTATION_PORTRAIT and 0 is
     * SCREEN_ORIENTATION_LANDSCAPE; dialogs open only for these two values, with setWindow(true)
     * for portrait and false for landscape.
     */
    private int orientation;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_player;
    }


    /**
     * Milliseconds the toolbar stays visible after a controller tap before mFadeOut hides it.
     */
    protected int mDefaultTimeout = 4000;

    @Override
    protected void initView() {
        super.initView();

        // This is the requested orientation, so a value such as SCREEN_ORIENTATION_UNSPECIFIED
        // (-1) matches neither dialog branch in onClick until onConfigurationChanged overwrites it
        // with 0 or 1.
        orientation = PlayerUtils.scanForActivity(this).getRequestedOrientation();
        // The launching intent must carry extras and a non-null serializable item, as the item's
        // URL and name are read further down.
        from = getIntent().getExtras().getString("from", "");
        item = (PicAndVideoBean.FileListBean.ListBean) getIntent().getSerializableExtra("item");
        // A missing local flag reads as false, which keeps the screen button visible.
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


        ImmersionBar.setStatusBarView(this, status_bar_view);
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

        //使用自定义的控制器
        controller = new StandardVideoController(this);
        CompleteView completeView = new CompleteView(this);

        ErrorView errorView = new ErrorView(this);

        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();


        mTitleView = new TitleView(this);

        vodControlView = new VodControlView(this);
        // These four views live inside the control bar, so they are looked up on vodControlView
        // rather than the activity layout; all of them send their clicks to onClick.
        tvSpeed = vodControlView.findViewById(R.id.tvSpeed);
        rlSpeed = vodControlView.findViewById(R.id.rlSpeed);
        rlForScreen = vodControlView.findViewById(R.id.rlForScreen);
        forScreen = vodControlView.findViewById(R.id.forScreen);


        // Local files hide the screen button in the control bar; complet type 2 can still open
        // ForScreenDialog directly.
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

        TextView currTime = vodControlView.findViewById(R.id.curr_time);
        currTime.setMinEms(2);
        currTime.setGravity(Gravity.CENTER);

        GestureView gestureView = new GestureView(this);

        controller.addControlComponent(completeView, errorView, prepareView, mTitleView, vodControlView, gestureView);

        controller.setEnableInNormal(true);
        controller.setCanChangePosition(true);
        vodControlView.showBottomProgress(false);

        // The controller is attached and the URL set before start(), so playback begins as soon as
        // the view setup finishes.
        mVideoView.setVideoController(controller);
        mVideoView.setUrl(item.getUrl()); //设置视频地址
        mVideoView.start();

        // Back from the toolbar and from the back key both go through onBackPressed and then clear
        // the transition animation with zero resources.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(0, 0);
            }
        });


        mTitleView.setTitle(item.getName());
        tv_title.setText(item.getName());
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);//跑马灯显示
        tv_title.setSingleLine(true);//单行显示
        tv_title.setSelected(true);//设置跑马灯允许
        tv_title.setFocusable(true);//设置控件聚焦
        tv_title.setFocusableInTouchMode(true);//设置触摸聚焦

        // Keeps the toolbar, bottom bar and system bars in step with playback.
        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                Log.d("TAG", "-------1--播放器状态---" + playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                Log.d("TAG", "---------播放器状态---" + playState);

                // The toolbar is hidden first and shown again below for any state other than
                // playing, such as paused or completed.
                llToolbar.setVisibility(View.INVISIBLE);
                if (playState == VideoView.STATE_PLAYING) {
                    ImmersionBar.with(VideoPlayerActivity.this)
                            .statusBarDarkFont(false)
                            .statusBarColor(R.color.black)
                            .navigationBarColor(R.color.black)
                            .init();

                    llToolbar.setVisibility(View.INVISIBLE);
                    if (llBottom.getVisibility() == View.VISIBLE) {
                        llBottom.setVisibility(View.INVISIBLE);
                    }

                    // Covers a rate chosen while paused: picking position 3 then stores 1.75f
                    // without touching the player, and this line applies it once playback resumes.
                    if (mVideoView != null) {
                        mVideoView.setSpeed(speed);
                    }
                } else {
                    ImmersionBar.with(VideoPlayerActivity.this)
                            .statusBarDarkFont(false)
                            .statusBarColor(R.color.black)
                            .navigationBarColor(R.color.black)
                            .init();

                    llToolbar.setVisibility(View.VISIBLE);

                }
            }
        });

        // Returning false leaves the touch unconsumed, so the controller's own gesture and click
        // handling still run.
        controller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        controller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the controller reports it is showing, the toolbar and bottom bar are hidden;
                // otherwise the toolbar is shown and the fade timer restarted.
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
                    // Removing any pending mFadeOut before posting restarts the 4000 ms countdown,
                    // so repeated taps do not stack several hide callbacks.
                    llToolbar.removeCallbacks(mFadeOut);
                    llToolbar.postDelayed(mFadeOut, mDefaultTimeout);

                }
            }
        });


    }

    /**
     * Posted on the toolbar after mDefaultTimeout; when it hides the toolbar it also removes any
     * further queued copy of itself.
     */
    protected final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            // The toolbar hides unless a dialog exists and is showing, while the bottom bar below
            // is hidden either way.
            if ((moreDialog == null || !moreDialog.isShow()) && (dialogRename == null || !dialogRename.isShow())) {
                ImmersionBar.with(VideoPlayerActivity.this)
                        .statusBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
                llToolbar.removeCallbacks(mFadeOut);
                llToolbar.setVisibility(View.INVISIBLE);
            }
            if (llBottom.getVisibility() == View.VISIBLE) {
                llBottom.setVisibility(View.INVISIBLE);
            }


        }
    };


    @Override
    public void onClick(View view) {
        // Only clicks for which ClickUtils.isFastClick returns true are handled; others return at
        // once.
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvSpeed:
            case R.id.rlSpeed:
                // The dialog is built in initView, so this only recreates it if the field is null.
                if (speedDialog == null) {
                    speedDialog = new SpeedDialog(this);
                }
                // Portrait (1) passes true to setWindow and landscape (0) false; BottomDialog
                // receives the stored speed index either way.
                if (orientation == 1) {
                    speedDialog.BottomDialog(this, mPositon);
                    speedDialog.setWindow(true);
                } else if (orientation == 0) {
                    speedDialog.BottomDialog(this, mPositon);
                    speedDialog.setWindow(false);
                }

                // 全屏显示对话框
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
                if (orientation == 1) {
                    // item and sIp go to the dialog; sIp is still null here if onScreenBack has
                    // not run yet.
                    forScreenDialog.BottomDialog(this, item, sIp);
                    forScreenDialog.setWindow(true);
                } else if (orientation == 0) {
                    forScreenDialog.BottomDialog(this, item, sIp);
                    forScreenDialog.setWindow(false);
                }
                // 全屏显示对话框
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .navigationBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
                break;
            default:
                break;
        }
    }

    /**
     * Updates orientation with the same ActivityInfo constants read in initView, then rebuilds any
     * showing speed or screen dialog with the window layout for the new orientation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration other than landscape, including an undefined orientation, is treated
        // as portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            System.out.println("--------------------横屏-------------");
            if (speedDialog.isShow()) {
                speedDialog.BottomDialog(this, mPositon);
                speedDialog.setWindow(false);
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .navigationBarColor(R.color.black)
                        .navigationBarColor(R.color.black)
                        .init();
            }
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
            System.out.println("--------------------竖屏-------------");
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and returns true, so the base onKeyDown never sees it; every
        // other key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                overridePendingTransition(0, 0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the index from SpeedDialog to a label and rate: 0 is 0.75x, 1 normal, 2 1.25x, 3 1.75x
     * and 4 2x. An index outside 0 to 4 is still stored in mPositon but leaves speed and the label
     * as they were. The rate reaches the player only while it is playing; otherwise the play-state
     * listener applies it later.
     */
    @Override
    public void onSpeed(int positon) {
        mPositon = positon;
        switch (mPositon) {
            case 0:
                tvSpeed.setText("0.75倍");
                speed = 0.75f;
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
            case 2:
                tvSpeed.setText("1.25倍");
                speed = 1.25f;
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
            case 4:
                tvSpeed.setText("2倍");
                speed = 2f;
                if (mVideoView.isPlaying()) {
                    System.out.println("-----mPositon------" + mPositon);
                    System.out.println("------mVideoView----" + mVideoView.isPlaying());
                    mVideoView.setSpeed(speed);
                }
                break;

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Dialogs are closed before the player is released. Only a finishing activity detaches the
     * controller and clears mVideoView, which is why the runnables in onScreenBack check it for
     * null.
     */
    @Override
    protected void onDestroy() {
        if (forScreenDialog != null) {
            forScreenDialog.hide();
        }
        if (screenSuccessDialog != null) {
            screenSuccessDialog.dismiss();
        }
        if (isFinishing() && mVideoView != null) {
            mVideoView.setVideoController(null);
            mVideoView = null;
        }
        super.onDestroy();
    }

    /**
     * Callback from the screen dialog: type 1 pauses, type 3 pauses and shows the success dialog,
     * and any other type resumes playback. sIp is stored first for every type, and each branch
     * posts its view work through runOnUiThread, so the callback may be invoked from any thread.
     */
    @Override
    public void onScreenBack(int type, String sIp, String name) {
        this.sIp = sIp;
        if (type == 1) {
            System.out.println("---------type--------" + type + name);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVideoView != null) {
                        mVideoView.pause();
                    }
                }
            });
        } else if (type == 3) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //关闭视频播放
                    if (mVideoView != null) {
                        mVideoView.pause();
                    }
                    // 投屏成功提示框
                    screenSuccessDialog.setTvName(name, item.getName());
                    screenSuccessDialog.show();
                    // Same orientation rule as the other dialogs: 1 (portrait) gives true and 0
                    // (landscape) gives false, applied after show().
                    if (orientation == 1) {
                        screenSuccessDialog.setWindow(true);
                    } else if (orientation == 0) {
                        screenSuccessDialog.setWindow(false);
                    }

                    // 全屏显示对话框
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
                        mVideoView.start();
                    }
                }
            });

        }
        System.out.println("-----type------" + type);
        System.out.println("-----name------" + name);

    }


    /**
     * Second dialog callback: type 4 stops the video in ForScreenDialog, type 5 leaves the
     * activity, and type 2 reopens ForScreenDialog for the current item and sIp; other types only
     * log.
     */
    @Override
    public void complet(int type) {
        System.out.println("-------type---" + type);
        if (type == 4) {
            if (forScreenDialog != null) {
                forScreenDialog.stopVideo();
            }
        } else if (type == 5) {
            // Skips onBackPressed once the activity is already destroyed, so a late callback does
            // not try to close it again.
            if (!isDestroyed()) {
                onBackPressed();
                overridePendingTransition(0, 0);
            }
        } else if (type == 2) {
            if (forScreenDialog == null) {
                forScreenDialog = new ForScreenDialog(this);
            }
            if (orientation == 1) {
                forScreenDialog.BottomDialog(this, item, sIp);
                forScreenDialog.setWindow(true);
            } else if (orientation == 0) {
                forScreenDialog.BottomDialog(this, item, sIp);
                forScreenDialog.setWindow(false);
            }
            // 全屏显示对话框
            ImmersionBar.with(this)
                    .fullScreen(true)
                    .navigationBarColor(R.color.black)
                    .navigationBarColor(R.color.black)
                    .init();
        }

    }

}
