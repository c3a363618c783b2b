/*
 * Binds each category group to a row showing its name and a four-column grid of its entries, built
 * from a fresh TypeAdapter on every bind. Taps on grid cells pass through ClickFilter and are then
 * reported to the ItemIdClickListener as the tapped entry's id, not its position.
 */
package com.ixvador.module_jmy.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;

import app.click.ClickFilter;

import java.util.List;

public class AllTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    private ItemIdClickListener clickListener;
    private Context context;
    public AllTypeAdapter(int layoutResId, Context context, @Nullable List<TypeBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.tv_alltype_name, item.getTypeName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_type);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        final List<TypeBean.ListBean> list = item.getList();
        TypeAdapter typeAdapter = new TypeAdapter(R.layout.item_private_type, context, list);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The key joins the view id and position as text, e.g. id 7 and position 3 give
                // "73", so when ClickFilter flags a repeat on that key the tap is dropped.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                if (clickListener!=null){
                    // The position indexes the list captured for this row, which is the same list
                    // handed to the nested adapter.
                    clickListener.onItemIdClick(view,list.get(position).getId());
                }
            }
        });
        recyclerView.setAdapter(typeAdapter);
    }

    /**
     * Overloads rather than overrides the library's item-click setter, since it takes an
     * ItemIdClickListener; while it stays null, taps are ignored.
     */
    public void setOnItemClickListener(ItemIdClickListener listener) {
        this.clickListener = listener;
    }

    //自定义item点击事件
    public interface ItemIdClickListener {
        void onItemIdClick(View view, String id);
    }
}
