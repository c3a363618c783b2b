/*
 * Shows a dialog for editing either a nickname or a short profile text and hands the result back
 * to the host Activity. The host must implement EditNickNameFragment_Listener, which onAttach
 * checks, and the starting text and a type code come from the arguments "name" and "type". Type
 * "2" means nickname, which must not be empty; any other type is profile text, limited to 30
 * characters. Confirm passes the text and type to the listener and then dismisses; a failed check
 * shows a toast and keeps the dialog open.
 */
package com.ixvador.fragment.myinfo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvador.R;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;

public class EditNickNameFragment extends DialogFragment {
    private View mRootView;
    private TextView tvTitle;
    private ClearEditText edPass;
    private BorderTextView tvCancel;
    private BorderTextView tvConfirm;
    private String text;//内容
    private String type;//类型
    private EditNickNameFragment_Listener editNickNameFragment_Listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            editNickNameFragment_Listener = (EditNickNameFragment_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implementon MyDialogFragment_Listener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //设置宽度
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int windowsWidth = metrics.widthPixels;//获取窗口的宽度
            int frameWidth = (int) (windowsWidth * 0.85);
            dialog.getWindow().setLayout(frameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL：使用默认的 FragmentDialog theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoticeDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mRootView and reused on later calls, while initUI still
        // runs every time to rebind the views and text.
        if (null == mRootView){
            mRootView = inflater.inflate(R.layout.fragment_edit_nick_name, container,false);
        }
        //获取 arguments 传递过来的值：
        Bundle args = getArguments();
        if (args != null){
            text = args.getString("name");
            type = args.getString("type");
        }
        // A transparent window background lets the layout's own drawing show instead of the
        // window's default background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI(mRootView);
        return mRootView;
    }

    private void initUI(View mRootView) {
        tvTitle = mRootView.findViewById(R.id.tvTitle);
        edPass = mRootView.findViewById(R.id.edPass);
        tvCancel = mRootView.findViewById(R.id.tvCancel);
        tvConfirm = mRootView.findViewById(R.id.tvConfirm);

        // Both branches prefill the field with the passed text; only the title depends on the
        // type.
        if (type.equals("2")){
            tvTitle.setText("修改昵称");
            edPass.setText(text);
        }else {
            tvTitle.setText("修改简介");
            edPass.setText(text);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text = edPass.getText().toString();
                getDialog().dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text = edPass.getText().toString();
                if (editNickNameFragment_Listener != null) {
                    if (type.equals("2")) {
                        // Only the nickname is checked for emptiness; the profile text may be
                        // confirmed empty.
                        if(StringUtil.isEmpty(text)){
                            TToast.show("昵称不能为空");
                            return;
                        }
                        editNickNameFragment_Listener.getDataFrom_DialogFragment(text, type);
                    }else {
                    // The limit counts Java chars: 30 passes, while 31 shows the toast and returns
                    // before dismiss, leaving the dialog open for editing.
                    if (edPass.getText().toString().length() > 30) {
                        TToast.show("个人简介不能超过三十个文字长度！");
                        return;
                    } else {
                        editNickNameFragment_Listener.getDataFrom_DialogFragment(text, type);
                      }
                   }

                }
                // Reached only when the check passed or no listener is set; in the second case the
                // dialog closes without reporting anything.
                getDialog().dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 声明自定义 EditNickNameFragment 的接口，
     * 提供回传数值的方法（回传给 Activity 使用）；
     */
    public interface EditNickNameFragment_Listener{
        /**
         * Receives the edited text together with the type code the dialog was opened with, so one
         * host can tell a nickname from a profile text.
         */
        public void getDataFrom_DialogFragment(String text,String type);
    }
}
