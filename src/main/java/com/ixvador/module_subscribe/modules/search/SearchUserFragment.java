/*
 * Shows the user tab of a search. A keyword posted on "bus_search_content" restarts paging at page
 * 1, SubscribeModel fetches each page, and onMessageResponse fills the list, the empty view and
 * the tab totals when the request tag comes back. The loading flag lets only one list request run
 * at a time, and a refresh asked for meanwhile is held in pendingRefresh until the running request
 * returns. Tapping a row opens the user's page, and tapping its button follows or, after
 * confirmation, unfollows. Follow changes posted on "bus_user_focus" update that row's status and
 * count.
 */
package com.ixvador.module_subscribe.modules.search;

import android.text.TextUtils;
import com.ixvador.utils.video.NumUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.GeneralFragmentListBinding;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.widget.dialog.IOSDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ixvador.event.FocusEvent;
import com.ixvador.event.SearchNumberEvent;
import app.util.DensityUtils;
import app.util.ListUtils;
import app.click.ClickFilter;

public class SearchUserFragment extends BaseMvcFragment<GeneralFragmentListBinding, SubscribeModel>
        implements OnRefreshLoadMoreListener {

    /**
     * fetchListKey tags list requests and is matched in onMessageResponse. focusDetailKey tags
     * follow requests, which onMessageResponse does not branch on. followValue "1" is the follow
     * action and also the last argument of every search request.
     */
    private final String fetchListKey = "fetch_list", focusDetailKey = "focus_detail", followValue = "1";

    private SearchUserAdapter userAdapter;

    /**
     * Last visible adapter position seen by the scroll listener, so the preload check runs only
     * when that position changes rather than on every scroll event.
     */
    private int lastVisiblePosition;
    private String keyword = "";
    private boolean loading = false;
    /**
     * Next page to request. A refresh resets it to 1, and every list response advances it, empty
     * or not, so the first search asks for page 1 and the next scroll load asks for page 2.
     */
    private int page = 1;
    /**
     * Set when a response brings no rows, which stops scroll preloading; only a first page that
     * has rows clears it.
     */
    private boolean noMore = false;
    /**
     * Records a refresh requested while a request was running, so the latest keyword is not lost.
     */
    private boolean pendingRefresh = false;
    private IOSDialog unfollowDialog;

    private RecyclerViewSkeletonScreen skeleton;

    public static SearchUserFragment newInstance() {
        return new SearchUserFragment();
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(mContext);
    }

    @NonNull
    @Override
    public GeneralFragmentListBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return GeneralFragmentListBinding.inflate(inflater, container, false);
    }

    /**
     * Uses userAdapter, so it must run after init has created it. Both listeners drop a repeated
     * tap on the same view and position through ClickFilter, keyed by the view id joined to the
     * position.
     */
    @Override
    public void addOnclickListener() {
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                PersonActivity.launch(mContext, userAdapter.getItem(position).getUserid());
            }
        });
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                if (view.getId() == R.id.tv_focus) {
                    String type = userAdapter.getItem(position).getFstatus();
                    String userId = userAdapter.getItem(position).getUserid();
                    // An empty or null status does nothing. Status "0" follows directly with
                    // action "1", and any other status asks for confirmation before sending action
                    // "2" to unfollow.
                    if (!TextUtils.isEmpty(type)) {
                        if ("0".equals(type)) {
                            mModel.focusUser(focusDetailKey, followValue, userId);
                        } else {
                            unfollowDialog = new IOSDialog(mContext).builder()
                                    .setTitle("提示")
                                    .setMsg("是否取消订阅")
                                    .setNegativeButton("取消", R.color.theme_orange, null)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mModel.focusUser(focusDetailKey, "2", userId);
                                        }
                                    });
                            unfollowDialog.show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        binding.recyclerview.setVisibility(View.VISIBLE);
        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        DensityUtils.setMargins(binding.includeEmpty.ivEmptyImg, 0, DensityUtils.dp2px(mContext, 139f), 0, 0);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_sub_search);
        binding.includeEmpty.tvEmptyMsg.setText("很抱歉这里没有找到");
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(false);

        // Each new keyword starts again at page 1. The skeleton is shown only when userAdapter is
        // attached, because while the skeleton is showing its own adapter sits on the
        // RecyclerView.
        LiveDataBus.getInstance().with("bus_search_content", String.class, false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                keyword = s;
                loadData(true);
                if (binding.recyclerview.getAdapter() == userAdapter) {
                    skeleton.show();
                }
            }
        });

        // Turning off change animations keeps notifyItemChanged from cross-fading a row when its
        // follow state changes.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        userAdapter = new SearchUserAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setVerticalScrollBarEnabled(false);
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (noMore) {
                    return;
                }
                // 接近列表末尾时预加载下一页
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (userAdapter.getItemCount() > 5 && userAdapter.getItemCount() - lastVisiblePosition < (5 + 1)) {
                        loadData(false);
                    }
                }
            }
        });

        // Registered with observeForever, so it is not tied to the fragment's lifecycle and must
        // be removed in onDestroy.
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class, false).observeForever(focusObserver);

        // Binding swaps a frozen 15-row placeholder adapter onto the RecyclerView until hide puts
        // userAdapter back. This runs last because userAdapter must already exist.
        skeleton = Skeleton.bind(binding.recyclerview)
                .adapter(userAdapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_sub_user_item)
                .show();
    }

    /**
     * Finds the first row with the event's user id, copies the new status and moves the fan count
     * by one. Status "0" lowers it but never below zero, and any other status raises it, so "9999"
     * followed becomes 10000 and is stored as "1w".
     */
    private final Observer<FocusEvent> focusObserver = new Observer<FocusEvent>() {
        @Override
        public void onChanged(FocusEvent focusEvent) {
            if (focusEvent != null && userAdapter != null) {
                for (int i = 0; i < userAdapter.getData().size(); i++) {
                    if (userAdapter.getItem(i).getUserid().equals(focusEvent.getUserId())) {
                        userAdapter.getItem(i).setFstatus(focusEvent.getStatus());
                        try {
                            // Fans must parse as an integer, else only the status changes before
                            // the row is redrawn; a count shown as "1w" is read back as 10000.
                            int fans = NumUtils.parseCount(userAdapter.getItem(i).getFans());
                            if ("0".equals(focusEvent.getStatus())) {
                                if (fans > 0) {
                                    --fans;
                                }
                            } else {
                                ++fans;
                            }
                            userAdapter.getItem(i).setFans(String.valueOf(fans == 1 * 10000 ? "1w" : fans));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        userAdapter.notifyItemChanged(i);
                        // Only the first matching row is updated.
                        break;
                    }
                }

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the observeForever call in init; without it, follow events would keep
        // reaching this fragment after it is destroyed.
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class).removeObserver(focusObserver);
    }

    /**
     * Posts true to "bus_search_loading" on every call, even when it returns early. While a
     * request is running, a refresh is deferred and a next-page request is dropped. page is reset
     * only when a request is actually sent.
     */
    private void loadData(boolean isRefresh) {
        LiveDataBus.getInstance().with("bus_search_loading").setValue(true);
        if (loading) {
            if (isRefresh) pendingRefresh = true;
            return;
        }
        if (isRefresh) {
            page = 1;
        }
        loading = true;
        mModel.searchList(fetchListKey, page, keyword, followValue);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Both refresh-layout spinners are stopped for every message, including follow responses,
     * which otherwise fall through untouched.
     */
    @Override
    public void onMessageResponse(String msg) {
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        // A refresh held while the request ran starts once that request has returned.
        if (pendingRefresh && (fetchListKey.equals(msg) || "".equals(msg))) {
            loading = false;
            pendingRefresh = false;
            // The stale response is not applied. loadData posts loading as true again and requests
            // page 1 with the latest keyword.
            loadData(true);
            return;
        }
        if (fetchListKey.equals(msg)) {
            loading = false;
            LiveDataBus.getInstance().with("bus_search_loading").setValue(false);
            // The skeleton is hidden only while its adapter is attached, which also puts
            // userAdapter back before rows are added.
            if (binding.recyclerview.getAdapter() != userAdapter) skeleton.hide();
            if (page == 1) {
                // A first page with rows clears the old rows before the append below, re-enables
                // loading more and scrolls to the top, so a new keyword replaces the list rather
                // than extending it. An empty first page shows the empty view instead.
                if (!ListUtils.isEmpty(mModel.searchResult.getList())) {
                    userAdapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMore = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    userAdapter.getData().clear();
                    userAdapter.notifyDataSetChanged();
                    binding.recyclerview.scrollToPosition(0);
                } else {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                }

                // The three totals are posted for every first-page response, empty or not.
                LiveDataBus.getInstance().with("bus_search_number", SearchNumberEvent.class).setValue(new SearchNumberEvent(
                        mModel.searchResult.getTotal1(),
                        mModel.searchResult.getTotal2(),
                        mModel.searchResult.getTotal3()
                ));
            }
            // New rows are appended after ListUtils.filterDuplicates compares them with the rows
            // already shown. An empty page marks the end and adds the footer at most once.
            if (!ListUtils.isEmpty(mModel.searchResult.getList())) {
                userAdapter.addData(ListUtils.filterDuplicates(userAdapter.getData(), mModel.searchResult.getList()));
            } else {
                noMore = true;
                binding.refreshView.finishLoadMoreWithNoMoreData();
                if (userAdapter.getFooterLayoutCount() == 0) {
                    userAdapter.addFooterView(footerView);
                }
            }
            page++;
        } else if ("".equals(msg)) {
            if (page == 1) {
                skeleton.hide();
                binding.recyclerview.setVisibility(View.GONE);
                binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                binding.refreshView.setEnableLoadMore(false);
            }
            loading = false;
            LiveDataBus.getInstance().with("bus_search_loading").setValue(false);
        }
    }

}
