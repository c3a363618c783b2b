/*
 * Binds each area-code entry to one item_area_code row, showing its name in tvArea and its tel
 * value in tvCode, with no other logic.
 */
package com.ixvador.module_login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_login.bean.AreaCodeBean;

public class PhoneAreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean.CodeBean, BaseViewHolder> {
    public PhoneAreaCodeAdapter() {
        super(R.layout.item_area_code);
    }

    @Override
    public void convert(BaseViewHolder holder, AreaCodeBean.CodeBean s) {
        holder.setText(R.id.tvArea,s.getName());
        holder.setText(R.id.tvCode,s.getTel());
    }
}
