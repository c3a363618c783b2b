/*
 * Overlay drawn on top of a video. setVideoData() fills the author, caption, counts, like state,
 * related-file card and danmu toggle from one VideoDetailsBean, then installs the listeners that
 * depend on it. Taps on the bound views go through onClick(), which forwards them to the
 * OnVideoControllerListener set by setListener(); the like area instead toggles the like button
 * and calls like(). like() keeps the bean's like_num and is_like in step with the UI and reports
 * the new count to the listener, so setListener() must come before any like or card tap. A uid of
 * "0" disables the like and danmu controls and makes onClick() ignore taps, and the record view
 * spins from construction on.
 */
package com.ixvador.widget.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.event.DanmuEvent;
import com.ixvador.module_subscribe.bean.VideoDetailsBean;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.UIUtils;
import com.ixvador.utils.video.AutoLinkHerfManager;
import com.ixvador.utils.video.NumUtils;
import com.ixvador.utils.video.OnVideoControllerListener;
import com.ixvador.utils.video.autolinktextview.AutoLinkTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.video.likebutton.DYLikeView;
import com.ixvador.widget.video.likebutton.OnLikeListener;

import org.greenrobot.eventbus.EventBus;

public class ControllerView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_focus)
    FollowButton ivFocus;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_content)
    AutoLinkTextView autoLinkTextView;
    @BindView(R.id.tv_likecount)
    TextView tvLikecount;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.et_input_message)
    TextView et_input_message;
    @BindView(R.id.tv_commentcount)
    TextView tvCommentcount;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_sharecount)
    TextView tvSharecount;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_danMu)
    CheckBox iv_danMu;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.ivSelectThumb)
    ImageView ivSelectThumb;
    @BindView(R.id.rklSelect)
    LinearLayout rklSelect;
    @BindView(R.id.tvSelectTitle)
    TextView tvSelectTitle;
    @BindView(R.id.tvLookNums)
    TextView tvLookNums;
    @BindView(R.id.tvSource)
    LinearLayout tvSource;
    @BindView(R.id.iv_confirm)
    TextView iv_confirm;
    @BindView(R.id.iv_head_anim)
    CircleImageView ivHeadAnim;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.dy_like_button)
    DYLikeView dy_like_button;
    @BindView(R.id.dy_like_layout)
    DYLikeLayout dy_like_layout;

    private final Context mContext;
    private OnVideoControllerListener listener;
    /**
     * Bean of the video on display. like() changes its like_num and is_like in place.
     */
    private VideoDetailsBean videoData;
    private String islike;
    private int positions;

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_controller, this);
        // Binding must run before the listeners below are attached, because it fills the @BindView
        // fields.
        ButterKnife.bind(this, view);
        ivHead.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        rlLike.setOnClickListener(this);
        ivFocus.setOnClickListener(this);
        iv_confirm.setOnClickListener(this);
        et_input_message.setOnClickListener(this);
        tvNickname.setOnClickListener(this);
        setRotateAnim();
    }

    public void setVideoData(VideoDetailsBean videoData, int positions) {
        this.videoData = videoData;
        this.positions = positions;

        // Card height comes from screen width: on a 1080 px screen, (1080 - 100) / 3.5 = 280 px.
        int screenWidth = UIUtils.getScreenWidthInPx(mContext) - 100;
        ViewGroup.LayoutParams params = rklSelect.getLayoutParams();
        params.height = (int) (screenWidth / 3.5);
        rklSelect.setLayoutParams(params);

        // An alpha of 76 out of 255 draws the card background at about 30% opacity.
        rklSelect.getBackground().setAlpha(76);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        Glide.with(getContext()).load(videoData.getLogo()).apply(options).into(ivHead);
        tvNickname.setText("@" + videoData.getNickname());

        AutoLinkHerfManager.setContent(videoData.getTitle(), autoLinkTextView);
        // Counts arrive as strings, and Integer.parseInt throws NumberFormatException if any of
        // them is empty or not a number.
        tvLikecount.setText(NumUtils.formatNum(Integer.parseInt(videoData.getLike_num()), true) + "");
        tvCommentcount.setText(NumUtils.formatNum(Integer.parseInt(videoData.getComment_num()), true) + "");
        tvSharecount.setText(NumUtils.formatNum(Integer.parseInt(videoData.getShare_num()), true) + "");
        tv_time.setText("· " + videoData.getIn_time());

        // is_like must be non-null. "1" shows the button as liked; any other value shows it as not
        // liked.
        islike = videoData.getIs_like();
        if (islike.equals("1")) {
            dy_like_button.setLiked(true);
        } else {
            dy_like_button.setLiked(false);
        }

        // An empty relevance id hides rklSelect and tvSource, as "0" does.
        if (!TextUtils.isEmpty(videoData.getRelevance_file_id())) {
            if (!videoData.getRelevance_file_id().equals("0")) {
                // An empty view count leaves whatever text tvLookNums already had.
                if (!TextUtils.isEmpty(videoData.getRelevance_file_views())) {
                    tvLookNums.setText(NumUtils.formatNum(Integer.parseInt(videoData.getRelevance_file_views()), true));
                }
                rklSelect.setVisibility(VISIBLE);
                tvSource.setVisibility(VISIBLE);
                tvSelectTitle.setText(videoData.getRelevance_file_title());
                Glide.with(getContext()).load(videoData.getRelevance_file_cover()).into(ivSelectThumb);
                // Each call installs a new click listener that captures this call's bean. A tap
                // first tells the listener, then opens NewProjectDetailsActivity with the related
                // file id and the fixed extras flag "0" and flags "1".
                rklSelect.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            listener.onRklSelect(videoData.getId());

                            Bundle bundle = new Bundle();
                            bundle.putString("id", videoData.getRelevance_file_id());
                            bundle.putString("flag", "0");
                            bundle.putString("flags", "1");

                            Intent i = new Intent(getContext(), NewProjectDetailsActivity.class);
                            i.putExtras(bundle);
                            getContext().startActivity(i);
                        }
                    }
                });
            } else {
                rklSelect.setVisibility(GONE);
                tvSource.setVisibility(GONE);
            }
        } else {
            rklSelect.setVisibility(GONE);
            tvSource.setVisibility(GONE);
        }

        // This preference is shared with the checkbox listener below. When ActivityUtils.isEmpty
        // reports it empty, it counts as "1", meaning on.
        String danmu = SpUtils.getString(getContext(), "danmu");
        if (ActivityUtils.isEmpty(danmu)) {
            danmu = "1";
        }
        // On a repeat call the checked-change listener from the previous call is still attached,
        // so a state change here also posts a DanmuEvent and rewrites the preference.
        if (danmu.equals("1")) {
            iv_danMu.setChecked(true);
        } else {
            iv_danMu.setChecked(false);
        }

        if (videoData.getIs_follow().equals("1")) {
            ivFocus.setVisibility(View.GONE);
        } else {
            ivFocus.setVisibility(View.VISIBLE);
        }

        // For uid "0" the like and danmu controls are disabled; onClick() applies the same test
        // and drops taps.
        if (videoData.getUid().equals("0")) {
            dy_like_button.setEnabled(false);
            dy_like_layout.setEnabled(false);
            iv_danMu.setEnabled(false);
        } else {
            dy_like_button.setEnabled(true);
            dy_like_layout.setEnabled(true);
            iv_danMu.setEnabled(true);
        }

        // Both callbacks route through like(), but unLiked does nothing for uid "0".
        dy_like_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(DYLikeView likeButton) {
                like("1");
            }

            @Override
            public void unLiked(DYLikeView likeButton) {
                if (videoData.getUid().equals("0")) {
                    return;
                }
                like("0");
            }
        });

        // The layout's like gesture is ignored when the bean already says liked. Otherwise it
        // forwards to the like button through performClick(), unless the button already shows as
        // liked. onSingleListener does nothing.
        dy_like_layout.setLikeClickCallBack(new DYLikeLayout.LikeClickCallBack() {
            @Override
            public void onLikeListener() {
                if (videoData.getIs_like().equals("1")) {
                    return;
                }
                if (!dy_like_button.isLiked()) {
                    dy_like_button.performClick();
                }
            }

            @Override
            public void onSingleListener() {

            }
        });

        // Saves the new choice under "danmu" and posts a DanmuEvent with the same value, so the
        // next setVideoData() restores it. Calling setChecked with the state the box already has
        // does not fire this listener again.
        iv_danMu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private String danmu;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    this.danmu = "1";
                    iv_danMu.setChecked(true);
                    EventBus.getDefault().post(new DanmuEvent(this.danmu, "", "0"));
                } else {
                    this.danmu = "0";
                    iv_danMu.setChecked(false);
                    EventBus.getDefault().post(new DanmuEvent(this.danmu, "", "0"));
                }
                SpUtils.put(getContext(), "danmu", this.danmu);
            }
        });
    }

    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        // With no listener, or for uid "0", every tap is dropped, including the like toggle.
        if (listener == null) {
            return;
        }
        if (videoData.getUid().equals("0")) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_head:
                listener.onHeadClick(videoData.getUid());
                break;
            case R.id.iv_danMu:
                listener.onDanMuClick();
                break;
            case R.id.iv_focus:
                // start() runs on the follow button before the listener gets the video id, the
                // author uid and "1".
                ivFocus.start();
                listener.onFocusClick(videoData.getId(), videoData.getUid(), "1");
                break;
            case R.id.iv_comment:
                listener.onCommentClick(videoData.getId(), videoData.getComment_num());
                break;
            case R.id.et_input_message:
                listener.onRlCommentClick(videoData.getId(), videoData.getComment_num());
                break;
            case R.id.iv_confirm:
                listener.onTvCommentClick(videoData.getId(), videoData.getComment_num());
                break;
            case R.id.iv_share:
                listener.onShareClick(videoData.getId(), videoData.getShare_h5_url());
                break;
            case R.id.rl_like:
                // Toggles from the state the button shows, not from the bean, then updates the
                // count through like().
                if (!dy_like_button.isLiked()) {
                    dy_like_button.setLiked(true);
                    like("1");
                } else {
                    dy_like_button.setLiked(false);
                    like("0");
                }
                break;
            case R.id.tv_nickname:
                listener.onContentClick(videoData.getUid());
            default:
                break;
        }
    }

    /**
     * A states of "1" adds one to like_num, and any other value takes one away. For example,
     * like_num "9" with "1" becomes "10", the label shows NumUtils.formatNum(10, true) and the
     * listener gets 10. is_like is set to states, and listener must be non-null.
     */
    public void like(String states) {
        Log.d("TAG点赞", videoData.getIs_like() + "");
        if (states.equals("1")) {
            videoData.setLike_num(String.valueOf(Integer.parseInt(videoData.getLike_num()) + 1));
            tvLikecount.setText(NumUtils.formatNum(Integer.parseInt(videoData.getLike_num()), true) + "");
            videoData.setIs_like(states);
            listener.onLikeClick(videoData.getId(), Integer.parseInt(videoData.getLike_num()), states);
        } else {
            videoData.setLike_num(String.valueOf(Integer.parseInt(videoData.getLike_num()) - 1));
            tvLikecount.setText(NumUtils.formatNum(Integer.parseInt(videoData.getLike_num()), true) + "");
            videoData.setIs_like(states);
            listener.onLikeClick(videoData.getId(), Integer.parseInt(videoData.getLike_num()), states);
        }
    }

    private void setRotateAnim() {
        // One full turn about the view's centre every 8000 ms, at constant speed and repeating
        // forever; init() starts it once.
        RotateAnimation rotateAnim = new RotateAnimation(0, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setDuration(1000 * 8);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(linearInterpolator);
        rlRecord.startAnimation(rotateAnim);
    }
}
