/*
 * Shows one tab of search results in a two-column staggered list with paging, holding videos or
 * posts according to the type passed to newInstance. A keyword from the "bus_search_content"
 * channel starts a refresh, and scrolling near the end or load-more asks for the next page.
 * fetchPage and onMessageResponse share isLoading, pageNumber, noMoreData and pendingRefresh:
 * fetchPage sends at most one request, and onMessageResponse applies the reply, moves the page on
 * and clears the loading flag. Loading state goes out on "bus_search_loading" and the three result
 * totals on "bus_search_number".
 */
package com.ixvador.module_subscribe.modules.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.SubStarFragmentBinding;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.widget.StaggeredDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.event.SearchNumberEvent;
import app.util.DensityUtils;
import app.util.ListUtils;
import app.click.ClickFilter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

public class SearchResourceFragment extends BaseMvcFragment<SubStarFragmentBinding, SubscribeModel> implements OnRefreshLoadMoreListener {

    private static final String ARG_SEARCH_TYPE = "search_type";
    /**
     * Source type values that choose the screen opened on an item click; the adapter tests the
     * same "2" and "3".
     */
    public static final String TYPE_VIDEO = "2";
    public static final String TYPE_POST = "3";
    private String searchType;
    private SearchResourceAdapter resourceAdapter;
    private SkeletonScreen skeleton;
    private final String fetchAction = "fetch_list";
    private String keyword = "";
    private boolean isLoading = false;           //加载状态
    private int pageNumber = 1;       //请求页数
    /**
     * Filled by findLastVisibleItemPositions; its size of 2 matches the two spans of the layout
     * manager.
     */
    private int[] lastPositions = new int[2];
    /**
     * Last seen position of the second column, so the scroll check acts only when it changes.
     */
    private int lastVisiblePosition;
    /**
     * Set when a page comes back empty; stops scroll paging until a non-empty first page clears
     * it.
     */
    private boolean noMoreData = false;
    /**
     * A refresh asked for while a request is running; onMessageResponse replays it.
     */
    private boolean pendingRefresh = false;

    /**
     * init reads the type back, and every search request sends it.
     */
    public static SearchResourceFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH_TYPE, type);
        SearchResourceFragment fragment = new SearchResourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(mContext);
    }

    @Override
    @NonNull
    public SubStarFragmentBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return SubStarFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void addOnclickListener() {
        // Uses resourceAdapter, so it must run after init has built the adapter.
        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防抖：ViewId+位置
                if (ClickFilter.isFastClick(view.getId() + "" + position))
                    return;

                // Each click is reported with the item's id and type before navigating; items of
                // any other type are only reported.
                mModel.reported("C/1-4-9-050", SearchResourceFragment.this.resourceAdapter.getItem(position).getId(), SearchResourceFragment.this.resourceAdapter.getItem(position).getSourceType());
                if (TYPE_VIDEO.equals(SearchResourceFragment.this.resourceAdapter.getItem(position).getSourceType())) {
                    String videoNum = resourceAdapter.getItem(position).getId();
                    // A video item without an id opens nothing.
                    if (TextUtils.isEmpty(videoNum)) {
                        return;
                    }
                    TikTokActivity.launch(mContext, 0, "", "", "", "id", "", videoNum, "0", "0");
                } else if (TYPE_POST.equals(SearchResourceFragment.this.resourceAdapter.getItem(position).getSourceType())) {
                    String postId = SearchResourceFragment.this.resourceAdapter.getItem(position).getId();
                    PostDetailsActivity.start(mContext, postId);
                }
            }
        });
    }

    @Override
    public void init() {
        searchType = getArguments().getString(ARG_SEARCH_TYPE);
        DensityUtils.setMargins(binding.includeEmpty.ivEmptyImg, 0, DensityUtils.dp2px(mContext, 139), 0, 0);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_sub_search);
        binding.includeEmpty.tvEmptyMsg.setText("很抱歉这里没有找到");
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so new results come from keyword events, while the load-more
        // listener stays active.
        binding.refreshView.setEnableRefresh(false);

        // Tied to this fragment's lifecycle; each keyword posted restarts at page 1 and shows the
        // skeleton until the first page answers.
        LiveDataBus.getInstance().with("bus_search_content", String.class, false)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        keyword = s;
                        fetchPage(true);
                        //请求时显示骨架屏
                        if (null != skeleton) {
                            skeleton.show();
                        }
                    }
                });

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (itemAnimator != null) {
            // Without change animations, notifyItemChanged calls from the adapter's star and view
            // observers redraw a card without a crossfade flash.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        resourceAdapter = new SearchResourceAdapter(false, mContext);
        // Lets the adapter's ON_DESTROY handler remove its bus observers when this fragment is
        // destroyed.
        getLifecycle().addObserver(resourceAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps, so cards keep their places as pages are added.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(resourceAdapter);
        binding.recyclerview.addItemDecoration(new StaggeredDecoration(mContext, 10, 10, 8));
        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 24), 0, 0);
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (noMoreData)
                    return;
                // Index 1 is the second column's last visible position; the first column is not
                // checked.
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPositions(lastPositions)[1]) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPositions(lastPositions)[1];
                    // Prefetches when fewer than six items remain. Example: 20 items with the last
                    // visible at 15 leaves 5, so the next page is asked for. getItemCount also
                    // counts header and footer views.
                    if (resourceAdapter.getItemCount() > 5 && resourceAdapter.getItemCount() - lastVisiblePosition < 6) {
                        fetchPage(false);
                    }
                }
            }
        });
        binding.recyclerview.setVisibility(View.VISIBLE);
        //骨架屏
        skeleton = Skeleton.bind(binding.includeEmpty.llEmpty)
                .load(R.layout.skeleton_sub_waterfall_flow_list)
                .shimmer(false)
                .color(R.color.white)
                .show();
    }

    private void fetchPage(boolean isRefresh) {
        // Sent before the guard, so a call that is turned away still reports loading; the running
        // request's reply sets it back to false.
        LiveDataBus.getInstance().with("bus_search_loading").setValue(true);
        // Only one request runs at a time. isLoading is cleared only when onMessageResponse gets
        // fetchAction or an empty action. A refresh asked for meanwhile is held and runs once the
        // running request returns.
        if (isLoading) {
            if (isRefresh) {
                pendingRefresh = true;
            }
            return;
        }
        if (isRefresh) {
            // pageNumber only advances in onMessageResponse after a fetchAction reply, so a
            // refresh restarts at 1 and a load-more asks for the next page, or again for one whose
            // reply came back with an empty action.
            pageNumber = 1;
        }
        isLoading = true;
        mModel.searchList(fetchAction, pageNumber, keyword, searchType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fetchPage(false);
    }

    @Override
    public void onMessageResponse(String action) {
        // Both finish calls run on every reply, whatever its action.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        // A held refresh wins: the finished reply is left unread and a page-1 request is sent in
        // its place.
        if (pendingRefresh && (fetchAction.equals(action) || "".equals(action))) {
            pendingRefresh = false;
            isLoading = false;
            fetchPage(true);
            return;
        }
        if (fetchAction.equals(action)) {
            LiveDataBus.getInstance().with("bus_search_loading").setValue(false);
            //刷新
            if (pageNumber == 1) {
                //骨架屏
                skeleton.hide();
                // A non-empty first page replaces the old list: the footer goes, the empty view is
                // hidden, paging is turned back on and the old data is cleared before the append
                // below.
                if (!ListUtils.isEmpty(mModel.searchResult.getList())) {
                    resourceAdapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    resourceAdapter.getData().clear();
                    resourceAdapter.notifyDataSetChanged();
                    //回滚到顶部
                    binding.recyclerview.scrollToPosition(0);
                } else {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                }
                // Totals go out only for page 1, once per search.
                LiveDataBus.getInstance().with("bus_search_number", SearchNumberEvent.class)
                        .setValue(new SearchNumberEvent(mModel.searchResult.getTotal1(), mModel.searchResult.getTotal2(), mModel.searchResult.getTotal3()));
            }
            if (!ListUtils.isEmpty(mModel.searchResult.getList())) {
                // Appends what ListUtils.removeDuplicates returns for the current data and the new
                // page.
                resourceAdapter.addData(ListUtils.removeDuplicates(resourceAdapter.getData(), mModel.searchResult.getList()));
            } else {
                // An empty page, first or later, stops paging; the footer is added only if none is
                // there yet.
                noMoreData = true;
                binding.refreshView.finishLoadMoreWithNoMoreData();
                if (resourceAdapter.getFooterLayoutCount() == 0) {
                    resourceAdapter.addFooterView(footerView);
                }
            }
            // Advances even after an empty page. Example: a refresh sends page 1, and its reply
            // leaves pageNumber at 2 for the next load-more.
            pageNumber++;
            isLoading = false;
        } else if ("".equals(action)) {
            if (pageNumber == 1) {
                //骨架屏
                skeleton.hide();
                binding.recyclerview.setVisibility(View.GONE);
                binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                binding.refreshView.setEnableLoadMore(false);
            }
            isLoading = false;
            LiveDataBus.getInstance().with("bus_search_loading").setValue(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // init turns pull-to-refresh off; if a refresh does run, it restarts from page 1.
        fetchPage(true);
    }

    @Override
    public void onClick(View view) {

    }
}
