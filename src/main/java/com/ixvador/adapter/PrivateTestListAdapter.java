/*
 * Lists VipPrivilegeModel entries as rows with a bundled image and a name.
 */
package com.ixvador.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.VipPrivilegeModel;

import java.util.List;

public class PrivateTestListAdapter extends BaseQuickAdapter<VipPrivilegeModel, BaseViewHolder> {

    public PrivateTestListAdapter(int layoutResId, @Nullable List<VipPrivilegeModel> data) {
        super(R.layout.layout_private_test_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPrivilegeModel item) {
        // getImg must hold a drawable resource id as decimal text: Integer.valueOf throws
        // NumberFormatException otherwise, and Glide loads the Integer as a resource id.
        Glide.with(mContext)
                .load(Integer.valueOf(item.getImg()))
                .into((ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName,item.getName());
    }
}
