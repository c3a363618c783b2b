/*
 * Binds each pending decompression task from the progress query to a row of the decompress item
 * layout. It shows the progress bar, hides the bottom row and status icon, loads the task's icon,
 * shows the name and save path, and fills the bar from the task's progress string.
 * BaseQuickAdapter calls convert for each row it shows. Visibility and padding are set again on
 * every bind, so recycled rows do not keep them.
 */
package com.ixvador.module_transfer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_transfer.bean.CreateZipQueryProgressTaskBean;

import app.util.DensityUtils;
import com.ixvador.utils.FileIconUtils;

public class DecompressAdapter extends BaseQuickAdapter<CreateZipQueryProgressTaskBean.PenddingDTO.ListDTO, BaseViewHolder> {


    /**
     * One rounded-corner transform with a 5-pixel radius, shared by every row's icon load.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5));


    public DecompressAdapter() {
        super(R.layout.layout_decompress_item);
    }


    @Override
    public void convert(BaseViewHolder holder, CreateZipQueryProgressTaskBean.PenddingDTO.ListDTO item) {
        holder.setGone(R.id.mProgressBar,true);
        holder.setGone(R.id.ll_bottom, false);
        holder.setGone(R.id.iv_download_status, false);

        // The icon picked from the file extension is requested as both the placeholder and the
        // error image for the icon load.
        requestOptions.error(FileIconUtils.getIconRes(item.getExt())).placeholder(FileIconUtils.getIconRes(item.getExt()));
        Glide.with(mContext).load(item.getExt_icon()).apply(requestOptions).override(Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.iv_download_icon));

        //设置名称
        holder.setText(R.id.tv_download_name, item.getName());
        holder.setText(R.id.tv_path, item.getSaveAs());

        ProgressBar mProgressBar = holder.getView(R.id.mProgressBar);
        //动态设置布局padding
        View linearLayout = holder.getView(R.id.ll_center);
        linearLayout.setPadding(0, DensityUtils.dp2px(mContext, 14), 0, DensityUtils.dp2px(mContext, 14));
        // negative progress is shown as zero
        float nf = Float.parseFloat(item.getProgress()) < 0 ? 0 : Float.parseFloat(item.getProgress());
        int mProgress = (int) nf;
        mProgressBar.setProgress(mProgress);
        mProgressBar.setMax(100);
        // The gray drawable marks only an exact zero, so "0.5" uses the normal drawable over a bar
        // of 0.
        if (nf == 0) {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.my_gray_progressbar));
        }else{
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.my_progressbar));
        }
    }
}
