/*
 * Shows the private cloud home screen: a storage usage line with an animated progress bar, a list
 * of category rows built from the model's home list, and entry points for uploading files.
 * Requests go to JmyModel with a string tag, and onMessageResponse branches on the tag it
 * receives. Most flows are therefore chains of a model call followed by a tag branch: an upload
 * from an empty row runs isBindPhone, then getCheckSize, then a picker chosen by actionType. Image
 * and video pickers return through onActivityResult with codes 909 and 166, and the chosen paths
 * are queued with FileTaskHelper. Fields such as uploadSource, actionType, fileTypeKey and
 * previewFile carry state from a click to the later tag reply that reads it.
 */
package com.ixvador.module_jmy;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.FragmentPrivateCloudBinding;
import com.ixvador.module_benefits.activity.BenefitsActivity;
import com.ixvador.module_fmp.activity.RecycleActivity;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.adapter.JmyHomeAdapter;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.JmyHomeBean;
import com.ixvador.module_jmy.dialog.JmyCreateFolderDialog;
import com.ixvador.module_jmy.dialog.PrivateUploadDialog;
import com.ixvador.module_jmy.module_music.MusicListActivity;
import com.ixvador.module_jmy.module_photo.PhotoListActivity;
import com.ixvador.module_jmy.module_restore.RestoreActivity;
import com.ixvador.module_jmy.module_txt.TxtListActivity;
import com.ixvador.module_jmy.module_video.VideoListActivity;
import com.ixvador.module_jmy.module_wps.DocumentListActivity;
import com.ixvador.module_jmy.module_zip.ZipListActivity;
import com.ixvador.module_jmy.ui.FileDetailActivity;
import com.ixvador.module_jmy.ui.FileSearchListActivity;
import com.ixvador.module_jmy.ui.PrivateCloudActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.ProgressView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.library_fileselect.FilePicker;
import app.upload.FileTaskHelper;
import app.util.ActionCheckDialogs;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.storage.CacheUtils;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.GlideEngine;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

public class PrivateCloudFragment extends LazyLoadFragment<FragmentPrivateCloudBinding, JmyModel> implements OnRefreshLoadMoreListener {
    /**
     * Tag passed to loadHomeList; when onMessageResponse receives it, the fresh mModel.homeBean is
     * bound to the views.
     */
    private final String homeListTag = "proHomeList";
    /**
     * Tag passed to createDir; receiving it back closes the folder dialog, so the dialog stays
     * open until the model replies.
     */
    private final String folderCreateTag = "jmy_folder_create";
    /**
     * Tag passed to getCheckSize; its reply opens the picker matching actionType.
     */
    private final String checkSizeTag = "jmy_check_size";
    /**
     * Tag passed to loadUploadIcon for the document row; its reply chooses between the file picker
     * and the upload dialog.
     */
    private final String uploadIconTag = "get_upload_icon";
    /**
     * Public tag for the page report sent by mainReported; its reply clears burylogReported.
     */
    public final static String buryLogKey = "jmy_burylog_reported";
    private JmyHomeBean homeBean;
    /**
     * Used and total sizes from the last bind that started the animation, so an unchanged refresh
     * does not replay it.
     */
    private float lastUsedSize;
    private float lastFileSize;
    private PrivateUploadDialog uploadDialog;
    private JmyCreateFolderDialog folderDialog;
    public ValueAnimator progressAnimator;
    /**
     * Target bar value from the previous bind, rotated in from progress each time sizes are bound.
     */
    private int lastProgress = 0;
    private int progress = 0;
    /**
     * Set to "wps" by the three document-type choices in the upload dialog.
     */
    private String docType;
    /**
     * Latest file received on the preview bus, or null; onMessageResponse passes its id to
     * getUseFunctionality when the user confirms in the check dialog.
     */
    private FileListBean previewFile;
    /**
     * Adapter view type of the empty row that started an upload; read when the check-size reply
     * arrives to pick the file types.
     */
    private int actionType;
    /**
     * Replaced by the list object from the server on each bind that has rows, so it is not the
     * list the adapter was first built with.
     */
    private List<JmyHomeBean.ListBean> fileList = new ArrayList<>();
    private JmyHomeAdapter adapter;
    /**
     * Document type key ("w", "s" or "p") chosen in the upload dialog, or "" for a previewed file;
     * passed to the permission check dialog.
     */
    private String fileTypeKey = "";
    private ClickTToast uploadToast;
    /**
     * "1" when an upload starts from the upload icon, "2" when it starts from an empty category
     * row; decides what the bind-phone reply does.
     */
    private String uploadSource;

    /**
     * False until the first onResume, so that first resume skips the request and the later
     * visibility paths load the list.
     */
    private boolean resumed = false;

    @Override
    public void addOnclickListener() {
        // Clicks are routed to onClick, which filters out fast repeats.
        binding.flSpace.setOnClickListener(this);
        binding.menuSearch.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        binding.tvRecycle.setOnClickListener(this);

    }

    @Override
    public void fetchData() {

    }

    @Override
    public JmyModel setModel() {
        // Built with the host activity, so the model is created after the fragment is attached.
        return new JmyModel(getActivity());
    }

    @Override
    public void init() {
        // Pushes the storage card 12dp down from its top edge.
        DensityUtils.setMargins(binding.flSpace, 0, DensityUtils.dp2px(getActivity(), 12), 0, 0);
        // Sizes the placeholder view to the real status bar height, so the content starts below
        // it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.statusBar.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(getActivity());
        binding.statusBar.setLayoutParams(layoutParams);
        // Pull-to-refresh calls onRefresh; load-more is wired to the same listener, but onLoadMore
        // does nothing.
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on the empty fileList; bindHomeData later hands it the server list
        // with setNewData.
        adapter = new JmyHomeAdapter(fileList, binding.mRecyclerView);
        binding.mRecyclerView.setAdapter(adapter);
        // Other screens post true on this bus to reload the home list; false is ignored.
        LiveDataBus.getInstance().with("bus_jmy_home_refresh_file", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    requestHomeList();
                }
            }
        });

        // Posting true here shows the same "upload started" toast that local picker results show.
        LiveDataBus.getInstance().with("jmy_fileselector_upload", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showUploadStartedToast();
                }
            }
        });

        // Routes a file picked elsewhere. Zip files open the zip list, documents and supported
        // types ask the model for user info, and unsupported types open the detail screen
        // directly.
        LiveDataBus.getInstance().with("bus_jmy_home_preview_file", FileListBean.class, false).observe(this, new Observer<FileListBean>() {
            @Override
            public void onChanged(FileListBean fileListBean) {
                // Stored before the null check, so a null post clears the previous preview file.
                previewFile = fileListBean;
                if (!ActivityUtils.isNull(fileListBean)) {
                    if (FileIconUtils.isZip(fileListBean.getExt())) {
                        startActivity(ZipListActivity.class);
                    } else if (FileIconUtils.isDocument(previewFile.getExt())) {
                        // Cleared so the check dialog does not reuse a document key left over from
                        // an earlier upload dialog choice.
                        fileTypeKey = "";
                        mModel.getUserMsg(FileIconUtils.getFileType(previewFile.getType()));
                    } else {
                        // getFileType returns "unSupport" for extensions it does not map; those
                        // files skip the permission flow.
                        if (!"unSupport".equals(FileIconUtils.getFileType(previewFile.getExt()))) {
                            mModel.getUserMsg(FileIconUtils.getFileType(previewFile.getExt()));
                        } else {
                            FileDetailActivity.start(mContext, previewFile);
                        }
                    }

                }
            }
        });

        // Shows a RevocationHelper prompt over this screen for a file moved to the recycle bin.
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, new Observer<RecycleAddBean>() {
            @Override
            public void onChanged(RecycleAddBean recycleAddBean) {
                if (recycleAddBean != null) {
                    RevocationHelper.show(mContext, binding.getRoot(), recycleAddBean);
                    // Resets the bus value to null so the stored item is not shown again when the
                    // observer is redelivered; the null check above skips that reset.
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a result other than RESULT_OK and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 909 is the request code used by both image pickers in this class.
            if (requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !ListUtils.isEmpty(selectList)) {
                    List<String> files = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        String path = media.getRealPath();
                        // Media given as a content URI has no direct file path, so it is resolved
                        // through DownloadRecordUtil first.
                        if (path.contains("content://")) {
                            path = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);
                        }
                        if (!TextUtils.isEmpty(path)) {
                            files.add(path);
                        }
                    }
                    if (!ListUtils.isEmpty(files)) {
                        // All selected paths go into one upload task; the "upload_file_jmy" string
                        // marks it for this module.
                        FileTaskHelper.addUploadTask(files, "0", "", "upload_file_jmy");
                        showUploadStartedToast();
                    }
                }
            } else if (requestCode == 166) {
                // 166 is the request code of both video pickers; the handling is the same as for
                // images.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!ListUtils.isEmpty(selectList)) {
                    List<String> files = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        String path = media.getRealPath();
                        if (path.contains("content://")) {
                            path = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);
                        }
                        if (!TextUtils.isEmpty(path)) {
                            files.add(path);
                        }
                    }
                    if (!ListUtils.isEmpty(files)) {
                        FileTaskHelper.addUploadTask(files, "0", "", "upload_file_jmy");
                        showUploadStartedToast();
                    }
                }
            } else if (requestCode == 1) {
                // For request code 1 nothing is uploaded here; only the toast is shown.
                showUploadStartedToast();
            }
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // ClickFilter keys on the view id, so a quick second tap on the same view is dropped while
        // other views still respond.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_space:
                startActivity(PrivateCloudActivity.class);
                break;
            case R.id.iv_upload:
                // Marks the upload as started from the icon, so the bind-phone reply opens the
                // upload dialog with source "1".
                uploadSource = "1";
                // The upload continues only when onMessageResponse later receives
                // "check_is_bind_phone".
                mModel.isBindPhone("upload");
                break;
            case R.id.menu_search:
                FileSearchListActivity.launch(mContext, "jmy_search_all", "");
                // Runs after the launch so the search screen uses the custom push animation.
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.tv_recycle:
                RecycleActivity.start(mContext, "2");
                break;
        }
    }

    /**
     * Single dispatch point for model replies, keyed by the tag string each request was given.
     */
    @Override
    public void onMessageResponse(String msg) {
        // Every reply ends both refresh spinners, whichever tag it carries, so a failed request
        // does not leave the refresh running.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (homeListTag.equals(msg)) {
            // Reads the bean the model stored; a null bean leaves the current views unchanged.
            homeBean = mModel.homeBean;
            if (homeBean != null) {
                bindHomeData(homeBean);
            }
        } else if (folderCreateTag.equals(msg)) {
            if (folderDialog != null) {
                folderDialog.dismiss();
            }
        } else if ("".equals(msg)) {
            binding.refreshView.finishRefresh();
            binding.refreshView.finishLoadMore();
        } else if ("jmy_permissions_pop_info".equals(msg) || "jmy_permissions_look".equals(msg)) {
            // Both permission tags show the same check dialog, built from the model's user
            // message, proType, the current fileTypeKey and previewFile.
            ActionCheckDialogs.showCheckDialog(mContext, mModel.userMsgBean, mModel.proType, fileTypeKey, previewFile, "0", "", new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String s) {
                    // Result "1" does nothing; "2" asks the model to use the function, for the
                    // previewed file's id or with an empty id when no file is set.
                    if ("1".equals(s)) {

                    } else if ("2".equals(s)) {
                        if (previewFile != null) {
                            mModel.getUseFunctionality(previewFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    }
                }
            });
        } else if (buryLogKey.equals(msg) || "Error".equals(msg)) {
            // Clears the report flag when the report reply or "Error" arrives, so the next resume
            // or visibility change can report again.
            burylogReported = false;
        } else if ("check_is_bind_phone".equals(msg)) {
            if ("1".equals(uploadSource)) { //首页
                // Upload icon path: show the type choice dialog directly.
                showUploadDialog("1");
            } else if ("2".equals(uploadSource)) {
                // Empty row path: check storage size first; the reply arrives as checkSizeTag.
                mModel.getCheckSize(checkSizeTag);
            }
        } else if (checkSizeTag.equals(msg)) {
            // actionType holds the adapter view type of the clicked empty row. 4, 7 and 6 open the
            // file picker limited to audio, txt or archive extensions, 3 and 2 open the gallery
            // pickers, and 5 first loads the document upload types. Types 0 and 1 never reach
            // here, because their rows do not start an upload.
            switch (actionType) {
                case 4: //音频
                    requestFilePickerPermission(new String[]{"wav", "wma", "mp3", "aac"});
                    break;
                case 5: //文档
                    mModel.loadUploadIcon("2", uploadIconTag);
                    break;
                case 3: //图片
                    openImagePicker();
                    break;
                case 2: //视频
                    openVideoPicker();
                    break;
                case 7: //Txt
                    requestFilePickerPermission(new String[]{"txt"});
                    break;
                case 6: //zip
                    requestFilePickerPermission(new String[]{"zip", "rar", "7z", "gz"});
                    break;
            }
        } else if (uploadIconTag.equals(msg)) {
            // With no document types from the model, the file picker opens with the cached
            // "jmy_invalid" list; otherwise the upload dialog opens with source "2".
            if (ListUtils.isEmpty(mModel.allType.getList())) {
                // Written before the permission request, the same as in the upload dialog's file
                // choice.
                SpUtils.putString(mContext, "jmy_fold_flag", "0");
                PermissionHelper.request(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        // A missing cache gives an empty type array, so the picker still opens.
                        List<String> invalid = CacheUtils.getList(mContext, "jmy_invalid", String.class);
                        if (invalid != null) {
                            String[] strings = new String[invalid.size()];
                            invalid.toArray(strings);
                            openFilePicker(strings);
                        } else {
                            openFilePicker(new String[0]);
                        }
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            } else {
                // Source "2" makes the dialog load the type list for the document row.
                showUploadDialog("2");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state so the footer works again after a reload.
        binding.refreshView.resetNoMoreData();
        requestHomeList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * The callback checks the name: it must be non-empty and at most 50 characters. For example, a
     * 51-character name only shows a toast and keeps the dialog open, while a valid one calls
     * createDir with an empty first argument. The dialog is dismissed when folderCreateTag comes
     * back.
     */
    private void showCreateFolderDialog() {
        folderDialog = new JmyCreateFolderDialog(mContext, new IEditInfoCallback() {
            @Override
            public void onEditValue(String fileName) {
                if (!TextUtils.isEmpty(fileName) && fileName.length() <= 50) {
                    mModel.createDir("", fileName, folderCreateTag);
                } else {
                    ToastUtils.show("名称不能为空，长度50字以内");
                }
            }
        }).initClickListeners();
        folderDialog.show();
    }

    private void requestHomeList() {
        // Every reload goes through homeListTag, so the result always lands in bindHomeData.
        mModel.loadHomeList(homeListTag);
    }

    /**
     * Fills the card and list from one home bean. It sets the file count text, styles the used
     * size, animates the bar when the sizes changed, maps each row's type string to an item type,
     * and sets the row click handling.
     */
    private void bindHomeData(JmyHomeBean bean) {
        // Hides the skeleton placeholder and shows the real content once data arrives.
        binding.includeEmpty.skeletonJmyHome.setVisibility(View.GONE);
        binding.mScrollView.setVisibility(View.VISIBLE);
        // A missing count or a count of "0" shows the empty text instead of a number.
        if (!TextUtils.isEmpty(bean.getFile_num()) && !"0".equals(bean.getFile_num())) {
            binding.tvFileNums.setText("全部文件共" + bean.getFile_num() + "项");
        } else {
            binding.tvFileNums.setText("暂无文件");
        }

        // Sizes are strings with unit letters; removing every letter leaves the number, so "2.5G"
        // parses as 2.5.
        if (!TextUtils.isEmpty(bean.getFile_size()) && !TextUtils.isEmpty(bean.getTotal_size())) {
            float fileSize = Float.parseFloat(bean.getFile_size().replaceAll("[a-zA-Z]", ""));
            float totalSize = Float.parseFloat(bean.getTotal_size().replaceAll("[a-zA-Z]", ""));
            // Adds a space before the G of the used size. For file_size "2.5G" and total_size
            // "10G" the text is "2.5 G/10G".
            String targetText = bean.getFile_size().replace("G", " G") + "/" + bean.getTotal_size();
            SpannableString spannableString;
            if (!TextUtils.isEmpty(targetText)) {
                spannableString = new SpannableString(targetText);
                // The number part of the used size keeps its trailing space: "2.5 G" loses its
                // letters and becomes "2.5 ". The span therefore covers indexes 0 to 4 of "2.5
                // G/10G".
                String rankingNo = bean.getFile_size().replace("G", " G").replaceAll("[a-zA-Z]", "");
                // The span is applied only when that number is found in the text. If it is not,
                // tvUseSpace keeps its previous text.
                if (!TextUtils.isEmpty(rankingNo) && targetText.contains(rankingNo)) {
                    // A ClickableSpan is used only for its drawing hook; onClick is empty. The
                    // hook draws the used size at 20dp in the theme black medium font with no
                    // underline.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize(DensityUtils.dp2px(mContext, 20));
                            ds.setColor(mContext.getResources().getColor(R.color.theme_black));
                            ds.setUnderlineText(false);
                            Typeface font = ResourcesCompat.getFont(getActivity(), R.font.sanscn_medium);
                            ds.setTypeface(font);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    }, targetText.indexOf(rankingNo), targetText.indexOf(rankingNo) + String.valueOf(rankingNo).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.tvUseSpace.setText(spannableString);
                }
            }
            // When used is at or above total, the target is 100 for totals up to 100, or the total
            // itself for larger totals. Otherwise it is the percentage from getPercent.
            int targetProgress;
            if (fileSize >= totalSize) {
                if (totalSize <= 100.0f) {
                    targetProgress = 100;
                } else {
                    // With a total above 100, animateProgress also uses the total as the bar
                    // maximum, so a used size of 250 out of 200 gives target 200 on a maximum of
                    // 200.
                    targetProgress = (int) totalSize;
                }
            } else {
                String rateVal = DensityUtils.getPercent(fileSize, totalSize);
                // Commas are replaced before parsing, so a percentage written with a comma decimal
                // separator, such as "25,5", becomes 25.5 and then 25.
                targetProgress = Float.valueOf(rateVal.replace(",", ".")).intValue();
            }
            // progress and lastProgress are updated on every bind, even when no animation is
            // started.
            lastProgress = progress;
            progress = targetProgress;
            // The animation runs only when used or total differs from the last animated values, so
            // a refresh with the same sizes leaves the bar as it is.
            if (fileSize != lastUsedSize || totalSize != lastFileSize) {
                lastUsedSize = fileSize;
                lastFileSize = totalSize;
                animateProgress(binding.mProgressBar, (int) totalSize, targetProgress);
            }
        }

        // An empty or missing list leaves the adapter with its current rows.
        if (!ListUtils.isEmpty(bean.getList())) {
            if (!ListUtils.isEmpty(fileList)) {
                fileList.clear();
            }
            // The server list itself becomes fileList, and the clear above only touches the
            // previous list object.
            fileList = bean.getList();
            // Copies type strings "0" to "7" into the matching item type; other type strings keep
            // whatever item type the bean already has. The adapter reads these through
            // getItemViewType below.
            for (int i = 0; i < fileList.size(); i++) {
                if ("0".equals(fileList.get(i).getType())) {
                    fileList.get(i).setItemType(0);
                } else if ("1".equals(fileList.get(i).getType())) {
                    fileList.get(i).setItemType(1);
                } else if ("2".equals(fileList.get(i).getType())) {
                    fileList.get(i).setItemType(2);
                } else if ("3".equals(fileList.get(i).getType())) {
                    fileList.get(i).setItemType(3);
                } else if ("4".equals(fileList.get(i).getType())) {
                    fileList.get(i).setItemType(4);
                } else if ("5".equals(fileList.get(i).getType())) {
                    fileList.get(i).setItemType(5);
                } else if ("6".equals(fileList.get(i).getType())) {
                    fileList.get(i).setItemType(6);
                } else if ("7".equals(fileList.get(i).getType())) {
                    fileList.get(i).setItemType(7);
                }
            }
            adapter.setNewData(fileList);
        }

        // The listener is set again on each bind and replaces the previous one; it reads the
        // adapter's current data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The filter key joins the view id and position, so taps on different rows are not
                // blocked by each other.
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                // The row's item type decides where a tap on the row goes.
                int type = PrivateCloudFragment.this.adapter.getItemViewType(position);
                switch (view.getId()) {
                    // Types 0 to 7 each open their own screen. Type 5 passes the row's name to the
                    // document list.
                    case R.id.llFile:
                        switch (type) {
                            case 0:
                                BenefitsActivity.start(getActivity(), TAG);
                                break;
                            case 1:
                                startActivity(RestoreActivity.class);
                                break;
                            case 3:
                                startActivity(PhotoListActivity.class);
                                break;
                            case 6:
                                startActivity(ZipListActivity.class);
                                break;
                            case 2:
                                startActivity(VideoListActivity.class);
                                break;
                            case 4:
                                startActivity(MusicListActivity.class);
                                break;
                            case 7:
                                startActivity(TxtListActivity.class);
                                break;
                            case 5: //文档
                                DocumentListActivity.start(getActivity(), PrivateCloudFragment.this.adapter.getData().get(position).getName());
                                break;
                        }
                        break;
                    case R.id.ll_benefit:
                        BenefitsActivity.start(getActivity(), TAG);
                        break;
                    // Tapping the empty area of a row: type 1 shows a toast with an action, while
                    // every other type starts an upload for that category.
                    case R.id.include_empty:
                        if (type == 1) {
                            ClickTToast toast = new ClickTToast(getActivity(), binding.getRoot()).init().setMessage("前往飞猫盘转存文件至橘猫云");
                            toast.setActionText("去转存");
                            toast.setOnActionClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The action posts on three buses, with 0, 0 and "1", for
                                    // other screens to switch to the transfer source.
                                    LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                                    LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                                    LiveDataBus.getInstance().with("bus_goto_fmp").setValue("1");
                                }
                            });
                            toast.show();
                        } else {
                            // Source "2" makes the bind-phone reply run getCheckSize instead of
                            // opening the upload dialog.
                            uploadSource = "2";
                            // Saved now because the picker is chosen only after the check-size
                            // reply arrives.
                            actionType = type;
                            mModel.isBindPhone("upload");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public FragmentPrivateCloudBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        //返回view
        return FragmentPrivateCloudBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not reload on resume.
        if (!isHidden()) {
            // The first resume only sets resumed; later resumes reload only when the base class
            // flags say the page is visible and its view is built.
            if (resumed && isVisibleToUser && isViewInitiated) {
                //页面重新onResume才请求
                requestHomeList();
                // The report is sent once, and the flag stays set until onMessageResponse clears
                // it.
                if (!burylogReported) {
                    mModel.mainReported("P/1-4-9-060", "", "", buryLogKey);
                    burylogReported = true;
                }
            }
        }
        // Set after the check, so the first resume never reloads from here.
        resumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible with a built view sends the report if it is not already pending, then
        // reloads the list; before the view exists nothing happens here.
        if (isVisibleToUser) {
            if (isViewInitiated) {
                if (!burylogReported) {
                    mModel.mainReported("P/1-4-9-060", "", "", buryLogKey);
                    burylogReported = true;
                }
                requestHomeList();
            }
        }
    }

    /**
     * Opens the file picker over external storage root with up to 9 files, folders allowed and
     * hidden files off. The given array goes to fileTypes with excludeTypes set to true.
     */
    private void openFilePicker(String[] types) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        FilePicker.with(getActivity())
                .allowFolder(true)
                .maxCount(9)
                .maxFileSize(1.0)
                .source("jmy")
                .excludeTypes(true)
                .showHidden(false)
                .title("选择文件")
                .rootPath(path)
                .fileTypes(types)
                .start();
    }

    private void requestFilePickerPermission(String[] types) {
        // Same picker settings as openFilePicker, but with folders off and excludeTypes set to
        // false for the given extensions. It only opens after the storage permission is granted,
        // and a refusal does nothing.
        PermissionHelper.request(getActivity(), new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                FilePicker.with(getActivity())
                        .allowFolder(false)
                        .maxCount(9)
                        .maxFileSize(1.0)
                        .source("jmy")
                        .excludeTypes(false)
                        .showHidden(false)
                        .title("选择文件")
                        .rootPath(path)
                        .fileTypes(types)
                        .start();
            }

            @Override
            public void permissionsRefuse() {

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    //打开图片选择器
    private void openImagePicker() {
        // Multi-select image gallery without the camera, at most 4096 for file size; the result
        // comes back to onActivityResult with code 909. It is used for image rows and matches the
        // upload dialog's photo choice.
        PermissionHelper.request(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                PictureSelector.create(PrivateCloudFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .queryMaxFileSize(4096)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
            }

            @Override
            public void permissionsRefuse() {

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    //打开视频选择器
    private void openVideoPicker() {
        // Multi-select video gallery, up to 9 videos with preview; the result comes back to
        // onActivityResult with code 166.
        PermissionHelper.request(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                PictureSelector.create(PrivateCloudFragment.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isCamera(false)
                        .queryMaxFileSize(4096)
                        .maxVideoSelectNum(9)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewVideo(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(166);
            }

            @Override
            public void permissionsRefuse() {

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Animates the bar from 0 to the target over one second. When the total is 100 or less the
     * maximum is 100, so the target reads as a percentage; above 100 the total itself is the
     * maximum.
     */
    private void animateProgress(ProgressView progressBar, int fileSizeInt, int targetProgressInt) {
        // Stored in the public field, so the running animator can be reached from outside this
        // method.
        progressAnimator = ValueAnimator.ofInt(0, targetProgressInt).setDuration(1000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // For example, a total of 10 and a target of 25 animates 0 to 25 out of 100.
                if (fileSizeInt <= 100) {
                    progressBar.setCurrentProgressValue(animatedValue, 100f);
                } else {
                    progressBar.setCurrentProgressValue(animatedValue, fileSizeInt);
                }
            }
        });
        progressAnimator.start();
        // Records the target as the last animated value.
        progressValue = targetProgressInt;
    }

    private int progressValue = 0;

    /**
     * Shows the type choice dialog. source is "1" from the upload icon or "2" from the document
     * row, and it is passed to loadUploadTypes.
     */
    private void showUploadDialog(String source) {
        uploadDialog = new PrivateUploadDialog(mContext, source, new PrivateUploadDialog.TypeSelectListener() {
            @Override
            public void onTypeSelected(String type) {
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        // "13" and "14" open the same image and video pickers as openImagePicker
                        // and openVideoPicker, with result codes 909 and 166.
                        case "13": //照片
                            PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    PictureSelector.create(PrivateCloudFragment.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .isCamera(false)
                                            .queryMaxFileSize(4096)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .withAspectRatio(1, 1)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(909);
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            break;
                        case "14": //视频
                            PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    PictureSelector.create(PrivateCloudFragment.this)
                                            .openGallery(PictureMimeType.ofVideo())
                                            .isCamera(false)
                                            .queryMaxFileSize(4096)
                                            .maxVideoSelectNum(9)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .previewVideo(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(166);
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            break;
                        case "15": //文件
                            // The file choice clears the fold flag and, after the permission is
                            // granted, opens the picker with the cached "jmy_invalid" types, or
                            // with none.
                            SpUtils.putString(mContext, "jmy_fold_flag", "0");
                            PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    List<String> invalid = CacheUtils.getList(mContext, "jmy_invalid", String.class);
                                    if (invalid != null) {
                                        String[] strings = new String[invalid.size()];
                                        invalid.toArray(strings);
                                        openFilePicker(strings);
                                    } else {
                                        openFilePicker(new String[0]);
                                    }
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            break;
                        // Opens the folder name dialog; creation finishes when folderCreateTag
                        // returns.
                        case "16": //文件夹
                            showCreateFolderDialog();
                            break;
                        // The three document choices differ only in fileTypeKey ("w", "s", "p").
                        // The key goes to getUserMsg now and to the check dialog when a permission
                        // tag arrives.
                        case "17": //文档-word
                            docType = "wps";
                            fileTypeKey = "w";
                            mModel.getUserMsg(FileIconUtils.getFileType(fileTypeKey));
                            break;
                        case "19": //文档-ppt
                            docType = "wps";
                            fileTypeKey = "p";
                            mModel.getUserMsg(FileIconUtils.getFileType(fileTypeKey));
                            break;
                        case "18": //文档-excel
                            docType = "wps";
                            fileTypeKey = "s";
                            mModel.getUserMsg(FileIconUtils.getFileType(fileTypeKey));
                            break;
                    }
                }
            }
        }).loadUploadTypes();
        // Each call builds a new dialog and replaces the stored reference.
        uploadDialog.show();
    }

    /**
     * Shows the "upload started" toast with a button that jumps to the upload transfer list.
     */
    private void showUploadStartedToast() {
        // The toast is built once and reused, so repeated uploads update the same toast instead of
        // stacking new ones.
        if (uploadToast == null)
            uploadToast = new ClickTToast(getActivity(), binding.getRoot()).init().setMessage("文件已开始上传");
        uploadToast.setActionText("去查看");
        // The action listener is set again on each show; only the latest one is kept.
        uploadToast.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to MainActivity first, then posts 2 on the transfer bus so the main
                // screen can open the upload tab.
                ActivityStackManager.getInstance().backToActivity(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        uploadToast.show();
    }

    /**
     * True from the time a page report is sent until onMessageResponse receives its reply or
     * "Error"; it stops onResume and setUserVisibleHint from sending the report twice.
     */
    private boolean burylogReported = false;
}
