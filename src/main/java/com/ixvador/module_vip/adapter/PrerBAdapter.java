package com.ixvador.module_vip.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;

/**
 * Privilege images of the selected plan on the plan B page, one image URL a row.
 */
public class PrerBAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PrerBAdapter() {
        super(R.layout.item_vip_b_prerogative);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_prer_img);
        Glide.with(mContext).load(item).into(imageView);
    }
}
