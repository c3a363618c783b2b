/*
 * Binds category entries into rows whose layout the caller chooses. Icons are loaded with Glide
 * and a fixed empty-type image is used both when the load fails and when there is no URL.
 */
package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public TypeAdapter(int layoutResId, Context mContext, @Nullable List<TypeBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.ListBean item) {
        RequestOptions options = new RequestOptions();
        // The error drawable is shown when a load that has started fails, for example on a broken
        // URL.
        options.error(R.mipmap.icon_jm_type_empty);
        // A null or empty URL starts no request, so the placeholder is set directly in that case.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(mContext)
                    .load(item.getIcon())
                    .apply(options)
                    .override(Target.SIZE_ORIGINAL)
                    .into((ImageView) helper.getView(R.id.iv_type));
        } else {
            // Clearing first cancels a pending load from the row's earlier item, so it cannot
            // later overwrite the placeholder set next.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_type));
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_jm_type_empty);
        }
        helper.setText(R.id.tv_type, item.getName());
    }
}
