/*
 * Shows a bottom-anchored, full-screen dialog for editing one text value: a nickname when type is
 * "2", otherwise a short bio. The constructor stores the context, listener, type and starting
 * text. builder() inflates the layout, sets up the window and editor, schedules the keyboard to
 * open, and wires both buttons. show() then displays it. Confirm validates the text, passes it
 * with the type to the listener, hides the keyboard and dismisses. Cancel only hides the keyboard
 * and dismisses. setStatusBarColorIfPossible also reads the dialog, so builder() must come first.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvador.R;
import com.ixvador.utils.alert.TToast;

public class EditNickNameFragment {
    private Dialog dialog;
    private EditNickNameFragment_Listener editNickNameFragment_Listener;

    private final Context context;
    private final Display display;
    private final String type;
    private TextView tv_right, tv_cancle, tv_title;
    private EditText edContent;
    private String content;

    /**
     * Call back the data between view for this Fragment
     */
    public interface EditNickNameFragment_Listener {

        /**
         * Receives the type given to the constructor and the confirmed text.
         */
        void getDataFrom_DialogFragment(String type, String info);
    }

    /**
     * On API 21+ this clears translucent status, lays content behind the system bars and sets the
     * bar colors. The final line then replaces the system UI flags with SYSTEM_UI_FLAG_VISIBLE,
     * clearing the layout flags set inside the block.
     */
    public void setStatusBarColorIfPossible(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            dialog.getWindow().setStatusBarColor(color);
            Window window = dialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status and navigation bar colors
            // set here to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
            //底部导航栏
            window.setNavigationBarColor(Color.WHITE);
        }
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * type and content must be non-null. builder() calls type.equals, and the delayed task calls
     * length() on content.
     */
    public EditNickNameFragment(Context context, EditNickNameFragment_Listener Dialog_Listener, String type, String content) {
        editNickNameFragment_Listener = Dialog_Listener;
        this.context = context;
        this.type = type;
        this.content = content;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public EditNickNameFragment builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_edit_nick_name, null);
        tv_right = view.findViewById(R.id.tv_right);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_title = view.findViewById(R.id.tv_title);
        edContent = view.findViewById(R.id.edContent);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The window fills the screen, with gravity anchoring the content at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Only the exact string "2" picks nickname mode; any other type picks bio mode.
        if (type.equals("2")) {
            tv_title.setText("修改昵称");
            edContent.setHint("请输入昵称");
        } else {
            tv_title.setText("修改简介");
            edContent.setHint("请输入个人简介");
        }
        edContent.setText(content);
        // Holds the starting text so the delayed task can put the cursor at its end, e.g. "Tom"
        // gives selection 3.
        final String finalName = content;
        // The 100 ms delay gives the view time to attach before it takes focus and the keyboard is
        // requested.
        edContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (edContent != null) {
                    edContent.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edContent, 0);
                    edContent.setSelection(finalName.length());
                }
            }
        }, 100);
        // The view is found through the dialog rather than the tv_cancle field; both refer to the
        // same view.
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is overwritten before validation, so rejected text still replaces the
                // stored content.
                content = edContent.getText().toString();
                if (type.equals("2")){
                    // The nickname must be non-empty. Each early return keeps the dialog and
                    // keyboard open.
                    if (TextUtils.isEmpty(content)) {
                        TToast.show("昵称不能为空");
                        return;
                    }
                    editNickNameFragment_Listener.getDataFrom_DialogFragment(type, content);
                }else {
                    // The bio may be empty but not longer than 30 UTF-16 units: 30 passes, 31 is
                    // rejected. A character outside the Basic Multilingual Plane counts as two.
                    if (edContent.getText().toString().length() > 30) {
                        TToast.show("个人简介不能超过三十个文字长度！");
                        return;
                    }
                    editNickNameFragment_Listener.getDataFrom_DialogFragment(type, content);
                }
                // The keyboard is hidden before dismissing so it does not stay open over the
                // underlying screen.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The null check allows dismiss() before builder().
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog!=null){
            dialog.show();
        }
    }
}
