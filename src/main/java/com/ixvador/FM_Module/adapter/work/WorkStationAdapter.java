/*
 * Chooses a row type for each item from its runtime class and hands the drawing to the provider
 * registered for that type. Space rows, files and folders map to the three constants.
 */
package com.ixvador.FM_Module.adapter.work;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.bean.file.FolderModel;
import com.ixvador.network.bean.file.SpaceModel;

import java.util.List;

/**
 * Work-station list: the permanent-space row, folders and files, each drawn by this package's
 * provider for its view type.
 */
public class WorkStationAdapter extends MultipleItemRvAdapter<CloudModel, BaseViewHolder> {

    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILES = 1;
    public static final int TYPE_SPACE = 2;

    public WorkStationAdapter(List<CloudModel> data) {
        super(data);
        // Runs after super so the base adapter can finish its set-up with the data in place; view
        // types resolve to providers only after this.
        finishInitialize();
    }

    @Override
    protected int getViewType(CloudModel cloudModel) {
        // Checked first, so a space row always gets type 2 and is never drawn as a file.
        if (cloudModel instanceof SpaceModel) {
            return TYPE_SPACE;
        } else if (cloudModel instanceof FilesModel) {
            return TYPE_FILES;
        }
        // Any other CloudModel, FolderModel included, falls back to the folder type.
        return TYPE_FOLDER;
    }

    @Override
    public void registerItemProvider() {
        // Each provider must report the view type matching one of the constants above, or its rows
        // have no provider.
        mProviderDelegate.registerProvider(new FolderItemPrivider());
        mProviderDelegate.registerProvider(new FilesItemPrivider());
        mProviderDelegate.registerProvider(new SpaceItemPrivider());
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so ids shift when rows move. After removing row 1, the
        // row that was 3 reports id 2.
        return position;
    }
}
