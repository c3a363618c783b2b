/*
 * Renders FolderModel rows as view type 0 on cloud_folder_item, showing the folder name and time.
 * A tap that passes the ClickUtils check starts FoldPreviewActivity with the folder's name and id
 * as extras.
 */
package com.ixvador.FM_Module.adapter.work;

import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.FM_Module.ui.FoldPreviewActivity;
import com.ixvador.R;
import com.ixvador.network.bean.file.FolderModel;
import com.ixvador.utils.ClickUtils;
import com.chaychan.adapter.BaseItemProvider;

public class FolderItemPrivider extends BaseItemProvider<FolderModel, BaseViewHolder> {


    @Override
    public int viewType() {
        // 0 must stay distinct from the file (1) and space (2) types that share the adapter.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_folder_item;
    }

    @Override
    public void convert(BaseViewHolder holder, FolderModel data, int position) {
        holder.setText(R.id.tvName, data.getName());
        holder.setText(R.id.tvContent, data.getIntime());
    }

    @Override
    public void onClick(BaseViewHolder helper, FolderModel data, int position) {
        // The preview starts only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            Intent intent = new Intent(mContext, FoldPreviewActivity.class);
            // The extras are keyed "name" and "id", so the receiving activity has to read them
            // under exactly these keys.
            intent.putExtra("name", data.getName());
            intent.putExtra("id", data.getId());
            mContext.startActivity(intent);
        }
    }
}
