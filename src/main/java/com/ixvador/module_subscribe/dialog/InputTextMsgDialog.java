/*
 * Video comment input dialog that reuses SubInputTextMsgDialog and only adapts its listener.
 * setmOnTextSendListener wraps the given TextSendListener in the parent's listener type,
 * forwarding onTextSent as onTextSend and dismiss as dismiss.
 */
package com.ixvador.module_subscribe.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 视频评论输入框：与帖子评论输入框相同，回调方法名为 onTextSend
 */
public class InputTextMsgDialog extends SubInputTextMsgDialog {

    public interface TextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    /** The name the older video screens use for {@link TextSendListener}. */
    public interface OnTextSendListener extends TextSendListener {
    }

    public InputTextMsgDialog(@NonNull Context context, int themeResId, String initialText) {
        super(context, themeResId, initialText);
    }

    /**
     * Each call hands the parent a new wrapper that forwards only these two methods to the given
     * listener.
     */
    public void setmOnTextSendListener(final TextSendListener listener) {
        super.setmOnTextSendListener(new SubInputTextMsgDialog.TextSendListener() {
            @Override
            public void onTextSent(String content) {
                listener.onTextSend(content);
            }

            @Override
            public void dismiss() {
                listener.dismiss();
            }
        });
    }
}
