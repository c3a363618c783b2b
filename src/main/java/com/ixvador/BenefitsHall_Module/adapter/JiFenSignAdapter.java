/*
 * Shows one day of a sign-in calendar. The day label and the "+num" reward are written to all
 * three pages of a ViewFlipper, and the status picks which page is visible, so every visual state
 * shows the same values.
 */
package com.ixvador.BenefitsHall_Module.adapter;

import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JiFenSignBean;

import java.util.List;

public class JiFenSignAdapter extends BaseQuickAdapter<JiFenSignBean, BaseViewHolder> {

    public JiFenSignAdapter(int layoutResId, List<JiFenSignBean> data) {
        super(R.layout.jifen_sign_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,JiFenSignBean item) {
        ViewFlipper vfSign = helper.getView(R.id.vf_sign);
        TextView tv_sign_integer1 = helper.getView(R.id.tv_sign_integer1);
        TextView tv_sign_day1 = helper.getView(R.id.tv_sign_day1);

        TextView tv_sign_integer2 = helper.getView(R.id.tv_sign_integer2);
        TextView tv_sign_day2 = helper.getView(R.id.tv_sign_day2);

        TextView tv_sign_integer3 = helper.getView(R.id.tv_sign_integer3);
        TextView tv_sign_day3 = helper.getView(R.id.tv_sign_day3);
        // Filling all three pages before switching means the flipper can show any child without
        // another bind.
        tv_sign_day1.setText(item.getDay());
        tv_sign_day2.setText(item.getDay());
        tv_sign_day3.setText(item.getDay());
        // The reward gets a literal plus in front, so a num of "5" shows as "+5".
        tv_sign_integer1.setText("+"+item.getNum());
        tv_sign_integer2.setText("+"+item.getNum());
        tv_sign_integer3.setText("+"+item.getNum());


        // Status maps to a child index: "0" to 2, "1" to 0 and "2" to 1. Any other value keeps the
        // page the recycled view showed before, and a null status throws here.
        if (item.getStatus().equals("0")){
            vfSign.setDisplayedChild(2);
        }else if (item.getStatus().equals("1")){
            vfSign.setDisplayedChild(0);
        }else if (item.getStatus().equals("2")){
            vfSign.setDisplayedChild(1);
        }

    }
}
