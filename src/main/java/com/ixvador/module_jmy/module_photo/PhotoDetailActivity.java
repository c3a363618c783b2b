/*
 * Shows image files in a swipeable ViewPager and offers download, move, rename and recycle actions
 * for the shown file through a details dialog. init either reads one FileListBean from the
 * launching Intent's extras or, when there are no extras, waits for an ImageListEvent on
 * LiveDataBus, drops locked entries and then builds the pager. Actions go to JmyModel, and its
 * replies come back through onMessageResponse keyed by tag strings, which then updates the title,
 * the list or the open dialogs. Downloading passes through several of these callbacks: storage
 * permission, a before-action check, an optional verification screen that returns an accessId in
 * onActivityResult, a permissions prompt, a CDN URL request and finally DownloadHelper.
 */
package com.ixvador.module_jmy.module_photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ImageDetailActivityBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDetailsDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.gyf.immersionbar.ImmersionBar;

import download.DownloadHelper;
import com.ixvador.event.ImageListEvent;
import app.util.ActionCheckDialogs;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.util.ToastUtils;
import app.util.FileOpenUtil;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager callbacks keep position and the title in step, and photo taps switch the title bar and
 * background between a white and a black look.
 */
public class PhotoDetailActivity extends BaseMvcActivity<ImageDetailActivityBinding, JmyModel> implements
        ViewPager.OnPageChangeListener,
        PhotoDetailAdapter.PhotoViewClickListener {
    /**
     * Extra keys written by start and read back in init.
     */
    public static final String BUNDLE_KEY_POSITION = "position";
    public static final String BUNDLE_KEY_FROM = "from";
    public static final String BUNDLE_KEY_FILE_LIST = "bundle_file_list";

    /**
     * In bundle mode this holds the single passed bean; in bus mode it holds the unlocked beans
     * from the event, in event order.
     */
    private List<FileListBean> fileList = new ArrayList<>();     //文件列表
    private PhotoDetailAdapter adapter = null;
    private OperateJmyFileDetailsDialog detailsDialog;
    private JmyReNameDialog renameDialog;
    private JmyMoveDialog moveDialog;
    /**
     * File targeted by the pending download; set by onDownload and addTask, and read by the
     * permissions prompt and when the CDN URL arrives.
     */
    private FileListBean currentFile;
    /**
     * Whether the title bar and white background are shown; flipped on each photo tap.
     */
    private boolean isChromeVisible = true;
    /**
     * Also updated by onPageSelected, and used as the index for the more button and for rename.
     */
    private int position;//进入时指定显示的图片下标

    /**
     * True when init found extras; a recycle then closes the screen instead of removing one page.
     */
    private boolean launchedFromBundle = false;
    /**
     * The value "download" turns off chrome toggling and makes the more button open the bean's URL
     * instead of the details dialog.
     */
    private String fromSource = "";
    private FileListBean fileBean;

    /**
     * Tags passed to model calls and matched in onMessageResponse to tell the replies apart.
     */
    private final String cdnUrlTag = "jmy_pro_cdn_url";
    private final String recycleTag = "file_recycle";
    private final String moveTag = "jmy_file_move";
    private final String renameTag = "jmy_file_rename";
    /**
     * Verification id from DownloadCheckActivity, passed to getBeforeActionCheck; cleared after a
     * CDN URL arrives or the check fails.
     */
    private String accessId="";

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ImageDetailActivityBinding setViewBinding() {
        return ImageDetailActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);
    }

    @Override
    public void init() {
        //布局延伸到系统栏区域
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.black).init();

        // Extras are present only when the screen was opened through start.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            fromSource = bundle.getString(BUNDLE_KEY_FROM, "");
            position = bundle.getInt(BUNDLE_KEY_POSITION);
            // The list gets exactly one entry here, and setupViewPager then indexes it with the
            // passed position.
            fileBean = (FileListBean) bundle.getSerializable(BUNDLE_KEY_FILE_LIST);
            fileList.add(fileBean);
            setupViewPager();
            launchedFromBundle = true;
        } else {
            // observeForever is not tied to the lifecycle, which is why onDestroy removes this
            // observer.
            LiveDataBus.getInstance().with("传递图片列表", ImageListEvent.class, true).observeForever(fileListObserver);//监听事件
        }
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);
    }

    //监听文件列表
    private final Observer<ImageListEvent> fileListObserver = new Observer<ImageListEvent>() {
        @Override
        public void onChanged(ImageListEvent fileEvent) {
            // A null event is ignored and leaves the pager unset.
            if (null != fileEvent) {
                if (ListUtils.isEmpty(fileEvent.getFileList())) {
                    ToastUtils.show("图片资源出错");
                    onBackPressed();
                    return;
                }
                // nj counts locked entries at or before the event position, so the index can be
                // moved into the filtered list. Example: [A locked, B, C locked, D] with position
                // 3 gives nj 2 and list [B, D], so position 1 shows D.
                int nj = 0;
                for (int i = 0; i < fileEvent.getFileList().size(); i++) {
                    if (!"1".equals(fileEvent.getFileList().get(i).getIs_locked())) {
                        fileList.add(fileEvent.getFileList().get(i));
                    }else {
                        if (i<=fileEvent.getPosition()){
                            nj++;
                        }
                    }
                }
                // Reached when every entry was locked.
                if (ListUtils.isEmpty(fileList)) {
                    ToastUtils.show("图片资源出错");
                    onBackPressed();
                    return;
                }
                // Math.max keeps the index at zero or above; with position 0 and entry 0 locked,
                // nj is 1 and 0 minus 1 becomes 0.
                position=Math.max(0, fileEvent.getPosition()-nj);
                setupViewPager();
            }
        }
    };
    //初始化ViewPager
    private void setupViewPager() {
        // Expects a non-empty list and an in-range position; the title is set here because
        // selecting the initial page may not fire onPageSelected.
        binding.includeTitle.tvTitle.setText(fileList.get(position).getName());
        adapter = new PhotoDetailAdapter(PhotoDetailActivity.this, fileList, this);
        binding.imageViewpage.setAdapter(adapter);
        binding.imageViewpage.setOnPageChangeListener(this);
        // Done after setAdapter so the pager has pages to move to.
        binding.imageViewpage.setCurrentItem(position);
    }

    @Override
    public void onPhotoViewClick(View view) {
        // In download mode the title bar stays as it is.
        if ("download".equals(fromSource)) return;
        // The assignment flips the flag first, and the branch then tests the new value.
        if (isChromeVisible = !isChromeVisible) {
            binding.titleView.setVisibility(View.VISIBLE);
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
            binding.imageViewpage.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            binding.titleView.setVisibility(View.INVISIBLE);
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).init();
            binding.imageViewpage.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onBackPressed() {
        // Same animation pair as start uses; also used by the observer to leave on bad input.
        finish();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the filter's window are dropped.
        if (ClickFilter.isFastClick(v.getId())) return;
        if (v.getId() == R.id.iv_more) {
            if ("download".equals(fromSource)) {
                try {
                    // Uses the bean from the extras; a failure to open is only printed.
                    FileOpenUtil.openUrl(mContext, fileBean.getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (ListUtils.isEmpty(fileList)) return;
                //显示详情更多操作
                showDetailsDialog(fileList.get(position));
                // Reapplies full screen and the black navigation bar after the dialog is shown.
                ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.black).init();
            }
        }
    }

    @Override
    public void onMessageResponse(String messageKey) {
        if (messageKey == null) return;
        switch (messageKey) {
            case recycleTag://放入回收站提示
                // With a single passed file the result is posted on the revocation bus and the
                // screen closes.
                if (launchedFromBundle) {
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
                    onBackPressed();
                } else {
                    // Removes the page at the pager's current item, not at position.
                    fileList.remove(binding.imageViewpage.getCurrentItem());
                    if (fileList.size() == 0) {
                        LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
                        onBackPressed();
                    } else {
                        if (!ListUtils.isEmpty(fileList)) {
                            // When the removed page was the last one, the old current index equals
                            // the new size; e.g. removing index 2 of 3 leaves size 2, so the title
                            // falls back to entry 0.
                            if (binding.imageViewpage.getCurrentItem() == fileList.size()) {
                                binding.includeTitle.tvTitle.setText(fileList.get(0).getName());
                            } else {
                                binding.includeTitle.tvTitle.setText(fileList.get(binding.imageViewpage.getCurrentItem()).getName());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);
                    }
                }
                break;
            case moveTag:
                // The list is left as it is; only the dialog closes.
                if (null != moveDialog) moveDialog.dismiss();
                break;
            case renameTag:
                // The title and the bean at position take the server's new_name, while realName
                // takes the name the model sent.
                binding.includeTitle.tvTitle.setText(mModel.renameResult.getNew_name());
                fileList.get(position).setName(mModel.renameResult.getNew_name());
                fileList.get(position).setRealName(mModel.newName);
                if (null != renameDialog) renameDialog.dismiss();
                break;
            case cdnUrlTag://cdn地址获取成功
                // Cleared so a later download starts its check with an empty id.
                accessId = "";
                if (null != mModel.cdnDownload) {
                    if (null != currentFile)
                        DownloadHelper.startDownload(mContext, this.binding.getRoot(),
                                currentFile.getId(),
                                mModel.cdnDownload.getCdnUrl(),
                                currentFile.getIconUrl(),
                                currentFile.getName(),
                                currentFile.getSize(), "download_file_jmy",
                                "","","");
                }
                break;
            case "jmy_permissions_pop_info"://权限弹框显示
            case "jmy_permissions_look":
                ActionCheckDialogs.showPermissionsPop(mContext, mModel.userMsgBean, mModel.proType, "", currentFile,
                        "", "", new ActionCheckDialogs.ActionResultCallback() {
                            @Override
                            public void onResult(String value) {
                                // Choice "1" starts the CDN request for currentFile; "2" asks the
                                // model for the feature with the file id, or an empty id when
                                // there is no file.
                                if ("1".equals(value)) {
                                    addTask(currentFile);
                                } else if ("2".equals(value)) {
                                    if (null != currentFile) {
                                        mModel.getUseFunctionality(currentFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                                    } else {
                                        mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                                    }
                                }
                            }
                        });
                break;
            case "before_action_check"://行为校验
                ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                    @Override
                    public void onResult(String value) {
                        // Choice "3" reloads the user message for the download type; "4" asks for
                        // verification data, answered under check_pass_index.
                        if ("3".equals(value)) {
                            mModel.getUserMsg(FileIconUtils.getType("down"));
                        } else if ("4".equals(value)) {
                            mModel.checkPassIndex();
                        }
                    }
                });
                break;
            case "check_pass_index"://查询验证信息
                if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                    // Request code 819 is matched in onActivityResult; without a phone number the
                    // user is sent to bind one.
                    DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 819);
                } else {
                    mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
                }
                break;
            case "before_action_check_error":
                accessId = "";
                break;
        }
    }

    private void addTask(FileListBean item) {
        // Stored so the cdnUrlTag reply knows which file to download.
        this.currentFile = item;
        if (!TextUtils.isEmpty(String.valueOf(item.getId()))) {
            mModel.loadCdnDownload(item.getId(), "0", "", cdnUrlTag);
        }
    }

    //显示详情更多操作
    private void showDetailsDialog(FileListBean fileBean) {
        //文件更多
        detailsDialog = new OperateJmyFileDetailsDialog(mContext, fileBean, new OperateJmyFileDetailsDialog.FileActionListener() {
            @Override
            public void onDownload() {
                currentFile = fileBean;
                // An existing record shows a tip instead of starting the chain again.
                if (DownloadRecordUtil.hasRecord(String.valueOf(fileBean.getId()), "download_file_jmy")) {
                    //下载记录已存在弹窗提示
                    DownloadHelper.showDownloadedTip(mContext, binding.getRoot());
                } else {
                    // The permission request is posted to the UI thread; on refusal nothing
                    // happens.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //申请存储权限后进行行为校验
                            PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    // The check runs with whatever accessId is held, empty unless
                                    // verification has just passed.
                                    mModel.getBeforeActionCheck(accessId, "2");
                                }

                                @Override
                                public void permissionsRefuse() {
                                }
                            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        }
                    });
                }
            }

            @Override
            public void onMove() {
                //移动到
                moveDialog = new JmyMoveDialog(mContext, fileBean.getIconUrl(), fileBean.getName(), fileBean.getId(), fileBean.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String newFolderId, String newFolderName) {
                        mModel.moveFile(newFolderId, newFolderName, moveTag);
                    }
                }).initView();
                moveDialog.show();
            }

            @Override
            public void onRename() {
                renameDialog = new JmyReNameDialog(mContext, "type_file", fileBean.getRealName(), fileBean.getExt(), fileBean.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String result) {
                        // Names must be non-empty and at most 50 characters; e.g. a 51-character
                        // name only shows the toast.
                        if (!TextUtils.isEmpty(result) && result.length() <= 50) {
                            mModel.renameFile(fileBean.getId(), "", result, renameTag);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onDelete() {
                // The reply arrives under recycleTag and removes the page or closes the screen.
                FileRecycleHelper.moveToRecycle(mContext, mModel, "", fileBean.getId(), recycleTag);
            }
        }).setup();
        detailsDialog.show();
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps position in step with the pager so the more button and rename target the shown
        // file.
        this.position = position;
        binding.includeTitle.tvTitle.setText(fileList.get(position).getName());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in both modes, though the observer is only added when there were no extras.
        LiveDataBus.getInstance().with("传递图片列表", ImageListEvent.class).removeObserver(fileListObserver);
        if (null != adapter) adapter = null;
        if (fileList.size() > 0) fileList.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a passed check from the verification screen is handled; the returned accessId
        // restarts the chain through getUserMsg when it is non-empty.
        if (requestCode == 819&&resultCode == DownloadCheckActivity.RESULT_CHECK_PASS){
            accessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(accessId)){
                mModel.getUserMsg(FileIconUtils.getType("down"));
            }

        }
    }

    //跳转到相册详情
    public static void start(Context context, String from, int position, FileListBean item) {
        // Passes one file and its position; context must be an Activity because of the cast used
        // for the transition.
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_FROM, from);
        bundle.putInt(BUNDLE_KEY_POSITION, position);
        bundle.putSerializable(BUNDLE_KEY_FILE_LIST, item);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }
}
