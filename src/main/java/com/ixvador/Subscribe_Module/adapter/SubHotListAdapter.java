/*
 * Fills each follow-list row with a user's avatar, subscriber count, nickname and signature, and
 * styles the subscribe button from the user's follow status. Taps on the row and on the button are
 * only registered as child clicks, so the owning screen's item-child listener decides what they
 * do.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.SubHotBean;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class SubHotListAdapter extends BaseQuickAdapter<SubHotBean, BaseViewHolder> {

    private String act;
    /**
     * These fields are overwritten on every bind. They hold the status, user id and button of
     * whichever row was bound last, not of the row a user taps.
     */
    private String fstatus, uid;
    private TextView tvFocus;


    public SubHotListAdapter(int layoutResId, @Nullable List<SubHotBean> data) {
        super(R.layout.layout_fans_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubHotBean item) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        CircleImageView imgAvatar = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).load(item.getLogo()).apply(options).into(imgAvatar);
        tvFocus = helper.getView(R.id.tvFocus);
        // The status checks below call equals directly on item.getFstatus(), so a null status
        // throws NullPointerException.
        fstatus = item.getFstatus();
        uid = item.getUserid();
        // The fan value is joined to the subscriber suffix, so a value of 12 reads "12人订阅".
        helper.setText(R.id.tvSubscribeNum, item.getFans() + "人订阅");

        //昵称
        helper.setText(R.id.tvNames, item.getNickname());
        //个性签名
        helper.setText(R.id.tvContents, item.getUsign());
        //关注状态
        if (item.getFstatus().equals("0")) {
            // Status "0" shows the white-on-blue subscribe button.
            helper.setText(R.id.tvFocus, "+ 订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.selector_40_blue));
        } else if (item.getFstatus().equals("1")) {
            // Statuses "1" and "2" get the same subscribed look. Any other value leaves the button
            // with the text and style it kept from an earlier bind.
            helper.setText(R.id.tvFocus, "已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        } else if (item.getFstatus().equals("2")) {
            helper.setText(R.id.tvFocus, "已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        }
        // Both the row container and the button report to the same item-child listener, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.llSubscribe);
        helper.addOnClickListener(R.id.tvFocus);

    }
}
