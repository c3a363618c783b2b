/*
 * Binds a folder entry of the mixed file list: the folder icon or its loaded image, the name, and
 * an info line of creation time plus item count. Selection drawing goes through bindSelection,
 * which subclasses override. bindCheckbox is shared with FileMultipleProvider, so folder and file
 * rows show the checked state the same way.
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

/**
 * FileListAdapter 的文件夹行（viewType 0）：图标、名称、创建时间和文件数，右侧"更多"交给列表的子项点击。
 * 多选时（FolderMultipleProvider）显示勾选框并隐藏"更多"。
 */
public class FolderItemProvider extends BaseItemProvider<DiskBean, BaseViewHolder> {

    /** 所在列表的类型。 */
    protected final String listType;

    public FolderItemProvider(String listType) {
        this.listType = listType;
    }

    @Override
    public int viewType() {
        return FileListAdapter.TYPE_FOLDER;
    }

    @Override
    public int layout() {
        return R.layout.fmp_file_item;
    }

    @Override
    public void convert(BaseViewHolder helper, DiskBean data, int position) {
        // Only folder rows arrive here by view type; any other DiskBean type would fail this cast.
        FilesListBean.FolderBean item = (FilesListBean.FolderBean) data;
        ImageView icon = helper.getView(R.id.iv_file_icon);
        if (!TextUtils.isEmpty(item.getExt_icon())) {
            Glide.with(mContext).load(item.getExt_icon()).placeholder(R.drawable.icon_file_fold).error(R.drawable.icon_file_fold).into(icon);
        } else {
            icon.setImageResource(R.drawable.icon_file_fold);
        }
        // fileCount "5" becomes "    5项"; an empty count adds nothing to the line.
        String count = TextUtils.isEmpty(item.getFileCount()) ? "" : "    " + item.getFileCount() + "项";
        helper.setText(R.id.tv_file_name, item.getName())
                .setText(R.id.tv_file_info, (item.getIntime() == null ? "" : item.getIntime()) + count)
                .setGone(R.id.iv_video_start, false)
                .setGone(R.id.tv_tag, false);
        bindSelection(helper, item);
    }

    protected void bindSelection(BaseViewHolder helper, DiskBean item) {
        // Default mode: the more button is shown and its click is sent to the adapter; the
        // checkbox is hidden.
        helper.setGone(R.id.checkbox, false).setGone(R.id.iv_more, true).addOnClickListener(R.id.iv_more);
    }

    /** 多选时的勾选框。 */
    static void bindCheckbox(BaseViewHolder helper, DiskBean item) {
        // Reads isChecked from the bean on each bind, so changing a selection needs only the bean
        // updated and the row rebound.
        helper.setGone(R.id.checkbox, true).setGone(R.id.iv_more, false)
                .setImageResource(R.id.checkbox, item.isChecked() ? R.drawable.invoice_select_icon_small : R.drawable.invoice_unselect_icon_small);
    }
}
