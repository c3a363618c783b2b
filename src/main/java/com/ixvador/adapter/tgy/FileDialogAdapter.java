/*
 * Lists files in a dialog, showing each file's icon, name, and time plus an optional size. Only
 * the row whose id equals selectId is highlighted. Callers change the selection through
 * setSelectId, which rebinds every row so the old highlight is removed and the new one applied.
 */
package com.ixvador.adapter.tgy;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.FileBean;

public class FileDialogAdapter extends BaseQuickAdapter<FileBean.FilesBean, BaseViewHolder> {
    /**
     * Id of the highlighted row. It starts empty, so no row is highlighted unless a file's id is
     * also empty. It must stay non-null, because convert calls equals on it.
     */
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
        if (TextUtils.isEmpty(item.getSize())) {
            helper.setText(R.id.tv_file_time, item.getIntime());
        } else {
            // A non-empty size is appended after two spaces, e.g. time "10:30" and size "2MB" show
            // as "10:30  2MB".
            helper.setText(R.id.tv_file_time, item.getIntime() + "  " + item.getSize());
        }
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
        // A full refresh is used because both the previously selected row and the new one need
        // rebinding, and their positions are not tracked.
        notifyDataSetChanged();
    }
}
