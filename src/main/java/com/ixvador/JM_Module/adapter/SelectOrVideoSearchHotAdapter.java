/*
 * Shows the hot-search list as ranked rows in a fixed layout, so the layoutResId argument is
 * ignored. The row is filled in onBindViewHolder rather than in the empty convert, and the entry
 * is read from the list kept at construction.
 */
package com.ixvador.JM_Module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.SelectOrVideoSearchHotBean;

import java.util.List;

public class SelectOrVideoSearchHotAdapter extends BaseQuickAdapter<SelectOrVideoSearchHotBean, BaseViewHolder> {

    /**
     * The same list object passed to the superclass; onBindViewHolder indexes it directly by
     * position.
     */
    List<SelectOrVideoSearchHotBean> data;

    public SelectOrVideoSearchHotAdapter(int layoutResId, List<SelectOrVideoSearchHotBean> data) {
        super(R.layout.item_videoorselect_search_hot, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectOrVideoSearchHotBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The library's bind path runs first and calls the empty convert. The row is then filled
        // here using the raw position.
        super.onBindViewHolder(holder, position);
        SelectOrVideoSearchHotBean entity = data.get(position);
        TextView tvNum = holder.getView(R.id.tvNum);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        // The first three positions get their own rank colours, and every later row uses one
        // shared colour. For example, position 5 falls to default.
        switch (position) {
            case 0:
                // 红色
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_eb472e));
                break;
            case 1:
                // 橙色
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_f5bd41));
                break;
            case 2:
                // 蓝色
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_527df7));
                break;
            default:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_9ba9c2));
                break;
        }
        tvTitle.setText(entity.getTitle());
        tvNum.setText(entity.getId());
    }
}
