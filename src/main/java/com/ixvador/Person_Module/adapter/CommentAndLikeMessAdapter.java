/*
 * Binds one row of a message list of likes and comments. Each row shows the sender's name, a
 * Glide-loaded avatar and the time, then either a fixed "liked your short video" line or the
 * comment itself, chosen by the item's mtid.
 */
package com.ixvador.Person_Module.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.ComAndLikeMessBean;

public class CommentAndLikeMessAdapter extends BaseQuickAdapter<ComAndLikeMessBean, BaseViewHolder> {
    /**
     * The row layout is always share_mess_fans_items; the layoutResId argument is not passed to
     * the base class.
     */
    public CommentAndLikeMessAdapter(int layoutResId) {
        super(R.layout.share_mess_fans_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComAndLikeMessBean item) {
        helper.setText(R.id.tvName, item.getSname());
        ImageView avatar = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).load(item.getLogo()).into(avatar);
        helper.setText(R.id.tvTime, item.getIn_time());
        // Only the exact string "19" selects the like row, which hides tvComment. Any other mtid
        // shows "commented on you" with the comment text. getMtid() must not be null.
        if (item.getMtid().equals("19")) {
            helper.setVisible(R.id.tvComment, false);
            helper.setText(R.id.tvContent, "赞了你的短视频");
        } else {
            helper.setVisible(R.id.tvComment, true);
            helper.setText(R.id.tvComment, "评论了你");
            helper.setText(R.id.tvContent, item.getComment());
        }
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
