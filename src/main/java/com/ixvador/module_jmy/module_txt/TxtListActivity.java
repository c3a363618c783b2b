/*
 * Shows the user's cloud reading text files as a paged list loaded through JmyModel, with
 * pull-to-refresh, automatic paging on scroll, a multi-select mode for batch move and delete, a
 * per-file operation dialog (open, rename, download, move, delete) and upload through a file
 * picker. Every model request carries an action tag, and onMessageResponse dispatches on the tag
 * of each reply to continue the flow. Download and upload are both multi-step chains through these
 * tags, with activity results for request codes 1 and 807 feeding back in. Paging state (loading,
 * page, noMoreData), selection state (choiceMode, selectedIds, selectedPositions) and the
 * single-file target selectedFile are shared across all the callbacks.
 */
package com.ixvador.module_jmy.module_txt;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityTxtListBinding;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.JmySortDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDialog;
import com.ixvador.module_jmy.module_restore.RestoreListAdapter;
import com.ixvador.module_jmy.ui.FileDetailActivity;
import com.ixvador.module_jmy.ui.FileSearchListActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import download.DownloadHelper;
import com.ixvador.library_fileselect.FilePicker;
import app.util.ActionCheckDialogs;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the refresh layout's listener in init, so pull-down calls onRefresh and pull-up
 * calls onLoadMore, both funnelling into loadFileList.
 */
public class TxtListActivity extends BaseMvcActivity<ActivityTxtListBinding, JmyModel> implements OnRefreshLoadMoreListener {


    //列表适配器
    private RestoreListAdapter adapter;
    //获取文件列表
    private final String fileListAction = "get_file_list";
    //重命名
    private final String renameAction = "jmy_file_rename";
    //删除到回收站
    private final String recycleAction = "file_recycle";
    //移动到文件夹
    private final String moveAction = "jmy_file_move";
    //获取文件下载链接
    private final String cdnUrlAction = "jmy_pro_cdn_url";
    //检查下载文件大小
    private final String checkSizeAction = "jmy_check_size";
    /**
     * Kept as a field so the upload and download flows can reach the open dialog from callbacks.
     */
    private OperateJmyFileDialog operateDialog;
    /**
     * Held so the renameAction reply can dismiss it once the rename request has been answered.
     */
    private JmyReNameDialog reNameDialog;
    /**
     * Held so the moveAction reply can dismiss it; it is replaced each time a move is started.
     */
    private JmyMoveDialog moveDialog;
    /**
     * Created lazily on the first click on the more button and reused afterwards, so the chosen
     * sort survives reopening.
     */
    private JmySortDialog sortDialog;

    /**
     * Guards against overlapping list requests; set in loadFileList and cleared when a
     * fileListAction or empty-tag reply arrives.
     */
    private boolean loading = false;
    /**
     * Set once an empty non-first page comes back; stops scroll-triggered paging until a refresh
     * returns data again.
     */
    private boolean noMoreData = false;
    /**
     * The page number to request next; reset to 1 on refresh and incremented after every list
     * reply.
     */
    private int page = 1;

    /**
     * Placeholder rows shown over the list until the first list reply hides them.
     */
    private SkeletonScreen skeletonScreen;
    //单个操作的文件信息
    private FileListBean selectedFile;
    //判断是否是选择模式
    private boolean choiceMode = false;
    //选择已选择的id的集合
    private List<String> selectedIds = new ArrayList<>();
    //已选择文件的pos
    private List<Integer> selectedPositions = new ArrayList<>();
    //排序方式
    private String sortType = "1";
    //排序顺序
    private String sortOrder = "0";

    //下载校验返回的AccessId
    private String accessId = "";
    //最后可见位置
    private int lastVisiblePos;

    /**
     * Gives the base activity the model whose replies come back through onMessageResponse.
     */
    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityTxtListBinding setViewBinding() {
        return ActivityTxtListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // The white colour is restored here and again on leaving select mode, after select mode
        // switches it to the app background colour.
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText("云阅读");
        binding.includeTitle.ivSearch.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无该类型文件");
        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new RestoreListAdapter(R.layout.item_jmy_file_item, mContext, false);
        binding.recyclerview.setAdapter(adapter);
        //刷新加载更多控件的监听
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        //设置刷新加载
        binding.refreshView.setEnableRefresh(true);
        // Requests the first page immediately; the skeleton bound at the end of init covers the
        // list until the reply arrives.
        loadFileList(true);

        //刷新云阅读列表
        LiveDataBus.getInstance().with("bus_jmy_refresh_txt", Boolean.class, false).observe(this, refresh -> {
            // Only a true value triggers a reload, so posting false on this bus does nothing here.
            if (refresh) {
                loadFileList(true);
            }
        });
        //监听显示撤销弹窗
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, recycleAddBean -> {
            if (recycleAddBean != null) {
                RevocationHelper.show(mContext, binding.getRoot(), recycleAddBean);
                // Resets the bus value to null after showing the undo prompt; the null check above
                // then ignores that reset, so the same bean is not shown twice.
                LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
            }
        });

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No auto-paging once all pages are loaded or while selecting, because select mode
                // must keep the rows fixed.
                if (noMoreData || choiceMode) {
                    return;
                }
                // Acts only when the last visible position actually changes, so tiny scrolls
                // within the same row do not fire repeated requests.
                if (lastVisiblePos != linearLayoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads the next page when fewer than six rows remain below the last visible
                    // one; for example with 20 rows and last visible 15, 20 - 15 = 5 < 6 triggers
                    // a load. Lists of five or fewer rows never auto-page, and the loading flag
                    // stops duplicates.
                    if (adapter.getItemCount() > 5 && (adapter.getItemCount() - lastVisiblePos) < 6) {
                        loadFileList(false);
                    }
                }
            }
        });

        // Swaps the recycler's adapter for 15 static placeholder rows; onMessageResponse detects
        // this by comparing the recycler's adapter with the real one.
        skeletonScreen = Skeleton.bind(binding.recyclerview).adapter(adapter).shimmer(false).frozen(true).count(15).load(R.layout.skeleton_fmp_file_item).show();
    }

    //加载排序好的列表
    private void loadFileList(boolean isRefresh) {
        // A request already in flight wins; a second call, such as scroll and load-more together,
        // is dropped rather than queued.
        if (loading) {
            return;
        }
        if (isRefresh) {
            // Refresh restarts at page 1; the reply handler treats page 1 as "replace everything"
            // rather than "append".
            page = 1;
        }
        loading = true;
        // Passes a fixed first argument, the current sortType and sortOrder and the page as a
        // string, and leaves the other filters empty; the reply comes back tagged fileListAction.
        mModel.loadFileList("7", "", sortType, sortOrder, "", "", String.valueOf(page), "", fileListAction);
    }

    @Override
    public void addOnclickListener() {
        // All of these views share this activity's onClick, which switches on the view id.
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitle.ivSearch.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.llBottom.llDel.setOnClickListener(this);
        binding.llBottom.llMove.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // In select mode a tap toggles the row's check and keeps selectedIds and
                // selectedPositions in step with it.
                if (choiceMode) {
                    //如果该文件被选择
                    if (adapter.getData().get(i).isCheck()) {
                        //设置成未选中
                        adapter.getData().get(i).setCheck(false);
                        // Removal happens only if the id is actually recorded, so an inconsistent
                        // check flag cannot throw or remove the wrong entry.
                        if (selectedIds.contains(adapter.getData().get(i).getId())) {
                            //选中列表中移除该文件
                            selectedIds.remove(adapter.getData().get(i).getId());
                            // Integer.valueOf forces List.remove(Object), removing the stored
                            // position value i instead of the element at index i.
                            selectedPositions.remove(Integer.valueOf(i));
                        }
                    } else {
                        adapter.getData().get(i).setCheck(true);
                        //添加进选中列表
                        selectedIds.add(adapter.getData().get(i).getId());
                        selectedPositions.add(i);
                    }
                    //更新全选按钮和标题
                    if (checkAllSelected()) {
                        // The button label doubles as state: the select-all handler reads this
                        // exact text to decide whether to select or clear.
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    }
                    // Title shows the running count from selectedIds, for example 3 after three
                    // taps on different rows.
                    binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedIds.size()));
                    // Only the tapped row is redrawn, which is enough because only its check
                    // changed.
                    adapter.notifyItemChanged(i);
                } else {
                    //快速点击过滤
                    if (ClickFilter.isFastClick(view.getId() + "" + i)) {
                        // The throttle key combines view id and row position, so quick taps on
                        // different rows are not filtered against each other.
                        return;
                    }
                    selectedFile = adapter.getItem(i);
                    if (selectedFile != null) {
                        // Rows whose is_locked is "1" never open directly; they get the operation
                        // dialog instead.
                        if ("1".equals(selectedFile.getIs_locked())) {
                            showFileOperateDialog(selectedFile);
                        } else {
                            // unSupport是不支持打开的文件类型
                            if (!"unSupport".equals(FileIconUtils.getProType(selectedFile.getExt()))) {
                                // Supported types go through the user-message check for that type,
                                // whose reply continues in onMessageResponse; unsupported types
                                // open the detail screen directly.
                                mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
                            } else {
                                FileDetailActivity.start(mContext, selectedFile);
                            }
                        }
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //快速点击过滤
                if (ClickFilter.isFastClick(view.getId() + "" + i)) {
                    return;
                }
                // Only the row's more icon reacts; other child clicks are ignored.
                if (view.getId() == R.id.iv_more) {
                    selectedFile = adapter.getItem(i);
                    if (!ActivityUtils.isNull(selectedFile)) {
                        showFileOperateDialog(selectedFile);
                    }
                }
            }
        });


        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Long press enters select mode only when there are rows; returning true consumes
                // the event so the normal item click does not also fire.
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterChoiceMode();
                }
                return true;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFileList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadFileList(false);
    }

    //设置返回事件拦截
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves select mode first; only a second back press reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && choiceMode) {
            exitChoiceMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // One throttle per view id for the toolbar and bottom-bar buttons.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_more:
                if (sortDialog == null) {
                    // Called only when no dialog exists yet, so the dialog is built once and then
                    // reused.
                    showSortDialog("type_no_num");
                }
                sortDialog.show();
                break;
            case R.id.iv_search:
                FileSearchListActivity.launch(mContext, "jmy_search_txt", "");
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.iv_upload:
                // Upload starts with the bind-phone check; the chain continues at the
                // check_is_bind_phone reply, then the size check, then the picker.
                mModel.isBindPhone("upload");
                break;
            case R.id.llMove:
                // Ids are joined with commas, for example "a" and "b" become "a,b"; an empty
                // selection yields "" and is stopped with a prompt.
                String fileIdMove = selectedIds.size() > 0 ? ListUtils.join(selectedIds, ",") : "";
                if (TextUtils.isEmpty(fileIdMove)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                String iconUrl = "";
                String title = "";
                String ext = "";
                // The generic title is the default, for example three selected files give the
                // count title with 3.
                title = "已选择" + selectedIds.size() + "个文件";
                // With exactly one selection the dialog shows that file's own icon, name and
                // extension, found by scanning the rows for the matching id.
                if (selectedIds.size() == 1) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i) instanceof FileListBean) {
                            if (adapter.getData().get(i).getId().equals(selectedIds.get(0))) {
                                iconUrl = adapter.getData().get(i).getIconUrl();
                                title = adapter.getData().get(i).getName();
                                ext = adapter.getData().get(i).getExt();
                                break;
                            }
                        }
                    }
                }
                moveDialog = new JmyMoveDialog(mContext, iconUrl, title, fileIdMove, ext, new JmyMoveDialog.MoveListener() {
                            @Override
                            public void onMove(String fileIds, String destinationId) {
                                mModel.moveFile(fileIds, destinationId, moveAction);
                                // Select mode is left right after the move is requested, without
                                // waiting for the reply.
                                exitChoiceMode();
                            }
                        }).initView();
                moveDialog.show();
                break;
            case R.id.llDel:
                String fileIds = selectedIds.size() > 0 ? ListUtils.join(selectedIds, ",") : "";
                if (TextUtils.isEmpty(fileIds)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                // The recycleAction reply leaves select mode and shows the undo prompt.
                FileRecycleHelper.recycle(mContext, mModel, "", fileIds, recycleAction);
                break;
            case R.id.tvLeft:
                // Both lists are cleared first so that select-all rebuilds them from scratch
                // without duplicate ids or positions.
                selectedIds.clear();
                selectedPositions.clear();
                // The current label decides the direction: "全选" checks every row, anything else
                // unchecks them all.
                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(true);
                        selectedIds.add(adapter.getData().get(i).getId());
                        selectedPositions.add(i);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("取消全选");
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("全选");
                }
                // After clearing, the count shows 0; after selecting all, it equals the row count.
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedIds.size()));
                break;
            case R.id.tvRight:
                exitChoiceMode();
                break;
            default:
                break;
        }
    }

    private void requestStoragePermission(String[] fileTypes) {
        // Writes "0" under the jmy_fold_flag preference before the permission request and picker
        // start.
        SpUtils.putString(mContext, "jmy_fold_flag", "0");
        PermissionHelper.request(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                // 存储位置
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Multi-select picker of up to nine files of the given types, starting at external
                // storage; request code 1 is what onActivityResult waits for.
                FilePicker.from(mContext)
                        .setMultiMode(true)
                        .setMaxCount(9)
                        .setMaxFileSize(1.0)
                        .setResultKey("jmy")
                        .setDragSelect(false)
                        .setShowHidden(false)
                        .setTitle("选择文件")
                        .setStartPath(path)     // 设置文件默认路径
                        .setFileTypes(fileTypes)
                        .setRequestCode(1)
                        .start();
            }

            @Override
            public void permissionsRefuse() {

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result (code 1) uses RESULT_OK; the verification screen reports success
        // with its own result code instead.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {  // 文件选择返回，开始上传
                ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).create().setMessage("文件已开始上传");
                toast.setActionText("去查看");
                toast.setOnActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "去查看" clears every activity except MainActivity, posts 2 on the
                        // transfer-upload bus and closes this screen.
                        ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
                        LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }
                });
                toast.show();
            }
        } else if (requestCode == 807 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {//下载校验返回的AccessId
            // Stores the access id returned by the verification screen started with code 807; an
            // empty id stops the chain here.
            accessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(accessId)) {
                // Restarts the download check with the verified access id, which the next
                // before-action check will carry.
                mModel.getUserMsg(FileIconUtils.getProType("down"));
            }
        }
    }

    //监听消息处理
    @Override
    public void onMessageResponse(String messageId) {
        //完成加载
        binding.refreshView.finishRefresh();
        //完成加载更多
        binding.refreshView.finishLoadMore();
        // Both refresh and load-more spinners are stopped before dispatching, so every reply,
        // whatever its tag, ends a pending gesture.
        if (fileListAction.equals(messageId)) {
            // While the skeleton is showing, the recycler holds its placeholder adapter, so this
            // comparison hides it once on the first list reply.
            if (binding.recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                // Page 1 means this reply answers a refresh: the footer and no-more state are
                // reset and old rows cleared before the new ones are added.
                if (page == 1) {
                    adapter.removeFooterView(footerView);
                    noMoreData = false;
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    // Rows are cleared in place so the adapter keeps the same backing list that
                    // the selection code indexes into.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                    //将旧数据和请求的数据作比
                    adapter.addData(ListUtils.excludeExisting(adapter.getData(), mModel.fileBean.getFileList()));
                }
            } else {
                // An empty first page switches to the empty view and disables load-more.
                if (page == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page marks the end: scroll paging stops and the layout shows
                    // its no-more-data state.
                    noMoreData = true;
                    //将数据全部加载完毕,显示没有更多数据了
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    try {
                        // The footer is added only if none exists, so repeated empty pages do not
                        // stack footers.
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // page advances even after an empty reply, so the next load-more asks for the
            // following page.
            page++;
            loading = false;
        } else if (renameAction.equals(messageId)) {
            if (reNameDialog != null) {
                reNameDialog.dismiss();
            }
        } else if (recycleAction.equals(messageId)) {
            // Batch delete leaves select mode; a single delete from the operation dialog happens
            // outside select mode.
            if (choiceMode) {
                exitChoiceMode();
            }
            // Shows an undo prompt built from the model's recycleAdd result.
            RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (moveAction.equals(messageId)) {
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (cdnUrlAction.equals(messageId)) {
            // The access id is single-use: it is cleared as soon as a download link arrives.
            accessId = "";//仅用一次后销毁
            // Starts the download only when both the link and the target file are present, using
            // the file stored by addTask.
            if (mModel.cdnDownload != null && selectedFile != null) {
                DownloadHelper.startDownload(mContext, binding.getRoot(), selectedFile.getId(), mModel.cdnDownload.getCdnUrl(), selectedFile.getIconUrl(), selectedFile.getName(), selectedFile.getSize(), "download_file_jmy", "", "", "");
            }
        } else if ("".equals(messageId)) {
            // A reply with an empty tag also clears loading, so a later refresh or scroll is not
            // blocked for good.
            loading = false;
        } else if (checkSizeAction.equals(messageId)) {
            // Last step before picking for upload: storage permission limited to txt files.
            requestStoragePermission(new String[]{"txt"});
        } else if ("check_is_bind_phone".equals(messageId)) {
            // Continues the upload chain with the size check, answered by the checkSizeAction tag.
            mModel.getCheckSize(checkSizeAction);
        } else if ("jmy_permissions_pop_info".equals(messageId) || "jmy_permissions_look".equals(messageId)) {
            // Both permission tags open the same check dialog for the current pro type and file;
            // result "1" queues the download through addTask, result "2" calls getUseFunctionality
            // with the selected file's id, or "" when none is set.
            ActionCheckDialogs.showProCheck(mContext, mModel.userMsgBean, mModel.proType, "", selectedFile, "", "", new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String result) {
                    if ("1".equals(result)) {
                        //获取下载链接后加入下载
                        addTask(selectedFile);
                    } else if ("2".equals(result)) {
                        if (selectedFile != null) {
                            mModel.getUseFunctionality(selectedFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    }
                }
            });
        } else if ("before_action_check".equals(messageId)) {
            // Result "3" restarts the check with the download pro type; "4" requests the pass
            // index, answered by check_pass_index.
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String result) {
                    if ("3".equals(result)) {
                        mModel.getUserMsg(FileIconUtils.getProType("down"));
                    } else if ("4".equals(result)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(messageId)) {
            //若绑定了手机号
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                // With a real phone on record, verification opens with request code 807, whose
                // result comes back through onActivityResult; otherwise the user is sent to bind a
                // phone.
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 807);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(messageId)) {
            // A failed pre-check discards any stored access id so it is not reused.
            accessId = "";
        }
    }

    //获取下载链接后加入下载
    private void addTask(FileListBean fileListBean) {
        // Records the target so the cdnUrlAction reply downloads this same file.
        selectedFile = fileListBean;
        if (!TextUtils.isEmpty(String.valueOf(fileListBean.getId()))) {
            // Asks for the file's download link with "0" as its second argument; the reply arrives
            // tagged cdnUrlAction.
            mModel.loadCdnDownload(fileListBean.getId(), "0", "", cdnUrlAction);
        }
    }

    /**
     * 直接弹出文件的详细操作
     */
    private void showFileOperateDialog(FileListBean file) {
        // A new dialog is built per file, and every callback captures that file rather than
        // reading the shared field at the time of the click.
        operateDialog = new OperateJmyFileDialog(mContext, file, "", new OperateJmyFileDialog.OperateListener() {
            @Override
            public void onOpen() {
                selectedFile = file;
                // Opening runs the same user-message check as tapping an unlocked supported file.
                mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
            }

            @Override
            public void onRestore() {
                // The dialog is dismissed before select mode starts, provided the list has rows.
                if (operateDialog != null) {
                    operateDialog.dismiss();
                }
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterChoiceMode();
                }
            }

            @Override
            public void onRename() {
                reNameDialog = new JmyReNameDialog(mContext, "type_file", file.getRealName(), file.getExt(), file.getIconUrl(), new IEditInfoCallback() {
                    //重命名
                    @Override
                    public void onEditValue(String value) {
                        // Accepts names of 1 to 50 characters; for example an empty or
                        // 51-character value only shows the prompt and sends nothing.
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.renameFile(file.getId(), "", value, renameAction);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                reNameDialog.show();
            }

            @Override
            public void onDownload() {
                selectedFile = file;
                // A matching download record for this id shows a tip instead of downloading again.
                if (DownloadRecordUtil.isDownloaded(String.valueOf(file.getId()), "download_file_jmy")) {
                    DownloadHelper.showDownloadedTip(mContext, binding.getRoot());
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After storage permission, the pre-check runs with the stored access
                            // id, which stays empty unless a verification has just passed.
                            PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    mModel.getBeforeActionCheck(accessId, "2");
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        }
                    });
                }
            }

            @Override
            public void onMove() {
                // Single-file move; unlike the batch move, select mode is left untouched.
                moveDialog = new JmyMoveDialog(mContext, file.getIconUrl(), file.getName(), file.getId(), file.getExt(), new JmyMoveDialog.MoveListener() {
                            @Override
                            public void onMove(String fileIds, String destinationId) {
                                mModel.moveFile(fileIds, destinationId, moveAction);
                            }
                        }).initView();
                moveDialog.show();
            }

            @Override
            public void onDelete() {
                // Single delete goes through the same recycle helper and reply tag as the batch
                // delete.
                FileRecycleHelper.recycle(mContext, mModel, "", file.getId(), recycleAction);
            }
        }).setupViews();
        operateDialog.show();
    }

    //切换到选择的状态
    private void enterChoiceMode() {
        // The title shows the current selection count, normally 0 because leaving select mode
        // clears it.
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedIds.size()));
        choiceMode = true;
        if (adapter != null) {
            //开启选择模式
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
        }
        binding.ivUpload.setVisibility(View.GONE);
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
        binding.operationView.setVisibility(View.VISIBLE);
        // Refresh and paging are disabled so the rows cannot change while selections are held by
        // id and position.
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableRefresh(false);
        setStatusAndNavigateBarColor(0, R.color.bg_app);
    }

    //退出选择状态
    private void exitChoiceMode() {
        binding.ivUpload.setVisibility(View.VISIBLE);
        choiceMode = false;
        // Clears both selection lists and every row's check, so the next entry starts empty.
        selectedIds.clear();
        selectedPositions.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setCheck(false);
        }
        if (adapter != null) {
            //关闭选择模式
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedIds.size()));
        binding.operationView.setVisibility(View.GONE);
        // Re-enables load-more and refresh, which entering select mode had switched off.
        binding.refreshView.setEnableLoadMore(true);
        binding.refreshView.setEnableRefresh(true);
        setStatusAndNavigateBarColor(0, R.color.white);
    }


    /**
     * 判断是否全选
     */
    private boolean checkAllSelected() {
        // Returns false at the first unchecked row; an empty list counts as all selected.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isCheck()) return false;
        }
        return true;
    }

    private void showSortDialog(String fromType) {
        // The dialog is built for the given from type; a sort change reloads from page 1, and its
        // confirm action enters select mode when rows exist.
        sortDialog = new JmySortDialog(mContext, fromType, new JmySortDialog.OnSortListener() {
            @Override
            public void onSortChanged(String sortType, String sortOrder) {
                // The listener parameters shadow the fields, so the qualified this is needed to
                // store the new sort.
                TxtListActivity.this.sortType = sortType;
                TxtListActivity.this.sortOrder = sortOrder;
                // 重新加载列表
                loadFileList(true);
            }

            @Override
            public void onConfirm() {
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterChoiceMode();
                }
            }
        }).initViews();
    }
}
