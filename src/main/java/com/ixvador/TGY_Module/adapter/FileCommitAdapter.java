/*
 * Renders one row per cloud file attached to a task submission: an icon, the name, and a size line
 * prefixed with a size label. Each row has a download button whose taps reach the adapter's
 * item-child click listener, and the data list is passed in at construction.
 */
package com.ixvador.TGY_Module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TaskDetailBean;

import java.util.List;

public class FileCommitAdapter extends BaseQuickAdapter<TaskDetailBean.SubmitBean.CloudBean, BaseViewHolder> {

    public FileCommitAdapter(List<TaskDetailBean.SubmitBean.CloudBean> data) {
        super(R.layout.commit_file_recycle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.SubmitBean.CloudBean item) {
        // Glide loads the icon only when a URL is present; an empty icon leaves the image view as
        // it was.
        if (!TextUtils.isEmpty(item.getIcon())){
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_commit_fileicon));
        }
        helper.setText(R.id.tv_commit_filename,item.getName())
                .setText(R.id.tv_commit_filesize,"大小："+ item.getSize());
        // Registers the download view as a child click target, so the listener set on this adapter
        // receives the tap together with the row position.
        helper.addOnClickListener(R.id.tv_commit_download);
    }
}
