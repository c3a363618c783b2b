/*
 * Binds one folder row of the cloud list with its name and intime, and opens FoldPreviewActivity
 * for that folder when tapped. It reports view type 0, inflates cloud_folder_item and leaves long
 * presses unhandled.
 */
package com.ixvador.adapter.provider.cloud;

import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.FM_Module.ui.FoldPreviewActivity;
import com.ixvador.network.bean.file.FolderModel;
import com.ixvador.utils.ClickUtils;

public class FolderItemPrivider extends BaseItemProvider<FolderModel, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, FolderModel data, int position) {
        // 通过BaseViewHolder的一些方法，为相关控件设置数据
        helper.setText(R.id.tvName, data.getName());
        // The second text line shows only intime, with no size as file rows have.
        helper.setText(R.id.tvContent, data.getIntime());
    }


    @Override
    public int viewType() {
        // 以type类型作为布局加载的条件
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_folder_item;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, FolderModel data, int position) {
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public void onClick(BaseViewHolder helper, FolderModel data, int position) {
        //跳转到对应的文件夹
        if (ClickUtils.isFastClick()) {
            // The screen opens only when ClickUtils.isFastClick() returns true, and mContext
            // starts the activity straight from the provider.
            Intent intent = new Intent(mContext, FoldPreviewActivity.class);
            // FoldPreviewActivity gets the folder's name and id under the "name" and "id" keys.
            intent.putExtra("name", data.getName());
            intent.putExtra("id", data.getId());
            mContext.startActivity(intent);
        }
    }


}
