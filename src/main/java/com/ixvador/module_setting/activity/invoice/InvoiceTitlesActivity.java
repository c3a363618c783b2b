/*
 * Shows the user's invoice titles in a pull-to-refresh list and opens the title editor to add or
 * change one. Each load path calls the same model request with one tag: first open in init,
 * pull-down refresh, and a "title_change" event on the LiveDataBus. The model reports back through
 * onMessageResponse with that tag. The handler then reads mModel.invoiceTitle and either fills the
 * adapter or swaps the list for the empty-state view. Load-more is switched off, so only full
 * reloads happen.
 */
package com.ixvador.module_setting.activity.invoice;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityInvoiceTitlesBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_setting.adapter.InvoiceTitlesAdapter;
import com.ixvador.module_setting.bean.InvoiceTitleBean;
import com.ixvador.widget.VerticalItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ListUtils;

public class InvoiceTitlesActivity extends BaseMvcActivity<ActivityInvoiceTitlesBinding, SettingModel> implements OnRefreshLoadMoreListener {

    /**
     * Passed with every list request and matched in onMessageResponse to tell which response
     * arrived.
     */
    private static final String GET_LIST_DATA_TAG = "getListData";

    private final InvoiceTitlesAdapter adapter = new InvoiceTitlesAdapter(R.layout.item_invoice_title);

    @Override
    public void addOnclickListener() {
        // Passing null instead of a list item opens the editor without an existing title, unlike
        // the item click below, which passes the tapped bean.
        binding.tvAddtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加发票抬头
                EditTitleActivity.start(mContext, null);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only InvoiceTitleBean.ListBean items,
                // which is what onMessageResponse adds from the model's list.
                EditTitleActivity.start(mContext, (InvoiceTitleBean.ListBean) adapter.getData().get(position));
            }
        });
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("发票抬头");
        binding.includeEmpty.tvEmptyMsg.setText("您还没有发票抬头");
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        // Shows the refresh header while the first load, started at the end of init, is in flight;
        // finishRefresh in onMessageResponse ends it.
        binding.refreshView.autoRefreshAnimationOnly();
        binding.refreshView.setEnableLoadMore(false);
        binding.recyclerview.addItemDecoration(new VerticalItemDecoration(mContext, 20, 16));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerview.setAdapter(adapter);
        //发票抬头变更后刷新列表
        LiveDataBus.getInstance().with("title_change", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any value posted on the bus, true or false, triggers a full reload, so the list
                // picks up changes made in the editor screen.
                mModel.getInvoiceTitles(GET_LIST_DATA_TAG);
            }
        });
        mModel.getInvoiceTitles(GET_LIST_DATA_TAG);
    }

    @NonNull
    @Override
    public ActivityInvoiceTitlesBinding setViewBinding() {
        return ActivityInvoiceTitlesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessageResponse(String message) {
        // Both finish calls run before the tag check, so the refresh indicator stops for every
        // response, including tags this switch ignores.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        switch (message) {
            case GET_LIST_DATA_TAG:
                if (!ListUtils.isEmpty(mModel.invoiceTitle.getList())) {
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    // Clearing and notifying before addData replaces the whole list: reloading 3
                    // titles over an earlier 3 shows 3 rows, not 6.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.addData(mModel.invoiceTitle.getList());
                } else {
                    // With no titles, the list is hidden and the empty-state message set in init
                    // is shown instead.
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down reuses the first load's request and tag, so its result goes through the same
        // branch in onMessageResponse.
        mModel.getInvoiceTitles(GET_LIST_DATA_TAG);
    }

}
