/*
 * Lists the help tips of VipBBean as single-line rows, binding each tip's title into tv_help and
 * nothing else.
 */
package com.ixvador.module_vip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.VipBBean;

public class HelpVipAdapter extends BaseQuickAdapter<VipBBean.HelpTipsBean, BaseViewHolder> {

    public HelpVipAdapter() {
        super(R.layout.vip_help_item);
    }

    @Override
    public void convert(BaseViewHolder helper, VipBBean.HelpTipsBean item) {
        helper.setText(R.id.tv_help, item.getTitle());
    }
}
