/*
 * Binds each benefit-point record to a row showing its title, time and signed point amount.
 * Non-positive amounts appear grey as written, and positive ones appear orange with a "+" prefix.
 */
package com.ixvador.module_benefits.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_benefits.bean.BenefitsDetailsListBean;

public class BenefitsListAdapter extends BaseQuickAdapter<BenefitsDetailsListBean, BaseViewHolder> {
    public BenefitsListAdapter() {
        super(R.layout.item_benefits);
    }

    @Override
    public void convert(BaseViewHolder helper, BenefitsDetailsListBean item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, item.getIntime());

        // getPoint must hold an integer string, or parseInt throws. For example, "-10" shows
        // "-10福利点" in grey, "0" shows "0福利点" in grey, and "5" shows "+5福利点" in orange.
        if (Integer.parseInt(item.getPoint())<=0){
            helper.setText(R.id.tv_num, item.getPoint()+"福利点")
                           .setTextColor(R.id.tv_num, ContextCompat.getColor(mContext, R.color.theme_black_8a));
        }else{
            helper.setText(R.id.tv_num, "+"+item.getPoint()+"福利点")
                    .setTextColor(R.id.tv_num, ContextCompat.getColor(mContext, R.color.theme_orange));
        }

    }
}
