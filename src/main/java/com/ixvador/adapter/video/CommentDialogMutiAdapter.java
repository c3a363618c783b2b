/*
 * Comment list with four item types, each with its own layout: type 1 is a top-level comment, type
 * 2 a reply, type 3 a load-more row and type 4 an empty placeholder. convert dispatches on the
 * item type to a bind method. Each bind method fills texts, the author badge and the avatar. It
 * also registers click and long-click ids so the adapter's child-click listeners receive the
 * events. Clickable views get the item type as their tag, so one shared handler can tell a
 * comment, a reply and the more row apart.
 */
package com.ixvador.adapter.video;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvador.R;
import com.ixvador.network.model.video.CommentListModel;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.utils.StringUtil;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Items of type 1 must be CommentListModel and items of type 2 must be SecondLevelBean,
     * because convert casts to those classes by type.
     */
    public CommentDialogMutiAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_comment_new);
        addItemType(2, R.layout.item_comment_child_new);
        addItemType(3, R.layout.item_comment_new_more);
        addItemType(4, R.layout.item_comment_empty);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItem) {
        // A type outside 1 to 4 falls through the switch and the row is left unbound.
        switch (multiItem.getItemType()) {
            case 1:
                bindCommentParent(holder, (CommentListModel) multiItem);
                break;
            case 2:
                bindCommentChild(holder, (SecondLevelBean) multiItem);
                break;
            case 3:
                bindCommonMore(holder, multiItem);
                break;
            case 4:
                bindEmpty(holder, multiItem);
                break;
        }
    }


    private void bindEmpty(BaseViewHolder holder, MultiItemEntity multiItem) {

    }


    //评论
    private void bindCommentParent(BaseViewHolder holder, CommentListModel model) {
        LinearLayout llLike = holder.getView(R.id.ll_like);
        RelativeLayout rlGroup = holder.getView(R.id.rl_group);
        CircleImageView headerImage = holder.getView(R.id.iv_header);
        ImageView likeImage = holder.getView(R.id.iv_like);
        BorderTextView isAuther = holder.getView(R.id.tvIsAuther);
        TextView likeCount = holder.getView(R.id.tv_like_count);
        TextView contentView = holder.getView(R.id.tv_content);
        // The like container's own listener is cleared before its id is registered for the
        // adapter's child-click handling.
        llLike.setOnClickListener(null);
        llLike.setTag(model.getItemType());
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.iv_header);
        holder.addOnClickListener(R.id.tv_user_name);
        // Each clickable view here is tagged with the item type, which is 1 for these rows. That
        // is how a handler tells them from replies.
        headerImage.setTag(model.getItemType());
        holder.getView(R.id.tv_user_name).setTag(model.getItemType());
        // The badge shows only when isauther is "1". equals is called on the value itself, so
        // isauther must not be null.
        if (model.getIsauther().equals("1")) {
            isAuther.setVisibility(View.VISIBLE);
        } else {
            isAuther.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_time, model.getIn_time());
        // An empty nickname or comment is replaced by a single space.
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(model.getNickname()) ? " " : model.getNickname());
        contentView.setText(TextUtils.isEmpty(model.getComment()) ? " " : model.getComment());
        rlGroup.setTag(model.getItemType());
        holder.addOnClickListener(R.id.rl_group);
        holder.addOnLongClickListener(R.id.rl_group);
        // The default icon is both the placeholder while the avatar loads and the error image if
        // the load fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default08);
        options.placeholder(R.mipmap.icon_default08);
        Glide.with(mContext).load(model.getLogo())
                .apply(options).into(headerImage);
    }


    //二级评论
    private void bindCommentChild(BaseViewHolder holder, SecondLevelBean bean) {
        LinearLayout llLike = holder.getView(R.id.ll_like);
        RelativeLayout rlGroup =  holder.getView(R.id.rl_group);
        CircleImageView headerImage = holder.getView(R.id.iv_header);
        ImageView likeImage = holder.getView(R.id.iv_like);
        TextView tvReply = holder.getView(R.id.tvReply);
        TextView tvRname = holder.getView(R.id.tvRname);
        TextView likeCount = holder.getView(R.id.tv_like_count);
        TextView userName = holder.getView(R.id.tv_user_name);
        TextView contentView = holder.getView(R.id.tv_content);
        BorderTextView isAuther = holder.getView(R.id.tvIsAuther);
        llLike.setOnClickListener(null);
        llLike.setTag(bean.getItemType());
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.iv_header);
        holder.addOnClickListener(R.id.tv_user_name);
        holder.addOnClickListener(R.id.tvRname);
        tvRname.setTag(bean.getItemType());
        userName.setTag(bean.getItemType());
        headerImage.setTag(bean.getItemType());
        rlGroup.setTag(bean.getItemType());
        holder.addOnClickListener(R.id.rl_group);
        holder.addOnLongClickListener(R.id.rl_group);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default08);
        options.placeholder(R.mipmap.icon_default08);
        Glide.with(mContext).load(bean.getLogo())
                .apply(options).into(headerImage);
        // The badge is set here, but a reply that names a target user hides it again below.
        if (bean.getIsauther().equals("1")) {
            isAuther.setVisibility(View.VISIBLE);
        } else {
            isAuther.setVisibility(View.GONE);
        }
        // Without a reply-to name the row shows only the nickname. With one it shows the nickname,
        // then "回复", then the target name, for example "A 回复 B".
        if (StringUtil.isEmpty(bean.getRname())) {
            tvRname.setVisibility(View.GONE);
            tvReply.setVisibility(View.GONE);
            userName.setText(TextUtils.isEmpty(bean.getNickname()) ? " " : bean.getNickname());
        } else {
            tvRname.setVisibility(View.VISIBLE);
            isAuther.setVisibility(View.GONE);
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setText("回复");
            userName.setText(TextUtils.isEmpty(bean.getNickname()) ? " " : bean.getNickname());
            tvRname.setText(TextUtils.isEmpty(bean.getRname()) ? " " : bean.getRname());
        }
        // Reply content is set directly, without the single-space fallback used for names.
        contentView.setText(bean.getComment());
        holder.setText(R.id.tv_time, bean.getIn_time());
    }

    //多布局  滚动更多
    private void bindCommonMore(BaseViewHolder holder, MultiItemEntity multiItem) {
        LinearLayout llGroup = holder.getView(R.id.ll_group);
        // The more row is tagged with its type, 3, and its container is registered for child
        // clicks.
        llGroup.setTag(multiItem.getItemType());
        holder.addOnClickListener(R.id.ll_group);
    }


    //二级评论
    public SpannableString makeReplyCommentSpan(String format, String replyName) {
        format = String.format(format, "回复 %s : %s", replyName);
        Log.d("TAG", format + "");
        return new SpannableString(format);

    }

}
