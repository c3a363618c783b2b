/*
 * Binds tag names to tv_name chips whose outer margins and colour scheme depend on the list
 * position and on the labelType given at construction.
 */
package com.ixvador.module_subscribe.modules.post;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.TagTitle;

import app.util.DensityUtils;

public class PostOrVideoLabelAdapter extends BaseQuickAdapter<TagTitle, BaseViewHolder> {
    private String labelType;

    public PostOrVideoLabelAdapter(String labelType) {
        super(R.layout.post_or_video_label_item);
        this.labelType = labelType;
    }

    @Override
    public void convert(BaseViewHolder helper, TagTitle itemVo) {
        // The first item gets 16 dp at its start and 5 dp at its end, the last item the reverse,
        // and the others 5 dp on both sides; with a single item the first branch wins, so it ends
        // at 5 dp.
        if (helper.getLayoutPosition() == 0) {
            DensityUtils.setMargins(helper.getView(R.id.tv_name), DensityUtils.dp2px(mContext, 16), 0, DensityUtils.dp2px(mContext, 5), 0);
        } else if (helper.getLayoutPosition() == getItemCount() - 1) {
            DensityUtils.setMargins(helper.getView(R.id.tv_name), DensityUtils.dp2px(mContext, 5), 0, DensityUtils.dp2px(mContext, 16), 0);
        } else {
            DensityUtils.setMargins(helper.getView(R.id.tv_name), DensityUtils.dp2px(mContext, 5), 0, DensityUtils.dp2px(mContext, 5), 0);
        }

        // Only "1" (orange) and "2" (white on translucent) change the style; any other labelType
        // leaves whatever background and text colour the view already has.
        if ("1".equals(labelType)) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_orangel_radius12);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme_orange));
        } else if ("2".equals(labelType)) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_white30_radius12);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.tv_name, itemVo.getName());
    }

}
