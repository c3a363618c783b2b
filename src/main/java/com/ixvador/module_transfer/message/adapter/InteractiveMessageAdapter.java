/*
 * Binds each interaction message to a msg_user_item row: Glide loads the avatar into a circular
 * view, and the name, a combined title-and-time line and an optional message body come from the
 * item.
 */
package com.ixvador.module_transfer.message.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_message.bean.NewUserMsgDetailsBean;
import com.ixvador.widget.CircleImageView;

public class InteractiveMessageAdapter extends BaseQuickAdapter<NewUserMsgDetailsBean.ListDTO, BaseViewHolder> {
    /**
     * Shared by every row. The default icon shows while a logo loads and stays if the load fails.
     */
    private final RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.icon_default)
            .placeholder(R.drawable.icon_default);
    public InteractiveMessageAdapter() {
        super(R.layout.msg_user_item);
    }

    @Override
    public void convert(BaseViewHolder helper, NewUserMsgDetailsBean.ListDTO item) {
        Glide.with(mContext).load(item.getLogo()).apply(requestOptions).into((CircleImageView) helper.getView(R.id.iv_head));
        // The time line joins title and time with two spaces, e.g. "Liked" and "10:30" become
        // "Liked  10:30". tv_msg stays visible only when the comment text is non-empty; otherwise
        // it is set to GONE and takes no space.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getTitle() + "  " + item.getIn_time())
                .setGone(R.id.tv_msg, !TextUtils.isEmpty(item.getCommonContent()))
                .setText(R.id.tv_msg, item.getCommonContent());
    }
}
