/*
 * Fills each row of a list of zip entries with the entry's name, date and size, and with an icon
 * that DownloadRecordUtil picks from whether the entry is a directory and its file type. convert
 * hands every row to bindItem, which does nothing for a null item and hides the size text for
 * directories.
 */
package com.ixvador.module_fmp.activity.filedetail.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;

import app.util.ZipEntryBean;
import app.util.DownloadRecordUtil;

import java.util.List;

public class ZipFileListAdapter extends BaseQuickAdapter<ZipEntryBean, BaseViewHolder> {

    public ZipFileListAdapter(int layoutResId, @Nullable List<ZipEntryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ZipEntryBean item) {
        bindItem(baseViewHolder, item);
    }

    private void bindItem(BaseViewHolder viewHolder, ZipEntryBean item) {
        if (item == null) {
            return;
        }
        viewHolder.setText(R.id.tv_file_name, item.getName());
        viewHolder.setText(R.id.tv_file_date, item.getDate());
        viewHolder.setText(R.id.tv_file_size, item.getSize());
        viewHolder.setImageResource(R.id.iv_file_icon, DownloadRecordUtil.getFileIcon(item.isDirectory(), item.getFileType()));
        // Directories have no size to show
        if (item.isDirectory()) {
            viewHolder.setVisible(R.id.tv_file_size, false);
        } else {
            // The size view is made visible again here because rows are recycled, and a holder
            // last bound to a directory would otherwise keep its size hidden when it shows a file.
            viewHolder.setVisible(R.id.tv_file_size, true);
        }
    }

}
