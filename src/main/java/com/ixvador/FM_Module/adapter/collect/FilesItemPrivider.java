/*
 * Binds the file rows of StarAdapter with an extension icon, the name, and the size and time. A
 * tap on a row opens a showStarBottomDialog for that file.
 */
package com.ixvador.FM_Module.adapter.collect;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.FM_Module.dialog.showStarBottomDialog;
import com.ixvador.R;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.chaychan.adapter.BaseItemProvider;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {
    private showStarBottomDialog dialog;

    @Override
    public int viewType() {
        // Must equal StarAdapter.TYPE_FILES, the only type that adapter returns.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }


    @Override
    public void convert(BaseViewHolder helper, FilesModel item, int position) {
        ImageView img =  helper.getView(R.id.ivPic);
        img.setImageResource(FileIconUtils.GetHeaderImgById(item.getExt()));
        helper.setText(R.id.tvName,item.getName());
        // Size and time are joined by two spaces.
        helper.setText(R.id.tvContent,item.getSize()+"  "+item.getIntime());
    }

    @Override
    public void onClick(BaseViewHolder helper, FilesModel item, int position) {
        super.onClick(helper, item, position);
        // A new dialog replaces the field on each accepted tap. It receives the context, the file,
        // the string "0" and the row position.
        if (ClickUtils.isFastClick()) {
            dialog = new showStarBottomDialog();
            dialog.BottomDialog(mContext,item,"0",position);
        }
    }

}
