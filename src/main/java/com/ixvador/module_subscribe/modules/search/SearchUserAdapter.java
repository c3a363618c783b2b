/*
 * Binds one searched user per row: Glide loads the avatar into a circular view, the name and
 * subscriber count are filled in, and the subscribe button's label and colours follow the user's
 * fstatus. Clicks on that button go to the adapter's child-click listener.
 */
package com.ixvador.module_subscribe.modules.search;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SearchResultBean;
import com.ixvador.widget.CircleImageView;

/**
 * 搜索用户 adapter
 */
public class SearchUserAdapter extends BaseQuickAdapter<SearchResultBean.ListBean, BaseViewHolder> {

    /**
     * Built once and shared by every bind. The default icon shows while an avatar loads and
     * replaces it if loading fails.
     */
    private final RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.icon_default)
            .placeholder(R.drawable.icon_default);

    public SearchUserAdapter() {
        super(R.layout.item_search_user);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.ListBean item) {

        // 头像
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(requestOptions)
                .into((CircleImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_sub_num, item.getFans() + "人订阅");

        // Any status other than "0", "1" or "2" leaves the button's text and style as the recycled
        // view last showed them.
        switch (item.getFstatus()) {
            case "0":
                helper.setText(R.id.tv_focus, "+ 订阅")
                        .setTextColor(R.id.tv_focus, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.tv_focus, R.drawable.bg_theme_orange_45_gradual);
                break;
            case "1":
            case "2":
                helper.setText(R.id.tv_focus, "已订阅")
                        .setTextColor(R.id.tv_focus, mContext.getResources().getColor(R.color.theme_orange))
                        .setBackgroundRes(R.id.tv_focus, R.drawable.bg_orangel_radius25);
                break;
        }
        // The button is hidden when isSelf is "1", so the user's own row offers no subscribe
        // action.
        helper.setVisible(R.id.tv_focus, !"1".equals(item.getIsSelf()));
        helper.addOnClickListener(R.id.tv_focus);
    }

}
