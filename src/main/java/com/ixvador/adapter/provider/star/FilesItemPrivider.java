/*
 * Binds a starred-file row with an icon chosen from the file extension, the name, and size and
 * time joined by two spaces. A click that passes ClickUtils.isFastClick() opens a new
 * showStarBottomDialog for that file, with "0" and the row position. Each accepted click replaces
 * the dialog field with a new instance. Type 0 routes FilesModel items to this provider.
 */
package com.ixvador.adapter.provider.star;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.FM_Module.dialog.showStarBottomDialog;
import com.ixvador.network.model.star.FilesModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {
    private showStarBottomDialog dialog;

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
            dialog = new showStarBottomDialog();
            dialog.BottomDialog(mContext, data, "0", position);
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }
}
