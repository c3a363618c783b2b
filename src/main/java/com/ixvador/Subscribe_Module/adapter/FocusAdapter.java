/*
 * Binds each FocusBean to a subscription row: avatar, subscriber count, nickname, signature, and a
 * subscribe button whose text and style follow fstatus. Clicks on llSubscribe and tvFocus are
 * registered as child clicks, so whoever owns the adapter handles them through its child-click
 * listener.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.FocusBean;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class FocusAdapter extends BaseQuickAdapter<FocusBean, BaseViewHolder> {

    /**
     * tvFocus, fstatus and uid are overwritten on every bind, so they hold the values of whichever
     * row was bound last, not of any particular item.
     */
    private TextView tvFocus;
    private String fstatus,uid,act;

    /**
     * layoutId is ignored; rows always use layout_fans_items.
     */
    public FocusAdapter(int layoutId, List<FocusBean> data) {
      super(R.layout.layout_fans_items,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FocusBean item) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        Glide.with(mContext).load(item.getLogo()).apply(options).into((CircleImageView)holder.getView(R.id.ivAvatar));
        tvFocus = holder.getView(R.id.tvFocus);
        fstatus = item.getFstatus();
        uid = item.getUid();

        // The count is followed by the suffix, e.g. fans 12 shows "12人订阅".
        holder.setText(R.id.tvSubscribeNum, item.getFans() + "人订阅");
        holder.setText(R.id.tvNames,item.getNickname());
        holder.setText(R.id.tvContents,item.getUsign());
        // fstatus "0" shows the subscribe prompt in white on the blue selector, and "1" and "2"
        // both show the subscribed text in the theme colour. Any other value leaves tvFocus as it
        // was, and a null fstatus throws here.
        if (item.getFstatus().equals("0")){
            holder.setText(R.id.tvFocus,"+ 订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.selector_40_blue));
        }else  if (item.getFstatus().equals("1")) {
            holder.setText(R.id.tvFocus,"已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        }else if (item.getFstatus().equals("2")) {
            holder.setText(R.id.tvFocus,"已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        }
        holder.addOnClickListener(R.id.llSubscribe);
        holder.addOnClickListener(R.id.tvFocus);
    }
}
