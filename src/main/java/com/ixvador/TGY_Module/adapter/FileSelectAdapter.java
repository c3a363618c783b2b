/*
 * Lists folders by their foldername field, each with a delete control whose taps are reported
 * through the adapter's item-child click listener.
 */
package com.ixvador.TGY_Module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.MyFolderBean;

public class FileSelectAdapter extends BaseQuickAdapter<MyFolderBean, BaseViewHolder> {

    public FileSelectAdapter() {
        super(R.layout.file_choose_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFolderBean item) {

        helper.setText(R.id.tv_file_name,item.foldername);
        helper.addOnClickListener(R.id.tv_file_delete);
    }
}
