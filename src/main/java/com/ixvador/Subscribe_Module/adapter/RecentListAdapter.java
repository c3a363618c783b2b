/*
 * Binds recent activity entries into cards with a fixed aspect ratio and loads each card's cover
 * with Glide. A cover whose extension is exactly gif or GIF loads as an animated GIF and any other
 * cover loads as a static image, with the file-error icon shown while loading and on failure.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.bean.RecentHomeBean;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.video.upload.FileUtils;

public class RecentListAdapter extends BaseQuickAdapter<RecentHomeBean.ActivityListBean, BaseViewHolder> {

    public RecentListAdapter(int layoutResId) {
        super(R.layout.recent_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentHomeBean.ActivityListBean item) {
        CardView cardViewFile = helper.getView(R.id.mCardViewRecent);////卡片控件
        ViewGroup.LayoutParams layoutParams = cardViewFile.getLayoutParams();//获取卡片控件布局参数
        // Integer division truncates at each step: for a screen width of 1080, (1080 - 30) * 175 /
        // 345 = 532, and then 532 * 103 / 175 = 313.
        int height = (DisplayUtils.getScreenWidth(mContext) - 30) * 175 / 345;
        int width = height * 103 / 175;
        // The value held in height (532 in the example) becomes the card's width, and the one in
        // width (313) becomes its height.
        layoutParams.height = width;
        layoutParams.width = height;
        cardViewFile.setLayoutParams(layoutParams);

        ImageView imCover = helper.getView(R.id.ivCoverRecent);
        // An empty or null cover starts no load, so a recycled card keeps the image its view last
        // showed.
        if (!TextUtils.isEmpty(item.getCover())) {
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_subscribe_file_error);
            options.placeholder(R.mipmap.icon_subscribe_file_error);
            if (!TextUtils.isEmpty(item.getCover())) {
                // A mixed-case extension such as "Gif" fails both comparisons and loads as a
                // static image.
                if ("gif".equals(FileUtils.getExtensionName(item.getCover())) || "GIF".equals(FileUtils.getExtensionName(item.getCover()))) {
                    // Disk caching is off, so each bind fetches the cover again unless Glide still
                    // holds it in memory.
                    Glide.with(mContext).asGif().apply(options).load(item.getCover())
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(imCover);
                } else {
                    Glide.with(mContext).load(item.getCover()).apply(options)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(imCover);
                }
            }
        }

    }

}
