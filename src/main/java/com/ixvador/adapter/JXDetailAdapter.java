/*
 * Binds each BsfilesBean from a JxDetailsModel into an R.layout.jxdetails_items row. Glide loads
 * the item's image into the rounded projectImg view, and the item's name goes into tvName.
 */
package com.ixvador.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.JxDetailsModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class JXDetailAdapter extends BaseQuickAdapter<JxDetailsModel.BsfilesBean, BaseViewHolder> {
    public JXDetailAdapter(int layoutResId, @Nullable List<JxDetailsModel.BsfilesBean> data) {
        super(R.layout.jxdetails_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JxDetailsModel.BsfilesBean item) {
        RoundedImageView imageView = helper.getView(R.id.projectImg);
        Glide.with(mContext).load(item.getImg()).into(imageView);

        //标题
        helper.setText(R.id.tvName, item.getName());
    }
}
