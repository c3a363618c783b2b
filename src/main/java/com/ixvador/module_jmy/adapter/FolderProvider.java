/*
 * Binds one folder row of the multi-type list. The row is cast to FoldListBean, so only folder
 * entries may use this view type. The selectable flag decides between a checkbox01 icon driven by
 * isCheck and the more button, whose clicks are reported as child clicks.
 */
package com.ixvador.module_jmy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.module_jmy.bean.FoldListBean;
import com.ixvador.module_jmy.bean.JmyCloudBean;

/**
 * JmyFileListAdapter 的文件夹行（viewType 0）：封面、名称、文件数；可选模式下显示勾选框，否则显示"更多"（子项点击）。
 */
public class FolderProvider extends BaseItemProvider<JmyCloudBean, BaseViewHolder> {

    private boolean selectable;

    public FolderProvider(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int viewType() {
        return JmyFileListAdapter.TYPE_FOLDER;
    }

    @Override
    public int layout() {
        return R.layout.jmy_cloud_folder_item;
    }

    @Override
    public void convert(BaseViewHolder helper, JmyCloudBean data, int position) {
        FoldListBean item = (FoldListBean) data;
        ImageView cover = helper.getView(R.id.ivImg);
        // The default folder icon serves as the placeholder, the error image and the cover when
        // there is no icon URL.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(mContext).load(item.getIconUrl()).placeholder(R.drawable.icon_file_fold).error(R.drawable.icon_file_fold).into(cover);
        } else {
            cover.setImageResource(R.drawable.icon_file_fold);
        }
        helper.setText(R.id.tvName, item.getDir_name())
                .setText(R.id.tvContent, TextUtils.isEmpty(item.getFileCount()) ? "" : item.getFileCount() + "项")
                .setGone(R.id.checkbox01, selectable)
                .setGone(R.id.iv_more, !selectable)
                .addOnClickListener(R.id.iv_more);
        // The check image is updated only in selectable mode, when the checkbox is shown.
        if (selectable) {
            helper.setImageResource(R.id.checkbox01, item.isCheck() ? R.drawable.invoice_select_icon_small : R.drawable.invoice_unselect_icon_small);
        }
    }
}
