/*
 * Binds collection entries into rows, each with an image, a name and a tag.
 */
package com.ixvador.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.CollectionModel;

import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {
    public CollectionListAdapter(int layoutResId, @Nullable List<CollectionModel> data) {
        // The passed layoutResId is ignored in favour of select_type01_items.
        super(R.layout.select_type01_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel item) {
        // The image is loaded with no empty check; the tag is shown in the title view.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTitle, item.getTag());
    }
}
