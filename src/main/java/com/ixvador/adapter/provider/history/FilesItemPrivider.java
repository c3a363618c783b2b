/*
 * Binds one file row of the history list and opens showHistoryBottomDialog for it when tapped. It
 * reuses the cloud_files_item layout, shows an icon picked from the extension, the name, and size
 * with intime, and reports view type 0.
 */
package com.ixvador.adapter.provider.history;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.FM_Module.adapter.history.showHistoryBottomDialog;
import com.ixvador.network.model.history.FilesModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {


    private showHistoryBottomDialog dialog;

    @Override
    public void convert(BaseViewHolder helper, FilesModel data, int position) {
        // 通过BaseViewHolder的一些方法，为相关控件设置数据
        ImageView ivPic = helper.getView(R.id.ivPic);
        ivPic.setImageResource(FileIconUtils.GetHeaderImgById(data.getExt()));
        helper.setText(R.id.tvName, data.getName());
        // Size and intime are separated by two spaces here, where the cloud file row uses five.
        helper.setText(R.id.tvContent, data.getSize() + "  " + data.getIntime());
    }


    @Override
    public int viewType() {
        // 以type类型作为布局加载的条件
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }

    @Override
    public void onClick(BaseViewHolder helper, FilesModel data, int position) {
        super.onClick(helper, data, position);
        // Each accepted click creates a new dialog, and the field holds only the latest one. The
        // position and the "0" argument are passed through unchanged.
        if (ClickUtils.isFastClick()) {
            dialog = new showHistoryBottomDialog();
            dialog.BottomDialog(mContext, data, "0", position);
        }

    }


}
