/*
 * Binds each image URL string to a rounded image inside a bordered frame. The frame's width comes
 * from the display width, and the URL's ending decides whether Glide loads it as an animated GIF
 * or as a static image.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.content.Context;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.widget.BorderRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewJXDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewJXDetailsImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.jxdetails_items_img, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView img = helper.getView(R.id.projectImg);
        BorderRelativeLayout brLayout = helper.getView(R.id.brLayout);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The cast requires brLayout's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) brLayout.getLayoutParams();
        // For example, with a 1080-pixel display where 30dp converts to 90 pixels, the frame
        // becomes 990 pixels wide.
        linearParams.width = width - DisplayUtils.dip2px(mContext, 30.0F); //屏幕宽度减30dp
        brLayout.setLayoutParams(linearParams);
        // A null URL shows the bundled default icon and issues no network load.
        if (item == null) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_default)).into(img);
        } else {
            // Lowercasing first sends both "a.GIF" and "a.gif" down the animated path; only the
            // last three characters are tested, so no dot is required.
            if (item.toString().toLowerCase().endsWith("gif")) {
                Glide.with(mContext).asGif().load(item.toString()).into(img);
            } else {
                Glide.with(mContext).load(item.toString()).into(img);
            }
        }
    }
}
