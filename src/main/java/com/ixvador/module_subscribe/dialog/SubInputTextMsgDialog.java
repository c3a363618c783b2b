/*
 * Collects a short comment in a bottom-anchored dialog that opens with the keyboard up and shows a
 * live length counter. The constructor inflates and wires the views, then sets up the window, so
 * the setters can be used right after construction. Text leaves the dialog two ways. The send
 * button hands the trimmed text to TextSendListener.onTextSent. Every dismiss posts the trimmed
 * text to the LiveDataBus channel bus_article_comment_content and then calls
 * TextSendListener.dismiss. Back, Done/Enter, hiding the keyboard and sending all end in dismiss.
 */
package com.ixvador.module_subscribe.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.ixvador.R;
import com.ixvador.base.LiveDataBus;

import app.util.ToastUtils;

/**
 * @Description 订阅评论
 */

public class SubInputTextMsgDialog extends AppCompatDialog {

    private RelativeLayout rootLayout;
    private TextSendListener listener;
    private EditText inputEditText;   // 输入框
    private TextView counterView;     // 字数统计器
    private InputMethodManager inputMethodManager; // 输入法管理器，用于控制输入状态
    private String initialText; // 输入框初始内容
    private final Context context;
    /**
     * Holds the last measured gap between the root view's height and the visible frame's bottom;
     * it is positive while the keyboard covers part of the window.
     */
    private int lastKeyboardHeight = 0; // 键盘高度
    /**
     * The limit is checked only on send and on Done/Enter, and is shown in the counter; typing
     * past it is not blocked.
     */
    private int maxLength = 100; // 最大字数限制

    /**
     * initViews runs before configureWindow, so the views exist once the constructor returns, and
     * setHint, setMaxLength and setInputText may be called any time after.
     */
    public SubInputTextMsgDialog(@NonNull Context context, int themeResId, String initialText) {
        super(context, themeResId);
        this.context = context;
        this.initialText = initialText;
        Log.d("TAG", "消息内容2" + initialText);

        // 初始化控件
        initViews();

        // 设置窗口底部显示
        configureWindow();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 设置布局
        setContentView(R.layout.dialog_sub_input_text_msg);

        // 绑定控件
        inputEditText = findViewById(R.id.et_input_message);
        counterView = findViewById(R.id.tv_test);
        LinearLayout inputLayout = findViewById(R.id.rl_inputdlg_view);

        // The text is set before the watcher below is attached. The counter therefore does not
        // reflect initialText until setMaxLength or another edit refreshes it.
        if (!TextUtils.isEmpty(initialText)) {
            inputEditText.setText(initialText);  // 如果有初始文本，直接设置为输入框内容
        }
        // 初始设置焦点在输入框上
        inputEditText.requestFocus();


        // 输入框实时监听回调，更新计数
        inputEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本改变之前调用（此处不需要处理）
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本改变时触发（此处不需要处理）
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 在文本改变之后调用
                // 更新字数统计器
                counterView.setText(s.length() + "/" + maxLength);  // 更新字数统计器内容
            }
        });


        // 获取系统输入管理器
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // 发送按钮点击事件，发送消息
        TextView sendTextView = findViewById(R.id.iv_confirm);
        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before both checks, so 101 characters of which 2 are
                // trailing spaces pass a limit of 100.
                String content = inputEditText.getText().toString().trim();
                if (content.length() > maxLength) {
                    ToastUtils.show("超过最大字数限制");
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    // listener is called without a null check here, so setmOnTextSendListener must
                    // be called before the user can send.
                    listener.onTextSent(content);  // 发送文本内容
                    // 发送后关闭键盘
                    inputMethodManager.showSoftInput(inputEditText, 2);
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    dismiss();  // 关闭弹窗
                } else {
                    ToastUtils.show("请填写评论内容");  // 内容为空提示
                }
            }
        });

        // 设置软键盘键盘监听回调
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = inputEditText.getText().toString().trim();

                if (actionId == KeyEvent.KEYCODE_BACK) {
                    dismiss();  // 监听返回键，关闭对话框
                    return false;
                } else if (actionId != EditorInfo.IME_ACTION_DONE && actionId != KeyEvent.KEYCODE_ENTER) {
                    return false;  // 只处理完成键和回车键
                } else {
                    // The limit is checked here and on the send button. Length here is untrimmed, so spaces
                    // alone pass as content.
                    if (inputEditText.getText().length() > maxLength) {
                        ToastUtils.show("超过最大字数限制");
                        return true;
                    }
                    // This path dismisses without calling onTextSent. The text reaches others only
                    // through the bus post and listener.dismiss inside dismiss.
                    if (inputEditText.getText().length() > 0) {
                        // 如果输入框内容不为空，隐藏键盘并关闭弹窗
                        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                        dismiss();  // 关闭弹窗
                    } else {
                        ToastUtils.show("请填写评论内容");  // 内容为空提示
                    }
                    return true;  // 阻止后续的键盘动作
                }
            }
        });

        // 设置按键回调，仅打印日志
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        // 设置布局的OnLayoutChangeListener，用于监测键盘弹起和隐藏
        inputLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // heightDiff is the root height minus the visible bottom. For example, a root of
                // 2000 and a visible bottom of 1200 give 800 while the keyboard is up, and 0 once
                // it hides.
                Rect r = new Rect();
                SubInputTextMsgDialog.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = SubInputTextMsgDialog.this.getWindow().getDecorView()
                        .getRootView().getHeight() - r.bottom;

                // The dialog dismisses only when the height drops from positive to zero or below.
                // The first layout before the keyboard appears, with lastKeyboardHeight still 0,
                // leaves the dialog open.
                if (heightDiff <= 0 && lastKeyboardHeight > 0) {  // 处理键盘隐藏的情况
                    SubInputTextMsgDialog.this.dismiss();
                }
                lastKeyboardHeight = heightDiff;  // 更新键盘高度
            }
        });

        // 点击返回键关闭弹窗
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 means only the first event of a held key acts. Returning
                // false lets the dialog's own back handling run as well.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    SubInputTextMsgDialog.this.dismiss();  // 返回键关闭对话框
                }
                return false;
            }
        });
    }

    /**
     * 设置窗口底部显示
     */
    private void configureWindow() {
        Window window = getWindow();
        // Bottom gravity with full width and wrap-content height pins the input strip to the
        // bottom edge across the screen.
        window.setGravity(Gravity.BOTTOM);  // 窗口底部对齐
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(param);
        setCancelable(true);
        // Asks for the keyboard when the window takes focus, which is what lets the layout
        // listener later see a positive height.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);  // 设置软键盘初始状态为显示
    }

    /**
     * 弹窗消失时调用
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The reset means a later layout pass, or a reshow before the keyboard is up, cannot meet
        // the positive-to-zero condition and dismiss again.
        lastKeyboardHeight = 0;  // 重置键盘高度
        // Posts on every dismiss, including after a send, so observers always get the trimmed
        // text, which is empty if nothing was typed.
        LiveDataBus.getInstance().with("bus_article_comment_content").setValue(inputEditText.getText().toString().trim());
        if (listener != null) {
            listener.dismiss();  // 调用关闭监听
        }
    }

    /**
     * 设置输入框提示文字
     */
    public void setHint(String hint) {
        inputEditText.setHint(hint);
    }

    /**
     * 设置输入框允许的最大输入长度
     */
    @SuppressLint("SetTextI18n")
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Refreshes the counter from the text already in the box.
        counterView.setText(inputEditText.getText().length() + "/" + maxLength);  // 初始化字数统计器
    }

    /**
     * setText fires the watcher, so the counter updates. The stored initialText is otherwise read
     * only during construction.
     */
    public void setInputText(String initialText) {
        this.initialText = initialText;
        inputEditText.setText(initialText);
    }

    /**
     * 设置文本发送监听器
     */
    public void setmOnTextSendListener(TextSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 文本发送回调接口
     */
    public interface TextSendListener {
        /**
         * Called only from the send button, with trimmed, non-empty text no longer than maxLength.
         */
        void onTextSent(String content);  // 发送文本内容
        /**
         * Called from every dismiss of this dialog, after the bus post.
         */
        void dismiss();  // 弹窗关闭回调
    }
}
