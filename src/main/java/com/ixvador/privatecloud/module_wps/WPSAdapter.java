/*
 * Fills each file row with the name, the creation time and size, the icon and a checkbox. isChoose
 * sets the checkbox visibility for every row, and each item's check flag sets its tick.
 */
package com.ixvador.privatecloud.module_wps;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.utils.StringUtil;

public class WPSAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private boolean isChoose;

    public WPSAdapter(int layoutResId, Context mContext, boolean isChoose) {
        super(layoutResId);
        this.mContext = mContext;
        this.isChoose = isChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicAndVideoBean.FileListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_data, item.getCreate_time() + "     " + StringUtil.byteToMB(Long.valueOf(item.getSize())));
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_file_icon));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_file_icon));
        }
        // Visibility and checked state are set in both branches on every bind, because rows are
        // reused.
        if (isChoose) {
            helper.setGone(R.id.cb_music, true);
        } else {
            helper.setGone(R.id.cb_music, false);
        }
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
     * A change here affects only rows bound afterwards, since this method does not refresh
     * existing rows.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
