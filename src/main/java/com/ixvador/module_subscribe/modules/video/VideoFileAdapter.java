/*
 * Binds each FilesBean to an item_video_file row, loading its extension icon with Glide. Type "1"
 * is shown as a single file with its size and a download label. Type "2" is shown as a collection
 * with its item count and a view-collection label. In both cases the tv_download button reports
 * taps through the adapter's child-click listener.
 */
package com.ixvador.module_subscribe.modules.video;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_fmp.bean.FilesListBean;

public class VideoFileAdapter extends BaseQuickAdapter<FilesListBean.FilesBean, BaseViewHolder> {

    public VideoFileAdapter() {
        super(R.layout.item_video_file);
    }

    @Override
    public void convert(BaseViewHolder helper, FilesListBean.FilesBean item) {
        Glide.with(mContext).load(item.getExt_icon()).into((ImageView) helper.getView(R.id.iv_file_icon));


        // Types are compared as strings, so any other value leaves name, size and button text as
        // they were.
        if ("1".equals(item.getType())) {

            helper.setText(R.id.iv_file_name, item.getName())
                    .setText(R.id.iv_file_size, "文件大小：" + item.getSize())
                    .addOnClickListener(R.id.tv_download);
            helper.setText(R.id.tv_download, "云匣下载");

        } else if ("2".equals(item.getType())) {
            helper.setText(R.id.iv_file_name, item.getName())
                    .setText(R.id.iv_file_size, "文件项数：" + item.getNums() + "项")
                    .addOnClickListener(R.id.tv_download);
            helper.setText(R.id.tv_download, "查看合集");
        }

    }
}
