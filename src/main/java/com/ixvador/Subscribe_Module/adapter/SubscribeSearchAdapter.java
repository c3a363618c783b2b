/*
 * Binds user search results into list rows built on a quick-adapter base. Each row gets an avatar
 * loaded with a default image for loading and failure, a subscriber count, a nickname and a
 * signature. The subscribe button is styled from the item's status string. Clicks on the row
 * container and on the button are only registered with the base adapter, so a listener set by the
 * host decides what a click does. Item ids are the row positions.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.bean.SubscribeSearchBean;
import com.ixvador.widget.CircleImageView;

public class SubscribeSearchAdapter extends BaseQuickAdapter<SubscribeSearchBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so these hold the values of the most recently bound row, not of
     * any particular position.
     */
    private String fstatus;
    private TextView tvFocus;
    private String uid;
    private String act;


    /**
     * The row layout is fixed here; the argument does not choose it.
     */
    public SubscribeSearchAdapter(int layoutResId) {
        super(R.layout.layout_fans_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeSearchBean item) {
        // Built anew on each bind; the default icon covers both the loading state and a failed
        // load.
        RequestOptions options1 = new RequestOptions();
        options1.error(R.mipmap.icon_default);
        options1.placeholder(R.mipmap.icon_default);
        CircleImageView ivPortrait = (CircleImageView) helper.getView(R.id.ivAvatar);
        tvFocus = helper.getView(R.id.tvFocus);
        fstatus = item.getFstatus();
        uid = item.getUserid();
        Glide.with(mContext).load(item.getLogo()).apply(options1).into(ivPortrait);
        // Appends the subscriber suffix to the raw count, so a fans value of "12" shows as
        // "12人订阅".
        helper.setText(R.id.tvSubscribeNum, item.getFans() +"人订阅");
        helper.setText(R.id.tvNames, item.getNickname());
        helper.setText(R.id.tvContents, item.getUsign());

        // Status "0" shows the blue subscribe button, and "1" and "2" both show the subscribed
        // style. Any other value sets no text or style here, so a recycled row keeps what it
        // showed before.
        if (item.getFstatus().equals("0")) {
            helper.setText(R.id.tvFocus, "+ 订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.selector_40_blue));
        } else if (item.getFstatus().equals("1")) {
            helper.setText(R.id.tvFocus, "已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        } else if (item.getFstatus().equals("2")) {
            helper.setText(R.id.tvFocus, "已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        }

        // Both ids are reported through the base adapter's child-click callback, which lets the
        // host tell a row tap from a button tap.
        helper.addOnClickListener(R.id.llSubscribe);
        helper.addOnClickListener(R.id.tvFocus);
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
