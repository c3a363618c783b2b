/*
 * Plays a vertical, swipeable feed of videos fetched page by page from the server, moving one
 * shared VideoView into whichever page is selected, preloading neighbours and feeding a danmaku
 * overlay from a background thread. A bottom-sheet comment list keeps top-level comments with
 * their replies in datas and flattens them through dataSort into data, which backs the sheet's
 * adapter; paging, replies and deletions all edit datas and then re-flatten. When flags is "1", a
 * two-minute countdown, run by a java.util.Timer posting to a main-thread Handler, gates a reward
 * claim. initView must run first: it builds pager and player, then the first feed response posts
 * startPlay.
 */
package com.ixvador.activity.video;

import com.ixvador.base.BaseVideoActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videoplayer.player.VideoView;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.adapter.video.CommentDialogMutiAdapter;
import com.ixvador.Subscribe_Module.adapter.TiktokAdapter;
import com.ixvador.event.DanmuEvent;
import com.ixvador.fragment.video.CommentLongDelFragment;
import com.ixvador.fragment.video.ShowFuLiDialog;
import com.ixvador.fragment.video.VideoShareFragment;
import com.ixvador.jingfile_module.ui.activity.SearchTransitionActivity;
import com.ixvador.listener.SoftKeyBoardListener;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.ModirltModel;
import com.ixvador.module_subscribe.bean.video.comment.CommentMoreBean;
import com.ixvador.network.model.video.CommentListModel;
import com.ixvador.network.model.video.CommentReply;
import com.ixvador.network.model.video.DanMuBean;
import com.ixvador.network.model.video.RedPacketModel;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.network.model.video.VideoComDelModel;
import com.ixvador.network.model.video.VideoDetailsModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ToastUitl;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.OnVideoControllerListener;
import com.ixvador.utils.video.RecyclerViewUtil;
import com.ixvador.utils.video.cache.PreloadManager;
import com.ixvador.utils.video.cache.ProxyVideoCacheManager;
import com.ixvador.widget.BorderRelativeLayout;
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

import rx.Subscriber;

/**
 * Acts as the load-more listener for the comment sheet's adapter, and receives the delete choice
 * made in CommentLongDelFragment through getDataFrom_DialogFragment.
 */
public class TikTokActivity extends BaseVideoActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        CommentLongDelFragment.CommentLongDelFragment_Listener {

    /**
     * Extra names shared by start and initView, so the launcher and the reader agree on the same
     * keys.
     */
    private static final String KEY_INDEX = "index";
    private static final String KEY_TID = "tid";
    private static final String KEY_KEYWORDS = "keywords";
    private static final String KEY_PG = "pg";
    private static final String KEY_UID = "uid";
    private static final String KEY_HISTORY = "history";
    private static final String KEY_VIDS = "vids";
    private static final String KEY_FLAG = "flag";

    VerticalViewPager mViewPager;
    private TiktokAdapter mTiktokAdapter;
    /**
     * Backing list shared with TiktokAdapter; it is only appended to, and pager positions index
     * straight into it, so pos and mCurPos stay valid as pages arrive.
     */
    private List<VideoDetailsModel> mVideoList = new ArrayList<>();
    private PreloadManager mPreloadManager;
    /**
     * Index of the page now playing; onPageSelected ignores a reselect of it, and the preload
     * manager pauses and resumes around it.
     */
    private int mCurPos;
    private RecyclerViewUtil mRecyclerViewUtil;
    private TikTokController mController;
    private String tid;
    private String keywords;
    private CheckBox iv_danMu;
    private ImageView iv_dialog_close;
    private BottomSheetDialog bottomSheetDialog;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    private RecyclerView rv_dialog_lists;
    private TextView tvCommentCount;
    private TextView et_input_message, et_input_message1;
    private SoftKeyBoardListener mKeyBoardListener;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the tapped comment row; the list scrolls by this much when the input dialog opens and
     * by its negative when the dialog closes, so the row returns to where it was.
     */
    private int offsetY;
    private CheckBox ivDanmu;//评论弹窗弹幕
    private TextView iv_confirm;
    private FollowButton iv_focus;
    private TextView tv_commentcount, tv_likecount;
    private DYLikeView dy_like_button;
    private String comment_id;
    private String comment_nums;
    /**
     * data is the flat adapter list (comments, replies, "more" footers, or one type-4
     * placeholder); datas holds only top-level comments, each owning its reply list. dataSort
     * rebuilds data from datas.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    private List<CommentListModel> datas = new ArrayList<>();
    private List<SecondLevelBean> listSencont;
    /**
     * Last offset reported by the sheet's onSlide; it is reset to 0 before each show so a value
     * left from an earlier drag cannot trigger the dismiss check.
     */
    private float slideOffset = 0;
    /**
     * Page index recorded by startPlay; comment counts and the sheet header are read from and
     * written to mVideoList at this index.
     */
    private int pos;
    private LinearLayout rl_comment;
    private Animation bigAnimation;
    View status_bar_view;
    ImageView ivSearch;
    private ControllerView controllerView;
    private CommentLongDelFragment mDialog;
    private String flag;
    private boolean tag;
    private Bundle bundle;
    /**
     * Id of the playing video; after a reply or delete, every feed entry with this id gets the new
     * comment total.
     */
    private String videosId;
    /**
     * Carried into toReply as the scroll target; addComment sets it to the replied item's
     * positionCount plus 1, and a top-level comment reuses whatever value is left.
     */
    private int positionCount = 0;
    private String comment, replyFlag, level, touid, pid;

    public static void start(Context context, int index, String tid,
                             String keywords, String pg, String uid, String history, String vids, String flag) {

        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_TID, tid);
        intent.putExtra(KEY_KEYWORDS, keywords);
        intent.putExtra(KEY_PG, pg);
        intent.putExtra(KEY_UID, uid);
        intent.putExtra(KEY_HISTORY, history);
        intent.putExtra(KEY_VIDS, vids);
        intent.putExtra(KEY_FLAG, flag);
        context.startActivity(intent);
    }

    private int index;
    /**
     * Feed page number, starting at 1; onPageSelected increments it when the last loaded page is
     * reached.
     */
    private int pg = 1;
    private String uid;
    private String history;
    private String vids;
    /**
     * Feed mode from the intent; only "1" shows the progress ring and lets startTimer and
     * stopTimer act.
     */
    private String flags;
    /**
     * Draft comment text shared by the overlay input, the sheet input and the input dialog; the
     * send buttons refuse it when empty or longer than maxNumber characters.
     */
    private String msg = "";
    private int maxNumber = 100;
    private MyDanmakuView danmakuView;
    /**
     * Both are volatile because the danmaku feeder thread reads them; clearing showDanmaku stops
     * every feeder, and a bumped danmuGeneration stops all but the newest.
     */
    private volatile boolean showDanmaku;
    private volatile int danmuGeneration;
    private VideoView.OnStateChangeListener mStateChangeListener;
    private String loaded_comment_id;
    private String danmu;
    /**
     * Set when the player reports buffering; while true, a pause does not stop the countdown, an
     * event with flag "3" is ignored, and resuming playback restarts it.
     */
    private boolean ifOffOn;
    private FrameLayout container;
    private FrameLayout flvideo;
    private FrameLayout flShowRed;
    private BorderRelativeLayout rlHideRed;
    private CircleProgressBarAndImageView progress;
    private TextView tvCount;
    Toolbar mToolbar;
    private RelativeLayout rlRed;
    private RelativeLayout rlTool;
    private TranslateAnimation translateAniShow;
    private TranslateAnimation translateAniHide;

    /**
     * Reply target for the next comment: position -1 means a top-level comment, otherwise item and
     * view are the tapped row and addComment sends a reply.
     */
    private View view = null;
    private boolean isReply = false;
    private MultiItemEntity item = null;
    private int position = -1;
    private boolean isSave = false;
    //倒计时
    private static final int WHAT = 101;
    /**
     * Countdown length in milliseconds: 60 * 2 * 1000 = 120000, i.e. two minutes, matching the
     * 120-second cap on the progress ring.
     */
    private static final long MAX_TIME = 60 * 2 * 1000;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private long totalCount = 10;
    /**
     * Remaining countdown in milliseconds; 0 means it has finished and a tap on rlRed may claim
     * the reward.
     */
    private long curTime = MAX_TIME;
    /**
     * True while the countdown is stopped but unfinished; startTimer only rebuilds the timer when
     * this is set.
     */
    private boolean isPause = false;
    /**
     * Seconds already counted, derived from curTime in mHandler1.
     */
    private long elapsed = 0;
    /**
     * True once a comment page came back with fewer than 10 items, which makes onLoadMoreRequested
     * end paging.
     */
    private boolean isloadmore;
    private int num = 0;
    /**
     * Set when a claim response returns code "0"; it keeps the claim hidden, blocks further taps
     * on rlRed and stops startPlay from restarting the countdown.
     */
    private boolean redPacketCode = false;
    private int redTotal = 1;
    /**
     * Current comment page; reset to 1 for each new video and advanced by onLoadMoreRequested.
     */
    private int pgs;

    /**
     * Runs on the thread that built the activity, taking the remaining time from the timer thread.
     * Example: time 119000 gives elapsed (120000 - 119000) / 1000 = 1; time 0 cancels the timer,
     * sets curTime to 0, starts the image animation and gives elapsed 120, still drawn since it is
     * at most 120.
     */
    private Handler mHandler1 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT:
                    long time = (long) msg.obj;
                    if (time <= 0) {
                        mTimer.cancel();
                        curTime = 0;
                        progress.imageStartAnimation();
                    }
                    elapsed = (MAX_TIME - time) / 1000;
                    if (elapsed <= 120) {
                        progress.setProgress(elapsed);
                    }
                    break;
            }
            return false;
        }
    });

    private Handler mHandler = new Handler();


    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    public void initView() {
        // Starts with an empty draft and no reply target, matching the state startPlay and
        // addComment restore.
        view = null;
        isReply = false;
        item = null;
        position = -1;
        isSave = false;
        msg = "";
        bigAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_big);
        translateAnimation();
        EventBus.getDefault().register(this);


        // Created before initVideoView so the controller can take it as a control component.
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
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        ivSearch.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                SearchTransitionActivity.start(this, "video");
            }
        });
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fullScreen(false)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.black)
                .init();
        // The status bar is made transparent and the layout is not fitted to system windows, so
        // the toolbar row is pushed down by the status bar height itself.
        rlTool.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);


        final Intent intent = getIntent();
        index = intent.getIntExtra(KEY_INDEX, 0);
        tid = intent.getStringExtra(KEY_TID);
        keywords = intent.getStringExtra(KEY_KEYWORDS);
        uid = intent.getStringExtra(KEY_UID);
        history = intent.getStringExtra(KEY_HISTORY);
        vids = intent.getStringExtra(KEY_VIDS);
        flags = intent.getStringExtra(KEY_FLAG);
        // Pager and player must exist before the first fetch, because its response selects a page
        // and posts startPlay, which uses both.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        addData(null, tid, keywords, pg, uid, history, vids, false, flags);
        mRecyclerViewUtil = new RecyclerViewUtil();
        // Claims only when the countdown has reached 0 and no earlier claim blocked it; the
        // countdown is rebuilt from two minutes before the claim request goes out.
        rlRed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (com.ixvador.utils.ClickUtils.isFastClick()) {
                    if (!redPacketCode && curTime == 0) {
                        elapsed = 0;
                        destroyTimer();
                        initTimer();
                        mTimer.schedule(mTimerTask, 0, 1000);
                        isPause = false;
                        getRedPacket();
                    }
                }
            }
        });
        // With datas still empty this puts the type-4 placeholder into data before showSheetDialog
        // wraps data in the adapter.
        dataSort(0, false);
        showSheetDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Flag "0" toggles danmaku and syncs both checkboxes, "2" applies a follow status to every
     * video by that uid, "3" stops the countdown unless buffering, and "4" copies a draft into
     * both inputs whether or not it is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //使用EventBus进行回调
    public void getEvent(DanmuEvent event) {
        if (event.getFlag().equals("0")) {
            if (danmakuView != null) {
                if (event.getMessage().equals("1")) {
                    danmakuView.show();
                    ivDanmu.setChecked(true);
                    iv_danMu.setChecked(true);
                } else {
                    danmakuView.hide();
                    ivDanmu.setChecked(false);
                    iv_danMu.setChecked(false);
                }
            }
        } else if (event.getFlag().equals("2")) {
            if (mVideoList.size() > 0) {
                for (VideoDetailsModel model : mVideoList) {
                    if (model.getUid().equals(event.getUid())) {
                        model.setIs_follow(event.getMessage());
                    }
                }
            }
            // "1" hides the follow button on the current overlay, "0" resets it; other values
            // change only the models.
            if (event.getMessage().equals("1")) {
                iv_focus.setVisibility(View.GONE);
            } else if (event.getMessage().equals("0")) {
                iv_focus.reset();
            }
        } else if (event.getFlag().equals("3")) {
            if (ifOffOn) {
                return;
            }
            stopTimer();
        } else if (event.getFlag().equals("4")) {
            msg = event.getMessage();
            if (!StringUtil.isEmpty(msg)) {
                et_input_message.setText(msg);
                et_input_message1.setText(msg);
            } else {
                et_input_message.setText(msg);
                et_input_message1.setText(msg);
            }
        }

    }

    /**
     * Builds a fresh task and timer on each call because a cancelled java.util.Timer cannot be
     * scheduled again; callers schedule it at a 1000 ms period. Each tick subtracts 1000 from
     * curTime, or reloads it to MAX_TIME if it was 0, and posts the result to mHandler1.
     */
    public void initTimer() {
        //实例化定时任务
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (curTime == 0) {
                    curTime = MAX_TIME;
                } else {
                    curTime -= 1000;
                }
                Message msg = new Message();
                msg.what = WHAT;
                msg.obj = curTime;
                if (!StringUtil.isEmpty(msg) && mHandler1 != null) {
                    mHandler1.sendMessage(msg);
                }
            }
        };
        //实例化定时器
        mTimer = new Timer();
    }


    /**
     * One VideoView serves every page; startPlay detaches it from the old page and adds it to the
     * new one.
     */
    private void initVideoView() {
        mVideoView = new VideoView<>(this);
        mVideoView.setLooping(true);

        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        mController = new TikTokController(this);
        // Posted so the toolbar has been measured; the top padding is twice status bar plus
        // toolbar height, e.g. (72 + 168) * 2 = 480 px.
        mToolbar.post(() -> mController.setPadding(0, (ImmersionBar.getStatusBarHeight(this) + mToolbar.getHeight()) * 2, 0, 0));

        if (danmakuView != null) {
            mController.addControlComponent(danmakuView);
        }

        if (mController != null) {
            mVideoView.setVideoController(mController);
        }
    }

    /**
     * Keeps two pages built on each side of the current one, so startPlay can find the target
     * among the pager's children.
     */
    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        mViewPager.setOffscreenPageLimit(2);
        mTiktokAdapter = new TiktokAdapter(mVideoList);
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //延迟显示ViewPager
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 500);

        //监听ViewPager切换
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Direction of the current swipe relative to the page at drag start; the preload
            // manager uses it to pick which side to fetch.
            private boolean mIsReverseScroll;

            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Fires again on settling back to the same page; returning here avoids restarting
                // the video.
                if (position == mCurPos) return;
                // Reaching the last loaded page requests the next one. Example: with 10 videos,
                // selecting index 9 fetches page 2; vids is cleared so later pages are not tied to
                // the id list passed at launch.
                if (position == mVideoList.size() - 1) {
                    pg++;
                    vids = "";
                    addData(null, tid, keywords, pg, uid, history, vids, true, flags);
                }
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }

                // Preloading pauses during drags and settling and resumes once the pager is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * Finds the pager child whose holder is at position and moves the shared player into it,
     * rebinding overlay views, the draft, the countdown, the danmaku and the player state listener
     * to that page. It plays nothing if no built child matches, which is why callers wait for
     * layout.
     */
    private void startPlay(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            final TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;
            pos = position;
            if (mVideoView == null) {
                continue;
            }
            // The player is released and removed from its old parent before reuse; a view with a
            // parent cannot be added to another container.
            mVideoView.release();
            com.ixvador.utils.video.Utils.removeViewFormParent(mVideoView);
            VideoDetailsModel video = mVideoList.get(position);
            // The preload manager may return a local proxy address for the cached video instead of
            // the raw URL.
            String playUrl = mPreloadManager.getPlayUrl(video.getUrl());
            videosId = mVideoList.get(position).getId();
            is_fm_up = mVideoList.get(position).getIs_fm_up();
            mVideoView.setUrl(playUrl);
            // These fields now point at the selected page's overlay, so later count, follow and
            // danmaku updates reach only the visible page.
            controllerView = viewHolder.mTikTokView.getView().findViewById(R.id.controller);
            iv_danMu = controllerView.findViewById(R.id.iv_danMu);
            et_input_message1 = controllerView.findViewById(R.id.et_input_message);
            tv_commentcount = controllerView.findViewById(R.id.tv_commentcount);
            iv_focus = controllerView.findViewById(R.id.iv_focus);
            dy_like_button = controllerView.findViewById(R.id.dy_like_button);
            tv_likecount = controllerView.findViewById(R.id.tv_likecount);
            likeShareEvent(controllerView);
            controllerView.setVideoData(mVideoList.get(position), position);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Index 0 puts the video beneath the page's overlay controls.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mVideoView.onCompletion();
            mCurPos = position;
            showDanmaku = true;
            ifOffOn = false;
            view = null;
            isReply = false;
            item = null;
            this.position = -1;
            isSave = false;
            msg = "";
            // A draft never carries over to another video: both inputs are cleared along with the
            // reply target.
            if (et_input_message != null) {
                et_input_message.setText("");
            }

            if (et_input_message1 != null) {
                et_input_message1.setText(msg);
            }
            // Without a blocking claim the reward button shows and the countdown resumes;
            // startTimer acts only if it was paused and unfinished.
            if (!redPacketCode) {
                flShowRed.setVisibility(View.VISIBLE);
                rlHideRed.setVisibility(View.GONE);
                startTimer();
            } else {
                flShowRed.setVisibility(View.GONE);
                rlHideRed.setVisibility(View.VISIBLE);
            }

            // Danmaku preference from storage; a missing value counts as "1", shown.
            danmu = SpUtils.getString(TikTokActivity.this, "danmu");
            if (StringUtil.isEmpty(danmu)) {
                danmu = "1";
            }
            getDanmu(mVideoList.get(position).getId());
            if (danmakuView != null) {
                if (danmu.equals("1")) {
                    danmakuView.show();
                } else {
                    danmakuView.hide();
                }
            }
            // Clearing loaded_comment_id makes the next comment tap fetch this video's comments
            // instead of reusing the last video's list.
            comment_id = "";
            loaded_comment_id = "";

            //监听VideoView状态，替换上一页的监听
            if (mStateChangeListener != null) {
                mVideoView.removeOnStateChangeListener(mStateChangeListener);
            }
            mStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // The listener checks that its holder is still at its page, since pager
                    // holders are reused for other positions.
                    if (viewHolder.mPosition == position) {
                        // Preparing and completing both wipe danmaku; the player loops, so each
                        // pass starts with an empty screen.
                        if (playState == VideoView.STATE_PREPARED) {
                            if (danmakuView != null) {
                                danmakuView.clearDanmakusOnScreen();
                                danmakuView.removeAllDanmakus(true);
                                danmakuView.clear();
                            }
                        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                            if (danmakuView != null) {
                                danmakuView.clearDanmakusOnScreen();
                                danmakuView.removeAllDanmakus(true);
                                danmakuView.clear();
                            }
                        } else if (playState == VideoView.STATE_PLAYING) {
                            if (danmakuView != null && danmakuView.isPrepared()) {
                                if (danmakuView.isPaused()) {
                                    danmakuView.resume();
                                }
                            }
                            // Playing after a buffer restarts the countdown, a plain pause stops
                            // it, and buffering stops it and sets ifOffOn.
                            if (ifOffOn) {
                                startTimer();
                            }
                        } else if (playState == VideoView.STATE_PAUSED) {
                            if (!ifOffOn) {
                                stopTimer();
                            }
                        } else if (playState == VideoView.STATE_BUFFERED) {
                            ifOffOn = true;
                            stopTimer();
                        }
                    }
                }
            };
            mVideoView.addOnStateChangeListener(mStateChangeListener);
            // Only the first matching child is set up.
            return;
        }
    }

    /**
     * Wires the selected page's overlay callbacks; head and content taps open a profile, like and
     * follow go to the server, comment taps use the sheet and the draft.
     */
    private void likeShareEvent(ControllerView controllerView) {
        controllerView.setListener(new OnVideoControllerListener() {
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
            public void onLikeClick(String flag, int position, String uid) {
                initToLike(flag, position, uid);
            }

            @Override
            public void onCommentClick(String id, String mum) {

                // Reopening comments for the same video reuses the loaded list; another video
                // clears both lists and fetches page 1, which shows the sheet when it arrives.
                if (!StringUtil.isEmpty(loaded_comment_id) && loaded_comment_id.equals(id)) {
                    bottomSheetAdapter.notifyDataSetChanged();
                    slideOffset = 0;
                    bottomSheetDialog.show();
                    toshow();
                } else {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    if (datas.size() > 0) {
                        datas.clear();
                    }
                    slideOffset = 0;
                    addCommentData(id, mum, pos);
                }
                loaded_comment_id = id;
                comment_id = id;
                comment_nums = mum;
            }

            // Opens the input dialog with whatever reply target and draft are saved; the first
            // call marks the state as saved.
            @Override
            public void onRlCommentClick(String id, String mum) {
                comment_id = id;
                comment_nums = mum;
                if (!isSave) {
                    initInputTextMsgDialog(view, isReply, item, position, isSave);
                    isSave = true;
                } else {
                    initInputTextMsgDialog(view, isReply, item, position, isSave);
                }
            }

            @Override
            public void onTvCommentClick(String id, String mum) {
                comment_id = id;
                comment_nums = mum;
                if (!isSave) {
                    view = null;
                    isReply = false;
                    item = null;
                    position = -1;
                    isSave = true;
                }
                // Sends the draft directly from the overlay; with no saved target it goes as a
                // top-level comment. Example: a 101-character draft is refused since maxNumber is
                // 100.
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
            public void onShareClick(String fid, String url) {
                VideoShareFragment fragment = new VideoShareFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", fid);
                bundle.putString("url", url);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "videoShareFragment");
            }

            @Override
            public void onDanMuClick() {

            }

            @Override
            public void onDanmuClick(boolean cheked) {
                // Persists the choice as "1" or "0" under "danmu", the key startPlay and toshow
                // read back.
                if (danmakuView != null) {
                    if (cheked) {
                        danmakuView.show();
                        SpUtils.put(TikTokActivity.this, "danmu", "1");
                    } else {
                        danmakuView.hide();
                        SpUtils.put(TikTokActivity.this, "danmu", "0");
                    }
                }
            }

            @Override
            public void onLikeViewClick() {

            }

            @Override
            public void onFocusClick(String follow, String uid, String flag) {
                initFollow(follow, uid, flag);
            }

            @Override
            public void onContentClick(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", id);
                bundle.putString("type", "app");
                Intent intent = new Intent(TikTokActivity.this, JixuanHomeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onRklSelect(String id) {
                // Reports the id with type "5"; the reply is ignored.
                CardStatistics(id);
            }
        });
    }

    /**
     * Background feeder. It waits 1.5 s, then cycles through the list again and again with a
     * random 0 to 999 ms gap between items. It stops when showDanmaku is false, which onDestroy
     * sets, or when a newer feed starts. The list is a copy taken when getDanmu starts the feed.
     */
    private void simulateDanmu1(List<DanMuBean> comment) {
        // Bumping the shared counter makes any older feeder leave its loop at its next check, so
        // only the newest video's comments keep scrolling.
        final int generation = ++danmuGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    while (true) {
                        if (!showDanmaku || generation != danmuGeneration) {
                            return;
                        }
                        if (comment.size() > 0) {
                            for (int i = 0; i < comment.size() && generation == danmuGeneration; i++) {
                                // Each item waits a random 0 to 999 ms after it is added, so
                                // danmaku arrive unevenly.
                                int time = new Random().nextInt(1000);
                                if (comment.size() > 0) {
                                    DanMuBean danMuBeans = comment.get(i);
                                    if (danMuBeans != null && danmakuView != null) {
                                        danmakuView.addDanmaku(danMuBeans.getComment(), danMuBeans.isShowBorde());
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Starts a fresh comment list for a video: page 1, paging re-enabled. The sheet is shown when
     * that page arrives.
     */
    private void addCommentData(String id, String mum, int pos) {
        pgs = 1;
        isloadmore = false;
        initComment(id, mum, false, 1);
    }

    /**
     * Used by the empty placeholder's tap: drops all comments and reloads page 1 of the current
     * video.
     */
    private void initRefresh() {
        datas.clear();
        pgs = 1;
        initComment(comment_id, comment_nums, false, 1);
        bottomSheetAdapter.notifyDataSetChanged();
    }

    /**
     * Flattens datas into data from index start: each comment, then its replies, then a "more"
     * footer if it has replies and isIsshow is false. With datas empty and flag false it only
     * appends a type-4 placeholder and returns; start 0 clears data first, and a larger start
     * appends later comments only.
     */
    private void dataSort(int start, boolean flag) {
        if (datas.size() == 0 && flag == false) {
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;//空评论占位项
                }
            });
            return;
        }
        int count;
        if (start <= 0) {
            data.clear();
        }

        count = data.size();
        int size = datas.size();
        CommentListModel dateModes;
        for (int i = 0; i < size; i++) {
            if (i < start) continue;
            dateModes = datas.get(i);
            if (null == dateModes) continue;
            dateModes.setPosition(i);
            // Example from an empty list: comment A with 2 replies gives count 0 + 2 + 2 = 4 on A,
            // its replies and its footer; comment B with none then gets 4 + 2 = 6 and no footer.
            count = count + 2;
            List<SecondLevelBean> child = dateModes.getChild();
            int childSize = child.size();
            count = count + childSize;
            dateModes.setPositionCount(count);
            data.add(dateModes);
            for (int k = 0; k < childSize; k++) {
                SecondLevelBean lrdListBean = child.get(k);
                lrdListBean.setChildPosition(k);
                lrdListBean.setPosition(i);
                lrdListBean.setPositionCount(count);
                data.add(lrdListBean);
            }
            CommentMoreBean footBean = new CommentMoreBean();
            footBean.setPosition(i);
            footBean.setChildPg(dateModes.getChildPg());
            footBean.setId(dateModes.getId());
            footBean.setPositionCount(count);
            footBean.setDel(false);
            if (childSize >= 1 && !dateModes.isIsshow()) {
                data.add(footBean);
            }
        }
    }


    /**
     * Builds the sheet, its list and adapter once; later calls return early. toshow binds the
     * per-video listeners each time it opens.
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null)
            return;

        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        iv_dialog_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        tvCommentCount = view.findViewById(R.id.tvCommentCount);
        et_input_message = view.findViewById(R.id.et_input_message);
        ivDanmu = view.findViewById(R.id.iv_danMu);
        rl_comment = view.findViewById(R.id.rl_comment);
        iv_confirm = view.findViewById(R.id.iv_confirm);

        bottomSheetAdapter = new CommentDialogMutiAdapter(data);

        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(TikTokActivity.this));
        closeDefaultAnimator(rv_dialog_lists);
        bottomSheetAdapter.setEnableLoadMore(true);
        bottomSheetAdapter.setOnLoadMoreListener(TikTokActivity.this, rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);

        bottomSheetDialog = new BottomSheetDialog(TikTokActivity.this, R.style.dialog1);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height of the full screen height makes the sheet open fully raised.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //这里是bottomSheet 状态的改变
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
                //这是bottomsheet 的滑动
                TikTokActivity.this.slideOffset = slideOffset;
            }
        });

    }


    /**
     * Binds the sheet for the current video: close button, comment count header, top-level input,
     * send button and danmaku toggle, then the list listeners.
     */
    private void toshow() {
        iv_dialog_close.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
        tvCommentCount.setText("评论  (" + mVideoList.get(pos).getComment_num() + ")");
        // Tapping the sheet's input always composes a top-level comment, discarding any reply
        // target.
        et_input_message.setOnClickListener(view -> {
            TikTokActivity.this.view = null;
            isReply = false;
            item = null;
            position = -1;
            isSave = true;
            initInputTextMsgDialog(null, false, null, -1, true);
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSave) {
                    view = null;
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
                    addComment(isReply, item, position, msg);
                } else {
                    TToast.show("请输入文字");
                }
            }
        });

        danmu = SpUtils.getString(TikTokActivity.this, "danmu");
        if (StringUtil.isEmpty(danmu)) {
            danmu = "1";
        }
        if (danmu.equals("1")) {
            ivDanmu.setChecked(true);
        } else {
            ivDanmu.setChecked(false);
        }
        // Mirrors the sheet toggle onto the overlay checkbox and stores the preference, keeping
        // both in step with the "0" event handler.
        ivDanmu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (danmakuView != null) {
                    if (b) {
                        ivDanmu.setChecked(true);
                        iv_danMu.setChecked(true);
                        SpUtils.put(TikTokActivity.this, "danmu", "1");
                        danmakuView.show();
                    } else {
                        ivDanmu.setChecked(false);
                        iv_danMu.setChecked(false);
                        SpUtils.put(TikTokActivity.this, "danmu", "0");
                        danmakuView.hide();
                    }
                }
            }
        });
        initListener();
    }

    /**
     * Click and long-click routing for the comment list. The clicked child's tag gives the row
     * type: 1 top-level comment, 2 reply, 3 "more" footer, 4 empty placeholder.
     */
    private void initListener() {

        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int type = (int) view.getTag();
                switch (type) {
                    case 1:
                        // Replying to a top-level row keeps isReply false but sets position, which
                        // addComment reads as a reply to that comment.
                        if (view.getId() == R.id.rl_group) {
                            TikTokActivity.this.view = ((View) view.getParent());
                            isReply = false;
                            item = bottomSheetAdapter.getData().get(position);
                            TikTokActivity.this.position = position;
                            isSave = true;
                            msg = "";
                            initInputTextMsgDialog(TikTokActivity.this.view, isReply, item, TikTokActivity.this.position, isSave);
                        } else if (view.getId() == R.id.ll_like) {//点赞
                            // The adapter's item is written back at its recorded index in datas
                            // and data is rebuilt, so any change made to it by the adapter
                            // survives re-flattening.
                            CommentListModel adb = (CommentListModel) bottomSheetAdapter.getData().get(position);
                            datas.set(adb.getPosition(), adb);
                            dataSort(0, false);//刷新
                            bottomSheetAdapter.notifyDataSetChanged();
                        } else if (view.getId() == R.id.iv_header || view.getId() == R.id.tv_user_name) {
                            CommentListModel adb = (CommentListModel) bottomSheetAdapter.getData().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", adb.getUid());
                            bundle.putString("type", "app");
                            Intent intent = new Intent(TikTokActivity.this, JixuanHomeActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        break;
                    case 2:
                        if (view.getId() == R.id.rl_group) {//评论列表点击
                            TikTokActivity.this.view = view;
                            isReply = true;
                            item = bottomSheetAdapter.getData().get(position);
                            TikTokActivity.this.position = position;
                            isSave = true;
                            msg = "";
                            initInputTextMsgDialog(TikTokActivity.this.view, isReply, item, TikTokActivity.this.position, isSave);
                        } else if (view.getId() == R.id.iv_header || view.getId() == R.id.tv_user_name) {//头像点击
                            SecondLevelBean lrdListBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", lrdListBean.getUid());
                            bundle.putString("type", "app");
                            Intent intent = new Intent(TikTokActivity.this, JixuanHomeActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (view.getId() == R.id.tvRname) {
                            SecondLevelBean lrdListBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", lrdListBean.getTouid());
                            bundle.putString("type", "app");
                            Intent intent = new Intent(TikTokActivity.this, JixuanHomeActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (view.getId() == R.id.ll_like) {//点赞
                            SecondLevelBean lrdListBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            // A reply is stored inside its parent's list at the parent's index and
                            // its own childPosition, both set by dataSort.
                            datas.get(lrdListBean.getPosition()).getChild().set(lrdListBean.getChildPosition(), lrdListBean);
                            bottomSheetAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3:
                        // The footer is marked as used before the fetch, and getMoreComment grows
                        // that comment's reply list.
                        CommentMoreBean moreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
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
                int type = (int) view.getTag();
                switch (type) {
                    case 1:
                        if (view.getId() == R.id.rl_group) {
                            // A top-level row opens the delete dialog with flag "0" and tag true,
                            // a reply with flag "1" and tag false; the choice returns through
                            // getDataFrom_DialogFragment with the same position.
                            CommentListModel adb = (CommentListModel) bottomSheetAdapter.getData().get(position);
                            String isself = adb.getIsself();
                            flag = "0";
                            tag = true;
                            mDialog = new CommentLongDelFragment();
                            bundle = new Bundle();
                            bundle.putString("flag", flag);
                            bundle.putBoolean("tag", tag);
                            bundle.putString("isself", isself);
                            bundle.putInt("position", position);
                            bundle.putSerializable("data", adb);
                            mDialog.setArguments(bundle);
                            mDialog.show(getSupportFragmentManager(), "DialogFragment");
                        }
                        break;
                    case 2:
                        if (view.getId() == R.id.rl_group) {
                            SecondLevelBean lrdListBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            String isself = lrdListBean.getIsself();
                            flag = "1";
                            tag = false;
                            mDialog = new CommentLongDelFragment();
                            bundle = new Bundle();
                            bundle.putString("flag", flag);
                            bundle.putBoolean("tag", tag);
                            bundle.putString("isself", isself);
                            bundle.putInt("position", position);
                            bundle.putSerializable("data", lrdListBean);
                            mDialog.setArguments(bundle);
                            mDialog.show(getSupportFragmentManager(), "DialogFragment");
                        }
                        break;
                }
                return true;
            }
        });

        //recyclerView滑动状态监听
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
        //监听软键盘状态
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘关闭时，关闭自定义键盘
                dismissInputDialog();
            }
        });
    }


    /**
     * 初始化软键盘弹窗
     */
    private void initInputTextMsgDialog(View parent, boolean isReplyy, MultiItemEntity item, int position, boolean isSaved) {
        dismissInputDialog();
        // A tapped row scrolls the list by its top so it moves up with the keyboard; dismiss
        // scrolls back by the same amount.
        if (parent != null) {
            offsetY = parent.getTop();
            //同时请求列表滑动到底层的位置 使得视觉上能和输入框一起同时移动
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog, msg);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msgg) {
                    TikTokActivity.this.msg = msgg;
                    addComment(isReplyy, item, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputTextMsgDialog.getWindow().getDecorView().getWindowToken(), 0);
                }
            });

            // A touch anywhere in the dialog's window hides the keyboard and closes the dialog.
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
     * 进行评论
     *
     * @param isReply  是否是回复 true是回复 false是一级评论
     * @param item     被回复的评论项
     * @param position 所处的位置
     * @param msg      回复的内容
     */
    private void addComment(boolean isReply, MultiItemEntity item, int position, String msg) {
        String username;
        int commentPosition;
        if (this.position >= 0) {
            if (item instanceof CommentListModel) {
                CommentListModel commentListModel = (CommentListModel) item;
                positionCount = commentListModel.getPositionCount() + 1;
                commentPosition = commentListModel.getPosition();
                username = commentListModel.getNickname();
                pid = commentListModel.getId();
                touid = commentListModel.getUid();
            } else {
                commentPosition = 0;
                username = "";
            }
            // A reply to a reply takes the parent id, the comment index and the scroll count from
            // the reply row, overriding the defaults set above.
            if (item instanceof SecondLevelBean) {
                SecondLevelBean lrdListBean = (SecondLevelBean) item;
                positionCount = lrdListBean.getPositionCount() + 1;
                commentPosition = lrdListBean.getPosition();
                username = lrdListBean.getNickname();
                pid = lrdListBean.getPid();
                touid = lrdListBean.getUid();
            }
            level = "1";
            comment = msg;
            replyFlag = "1";
            toReply(comment_id, "1", pid, touid, msg, username, positionCount, position, isReply, commentPosition, replyFlag);
        } else {
            level = "0";
            pid = "";
            touid = "";
            comment = msg;
            replyFlag = "0";
            toReply(comment_id, "0", pid, touid, msg, "", positionCount, position, isReply, 0, replyFlag);
        }
        view = null;
        this.isReply = false;
        this.item = null;
        this.position = -1;
        isSave = false;
        this.msg = "";
        if (et_input_message1 != null) {
            et_input_message1.setText("");
        }
        if (et_input_message != null) {
            et_input_message.setText(this.msg);
        }
    }

    /**
     * Leaves inputTextMsgDialog null, so the next open builds a new dialog with the current draft.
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

    private int getWindowHeight() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Stops paging once a short page came back; otherwise asks for the next page of the current
     * video.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isloadmore == true) {
            bottomSheetAdapter.loadMoreEnd(false);
        } else {
            pgs = pgs + 1;
            isloadmore = false;
            initComment(comment_id, comment_nums, false, pgs);
        }
    }

    /**
     * Positive y scrolls the list content up, negative scrolls it back.
     */
    public void scrollLocation(int y) {
        try {
            //RecyclerView滑动距离
            rv_dialog_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param id 卡券id
     */
    private void CardStatistics(String id) {

        RetrofitUtil.getInstance().getVideoCardStatistics(MyApplication.getToken(),
                id,"5", new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {

                    }
                });
    }

    /**
     * 领取红包
     */
    private void getRedPacket() {
        RetrofitUtil.getInstance().getReceivepacket(MyApplication.getToken(),
                new Subscriber<BaseResponse<RedPacketModel>>() {
                    @Override
                    public void onError(Throwable error) {
                        if (error instanceof DataResultException) {
                            TToast.show(((DataResultException) error).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<RedPacketModel> response) {
                        if (response.getStatus().equals("1")) {
                            String code = response.getData().getCode();
                            tvCount.setText("+" + response.getData().getAdd_point() + "福利点");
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

                            if (StringUtil.isEmpty(response.getData().getAdd_point()) || "0".equals(response.getData().getAdd_point())) {

                            } else {
                                ShowFuLiDialog dialog = new ShowFuLiDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("point", response.getData().getAdd_point());
                                bundle.putString("uid", uid);
                                dialog.setArguments(bundle);
                                dialog.show(getSupportFragmentManager(), "DialogFragment");
                            }
                            refreshPro(code);
                            // Waits off the main thread and hides the floating text on the UI
                            // thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    SystemClock.sleep(1500);
                                    runOnUiThread(() -> {
                                        //UI
                                        tvCount.setVisibility(View.INVISIBLE);
                                    });
                                }
                            }.start();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 刷新进度条
     *
     * @param code
     */
    private void refreshPro(String code) {
        if (code.equals("1")) {
            elapsed = 0;
            destroyTimer();
            initTimer();
            isPause = false;
            mTimer.schedule(mTimerTask, 0, 1000);
        } else {
            mTimer.cancel();
            curTime = 0;
            progress.imageStartAnimation();
            flShowRed.setVisibility(View.GONE);
            rlHideRed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resumes a paused, unfinished countdown in feed mode "1" by rebuilding the timer; curTime is
     * kept, so counting continues from where it stopped.
     */
    public void startTimer() {
        Log.d("TAG" + "红包", "执行了");
        if (flags.equals("1")) {
            if (curTime != 0) {
                if (isPause) {
                    destroyTimer();
                    initTimer();
                    mTimer.schedule(mTimerTask, 0, 1000);
                    isPause = false;
                }
            }
        }
    }

    /**
     * Pauses by cancelling the timer; curTime keeps the remaining time and isPause marks it for
     * startTimer.
     */
    private void stopTimer() {
        if (flags.equals("1")) {
            if (curTime == 0) return;
            if (!isPause) {
                isPause = true;
                mTimer.cancel();
            }
        }
    }

    /**
     * 评论二级
     *
     * @param moreBean
     */
    private void getMoreComment(CommentMoreBean moreBean) {
        RetrofitUtil.getInstance().getVideoCommentchildlist(MyApplication.getToken(), moreBean.getId(),
                String.valueOf(moreBean.getChildPg()), new Subscriber<BaseResponse<List<SecondLevelBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof DataResultException) {
                            TToast.show(((DataResultException) throwable).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<SecondLevelBean>> response) {
                        if (response.getStatus().equals("1")) {
                            List<SecondLevelBean> dates = response.getData();
                            listSencont = new ArrayList<>();
                            // The parent's reply list is extended with the new page, then replaced
                            // by a deduplicated copy, and its page number moves to childPg + 1.
                            listSencont = datas.get(moreBean.getPosition()).getChild();
                            listSencont.addAll(dates);

                            datas.get(moreBean.getPosition()).setChild(getRemoveList(listSencont));
                            datas.get(moreBean.getPosition()).setChildPg(moreBean.getChildPg() + 1);

                            if (dates.size() > 0 && dates.size() <= 5) {
                                dataSort(0, false);//刷新
                                bottomSheetAdapter.notifyDataSetChanged();
                            } else {
                                datas.get(moreBean.getPosition()).setIsshow(true);
                                dataSort(0, false);//刷新
                                bottomSheetAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the first of any equal replies, in order, with equality as SecondLevelBean's equals
     * and hashCode decide it.
     */
    private static List<SecondLevelBean> getRemoveList(List<SecondLevelBean> list) {
        // 创建HashSet
        Set<SecondLevelBean> set = new HashSet<>();
        //HashSet不允许元素重复。
        List<SecondLevelBean> lineList = new ArrayList<>();
        for (SecondLevelBean lrdListBean : list) {
            //不允许重复
            if (set.add(lrdListBean)) {//set能否添加成功
                lineList.add(lrdListBean);
            }
        }
        return lineList;
    }

    /**
     * 视频列表
     */
    public void addData(View footer, String tid, String keywords, int pg, String uid, String history, String vids, boolean isloadmore, String flags) {
        if (!isloadmore)
            LoaddingShow();
        RetrofitUtil.getInstance().getVideoDetails(MyApplication.getToken(), tid, uid,
                String.valueOf(pg), keywords, history, vids, new Subscriber<BaseResponse<List<VideoDetailsModel>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        LoaddingDismiss();
                        flvideo.setVisibility(View.VISIBLE);
                        if (error instanceof DataResultException) {
                            TToast.show(((DataResultException) error).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<VideoDetailsModel>> response) {
                        LoaddingDismiss();
                        flvideo.setVisibility(View.VISIBLE);
                        if (response.getStatus().equals("1")) {
                            List<VideoDetailsModel> list = response.getData();
                            if (!isloadmore) {
                                if (list.size() > 0) {
                                    mVideoList.addAll(list);
                                    mTiktokAdapter.notifyDataSetChanged();
                                    mViewPager.setCurrentItem(index);
                                    // Posted so the pager has laid out its pages; startPlay finds
                                    // the target only among built children.
                                    mViewPager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            startPlay(index);
                                        }
                                    });
                                    if (flags.equals("1")) {
                                        progress.setVisibility(View.VISIBLE);
                                        destroyTimer();
                                        initTimer();
                                        isPause = false;
                                        mTimer.schedule(mTimerTask, 0, 1000);
                                    } else {
                                        progress.setVisibility(View.GONE);
                                    }
                                } else {
                                    TToast.show("网络不给力");
                                }
                            } else {
                                if (list.size() > 0) {
                                    mVideoList.addAll(list);
                                    mTiktokAdapter.notifyDataSetChanged();
                                } else {
                                    TToast.show("没有更多数据了");

                                }
                            }
                        }
                    }
                });
    }


    /**
     * 评论列表
     */
    private void initComment(String id, String mum, boolean loadMore, int pg) {
        RetrofitUtil.getInstance().getVideoCommentlist(MyApplication.getToken(), id, String.valueOf(pg), new Subscriber<BaseResponse<List<CommentListModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof DataResultException) {
                    TToast.show(((DataResultException) throwable).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<List<CommentListModel>> response) {
                if (response.getStatus().equals("1")) {
                    List<CommentListModel> dates = response.getData();
                    if (!loadMore) {
                        if (dates.size() == 10) {
                            //上拉加载数据
                            isloadmore = false;
                        } else {
                            isloadmore = true;
                        }
                        if (pg == 1) {
                            if (datas.size() > 0) {
                                datas.clear();
                            }
                            if (dates.size() > 0) {
                                datas.addAll(dates);
                            }
                            dataSort(0, false);//刷新
                            bottomSheetAdapter.notifyDataSetChanged();
                            slideOffset = 0;
                            bottomSheetDialog.show();
                            toshow();
                        } else {
                            datas.addAll(dates);
                            dataSort(datas.size() - dates.size(), false);
                            bottomSheetAdapter.notifyDataSetChanged();
                            bottomSheetAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        });
    }

    /**
     * Read per video by startPlay; "1" makes toReply refuse to post.
     */
    private String is_fm_up;

    /**
     * 评论的回复
     */
    private void toReply(String id, String levels, String pids, String touids, String comment, String rname, int positions, int itemIndex, boolean isReply, int commentPosition, String flags) {

        if ("1".equals(is_fm_up)) {
            ToastUitl.show("官方订阅号暂不支持评论哦", 1000, this);
        } else {
            RetrofitUtil.getInstance().getVideoCommentReply(MyApplication.getToken(), id, levels, pids,
                    touids, comment, new Subscriber<BaseResponse<CommentReply>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (throwable instanceof DataResultException) {
                                TToast.show(((DataResultException) throwable).getMsg());
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<CommentReply> response) {
                            if (response.getStatus().equals("1")) {

                                CommentReply commentReply = response.getData();
                                TToast.show(response.getMsg());
                                mVideoList.get(pos).setComment_num("" + commentReply.getTotal());
                                tvCommentCount.setText("评论  (" + mVideoList.get(pos).getComment_num() + ")");
                                tv_commentcount.setText("" + mVideoList.get(pos).getComment_num());

                                if (mVideoList.size() > 0) {
                                    for (VideoDetailsModel model : mVideoList) {
                                        if (model.getId().equals(videosId)) {
                                            model.setComment_num("" + commentReply.getTotal());
                                        }
                                    }
                                }

                                if (flags.equals("1")) {
                                    SecondLevelBean lrdListBean = new SecondLevelBean();
                                    lrdListBean.setRname(commentReply.getRname());
                                    lrdListBean.setIsReply(isReply ? 1 : 0);
                                    lrdListBean.setComment(commentReply.getComment());
                                    lrdListBean.setPid(commentReply.getPid());
                                    lrdListBean.setIsauther(commentReply.getIsauther());
                                    lrdListBean.setLogo(commentReply.getLogo());
                                    lrdListBean.setTouid(commentReply.getTouid());
                                    lrdListBean.setIn_time(commentReply.getIn_time());
                                    lrdListBean.setNickname(commentReply.getNickname());
                                    lrdListBean.setId(commentReply.getId());
                                    lrdListBean.setUid(commentReply.getUid());
                                    lrdListBean.setIsself("1");
                                    lrdListBean.setPosition(positions);
                                    datas.get(commentPosition).getChild().add(lrdListBean);
                                    dataSort(0, false);//刷新
                                    bottomSheetAdapter.notifyDataSetChanged();
                                    rv_dialog_lists.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((LinearLayoutManager) rv_dialog_lists.getLayoutManager()).scrollToPositionWithOffset(positions >= data.size() - 1 ? data.size() - 1 : positions, positions >= data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight());
                                        }
                                    }, 100);
                                } else {
                                    CommentListModel item = new CommentListModel();
                                    item.setNickname(commentReply.getNickname());
                                    item.setIsauther(commentReply.getIsauther());
                                    item.setId(commentReply.getId());
                                    item.setRname(commentReply.getRname());
                                    item.setUid(commentReply.getUid());
                                    item.setLogo(commentReply.getLogo());
                                    item.setIsself("1");
                                    item.setIn_time(commentReply.getIn_time());
                                    item.setComment(commentReply.getComment());
                                    // New top-level comments get isIsshow true, so no "more"
                                    // footer shows, and are echoed as a bordered danmaku.
                                    item.setIsshow(true);
                                    item.setChild(commentReply.getChild());
                                    datas.add(0, item);
                                    dataSort(0, false);//刷新
                                    bottomSheetAdapter.notifyDataSetChanged();
                                    rv_dialog_lists.scrollToPosition(0);
                                    if (danmakuView != null) {
                                        danmakuView.addDanmaku(commentReply.getComment(), true);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Last danmaku list received; getDanmu refills it and starts the feeder on a copy.
     */
    List<DanMuBean> totalDanMuList = new ArrayList<>();

    /**
     * 获取弹幕
     *
     * @param id
     */
    private void getDanmu(String id) {
        RetrofitUtil.getInstance().getVideoDanmu(MyApplication.getToken(), id, new Subscriber<BaseResponse<List<DanMuBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(BaseResponse<List<DanMuBean>> response) {
                if (response.getStatus().equals("1")) {
                    if (totalDanMuList.size() > 0 || totalDanMuList != null) {
                        totalDanMuList.clear();
                    }
                    if (danmakuView != null) {
                        danmakuView.clearDanmakusOnScreen();
                        danmakuView.removeAllDanmakus(true);
                        danmakuView.clear();
                    }
                    if (response.getData().size() > 0) {
                        totalDanMuList.addAll(response.getData());
                    } else {
                        DanMuBean m = new DanMuBean();
                        m.setComment("");
                        m.setShowBorde(false);
                        totalDanMuList.add(m);
                    }
                    simulateDanmu1(new ArrayList<>(totalDanMuList));
                }
            }
        });
    }

    /**
     * Sends the like; a success reply is ignored and only a server error message is shown.
     */
    private void initToLike(String flag, int position, String uid) {
        RetrofitUtil.getInstance().getVideoVlike(MyApplication.getToken(), flag, uid, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof DataResultException) {
                    TToast.show(((DataResultException) throwable).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> response) {
            }
        });
    }


    /**
     * Sends uid and the third argument; if the server reports fstatus "1", every video by that uid
     * is marked followed. The server's message is shown once a response arrives.
     */
    private void initFollow(String flag, String uid, String follow) {
        RetrofitUtil.getInstance().getModirlt(MyApplication.getToken(), MyApplication.getVersionCode(),
                uid, follow, new Subscriber<BaseResponse<ModirltModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof DataResultException) {
                            TToast.show(((DataResultException) throwable).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<ModirltModel> response) {
                        if (response.getStatus().equals("1")) {
                            if (!StringUtil.isEmpty(response.getData())) {
                                if (response.getData().getFstatus().equals("1")) {
                                    for (VideoDetailsModel model : mVideoList) {
                                        if (model.getUid().equals(uid)) {
                                            model.setIs_follow("1");
                                        }
                                    }
                                }
                            }
                        }
                        TToast.show(response.getMsg());
                    }
                });
    }

    /**
     * Zero durations and no change animations keep the full notifyDataSetChanged after each
     * rebuild from flashing rows.
     */
    public void closeDefaultAnimator(RecyclerView rv) {
        if (null == rv) return;
        rv.getItemAnimator().setAddDuration(0);
        rv.getItemAnimator().setChangeDuration(0);
        rv.getItemAnimator().setMoveDuration(0);
        rv.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    /**
     * Pausing also freezes danmaku; the playing-state listener resumes them when the video plays
     * again.
     */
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

    /**
     * The player may consume the back press, e.g. to leave full screen; danmaku are released
     * either way.
     */
    @Override
    public void onBackPressed() {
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
        // Cleared first so every feeder thread leaves its loop.
        showDanmaku = false;

        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }

        // Pending preloads are dropped and the proxy cache is cleared when the feed closes.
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
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        bottomSheetAdapter = null;
        // Cancels timer and task, then drops pending ticks so the handler cannot update a
        // destroyed view.
        destroyTimer();

        if (mHandler1 != null) {
            mHandler1.removeMessages(WHAT);
            mHandler1 = null;
        }
        if (mTimer != null) {
            mTimer = null;
        }
        if (mTimerTask != null) {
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
        // Broadcasts an empty draft under flag "4" before unregistering.
        EventBus.getDefault().post(new DanmuEvent(msg, "", "4"));
        EventBus.getDefault().unregister(this);
    }

    /**
     * Safe to call repeatedly: each part is cancelled only if present and then nulled, and
     * initTimer must run before the next schedule.
     */
    public void destroyTimer() {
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
     * isTorD false deletes a reply, true a top-level comment; either way the row leaves datas at
     * once, without waiting for the server. Flag true in dataSort clears data even when no
     * comments remain, and the placeholder is then added here.
     */
    @Override
    public void getDataFrom_DialogFragment(boolean isTorD, int position) {
        if (isTorD != true) {
            SecondLevelBean lrdListBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
            comDel(lrdListBean.getId());//评论删除
            datas.get(lrdListBean.getPosition()).getChild().remove(lrdListBean);
            dataSort(0, false);//刷新
            bottomSheetAdapter.notifyDataSetChanged();
        } else {
            CommentListModel dData = (CommentListModel) bottomSheetAdapter.getData().get(position);
            comDel(dData.getId());
            datas.remove(dData);
            dataSort(0, true);//刷新
            if (datas.size() == 0) {
                data.add(new MultiItemEntity() {
                    @Override
                    public int getItemType() {
                        return 4;//空评论占位项
                    }
                });
            }
            bottomSheetAdapter.setNewData(data);
            bottomSheetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 我得评论删除
     *
     * @param id
     */
    private void comDel(String id) {
        RetrofitUtil.getInstance().getVideoCommentdel(MyApplication.getToken(), id, new Subscriber<BaseResponse<VideoComDelModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof DataResultException) {
                    TToast.show(((DataResultException) throwable).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<VideoComDelModel> response) {
                if (response.getStatus().equals("1")) {
                    TToast.show(response.getMsg());

                    mVideoList.get(pos).setComment_num("" + response.getData().getTotal());
                    tvCommentCount.setText("评论  (" + mVideoList.get(pos).getComment_num() + ")");
                    tv_commentcount.setText("" + mVideoList.get(pos).getComment_num());

                    if (mVideoList.size() > 0) {
                        for (VideoDetailsModel model : mVideoList) {
                            if (model.getId().equals(videosId)) {
                                model.setComment_num("" + response.getData().getTotal());
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * The show animation slides a view up from one own height below into place over 500 ms; the
     * hide animation slides it down by one own height over 1000 ms.
     */
    private void translateAnimation() {
        //滑动效果
        translateAniShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0
        );
        //动画重复模式
        translateAniShow.setRepeatMode(Animation.REVERSE);
        //动画持续时间
        translateAniShow.setDuration(500);

        //滑动效果
        translateAniHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f
        );
        //动画重复模式
        translateAniHide.setRepeatMode(Animation.REVERSE);
        //动画持续时间
        translateAniHide.setDuration(1000);

    }
}
