/*
 * Shows a bottom sheet for choosing the folder an archive is extracted into. The user browses
 * folders level by level, and the choice is handed to an OnUnzipListener. A JmyModel loads the
 * subfolders of currentDirId and calls back onMessageResponse, which fills the folder list.
 * roadAdapter holds the breadcrumb path of entered folders, while currentDirId and currentDirName
 * hold the target that onUnzip receives. The loading flag is shared by every navigation handler,
 * so no new level is requested while one is pending. initViews must run after construction to set
 * up views and listeners and to load the first level.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.databinding.DialogJmyUpzipBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.adapter.FileRoadAdapter;
import com.ixvador.module_jmy.adapter.JmyFileMoveAdapter;

import com.ixvador.utils.FileIconUtils;
import app.util.ListUtils;

import java.util.List;

public class JmyUnzipDialog extends BaseSheetDialog<DialogJmyUpzipBinding> implements IBusinessResponse {
    /**
     * Passed to loadDirList and matched in onMessageResponse, so responses to other requests on
     * the same model are ignored.
     */
    private final String requestTag = "get_move_folder";

    private final String fileIconUrl;
    private final String filePath;
    private final String fileName;
    private final String archiveId;
    private final String fileType;

    private JmyModel model;

    /**
     * The all-files button restores this starting value together with the all-files name and
     * clears the breadcrumb.
     */
    private String currentDirId = "";
    private String currentDirName;

    /**
     * Set by loadMoveFolders and cleared only when the response with requestTag arrives. While it
     * is true, folder, breadcrumb and all-files taps do not navigate.
     */
    private boolean loading = false;
    private FileRoadAdapter roadAdapter;
    private JmyFileMoveAdapter moveAdapter;

    /**
     * Passed through unchanged to onUnzip; this dialog never reads them.
     */
    private final List<List<String>> rootFolders;
    private final List<List<String>> selectedFolders;
    private final OnUnzipListener unzipListener;

    public JmyUnzipDialog(@NonNull Context context, String fileType, String fileIconUrl, String fileName, String archiveId, String filePath, List<List<String>> rootFolders, List<List<String>> selectedFolders, OnUnzipListener unzipListener) {
        super(context);
        this.fileIconUrl = fileIconUrl;
        this.fileName = fileName;
        this.archiveId = archiveId;
        this.filePath = filePath;
        this.rootFolders = rootFolders;
        this.selectedFolders = selectedFolders;
        this.fileType = fileType;
        this.unzipListener = unzipListener;
        // The adapters and the model are created here so initViews can attach them, and the dialog
        // registers itself to receive the model's responses.
        roadAdapter = new FileRoadAdapter();
        moveAdapter = new JmyFileMoveAdapter();
        model = new JmyModel(mContext);
        model.addResponseListener(this);
    }

    public JmyUnzipDialog initViews() {
        setNavBarColor(R.color.bg_app);
        // With no icon URL a generic icon is shown. Otherwise Glide loads the URL with rounded
        // corners and uses the type-based icon as both placeholder and error image.
        if (!TextUtils.isEmpty(fileIconUrl)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(fileIconUrl)
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(20))
                            .placeholder(FileIconUtils.getFileIcon(fileType))
                            .error(FileIconUtils.getFileIcon(fileType)))
                    .into(binding.ivFileIcon);
        } else {
            binding.ivFileIcon.setImageDrawable(mContext.getDrawable(R.drawable.fmp_general_file_icon));
        }
        binding.tvFileName.setText(fileName);
        currentDirName = "全部文件";
        binding.tvUnzipName.setText("解压到 “" + currentDirName + "”");
        binding.recyclerviewDirectory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerviewDirectory.setAdapter(roadAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerview.setAdapter(moveAdapter);

        loadMoveFolders();

        roadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A breadcrumb tap jumps back to that level. Later entries are removed from the
                // end backwards so the indices stay valid. For example, with four entries and
                // position 1, indices 3 and then 2 are removed, leaving two. Tapping the current
                // level, or tapping during a load, does nothing.
                if (roadAdapter.getItem(position) != null) {
                    String dirId = roadAdapter.getItem(position).getId();
                    if (!loading && !currentDirId.equals(dirId)) {
                        currentDirName = roadAdapter.getItem(position).getDir_name();
                        binding.tvUnzipName.setText("解压到 “" + currentDirName + "”");
                        currentDirId = dirId;
                        for (int i = roadAdapter.getData().size() - 1; i > position; i--) {
                            roadAdapter.remove(i);
                        }
                        loadMoveFolders();
                    }
                }
            }
        });

        moveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The destination label updates on every tap. Entering the folder, which appends
                // it to the breadcrumb and loads its children, happens only when no load is
                // pending and the folder is not already current.
                if (moveAdapter.getItem(position) != null) {
                    String dirId = moveAdapter.getItem(position).getId();
                    currentDirName = moveAdapter.getItem(position).getDir_name();
                    binding.tvUnzipName.setText("解压到 “" + currentDirName + "”");
                    if (!loading && !currentDirId.equals(dirId)) {
                        currentDirId = dirId;
                        roadAdapter.addData(moveAdapter.getItem(position));
                        loadMoveFolders();
                    }
                }
            }
        });

        binding.tvAllFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the starting level by clearing the whole breadcrumb. It is skipped
                // while loading or when already at that level.
                if (!loading && !"".equals(currentDirId)) {
                    currentDirId = "";
                    roadAdapter.getData().clear();
                    roadAdapter.notifyDataSetChanged();
                    currentDirName = "全部文件";
                    binding.tvUnzipName.setText("解压到 “" + currentDirName + "”");
                    loadMoveFolders();
                }
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Reports the current target without dismissing the dialog itself.
        binding.tvUnzip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unzipListener.onUnzip(archiveId, currentDirId, currentDirName, filePath, rootFolders, selectedFolders);
            }
        });
        return this;
    }

    //加载文件夹
    private void loadMoveFolders() {
        // Guard against overlapping requests. The list is cleared before the request, so folders
        // from the previous level never show under the new one.
        if (!loading) {
            loading = true;
            moveAdapter.getData().clear();
            moveAdapter.notifyDataSetChanged();
            model.loadDirList("1", currentDirId, requestTag);
        }
    }

    @Override
    public void onMessageResponse(String requestId) {
        if (requestId.equals(requestTag)) {
            // An empty result keeps the list that loadMoveFolders cleared, so that level shows no
            // folders; loading is reset either way.
            if (!ListUtils.isEmpty(model.moveFolderList.getDirList())) {
                moveAdapter.setNewData(model.moveFolderList.getDirList());
            }
            loading = false;
        }
    }

    @Override
    public boolean isMatchHeight() {
        return true;
    }

    @NonNull
    @Override
    public DialogJmyUpzipBinding setViewBinding() {
        return DialogJmyUpzipBinding.inflate(mDialog.getLayoutInflater());
    }


    /**
     * Receives the archive id, the chosen folder id and name, the file path, and the two folder
     * lists given to the constructor.
     */
    public interface OnUnzipListener {
        void onUnzip(String archiveId, String dirId, String dirName, String filePath, List<List<String>> rootFolders, List<List<String>> selectedFolders);
    }
}
