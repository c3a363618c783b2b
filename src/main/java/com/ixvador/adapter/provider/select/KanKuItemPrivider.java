/*
 * Declares view type 3 for KanKuModel entries in a multi-type item list, which is the type the
 * adapter uses to route those items to this provider.
 */
package com.ixvador.adapter.provider.select;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.network.model.select.KanKuModel;

public class KanKuItemPrivider extends BaseItemProvider<KanKuModel, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, KanKuModel data, int position) {

    }


    @Override
    public int viewType() {
        // 以type类型作为布局加载的条件
        return 3;
    }

    @Override
    public int layout() {
        return 0;
    }


}
