/*
 * Lists the cloud files attached to a task submission, showing icon, name and size. Taps on the
 * download button go to the host.
 */
package com.ixvador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.TaskDetailResponse;

import java.util.List;

public class FileCommitAdapter extends BaseQuickAdapter<TaskDetailResponse.SubmitBean.CloudBean, BaseViewHolder> {
    public FileCommitAdapter(@Nullable List<TaskDetailResponse.SubmitBean.CloudBean> data) {
        super(R.layout.commit_file_recycle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailResponse.SubmitBean.CloudBean item) {
        // The icon is loaded only for a non-empty URL; otherwise the image view is left untouched.
        if (!TextUtils.isEmpty(item.getIcon()))
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_commit_fileicon));
        // The size value is shown as given, after a fixed label.
        helper.setText(R.id.tv_commit_filename, item.getName())
                .setText(R.id.tv_commit_filesize, "大小：" + item.getSize());
        // The download tap goes to the host as an item-child click, which receives the position of
        // this file.
        helper.addOnClickListener(R.id.tv_commit_download);
    }
}
