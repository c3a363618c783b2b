/*
 * Lets the user check several entries of a file list and run one batch action on them: move, send
 * to the recycle bin, delete download records, cancel shares or copy share links. The caller posts
 * the list on LiveDataBus in start(), and init() reads it back through dataObserver and fills
 * FileMultipleAdapter. Taps flip each bean's checked flag, and updateSelection() turns those flags
 * into selectedIds. Each action joins selectedIds with commas and sends them through FmpModel,
 * whose reply reaches onMessageResponse carrying the request's tag. Most replies close the screen
 * through onBackPressed(), which also clears the checked flags.
 */
package com.ixvador.module_fmp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityMultipleFmpBinding;
import com.ixvador.module_fmp.FmpFragment;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.adapter.FileMultipleAdapter;
import com.ixvador.module_fmp.bean.DiskBean;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_fmp.dialog.MoveDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.RealNameAuthenticationActivity;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.VerticalItemDecoration;

import app.util.ToastUtils;
import app.util.FileRecycleHelper;
import app.util.ListUtils;
import app.click.ClickFilter;
import app.util.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Which bottom bar appears depends on listType. The file type gets move and recycle, the two share
 * types get cancel-share and copy-link, and the download-history type gets the delete bar.
 */
public class MultipleFmpActivity extends BaseMvcActivity<ActivityMultipleFmpBinding, FmpModel> {
    private final static String keyPosition = "bundle_position";
    private final static String keyListType = "bundle_list_type";
    private final static String keyShowFooter = "bundle_show_footer";
    /**
     * Adapter position the list scrolls to on open, read from the intent extras.
     */
    private int position;
    private List<DiskBean> diskList;
    private FileMultipleAdapter adapter;
    /**
     * Ids of the checked file beans, rebuilt from scratch by updateSelection(). It holds log ids
     * for download history and file ids for every other list type, and stays null until the first
     * rebuild.
     */
    private List<String> selectedIds;
    private String listType;
    private IOSDialog iosDialog;
    private MoveDialog moveDialog;
    private boolean showFooter;
    /**
     * True when at least one checked file has in_share_gather equal to "1". Only the single-share
     * cancel dialog reads it, to choose its warning text.
     */
    private boolean hasGatherShare;
    /**
     * These four tags travel with each model request and come back as the message in
     * onMessageResponse, which uses them to tell which request finished.
     */
    private final String cancelShareTag = "cancel_share";
    private final String fileMoveTag = "file_move";
    private final String fileDeleteTag = "file_delete";
    private final String fileRecycleTag = "file_recycle";

    /**
     * Number of FilesBean entries in the delivered list. Select-all compares it with
     * selectedIds.size() to tell when every file is checked, and a value of zero blocks
     * select-all.
     */
    private int fileItemCount = 0;

    /**
     * Posts the list on the bus before the activity starts so that init() can read it. Scroll
     * position, list type and footer flag go as intent extras. The context must be an Activity,
     * because the transition is set through a cast.
     */
    public static void start(Context context, List<DiskBean> diskList, @NonNull String listType, int position, boolean showFooter) {
        // The holder stores the very list reference it is given, so this screen works on the same
        // bean objects as the caller.
        LiveDataBus.getInstance().with("bus_fmp_multiple_data").setValue(new DiskBeanHolder(diskList));
        Intent intent = new Intent(context, MultipleFmpActivity.class);
        intent.putExtra(keyPosition, position);
        intent.putExtra(keyListType, listType);
        intent.putExtra(keyShowFooter, showFooter);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @NonNull
    @Override
    public ActivityMultipleFmpBinding setViewBinding() {
        return ActivityMultipleFmpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.tvAllSelect.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        binding.llMove.setOnClickListener(this);
        binding.llDelete.setOnClickListener(this);
        binding.tvCancelShare.setOnClickListener(this);
        binding.tvCopyCode.setOnClickListener(this);
        binding.llBottomDelete.setOnClickListener(this);
        // adapter is created in init(); it stays null when init() closed the screen early.
        if (adapter == null) return;
        // Only file beans can be checked; taps on other entries are ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MultipleFmpActivity.this.adapter.getItem(position) == null)
                    return;
                if (MultipleFmpActivity.this.adapter.getItem(position) instanceof FilesListBean.FilesBean) {
                    // Unchecking any file means not every file is checked any more, so the label
                    // goes back to "全选" before the flag flips.
                    if (MultipleFmpActivity.this.adapter.getItem(position).isChecked()) {
                        binding.tvAllSelect.setText("全选");
                    }
                    MultipleFmpActivity.this.adapter.getItem(position).setChecked(!MultipleFmpActivity.this.adapter.getItem(position).isChecked());
                    MultipleFmpActivity.this.adapter.notifyItemChanged(position);
                    updateSelection();
                    // A selection as large as fileItemCount means every file is checked. With 3
                    // files and 2 checked, checking the third gives 3 == 3, and the label becomes
                    // "取消全选".
                    if (fileItemCount == selectedIds.size()) {
                        binding.tvAllSelect.setText("取消全选");
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        // The observer is the only thing that fills diskList, so the emptiness check below passes
        // only if it ran during registration with the list posted by start(). observeForever is
        // not bound to the lifecycle, which is why onDestroy removes it.
        LiveDataBus.getInstance().with("bus_fmp_multiple_data", DiskBeanHolder.class, true).observeForever(dataObserver);
        // With no list the screen closes at once, and adapter stays null.
        if (ListUtils.isEmpty(diskList)) {
            finish();
            ToastUtils.show("无文件可操作");
            return;
        }
        position = getIntent().getIntExtra(keyPosition, 0);
        listType = getIntent().getStringExtra(keyListType);
        showFooter = getIntent().getBooleanExtra(keyShowFooter, false);
        iosDialog = new IOSDialog(mContext).builder();
        // Share lists get a white navigation bar; every other type gets the app background colour.
        if (FmpFragment.TYPE_SHARE.equals(listType) || FmpFragment.TYPE_SHARE_LIST.equals(listType)) {
            setStatusAndNavigateBarColor(R.color.white, R.color.white);
        } else {
            setStatusAndNavigateBarColor(R.color.white, R.color.bg_app);
        }
        showBottomBars();
        binding.recyclerview.addItemDecoration(new VerticalItemDecoration(mContext, 8, 0));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        // Turning off change animations stops rows from cross-fading each time notifyItemChanged
        // redraws a toggled check mark.
        if (animator != null) animator.setSupportsChangeAnimations(false);
        adapter = new FileMultipleAdapter(listType);
        binding.recyclerview.setAdapter(adapter);
        adapter.addData(diskList);
        if (showFooter)
            adapter.addFooterView(footerView);
        // Opens at the item the caller was looking at.
        binding.recyclerview.scrollToPosition(position);
    }

    /**
     * 列表页数据源
     */
    private final Observer<DiskBeanHolder> dataObserver = new Observer<DiskBeanHolder>() {
        @Override
        public void onChanged(DiskBeanHolder holder) {
            // A null holder or an empty list leaves diskList and fileItemCount as they were.
            if (holder == null) return;
            if (!ListUtils.isEmpty(holder.getDiskBeans())) {
                diskList = holder.getDiskBeans();
                for (int i = 0; i < diskList.size(); i++) {
                    if (diskList.get(i) instanceof FilesListBean.FilesBean) {
                        // Only FilesBean entries count, since no other DiskBean kind can be
                        // checked.
                        fileItemCount++;
                    }
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Clears every checked flag before closing, so beans shared with the caller's list don't
        // come back already checked. finish() closes the screen here; the superclass back handling
        // is not called.
        hideBottomBars();
        for (int i = 0; i < diskList.size(); i++) {
            diskList.get(i).setChecked(false);
        }
        finish();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    /**
     * 底部导航显示动画
     */
    private void showBottomBars() {
        // The bar starts one own-height below its place (Y factor 1.0) and slides up to 0 over 500
        // ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        // At most one bottom bar is shown, chosen by listType; any other type shows only the top
        // bar.
        if (FmpFragment.TYPE_FILE.equals(listType)) {
            binding.llBottom.startAnimation(animation);
            binding.llBottom.setVisibility(View.VISIBLE);
        } else if (FmpFragment.TYPE_SHARE.equals(listType) || FmpFragment.TYPE_SHARE_LIST.equals(listType)) {
            binding.llShareBottom.startAnimation(animation);
            binding.llShareBottom.setVisibility(View.VISIBLE);
        } else if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
            binding.llBottomDelete.startAnimation(animation);
            binding.llBottomDelete.setVisibility(View.VISIBLE);
        }
        // The top bar enters from one own-height above its place (Y factor -1.0).
        TranslateAnimation animationTop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animationTop.setDuration(500);
        binding.flTop.startAnimation(animationTop);
        binding.flTop.setVisibility(View.VISIBLE);
    }

    /**
     * 底部导航隐藏动画
     */
    private void hideBottomBars() {
        // Mirror of showBottomBars(): the bars slide out over 500 ms, bottom bars down and the top
        // bar up. They end INVISIBLE, so they keep their layout space.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(500);
        if (FmpFragment.TYPE_FILE.equals(listType)) {
            binding.llBottom.startAnimation(animation);
            binding.llBottom.setVisibility(View.INVISIBLE);
        } else if (FmpFragment.TYPE_SHARE.equals(listType) || FmpFragment.TYPE_SHARE_LIST.equals(listType)) {
            binding.llShareBottom.startAnimation(animation);
            binding.llShareBottom.setVisibility(View.INVISIBLE);
        } else if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
            binding.llBottomDelete.startAnimation(animation);
            binding.llBottomDelete.setVisibility(View.INVISIBLE);
        }
        TranslateAnimation animationTop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        animationTop.setDuration(500);
        binding.flTop.startAnimation(animationTop);
        binding.flTop.setVisibility(View.INVISIBLE);
    }

    /**
     * 刷新选中的文件列表
     */
    private void updateSelection() {
        // After the first call the same list instance is cleared and refilled.
        if (selectedIds == null) selectedIds = new ArrayList<>();
        else selectedIds.clear();
        hasGatherShare = false;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i) instanceof FilesListBean.FilesBean && adapter.getItem(i).isChecked()) {
                // Download-history entries are deleted by log id, while other lists act on file
                // ids, so the list type decides which id is collected.
                if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
                    selectedIds.add(((FilesListBean.FilesBean) this.adapter.getItem(i)).getLog_id());
                } else {
                    selectedIds.add(((FilesListBean.FilesBean) this.adapter.getItem(i)).getId());
                    // The gather-share flag is only checked outside download history.
                    if ("1".equals(((FilesListBean.FilesBean) this.adapter.getItem(i)).getIn_share_gather())) {
                        hasGatherShare = true;
                    }
                }
            }
        }
        binding.tvCount.setText("已选" + selectedIds.size() + "项");
    }

    /**
     * Shows a toast and returns false when nothing is checked; every action except select-all and
     * finish calls it first.
     */
    private boolean checkSelectionNotEmpty() {
        if (ListUtils.isEmpty(selectedIds)) {
            ToastUtils.show("请选择文件");
            return false;
        }
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // When ClickFilter reports a fast click for this view id, the tap is dropped before any
        // action runs.
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.ll_move:// 移动
                if (checkSelectionNotEmpty()) {
                    String ext = "", title = "已选择" + selectedIds.size() + "个文件";
                    // With exactly one file checked, the dialog shows that file's icon and name,
                    // found by matching its id in diskList. Otherwise it keeps an empty icon value
                    // and a count title such as "已选择3个文件".
                    if (selectedIds.size() == 1) {
                        for (int i = 0; i < diskList.size(); i++) {
                            if (diskList.get(i) instanceof FilesListBean.FilesBean) {
                                FilesListBean.FilesBean diskBean = (FilesListBean.FilesBean) diskList.get(i);
                                if (diskBean.getId().equals(selectedIds.get(0))) {
                                    ext = diskBean.getExt_icon();
                                    title = diskBean.getName();
                                    break;
                                }
                            }
                        }
                    }
                    // The dialog gets the joined ids, for example "12,15". Choosing a folder asks
                    // the model to move them with fileMoveTag, and that reply dismisses the dialog
                    // and closes the screen.
                    moveDialog = new MoveDialog(mContext, ext, title, ListUtils.join(selectedIds, ","), new MoveDialog.MoveCallback() {
                        @Override
                        public void onMoveTo(String folder_id, String folder_name) {
                            mModel.moveFile(folder_id, folder_name, fileMoveTag);
                        }
                    }).builder();
                    moveDialog.show();
                }
                break;
            case R.id.ll_delete:// 删除（入回收站）
                // The recycle request is handed to FileRecycleHelper with fileRecycleTag. Its
                // reply posts the model's recycleAddInfo on the bus and then closes the screen.
                if (checkSelectionNotEmpty())
                    FileRecycleHelper.recycleFiles(mContext, mModel, "", ListUtils.join(selectedIds, ","), fileRecycleTag);
                break;
            case R.id.ll_bottom_delete:// 删除
                if (checkSelectionNotEmpty()) {
                    // Only download history shows this bar, so selectedIds holds log ids here, and
                    // the delete runs only after the user confirms.
                    iosDialog.setGone().setTitle("提示").setMsg("确定要删除所选" + selectedIds.size() + "项文件")
                            .setNegativeButton("取消", R.color.theme_orange, null)
                            .setPositiveButton("确定删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mModel.deleteDownHistory(ListUtils.join(selectedIds, ","), fileDeleteTag);
                                }
                            });
                    iosDialog.show();
                }
                break;
            case R.id.tv_cancel_share:// 取消分享
                if (checkSelectionNotEmpty()) {
                    // Single shares are cancelled through setFlShare with "0", and share-list
                    // entries through batchUnshare. Other list types do nothing here.
                    if (FmpFragment.TYPE_SHARE.equals(listType)) {
                        String msg = "其他用户将无法通过当前链接接收此文件";
                        // When a checked file sits in a share gather, the warning says the link is
                        // cleared from those gathers too.
                        if (hasGatherShare) {
                            msg = "该链接将从列表或相关的分享合集中清除，其他用户无法接收此文件";
                        }
                        iosDialog.setGone().setTitle("确定取消分享？").setMsg(msg)
                                .setNegativeButton("取消", R.color.theme_orange, null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mModel.setFlShare(ListUtils.join(selectedIds, ","), "", "0", cancelShareTag);
                                    }
                                }).show();
                    } else if (FmpFragment.TYPE_SHARE_LIST.equals(listType)) {
                        iosDialog.setGone().setTitle("确定取消分享？").setMsg("其他用户将无法通过当前链接接收此文件")
                                .setNegativeButton("取消", R.color.theme_orange, null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mModel.batchUnshare(ListUtils.join(selectedIds, ","), cancelShareTag);
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.tv_copy_code:// 复制链接
                if (checkSelectionNotEmpty()) {
                    // Copying needs the user's phone-binding and real-name state, so it first
                    // fetches user info. The work continues in onMessageResponse under
                    // "user_info".
                    mModel.getUserInfo();
                }
                break;
            case R.id.tv_all_select:// 全选
                // A fileItemCount of zero means the list has no files to select.
                if (fileItemCount == 0) {
                    ToastUtils.show("暂无文件可选择");
                    return;
                }
                // The button label doubles as the select-all state, and taps on single items keep
                // it in step.
                if ("全选".equals(binding.tvAllSelect.getText().toString())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getItem(i) instanceof FilesListBean.FilesBean && !adapter.getItem(i).isChecked()) {
                            adapter.getItem(i).setChecked(true);
                            adapter.notifyItemChanged(i);
                        }
                    }
                    updateSelection();
                    binding.tvAllSelect.setText("取消全选");
                } else {
                    // Deselecting clears every item, not only files, and redraws the whole list in
                    // one pass.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getItem(i).setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    updateSelection();
                    binding.tvAllSelect.setText("全选");
                }
                break;
            case R.id.tv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onMessageResponse(String message) {
        // Each tag routes to its follow-up step; every branch except user_info ends by closing the
        // screen.
        if (fileMoveTag.equals(message)) {
            if (moveDialog != null) moveDialog.dismiss();
            onBackPressed();
        } else if (fileDeleteTag.equals(message)) {
            onBackPressed();
        } else if (fileRecycleTag.equals(message)) {
            LiveDataBus.getInstance().with("bus_fmp_file_revocation").setValue(mModel.recycleAddInfo);
            onBackPressed();
        } else if (cancelShareTag.equals(message)) {
            onBackPressed();
        } else if (message.equals("user_info")) {
            // Phone binding is checked before real-name verification. Each missing step reports an
            // event and shows a non-cancelable dialog that opens the screen which completes it.
            if ("1".equals(mModel.userInfo.getBindphone())) {// 是否绑定手机号
                if (!"1".equals(mModel.userInfo.getIs_idcard_verify())) {
                    mModel.reported("P/1-4-9-752", "", "");
                    iosDialog.setGone().setTitle("实名认证").setMsg("请完成实名认证后再继续操作").setNegativeButton("取消", null)
                            .setCancelable(false).setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                                }
                            }).show();
                } else {
                    // The selection is checked again because it may have changed while user info
                    // was loading.
                    if (!checkSelectionNotEmpty()) return;
                    StringBuffer buffer = new StringBuffer();
                    // The outer loop walks adapter items, so links come out in list order, one per
                    // line. For example, two checked files give "linkA\nlinkB\n".
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        for (int j = 0; j < selectedIds.size(); j++) {
                            if (adapter.getItem(i) instanceof FilesListBean.FilesBean &&
                                    ((FilesListBean.FilesBean) adapter.getItem(i)).getId().equals(selectedIds.get(j))) {
                                buffer.append(((FilesListBean.FilesBean) adapter.getItem(i)).getAutoSetLink());
                                buffer.append("\n");
                            }
                        }
                    }
                    ClipboardUtils.copy(null, buffer);
                    // The toast and close happen only when some link text was built; an empty
                    // buffer leaves the screen open.
                    if (!TextUtils.isEmpty(buffer)) {
                        ToastUtils.show("复制链接及取件码成功");
                        onBackPressed();
                    }
                }
            } else {
                mModel.reported("P/1-4-9-750", "", "");
                iosDialog.setGone().setTitle("绑定手机号").setMsg("请绑定手机号后再继续操作").setCancelable(false)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(NewBindPhoneActivity.class);
                            }
                        }).show();
            }
        }
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key as init(). An observeForever registration never ends on its own, so
        // without this the observer, and with it this activity, would stay attached to the bus.
        LiveDataBus.getInstance().with("bus_fmp_multiple_data", DiskBeanHolder.class).removeObserver(dataObserver);
    }

    /**
     * Wraps the list so it can travel on the bus as one typed value.
     */
    public static class DiskBeanHolder {
        private List<DiskBean> diskBeans;

        public DiskBeanHolder(List<DiskBean> diskBeans) {
            this.diskBeans = diskBeans;
        }

        public List<DiskBean> getDiskBeans() {
            return diskBeans;
        }

        public void setDiskBeans(List<DiskBean> diskBeans) {
            this.diskBeans = diskBeans;
        }
    }
}
