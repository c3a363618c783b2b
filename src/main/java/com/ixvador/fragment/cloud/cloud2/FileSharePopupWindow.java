/*
 * Hint popup with a width given in dp and a height that wraps its text. Its arrow icon is shifted
 * right by a dp margin so callers can line it up with the view it explains; callers measure and
 * place it themselves.
 */
package com.ixvador.fragment.cloud.cloud2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvador.R;
import com.ixvador.utils.UIUtils;

/**
 * 传入 context
 * 根据传入的 dp 值设置 宽度
 * 显示提示文字的弹出框
 */
public class FileSharePopupWindow extends PopupWindow {
    private ImageView iv_popup;
    private TextView tv_popup_context;

    /**
     * value is the width in dp, str is the hint text, and icolocation is the icon's left margin in
     * dp; for example, 62 starts the icon 62dp from the popup's left edge. Being focusable and
     * outside-touchable lets a tap outside or the back key close it.
     */
    public FileSharePopupWindow(Context context, int value, String str, int icolocation) {
        super(context);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(UIUtils.dp2px(context, value));
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0000000);
        // A background drawable must be set for outside touches to dismiss a PopupWindow on older
        // platform versions.
        setBackgroundDrawable(dw);

        View contentView = LayoutInflater.from(context).inflate(R.layout.file_share_popup, null, false);
        iv_popup = contentView.findViewById(R.id.iv_popup);
        tv_popup_context = contentView.findViewById(R.id.tv_popup_context);
        tv_popup_context.setText(str);
        /*
        根据 icolocation 调整图标位置
        */
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These new params replace any margins or gravity the layout file gave the icon.
        params.setMargins(UIUtils.dp2px(context, icolocation), 0, 0, 0);
        iv_popup.setLayoutParams(params);
        setContentView(contentView);
    }



}
