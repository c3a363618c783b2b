/*
 * Binds the rows of a comment list that mixes four row kinds: top-level comments (type 1,
 * CommentListBean), replies (type 2, SecondLevelBean), a "more" row (type 3) and an empty-state
 * row (type 4). The constructor maps each type to its layout, and convert switches on getItemType
 * to call the matching bind method, casting the item to its bean class. Each bind method registers
 * clickable children through addOnClickListener or addOnLongClickListener and tags those views
 * with the row's item type. The adapter's child listeners then receive the tap, and the view tag
 * shows which kind of row it came from.
 */
package com.ixvador.module_subscribe.modules.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.CommentListBean;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.widget.CircleImageView;

import app.util.DensityUtils;

import java.util.List;

public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CommentDialogMutiAdapter(List data) {
        super(data);
        // These type numbers must match what the beans return from getItemType; convert casts by
        // the same numbers, so a type 1 item that is not a CommentListBean throws
        // ClassCastException.
        addItemType(1, R.layout.item_comment_new);
        addItemType(2, R.layout.item_comment_child_new);
        addItemType(3, R.layout.item_comment_new_more);
        addItemType(4, R.layout.item_comment_empty);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MultiItemEntity item) {
        // A type outside 1 to 4 binds nothing.
        switch (item.getItemType()) {
            case 4:
                bindEmptyView(baseViewHolder, item);
                break;
            case 1:
                bindCommentView(baseViewHolder, (CommentListBean) item);
                break;
            case 2:
                bindSecondLevel(baseViewHolder, (SecondLevelBean) item);
                break;
            case 3:
                bindMoreView(baseViewHolder, item);
                break;
        }
    }

    /**
     * The empty row needs no data; its layout is shown as inflated.
     */
    private void bindEmptyView(BaseViewHolder holder, MultiItemEntity item) {

    }

    private void bindCommentView(BaseViewHolder holder, CommentListBean item) {

        LinearLayout ll_like = holder.getView(R.id.ll_like);
        RelativeLayout relativeLayout = holder.getView(R.id.rl_group);
        CircleImageView iv_header = holder.getView(R.id.iv_header);
        TextView tvIsAuther = holder.getView(R.id.tvIsAuther);
        TextView tv_content = holder.getView(R.id.tv_content);
        // Any listener set directly on the like button is cleared before the button is registered
        // as a child click view.
        ll_like.setOnClickListener(null);
        ll_like.setTag(item.getItemType());
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.iv_header);
        holder.addOnClickListener(R.id.tv_user_name);
        iv_header.setTag(item.getItemType());
        holder.getView(R.id.tv_user_name).setTag(item.getItemType());
        // getIsauther must not be null here, since equals is called on it; only the value "1"
        // shows the author badge.
        if (item.getIsauther().equals("1")) {
            tvIsAuther.setVisibility(View.VISIBLE);
        } else {
            tvIsAuther.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_time, item.getIn_time());
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getNickname()) ? " " : item.getNickname());
        tv_content.setText(TextUtils.isEmpty(item.getComment()) ? " ":item.getComment());
        relativeLayout.setTag(item.getItemType());
        holder.addOnClickListener(R.id.rl_group);
        holder.addOnLongClickListener(R.id.rl_group);
        // The default icon is both the placeholder and the error image, so a recycled row does not
        // keep the previous user's avatar while the new one loads or if loading fails.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_default);
        options.placeholder(R.drawable.icon_default);

        Glide.with(mContext).asBitmap().load(item.getLogo()).apply(options).into(iv_header);
    }

    private void bindSecondLevel(BaseViewHolder holder, SecondLevelBean item) {
        LinearLayout ll_like = holder.getView(R.id.ll_like);
        RelativeLayout relativeLayout = holder.getView(R.id.rl_group);
        CircleImageView iv_header = holder.getView(R.id.iv_header);
        TextView tvReply=holder.getView(R.id.tvReply);
        // The reply label is made non-clickable, so it does not consume taps itself.
        tvReply.setClickable(false);
        TextView tvRname = holder.getView(R.id.tvRname);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tvIsAuther = holder.getView(R.id.tvIsAuther);
        ll_like.setOnClickListener(null);
        ll_like.setTag(item.getItemType());
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.iv_header);
        holder.addOnClickListener(R.id.tv_user_name);
        // Reply rows also register the replied-to name as a clickable child, tagged in the same
        // way as the other views.
        holder.addOnClickListener(R.id.tvRname);

        tvRname.setTag(item.getItemType());
        tv_user_name.setTag(item.getItemType());
        iv_header.setTag(item.getItemType());
        relativeLayout.setTag(item.getItemType());
        holder.addOnClickListener(R.id.rl_group);
        holder.addOnLongClickListener(R.id.rl_group);
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_default);
        options.placeholder(R.drawable.icon_default);

        Glide.with(mContext).asBitmap().load(item.getLogo()).apply(options).into(iv_header);
        if (item.getIsauther().equals("1")) {
            tvIsAuther.setVisibility(View.VISIBLE);
        } else {
            tvIsAuther.setVisibility(View.GONE);

        }
        // Without a replied-to name, the row shows only the author, whose name may use the full
        // width. With one, it shows the author, the reply label and the target name, caps the
        // author name at 80dp to leave room, and hides the author badge even when getIsauther is
        // "1".
        if (TextUtils.isEmpty(item.getRname())){
            tvRname.setVisibility(View.GONE);
            tvReply.setVisibility(View.GONE);
            tv_user_name.setMaxWidth(Integer.MAX_VALUE);
            tv_user_name.setText(TextUtils.isEmpty(item.getNickname())?" ":item.getNickname());
        }else {
            tvRname.setVisibility(View.VISIBLE);
            tvIsAuther.setVisibility(View.GONE);
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setText("回复");
            tv_user_name.setMaxWidth(DensityUtils.dp2px(mContext,80.0F));
            tv_user_name.setText(TextUtils.isEmpty(item.getNickname())?" ":item.getNickname());
            tvRname.setText(TextUtils.isEmpty(item.getRname())?" ":item.getRname());
        }
        // Unlike top-level rows, reply text is set as is, with no space put in place of an empty
        // comment.
        tv_content.setText(item.getComment());
        holder.setText(R.id.tv_time, item.getIn_time());

    }

    private void bindMoreView(BaseViewHolder holder, MultiItemEntity item) {
        // The "more" row carries no item data; it only registers its group as a clickable child,
        // tagged with type 3.
        LinearLayout llGroup = holder.getView(R.id.ll_group);
        llGroup.setTag(item.getItemType());
        holder.addOnClickListener(R.id.ll_group);
    }
}
