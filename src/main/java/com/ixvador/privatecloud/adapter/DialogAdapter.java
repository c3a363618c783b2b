/*
 * Shows each TypeBean.ListBean as a row with its name and an icon that Glide loads from the item's
 * icon URL.
 */
package com.ixvador.privatecloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.utils.StringUtil;

import java.util.List;

public class DialogAdapter extends BaseQuickAdapter<TypeBean.ListBean, BaseViewHolder> {
    public DialogAdapter(int layoutResId, List<TypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.ListBean item) {
        helper.setText(R.id.release_type_name, item.getName());
        // With no icon URL the image view is cleared.
        if (!StringUtil.isEmpty(item.getIcon())) {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.release_type_img));
        } else {
            // The null load still runs, so a recycled row does not keep the previous item's
            // picture.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.release_type_img));
        }
    }

}
