/*
 * Binds category entries into rows whose layout the caller chooses, loading each icon from its URL
 * with Glide and setting the name text. The Context passed in is the one Glide is tied to for
 * every load.
 */
package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;

import java.util.List;

public class ProTypeAdapter extends BaseQuickAdapter<TypeBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public ProTypeAdapter(int layoutResId, Context mContext, @Nullable List<TypeBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.ListBean item) {
        // A null or empty icon URL starts no request; any earlier load is cleared and the
        // ImageView emptied.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(mContext)
                    .load(item.getIcon())
                    .override(Target.SIZE_ORIGINAL)
                    .into((ImageView) helper.getView(R.id.iv_type));
        } else {
            ImageView ivType = helper.getView(R.id.iv_type);
            // Clearing cancels any request still pending on a recycled row. Without it, that
            // request could finish later and draw the previous item's icon into this row.
            Glide.with(mContext).clear(ivType);
            ivType.setImageDrawable(null);
        }
        helper.setText(R.id.tv_type, item.getName());
    }
}
