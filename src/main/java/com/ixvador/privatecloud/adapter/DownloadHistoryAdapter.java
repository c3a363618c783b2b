/*
 * Shows download-history entries as rows with a name, a line holding the creation time and the
 * size, and a picture. The picture is a rounded thumbnail when an icon URL exists, and otherwise a
 * fixed icon chosen by the file extension.
 */
package com.ixvador.privatecloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.privatecloud.MyPrivateConstant;
import com.ixvador.privatecloud.data.DownloadHistoryModel;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.FileIconUtils;

public class DownloadHistoryAdapter extends BaseQuickAdapter<DownloadHistoryModel.ListBean, BaseViewHolder> {
    private Context mContext;
    private RequestOptions options;

    public DownloadHistoryAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
        // The rounded-corner options are built once and reused for every row, with the radius
        // taken from pic_radius.
        options = RequestOptions.bitmapTransform(new RoundedCorners(MyPrivateConstant.pic_radius));
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadHistoryModel.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        // The text is the creation time, five spaces, and then the size as formatted by
        // StringUtil.byteToMB.
        helper.setText(R.id.tvContent, item.getCreate_time() + "     " + StringUtil.byteToMB(Long.valueOf(item.getSize())));
        if (StringUtil.isEmpty(item.getIconUrl())) {
            // Clearing first cancels any Glide load still pending for this recycled view. Without
            // it, that load could finish later and cover the extension icon.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivPic));
            helper.setImageResource(R.id.ivPic, FileIconUtils.GetPrivateHeaderImgById(item.getExt()));
        } else {
            Glide.with(mContext)
                    .load(item.getIconUrl())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.ivPic));
        }
    }
}
