/*
 * A custom RelativeLayout that draws the controls on the right of a video page: author avatar and
 * name, like, comment and share counts, follow, danmaku switch, attached files, a related-post
 * card and tags. bindVideo fills these views from a VideoDetailsBean and keeps the bean and its
 * first attached file. onClick later reads those fields and forwards most taps to the
 * ControllerListener. onClick ignores every tap until setListener has been called, and bindVideo
 * must run before any tap because onClick reads the stored bean. File taps are handled here. A
 * type "1" file goes through a TikTokModel file check whose response opens the download screen, a
 * type "2" file opens the private-share list, and several files open FilesDialog.
 */
package com.ixvador.module_subscribe.modules.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.databinding.ViewControllerBinding;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.bean.VideoDetailsBean;
import com.ixvador.module_subscribe.modules.post.PostOrVideoLabelAdapter;
import com.ixvador.module_subscribe.modules.tags.PostTagListActivity;
import com.gyf.immersionbar.ImmersionBar;

import app.storage.SpUtils;
import com.ixvador.utils.ActivityUtils;
import app.util.FontUtils;
import app.util.ListUtils;
import app.click.ClickFilter;
import app.util.DensityUtils;
import lib.core.util.listener.ControllerListener;

/**
 * 视频播放右侧按钮
 */
public class ControllerView extends RelativeLayout implements View.OnClickListener {
    /**
     * Views inflated once in initViews. Every bindVideo call rewrites these same views, so any
     * section the new bean lacks has to be hidden again by hand.
     */
    private ViewControllerBinding binding;
    /**
     * Copy of the bean's is_like. It is reloaded from the bean on each bind and before each like
     * tap, so it never reflects a toggle that has not been rebound.
     */
    private String likeState;
    private ControllerListener listener;
    private VideoDetailsBean videoDetails;
    //首个文件
    private FilesListBean.FilesBean firstFile;
    /**
     * Created on the first single-file tap or tag tap, then kept and reused across later binds of
     * this view.
     */
    private TikTokModel model;
    /**
     * Makes sure the file-check response listener is added to the model only once for the life of
     * this view.
     */
    private boolean fileCheckListenerAdded;
    /**
     * File id saved when the check is sent. The response callback opens this id instead of reading
     * firstFile, which a later bind may have replaced.
     */
    private String checkingFileId;
    private int position;
    private final Context context;
    /**
     * Compared exactly in the callback. FilesDialog uses the same text only as a prefix, on its
     * own model.
     */
    private final String fileCheckTag = "file_check";
    private PostOrVideoLabelAdapter tagAdapter;

    /**
     * initViews casts the context to Activity for ImmersionBar, so this view must be inflated with
     * an Activity context or the cast throws ClassCastException.
     */
    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setListener(ControllerListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates view_controller into this layout, routes ten click targets to onClick, and builds
     * the horizontal tag list. The tag adapter is created once here, and bindVideo only replaces
     * its data.
     */
    private void initViews() {
        View view = View.inflate(getContext(), R.layout.view_controller, this);
        ImmersionBar.with((Activity) getContext()).navigationBarColor(R.color.bg_black);
        binding = ViewControllerBinding.bind(view);
        binding.ivHead.setOnClickListener(this);
        binding.ivComment.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivLikeButton.setOnClickListener(this);
        binding.ivFocus.setOnClickListener(this);
        binding.ivConfirm.setOnClickListener(this);
        binding.etInputMessage.setOnClickListener(this);
        binding.tvNickname.setOnClickListener(this);
        binding.llSingleFile.setOnClickListener(this);
        binding.llMultiFile.setOnClickListener(this);
        //设置tag
        binding.mRecycleViewTag.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new PostOrVideoLabelAdapter("2");
        binding.mRecycleViewTag.setAdapter(tagAdapter);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // A uid of "0" turns off every tap handled here. bindVideo also disables the like button
        // and danmaku switch in that case.
        if (videoDetails.getUid().equals("0")) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_comment://弹出评论
                listener.onCommentClick(videoDetails.getId(), videoDetails.getComment_num());
                break;
            case R.id.et_input_message://键盘输入区域
                listener.onInputClick(videoDetails.getId(), videoDetails.getComment_num());
                break;
            case R.id.tv_nickname://查看作者详情
                listener.onNicknameClick(videoDetails.getUid());
                break;
            case R.id.iv_head://查看作者详情
                listener.onHeadClick(videoDetails.getUid());
                break;
            case R.id.iv_share://分享
                listener.onShareClick(videoDetails.getId(), videoDetails.getShare_h5_url());
                break;
            case R.id.iv_focus://关注事件
                // Starts the follow button's animation before notifying the listener. The button
                // is hidden only when a later bindVideo sees is_follow equal to "1".
                binding.ivFocus.start();
                listener.onFocusClick(videoDetails.getId(), videoDetails.getUid(), "1");
                break;
            case R.id.iv_like_button://喜欢事件
                // The state is read from the bound bean, not from the icon. For example, with
                // is_like "1" the listener receives "0".
                likeState = videoDetails.getIs_like();
                toggleLike(likeState);
                break;
            case R.id.iv_confirm://确认事件
                listener.onConfirmClick(videoDetails.getId(), videoDetails.getComment_num());
                break;
            case R.id.ll_single_file://单文件类型
                // firstFile is set by bindVideo only when common_file is non-empty, and this row
                // is visible only when the list has exactly one entry.
                if ("1".equals(firstFile.getType())) {
                    // The response listener is added once, on the first file check, whether or not
                    // a tag tap created the model first.
                    if (model == null) {
                        model = new TikTokModel(context);
                    }
                    if (!fileCheckListenerAdded) {
                        fileCheckListenerAdded = true;
                        model.addResponseListener(new IBusinessResponse() {
                            @Override
                            public void onMessageResponse(String tag) {
                                if (tag.equals(fileCheckTag)) {
                                    model.logWayRecord("109", "");
                                    // The callback opens the file saved when the check was
                                    // requested. "109" matches the code logged just above.
                                    DownLoadAActivity.start(context, "109", checkingFileId, "", "");
                                }
                            }
                        });
                    }
                    // Saved before the request so the callback opens the file that was asked for.
                    checkingFileId = firstFile.getId();
                    // The video id goes in as vid. The fixed tag is what the callback above
                    // matches to tell this response apart.
                    model.checkVideoFile(firstFile.getId(), videoDetails.getId(), fileCheckTag);
                } else if ("2".equals(firstFile.getType())) {
                    // Type "2" files skip the check and open the private-share list directly.
                    PrivateShareListActivity.launch(context, firstFile.getId());
                }
                break;
            case R.id.ll_multi_file://多文件类型
                // Passes the whole file list and the video id. The dialog runs its own checks on a
                // separate TikTokModel.
                if (!ListUtils.isEmpty(videoDetails.getCommon_file())) {
                    FilesDialog dialog = new FilesDialog(context, videoDetails.getCommon_file(), videoDetails.getId());
                    dialog.setup().show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * First hides the file rows and the related card, then shows at most one of three sections:
     * several files, one file, or a related post. Attached files take priority, so the related
     * post is only looked at when common_file is empty. Tags, danmaku state, follow visibility and
     * the uid lock are applied afterwards.
     */
    public void bindVideo(VideoDetailsBean bean, int position) {
        videoDetails = bean;
        this.position = position;
        DensityUtils.getScreenHeight(context);
        //头像
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_default);
        options.placeholder(R.drawable.icon_default);
        Glide.with(getContext()).load(bean.getLogo()).apply(options).into(binding.ivHead);
        binding.tvNickname.setText("@" + bean.getNickname());
        binding.tvContent.setText(bean.getTitle());
        // An empty like_num leaves the previous text in place. A non-empty value must be a decimal
        // integer, because Integer.parseInt throws on anything else.
        if (!TextUtils.isEmpty(bean.getLike_num()))
            binding.tvLikecount.setText(FontUtils.formatNum(Integer.parseInt(bean.getLike_num())));
        binding.tvCommentcount.setText(bean.getComment_num());
        binding.tvSharecount.setText(bean.getShare_num());
        likeState = bean.getIs_like();
        // Only "1" shows the liked icon; any other value shows the unliked one.
        if (likeState.equals("1")) {
            binding.ivLikeButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_like));
        } else {
            binding.ivLikeButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_unlike));
        }
        // Reset on every bind so a view that showed files for an earlier bean does not keep them.
        firstFile = null;
        binding.llMultiFile.setVisibility(GONE);
        binding.llSingleFile.setVisibility(GONE);
        binding.rklSelect.setVisibility(GONE);
        binding.tvSource.setVisibility(GONE);
        if (!ListUtils.isEmpty(bean.getCommon_file())) {
            firstFile = bean.getCommon_file().get(0);
            //判断多个文件还是单文件类型
            if (bean.getCommon_file().size() > 1) {
                binding.llMultiFile.setVisibility(VISIBLE);
                Glide.with(getContext()).load(firstFile.getExt_icon()).into(binding.ivFilemultiIcon);
                binding.ivFilemultiName.setText(firstFile.getName());
            } else {
                binding.llSingleFile.setVisibility(VISIBLE);
                Glide.with(getContext()).load(firstFile.getExt_icon()).into(binding.ivFilesingleIcon);
                binding.ivFilesingleName.setText(firstFile.getName());
                // Type "1" shows the file size, and type "2" shows the item count, so nums 5 reads
                // as five items. Each type also gets its own button label. Any other type leaves
                // both texts as they were.
                if ("1".equals(firstFile.getType())) {
                    binding.ivFilesingleSize.setText("文件大小：" + firstFile.getSize());
                    binding.tvDownload.setText("青禾云下载");
                } else if ("2".equals(firstFile.getType())) {
                    binding.ivFilesingleSize.setText("文件项数：" + firstFile.getNums() + "项");
                    binding.tvDownload.setText("查看合集");
                }
            }
        } else if (!TextUtils.isEmpty(bean.getRelevance_file_id())) {
            //关联的ID为0，没有关联内容
            if (bean.getRelevance_file_id().equals("0")) {
                binding.rklSelect.setVisibility(GONE);
                binding.tvSource.setVisibility(GONE);
            } else {
                // The view count is only overwritten when present, so otherwise the old text from
                // a previous bind stays.
                if (!TextUtils.isEmpty(bean.getRelevance_file_views())) {
                    binding.tvLookNums.setText(bean.getRelevance_file_views());
                }
                binding.rklSelect.setVisibility(VISIBLE);
                binding.tvSource.setVisibility(VISIBLE);
                binding.tvSelectTitle.setText(bean.getRelevance_file_title());
                Glide.with(getContext()).load(bean.getRelevance_file_cover()).into(binding.ivSelectThumb);
                // Replaced on every bind. The closure captures this bean, so a tap opens this
                // bean's related post.
                binding.rklSelect.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ClickFilter drops repeated quick taps, keyed by the view id.
                        if (ClickFilter.isFastClick(view.getId())) {
                            return;
                        }
                        listener.onRelevanceClick(bean.getId());
                        PostDetailsActivity.start(context, bean.getRelevance_file_id());
                    }
                });
            }
        }
        //设置tag
        if (!ListUtils.isEmpty(bean.getTag_title())) {
            binding.mRecycleViewTag.setVisibility(VISIBLE);
            tagAdapter.setNewData(bean.getTag_title());
            // Replaced on every bind. The tag name is read from the adapter's current data at the
            // tapped position.
            tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The fast-click key joins the view id and the position as text, so each tag
                    // chip is throttled separately.
                    if (ClickFilter.isFastClickTag(view.getId() + "" + position)) {
                        return;
                    }
                    if (model == null) {
                        model = new TikTokModel(context);
                    }
                    // Reports a fixed code before opening the tag list. This shares the lazily
                    // created model with the file check.
                    model.reported("C/1-4-9-065", "", "");
                    PostTagListActivity.start(context, tagAdapter.getData().get(position).getName(), "4");
                }
            });
        } else {
            binding.mRecycleViewTag.setVisibility(GONE);
        }
        //初始化弹幕的状态
        String danmuState = SpUtils.getString(getContext(), "danmu");
        if (ActivityUtils.isBlank(danmuState)) {
            danmuState = "1";
        }
        if (danmuState.equals("1")) {
            binding.ivDanMu.setChecked(true);
        } else {
            binding.ivDanMu.setChecked(false);
        }
        //已关注则隐藏关注按钮
        if (bean.getIs_follow().equals("1")) {
            binding.ivFocus.setVisibility(View.GONE);
        } else {
            binding.ivFocus.setVisibility(View.VISIBLE);
        }
        //uid为0时禁用点赞和弹幕
        if (bean.getUid().equals("0")) {
            binding.ivLikeButton.setEnabled(false);
            binding.ivDanMu.setEnabled(false);
        } else {
            binding.ivLikeButton.setEnabled(true);
            binding.ivDanMu.setEnabled(true);
        }
        //切换弹幕显示/隐藏
        binding.ivDanMu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private String tag;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onDanMuChecked(isChecked);
                binding.ivDanMu.setChecked(isChecked);
            }
        });
    }

    /**
     * Sends the opposite state: "1" becomes "0", and anything else becomes "1". An empty like_num
     * is sent as 0.
     */
    public void toggleLike(String state) {
        String toggle = state.equals("1") ? "0" : "1";
        String likeNum = videoDetails.getLike_num();
        // The count sent is the bound like_num, not adjusted for the toggle.
        listener.onLikeClick(videoDetails.getId(), TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum), toggle);
    }
}
