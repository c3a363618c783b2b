/*
 * Grid adapter for games-and-tools items that fills each select_type01_items row with a thumbnail,
 * name, title and count. Glide loads the thumbnail without disk caching, as a GIF only when the
 * extension is "gif" or "GIF". For an empty URL the view's pending request is cleared and its
 * drawable removed, which keeps recycled rows from showing the previous item's image.
 */
package com.ixvador.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.select.GamesToolsModel;
import com.ixvador.utils.StringUtil;

import java.util.List;

public class SelectTypeItem03Adapter extends BaseQuickAdapter<GamesToolsModel.TypeItem, BaseViewHolder> {

    public SelectTypeItem03Adapter(int layoutResId, @Nullable List<GamesToolsModel.TypeItem> data) {
        // The layout is fixed to select_type01_items.
        super(R.layout.select_type01_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GamesToolsModel.TypeItem item) {
        ImageView ivCollection = helper.getView(R.id.ivCollection);
        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);

        String url = item.getUrl();
        // The StringUtil.isEmpty check decides between loading and clearing; only a non-empty URL
        // reaches Glide.
        if (!StringUtil.isEmpty(url)) {
            if ("gif".equals(StringUtil.getExtensionName(url)) || "GIF".equals(StringUtil.getExtensionName(url))) {
                Glide.with(mContext).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
            } else {
                Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
            }
        } else {
            // clear runs before setImageDrawable(null) so a late-finishing earlier load cannot
            // repaint the blanked view.
            Glide.with(mContext).clear(ivAvatar);
            ivAvatar.setImageDrawable(null);
        }
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTitle, item.getTitle());
        tvNum.setText(item.getNum());
    }
}
