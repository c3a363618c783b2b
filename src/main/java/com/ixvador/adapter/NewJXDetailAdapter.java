/*
 * Binds JxDetailsModel.BsfilesBean items into jxdetails01_items rows through BaseQuickAdapter,
 * showing an avatar, a name and a tag, and registers the collection area for child-click
 * callbacks.
 */
package com.ixvador.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.JxDetailsModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewJXDetailAdapter extends BaseQuickAdapter<JxDetailsModel.BsfilesBean, BaseViewHolder> {
    public NewJXDetailAdapter(int layoutResId, @Nullable List<JxDetailsModel.BsfilesBean> data) {
        // Rows always inflate jxdetails01_items, whatever layoutResId is given.
        super(R.layout.jxdetails01_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JxDetailsModel.BsfilesBean item) {
        ImageView ivCollection = helper.getView(R.id.ivCollection);
        TextView tvNum = helper.getView(R.id.tvNum);
        // A null image URL falls back to the default mipmap; a URL ending in gif, in any letter
        // case, loads as an animated GIF.
        if (item.getImg()==null){
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_default)).into((RoundedImageView) helper.getView(R.id.ivAvatar));

        }else {
            if (item.getImg().toLowerCase().endsWith("gif")){
                Glide.with(mContext).asGif().load(item.getImg()).into((RoundedImageView) helper.getView(R.id.ivAvatar));
            }else {
                Glide.with(mContext).load(item.getImg()).into((RoundedImageView) helper.getView(R.id.ivAvatar));

            }
        }
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvTitle,item.getTag());
        // Taps on llCollection go to the adapter's item-child-click listener instead of the row's
        // item click.
        helper.addOnClickListener(R.id.llCollection);
    }
}
