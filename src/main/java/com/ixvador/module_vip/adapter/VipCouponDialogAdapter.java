/*
 * Binds the coupon list of a single-choice dialog. Each row shows a name and description, an
 * amount drawn by coupon type, and a selector that is marked on the row at selectedPosition, which
 * starts at the first row.
 */
package com.ixvador.module_vip.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.CouponBean;

import java.util.List;

public class VipCouponDialogAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private int selectedPosition = 0;//默认选中第一项

    public VipCouponDialogAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.item_single_choice,data);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_content,item.getDesc());
        if ("1".equals(item.getCoup_type())) {//价格优惠券
            helper.setGone(R.id.tv_rmb,true)
                    .setGone(R.id.tv_zhe,false)
                    .setText(R.id.tv_number,item.getRemit());
        } else if ("2".equals(item.getCoup_type())) {//折扣优惠券
            // Type "2" shows remit divided by ten, e.g. "85" gives "8.5" and "90" gives "9.0";
            // parseFloat throws on non-numeric text. Types other than "1" and "2" leave the amount
            // views as they were.
            helper.setGone(R.id.tv_rmb,false)
                    .setGone(R.id.tv_zhe,true)
                    .setText(R.id.tv_number,Float.parseFloat(item.getRemit())/10+"");
        }

        ImageView imageView = helper.getView(R.id.iv_select);
        imageView.setSelected(selectedPosition==helper.getAdapterPosition());
        // Only can_use "0" hides the row body and the selector; any other value shows them.
        if("0".equals(item.getCan_use())){//无效的优惠券
            helper.setVisible(R.id.ll_bg,false)
                    .setVisible(R.id.iv_select,false);//设置为不可见
        }else{
            helper.setVisible(R.id.ll_bg,true)
                    .setVisible(R.id.iv_select,true);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
