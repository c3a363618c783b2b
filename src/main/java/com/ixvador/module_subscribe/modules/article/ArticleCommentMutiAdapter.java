/*
 * Binds one flat list that mixes four row kinds: type 1 is a top-level comment, 2 is a reply, 3 is
 * a "more" row and 4 is an empty placeholder. convert switches on getItemType and casts to the
 * matching bean before delegating to a bind method. Clickable views are tagged with their row's
 * item type. Clicks on rl_group, iv_header and ll_more, and long clicks on rl_group, all reach the
 * adapter's shared child listeners, which can read the tag to see which kind of row was tapped.
 * One RequestOptions instance is reused for every avatar load.
 */
package com.ixvador.module_subscribe.modules.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import app.util.DensityUtils;

import java.util.List;

public class ArticleCommentMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Built once in the instance initializer; icon_default serves as both the placeholder while
     * loading and the image on a failed load.
     */
    private final RequestOptions requestOptions;

    {
        requestOptions = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);
    }

    /**
     * The list is raw, so nothing checks it at compile time. Items of type 1 must be
     * CommentListBean and items of type 2 must be SecondLevelBean, or the casts in convert throw
     * ClassCastException.
     */
    public ArticleCommentMutiAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_sub_comment_new);
        addItemType(2, R.layout.item_sub_comment_child_new);
        addItemType(3, R.layout.item_sub_comment_new_more);
        addItemType(4, R.layout.item_sub_comment_empty);
    }

    private void bindReplyItem(BaseViewHolder helper, SecondLevelBean reply) {
        RelativeLayout rl_group = helper.getView(R.id.rl_group);
        ImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_reply = helper.getView(R.id.tv_reply);
        // A non-clickable TextView does not consume the touch, so taps on the "reply" word reach
        // rl_group's click listener.
        tv_reply.setClickable(false);
        TextView tv_rname = helper.getView(R.id.tv_rname);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_auther = helper.getView(R.id.tv_auther);
        // Each tag holds 2, the reply type, so a shared click handler can tell a reply's views
        // from a top-level comment's views.
        tv_rname.setTag(reply.getItemType());
        tv_user_name.setTag(reply.getItemType());
        iv_header.setTag(reply.getItemType());
        rl_group.setTag(reply.getItemType());
        helper.addOnClickListener(R.id.rl_group);
        helper.addOnClickListener(R.id.iv_header);
        helper.addOnLongClickListener(R.id.rl_group);

        Glide.with(mContext).asBitmap().load(reply.getLogo()).apply(requestOptions).into(iv_header);
        if (reply.getIsauther().equals("1")) {
            tv_auther.setVisibility(View.VISIBLE);
        } else {
            tv_auther.setVisibility(View.GONE);
        }
        // With no reply target the row shows only the poster's name. Width is bounded below by
        // 10dp and not bounded above.
        if (TextUtils.isEmpty(reply.getRname())) {// 当二级评论的被回复人为空时
            tv_rname.setVisibility(View.GONE);//隐藏回复按钮和昵称
            tv_reply.setVisibility(View.GONE);
            tv_user_name.setMinWidth(DensityUtils.dp2px(mContext,10f));
            // Rows are recycled, so this clears the 80dp cap that the other branch may have left
            // on this holder.
            tv_user_name.setMaxWidth(Integer.MAX_VALUE);
            // A single space stands in for a missing nickname so the view keeps its text line.
            tv_user_name.setText(!TextUtils.isEmpty(reply.getNickname()) ? reply.getNickname() : " ");
        } else {// 不为空时
            tv_rname.setVisibility(View.VISIBLE);
            // The author badge is hidden whenever a reply target exists, overriding the isauther
            // check above.
            tv_auther.setVisibility(View.GONE);
            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setText(" 回复 ");
            // Caps the poster's name at 80dp so that "name reply target" can fit on one line.
            tv_user_name.setMaxWidth(DensityUtils.dp2px(mContext,80f));
            tv_user_name.setText(TextUtils.isEmpty(reply.getNickname()) ? " " : reply.getNickname());
            tv_rname.setText(!TextUtils.isEmpty(reply.getRname()) ? reply.getRname() : " ");
        }
        tv_content.setText(reply.getComment());
        helper.setText(R.id.tv_time, reply.getIn_time());
    }

    private void bindCommentItem(BaseViewHolder helper, CommentListBean entity) {
        RelativeLayout rl_group = helper.getView(R.id.rl_group);
        ImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_auther = helper.getView(R.id.tv_auther);
        TextView tv_content=helper.getView(R.id.tv_content);

        iv_header.setTag(entity.getItemType());
        helper.getView(R.id.tv_user_name).setTag(entity.getItemType());
        if (entity.getIsauther().equals("1")) {
            tv_auther.setVisibility(View.VISIBLE);
        } else {
            tv_auther.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time, entity.getIn_time());
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(entity.getNickname()) ? " " : entity.getNickname());
        // An empty comment is shown as a single space rather than blank.
        tv_content.setText(!TextUtils.isEmpty(entity.getComment()) ? entity.getComment() : " ");
        // Tagged with 1, the comment type, matching the tags set on iv_header and tv_user_name
        // above.
        rl_group.setTag(entity.getItemType());
        helper.addOnClickListener(R.id.rl_group);
        helper.addOnClickListener(R.id.iv_header);
        helper.addOnLongClickListener(R.id.rl_group);
        Glide.with(mContext).asBitmap().load(entity.getLogo()).apply(requestOptions).into(iv_header);
    }

    /**
     * Only the tag (3) and the click registration are set, so the shared click handler can
     * recognise a tap that asks for more replies.
     */
    private void bindMoreItem(BaseViewHolder helper, MultiItemEntity entity) {
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        ll_more.setTag(entity.getItemType());
        helper.addOnClickListener(R.id.ll_more);
    }

    /**
     * The placeholder's layout is static, so there is nothing to bind.
     */
    private void bindEmptyItem(BaseViewHolder helper, MultiItemEntity entity) {
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // A type outside 1 to 4 matches no case and its row is left unbound.
        switch (item.getItemType()) {
            case 1:
                CommentListBean comment = (CommentListBean) item;
                bindCommentItem(helper, comment);
                break;
            case 2:
                SecondLevelBean reply = (SecondLevelBean) item;
                bindReplyItem(helper, reply);
                break;
            case 3:
                bindMoreItem(helper, item);
                break;
            case 4:
                bindEmptyItem(helper, item);
                break;
        }
    }

}
