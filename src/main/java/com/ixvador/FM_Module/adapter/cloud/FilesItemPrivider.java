/*
 * Binds a file row in the cloud list: an icon chosen from the file extension, the name, and the
 * size and time on one line.
 */
package com.ixvador.FM_Module.adapter.cloud;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.FM_Module.dialog.showCloudBottomDialog;
import com.ixvador.R;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.BorderTextView;
import com.chaychan.adapter.BaseItemProvider;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {
    private showCloudBottomDialog dialog;
    @Override
    public int viewType() {
        // Must equal CloudAdapter.TYPE_FILES so that file entries reach this provider.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }


    @Override
    public void convert(BaseViewHolder helper, FilesModel item, int position) {
        ImageView img =  helper.getView(R.id.ivPic);
        BorderTextView mStatusText = helper.getView(R.id.tvIsShare);
        img.setImageResource(FileIconUtils.GetHeaderImgById(item.getExt()));
        helper.setText(R.id.tvName,item.getName());
        // Size and time are joined by five spaces into one text view.
        helper.setText(R.id.tvContent,item.getSize()+"     "+item.getIntime());
    }
}
