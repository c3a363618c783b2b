/*
 * Shows a two-column staggered feed of subscribed content, with a header that rotates hot-search
 * terms and a footer holding a horizontal list of users to subscribe to. Every request goes
 * through SubscribeModel with a string tag, and onMessageResponse dispatches on the tag that comes
 * back, reading the result from fields on the model. While the feed scrolls, items that come fully
 * into view are recorded as exposures in two parallel lists mirrored in preferences.
 * reportExposures sends them as one batch when scrolling stops and on pause, refresh or hiding,
 * and the confirming reply trims what was sent. After each feed load a mediation draw ad is
 * requested for the last item of type "3", once the ad SDK config is ready, and attached to that
 * item; bus observers keep like and view counts in step with events from elsewhere.
 */
package com.ixvador.module_subscribe.modules.hot;

import android.app.Activity;
import com.ixvador.utils.video.NumUtils;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentSubscirbeHotBinding;
import com.ixvador.module_subscribe.MainSubFragment;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.modules.collection.CollectionActivity;
import com.ixvador.module_subscribe.modules.home.SubHomeListAdapter;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.module_subscribe.modules.search.SearchActivity;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.StaggeredDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.event.PostCollectEvent;
import com.ixvador.event.UserViewsEvent;
import com.ixvador.utils.ActivityUtils;
import app.util.DensityUtils;
import app.util.ListUtils;
import app.log.LogUtil;
import app.storage.SpUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubscribeHotFragment extends LazyLoadFragment<FragmentSubscirbeHotBinding, SubscribeModel> implements OnRefreshLoadMoreListener {
    /**
     * Tag of the page-view report sent from onResume and setUserVisibleHint; when its reply, or an
     * "Error" reply, arrives, burylogReported is cleared so the next visible resume reports again.
     */
    public static final String hotBuryLogReportedTag = "sub_hot_burylog_reported";
    private SubHomeListAdapter listAdapter;//列表适配器
    private SubscribeHotFootAdapter footAdapter;//关注用户适配器
    private View footerView;
    private View headerView;

    private LinearLayout footerLayout;

    private int subscribeCount;
    private int pendingIndex;

    private RecyclerView footerRecycler;
    private TextView refreshText;
    private TextView hotSearchTitle;
    private LinearLayout searchLayout;
    private ViewFlipper searchFlipper;

    //瀑布流装饰器
    private StaggeredDecoration itemDecoration;

    //对话框
    private IOSDialog focusDialog;

    /**
     * Request tags: each is passed to a SubscribeModel call and comes back as the argument of
     * onMessageResponse, which picks the branch that reads the matching result.
     */
    private final String fetchHotDataTag = "fetch_sub_hot_data";
    private final String hotSearchTag = "hot_search";
    private final String fetchDataTag = "fetch_data";
    private final String focusDetailTag = "focus_detail";
    private final String detailsColTag = "getdetails_col";//收藏
    private final String buryLogReportedTag = "buryLog_reported";
    /**
     * Read by the unsubscribe dialog's button at the moment it is pressed, so it holds the user of
     * the last tapped footer focus button.
     */
    private String focusUserId;
    /**
     * True once the feed has scrolled at least 54dp from the top; handed to the parent's
     * setSearchVisible on every scroll and whenever this page becomes visible.
     */
    private boolean scrolledPastThreshold = false;
    private String searchText = "";
    private int focusItemPosition = 0;
    /**
     * File id of the last star tap, set just before the like or collect request.
     */
    private String currentFileId = "";

    //打点
    private List<String> burialPointIds = new ArrayList<>();
    /**
     * Parallel lists of exposed file ids and their source types: restored from preferences in
     * init, appended in reportVisibleItem and trimmed from the front when a batch is confirmed, so
     * index n in one matches index n in the other.
     */
    private List<String> burialPointTypes = new ArrayList<>();
    /**
     * Visible range from the previous scroll callback, in adapter positions where 0 is the header;
     * trackExposedItems compares against it to scan only rows that newly appeared.
     */
    private int firstVisiblePosition = 0;
    private int lastVisiblePosition = 0;
    /**
     * Keeps the page-view report to one request until its reply clears the flag.
     */
    private boolean burylogReported = false;
    /**
     * Number of ids in the batch in flight; the confirming reply removes that many from the front
     * of both lists.
     */
    private int sentExposureCount = 0;

    //广告相关
    private GMUnifiedDrawAd drawAd;
    /**
     * Ad returned by the last successful draw load; it is paused, resumed and destroyed along with
     * the fragment.
     */
    private GMDrawAd currentDrawAd;
    /**
     * Data index of the last item of type "3" in the current feed, 0 when there is none.
     */
    private int adItemPosition = 0;
    /**
     * Set when an ad load succeeds and cleared once bindDrawAdToItem attaches it, so one load
     * binds one item.
     */
    private boolean drawAdReady;
    /**
     * False until the first onResume has run, which keeps that first resume from running the
     * visible-page block there.
     */
    private boolean resumed;

    //帖子收藏或喜欢事件总线
    private Observer<PostCollectEvent> collectObserver = new Observer<PostCollectEvent>() {
        @Override
        public void onChanged(PostCollectEvent event) {
            // Events without a file id are ignored; the rest update the matching feed item's star
            // state and like count.
            if (event != null && !TextUtils.isEmpty(event.getFileId())) {
                updateLikeStatus(event.getFileId(), event.getStarStatus());
            }
        }
    };
    //观看事件总线
    private final Observer<UserViewsEvent> viewsObserver = new Observer<UserViewsEvent>() {

        @Override
        public void onChanged(UserViewsEvent event) {
            if (event != null) {
                // Only the first item with the file id is updated. A count that fails to parse
                // leaves the text as it was, but the row is still refreshed; one shown as "1w" is
                // read back as 10000.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    // Matched by file id, so an event for a file not in the current feed changes
                    // nothing.
                    if (event.getFileId().equals(listAdapter.getItem(i).getFile_id())) {
                        try {
                            int views = NumUtils.parseCount(listAdapter.getItem(i).getFile_views()) + 1;
                            // Exactly 10000 is stored as "1w" and anything else as its plain
                            // number: 9999 becomes "1w", and the next view reads that back as
                            // 10000 and stores "10001".
                            listAdapter.getItem(i).setFile_views(String.valueOf(views == 10000 ? "1w" : views));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Adapter positions count the header row, so the data index is shifted by
                        // the header count before notifying.
                        listAdapter.notifyItemChanged(i + listAdapter.getHeaderLayoutCount());
                        return;
                    }
                }
            }
        }
    };
    /**
     * Holds at most one ad, the one from the latest successful load, and is emptied before each
     * feed reload and on destroy.
     */
    private List<GMDrawAd> drawAdList;
    /**
     * Main-thread handler for the delayed ad load; all its pending posts are dropped in onDestroy.
     */
    private Handler mainHandler;
    private boolean adLoading = false;
    /**
     * Registered with the mediation SDK only when its config isn't loaded yet, and unregistered in
     * onDestroy.
     */
    private GMSettingConfigCallback configCallback;

    @NonNull
    @Override
    public FragmentSubscirbeHotBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSubscirbeHotBinding.inflate(inflater, container, false);
    }

    /**
     * The handler and callback are built here, before any view exists, so they are ready whenever
     * a feed result schedules an ad load.
     */
    public SubscribeHotFragment() {
        mainHandler = new Handler(Looper.getMainLooper());
        drawAdList = new ArrayList<>();
        configCallback = new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                LogUtil.log(TAG, "load ad " + "在config 回调中加载广告");
                // Uses the adItemPosition field as it stands when the config arrives, not the
                // position the load was scheduled for.
                loadDrawAd(adItemPosition);
            }
        };
    }

    @Override
    public void init() {
        // Pushes the refresh layout down by 44dp plus the status bar height; the other three
        // margins are zero.
        DensityUtils.setMargins(binding.refreshView,
                DensityUtils.dp2px(mContext, 0f),
                DensityUtils.dp2px(mContext, 44f) + ImmersionBar.getStatusBarHeight(this),
                DensityUtils.dp2px(mContext, 0f),
                DensityUtils.dp2px(mContext, 0f));
        // Reloads exposures recorded but not confirmed earlier, so they go out with the next
        // batch.
        String sp_burial_point_id = SpUtils.getString(getActivity(), "sp_sub_hot_burial_point_id");
        String sp_burial_point_type = SpUtils.getString(getActivity(), "sp_sub_hot_burial_point_type");
        if (!TextUtils.isEmpty(sp_burial_point_id)) {
            // Stored as comma-joined strings, so splitting restores one entry per id; an empty or
            // missing value leaves the list empty.
            burialPointIds.addAll(Arrays.asList(sp_burial_point_id.split(",")));
        }
        if (!TextUtils.isEmpty(sp_burial_point_type)) {
            burialPointTypes.addAll(Arrays.asList(sp_burial_point_type.split(",")));
        }

        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.sub_home_header, null, false);
        headerView.setMinimumHeight(DensityUtils.dp2px(getActivity(), 38f));
        hotSearchTitle = headerView.findViewById(R.id.tv_hot_text);
        searchFlipper = headerView.findViewById(R.id.flipper_notice);
        searchLayout = headerView.findViewById(R.id.ll_search);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.sub_hot_footer, null, false);
        footerLayout = footerView.findViewById(R.id.sub_hot_footer);
        footerRecycler = footerView.findViewById(R.id.recyclerview_hot);
        refreshText = footerView.findViewById(R.id.tv_refresh);
        // Without change animations, notifyItemChanged for like counts, view counts and ad binding
        // redraws a row in place rather than cross-fading it.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerviewHot.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to close gaps.
        StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggered.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerviewHot.setLayoutManager(staggered);
        listAdapter = new SubHomeListAdapter(mContext, 1);
        listAdapter.addHeaderView(headerView);
        listAdapter.getHeaderLayout().setPadding(
                DensityUtils.dp2px(mContext, 16f),
                DensityUtils.dp2px(mContext, 16f),
                DensityUtils.dp2px(mContext, 16f),
                DensityUtils.dp2px(mContext, 12f));
        // The footer carries its own horizontal list, and its adapter observes this fragment's
        // lifecycle.
        footerRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        footAdapter = new SubscribeHotFootAdapter(mContext);
        getLifecycle().addObserver(footAdapter);
        footerRecycler.setAdapter(footAdapter);
        listAdapter.addFooterView(footerView);
        listAdapter.getFooterLayout().setBackgroundColor(getResColor(R.color.bg_app));
        binding.recyclerviewHot.setAdapter(listAdapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Only pull-to-refresh is on; the feed arrives in one response and onLoadMore is empty.
        binding.refreshView.setEnableLoadMore(false);
        searchFlipper.removeAllViews();
        // Drives exposure tracking: the sign of dy picks the scan in trackExposedItems, and
        // reaching idle sends the batch.
        binding.recyclerviewHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposures();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    trackExposedItems(recyclerView, 1);
                } else if (dy < 0) {
                    trackExposedItems(recyclerView, 2);
                }
                // scrollOffset sums every dy, so it tracks distance from the top; it is 0 at the
                // start, after scrolling back exactly, and on the onScrolled(0, 0) RecyclerView
                // sends after a layout, which gives the first full scan.
                scrollOffset += dy;
                if (scrollOffset == 0) {
                    trackExposedItems(recyclerView, 0);
                }
                // At density 3 the 54dp threshold is 162 px of scrolling.
                scrolledPastThreshold = scrollOffset >= DensityUtils.dp2px(mContext, 54f);
                // When the list can't scroll further up it is at the top, so the summed offset is
                // reset to clear any drift.
                if (!binding.recyclerviewHot.canScrollVertically(-1)) {
                    scrollOffset = 0;
                    scrolledPastThreshold = false;
                }
                ((MainSubFragment) getParentFragment()).setSearchVisible(scrolledPastThreshold, 1);
            }
        });
        // Refresh requests on this bus are handled only while this page is visible to the user;
        // the feed and footer users are reloaded, but not the hot-search header.
        LiveDataBus.getInstance().with("bus_sub_home_or_hot_refresh", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh && isVisibleToUser) {
                    if (drawAdList != null) {
                        drawAdList.clear();
                    }
                    binding.recyclerviewHot.scrollToPosition(0);
                    mModel.loadHotFlowMaster(fetchDataTag);
                    mModel.loadTrendsHome(fetchHotDataTag);
                    // Puts false back so the same request isn't handled again by a later delivery
                    // of the stored value.
                    LiveDataBus.getInstance().with("bus_sub_home_or_hot_refresh").setValue(false);
                }
            }
        });
    }

    @Override
    public void fetchData() {
        loadHotData(true);
    }

    /**
     * isRetry true also reloads hot search and footer users; every call empties the ad list and
     * reloads the feed. Each caller here passes true.
     */
    private void loadHotData(boolean isRetry) {
        if (isRetry) {
            mModel.loadHotSearch(hotSearchTag, "1");
            mModel.loadHotFlowMaster(fetchDataTag);
        }
        if (drawAdList != null) {
            drawAdList.clear();
        }
        mModel.loadTrendsHome(fetchHotDataTag);
    }

    @Override
    public void addOnclickListener() {
        // The fragment itself handles taps on the header search bar, the collection icon and the
        // footer's refresh text; see onClick.
        searchLayout.setOnClickListener(this);
        binding.ivCollection.setOnClickListener(this);
        refreshText.setOnClickListener(this);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickFilter is keyed by view id plus position, so only quick repeat taps on the
                // same row are dropped.
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                if (!"3".equals(listAdapter.getItem(position).getType())) {
                    mModel.reported("C/1-4-9-050", listAdapter.getItem(position).getFile_id(), listAdapter.getItem(position).getSourceType());
                }
                if (!TextUtils.isEmpty(listAdapter.getItem(position).getType())) {
                    switch (listAdapter.getItem(position).getType()) {
                        case "0":
                            String fileId = listAdapter.getItem(position).getFile_id();
                            if (!TextUtils.isEmpty(fileId)) {
                                TikTokActivity.launch(mContext, 0, "", "", "", "id", "", fileId, "0", "0");
                            }
                            break;
                        case "1":
                        case "2":
                            if (!TextUtils.isEmpty(listAdapter.getItem(position).getFile_id())) {
                                PostDetailsActivity.start(mContext, listAdapter.getItem(position).getFile_id());
                            }
                            break;
                    }
                }
            }
        });
        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                int id = view.getId();
                // sl_footer opens that user's page; tv_focus changes the subscription.
                if (id == R.id.sl_footer) {
                    mModel.reported("C/1-4-9-057", "", "");
                    PersonActivity.launch(mContext, footAdapter.getItem(position).getUserid());
                } else if (id == R.id.tv_focus) {
                    focusItemPosition = position;
                    String focus_status = footAdapter.getItem(position).getIs_subscribe();
                    focusUserId = footAdapter.getItem(position).getUserid();
                    // With status "0" a confirmation dialog is shown and only its positive button
                    // sends "2"; any other non-empty status sends "1" at once together with a
                    // report; an empty status does nothing. The reply arrives under focusDetailTag
                    // and is shown as a toast.
                    if (!TextUtils.isEmpty(focus_status)) {
                        if ("0".equals(focus_status)) {
                            focusDialog = new IOSDialog(mContext).builder()
                                    .setTitle("提示")
                                    .setMsg("是否取消订阅")
                                    .setNegativeButton("取消", R.color.theme_orange, null)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Reads focusUserId when the button is pressed, not
                                            // when the dialog opened.
                                            mModel.focusUser(focusDetailTag, "2", focusUserId);
                                        }
                                    });
                            focusDialog.show();
                        } else {
                            mModel.focusUser(focusDetailTag, "1", focusUserId);
                            mModel.reported("C/1-4-9-058", "", "");
                        }
                    }
                }
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                // Each tap is reported with the item's file id and source type before navigating;
                // type "0" opens the video pager by file id, "1" and "2" open post details, and
                // any other type only reports.
                mModel.reported("C/1-4-9-050", listAdapter.getItem(position).getFile_id(), listAdapter.getItem(position).getSourceType());
                if (!TextUtils.isEmpty(listAdapter.getItem(position).getType())) {
                    switch (listAdapter.getItem(position).getType()) {
                        case "0":
                            String fileId = listAdapter.getItem(position).getFile_id();
                            if (!TextUtils.isEmpty(fileId)) {
                                TikTokActivity.launch(mContext, 0, "", "", "", "id", "", fileId, "0", "0");
                            }
                            break;
                        case "1":
                        case "2":
                            if (!TextUtils.isEmpty(listAdapter.getItem(position).getFile_id())) {
                                PostDetailsActivity.start(mContext, listAdapter.getItem(position).getFile_id());
                            }
                            break;
                    }
                }
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                int id = view.getId();
                // Avatar and name open the author's page; the star count toggles a like or
                // collect.
                if (id == R.id.iv_user_head || id == R.id.tv_user_name) {
                    PersonActivity.launch(mContext, listAdapter.getItem(position).getUserid());
                } else if (id == R.id.tv_star_num) {
                    if (listAdapter.getItem(position) != null) {
                        currentFileId = listAdapter.getItem(position).getFile_id();
                        // Videos send the new state explicitly: "1" (starred) sends "0",
                        // anything else sends "1". Posts go through collectPost with no state.
                        if ("0".equals(listAdapter.getItem(position).getType())) {
                            if (!"1".equals(listAdapter.getItem(position).getSourceIsStar())) {
                                mModel.likeVideo(currentFileId, "1", detailsColTag);
                            } else {
                                mModel.likeVideo(currentFileId, "0", detailsColTag);
                            }
                        } else {
                            // The reply to either request comes back under detailsColTag.
                            mModel.collectPost(currentFileId, detailsColTag);
                        }
                    }
                }
            }
        });
        // observeForever isn't bound to the lifecycle, which is why onDestroy removes both
        // observers.
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class, false).observeForever(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class, false).observeForever(viewsObserver);
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        // ll_search opens search with a custom transition, iv_collection reports and opens
        // collections, and tv_refresh reloads only the footer users.
        if (id == R.id.ll_search) {
            startActivity(SearchActivity.class);
            getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
        } else if (id == R.id.iv_collection) {
            mModel.reported("C/1-4-9-054", "", "");
            startActivity(CollectionActivity.class);
        } else if (id == R.id.tv_refresh) {
            mModel.loadHotFlowMaster(fetchDataTag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the forever observers stops the bus from calling into this fragment once it is
        // destroyed.
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class).removeObserver(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class).removeObserver(viewsObserver);
        if (currentDrawAd != null) {
            currentDrawAd.destroy();
        }
        if (drawAd != null) {
            drawAd.destroy();
            drawAd = null;
        }
        // Unregistering the callback and clearing the handler keep a pending config callback or
        // 500 ms delayed load from starting an ad after destroy.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (drawAdList != null) {
            drawAdList.clear();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMessageResponse(String s) {
        // Every reply, whatever its tag, ends a running refresh or load-more animation.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (fetchHotDataTag.equals(s)) {
            // A non-empty list replaces the whole feed; an empty or missing one hides the list,
            // shows the skeleton view and marks no more data.
            if (!ListUtils.isEmpty(mModel.trendsHome.getSubscribe_list())) {
                subscribeCount = mModel.trendsHome.getSubscribe_list().size();
                binding.recyclerviewHot.setVisibility(View.VISIBLE);
                binding.refreshView.resetNoMoreData();
                binding.includeEmpty.skeletonSubHot.setVisibility(View.GONE);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
                listAdapter.addData(mModel.trendsHome.getSubscribe_list());
                if (itemDecoration != null) {
                    binding.recyclerviewHot.removeItemDecoration(itemDecoration);
                }
                // Positions 0 and size + 1 are the header and footer rows; with 20 items they are
                // 0 and 21. The old decoration was just removed, so the count is normally zero and
                // the new one gets added.
                itemDecoration = new StaggeredDecoration(mContext, 10, 10, 8, new int[]{0, listAdapter.getData().size() + 1});
                if (binding.recyclerviewHot.getItemDecorationCount() == 0) {
                    binding.recyclerviewHot.addItemDecoration(itemDecoration);
                }
                // Searches from the end for the last type "3" item: types [0, 3, 1, 3, 2] give
                // index 3. An ad item at index 0 leaves the value at 0, and then nothing is
                // scheduled.
                adItemPosition = 0;
                if (listAdapter.getData().size() > 0) {
                    for (int i = listAdapter.getData().size() - 1; i >= 0; i--) {
                        if ("3".equals(listAdapter.getData().get(i).getType())) {
                            adItemPosition = i;
                            break;
                        }
                    }
                }
                if (adItemPosition > 0) {
                    scheduleDrawAdLoad(adItemPosition);
                }
            } else {
                binding.recyclerviewHot.setVisibility(View.GONE);
                binding.includeEmpty.skeletonSubHot.setVisibility(View.VISIBLE);
                binding.refreshView.finishLoadMoreWithNoMoreData();
            }
        } else if (hotSearchTag.equals(s)) {
            showHotSearch(mModel.hotSearch.getList());
        } else if (fetchDataTag.equals(s)) {
            // Footer users replace the old list; with none, the footer is hidden and the
            // placeholder footer view shown.
            if (!ListUtils.isEmpty(mModel.subscribeList)) {
                footerLayout.setVisibility(View.VISIBLE);
                binding.viewFooter.setVisibility(View.GONE);
                footAdapter.getData().clear();
                footAdapter.notifyDataSetChanged();
                footAdapter.addData(mModel.subscribeList);
            } else {
                footerLayout.setVisibility(View.GONE);
                binding.viewFooter.setVisibility(View.VISIBLE);
            }
        } else if (focusDetailTag.equals(s)) {
            ActivityUtils.showToast(mModel.focus.getFstatus());
        } else if (detailsColTag.equals(s)) {
            // Only a collect reply with iscol "1" sends the extra report.
            if ("1".equals(mModel.postCollect.getIscol())) {
                mModel.reported("C/1-4-9-053", "", "");
            }
        } else if (buryLogReportedTag.equals(s)) {
            // The batch was accepted, so the ids it carried are removed from memory and
            // preferences; until this response arrives the same ids keep being resent on every trigger.
            burialPointIds.subList(0, Math.min(sentExposureCount, burialPointIds.size())).clear();
            burialPointTypes.subList(0, Math.min(sentExposureCount, burialPointTypes.size())).clear();
            // With 5 ids sent and 2 more recorded while the request ran, the lists held 7; the
            // first 5 are dropped and the 2 wait for the next batch. Zeroing the count keeps a
            // second reply from trimming again.
            sentExposureCount = 0;
            SpUtils.putString(getActivity(), "sp_sub_hot_burial_point_id", TextUtils.join(",", burialPointIds));
            SpUtils.putString(getActivity(), "sp_sub_hot_burial_point_type", TextUtils.join(",", burialPointTypes));
        } else if (hotBuryLogReportedTag.equals(s) || "Error".equals(s)) {
            burylogReported = false;
        }
    }

    /**
     * type 0 rescans the whole visible range, 1 scans rows newly shown at the bottom after
     * scrolling down, 2 rows newly shown at the top after scrolling up. Loop indices are adapter
     * positions and i - 1 is the data index, since the header sits at 0. Any exception is printed
     * and swallowed, and the stored range is then left as it was.
     */
    private void trackExposedItems(RecyclerView recyclerView, int type) {
        try {
            int[] visibleRange = new int[2];
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                visibleRange = getVisibleRange(staggeredLayoutManager);
            }
            // With a layout manager other than the staggered one the range stays {0, 0}.
            if (visibleRange == null || visibleRange.length < 2)
                return;
            if (type == 0) {
                // An unchanged range means no new row is visible.
                if (firstVisiblePosition == visibleRange[0] && lastVisiblePosition == visibleRange[1])
                    return;
                // Range 0..7 scans positions 0..5, data indices -1..4; -1, the header, is rejected
                // in reportVisibleItem.
                for (int i = visibleRange[0]; i <= visibleRange[1] - 2; i++) {
                    View itemView = layoutManager.findViewByPosition(i);
                    reportVisibleItem(itemView, i - 1);
                }
            } else if (type == 1) {
                // 向下滑动
                if (lastVisiblePosition != visibleRange[1])
                    for (int i = lastVisiblePosition - 1; i <= visibleRange[1] - 2; i++) {
                        // Previous last 7 and new last 10 scan positions 6..8, data indices 5..7.
                        View itemView = layoutManager.findViewByPosition(i);
                        reportVisibleItem(itemView, i - 1);
                    }
            } else if (type == 2) {
                // 向上滑动
                if (firstVisiblePosition != visibleRange[0])
                    for (int i = firstVisiblePosition; i > visibleRange[0]; i--) {
                        // Previous first 8 and new first 5 scan positions 8, 7, 6, data indices 7,
                        // 6, 5; the new first row itself is not scanned.
                        View itemView = layoutManager.findViewByPosition(i);
                        reportVisibleItem(itemView, i - 1);
                    }
            }
            // Stored even when nothing was reported, so the next call measures from here.
            firstVisiblePosition = visibleRange[0];
            lastVisiblePosition = visibleRange[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks each column for its first and last visible adapter positions and merges them into one
     * range.
     */
    private int[] getVisibleRange(StaggeredGridLayoutManager layoutManager) {
        // 正在显示的item最小的下标和最大下标
        int[] firstVisibleItemPositions = new int[layoutManager.getSpanCount()];
        int[] lastVisibleItemPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
        layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
        return mergeVisibleRange(firstVisibleItemPositions, lastVisibleItemPositions);
    }

    private int[] mergeVisibleRange(int[] firstPositions, int[] lastPositions) {
        // The start is the largest first position across columns, except that any column at 0
        // makes it 0; the end is the largest last position. Firsts [3, 5] with lasts [9, 12] give
        // {5, 12}; firsts [0, 1] give a start of 0.
        int ma = firstPositions[0];
        int mb = lastPositions[0];
        for (int i = 0; i < firstPositions.length; i++) {
            if (firstPositions[i] == 0) {
                ma = 0;
                break;
            }
            if (ma < firstPositions[i]) {
                ma = firstPositions[i];
            }
        }
        // Starts at 1 because mb already holds column 0's value.
        for (int i = 1; i < lastPositions.length; i++) {
            if (mb < lastPositions[i]) {
                mb = lastPositions[i];
            }
        }
        return new int[]{ma, mb};
    }

    /**
     * Waits 500 ms on the main thread before checking the SDK config.
     */
    private void scheduleDrawAdLoad(final int position) {
        // 延迟500毫秒再检查配置
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDrawAdWhenConfigReady(position);
            }
        }, 500);
    }

    private void loadDrawAd(int position) {
        drawAd = new GMUnifiedDrawAd(mContext, "YOUR_DRAW_AD_UNIT_ID");
        // One column's width is the screen minus 28dp, halved, and the height is width × 16/9: a
        // 1080 px screen at density 3 gives (1080 − 84) / 2 = 498 px wide and about 885 px tall.
        float itemWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 28f)) / 2;
        GMAdSlotDraw slot = new GMAdSlotDraw.Builder()
                .setImageAdSize((int) itemWidth, (int) (itemWidth / 9 * 16))
                .setAdCount(1)
                .build();
        drawAd.loadAd(slot, new GMDrawAdLoadCallback() {
            @Override
            public void onAdLoadFail(AdError error) {
                // A failed load only clears the ready flag; no retry is scheduled here.
                drawAdReady = false;
                LogUtil.log(TAG, "load draw ad error : " + error.code + ", " + error.message);
            }

            @Override
            public void onAdLoadSuccess(List<GMDrawAd> ads) {
                // An empty result is logged and leaves the previous ad state as it was.
                if (ads == null || ads.isEmpty()) {
                    LogUtil.log(TAG, "on draw: ad is null!");
                    return;
                }
                drawAdReady = true;
                // One ad was requested and the first is used; the list is reset to just this ad
                // before it is bound to the item at the scheduled position.
                currentDrawAd = ads.get(0);
                if (drawAdList != null) {
                    drawAdList.clear();
                    drawAdList.add(currentDrawAd);
                    bindDrawAdToItem(position);
                }
            }
        });
    }

    // 检查configLoadSuccess状态，如果配置已加载成功，则直接加载广告；
    // 如果未加载成功，则注册一个回调，在配置加载完成后自动加载广告；
    private void loadDrawAdWhenConfigReady(int position) {
        // Called only from the delayed runnable in scheduleDrawAdLoad.
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.log(TAG, "load ad " + "当前config配置存在，直接加载广告");
            loadDrawAd(position);
        } else {
            LogUtil.log(TAG, "load ad " + "当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Records one data item as exposed if its view is shown and lies within the screen; negative
     * positions, the header row, are skipped.
     */
    private void reportVisibleItem(View itemView, int position) {
        if (position < 0) {
            return;
        }
        if (itemView != null && itemView.getVisibility() == View.VISIBLE && itemView.isShown() && itemView.getGlobalVisibleRect(new Rect())) {
            int itemTop = itemView.getTop();
            int itemHeight = itemView.getHeight();
            int totalHeight = DensityUtils.getScreenHeight((Activity) itemView.getContext());
            int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
            // Skips a row whose top is further above the list's top edge than its own height, so
            // its bottom edge is above the list.
            if (itemTop < 0 && Math.abs(itemTop) > itemHeight) {
                return;
            }
            // Skips a row whose top lies below the screen height minus its height and the status
            // bar: with a 2340 px screen, an 80 px status bar and a 600 px row, tops past 1660 are
            // skipped.
            if (itemTop > totalHeight - itemHeight - statusBarHeight) {
                return;
            }

            // Rows without a file id are never recorded.
            if (TextUtils.isEmpty(listAdapter.getItem(position).getFile_id())) {
                return;
            }

            // Type "3" rows are not recorded; nothing here removes duplicates, so a row scrolled
            // out and back in is recorded again.
            if (!"3".equals(listAdapter.getItem(position).getType())) {
                burialPointIds.add(listAdapter.getItem(position).getFile_id());
                burialPointTypes.add(listAdapter.getItem(position).getSourceType());
            }
            // Both lists are written back to preferences on each qualifying row, so exposures
            // persist until a batch is confirmed.
            if (!ListUtils.isEmpty(burialPointIds))
                SpUtils.putString(getActivity(), "sp_sub_hot_burial_point_id", ListUtils.join(burialPointIds, ","));
            if (!ListUtils.isEmpty(burialPointTypes))
                SpUtils.putString(getActivity(), "sp_sub_hot_burial_point_type", ListUtils.join(burialPointTypes, ","));
        }
    }

    /**
     * Applies a star change to the first feed item with this file id: the star flag takes
     * isCollect, and the like count goes up by one for "1", otherwise down by one but not below
     * zero. 9999 with "1" becomes "1w"; 0 with "0" stays "0". If parsing the count throws, the
     * text is kept but the row is still redrawn.
     */
    private void updateLikeStatus(String fileId, String isCollect) {
        try {
            if (!ListUtils.isEmpty(listAdapter.getData())) {
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (fileId.equals(listAdapter.getItem(i).getFile_id())) {
                        try {
                            listAdapter.getItem(i).setSourceIsStar(isCollect);
                            int likeNum = NumUtils.parseCount(listAdapter.getItem(i).getLike_num());
                            if ("1".equals(isCollect)) {
                                likeNum = likeNum + 1;
                            } else {
                                if (likeNum > 0)
                                    likeNum = likeNum - 1;
                            }
                            listAdapter.getItem(i).setLike_num(String.valueOf(likeNum == 10000 ? "1w" : likeNum));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        listAdapter.notifyItemChanged(i + listAdapter.getHeaderLayoutCount());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure is printed and posted to the app-wide error bus.
            e.printStackTrace();
            LiveDataBus.getInstance().with("bus_app_error").setValue(e);
        }
    }

    /**
     * Attaches the loaded ad to the feed item at a data index, once: the ready flag is cleared
     * before binding, so a second call for the same load does nothing. If the feed has since
     * shrunk below that index, the ad is not attached.
     */
    private void bindDrawAdToItem(int position) {
        if (!drawAdReady || currentDrawAd == null) {
            return;
        }
        // 检查是否可以准备绑定到item
        if (!currentDrawAd.isReady()) {
            return;
        }
        drawAdReady = false;
        boolean isEmpty = ListUtils.isEmpty(listAdapter.getData());
        if (!isEmpty && drawAdList != null) {
            if (position < listAdapter.getData().size()) {
                SubscribeHomeBean.SubscribeListBean item = listAdapter.getData().get(position);
                // Takes the last ad in drawAdList, which after a load holds only that one ad.
                item.setmGMDrawAd(drawAdList.get(drawAdList.size() - 1));
                listAdapter.notifyItemChanged(position + listAdapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * Rebuilds the header ticker with one child per term and flips only when there is more than
     * one. With no terms the title is cleared and the flipper made INVISIBLE, which keeps its
     * space in the header.
     */
    private void showHotSearch(List<String> hotSearch) {
        searchFlipper.removeAllViews();
        if (!ListUtils.isEmpty(hotSearch)) {
            hotSearchTitle.setText("正在热搜   ");
            searchFlipper.setVisibility(View.VISIBLE);
            for (int i = 0; i < hotSearch.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.viewflipper_item, null);
                TextView tv = view.findViewById(R.id.tv_vf_content);
                tv.setText(hotSearch.get(i));
                searchFlipper.addView(view);
            }
            if (searchFlipper.getChildCount() > 1)
                searchFlipper.startFlipping();
        } else {
            hotSearchTitle.setText("");
            searchFlipper.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        // Leaving the page sends pending exposures and pauses the ad.
        super.onPause();
        reportExposures();
        if (currentDrawAd != null) {
            currentDrawAd.onPause();
        }
    }

    /**
     * Sends the pending exposures, if any, and notes how many went, so that the reply removes only
     * those.
     */
    private void reportExposures() {
        if (!ListUtils.isEmpty(burialPointIds) && !ListUtils.isEmpty(burialPointTypes)) {
            // The count is taken from the id list as sent; ids recorded before the reply are
            // appended behind them and survive the trim.
            sentExposureCount = burialPointIds.size();
            // Ids and types go as two comma-joined strings in matching order.
            mModel.subReported("P/1-4-9-049", ListUtils.join(burialPointIds, ","), ListUtils.join(burialPointTypes, ","), buryLogReportedTag);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reports a page view, reloads feed, hot search and footer users, and
        // sends pending exposures.
        mModel.reported("P/1-4-9-047", "", "");
        loadHotData(true);
        reportExposures();
    }

    /**
     * Load-more is turned off in init, so this stays empty.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets resumed below; later visible resumes refresh user info, send
        // the page-view report unless one is pending and restore the parent's search state, as
        // setUserVisibleHint does.
        if (!isHidden() && resumed && isVisibleToUser) {
            if (mModel != null) {
                mModel.getUserInfo();
                if (!burylogReported) {
                    mModel.mainReported("P/1-4-9-047", "", "", hotBuryLogReportedTag);
                    burylogReported = true;
                }
            }
            ((MainSubFragment) getParentFragment()).setSearchVisible(scrolledPastThreshold, 1);
        }
        resumed = true;
        // The ad is resumed on every resume, the first included.
        if (currentDrawAd != null) {
            currentDrawAd.resume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewInitiated) {
            if (mModel != null) {
                mModel.getUserInfo();
                if (!burylogReported) {
                    mModel.mainReported("P/1-4-9-047", "", "", hotBuryLogReportedTag);
                    burylogReported = true;
                }
            }
            ((MainSubFragment) getParentFragment()).setSearchVisible(scrolledPastThreshold, 1);
        }
        if (!isVisibleToUser) {
            reportExposures();
        }
    }

    @Override
    public SubscribeModel setModel() {
        // A new model per fragment; its result fields are read in onMessageResponse.
        return new SubscribeModel(mContext);
    }
}
