/*
 * Binds follower entries into rows with an avatar, a subscriber count, a name, a signature and a
 * subscribe button. The button's text and style depend on fstatus. Taps on the row area and on the
 * button go to the host through item-child click listeners.
 */
package com.ixvador.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.FansModel;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> {

    private TextView tvFocus;
    private String fstatus, uid, act;

    public FansAdapter(int layoutResId, @Nullable List<FansModel> data) {
        // layoutResId is ignored; the row is always layout_fans_items.
        super(R.layout.layout_fans_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel item) {
        // The same default avatar serves as placeholder while loading and as the fallback if the
        // load fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_default08);
        requestOptions.placeholder(R.mipmap.icon_default08);
        Glide.with(mContext).load(item.getLogo()).apply(requestOptions).into((CircleImageView) helper.getView(R.id.ivAvatar));
        // tvFocus, fstatus and uid are overwritten on each bind, so they only hold values from the
        // most recently bound row.
        tvFocus = helper.getView(R.id.tvFocus);
        fstatus = item.getFstatus();
        uid = item.getUid();
        // The count is joined with a fixed suffix; for example, fans "12" becomes "12人订阅".
        helper.setText(R.id.tvSubscribeNum, item.getFans() + "人订阅");
        helper.setText(R.id.tvNames, item.getNickname());
        helper.setText(R.id.tvContents, item.getUsign());
        // Status "0" gives a white-text subscribe button on the gradient. Statuses "1" and "2"
        // both give the gray subscribed style. Other values leave the button as the recycled row
        // had it.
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
        // Both views report taps to the host through item-child click listeners.
        helper.addOnClickListener(R.id.llSubscribe);
        helper.addOnClickListener(R.id.tvFocus);
    }
}
