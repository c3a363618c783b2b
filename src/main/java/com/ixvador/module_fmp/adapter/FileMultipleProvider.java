/*
 * A FileItemProvider for the multi-select list that keeps the same file binding and swaps only the
 * selection area, using the checkbox helper it shares with folder rows.
 */
package com.ixvador.module_fmp.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.module_fmp.bean.DiskBean;

/** FileMultipleAdapter 的文件行：同 FileItemProvider，带勾选框。listType 是所在列表的类型。 */
public class FileMultipleProvider extends FileItemProvider {

    protected final String listType;

    public FileMultipleProvider(String listType) {
        this.listType = listType;
    }

    @Override
    protected void bindSelection(BaseViewHolder helper, DiskBean item) {
        FolderItemProvider.bindCheckbox(helper, item);
    }
}
