/*
 * Binds each image URL string into a row's prerogative image view with Glide, which caches the
 * fetched source data on disk.
 */
package com.ixvador.module_fmp.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;

public class DownLoadVipPrerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DownLoadVipPrerAdapter() {
        super(R.layout.item_download_vip_prerogative);//下载vip-特权说明-图片
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // DATA caches the downloaded original bytes rather than decoded, transformed results.
        Glide.with(mContext).load(item).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                return true;
            }

            // Returning true tells Glide the resource was consumed, so the target never sets it;
            // the image appears only through the setImageDrawable call here.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ((ImageView) helper.getView(R.id.iv_prer_img)).setImageDrawable(resource);
                // The drawable is put into the row's ImageView here; into() ties the request
                // to that view so a recycled row's earlier load is cancelled.
                return true;
            }
        }).into((ImageView) helper.getView(R.id.iv_prer_img));
    }
}
