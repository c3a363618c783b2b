/*
 * Shows the user's cloud music files as a list and runs the single-file and batch actions on them.
 * List loads, renames, moves, deletions, download checks and upload checks are all requests on
 * JmyModel. Each request carries a tag string, and onMessageResponse branches on that tag to
 * continue the flow when the reply arrives. The fields fileListBean and position hold the file
 * that the current single-file action targets. In choose mode, chooseFieldIds collects the checked
 * ids that batch delete and batch move send. A download can run through a permission request,
 * getBeforeActionCheck, checkPassIndex, DownloadCheckActivity (request 809) and a CDN URL request
 * before DownloadHelper starts it.
 */
package com.ixvador.module_jmy.module_music;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityMusicListBinding;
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

import com.ixvador.event.PlayListEvent;
import com.ixvador.library_fileselect.FilePicker;
import download.DownloadHelper;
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
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import java.util.ArrayList;
import java.util.List;

/**
 * Model replies come back into onMessageResponse. The adapter and view binding must exist before
 * any listener or response handler runs.
 */
public class MusicListActivity extends BaseMvcActivity<ActivityMusicListBinding, JmyModel> {

    /**
     * Tag strings passed with model requests and compared in onMessageResponse to tell which reply
     * arrived.
     */
    private final String fileListTag = "get_file_list";
    private final String renameTag = "jmy_file_rename";
    private final String recycleTag = "file_recycle";
    private final String moveTag = "jmy_file_move";
    private final String cdnUrlTag = "jmy_pro_cdn_url";
    private final String checkSizeTag = "jmy_check_size";
    private boolean onEvent = false;
    private int currentIndex = -1;
    private RestoreListAdapter listAdapter;
    private JmySortDialog sortDialog;
    private OperateJmyFileDialog operateDialog;
    private JmyReNameDialog renameDialog;
    private JmyMoveDialog moveDialog;
    /**
     * The file that the pending single-file action targets. The permission-dialog and CDN-URL
     * replies read it later, so it must still hold the same file when the reply arrives.
     */
    private FileListBean fileListBean;
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * Adapter index of the last tapped item. When the permission dialog returns "5", it is sent to
     * the player as the starting track.
     */
    private int position;
    /**
     * True while multi-select mode is on. Item clicks then toggle checks instead of opening files.
     */
    private boolean isChoose = false;
    /**
     * Ids of the checked items in the order they were checked. They are joined with commas for
     * batch delete and batch move.
     */
    private List<String> chooseFieldIds = new ArrayList<>();
    /**
     * Adapter indices of the checked items, kept in step with chooseFieldIds.
     */
    private List<Integer> chooseFieldPositions = new ArrayList<>();
    /**
     * Sort parameters forwarded to loadFileList. They start as "1" and "0", and the sort dialog's
     * choice replaces them.
     */
    private String fieldName = "1", fieldValue = "0";
    /**
     * Token returned by DownloadCheckActivity and passed to getBeforeActionCheck. It is cleared
     * after the CDN reply or on a check error, so a later download starts without it.
     */
    private String accessId = "";

    @Override
    public void addOnclickListener() {
        // Every view registered here is dispatched by id in onClick.
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitle.ivSearch.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        binding.llBottom.llDel.setOnClickListener(this);
        binding.llBottom.llMove.setOnClickListener(this);
        // In choose mode a tap toggles the item's check. Otherwise it opens or inspects the file.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isChoose) {
                    if (listAdapter.getData().get(position).isCheck()) {
                        listAdapter.getData().get(position).setCheck(false);
                        if (chooseFieldIds.contains(listAdapter.getData().get(position).getId())) {
                            chooseFieldIds.remove(listAdapter.getData().get(position).getId());
                            // Integer.valueOf makes this call remove(Object), which removes the
                            // stored position. A bare int would call remove(int) and drop whatever
                            // entry sits at that index.
                            chooseFieldPositions.remove(Integer.valueOf(position));
                        }
                    } else {
                        listAdapter.getData().get(position).setCheck(true);
                        //添加到集和里
                        chooseFieldIds.add(listAdapter.getData().get(position).getId());
                        chooseFieldPositions.add(position);
                    }
                    // The left button's label tracks whether every row is checked, and its text
                    // decides what the next tap on it does.
                    if (hasAllItemsChecked()) {
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    }
                    binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + chooseFieldIds.size()));
                    // Only the toggled row is redrawn.
                    listAdapter.notifyItemChanged(position);
                } else {
                    // The fast-click key joins the view id and the position, so repeated taps on
                    // one row are filtered while a tap on a different row still passes.
                    if (!ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                        MusicListActivity.this.position = position;
                        fileListBean = listAdapter.getItem(position);
                        if (fileListBean != null) {
                            // A locked file ("1") opens the operate dialog. A supported type
                            // starts the permission flow through getUserMsg with its pro type. An
                            // "unSupport" type goes to the detail screen.
                            if ("1".equals(fileListBean.getIs_locked())) {
                                showOperateDialog(fileListBean);
                            } else if (!"unSupport".equals(FileIconUtils.getProType(fileListBean.getExt()))) {
                                mModel.getUserMsg(FileIconUtils.getProType(fileListBean.getExt()));
                            } else {
                                FileDetailActivity.start(mContext, fileListBean);
                            }
                        }
                    }
                }
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    // Only the row's more button is handled. It stores the target and opens the
                    // same operate dialog as a locked file.
                    if (view.getId() == R.id.iv_more) {
                        MusicListActivity.this.position = position;
                        fileListBean = listAdapter.getItem(position);
                        if (!ActivityUtils.isEmpty(fileListBean)) {
                            showOperateDialog(fileListBean);
                        }
                    }
                }
            }
        });
        listAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press enters choose mode only when there are rows. Returning true consumes
                // the press, so the normal click does not also fire.
                if (!ListUtils.isEmpty(listAdapter.getData())) {
                    enterChooseMode();
                }
                return true;
            }
        });
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText("云音乐");
        binding.includeTitle.ivSearch.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无该类型文件");
        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is created here, and addOnclickListener dereferences it, so it depends on
        // init having run first.
        listAdapter = new RestoreListAdapter(R.layout.item_jmy_file_item, mContext, false);
        binding.recyclerview.setAdapter(listAdapter);
        listAdapter.addFooterView(footerView);
        // A true value posted on this bus reloads the list. The initial false value does nothing.
        LiveDataBus.getInstance().with("bus_jmy_refresh_music", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                if (data) {
                    requestFileList(true);
                }
            }
        });
        // Shows the undo bar for a recycled file and then sets the bus back to null. LiveData
        // replays its last value to new observers, so without the reset the bar would reappear.
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, new Observer<RecycleAddBean>() {
            @Override
            public void onChanged(RecycleAddBean data) {
                if (data != null) {
                    RevocationHelper.show(mContext, binding.getRoot(), data);
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
                }
            }
        });
        //骨架屏
        skeletonScreen = Skeleton.bind(binding.recyclerview).adapter(listAdapter).shimmer(false).frozen(true).count(15).load(R.layout.skeleton_fmp_file_item).show();
    }

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityMusicListBinding setViewBinding() {
        return ActivityMusicListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 is the one openFilePicker gives FilePicker. The toast's action
            // returns to MainActivity and posts 2 on the transfer bus so that screen shows
            // uploads.
            if (requestCode == 1) {
                // 选择文件后开始上传
                ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).init().setMessage("文件已开始上传");
                toast.setActionText("去查看");
                toast.setOnActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityStackManager.getInstance().backTo(MainActivity.class);
                        LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }
                });
                toast.show();
            }
        } else if (requestCode == 809 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS && !TextUtils.isEmpty(accessId = data.getStringExtra("callback_accessid"))) {
            mModel.getUserMsg(FileIconUtils.getProType("down"));
        }
    }

    @Override
    public void onMessageResponse(String NameSpace) {
        // 响应
        if (fileListTag.equals(NameSpace)) {
            // While the skeleton is shown the RecyclerView holds its placeholder adapter. Hiding
            // restores listAdapter, and the check keeps hide from running again on later replies.
            if (binding.recyclerview.getAdapter() != listAdapter) {
                skeletonScreen.hide();
            }
            // An empty or missing list hides the RecyclerView and shows the empty view instead.
            if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                binding.recyclerview.setVisibility(View.VISIBLE);
                binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                listAdapter.setNewData(mModel.fileBean.getFileList());
            } else {
                // 空
                binding.recyclerview.setVisibility(View.GONE);
                binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
            }
        } else if (renameTag.equals(NameSpace)) {
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        } else if (recycleTag.equals(NameSpace)) {
            // After a batch delete, choose mode is left first so no stale checks remain. Then the
            // undo bar shows what was recycled.
            if (isChoose) {
                exitChooseMode();
            }
            RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (moveTag.equals(NameSpace)) {
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (cdnUrlTag.equals(NameSpace)) {
            //下载cdn地址返回
            accessId = "";
            if (mModel.cdnDownload != null) {
                if (fileListBean != null) {
                    DownloadHelper.startDownload(mContext, binding.getRoot(), fileListBean.getId(), mModel.cdnDownload.getCdnUrl(), fileListBean.getIconUrl(), fileListBean.getName(), fileListBean.getSize(), "download_file_jmy", "", "", "");
                }
            }
        } else if ("".equals(NameSpace)) {
            onEvent = false;
        } else if ("check_is_bind_phone".equals(NameSpace)) {
            //判断是否绑定手机号返回
            mModel.getCheckSize(checkSizeTag);
        } else if (checkSizeTag.equals(NameSpace)) {
            //查询文件体积限制返回
            openFilePicker(new String[]{"wav", "wma", "mp3", "aac"});
        } else if ("jmy_permissions_pop_info".equals(NameSpace) || "jmy_permissions_look".equals(NameSpace)) {
            //权限弹窗
            ActionCheckDialogs.showPermissionDialog(mContext, mModel.userMsgBean, mModel.proType, "", fileListBean, "", "music", true, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String str) {
                    if ("1".equals(str)) {
                        addTask(fileListBean);
                    } else if ("2".equals(str)) {
                        if (fileListBean != null) {
                            mModel.getUseFunctionality(fileListBean.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    } else if ("5".equals(str)) {
                        //播放
                        LiveDataBus.getInstance().with("传递音乐列表").setValue(new PlayListEvent(listAdapter.getData(), position));
                        startActivity(MusicPlayerActivity.class);
                    }
                }
            });
        } else if ("before_action_check".equals(NameSpace)) {
            //操作前检测返回
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String str) {
                    // "3" retries the download permission flow, and "4" starts the qualification
                    // check.
                    if ("3".equals(str)) {
                        mModel.getUserMsg(FileIconUtils.getProType("down"));
                    } else if ("4".equals(str)) {
                        //检验资质
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(NameSpace)) {
            //检验资质返回
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 809);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(NameSpace)) {
            //检测认证失败
            accessId = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the list is current after returning
        // from search, detail or the player.
        requestFileList(true);
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_more:
                // The sort dialog is built once with "type_no_num" and then reused.
                if (sortDialog == null) {
                    showSortDialog("type_no_num");
                }
                sortDialog.show();
                break;
            case R.id.iv_search:
                FileSearchListActivity.launch(mContext, "jmy_search_music", "");
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.tvLeft:
                // Both lists are cleared first so select-all does not add duplicates. For example,
                // three rows end with ids of rows 0, 1 and 2 and a count of 3. Deselect-all leaves
                // the count at 0.
                chooseFieldIds.clear();
                chooseFieldPositions.clear();
                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        listAdapter.getData().get(i).setCheck(true);
                        //添加到集和里
                        chooseFieldIds.add(listAdapter.getData().get(i).getId());
                        chooseFieldPositions.add(i);
                    }
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("取消全选");
                } else {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        listAdapter.getData().get(i).setCheck(false);
                    }
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("全选");
                }
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + chooseFieldIds.size()));
                break;
            case R.id.tvRight:
                exitChooseMode();
                break;
            case R.id.iv_upload:
                //上传
                mModel.isBindPhone("upload");
                break;
            case R.id.llDel:
                // Ids are joined with commas, so "a" and "b" become "a,b". An empty selection only
                // shows a toast.
                String delFids = chooseFieldIds.size() > 0 ? ListUtils.join(chooseFieldIds, ",") : "";
                if (TextUtils.isEmpty(delFids)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                FileRecycleHelper.recycle(mContext, mModel, "", delFids, recycleTag);
                break;
            case R.id.llMove:
                String moveFids = chooseFieldIds.size() > 0 ? ListUtils.join(chooseFieldIds, ",") : "";
                if (TextUtils.isEmpty(moveFids)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                // The default label counts the selection. With exactly one id, the loop finds that
                // row so the dialog shows its real name, icon and extension.
                String fileName = "已选择" + chooseFieldIds.size() + "个文件", iconUrl = "", ext = "";
                if (chooseFieldIds.size() == 1) {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (listAdapter.getData().get(i) instanceof FileListBean) {
                            if (listAdapter.getData().get(i).getId().equals(chooseFieldIds.get(0))) {
                                iconUrl = listAdapter.getData().get(i).getIconUrl();
                                fileName = listAdapter.getData().get(i).getName();
                                ext = listAdapter.getData().get(i).getExt();
                                break;
                            }
                        }
                    }
                }
                moveDialog = new JmyMoveDialog(mContext, iconUrl, fileName, moveFids, ext, new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String toFid, String toName) {
                        // Choose mode is left as soon as the move is requested, without waiting
                        // for the moveTag reply.
                        mModel.moveFile(toFid, toName, moveTag);
                        exitChooseMode();
                    }
                }).initView();
                moveDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In choose mode, back only leaves the mode and consumes the key.
            if (isChoose) {
                exitChooseMode();
                return true; // 拦截返回键
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void addTask(FileListBean fileListBean) {
        // The target is stored before the request because the cdnUrlTag reply reads fileListBean.
        this.fileListBean = fileListBean;
        if (!TextUtils.isEmpty(String.valueOf(fileListBean.getId()))) {
            mModel.loadCdnDownload(fileListBean.getId(), "0", "", cdnUrlTag);
        }
    }

    private void exitChooseMode() {
        // 退出选择模式
        binding.ivUpload.setVisibility(View.VISIBLE);
        isChoose = false;
        chooseFieldIds.clear();
        chooseFieldPositions.clear();
        // All rows are unchecked so the next entry into choose mode starts clean. The title count
        // set below then reads 0.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            listAdapter.getData().get(i).setCheck(false);
        }
        if (listAdapter != null) {
            listAdapter.setSelectMode(false);
            listAdapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + chooseFieldIds.size()));
        binding.operationView.setVisibility(View.GONE);
        setStatusAndNavigateBarColor(0, R.color.white);
    }

    private void requestFileList(boolean refresh) {
        // Every call reloads the whole list with the current fieldName and fieldValue. The reply
        // arrives on fileListTag.
        mModel.loadFileList("4", "", fieldName, fieldValue, "", "", "-1", "", fileListTag);
    }

    /**
     * 判断是否达到全选
     */
    private boolean hasAllItemsChecked() {
        // For an empty list the loop never runs and this returns true.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (!listAdapter.getData().get(i).isCheck()) {
                return false; // 发现未选中的项，直接返回 false
            }
        }
        return true; // 所有项均已选中
    }

    private void showSortDialog(String type) {
        // A sort change stores the new field pair and reloads. Confirm enters choose mode only
        // when there are rows.
        sortDialog = new JmySortDialog(mContext, type, new JmySortDialog.OnSortListener() {
            @Override
            public void onSortChanged(String fieldName, String fieldValue) {
                MusicListActivity.this.fieldName = fieldName;
                MusicListActivity.this.fieldValue = fieldValue;
                requestFileList(true);
            }

            @Override
            public void onConfirm() {
                if (!ListUtils.isEmpty(listAdapter.getData())) {
                    enterChooseMode();
                }
            }
        }).initViews();
    }

    private void enterChooseMode() {
        // 进入选择模式
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + chooseFieldIds.size()));
        isChoose = true;
        if (listAdapter != null) {
            listAdapter.setSelectMode(true);
            listAdapter.notifyDataSetChanged();
        }
        binding.ivUpload.setVisibility(View.GONE);
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
        binding.operationView.setVisibility(View.VISIBLE);
        // The bars switch to the choose-mode background, and exitChooseMode switches them back to
        // white.
        setStatusAndNavigateBarColor(0, R.color.bg_app);
    }

    private void openFilePicker(String[] type) {
        // The "jmy_fold_flag" preference is reset to "0" before the picker opens.
        SpUtils.putString(mContext, "jmy_fold_flag", "0");
        PermissionHelper.request(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                // After permission is granted, the picker allows up to 9 files, starts at the
                // external storage root, filters by the given extensions and returns with request
                // code 1. If permission is refused, nothing happens.
                FilePicker.with(mContext).setMultiMode(true).setMaxCount(9).setSizeLimit(1.0)
                        .setModule("jmy").setShowHidden(false).setFolderMode(false).setTitle("选择文件")
                        .setStartPath(path).setFileTypes(type).setRequestCode(1).start();
            }

            @Override
            public void permissionsRefuse() {
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void showOperateDialog(FileListBean fileListBean) {
        // 选项操作弹窗
        operateDialog = new OperateJmyFileDialog(mContext, fileListBean, "", new OperateJmyFileDialog.OperateListener() {
            @Override
            public void onDelete() {
                FileRecycleHelper.recycle(mContext, mModel, "", fileListBean.getId(), recycleTag);
            }

            @Override
            public void onRename() {
                // 重命名
                renameDialog = new JmyReNameDialog(mContext, "type_file", fileListBean.getRealName(), fileListBean.getExt(), fileListBean.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String name) {
                        // Names of 1 to 50 characters are sent. Anything else only shows a toast
                        // and leaves the dialog open, and the renameTag reply dismisses it.
                        if (!TextUtils.isEmpty(name) && name.length() <= 50) {
                            mModel.renameFile(fileListBean.getId(), "", name, renameTag);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onDownload() {
                MusicListActivity.this.fileListBean = fileListBean;
                // A file already recorded under "download_file_jmy" only shows the downloaded
                // notice. Otherwise permission is requested on the UI thread, and then
                // getBeforeActionCheck runs with the current accessId.
                if (DownloadRecordUtil.isDownloaded(String.valueOf(fileListBean.getId()), "download_file_jmy")) {
                    DownloadHelper.showDownloaded(mContext, binding.getRoot());
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
            public void onOpen() {
                MusicListActivity.this.fileListBean = fileListBean;
                // Opening goes through the same permission flow as a tap on a supported file.
                mModel.getUserMsg(FileIconUtils.getProType(fileListBean.getExt()));
            }

            @Override
            public void onMove() {
                // 移动
                moveDialog = new JmyMoveDialog(mContext, fileListBean.getIconUrl(), fileListBean.getName(), fileListBean.getId(), fileListBean.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String toFid, String toName) {
                        // Unlike the batch move, this single-file move does not touch choose mode.
                        mModel.moveFile(toFid, toName, moveTag);
                    }
                }).initView();
                moveDialog.show();
            }

            @Override
            public void onRestore() {
                // 关闭弹窗并进入多选模式
                if (operateDialog != null) {
                    operateDialog.dismiss();
                }
                if (!ListUtils.isEmpty(listAdapter.getData())) {
                    enterChooseMode();
                }
            }
        }).setupViews();
        operateDialog.show();
    }

}
