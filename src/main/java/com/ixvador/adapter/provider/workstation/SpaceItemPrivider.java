/*
 * Binds a single storage-space row with the folder icon, a fixed title and getTotal() and
 * getUsed() joined by "/", total first. For example, 10G and 2G would read "10G/2G". A click that
 * passes ClickUtils.isFastClick() opens LiveSpaceActivity with no extras. It answers to type 2 and
 * shares the cloud_files_item layout with the folder and file rows.
 */
package com.ixvador.adapter.provider.workstation;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.FM_Module.ui.LiveSpaceActivity;
import com.ixvador.network.bean.file.SpaceModel;
import com.ixvador.utils.ClickUtils;

public class SpaceItemPrivider extends BaseItemProvider<SpaceModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, SpaceModel data, int position) {
        final ImageView ivPic = helper.getView(R.id.ivPic);
        ivPic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_folder));
        helper.setText(R.id.tvName, "永存空间");
        helper.setText(R.id.tvContent, data.getTotal() + "/" + data.getUsed());
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }

    @Override
    public void onClick(BaseViewHolder helper, SpaceModel data, int position) {
        super.onClick(helper, data, position);
        if (ClickUtils.isFastClick()) {
            Intent intent = new Intent(mContext, LiveSpaceActivity.class);
            mContext.startActivity(intent);
        }

    }
}
