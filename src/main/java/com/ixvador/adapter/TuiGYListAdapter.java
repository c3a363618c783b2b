/*
 * Binds list entries that show an avatar, a title, the remaining amount behind a ¥ sign, the tget
 * text, a nickname, the remaining time and a status label. tvStatus, tget and tv01 are forced
 * VISIBLE on every bind, and taps on llItems go to the adapter's child click listener.
 */
package com.ixvador.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.TuiGyListModel;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class TuiGYListAdapter extends BaseQuickAdapter<TuiGyListModel, BaseViewHolder> {

    public TuiGYListAdapter(int layoutResId, List<TuiGyListModel> data) {
        // The layoutResId argument is not used, and the layout is always tuigy_list_items.
        super(R.layout.tuigy_list_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiGyListModel item) {
        Glide.with(mContext).load(item.getLogo())
                .into((CircleImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.remain, "¥" + item.getRemain());
        helper.setText(R.id.tget, item.getTget());
        helper.setText(R.id.tvNickName, item.getNickname());
        helper.setText(R.id.tvSYTime, "剩余：" + item.getRetime());

        BorderTextView tvStatus = helper.getView(R.id.tvStatus);
        BorderTextView tvTget = helper.getView(R.id.tget);
        tvStatus.setVisibility(View.VISIBLE);
        tvTget.setVisibility(View.VISIBLE);
        helper.getView(R.id.tv01).setVisibility(View.VISIBLE);

        helper.addOnClickListener(R.id.llItems);

        // tstatus must not be null. The values -1, 0, 1 and 2 each set their own label. For any
        // other value tvStatus keeps the text from an earlier bind of the recycled view.
        String tstatus = item.getTstatus();
        if (tstatus.equals("-1")) {
            tvStatus.setText("未通过");
        }
        if (tstatus.equals("0")) {
            tvStatus.setText("审核中");
        }
        if (tstatus.equals("1")) {
            tvStatus.setText("进行中");
        }
        if (tstatus.equals("2")) {
            tvStatus.setText("已结束");
        }

    }
}
