/*
 * Shows the paged search results for one tag in a two-column staggered grid, and opens a video
 * player or a post page when an item is tapped. init reads the tag type and name from the
 * arguments, builds the list and sends the first request. loadData asks SubscribeModel.searchTag
 * for the current page under the fetchAction key, and the model replies through onMessageResponse,
 * which fills or replaces the list, posts the result counts and advances page. Pull-to-refresh,
 * load-more and a scroll listener all go through loadData. isLoading keeps to one request at a
 * time, and noMoreData stops scroll paging once a page comes back empty.
 */
package com.ixvador.module_subscribe.modules.tags;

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
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.TagSourceFragmentBinding;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.widget.StaggeredDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.event.TagNumberEvent;
import app.util.ListUtils;
import app.click.ClickFilter;
import app.util.DensityUtils;

/**
 * 标签搜索
 */
public class TagRsourceFragment extends BaseMvcFragment<TagSourceFragmentBinding,SubscribeModel> implements OnRefreshLoadMoreListener {

    /**
     * Bundle keys shared by newInstance and init; changing one side alone leaves tagType or
     * tagName null.
     */
    private static final String ARG_TYPE = "type";

    private static final String ARG_NAME= "name";

    /**
     * Source-type codes compared with each item's getSourceType in the click handler: video rows
     * open TikTokActivity, post rows open PostDetailsActivity, and any other code is only
     * reported.
     */
    public static  final String SOURCE_TYPE_VIDEO="2";

    public static final String SOURCE_TYPE_POST="3";

    private TagResourceAdapter adapter;

    /**
     * Last visible adapter position of the second grid column as seen by the scroll listener; a
     * load is considered only when this value changes.
     */
    private int lastPosition;

    private String tagName;

    private String tagType;

    /**
     * Key passed to searchTag and matched against the tag in onMessageResponse to recognise
     * replies to this fragment's own request.
     */
    private final String fetchAction="tag_fetch_list";

    /**
     * True from the moment a request is sent until onMessageResponse gets the fetchAction tag or
     * an empty tag; while it is set, loadData sends nothing.
     */
    private boolean isLoading=false;

    /**
     * Next page to request; reset to 1 on refresh and incremented after every fetchAction reply,
     * whether or not it had items.
     */
    private int page =1;

    /**
     * Sized 2 to match the grid's span count, so findLastVisibleItemPositions can fill it and
     * index 1 is the second column.
     */
    private int[] lastVisiblePositions=new int[2];

    /**
     * Set when a page returns no items; cleared only by a first page that has items.
     */
    private boolean noMoreData=false;

    public TagRsourceFragment() {

    }


    /**
     * Creation must go through here: init reads the search type and the tag name back from the
     * arguments.
     */
    public static TagRsourceFragment newInstance(String searchType, @NonNull String tagName) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE,searchType);
        args.putString(ARG_NAME,tagName);
        TagRsourceFragment fragment = new TagRsourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(mContext);
    }

    @NonNull
    @Override
    public TagSourceFragmentBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return TagSourceFragmentBinding.inflate(inflater,container,false);
    }

    @Override
    public void addOnclickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When ClickFilter reports a fast click for this view id plus position key, the
                // tap is dropped before anything is reported or opened.
                if (ClickFilter.isFastClick(String.valueOf(view.getId())+position)){
                    return;
                }
                // Every accepted tap is reported with the item's id and source type before the
                // type decides which screen to open.
                mModel.reported("C/1-4-9-050",TagRsourceFragment.this.adapter.getItem(position).getId(),
                        TagRsourceFragment.this.adapter.getItem(position).getSourceType());
                if (SOURCE_TYPE_VIDEO.equals(TagRsourceFragment.this.adapter.getItem(position).getSourceType())){
                    String  id= TagRsourceFragment.this.adapter.getItem(position).getId();
                    // A video item with an empty id is reported but opens nothing.
                    if (!TextUtils.isEmpty(id)){
                        //打开短视频播放器
                        TikTokActivity.launch(mContext,0,"","","",
                                "id","",id,"0","0");
                    }
                }else if (SOURCE_TYPE_POST.equals(TagRsourceFragment.this.adapter.getItem(position).getSourceType()))
                {
                    String  id= TagRsourceFragment.this.adapter.getItem(position).getId();
                    //打开帖子详情
                    PostDetailsActivity.start(mContext,id);


                }
            }
        });
    }

    @Override
    public void init() {
        tagName=getArguments().getString(ARG_NAME);
        tagType=getArguments().getString(ARG_TYPE);
        // The empty view starts hidden and is shown only when the first page comes back empty.
        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        binding.includeEmpty.tvEmptyMsg.setText("没有更多内容");
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (itemAnimator != null) {
            // Turning off change animations stops the cross-fade that RecyclerView would otherwise
            // play on grid items when one is changed.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new TagResourceAdapter(true,mContext);
        getLifecycle().addObserver(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the staggered layout from moving items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addItemDecoration(new StaggeredDecoration(mContext,10,10,8));
        DensityUtils.setMargins(footerSpace,0, DensityUtils.dp2px(mContext,24.0F),0,0);
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (noMoreData){
                    return;
                }
                // Only the second column's last visible position is tracked. With 20 items and
                // that position at 15, 20 - 15 = 5 is below 6, so the next page is requested; at
                // 14 the distance is 6 and nothing happens. Lists of 5 items or fewer never page
                // from scrolling.
                if (lastPosition!=layoutManager.findLastVisibleItemPositions(lastVisiblePositions)[1]){
                    lastPosition=layoutManager.findLastVisibleItemPositions(lastVisiblePositions)[1];
                    if (adapter.getItemCount()>5&&(adapter.getItemCount()-lastPosition)<6){
                        loadData(false);

                    }

                }

            }
        });
        loadData(true);


    }

    private void loadData(boolean isRefresh) {
        // The loading signal goes out on every call, including calls the isLoading guard then
        // turns away.
        LiveDataBus.getInstance().with("bus_post_tag_loading").setValue(true);
        if (isLoading){
            return;
        }
        if (isRefresh){
            page=1;
        }
        isLoading=true;
        mModel.searchTag(tagType,page,tagName, fetchAction);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessageResponse(String tag) {
        // Both the refresh and load-more indicators are stopped for every reply, including replies
        // with other tags.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (fetchAction.equals(tag)){
            LiveDataBus.getInstance().with("bus_post_tag_loading").setValue(false);
            // A page value of 1 means this reply answers a refresh or the first load.
            if (page==1){
                if (!ListUtils.isEmpty(mModel.searchResult.getList())){
                    adapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData=false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    // A first page with items clears the old items here, removes the footer and
                    // turns paging back on; the new items are appended below, so a refresh
                    // replaces the list instead of extending it.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    binding.recyclerview.scrollToPosition(0);
                }else {
                    // An empty first page hides the list and the skeleton, shows the empty view
                    // and disables load-more; the block below then also sets noMoreData.
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeSkeletonScreen.llSubSkeleton.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                }
                // The tag counts are published after every first-page reply, empty or not, built
                // from the model's count and its two totals.
                LiveDataBus.getInstance().with("bus_post_tag_number", TagNumberEvent.class).setValue(new TagNumberEvent(mModel.searchResult.getCount(),mModel.searchResult.getTotal2(),mModel.searchResult.getTotal3()));

            }

            if (!ListUtils.isEmpty(mModel.searchResult.getList())){
                // New items pass through ListUtils.removeDuplicates together with the current data
                // before they are appended.
                adapter.addData(ListUtils.removeDuplicates(adapter.getData(),mModel.searchResult.getList()));

            }else {
                noMoreData=true;
                binding.refreshView.finishLoadMoreWithNoMoreData();
                // The footer count check stops a second footer from being added when another empty
                // page arrives.
                if (adapter.getFooterLayoutCount()==0){
                    adapter.addFooterView(footerView);
                }

            }
            // page advances even after an empty reply, so a later load-more asks for the page
            // after it.
            page++;
            isLoading=false;

        }else if("".equals(tag)){
            // An empty tag also ends the current request, which lets the next loadData call
            // through.
            isLoading=false;
            LiveDataBus.getInstance().with("bus_post_tag_loading").setValue(false);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);

    }
}
