/*
 * Runs the subscription home feed: a two-column staggered list under a header holding a hot-search
 * flipper, a search entry and a horizontal author list. Requests go to SubscribeModel with a
 * string key, and onMessageResponse dispatches on the returned key to fill the feed, header or hot
 * search, or to clear exposure records. Paging flags are shared by fetchPage, the scroll listener,
 * the refresh callbacks and that handler. Items seen while scrolling are kept in two parallel
 * lists, stored in shared preferences and reported later. After each feed page the last type "3"
 * item gets a draw ad, and bus events keep counters in sync.
 */
package com.ixvador.module_subscribe.modules.home;

import android.app.Activity;
import com.ixvador.utils.video.NumUtils;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentSubscirbeBinding;
import com.ixvador.module_subscribe.MainSubFragment;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.modules.collection.CollectionActivity;
import com.ixvador.module_subscribe.modules.mysub.MySubscribeActivity;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.module_subscribe.modules.search.SearchActivity;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.widget.StaggeredDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.event.PostCollectEvent;
import com.ixvador.event.FocusEvent;
import com.ixvador.event.UserViewsEvent;
import app.storage.SpUtils;
import app.util.DensityUtils;
import app.log.LogUtil;
import app.util.ListUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * @desc :  订阅
 */
public class SubscribeFragment extends LazyLoadFragment<FragmentSubscirbeBinding, SubscribeModel> implements OnRefreshLoadMoreListener, CancelAdapt {

    /**
     * Each key is passed along with a model request and comes back as the argument of
     * onMessageResponse, which branches on it.
     */
    private final String fetchSubDataKey = "fetch_sub_data";//关注动态
    private final String fetchSubHeaderKey = "fetch_sub_header_data";//我关注的和推荐作者
    private final String hotSearchKey = "hot_search";//热搜
    private final String getDetailsColKey = "getdetails_col";//是否收藏
    private final String buryLogReportedKey = "buryLog_reported";//曝光上报

    /**
     * Set when the star count is tapped, then passed to likeVideo or collectPost.
     */
    private String starFileId = "";//点赞文件id
    private String hintText = "";
    private TextView hotSearchLabel;
    private ViewFlipper noticeFlipper;
    private LinearLayout searchLayout;
    private TextView subManagerView;
    private RecyclerView headerRecyclerView;
    private SubHomeHeaderAdapter headerAdapter;
    /**
     * Reset to 1 on refresh and incremented after each feed response; on page 1 it is later
     * overwritten with the model's page plus 1 after 800 ms.
     */
    private int pageIndex = 1;//请求页面
    private SubHomeListAdapter listAdapter;
    private GMUnifiedDrawAd unifiedDrawAd;
    /**
     * Two entries to match the grid's two spans; the scroll listener reuses it and reads index 1,
     * the second column's last visible item.
     */
    private int[] lastVisiblePositions = new int[2];
    /**
     * Set by the back-to-top refresh event; a later-page response arriving while it is set is
     * dropped once and clears it.
     */
    private boolean isRefreshing;
    /**
     * Recomputed on every scroll as total scroll of at least 54dp and passed to the parent's
     * setSearchVisible.
     */
    private boolean scrolledPastHeader = false;//是否滑动过高度无法滑动回顶部
    private boolean isLoading = false;// 接口正在加载，不能再次加载
    private int prevLastVisible;// 防抖机制：记录之前的最后一项索引（用于判断是否加载数据）
    private boolean noMoreData = false;// 是否显示数据全部加载完成的提示
    /**
     * Set when an empty-key response adds the footer; the next non-empty feed page removes the
     * footer and clears it.
     */
    private boolean footerShown = false;
    /**
     * Parallel to burialPointTypes: entries are appended together in trackItemExposure, written to
     * shared preferences as comma-joined strings, read back in init and cleared after a report
     * response.
     */
    private List<String> burialPointIds = new ArrayList<>();
    private List<String> burialPointTypes = new ArrayList<>();
    /**
     * Adapter positions, header included, from the previous exposure pass; each pass starts from
     * them, and refreshes reset both to 0.
     */
    private int firstVisiblePosition = 0;
    private int lastVisiblePosition = 0;
    /**
     * True from a successful ad load until bindDrawAd consumes it; a load failure clears it.
     */
    private boolean isDrawAdReady;
    private StaggeredDecoration itemDecoration;

    /**
     * Registered with observeForever in addOnclickListener, so it is independent of the view
     * lifecycle and is removed explicitly in onDestroy.
     */
    private Observer<PostCollectEvent> collectObserver = new Observer<PostCollectEvent>() {
        @Override
        public void onChanged(PostCollectEvent collectBean) {
            if (collectBean != null) {
                if (!TextUtils.isEmpty(collectBean.getFileId())) {
                    applyStarState(collectBean.getFileId(), collectBean.getStarState());
                }
            }
        }
    };
    /**
     * Key for the page exposure report; a response with this key, or with "Error", re-arms the
     * report by clearing burylogReported.
     */
    public static final String SUB_HOME_BURYLOG_REPORTED = "sub_home_burylog_reported";
    /**
     * Set when the page exposure report is sent, so setUserVisibleHint and onResume do not send it
     * again until a response clears it.
     */
    private boolean burylogReported;

    /**
     * Only one feed request runs at a time: isLoading is cleared only when onMessageResponse gets
     * the feed key or the empty key. A refresh also resets the exposure baseline, returns to page
     * 1, reloads hot search and empties the collected ads before asking for the page.
     */
    private void fetchPage(boolean isRefresh) {
        if (isLoading) return;
        isLoading = true;
        if (isRefresh) {
            firstVisiblePosition = 0;
            lastVisiblePosition = 0;
            pageIndex = 1;
            mModel.loadHotSearch(hotSearchKey, "1");
            if (drawAdList != null) {
                drawAdList.clear();
            }
        }
        // On a refresh this asks for page 1; otherwise it asks for the page after the last one
        // handled.
        mModel.loadSubscribeHome(fetchSubDataKey, pageIndex, "", "");
    }

    /**
     * Merges per-span first and last visible positions into one range. The start is the largest
     * first position across spans, unless some span reports 0, in which case it is 0; the end is
     * the largest last position. Example: starts {3,5} and ends {8,9} give {5,9}; starts {0,4}
     * give a start of 0.
     */
    private int[] mergeVisiblePositions(int[] starts, int[] ends) {
        int start = starts[0];
        int end = ends[0];
        for (int i = 0; i < starts.length; i++) {
            if (starts[i] == 0) {
                start = 0;
                break;
            }
            if (start < starts[i]) {
                start = starts[i];
            }
        }
        for (int i = 1; i < ends.length; i++) {
            if (end < ends[i]) {
                end = ends[i];
            }
        }
        return new int[]{start, end};
    }

    /**
     * Both arrays are sized from the span count because the layout manager writes one entry per
     * span.
     */
    private int[] findVisiblePositions(StaggeredGridLayoutManager layoutManager) {
        int[] spans = new int[layoutManager.getSpanCount()];
        int[] ends = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(spans);
        layoutManager.findLastVisibleItemPositions(ends);
        return mergeVisiblePositions(spans, ends);
    }

    /**
     * 滑动过程中，统计曝光卡片
     * 1：向上
     * 2：向下
     * 0：滑动到顶部时
     */
    private void trackVisibleItems(RecyclerView recyclerView, int state) {
        // Each pass finds the visible adapter range and hands positions to trackItemExposure as i
        // - 1, turning an adapter position into a data index by removing the single header view.
        // Any exception is caught and printed, so a failed pass does not stop the scroll callback.
        try {
            // Stays {0,0} when the layout manager is not a StaggeredGridLayoutManager.
            int[] subscript = new int[2];
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                subscript = findVisiblePositions((StaggeredGridLayoutManager) layoutManager);
            }
            if (subscript == null || subscript.length < 2) return;
            // State 0, scroll total back at zero: rescans from the first visible position up to
            // the last visible minus 2, only if the range moved. Example: range {1,6} visits
            // positions 1 to 4, data indexes 0 to 3.
            if (state == 0) {
                if (firstVisiblePosition != subscript[0] || lastVisiblePosition != subscript[1]) {
                    for (int i = subscript[0]; i <= subscript[1] - 2; i++) {
                        trackItemExposure(layoutManager.findViewByPosition(i), i - 1);
                    }
                }
            } else if (state == 1) {
                // State 1, dy > 0: walks from one before the previous last position up to the new
                // last minus 2. Example: previous last 6, new last 9 visits positions 5 to 7, data
                // indexes 4 to 6.
                if (lastVisiblePosition != subscript[1]) {
                    for (int i = lastVisiblePosition - 1; i <= subscript[1] - 2; i++) {
                        trackItemExposure(layoutManager.findViewByPosition(i), i - 1);
                    }
                }
            } else if (state == 2) {
                // State 2, dy < 0: walks down from the previous first position while still above
                // the new first. Example: previous first 7, new first 4 visits positions 7, 6, 5,
                // data indexes 6, 5, 4.
                if (firstVisiblePosition != subscript[0]) {
                    for (int i = firstVisiblePosition; i > subscript[0]; i--) {
                        trackItemExposure(layoutManager.findViewByPosition(i), i - 1);
                    }
                }
            }
            // Stored as the baseline for the next pass even when no loop ran.
            firstVisiblePosition = subscript[0];
            lastVisiblePosition = subscript[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main-looper handler for the delayed ad load; onDestroy removes all of its pending callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Collects every draw ad loaded since the last refresh; bindDrawAd takes the last entry, and
     * onDestroy destroys and clears them all.
     */
    private List<GMDrawAd> drawAdList = new ArrayList<>();
    /**
     * Newest ad from the load callback; it is also paused and resumed along with the fragment.
     */
    private GMDrawAd drawAd;
    /**
     * Waits 500 ms on the main thread before the config check and load, using the position
     * captured at scheduling time.
     */
    private void scheduleDrawAd(final int position) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkConfigAndLoadAd(position);
            }
        }, 500);
    }

    /**
     * Creates a new loader on each call, replacing the field, and requests one ad sized to half of
     * the screen width less 28dp, at a 9:16 width-to-height ratio. Example: a 1080px screen at
     * density 3 (28dp = 84px) gives a width of 498 and a height of 498 / 9 * 16, about 885.
     */
    private void loadDrawAd(int position) {
        unifiedDrawAd = new GMUnifiedDrawAd(mContext, "YOUR_DRAW_AD_UNIT_ID");
        // Size and centered placement of the ad-source logo inside native ads: 40 x 13 dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(13), Gravity.CENTER);
        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption()
                .setNativeAdLogoParams(params);
        GMAdSlotDraw adSlotDraw = new GMAdSlotDraw.Builder()
                .setGMAdSlotGDTOption(builder.build())
                .setImageAdSize((int) ((DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 28)) / 2), (int) ((DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 28)) / 2 / 9.0f * 16.0f))
                .setAdCount(1)
                .build();
        unifiedDrawAd.loadAd(adSlotDraw, new GMDrawAdLoadCallback() {
            @Override
            public void onAdLoadFail(AdError adError) {
                // On failure nothing is bound; the flag is cleared and the error logged.
                isDrawAdReady = false;
                LogUtil.d(TAG, "load draw ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onAdLoadSuccess(List<GMDrawAd> list) {
                // An empty result leaves isDrawAdReady and drawAd unchanged.
                if (list == null || list.isEmpty()) {
                    LogUtil.d(TAG, "on draw: ad is null!");
                    return;
                }
                // Binding is tried at once at the position captured when the load was scheduled.
                isDrawAdReady = true;
                drawAd = list.get(0);
                if (drawAdList != null) {
                    drawAdList.add(drawAd);
                    bindDrawAd(position);
                }
            }
        });
    }

    /**
     * Used when SDK config is not ready yet; it loads at adInsertPosition as read when config
     * arrives, which may differ from the position passed to checkConfigAndLoadAd. onDestroy
     * unregisters it.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.d(TAG, "load ad 在config 回调中加载广告");
            loadDrawAd(adInsertPosition);
        }
    };

    /**
     * Data index of the last type "3" item, recomputed after every feed response; 0 when none is
     * found.
     */
    private int adInsertPosition;

    /**
     * Loads at once when the mediation SDK reports its config as loaded; otherwise it registers
     * configCallback, and the load runs from there once config arrives.
     */
    private void checkConfigAndLoadAd(int position) {
        boolean configReady = GMMediationAdSdk.configLoadSuccess();
        if (configReady) {
            LogUtil.d(TAG, "load ad 当前config配置存在，直接加载广告");
            loadDrawAd(position);
        } else {
            LogUtil.d(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config回调监听
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 对Item进行曝光统计
     */
    private void trackItemExposure(View view, int position) {
        // Negative indexes come from the header, adapter position 0 minus 1, and are skipped.
        if (position < 0) return;
        if (view != null
                && view.getVisibility() == View.VISIBLE
                && view.isShown()) {
            // getGlobalVisibleRect returns false when no part of the view is on screen, so
            // off-screen views are not recorded.
            if (view.getGlobalVisibleRect(new Rect())) {
                int top = view.getTop();
                int height = view.getHeight();
                // Screen and status bar heights bound the checks below: a view scrolled above the
                // top by more than its own height is not counted, and neither is one whose top
                // lies too low for it to fit fully above the bottom edge.
                int screenHeight = DensityUtils.getScreenHeight((Activity) view.getContext());
                int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
                //划过之后被遮挡全部入栈不计数
                //刚划出时也不计数
                if (top < 0 && Math.abs(top) > height)
                    return;
                // Example: screen height 2000, view height 500 and status bar 60 give a limit of
                // 1440, so a view whose top is at 1500 is not counted.
                if (top > screenHeight - height - statusBarHeight)
                    return;
                //跳过空白广告容器
                if (TextUtils.isEmpty(listAdapter.getItem(position).getFile_id())) {
                    return;
                }
                // Type "3" items are not recorded. An id seen again on a later pass is appended
                // again.
                if (!"3".equals(listAdapter.getItem(position).getType())) {
                    burialPointIds.add(listAdapter.getItem(position).getFile_id());
                    burialPointTypes.add(listAdapter.getItem(position).getSourceType());
                }
                // Both lists are written to shared preferences after each recorded item, so
                // unreported exposures survive until a report response clears them; init reads
                // them back.
                if (!ListUtils.isEmpty(burialPointIds)) {
                    SpUtils.putString(getActivity(), "sp_sub_home_burial_point_id", ListUtils.join(burialPointIds, ","));
                }
                if (!ListUtils.isEmpty(burialPointTypes)) {
                    SpUtils.putString(getActivity(), "sp_sub_home_burial_point_type", ListUtils.join(burialPointTypes, ","));
                }
            }
        }
    }

    //收藏状态修改
    private void applyStarState(String id, String starState) {
        // Updates the first item with a matching file id: sets its star state and changes the like
        // count by +1 for state "1", otherwise by -1 but never below 0.
        try {
            if (!ListUtils.isEmpty(listAdapter.getData())) {
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (id.equals(listAdapter.getItem(i).getFile_id())) {
                        try {
                            listAdapter.getItem(i).setSourceIsStar(starState);
                            // If the like count does not parse as an integer, the star state is
                            // still set and the row still refreshed, only the count stays as it
                            // was. A count shown as "1w" is read back as 10000.
                            int starCount = NumUtils.parseCount(listAdapter.getItem(i).getLike_num());
                            if ("1".equals(starState)) {
                                starCount += 1;
                            } else {
                                if (starCount > 0) {
                                    starCount -= 1;
                                }
                            }
                            // Exactly 10000 is stored as "1w"; any other value is stored as a
                            // plain number. Example: "9999" starred becomes "1w", while 10001
                            // stays "10001".
                            listAdapter.getItem(i).setLike_num((starCount == 10000 ? "1w" : starCount) + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The header view shifts adapter positions, so the data index is offset by
                        // the header count before notifying.
                        listAdapter.notifyItemChanged(i + listAdapter.getHeaderLayoutCount());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the lookup is printed and also posted to the app error bus.
            e.printStackTrace();
            LiveDataBus.getInstance().with("bus_app_error").setValue(e);
        }
    }

    // 把最新加载的广告绑定到广告占位项上
    private void bindDrawAd(int position) {
        // Consumes the ready flag only once the ad reports isReady; before that the flag stays set
        // and nothing is bound. The position must be a valid data index; the item there receives
        // the newest ad in drawAdList, and only that row is redrawn.
        if (isDrawAdReady) {
            if (drawAd != null) {
                if (!drawAd.isReady()) {
                    return;
                }
                isDrawAdReady = false;
                if (!ListUtils.isEmpty(listAdapter.getData()) && drawAdList != null && position < listAdapter.getData().size()) {
                    SubscribeHomeBean.SubscribeListBean listBean = listAdapter.getData().get(position);
                    listBean.setmGMDrawAd(drawAdList.get(drawAdList.size() - 1));
                    listAdapter.notifyItemChanged(position + listAdapter.getHeaderLayoutCount());
                }
            }
        }
    }

    /**
     * Rebuilds the flipper on each call. With entries it sets the label and inflates one row per
     * entry, flipping only when there are two or more; with an empty or null list it clears the
     * label and hides the flipper while keeping its space.
     */
    private void showHotSearch(List<String> noticeList) {
        noticeFlipper.removeAllViews();
        if (!ListUtils.isEmpty(noticeList)) {
            hotSearchLabel.setText("正在热搜   ");
            noticeFlipper.setVisibility(View.VISIBLE);
            for (int i = 0; i < noticeList.size(); i++) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.viewflipper_item, null);
                final TextView tv = v.findViewById(R.id.tv_vf_content);
                tv.setText(noticeList.get(i));
                noticeFlipper.addView(v);
            }
            if (noticeFlipper.getChildCount() > 1) {
                noticeFlipper.startFlipping();
            }
        } else {
            hotSearchLabel.setText("");
            noticeFlipper.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds one view to the first item with a matching file id, using the same "1w" rule at exactly
     * 10000; if the count does not parse, the value stays as it was but the row is still redrawn.
     */
    private Observer<UserViewsEvent> viewsObserver = new Observer<UserViewsEvent>() {
        @Override
        public void onChanged(UserViewsEvent userViewsBean) {
            if (userViewsBean != null) {
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (userViewsBean.getFileId().equals(listAdapter.getItem(i).getFile_id())) {
                        try {
                            int starCount = NumUtils.parseCount(listAdapter.getItem(i).getFile_views()) + 1;
                            listAdapter.getItem(i).setFile_views((starCount == 10000 ? "1w" : starCount) + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        listAdapter.notifyItemChanged(i + listAdapter.getHeaderLayoutCount());
                        break;
                    }
                }
            }
        }
    };

    /**
     * Relies on the header views and both adapters created in init. The two bus observers
     * registered at the end use observeForever and are removed in onDestroy.
     */
    @Override
    public void addOnclickListener() {
        searchLayout.setOnClickListener(this);
        subManagerView.setOnClickListener(this);
        binding.ivCollection.setOnClickListener(this);
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the author-click report before opening that author's page.
                mModel.reported("C/1-4-9-055", "", "");
                PersonActivity.launch(mContext, headerAdapter.getItem(position).getUserid());
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeat tap on the same view and position is ignored.
                if (ClickFilter.isRepeatClick(view.getId() + "" + position)) {
                    return;
                }
                //点击上报
                if (!"3".equals(listAdapter.getItem(position).getType())) {
                    // Type "3" items send no click report.
                    mModel.reported("C/1-4-9-050", listAdapter.getItem(position).getFile_id(), listAdapter.getItem(position).getSourceType());
                }

                //广告类型不做处理
                if (!TextUtils.isEmpty(listAdapter.getItem(position).getType())) {
                    // Type "0" opens the video player with the file id, types "1" and "2" open
                    // post details, and any other type, "3" included, does nothing.
                    switch (listAdapter.getItem(position).getType()) {
                        case "0":
                            String id = listAdapter.getItem(position).getFile_id();
                            if (!TextUtils.isEmpty(id)) {
                                TikTokActivity.launch(mContext, 0, "", "", "", "id", "", id, "0", "0");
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
                if (ClickFilter.isRepeatClick(view.getId() + "" + position)) {
                    return;
                }
                switch (view.getId()) {
                    // The avatar and the user name both open the author's page.
                    case R.id.iv_user_head:
                    case R.id.tv_user_name:
                        PersonActivity.launch(mContext, listAdapter.getItem(position).getUserid());
                        break;
                    // For type "0", a video like is toggled, sending "1" when the item is not yet
                    // starred and "0" otherwise; other types call collectPost. Both answer under
                    // getDetailsColKey, whose handler only sends a report; the list is not updated
                    // in this branch.
                    case R.id.tv_star_num:
                        if (listAdapter.getItem(position) != null) {
                            starFileId = listAdapter.getItem(position).getFile_id();
                            if ("0".equals(listAdapter.getItem(position).getType())) {
                                if (!"1".equals(listAdapter.getItem(position).getSourceIsStar())) {
                                    mModel.likeVideo(starFileId, "1", getDetailsColKey);
                                } else {
                                    mModel.likeVideo(starFileId, "0", getDetailsColKey);
                                }
                            } else {
                                mModel.collectPost(starFileId, getDetailsColKey);
                            }
                        }
                        break;
                }
            }
        });
        //收藏监听
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class, false).observeForever(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class, false).observeForever(viewsObserver);
    }

    /**
     * The first load is always a refresh, starting at page 1.
     */
    @Override
    public void fetchData() {
        fetchPage(true);
    }

    @Override
    public void init() {
        //标题高度
        DensityUtils.setMargins(binding.refreshView, DensityUtils.dp2px(mContext, 0), DensityUtils.dp2px(mContext, 44) + ImmersionBar.getStatusBarHeight(this), DensityUtils.dp2px(mContext, 0), DensityUtils.dp2px(mContext, 0));
        // Brings back exposures that were recorded but not yet reported, stored as comma-separated
        // strings; empty values leave the lists empty.
        String ids = SpUtils.getString(getActivity(), "sp_sub_home_burial_point_id");
        String types = SpUtils.getString(getActivity(), "sp_sub_home_burial_point_type");
        if (!TextUtils.isEmpty(ids)) {
            burialPointIds.addAll(Arrays.asList(ids.split(",")));
        }
        if (!TextUtils.isEmpty(types)) {
            burialPointTypes.addAll(Arrays.asList(types.split(",")));
        }
        //RecyclerView头部
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_subscirbe_head, null, false);
        headerView.setMinimumHeight(DensityUtils.dp2px(getActivity(), 38));
        hotSearchLabel = headerView.findViewById(R.id.tv_hot_text);
        noticeFlipper = headerView.findViewById(R.id.flipper_notice);
        searchLayout = headerView.findViewById(R.id.ll_search);
        subManagerView = headerView.findViewById(R.id.tv_sub_manager);
        headerRecyclerView = headerView.findViewById(R.id.recyclerView_header);
        // Change animations are turned off so rows refreshed through notifyItemChanged, such as
        // counters and ad slots, redraw in place without a cross-fade.
        RecyclerView.ItemAnimator animator = binding.recyclerviewHome.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        //设置参数
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerviewHome.setLayoutManager(layoutManager);
        listAdapter = new SubHomeListAdapter(mContext, 0);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new SubHomeHeaderAdapter();
        headerRecyclerView.setAdapter(headerAdapter);
        // The header takes adapter position 0, which is why data indexes are offset by the header
        // count and exposure tracking uses i - 1.
        listAdapter.addHeaderView(headerView);
        binding.recyclerviewHome.setAdapter(listAdapter);
        itemDecoration = new StaggeredDecoration(mContext, 10, 10, 8, new int[]{0});
        binding.recyclerviewHome.addItemDecoration(itemDecoration);

        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Shortens the footer's finish animation to 100 ms.
        if (binding.refreshView.getRefreshFooter() instanceof ClassicsFooter) {
            ((ClassicsFooter) binding.refreshView.getRefreshFooter()).setFinishDuration(100);
        }
        noticeFlipper.removeAllViews();

        binding.recyclerviewHome.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of vertical scroll since the list was last at its top; reset to 0
            // whenever the list can no longer scroll up.
            private int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy > 0 scrolls toward later items and uses state 1; dy < 0 scrolls toward
                // earlier items and uses state 2.
                if (dy > 0) {
                    trackVisibleItems(recyclerView, 1);
                } else if (dy < 0) {
                    trackVisibleItems(recyclerView, 2);
                }
                totalDy += dy;
                if (totalDy == 0) {
                    trackVisibleItems(recyclerView, 0);
                }
                scrolledPastHeader = totalDy >= DensityUtils.dp2px(mContext, 54);
                //滑动到了顶部
                if (!binding.recyclerviewHome.canScrollVertically(-1)) {
                    totalDy = 0;
                    scrolledPastHeader = false;
                }
                // 滑动状态改变
                ((MainSubFragment) getParentFragment()).setSearchVisible(scrolledPastHeader, 0);
                // Once the end of the feed has been reached, scrolling no longer asks for pages.
                if (noMoreData) return;
                // 防抖机制：只有当最后显示项变化时才检查是否需要加载
                if (prevLastVisible != layoutManager.findLastVisibleItemPositions(lastVisiblePositions)[1]) {
                    prevLastVisible = layoutManager.findLastVisibleItemPositions(lastVisiblePositions)[1];
                    // 分页加载：当数据总量大于5条且距离底部小于6条时触发加载更多
                    if (listAdapter.getItemCount() > 5 && listAdapter.getItemCount() - prevLastVisible < 6) {
                        fetchPage(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Exposures are reported when scrolling stops; the lists are cleared only when the
                // report's response comes back under buryLogReportedKey.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ListUtils.isEmpty(burialPointIds) && !ListUtils.isEmpty(burialPointTypes)) {
                        mModel.subReported("P/1-4-9-049", ListUtils.join(burialPointIds, ","), ListUtils.join(burialPointTypes, ","), buryLogReportedKey);
                    }
                }
            }
        });

        //关注主播监听
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class, false).observe(this, new Observer<FocusEvent>() {
            @Override
            public void onChanged(FocusEvent userFocusBean) {
                // A follow change reloads the header authors as page 1 under fetchSubHeaderKey. It
                // then updates the subscriber count of that author in every recommended-authors
                // row: -1 for state "0", never below 0, otherwise +1, with the "1w" rule at 10000.
                if (userFocusBean != null) {
                    mModel.loadSubscribeHome(fetchSubHeaderKey, 1, "", "");
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (listAdapter.getData().get(i).getSellListBeans() != null) {
                            for (int j = 0; j < listAdapter.getData().get(i).getSellListBeans().size(); j++) {
                                if (userFocusBean.getUserId().equals(listAdapter.getData().get(i).getSellListBeans().get(j).getUserid())) {
                                    try {
                                        int starCount = NumUtils.parseCount(listAdapter.getData().get(i).getSellListBeans().get(j).getSubscribetotal());
                                        if ("0".equals(userFocusBean.getFocusState())) {
                                            if (starCount > 0) {
                                                starCount -= 1;
                                            }
                                        } else {
                                            starCount += 1;
                                        }
                                        listAdapter.getData().get(i).getSellListBeans().get(j).setSubscribetotal((starCount == 10000 ? "1w" : starCount) + "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    listAdapter.notifyItemChanged(i + listAdapter.getHeaderLayoutCount());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });

        //回顶刷新
        LiveDataBus.getInstance().with("bus_sub_home_or_hot_refresh", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                // Acts only when the value is true and the fragment is visible to the user.
                if (refresh && isVisibleToUser) {
                    //之前就在第一页不能刷新，滑动到尽头
                    if (pageIndex != 1) {
                        // Unlike fetchPage, this path skips the isLoading guard and the hot search
                        // reload, and it sets isRefreshing so that a later-page response arriving
                        // in the meantime is discarded.
                        if (!isRefreshing) {
                            if (drawAdList != null) {
                                drawAdList.clear();
                            }
                            binding.recyclerviewHome.scrollToPosition(0);
                            firstVisiblePosition = 0;
                            lastVisiblePosition = 0;
                            isRefreshing = true;
                            pageIndex = 1;
                            mModel.loadSubscribeHome(fetchSubDataKey, pageIndex, "", "");
                        }
                        // Posting false back means a re-delivery of the latest value fails the
                        // first check and does not refresh again.
                        LiveDataBus.getInstance().with("bus_sub_home_or_hot_refresh").setValue(false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps on the same view id are ignored.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.iv_collection:
                mModel.reported("C/1-4-9-054", "", "");
                startActivity(CollectionActivity.class);
                break;
            case R.id.tv_sub_manager:
                startActivity(MySubscribeActivity.class);
                break;
        }
    }

    @Override
    public void onMessageResponse(String key) {
        // Both refresh indicators are finished for every response key.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (key.equals(fetchSubDataKey)) {
            if (!ListUtils.isEmpty(mModel.trendsHome.getSubscribe_list())) {
                if (pageIndex == 1) {
                    // A non-empty page 1 removes the end footer, re-enables load-more, and drops
                    // the existing data before adding the new list.
                    listAdapter.removeFooterView(footerView);
                    binding.recyclerviewHome.setVisibility(View.VISIBLE);
                    noMoreData = false;
                    //启用上拉加载功能
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                    // The new list goes through ListUtils.filterDuplicates against the current
                    // data, which is empty at this point on page 1.
                    listAdapter.addData(ListUtils.filterDuplicates(listAdapter.getData(), mModel.trendsHome.getSubscribe_list()));
                    // After 800 ms the refresh flag is cleared and pageIndex is set to the model's
                    // page plus 1, overwriting the increment made below.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefreshing = false;
                            pageIndex = mModel.page + 1;
                        }
                    }, 800);
                    if (!ListUtils.isEmpty(mModel.trendsHome.getSubscribe_info())) {
                        headerAdapter.setNewData(mModel.trendsHome.getSubscribe_info());
                    }
                } else {
                    // A later-page response that arrives while a back-to-top refresh is pending is
                    // dropped and clears the flag, returning before pageIndex and isLoading are
                    // updated.
                    if (isRefreshing) {
                        isRefreshing = false;
                        return;
                    }
                    //填充推荐作者
                    if (!ListUtils.isEmpty(mModel.trendsHome.getSubscribe_sell())) {
                        // Recommended authors become one extra item appended ahead of this page's
                        // posts.
                        SubscribeHomeBean.SubscribeListBean listBean = new SubscribeHomeBean.SubscribeListBean();
                        listBean.setSellListBeans(mModel.trendsHome.getSubscribe_sell());
                        listAdapter.add(listAdapter.getData().size(), listBean);
                    }
                    listAdapter.addData(ListUtils.filterDuplicates(listAdapter.getData(), mModel.trendsHome.getSubscribe_list()));
                }
                // A non-empty page removes the footer that an empty-key response had added.
                if (footerShown) {
                    listAdapter.removeFooterView(footerView);
                    footerShown = false;
                }
            } else {
                // An empty page 1 hides the list and turns off load-more.
                if (pageIndex == 1) {//无数据
                    binding.recyclerviewHome.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(false);
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                } else {//分页数据
                    // An empty later page marks the end once: it sets the footer spacer margin to
                    // 79dp and adds the footer if none is present.
                    if (!noMoreData) {
                        noMoreData = true;
                        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 79), 0, 0);
                        if (listAdapter.getFooterLayoutCount() == 0) {
                            listAdapter.addFooterView(footerView);
                        }
                    }
                }
            }
            // The increment runs for both empty and non-empty pages.
            pageIndex++;
            isLoading = false;

            // Scans from the end for the last type "3" item. Example: types [1,3,0,3,2] give index
            // 3.
            adInsertPosition = 0;
            for (int i = listAdapter.getData().size() - 1; i >= 0; i--) {
                if ("3".equals(listAdapter.getData().get(i).getType())) {
                    adInsertPosition = i;
                    break;
                }
            }
            // A placeholder at index 0 never gets an ad. With no type "3" item, no ad is
            // loaded.
            if (adInsertPosition > 0) {
                scheduleDrawAd(adInsertPosition);
            }
        } else if (fetchSubHeaderKey.equals(key)) {
            if (!ListUtils.isEmpty(mModel.trendsHome.getSubscribe_info())) {
                headerAdapter.setNewData(mModel.trendsHome.getSubscribe_info());
            }
        } else if (hotSearchKey.equals(key)) {
            showHotSearch(mModel.hotSearch.getList());
        } else if (getDetailsColKey.equals(key)) {//收藏
            // Reports only when the response says the item is collected, "1".
            if ("1".equals(mModel.postCollect.getIscol())) {
                mModel.reported("C/1-4-9-053", "", "");
            }
        } else if ("".equals(key)) {
            // An empty key adds the footer once with a 55dp spacer margin, and releases both the
            // refresh and loading flags so paging can continue.
            if (!footerShown) {
                DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 55), 0, 0);
                if (listAdapter.getFooterLayoutCount() == 0) {
                    listAdapter.addFooterView(footerView);
                }
                footerShown = true;
            }
            isRefreshing = false;
            isLoading = false;
        } else if (buryLogReportedKey.equals(key)) {
            // A completed exposure report clears both lists and their stored copies.
            burialPointIds.clear();
            burialPointTypes.clear();
            SpUtils.putString(getActivity(), "sp_sub_home_burial_point_id", "");
            SpUtils.putString(getActivity(), "sp_sub_home_burial_point_type", "");
        } else if (SUB_HOME_BURYLOG_REPORTED.equals(key) || "Error".equals(key)) {//曝光上报
            burylogReported = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible after the view exists, user info is reloaded, the page exposure
        // report is sent if armed, and the parent's search bar is synced with the scroll state.
        if (isVisibleToUser && isViewInitiated) {
            //用户信息
            if (mModel != null) {
                mModel.getUserInfo();
                //曝光上报
                if (!burylogReported) {
                    mModel.mainReported("P/1-4-9-046", "", "", SUB_HOME_BURYLOG_REPORTED);
                    burylogReported = true;
                }
            }
            ((MainSubFragment) getParentFragment()).setSearchVisible(scrolledPastHeader, 0);
        }
        // When hidden, pending item exposures are flushed, but only if both lists have entries.
        if (!isVisibleToUser) {
            if (!ListUtils.isEmpty(burialPointIds) && !ListUtils.isEmpty(burialPointTypes)) {
                mModel.subReported("P/1-4-9-049", ListUtils.join(burialPointIds, ","), ListUtils.join(burialPointTypes, ","), buryLogReportedKey);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same checks as setUserVisibleHint plus isHidden; the ad below is resumed whatever the
        // visibility.
        if (!isHidden() && isVisibleToUser && isViewInitiated) {
            //用户信息
            if (mModel != null) {
                mModel.getUserInfo();
            }
            //曝光上报
            if (!burylogReported) {
                mModel.mainReported("P/1-4-9-046", "", "", SUB_HOME_BURYLOG_REPORTED);
                burylogReported = true;
            }
            ((MainSubFragment) getParentFragment()).setSearchVisible(scrolledPastHeader, 0);
        }
        if (drawAd != null) {
            drawAd.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (drawAd != null) {
            drawAd.onPause();
        }
        // Item exposures are reported only when both lists have entries.
        if (ListUtils.isEmpty(burialPointIds) || ListUtils.isEmpty(burialPointTypes)) {
            return;
        }
        mModel.subReported("P/1-4-9-049", ListUtils.join(burialPointIds, ","), ListUtils.join(burialPointTypes, ","), buryLogReportedKey);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh sends the page exposure event directly, reloads page 1 and flushes
        // pending exposures; if a load is already running, fetchPage does nothing, but the report
        // and the flush still run.
        mModel.reported("P/1-4-9-046", "", "");
        fetchPage(true);
        if (!ListUtils.isEmpty(burialPointIds) && !ListUtils.isEmpty(burialPointTypes)) {
            mModel.subReported("P/1-4-9-049", ListUtils.join(burialPointIds, ","), ListUtils.join(burialPointTypes, ","), buryLogReportedKey);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same path as the scroll trigger; both go through the isLoading guard in fetchPage.
        fetchPage(false);
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(mContext);
    }

    @NonNull
    @Override
    public FragmentSubscirbeBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSubscirbeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        // Releases what the fragment registered: both forever observers, the loader, the SDK
        // config callback, every loaded ad and any pending handler posts. drawAd is destroyed on
        // its own only when drawAdList does not hold it, so this method does not destroy it twice.
        super.onDestroy();
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class).removeObserver(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class).removeObserver(viewsObserver);
        if (unifiedDrawAd != null) {
            unifiedDrawAd.destroy();
            unifiedDrawAd = null;
        }
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (drawAd != null && (drawAdList == null || !drawAdList.contains(drawAd))) {
            drawAd.destroy();
        }
        if (drawAdList != null) {
            for (GMDrawAd ad : drawAdList) {
                ad.destroy();
            }
            drawAdList.clear();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
