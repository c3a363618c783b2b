/*
 * Binds each FileModel to one list row through BaseQuickAdapter: name, date and size text, an icon
 * chosen by FileUtils from the directory flag and path, and the size hidden for directories.
 */
package com.ixvador.file.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.utils.download.FileModel;
import com.ixvador.utils.video.upload.FileUtils;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<FileModel, BaseViewHolder> {

    /**
     * The layout must contain tv_file_name, tv_file_date, tv_file_size and iv_file_icon, since
     * every bound row writes to them.
     */
    public FileListAdapter(int layoutResId, List<FileModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileModel item) {
        viewHolderHelper(helper, item);
    }

    private void viewHolderHelper(BaseViewHolder helper, FileModel item) {
        if (item != null) {
            helper.setText(R.id.tv_file_name, item.getFileName());
            helper.setText(R.id.tv_file_date, item.getFileDateShow());
            helper.setText(R.id.tv_file_size, item.getFileSizeShow());
            helper.setImageResource(R.id.iv_file_icon,FileUtils.getFileIcon(item.isDir(), item.getFilePath()));
            // Both branches set visibility because rows are reused, so a file row must undo a
            // directory row's hidden size.
            if (item.isDir()) {
                helper.setVisible(R.id.tv_file_size, false);
            } else {
                helper.setVisible(R.id.tv_file_size, true);
            }
        }
    }
}
