/*
 * Renders a task card with an icon, a name, a description and a point value, and styles its action
 * button from the item's status string. Taps on the button go to the adapter's child-click
 * listener rather than being handled here.
 */
package com.ixvador.BenefitsHall_Module.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JiFenGoodsBean;

import java.util.List;

public class JiFenGoodsAdapter extends BaseQuickAdapter<JiFenGoodsBean, BaseViewHolder> {

    public JiFenGoodsAdapter(int layoutResId, List<JiFenGoodsBean> data) {
        super(R.layout.jifen_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,JiFenGoodsBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvConfirm = helper.getView(R.id.tvConfirm);
        // getUrl supplies a drawable resource id, not an address, since it is passed straight to
        // setImageResource.
        ivAvatar.setImageResource(item.getUrl());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvjifen, item.getNum());
//0去完成 1待领取 2已完成
        String tstatus = item.getTstatus();

        if ("0".equals(tstatus)){

            if (item.getTid().equals("7") || item.getTid().equals("8")){
                tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.bg_jm_radius45_ripple));
                tvConfirm.setTextColor(mContext.getResources().getColor(R.color.white));
                tvConfirm.setText(item.getTodo());
            }else {
                tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.bg_jm_radius45_ripple));
                tvConfirm.setTextColor(mContext.getResources().getColor(R.color.white));
                tvConfirm.setText("去完成");
            }
        }else if ("1".equals(tstatus)){
            // The claimable state uses the lighter theme background with theme-coloured text.
            tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.bg_jm_radius45_t8_ripple));
            tvConfirm.setTextColor(mContext.getResources().getColor(R.color.txt_jm_theme));
            tvConfirm.setText("待领取");
        }else if ("2".equals(tstatus)){
            tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_efefef_radius_45));
            tvConfirm.setTextColor(mContext.getResources().getColor(R.color.txt_rule));
            tvConfirm.setText("已完成");
        }
        // Registering tvConfirm as a child-click target lets the host receive button taps together
        // with the row position.
        helper.addOnClickListener(R.id.tvConfirm);
    }
}
