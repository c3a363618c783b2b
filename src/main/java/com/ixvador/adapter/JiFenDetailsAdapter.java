/*
 * Lists 福利点 history entries, each with a title, a time and a signed, colour-coded amount.
 */
package com.ixvador.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.JiFenDetailsListModel;

import java.util.List;

public class JiFenDetailsAdapter extends BaseQuickAdapter<JiFenDetailsListModel, BaseViewHolder> {

    public JiFenDetailsAdapter(int layoutResId, @Nullable List<JiFenDetailsListModel> data) {
        super(R.layout.jifen_details_listitems, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenDetailsListModel item) {
        //标题
        helper.setText(R.id.tvName, item.getTitle());

        //时间
        helper.setText(R.id.tvTime, item.getIntime());

        //积分
        TextView tvJiFen = helper.getView(R.id.tvJiFen);

        // A point string containing a minus sign is a deduction and is shown gray as given, e.g.
        // "-10" becomes "-10福利点". Any other value is shown in text_new with a plus added, e.g. "5"
        // becomes "+5福利点". Both branches set the colour, so a recycled row never keeps the other
        // style.
        if (item.getPoint().contains("-")) {
            tvJiFen.setTextColor(mContext.getResources().getColor(R.color.color_grayC));
            tvJiFen.setText(item.getPoint() + "福利点");
        } else {
            tvJiFen.setTextColor(mContext.getResources().getColor(R.color.text_new));
            tvJiFen.setText("+" + item.getPoint() + "福利点");
        }

    }


}
