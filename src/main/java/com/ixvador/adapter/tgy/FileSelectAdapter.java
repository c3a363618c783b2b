/*
 * Shows each folder's name in a list row and registers the row's delete view for child clicks,
 * which BaseQuickAdapter delivers to any OnItemChildClickListener the caller sets.
 */
package com.ixvador.adapter.tgy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.MyFolderBean;

public class FileSelectAdapter extends BaseQuickAdapter<MyFolderBean, BaseViewHolder> {

    public FileSelectAdapter() {
        super(R.layout.file_choose_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFolderBean item) {
        helper.setText(R.id.tv_file_name, item.foldername);
        helper.addOnClickListener(R.id.tv_file_delete);
    }
}
