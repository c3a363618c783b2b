/*
 * Shows the storage-space row, view type 2, on the same layout as file rows. The row has a fixed
 * folder icon and fixed title, and shows the SpaceModel's total and used figures. An accepted tap
 * opens LiveSpaceActivity with no extras.
 */
package com.ixvador.FM_Module.adapter.work;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.FM_Module.ui.LiveSpaceActivity;
import com.ixvador.R;
import com.ixvador.network.bean.file.SpaceModel;
import com.ixvador.utils.ClickUtils;
import com.chaychan.adapter.BaseItemProvider;

public class SpaceItemPrivider extends BaseItemProvider<SpaceModel, BaseViewHolder> {


    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        // Shares cloud_files_item with file rows, which is why ivPic, tvName and tvContent exist
        // here.
        return R.layout.cloud_files_item;
    }

    @Override
    public void convert(BaseViewHolder holder, SpaceModel data, int position) {
        ((ImageView) holder.getView(R.id.ivPic)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_folder));
        // The title is a fixed string; SpaceModel supplies only the figures.
        holder.setText(R.id.tvName, "永存空间");
        // Total comes first, so a total of 10 and used of 3 show as "10/3".
        holder.setText(R.id.tvContent, data.getTotal() + "/" + data.getUsed());
    }

    @Override
    public void onClick(BaseViewHolder holder, SpaceModel item, int position) {
        super.onClick(holder, item, position);
        // LiveSpaceActivity starts only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            Intent intent = new Intent(mContext, LiveSpaceActivity.class);
            mContext.startActivity(intent);
        }
    }
}
