/*
 * Binds each subscribed-account entry of the home header strip to a row showing a round logo and a
 * nickname. Each bind sets the row's horizontal margins from its layout position, loads the logo
 * through Glide with a shared default image, and then sets the name text.
 */
package com.ixvador.module_subscribe.modules.home;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.widget.CircleImageView;

import app.util.DensityUtils;

public class SubHomeHeaderAdapter extends BaseQuickAdapter<SubscribeHomeBean.SubscribeInfoListBean, BaseViewHolder> {
    /**
     * One option set is shared by every row. The default icon shows while the logo loads and also
     * when the logo fails or is missing.
     */
    private final RequestOptions glideOptions = new RequestOptions()
            .error(R.drawable.icon_default)
            .placeholder(R.drawable.icon_default);

    public SubHomeHeaderAdapter() {
        super(R.layout.item_sub_home_header);
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeHomeBean.SubscribeInfoListBean item) {
        // Margins are set on every bind because a recycled view keeps the last margins applied to
        // it. The first row gets a 15dp left inset and every other row gets 12dp. All rows get
        // 12dp on the right.
        if (helper.getLayoutPosition() == 0) {
            DensityUtils.setMargins(helper.getView(R.id.ll_home_header),
                    DensityUtils.dp2px(mContext, 15),
                    0,
                    DensityUtils.dp2px(mContext, 12),
                    0
            );
        } else if (helper.getLayoutPosition() == getItemCount() - 1) {
            DensityUtils.setMargins(helper.getView(R.id.ll_home_header),
                    DensityUtils.dp2px(mContext, 12),
                    0,
                    DensityUtils.dp2px(mContext, 12),
                    0
            );
        } else {
            DensityUtils.setMargins(helper.getView(R.id.ll_home_header),
                    DensityUtils.dp2px(mContext, 12),
                    0,
                    DensityUtils.dp2px(mContext, 12),
                    0
            );
        }
        Glide.with(mContext).load(item.getLogo()).apply(glideOptions).into(((CircleImageView) helper.getView(R.id.iv_avatar)));
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
