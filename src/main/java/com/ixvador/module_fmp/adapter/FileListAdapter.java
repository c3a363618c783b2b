/*
 * Shows a mixed list of folders and files, choosing a row layout provider by the bean's concrete
 * class. The constructor passes no data, and finishInitialize then triggers registerItemProvider.
 * That builds a folder provider given listType and a file provider without it.
 */
package com.ixvador.module_fmp.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.module_fmp.bean.DiskBean;
import com.ixvador.module_fmp.bean.FilesListBean;


public class FileListAdapter extends MultipleItemRvAdapter<DiskBean, BaseViewHolder> {

    public static final int TYPE_FOLDER = 0;//文件夹
    public static final int TYPE_FILE = 1;//文件
    private String listType;

    public FileListAdapter(String listType) {
        super(null);
        // listType is assigned before finishInitialize because the folder provider registered in
        // registerItemProvider takes it.
        this.listType = listType;
        finishInitialize();
    }

    @Override
    public int getViewType(DiskBean diskBean) {
        if (diskBean instanceof FilesListBean.FolderBean) {//文件夹
            return TYPE_FOLDER;
        } else if (diskBean instanceof FilesListBean.FilesBean) {//文件
            return TYPE_FILE;
        }
        // Any bean that is neither a folder nor a file falls back to the folder type.
        return TYPE_FOLDER;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FolderItemProvider(listType));
        mProviderDelegate.registerProvider(new FileItemProvider());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
