/*
 * Binds fan or subscription message rows: name, avatar, title and time, plus a subscribe button
 * whose text and style follow the item's fstatus. Taps on the avatar and on the button are
 * registered as child clicks, and the host handles them through the base adapter's child-click
 * listener.
 */
package com.ixvador.Person_Module.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.ShareMessList01Bean;

import java.util.List;

public class FansMessAdapter extends BaseQuickAdapter<ShareMessList01Bean.MsgsBean, BaseViewHolder> {
    /**
     * Reassigned on every bind, so it only refers to the button of the row bound most recently.
     */
    private TextView tvFocus;

    public FansMessAdapter(int layoutResId, @Nullable List<ShareMessList01Bean.MsgsBean> data) {
        super(R.layout.share_mess_fans_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareMessList01Bean.MsgsBean item) {
        tvFocus = helper.getView(R.id.tvFocus);
        helper.setText(R.id.tvName, item.getSname());
        ImageView avatar = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).load(item.getLogo()).into(avatar);
        helper.setText(R.id.tvContent, item.getTitle());
        helper.setText(R.id.tvTime, item.getIn_time());
        // "0" shows the gradient "+ subscribe" button and "2" the grey "subscribed" one. Other
        // values leave the button as it was last bound. getFstatus() must not be null.
        if (item.getFstatus().equals("0")) {
            helper.setText(R.id.tvFocus, "+ 订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));
        } else if (item.getFstatus().equals("2")) {
            helper.setText(R.id.tvFocus, "已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_rule));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_efefef_radius_4));
        }
        helper.addOnClickListener(R.id.ivAvatar);
        helper.addOnClickListener(R.id.tvFocus);
    }
}
