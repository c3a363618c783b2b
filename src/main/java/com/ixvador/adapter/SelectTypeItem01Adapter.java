/*
 * Grid adapter for knowledge-area items that fills select_type01_items with a thumbnail, name,
 * title and count. Thumbnails go through Glide, decoded as GIF for a lowercase or uppercase "gif"
 * extension, with no disk cache. A missing URL clears the image so recycled rows show nothing
 * stale. Taps on the llCollection child go to the adapter's child-click listener.
 */
package com.ixvador.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.select.KnowledgeAreaModel;
import com.ixvador.utils.StringUtil;

import java.util.List;

public class SelectTypeItem01Adapter extends BaseQuickAdapter<KnowledgeAreaModel.TypeItem, BaseViewHolder> {

    public SelectTypeItem01Adapter(int itemId, List<KnowledgeAreaModel.TypeItem> data) {
        // Every row inflates select_type01_items.
        super(R.layout.select_type01_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeAreaModel.TypeItem item) {
        // data and ivAvatar hold only the row bound most recently; each convert call overwrites
        // them.
        data = item;
        ImageView ivCollection = helper.getView(R.id.ivCollection);
        ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvNum = helper.getView(R.id.tvNum);
        String url = item.getUrl();
        if (!StringUtil.isEmpty(url)) {
            if ("gif".equals(StringUtil.getExtensionName(url)) || "GIF".equals(StringUtil.getExtensionName(url))) {
                Glide.with(mContext).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
            } else {
                Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
            }
        } else {
            // Clearing cancels any pending load that would otherwise land in this recycled view
            // later; setting a null drawable then blanks it.
            Glide.with(mContext).clear(ivAvatar);
            ivAvatar.setImageDrawable(null);
        }
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTitle, item.getTitle());
        // Routes clicks on llCollection to the adapter's OnItemChildClickListener with that row's
        // position.
        helper.addOnClickListener(R.id.llCollection);
        tvNum.setText(item.getNum());
    }

    private KnowledgeAreaModel.TypeItem data;


    private ImageView ivAvatar;

}
