/*
 * Binds a file entry of the mixed file list. The icon comes from the extension, or, when a
 * thumbnail address is given, Glide loads it with the extension icon as placeholder and fallback.
 * The info line joins the upload time and the size. bindSelection is the hook that subclasses
 * override to swap the more button for a checkbox.
 */
package com.ixvador.module_fmp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.module_fmp.bean.DiskBean;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.utils.FileIconUtils;

/**
 * FileListAdapter 的文件行（viewType 1）：类型图标（有缩略图时用缩略图）、名称、上传时间和大小，
 * 右侧"更多"交给列表的子项点击。多选时（FileMultipleProvider）显示勾选框并隐藏"更多"。
 */
public class FileItemProvider extends BaseItemProvider<DiskBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return FileListAdapter.TYPE_FILE;
    }

    @Override
    public int layout() {
        return R.layout.fmp_file_item;
    }

    @Override
    public void convert(BaseViewHolder helper, DiskBean data, int position) {
        // Only file rows reach this provider through its view type; any other DiskBean here would
        // fail the cast.
        FilesListBean.FilesBean item = (FilesListBean.FilesBean) data;
        ImageView icon = helper.getView(R.id.iv_file_icon);
        int typeIcon = FileIconUtils.getIconRes(item.getExt());
        if (!TextUtils.isEmpty(item.getExt_icon())) {
            Glide.with(mContext).load(item.getExt_icon()).placeholder(typeIcon).error(typeIcon).into(icon);
        } else {
            icon.setImageResource(typeIcon);
        }
        // Four spaces separate the time from the size; with no upload time the line starts with
        // them, e.g. size "3MB" gives "    3MB".
        String size = TextUtils.isEmpty(item.getSize()) ? "" : "    " + item.getSize();
        helper.setText(R.id.tv_file_name, item.getName())
                .setText(R.id.tv_file_info, (item.getIn_time() == null ? "" : item.getIn_time()) + size)
                .setGone(R.id.iv_video_start, FileIconUtils.isVideo(item.getExt()))
                .setGone(R.id.tv_tag, false);
        bindSelection(helper, item);
    }

    protected void bindSelection(BaseViewHolder helper, DiskBean item) {
        // Default mode: the checkbox is hidden, more is shown, and its click goes to the adapter's
        // child click listener.
        helper.setGone(R.id.checkbox, false).setGone(R.id.iv_more, true).addOnClickListener(R.id.iv_more);
    }
}
