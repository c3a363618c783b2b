/*
 * Adapts the codeEditText code view for callers whose listener also wants the view itself;
 * everything else is inherited, and only the listener is wrapped.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 验证码输入框（旧页面用）：回调同时给出本控件。
 */
public class VerificationCodeView extends com.ixvador.widget.codeEditText.VerificationCodeView {

    /**
     * Same two events as the parent's listener, with this view passed as the first argument.
     */
    public interface OnCodeFinishListener {
        void onComplete(View view, String text);

        void onTextChange(View view, String text);
    }

    public VerificationCodeView(Context context) {
        super(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        // A null listener is passed on as null, which clears the parent's listener; otherwise each
        // parent callback is forwarded with this view added.
        super.setOnCodeFinishListener(listener == null ? null : new com.ixvador.widget.codeEditText.VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(String code) {
                listener.onTextChange(VerificationCodeView.this, code);
            }

            @Override
            public void onComplete(String code) {
                listener.onComplete(VerificationCodeView.this, code);
            }
        });
    }
}
