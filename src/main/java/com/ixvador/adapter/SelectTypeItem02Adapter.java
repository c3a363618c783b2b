package com.ixvador.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.select.SecondaryYuanModel;
import com.ixvador.utils.StringUtil;

import java.util.List;

/**
 * Grid adapter for secondary-area items that fills select_type01_items with a thumbnail, name,
 * title and count. A URL whose extension is exactly "gif" or "GIF" is decoded as an animated GIF,
 * and any other non-empty URL as a still image, both with no disk caching. An empty URL cancels
 * Glide's request on the view and blanks it, so recycled rows drop their old picture.
 */
public class SelectTypeItem02Adapter extends BaseQuickAdapter<SecondaryYuanModel.TypeItem, BaseViewHolder> {

    public SelectTypeItem02Adapter(int itemId, List<SecondaryYuanModel.TypeItem> lists) {
        // Rows are always inflated from select_type01_items.
        super(R.layout.select_type01_items, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondaryYuanModel.TypeItem item) {
        ImageView ivCollection = helper.getView(R.id.ivCollection);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvNum = helper.getView(R.id.tvNum);
        String url = item.getUrl();
        if (!StringUtil.isEmpty(url)) {
            // Example: "x.GIF" loads as an animation, while "x.Gif" matches neither spelling and
            // loads as a still image.
            if ("gif".equals(StringUtil.getExtensionName(url)) || "GIF".equals(StringUtil.getExtensionName(url))) {
                Glide.with(mContext).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
            } else {
                Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
            }
        } else {
            // Cancelling first stops an older request from filling this recycled view after it has
            // been blanked.
            Glide.with(mContext).clear(ivAvatar);
            ivAvatar.setImageDrawable(null);
        }
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTitle, item.getTitle());
        tvNum.setText(item.getNum());
    }
}
