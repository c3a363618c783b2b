/*
 * List adapter that binds each ResourceListBean into a select_type01_items row: a thumbnail, a
 * name and a tag. Thumbnails are loaded with Glide, as an animated GIF when the URL's extension is
 * exactly "gif" or "GIF", and without disk caching. Tapping the row's ll container opens
 * NewProjectDetailsActivity with the item's id in the extras.
 */
package com.ixvador.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;

import java.util.List;

/**
 * 选片列表
 */
public class SelectListAdapter extends BaseQuickAdapter<ResourceListBean, BaseViewHolder> {

    public SelectListAdapter() {
        super(R.layout.select_type01_items);
    }

    public SelectListAdapter(List<ResourceListBean> data) {
        super(R.layout.select_type01_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceListBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // A null item leaves the recycled row untouched: no image, text or click listener is set.
        if (item != null) {
            String img = item.getImg();
            if (!StringUtil.isEmpty(img)) {
                // The comparison is case-sensitive and covers only two spellings; for example
                // "a.gif" and "a.GIF" take the asGif path, while "a.Gif" falls through to a plain
                // load.
                if ("gif".equals(StringUtil.getExtensionName(img)) || "GIF".equals(StringUtil.getExtensionName(img))) {
                    // DiskCacheStrategy.NONE keeps nothing on disk, so each bind that misses the
                    // memory cache fetches the image again.
                    Glide.with(mContext).asGif().load(img).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
                } else {
                    Glide.with(mContext).load(img).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
                }
            }
            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvTitle, item.getTag());
            // The listener is replaced on every bind, so a recycled row always opens the item
            // currently bound to it.
            helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens only when ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick()) {
                        // The extras carry the item id plus the fixed strings "0" under flag and
                        // "1" under flags, which NewProjectDetailsActivity reads by those keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }

                }
            });

        }

    }
}
