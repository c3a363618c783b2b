/*
 * Shows folders and files in one list by choosing a provider per item: FoldListBean rows go to
 * FolderProvider and FileListBean rows to FileProvider, both created with the same selectable
 * flag. setSelectable keeps that flag in step across the adapter and both providers.
 */
package com.ixvador.module_jmy.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.FoldListBean;
import com.ixvador.module_jmy.bean.JmyCloudBean;


import java.util.List;

public class JmyFileListAdapter extends MultipleItemRvAdapter<JmyCloudBean, BaseViewHolder> {
    public JmyFileListAdapter(@Nullable List<JmyCloudBean> data ,boolean selectable) {
        super(data);
        this.selectable = selectable;
        folderProvider = new FolderProvider(selectable);
        fileProvider = new FileProvider(selectable);
        // Runs after both providers exist, since registerItemProvider registers them from these
        // fields.
        finishInitialize();
    }

    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILE = 1;

    private FolderProvider folderProvider = null;
    private FileProvider fileProvider = null;
    private boolean selectable;

    @Override
    public int getViewType(JmyCloudBean bean) {
        if (bean instanceof FoldListBean) {
            return TYPE_FOLDER;
        } else if (bean instanceof FileListBean) {
            return TYPE_FILE;
        }
        // Any other JmyCloudBean subtype falls back to 0, so it is drawn as a folder.
        return 0;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        folderProvider.setSelectable(selectable);
        fileProvider.setSelectable(this.selectable);
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(folderProvider);
        mProviderDelegate.registerProvider(fileProvider);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it follows the slot, not the bean, and changes when items
        // shift.
        return position;
    }

}
