/*
 * Multi-type adapter for StarModel items that registers one provider, FilesItemPrivider, and maps
 * items to view types through getViewType. The constructor calls finishInitialize after
 * super(data), and that call sets up the providers that registerItemProvider registers.
 */
package com.ixvador.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.adapter.provider.star.FilesItemPrivider;
import com.ixvador.network.model.star.FilesModel;
import com.ixvador.network.model.star.StarModel;

import java.util.List;

public class StarAdapter extends MultipleItemRvAdapter<StarModel, BaseViewHolder> {

    public static final int TYPE_FILES = 0;

    public StarAdapter(List<StarModel> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(StarModel starModel) {
        // Both branches return TYPE_FILES, so every StarModel, whether or not it is a FilesModel,
        // is drawn by the files provider.
        if (starModel instanceof FilesModel) {
            return TYPE_FILES;
        }
        return TYPE_FILES;
    }


    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FilesItemPrivider());
    }
}
