/*
 * Shows each folder of a path as one item_directory row carrying only its directory name, with no
 * click handling of its own.
 */
package com.ixvador.module_jmy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_jmy.bean.FoldListBean;

public class FileRoadAdapter extends BaseQuickAdapter<FoldListBean, BaseViewHolder> {

    public FileRoadAdapter() {
        super(R.layout.item_directory);
    }

    @Override
    public void convert(BaseViewHolder helper, FoldListBean item) {
        helper.setText(R.id.tv_folder_name, item.getDir_name());
    }
}
