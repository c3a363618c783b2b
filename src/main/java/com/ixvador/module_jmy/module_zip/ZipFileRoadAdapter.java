/*
 * Binds a list of plain strings to item_directory rows, writing each string as the text of
 * tv_folder_name.
 */
package com.ixvador.module_jmy.module_zip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;

public class ZipFileRoadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ZipFileRoadAdapter() {
        super(R.layout.item_directory);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_folder_name,item);
    }
}
