/*
 * Binds file rows with an extension icon, the name, and the size and time, and opens a
 * showHistoryBottomDialog for the tapped file.
 */
package com.ixvador.FM_Module.adapter.history;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.chaychan.adapter.BaseItemProvider;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {
    private showHistoryBottomDialog dialog;

    @Override
    public int viewType() {
        // Type 0 is the only type this provider handles, so the adapter that uses it must return
        // the same value.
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
        helper.setText(R.id.tvContent,item.getSize()+"  "+item.getIntime());
    }

    @Override
    public void onClick(BaseViewHolder helper, FilesModel item, int position) {
        super.onClick(helper, item, position);
        // The dialog is shown only when isFastClick returns true, and each such tap replaces the
        // field with a new instance. The dialog receives the context, the file, the string "0" and
        // the position.
        if (ClickUtils.isFastClick()) {
            dialog = new showHistoryBottomDialog();
            dialog.BottomDialog(mContext,item,"0",position);
        }
    }

}
