/*
 * Binds each SubscribeBean to an item_subscribe_user row. Glide loads the avatar, showing the
 * default icon as placeholder and on error. The row shows the nickname, the fan count with a
 * suffix, and a tv_focus button whose text and style follow fstatus. Taps on tv_focus go to the
 * activity's child-click listener.
 */
package com.ixvador.module_subscribe.modules.mysub;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SubscribeBean;
import com.ixvador.widget.CircleImageView;

public class MySubscribeAdapter extends BaseQuickAdapter<SubscribeBean, BaseViewHolder> {
    /**
     * One options instance is shared by every row's avatar load.
     */
    private final RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.icon_default)
            .placeholder(R.drawable.icon_default);
    public MySubscribeAdapter() {
        super(R.layout.item_subscribe_user);
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeBean item) {
        Glide.with(mContext).load(item.getLogo()).apply(requestOptions).into((CircleImageView)helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_sub_num,item.getFans() + "人订阅");
        // fstatus must not be null, because a switch on a null String throws NullPointerException.
        switch (item.getFstatus()) {
            // "0": 未订阅, "1"/"2": 已订阅
            case "0":
                helper.setText(R.id.tv_focus, "+ 订阅").
                        setTextColor(R.id.tv_focus, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.tv_focus, R.drawable.bg_theme_orange_45_gradual);
                break;
            case "1":
            case "2":
                helper.setText(R.id.tv_focus, "已订阅").
                        setTextColor(R.id.tv_focus, mContext.getResources().getColor(R.color.theme_orange))
                        .setBackgroundRes(R.id.tv_focus, R.drawable.bg_orangel_radius25);
                break;
            // Any other value leaves tv_focus styled however the recycled view was last set.
            default:
                break;
        }
        // This sends taps on tv_focus to OnItemChildClickListener instead of the row's item click.
        helper.addOnClickListener(R.id.tv_focus);
    }
}
