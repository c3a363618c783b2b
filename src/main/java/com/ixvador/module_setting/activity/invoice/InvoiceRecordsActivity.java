/*
 * Shows the user's invoice records as a paged list. requestRecords asks SettingModel for a page
 * under LIST_DATA_KEY, and onMessageResponse appends the rows from mModel.recordList and advances
 * pageNum. The loading flag allows only one request at a time. Requests come from pull-to-refresh,
 * load-more, and a scroll listener that starts the next page before the list's end. An empty page
 * sets noMoreData, which stops the scroll trigger and adds a footer.
 */
package com.ixvador.module_setting.activity.invoice;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityInvoiceRecordsBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_setting.adapter.InvoiceRecordsAdapter;
import com.ixvador.widget.VerticalItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ListUtils;
import app.util.DensityUtils;

/**
 * 发票记录
 */
public class InvoiceRecordsActivity extends BaseMvcActivity<ActivityInvoiceRecordsBinding, SettingModel>
        implements OnRefreshLoadMoreListener {

    /**
     * The key that tags record responses, so onMessageResponse can tell them apart.
     */
    private final String LIST_DATA_KEY = "getListData";
    private final InvoiceRecordsAdapter adapter = new InvoiceRecordsAdapter();
    /**
     * The next page to request; it is set to 1 on refresh and incremented after each LIST_DATA_KEY
     * response.
     */
    private int pageNum = 1;
    private int lastPosition;
    private boolean loading = false;
    private boolean noMoreData = false;

    /**
     * Refresh and load-more both go through here, so the loading check covers every trigger.
     */
    private void requestRecords(boolean isRefresh) {
        //解决同时访问，这里判断一下，只有在如果正在请求的情况下，阻止请求
        if (loading) return;
        //刷新时从第一页开始
        if (isRefresh) pageNum = 1;
        // Cleared only in onMessageResponse, for LIST_DATA_KEY or an empty request code.
        loading = true;
        mModel.getInvoiceRecord(pageNum, LIST_DATA_KEY);
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public void addOnclickListener() {

    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("发票记录");
        binding.includeEmpty.tvEmptyMsg.setText("暂无发票记录");

        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableAutoLoadMore(false);
        binding.refreshView.autoRefreshAnimationOnly();

        binding.recyclerview.addItemDecoration(new VerticalItemDecoration(mContext, 20
                , 16));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        DensityUtils.setMargins(footerSpace, 0, 0, 0, 0);
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否到底
                if (noMoreData) //如果没有更多数据，则停止加载
                    return;
                // Only runs when the last visible position changes. For example, 12 items with
                // last position 7 gives 12 - 7 = 5 < 6, so the next page is requested.
                if (lastPosition != layoutManager.findLastVisibleItemPosition()) {
                    lastPosition = layoutManager.findLastVisibleItemPosition();
                    //在倒数第6项开始加载
                    if (adapter.getItemCount() > 5 &&
                            adapter.getItemCount() - lastPosition < 6)
                        requestRecords(false);
                }
            }
        });
        requestRecords(true);
    }

    @Override
    @NonNull
    public ActivityInvoiceRecordsBinding setViewBinding() {
        return ActivityInvoiceRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onMessageResponse(String requestCode) {
        // Both indicators are stopped for any response, whichever gesture started the request.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (requestCode.equals(LIST_DATA_KEY)) {
            if (!ListUtils.isEmpty(mModel.recordList.getList())) {
                // On the first page after a refresh, the footer, the no-more-data state and the
                // old rows are cleared before the new rows are added.
                if (pageNum == 1) {
                    adapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    //重置没有更多数据状态
                    noMoreData = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // ListUtils.removeDuplicates is given the current rows and the new page, and its
                // result is what gets appended.
                adapter.addData(ListUtils.removeDuplicates(adapter.getData(), mModel.recordList.getList()));
            } else { //没有更多数据了
                // An empty page, including an empty first page, ends paging: the scroll trigger
                // stops and a footer is added once.
                noMoreData = true;
                binding.refreshView.finishLoadMoreWithNoMoreData();
                try {
                    if (adapter.getFooterLayoutCount() == 0)
                        adapter.addFooterView(footerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Advanced even on an empty page; only a refresh resets it to 1.
            pageNum++;
            loading = false;
        } else if ("".equals(requestCode)) {
            loading = false;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestRecords(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestRecords(false);
    }

    @Override
    public void onClick(View v) {

    }
}
