/*
 * Draws the daily check-in strip. Each day's cell holds a ViewFlipper with three prepared
 * children, and the item's status picks which one is visible.
 */
package com.ixvador.adapter;

import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.JiFenSignModel;

import java.util.List;

public class JiFenSignAdapter extends BaseQuickAdapter<JiFenSignModel, BaseViewHolder> {

    public JiFenSignAdapter(int layoutResId, @Nullable List<JiFenSignModel> data) {
        super(R.layout.jifen_sign_item01, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenSignModel item) {

        ViewFlipper vf_sign = helper.getView(R.id.vf_sign);

        //积分数
        TextView tv_sign_integer1 = helper.getView(R.id.tv_sign_integer1);
        //签到天数
        TextView tv_sign_day1 = helper.getView(R.id.tv_sign_day1);

        //积分数
        TextView tv_sign_integer2 = helper.getView(R.id.tv_sign_integer2);
        //签到天数
        TextView tv_sign_day2 = helper.getView(R.id.tv_sign_day2);

        //积分数
        TextView tv_sign_integer3 = helper.getView(R.id.tv_sign_integer3);
        //签到天数
        TextView tv_sign_day3 = helper.getView(R.id.tv_sign_day3);


        // The day and reward text are written into all three children, so the same values appear
        // whichever child the status selects. The reward always gets a plus sign, e.g. num "5"
        // shows "+5".
        tv_sign_day1.setText(item.getDay());

        tv_sign_day2.setText(item.getDay());

        tv_sign_day3.setText(item.getDay());

        tv_sign_integer1.setText("+" + item.getNum());

        tv_sign_integer2.setText("+" + item.getNum());

        tv_sign_integer3.setText("+" + item.getNum());

        // Status "1" shows child 0, "2" shows child 1 and "0" shows child 2. Any other value keeps
        // the child the recycled view already showed.
        if (item.getStatus().equals("0")) {
            vf_sign.setDisplayedChild(2);
        } else if (item.getStatus().equals("1")) {
            vf_sign.setDisplayedChild(0);
        } else if (item.getStatus().equals("2")) {
            vf_sign.setDisplayedChild(1);
        }

    }

}
