/*
 * Binds one home-screen file row: name, creation time with size, a rounded thumbnail whose
 * placeholder and error icon come from the file extension, and a play badge for video files.
 * Tapping the row posts the file to LiveDataBus under "bus_jmy_home_preview_file", the same key
 * JmyHomeAdapter uses for its previews.
 */
package com.ixvador.module_jmy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_jmy.bean.FileListBean;

import com.ixvador.utils.FileIconUtils;

/**
 * @Description: 首页文件
 */


public class JmyHomeFileAdapter extends BaseQuickAdapter<FileListBean, BaseViewHolder> {

    private RequestOptions requestOptions;

    public JmyHomeFileAdapter() {
        super(R.layout.item_jmy_home_file);
    }


    @Override
    public void convert(BaseViewHolder helper, FileListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getCreate_time() + "    " + item.getSize());
        // Rebuilt per item because the fallback icon depends on the extension; the field only
        // keeps the latest options. RoundedCorners takes its radius in pixels.
        requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(5))
                .error(FileIconUtils.getFileIconRes(item.getExt()))
                .placeholder(FileIconUtils.getFileIconRes(item.getExt()));
        Glide.with(mContext)
                .load(item.getIndexIconUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_img));
        // Both visibilities are set because a reused row may still show the badge from an earlier
        // video file.
        if (FileIconUtils.isVideoFile(item.getExt()))
            helper.getView(R.id.iv_video_start).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.iv_video_start).setVisibility(View.GONE);
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDataBus.getInstance().with("bus_jmy_home_preview_file").setValue(item);
            }
        });

    }
}
