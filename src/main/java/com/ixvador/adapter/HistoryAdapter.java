/*
 * Feeds the recently-watched (最近观看) list. It is a multi-type RecyclerView adapter over
 * HistoryModel items, and every row is drawn by the one FilesItemPrivider registered at setup.
 */
package com.ixvador.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.adapter.provider.history.FilesItemPrivider;
import com.ixvador.network.model.history.FilesModel;
import com.ixvador.network.model.history.HistoryModel;

import java.util.List;

//最近观看
public class HistoryAdapter extends MultipleItemRvAdapter<HistoryModel, BaseViewHolder> {

    public static final int TYPE_FILES = 0;

    public HistoryAdapter(List<HistoryModel> data) {
        super(data);

        // Completes the multi-type setup after super(data), including the provider registration in
        // registerItemProvider below.
        finishInitialize();
    }

    @Override
    protected int getViewType(HistoryModel t) {
        if (t instanceof FilesModel){
            return TYPE_FILES;
        }
        return TYPE_FILES;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FilesItemPrivider());
    }
}
