/*
 * Binds a coupon list in which one row at a time is marked: selPos is compared with each row's
 * adapter position to set the selected state of its iv_select image. Taps on iv_select are
 * reported through the BaseQuickAdapter child-click listener. setSelPos only stores the index, so
 * a row changes its marking only when it is rebound.
 */
package com.ixvador.Person_Module.adapter;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.VipCouponBean;

import java.util.List;

public class SingleChoiceListAdapter extends BaseQuickAdapter<VipCouponBean.ListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first coupon is marked before any choice is made.
     */
    private int selPos = 0;

    public SingleChoiceListAdapter(List<VipCouponBean.ListBean> data) {
        super(R.layout.item_single_choice, data);
    }

    public void setSelPos(int pos){
        this.selPos = pos;
    }

    public int getSelPos(){
        return selPos;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VipCouponBean.ListBean item) {
        String can_use = item.getCan_use();
        LinearLayout llbg =helper.getView(R.id.llbg);
        helper.addOnClickListener(R.id.iv_select);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(selPos == helper.getAdapterPosition());
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvContent, item.getDesc());
        if (!TextUtils.isEmpty(item.getLogo())){
            // The logo loads at its original size. When logo is empty, the image view keeps
            // whatever it showed in its previous bind.
            Glide.with(mContext).load(item.getLogo()).override(SIZE_ORIGINAL).into((ImageView)helper.getView(R.id.ivAvatar));
        }
        if (!TextUtils.isEmpty(can_use)){
            // can_use "0" hides the background and selector but keeps their space. Other non-empty
            // values show llbg and the selector, and an empty value leaves the visibility as it was.
            if ("0".equals(can_use)){
                llbg.setVisibility(View.INVISIBLE);
                ivSelect.setVisibility(View.INVISIBLE);
            }else {
                llbg.setVisibility(View.VISIBLE);
                ivSelect.setVisibility(View.VISIBLE);
            }
        }
    }
}
