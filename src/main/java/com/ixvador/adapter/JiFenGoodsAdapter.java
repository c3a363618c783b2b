/*
 * Renders the points task list. Each row shows an icon from a drawable resource id, the task name,
 * its description and its reward, plus a tvConfirm button styled by the task's status. Clicks on
 * tvConfirm go to the adapter's child-click listener, so the hosting screen decides what each
 * status does.
 */
package com.ixvador.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.JiFenGoodsModel;

import java.util.List;

public class JiFenGoodsAdapter extends BaseQuickAdapter<JiFenGoodsModel, BaseViewHolder> {

    public JiFenGoodsAdapter(int layoutResId, @Nullable List<JiFenGoodsModel> data) {
        super(R.layout.jifen_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenGoodsModel item) {
        //头像
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);

        //确认
        TextView tvConfirm = helper.getView(R.id.tvConfirm);


        // getUrl supplies a resource id rather than a link, because setImageResource takes an int.
        ivAvatar.setImageResource(item.getUrl());

        //任务名
        helper.setText(R.id.tvName, item.getName());

        //任务内容
        helper.setText(R.id.tvContent, item.getContent());

        //积分
        helper.setText(R.id.tvjifen, item.getNum());

        String tstatus = item.getTstatus();

        if ("0".equals(tstatus)) {

            if (item.getTid().equals("7")||item.getTid().equals("8")){
                tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_6s_orange));
                tvConfirm.setTextColor(mContext.getResources().getColor(R.color.white));
                tvConfirm.setText(item.getTodo());
            }else {
                tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_6s_orange));
                tvConfirm.setTextColor(mContext.getResources().getColor(R.color.white));
                tvConfirm.setText("去完成");
            }
        } else if ("1".equals(tstatus)) {
            tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_6s_fdf1e9));
            tvConfirm.setTextColor(mContext.getResources().getColor(R.color.text_new));
            tvConfirm.setText("待领取");
        } else if ("2".equals(tstatus)) {
            tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_6_f9fafb));
            tvConfirm.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
            tvConfirm.setText("已完成");
        }

        helper.addOnClickListener(R.id.tvConfirm);

    }
}
