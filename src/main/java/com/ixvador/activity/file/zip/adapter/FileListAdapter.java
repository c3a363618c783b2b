/*
 * Binds each FileModel to a file row in the layout the caller supplies. BaseQuickAdapter calls
 * convert for every row it shows, and convert passes the row to viewHolderHelper, which fills in
 * the name, date, size and an icon chosen from the directory flag and the path.
 */
package com.ixvador.activity.file.zip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.utils.download.FileModel;
import com.ixvador.utils.video.upload.FileUtils;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<FileModel, BaseViewHolder> {

    public FileListAdapter(int layoutResId, List<FileModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileModel fileModel) {
        viewHolderHelper(helper, fileModel);
    }

    /**
     * 业务逻辑
     *
     * @param holder
     * @param fileModel
     */
    private void viewHolderHelper(BaseViewHolder holder, FileModel fileModel) {
        // A null entry sets nothing on the row.
        if (fileModel != null) {
            holder.setText(R.id.tv_file_name, fileModel.getFileName());
            holder.setText(R.id.tv_file_date, fileModel.getFileDateShow());
            holder.setText(R.id.tv_file_size, fileModel.getFileSizeShow());

            holder.setImageResource(R.id.iv_file_icon, FileUtils.getFileIcon(fileModel.isDir(),fileModel.getFilePath()));

            // Size is shown only for files. The else branch must restore visibility because a
            // recycled row may last have shown a directory.
            if(fileModel.isDir()){
                holder.setVisible(R.id.tv_file_size,false);
            }else{
                holder.setVisible(R.id.tv_file_size,true);
            }
        }
    }
}
