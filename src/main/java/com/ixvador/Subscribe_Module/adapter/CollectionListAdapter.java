/*
 * Binds each CollectionBean to a row of the select_type01_items layout, showing its image, name
 * and view count.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.CollectionBean;

import java.util.List;

/**
 * 收藏列表适配器
 */
public class CollectionListAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    private RequestOptions requestOptions;
    /**
     * layoutResId is ignored; the row layout is always select_type01_items.
     */
    public CollectionListAdapter(int layoutResId, List<CollectionBean> data) {
        super(R.layout.select_type01_items, data);
    }

    @Override
    protected void convert (BaseViewHolder helper, CollectionBean item) {
        // New options are built for every bound row. The same icon serves as the placeholder while
        // loading and as the image when loading fails.
        requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_subscribe_file_error);
        requestOptions.placeholder(R.mipmap.icon_subscribe_file_error);
        Glide.with(mContext)
                .load(item.getImg())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName,item.getName());
        // The view count goes into tvTitle.
        helper.setText(R.id.tvTitle,item.getView_num());
    }
}
