/*
 * Binds each VideoBean into a card with these steps: set the title, size the card height from the
 * cover's aspect ratio, pick a scale type from its orientation, load the cover with Glide and show
 * the like count.
 */
package com.ixvador.jingfile_module.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.StringUtil;

public class TikTokListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {


    public TikTokListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView imageView = helper.getView(R.id.iv_thumb);
        CardView cardView = helper.getView(R.id.mCardView);
        TextView textView = helper.getView(R.id.tv_title);
        if (item != null) {
            textView.setText(item.getTitle() + "");
            ViewGroup.LayoutParams lps = cardView.getLayoutParams();
            // Cover sizes arrive as strings and are parsed as ints, so a non-numeric size throws
            // NumberFormatException; a 720x1280 cover gives 1280 / 720 ≈ 1.778.
            float WH = (Integer.parseInt(item.getCover_height()) + 0.0f) / Integer.parseInt(item.getCover_width());
            // The ratio scales half the screen width less 22; on a 1080-wide screen that is 518,
            // so the card height becomes (int)(1.778 × 518) = 920.
            lps.height = (int) (WH * (DisplayUtils.getScreenWidth(mContext) / 2 - 22));
            cardView.setLayoutParams(lps);
            // Landscape or square covers are cropped to fill, while portrait ones are stretched to
            // the view bounds.
            if (Integer.parseInt(item.getCover_width()) >= Integer.parseInt(item.getCover_height())) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (!StringUtil.isEmpty(item.getCover())) {
                // Only an all-lowercase or all-uppercase gif extension takes the animated path,
                // and neither path writes to Glide's disk cache.
                if ("gif".equals(StringUtil.getExtensionName(item.getCover())) || "GIF".equals(StringUtil.getExtensionName(item.getCover()))) {
                    Glide.with(mContext)
                            .asGif()
                            .load(item.getCover())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                } else {
                    Glide.with(mContext)
                            .load(item.getCover())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                }
            }
            helper.setText(R.id.likeNum,item.getLike_num());
        }
    }
}
