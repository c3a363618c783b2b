/*
 * Lists files for a picker dialog, showing each file's icon, name, and time with size, and
 * highlights the row whose id matches selectId. Callers move the highlight through setSelectId,
 * which stores the id and redraws every row. The old row then reverts to white and the new one
 * takes text14_color.
 */
package com.ixvador.TGY_Module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.FileBean;

/*
 * 文件选择dialog
 */
public class FileDialogAdapter extends BaseQuickAdapter<FileBean.FilesBean, BaseViewHolder> {
    private String selectId = "";

    public FileDialogAdapter() {
        super(R.layout.file_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean.FilesBean item) {
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.tv_file_icon));
        }
        helper.setText(R.id.tv_file_name, item.getName());
        // Without a size the line shows only the time; with a size it becomes the time, two
        // spaces, then the size.
        if (TextUtils.isEmpty(item.getSize())) {
            helper.setText(R.id.tv_file_time, item.getIntime());
        } else {
            helper.setText(R.id.tv_file_time, item.getIntime() + "  " + item.getSize());
        }
        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (selectId.equals(item.getId())) {
            helper.setBackgroundColor(R.id.ll_fileitem, ContextCompat.getColor(mContext, R.color.text14_color));
        } else {
            helper.setBackgroundColor(R.id.ll_fileitem, ContextCompat.getColor(mContext, R.color.white));
        }
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        // Rebinds every row because the position of the previous selection is not tracked.
        notifyDataSetChanged();
    }
}
