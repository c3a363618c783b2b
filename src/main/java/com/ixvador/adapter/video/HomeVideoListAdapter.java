/*
 * Adapter for a two-column video grid that sets each VideoBean row's title, like count and cover
 * image. The card height is derived from the cover's width and height, so each card keeps the
 * cover's aspect ratio at a fixed column width. GIF covers load as animated drawables and others
 * as plain drawables, both without disk caching.
 */
package com.ixvador.adapter.video;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.StringUtil;

import java.util.List;

public class HomeVideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private int itemhight;
    private int itemwidth;
    private List<VideoBean> datas;

    public HomeVideoListAdapter(int layoutResId, List<VideoBean> data) {
        super(R.layout.item_tiktok_list1, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        CardView videoCard = helper.getView(R.id.mCardView);
        TextView tvTitle = helper.getView(R.id.tv_title);
        if (item != null) {
            tvTitle.setText(item.getTitle() + "");
            ViewGroup.LayoutParams layoutParams = videoCard.getLayoutParams();
            // The cover size arrives as strings. A non-numeric value makes parseInt throw
            // NumberFormatException.
            int height = Integer.parseInt(item.getCover_height());
            int width = Integer.parseInt(item.getCover_width());
            // 卡片高度按封面宽高比缩放到半屏宽度
            itemwidth = DisplayUtils.getScreenWidth(mContext) / 2 - 22;
            itemhight = (int) ((height + 0.0F) / width * itemwidth);
            layoutParams.height = itemhight;
            videoCard.setLayoutParams(layoutParams);
            // Square covers take this branch too and are cropped.
            if (width >= height) {
                ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // 调整图片大小以填充ImageView并保持宽高比
            } else {
                ivThumb.setScaleType(ImageView.ScaleType.FIT_XY);
                // 拉伸图片以填满整个ImageView
            }
            if (!TextUtils.isEmpty(item.getCover())) {
                // Only an all-lowercase or all-uppercase gif extension takes the GIF path. A
                // mixed-case one such as "Gif" loads as a static image.
                if ("gif".equals(StringUtil.getExtensionName(item.getCover())) || "GIF".equals(StringUtil.getExtensionName(item.getCover()))) {
                    RequestBuilder<GifDrawable> requestBuilder = Glide.with(mContext)
                            .asGif()
                            .load(item.getCover())
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    requestBuilder.into(ivThumb);
                } else {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                            .load(item.getCover())
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    requestBuilder.into(ivThumb);
                }

            } else {
                // With no cover, clearing cancels any pending load and empties the recycled
                // ImageView.
                Glide.with(mContext).clear(ivThumb);
            }
            helper.setText(R.id.likeNum, item.getLike_num());
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are the adapter positions, so an item's id changes when it moves.
        return position;
    }

}
