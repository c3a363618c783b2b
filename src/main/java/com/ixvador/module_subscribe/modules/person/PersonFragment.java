/*
 * Shows one user's videos or posts in a two-column staggered grid that pages through
 * SubscribeModel.loadSubscribeHome. newInstance stores the source type and user id as arguments,
 * and init reads them back, builds the list and requests page 1. Later pages are requested by
 * pull-up load-more and by a scroll listener that prefetches near the end. fetchList and
 * onMessageResponse share the page, loading and noMoreData fields: fetchList sets loading and
 * sends a request tagged with listRequestType, and onMessageResponse handles replies with that
 * flag by filling the adapter, advancing page and clearing loading. While the fragment is alive,
 * star changes posted on the bus_post_collect channel are applied to matching items.
 */
package com.ixvador.module_subscribe.modules.person;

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

import com.ixvador.event.PostCollectEvent;
import app.util.DensityUtils;
import app.util.ListUtils;
import app.click.ClickFilter;

public class PersonFragment extends BaseMvcFragment<SubStarFragmentBinding, SubscribeModel> implements OnRefreshLoadMoreListener {

    private ResourceAdapter adapter;

    private static final String SOURCE_TYPE_KEY = "source_type";
    private static final String BUNDLE_UID_KEY = "bundle_uid";
    private String sourceType;//2 视频 3 帖子
    private String bundleUid;//用户 id
    /**
     * Next page to request. It is reset to 1 on refresh and advanced by one after every list
     * reply, so page 1 in onMessageResponse means the reply to a refresh or to the first load.
     */
    private int page = 1;
    private boolean loading;//是否正在加载
    private boolean noMoreData;//无更多
    /**
     * Flag sent with each list request and matched in onMessageResponse, which tells list replies
     * apart from other responses.
     */
    private final String listRequestType = "fetch_list";

    /**
     * Last visible position of the second column as last seen by the scroll listener; comparing
     * against it means the load check runs only when that position changes, not on every scrolled
     * pixel.
     */
    private int lastVisiblePosition;
    private int[] lastVisiblePositions = new int[2];//最后一个可见 item,瀑布流布局，左右两行，有两个

    /**
     * Arguments survive fragment recreation, so init reads the source type and user id from them;
     * init expects these arguments, so the fragment should be created through this method.
     */
    public static PersonFragment newInstance(String source_type, String bundle_uid) {
        Bundle bundle = new Bundle();
        bundle.putString(SOURCE_TYPE_KEY, source_type);
        bundle.putString(BUNDLE_UID_KEY, bundle_uid);
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(bundle);
        return fragment;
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
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Taps that repeat too quickly on the same key, the view id followed by the
                // position, are dropped.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position))
                    return;
                // Every accepted tap is reported first. The type then picks the target: "0" opens
                // the video player with this file id, "1" and "2" open post details, and any other
                // or empty type only reports. An empty file id also stops navigation.
                mModel.reported("C/1-4-9-050", adapter.getItem(position).getFile_id(), adapter.getItem(position).getSourceType());
                if (!TextUtils.isEmpty(adapter.getItem(position).getType())) {
                    switch (adapter.getItem(position).getType()) {
                        case "0":
                            if (!TextUtils.isEmpty(adapter.getItem(position).getFile_id())) {
                                TikTokActivity.launch(mContext, 0, "", "", "", "id", "", adapter.getItem(position).getFile_id(), "0", "0");
                            }
                            break;
                        case "1":
                        case "2":
                            if (!TextUtils.isEmpty(adapter.getItem(position).getFile_id())) {
                                PostDetailsActivity.start(mContext, adapter.getItem(position).getFile_id());
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        sourceType = getArguments().getString(SOURCE_TYPE_KEY);
        bundleUid = getArguments().getString(BUNDLE_UID_KEY);
        binding.includeEmpty.tvEmptyMsg.setText("没有更多内容");
        // The empty-state picture depends on the source type: "2" picks the no-video image, "3"
        // the no-post image, and any other value keeps the layout's default.
        if ("2".equals(sourceType))
            binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_novideo);
        else if ("3".equals(sourceType))
            binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_nopost);
        adapter = new ResourceAdapter(mContext);
        // Adding the adapter as a lifecycle observer makes its ON_DESTROY handler run when this
        // fragment is destroyed, and that handler removes the adapter's forever-observers from the
        // bus.
        getLifecycle().addObserver(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between columns to close gaps, so
        // cards keep their column when pages are appended.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        // Change animations are off, so notifyItemChanged after a star or view update redraws the
        // card in place instead of cross-fading it.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (itemAnimator != null)
            itemAnimator.setSupportsChangeAnimations(false);
        binding.recyclerview.addItemDecoration(new StaggeredDecoration(mContext, 10, 10, 8));
        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 24), 0, 0);
        /**
         * 收藏后回调通知改变列表
         */
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class, false).observe(this, new Observer<PostCollectEvent>() {
            @Override
            public void onChanged(PostCollectEvent event) {
                if (event != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (event.getFileId().equals(adapter.getItem(i).getFile_id())) {
                            adapter.getItem(i).setSourceIsStar(event.getIsStar());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (noMoreData)
                    return;
                // With two columns, findLastVisibleItemPositions fills both slots, and index 1 is
                // the right column's last visible item. Example: with 20 items and last visible
                // 15, 20 - 15 = 5 is below 6, so the next page is requested. fetchList ignores the
                // call while a request is in flight.
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPositions(lastVisiblePositions)[1]) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPositions(lastVisiblePositions)[1];
                    if (adapter.getItemCount() > 5) {
                        if (adapter.getItemCount() - lastVisiblePosition < 6)//adapter.getItemCount()>=6才会执行，所以这里加了判断
                            fetchList(false);
                    }
                }
            }
        });
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        fetchList(true);
    }

    /**
     * 拉取列表
     */
    private void fetchList(boolean isRefresh) {
        // A call made while a request is in flight is dropped, so the scroll listener and
        // load-more cannot ask for the same page twice.
        if (loading)
            return;
        if (isRefresh) {
            // A refresh posts true on bus_refresh_info and restarts from page 1. The old items
            // stay until the first page's reply clears them.
            LiveDataBus.getInstance().with("bus_refresh_info").setValue(true);
            page = 1;
        }
        loading = true;
        mModel.loadSubscribeHome(listRequestType, page, bundleUid, sourceType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        fetchList(false);
    }

    @Override
    public void onMessageResponse(String flag) {
        // Only list replies change the list. The empty flag only clears loading, and other flags
        // leave the paging state untouched.
        if (listRequestType.equals(flag)) {
            // On page 1 a non-empty reply resets the no-more state and footer and clears the old
            // data before the new items are added. An empty reply shows the empty view and
            // disables load-more.
            if (page == 1) {
                if (!ListUtils.isEmpty(mModel.trendsHome.getSubscribe_list())) {
                    adapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                }
            }
            if (!ListUtils.isEmpty(mModel.trendsHome.getSubscribe_list())) {
                // Items are passed through ListUtils.removeDuplicates together with the current
                // data before being appended.
                adapter.addData(ListUtils.removeDuplicates(adapter.getData(), mModel.trendsHome.getSubscribe_list()));
            } else {
                // An empty page ends paging. noMoreData stops the scroll prefetch, the refresh
                // layout shows its no-more-data state, and the footer is added only if none is
                // present.
                noMoreData = true;
                binding.refreshView.finishLoadMoreWithNoMoreData();
                if (adapter.getFooterLayoutCount() == 0)
                    adapter.addFooterView(footerView);
            }
            // page advances even after an empty reply, so a later load asks for the page after it;
            // only a refresh sets it back to 1.
            page++;
            loading = false;
        } else if ("".equals(flag)) {
            loading = false;
        }
        // Both indicators are stopped after every response, whatever its flag, so no reply leaves
        // a spinner running.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        fetchList(true);
    }

    @Override
    public void onClick(View view) {

    }
}
