/*
 * Binds a workstation folder row with a fixed folder icon, the folder name and its getIntime
 * value. A click that passes ClickUtils.isFastClick() opens FoldPreviewActivity with the folder's
 * name and id as extras. Unlike its sibling providers, onClick does not call super.onClick. It
 * answers to type 0 and uses the shared cloud_files_item layout.
 */
package com.ixvador.adapter.provider.workstation;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.FM_Module.ui.FoldPreviewActivity;
import com.ixvador.network.bean.file.FolderModel;
import com.ixvador.utils.ClickUtils;

public class FolderItemPrivider extends BaseItemProvider<FolderModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, FolderModel data, int position) {
        final ImageView ivPic = helper.getView(R.id.ivPic);
        ivPic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_folder));
        helper.setText(R.id.tvName, data.getName());
        helper.setText(R.id.tvContent, data.getIntime());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }

    @Override
    public void onClick(BaseViewHolder helper, FolderModel data, int position) {
        // Nothing happens when isFastClick returns false, so a rejected tap opens no screen.
        if (ClickUtils.isFastClick()) {
            Intent intent = new Intent(mContext, FoldPreviewActivity.class);
            intent.putExtra("name", data.getName());
            intent.putExtra("id", data.getId());
            mContext.startActivity(intent);
        }
    }
}
