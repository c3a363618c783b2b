/*
 * Binds each TypeBean.ListBean in a BaseQuickAdapter list to one row, loading its icon into
 * iv_type through Glide and showing its name in tv_type. The row layout comes from the layoutResId
 * the caller passes in.
 */
package com.ixvador.privatecloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeBean.ListBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Glide.with uses this context in convert, so image loads are scoped to its lifecycle.
     */
    public TypeAdapter(int layoutResId, Context mContext, List<TypeBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypeBean.ListBean listBean) {
        // The image is loaded only when an icon string is present; otherwise the ImageView is
        // cleared. SIZE_ORIGINAL loads at source size, not view size.
        if (!TextUtils.isEmpty(listBean.getIcon()))
            Glide.with(mContext).load(listBean.getIcon()).override(Target.SIZE_ORIGINAL).into((ImageView) baseViewHolder.getView(R.id.iv_type));
        else
            Glide.with(mContext).load((String) null).into((ImageView) baseViewHolder.getView(R.id.iv_type));
        // The name is set whether or not an icon was loaded.
        baseViewHolder.setText(R.id.tv_type, listBean.getName());
    }
}
