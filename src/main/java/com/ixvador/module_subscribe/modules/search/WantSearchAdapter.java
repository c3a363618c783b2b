/*
 * Shows the popular searches as plain text, one string per row in the item_want layout.
 */
package com.ixvador.module_subscribe.modules.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;

/**
 * 大家都在搜索 adapter
 */
public class WantSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WantSearchAdapter() {
        super(R.layout.item_want);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_want, item);
    }
}
