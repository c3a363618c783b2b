/*
 * Shows a user's decompression tasks as two lists, ongoing and completed, and keeps them current
 * by polling. Becoming visible, resuming or reconnecting calls schedulePoll("0"), which sends a
 * progress query and posts pollTask after the server-given interval; pollTask sends a type "1"
 * query, and onMessageResponse posts the next tick when that response arrives. The completed list
 * is replaced only for responses handled after a type "0" query, while the ongoing list is
 * replaced on every response. Deletes pass the chosen id through pendingDeleteId from the confirm
 * click to the response handler, and opening a completed record asks the model for its folder
 * before navigating.
 */
package com.ixvador.module_transfer.fragment;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentTransferDecompressBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_jmy.ui.PrivateCloudActivity;
import com.ixvador.module_jmy.ui.PrivateFoldCheckActivity;
import com.ixvador.module_transfer.adapter.DecompressAdapter;
import com.ixvador.module_transfer.adapter.DecompressCompleteAdapter;
import com.ixvador.module_transfer.bean.CreateZipQueryProgressTaskBean;
import com.ixvador.module_transfer.dialog.TransferDecompressFileDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.MyLinearLayoutManager;

import app.util.ToastUtils;
import app.util.ListUtils;
import app.click.ClickFilter;
import app.tools.util.CompleteNotifier;
import app.util.DensityUtils;

import java.util.List;

public class DecompressFragment extends LazyLoadFragment<FragmentTransferDecompressBinding, FmpModel> {

    /**
     * Keys that tag model requests; onMessageResponse branches on the same key to handle each
     * response.
     */
    public static final String UNZIP_DELETE_KEY = "unzip_log_delete";
    public static final String GET_ZIP_FOLD_KEY = "get_zip_fold";
    public static final String QUERY_PROGRESS_KEY = "create_zip_query_progress_task";

    /**
     * Replaced by updateTaskLists on each progress response; the delete branches read its size to
     * decide whether to show the empty view.
     */
    private List<CreateZipQueryProgressTaskBean.PenddingDTO.ListDTO> ongoingList;
    private Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * A type "1" query does not post itself again, so the next tick comes from onMessageResponse
     * once this query's response arrives without a refresh request.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (null != pollHandler) schedulePoll("1");
        }
    };
    /**
     * Seconds as text from the server; empty means the 5000 ms default, otherwise "2.5", for
     * example, becomes 2500 ms.
     */
    private String pollInterval = "";
    /**
     * Set when the fragment becomes visible and cleared by a progress or error response, so
     * onResume does not send a second query while one is in flight.
     */
    private boolean queryPending;
    /**
     * Type of the most recent query; updateTaskLists replaces the completed list only while this
     * is "0".
     */
    private String queryMode;
    /**
     * Set when the server asks for a refresh; cleared once a later response has more completed
     * rows than are shown.
     */
    private boolean pendingRefresh;
    private IOSDialog confirmDialog;
    /**
     * "all" marks a delete-all request; any other value is the id of a single record.
     */
    private String pendingDeleteId;
    private DecompressAdapter ongoingAdapter;
    /**
     * Row of the completed list last clicked. A single-record delete removes the row whose id it
     * sent when it succeeds.
     */
    private int selectedPosition;
    private DecompressCompleteAdapter completeAdapter;

    @Override
    public FmpModel setModel() {
        return new FmpModel(getActivity());
    }

    @NonNull
    @Override
    public FragmentTransferDecompressBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTransferDecompressBinding.inflate(inflater, container, false);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void addOnclickListener() {
        // Delete-all sends "-1" as the id, and setting pendingDeleteId to "all" makes the response
        // branch clear the whole completed list.
        binding.tvCompletedDelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.setGone().setTitle("提示").setMsg("确定要删除全部记录？").setNegativeButton("取消", R.color.theme_orange, null)
                        .setPositiveButton("确定删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pendingDeleteId = "all";
                                ((FmpModel) mModel).unZipLogDelete("-1", UNZIP_DELETE_KEY);
                            }
                        }).show();
            }
        });
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);
        // Built once and reused by both the delete-all and single-record confirmations.
        confirmDialog = new IOSDialog(mContext).builder();
        binding.recyclerviewOngoing.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        // Disables item animations, so rows rebound on every poll change without animating.
        binding.recyclerviewOngoing.setItemAnimator(null);
        ongoingAdapter = new DecompressAdapter();
        binding.recyclerviewOngoing.setAdapter(ongoingAdapter);
        //完成
        binding.recyclerviewCompleted.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        completeAdapter = new DecompressCompleteAdapter();
        binding.recyclerviewCompleted.setAdapter(completeAdapter);
        //空列表界面
        binding.rlEmpty.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无解压记录");
        binding.csDownList.setVisibility(View.GONE);
        completeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The filter key joins the view id and the position, so repeated taps on the same
                // row within the filter window are dropped.
                if (ClickFilter.isRepeatClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                selectedPosition = position;
                showDecompressFileDialog(completeAdapter.getData().get(position));
            }
        });

        //无网络
        LiveDataBus.getInstance().with("当前网络环境不稳定，请检查网络环境或尝试刷新", boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean noNetwork) {
                // Only a true value acts: it shows the banner and stops the timer; the banner is
                // hidden again only by the reconnection event below.
                if (noNetwork) {
                    binding.llNoNetwork.setVisibility(View.VISIBLE);
                    if (null != pollHandler) {
                        pollHandler.removeCallbacks(pollTask);
                    }
                }
            }
        });
        //网络重连
        LiveDataBus.getInstance().with("network_reconnection", boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean reconnected) {
                // Reconnection hides the banner and, when the fragment is visible, restarts
                // polling with a type "0" query that re-arms the timer.
                if (reconnected) {
                    binding.llNoNetwork.setVisibility(View.GONE);
                }
                if (reconnected) {
                    if (isVisibleToUser) {
                        schedulePoll("0");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageResponse(String key) {
        // Handles a progress response: stores the interval before rescheduling so the new value is
        // used for the next tick.
        if (QUERY_PROGRESS_KEY.equals(key)) {
            queryPending = false;
            binding.tvBottomContent.setText(((FmpModel) mModel).zipProgressInfo.getTips());
            pollInterval = ((FmpModel) mModel).zipProgressInfo.getTimer();
            // A refresh request discards this response's lists and, if visible, sends a fresh type
            // "0" query, marking pendingRefresh so a newly completed task can be announced.
            if ("1".equals(((FmpModel) mModel).zipProgressInfo.getRefresh())) {
                if (isVisibleToUser) {
                    if (null != pollHandler) {
                        pollHandler.removeCallbacks(pollTask);
                    }
                    schedulePoll("0");
                    pendingRefresh = true;
                }
            } else {
                // Without a refresh request, the next type "1" tick is posted; a timer of "3", for
                // example, gives 3000 ms.
                if (null != pollHandler) {
                    pollHandler.removeCallbacks(pollTask);
                    if (TextUtils.isEmpty(pollInterval)) {
                        pollHandler.postDelayed(pollTask, 5000);
                    } else {
                        pollHandler.postDelayed(pollTask, (long) (Float.valueOf(pollInterval).floatValue() * 1000));
                    }
                }
            }
            // Lists are updated only when no refresh was requested, since a refreshed query will
            // bring new data.
            if (!"1".equals(((FmpModel) mModel).zipProgressInfo.getRefresh())) {
                updateTaskLists(((FmpModel) mModel).zipProgressInfo);
            }
        } else if ("Error".equals(key)) {
            // An error clears queryPending, shows the model's message and stops polling until a
            // later visibility change, resume or reconnection.
            queryPending = false;
            ToastUtils.show(((FmpModel) mModel).lastErrorMessage);
            if (null != pollHandler) {
                pollHandler.removeCallbacks(pollTask);
            }
        } else if (UNZIP_DELETE_KEY.equals(key)) {
            // Any other value is the id of a single-record delete. In that case only the row with
            // that id is removed, and no new query is sent.
            if ("all".equals(pendingDeleteId)) {
                binding.rlDownCompleted.setVisibility(View.GONE);
                binding.recyclerviewCompleted.setVisibility(View.GONE);
                if (completeAdapter.getData().size() > 0) {
                    completeAdapter.getData().clear();
                }
                // The empty view appears only when there are no ongoing tasks either.
                if (ongoingList.size() == 0) {
                    binding.rlEmpty.setVisibility(View.VISIBLE);
                    binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
                    binding.includeEmpty.tvEmptyMsg.setText("暂无解压记录");
                    binding.csDownList.setVisibility(View.GONE);
                }
            } else {
                if (null != completeAdapter) {
                    // The row is found by the id that was sent instead of by selectedPosition, so
                    // a poll that replaced the list before the response still removes the right
                    // row; if the id is gone, nothing is removed.
                    int index = findCompletedIndex(pendingDeleteId);
                    if (index >= 0) {
                        completeAdapter.remove(index);
                    }

                    // The header count is capped: 100 remaining rows show "99+", 5 rows show
                    // "（5）", and zero rows hide the section instead.
                    if (completeAdapter.getData().size() > 99) {
                        binding.tvCompleted.setText("已完成（99+）");
                    } else if (completeAdapter.getData().size() == 0) {
                        binding.rlDownCompleted.setVisibility(View.GONE);
                        binding.recyclerviewCompleted.setVisibility(View.GONE);
                        if (ongoingList.size() == 0) {
                            binding.rlEmpty.setVisibility(View.VISIBLE);
                            binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
                            binding.includeEmpty.tvEmptyMsg.setText("暂无解压记录");
                            binding.csDownList.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvCompleted.setText("已完成（" + completeAdapter.getData().size() + "）");
                    }
                    completeAdapter.notifyDataSetChanged();
                }
            }
        } else if (GET_ZIP_FOLD_KEY.equals(key)) {
            // The folder lookup result decides navigation: an empty id does nothing, "0" opens the
            // cloud root screen, and any other id opens that folder with its name.
            String dirId = ((FmpModel) mModel).uploadFolderPath.getDirId();
            ((FmpModel) mModel).uploadFolderPath.getOrigin();
            if (TextUtils.isEmpty(dirId)) {
                return;
            }
            if ("0".equals(dirId)) {
                startActivity(PrivateCloudActivity.class);
            } else {
                PrivateFoldCheckActivity.start(mContext, dirId, ((FmpModel) mModel).uploadFolderPath.getDirName(), TAG, null, true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while paused; onResume sends a new query when the fragment returns.
        if (null != pollHandler) {
            pollHandler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            // setUserVisibleHint sets queryPending before its own query, so this check avoids a
            // duplicate query when both run together.
            if (!queryPending) {
                schedulePoll("0");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts a type "0" query and timer; becoming hidden cancels the pending
        // tick.
        if (isVisibleToUser) {
            queryPending = true;
            schedulePoll("0");
        } else {
            if (null != pollHandler) {
                pollHandler.removeCallbacks(pollTask);
            }
        }
    }

    // Queries progress; type "0" also re-arms the polling timer
    private void schedulePoll(String type) {
        queryMode = type;
        ((FmpModel) mModel).createZipQueryProgressTask(type, QUERY_PROGRESS_KEY);
        // Removing before posting keeps at most one pending tick; type "1" calls skip this,
        // leaving the next tick to the response handler.
        if ("0".equals(type)) {
            if (null != pollHandler) {
                pollHandler.removeCallbacks(pollTask);
                if (TextUtils.isEmpty(pollInterval)) {
                    pollHandler.postDelayed(pollTask, 5000);
                } else {
                    pollHandler.postDelayed(pollTask, (long) (Float.valueOf(pollInterval).floatValue() * 1000));
                }
            }
        }
    }

    /**
     * Redraws both sections from a progress response and chooses between the list container and
     * the empty view.
     */
    private void updateTaskLists(CreateZipQueryProgressTaskBean data) {
        ongoingList = data.getPendding().getList();
        List<CreateZipQueryProgressTaskBean.CompeleteDTO.ListDTO> completeList =
                data.getCompelete().getList();

        if (!ListUtils.isEmpty(ongoingList)) {
            binding.llDownloadOngoing.setVisibility(View.VISIBLE);
            binding.recyclerviewOngoing.setVisibility(View.VISIBLE);
            if (ongoingList.size() > 99) {
                binding.tvOngoing.setText("解压中（99+）");
            } else {
                binding.tvOngoing.setText("解压中（" + ongoingList.size() + "）");
            }
            ongoingAdapter.setNewData(ongoingList);
        } else {
            binding.recyclerviewOngoing.setVisibility(View.GONE);
            binding.llDownloadOngoing.setVisibility(View.GONE);
        }

        if ("0".equals(queryMode)) {
            if (pendingRefresh) {
                // Announces a newly completed task once: with 3 rows shown and 4 in the response,
                // the notifier fires and the flag is cleared.
                if (completeAdapter.getData().size() < completeList.size()) {
                    CompleteNotifier.notifyNewComplete();
                    pendingRefresh = false;
                }
            }

            if (!ListUtils.isEmpty(completeList)) {
                binding.rlDownCompleted.setVisibility(View.VISIBLE);
                binding.recyclerviewCompleted.setVisibility(View.VISIBLE);
                if (completeList.size() > 99) {
                    binding.tvCompleted.setText("已完成（99+）");
                } else {
                    binding.tvCompleted.setText("已完成（" + completeList.size() + "）");
                }
                completeAdapter.setNewData(completeList);
            } else {
                binding.rlDownCompleted.setVisibility(View.GONE);
                binding.recyclerviewCompleted.setVisibility(View.GONE);
            }
        }

        // Uses the adapter's data rather than completeList, because completeList is not applied
        // after a type "1" query.
        if (completeAdapter.getData().size() == 0 && ongoingList.size() == 0) {
            binding.rlEmpty.setVisibility(View.VISIBLE);
            binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
            binding.includeEmpty.tvEmptyMsg.setText("暂无解压记录");
            binding.csDownList.setVisibility(View.GONE);
        } else {
            binding.rlEmpty.setVisibility(View.GONE);
            binding.csDownList.setVisibility(View.VISIBLE);
        }

        // The ongoing list gets 22 dp bottom padding when it is shown without completed rows, and
        // 12 dp otherwise.
        if (ongoingList.size() > 0) {
            if (completeAdapter.getData().size() == 0) {
                binding.recyclerviewOngoing.setPadding(0, 0, 0, DensityUtils.dp2px(getActivity(), 22));
            } else {
                binding.recyclerviewOngoing.setPadding(0, 0, 0, DensityUtils.dp2px(getActivity(), 12));
            }
        } else {
            binding.recyclerviewOngoing.setPadding(0, 0, 0, DensityUtils.dp2px(getActivity(), 12));
        }
    }

    private void showDecompressFileDialog(CreateZipQueryProgressTaskBean.CompeleteDTO.ListDTO item) {
        String type;
        // The dialog receives "0" when the record has no save-as value and "1" when it has one.
        if (TextUtils.isEmpty(item.getSaveAs())) {
            type = "0";
        } else {
            type = "1";
        }

        new TransferDecompressFileDialog(getActivity(), type, new TransferDecompressFileDialog.DecompressListener() {
            @Override
            public void delete() {
                // Delete first asks for confirmation; the request is sent only from that dialog.
                showDeleteDialog(item.getId());
            }

            // Open requests the record's folder path; the response is handled under
            // GET_ZIP_FOLD_KEY and navigates from there.
            @Override
            public void open() {
                ((FmpModel) mModel).queryFolderPath(item.getId(), "2", "3", GET_ZIP_FOLD_KEY);
            }
        }).setupButtons().show();
    }

    /**
     * Shows the reused confirm dialog for one record and sends that record's id when confirmed.
     */
    private void showDeleteDialog(String id) {
        confirmDialog.setGone().setTitle("提示").setMsg("确定要删除该记录？").setNegativeButton("取消", R.color.theme_orange, null)
                .setPositiveButton("确定删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeping the id makes the delete response remove only the row with
                        // that id. An empty id sends no request.
                        pendingDeleteId = id;
                        if (!TextUtils.isEmpty(id)) {
                            ((FmpModel) mModel).unZipLogDelete(id, UNZIP_DELETE_KEY);
                        }
                    }
                }).show();
    }

    /**
     * Linear search by id using TextUtils.equals, which also matches two nulls; returns -1 when no
     * row has the id.
     */
    private int findCompletedIndex(String id) {
        List<CreateZipQueryProgressTaskBean.CompeleteDTO.ListDTO> rows = completeAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (TextUtils.equals(id, rows.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
