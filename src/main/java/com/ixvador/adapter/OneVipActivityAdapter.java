/*
 * Binds ScanSkipVipActivityBean.BannerTextBean items into one_vip_activity_item rows, each showing
 * an optional logo loaded by Glide and a line of text.
 */
package com.ixvador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_scan.bean.ScanSkipVipActivityBean;

import java.util.List;

public class OneVipActivityAdapter extends BaseQuickAdapter<ScanSkipVipActivityBean.BannerTextBean, BaseViewHolder> {
    public OneVipActivityAdapter(int layoutResId, @Nullable List<ScanSkipVipActivityBean.BannerTextBean> data) {
        // Rows always inflate one_vip_activity_item; the layoutResId argument is not passed on.
        super(R.layout.one_vip_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanSkipVipActivityBean.BannerTextBean item) {
        // An empty logo skips the load and clears the view. SIZE_ORIGINAL makes Glide decode the
        // logo at its own pixel size instead of the view's size.
        if (!TextUtils.isEmpty(item.getLogo())){
            Glide.with(mContext)
                    .load(item.getLogo())
                    .override(Target.SIZE_ORIGINAL)
                    .into((ImageView) helper.getView(R.id.ivLogo));
        } else {
            // Clearing first cancels any load a recycled row still has pending, so an earlier logo
            // cannot arrive after the view is emptied.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivLogo));
            helper.setImageDrawable(R.id.ivLogo, null);
        }
        // The text is set on every bind, whether or not a logo is shown.
        helper.setText(R.id.tvContent,item.getText());
    }
}
