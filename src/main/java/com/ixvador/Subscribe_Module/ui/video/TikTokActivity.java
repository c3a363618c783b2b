/*
 * Plays a vertically paged feed of videos that the server sends a page at a time, with a
 * bottom-sheet comment thread, a danmaku overlay and a countdown ring that lets the viewer claim
 * reward points. The extras written by start() set the query, addData appends results to
 * mVideoList, and each page selection runs startPlay, which moves the one shared VideoView into
 * that page, rebinds that page's control views and resets the per-video danmaku, draft and timer
 * state. Comments are held twice: datas keeps the top-level models as fetched, and dataSort
 * flattens them, their replies and "more" rows into data, which the sheet adapter shows. A Timer
 * thread counts curTime down and posts each value to mTimerHandler, which draws the ring, while
 * DanmuEvents from EventBus toggle danmaku, follow state, the timer and the draft text.
 */
package com.ixvador.Subscribe_Module.ui.video;

import com.ixvador.base.BaseVideoActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videoplayer.player.VideoView;
import com.ixvador.Login_Module.activity.LoginActivity;
import com.ixvador.Person_Module.activity.JixuanHomeActivity;
import com.ixvador.R;
import com.ixvador.adapter.video.CommentDialogMutiAdapter;
import com.ixvador.fragment.video.CommentLongDelFragment;
import com.ixvador.fragment.video.ShowFuLiDialog;
import com.ixvador.fragment.video.VideoShareFragment;
import com.ixvador.Subscribe_Module.adapter.TiktokAdapter;
import com.ixvador.listener.SoftKeyBoardListener;
import com.ixvador.event.DanmuEvent;
import com.ixvador.event.MessageEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ModirltBean;
import com.ixvador.module_subscribe.bean.VideoDetailsBean;
import com.ixvador.network.model.video.CommentListModel;
import com.ixvador.module_subscribe.bean.CommentReplyBean;
import com.ixvador.network.bean.video.DanMuBean;
import com.ixvador.network.bean.video.RedPacketBean;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.network.model.video.VideoComDelModel;
import com.ixvador.module_subscribe.bean.video.comment.CommentMoreBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.ActivityUtils;
import activity.AppManager;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.video.OnVideoControllerListener;
import com.ixvador.utils.video.RecyclerViewUtil;
import com.ixvador.utils.video.Utils;
import com.ixvador.utils.video.cache.PreloadManager;
import com.ixvador.utils.video.cache.ProxyVideoCacheManager;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.ToastDialog;
import com.ixvador.widget.video.CircleProgressBarAndImageView;
import com.ixvador.widget.video.ControllerView;
import com.ixvador.widget.video.FollowButton;
import com.ixvador.module_subscribe.dialog.InputTextMsgDialog;
import com.ixvador.widget.video.MyDanmakuView;
import com.ixvador.widget.video.TikTokController;
import com.ixvador.widget.video.TikTokRenderViewFactory;
import com.ixvador.widget.video.VerticalViewPager;
import com.ixvador.widget.video.likebutton.DYLikeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 鉴选视频
 */
public class TikTokActivity extends BaseVideoActivity implements BaseQuickAdapter.RequestLoadMoreListener, CommentLongDelFragment.CommentLongDelFragment_Listener {
    /**
     * Extra keys that start() writes and initView reads back. Changing a key string on only one
     * side leaves the matching field null, or 0 for the index.
     */
    private static final String KEY_INDEX       = "index";
    private static final String KEY_TID         = "tid";
    private static final String KEY_KEYWORDS    = "keywords";
    private static final String KEY_PG          = "pg";
    private static final String KEY_UID         = "uid";
    private static final String KEY_HISTORY     = "history";
    private static final String KEY_VIDS        = "vids";
    private static final String KEY_FLAG        = "flag";
    private static final String KEY_COLLECT     = "collect";
    //启动定时的倒计时
    private final static long MAX_TIME = 120 * 1000;// 120s/2min
    /**
     * Message code for countdown ticks sent from the timer task to mTimerHandler. The handler
     * ignores any other code.
     */
    private final static int WHAT = 101;

    ImageView                     ivSearch;
    VerticalViewPager             mViewPager;
    Toolbar                       mToolbar;
    View status_bar_view;

    /**
     * Videos behind the pager adapter; page numbers are indexes into this list. addData only
     * appends to it, so pages that were already loaded keep their positions.
     */
    private List<VideoDetailsBean> mVideoList   = new ArrayList<>();
    /**
     * Flattened rows shown by the comment adapter, which wraps this same list object. dataSort
     * rebuilds it from datas, and every change must be followed by notifyDataSetChanged.
     */
    private List<MultiItemEntity> data          = new ArrayList<>();
    /**
     * Top-level comments of the video whose sheet is open, in server order. Each model carries its
     * own reply list, and dataSort reads all of them.
     */
    private List<CommentListModel> datas        = new ArrayList<>();

    private FrameLayout  flvideo;
    private RelativeLayout rlTool;
    private FrameLayout container;
    private ControllerView controllerView;
    private MyDanmakuView danmakuView;
    /** 鉴选视频播放 */
    private TikTokController mController;
    /**
     * Page to open first, read from the intent. It is used only when the first load succeeds, for
     * setCurrentItem and the first startPlay.
     */
    private int   index;
    /**
     * Page now playing. onPageSelected skips a reselect of this page, and preload pausing and
     * resuming is keyed on it.
     */
    private int mCurPos;
    private String uid;
    private String keywords;
    private String tid;
    private String history;
    private PreloadManager mPreloadManager;
    private TiktokAdapter  mTiktokAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    private BottomSheetDialog      bottomSheetDialog;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    private FrameLayout flShowRed;
    private BorderRelativeLayout rlHideRed;
    private RelativeLayout    rlRed;
    private CircleProgressBarAndImageView progress;
    /**
     * tv_likecount, tv_commentcount and et_input_message1 belong to the current page's
     * ControllerView and are looked up again in startPlay each time. tvCount shows the points
     * gained from a claim.
     */
    private TextView tvCount,tv_likecount,tv_commentcount,et_input_message1;

    private CheckBox iv_danMu;
    private String danmu;
    private String flags;
    /**
     * Extra sent only with the first video request. onPageSelected empties it before it asks for
     * later pages.
     */
    private String vids;
    private String videosId;
    /**
     * Flag of the current video. When it is "1", toReply shows a notice and sends no comment.
     */
    private String is_fm_up;
    private String collect;
    private DYLikeView dy_like_button;
    /**
     * isloadmore is true once a comment page comes back with fewer than 10 items, which ends
     * paging. tag records whether the row long-pressed last was top-level (true) or a reply
     * (false).
     */
    private boolean isloadmore,tag;
    private Timer mTimer;
    private TimerTask mTimerTask = null;
    /**
     * True while the countdown is stopped part-way. startTimer resumes only when this is set.
     */
    private boolean isPause = false;
    private long totalCount = 10;
    /**
     * Index of the page whose controls are bound. Comment totals from the server are written to
     * mVideoList.get(pos), and the sheet title is read from it.
     */
    private int pos;
    /**
     * Comment page number, starting at 1. addCommentData and initRefresh reset it, and
     * onLoadMoreRequested increments it.
     */
    private int pgs;
    /**
     * Milliseconds left on the reward countdown. The value 0 means finished: startTimer and
     * stopTimer then do nothing, and the next task tick reloads MAX_TIME.
     */
    private long curTime = MAX_TIME;
    private long elapsedSeconds = 0;
    private int  num = 0;
    private int redTotal = 1;
    /**
     * Video page number, starting at 1. onPageSelected increments it when the last loaded page is
     * reached.
     */
    private int pg = 1;
    private FollowButton iv_focus;
    private RecyclerView rv_dialog_lists;
    private CheckBox ivDanmu;
    private TextView tvCommentCount,et_input_message;
    private ImageView iv_dialog_close;
    /**
     * Volatile because the danmaku feed thread reads it in its loop condition. onDestroy sets it
     * false to end that loop.
     */
    private volatile boolean showDanmaku;
    /**
     * Set true when a claim response has code "0". It then hides the ring, and rlRed taps and
     * startPlay no longer start the countdown.
     */
    private boolean redPacketCode = false;
    private SoftKeyBoardListener mKeyBoardListener;
    private InputTextMsgDialog inputTextMsgDialog;
    private CommentLongDelFragment mDialog;
    private TextView iv_confirm;
    private LinearLayout rl_comment;
    private Bundle bundle;
    /**
     * Set on STATE_BUFFERED and reset for each page in startPlay. While it is true, pauses and
     * DanmuEvent flag "3" leave the timer alone, and STATE_PLAYING resumes it.
     */
    private boolean ifOffOn;
    private List<SecondLevelBean> listSencont;
    /**
     * Top of the row tapped for a reply. The list scrolls by this amount when the input dialog
     * opens and by its negative when the dialog is dismissed.
     */
    private int offsetY;
    /**
     * Last offset reported by the sheet's onSlide. A settle at or below -0.28 dismisses the sheet,
     * so it is reset to 0 before each show.
     */
    private float slideOffset = 0;
    private int positionCount = 0;
    private String level;
    private String pid;
    private String touid;
    private String comment;
    private String replyFlag;
    private String comment_id;
    private String flag;
    private String comment_nums;
    /**
     * These fields hold the draft: the anchor view, reply kind, target row, its adapter index (-1
     * means a new top-level comment), whether a target was chosen, and the text. Each send, page
     * change and onDestroy resets them together.
     */
    private View  view = null;
    private boolean    isReply = false;
    private MultiItemEntity item = null;
    private int position = -1;
    private boolean isSave;
    private String msg = "";
    /**
     * Longest comment accepted. A message of 101 characters is refused with a toast before any
     * request is made.
     */
    private int    maxNumber = 100;
    private Animation bigAnimation;//放大动画
    private TranslateAnimation translateAniShow;//平移动画显示
    private TranslateAnimation translateAniHide;//平移动画隐藏
    /**
     * Kept so startPlay can remove the previous page's listener from the shared VideoView before
     * it adds a new one.
     */
    private VideoView.OnStateChangeListener mStateChangeListener;
    /**
     * Video id whose comments are now in datas. A repeat tap on the same video's comment button
     * reopens the sheet without fetching again.
     */
    private String loaded_comment_id;
    /**
     * Raised by each new danmaku feed. Older feed threads see a different value and stop, so only
     * one feed adds items at a time.
     */
    private volatile int danmuGeneration;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }

    /**
     * 子线程中无法直接接收当前消息，需要handler来接收消息
     * 接收红包时间倒计时
     */
    private Handler mTimerHandler = new Handler(new Handler.Callback() {
        // msg.obj holds the remaining milliseconds. For example, 90,000 left gives (120,000 −
        // 90,000) / 1000 = 30 s elapsed. At 0 the timer is cancelled, curTime is pinned to 0 and
        // the image animation runs; elapsed becomes 120, so the ring is drawn full.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case WHAT:
                    long remainingMs = (long) msg.obj;
                    if (remainingMs <= 0) {
                        mTimer.cancel();
                        curTime = 0;
                        progress.imageStartAnimation();//停止图片
                    }
                    elapsedSeconds = (MAX_TIME - remainingMs) / 1000;
                    if (elapsedSeconds <= 120) {
                        progress.setProgress(elapsedSeconds);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Packs every argument into extras and opens the player. The context is cast to Activity to
     * apply the slide transition, so it must be an Activity.
     */
    public static void start(Context context, int index, String tid, String keywords, String pg, String uid, String history, String vids, String flag, String collect) {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_TID, tid);
        intent.putExtra(KEY_KEYWORDS, keywords);
        intent.putExtra(KEY_PG, pg);
        intent.putExtra(KEY_UID, uid);
        intent.putExtra(KEY_HISTORY, history);
        intent.putExtra(KEY_VIDS, vids);
        intent.putExtra(KEY_FLAG, flag);
        intent.putExtra(KEY_COLLECT, collect);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Order matters here: the draft is reset, the views are found, and the intent is read before
     * the pager and player are built, because their listeners use these fields. Then the first
     * page is requested. With datas still empty, dataSort adds the "no comments" placeholder row,
     * and showSheetDialog builds the sheet once.
     */
    @Override
    public void initView() {

        view = null;
        isReply = false;
        item = null;
        position = -1;
        isSave = false;
        msg = "";

        bigAnimation = AnimationUtils.loadAnimation(TikTokActivity.this,R.anim.scale_big);
        translateAnimation();

        EventBus.getDefault().register(this);

        danmakuView = new MyDanmakuView(this);
        status_bar_view = findViewById(R.id.status_bar_view);
        flvideo = findViewById(R.id.flvideo);
        rlTool = findViewById(R.id.rlTool);
        container = findViewById(R.id.controller);
        flShowRed = findViewById(R.id.flShowRed);
        rlHideRed = findViewById(R.id.rlHideRed);
        rlRed = findViewById(R.id.rlRed);
        progress = findViewById(R.id.progress);
        tvCount = findViewById(R.id.tvCount);
        ivSearch = findViewById(R.id.ivSearch);
        mToolbar = findViewById(R.id.mToolbar);
        // The toolbar's navigation icon goes through onBackPressed, so danmaku is released the
        // same way as for the system back key.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        ivSearch.setOnClickListener(view -> {
        });
        ImmersionBar.with(TikTokActivity.this)
                .transparentStatusBar()  //透明状态栏
                .fullScreen(false)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.black)//导航栏颜色
                .init();
        // The status bar is made transparent and the view is not fitted to system windows. This
        // top padding keeps the toolbar row below the status bar.
        rlTool.setPadding(0,ImmersionBar.getStatusBarHeight(this),0,0);

        Intent intent = getIntent();
        index = intent.getIntExtra(KEY_INDEX, 0);
        tid = intent.getStringExtra(KEY_TID);
        keywords = intent.getStringExtra(KEY_KEYWORDS);
        uid = intent.getStringExtra(KEY_UID);
        history = intent.getStringExtra(KEY_HISTORY);
        vids = intent.getStringExtra(KEY_VIDS);
        flags = intent.getStringExtra(KEY_FLAG);
        collect = intent.getStringExtra(KEY_COLLECT);
        initViewPager();
        initVideoView();
        //获取PreloadManager对象
        mPreloadManager = PreloadManager.getInstance(this);

        // First load: page 1, with isloadmore false so the spinner shows. On success the pager
        // jumps to index and playback starts.
        addData(null, tid, keywords, pg, uid, history, vids, false,flags);

        mRecyclerViewUtil = new RecyclerViewUtil();

        // Acts only when ClickUtils.isFastClick() returns true and no final claim has been
        // recorded. A claim is requested only after the countdown has finished (curTime 0), and
        // the timer first restarts from a full 120 s.
        rlRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    if (redPacketCode){//false 请求接口 true不请求
                        return;
                    }
                    if (curTime == 0){
                        elapsedSeconds = 0;
                        destroyTimer();
                        initTimer();
                        mTimer.schedule(mTimerTask,0,1000);
                        isPause = false;
                        getRedPacket();
                    }
                }
            }
        });
        dataSort(0,false);//数据重新整理
        showSheetDialog();//弹窗
    }

    private Handler mHandler = new Handler();

    /**
     * Flag "0" sets danmaku on for message "1" and off otherwise, syncing both checkboxes. "2"
     * updates follow state. "3" stops the timer unless buffering is in progress. "4" copies the
     * draft text into both inputs. Events are handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(DanmuEvent event) {
        if (event.getFlag().equals("0")) {
            if (danmakuView != null){
                if (event.getMessage().equals("1")){
                    danmakuView.show();
                    ivDanmu.setChecked(true);
                    iv_danMu.setChecked(true);
                }else {
                    danmakuView.hide();
                    ivDanmu.setChecked(false);
                    iv_danMu.setChecked(false);
                }
            }
        } else if (event.getFlag().equals("2")) {
            //关注
            if (mVideoList.size() > 0) {
                // Every video by the same author is updated, because one author can appear on
                // several pages.
                for (VideoDetailsBean bean : mVideoList) {
                    if (bean.getUid().equals(event.getUid())) {
                        bean.setIs_follow(event.getMessage());
                    }
                }
            }
            // Message "1" hides the current page's follow button, and "0" resets it so it can be
            // pressed again.
            if (event.getMessage().equals("1")) {
                iv_focus.setVisibility(View.GONE);
            } else if (event.getMessage().equals("0")) {
                iv_focus.reset();
            }
        } else if (event.getFlag().equals("3")) {
            if (ifOffOn){
                return;
            }
            stopTimer();
        } else if (event.getFlag().equals("4")) {
            msg = event.getMessage();
            et_input_message.setText(msg);
            et_input_message1.setText(msg);
        }
    }
    /**
     * Builds a new task and Timer without scheduling them; callers schedule the task at delay 0
     * and period 1000 ms. A cancelled java.util.Timer cannot take new tasks, so each restart goes
     * through destroyTimer and initTimer.
     */
    public void initTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick takes 1000 ms off curTime. A curTime of 0, a finished countdown, makes
                // the first tick reload the full MAX_TIME, so restarting after completion always
                // counts the whole 120 s again. The task runs on the Timer thread and hands the
                // value to mTimerHandler for the UI.
                if (curTime == 0){
                    curTime = MAX_TIME;
                }else {
                    curTime -= 1000;
                }
                Message message = new Message();
                message.what = WHAT;
                message.obj = curTime;
                if (ActivityUtils.isEmpty(message)) {
                    return;
                }
                // mTimerHandler is nulled in onDestroy, and this check stops a tick that is still
                // running from posting after that.
                if (mTimerHandler != null) {
                    mTimerHandler.sendMessage(message);
                }
            }
        };
        mTimer = new Timer();
    }
    /**
     * One VideoView is created for the whole screen and moved between pages by startPlay. Looping
     * replays the current video until the user swipes.
     */
    private void initVideoView() {
        mVideoView = new VideoView<>(this);
        mVideoView.setLooping(true);

        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        mController = new TikTokController(this);

        // The padding is set after the toolbar is laid out, because its height is 0 before that.
        // For example, a 24 px status bar and a 56 px toolbar give (24 + 56) × 2 = 160 px.
        mToolbar.post(() -> {
            int padding = (ImmersionBar.getStatusBarHeight(TikTokActivity.this) + mToolbar.getHeight()) * 2;
            mController.setPadding(0, padding, 0, 0);
        });

        // The danmaku view is added as a control component, so it sits on the video with the other
        // controls.
        if (danmakuView != null){
            //添加弹幕
            mController.addControlComponent(danmakuView);
        }
        if (mController != null) {
            mVideoView.setVideoController(mController);
        }
    }

    /**
     * An offscreen limit of 2 keeps up to two pages attached on each side of the current one, and
     * startPlay can only find pages that are attached. The pager is made visible 500 ms later.
     */
    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        mViewPager.setOffscreenPageLimit(2);
        mTiktokAdapter = new TiktokAdapter(mVideoList);
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 500);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean mIsReverseScroll;
            private int mCurItem;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Compares the settled position with the item recorded at drag start to learn
                // whether the user is scrolling backward. The preload calls then use that
                // direction.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A page selected twice in a row is not restarted. Selecting the last loaded page
                // asks for the next video page and clears vids, and the current page still starts
                // playing at once.
                if (position == mCurPos) return;
                if (position == mVideoList.size() - 1) {
                    pg = pg + 1;
                    vids = "";
                    addData(null, tid, keywords, pg, uid, history, vids, true, flags);
                }
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The current item is recorded when a drag begins, as the reference for the scroll
                // direction.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading pauses while the pager moves and resumes once it is idle, around
                // mCurPos.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);//如果播放时屏幕停止滚动，则重新预加载
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);//如果播放时屏幕滚动，则暂停预加载，使滑动更流畅
                }
            }
        });
    }

    /**
     * Looks through the attached page views for the holder whose mPosition matches, then binds
     * playback and controls to it. The loop breaks after the first match. A position with no
     * attached view starts nothing.
     */
    private void startPlay(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                pos = position;
                if (mVideoView == null) continue;
                //每次播放视频时，先将上次的视频播放器状态恢复为初始状态
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                VideoDetailsBean rotationModle = mVideoList.get(position);
                // Asks PreloadManager for the URL to play for this video's source address, so that
                // preloaded data can be used.
                String playUrl = mPreloadManager.getPlayUrl(rotationModle.getUrl());
                videosId = mVideoList.get(position).getId();
                is_fm_up = mVideoList.get(position).getIs_fm_up();
                mVideoView.setUrl(playUrl);//设置视频地址
                // The controls are looked up inside this page's view each time. The fields named
                // here therefore always point at the page that is playing.
                controllerView = viewHolder.mTikTokView.getView().findViewById(R.id.controller);
                iv_danMu = controllerView.findViewById(R.id.iv_danMu);
                et_input_message1 = controllerView.findViewById(R.id.et_input_message);
                tv_commentcount = controllerView.findViewById(R.id.tv_commentcount);
                iv_focus = controllerView.findViewById(R.id.iv_focus);
                dy_like_button = controllerView.findViewById(R.id.dy_like_button);
                tv_likecount = controllerView.findViewById(R.id.tv_likecount);

                // Attaches this activity's like, comment, share, follow and danmaku callbacks to
                // the new page's controller before its data is set.
                likeShareEvent(controllerView);//事件

                controllerView.setVideoData(mVideoList.get(position),position);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mVideoView.onCompletion();

                // Per-video state is reset here. A draft or reply target left from the previous
                // video would otherwise be sent as a comment on this one.
                mCurPos = position;
                showDanmaku = true;
                ifOffOn = false;
                view = null;
                isReply = false;
                item = null;
                this.position = -1;
                isSave = false;
                msg = "";
                if (et_input_message != null){
                    et_input_message.setText("");
                }
                if(et_input_message1!=null){
                    et_input_message1.setText(msg);
                }
                // Unless the final claim has been recorded, the ring is shown and a paused
                // countdown resumes. Otherwise the collapsed marker is shown.
                if (!redPacketCode){
                    flShowRed.setVisibility(View.VISIBLE);
                    rlHideRed.setVisibility(View.GONE);
                    startTimer();
                }else {
                    flShowRed.setVisibility(View.GONE);
                    rlHideRed.setVisibility(View.VISIBLE);
                }

                // The "danmu" preference is "1" for on; an unset value counts as on. The danmaku
                // list is requested for this video whether or not it will be shown.
                danmu = SpUtils.getString(this, "danmu");
                if (ActivityUtils.isEmpty(danmu)){
                    danmu = "1";
                }
                getDanmu(mVideoList.get(position).getId());

                if (danmakuView != null){
                    if (danmu.equals("1")){
                        danmakuView.show();
                    }else {
                        danmakuView.hide();
                    }
                }
                // Clearing both ids makes the next comment tap fetch this video's comments instead
                // of reusing the previous video's.
                comment_id = "";
                loaded_comment_id = "";
                // Without this removal, each page visited would add one more listener to the
                // shared VideoView, and every state change would run them all.
                if (mStateChangeListener != null) {
                    mVideoView.removeOnStateChangeListener(mStateChangeListener);
                }
                mStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        // Acts only while the holder still has the position it had when playback
                        // started here.
                        if (viewHolder.mPosition == position) {
                            switch (playState) {
                                // Danmaku left from the previous video is cleared once the new one
                                // is prepared, and again when playback completes.
                                case VideoView.STATE_PREPARED:
                                    if (danmakuView != null) {
                                        danmakuView.clearDanmakusOnScreen();
                                        danmakuView.removeAllDanmakus(true);
                                        danmakuView.clear();
                                    }
                                    break;
                                // Resumes danmaku that onPause paused and keeps the screen awake.
                                // When ifOffOn is set, the countdown resumes here too.
                                case VideoView.STATE_PLAYING:
                                    if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
                                        danmakuView.resume();
                                    }
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    if (ifOffOn){
                                        startTimer();
                                    }
                                    break;
                                // With ifOffOn set, the return skips stopTimer, so a pause during
                                // that state leaves the countdown paused as it is.
                                case VideoView.STATE_PAUSED:
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    if (ifOffOn){
                                        return;
                                    }
                                    stopTimer();
                                    break;
                                // Sets ifOffOn before stopping the timer. stopTimer does not read
                                // that flag, so the countdown still pauses until STATE_PLAYING
                                // restarts it.
                                case VideoView.STATE_BUFFERED:
                                    ifOffOn = true;
                                    stopTimer();
                                    break;
                                case VideoView.STATE_PLAYBACK_COMPLETED:
                                    if (danmakuView != null) {
                                        danmakuView.clearDanmakusOnScreen();
                                        danmakuView.removeAllDanmakus(true);
                                        danmakuView.clear();
                                    }
                                    break;
                            }
                        }
                    }
                };
                mVideoView.addOnStateChangeListener(mStateChangeListener);
                break;
            }
        }
    }

    /**
     * Each call replaces the listener on the given ControllerView. The callbacks forward to this
     * activity's request methods and read the shared draft fields.
     */
    private void likeShareEvent(ControllerView view){
        view.setListener(new OnVideoControllerListener() {
            @Override
            public void onHeadClick(String uid) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("type", "app");
                Intent intent = new Intent(TikTokActivity.this, JixuanHomeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onLikeClick(String cid, int position, String isLike) {
                initToLike(cid,position,isLike);
            }

            @Override
            public void onCommentClick(String id, String nums) {
                // The same video's comments reopen at once from the loaded lists. Another video
                // clears both lists and fetches page 1, and the sheet opens only when that request
                // succeeds.
                if (!TextUtils.isEmpty(loaded_comment_id) && loaded_comment_id.equals(id)){
                    bottomSheetAdapter.notifyDataSetChanged();
                    slideOffset = 0;
                    bottomSheetDialog.show();
                    toshow();//弹窗布局
                }else {
                    if (data.size() > 0){
                        data.clear();
                    }
                    if (datas.size() > 0){
                        datas.clear();
                    }
                    slideOffset = 0;
                    addCommentData(id, nums, pos);
                }
                // Recorded before any fetch completes, so a second tap while the request is
                // pending takes the reuse branch.
                loaded_comment_id = id;
                comment_id = id;
                comment_nums = nums;
            }
            @Override
            public void onRlCommentClick(String id, String nums) {
                comment_id = id;
                comment_nums = nums;
                if (!isSave){
                    initInputTextMsgDialog(TikTokActivity.this.view, isReply, item, position, isSave);//弹窗布局
                    isSave = true;
                }else{
                    initInputTextMsgDialog(TikTokActivity.this.view, isReply, item, position, isSave);//弹窗布局
                }
            }

            @Override
            public void onTvCommentClick(String id, String nums) {
                comment_id = id;
                comment_nums = nums;
                if (!isSave) {
                    TikTokActivity.this.view = null;
                    isReply = false;
                    item = null;
                    position = -1;
                    isSave = true;
                }
                if (msg.length() > maxNumber) {
                    TToast.show("超过最大字数限制");
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    isSave = true;
                    addComment(isReply, item, position, msg);
                } else {
                    TToast.show("请输入文字");
                }
            }

            @Override
            public void onShareClick(String id, String url) {
                VideoShareFragment dialog = new VideoShareFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("url",url);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "videoShareFragment");
            }

            @Override
            public void onDanmuClick(boolean b) {
                if (danmakuView != null){
                    if (b) {
                        danmakuView.show();
                        SpUtils.put(TikTokActivity.this,"danmu","1");
                    } else {
                        danmakuView.hide();
                        SpUtils.put(TikTokActivity.this,"danmu","0");
                    }
                }
            }

            @Override
            public void onFocusClick(String fid, String uid,String type) {
                initFollow(fid,uid,type);
            }

            @Override
            public void onContentClick(String uid) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("type", "app");
                Intent intent = new Intent(TikTokActivity.this, JixuanHomeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // Sends a statistics request for the given id; nothing changes on screen.
            @Override
            public void onRklSelect(String id) {
                CardStatistics(id);
            }

            @Override
            public void onLikeViewClick() {
            }

            @Override
            public void onDanMuClick() {
            }

        });
    }

    /**
     * Feeds danmaku from a background thread: it waits 1.5 s, then cycles through the list
     * forever, 0 to 999 ms apart, until showDanmaku turns false in onDestroy or a newer feed
     * starts. The list is a copy of totalDanMuList taken when getDanmu starts the feed.
     */
    private void simulateDanmu(List<DanMuBean> totalDanMuList) {
        // The generation is captured before the thread starts. When a later call raises
        // danmuGeneration, this thread leaves both loops at their next check.
        final int generation = ++danmuGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    while (showDanmaku && generation == danmuGeneration) {
                        if ( totalDanMuList.size() > 0){
                            for (int i = 0; i < totalDanMuList.size() && generation == danmuGeneration; i++) {
                                // A random gap of 0 to 999 ms follows each added item, so items do
                                // not appear in lockstep.
                                int time = new Random().nextInt(1000);
                                if (totalDanMuList.size() > 0){
                                    DanMuBean bean = totalDanMuList.get(i);
                                    // danmakuView is read on each pass because onBackPressed and
                                    // onDestroy set it to null. An item is skipped, with no sleep,
                                    // when it or the view is null.
                                    if (bean != null && danmakuView != null) {
                                        danmakuView.addDanmaku(bean.getComment(), bean.isShowBorde());
                                        try {
                                            Thread.sleep(time);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Starts comment paging again at page 1 and allows load-more until a short page arrives.
     */
    private void addCommentData(String id, String nums,int position){
        pgs = 1;
        isloadmore = false;
        initComment(id,nums,false,pgs);
    }
    /**
     * Run from the placeholder row: clears the comments and fetches page 1 again for the video
     * that was last opened.
     */
    private void initRefresh(){
        datas.clear();
        pgs = 1;
        initComment(comment_id,comment_nums,false,pgs);
        bottomSheetAdapter.notifyDataSetChanged();
    }

    /**
     * Rows from index position on are appended as: the model, its replies, then a "more" row if
     * the model has replies and isIsshow is false. count starts at data.size() and grows by 2 per
     * model plus its reply count, and is stored on all three row kinds. With empty data, A with 2
     * replies gets 4 and B with none gets 6, and the rows are A, a1, a2, more(A), B.
     */
    private void dataSort(int position, boolean isempty){
        // With no comments and isempty false, one type-4 placeholder is appended, and data is not
        // cleared first.
        if (datas.size() ==0 && !isempty){//无评论
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }
        // Position 0 rebuilds from scratch. A larger position keeps the rows already built and
        // appends only the newly loaded models.
        if (position <= 0) {
            data.clear();
        }
        int count = data.size();
        int size = datas.size();
        for (int i = 0; i < size;i++){//主评论
            if (i >= position) {
                CommentListModel model = datas.get(i);
                if (model != null) {
                    model.setPosition(i);
                    count = count + 2;
                    List<SecondLevelBean> child = model.getChild();//二级评论
                    int Size = child.size();
                    count = count + Size;
                    model.setPositionCount(count);
                    data.add(model);
                    for (int j =0;j<Size;j++){
                        SecondLevelBean bean = child.get(j);
                        bean.setChildPosition(j);
                        bean.setPosition(i);
                        bean.setPositionCount(count);
                        data.add(bean);
                    }
                    CommentMoreBean bean = new CommentMoreBean();
                    bean.setPosition(i);
                    bean.setChildPg(model.getChildPg());
                    bean.setId(model.getId());
                    bean.setPositionCount(count);
                    bean.setDel(false);
                    if (Size >= 1 && !model.isIsshow()) {
                        data.add(bean);
                    }
                }
            }
        }
    }

    /**
     * Builds the comment sheet only once. Later opens reuse it and call toshow to rebind listeners
     * and text.
     */
    private void showSheetDialog() {
        if (null != bottomSheetDialog) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);

        iv_dialog_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        tvCommentCount = view.findViewById(R.id.tvCommentCount);
        et_input_message = view.findViewById(R.id.et_input_message);
        ivDanmu = view.findViewById(R.id.iv_danMu);
        rl_comment = view.findViewById(R.id.rl_comment);
        iv_confirm = view.findViewById(R.id.iv_confirm);

        // The adapter wraps the data list itself, so dataSort changes are visible to it after
        // notifyDataSetChanged. Load-more calls onLoadMoreRequested on this activity.
        bottomSheetAdapter = new CommentDialogMutiAdapter(data);//添加适配器
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(TikTokActivity.this));
        closeDefaultAnimator(rv_dialog_lists);
        bottomSheetAdapter.setEnableLoadMore(true);//加载更多
        bottomSheetAdapter.setOnLoadMoreListener(this, rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);

        bottomSheetDialog = new BottomSheetDialog(this,  R.style.dialog1);//使用自定义样式
        bottomSheetDialog.setContentView(view);//绑定布局
        bottomSheetDialog.setCanceledOnTouchOutside(true);//点击空白处弹窗消失
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        int windowHeight = getWindowHeight();
        // A peek height of the whole display height makes the sheet open at its full height.
        mDialogBehavior.setPeekHeight(windowHeight);
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe to hidden snaps back to collapsed. A settle after a drag to -0.28 or
                // lower, for example -0.3, closes the dialog instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                TikTokActivity.this.slideOffset = slideOffset;
            }
        });
    }
    /**
     * Run each time the sheet is shown. It sets the title count from the current page's video,
     * binds the input and send actions, and syncs the danmaku checkbox with the stored preference.
     */
    private void toshow(){//弹窗布局
        iv_dialog_close.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        tvCommentCount.setText("评论  (" + mVideoList.get(pos).getComment_num() + ")");
        // A tap on the sheet's input field always starts a new top-level comment, dropping any
        // reply target.
        et_input_message.setOnClickListener(v -> {//输入框
            view = null;
            isReply = false;
            item = null;
            position = -1;
            isSave = true;
            initInputTextMsgDialog(null, false, null, -1, true);
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {//按钮
            @Override
            public void onClick(View v) {
                if (!isSave) {
                    view = null;
                    isReply = false;
                    item = null;
                    position = -1;
                    isSave = true;
                }
                // Sends the shared draft. Without a saved target it becomes a top-level comment,
                // and the text limits are the same as on the page's send button.
                if (msg.length() > maxNumber) {
                    TToast.show("超过最大字数限制");
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    addComment(isReply, item, position, msg);
                } else {
                    TToast.show("请输入文字");
                }
            }
        });
        //弹幕
        danmu = SpUtils.getString(this, "danmu");
        if (ActivityUtils.isEmpty(danmu)){
            danmu = "1";
        }
        if (danmu.equals("1")){
            ivDanmu.setChecked(true);
        }else{
            ivDanmu.setChecked(false);
        }
        // The sheet's checkbox and the page's checkbox are set together, and the choice is saved
        // under "danmu".
        ivDanmu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (danmakuView != null){
                    if (b) {
                        ivDanmu.setChecked(true);
                        iv_danMu.setChecked(true);
                        SpUtils.put(TikTokActivity.this,"danmu","1");
                        danmakuView.show();
                    } else {
                        ivDanmu.setChecked(false);
                        iv_danMu.setChecked(false);
                        SpUtils.put(TikTokActivity.this,"danmu","0");
                        danmakuView.hide();
                    }
                }
            }
        });
        // Attaches the item click, long-press, scroll and keyboard listeners each time the sheet
        // is shown.
        initListener();
    }

    /**
     * Each clickable child's tag gives the row kind: 1 top-level comment, 2 reply, 3 "more" row, 4
     * placeholder. A tap on a comment body targets it for a reply. A like writes the updated bean
     * back into datas.
     */
    private void initListener() {
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int tag = (int) view.getTag();
                switch (tag) {
                    case 1:
                        if (view.getId() == R.id.rl_group) {
                            // For a top-level row the anchor is the parent of the clicked view,
                            // and for a reply row it is the view itself. Its top sets how far the
                            // list scrolls when the input opens.
                            TikTokActivity.this.view = (View) view.getParent();
                            isReply = false;
                            item = bottomSheetAdapter.getData().get(position);
                            TikTokActivity.this.position = position;
                            isSave = true;
                            msg = "";
                            initInputTextMsgDialog(TikTokActivity.this.view, isReply, item, TikTokActivity.this.position, isSave);
                        } else if (view.getId() == R.id.ll_like) {
                            CommentListModel model = (CommentListModel) bottomSheetAdapter.getData().get(position);
                            // The liked model is stored back at its index in datas, and the rows
                            // are rebuilt so the change survives later rebuilds.
                            datas.set(model.getPosition(), model);
                            dataSort(0, false);
                            bottomSheetAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (view.getId() == R.id.rl_group) {
                            TikTokActivity.this.view = view;
                            isReply = true;
                            item = bottomSheetAdapter.getData().get(position);
                            TikTokActivity.this.position = position;
                            isSave = true;
                            msg = "";
                            initInputTextMsgDialog(TikTokActivity.this.view, isReply, item, TikTokActivity.this.position, isSave);
                        } else if (view.getId() == R.id.ll_like) {
                            SecondLevelBean bean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            datas.get(bean.getPosition()).getChild().set(bean.getChildPosition(), bean);
                            bottomSheetAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3://加载更多
                        CommentMoreBean moreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                        // The "more" row is marked as deleted, then the next page of replies for
                        // that comment is fetched.
                        moreBean.setDel(true);
                        getMoreComment(moreBean);
                        break;
                    case 4:
                        initRefresh();
                        break;
                }
            }
        });
        bottomSheetAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on a comment body opens the delete dialog. Flag "0" and tag true
                // mark a top-level comment, flag "1" and false a reply, and the dialog's answer
                // comes back in getDataFrom_DialogFragment.
                int tag = (int) view.getTag();
                switch (tag) {
                    case 1:
                        if (view.getId() == R.id.rl_group) {
                            CommentListModel model = (CommentListModel) bottomSheetAdapter.getData().get(position);
                            String isself = model.getIsself();
                            flag = "0";
                            TikTokActivity.this.tag = true;
                            mDialog = new CommentLongDelFragment();
                            bundle = new Bundle();
                            bundle.putString("flag", flag);
                            bundle.putBoolean("tag", TikTokActivity.this.tag);
                            bundle.putString("isself", isself);
                            bundle.putInt("position", position);
                            bundle.putSerializable("data", model);
                            mDialog.setArguments(bundle);
                            mDialog.show(getSupportFragmentManager(), "DialogFragment");
                        }
                        break;
                    case 2:
                        if (view.getId() == R.id.rl_group) {
                            SecondLevelBean bean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            String isself = bean.getIsself();
                            flag = "1";
                            TikTokActivity.this.tag = false;
                            mDialog = new CommentLongDelFragment();
                            bundle = new Bundle();
                            bundle.putString("flag", flag);
                            bundle.putBoolean("tag", TikTokActivity.this.tag);
                            bundle.putString("isself", isself);
                            bundle.putInt("position", position);
                            bundle.putSerializable("data", bean);
                            mDialog.setArguments(bundle);
                            mDialog.show(getSupportFragmentManager(), "DialogFragment");
                        }
                        break;
                }
                return true;
            }
        });
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
        // When the soft keyboard hides, the input dialog is closed too.
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });
    }
    /**
     * Any open dialog is closed and dropped first, so each call builds a new one seeded with the
     * current msg. Its send listener keeps the target passed in this call. With an anchor row
     * whose top is 600 px, the list scrolls 600 px when the dialog opens and back by 600 px when
     * it closes.
     */
    private void initInputTextMsgDialog(View view, boolean isReply, MultiItemEntity item, int position, boolean isSave) {
        dismissInputDialog();
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(TikTokActivity.this, R.style.dialog, msg);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // The typed text becomes the shared draft before sending, so both input fields
                    // match if the send is refused.
                    TikTokActivity.this.msg = msg;
                    addComment(isReply, item, position, TikTokActivity.this.msg);
                }
                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputTextMsgDialog.getWindow().getDecorView().getWindowToken(), 0);
                }
            });
            // A touch anywhere on the dialog window hides the keyboard and closes the dialog,
            // keeping the draft in msg.
            inputTextMsgDialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputTextMsgDialog.getWindow().getDecorView().getWindowToken(), 0);
                    dismissInputDialog();
                    return true;
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * The reply or top-level choice reads the field position, which is set when a row is tapped.
     * The position parameter is passed on to toReply. A reply's positionCount is its row's count
     * plus 1, so row A from the dataSort example gives 5 as the scroll target. Draft and target
     * are cleared straight after, while the request is still running.
     */
    private void addComment(boolean isReply, MultiItemEntity item, int position, String result) {
        if (TikTokActivity.this.position >= 0) {
            String name = "";
            int listPosition = 0;
            if (item instanceof CommentListModel) {
                CommentListModel model = (CommentListModel) item;
                positionCount = model.getPositionCount() + 1;//第一条position从1开始
                listPosition = model.getPosition();
                name = model.getNickname();
                pid = model.getId();
                touid = model.getUid();
            }
            if (item instanceof SecondLevelBean) {
                SecondLevelBean bean = (SecondLevelBean) item;
                positionCount = bean.getPositionCount() + 1;
                listPosition = bean.getPosition();
                name = bean.getNickname();
                // For a reply row the parent id is the reply's own pid, so the new reply joins the
                // same top-level thread and is addressed to that reply's author.
                pid = bean.getPid();
                touid = bean.getUid();
            }
            level = "1";
            comment = result;
            replyFlag = "1";
            toReply(comment_id, level, pid, touid, comment, name, positionCount, position, isReply, listPosition, replyFlag);
        } else {
            level = "0";
            pid = "";
            touid = "";
            comment = result;
            replyFlag = "0";
            toReply(comment_id, level, pid, touid, comment, "", positionCount, position, isReply, 0, replyFlag);
        }
        view = null;
        TikTokActivity.this.isReply = false;
        TikTokActivity.this.item = null;
        TikTokActivity.this.position = -1;
        isSave = false;
        msg = "";
        if (et_input_message1 != null){
            et_input_message1.setText("");
        }
        if (et_input_message != null){
            et_input_message.setText(msg);
        }
    }

    /**
     * After it is set to null, the next initInputTextMsgDialog builds a new dialog.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Full display height in pixels, used as the sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = getResources();
        return res.getDisplayMetrics().heightPixels;
    }

    @Override
    public void onLoadMoreRequested() {
        // A page of exactly 10 leaves isloadmore false and the next page is fetched. A page of,
        // say, 7 sets it true, and the next request ends load-more.
        if (isloadmore){
            bottomSheetAdapter.loadMoreEnd(false);
        }else {
            pgs ++;
            isloadmore = false;
            initComment(comment_id,comment_nums,false,pgs);
        }
    }

    /**
     * Scrolls the comment list smoothly by a pixel offset, which is negative to undo the earlier
     * scroll. Any exception is printed and ignored.
     */
    public void scrollLocation(int offset) {
        try {
            rv_dialog_lists.smoothScrollBy(0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告统计
     */
    private void CardStatistics(String id) {
        // Reports the id with a fixed type argument. A success changes nothing on screen, and a
        // failure goes to showError.
        RequestUtils.getVideoCardStatistics(TikTokActivity.this, id, "5", new MyObserver<String>(TikTokActivity.this) {
            @Override
            public void onFailure(String msg, int code) {
                showError(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {}
        });
    }

    /**
     * 领取红包
     */
    private void getRedPacket() {
        // On success the gained points are shown sliding up for 1.5 s. Code "0" records the final
        // claim and hides the ring, and any other code keeps it. A non-zero point value opens the
        // points dialog, and refreshPro then restarts or ends the countdown.
        RequestUtils.getReceivepacket(mContext,new MyObserver<RedPacketBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<RedPacketBean> response) {
                if (response != null) {
                    String code = response.getData().getCode();
                    tvCount.setText("+"+response.getData().getAdd_point() + "福利点");
                    tvCount.startAnimation(translateAniShow);
                    tvCount.setVisibility(View.VISIBLE);
                    if (code.equals("0")) {
                        flShowRed.setVisibility(View.GONE);
                        rlHideRed.setVisibility(View.VISIBLE);
                        redPacketCode = true;
                    } else {
                        flShowRed.setVisibility(View.VISIBLE);
                        rlHideRed.setVisibility(View.GONE);
                        redPacketCode = false;
                    }
                    if (!TextUtils.isEmpty(response.getData().getAdd_point()) && !"0".equals(response.getData().getAdd_point())) {
                        ShowFuLiDialog dialog = new ShowFuLiDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("point", response.getData().getAdd_point());
                        bundle.putString("uid",uid);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "DialogFragment");
                    }
                    refreshPro(code);
                    //匿名内部类创建线程
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            SystemClock.sleep(1500);//休眠当前线程 1.5 秒，单位毫秒
                            TikTokActivity.this.runOnUiThread(() -> tvCount.setVisibility(View.INVISIBLE));
                        }
                    }.start();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showError(msg, code);
            }
        });

    }

    //更新进度
    private void refreshPro(String type) {
        // Code "1" restarts a full 120 s countdown. Any other code cancels it, pins curTime to 0
        // and shows the collapsed marker.
        if (type.equals("1")) {
            elapsedSeconds = 0;
            destroyTimer();
            initTimer();
            isPause = false;
            mTimer.schedule(mTimerTask,0,1000);
        } else {
            mTimer.cancel();
            curTime = 0;
            progress.imageStartAnimation();//停止图片
            flShowRed.setVisibility(View.GONE);
            rlHideRed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the flag extra is "1". A finished countdown is never resumed. A paused one is
     * rebuilt, and because each tick subtracts 1000 ms, a pause at 70,000 ms resumes at 69,000 on
     * the first tick.
     */
    public void startTimer() {
        Log.d("TAG红包", "执行了");
        if (flags.equals("1")) {
            if (curTime == 0) {//倒计时结束不执行
                return;
            }
            if (isPause && curTime != 0) {//点击继续
                destroyTimer();
                initTimer();
                mTimer.schedule(mTimerTask,0,1000);
                isPause = false;
            }
        }
    }

    /**
     * Only cancels the Timer and keeps curTime, so startTimer can resume from the same remaining
     * time. The isPause check keeps repeated calls from cancelling again.
     */
    private void stopTimer() {
        if (flags.equals("1")){
            if (curTime == 0) {//倒计时结束不执行
                return;
            }
            if (!isPause) {//点击暂停
                isPause = true;
                mTimer.cancel();
            }
        }
    }


    /* 评论区加载更多 */
    private void getMoreComment(CommentMoreBean moreBean){
        // The fetched replies are appended to the comment's own reply list in place, then replaced
        // by a copy with duplicates removed, and the reply page number goes up. A batch of 1 to 5
        // keeps the "more" row. An empty or larger batch sets isshow, so dataSort drops that row.
        RequestUtils.getVideoCommentchildlist(mContext,moreBean.getId(), String.valueOf(moreBean.getChildPg()),new MyObserver<List<SecondLevelBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<SecondLevelBean>> response) {
                if (response != null) {
                    List<SecondLevelBean> listModes = response.getData();
                    listSencont = new ArrayList<>();
                    listSencont = datas.get(moreBean.getPosition()).getChild();
                    listSencont.addAll(listModes);
                    datas.get(moreBean.getPosition()).setChild(getRemoveList(listSencont));
                    datas.get(moreBean.getPosition()).setChildPg(moreBean.getChildPg() + 1);
                    if (listModes.size() > 0 && listModes.size() <= 5) {
                        dataSort(0, false);
                        bottomSheetAdapter.notifyDataSetChanged();
                    } else {
                        datas.get(moreBean.getPosition()).setIsshow(true);
                        dataSort(0, false);
                        bottomSheetAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showError(msg, code);
            }
        });
    }
    /**
     * Keeps the first of each equal item in list order. Equality comes from SecondLevelBean's
     * equals and hashCode.
     */
    private static List<SecondLevelBean> getRemoveList(List<SecondLevelBean> list) {
        //用set的特性去除重复
        Set<SecondLevelBean> set = new HashSet<>();
        List<SecondLevelBean> newList = new ArrayList<>();
        for (SecondLevelBean SecondLevelBean : list) {
            if (set.add(SecondLevelBean)) {
                newList.add(SecondLevelBean);
            }
        }
        return newList;
    }
    /**
     * 通过接口获取推荐视频信息
     */
    public void addData(View subBtn, String tid, String keywords, int pg, String uid, String history, String vids, boolean isloadmore,String flags) {
        if (!isloadmore){//加载更多不显示
            showLoading();
        }
        RequestUtils.getVideoDetails(mContext,tid, uid, String.valueOf(pg), keywords, history, vids,collect,new MyObserver<List<VideoDetailsBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<VideoDetailsBean>> response) {
                hideLoading();
                flvideo.setVisibility(View.VISIBLE);
                if (response != null) {
                    List<VideoDetailsBean> listModes = response.getData();
                    if (!isloadmore) {
                        if (listModes.size() > 0) {
                            mVideoList.addAll(listModes);
                            mTiktokAdapter.notifyDataSetChanged();
                            mViewPager.setCurrentItem(index);
                            // startPlay is posted so it runs after the pager has laid out the page
                            // views for the new items. Before that it would find no matching
                            // holder.
                            mViewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    startPlay(index);
                                }
                            });
                            if (flags.equals("1")){
                                progress.setVisibility(View.VISIBLE);
                                //倒计时领取页面
                                destroyTimer();
                                initTimer();
                                isPause = false;
                                mTimer.schedule(mTimerTask,0,1000);
                            } else {
                                progress.setVisibility(View.GONE);
                            }
                        } else {
                            TToast.show("网络不给力");
                        }
                    } else {
                        if (listModes.size() > 0) {
                            mVideoList.addAll(listModes);
                            mTiktokAdapter.notifyDataSetChanged();
                        } else {
                            TToast.show("没有更多数据了");
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                hideLoading();
                flvideo.setVisibility(View.VISIBLE);
            }
        });
    }
    /* 评论区 */
    private void initComment(String pid,String nums,boolean is,int pgs) {
        // When is is true, the response is ignored. Page 1 replaces datas, rebuilds the rows and
        // opens the sheet. A later page is appended and rebuilt from its first new index: with 10
        // loaded and 10 more, dataSort(10) appends only the new ten.
        RequestUtils.getVideoCommentlistV1(mContext,pid, String.valueOf(pgs), new MyObserver<List<CommentListModel>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<CommentListModel>> response) {
                if (response != null) {
                    List<CommentListModel> listModes = response.getData();
                    if (!is) {
                        if (listModes.size() == 10) {
                            isloadmore = false;
                        } else {
                            isloadmore = true;
                        }
                        if (pgs == 1){
                            if (datas.size() > 0){
                                datas.clear();
                            }
                            if (listModes.size() > 0) {
                                datas.addAll(listModes);
                            }
                            dataSort(0, false);
                            bottomSheetAdapter.notifyDataSetChanged();
                            slideOffset = 0;
                            bottomSheetDialog.show();
                            toshow();//弹窗布局
                        }else {
                            datas.addAll(listModes);
                            dataSort(datas.size() - listModes.size(),false);
                            bottomSheetAdapter.notifyDataSetChanged();
                            bottomSheetAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showError(msg, code);
            }
        });
    }

    /**
     * 评论
     * @param mainId 视频主id
     */
    private void toReply(String mainId, String levels, String pids, String touids, String content, String names, int positionCounts, int positions, boolean isReplys, int listPositions, String replyFlags) {
        // For a video flagged "1", a notice appears and no request is sent. On success, the new
        // total updates the current page, the sheet title and every list entry with the same video
        // id. A reply is added to its thread; a top-level comment goes first and is also shown as
        // a bordered danmaku item.
        if ("1".equals(is_fm_up)) {
            ToastDialog dialog = new ToastDialog(mContext);
            dialog.builder().setText("官方订阅号暂不支持评论哦").show();
            return;
        }
        RequestUtils.getVideoCommentReply(mContext,mainId,levels, pids, touids, content, new MyObserver<CommentReplyBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CommentReplyBean> response) {
                if (response != null) {
                    CommentReplyBean listModes = response.getData();
                    TToast.show(response.getMsg());
                    mVideoList.get(pos).setComment_num(listModes.getTotal() + "");
                    tvCommentCount.setText("评论  (" + mVideoList.get(pos).getComment_num() + ")");
                    tv_commentcount.setText(""+mVideoList.get(pos).getComment_num());
                    if (mVideoList.size() > 0){
                        for (VideoDetailsBean bean : mVideoList){
                            if (bean.getId().equals(videosId)){
                                bean.setComment_num(listModes.getTotal() + "");
                            }
                        }
                    }
                    if (replyFlags.equals("1")) {
                        SecondLevelBean model = new SecondLevelBean();
                        model.setRname(listModes.getRname());
                        model.setIsReply(isReplys ? 1 : 0);//是否是回复
                        model.setComment(listModes.getComment());
                        model.setPid(listModes.getPid());
                        model.setIsauther(listModes.getIsauther());
                        model.setLogo(listModes.getLogo());
                        model.setTouid(listModes.getTouid());
                        model.setIn_time(listModes.getIn_time());
                        model.setNickname(listModes.getNickname());
                        model.setId(listModes.getId());
                        model.setUid(listModes.getUid());
                        model.setIsself("1");
                        // The new reply keeps the caller's positionCounts as its position until
                        // the next dataSort sets the real values.
                        model.setPosition(positionCounts);
                        datas.get(listPositions).getChild().add(model);
                        dataSort(0, false);
                        bottomSheetAdapter.notifyDataSetChanged();
                        rv_dialog_lists.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((LinearLayoutManager) rv_dialog_lists.getLayoutManager()).scrollToPositionWithOffset(positionCounts >= data.size() - 1 ? data.size() - 1 : positionCounts, positionCounts >= data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight());
                            }
                        }, 100);
                    } else {
                        CommentListModel model = new CommentListModel();
                        model.setNickname(listModes.getNickname());
                        model.setIsauther(listModes.getIsauther());
                        model.setId(listModes.getId());
                        model.setRname(listModes.getRname());
                        model.setUid(listModes.getUid());
                        model.setLogo(listModes.getLogo());
                        model.setIsself("1");
                        model.setIn_time(listModes.getIn_time());
                        model.setComment(listModes.getComment());
                        // A new top-level comment has no reply page to fetch, so isshow is set and
                        // dataSort adds no "more" row for it.
                        model.setIsshow(true);
                        model.setChild(listModes.getChild());
                        datas.add(0,model);
                        dataSort(0, false);
                        bottomSheetAdapter.notifyDataSetChanged();
                        rv_dialog_lists.scrollToPosition(0);
                        if (danmakuView != null){
                            danmakuView.addDanmaku(listModes.getComment(), true);
                        }
                    }
                }
            }
            @Override
            public void onFailure(String msg, int statusCode) {
                showError(msg, statusCode);
            }
        });
    }

    /**
     * Danmaku list for the current video, refilled by each getDanmu success. The feed thread is
     * given a copy, so clearing this list never changes a list that thread is reading.
     */
    List<DanMuBean> totalDanMuList = new ArrayList<>();
    /**
     * On success, the old items and anything on screen are cleared before the new list is fed. An
     * empty response becomes one blank, borderless item, so the feed list is never empty.
     */
    private void getDanmu(String id) {
        RequestUtils.getVideoDanmu(mContext,id, new MyObserver<List<DanMuBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<DanMuBean>> response) {
                if (response != null) {
                    if (totalDanMuList.size() > 0){//清空旧数据
                        totalDanMuList.clear();
                    }
                    if (danmakuView != null) {
                        danmakuView.clearDanmakusOnScreen();
                        danmakuView.removeAllDanmakus(true);
                        danmakuView.clear();
                    }
                    if (response.getData().size() > 0){
                        totalDanMuList.addAll(response.getData());
                    }else {
                        DanMuBean bean = new DanMuBean();
                        bean.setComment("");
                        bean.setShowBorde(false);
                        totalDanMuList.add(bean);
                    }
                    simulateDanmu(new ArrayList<>(totalDanMuList));
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showError(msg, code);
            }
        });
    }

    /**
     * 点赞与收藏
     */
    private void initToLike(String cid, int position, String type) {
        // The type argument selects the action sent to the server. On success a MessageEvent is
        // posted so other screens can refresh; nothing here changes.
        RequestUtils.getVideoVlike(mContext,cid, type, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                EventBus.getDefault().post(new MessageEvent("是否收藏"));
            }

            @Override
            public void onFailure(String msg, int statusCode) {
                showError(msg, statusCode);
            }
        });
    }

    /* 关注 */
    private void initFollow(String id,String uid,String isFollow) {
        // Only an fstatus of "1" is written back, and it marks every video by that uid as
        // followed. Other results change nothing here.
        RequestUtils.getModirltV1(mContext,uid, isFollow, new MyObserver<ModirltBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ModirltBean> response) {
                if (response != null) {
                    if (!ActivityUtils.isEmpty(response.getData())) {
                        if (response.getData().getFstatus().equals("1")) {
                            for (VideoDetailsBean bean : mVideoList){
                                if (bean.getUid().equals(uid)){
                                    bean.setIs_follow("1");
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(String msg, int statusCode) {
                showError(msg, statusCode);
            }
        });
    }

    /**
     * 关闭RecycleView默认动画
     *
     */
    public void closeDefaultAnimator(RecyclerView recycler) {
        // Sets every item animation duration to 0 and turns off change animations, so
        // notifyDataSetChanged after dataSort does not flash rows. The cast needs a
        // SimpleItemAnimator, which RecyclerView's default animator is.
        if (recycler == null) return;
        recycler.getItemAnimator().setAddDuration(0);
        recycler.getItemAnimator().setChangeDuration(0);
        recycler.getItemAnimator().setMoveDuration(0);
        recycler.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes when the activity comes back. Danmaku resumes later, in the
        // STATE_PLAYING callback.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }
    @Override
    public void onBackPressed() {
        // The player may handle back itself. Otherwise the activity closes. Danmaku is released in
        // both cases, and simulateDanmu and the callbacks check for null afterwards.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting showDanmaku false ends the feed thread's loop. Preload tasks and the video cache
        // are cleared because the pages are gone.
        showDanmaku = false;
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        bottomSheetAdapter = null;
        // The timer is destroyed before mTimerHandler is removed, so no tick is still scheduled to
        // post to it.
        destroyTimer();
        if (mTimerHandler != null) {
            mTimerHandler.removeMessages(WHAT);
            mTimerHandler = null;
        }
        if (mTimer != null ) {
            mTimer = null;
        }
        if (mTimerTask != null ) {
            mTimerTask = null;
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }

        view = null;
        isReply = false;
        item = null;
        position = -1;
        isSave = false;
        msg = "";
        // Posted before unregistering, so other subscribers clear their copy of the draft. Posted
        // on the main thread in MAIN mode, it also reaches this activity, whose views still exist.
        EventBus.getDefault().post(new DanmuEvent(msg,"","4"));
        EventBus.getDefault().unregister(this);
    }

    //销毁定时器
    public void destroyTimer() {
        // Cancels and drops both the Timer and its task. Fields that are already null are skipped,
        // so repeated calls do nothing more.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * 长按删除评论的回调
     */
    @Override
    public void getDataFrom_DialogFragment(boolean flag, int position) {
        // The flag is the tag sent to the dialog: false for a reply, true for a top-level comment.
        // The row is removed locally right away, while the delete request runs.
        if (!flag) {//二级评论
            SecondLevelBean bean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
            comDel(bean.getId());
            datas.get(bean.getPosition()).getChild().remove(bean);
            dataSort(0, false);
            bottomSheetAdapter.notifyDataSetChanged();
        }else{//一级评论
            CommentListModel model = (CommentListModel) bottomSheetAdapter.getData().get(position);
            comDel(model.getId());
            datas.remove(model);
            // isempty true stops dataSort from adding a placeholder; with no comments left it
            // clears data and adds none. The block below then adds exactly one placeholder, and
            // setNewData hands the list back to the adapter.
            dataSort(0, true);
            if (datas.size() == 0){
                data.add(new MultiItemEntity() {
                    @Override
                    public int getItemType() {
                        return 4;
                    }
                });
            }
            bottomSheetAdapter.setNewData(data);
            bottomSheetAdapter.notifyDataSetChanged();
        }
    }
    //删除评论
    private void comDel(String id){
        // On success the returned total updates the current page, the sheet title and every list
        // entry with the same video id.
        RequestUtils.getVideoCommentdelV1(mContext,id, new MyObserver<VideoComDelModel>(mContext) {
            @Override
            public void onSuccess(BaseResponse<VideoComDelModel> response) {
                TToast.show(response.getMsg());
                if (response != null) {
                    mVideoList.get(pos).setComment_num(response.getData().getTotal() + "");
                    tvCommentCount.setText("评论  (" + mVideoList.get(pos).getComment_num() + ")");
                    tv_commentcount.setText(""+mVideoList.get(pos).getComment_num());
                    if (mVideoList.size() > 0){
                        for (VideoDetailsBean bean : mVideoList){
                            if (bean.getId().equals(videosId)){
                                bean.setComment_num(response.getData().getTotal() + "");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showError(msg, code);
            }
        });
    }

    private void translateAnimation(){
        //平移动画
        translateAniShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,//相对本身
                0.0f,Animation.RELATIVE_TO_SELF,1, Animation.RELATIVE_TO_SELF,0);
        //动画重复模式
        translateAniShow.setRepeatMode(Animation.REVERSE);
        //动画持续时间
        translateAniShow.setDuration(500);

        //平移动画
        translateAniHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,//相对本身
                0.0f,Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,1);
        //动画重复模式
        translateAniHide.setRepeatMode(Animation.REVERSE);
        //动画持续时间
        translateAniHide.setDuration(1000);
    }

    public void showError(String msg, int code) {
        hideLoading();
        // Only a fixed set of response codes shows the message as a toast. Other failures are
        // silent unless the message asks the user to log in.
        if (String.valueOf(code).equals("203")
                || String.valueOf(code).equals("205")
                || String.valueOf(code).equals("405")
                || String.valueOf(code).equals("406")
                || String.valueOf(code).equals("0")
                || String.valueOf(code).equals("3")) {
            TToast.show(msg);
        }
        // The saved token is cleared, and a dialog the user cannot cancel is shown. Its button
        // opens the login screen and finishes all activities through AppManager.
        if ("请先登录".equals(msg)) {
            SpUtils.put(mContext, "token", "");
            if (mContext != null) {
                dialog = new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .setTitle("提示", ContextCompat.getColor(mContext, R.color.txt_black))
                        .setSubTitle("请先登录")
                        .setCenterButton("确定", ContextCompat.getColor(mContext, R.color.txt_fm_theme),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        AppManager.getAppManager().finishAllActivity();
                                        dialog.dismiss();
                                    }
                                });
                dialog.show();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Holds the login dialog so its own button handler can dismiss it.
     */
    private CustomDialog dialog;
}
