/*
 * Shows a list of image URLs as wide rows. Each bind resizes the bordered container to the screen
 * width minus 40 pixels at a 2:1 ratio, then Glide loads the URL into the rounded image inside it.
 */
package com.ixvador.adapter;

import android.content.Context;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.widget.BorderRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class JXDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public JXDetailsImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.jxdetails_items_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView imageView = helper.getView(R.id.projectImg);
        BorderRelativeLayout brLayout = helper.getView(R.id.brLayout);

        // The size is recomputed on every bind from the default display; for example, a 1080 px
        // wide screen gives a 1040 × 520 px container.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
// 屏幕宽度
        int width = wm.getDefaultDisplay().getWidth();

        // This cast holds only while brLayout's parent in jxdetails_items_img is a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) brLayout.getLayoutParams(); //取控件brLayout当前的布局参数
        linearParams.width = width - 40;// 控件的宽设为屏幕宽度减40
        linearParams.height = linearParams.width / 2;// 控件的高等于控件宽度的一半

        brLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件brLayout

        Glide.with(mContext).load(item.toString()).into(imageView);
    }
}
