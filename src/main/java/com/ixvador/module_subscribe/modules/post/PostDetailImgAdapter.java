/*
 * Binds a list of image URLs to cards, loading each into iv_project with Glide and one shared
 * placeholder and error drawable; every card but the last gets a 10 dp bottom gap.
 */
package com.ixvador.module_subscribe.modules.post;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;

import app.util.DensityUtils;

public class PostDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.post_loading_bg_mega)
            .placeholder(R.drawable.post_loading_bg_mega);

    public PostDetailImgAdapter() {
        super(R.layout.jxdetails_items_img);

    }

    @Override
    public void convert(BaseViewHolder helper, String itemVo) {
        // Margins are set in both branches because recycled views keep their old margins; with 4
        // items, only position 3 gets zero.
        if(helper.getLayoutPosition()==getItemCount()-1){
            DensityUtils.setMargins(helper.getView(R.id.cardView),0,0,0,0);
        }else{
            DensityUtils.setMargins(helper.getView(R.id.cardView), 0, 0, 0, DensityUtils.dp2px(mContext, 10));
        }
        Glide.with(mContext).load(itemVo)
                .apply(requestOptions)
                .into((ImageView)helper.getView(R.id.iv_project));
    }
}
