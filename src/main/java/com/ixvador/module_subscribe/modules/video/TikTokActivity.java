/*
 * Plays a vertically paged feed of videos with one shared player, a danmaku overlay fed from a
 * background thread, and a bottom sheet of two-level comments with its own input dialog. launch
 * packs the feed query into extras, init reads them and builds the pager, player and sheet, and
 * loadVideoDetails fetches an encrypted page of videos. It then jumps to the start page and calls
 * playVideoAt, which moves the single VideoView into the selected page and rebinds that page's
 * controls. Model replies return through onMessageResponse, keyed by tag strings. Comments live in
 * rootComments and are flattened by rebuildCommentList into displayItems, which the sheet's
 * adapter shows.
 */
package com.ixvador.module_subscribe.modules.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videoplayer.player.VideoView;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityTikTokBinding;
import com.ixvador.module_login.bean.InterfaceFailureError;
import com.ixvador.module_subscribe.bean.CommentListBean;
import com.ixvador.module_subscribe.bean.ListVideoDetailsBean;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.module_subscribe.bean.VideoDetailsBean;
import com.ixvador.network.bean.video.DanMuBean;
import com.ixvador.module_subscribe.bean.video.comment.CommentMoreBean;
import com.ixvador.module_subscribe.dialog.CommentLongDelFragment;
import com.ixvador.module_subscribe.dialog.InputTextMsgDialog;
import com.ixvador.module_subscribe.dialog.ShareDialog;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ToastDialog;
import com.ixvador.widget.video.FollowButton;
import com.ixvador.widget.video.MyDanmakuView;
import com.ixvador.widget.video.TikTokController;
import com.ixvador.widget.video.TikTokRenderViewFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import app.util.KeyboardListener;
import com.ixvador.event.FocusEvent;
import com.ixvador.event.PostCollectEvent;
import com.ixvador.event.UserViewsEvent;
import com.ixvador.utils.ActivityUtils;
import app.util.FontUtils;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import view.ViewUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;
import lib.core.util.video.CommentHelper;
import lib.core.util.video.VideoControllerListener;
import com.ixvador.utils.video.cache.ProxyVideoCacheManager;
import com.ixvador.utils.video.cache.PreloadManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TikTokActivity extends BaseMvcActivity<ActivityTikTokBinding, TikTokModel> implements BaseQuickAdapter.RequestLoadMoreListener, CommentLongDelFragment.CommentLongDelListener {
    /**
     * These six tag strings are passed to model calls and come back as the type argument of
     * onMessageResponse, which dispatches on them. A changed value here moves that reply into a
     * different branch or into none.
     */
    private final String deleteCommentTag = "delete_comment";//删除评论标识
    private final String followTag = "to_follow";//关注标识
    private final String getCommentTag = "get_comment";//一级评论列表请求
    private final String getSecondCommentTag = "get_second_comment";
    private final String danmuTag = "get_danmu";
    private final String commentTag = "comment";
    /**
     * launch writes these extra keys and init reads them back, so both sides must use the same
     * constants. pg is stored as an int, and the other keys as strings.
     */
    private static final String indexExtraKey = "index";
    private static final String tidExtraKey = "tid";
    private static final String keywordsExtraKey = "keywords";
    private static final String pageExtraKey = "pg";
    private static final String uidExtraKey = "uid";
    private static final String historyExtraKey = "history";
    private static final String vidsExtraKey = "vids";
    private static final String flagExtraKey = "flag";
    private static final String collectExtraKey = "collect";
    /**
     * Index of the video to open first within the first loaded page. It also selects the id
     * reported to bus_user_views when vids holds a comma-separated list.
     */
    private int startIndex;
    private String tid;
    private String keywords;
    private String uid;
    private String history;
    private String vids;
    private String flag;
    /**
     * Sent unchanged as the collect field of every video list request, both the first load and
     * later pages.
     */
    private String collectFlag;
    /**
     * The one player instance. playVideoAt detaches it from the previous page and adds it to the
     * selected page, so only one video plays at a time.
     */
    private VideoView videoView;
    private TikTokController controller;
    /**
     * Pager position whose video is playing. onPageSelected ignores a reselection of it, and the
     * scroll listener passes it to the preload manager as the centre for preloading.
     */
    private int currentIndex;
    /**
     * Set by onPause and cleared by onResume. While it is true, the player state listener pauses
     * the player on every state change.
     */
    private boolean isPaused;

    private PreloadManager videoUrlHelper;
    private List<VideoDetailsBean> videoList = new ArrayList<>();
    private TiktokAdapter videoAdapter;
    private ToastDialog toastDialog;
    private IOSDialog iosDialog;
    private String currentVideoId;
    /**
     * Filled by sendCommentOrReply just before the request. replyMode is read again in the
     * commentTag branch of onMessageResponse to decide whether the server result becomes a reply
     * or a new root comment.
     */
    private String replyFlag, replyContent, isFmUp, replyMode, replyTargetId, replyUid;
    private String commentLevel;
    private boolean isLongPressSecond;
    private CommentLongDelFragment commentLongDelDialog;
    private Bundle dialogArgs;
    private KeyboardListener keyboardListener;

    private boolean isCommentReply = false;
    private String commentTargetId, commentKeyword;
    private CommentDialogMutiAdapter commentAdapter;
    private CommentHelper commentHelper;
    private ControllerView controllerView;
    private CheckBox sheetDanmuCheckBox;
    private CheckBox videoDanmuCheckBox;
    private TextView inputHintView;
    private TextView videoCommentCountView;
    private TextView commentCountView;
    /**
     * One-based page of root comments last requested. onLoadMoreRequested advances it, and the
     * error branch of onMessageResponse steps it back.
     */
    private int commentPage;
    private TextView inputTextView;
    private ImageView likeIcon;
    private TextView likeCountView;
    private FollowButton followButton;
    private TextView sendButton;
    private String danmuState;
    private volatile boolean isDanmakuRunning;//弹幕线程循环开关
    /**
     * Counter bumped each time a feeder thread starts. A running thread exits once the value
     * differs from the one it captured, so only the newest thread feeds the overlay.
     */
    private volatile int danmakuGeneration;
    private VideoView.OnStateChangeListener stateChangeListener;
    /**
     * Id of the video whose comments are held in rootComments. onCommentClick reuses the loaded
     * list when the ids match. playVideoAt clears it so the next video loads fresh comments.
     */
    private String loadedCommentId;
    public List<DanMuBean> danmuList = new ArrayList<>();//弹幕

    /**
     * Flattened rows backing commentAdapter: root comments, their replies, load-more rows, or a
     * single placeholder. rootComments holds the real data, and this list is rebuilt from it.
     */
    private List<MultiItemEntity> displayItems = new ArrayList<>();
    private List<CommentListBean> rootComments = new ArrayList<>();
    /**
     * Becomes true once a root page returns a count other than 10. After that, onLoadMoreRequested
     * ends loading and onMessageResponse ignores further root pages.
     */
    private boolean noMoreComments;
    private FrameLayout videoContainer;
    private MyDanmakuView danmakuView;

    private BottomSheetDialog commentSheet;
    private List<SecondLevelBean> childComments;
    private RecyclerView commentRecycler;
    /**
     * Last slide offset reported by the sheet behaviour. The settling check in initCommentSheet
     * compares it with -0.28 to decide whether to dismiss the sheet.
     */
    private float sheetSlideOffset = 0;
    /**
     * Display index used to scroll after a reply is posted. sendCommentOrReply sets it to one past
     * the thread's end index.
     */
    private int listPosition = 0;
    /**
     * Page number of the video list. It starts from the pg extra, or 1 when that extra is missing,
     * and grows by one each time the last video is selected.
     */
    private int pageNumber = 1;
    /**
     * Index into videoList of the video shown. Comment counts and the sheet header are read and
     * written through it.
     */
    private int currentVideoPosition;

    /**
     * Reply state shared by the sheet, the page input and the dialog. It holds the row to scroll
     * to, whether the target is a reply, the target item and its display index. A replyPosition of
     * -1 makes the next send a root comment.
     */
    private View replyAnchorView = null;
    private boolean isReplyPending = false;
    private MultiItemEntity replyTarget = null;
    private InputTextMsgDialog inputDialog;
    private int replyPosition = -1;
    /**
     * Draft comment text shared by the page input, the sheet input and the dialog. It is cleared
     * only when a posted comment succeeds, or when the video changes.
     */
    private String commentDraft = "";
    /**
     * Distance the comment list was scrolled when the input dialog opened. The dialog's dismiss
     * callback scrolls back by the same amount.
     */
    private int touchOffset;
    /**
     * Character limit checked by all three send paths before anything is sent. For example, a
     * 101-character draft shows a toast and is not posted.
     */
    private int maxCommentLength = 100;

    @Override
    public TikTokModel setModel() {
        return new TikTokModel(this);
    }

    @NonNull
    @Override
    public ActivityTikTokBinding setViewBinding() {
        return ActivityTikTokBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        binding.includeTitle.ivBack.setColorFilter(getResColor(R.color.white));
        // This observer is not tied to the activity lifecycle, unlike the observe(this) calls
        // below, so onDestroy removes it explicitly.
        LiveDataBus.getInstance().with("bus_user_focus",FocusEvent.class,false).observeForever(followObserver);
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class,false).observe(this, new Observer<PostCollectEvent>() {
            @Override
            public void onChanged(PostCollectEvent likeEvent) {
                updateLikeState(likeEvent);
            }
        });
        // A draft pushed on this bus is copied into both input views, so the sheet and the page
        // input show the same text.
        LiveDataBus.getInstance().with("bus_video_comment_content",String.class,false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                commentDraft = s;
                inputHintView.setText(commentDraft);
                inputTextView.setText(commentDraft);
            }
        });
        LiveDataBus.getInstance().with("bus_video_danmu_switch",String.class,false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The value "1" shows the overlay and checks both boxes. Any other non-empty value
                // hides it and unchecks them. An empty or null value is ignored.
                if(!TextUtils.isEmpty(s)){
                    if(s.equals("1")){
                        if(danmakuView!=null)danmakuView.show();
                        sheetDanmuCheckBox.setChecked(true);
                        videoDanmuCheckBox.setChecked(true);
                    }else{
                        if(danmakuView!=null)danmakuView.hide();
                        sheetDanmuCheckBox.setChecked(false);
                        videoDanmuCheckBox.setChecked(false);
                    }
                }
            }
        });
        // 重置回复状态
        replyAnchorView = null;
        isReplyPending = false;
        replyTarget = null;
        replyPosition = -1;
        isCommentReply = false;
        commentDraft = "";
        // The overlay is created before initVideoPlayer runs, because that method adds it to the
        // controller only when the view is non-null.
        danmakuView = new MyDanmakuView(this);
        videoContainer = findViewById(R.id.flvideo);
        ImmersionBar.with(this).transparentStatusBar().fullScreen(false).statusBarDarkFont(false).fitsSystemWindows(false)
                .navigationBarColor(R.color.bg_black).init();
        // Starts with the keyboard hidden and lets the window resize when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();
        startIndex = intent.getIntExtra(indexExtraKey, 0);
        tid = intent.getStringExtra(tidExtraKey);
        keywords = intent.getStringExtra(keywordsExtraKey);
        uid = intent.getStringExtra(uidExtraKey);
        history = intent.getStringExtra(historyExtraKey);
        vids = intent.getStringExtra(vidsExtraKey);
        // Defaults to page 1 when launch received an empty page string and so wrote no pg extra.
        pageNumber = intent.getIntExtra(pageExtraKey, 1);
        flag = intent.getStringExtra(flagExtraKey);
        collectFlag = intent.getStringExtra(collectExtraKey);
        //设置第一个观看的id
        if (vids.contains(",")) {
            List<String> list = Arrays.asList(vids.split(","));
            LiveDataBus.getInstance().with("bus_user_views").setValue(new UserViewsEvent(list.get(startIndex)));
        } else {
            LiveDataBus.getInstance().with("bus_user_views").setValue(new UserViewsEvent(vids));
        }
        // The pager, player and preload manager are all set up before the request is sent, because
        // its success callback uses the adapter and playVideoAt, which reads videoUrlHelper.
        initViewPager();
        initVideoPlayer();
        videoUrlHelper = PreloadManager.getInstance(this);
        loadVideoDetails(null, tid, keywords, pageNumber, uid, history, vids, false, flag);
        //初始化评价帮助类
        commentHelper = new CommentHelper();
        // With rootComments still empty, this puts the single placeholder row in displayItems
        // before the adapter is created in initCommentSheet.
        rebuildCommentList(0, false);
        initCommentSheet();
        // Closes the comment input dialog whenever the keyboard hides, for example when the user
        // presses back while typing.
        keyboardListener = new KeyboardListener(this, new KeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                dismissInputDialog();
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }
        });

    }

    /**
     * Starts the feed. pageNumber must be empty or a decimal integer, otherwise parseInt throws.
     * context is cast to Activity for the open transition, so callers pass an Activity.
     */
    public static void launch(Context context, int index, String tid, String keywords, String pageNumber, String uid, String history, String vids, String flag, String collect) {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra(indexExtraKey, index);
        intent.putExtra(tidExtraKey, tid);
        intent.putExtra(keywordsExtraKey, keywords);
        if (!TextUtils.isEmpty(pageNumber))
            intent.putExtra(pageExtraKey, Integer.parseInt(pageNumber));
        intent.putExtra(uidExtraKey, uid);
        intent.putExtra(historyExtraKey, history);
        intent.putExtra(vidsExtraKey, vids);
        intent.putExtra(flagExtraKey, flag);
        intent.putExtra(collectExtraKey, collect);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityUtils.applyOpenTransition((Activity) context);
    }

    // Initialize ViewPager
    private void initViewPager() {
        // Two pages are kept alive on each side, so playVideoAt can find the selected page among
        // the pager's children by its holder tag.
        binding.vvp.setOffscreenPageLimit(2);
        videoAdapter = new TiktokAdapter(videoList);
        binding.vvp.setAdapter(videoAdapter);
        binding.vvp.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The pager stays hidden for 500 ms after creation, then becomes visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.vvp.setVisibility(View.VISIBLE);
            }
        }, 500);
        binding.vvp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // The page at drag start and the last detected direction, used to tell the preload
            // manager which way the user is moving.
            private int pageAtScrollStart;
            private boolean scrollingBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The start page is recorded when a drag begins. Preloading is paused during any
                // drag or settle, and resumed around currentIndex once the pager is idle.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pageAtScrollStart = binding.vvp.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    videoUrlHelper.resumePreload(currentIndex,scrollingBackward);
                } else {
                    videoUrlHelper.pausePreload(currentIndex,scrollingBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Until the reported page differs from the start page, the direction is left as it
                // was. For example, with a start page of 3, a report of 2 means backward and a
                // report of 4 means forward.
                if (position == pageAtScrollStart) {
                    return;
                }
                scrollingBackward = position < pageAtScrollStart;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page that is already playing does nothing, so the same video is
                // not restarted.
                if (position == currentIndex) {
                    return;
                }
                // Reaching the last loaded video requests the next page in paging mode. For
                // example, with 10 videos, selecting index 9 asks for pageNumber + 1. vids is
                // emptied so the later request no longer carries the launch ids.
                if (position == videoList.size() - 1) {//到达最后一个视频时加载更多数据
                    pageNumber += 1;
                    vids = "";
                    loadVideoDetails(null, tid, keywords, pageNumber, uid, history, vids, true, flag);
                }
                playVideoAt(position);
            }
        });
    }

    //-- 视频控制器

    // Initialize player
    private void initVideoPlayer() {
        videoView = new VideoView<>(this);
        // Looping replays the video in place. The danmaku feeder and the state listener keep
        // running across each loop.
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        controller = new TikTokController(this);
        // Top padding is twice the status bar plus title bar height. Example: 24 + 56 = 80 gives
        // 160 px. It is set once the title bar has been laid out, so its height is known.
        binding.includeTitle.llTitle.post(() -> controller.setPadding(0, (ImmersionBar.getStatusBarHeight(this)+binding.includeTitle.llTitle.getHeight())*2, 0, 0));
        if (danmakuView != null) {
            // The overlay becomes a control component, so the controller passes playback events to
            // it along with the page views added later.
            controller.addControlComponent(danmakuView);
        }
        if (controller != null) {
            videoView.setVideoController(controller);
        }
    }

    // Play the video at the given position
    private void playVideoAt(int position) {
        for (int i = 0, count = binding.vvp.getChildCount(); i < count; i++) {
            View itemView = binding.vvp.getChildAt(i);
            TiktokAdapter.TiktokViewHolder holder = (TiktokAdapter.TiktokViewHolder) itemView.getTag();
            if (holder.position == position) {
                currentVideoPosition = position;
                if (videoView != null) {
                    // A view can have only one parent, so the player is released and detached
                    // before being added to the new page.
                    videoView.release();
                    ViewUtils.removeFromParent(videoView);

                    // The url passes through the preload manager, which returns the address to
                    // play, possibly one served from its cache.
                    String playUrl = videoUrlHelper.getPlayUrl(videoList.get(position).getUrl());
                    currentVideoId = videoList.get(position).getId();
                    isFmUp = videoList.get(position).getIs_fm_up();
                    videoView.setUrl(playUrl);

                    // These controls belong to the selected page. Fetching them again on each
                    // switch makes like, follow, count and danmaku updates change the visible page
                    // rather than the previous one.
                    controllerView = holder.tikTokView.getView().findViewById(R.id.controller);
                    likeIcon = controllerView.findViewById(R.id.iv_like_button);
                    likeCountView = controllerView.findViewById(R.id.tv_likecount);
                    videoDanmuCheckBox = controllerView.findViewById(R.id.iv_danMu);
                    inputTextView = controllerView.findViewById(R.id.et_input_message);
                    videoCommentCountView = controllerView.findViewById(R.id.tv_commentcount);
                    followButton = controllerView.findViewById(R.id.iv_focus);

                    bindControllerListener(controllerView);
                    controllerView.bindVideo(videoList.get(position), position);

                    // Registers the page view with the controller so it receives player state. The
                    // second argument is passed as true.
                    controller.addControlComponent(holder.tikTokView, true);

                    // Inserting at index 0 puts the video beneath the page's own overlay views.
                    holder.tikTokView.addView(videoView,0);
                    videoView.start();
                    videoView.onCompletion();
                    currentIndex = position;
                    // Re-enables the feeder loop flag, which onDestroy clears. The thread started
                    // by the danmaku reply checks it on every pass.
                    isDanmakuRunning = true;

                    // 重置键盘相关状态
                    replyAnchorView = null;
                    isReplyPending = false;
                    replyTarget = null;
                    replyPosition = -1;
                    isCommentReply = false;
                    commentDraft = "";
                    if (inputHintView != null) inputHintView.setText("");

                    if (inputTextView != null) inputTextView.setText(commentDraft);
                    //初始化弹幕开关
                    danmuState = SpUtils.getString(this, "danmu");
                    if (ActivityUtils.isEmpty(danmuState)) danmuState = "1";
                    //获取弹幕
                    mModel.loadDanmu(videoList.get(position).getId(), danmuTag);
                    if (danmakuView != null) {
                        if (danmuState.equals("1")) {
                            danmakuView.show();
                        } else {
                            danmakuView.hide();
                        }
                    }
                    //切换视频后清空评论对应的视频Id
                    commentTargetId = "";
                    loadedCommentId = "";

                    // Each switch replaces the previous page's listener. It acts only when its
                    // captured holder still shows the position it was created for.
                    if (stateChangeListener != null) {
                        videoView.removeOnStateChangeListener(stateChangeListener);
                    }
                    stateChangeListener = new VideoView.SimpleOnStateChangeListener() {
                        @Override
                        public void onPlayStateChanged(int playState) {
                            // While the activity is paused, any state change pauses the player
                            // again, so playback that reaches a new state after onPause does not
                            // keep running in the background.
                            if (isPaused) {
                                if (videoView != null) {
                                    videoView.pause();
                                }
                            } else {
                                if (holder.position == position) {
                                    // States 2 and 5 clear every danmaku from the overlay. State 3
                                    // resumes a prepared, paused overlay and keeps the screen on.
                                    // State 4 lets the screen turn off again. Other states are
                                    // ignored.
                                    switch (playState) {
                                        case 2:
                                            if (danmakuView != null) {
                                                danmakuView.clearDanmakusOnScreen();
                                                danmakuView.removeAllDanmakus(true);
                                                danmakuView.clear();
                                            }
                                            break;
                                        case 5:
                                            if (danmakuView != null) {
                                                danmakuView.clearDanmakusOnScreen();
                                                danmakuView.removeAllDanmakus(true);
                                                danmakuView.clear();
                                            }
                                            break;
                                        case 3:
                                            if (danmakuView != null) {
                                                if (danmakuView.isPrepared() && danmakuView.isPaused()) {
                                                    danmakuView.resume();
                                                }
                                            }
                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                            break;
                                        case 4:
                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                            break;
                                    }
                                }
                            }
                        }
                    };
                    videoView.addOnStateChangeListener(stateChangeListener);
                    // Only the first matching child is handled, after which the search stops.
                    return;
                }
            }
        }
    }

    /**
     * Dismisses the dialog if it is shown, cancels it and drops the reference, so the next
     * showCommentInput builds a fresh dialog seeded with the current draft.
     */
    private void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * Scrolls the comment list vertically by the given pixels. Any exception is printed and
     * ignored.
     */
    public void scrollCommentList(int offset) {
        try {
            commentRecycler.smoothScrollBy(0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    private void showInputDialogNow() {
        inputDialog.show();
    }

    /**
     * Only anchor and targetItem are read. The anchor's top offset scrolls the list so the replied
     * row moves up, and dismissing scrolls back. For example, an anchor at top 600 scrolls by 600
     * and then by -600.
     */
    private void showCommentInput(View anchor, boolean isThreadReply, MultiItemEntity targetItem, int targetPosition, boolean isReply) {
        dismissInputDialog();
        if (anchor != null) {
            touchOffset = anchor.getTop();
            scrollCommentList(touchOffset);
        }
        // dismissInputDialog has just set inputDialog to null, so this branch runs on every call
        // and builds a new dialog holding the current draft.
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(this, R.style.NoBgDialogStyle,commentDraft);
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.TextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // An empty message shows a prompt and one over maxCommentLength shows a limit
                    // toast. Otherwise the text becomes the draft and is sent to the targetItem
                    // captured when the dialog opened.
                    if (!TextUtils.isEmpty(msg)) {
                        if(msg.length()>maxCommentLength){
                            toastDialog = new ToastDialog(mContext).builder().setText("超过最大字数限制");
                            toastDialog.show();
                        }else{
                            commentDraft = msg;
                            sendCommentOrReply(targetItem, commentDraft);
                        }

                    } else {
                        toastDialog = new ToastDialog(mContext).builder().setText("请填写评论内容");
                        toastDialog.show();
                    }
                }

                @Override
                public void dismiss() {
                    // Undoes the scroll made when the dialog opened and hides the keyboard using
                    // the dialog window's token.
                    scrollCommentList(-touchOffset);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputDialog.getWindow().getDecorView().getWindowToken(), 0);
                }
            });
            // A touch anywhere on the dialog's decor view hides the keyboard and closes the
            // dialog. Returning true consumes the touch.
            inputDialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击外部隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputDialog.getWindow().getDecorView().getWindowToken(), 0);
                    dismissInputDialog();
                    return true;
                }
            });
        }
        showInputDialogNow();
    }

    /**
     * The clicked view is not used. The dialog opens with the stored reply state, so a reply
     * target picked earlier stays selected.
     */
    private void onCommentInputClicked(View anchor) {
        showCommentInput(replyAnchorView, isReplyPending, replyTarget, replyPosition, isCommentReply);
    }

    /**
     * Runs each time the sheet is shown, resetting the header and listeners. A comment count of 12
     * gives the header text 评论  (12).
     */
    private void configureCommentSheet() {
        commentCountView.setText(new StringBuilder().append("评论").append("  (").append(videoList.get(currentVideoPosition).getComment_num()).append(")").toString());
        //显示输入框
        inputHintView.setOnClickListener(this::onCommentInputClicked);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(commentDraft.length()>maxCommentLength){
                    ToastUtils.show("超过最大字数限制");
                    return;
                }
                // A non-empty draft under the limit is sent to replyTarget. When replyTarget is
                // null and replyPosition is -1, this posts a root comment.
                if (!TextUtils.isEmpty(commentDraft)) {
                    sendCommentOrReply(replyTarget, commentDraft);
                } else {
                    toastDialog = new ToastDialog(mContext).builder().setText("请填写评论内容");
                    toastDialog.show();
                }
            }
        });
        // Reads the saved switch, defaulting to on, so the sheet box matches the overlay state.
        danmuState = SpUtils.getString(this, "danmu");
        if (ActivityUtils.isEmpty(danmuState)) danmuState = "1";
        sheetDanmuCheckBox.setChecked(danmuState.equals("1"));
        sheetDanmuCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Keeps the sheet box, the page box and the saved preference ("1" or "0") in step
                // with the overlay. Nothing changes once the overlay has been released.
                if(danmakuView!=null){
                    sheetDanmuCheckBox.setChecked(isChecked);
                    videoDanmuCheckBox.setChecked(isChecked);
                    if (isChecked) {
                        SpUtils.putString(TikTokActivity.this, "danmu", "1");
                        danmakuView.show();
                    } else {
                        SpUtils.putString(TikTokActivity.this, "danmu", "0");
                        danmakuView.hide();
                    }
                }
            }
        });
        bindCommentAdapterListeners();
    }

    /**
     * Row clicks dispatch on the int stored as each child view's tag. 1 is a root comment, 2 a
     * reply, 3 a load-more row, and 4 the placeholder from rebuildCommentList.
     */
    private void bindCommentAdapterListeners() {
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch ((int) view.getTag()) {
                    case 1://一级评论
                        if (view.getId() == R.id.rl_group) {//点击评论回复
                            // For a root comment, the parent row is the scroll anchor and
                            // isReplyPending stays false. A reply posted from here later gets
                            // isReply 0.
                            replyAnchorView = (View) view.getParent();
                            isReplyPending = false;
                            replyTarget = (MultiItemEntity) commentAdapter.getData().get(position);
                            replyPosition = position;
                            isCommentReply = true;
                            showCommentInput(replyAnchorView, isReplyPending, replyTarget, replyPosition, isCommentReply);
                        } else if (view.getId() == R.id.ll_like) {//点击点赞
                            // The clicked item is written back into rootComments at the root index
                            // stored by rebuildCommentList, and the display list is rebuilt from
                            // it.
                            CommentListBean item = (CommentListBean) commentAdapter.getData().get(position);
                            rootComments.set(item.getPosition(), item);
                            rebuildCommentList(0, false);
                            commentAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2://二级评论
                        if (view.getId() == R.id.rl_group) {//点击评论回复
                            // For a reply, the clicked view itself is the anchor and
                            // isReplyPending is true, which the posted reply later records as
                            // isReply 1.
                            replyAnchorView = view;
                            isReplyPending = true;
                            replyTarget = (MultiItemEntity) commentAdapter.getData().get(position);
                            replyPosition = position;
                            isCommentReply = true;
                            showCommentInput(replyAnchorView, isReplyPending, replyTarget, replyPosition, isCommentReply);
                        } else if (view.getId() == R.id.ll_like) {//点击点赞
                            SecondLevelBean item = (SecondLevelBean) commentAdapter.getData().get(position);
                            // Uses the root index and child index stored by rebuildCommentList to
                            // write the item back into its parent's reply list.
                            rootComments.get(item.getPosition()).getChild().set(item.getChildPosition(), item);
                            commentAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3://加载更多二级评论
                        CommentMoreBean moreBean = (CommentMoreBean) commentAdapter.getData().get(position);
                        // Marks the row and requests the root's next reply page. The result is
                        // merged in the getSecondCommentTag branch of onMessageResponse.
                        moreBean.setDel(true);
                        mModel.loadCommentChildList(moreBean, getSecondCommentTag);
                        break;
                    case 4://点击没有评论
                        //点击无评论时刷新请求
                        reloadComments();
                        break;
                }
            }
        });
        commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press opens the delete sheet with the level flag ("0" for root, "1" for
                // reply), a boolean tag, the isself value, the display position and the bean. The
                // fragment reports back through onDeleteComment.
                switch ((int) view.getTag()) {
                    case 1://一级评论
                        if (view.getId() == R.id.rl_group) {//长按评论
                            CommentListBean bean = (CommentListBean) commentAdapter.getData().get(position);
                            String isSelf = bean.getIsself();
                            commentLevel = "0";
                            isLongPressSecond = true;
                            commentLongDelDialog = new CommentLongDelFragment();
                            dialogArgs = new Bundle();
                            dialogArgs.putString("flag", commentLevel);
                            dialogArgs.putBoolean("tag", isLongPressSecond);
                            dialogArgs.putString("isself", isSelf);
                            dialogArgs.putInt("position", position);
                            dialogArgs.putSerializable("data", bean);
                            commentLongDelDialog.setArguments(dialogArgs);
                            commentLongDelDialog.show(getSupportFragmentManager(), "DialogFragment");
                        }
                        break;
                    case 2://二级评论
                        if (view.getId() == R.id.rl_group) {//长按评论
                            SecondLevelBean bean = (SecondLevelBean) commentAdapter.getData().get(position);
                            String isself = bean.getIsself();
                            commentLevel = "1";
                            isLongPressSecond = false;
                            commentLongDelDialog = new CommentLongDelFragment();
                            dialogArgs = new Bundle();
                            dialogArgs.putString("flag", commentLevel);
                            dialogArgs.putBoolean("tag", isLongPressSecond);
                            dialogArgs.putString("isself", isself);
                            dialogArgs.putInt("position", position);
                            dialogArgs.putSerializable("data", bean);
                            commentLongDelDialog.setArguments(dialogArgs);
                            commentLongDelDialog.show(getSupportFragmentManager(), "DialogFragment");
                        }
                        break;
                }
                // Returns true so the long press is consumed and no click follows it.
                return true;
            }
        });

        // The helper is attached to the comment list each time the sheet is configured.
        if (commentHelper != null) {
            commentHelper.attach(commentRecycler);
        }
        // A new KeyboardListener replaces the one in the field each time the sheet is configured.
        // Its hidden callback also closes the input dialog.
        keyboardListener = new KeyboardListener(this, new KeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                dismissInputDialog();
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }
        });
    }

    /**
     * Wires the selected page's controls to the activity. It is called from playVideoAt for each
     * page that becomes current.
     */
    private void bindControllerListener(ControllerView controllerView) {
        controllerView.setListener(new VideoControllerListener() {
            @Override
            public void onCommentClick(String videoId, String is_fm_up) {
                // When the sheet already holds this video's comments, it is shown at once.
                // Otherwise both lists are cleared and page 1 is requested, and the sheet opens
                // when that page arrives in onMessageResponse.
                if (!TextUtils.isEmpty(loadedCommentId) && loadedCommentId.equals(videoId)) {
                    commentAdapter.notifyDataSetChanged();
                    sheetSlideOffset = 0;
                    commentSheet.show();
                    configureCommentSheet();
                } else {
                    //清空缓存并加载评论
                    if (displayItems.size() > 0) displayItems.clear();
                    if (rootComments.size() > 0) rootComments.clear();
                    sheetSlideOffset = 0;
                    loadCommentPage(videoId, is_fm_up, currentVideoPosition);
                }
                //保存当前评论对应的视频Id
                loadedCommentId = videoId;
                commentTargetId = videoId;
                commentKeyword = is_fm_up;
            }

            @Override
            public void onAvatarClick(String uid) {
                PersonActivity.launch(mContext, uid);
            }

            @Override
            public void onSendClick(String commentTargetId, String replyTargetId) {
                TikTokActivity.this.commentTargetId = commentTargetId;
                TikTokActivity.this.commentKeyword = replyTargetId;
                if(!isCommentReply){
                    replyAnchorView=null;
                    isReplyPending = false;
                    replyTarget = null;
                    replyPosition = -1;
                    isCommentReply = true;
                }
                if(commentDraft.length()>maxCommentLength){
                    ToastUtils.show("超过最大字数限制");
                    return;
                }
                if (!TextUtils.isEmpty(commentDraft)) {
                    isCommentReply = true;
                    sendCommentOrReply(replyTarget, commentDraft);
                } else {
                    toastDialog = new ToastDialog(mContext).builder().setText("请填写评论内容");
                    toastDialog.show();
                }
            }

            @Override
            public void onNicknameClick(String uid) {
                PersonActivity.launch(mContext, uid);
            }

            @Override
            public void onInputClick(String commentTargetId, String replyTargetId) {
                TikTokActivity.this.commentTargetId = commentTargetId;
                TikTokActivity.this.commentKeyword = replyTargetId;
                //输入框内容
                commentDraft = inputTextView.getText().toString();
                if (!isCommentReply) {
                    showCommentInput(replyAnchorView, isReplyPending, replyTarget, replyPosition, isCommentReply);
                    isCommentReply = true;
                } else {
                    showCommentInput(replyAnchorView, isReplyPending, replyTarget, replyPosition, isCommentReply);
                }
            }

            @Override
            public void onLikeClick(String uid1, int position, String uid2) {
                mModel.likeVideo(uid1, uid2);
            }

            @Override
            public void onShareClick(String videoUrl, String is_fm_up) {
                //创建分享Dialog
                if (!TextUtils.isEmpty(is_fm_up)) {
                    new ShareDialog(TikTokActivity.this.mContext, videoUrl, is_fm_up, "分享视频", true, new ShareDialog.OnShareListener() {
                        @Override
                        public void onQqShare() {
                            mModel.shareStatistics(videoUrl, "2");
                        }

                        @Override
                        public void onLinkCopied() {
                            mModel.shareStatistics(videoUrl, "3");
                        }

                        @Override
                        public void onWechatShare() {
                            mModel.shareStatistics(videoUrl, "1");
                        }
                    }).configure().show();
                } else {
                    ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                }
            }

            @Override
            public void onCardClick(String is_fm_up) {
                mModel.reportCardStatistics(is_fm_up);
            }

            @Override
            public void onFollowClick(String is_fm_up1, String is_fm_up2, String uid) {
                mModel.followUser(uid, is_fm_up2, "to_follow");
            }

            @Override
            public void onDanmuSwitch(boolean isChecked) {
                if (danmakuView != null) {
                    sheetDanmuCheckBox.setChecked(isChecked);
                    if (isChecked) {
                        danmakuView.show();
                        SpUtils.putString(TikTokActivity.this, "danmu", "1");
                    } else {
                        danmakuView.hide();
                        SpUtils.putString(TikTokActivity.this, "danmu", "0");
                    }
                }
            }
        });
    }

    /**
     * Builds the sheet once. The early return keeps the views and adapter created in init for the
     * life of the activity.
     */
    private void initCommentSheet() {
        if (commentSheet != null) return;
        View sheetView = View.inflate(this, R.layout.dialog_bottomsheet, null);
        commentRecycler = sheetView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        commentCountView = sheetView.findViewById(R.id.tvCommentCount);
        inputHintView = sheetView.findViewById(R.id.et_input_message);
        sheetDanmuCheckBox = sheetView.findViewById(R.id.iv_danMu);
        sendButton = sheetView.findViewById(R.id.iv_confirm);

        commentAdapter = new CommentDialogMutiAdapter(displayItems);
        commentRecycler.setHasFixedSize(true);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        disableItemAnimations(commentRecycler);
        commentAdapter.setOnLoadMoreListener(this, commentRecycler);
        // Load-more is turned off when the first page does not fill the screen, and otherwise
        // enabled. onLoadMoreRequested serves the requests.
        commentAdapter.disableLoadMoreIfNotFullPage();
        commentAdapter.setEnableLoadMore(true);
        commentRecycler.setAdapter(commentAdapter);
        commentSheet = new BottomSheetDialog(this, R.style.dialog1);
        commentSheet.setContentView(sheetView);
        commentSheet.setCanceledOnTouchOutside(true);

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // A peek height equal to the screen height opens the sheet at its full content height.
        behavior.setPeekHeight(getScreenHeight());

        // The sheet does not move for the keyboard, since typing happens in the separate input
        // dialog.
        commentSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetSlideOffset = slideOffset;
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden state is turned back into collapsed, and dismissal is done here
                // instead. For example, settling after a drag to offset -0.3 dismisses the sheet,
                // while settling from -0.2 does not.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && sheetSlideOffset <= -0.28) {
                    commentSheet.dismiss();
                }
            }
        });
    }

    /**
     * Updates the first video whose id matches the event. The count is parsed from like_num, and
     * at 10000 or more it is left unchanged. Otherwise a like adds one and an unlike subtracts
     * one, never going below zero. For example, "12" with a like becomes 13, which is shown
     * through FontUtils.formatCount.
     */
    private void updateLikeState(PostCollectEvent likeEvent) {
        if (likeEvent != null) {
            for (VideoDetailsBean item : videoList) {
                if (item.getId().equals(likeEvent.getId())) {
                    item.setIs_like(likeEvent.getIsLike());
                    try {
                        if (likeIcon != null) {
                            if ("0".equals(likeEvent.getIsLike())) {
                                likeIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_unlike));
                            } else {
                                likeIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_like));
                            }
                        }
                        int likeNum = Integer.parseInt(item.getLike_num());
                        if (likeNum >= 10000) return;
                        if ("1".equals(likeEvent.getIsLike())) {
                            likeNum++;
                        } else {
                            if (likeNum > 0) likeNum--;
                        }
                        item.setLike_num(String.valueOf(likeNum));
                        likeCountView.setText(FontUtils.formatCount(likeNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Marks every video whose uid equals the activity's launch uid field, not an id from the
     * event. "1" hides the current page's follow button and "0" resets it.
     */
    private void updateFollowState(String followState) {
        if (!TextUtils.isEmpty(followState)) {
            for (VideoDetailsBean item : videoList) {
                if (item.getUid().equals(uid)) {
                    item.setIs_follow(followState);
                }
            }
            if (followButton != null) {
                if (followState.equals("1")) {
                    followButton.setVisibility(View.GONE);
                } else if (followState.equals("0")) {
                    followButton.reset();
                }
            }
        }
    }

    /**
     * Applies a follow change to every video by the event's user id, then hides or resets the
     * current page's button. A state of "0" resets it, and any other state hides it.
     */
    private final Observer<FocusEvent> followObserver = new Observer<FocusEvent>() {
        @Override
        public void onChanged(FocusEvent netUserBean) {
            if(netUserBean!=null){
                for (VideoDetailsBean items:videoList){
                    if (items.getUid().equals(netUserBean.getUid())){
                        items.setIs_follow(netUserBean.getIsFollow());
                    }
                }
                if(followButton!=null){
                    if (netUserBean.getIsFollow().equals("0")) followButton.reset();
                    else followButton.setVisibility(View.GONE);
                }
            }
        }
    };

    //--评论

    private void loadCommentPage(String videoId, String fmc_id, int position) {
        commentPage = 1;
        noMoreComments = false;
        mModel.loadCommentList(videoId, fmc_id, false, 1, getCommentTag);
    }

    /**
     * Requests page 1 again for the video whose sheet is open. It is reached by tapping the
     * placeholder row.
     */
    private void reloadComments() {
        rootComments.clear();
        commentPage = 1;
        noMoreComments = false;
        mModel.loadCommentList(commentTargetId, commentKeyword, noMoreComments, 1, getCommentTag);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * A replyPosition of 0 or more sends a reply. Replying to a reply uses its pid as the target
     * id, so threads stay two levels deep. listPosition points one past the thread block. For
     * example, a root at display index 0 with two replies has positionCount 4, so listPosition is
     * 5.
     */
    private void sendCommentOrReply(MultiItemEntity target, String content) {
        if (replyPosition >= 0) {
            int threadPosition = 0;
            if (target instanceof CommentListBean) {
                CommentListBean threadHost = (CommentListBean) target;
                listPosition = threadHost.getPositionCount() + 1;
                // The root's index in rootComments travels with the request and returns as the
                // model's replyPosition, which picks the list the new reply joins.
                threadPosition = threadHost.getPosition();
                replyTargetId = threadHost.getId();
                replyUid = threadHost.getUid();
            }
            if (target instanceof SecondLevelBean) {
                SecondLevelBean replyHost = (SecondLevelBean) target;
                listPosition = replyHost.getPositionCount() + 1;
                threadPosition = replyHost.getPosition();
                replyTargetId = replyHost.getPid();
                replyUid = replyHost.getUid();
            }
            replyFlag = "1";
            replyContent = content;
            replyMode = "1";
            sendCommentRequest(commentTargetId, replyFlag, replyTargetId, replyUid, replyContent, threadPosition);
        } else {
            replyFlag = "0";
            replyTargetId = "";
            replyUid = "";
            replyContent = content;
            replyMode = "0";
            sendCommentRequest(commentTargetId, replyFlag, replyTargetId, replyUid, replyContent, 0);
        }
        // The input views still show the draft after sending. The success branch of
        // onMessageResponse clears it.
        if (inputTextView != null) {
            inputTextView.setText(commentDraft);
        }
        if (inputHintView != null) {
            inputHintView.setText(commentDraft);
        }
    }

    /**
     * Flattens rootComments into displayItems. An empty list that was not caused by a delete
     * becomes a single type-4 placeholder. A startIndex of 0 or less rebuilds everything, while a
     * positive one appends roots from that index onward after the existing rows.
     */
    private void rebuildCommentList(int startIndex, boolean isDeleted) {
        if (rootComments.size() == 0 && !isDeleted) {
            displayItems.clear();
            displayItems.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }
        if (startIndex <= 0) displayItems.clear();
        // Each root counts two rows, its own and a load-more slot, plus its replies. That slot is
        // counted even when no load-more row is added. For example, with two roots holding 2 and 0
        // replies, positionCount is 4, then 6.
        int absolutePosition = displayItems.size();
        int totalRoots = rootComments.size();
        for (int index = 0; index < totalRoots; index++) {
            if (index < startIndex) continue;
            CommentListBean rootItem = rootComments.get(index);
            if (rootItem == null) continue;
            // The root index and child index stored here are what the like, reply-more and delete
            // handlers use to find items back in rootComments.
            rootItem.setPosition(index);
            absolutePosition += 2;
            List<SecondLevelBean> childList = rootItem.getChild();
            int childCount = childList.size();
            absolutePosition += childCount;
            rootItem.setPositionCount(absolutePosition);
            displayItems.add(rootItem);
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                SecondLevelBean childItem = childList.get(childIndex);
                childItem.setChildPosition(childIndex);
                childItem.setPosition(index);
                childItem.setPositionCount(absolutePosition);
                displayItems.add(childItem);
            }
            CommentMoreBean moreBean = new CommentMoreBean();
            moreBean.setPosition(index);
            moreBean.setChildPg(rootItem.getChildPg());
            moreBean.setId(rootItem.getId());
            moreBean.setPositionCount(absolutePosition);
            moreBean.setDel(false);
            // The load-more row is added only when the root has at least one reply and isIsshow is
            // false.
            if (childCount < 1 || rootItem.isIsshow()) continue;
            displayItems.add(moreBean);
        }
    }

    /**
     * Feeds comments to the danmaku view on a background thread. It waits 1.5 s, then repeatedly
     * walks the list with a random 0–999 ms gap after each item. It stops when isDanmakuRunning
     * turns false, which onDestroy does, or when a later danmaku response starts another thread.
     * The list is a copy taken when the thread starts.
     */
    private void startDanmakuThread(List<DanMuBean> danMuList) {
        // Capturing the new generation makes any earlier feeder stop at its next check, even while
        // isDanmakuRunning is still true.
        final int generation = ++danmakuGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    while (isDanmakuRunning && generation == danmakuGeneration) {
                        if (danMuList.size() > 0) {
                            for (int i = 0; i < danMuList.size() && generation == danmakuGeneration; i++) {
                                Random random = new Random();
                                int j = random.nextInt(1000);
                                if (danMuList.size() > 0) {
                                    DanMuBean items = danMuList.get(i);
                                    // The overlay field is read on every item, because
                                    // onBackPressed and onDestroy can release it and set it to
                                    // null while the thread runs.
                                    if (items != null && danmakuView != null) {
                                        danmakuView.addDanmaku(items.getComment(), items.isShowBorde());
                                        try {
                                            Thread.sleep(j);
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

    @Override
    public void onMessageResponse(String type) {
        if (deleteCommentTag.equals(type)) {
            // The server total after a delete becomes the current video's count and that of every
            // video sharing currentVideoId. It is then shown in both the sheet header and the page
            // counter.
            videoList.get(currentVideoPosition).setComment_num(((TikTokModel) mModel).deleteResult.getTotal() + "");
            commentCountView.setText(new StringBuilder().append("评论").append("  (").append(videoList.get(currentVideoPosition).getComment_num()).append(")").toString());
            videoCommentCountView.setText(videoList.get(currentVideoPosition).getComment_num() + "");
            if (videoList.size() > 0) {
                for (VideoDetailsBean items : videoList) {
                    if (items.getId().equals(currentVideoId)) {
                        items.setComment_num(((TikTokModel) mModel).deleteResult.getTotal() + "");
                    }
                }
            }
        } else if (followTag.equals(type)) {//关注
            //关注结果无需处理
        } else if (getSecondCommentTag.equals(type)) {//更多二级评论回调
            // Appends the fetched replies to the root's own list and removes duplicates through
            // ListUtils.distinct. childPg then moves forward by one. Fewer than 5 replies sets
            // isshow, which hides the load-more row. For example, 3 replies hides it and 5 keeps
            // it.
            childComments = new ArrayList<>();
            childComments = rootComments.get(((TikTokModel) mModel).moreComment.getPosition()).getChild();
            childComments.addAll(((TikTokModel) mModel).secondLevelList);
            rootComments.get(((TikTokModel) mModel).moreComment.getPosition()).setChild(ListUtils.distinct(childComments));
            rootComments.get(((TikTokModel) mModel).moreComment.getPosition()).setChildPg(((TikTokModel) mModel).moreComment.getChildPg() + 1);
            rootComments.get(((TikTokModel) mModel).moreComment.getPosition()).setIsshow(((TikTokModel) mModel).secondLevelList.size() >= 5 ? false : true);
            rebuildCommentList(0, false);
            commentAdapter.notifyDataSetChanged();
        } else if (danmuTag.equals(type)) {//弹幕回调
            // Each danmaku response replaces the list and clears whatever is on screen before a
            // new feeder thread replaces the previous one.
            if (danmuList.size() > 0 || danmuList != null) danmuList.clear();
            if (danmakuView != null) {
                danmakuView.clearDanmakusOnScreen();
                danmakuView.removeAllDanmakus(true);
                danmakuView.clear();
            }
            if (!ListUtils.isEmpty(((TikTokModel) mModel).danMuList)) {
                danmuList.addAll(((TikTokModel) mModel).danMuList);
            } else {
                // An empty reply still gets a list of one blank item, which the feeder keeps
                // adding without visible text.
                DanMuBean danMuBean = new DanMuBean();
                danMuBean.setComment("");
                danMuBean.setShowBorde(false);
                danmuList.add(danMuBean);
            }
            // The thread gets its own copy, so clearing danmuList on the next reply does not
            // change the list it is walking.
            startDanmakuThread(new ArrayList<>(danmuList));
        } else if (getCommentTag.equals(type)) {//一级评论列表
            if (!noMoreComments) {
                // Pages hold 10 roots. For example, a reply of 10 keeps load-more possible, while
                // 7 marks the end.
                noMoreComments = ((TikTokModel) mModel).commentList.size() != 10;
                // Page 1 replaces the roots and then shows and configures the sheet. That is where
                // onCommentClick's sheet opens after a fresh load.
                if (commentPage == 1) {
                    if (rootComments.size() > 0) rootComments.clear();
                    if (((TikTokModel) mModel).commentList.size() > 0)
                        rootComments.addAll(((TikTokModel) mModel).commentList);
                    rebuildCommentList(0, false);
                    commentAdapter.notifyDataSetChanged();
                    sheetSlideOffset = 0;
                    commentSheet.show();
                    configureCommentSheet();
                } else {
                    rootComments.addAll(((TikTokModel) mModel).commentList);
                    // Rebuilds only the new roots. For example, 10 old roots plus 10 new ones
                    // gives startIndex 10, and rows are appended after the existing ones.
                    rebuildCommentList(rootComments.size() - ((TikTokModel) mModel).commentList.size(), false);
                    commentAdapter.notifyDataSetChanged();
                    commentAdapter.loadMoreComplete();
                }
            }
        } else if (commentTag.equals(type)) {//发表评论回调
            // A successful post clears the draft in both input views and stores the server's total
            // comment count on the current video.
            commentDraft = "";
            if (inputTextView != null) inputTextView.setText("");
            if (inputHintView != null) inputHintView.setText(commentDraft);
            videoList.get(currentVideoPosition).setComment_num(((TikTokModel) mModel).replyResult.getTotal() + "");
            commentCountView.setText(new StringBuilder().append("评论").append("  (").append(videoList.get(currentVideoPosition).getComment_num()).append(")").toString());
            videoCommentCountView.setText(videoList.get(currentVideoPosition).getComment_num() + "");
            if (videoList.size() > 0) {
                for (VideoDetailsBean items : videoList) {
                    if (items.getId().equals(currentVideoId)) {
                        items.setComment_num(((TikTokModel) mModel).replyResult.getTotal() + "");
                    }
                }
            }
            // Reply mode builds the new reply from the server result and appends it to the root
            // chosen by the model's replyPosition. The list then scrolls after 100 ms so layout
            // has finished.
            if (replyMode.equals("1")) {//二级评论
                SecondLevelBean secondLevelBean = new SecondLevelBean();
                secondLevelBean.setRname(((TikTokModel) mModel).replyResult.getRname());
                secondLevelBean.setIsReply(isReplyPending ? 1 : 0);
                secondLevelBean.setComment(((TikTokModel) mModel).replyResult.getComment());
                secondLevelBean.setPid(((TikTokModel) mModel).replyResult.getPid());
                secondLevelBean.setIsauther(((TikTokModel) mModel).replyResult.getIsauther());
                secondLevelBean.setLogo(((TikTokModel) mModel).replyResult.getLogo());
                secondLevelBean.setTouid(((TikTokModel) mModel).replyResult.getTouid());
                secondLevelBean.setIn_time(((TikTokModel) mModel).replyResult.getIn_time());
                secondLevelBean.setNickname(((TikTokModel) mModel).replyResult.getNickname());
                secondLevelBean.setId(((TikTokModel) mModel).replyResult.getId());
                secondLevelBean.setUid(((TikTokModel) mModel).replyResult.getUid());
                secondLevelBean.setIsself("1");
                secondLevelBean.setPosition(listPosition);
                if (((TikTokModel) mModel).replyPosition != -1)
                    rootComments.get(((TikTokModel) mModel).replyPosition).getChild().add(secondLevelBean);
                rebuildCommentList(0, false);
                commentAdapter.notifyDataSetChanged();
                commentRecycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) commentRecycler.getLayoutManager())
                                .scrollToPositionWithOffset(listPosition >= displayItems.size() - 1 ? displayItems.size() - 1 : listPosition, listPosition >= displayItems.size() - 1 ? Integer.MIN_VALUE : commentRecycler.getHeight());
                    }
                }, 100);
            } else {
                // A new root comment goes first with isshow true, so no load-more row is added.
                // The list scrolls to the top and the text is also shown as a bordered danmaku.
                CommentListBean bean = new CommentListBean();
                bean.setNickname(((TikTokModel) mModel).replyResult.getNickname());
                bean.setIsauther(((TikTokModel) mModel).replyResult.getIsauther());
                bean.setId(((TikTokModel) mModel).replyResult.getId());
                bean.setRname(((TikTokModel) mModel).replyResult.getRname());
                bean.setUid(((TikTokModel) mModel).replyResult.getUid());
                bean.setLogo(((TikTokModel) mModel).replyResult.getLogo());
                bean.setIsself("1");
                bean.setIn_time(((TikTokModel) mModel).replyResult.getIn_time());
                bean.setComment(((TikTokModel) mModel).replyResult.getComment());
                bean.setIsshow(true);
                bean.setChild(((TikTokModel) mModel).replyResult.getChild());
                rootComments.add(0, bean);
                rebuildCommentList(0, false);
                commentAdapter.notifyDataSetChanged();
                commentRecycler.scrollToPosition(0);
                if (danmakuView != null)
                    danmakuView.addDanmaku(((TikTokModel) mModel).replyResult.getComment(), true);
            }
        } else if ("get_comment_error".equals(type)) {//一级评论加载失败
            if (commentAdapter != null) {
                // The failed page number is stepped back. For example, a failed page 3 returns
                // commentPage to 2, so the next load-more asks for page 3 again, and page 1 stays
                // 1.
                commentAdapter.loadMoreFail();
                if (commentPage > 1) commentPage--;
                else commentPage = 1;
            }
        }
    }

    @Override
    public void onDeleteComment(boolean isFirst, int _position) {
        if (!isFirst) {//二级评论删除
            SecondLevelBean childBean = (SecondLevelBean) commentAdapter.getData().get(_position);
            mModel.deleteComment(childBean.getId(), deleteCommentTag);
            int parentPosition = childBean.getPosition();
            rootComments.get(parentPosition).getChild().remove(childBean);
            rebuildCommentList(0, false);
        } else {//主评论删除
            CommentListBean currentBean = (CommentListBean) commentAdapter.getData().get(_position);
            mModel.deleteComment(currentBean.getId(), deleteCommentTag);
            rootComments.remove(currentBean);
            // Passing true skips the automatic placeholder, so an emptied list gets its
            // placeholder here, before the adapter is given the list again.
            rebuildCommentList(0, true);
            if (rootComments.size() == 0) {
                displayItems.add(new MultiItemEntity() {
                    @Override
                    public int getItemType() {
                        return 4;
                    }
                });
            }
            commentAdapter.setNewData(displayItems);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Sets every animation duration to zero and turns off change animations, so the frequent
     * notifyDataSetChanged calls redraw rows without animating them.
     */
    public void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void sendCommentRequest(String fmg_id, String reply_id, String to_comment_id, String to_user_id, String comment, int position1) {
        // When isFmUp is "1", a toast is shown and no request is made. Otherwise position1 goes to
        // the model, which returns it as replyPosition.
        if ("1".equals(isFmUp)) {//官方订阅号不支持评论
            toastDialog = new ToastDialog(mContext).builder().setText("官方订阅号暂不支持评论哦");
            toastDialog.show();
        } else {
            mModel.loadCommentReply(fmg_id, reply_id, to_comment_id, to_user_id, comment, position1, commentTag);
        }
    }

    /**
     * Builds the query map and serialises it to JSON. The JSON is encrypted with a fresh AES key,
     * and that key is encrypted with the RSA public key in the literal. The two results are sent
     * as jt and sn. isPaging false shows the loading view and jumps to startIndex on success.
     */
    public void loadVideoDetails(View view, String tid, String keywords, int pg, String uid, String his, String view_ids, boolean isPaging, String type) {
        if (!isPaging) {
            showLoading();
        }
        Map<String, String> pgMap = new HashMap<>();
        pgMap.put("tid", tid);
        pgMap.put("uid", uid);
        pgMap.put("pg", String.valueOf(pg));
        pgMap.put("keywords", keywords);
        pgMap.put("history", his);
        pgMap.put("vids", view_ids);
        pgMap.put("collect", collectFlag);
        String encrypt_aes_key = AesUtils.generateKey();
        String pg_data = AesUtils.encrypt(encrypt_aes_key, JsonUtils.getInstance().toJson(pgMap));
        String pg_sign_data = RsaUtils.encryptByPublicKey("MIIBIjANBgkqhkiG9w0MQHDLIQKDDL5UEGKRQnYXHXUMddGOG1znPHBQI/WrU8jw\nXKD4mZAE3tTN6eWysfdTbLg0H47PAIYvCb8rVqeg6VAdmV0kiaMibU1GgngGOOBo\n+fT1DnuAudcIZJo5xj51+ax4RoaZXg234GYOwEIILZV/HU9J5t4HQK94SzDr7NAz\n0cjX9MswyhGNO92nGuG2ocn3E3/QPMKlkDdCMjKYMWMSr4GWjdmddEeXbLy8cRHe\nZFuWqxs3ls3eHM01y9yPVZ2s59Sb1n97PBAhf7SYDn27Qa8CQbP89DcFDxgg5F5W\nRnLsjtf/SXza0ZggS7ap/DgCP3jdh8vHmOofa8dDdaWtApmkZkFX6qZV7Efi9tqj\njIMDIKRJ", encrypt_aes_key);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("jt", pg_data);
        parameters.put("sn", pg_sign_data);
        RequestUtils.getVideoDetails(mContext, parameters, new MyObserver<ListVideoDetailsBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ListVideoDetailsBean> response) {
                hideLoading();
                videoContainer.setVisibility(View.VISIBLE);
                if (response != null) {
                    if (response.getData() != null) {
                        // An encrypted reply carries both ak, the RSA-wrapped AES key, and ed, the
                        // AES payload. Without both, the plain list field is used. Decryption or
                        // parse errors are logged and a toast is shown.
                        if (!TextUtils.isEmpty(response.getData().getAk()) && !TextUtils.isEmpty(response.getData().getEd())) {
                            try {
                                String result_aes_key = RsaUtils.decryptByPrivateKey(response.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                                String result_aes_data = response.getData().getEd();
                                // The AES key recovered from ak decrypts ed into a JSON array of
                                // VideoDetailsBean.
                                String result_data = AesUtils.decrypt(result_aes_key, result_aes_data);
                                if (!TextUtils.isEmpty(result_data)) {
                                    Type strToArray = new TypeToken<List<VideoDetailsBean>>() {
                                    }.getType();
                                    List<VideoDetailsBean> videoData = JsonUtils.getInstance().fromJson(result_data, strToArray);
                                    // The first load appends the videos, moves the pager to
                                    // startIndex, and posts playVideoAt so the pager has laid out
                                    // that page's view first.
                                    if (!isPaging) {
                                        if (!ListUtils.isEmpty(videoData)) {
                                            videoList.addAll(videoData);
                                            videoAdapter.notifyDataSetChanged();
                                            binding.vvp.setCurrentItem(startIndex);
                                            binding.vvp.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    playVideoAt(startIndex);
                                                }
                                            });
                                        } else {
                                            ToastUtils.show("网络不给力");
                                        }
                                    } else {
                                        if (!ListUtils.isEmpty(videoData)) {
                                            videoList.addAll(videoData);
                                            videoAdapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.show("没有更多数据了");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("网络不给力");
                            }
                        } else {
                            // A reply without both ak and ed uses its plain list, with the same
                            // first-load and paging handling as the encrypted path.
                            List<VideoDetailsBean> videoData = response.getData().getList();
                            if (!isPaging) {
                                if (!ListUtils.isEmpty(videoData)) {
                                    videoList.addAll(videoData);
                                    videoAdapter.notifyDataSetChanged();
                                    binding.vvp.setCurrentItem(startIndex);
                                    binding.vvp.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            playVideoAt(startIndex);
                                        }
                                    });
                                } else {
                                    ToastUtils.show("网络不给力");
                                }
                            } else {
                                if (!ListUtils.isEmpty(videoData)) {
                                    videoList.addAll(videoData);
                                    videoAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.show("没有更多数据了");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                hideLoading();
                videoContainer.setVisibility(View.VISIBLE);
                // Codes 500001 and 500002 both post an InterfaceFailureError with code 500001 and
                // the message to bus_login_failure. Other codes only hide loading.
                if (500001 == code) {
                    LiveDataBus.getInstance().with("bus_login_failure").setValue(new InterfaceFailureError(500001, msg));
                }
                if (500002 == code) {
                    LiveDataBus.getInstance().with("bus_login_failure").setValue(new InterfaceFailureError(500001, msg));
                }
            }
        });
    }

    @Override
    public void addOnclickListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        if (noMoreComments) {
            commentAdapter.loadMoreEnd(false);
        } else {
            int nextPage = ++commentPage;
            noMoreComments = false;
            mModel.loadCommentList(commentTargetId, commentKeyword, false, nextPage, getCommentTag);
        }
    }

    @Override
    public void onBackPressed() {
        // The player may consume back first. Otherwise a flag of "2" opens MainActivity with
        // MainFlag set to "0", and other flags finish normally.
        if (videoView == null || !videoView.onBackPressed()) {
            if ("2".equals(flag)) {
                SpUtils.putString(mContext, "MainFlag", "0");
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
            } else {
                super.onBackPressed();
            }
        }
        // The overlay is released and nulled here in every case. Later danmakuView checks then
        // skip it, including those in the feeder thread.
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }


    @Override
    public void onDestroy() {
        // The LiveDataBus observer registered with observeForever must be removed here, or it
        // would keep this activity referenced.
        super.onDestroy();
        LiveDataBus.getInstance().with("bus_user_focus",FocusEvent.class).removeObserver(followObserver);
        // Clearing the flag ends the feeder thread at its next loop check.
        isDanmakuRunning = false;
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        // Cancels pending preloads and deletes the proxy video cache when the feed closes.
        videoUrlHelper.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
        if (commentHelper != null) {
            commentHelper.release();
            commentHelper = null;
        }
        if (iosDialog != null) iosDialog.dismiss();
        if (keyboardListener != null) {
            keyboardListener.setOnSoftKeyBoardChangeListener(null);
            keyboardListener = null;
        }
        commentAdapter = null;
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        if (toastDialog != null) toastDialog.dismiss();

        // 清理键盘发送缓存
        replyAnchorView = null;
        isReplyPending = false;
        replyTarget = null;
        replyPosition = -1;
        isCommentReply = false;
        commentDraft = "";
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (videoView != null) {
            videoView.pause();
        }
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }

    @Override
    public void onResume() {
        // Clears the flag and resumes the player. The overlay resumes through the state listener's
        // state-3 case when it is prepared and paused.
        super.onResume();
        isPaused = false;
        if (videoView != null) {
            videoView.resume();
        }
    }
}
