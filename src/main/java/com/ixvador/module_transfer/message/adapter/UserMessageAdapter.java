/*
 * Binds message-category rows in item_message_child: an icon loaded at its original size, a
 * width-capped title, time, label, unread count and an optional mark. The visibility of the mark
 * and the count is set on every bind, so recycled rows do not keep state from an earlier item.
 */
package com.ixvador.module_transfer.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_message.bean.NewUserMsgBean;

import app.util.DensityUtils;

public class UserMessageAdapter extends BaseQuickAdapter<NewUserMsgBean.ListDTO, BaseViewHolder> {


    public UserMessageAdapter() {
        super(R.layout.item_message_child);
    }

    @Override
    public void convert(BaseViewHolder helper, NewUserMsgBean.ListDTO item) {
        Glide.with(mContext).load(item.getIcon()).override(Target.SIZE_ORIGINAL).into((ImageView) helper.getView(R.id.iv_icon));
        TextView tvTitle = helper.getView(R.id.tv_title);

        // Caps the title at the screen width minus 172dp. For example, a 1080px-wide screen at
        // density 3 gives 1080 − 516 = 564px.
        int wight = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 172);
        tvTitle.setMaxWidth(wight);

        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_message, item.getLabel()).setText(R.id.tv_num, item.getCount());

        helper.setText(R.id.tv_mark, item.getMark());
        // Mark and count use setVisible, so they become INVISIBLE and keep their space, not GONE.
        // A count of exactly "0" hides the badge.
        helper.setVisible(R.id.tv_mark, !TextUtils.isEmpty(item.getMark()));
        helper.setVisible(R.id.tv_num, !"0".equals(item.getCount()));
    }
}
