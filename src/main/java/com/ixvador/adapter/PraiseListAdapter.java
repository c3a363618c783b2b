/*
 * Binds a list of avatar strings, one per row, and loads each into the row's image with Glide,
 * cropped to a circle.
 */
package com.ixvador.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 点赞用户头像列表：每项加载一张头像。
 */
public class PraiseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PraiseListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String avatar) {
        ImageView image = ImageviewAdapter.findImage(helper.itemView);
        // A null lookup result leaves that row without a load, so rows whose layout has no image
        // do not fail.
        if (image != null) Glide.with(mContext).load(avatar).circleCrop().into(image);
    }
}
