/*
 * Binds the entries of an archive preview listing to item_jmy_file_item rows. Each row shows a
 * name, a size or an item count, an icon, and a check mark. Whether the check box is shown depends
 * on selectMode, which setSelectMode can switch. Rows pick up a new mode only when the list is
 * bound again.
 */
package com.ixvador.module_jmy.module_zip;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_jmy.bean.ZipPreviewFileBean;

import com.ixvador.utils.FileIconUtils;

public class ZipPreviewAdapter extends BaseQuickAdapter<ZipPreviewFileBean.ListDTO, BaseViewHolder> {
    /**
     * The rounded-corner base options are shared by all rows. convert clones them before adding
     * per-row icons, so one row's placeholder does not leak into another.
     */
    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5));
    private boolean selectMode;

    public ZipPreviewAdapter(Context context, boolean selectMode) {
        super(R.layout.item_jmy_file_item);
        this.selectMode = selectMode;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ZipPreviewFileBean.ListDTO item) {
        baseViewHolder.setText(R.id.tv_name, item.getName());
        // An entry whose is_dir value is "1" shows its count followed by the item suffix, for
        // example 3 becomes "3项". Any other value shows the size string.
        if ("1".equals(item.getIs_dir()))
            baseViewHolder.setText(R.id.tv_time_size,item.getCount()+"项");
        else
            baseViewHolder.setText(R.id.tv_time_size, item.getSize());
        // Placeholder and error both use the local icon for the extension, so ext_icon replaces it
        // only when it loads.
        RequestOptions options = requestOptions.clone().error(FileIconUtils.getIconRes(item.getExt()))
                .placeholder(FileIconUtils.getIconRes(item.getExt()));
        Glide.with(mContext)
                .load(item.getExt_icon())
                .apply(options)
                .into((ImageView)baseViewHolder.getView(R.id.iv_img));
        // setGone with true hides the view, so the check box is hidden while selectMode is true
        // and shown otherwise.
        if (selectMode){
            baseViewHolder.setGone(R.id.cb_file,true);
        }else {
            baseViewHolder.setGone(R.id.cb_file,false);
        }
        baseViewHolder.setGone(R.id.iv_more,false);
        // The check image follows item.isCheck on every bind, so recycled rows never keep a stale
        // state.
        if (item.isCheck()) {
            baseViewHolder.setImageDrawable(R.id.cb_file, ContextCompat.getDrawable(mContext, R.drawable.invoice_select_icon_small));
        } else {
            baseViewHolder.setImageDrawable(R.id.cb_file, ContextCompat.getDrawable(mContext, R.drawable.invoice_unselect_icon_small));
        }
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
