/*
 * Shows the user's point records in pages through BenefitsModel.loadPointList. The model reports
 * back through onMessageResponse with a message string. When that string equals listTag, the page
 * in mModel.detailsList is added to the adapter. page holds the next page to request, and loading
 * keeps at most one request in flight.
 */
package com.ixvador.module_benefits.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.BenefitsPointListActivityBinding;
import com.ixvador.module_benefits.BenefitsModel;
import com.ixvador.module_benefits.adapter.BenefitsListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ListUtils;

/**
 * 积分明细: the user's point records, a page at a time (pull to refresh, load more).
 */
public class BenefitPointListActivity extends BaseMvcActivity<BenefitsPointListActivityBinding, BenefitsModel> implements OnRefreshLoadMoreListener {
    /**
     * Passed with each request and matched in onMessageResponse to recognize this list's replies
     * among the model's messages.
     */
    private final String listTag = "benefit_point_list";
    private BenefitsListAdapter adapter;
    /**
     * The next page to request; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Set when a request goes out and cleared only by a listTag reply or an empty message; any
     * other message leaves it set and blocks later requests.
     */
    private boolean loading = false;

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.tvTitle.setText("积分明细");
        binding.includeTitle.llTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_benefits);
        binding.includeEmpty.tvEmptyMsg.setText("暂无积分明细");
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BenefitsListAdapter();
        binding.recyclerview.setAdapter(adapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        // The first load runs as a refresh, from page 1.
        requestData(true);
    }

    /**
     * Overlapping requests are dropped; a refresh starts again at page 1.
     */
    private void requestData(boolean refresh) {
        if (loading) return;
        if (refresh) page = 1;
        loading = true;
        mModel.loadPointList(String.valueOf(page), listTag);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData(false);
    }

    @Override
    public void onMessageResponse(String msg) {
        // Both spinners are stopped on every reply, whichever gesture started the request.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (listTag.equals(msg)) {
            if (!ListUtils.isEmpty(mModel.detailsList)) {
                // Page 1 means a refresh result, so the old rows go and load-more is re-enabled
                // after an earlier no-more-data state.
                if (page == 1) {
                    adapter.getData().clear();
                    binding.refreshView.resetNoMoreData();
                }
                adapter.addData(mModel.detailsList);
                // After a refresh brings rows, page becomes 2, so the next load-more requests "2".
                page++;
            } else {
                // addData is not called on an empty page, so clearing needs its own
                // notifyDataSetChanged to redraw.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page ends paging until the next refresh resets it.
                binding.refreshView.finishLoadMoreWithNoMoreData();
            }
            // The empty-state view replaces the list whenever the adapter holds no rows.
            boolean empty = adapter.getData().isEmpty();
            binding.recyclerview.setVisibility(empty ? View.GONE : View.VISIBLE);
            binding.includeEmpty.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            loading = false;
        } else if ("".equals(msg)) {
            loading = false;
        }
    }

    @Override
    public void addOnclickListener() {
    }

    @Override
    public void onClick(View view) {
    }

    @NonNull
    @Override
    public BenefitsPointListActivityBinding setViewBinding() {
        return BenefitsPointListActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public BenefitsModel setModel() {
        return new BenefitsModel(this);
    }
}
