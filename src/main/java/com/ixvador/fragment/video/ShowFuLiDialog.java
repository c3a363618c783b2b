/*
 * Reward notice dialog whose amount comes from the "point" argument. It fills fixed title and
 * button texts, makes the window background transparent, and closes on either the confirm button
 * or the close icon without reporting anything back.
 */
package com.ixvador.fragment.video;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvador.R;

/**
 * 看视频领到福利点后的提示：参数 point 为本次获得的福利点数，点确定或关闭即消失。
 */
public class ShowFuLiDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.point_get_dialog, container, false);
        // A missing argument or a null point shows as 0: no point gives "+0福利点", and a point of
        // "5" gives "+5福利点".
        String point = getArguments() != null ? getArguments().getString("point") : null;
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("恭喜获得");
        ((TextView) view.findViewById(R.id.tv_point)).setText("+" + (point == null ? "0" : point) + "福利点");
        TextView confirm = view.findViewById(R.id.tv_dialog_confirm);
        confirm.setText("我知道了");
        confirm.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
