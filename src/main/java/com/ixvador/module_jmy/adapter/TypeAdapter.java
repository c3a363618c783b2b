/*
 * Binds one category entry in the grid that AllTypeAdapter builds, showing its icon and name, and
 * uses the Context passed in for Glide instead of the base adapter's own.
 */
package com.ixvador.module_jmy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TypeBean;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeBean.ListBean, BaseViewHolder> {
    private Context context;
    public TypeAdapter(int layoutResId, Context context, @Nullable List<TypeBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TypeBean.ListBean item) {
        // The icon is loaded only when a url is present; otherwise the image view is cleared.
        if (!TextUtils.isEmpty(item.getIcon())){
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(item.getIcon())
                    .override(Target.SIZE_ORIGINAL);
            requestBuilder.into((ImageView) helper.getView(R.id.iv_type));
        } else {
            // Loading null still goes through Glide, which clears any image or pending load left
            // from the holder's previous item.
            Glide.with(context).load((String) null).into((ImageView) helper.getView(R.id.iv_type));
        }
        helper.setText(R.id.tv_type,item.getName());
    }
}
