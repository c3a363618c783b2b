/*
 * Binds file-list entries to rows of a music list. Each row shows the name, the creation time with
 * the size in MB, and an icon loaded by Glide. Each row also has a checkbox: whether it shows
 * follows isChoose, and its checked state copies the item's check flag. setChoose changes the mode
 * for rows bound after the call.
 */
package com.ixvador.privatecloud.module_music;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.utils.StringUtil;

public class MusicAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private boolean isChoose;//是否是选择音乐列表

    public MusicAdapter(int layoutResId, Context context, boolean isMusicParent) {
        super(layoutResId);
        mContext = context;
        isChoose = isMusicParent;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicAndVideoBean.FileListBean.ListBean item) {
        // Five spaces separate the creation time from the size, which StringUtil.byteToMB converts
        // from bytes.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_data, item.getCreate_time() + "     " + StringUtil.byteToMB(Long.valueOf(item.getSize())));
        // When the icon URL is null or empty, the recycled row's request is cleared so it drops the previous icon.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_file_icon));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_file_icon));
        }
        // Both branches set the checkbox explicitly, because a recycled row would otherwise keep
        // the previous item's visibility.
        if (isChoose) {//选择音乐列表时显示选择框
            helper.setGone(R.id.cb_music, true);
        } else {
            helper.setGone(R.id.cb_music, false);
        }
        // The checked state is likewise always reset, so a reused row never shows another item's
        // selection.
        if (item.isCheck()) {
            helper.setChecked(R.id.cb_music, true);
        } else {
            helper.setChecked(R.id.cb_music, false);
        }
    }

    public boolean getChoose() {
        return isChoose;
    }

    /**
     * Only the flag changes here: rows already on screen keep their old checkbox state until they
     * are bound again.
     */
    public void setChoose(boolean type) {
        isChoose = type;
    }

}
