/*
 * Shows folders and files in one list, choosing a row layout per entry through registered item
 * providers. The type constants must equal the viewType values that the folder provider (0) and
 * the file provider (1) return, or rows bind to the wrong layout.
 */
package com.ixvador.FM_Module.adapter.cloud;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.bean.file.FolderModel;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class CloudAdapter extends MultipleItemRvAdapter<CloudModel, BaseViewHolder> {

    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILES = 1;

    public CloudAdapter(List<CloudModel> data) {
        super(data);
        finishInitialize();
    }

    /**
     * Any CloudModel that is neither of the two subtypes falls back to the folder row.
     */
    @Override
    protected int getViewType(CloudModel cloudModel) {
        if (cloudModel instanceof FolderModel) {
            return TYPE_FOLDER;
        } else if (cloudModel instanceof FilesModel) {
            return TYPE_FILES;
        }
        return TYPE_FOLDER;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FilesItemPrivider());
        mProviderDelegate.registerProvider(new FolderItemPrivider());
    }

    /**
     * Row ids are positions, so an item's id changes when rows above it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
