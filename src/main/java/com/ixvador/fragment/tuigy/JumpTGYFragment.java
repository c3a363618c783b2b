/*
 * A dialog with a close icon and a confirm button. onCreate applies the dialog style, onCreateView
 * inflates and reuses the root view, and onStart sizes the window to 80% of the screen width.
 * Confirm launches an installed app by package name when available, or otherwise opens a web page
 * in LoadWebActivity with title and url extras, and it always dismisses the dialog.
 */
package com.ixvador.fragment.tuigy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvador.R;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.utils.ClickUtils;

public class JumpTGYFragment extends DialogFragment {

    private View mRootView;
    private ImageView ivdel;
    private TextView tvConfirm;

    @Override
    public void onStart(){
        super.onStart();

        Dialog dialog =getDialog();
        if(dialog!=null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a 1080-pixel-wide screen gives 864 pixels; the height wraps its
            // content.
            int width = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoticeDialogStyle);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and returned again if the view is recreated.
        if (mRootView==null){
            mRootView = inflater.inflate(R.layout.fragment_jump_t_g_y,container,false);
        }
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI(mRootView);
        return mRootView;
    }

    private void initUI(View view) {
        ivdel = view.findViewById(R.id.ivdel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        ivdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()){
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launchable activity, which selects the web fallback.
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                    if (intent != null) {
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(),LoadWebActivity.class).putExtra("title","橘猫众包").putExtra("url","https://www.cloudapp.example/static/wap/tgywap.html"));
                    }
                }

                // Runs even when isFastClick returns false, so a rejected tap still closes the
                // dialog.
                dismiss();
            }
        });
    }

}
