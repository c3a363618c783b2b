/*
 * Lists entries in a RecyclerView with a single row type, so every entry goes to the collect file
 * provider, which binds it as a FilesModel.
 */
package com.ixvador.FM_Module.adapter.collect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.network.bean.file.CloudModel;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class StarAdapter extends MultipleItemRvAdapter<CloudModel, BaseViewHolder> {

    public static final int TYPE_FILES = 0;

    public StarAdapter(List<CloudModel> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(CloudModel cloudModel) {
        return TYPE_FILES;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FilesItemPrivider());
    }

    /**
     * Positions double as stable row ids.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
