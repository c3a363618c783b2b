/*
 * Loads one post by id and shows its author block, tags, images or HTML body and attached files,
 * together with a two-level, paged comment list where the user can post, reply and delete. Each
 * model request carries a string tag. Each result returns through onMessageResponse, which
 * branches on that tag and reads the matching model field. Download, restore and full-text actions
 * first pass a phone-binding check and then a captcha check, with pendingAction and actionType
 * recording which flow to resume. Follow and collect changes also arrive over the LiveDataBus, and
 * a banner ad is loaded when the details allow it.
 */
package com.ixvador.module_subscribe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IGeeCheckResultCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityPostDetailsBinding;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_jmy.module_restore.RestoreActivity;
import com.ixvador.module_subscribe.bean.CommentDeleteBean;
import com.ixvador.module_subscribe.bean.CommentListBean;
import com.ixvador.module_subscribe.bean.CommentReplyBean;
import com.ixvador.module_subscribe.bean.PostDetailsBean;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.module_subscribe.bean.TagTitle;
import com.ixvador.module_subscribe.bean.video.comment.CommentMoreBean;
import com.ixvador.module_subscribe.dialog.CommentLongDelFragment;
import com.ixvador.module_subscribe.dialog.ShareDialog;
import com.ixvador.module_subscribe.dialog.SubInputTextMsgDialog;
import com.ixvador.module_subscribe.modules.article.ArticleAdapter;
import com.ixvador.module_subscribe.modules.article.ArticleCommentMutiAdapter;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.module_subscribe.modules.post.PhotoShowActivity;
import com.ixvador.module_subscribe.modules.post.PostDetailImgAdapter;
import com.ixvador.module_subscribe.modules.post.PostOrVideoLabelAdapter;
import com.ixvador.module_subscribe.modules.tags.PostTagListActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.dialog.IOSDialog;
import com.mob.MobSDK;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.ixvador.widget.dialog.FileItemHelper;
import app.util.KeyboardListener;
import com.ixvador.event.PostCollectEvent;
import com.ixvador.event.FocusEvent;
import com.ixvador.event.UserViewsEvent;
import download.DownloadHelper;
import com.ixvador.utils.ActivityUtils;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;
import app.util.HtmlUtils;
import app.util.ListUtils;
import app.log.LogUtil;
import app.permission.PermissionHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import lib.core.util.video.CommentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 帖子
 */
public class PostDetailsActivity extends BaseMvcActivity<ActivityPostDetailsBinding, SubscribeModel> implements CommentLongDelFragment.CommentLongDelListener {
    /**
     * Intent extra key shared by start() and init(); init closes the screen when the value is
     * missing or empty.
     */
    private static final String EXTRA_ID = "id";
    private String postId;//帖子ID
    private String authorUid;//用户id
    private String followStatus;
    private String detailId;
    private String isFmUp;
    private String linkUrl;
    private String fileId;
    /**
     * Request tags: every model call is given one of these, and onMessageResponse compares the
     * returned tag against them to choose which model field to read and how to update the UI.
     */
    public final String TAG_DETAILS = "getdetails";//帖子获取详情
    public final String TAG_COMMENT = "getcomment";//获取评论列表
    public final String TAG_REPLY = "getreply";//评论/回复
    public final String TAG_COMMENT_DEL = "getcommentdel";//删除评论/回复
    public final String TAG_MORE_COMMENT = "getmorecomment";//查看更多回复
    public final String TAG_COLLECT = "getdetails_col";//收藏
    private final String TAG_DETAILS_MORE = "getdetails_more";//查看全文
    public final String TAG_FOLLOW = "getdetails_follow";//关注
    public final String TAG_ARTICLE_PERCENT = "get_article_percent";//下载小程序百分比
    public final String TAG_FILE_DOWN_CHECK = "FileDownCheck";//下载校验
    private final String TAG_FILE_DOWN_RESTORE = "file_down_restore";//还原转存
    private final String TAG_JMY_CHECK_SIZE = "jmy_check_size";//极目云还原校验
    private final String TAG_DOWN_FILE = "getdetails_down_file";//获取下载链接
    //是否勾选同时订阅
    private boolean subscribeChecked;
    private ShareDialog shareDialog;
    private IOSDialog iosDialog;

    /**
     * Comment page currently requested, starting at 1; it grows on each bottom scroll and steps
     * back on "pageError", so the failed page is asked for again.
     */
    private int pageIndex = 1;
    private CommentHelper commentHelper;
    private View footerView;
    /**
     * Set from the size of each returned comment page: a page of exactly 10 sets it false, and any
     * other size sets it true. buildDisplayList attaches the footer and ends load-more only while
     * it is true.
     */
    private boolean hasMoreComments;
    /**
     * 是否显示不显示底部文件
     */
    private boolean contentOnly;


    /**
     * The context is cast to Activity for the open transition, so callers must pass an Activity.
     * FLAG_ACTIVITY_NEW_TASK is added on every launch.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PostDetailsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityUtils.overrideOpenTransition((Activity) context);
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @NonNull
    @Override
    public ActivityPostDetailsBinding setViewBinding() {
        return ActivityPostDetailsBinding.inflate(getLayoutInflater());

    }


    /**
     * Sends clicks on the header, input bar, file, restore and more buttons to onClick, and sets
     * per-row listeners on the comment, file, image and tag adapters. It needs init to have
     * created those adapters and commentHelper first.
     */
    @Override
    public void addOnclickListener() {
        // init returns early without an id, and the screen is closing: nothing to wire.
        if (commentAdapter == null) return;
        binding.tvFocus.setOnClickListener(this);
        binding.tvInputMessage.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvReload.setOnClickListener(this);
        binding.includeTitle.ivRight.setOnClickListener(this);
        binding.includeTitle.ivRight2.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);
        binding.llDown.setOnClickListener(this);
        binding.llRestore.setOnClickListener(this);
        binding.ivSubFocus.setOnClickListener(this);
        binding.llMore.setOnClickListener(this);

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every clickable comment child carries an int tag for its row kind: 1 top-level
                // comment, 2 reply, 3 "more replies" row, 4 refresh row.
                switch ((int) view.getTag()) {
                    case 1://评论
                        if (view.getId() == R.id.rl_group) {
                            // For a top-level comment, the parent of the tapped group becomes the
                            // anchor whose top offset showInputDialog scrolls by. With replyMode
                            // false, the stored reply gets isReply 0.
                            inputAnchorView = (View) view.getParent();
                            replyMode = false;
                            replyTarget = (MultiItemEntity) commentAdapter.getData().get(position);
                            replyPosition = position;
                            showInputDialog(inputAnchorView, replyTarget);
                        }
                        break;
                    case 2://回复
                        if (view.getId() == R.id.rl_group) {
                            // For a reply row, the tapped group itself is the anchor, and
                            // replyMode true makes the stored reply carry isReply 1.
                            inputAnchorView = view;
                            replyMode = true;
                            replyTarget = (MultiItemEntity) commentAdapter.getData().get(position);
                            replyPosition = position;
                            showInputDialog(inputAnchorView, replyTarget);
                        }
                        break;
                    case 3://更多回复
                        // Marks the "more" row as used and requests the next page of replies under
                        // its comment. The result is merged in the TAG_MORE_COMMENT branch of
                        // onMessageResponse.
                        CommentMoreBean commentMoreBean = (CommentMoreBean) commentAdapter.getData().get(position);
                        commentMoreBean.setDel(true);
                        mModel.loadSecondLevelComments(commentMoreBean, TAG_MORE_COMMENT);
                        break;
                    case 4://刷新评论
                        refreshComments();
                        break;
                }
            }
        });
        commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press opens the delete sheet. The bundle's boolean "tag" is true for a
                // top-level comment and false for a reply, which is the same split onDeleteComment
                // uses. "position" is the row index in displayList.
                int type = (int) view.getTag();
                switch (type) {
                    case 1://评论
                        if (view.getId() == R.id.rl_group) {
                            CommentListBean parentDetails = (CommentListBean) commentAdapter.getData().get(position);
                            String self = parentDetails.getIsself();
                            longDelFragment = new CommentLongDelFragment();
                            argsBundle = new Bundle();
                            argsBundle.putString("flag", "0");
                            argsBundle.putBoolean("tag", true);
                            argsBundle.putString("isself", self);
                            argsBundle.putInt("position", position);
                            argsBundle.putSerializable("data", parentDetails);
                            longDelFragment.setArguments(argsBundle);
                            longDelFragment.show(getSupportFragmentManager(), "DialogFragment");
                        }
                        break;
                    case 2://回复
                        if (view.getId() == R.id.rl_group) {
                            SecondLevelBean secondLevelBean = (SecondLevelBean) commentAdapter.getData().get(position);
                            String self = secondLevelBean.getIsself();
                            longDelFragment = new CommentLongDelFragment();
                            argsBundle = new Bundle();
                            argsBundle.putString("flag", "1");
                            argsBundle.putBoolean("tag", false);
                            argsBundle.putString("isself", self);
                            argsBundle.putInt("position", position);//位置
                            argsBundle.putSerializable("data", secondLevelBean);//data
                            longDelFragment.setArguments(argsBundle);
                            longDelFragment.show(getSupportFragmentManager(), "DialogFragment");
                        }
                        break;
                }
                // Returning true reports the long press as handled for every row kind.
                return true;
            }
        });

        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 过滤重复点击
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                if (view.getId() == R.id.ll_down) {//点击文件的下载按钮
                    // Type "2" files open the private share list at once. Before that, the user is
                    // subscribed if the box is ticked, the post is not the viewer's own and
                    // followStatus is "0". Type "1" files are stored in selectedCloudfile and
                    // resumed as pendingAction "2" once the phone-binding check answers.
                    if ("2".equals(((PostDetailsBean.Cloudfiles) fileAdapter.getData().get(position)).getType())) {
                        if (subscribeChecked && !"1".equals(mModel.postDetails.getIsself())//是否自己
                                && "0".equals(followStatus)) {//关注
                            changeFollow("1", mModel.postDetails.getUid());
                        }
                        fileId = ((PostDetailsBean.Cloudfiles) fileAdapter.getData().get(position)).getFile_id();
                        PrivateShareListActivity.launch(mContext, fileId);
                    } else if ("1".equals(((PostDetailsBean.Cloudfiles) fileAdapter.getData().get(position)).getType())) {//下载
                        selectedCloudfile = (PostDetailsBean.Cloudfiles) fileAdapter.getData().get(position);
                        pendingAction = "2";
                        mModel.isBindPhone("down");
                    }
                }
            }
        });
        commentHelper.attachToRecyclerView(binding.commentRecyclerview);
        // Whenever the listener reports the soft keyboard shown, the comment input dialog is
        // dismissed.
        keyboardHelper = new KeyboardListener(this, new KeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                dismissInputDialog();
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {

            }
        });
        // 点击事件
        imageAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // ClickFilter keys on view id plus position, so quick repeat taps on the same row are
            // dropped while other rows stay clickable.
            if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                return;
            }
            // Images open from the adapter's own list at the tapped index. The imageUrls list
            // filled from the HTML bodies is a separate list.
            PhotoShowActivity.launch(mContext, imageAdapter.getData(), position, true);
        });
        tagAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // 过滤重复点击
            if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                return;
            }
            mModel.reported("C/1-4-9-065", "", "");
            PostTagListActivity.start(mContext, ((TagTitle) tagAdapter.getData().get(position)).getName(), "4");
        });
    }

    /**
     * Called by the delete sheet with a displayList index. The delete request is sent first, and
     * the list is then changed locally. A reply is removed from its parent's child list using the
     * parent index that buildDisplayList stored on it. A top-level comment is removed from
     * commentList. The new total arrives later under TAG_COMMENT_DEL.
     */
    @Override
    public void onDeleteComment(boolean tag, int position) {
        if (!tag) {
            //删除回复
            SecondLevelBean secondLevelBean = (SecondLevelBean) commentAdapter.getData().get(position);
            deleteComment(secondLevelBean.getId());
            commentList.get(secondLevelBean.getPosition()).getChild().remove(secondLevelBean);
            buildDisplayList(0, false);
        } else {
            //删除评论
            CommentListBean commentListBean = (CommentListBean) commentAdapter.getData().get(position);
            deleteComment(commentListBean.getId());
            commentList.remove(commentListBean);
            // With flag true, buildDisplayList skips its empty-row shortcut. When the last comment
            // is removed, the list is rebuilt empty and the type 4 empty row is appended here
            // instead, then given to the adapter.
            buildDisplayList(0, true);
            if (commentList.size() == 0) {
                displayList.add(new MultiItemEntity() {
                    @Override
                    public int getItemType() {
                        return 4;//空数据
                    }
                });
            }
            commentAdapter.setNewData(displayList);

        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the parent comment's child list while fetched replies are merged into it in the
     * TAG_MORE_COMMENT branch.
     */
    private List<SecondLevelBean> childList;
    private CommentLongDelFragment longDelFragment;
    /**
     * Flattened rows the comment adapter shows: comments, their replies and "more" rows.
     * buildDisplayList rebuilds it from commentList. The adapter is given this list at
     * construction and again in onDeleteComment.
     */
    private List<MultiItemEntity> displayList = new ArrayList<>();//分割完整数据
    /**
     * Top-level comments in page order, each holding its replies. Every rebuild of displayList
     * starts from this list.
     */
    private List<CommentListBean> commentList = new ArrayList<>();//完整数据

    private Bundle argsBundle;
    private PostOrVideoLabelAdapter tagAdapter;


    //监听关注
    private final Observer<FocusEvent> followObserver = new Observer<FocusEvent>() {
        @Override
        public void onChanged(FocusEvent followEvent) {
            // Registered with observeForever in init and removed in onDestroy. It acts only on
            // events for this post's author. It updates followStatus and the button, then moves
            // the fan count by one and rewrites the time and subscriber line. A fan string that is
            // not a number makes parseInt throw, so the count is left unchanged.
            if (followEvent != null && mModel != null && mModel.postDetails != null) {
                if (followEvent.getUid().equals(mModel.postDetails.getUid())) {
                    followStatus = followEvent.getStatus();
                    updateFollowState(followEvent.getStatus());
                    try {
                        int count = Integer.parseInt(mModel.postDetails.getFans());
                        if ("0".equals(followEvent.getStatus())) {
                            if (count > 0) {
                                // Example: fans "5" with status "0" becomes 4, and with any other
                                // status becomes 6. Fans "0" with status "0" stays 0.
                                count--;
                            }
                        } else {
                            count++;
                        }
                        String val;
                        // Only a count of exactly 10000 is shown as "1w"; every other count is
                        // shown as a plain integer. The stored count always stays plain digits.
                        if (count == 10000) {
                            val = "1w";
                        } else {
                            val = String.valueOf(count);
                        }
                        mModel.postDetails.setFans(String.valueOf(count));
                        binding.tvTime.setText(mModel.postDetails.getTime() + "    " + val + "人订阅");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    //监听收藏状态
    private final Observer<PostCollectEvent> collectObserver = new Observer<PostCollectEvent>() {
        @Override
        public void onChanged(PostCollectEvent collectEvent) {
            if (collectEvent != null) {
                // Only events whose post id matches this screen's postId change the star. While
                // postId is empty, every event is ignored.
                if (!TextUtils.isEmpty(postId) && postId.equals(collectEvent.getPostId())) {
                    updateCollectState(collectEvent.getStatus());
                }
            }
        }
    };

    //订阅类型
    private String postType;
    private ArticleAdapter fileAdapter;//附件的适配器
    private PostDetailImgAdapter imageAdapter;
    private ArticleCommentMutiAdapter commentAdapter;//评论的适配器
    private ViewSkeletonScreen skeletonScreen;


    /**
     * A missing id is rejected before anything is registered, so observers and adapters exist only
     * for a real post. After that check, init publishes a view event, covers the refresh layout
     * with a skeleton, and hides the bottom bar until details arrive. It then subscribes to bus
     * events and builds the file, image, comment and tag lists. Finally it requests the details
     * and page 1 of comments, then calls setGeeCheck.
     */
    @Override
    public void init() {
        MobSDK.submitPolicyGrantResult(true, null);
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.tvTitle.setAlpha(0);
        iosDialog = new IOSDialog(mContext).builder();
        postId = getIntent().getStringExtra(EXTRA_ID);
        if (TextUtils.isEmpty(postId)) {
            ToastUtils.show("资源不存在");
            onBackPressed();
            return;
        }
        // The view event is sent before the details load and carries only the id.
        LiveDataBus.getInstance().with("bus_user_views").setValue(new UserViewsEvent(postId));
        binding.includeTitle.ivRight2.setImageResource(R.drawable.icon_sub_black_unstar);
        binding.includeTitle.ivRight.setImageResource(R.drawable.icon_sub_details_share);
        skeletonScreen = Skeleton.bind(binding.refreshView)
                .load(R.layout.activity_new_project_details_skeleton)
                .shimmer(false).color(R.color.white)
                .show();
        binding.llBottom.setVisibility(View.GONE);
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class, false)
                .observeForever(followObserver);
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class, false)
                .observeForever(collectObserver);
        // Text posted on "bus_article_comment_content" becomes the pending comment and fills the
        // input bar. This observer is bound to the activity's lifecycle, so onDestroy does not
        // remove it.
        LiveDataBus.getInstance().with("bus_article_comment_content", String.class, false)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String content) {
                        inputText = content;
                        binding.tvInputMessage.setText(inputText);
                    }
                });

        //附件的适配器
        binding.fileRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        fileAdapter = new ArticleAdapter();
        binding.fileRecyclerview.setAdapter(fileAdapter);
        binding.recyclerviewImg.setLayoutManager(new LinearLayoutManager(mContext));
        imageAdapter = new PostDetailImgAdapter();
        binding.recyclerviewImg.setAdapter(imageAdapter);
        //评论
        commentHelper = new CommentHelper();
        footerView = LayoutInflater.from(mContext).inflate(R.layout.sub_article_comment_footview, null, false);
        commentAdapter = new ArticleCommentMutiAdapter(displayList);
        binding.commentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Zero durations and no change animations let the full notifyDataSetChanged rebuilds
        // redraw rows in place without animating.
        binding.commentRecyclerview.getItemAnimator().setAddDuration(0);
        binding.commentRecyclerview.getItemAnimator().setChangeDuration(0);
        binding.commentRecyclerview.getItemAnimator().setMoveDuration(0);
        binding.commentRecyclerview.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.commentRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.commentRecyclerview.setAdapter(commentAdapter);

        // Pull-to-refresh is off. The layout keeps only its load-more state, which
        // onMessageResponse finishes on every response.
        binding.refreshView.setEnableRefresh(false);
        //监听滑动事件，修改标题的透明度
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Title alpha follows the scroll over the first 45dp. Example at density 2: the height
            // is 90 px, so scrollY 45 gives alpha 0.5.
            int height = DensityUtils.dp2px(mContext, 45);
            if (scrollY <= 0) {
                //设置标题的透明度
                binding.includeTitle.tvTitle.setAlpha(0);
            } else if (scrollY > 0 && scrollY < height) {
                //设置标题的透明度
                float scale = (float) scrollY / height;
                float alpha = scale * 1f;
                binding.includeTitle.tvTitle.setAlpha(alpha);
            } else if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                //滑动到底部，加载下一页评论数据
                if (commentList.size() > 0) {
                    pageIndex += 1;
                    loadComments(pageIndex);
                }
            } else {
                //超过标题高度时标题完全显示
                binding.includeTitle.tvTitle.setAlpha(1f);
            }
        });
        // 设置标签的布局管理器
        binding.mRecycleViewTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // 初始化标签的适配器
        tagAdapter = new PostOrVideoLabelAdapter("1");
        binding.mRecycleViewTag.setAdapter(tagAdapter);
        // Details and page 1 of comments are requested one after the other. Their responses are
        // handled separately under TAG_DETAILS and TAG_COMMENT.
        mModel.loadPostDetails(postId, TAG_DETAILS);
        loadComments(pageIndex);
        setGeeCheck();
    }


    /**
     * Fills the screen from a details response. It removes the skeleton and starts the ad when the
     * post allows one. It copies ids and flags into fields that later actions use, then picks the
     * body layout by ptype. Types "200", "33", "37" and "42" render HTML and add its image URLs to
     * imageUrls. Types "1" and "26" show the image list. Any other ptype gets none of these
     * layouts.
     */
    @SuppressLint("JavascriptInterface")
    private void showPostDetails(PostDetailsBean postDetailsBean) {
        skeletonScreen.hide();//清除骨架图
        adBannerFlag = postDetailsBean.getAd_banner();
        loadBannerAd();//拉取广告
        binding.includeTitle.ivRight2.setVisibility(View.VISIBLE);
        binding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(View.VISIBLE);
        linkUrl = postDetailsBean.getLink();
        // ptype also picks the share title ("200" means article) and the banner container ("33"
        // uses the picture container).
        postType = postDetailsBean.getPtype();
        authorUid = postDetailsBean.getUid();
        detailId = postDetailsBean.getId();
        isFmUp = postDetailsBean.getIs_fm_up();
        binding.tvTime.setText(postDetailsBean.getTime() + "    " + postDetailsBean.getFans() + "人订阅");
        followStatus = postDetailsBean.getFstatus();//订阅是否关注
        binding.tvTitles.setText(postDetailsBean.getName());
        binding.includeTitle.tvTitle.setText(postDetailsBean.getName());
        binding.tvName.setText(postDetailsBean.getNickname());
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_default)//加载错误之后的错误图
                .placeholder(R.drawable.icon_default);
        Glide.with(mContext)
                .load(postDetailsBean.getFace())
                .apply(options)
                .into(binding.ivAvatar);
        if (!ListUtils.isEmpty(postDetailsBean.getTag_title())) {
            binding.mRecycleViewTag.setVisibility(View.VISIBLE);
            tagAdapter.setNewData(postDetailsBean.getTag_title());
        } else {
            binding.mRecycleViewTag.setVisibility(View.GONE);
        }
        if ("200".equals(postDetailsBean.getPtype())) {
            if (!ListUtils.isEmpty(postDetailsBean.getCloudfiles())) {
                binding.fileRecyclerview.setVisibility(View.VISIBLE);
                binding.llMore.setVisibility(View.GONE);
                fileAdapter.setNewData(postDetailsBean.getCloudfiles());
            } else {
                // A "200" post without cloud files is content-only, which keeps the
                // subscribe-with-action checkbox hidden in updateFollowState.
                contentOnly = true;
            }
            //提取html中的图片
            if (!ListUtils.isEmpty(HtmlUtils.getImageUrls(postDetailsBean.getVhtml()))) {
                // URLs are appended, so images from this body and from the full text fetched later
                // end up in one list for the bridge.
                imageUrls.addAll(HtmlUtils.getImageUrls(postDetailsBean.getVhtml()));
            }
            showPostContent(postDetailsBean);
        } else if ("1".equals(postDetailsBean.getPtype())) {
            binding.recyclerviewImg.setVisibility(View.VISIBLE);
            binding.llMore.setVisibility(View.GONE);
            binding.llFile.setVisibility(View.VISIBLE);
            binding.llRestore.setVisibility(View.GONE);
            imageAdapter.setNewData(postDetailsBean.getImgs());
        } else if ("26".equals(postDetailsBean.getPtype())) {
            binding.recyclerviewImg.setVisibility(View.VISIBLE);
            binding.llFile.setVisibility(View.VISIBLE);
            binding.llRestore.setVisibility(View.GONE);
            binding.llMore.setVisibility(View.GONE);
            imageAdapter.setNewData(postDetailsBean.getImgs());
        } else if ("33".equals(postDetailsBean.getPtype())) {
            binding.recyclerviewImg.setVisibility(View.GONE);
            binding.llFile.setVisibility(View.GONE);
            binding.llMore.setVisibility(View.VISIBLE);
            binding.tvFocusSub.setText("查看全文同时关注该订阅号");
            //提取html中的图片
            if (!ListUtils.isEmpty(HtmlUtils.getImageUrls(postDetailsBean.getVhtml()))) {
                imageUrls.addAll(HtmlUtils.getImageUrls(postDetailsBean.getVhtml()));
            }
            showPostContent(postDetailsBean);
        } else if ("37".equals(postDetailsBean.getPtype())) {
            binding.recyclerviewImg.setVisibility(View.GONE);
            binding.llFile.setVisibility(View.VISIBLE);
            binding.llRestore.setVisibility(View.GONE);
            binding.llMore.setVisibility(View.GONE);
            //提取html中的图片
            if (!ListUtils.isEmpty(HtmlUtils.getImageUrls(postDetailsBean.getVhtml()))) {
                imageUrls.addAll(HtmlUtils.getImageUrls(postDetailsBean.getVhtml()));
            }
            showPostContent(postDetailsBean);
        } else if ("42".equals(postDetailsBean.getPtype())) {
            binding.recyclerviewImg.setVisibility(View.GONE);
            binding.llFile.setVisibility(View.VISIBLE);
            binding.llRestore.setVisibility(View.GONE);
            binding.llMore.setVisibility(View.GONE);
            if (!ListUtils.isEmpty(HtmlUtils.getImageUrls(postDetailsBean.getVhtml()))) {
                imageUrls.addAll(HtmlUtils.getImageUrls(postDetailsBean.getVhtml()));
            }
            showPostContent(postDetailsBean);
        }
        binding.tvFileName.setText(postDetailsBean.getFull_name());//文件名称
        binding.tvFileSize.setText("文件大小：" + postDetailsBean.getSize());//文件大小
        Glide.with(mContext).load(postDetailsBean.getExt_icon()).into(binding.ivIcon);
        binding.tvCommentCount.setText("（" + postDetailsBean.getComment_num() + "）");
        // On the viewer's own post, the subscribe button and checkbox stay hidden and
        // updateFollowState is not called here, so subscribeChecked keeps its default of false.
        if ("1".equals(postDetailsBean.getIsself())) {
            //是自己
            binding.tvFocus.setVisibility(View.GONE);
            binding.llFocusSub.setVisibility(View.GONE);
        } else {
            //别人
            binding.tvFocus.setVisibility(View.VISIBLE);
            updateFollowState(followStatus);
        }
        updateCollectState(postDetailsBean.getIscol());
    }

    /**
     * 文件详情的订阅
     *
     * @param followStatus 订阅的状态
     */
    private void updateFollowState(String followStatus) {
        // "0" means not subscribed. In that case the button reads "+ 订阅" and subscribeChecked is
        // ticked by default, so a later download, restore or full-text action also subscribes
        // unless the user unticks it. Any other value, null included, counts as subscribed and
        // clears the flag. The checkbox row appears only when contentOnly is false.
        if ("0".equals(followStatus)) {
            //未关注
            binding.tvFocus.setText("+ 订阅");
            binding.tvFocus.setTextColor(getResources().getColor(R.color.white));
            binding.tvFocus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_theme_orange_45_gradual));
            if (!contentOnly) {
                binding.llFocusSub.setVisibility(View.VISIBLE);
                binding.ivSubFocus.setImageResource(R.drawable.icon_sub_details_check);
            } else {
                //不显示勾选框，默认传值
                binding.llFocusSub.setVisibility(View.GONE);
            }
            subscribeChecked = true;
        } else {
            //已经关注
            binding.tvFocus.setText("已订阅");
            binding.tvFocus.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
            binding.tvFocus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_orangel_radius25));
            binding.llFocusSub.setVisibility(View.GONE);
            subscribeChecked = false;
        }
        // followObserver also calls this method, so the own-post test is repeated here to keep the
        // checkbox row hidden on the viewer's own post.
        if (mModel.postDetails != null) {
            if ("1".equals(mModel.postDetails.getIsself())) {
                //自己
                binding.llFocusSub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 收藏状态
     *
     * @param collectStatus 是否收藏
     */
    private void updateCollectState(String collectStatus) {
        // Only "1" counts as collected; any other value, null included, shows the empty star.
        if ("1".equals(collectStatus)) {
            //已经收藏
            binding.includeTitle.ivRight2.setImageResource(R.drawable.icon_sub_orange_star);
        } else {
            binding.includeTitle.ivRight2.setImageResource(R.drawable.icon_sub_black_unstar);
        }
    }

    //刷新评论列表，重置页码
    private void refreshComments() {
        // Clears the source list and restarts at page 1. The rows in displayList stay until the
        // page-1 TAG_COMMENT response rebuilds them.
        commentList.clear();
        pageIndex = 1;
        loadComments(pageIndex);
        commentAdapter.notifyDataSetChanged();
    }

    //网络帖子详情内容
    private void showPostContent(PostDetailsBean postDetailsBean) {
        // The vhtml is loaded after htmlHead, which sets a device-width viewport without zoom and
        // stretches every element and image to full width. No base URL is used. The image bridge
        // is registered as "imagelistener", and the click script is injected after each page
        // finish. shouldOverrideUrlLoading returns true, so taps on links do not navigate the
        // view.
        binding.webContent.setVisibility(View.VISIBLE);
        binding.webContent.getSettings().setDomStorageEnabled(true);
        binding.webContent.loadDataWithBaseURL(null, htmlHead + postDetailsBean.getVhtml(), "text/html", "utf-8", null);
        binding.webContent.addJavascriptInterface(new JsImageBridge(this, imageUrls), "imagelistener");
        binding.webContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //注入图片点击监听
                injectImageClickListener();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });
    }


    //网络分段显示内容
    private void showMoreContent(String hfContent) {
        // Renders the full text from TAG_DETAILS_MORE the same way as showPostContent, but in the
        // second web view with its own injected script.
        binding.webContentMore.setVisibility(View.VISIBLE);
        binding.webContentMore.getSettings().setDomStorageEnabled(true);
        binding.webContentMore.loadDataWithBaseURL(null, htmlHead + hfContent, "text/html", "utf-8", null);
        binding.webContentMore.addJavascriptInterface(new JsImageBridge(this, imageUrls), "imagelistener");
        binding.webContentMore.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //注入图片点击监听
                injectMoreImageClickListener();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });
    }

    //给HTML内容显示时添加css样式
    private final String htmlHead = "<head><meta name='viewport' content='width=device-width, maximum-scale=1.0, user-scalable=0'><style>*{ width: 100%; margin: 0; padding: 0px 0px 3px 0px; box-sizing: border-box;} img{padding:0px， margin:0px;max-width:100%; width:100%; height:auto;}</style></head>";

    /**
     * Wraps an HTML fragment in a full document with 13px text and a #222222 paragraph color.
     * Images keep their own width, capped at the container.
     */
    private String wrapHtml(String htmlMessage) {
        String htmlContent = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, user-scalable=no'> <style>html{padding: 0px 0px 3px 0px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head><body>" + htmlMessage + "</body></html>";
        return htmlContent;
    }

    //注入JS函数监听
    private void injectMoreImageClickListener() {
        // Runs after the page has loaded, so the img elements already exist. Each img in the
        // full-text view gets an onclick that hands its src to the "imagelistener" bridge.
        binding.webContentMore.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      " +
                "{          window.imagelistener.openImage(this.src);      }  }" +
                "})()");
    }

    //注入JS函数监听
    private void injectImageClickListener() {
        // Injects the same script into the main body view.
        binding.webContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      " +
                "{          window.imagelistener.openImage(this.src);      }  }" +
                "})()");
    }

    //获取评论数据
    private void loadComments(int pageIndex) {
        // The page number is sent as a string, and the result is handled under TAG_COMMENT.
        mModel.loadCommentList(postId, String.valueOf(pageIndex), TAG_COMMENT);
    }
    //有1层评论和2层回复，通过数组嵌套实现
    //评论和回复分页请求，第一页重新生成列表，之后的页插入末尾

    /**
     * 由 commentList 生成 displayList，UI根据displayList显示
     */
    private void buildDisplayList(int start, boolean flag) {
        // Flattens commentList into rows: each comment, then its replies, then a "more" row when
        // it has replies and is not fully shown. start is the first comment index to append; any
        // value of 0 or less clears and rebuilds everything. When flag is true, the empty-row
        // shortcut is skipped. Each row stores positionCount, a running row count that reserves a
        // slot for the "more" row even when that row is left out.
        boolean onlyComment = flag;
        // With no comments and flag false, a type-4 empty row is appended and the method returns
        // at once. Existing rows are cleared first, and the footer logic below is skipped.
        if (commentList.size() == 0 && !onlyComment) {
            displayList.clear();
            displayList.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }
        int refreshed = start;
        if (refreshed <= 0) {
            displayList.clear();
        }
        // Example: from an empty list, comment 0 with two replies gives indexTracker 0+2+2 = 4,
        // stored on the comment, its replies and its more row. Comment 1 with no replies then
        // gives 4+2+0 = 6. sendComment adds one to this value to choose the scroll target.
        int indexTracker = displayList.size();
        int counter = commentList.size();
        for (int i = 0; i < counter; i++) {
            // When appending (start > 0), comments before start are skipped, because their rows
            // are already in displayList and indexTracker began at its current size.
            if (i >= refreshed) {
                CommentListBean listBean = commentList.get(i);
                if (listBean != null) {
                    listBean.setPosition(i);//评论在完整数据中的位置
                    indexTracker += 2;//加上本身和“查看更多”
                    // getChild() must not be null here, because its size is read directly.
                    List<SecondLevelBean> childBeanBeans = listBean.getChild();
                    int cBeans = childBeanBeans.size();
                    indexTracker += cBeans;
                    listBean.setPositionCount(indexTracker);
                    displayList.add(listBean);
                    for (int a = 0; a < cBeans; a++) {
                        SecondLevelBean beans = childBeanBeans.get(a);
                        beans.setChildPosition(a);//子列表的位置
                        beans.setPosition(i);//对应评论的位置
                        beans.setPositionCount(indexTracker);
                        displayList.add(beans);
                    }
                    CommentMoreBean commentMoreBean = new CommentMoreBean();
                    commentMoreBean.setPosition(i);
                    commentMoreBean.setChildPg(listBean.getChildPg());
                    commentMoreBean.setId(listBean.getId());
                    commentMoreBean.setPositionCount(indexTracker);
                    commentMoreBean.setDel(false);
                    // isIsshow is true once all replies are loaded (set by TAG_MORE_COMMENT, or on
                    // a newly posted comment), so no "more" row is added.
                    if (cBeans >= 1 && !listBean.isIsshow()) {
                        //未全部展开时显示“查看更多”
                        displayList.add(commentMoreBean);
                    }
                }
            }
        }

        // Runs only while hasMoreComments is true. The footer is added once when there are rows
        // and removed when there are none, and load-more is marked as ended.
        if (hasMoreComments) {
            if (displayList.size() > 0) {
                if (commentAdapter.getFooterLayout() == null) {
                    commentAdapter.addFooterView(footerView);
                }
            } else {
                if (commentAdapter.getFooterLayout() != null) {
                    commentAdapter.removeAllFooterView();
                }
            }
            commentAdapter.loadMoreEnd(true);
        }
    }

    /**
     * One callback for every model response. It first stops both refresh indicators, then
     * dispatches on the tag, and each branch reads the model field its request filled. Tags
     * without a named branch fall to the last branch, which handles restore, size-check and
     * phone-binding results and ignores anything else. An empty tag does nothing.
     */
    @Override
    public void onMessageResponse(String tag) {
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        binding.refreshView.setDisableContentWhenLoading(true);
        if (TAG_DETAILS.equals(tag)) {
            //帖子详情
            showPostDetails(mModel.postDetails);
        } else if (TAG_DETAILS_MORE.equals(tag)) {
            //查看全文
            contentOnly = true;
            //提取html中的图片
            if (!ListUtils.isEmpty(HtmlUtils.getImageUrls(mModel.hfContent))) {
                imageUrls.addAll(HtmlUtils.getImageUrls(mModel.hfContent));
            }
            // When the full text is shown, contentOnly is set so updateFollowState no longer shows
            // the checkbox, and the "more" button and checkbox row are hidden.
            showMoreContent(mModel.hfContent);
            binding.webContentMore.setVisibility(View.VISIBLE);
            binding.llMore.setVisibility(View.GONE);
            binding.llFocusSub.setVisibility(View.GONE);
        } else if (TAG_FOLLOW.equals(tag) || TAG_COLLECT.equals(tag)) {
            //关注、收藏返回，不做处理
        } else if (TAG_COMMENT.equals(tag)) {
            //评论列表
            binding.commentRecyclerview.setVisibility(View.VISIBLE);
            binding.llReload.setVisibility(View.GONE);
            // Pages hold up to 10 comments. A full page enables load-more and sets hasMoreComments
            // false. An empty page sets it true without changing load-more. A partial page sets it
            // true, disables load-more, adds the footer once and ends load-more.
            List<CommentListBean> list = mModel.commentList;
            //当上次请求评论列表的长度等于10
            if (list.size() == 10) {
                hasMoreComments = false;
                binding.refreshView.setEnableLoadMore(true);
            } else if (list.size() == 0) {
                hasMoreComments = true; // 没有更多数据
            } else {
                hasMoreComments = true; // 没有更多数据
                binding.refreshView.setEnableLoadMore(false);
                if (commentAdapter.getFooterLayout() == null) {
                    commentAdapter.addFooterView(footerView); // 添加脚部视图
                }
                commentAdapter.loadMoreEnd(true); // 加载更多结束
            }
            //如果是第一页的数据，就重新创建评论数组
            if (pageIndex == 1) {
                // Page 1 replaces the source list and rebuilds every row from the start.
                if (commentList.size() > 0) {
                    commentList.clear();
                }
                if (list.size() > 0) {
                    commentList.addAll(list);
                }
                buildDisplayList(0, false);
            } else {
                commentList.addAll(list);
                // Later pages append and rebuild from the first new comment. Example: with 10
                // loaded, a page of 4 gives 14 comments, and the rebuild starts at 14 - 4 = 10.
                buildDisplayList(commentList.size() - list.size(), false);
            }
            commentAdapter.notifyDataSetChanged();
        } else if ("pageError".equals(tag)) {
            // A failure on page 1 swaps the list for the reload row. On later pages pageIndex
            // steps back, so the next bottom scroll asks for the same page again.
            if (pageIndex == 1) {
                binding.commentRecyclerview.setVisibility(View.GONE);
                binding.llReload.setVisibility(View.VISIBLE);
            } else if (pageIndex > 1) {
                --pageIndex;
            }
        } else if (TAG_REPLY.equals(tag)) {
            // A reply result re-enables confirm, clears the draft in the bar and in the open
            // dialog, and resets the reply target. replyMode is copied before the reset because
            // the new child row needs it. The post's comment count is taken from the response's
            // total.
            binding.tvConfirm.setClickable(true);
            inputText = "";
            binding.tvInputMessage.setText("");
            if (inputDialog != null) {
                inputDialog.setInputText(inputText);
            }
            boolean replyToReply = replyMode;
            inputAnchorView = null;
            replyMode = false;
            replyTarget = null;
            replyPosition = -1;
            CommentReplyBean commentReply = mModel.commentReply;
            int replyPage = mModel.replyPage;
            mModel.postDetails.setComment_num("" + commentReply.getTotal());
            binding.tvCommentCount.setText("（" + mModel.postDetails.getComment_num() + "）");

            // sendComment sets replyType: "1" for an answer inside the list, and "0" for a new
            // top-level comment. The answer is added under the comment at the model's replyPage
            // index and is marked as the viewer's own.
            if (replyType.equals("1")) {
                //回复：插入到对应评论的子列表末尾
                SecondLevelBean child = new SecondLevelBean();
                child.setRname(commentReply.getRname());
                child.setIsReply(replyToReply ? 1 : 0);
                child.setComment(commentReply.getComment());
                child.setPid(commentReply.getPid());
                child.setIsauther(commentReply.getIsauther());
                child.setLogo(commentReply.getLogo());
                child.setTouid(commentReply.getTouid());
                child.setIn_time(commentReply.getIn_time());
                child.setNickname(commentReply.getNickname());
                child.setId(commentReply.getId());
                child.setUid(commentReply.getUid());
                child.setIsself("1");
                // This position is overwritten by buildDisplayList on the rebuild just below,
                // which sets each reply's position to its parent's index.
                child.setPosition(replyPositionCount);
                commentList.get(replyPage).getChild().add(child);//找到对应的层级列表，把child更新即可
                buildDisplayList(0, false);
                commentAdapter.notifyDataSetChanged();
                //在适配器刷新后，列表滚动到相应位置
                binding.commentRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 100 ms later, after the adapter has laid out, so binding is checked
                        // again. The target is replyPositionCount, capped at the last row. When it
                        // is capped, the offset is Integer.MIN_VALUE; otherwise the offset is the
                        // list's height.
                        if (binding != null) {
                            LinearLayoutManager linearManager = (LinearLayoutManager) binding.commentRecyclerview.getLayoutManager();
                            linearManager.scrollToPositionWithOffset(replyPositionCount >= displayList.size() - 1 ? displayList.size() - 1 : replyPositionCount, replyPositionCount >= displayList.size() - 1 ? Integer.MIN_VALUE : binding.commentRecyclerview.getHeight());
                        }
                    }
                }, 100);
            } else {
                // A new top-level comment is built from the response with isshow true, so no
                // "more" row appears under it. It is put first, and both the list and the outer
                // scroll view move up to the comment area: the user info height plus 25dp.
                CommentListBean parentDetails = new CommentListBean();
                parentDetails.setNickname(commentReply.getNickname());
                parentDetails.setIsauther(commentReply.getIsauther());
                parentDetails.setId(commentReply.getId());
                parentDetails.setRname(commentReply.getRname());
                parentDetails.setUid(commentReply.getUid());
                parentDetails.setLogo(commentReply.getLogo());
                parentDetails.setIsself("1");
                parentDetails.setIn_time(commentReply.getIn_time());
                parentDetails.setComment(commentReply.getComment());
                parentDetails.setIsshow(true);
                parentDetails.setChild(commentReply.getChild());
                //新评论插入到第一条数据
                commentList.add(0, parentDetails);
                buildDisplayList(0, false);
                commentAdapter.notifyDataSetChanged();
                binding.commentRecyclerview.scrollToPosition(0);
                binding.scrollView.smoothScrollTo(0, binding.llUserinfo.getMeasuredHeight() + DensityUtils.dp2px(mContext, 25));
            }
        } else if ("Error".equals(tag)) {
            // On "Error", only the confirm button is re-enabled, so the user can send again.
            binding.tvConfirm.setClickable(true);
        } else if (TAG_MORE_COMMENT.equals(tag)) {
            //查看更多回复
            List<SecondLevelBean> secondLevelList = mModel.secondLevelList;
            // The fetched page is merged into the parent's replies, duplicates are dropped, and
            // childPg advances by one. The comment is marked fully shown when fewer than 5 replies
            // arrive.
            CommentMoreBean secondLevel = mModel.commentMore;
            childList = new ArrayList<>();
            childList = commentList.get(secondLevel.getPosition()).getChild();
            childList.addAll(secondLevelList);
            commentList.get(secondLevel.getPosition()).setChild(ListUtils.removeDuplicates(childList));//去重
            commentList.get(secondLevel.getPosition()).setChildPg(secondLevel.getChildPg() + 1);
            // Example: a page of 5 keeps the "more" row; a page of 3 removes it.
            if (secondLevelList.size() < 5) {
                commentList.get(secondLevel.getPosition()).setIsshow(true);
            } else {
                commentList.get(secondLevel.getPosition()).setIsshow(false);
            }
            buildDisplayList(0, false);
            commentAdapter.notifyDataSetChanged();
        } else if (TAG_COMMENT_DEL.equals(tag)) {
            //删除评论
            CommentDeleteBean commentDelete = mModel.commentDelete;
            // Only the count changes here; onDeleteComment already removed the row locally.
            mModel.postDetails.setComment_num("" + commentDelete.getTotal());
            binding.tvCommentCount.setText("（" + mModel.postDetails.getComment_num() + "）");
        } else if (TAG_FILE_DOWN_CHECK.equals(tag)) {
            //下载校验通过
            if (!TextUtils.isEmpty(fileId)) {
                // The captcha step runs only when fileId is set, which the file-list tap path
                // fills.
                startGeeCheck();
            }
        } else if (TAG_ARTICLE_PERCENT.equals(tag)) {
            // Once the article captcha request answers, the download screen opens for fileId.
            DownLoadAActivity.start(mContext, "112", fileId, "", "");
        } else if (TAG_DOWN_FILE.equals(tag)) {
            // Starts the download with the link from the model and the post's name, size and icon.
            // It is recorded under "download_file_fmp", the same kind that hasTask checks before
            // another download starts.
            String link = mModel.fileDown.getLink();
            DownloadHelper.startDownload(mContext, binding.getRoot(), mModel.postDetails.getId(), link, mModel.postDetails.getExt_icon(), mModel.postDetails.getFull_name(), mModel.postDetails.getSize(), "download_file_fmp", "download_post", "", mModel.postDetails.getFshort());
        } else if (!"".equals(tag)) {
            //还原转存成功
            if (TAG_FILE_DOWN_RESTORE.equals(tag)) {
                // After a successful restore, a toast shows the model's message with a "去查看"
                // action that opens the restore list.
                ClickTToast mClickTToast = new ClickTToast(mContext, binding.getRoot()).builder().setMessage(mModel.restoreMessage);
                mClickTToast.setActionText("去查看");
                mClickTToast.setOnActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PostDetailsActivity.this.startActivity(RestoreActivity.class);//还原列表页面
                        PostDetailsActivity.this.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }
                });
                mClickTToast.show();
            } else if (TAG_JMY_CHECK_SIZE.equals(tag)) {
                // When the size check passes, the captcha comes next; the restore button has
                // already set actionType to "restore".
                startGeeCheck();
            } else if ("check_is_bind_phone".equals(tag)) {
                // Once phone binding is confirmed, the action in pendingAction resumes. "1" loads
                // the full text. "2" handles the file chosen in the list, and only type "1" files,
                // through the article check. "3" runs the bottom download after a duplicate check
                // and a storage permission. Each may subscribe first when the box is ticked, the
                // post is not the viewer's own and followStatus is "0".
                if ("1".equals(pendingAction)) {
                    if (subscribeChecked && !"1".equals(mModel.postDetails.getIsself()) && "0".equals(followStatus)) {
                        changeFollow("1", mModel.postDetails.getUid());
                    }
                    mModel.loadHfContent(postId, TAG_DETAILS_MORE);
                } else if ("2".equals(pendingAction)) {
                    if (subscribeChecked && !"1".equals(mModel.postDetails.getIsself()) && "0".equals(followStatus)) {
                        changeFollow("1", mModel.postDetails.getUid());
                    }
                    if (selectedCloudfile != null) {
                        fileId = selectedCloudfile.getFile_id();
                        if ("1".equals(selectedCloudfile.getType())) {
                            mModel.logWayRecord("112", "");
                            actionType = "article";
                            mModel.checkArticleFileDown(detailId, TAG_FILE_DOWN_CHECK);
                        }
                    }
                } else if ("3".equals(pendingAction)) {
                    mModel.logWayRecord("112", "");
                    // If a task for this post already exists, a tip is shown and the flow stops
                    // without subscribing or asking for permission.
                    if (DownloadRecordUtil.hasTask(String.valueOf(postId), "download_file_fmp")) {
                        DownloadHelper.showDownloadExistsTip(mContext, binding.getRoot());
                    } else {
                        if (subscribeChecked && !"1".equals(mModel.postDetails.getIsself()) && "0".equals(followStatus)) {
                            changeFollow("1", mModel.postDetails.getUid());
                        }
                        actionType = "down";
                        // Once permission is granted, checkAndDownload checks for the task again.
                        // On refusal nothing happens.
                        PermissionHelper.request(mContext, new IPermissionsCallback() {
                            @Override
                            public void permissionsSuccess() {
                                checkAndDownload();
                            }

                            @Override
                            public void permissionsRefuse() {
                            }

                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    }
                }
            }
        }
    }

    /**
     * status is the state to switch to: "1" subscribes and "2" unsubscribes, as onClick uses them.
     */
    private void changeFollow(String status, String uid) {
        mModel.focusUser(TAG_FOLLOW, status, uid);//status是改变后的状态
    }

    private void submitComment(String type, String pid, String uid, String comment, int position) {
        // Official accounts (isFmUp "1") get a toast and no request. Otherwise type "1" sends an
        // answer with the parent id and uid, and type "0" sends a top-level comment.
        if ("1".equals(isFmUp)) {//是官方订阅号的话无法进行回复
            ToastUtils.show("官方订阅号暂不支持评论哦");
        } else {
            mModel.loadCommentReply(postId, type, pid, uid, comment, position, TAG_REPLY);//是否回复，回复的id，回复人的uid，回复的内容。
        }
    }

    /**
     * The banner pauses and resumes with the activity while it exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 恢复广告
        if (bannerAd != null) {
            bannerAd.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停广告
        if (bannerAd != null) {
            bannerAd.onPause();
        }
    }

    /**
     * Removes the two observers that were added with observeForever, since they are not tied to
     * the lifecycle, and then releases the banner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class)
                .removeObserver(followObserver);
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class)
                .removeObserver(collectObserver);
        // 当前界面销毁时，也需要销毁广告对象
        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * 显示评论输入框，并滚动评论列表到点击的位置
     *
     * @param anchor
     * @param replyTo
     */
    private void showInputDialog(final View anchor, final MultiItemEntity replyTo) {
        // Every call starts from a fresh dialog. The old dialog is dismissed and nulled first, so
        // the send listener created below captures the current replyTo. With an anchor, the list
        // scrolls by its top offset, and the dismiss callback scrolls back by the same amount.
        dismissInputDialog();
        if (anchor != null) {

            viewTop = anchor.getTop();
            scrollCommentsBy(viewTop);
        }
        // Always true after dismissInputDialog. The dialog opens with the current draft.
        if (inputDialog == null) {
            inputDialog = new SubInputTextMsgDialog(this, R.style.NoBgDialogStyle, inputText);
            inputDialog.setmOnTextSendListener(new SubInputTextMsgDialog.TextSendListener() {
                @Override
                public void onTextSent(String msg) {
                    inputText = msg;
                    sendComment(replyTo, inputText);
                }

                @Override
                public void dismiss() {
                    //隐藏软键盘
                    scrollCommentsBy(-viewTop);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputDialog.getWindow().getDecorView().getWindowToken(), 0);
                }
            });
            // Touching the dialog's background hides the keyboard and dismisses the dialog.
            inputDialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputDialog.getWindow().getDecorView().getWindowToken(), 0);
                    dismissInputDialog();
                    return true;
                }
            });
        }
        inputDialog.show();
    }

    private SubInputTextMsgDialog inputDialog;
    private String replyType;

    /**
     * replyMode, replyTarget and replyPosition describe the pending answer and are reset after a
     * TAG_REPLY result. A replyPosition of -1 makes the next send a top-level comment.
     */
    private boolean replyMode = false;//true=回复评论，false=评论帖子
    private MultiItemEntity replyTarget = null;
    private int replyPosition = -1;
    /**
     * Row to scroll to after an answer: the target's positionCount plus one.
     */
    private int replyPositionCount = 0;

    /**
     * Scrolls the comment list by a pixel amount; any exception is caught and printed.
     */
    public void scrollCommentsBy(int top) {
        try {
            binding.commentRecyclerview.smoothScrollBy(0, top);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int viewTop;
    private KeyboardListener keyboardHelper;//软键盘弹出时关闭输入弹窗

    private String inputText;//暂存输入的文本
    private View inputAnchorView = null;//最后点击View的对应位置
    /**
     * Values from the last successful captcha check, sent with the download, restore or article
     * request.
     */
    private String captchaOutput = "";
    private String passToken = "";
    private String genTime = "";
    private String lotNumber = "";//验证用的码

    /**
     * replyPosition >= 0 means a row in the list was chosen, so its parent id and uid go with the
     * request. For a reply row, the parent id is its pid and the position is its parent's index.
     * Otherwise the text is posted as a top-level comment.
     */
    private void sendComment(MultiItemEntity replyTo, String content) {
        if (replyPosition >= 0) {
            //是评论列表
            String id = "";
            String uid = "";
            int position = 0;
            if (replyTo instanceof CommentListBean) {
                id = ((CommentListBean) replyTo).getId();
                uid = ((CommentListBean) replyTo).getUid();
                position = ((CommentListBean) replyTo).getPosition();
                // Example: a target whose positionCount is 4 sets the scroll target to 5.
                replyPositionCount = ((CommentListBean) replyTo).getPositionCount() + 1;
            }
            if (replyTo instanceof SecondLevelBean) {
                id = ((SecondLevelBean) replyTo).getPid();
                uid = ((SecondLevelBean) replyTo).getUid();
                position = ((SecondLevelBean) replyTo).getPosition();
                replyPositionCount = ((SecondLevelBean) replyTo).getPositionCount() + 1;
            }
            replyType = "1";
            submitComment("1", id, uid, content, position);
        } else {
            //评论帖子
            replyType = "0";
            submitComment("0", "", "", content, 0);
        }
    }

    //关闭并释放评论输入框
    private void dismissInputDialog() {
        // Nulling the field makes the next showInputDialog build a new dialog with a new send
        // listener.
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * Counts consecutive load failures. Up to 5 retries are made, then the count resets to 0 and
     * retrying stops.
     */
    private int adRetryCount = 0;
    /**
     * Set from the details' ad_banner; only "1" enables the banner.
     */
    private String adBannerFlag = "0";

    private GMBannerAd bannerAd;
    /**
     * Action to resume after the phone-binding check: "1" full text, "2" list file, "3" bottom
     * download.
     */
    private String pendingAction;//点击下载时的状态
    /**
     * "down", "restore" or "article"; startGeeCheck uses it to pick the switch key, the captcha id
     * and the final request.
     */
    private String actionType;//下载时的后续状态
    private GMBannerAdListener bannerListener;
    private GMBannerAdLoadCallback bannerLoadCallback;
    private PostDetailsBean.Cloudfiles selectedCloudfile;

    /**
     * 调用拉取广告
     */
    private void loadBannerAd() {
        // Both callbacks are recreated on each call, so retries from onAdFailedToLoad or
        // onAdShowFail pass the same flag check.
        if ("1".equals(adBannerFlag)) {
            initBannerCallbacks();//注册广告回调
            loadBannerWhenConfigReady();
        }
    }

    /**
     * When the SDK config has not loaded yet, the request waits for the config callback.
     */
    private void loadBannerWhenConfigReady() {
        // 检查广告SDK配置是否已加载
        if (GMMediationAdSdk.configLoadSuccess()) {
            // 配置已加载，加载广告
            requestBannerAd();
        } else {
            // 配置未加载，注册回调
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // 当配置加载完成时，加载广告
                    requestBannerAd();
                }
            });
        }
    }

    /**
     * Set by onAdShow. onAdClosed destroys the banner only when this is true.
     */
    private boolean bannerShown = false; // 标记广告是否成功显示

    /**
     * 拉取Banner广告
     */
    private void requestBannerAd() {
        // Any earlier banner is destroyed before a new one is built with the shared listener.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;//清除广告对象
        // 初始化BannerAd
        bannerAd = new GMBannerAd(this, "YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setAdBannerListener(bannerListener);

        // 设置广告请求参数
        // 图片宽高比固定为300：75
        int imageWidth = DensityUtils.getScreenWidth(mContext) - 32;
        // Width is the screen width minus 32 px, and height follows a 300:75 ratio. Example: 1080
        // px gives 1048 × 262.
        int imageHeight = imageWidth * 75 / 300;

        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder().setBannerSize(6).setImageAdSize(imageWidth, imageHeight).build();
        // 加载Banner广告
        bannerAd.loadAd(adSlotBanner, bannerLoadCallback);
    }

    /**
     * 显示Banner广告
     */
    private void showBannerAd() {
        // Shown only when the ad reports ready and returns a view. Type "33" posts use the picture
        // container.
        if (binding.bannerContainer != null && binding.picBannerContainer != null && bannerAd.isReady()) {
            View bannerView = bannerAd.getBannerView();
            if (bannerView != null) {
                if ("33".equals(postType)) {
                    binding.picBannerContainer.setVisibility(View.VISIBLE);
                    // 将广告视图添加到容器中
                    binding.picBannerContainer.addView(bannerView);
                } else {
                    binding.bannerContainer.setVisibility(View.VISIBLE);
                    // 将广告视图添加到容器中
                    binding.bannerContainer.addView(bannerView);
                }
            }
        }
    }

    private void initBannerCallbacks() {
        bannerLoadCallback = new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                showBannerAd();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                // Example: failures 1 to 5 each retry; the sixth resets the count and stops, so a
                // later loadBannerAd call starts a fresh count of 5.
                if (adRetryCount < 5) {
                    adRetryCount++;
                    loadBannerAd();
                } else {
                    adRetryCount = 0;
                }
            }
        };
        bannerListener = new GMBannerAdListener() {

            @Override
            public void onAdClicked() {
                // 广告被点击
                LogUtil.log(TAG, "点击了广告");
            }

            @Override
            public void onAdShow() {
                // 广告成功展示
                LogUtil.log(TAG, "广告成功显示");
                bannerShown = true; // 标记广告已成功显示
            }

            // Hides both containers and requests a new banner; this path does not add to
            // adRetryCount.
            @Override
            public void onAdShowFail(AdError adError) {
                if (binding.bannerContainer != null) {
                    binding.bannerContainer.setVisibility(View.GONE);
                }
                if (binding.picBannerContainer != null) {
                    binding.picBannerContainer.setVisibility(View.GONE);
                }
                bannerShown = false; // 标记广告未成功显示
                loadBannerAd();
            }

            // Empties the container that matches the post type.
            @Override
            public void onAdClosed() {
                // 当前广告关闭

                if ("33".equals(postType)) {
                    if (binding.picBannerContainer != null) {
                        binding.picBannerContainer.removeAllViews();
                        binding.picBannerContainer.setVisibility(View.GONE);
                    }
                } else {
                    if (binding.bannerContainer != null) {
                        binding.bannerContainer.removeAllViews();
                        binding.bannerContainer.setVisibility(View.GONE);
                    }
                }
                if (bannerAd != null && bannerShown) {
                    bannerAd.destroy();
                    bannerAd = null; // 释放广告资源后，将bannerAd设置为null
                    bannerShown = false;
                }
            }

            @Override
            public void onAdOpened() {
                // 广告页面展开
            }

            @Override
            public void onAdLeftApplication() {
                // 当前广告将要从App中退出
            }
        };
    }


    /**
     * 已有下载任务时提示，否则进行极验校验
     */
    private void checkAndDownload() {
        // Stops with a tip if a download for this post id is already recorded under
        // "download_file_fmp"; otherwise the flow goes on to the captcha.
        if (DownloadRecordUtil.hasTask(String.valueOf(postId), "download_file_fmp")) {
            DownloadHelper.showDownloadExistsTip(mContext, binding.getRoot());
        } else {
            startGeeCheck();
        }
    }

    //极验校验后按当前操作继续下载/还原
    private void startGeeCheck() {
        // Picks the captcha id and switchValue by actionType; the switch values come from
        // preferences with a default of "0". Any other actionType clears the captcha id.
        String captchaId = "YOUR_GEETEST_CAPTCHA_ID_DOWN";
        if ("down".equals(actionType)) {
            switchValue = SpUtils.getString(mContext, "sw_jxdown", "0");
        } else if ("restore".equals(actionType)) {
            switchValue = SpUtils.getString(mContext, "sw_restore", "0");
            captchaId = "YOUR_GEETEST_CAPTCHA_ID_RESTORE";
        } else if ("article".equals(actionType)) {
            switchValue = SpUtils.getString(mContext, "sw_articleDown", "0");
        } else {
            captchaId = "";
        }
        geeCheck(captchaId, switchValue,
                new IGeeCheckResultCallback() {

                    @Override
                    public void onResult(int result, int msg, Map<String, String> params) {
                        // Only result 1000 with msg 500 continues: the four returned values are
                        // stored, and then the request matching actionType is sent. Any other
                        // result does nothing.
                        if (result == 1000 && msg == 500) {
                            if (params != null) {
                                lotNumber = params.get("lot_number");
                                captchaOutput = params.get("captcha_output");
                                passToken = params.get("pass_token");
                                genTime = params.get("gen_time");
                            }
                            if ("restore".equals(actionType)) {
                                // A restore is requested only when private_unloading is "1".
                                // Otherwise a tip dialog with the post's icon and message offers
                                // the VIP page.
                                if ("1".equals(mModel.postDetails.getPrivate_unloading())) {
                                    mModel.restoreContent("jxup", postId, lotNumber, captchaOutput, passToken, genTime, TAG_FILE_DOWN_RESTORE);
                                } else {
                                    tipDialog = new FileItemHelper(mContext).builder()
                                            .setIconInfo(mModel.postDetails.getIconInfo())
                                            .setMessage(mModel.postDetails.getMsg1())
                                            .setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    VipActivity.start(mContext, TAG, "", false);
                                                    tipDialog.dismiss();
                                                }
                                            });
                                    tipDialog.show();
                                }
                            } else if ("down".equals(actionType)) {
                                mModel.downloadPostFile(postId, lotNumber, captchaOutput, passToken, genTime, TAG_DOWN_FILE);
                            } else if ("article".equals(actionType)) {
                                mModel.downloadArticle(detailId, lotNumber, captchaOutput, passToken, genTime, TAG_ARTICLE_PERCENT);
                            }
                        }
                    }

                });
    }

    /**
     * Click dispatch for every view registered in addOnclickListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar://头像
                PersonActivity.launch(mContext, mModel.postDetails.getUid());
                break;
            case R.id.iv_right:
                // Sharing works only after linkUrl has arrived with the details. The dialog is
                // built once and reused, and each channel reports a share with code "1", "2" or
                // "3".
                if (!TextUtils.isEmpty(linkUrl)) {
                    String title = "200".equals(postType) ? "分享文章" : "分享资源";
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(mContext, detailId, mModel.postDetails.getLink(), title, false, new ShareDialog.ShareListener() {
                            @Override
                            public void onWechatShare() {
                                mModel.shareStatistics(detailId, "1");
                            }

                            @Override
                            public void onQqShare() {
                                mModel.shareStatistics(detailId, "2");
                            }

                            @Override
                            public void onLinkCopied() {
                                mModel.shareStatistics(detailId, "3");
                            }
                        }).configure();
                    }
                    shareDialog.show();
                } else {
                    ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                }
                break;
            case R.id.iv_right2:
                // An empty detailId means the details have not loaded yet, so a toast asks the
                // user to retry instead.
                if (!TextUtils.isEmpty(detailId)) {
                    mModel.collectPost(detailId, TAG_COLLECT);//收藏
                } else {
                    ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                }
                break;
            case R.id.iv_sub_focus: {
                // Toggles the subscribe-with-action box that download, restore and full-text
                // actions check.
                if (subscribeChecked) {
                    //取消勾选
                    binding.ivSubFocus.setImageResource(R.drawable.icon_sub_details_uncheck);
                    subscribeChecked = false;
                } else {
                    //勾选
                    binding.ivSubFocus.setImageResource(R.drawable.icon_sub_details_check);
                    subscribeChecked = true;
                }
            }
            break;
            case R.id.ll_down: {
                //下载
                pendingAction = "3";
                // The bottom download resumes as pendingAction "3" once phone binding is
                // confirmed.
                mModel.isBindPhone("down");
            }
            break;
            case R.id.ll_restore: {
                //还原
                if (subscribeChecked && !"1".equals(mModel.postDetails.getIsself()) && "0".equals(followStatus)) {
                    changeFollow("1", mModel.postDetails.getUid());
                }
                // Restore subscribes first when the box is ticked, then runs the size check, whose
                // result starts the captcha.
                actionType = "restore";
                mModel.getCheckSize(TAG_JMY_CHECK_SIZE);
            }
            break;
            case R.id.tv_confirm://提交评论
                // Drafts over 100 characters are rejected before confirm is disabled. Confirm then
                // stays disabled until a reply or "Error" result, except that an empty draft
                // re-enables it at once.
                if (inputText != null && inputText.length() > 100) {
                    ToastUtils.show("超过最大字数限制");
                    break;
                }
                binding.tvConfirm.setClickable(false);
                if (!TextUtils.isEmpty(inputText)) {
                    sendComment(replyTarget, inputText);
                } else {
                    ToastUtils.show("请填写评论内容");
                    binding.tvConfirm.setClickable(true);
                }
                break;
            case R.id.tv_focus://订阅
                // When not subscribed, tapping subscribes at once. When subscribed, a confirm
                // dialog comes before status "2" is sent.
                if (!TextUtils.isEmpty(followStatus)) {
                    if ("0".equals(followStatus)) {
                        //关注
                        changeFollow("1", mModel.postDetails.getUid());
                    } else {
                        //取消关注
                        new IOSDialog(mContext).builder().setTitle("提示").setMsg("是否取消订阅").setNegativeButton("取消", R.color.theme_orange, null).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeFollow("2", mModel.postDetails.getUid());
                            }
                        }).show();
                    }
                }
                break;
            case R.id.tv_input_message://评论帖子
                // Opens the input with the last chosen target, so after a row was tapped the bar
                // continues that answer.
                showInputDialog(inputAnchorView, replyTarget);
                break;
            case R.id.tv_more: {
                //查看全文
                pendingAction = "1";
                mModel.isBindPhone("down");
            }
            break;
            case R.id.tv_reload: {
                // Reload restarts at page 1 without clearing commentList; the page-1 response
                // replaces it.
                pageIndex = 1;
                loadComments(pageIndex);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Object exposed to page JavaScript as "imagelistener". It holds the list reference it is
     * given, which is the activity's imageUrls.
     */
    public class JsImageBridge {
        private Context context;
        private List<String> imageUrls;

        public JsImageBridge(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        /**
         * Looks for the tapped src in imageUrls; the last match wins, and with no match
         * imagePosition keeps its previous value. The viewer opens with the whole list, using the
         * outer mContext rather than the context field.
         */
        @JavascriptInterface
        public void openImage(String large) {
            for (int j = 0; j < imageUrls.size(); j++) {
                if (large.equals(imageUrls.get(j))) {
                    imagePosition = j;
                }
            }
            PhotoShowActivity.launch(mContext, imageUrls, imagePosition, true);
        }
    }

    /**
     * imagePosition is the start index for the viewer. imageUrls holds the image URLs taken from
     * the body and full-text HTML, in extraction order.
     */
    public int imagePosition;
    public List<String> imageUrls = new ArrayList<>();

    private MotionEvent touchDownEvent;
    private MotionEvent touchUpEvent;
    private final int tapTimeout = 200;
    public final String HEX_DIGITS = "0123456789ABCDEF";
    /**
     * On each ACTION_DOWN, a toast is shown if the down completes a double tap with the stored
     * pair. Copies of events are kept through obtain. Returning false leaves the touch to the
     * view.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (touchUpEvent != null && touchDownEvent != null) {
                    if (isDoubleTap(touchDownEvent, touchUpEvent, motionEvent)) {
                        Toast.makeText(mContext, "WebView双击", Toast.LENGTH_LONG).show();
                    }
                }
                touchDownEvent = MotionEvent.obtain(motionEvent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                touchUpEvent = MotionEvent.obtain(motionEvent);
            }
            return false;
        }
    };

    /**
     * Counts as a double tap when the second down comes within 200 ms of the first up and lies
     * under 100 px away (squared distance under 10000). Example: 60 px across and 70 px down gives
     * 3600 + 4900 = 8500, which counts.
     */
    private boolean isDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        long timeDifference = secondDown.getEventTime() - firstUp.getEventTime();
        if (timeDifference > tapTimeout) {
            return false;
        }
        int xDiff = (int) firstUp.getX() - (int) secondDown.getX();
        int yDiff = (int) firstUp.getY() - (int) secondDown.getY();
        return (xDiff * xDiff + yDiff * yDiff) < 10000;
    }

    /**
     * The result comes back under TAG_COMMENT_DEL and updates only the count.
     */
    private void deleteComment(String id) {
        mModel.deleteComment(id, TAG_COMMENT_DEL);
    }

    /**
     * Preference value read in startGeeCheck and passed to geeCheck.
     */
    private String switchValue;
    /**
     * Kept in a field so its own click listener can dismiss it.
     */
    private FileItemHelper tipDialog;
}
