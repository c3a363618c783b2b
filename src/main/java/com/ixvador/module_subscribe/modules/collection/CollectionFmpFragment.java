/*
 * Shows a paged list of saved file entries and lets the user delete one or open its details. Loads
 * start from fetchData, pull-to-refresh, the refresh layout's load-more callback or the scroll
 * listener, and all of them go through loadPage. loadPage asks FmpModel for a page tagged
 * fetchTag, and the model answers through onMessageResponse, which fills the adapter and advances
 * page. The fields page, isLoading, noMoreData and pendingRefresh are shared by these paths.
 * Together they keep one fetch in flight at a time and queue a reload after a delete.
 */
package com.ixvador.module_subscribe.modules.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.databinding.GeneralFragmentListBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.adapter.FileListAdapter;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_fmp.dialog.OperateHistoryDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.VerticalItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ToastUtils;
import app.util.ListUtils;

public class CollectionFmpFragment extends LazyLoadFragment<GeneralFragmentListBinding, FmpModel> implements OnRefreshLoadMoreListener {

    /**
     * Created in init; addOnclickListener dereferences it, so it must run after init.
     */
    private FileListAdapter adapter;
    /**
     * Number of the next page to request: reset to 1 by a refresh and incremented after every
     * fetch response, whether the page was empty or not.
     */
    private int page = 1;
    private SkeletonScreen skeletonScreen;
    private final String fetchTag = "fetch_data";
    private final String collectDeleteTag = "collect_delete";
    /**
     * Set by loadPage and cleared when a fetch response or an empty request code arrives; while it
     * is set, every loadPage call returns without requesting anything.
     */
    private boolean isLoading = false;
    /**
     * Last position the scroll listener acted on, so repeated scroll events at the same position
     * do not trigger more loads.
     */
    private int lastVisiblePosition;
    /**
     * Set when a later page comes back empty; the scroll listener then stops loading until a
     * non-empty first page clears it.
     */
    private boolean noMoreData = false;
    /**
     * Records a reload requested by a delete while a fetch was still running.
     */
    private boolean pendingRefresh = false;

    @Override
    public FmpModel setModel() {
        return new FmpModel(mContext);
    }

    @NonNull
    @Override
    public GeneralFragmentListBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return GeneralFragmentListBinding.inflate(inflater, container, false);
    }

    @Override
    public void addOnclickListener() {
        // Tapping a file entry opens a dialog with delete and detail actions; other item types are
        // ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (CollectionFmpFragment.this.adapter.getItem(position) instanceof FilesListBean.FilesBean) {
                    OperateHistoryDialog dialog = new OperateHistoryDialog(mContext, (FilesListBean.FilesBean) CollectionFmpFragment.this.adapter.getItem(position), new OperateHistoryDialog.HistoryOperateCallback() {
                        @Override
                        public void onDelete() {
                            new IOSDialog(mContext).builder()
                                    .setTitle("提示")
                                    .setMsg("确定要删除该文件")
                                    .setNegativeButton("取消", R.color.theme_orange, null)
                                    .setPositiveButton("确定删除", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The delete is tagged collectDeleteTag, so its
                                            // response reaches the reload branch of
                                            // onMessageResponse.
                                            mModel.deleteCltFile(((FilesListBean.FilesBean) CollectionFmpFragment.this.adapter.getItem(position)).getLog_id(), collectDeleteTag);
                                        }
                                    }).show();
                        }

                        @Override
                        public void onDetail() {
                            // An entry whose is_del is "1" only shows a toast and does not open
                            // the activity.
                            if ("1".equals(((FilesListBean.FilesBean) CollectionFmpFragment.this.adapter.getItem(position)).getIs_del())) {
                                ToastUtils.show("文件不存在");
                            } else {
                                if (mModel != null) {
                                    mModel.logWayRecord("109", "");
                                }
                                DownLoadAActivity.start(mContext, "109", ((FilesListBean.FilesBean) CollectionFmpFragment.this.adapter.getItem(position)).getId(), "", "");
                            }
                        }
                    });
                    dialog.build().show();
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
        binding.includeEmpty.tvEmptyMsg.setText("没有更多内容");
        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);
        adapter = new FileListAdapter("4");
        binding.recyclerview.addItemDecoration(new VerticalItemDecoration(mContext, 8, 0));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(manager);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否需要加载更多
                if (noMoreData) return;
                // Loads the next page when fewer than six positions remain below the last visible
                // one. For example, with 20 items and last visible position 15, 20 - 15 = 5 < 6
                // triggers a load; lists of five items or fewer never trigger one.
                if (lastVisiblePosition != manager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = manager.findLastVisibleItemPosition();
                    if (adapter.getItemCount() > 5 && (adapter.getItemCount() - lastVisiblePosition) < 6) {
                        loadPage(false);
                    }
                }
            }
        });

        // The skeleton screen attaches the real adapter once it is hidden
        skeletonScreen = Skeleton.bind(binding.recyclerview)
                .adapter(adapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_fmp_file_item)
                .show();
    }

    @Override
    public void onMessageResponse(String requestCode) {
        // Both refresh-layout indicators are stopped for every response, including delete
        // responses and unknown tags.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (requestCode.equals(fetchTag)) {
            // The first fetch response hides the skeleton screen; after that the real adapter is
            // attached and this check is skipped.
            if (binding.recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            if (!ListUtils.isEmpty(mModel.filesInfo.getFiles())) {
                // A response for page 1 comes from a refresh, so the old rows, the end footer and
                // the no-more-data state are all reset before the new rows are added.
                if (page == 1) {
                    adapter.removeFooterView(footerView);
                    noMoreData = false;
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // Appends what ListUtils.filterDuplicates returns for the rows already shown and
                // the newly loaded page.
                adapter.addData(ListUtils.filterDuplicates(adapter.getData(), mModel.filesInfo.getFiles()));
            } else {
                // An empty first page shows the empty view and turns off load-more.
                if (page == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page marks the end of the list: it adds the footer only once
                    // and sets noMoreData.
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    if (adapter.getFooterLayoutCount() == 0) {
                        adapter.addFooterView(footerView);
                    }
                    noMoreData = true;
                }
            }
            // Advances to the next page even on an empty result. For example, a refresh requests
            // page 1, the response sets page to 2, and the next load-more asks for page 2.
            page++;
            isLoading = false;
        } else if (collectDeleteTag.equals(requestCode)) {
            // After a delete, the list reloads from page 1. If a fetch is still in flight,
            // the reload waits until that fetch has finished.
            if (isLoading) {
                pendingRefresh = true;
            } else {
                loadPage(true);
            }
        } else if ("".equals(requestCode)) {
            // An empty request code only releases the loading lock, so a later refresh or scroll
            // can start a new request.
            isLoading = false;
        }
        // A reload held back by a delete starts once the fetch in flight has finished.
        if (!isLoading && pendingRefresh) {
            pendingRefresh = false;
            loadPage(true);
        }
    }

    /**
     * Single entry point for fetching. A refresh rewinds page to 1; a load-more reuses the current
     * page, which the last response has already advanced.
     */
    private void loadPage(boolean isRefresh) {
        if (isLoading) return;
        if (isRefresh) {
            page = 1;
        }
        isLoading = true;
        // The page is sent as a string, and the fetchTag tag routes the reply to the fetch branch
        // of onMessageResponse.
        mModel.loadFiles("", "", String.valueOf(page), "", "", "4", fetchTag);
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
