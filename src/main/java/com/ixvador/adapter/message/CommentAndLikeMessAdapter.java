/*
 * Fills one message row per ComAndLikeMessModel. Name, avatar and time are always set, and the
 * mtid field then picks like wording or comment wording for the rest of the row.
 */
package com.ixvador.adapter.message;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.video.ComAndLikeMessModel;
import com.ixvador.widget.CircleImageView;

import java.util.List;

/**
 * 评论与点赞消息：发送人头像、昵称、时间；mtid "19" 为点赞短视频，其余为评论（显示评论内容）。
 */
public class CommentAndLikeMessAdapter extends BaseQuickAdapter<ComAndLikeMessModel, BaseViewHolder> {
    public CommentAndLikeMessAdapter(int layoutResId, List<ComAndLikeMessModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComAndLikeMessModel item) {
        helper.setText(R.id.tvName, item.getSname());
        Glide.with(mContext).load(item.getLogo()).into((CircleImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvTime, item.getIn_time());
        // Only the exact string "19" counts as a like. A null mtid or any other value, such as
        // "20", takes the comment branch and shows item.getComment().
        if ("19".equals(item.getMtid())) {
            // Both branches set tvComment's visibility because rows are reused, so a row that held
            // a comment before must have its label turned off again here.
            helper.setVisible(R.id.tvComment, false);
            helper.setText(R.id.tvContent, "赞了你的短视频");
        } else {
            helper.setVisible(R.id.tvComment, true);
            helper.setText(R.id.tvComment, "评论了你");
            helper.setText(R.id.tvContent, item.getComment());
        }
        // Avatar taps go to the adapter's child-click listener, so the host screen decides what a
        // tap on the sender does.
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
