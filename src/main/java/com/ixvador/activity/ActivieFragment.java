/*
 * Dialog fragment that shows a promotional image and a close icon over a transparent background.
 * Tapping the image opens ActivePageActivity and dismisses the dialog, while tapping the close
 * icon only dismisses it. An optional isbindphone argument is read into a field when the view is
 * created.
 */
package com.ixvador.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.ixvador.R;
import com.ixvador.widget.dialog.CustomDialog;

public class ActivieFragment extends DialogFragment {
    private ImageView ivRecivie;
    private ImageView ivDel;
    private CustomDialog dialog;
    private View mRootView;
    private String isbindphone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for NoticeDialogStyle to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoticeDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept in mRootView, so a later onCreateView returns
        // the same view and rebinds its listeners.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_activie, container, false);
        }
        // The window background is made transparent so only the layout's own content shows around
        // the image.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);//点击外部不消失
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // isbindphone stays null when no arguments were set or the key is absent.
            isbindphone = arguments.getString("isbindphone");
        }
        ivRecivie = mRootView.findViewById(R.id.iv01);
        ivDel = mRootView.findViewById(R.id.ivDel);
        ivRecivie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开活动页
                startActivity(new Intent(getActivity(), ActivePageActivity.class));
                getDialog().dismiss();
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        return mRootView;
    }
}
