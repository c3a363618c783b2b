/*
 * Binds recycle bin entries into file rows showing an icon, a name, creation and expiry text, and
 * either a more button or a checkbox. selectionMode, set from outside, decides whether the
 * checkbox or the more button shows, and each item's checked flag picks the check image. Clicks on
 * the more button go to the adapter's child click listener.
 */
package com.ixvador.module_fmp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_fmp.bean.RecycleListBean;

import com.ixvador.utils.FileIconUtils;

public class RecycleAdapter extends BaseQuickAdapter<RecycleListBean.RecycleBean, BaseViewHolder> {

    private boolean selectionMode;  // 是否选择模式

    public RecycleAdapter() {
        super(R.layout.fmp_file_item);//文件
    }

    @Override
    public void convert(BaseViewHolder helper, RecycleListBean.RecycleBean item) {
        if (mContext != null) {
            if (!TextUtils.isEmpty(item.getExt_icon())){
                Glide.with(mContext).load(item.getExt_icon())//文件图片
                        .apply(new RequestOptions()
                        .error(FileIconUtils.getIconRes(item.getExt()))
                        .placeholder(FileIconUtils.getIconRes(item.getExt())))
                    .into((ImageView) helper.getView(R.id.iv_file_icon));
            } else {
                // Clearing cancels any load still pending for this recycled view, so an earlier
                // row's image cannot land on top of the local icon set next.
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_file_icon));
                helper.setImageResource(R.id.iv_file_icon, FileIconUtils.getIconRes(item.getExt()));
            }
        }
        helper.setText(R.id.tv_file_name, item.getFile_folder_name())
                .setText(R.id.tv_file_info, item.getCreate_time_text() + "    " + item.getExpire_time_text())//创建时间,距过期时间
                .setBackgroundColor(R.id.iv_more, ContextCompat.getColor(mContext, R.color.TRANSLUCENT))//背景颜色
                .addOnClickListener(R.id.iv_more);//更多
        if (selectionMode){
            // In selection mode the checkbox is shown and the more button is removed from layout;
            // outside it the reverse holds.
            helper.setGone(R.id.checkbox, true).setGone(R.id.iv_more, false);
        }else {
            helper.setGone(R.id.checkbox, false).setGone(R.id.iv_more, true);
        }
        if (item.isChecked()){
            helper.setImageResource(R.id.checkbox, R.drawable.invoice_select_icon_small);
        }else {
            helper.setImageResource(R.id.checkbox, R.drawable.invoice_unselect_icon_small);
        }
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Only stores the flag; rows switch between checkbox and more button when they are next bound.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }
}
