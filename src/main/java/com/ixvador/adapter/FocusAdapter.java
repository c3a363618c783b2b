/*
 * Binds followed-user entries into the same row layout as the fans list: avatar, subscriber count,
 * name, signature and a subscribe button styled by fstatus. Taps on the row area and on the button
 * go to the host through item-child click listeners.
 */
package com.ixvador.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.FocusModel;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class FocusAdapter extends BaseQuickAdapter<FocusModel, BaseViewHolder> {

    private TextView tvFocus;
    private String fstatus, uid, act;

    public FocusAdapter(int layoutResId, @Nullable List<FocusModel> data) {
        // layoutResId is ignored; layout_fans_items is always used.
        super(R.layout.layout_fans_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusModel item) {
        // A single default avatar is used both while loading and after a failed load.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_default08);
        requestOptions.placeholder(R.mipmap.icon_default08);
        Glide.with(mContext).load(item.getLogo()).apply(requestOptions).into((CircleImageView) helper.getView(R.id.ivAvatar));
        // These fields are replaced on each bind and reflect only the most recently bound row.
        tvFocus = helper.getView(R.id.tvFocus);
        fstatus = item.getFstatus();
        uid = item.getUid();
        // The subscriber count gets a fixed suffix; for example, fans "3" shows as "3人订阅".
        helper.setText(R.id.tvSubscribeNum, item.getFans() + "人订阅");
        helper.setText(R.id.tvNames, item.getNickname());
        helper.setText(R.id.tvContents, item.getUsign());
        // Status "0" shows the subscribe style. Statuses "1" and "2" share the gray subscribed
        // style. Other values leave the recycled button unchanged.
        if (item.getFstatus().equals("0")) {
            helper.setText(R.id.tvFocus, "+ 订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));
        } else if (item.getFstatus().equals("1")) {
            helper.setText(R.id.tvFocus, "已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_fans_5));
        } else if (item.getFstatus().equals("2")) {
            helper.setText(R.id.tvFocus, "已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_fans_5));
        }
        // The row area and the button are registered so the host's child-click listener handles
        // them.
        helper.addOnClickListener(R.id.llSubscribe);
        helper.addOnClickListener(R.id.tvFocus);
    }
}
