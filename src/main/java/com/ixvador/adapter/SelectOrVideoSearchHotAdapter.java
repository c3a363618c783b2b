/*
 * Adapter for the hot-search list: each row shows a model's title and id, with the number coloured
 * by rank. convert is left empty; all binding happens in onBindViewHolder after the base class has
 * run. The first three positions each get their own colour, and every later position shares one.
 */
package com.ixvador.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.SelectOrVideoSearchHotModel;

import java.util.List;

public class SelectOrVideoSearchHotAdapter extends BaseQuickAdapter<SelectOrVideoSearchHotModel, BaseViewHolder> {

    /**
     * The same list reference passed to super, read directly by position in onBindViewHolder.
     */
    List<SelectOrVideoSearchHotModel> data;

    public SelectOrVideoSearchHotAdapter(int layoutResId, @Nullable List<SelectOrVideoSearchHotModel> data) {
        super(R.layout.item_videoorselect_search_hot, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectOrVideoSearchHotModel item) {

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base class runs first, including the empty convert; the fields are set after it so
        // they are not overwritten.
        super.onBindViewHolder(holder, position);
        // Reading data by raw position assumes the list has no header rows ahead of it.
        SelectOrVideoSearchHotModel searchHotModel = data.get(position);
        TextView tvNum = holder.getView(R.id.tvNum);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        // Example: position 0 gets text_eb472e, 1 gets text_f5bd41, 2 gets text_527df7, and 3 or
        // more get text_9ba9c2. The default branch also resets the colour when a recycled
        // top-three row is reused lower down.
        switch (position) {
            case 0:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_eb472e));
                break;
            case 1:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_f5bd41));
                break;
            case 2:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_527df7));
                break;
            default:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_9ba9c2));
                break;
        }
        tvTitle.setText(searchHotModel.getTitle());
        // The number shown is the model's id, not position + 1.
        tvNum.setText(searchHotModel.getId());
    }
}
