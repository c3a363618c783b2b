/*
 * Binds one file row of the multi-type list. The row object is cast to FileListBean, so only file
 * entries may use this view type. The selectable flag, set at construction or later, decides
 * between a check icon driven by isCheck and a more button that is reported as a child click.
 */
package com.ixvador.module_jmy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.JmyCloudBean;
import com.ixvador.utils.FileIconUtils;

/**
 * JmyFileListAdapter 的文件行（viewType 1）：缩略图或类型图标、名称、时间和大小；
 * 可选模式下显示勾选框，否则显示"更多"（子项点击）。
 */
public class FileProvider extends BaseItemProvider<JmyCloudBean, BaseViewHolder> {

    private boolean selectable;

    public FileProvider(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int viewType() {
        return JmyFileListAdapter.TYPE_FILE;
    }

    @Override
    public int layout() {
        return R.layout.jmy_cloud_files_item;
    }

    @Override
    public void convert(BaseViewHolder helper, JmyCloudBean data, int position) {
        FileListBean item = (FileListBean) data;
        ImageView icon = helper.getView(R.id.iv_icon);
        // The icon chosen from the extension also serves as the placeholder and error image.
        int typeIcon = FileIconUtils.getIconRes(item.getExt());
        // The thumbnail URL wins and the icon URL is the fallback. With neither, the type icon is
        // set directly without Glide.
        String thumb = !TextUtils.isEmpty(item.getThumburl()) ? item.getThumburl() : item.getIconUrl();
        if (!TextUtils.isEmpty(thumb)) {
            Glide.with(mContext).load(thumb).placeholder(typeIcon).error(typeIcon).into(icon);
        } else {
            icon.setImageResource(typeIcon);
        }
        // The size is appended after four spaces only when present. For example, time "10:00" and
        // size "2MB" give "10:00    2MB", while a null time shows only the padded size.
        String size = TextUtils.isEmpty(item.getSize()) ? "" : "    " + item.getSize();
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvContent, (item.getTime() == null ? "" : item.getTime()) + size)
                .setGone(R.id.checkbox, selectable)
                .setGone(R.id.iv_more, !selectable)
                .addOnClickListener(R.id.iv_more);
        if (selectable) {
            helper.setImageResource(R.id.checkbox, item.isCheck() ? R.drawable.invoice_select_icon_small : R.drawable.invoice_unselect_icon_small);
        }
    }
}
