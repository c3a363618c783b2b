/*
 * Shows a list of country and region dialing codes read from an asset, and returns the tapped code
 * to the caller. init() sets up the RecyclerView with an adapter over an empty list and attaches
 * the item listener. getData() then parses the asset and swaps in the parsed list. The caller
 * receives result code 1 with the code under "tel".
 */
package com.ixvador.Login_Module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.widght.phoneArea.PhoneAreaCodeAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.widght.phoneArea.AreaCodeModel;
import com.ixvador.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家区号
 */
public class PhoneAreaCodeActivity extends BaseActivity {
    private PhoneAreaCodeAdapter mAdapter;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private List<AreaCodeModel> datalist = new ArrayList<>();

    @Override
    protected void init() {
        setImmersionBar(0);
        setBackView();
        setTitle("选择国家或地区");
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PhoneAreaCodeAdapter(R.layout.item_area_code, datalist);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the datalist field at click time, so it sees the list that getData()
                // assigned, which is the same list the adapter shows.
                String areaCode = datalist.get(position).getTel();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("tel", areaCode);
                intent.putExtras(bundle);
                // The result code is 1 rather than RESULT_OK, so callers must check for 1.
                setResult(1, intent);
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
            }
        });
        getData();
    }

    private void getData() {
        String areaCodeJson = ActivityUtils.readAssetsTxt(this,"phoneAreaCode");
        // Replaces the field with a new list instead of filling the one first given to the
        // adapter, which is why setNewData is called.
        datalist = ActivityUtils.jsonToList(areaCodeJson);
        mAdapter.setNewData(datalist);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_area_code;
    }

    @Override
    protected BaseModel setModel() {
        // No model is used here, so onMessageResponse has nothing to handle.
        return null;
    }

    @Override
    public void onMessageResponse(String message) {

    }
}
