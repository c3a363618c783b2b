/*
 * Binds recommended accounts to rows showing a round logo, a nickname and a stats line. The stats
 * line joins the contribution total and the subscription total with fixed labels, so 12 and 340
 * give "12投稿 · 340订阅".
 */
package com.ixvador.module_subscribe.modules.home;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.widget.CircleImageView;

public class SubHomeRecommendAdapter extends BaseQuickAdapter<SubscribeHomeBean.SubscribeSellListBean, BaseViewHolder> {
    /**
     * The default icon shows while the logo loads and also when the logo fails or is missing.
     */
    private final RequestOptions glideOptions = new RequestOptions()
            .error(R.drawable.icon_default)
            .placeholder(R.drawable.icon_default);

    public SubHomeRecommendAdapter(Context context) {
        super(R.layout.sub_home_sub_num_item);
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeHomeBean.SubscribeSellListBean item) {
        Glide.with(mContext).load(item.getLogo()).apply(glideOptions).into(((CircleImageView) helper.getView(R.id.iv_avatar)));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_sub_num, item.getContributetotal() + "投稿 · " + item.getSubscribetotal() + "订阅");
    }

}
