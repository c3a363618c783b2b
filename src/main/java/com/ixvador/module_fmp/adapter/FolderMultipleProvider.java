/*
 * A FolderItemProvider for the multi-select list: same folder binding, with the more button
 * replaced by the shared checkbox that reflects each bean's checked flag.
 */
package com.ixvador.module_fmp.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.module_fmp.bean.DiskBean;

/** FileMultipleAdapter 的文件夹行：同 FolderItemProvider，带勾选框。 */
public class FolderMultipleProvider extends FolderItemProvider {

    public FolderMultipleProvider(String listType) {
        super(listType);
    }

    @Override
    protected void bindSelection(BaseViewHolder helper, DiskBean item) {
        bindCheckbox(helper, item);
    }
}
