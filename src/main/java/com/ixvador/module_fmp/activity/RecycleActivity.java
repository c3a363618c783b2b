/*
 * Shows the recycle bin as a paged, pull-to-refresh list where the user can restore or permanently
 * delete entries one at a time, as a multi-selection, or all at once. Every server action goes
 * through FmpModel with a tag string, and the result arrives in onMessageResponse under a matching
 * key. That method applies list data and starts follow-up reloads. Paging state (page, loading,
 * noMoreData) is shared by requestList, the scroll listener and the list branch of
 * onMessageResponse, and a new list request can start only after the previous response clears
 * loading. Selection is held twice, in each bean's checked flag and in selectedIds, and the click
 * handlers and resetSelection keep the two in step.
 */
package com.ixvador.module_fmp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityRecycleBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.adapter.RecycleAdapter;
import com.ixvador.module_fmp.bean.RecycleListBean;
import com.ixvador.module_fmp.dialog.OperateRecycleDialog;
import com.ixvador.module_fmp.dialog.RecycleSortDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.ListUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收站
 */
public class RecycleActivity extends BaseMvcActivity<ActivityRecycleBinding, FmpModel> implements OnRefreshLoadMoreListener {
    /**
     * Extra key under which start passes the bin type; init reads it back into type.
     */
    private static final String BUNDLE_TYPE_KEY = "bundle_type";

    /**
     * Tags sent with each model call and compared against the key in onMessageResponse to tell
     * which result arrived; clearRecycle also uses deleteTag, so emptying the whole bin is handled
     * exactly like a delete.
     */
    private final String listTag = "recycle_list";
    private final String deleteTag = "recycle_delete";
    private final String restoreTag = "recycle_restore";
    private RecycleAdapter adapter;

    /* 分页相关 */
    private int lastVisiblePosition;
    /**
     * Next page to request: set to 1 by a refresh and incremented after every list response, so
     * once page 1 has arrived it holds 2 and the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * True while a list request is outstanding; requestList returns early meanwhile, so scroll,
     * pull and bus triggers that overlap send only one request.
     */
    private boolean loading;
    /**
     * Set when a later page comes back empty; it stops scroll paging until a non-empty first page
     * clears it.
     */
    private boolean noMoreData;
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * Default bin type, overwritten from the launching intent in init.
     */
    private String type = "1";
    /**
     * Sort code chosen in RecycleSortDialog and sent with every list request; choosing a new one
     * reloads from page 1.
     */
    private String sortOrder = "0";
    private RecycleSortDialog sortDialog;
    private OperateRecycleDialog operateDialog;
    /**
     * Ids of checked rows, mirrored from each bean's checked flag and joined with commas for the
     * batch restore and delete calls.
     */
    private final List<String> selectedIds = new ArrayList<>();
    private IOSDialog iosDialog;

    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    /**
     * 打开回收站页面
     * @param context
     * @param type
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, RecycleActivity.class);
        intent.putExtra(BUNDLE_TYPE_KEY, type);
        context.startActivity(intent);
        // The context is cast to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        ActivityUtils.onStartActivity((Activity) context);
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(this);
    }

    @NonNull
    @Override
    public ActivityRecycleBinding setViewBinding() {
        return ActivityRecycleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivSearch.setOnClickListener(this);
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.llBottom.llMove.setOnClickListener(this);
        binding.llBottom.llDel.setOnClickListener(this);
    }

    @Override
    public void init() {
        iosDialog = new IOSDialog(mContext).builder();
        setStatusAndNavigateBarColor(0, R.color.white);
        // Replaces the default "1"; if the extra is absent, getStringExtra returns null and that
        // null is what the list, clear and batch calls then send.
        type = getIntent().getStringExtra(BUNDLE_TYPE_KEY);
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.tvTitle.setText("回收站");
        binding.includeTitle.ivSearch.setVisibility(View.VISIBLE);
        binding.includeTitle.ivSearch.setImageResource(R.drawable.recycle_unclick);
        // The clear-all button starts disabled and is enabled only when a non-empty first page
        // arrives.
        binding.includeTitle.ivSearch.setEnabled(false);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("回收站为空");
        binding.llBottom.ivBottomLeft.setImageResource(R.drawable.restore_icon);
        binding.llBottom.tvBottomLeft.setText("还原");
        binding.llBottom.ivBottomRight.setImageResource(R.drawable.completely_delete_icon);
        binding.llBottom.tvBottomRight.setText("彻底删除");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        adapter = new RecycleAdapter();
        adapter.setHasStableIds(true);
        binding.recyclerview.setAdapter(adapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Load-more stays off until a first page with items arrives; the scroll listener below
        // also requests pages near the bottom.
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableAutoLoadMore(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside selection mode a tap only shows a toast, since bin entries cannot be
                // opened. In selection mode the tap flips the bean's checked flag and adds or
                // removes its id so selectedIds matches the flags, then the header switches
                // between select-all and deselect-all and the count is redrawn.
                if (RecycleActivity.this.adapter.isSelectionMode()) {
                    if (RecycleActivity.this.adapter.getData().get(position).isChecked()) {
                        RecycleActivity.this.adapter.getData().get(position).setChecked(false);
                        selectedIds.remove(RecycleActivity.this.adapter.getData().get(position).getId());
                    } else {
                        RecycleActivity.this.adapter.getData().get(position).setChecked(true);
                        selectedIds.add(RecycleActivity.this.adapter.getData().get(position).getId());
                    }
                    if (allItemsChecked()) {
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    }else {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    }
                    binding.includeTitleChoose.tvTitleCenter
                            .setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
                    RecycleActivity.this.adapter.notifyItemChanged(position);
                }else {
                    ToastUtils.show("回收站内无法打开/查看，请还原后再试");
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click opens the single-item operate dialog for the bean at that
                // position.
                showOperateDialog(RecycleActivity.this.adapter.getData().get(position));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press enters selection mode only when the list has rows; returning true
                // consumes the press either way.
                if (!ListUtils.isEmpty(RecycleActivity.this.adapter.getData())){
                showChooseMode();
                }
                return true;
            }
        });

        // Another screen can post true on this bus key to reload the list from page 1; false is
        // ignored.
        LiveDataBus.getInstance().with("bus_refresh_recycle_list",Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean have) {
                if (have) {
                    requestList(true);
                }
            }
        });

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll paging stops once noMoreData is set and during selection mode. It runs
                // only when the last visible position differs from the previous callback, so
                // scrolling within the same row does not repeat the request.
                if (noMoreData) {
                    return;
                }
                if (!(adapter != null && adapter.isSelectionMode())) {
                    if (!(lastVisiblePosition == layoutManager.findLastVisibleItemPosition())) {
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        //临近底部,加载更多
                        if (adapter.getItemCount() > 5 && (adapter.getItemCount() - lastVisiblePosition) < 6) {
                            // Example: with 20 rows and last visible position 15, 20 - 15 = 5 < 6,
                            // so the next page is requested; at position 14 the gap is 6 and
                            // nothing happens. Lists of 5 rows or fewer never page this way.
                            requestList(false);
                        }

                    }
                }
            }
        });
        // Shows 15 frozen placeholder rows until the first list response; onMessageResponse hides
        // them once it sees the RecyclerView holding an adapter other than the real one.
        skeletonScreen = Skeleton.bind(binding.recyclerview)
                .adapter(adapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_fmp_file_item)
                .show();
        // Loads page 1, then the user info whose retention days fill the hint text.
        requestList(true);
        mModel.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        // A quick repeat click on the same view id is dropped.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_search) {
            // The search icon serves as the clear-all button: after confirmation it clears the
            // whole bin for this type, and the deleteTag response reloads page 1.
            iosDialog
                    .setGone()
                    .setTitle("清空回收站提示")
                    .setMsg("回收站文件将彻底删除且无法找回")
                    .setNegativeButton("取消", R.color.theme_orange, null)
                    .setPositiveButton("彻底删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mModel.clearRecycle(type, deleteTag);
                        }
                    })
                    .show();
        } else if (id == R.id.iv_more) {
            // The sort dialog is built once and reused. Picking a sort stores it and reloads from
            // page 1; its multi-select entry enters selection mode when the list has rows.
            if (sortDialog == null) {
                sortDialog = new RecycleSortDialog(mContext, new RecycleSortDialog.SortCallback() {
                    @Override
                    public void onSortSelected(String sort) {
                        sortOrder = sort;
                        requestList(true);
                    }

                    @Override
                    public void onMultipleSelected() {
                        if (!ListUtils.isEmpty(RecycleActivity.this.adapter.getData())){
                            showChooseMode();
                        }
                    }
                }).setupListeners();
            }
            sortDialog.show();
        } else if (id == R.id.tvLeft) {
            //先清空选择
            selectedIds.clear();
            // Because selectedIds was just emptied, select-all rebuilds it without duplicates. The
            // label decides the direction: when it reads 全选 every row is checked and its id
            // collected, otherwise every row is unchecked and the list stays empty. With no rows,
            // the label stays 全选 and a toast says there is nothing to pick.
            if (!"全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                //设置非选择状态
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setChecked(false);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                binding.includeTitleChoose.tvLeft.setText("全选");
            } else {
                //设置选择状态
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setChecked(true);
                    selectedIds.add(adapter.getData().get(i).getId());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (!ListUtils.isEmpty(selectedIds)) {
                    binding.includeTitleChoose.tvLeft.setText("取消全选");
                }else {
                    ToastUtils.show("暂无文件可选择");
                }
            }
            // The title count reflects selectedIds after either branch.
            binding.includeTitleChoose.tvTitleCenter
                    .setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
        } else if (id == R.id.tvRight) {
            //设置非选择状态
            resetSelection();
        } else if (id == R.id.llMove) {
            // This is the restore button (labelled 还原 in init). Selected ids are joined with
            // commas, so a and b become "a,b"; an empty selection stops with a toast. The
            // selection is reset right after sending, without waiting for the restoreTag response,
            // which shows a toast and reloads page 1.
            String ids = "";
            if (selectedIds.size() > 0) {
                ids = ListUtils.join(selectedIds, ",");
            }
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.show("请选择文件");
                return;
            }
            mModel.restoreRecycle(type, ids, restoreTag);
            resetSelection();
        } else if (id == R.id.llDel) {
            // Batch permanent delete builds the same comma list as restore and also stops on an
            // empty selection.
            String ids = "";
            if (selectedIds.size() > 0) {
                ids = ListUtils.join(selectedIds, ",");
            }
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.show("请选择文件");
                return;
            }
            // Copied into a final local so the anonymous confirm listener can capture it; the
            // delete and the selection reset happen only if the user confirms.
            String idsToDelete = ids;
            iosDialog
                    .setGone()
                    .setTitle("彻底删除提示")
                    .setMsg("所选文件将彻底删除且无法找回")
                    .setNegativeButton("取消", R.color.theme_orange, null)
                    .setPositiveButton("彻底删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mModel.deleteRecycle(type, idsToDelete, deleteTag);
                            resetSelection();
                        }
                    })
                    .show();
        }
    }

    /**
     * Returns true when no row is unchecked, which includes an empty list.
     */
    private boolean allItemsChecked() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Enters multi-select. The adapter shows check state, and the choose toolbar and bottom
     * operation bar replace the title and retention hint. Pull-to-refresh and load-more are turned
     * off so the list cannot change under a selection. The count shown is whatever selectedIds
     * holds on entry, normally 0 after resetSelection.
     */
    private void showChooseMode() {
        binding.includeTitleChoose.tvTitleCenter
                .setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
        if (adapter != null) {
            adapter.setSelectionMode(true);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
        binding.operationView.setVisibility(View.VISIBLE);
        binding.tvContent.setVisibility(View.GONE);
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableRefresh(false);
        setStatusAndNavigateBarColor(0, R.color.bg_app);
    }

    /**
     * A refresh sets page back to 1, while a load-more reuses page, which onMessageResponse has
     * already advanced. A call made while loading is true is dropped, not queued.
     */
    private void requestList(boolean refresh) {
        if (loading) {
            return;
        }
        if (refresh) {
            page = 1;
        }
        loading = true;
        mModel.loadRecycleList(type, page, sortOrder, listTag);
    }

    /**
     * Single-item actions send the bean's own platform type and id rather than the activity's type
     * and selectedIds. Delete asks for confirmation in a fresh IOSDialog; restore is sent at once.
     * Both answer under the shared tags, so they reload the list like the batch actions.
     */
    private void showOperateDialog(RecycleListBean.RecycleBean bean) {
        operateDialog = new OperateRecycleDialog(mContext, bean, new OperateRecycleDialog.OperateCallback() {
            @Override
            public void onDelete() {
                new IOSDialog(mContext)
                        .builder()
                        .setGone()
                        .setTitle("彻底删除提示")
                        .setMsg("所选文件将彻底删除且无法找回")
                        .setNegativeButton("取消", R.color.theme_orange, null)
                        .setPositiveButton("彻底删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mModel.deleteRecycle(bean.getPlatform_type(), bean.getId(), deleteTag);
                            }
                        })
                        .show();
            }

            @Override
            public void onRestore() {
                mModel.restoreRecycle(bean.getPlatform_type(), bean.getId(), restoreTag);
            }
        }).builder();
        operateDialog.show();
    }

    @Override
    public void onMessageResponse(String key) {
        // Refresh and load-more indicators are stopped for every response key, including non-list
        // ones.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (listTag.equals(key)) {
            // Hides the skeleton only while it still replaces the real adapter, so later pages
            // skip this.
            if (binding.recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            if (!ListUtils.isEmpty(mModel.recycleListInfo.getList())) {
                // A non-empty first page clears the old rows, footer and no-more state, then shows
                // the list and enables load-more and clear-all before the new rows are appended.
                if (page == 1) {
                    adapter.removeAllFooterView();
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    noMoreData = false;
                    binding.includeTitle.ivSearch.setImageResource(R.drawable.recycle_click);
                    binding.includeTitle.ivSearch.setEnabled(true);
                }
                if (!ListUtils.isEmpty(mModel.recycleListInfo.getList())) {
                    // New rows are passed through excludeExisting against the rows already shown,
                    // then appended.
                    adapter.addData(ListUtils.excludeExisting(adapter.getData(), mModel.recycleListInfo.getList()));
                }
            } else {
                // An empty first page shows the empty view and turns off load-more and clear-all.
                if (page == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    binding.includeTitle.ivSearch.setImageResource(R.drawable.recycle_unclick);
                    binding.includeTitle.ivSearch.setEnabled(false);
                } else {
                    // An empty later page marks the end: noMoreData stops scroll paging and the
                    // refresh layout shows its no-more state. The footer is attached 200 ms later
                    // on the UI thread, and skipped if the activity is finishing by then.
                    noMoreData = true;
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    try {
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mContext == null || isFinishing()) {
                                    return;
                                }
                                adapter.setFooterView(footerView);
                            }
                        }, 200L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // page advances after every list response, even an empty one, so an empty page 3
            // leaves it at 4; the next refresh resets it to 1.
            page++;
            // Clearing loading here lets requestList send again.
            loading = false;

        } else if (deleteTag.equals(key)) {
            // Deletes and clear-all both reload from page 1 once done.
            requestList(true);

        } else if (restoreTag.equals(key)) {
            ToastUtils.show("还原文件成功");
            requestList(true);
        } else if ("user_info".equals(key)) {
            // The hint text takes the retention days from the model's user info.
            binding.tvContent.setText("回收站内容保存 " + mModel.userInfo.getRecycleDay() + " 天，到期后自动删除");
        }else if ("".equals(key)){
            loading = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In selection mode, back leaves the selection instead of closing the screen.
            if (adapter.isSelectionMode()) {
                resetSelection();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 重置选择状态的方法
    private void resetSelection() {
        // Undoes showChooseMode: clears ids and every checked flag, leaves selection mode, and
        // restores the title, retention hint, refresh controls and white bars. Load-more is
        // re-enabled here whether or not the list has rows.
        selectedIds.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setChecked(false);
        }
        if (adapter != null) {
            adapter.setSelectionMode(false);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        binding.includeTitleChoose.tvTitleCenter
                .setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
        binding.operationView.setVisibility(View.GONE);
        binding.tvContent.setVisibility(View.VISIBLE);
        binding.refreshView.setEnableLoadMore(true);
        binding.refreshView.setEnableRefresh(true);
        setStatusAndNavigateBarColor(0, R.color.white);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 1.
        requestList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more continues at the already advanced page.
        requestList(false);
    }
}
