/*
 * Binds the files of an encrypted share into rows showing name, time and size, with a rounded file
 * icon loaded by Glide from the row's icon URL.
 */
package com.ixvador.module_fmp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_fmp.bean.GatherInfoListBean;

import com.ixvador.utils.FileIconUtils;

public class PrivateShareListAdapter extends BaseQuickAdapter<GatherInfoListBean.GatherFilesDTO, BaseViewHolder> {
    /*文件图标圆角*/
    private RequestOptions requestOptions = RequestOptions
            .bitmapTransform(new RoundedCorners(5));

    public PrivateShareListAdapter() {
        super(R.layout.private_share_list_item);//加密分享-文件列表也
    }

    @Override
    public void convert(BaseViewHolder helper, GatherInfoListBean.GatherFilesDTO item) {
        helper.setText(R.id.tv_name, item.getFile_name());
        // Time and size are joined by four spaces in a single text view.
        helper.setText(R.id.tv_time_size, item.getFile_time()+"    "+item.getFile_size());
        // The extension's local icon is written onto the shared options as placeholder and error
        // before each load, so it shows while the URL loads or when the load fails.
        requestOptions.error(FileIconUtils.getIconRes(item.getExt()))
                .placeholder(FileIconUtils.getIconRes(item.getExt()));
        Glide.with(mContext).load(item.getExt_icon()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_img));
    }
}
