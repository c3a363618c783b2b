/*
 * Binds a workstation file row the same way as other file rows: an icon from the extension, the
 * name, and size plus time. A click that passes ClickUtils.isFastClick() opens a new
 * showworkBottomDialog with the file, "0" and the row position. It returns type 1, between the
 * folder provider's 0 and the space provider's 2, and all three share the cloud_files_item layout.
 */
package com.ixvador.adapter.provider.workstation;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.FM_Module.dialog.showworkBottomDialog;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {
    private showworkBottomDialog dialog;

    @Override
    public void convert(BaseViewHolder helper, FilesModel data, int position) {
        final ImageView ivPic = helper.getView(R.id.ivPic);
        ivPic.setImageResource(FileIconUtils.GetHeaderImgById(data.getExt()));
        helper.setText(R.id.tvName, data.getName());
        helper.setText(R.id.tvContent, data.getSize() + "  " + data.getIntime());

    }

    @Override
    public void onClick(BaseViewHolder helper, FilesModel data, int position) {
        super.onClick(helper, data, position);
        if (ClickUtils.isFastClick()) {
            dialog = new showworkBottomDialog();
            dialog.BottomDialog(mContext, data, "0", position);
        }
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }
}
