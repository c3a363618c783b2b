/*
 * Binds FilesModel rows of a multi-type list to the cloud_files_item layout under view type 1.
 * Each row shows an icon picked from the file's extension, the name, and the size and time. A tap
 * that passes the ClickUtils check opens a showworkBottomDialog for that item and position.
 */
package com.ixvador.FM_Module.adapter.work;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.FM_Module.dialog.showworkBottomDialog;
import com.ixvador.R;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.chaychan.adapter.BaseItemProvider;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {

    /**
     * Replaced by a new showworkBottomDialog on each accepted tap, so only the latest one is held.
     */
    private showworkBottomDialog dialog;

    @Override
    public int viewType() {
        // Type 1 keeps file rows apart from folder rows (0) and the space row (2) in the same
        // adapter.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }

    @Override
    public void convert(BaseViewHolder holder, FilesModel data, int position) {
        ((ImageView) holder.getView(R.id.ivPic)).setImageResource(FileIconUtils.GetHeaderImgById(data.getExt()));
        holder.setText(R.id.tvName, data.getName());
        // Size and time are joined by two spaces, so "12KB" and "09:30" show as "12KB  09:30".
        holder.setText(R.id.tvContent, data.getSize() + "  " + data.getIntime());
    }

    @Override
    public void onClick(BaseViewHolder helper, FilesModel data, int position) {
        super.onClick(helper, data, position);
        // The dialog opens only when ClickUtils.isFastClick() returns true; otherwise the tap does
        // nothing.
        if (ClickUtils.isFastClick()) {
            dialog = new showworkBottomDialog();
            dialog.BottomDialog(mContext, data, "0", position);
        }
    }
}
