/*
 * Binds the download VIP payment options into rows with an icon, a title, an optional tag label
 * and a check mark on the one chosen row. setPaymentList stores the Alipay tag switch before
 * handing the list to the base adapter, so the switch is already in place when the rows rebind.
 * The selected row index is kept here and read on every bind.
 */
package com.ixvador.module_fmp.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.PaymentBean;

import java.util.List;

public class DownLoadPaymentAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first payment row shows as chosen until setSelectedPosition changes it.
     */
    private int selectedPosition = 0;
    private String showAlipayTag;

    public DownLoadPaymentAdapter() {
        super(R.layout.layout_download_vip_apay_item);//下载vip付款方式item
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentBean item) {
        helper.setImageResource(R.id.iv_avatar, item.getRes())//头像
                .setText(R.id.tv_title, item.getTitle());
        if (TextUtils.isEmpty(item.getContent())){
            helper.setVisible(R.id.tv_type,false);
        }else {
            helper.setVisible(R.id.tv_type,true).setText(R.id.tv_type, item.getContent());
            // For an alipay row that has content, the tag stays visible only when showAlipayTag is
            // "1"; a null or any other value hides it.
            if ("alipay".equals(item.getType())){
                if ("1".equals(showAlipayTag)){
                    helper.setVisible(R.id.tv_type,true);
                }else {
                    helper.setVisible(R.id.tv_type,false);
                }
            }
        }
        helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_orangel_radius4)
                .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.theme_orange));
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_select, R.drawable.check_jm_true);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.check_false);
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setPaymentList(List<PaymentBean> list, String showAlipayTag) {
        this.showAlipayTag = showAlipayTag;
        super.setNewData(list);
    }

    /**
     * Only stores the index; rows show the new check mark after they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
