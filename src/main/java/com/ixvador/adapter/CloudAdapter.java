/*
 * Shows a mixed list of folders and files in one RecyclerView. getViewType maps each CloudModel
 * subtype to a type constant, and the registered providers render the rows of each type.
 */
package com.ixvador.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.adapter.provider.cloud.FilesItemPrivider;
import com.ixvador.adapter.provider.cloud.FolderItemPrivider;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.bean.file.FolderModel;

import java.util.List;

public class CloudAdapter extends MultipleItemRvAdapter<CloudModel, BaseViewHolder> {
    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILES = 1;

    public CloudAdapter(List<CloudModel> data) {
        super(data);
        // Calling finishInitialize after super triggers registerItemProvider. Without it, no
        // provider would exist to bind either type.
        finishInitialize();
    }

    @Override
    protected int getViewType(CloudModel t) {
        if (t instanceof FolderModel) {
            return TYPE_FOLDER;
        } else if (t instanceof FilesModel) {
            return TYPE_FILES;
        }
        // Any CloudModel that is neither a folder nor a file falls back to the folder type.
        return TYPE_FOLDER;
    }

    @Override
    public void registerItemProvider() {
        // Both providers go into the delegate, which hands each row to the provider for its view
        // type.
        mProviderDelegate.registerProvider(new FilesItemPrivider());
        mProviderDelegate.registerProvider(new FolderItemPrivider());
    }
}
