/*
 * Shows a paged list of benefit-point records with pull-to-refresh, load-more and scroll-triggered
 * preloading. Every page request goes through requestData, which asks BenefitsModel for the
 * current page tagged with listTag. The answer comes back through onMessageResponse, which reads
 * mModel.detailsList, fills or resets the adapter, and advances page. The fields page, loading and
 * noMoreData are shared by the scroll listener, the refresh callbacks and the response handler,
 * and they keep requests from overlapping.
 */
package com.ixvador.module_benefits.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityBenefitsListBinding;
import com.ixvador.module_benefits.BenefitsModel;
import com.ixvador.module_benefits.adapter.BenefitsListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ListUtils;

public class BenefitsListActivity extends BaseMvcActivity<ActivityBenefitsListBinding, BenefitsModel> implements OnRefreshLoadMoreListener {
    /**
     * Passed with each request and compared in onMessageResponse, so only the list response
     * updates the list.
     */
    private final String listTag = "bh_benefits_list";
    private BenefitsListAdapter adapter;

    /**
     * Set when a page arrives empty, and it stops scroll preloading. It is cleared only when a
     * non-empty first page arrives.
     */
    private boolean noMoreData=false;
    /**
     * The last visible adapter position seen by the scroll listener, so that a page is requested
     * at most once per change of that position.
     */
    private int lastVisiblePosition;
    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white,R.color.white);
        binding.includeTitle.tvTitle.setText("福利点明细");
        binding.includeTitle.llTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_benefits);
        binding.includeEmpty.tvEmptyMsg.setText("暂无福利点明细");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        adapter = new BenefitsListAdapter();
        binding.recyclerview.setAdapter(adapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        // This only plays the refresh animation. The first request itself is made by
        // requestData(true) at the end of init.
        binding.refreshView.autoRefreshAnimationOnly();

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (noMoreData){
                    return;
                }

                // 滑动到接近末尾时预加载下一页
                if (lastVisiblePosition!=layoutManager.findLastVisibleItemPosition()){
                    lastVisiblePosition=layoutManager.findLastVisibleItemPosition();

                    // Preloading needs more than 5 items and at most 5 rows left past the last
                    // visible one. For example, with 20 items and the last visible position at 15,
                    // 20 - 15 = 5 < 6, so the next page is requested.
                    if (adapter.getItemCount()>5){
                        if ((adapter.getItemCount()-lastVisiblePosition)<6){
                            requestData(false);
                        }
                    }
                }

            }
        });


        requestData(true);



    }

    private int page=1;
    private boolean loading=false;
    /**
     * loading stays true until onMessageResponse receives the list tag or an empty message, so
     * further calls are dropped until then. page itself is advanced only in the response handler,
     * not here.
     */
    private void requestData(boolean refresh) {
        if(loading)
            return;
        if (refresh)
            page=1;
        loading=true;
        mModel.loadPointList(String.valueOf(page),listTag);
    }

    @Override
    public void addOnclickListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData(false);
    }

    @NonNull
    @Override
    public ActivityBenefitsListBinding setViewBinding() {
        return ActivityBenefitsListBinding.inflate(getLayoutInflater());
    }

    @Override
    public BenefitsModel setModel() {
        return new BenefitsModel(this);
    }

    @Override
    public void onMessageResponse(String msg) {
        // Both indicators are stopped for every message, whether it is this list's tag or not.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();

        if (msg.equals(listTag)) {
            if (!ListUtils.isEmpty(mModel.detailsList)) {
                // A first page with data replaces the old rows and re-enables load-more after an
                // earlier no-more-data state.
                if (page == 1) {
                    adapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData=false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // Only items from the new page that are not already in the adapter are appended,
                // as filtered by ListUtils.withoutExisting.
                adapter.addData(ListUtils.withoutExisting(adapter.getData(), mModel.detailsList));
            } else {
                // An empty first page shows the empty view instead of the list. An empty later
                // page keeps the rows already shown.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                }
                noMoreData=true;
                binding.refreshView.finishLoadMoreWithNoMoreData();
                try {
                    // The footer is added only when none exists, so repeated empty pages do not
                    // stack footers.
                    if (adapter.getFooterLayoutCount()==0){
                        adapter.addFooterView(footerView);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            // This runs after both data and empty responses. For example, a refresh requests "1",
            // and once it is answered the next load-more requests "2".
            page++;
            loading=false;

        }else if("".equals(msg)){
            loading=false;
        }
    }

}
