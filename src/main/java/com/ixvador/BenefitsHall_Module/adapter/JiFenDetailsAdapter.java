/*
 * Fills one row of a points history list with its title, its time and a signed point amount,
 * coloured by whether points were gained or spent.
 */
package com.ixvador.BenefitsHall_Module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JiFenDetailsListBean;

import java.util.List;

public class JiFenDetailsAdapter extends BaseQuickAdapter<JiFenDetailsListBean, BaseViewHolder> {


    public JiFenDetailsAdapter(int layoutResId, List<JiFenDetailsListBean> data) {
        super(R.layout.jifen_details_listitems, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenDetailsListBean item) {
        helper.setText(R.id.tvName,item.getTitle());
        helper.setText(R.id.tvTime,item.getIntime());
        TextView tvJiFen = helper.getView(R.id.tvJiFen);
        // The point string must parse as an int; text such as "" or "5.0" throws
        // NumberFormatException out of convert.
        int point = Integer.parseInt(item.getPoint());
        // Zero and negative amounts use the rule colour and the raw text, so "-20" shows as
        // "-20福利点", because a negative string already carries its sign.
        if (point <=0){
            tvJiFen.setTextColor(mContext.getResources().getColor(R.color.txt_rule));
            tvJiFen.setText(item.getPoint() + "福利点");
        }
        // Positive amounts get an explicit plus, so "15" shows as "+15福利点" in the theme colour.
        if(point >0){
            tvJiFen.setTextColor(mContext.getResources().getColor(R.color.txt_jm_theme));
            tvJiFen.setText("+" + item.getPoint() + "福利点");
        }

    }
}
