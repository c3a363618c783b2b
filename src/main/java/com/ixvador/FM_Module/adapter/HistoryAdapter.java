/*
 * A multi-type list adapter for history entries whose row layouts come from registered providers;
 * here there is one provider, for files.
 */
package com.ixvador.FM_Module.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.FM_Module.adapter.history.FilesItemPrivider;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class HistoryAdapter extends MultipleItemRvAdapter<CloudModel, BaseViewHolder> {

    public static final int TYPE_FILES = 0;

    public HistoryAdapter(List<CloudModel> list) {
        super(list);
        // Runs the library's provider setup, which calls registerItemProvider; rows cannot be
        // bound until this has run.
        finishInitialize();
    }

    @Override
    protected int getViewType(CloudModel model) {
        // Both paths return 0, which equals TYPE_FILES, so every model is drawn by the file
        // provider.
        if (model instanceof FilesModel) {
            return 0;

        }
        return TYPE_FILES;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FilesItemPrivider());
    }
}
