/*
 * Binds a titled section of PPT items as a two-column grid built with SelectTypeItem05Adapter and
 * opens NewProjectDetailsActivity for a tapped tile. Each bind sets the grid's layout manager,
 * wraps the model's item list in a new adapter, sets the title and then attaches the click
 * listener. It reports view type 4 and reuses the selcet_type01 row layout with
 * select_type01_items tiles.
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
import com.ixvador.adapter.SelectTypeItem05Adapter;
import com.ixvador.network.model.select.PPTModel;
import com.ixvador.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PPTItemPrivider extends BaseItemProvider<PPTModel, BaseViewHolder> {
    SelectTypeItem05Adapter mAdapter;
    /**
     * Refers to the item list of the latest bind, and is empty until the first bind.
     */
    List<PPTModel.TypeItem> list = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, PPTModel data, int position) {
        RecyclerView mRecyclerView = helper.getView(R.id.mRecycleView);
        // Two spans per row; for example, five items give rows of 2, 2 and 1.
        mRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2));
        list = data.getItemList();
        mAdapter = new SelectTypeItem05Adapter(R.layout.select_type01_items, list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mRecyclerView.setHasFixedSize(true);
        mAdapter.notifyDataSetChanged();
        // 通过BaseViewHolder的一些方法，为相关控件设置数据
        helper.setText(R.id.tvTitleName, data.getTitleName());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the model captured at bind time, and the id goes out with
                // "flag" "0" and "flags" "1", the same extras the other select sections send.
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
        return 4;
    }

    @Override
    public int layout() {
        // The row layout must provide mRecycleView and tvTitleName for convert.
        return R.layout.selcet_type01;
    }
}
