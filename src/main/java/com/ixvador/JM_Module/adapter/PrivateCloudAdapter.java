/*
 * Shows a mixed list of folders and files, choosing a row provider by each item's runtime type.
 * Folders use the folder provider and files use PrivateFilesItemPrivider. Both providers get the
 * choose flag at construction, and setChoose pushes any new value to both. Item ids are simply the
 * row positions.
 */
package com.ixvador.JM_Module.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class PrivateCloudAdapter extends MultipleItemRvAdapter<PrivateCloudBean, BaseViewHolder> {
    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILES = 1;

    private PrivateFilesItemPrivider filesPrivider = null;
    private PrivateFolderItemPrivider folderPrivider = null;

    private boolean isChoose;
    public PrivateCloudAdapter(List<PrivateCloudBean> data,boolean isChoose) {
        super(data);

        this.isChoose = isChoose;

        // The providers are assigned before finishInitialize(), because registerItemProvider reads
        // these fields.
        filesPrivider = new PrivateFilesItemPrivider(isChoose);
        folderPrivider = new PrivateFolderItemPrivider(isChoose);

        finishInitialize();
    }

    @Override
    protected int getViewType(PrivateCloudBean list) {
        if (list instanceof PrivateFolderBean) {
            return TYPE_FOLDER;
        } else if (list instanceof PrivateFileBean) {
            return TYPE_FILES;
        }

        // Any other PrivateCloudBean subtype falls back to the folder type.
        return 0;
    }


    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(filesPrivider);
        mProviderDelegate.registerProvider(folderPrivider);
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Only the flags change. Visible rows show the new mode once they are rebound, for example
     * after notifyDataSetChanged.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;

        filesPrivider.setChoose(isChoose);
        folderPrivider.setChoose(isChoose);
    }

    /**
     * Ids equal positions, so an item's id changes when rows are inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
