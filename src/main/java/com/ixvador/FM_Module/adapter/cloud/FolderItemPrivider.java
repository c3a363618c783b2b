/*
 * Binds a folder row with its name and time, and opens a preview screen for that folder when the
 * row is tapped.
 */
package com.ixvador.FM_Module.adapter.cloud;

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
        // Must equal CloudAdapter.TYPE_FOLDER.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_folder_item;
    }


    @Override
    public void convert(BaseViewHolder helper, FolderModel item, int position) {
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvContent,item.getIntime());
        // Registers the move icon as a child click target, so its taps go to the adapter's
        // child-click listener rather than to onClick.
        helper.addOnClickListener(R.id.ivMove);
    }

    @Override
    public void onClick(BaseViewHolder helper, FolderModel folderModel, int position) {
        // The preview opens only when isFastClick returns true. The folder name and id travel as
        // the "name" and "id" extras.
        if (ClickUtils.isFastClick()) {
            Intent mIntent = new Intent(mContext, FoldPreviewActivity.class);
            mIntent.putExtra("name",folderModel.getName());
            mIntent.putExtra("id",folderModel.getId());
            mContext.startActivity(mIntent);
        }
    }

}
