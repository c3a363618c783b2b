/*
 * Binds one cloud file row of a multi-type list and opens an action dialog for it when tapped.
 * convert shows an icon chosen from the file extension, the name, and a line made of size and
 * intime. onClick builds a new showCloudBottomDialog and passes it the context, the model, "0" and
 * the row position.
 */
package com.ixvador.adapter.provider.cloud;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.FM_Module.dialog.showCloudBottomDialog;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.BorderTextView;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {


    private showCloudBottomDialog dialog;

    @Override
    public void convert(BaseViewHolder helper, FilesModel data, int position) {
        // 通过BaseViewHolder的一些方法，为相关控件设置数据
        ImageView ivPic = helper.getView(R.id.ivPic);
        BorderTextView tvIsShare = helper.getView(R.id.tvIsShare);

        data.getIsshare();

        // FileIconUtils.GetHeaderImgById turns the extension from getExt() into the drawable
        // resource id that is set on the icon.
        ivPic.setImageResource(FileIconUtils.GetHeaderImgById(data.getExt()));
        helper.setText(R.id.tvName, data.getName());
        // Size and intime go into one text line, separated by five spaces.
        helper.setText(R.id.tvContent, data.getSize() + "     " + data.getIntime());
    }


    @Override
    public int viewType() {
        // 以type类型作为布局加载的条件
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }

    @Override
    public void onClick(BaseViewHolder helper, FilesModel data, int position) {
        super.onClick(helper, data, position);
        // The dialog is built only when ClickUtils.isFastClick() returns true, and the field keeps
        // only the most recent one.
        if (ClickUtils.isFastClick()) {
            dialog = new showCloudBottomDialog();
            dialog.BottomDialog(mContext, data, "0", position);
        }

    }


}
