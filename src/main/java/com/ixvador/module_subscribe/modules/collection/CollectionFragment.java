/*
 * Shows a user's saved items in a two-column staggered grid, in pages loaded from SubscribeModel
 * for the type passed to newInstance. fetchData, pull-to-refresh, load-more and the scroll
 * listener all call loadPage, which requests page page tagged fetchTag. onMessageResponse then
 * clears or appends rows, toggles the empty view and footer, and advances page. A tap reports the
 * item, then opens the video player with the ids of all loaded items, or a post detail screen,
 * depending on the item's type.
 */
package com.ixvador.module_subscribe.modules.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.databinding.SubStarFragmentBinding;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.modules.person.ResourceAdapter;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.widget.StaggeredDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ListUtils;
import app.click.ClickFilter;
import app.util.DensityUtils;

public class CollectionFragment extends LazyLoadFragment<SubStarFragmentBinding, SubscribeModel> implements OnRefreshLoadMoreListener {
    /**
     * Tag passed with each collection request; onMessageResponse compares it to tell fetch replies
     * apart from other responses.
     */
    private final String fetchTag = "fetch_data";
    private static final String BUNDLE_TYPE_KEY = "bundle_type";
    private ResourceAdapter adapter;
    /**
     * Rebuilt on each type "0" tap as the comma-joined file ids of every loaded row.
     */
    private String collectedIds = "";
    /**
     * Read from the fragment arguments in init and sent with every collection request; it is null
     * if no arguments were set.
     */
    private String type;
    /**
     * Blocks overlapping requests: loadPage sets it, and a fetch response or an empty request code
     * clears it.
     */
    private boolean isLoading = false;
    /**
     * Next page to request; a refresh resets it to 1 and each fetch response increments it.
     */
    private int page = 1;
    private int lastVisiblePosition;
    /**
     * Filled by StaggeredGridLayoutManager with the last visible position of each of the two
     * columns.
     */
    private int[] lastVisiblePositions = new int[2];
    /**
     * Set when a later page returns empty; the scroll listener then stops loading until a
     * non-empty first page resets it.
     */
    private boolean noMoreData = false;

    /**
     * Stores type in the arguments bundle so that init can read it back when the fragment is
     * created.
     */
    public static CollectionFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TYPE_KEY, type);
        CollectionFragment starFragment = new CollectionFragment();
        starFragment.setArguments(bundle);
        return starFragment;
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(mContext);
    }

    @NonNull
    @Override
    public SubStarFragmentBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return SubStarFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void addOnclickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickFilter flags as fast repeats are dropped, keyed by the view id
                // plus the position.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                mModel.reported("C/1-4-9-050", CollectionFragment.this.adapter.getItem(position).getFile_id(), CollectionFragment.this.adapter.getItem(position).getSourceType());
                if (!TextUtils.isEmpty(CollectionFragment.this.adapter.getItem(position).getType())) {
                    // Only types "0", "1" and "2" lead anywhere; an empty type or any other value
                    // does nothing after the report.
                    switch (CollectionFragment.this.adapter.getItem(position).getType()) {
                        case "0":
                            // Comma-separated file ids of all loaded items for the video player
                            collectedIds = "";
                            for (SubscribeHomeBean.SubscribeListBean bean : CollectionFragment.this.adapter.getData()) {
                                // Every id is followed by a comma and the last comma is cut off
                                // below. For example, ids 7, 8 and 9 give "7,8,9,", which becomes
                                // "7,8,9".
                                collectedIds = collectedIds + bean.getFile_id() + ",";
                            }
                            if (collectedIds.length() > 0) {
                                collectedIds = collectedIds.substring(0, collectedIds.length() - 1);
                                // The page passed here is already the next page to request,
                                // because each fetch response increments it.
                                TikTokActivity.launch(getActivity(), position, "", "", page + "", "", "", collectedIds, "0", "1");
                            }
                            break;
                        case "1":
                        case "2":
                            if (!TextUtils.isEmpty(CollectionFragment.this.adapter.getItem(position).getFile_id())) {
                                PostDetailsActivity.start(mContext, CollectionFragment.this.adapter.getItem(position).getFile_id());
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void fetchData() {

        loadPage(true);
    }

    @Override
    public void init() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(BUNDLE_TYPE_KEY);
        }

        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);
        // Types "2" and "3" get their own empty-view text and image; any other type keeps the
        // layout's defaults.
        if ("2".equals(type)) {
            binding.includeEmpty.tvEmptyMsg.setText("暂无收藏短视频");
            binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_novideo);
        } else if ("3".equals(type)) {
            binding.includeEmpty.tvEmptyMsg.setText("暂无收藏帖子");
            binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_nopost);
        }
        adapter = new ResourceAdapter(mContext);
        // The adapter is registered to observe this fragment's lifecycle events.
        getLifecycle().addObserver(adapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        StaggeredGridLayoutManager stgManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps.
        stgManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerview.setLayoutManager(stgManager);
        binding.recyclerview.setAdapter(adapter);

        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (animator != null) {
            // Turning off change animations stops item updates from cross-fading in the grid.
            animator.setSupportsChangeAnimations(false);
        }
        binding.recyclerview.addItemDecoration(new StaggeredDecoration(mContext, 10, 10, 8));
        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 24), 0, 0);

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (noMoreData) return;
                // 判断是否需要加载更多
                stgManager.findLastVisibleItemPositions(lastVisiblePositions);

                // Only the second column's last visible position is tracked. For example, with 30
                // items and position 26 last visible, 30 - 26 = 4 < 6, so the next page loads;
                // grids of five items or fewer never trigger this.
                if (lastVisiblePosition != lastVisiblePositions[1]) {
                    lastVisiblePosition = lastVisiblePositions[1];
                    if (adapter.getItemCount() > 5 && (adapter.getItemCount() - lastVisiblePosition) < 6) {
                        loadPage(false);
                    }
                }
            }
        });
    }

    @Override
    public void onMessageResponse(String requestCode) {
        if (requestCode.equals(fetchTag)) {
            if (!ListUtils.isEmpty(mModel.userCollection.getSubscribe_list())) {

                // A page-1 reply replaces the grid: it drops the footer, shows the list and
                // re-enables load-more before clearing the old rows.
                if (page == 1) {
                    adapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // Adds what ListUtils.filterDuplicates returns for the rows already loaded and the
                // new page.
                adapter.addData(ListUtils.filterDuplicates(adapter.getData(), mModel.userCollection.getSubscribe_list()));
            } else {
                // An empty first page shows the empty view; an empty later page ends paging and
                // adds the footer only once.
                if (page == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    noMoreData = true;
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    if (adapter.getFooterLayoutCount() == 0) {
                        adapter.addFooterView(footerView);
                    }
                }

            }
            // The counter advances even on an empty page, so a refresh request for page 1 leaves
            // page at 2.
            page++;
            isLoading = false;
        } else if ("".equals(requestCode)) {
            isLoading = false;
        }
        // The refresh and load-more indicators are stopped only after the rows are updated, and
        // this happens for every request code.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
    }

    /**
     * Ignored while a request is in flight. A refresh restarts at page 1, and a load-more requests
     * the current page.
     */
    private void loadPage(boolean isRefresh) {
        if (isLoading) return;
        if (isRefresh) {
            page = 1;
        }
        isLoading = true;
        mModel.loadUserCollection(page, type, fetchTag);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage(true);
    }

    @Override
    public void onClick(View view) {

    }
}
