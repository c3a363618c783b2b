/*
 * Binds each folder of a path strip to a text row with an arrow drawable on its left. Every row
 * gets the same grey colour and 12sp size, set in code on each bind, so the current folder is not
 * set apart.
 */
package com.ixvador.module_fmp.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_fmp.bean.FilesListBean;

import java.util.List;

/**
 * Folder path row of the older screens, whose path holds FilesListBean.FolderBean
 * (DirectoryAdapter is the same row for FileListBean.FileBean): the name after an arrow.
 */
public class FolderPathAdapter extends BaseQuickAdapter<FilesListBean.FolderBean, BaseViewHolder> {

    public FolderPathAdapter() {
        // The no-argument form passes no list, so items are supplied to the adapter later.
        this(null);
    }

    public FolderPathAdapter(List<FilesListBean.FolderBean> folderList) {
        super(R.layout.folder_path_item, folderList);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilesListBean.FolderBean item) {
        TextView tvName = helper.getView(R.id.tv_folder_name);
        tvName.setText(item.getName());
        tvName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.icon_right_report), null, null, null);
        tvName.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black_8a));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
    }
}
