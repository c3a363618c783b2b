/*
 * Binds a titled section of library resources as a three-column grid built with
 * SelectTypeItem06Adapter and select_type02_items tiles, and opens NewProjectDetailsActivity for a
 * tapped tile. Each bind replaces list with the model's item list and builds a new layout manager
 * and adapter, so a recycled row keeps nothing from its earlier bind. It reports view type 5 and
 * inflates selcet_type02.
 */
package com.ixvador.adapter.provider.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.adapter.SelectTypeItem06Adapter;
import com.ixvador.network.model.select.LibraryResourcesModel;
import com.ixvador.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LibraryResourcesItemPirvider extends BaseItemProvider<LibraryResourcesModel, BaseViewHolder> {
    SelectTypeItem06Adapter mAdapter;
    /**
     * Refers to the item list of the most recent bind, and is empty before the first one.
     */
    List<LibraryResourcesModel.TypeItem> list = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, LibraryResourcesModel data, int position) {
        RecyclerView mRecyclerView = helper.getView(R.id.mRecycleView);
        // Three spans per row; for example, seven items fill rows of 3, 3 and 1.
        mRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        list = data.getItemList();
        mAdapter = new SelectTypeItem06Adapter(R.layout.select_type02_items, list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        // Fixed size means adapter content changes do not trigger a resize of the grid itself.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.notifyDataSetChanged();
        // 通过BaseViewHolder的一些方法，为相关控件设置数据
        helper.setText(R.id.tvTitleName, data.getTitleName());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped item comes from the model captured in this bind, not from the list
                // field that a later bind may replace. Its id is sent with "flag" "0" and "flags"
                // "1".
                bundle.putString("id", data.getItemList().get(position).getId());
                bundle.putString("flag", "0");
                bundle.putString("flags", "1");
                Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int viewType() {
        // 以type类型作为布局加载的条件
        return 5;
    }

    @Override
    public int layout() {
        // The layout must contain mRecycleView and tvTitleName, which convert looks up.
        return R.layout.selcet_type02;
    }
}
