/*
 * Binds subscription message entries: a sender name and avatar, the message title and time, and a
 * subscribe button styled by fstatus. Taps on the avatar and on the button go to the host.
 */
package com.ixvador.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.ShareMessList01Model;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class FansMessAdapter extends BaseQuickAdapter<ShareMessList01Model.MsgsBean, BaseViewHolder> {
    /**
     * Overwritten on each bind; it only refers to the last bound row's button.
     */
    private TextView tvFocus;

    public FansMessAdapter(int layoutResId, @Nullable List<ShareMessList01Model.MsgsBean> data) {
        super(R.layout.share_mess_fans_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareMessList01Model.MsgsBean item) {
        tvFocus = helper.getView(R.id.tvFocus);
        helper.setText(R.id.tvName, item.getSname());
        Glide.with(mContext).load(item.getLogo()).into((CircleImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvContent, item.getTitle());
        helper.setText(R.id.tvTime, item.getIn_time());
        // Only "0" (subscribe style) and "2" (gray subscribed style) are handled. Any other status
        // keeps the recycled button's look.
        if (item.getFstatus().equals("0")) {
            helper.setText(R.id.tvFocus, "+ 订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));
        } else if (item.getFstatus().equals("2")) {
            helper.setText(R.id.tvFocus, "已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_fans_5));
        }
        // Avatar and button taps reach the host as item-child clicks with this row's position.
        helper.addOnClickListener(R.id.ivAvatar);
        helper.addOnClickListener(R.id.tvFocus);
    }
}
