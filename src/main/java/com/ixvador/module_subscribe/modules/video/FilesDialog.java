/*
 * A bottom sheet listing a video's attached files, with its height set by how many there are.
 * Tapping a type "1" file logs a record, runs a file check through TikTokModel, and opens the
 * download screen once the response arrives. Tapping a type "2" file opens the private-share list.
 * setup must be called before show, because it builds the list and wires the tap handler. The
 * dialog registers itself as the model's response listener and recognises its replies by a tag
 * that includes the tapped index.
 */
package com.ixvador.module_subscribe.modules.video;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.databinding.DialogVideoFilesBinding;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.widget.VItemDecoration;

import app.util.DensityUtils;

import java.util.List;

/**
 * 文件列表
 */
public class FilesDialog extends BaseSheetDialog<DialogVideoFilesBinding> implements IBusinessResponse {

    private VideoFileAdapter adapter;
    private final String fileCheckTag = "file_check";
    private List<FilesListBean.FilesBean> files;
    /**
     * Created on the first tap, when this dialog is also added as its only response listener.
     */
    private TikTokModel model;
    /**
     * Stays -1 until an item is tapped. A file-check response carries the index of the tapped
     * item in its own tag.
     */
    private int position = -1;
    /**
     * Sent as vid with every file check.
     */
    private String videoId;

    public FilesDialog(@NonNull Context context, List<FilesListBean.FilesBean> data, String videoId) {
        super(context);
        this.files = data;
        this.videoId = videoId;
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @Override
    @NonNull
    public DialogVideoFilesBinding setViewBinding() {
        return DialogVideoFilesBinding.inflate(mDialog.getLayoutInflater());
    }

    public FilesDialog setup() {
        setNavBarColor(R.color.theme_black_1e);
        binding.recyclerView.addItemDecoration(new VItemDecoration(mContext, 0, 16, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With fewer than four files the list height is fixed at 68 + (n - 1) * 84 dp. For
        // example, 3 files give 236 dp and 1 file gives 68 dp. Four or more keep the layout's
        // height.
        if (files.size() < 4) {
            LinearLayout.LayoutParams pams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            pams.height = DensityUtils.dp2px(mContext, (68 + (files.size() - 1) * 84));
            binding.recyclerView.setLayoutParams(pams);
        }
        // The scrollbar is hidden for up to four items and shown only when the list can scroll.
        if (files.size() <= 4) {
            binding.recyclerView.setVerticalScrollBarEnabled(false);
        }
        adapter = new VideoFileAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(files);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (model == null) {
                    model = new TikTokModel(mContext);
                    model.addResponseListener(FilesDialog.this);
                }
                FilesDialog.this.position = position;
                if ("1".equals(FilesDialog.this.adapter.getData().get(position).getType())) {
                    // Logs "112" before the check, the same code the response handler passes to
                    // the download screen.
                    model.logWayRecord("112", "");
                    // The index goes into the tag, for example "file_check:2", so the reply can
                    // find the item without shared state.
                    model.checkVideoFile(FilesDialog.this.adapter.getData().get(position).getId(), videoId, fileCheckTag + ":" + position);
                } else if ("2".equals(FilesDialog.this.adapter.getData().get(position).getType())) {
                    PrivateShareListActivity.launch(mContext, FilesDialog.this.adapter.getData().get(position).getId());
                }
            }
        });
        return this;
    }

    @Override
    public void onMessageResponse(String tag) {
        if (tag.startsWith(fileCheckTag + ":")) {
            // For "file_check:2", the prefix "file_check" is 10 characters, so the substring
            // starts at 11 and yields "2", which means index 2.
            int index = Integer.parseInt(tag.substring(fileCheckTag.length() + 1));
            if (adapter.getData().get(index) != null) {
                DownLoadAActivity.start(mContext, "112", adapter.getData().get(index).getId(), "", "");
            }
        }
    }

}
