package com.ixvador.module_vip.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.VipABean;

/**
 * Privilege grid of the plan A page: icon (u) and label (l) of each privilege.
 */
public class PrerAdapter extends BaseQuickAdapter<VipABean.PrivilegeBean.IconBean, BaseViewHolder> {

    public PrerAdapter() {
        super(R.layout.item_vip_prerogative);
    }

    @Override
    public void convert(BaseViewHolder helper, VipABean.PrivilegeBean.IconBean item) {
        helper.setText(R.id.tv_prer_text, item.getL());
        Glide.with(mContext).load(item.getU()).into((ImageView) helper.getView(R.id.iv_prer_img));
    }
}
