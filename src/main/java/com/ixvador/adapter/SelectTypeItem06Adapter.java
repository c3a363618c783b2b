/*
 * Grid adapter for library-resource items that differs from the type01 adapters only in its
 * layout, select_type02_items. Each row gets a thumbnail, name, title and count. The thumbnail is
 * loaded as an animated GIF for a "gif" or "GIF" extension and as a still image otherwise, with no
 * disk cache. An empty URL clears the view's request and image so a recycled row shows no stale
 * picture.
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
import com.ixvador.network.model.select.LibraryResourcesModel;
import com.ixvador.utils.StringUtil;

import java.util.List;

public class SelectTypeItem06Adapter extends BaseQuickAdapter<LibraryResourcesModel.TypeItem, BaseViewHolder> {
    public SelectTypeItem06Adapter(int layoutResId, @Nullable List<LibraryResourcesModel.TypeItem> data) {
        // The layout is always select_type02_items, so that layout must contain ivAvatar,
        // ivCollection, tvNum, tvName and tvTitle.
        super(R.layout.select_type02_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibraryResourcesModel.TypeItem item) {
        ImageView ivCollection = helper.getView(R.id.ivCollection);
        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);

        String url = item.getUrl();
        if (!StringUtil.isEmpty(url)) {
            // The extension check is case-sensitive: "b.gif" animates, while "b.Gif" does not.
            if ("gif".equals(StringUtil.getExtensionName(url)) || "GIF".equals(StringUtil.getExtensionName(url))) {
                Glide.with(mContext).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
            } else {
                Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
            }
        } else {
            // Clearing before nulling the drawable stops an earlier load from landing in this row
            // after it has been emptied.
            Glide.with(mContext).clear(ivAvatar);
            ivAvatar.setImageDrawable(null);
        }
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTitle, item.getTitle());
        tvNum.setText(item.getNum());
    }
}
