/*
 * Multi-type list adapter for shared cloud entries, built on MultipleItemRvAdapter. Every
 * CloudModel maps to view type TYPE_FILES, and only FilesItemPrivider is registered, so each row
 * is rendered by that provider.
 */
package com.ixvador.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.adapter.provider.share.FilesItemPrivider;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;

import java.util.List;

public class ShareAdapter extends MultipleItemRvAdapter<CloudModel, BaseViewHolder> {

    /**
     * The view type that getViewType returns for every model; registered providers are matched to
     * rows by this type.
     */
    public static final int TYPE_FILES = 0;

    public ShareAdapter(List<CloudModel> data) {
        super(data);
        // finishInitialize performs the library's provider setup, which calls
        // registerItemProvider, so it must stay last in the constructor, after the data has been
        // passed to super.
        finishInitialize();
    }

    @Override
    protected int getViewType(CloudModel model) {
        // Both branches return TYPE_FILES, so a CloudModel that is not a FilesModel is still
        // rendered by the files provider.
        if (model instanceof FilesModel) {
            return TYPE_FILES;
        }
        return TYPE_FILES;
    }

    @Override
    public void registerItemProvider() {
        // mProviderDelegate is available here because the library sets it up before calling this
        // method.
        mProviderDelegate.registerProvider(new FilesItemPrivider());
    }
}
