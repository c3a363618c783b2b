/*
 * Shows a list of image URLs, one rounded image per row, with each row's bordered frame set to the
 * screen width minus a fixed margin on every bind.
 */
package com.ixvador.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.utils.DensityUtil;
import com.ixvador.widget.BorderRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewJXDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewJXDetailsImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.jxdetails_items_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView projectImg = helper.getView(R.id.projectImg);
        BorderRelativeLayout brLayout = helper.getView(R.id.brLayout);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = brLayout.getLayoutParams();
        // The cast requires brLayout's parent to be a LinearLayout; params of any other type throw
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)layoutParams;
        // Width is the display width minus DensityUtil.dip2px(mContext, 30): for example 1080
        // minus a returned 90 gives 990.
        linearParams.width=width-DensityUtil.dip2px(mContext,30.0F);
        brLayout.setLayoutParams(linearParams);

        // A null URL shows the default mipmap; a URL ending in gif, in any letter case, is loaded
        // as an animated GIF, and any other URL as a still image.
        if (item==null){
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_default)).into(projectImg);
        }else {
            if (item.toString().toLowerCase().endsWith("gif")){
                Glide.with(mContext).asGif().load(item.toString()).into(projectImg);
            }else {
                Glide.with(mContext).load(item.toString()).into(projectImg);

            }
        }

    }
}
