/*
 * Shows a promotional dialog that the user cannot cancel, with a background image chosen by a
 * string id, a close icon and a second button that also just dismisses. builder() must run before
 * setImageUrl() and show(), since both use the views and Dialog it creates. builder() also creates
 * a PublicModel and registers this class as its response listener, whose callback does nothing.
 * url, channel and title are stored by setters but not read elsewhere here.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvador.R;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.network.model.PublicModel;
import com.ixvador.widget.BorderTextView;

public class FokaDialog implements IBusinessResponse {
    private Context context;
    private Dialog dialog;
    private ConstraintLayout mLayout;
    private Display display;

    private ImageView ivBg, ivClose;
    private BorderTextView CheckActivity, getRedPacket;
    private String url, channel, title;
    /**
     * A new model is created and registered on each builder() call.
     */
    private PublicModel mPublicModel;

    public FokaDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public FokaDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_foka_item, null);

        // 获取自定义Dialog布局中的控件
        mLayout = view.findViewById(R.id.ll_dialog);
        ivBg = view.findViewById(R.id.ivBg);
        CheckActivity = view.findViewById(R.id.CheckActivity);
        getRedPacket = view.findViewById(R.id.getRedPacket);
        ivClose = view.findViewById(R.id.ivClose);
        ivBg = view.findViewById(R.id.ivBg);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The model reports back through onMessageResponse below.
        mPublicModel = new PublicModel(context);
        mPublicModel.addResponseListener(this);

        // 调整dialog背景大小
        mLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), RelativeLayout.LayoutParams.WRAP_CONTENT));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This button only closes the dialog, the same as the close icon.
        getRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }


    public FokaDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public FokaDialog setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public FokaDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Ids "1" to "5" pick images 01 to 05 and "0" picks image 06. Any other value, including null,
     * leaves the background unchanged. Writing the constant first in equals avoids a
     * NullPointerException on a null id.
     */
    public FokaDialog setImageUrl(String imageId) {
        if ("1".equals(imageId)) {
            ivBg.setBackgroundResource(R.mipmap.icon_foka01);
        } else if ("2".equals(imageId)) {
            ivBg.setBackgroundResource(R.mipmap.icon_foka02);
        } else if ("3".equals(imageId)) {
            ivBg.setBackgroundResource(R.mipmap.icon_foka03);
        } else if ("4".equals(imageId)) {
            ivBg.setBackgroundResource(R.mipmap.icon_foka04);
        } else if ("5".equals(imageId)) {
            ivBg.setBackgroundResource(R.mipmap.icon_foka05);
        } else if ("0".equals(imageId)) {
            ivBg.setBackgroundResource(R.mipmap.icon_foka06);
        }
        return this;
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * There is no null check, so builder() must have run.
     */
    public void show() {
        dialog.show();
    }

    /**
     * The callback is empty, so responses from the model have no effect on the dialog.
     */
    @Override
    public void onMessageResponse(String s) {

    }
}
