/*
 * Renders the message filter options as rows of icon and name, and highlights the option whose
 * name equals selectedName. Each bind first resets the row to the item's own icon and black text,
 * because rows are recycled. It then gives a selected row labelled All, Fans, Favorites or
 * Comments (the Chinese labels checked below) a dedicated icon and orange text. setSelectedName
 * only stores the name, so the highlight changes when rows are next bound.
 */
package com.ixvador.module_transfer.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_message.bean.MessageFiltrateBean;

public class MessageFiltrateAdapter extends BaseQuickAdapter<MessageFiltrateBean, BaseViewHolder> {
    public MessageFiltrateAdapter() {
        super(R.layout.message_filtrate_item);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageFiltrateBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // getImgUrl is used as a drawable resource id here, not as a URL. Resetting the icon and
        // colour on every bind clears any highlight left on a recycled row.
        helper.setImageResource(R.id.iv_img, item.getImgUrl());
        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme_black));
        // selectedName must not be null, because equals is called on it. The empty default matches
        // only an item with an empty name.
        if (selectedName.equals(item.getName())) {
            if ("全部".equals(selectedName)) {
                helper.setImageResource(R.id.iv_img, R.drawable.icon_message_all);
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme_orange));
            } else if ("粉丝".equals(selectedName)) {
                helper.setImageResource(R.id.iv_img, R.drawable.icon_message_fans);
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme_orange));
            } else if ("收藏".equals(selectedName)) {
                helper.setImageResource(R.id.iv_img, R.drawable.icon_message_collect);
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme_orange));
            } else if ("评论".equals(selectedName)) {
                helper.setImageResource(R.id.iv_img, R.drawable.icon_message_comment);
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme_orange));
            } else {
                helper.setImageResource(R.id.iv_img, item.getImgUrl());
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme_black));
            }
        }
    }

    /**
     * Name of the highlighted option. It starts empty, so no labelled option is highlighted until
     * setSelectedName is called.
     */
    public String selectedName = "";

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
