/*
 * Bottom-sheet dialog for choosing the destination folder when moving a file or folder. Browsing
 * state lives in currentFolderId, where the empty string means the top level. A horizontal
 * breadcrumb list (directoryAdapter) records the path taken, and a vertical list (fileAdapter)
 * shows the subfolders of the current folder. Each navigation step sets currentFolderId and calls
 * requestFolders, which asks JmyModel for the directory list; the model answers through
 * onMessageResponse with the request tag. The loading flag blocks navigation until that answer
 * arrives, and the move button passes targetId and the current folder to the MoveListener.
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
import com.ixvador.databinding.DialogMoveBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.adapter.FileRoadAdapter;
import com.ixvador.module_jmy.adapter.JmyFileMoveAdapter;

import com.ixvador.utils.FileIconUtils;
import app.util.ListUtils;

public class JmyMoveDialog extends BaseSheetDialog<DialogMoveBinding> implements IBusinessResponse {

    private final String iconUrl;
    private final String fileName;
    private final String targetId;
    private final String fileType;
    /**
     * Tag sent with each directory request and compared in onMessageResponse, so answers to other
     * requests made through the same model are ignored.
     */
    private final String requestType = "get_move_folder";

    private final MoveListener moveListener;

    /**
     * The empty string stands for the top level. tvAllFile resets to it, and onMove receives it if
     * the user never enters a folder.
     */
    private String currentFolderId = "";

    private FileRoadAdapter directoryAdapter;
    private JmyFileMoveAdapter fileAdapter;
    private JmyModel model;

    /**
     * Set by requestFolders and cleared only in onMessageResponse for a matching tag; while it is
     * true, navigation clicks and new requests do nothing.
     */
    private boolean loading = false;

    public JmyMoveDialog(@NonNull Context context, String iconUrl, String fileName, String targetId,
                         String fileType, MoveListener moveListener) {
        super(context);
        this.iconUrl = iconUrl;
        this.fileName = fileName;
        this.targetId = targetId;
        this.fileType = fileType;
        this.moveListener = moveListener;
        directoryAdapter = new FileRoadAdapter();
        fileAdapter = new JmyFileMoveAdapter();
        model = new JmyModel(mContext);
        model.addResponseListener(this);
    }

    //获取文件/文件夹
    private void requestFolders() {
        // The list is cleared before the request, so the old folder's entries are not shown while
        // loading, and it stays empty if the answer has no folders.
        if (!loading) {
            loading = true;
            fileAdapter.getData().clear();
            fileAdapter.notifyDataSetChanged();
            model.loadDirList("1", currentFolderId, requestType);
        }
    }

    public JmyMoveDialog initView() {

        setNavBarColor(R.color.bg_app);

        // Without an icon URL a generic file icon is shown; otherwise Glide loads the URL with
        // rounded corners, and the type-based icon serves as placeholder and error image.
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(mContext).asBitmap().load(iconUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))
                            .placeholder(FileIconUtils.getFileIcon(fileType))
                            .error(FileIconUtils.getFileIcon(fileType)))
                    .into(binding.ivFileIcon);
        } else {
            binding.ivFileIcon.setImageDrawable(mContext.getDrawable(R.drawable.fmp_general_file_icon));
        }
        binding.tvFileName.setText(fileName);
        binding.tvMoveName.setText("移动");

        binding.recyclerviewDirectory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerviewDirectory.setAdapter(directoryAdapter);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerview.setAdapter(fileAdapter);

        requestFolders();//请求文件夹

        directoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String folderId = directoryAdapter.getItem(position).getId();
                binding.tvMoveName.setText("移动");
                if (!loading && !currentFolderId.equals(folderId)) {
                    currentFolderId = folderId;
                    // Trims the breadcrumb back to the clicked entry by removing from the end. For
                    // example, with 4 entries and position 1, indexes 3 and then 2 are removed,
                    // leaving entries 0 and 1.
                    for (int i = directoryAdapter.getData().size() - 1; i > position; i--) {
                        directoryAdapter.remove(i);
                    }
                    requestFolders();
                }

            }
        });
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String folderId = fileAdapter.getItem(position).getId();
                binding.tvMoveName.setText("移动");
                if (!loading && !currentFolderId.equals(folderId)) {
                    currentFolderId = folderId;
                    // Entering a subfolder appends it to the breadcrumb, so the last breadcrumb
                    // entry is the folder being listed.
                    directoryAdapter.addData(fileAdapter.getItem(position));
                    requestFolders();
                }

            }
        });

        binding.tvAllFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loading && !"".equals(currentFolderId)) {
                    currentFolderId = "";
                    directoryAdapter.getData().clear();
                    directoryAdapter.notifyDataSetChanged();
                    binding.tvMoveName.setText("移动");
                    requestFolders();
                }
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder currently shown is the destination, and it is empty at the top level.
                // The dialog is not dismissed here; closing it is left to the listener.
                moveListener.onMove(targetId, currentFolderId);
            }
        });
        return this;
    }


    @NonNull
    @Override
    public DialogMoveBinding setViewBinding() {
        return DialogMoveBinding.inflate(mDialog.getLayoutInflater());
    }


    @Override
    public boolean isMatchHeight() {
        return true;
    }

    public interface MoveListener {
        void onMove(String targetId, String targetPId);
    }

    //文件/文件夹返回
    @Override
    public void onMessageResponse(String tag) {
        if (tag.equals(requestType)) {
            // An empty result leaves the list that requestFolders cleared. Loading is reset in
            // both cases, so navigation resumes.
            if (!ListUtils.isEmpty(model.moveFolderList.getDirList())) {
                fileAdapter.setNewData(model.moveFolderList.getDirList());
            }
            loading = false;
        }
    }
}
