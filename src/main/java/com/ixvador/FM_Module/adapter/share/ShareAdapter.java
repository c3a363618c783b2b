/*
 * Shows file entries in a RecyclerView with one row type. Every CloudModel is routed to the share
 * file provider, which binds it as a FilesModel and handles its taps.
 */
package com.ixvador.FM_Module.adapter.share;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.network.bean.file.CloudModel;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class ShareAdapter extends MultipleItemRvAdapter<CloudModel, BaseViewHolder> {

    public static final int TYPE_FILES = 0;

    public ShareAdapter(List<CloudModel> data) {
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
     * Positions double as row ids.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
