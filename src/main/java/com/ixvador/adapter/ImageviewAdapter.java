/*
 * Binds each row's image URL with Glide into the first ImageView that findImage finds in the row's
 * view tree, searching depth-first, so the row layout only needs an ImageView somewhere inside it.
 */
package com.ixvador.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 图片列表：每行把一张图片地址加载进行里的图片控件。
 */
public class ImageviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageviewAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView image = findImage(helper.itemView);
        // A row layout with no ImageView is left without an image.
        if (image != null) Glide.with(mContext).load(url).into(image);
    }

    /** The row's image view: the row itself or its first image child. */
    static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first: for a row holding a TextView and then a FrameLayout with an
                // ImageView, the nested ImageView is returned.
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
