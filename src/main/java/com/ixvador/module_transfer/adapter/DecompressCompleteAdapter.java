/*
 * Binds each finished decompression task to the same item layout used for pending tasks, with the
 * progress bar hidden and the bottom row shown. Each bind loads the icon and shows the name, save
 * path and time. It then measures how many lines the name wraps to and uses that, with the save
 * path, to pick the vertical padding. The path and extra-label views appear only when they have
 * text.
 */
package com.ixvador.module_transfer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.module_transfer.bean.CreateZipQueryProgressTaskBean;

import app.util.DensityUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.TextViewUtil;

public class DecompressCompleteAdapter extends BaseQuickAdapter<CreateZipQueryProgressTaskBean.CompeleteDTO.ListDTO, BaseViewHolder> {
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5));
    /**
     * Line count of the last measured name. It is kept across binds, so if measuring throws, the
     * previous row's count is reused.
     */
    private int lineCount = 1;
    /**
     * Width available to the name text: screen width less 127dp, computed once from the
     * application context when the adapter is built.
     */
    private final int maxTextWidth = DensityUtils.getScreenWidth(MyApplication.getSharedInstance()) - DensityUtils.dp2px(MyApplication.getSharedInstance(), 127);

    public DecompressCompleteAdapter() {
        super(R.layout.layout_decompress_item);
    }

    @Override
    public void convert(BaseViewHolder holder, CreateZipQueryProgressTaskBean.CompeleteDTO.ListDTO item) {
        holder.setGone(R.id.mProgressBar,false);


        holder.setGone(R.id.ll_bottom, true);
        // The extension's icon serves as placeholder and error image, and the returned options are
        // stored back into the shared field for later rows.
        requestOptions = requestOptions.error(FileIconUtils.getIconRes(item.getExt())).placeholder(FileIconUtils.getIconRes(item.getExt()));
        Glide.with(mContext).load(item.getExt_icon()).apply(requestOptions).override(Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.iv_download_icon));
        //设置名称
        holder.setText(R.id.tv_download_name, item.getName());
        holder.setText(R.id.tv_path, item.getSaveAs());
        holder.setText(R.id.tv_time, item.getIntime());
        //动态设置布局padding
        TextView nameTextView = holder.getView(R.id.tv_download_name);
        try {
            lineCount = TextViewUtil.getTextViewLines(nameTextView, maxTextWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A one-line name with no save path gets 16dp of vertical padding. A wrapped name, or a
        // row that shows a path, gets 14dp.
        if (lineCount == 1 && TextUtils.isEmpty(item.getSaveAs())) {
            holder.getView(R.id.ll_center).setPadding(0, DensityUtils.dp2px(mContext, 16), 0, DensityUtils.dp2px(mContext, 16));
        } else {
            holder.getView(R.id.ll_center).setPadding(0, DensityUtils.dp2px(mContext, 14), 0, DensityUtils.dp2px(mContext, 14));
        }

        if (TextUtils.isEmpty(item.getSaveAs())){
            holder.setGone(R.id.tv_path, false);
        }else{
            holder.setGone(R.id.tv_path, true);
            holder.setText(R.id.tv_path, item.getSaveAs());
        }
        // The status label is shown only when the task carries extra label text, and hidden
        // otherwise so recycled rows drop an old label.
        if (!TextUtils.isEmpty(item.getExtraLabel())){
            holder.setText(R.id.tv_save_status, item.getExtraLabel());
            holder.setGone(R.id.tv_save_status, true);
        }else{
            holder.setGone(R.id.tv_save_status, false);
        }
    }
}
