/*
 * Binds collection entries into cards whose height follows each cover's aspect ratio at a width of
 * half the screen minus a margin. The cover image is loaded as an animated GIF when its extension
 * is "gif" or "GIF" and as a still image otherwise. Disk caching is off in both cases. The card
 * also shows the entry's name and view count.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.CollectionBean;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.widget.RadiusCardView;

import java.util.List;

public class TikTokListAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    /**
     * Rebuilt on every bind; it supplies the same error and placeholder image for every load.
     */
    private RequestOptions requestOptions;

    public TikTokListAdapter(int layoutResId, List<CollectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionBean bean) {
        requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_subscribe_video_error);
        requestOptions.placeholder(R.mipmap.icon_subscribe_video_error);
        ImageView mThimg = holder.getView(R.id.iv_thumb);
        RadiusCardView mCardView = holder.getView(R.id.mCardView);

        TextView titletView = holder.getView(R.id.tvName);
        // A null entry leaves the recycled card exactly as it was.
        if (bean != null) {
            // Concatenation turns the name into text, so a null name shows as the word null.
            titletView.setText("" + bean.getName());
            ViewGroup.LayoutParams para = mCardView.getLayoutParams();
            // Both sizes arrive as strings; a null or non-numeric value makes parseInt throw.
            int videoHeight = Integer.parseInt(bean.getCover_height());
            int videoWidth = Integer.parseInt(bean.getCover_width());
            // Scales the cover's height-to-width ratio to the card width. With a 1280 by 720 cover
            // on a 1080-pixel screen, the width is 1080 / 2 - 22 = 518 and the height is 1280 /
            // 720 × 518 ≈ 920.9, which truncates to 920.
            para.height = (int) ((videoHeight + 0f) / videoWidth * (DisplayUtils.getScreenWidth(mContext) / 2 - 22));
            mCardView.setLayoutParams(para);

            // Because the card already has the cover's ratio, FIT_XY for tall covers fills it with
            // little distortion, while wide or square covers are cropped to the centre.
            if (videoWidth >= videoHeight) {//宽度大于等于高度
                mThimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {//高度大于宽度
                mThimg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // With an empty URL nothing is loaded, so the view keeps its previous bitmap rather
            // than the placeholder.
            if (!TextUtils.isEmpty(bean.getImg())) {
                // Only the exact strings "gif" and "GIF" match; "Gif" takes the still-image path.
                if ("gif".equals(FileUtils.getExtensionName(bean.getImg())) || "GIF".equals(FileUtils.getExtensionName(bean.getImg()))) {
                    Glide.with(mContext).asGif().load(bean.getImg()).apply(requestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(mThimg);
                } else {
                    Glide.with(mContext).load(bean.getImg()).apply(requestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(mThimg);

                }
            }
            holder.setText(R.id.tvTitle,bean.getView_num());
        }
    }
}
