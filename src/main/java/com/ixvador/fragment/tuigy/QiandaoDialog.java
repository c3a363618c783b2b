/*
 * A dialog that shows the text passed in the "num" argument, with a close icon and a confirm
 * button that both only dismiss it. The root view is inflated once and reused. onStart sizes the
 * window to 60% of the display width with wrapped height.
 */
package com.ixvador.fragment.tuigy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvador.R;

/**
 * 自定义DialogFragment
 */
public class QiandaoDialog extends DialogFragment {

    private View mRootView;
    /**
     * Read from the "num" argument; it stays null when no arguments are set, leaving the text view
     * blank.
     */
    private String num;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoticeDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager windowManager = getDialog().getWindow().getWindowManager();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        //宽度设置为屏幕的0.6
        p.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.6);
        // For example, on a 1080-pixel-wide display the width above is 648 pixels.
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setAttributes(p);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView==null){
            mRootView = inflater.inflate(R.layout.sign_dialog,container,false);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches no longer close the dialog; the back key still can, since cancelable is
        // left unchanged.
        getDialog().setCanceledOnTouchOutside(false);

        // 获取 Bundle 数据
        Bundle bundle = getArguments();
        // 判断是否存在 Bundle 数据
        if(bundle != null) {
            // 获取 Bundle 中的数据
            num = bundle.getString("num");
        }
        ImageView ivDel = mRootView.findViewById(R.id.ivDel);
        TextView tvContent = mRootView.findViewById(R.id.tvContent);
        TextView tvConfirm = mRootView.findViewById(R.id.tvConfirm);
        // Both buttons only dismiss; no result is sent back.
        ivDel.setOnClickListener(v -> getDialog().dismiss());
        tvConfirm.setOnClickListener(v -> getDialog().dismiss());
        tvContent.setText(num);
        return mRootView;
    }

}
