/*
 * Lists folders, each row showing a fixed folder icon, the directory name and its creation time,
 * with the more icon hidden.
 */
package com.ixvador.module_jmy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_jmy.bean.FoldListBean;

public class JmyFileMoveAdapter extends BaseQuickAdapter<FoldListBean, BaseViewHolder> {


    public JmyFileMoveAdapter() {
        super(R.layout.fmp_file_item);
    }

    @Override
    public void convert(BaseViewHolder helper, FoldListBean item) {
        helper.setImageResource(R.id.iv_file_icon, R.drawable.folder_fmp_icon)
                .setText(R.id.tv_file_name, item.getDir_name())
                .setText(R.id.tv_file_info, item.getCreate_time())
                .setVisible(R.id.iv_more,false);
    }
}
