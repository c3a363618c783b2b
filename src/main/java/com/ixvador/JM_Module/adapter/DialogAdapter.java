package com.ixvador.JM_Module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;

import java.util.List;

/**
 * Shows a type entry's name, plus its icon when one is set. With an empty icon URL the image
 * view is cleared.
 */
public class DialogAdapter extends BaseQuickAdapter<TypeBean.ListBean, BaseViewHolder> {

    public DialogAdapter(int layoutResId, List<TypeBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.ListBean item) {
        helper.setText(R.id.release_type_name, item.getName());
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.release_type_img));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.release_type_img));
        }
    }
}
