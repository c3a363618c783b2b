package com.ixvador.module_fmp.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.module_fmp.bean.DiskBean;

/** FileMultipleAdapter 的文件行：同 FileItemProvider，带勾选框。folderId 是正在列出的文件夹。 */
public class FileMultipleProvider extends FileItemProvider {

    protected final String folderId;

    public FileMultipleProvider(String folderId) {
        this.folderId = folderId;
    }

    @Override
    protected void bindSelection(BaseViewHolder helper, DiskBean item) {
        FolderItemProvider.bindCheckbox(helper, item);
    }
}
