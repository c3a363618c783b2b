/*
 * Shows a bottom-sheet notice built from a UserMsgBean. bindMessage fills the title, body and
 * buttons, chooses the layout from the bean's msgType, and wires both button clicks. Message type
 * "4" turns the confirm button into a membership entry that logs a way record and opens
 * VipActivity. Every other type passes the caller's type string and the bean back through
 * UserNumberListener.onConfirm. build only returns the same instance, so calls can be chained.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.JmyUserNumberDialogBinding;
import com.ixvador.module_jmy.bean.UserMsgBean;
import com.ixvador.module_vip.activity.VipActivity;

import app.util.DensityUtils;
import app.click.ClickFilter;

public class JmyUserNumberDialog extends BaseSheetDialog<JmyUserNumberDialogBinding> {

    /**
     * Receives the confirm click for every message type except "4", and is called without a null
     * check.
     */
    private final UserNumberListener listener;
    private final BaseModel model;

    public interface UserNumberListener {
        void onConfirm(String type, UserMsgBean u);
    }

    public JmyUserNumberDialog(@NonNull Context context, UserNumberListener listener) {
        super(context);
        this.listener = listener;
        // Read only on the type "4" path, where it records the way before VipActivity opens.
        model = new BaseModel(context);
    }

    /**
     * When u is null nothing is bound and this is returned unchanged. The type argument is never
     * read here; it is only handed back through onConfirm.
     */
    public JmyUserNumberDialog bindMessage(UserMsgBean u, String type) {
        if (u != null) {
            String number = u.getNumber();
            String msg1 = u.getMsg1();
            SpannableString msg1Span = null;
            if (!TextUtils.isEmpty(msg1)) {
                msg1Span = new SpannableString(msg1);
            }
            // types 2 and 3 highlight the number inside the title
            if ("2".equals(u.getMsgType()) || "3".equals(u.getMsgType())) {
                binding.tvTitle.setText(msg1);
                if (!TextUtils.isEmpty(number)) {
                    // The highlight applies only when the number occurs in msg1, otherwise the
                    // plain text set above stays. Only the first occurrence is spanned: number
                    // "12" in "ID 12" gives indexOf 3 and an end of 3 + 2 = 5.
                    if (msg1Span != null && msg1.contains(number)) {
                        msg1Span.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // The highlighted part is drawn at 14.4dp converted to pixels, in
                                // the theme orange, with the usual link underline turned off.
                                ds.setTextSize(DensityUtils.dip2px(mContext, 14.4f));
                                ds.setColor(mContext.getResources().getColor(R.color.theme_orange));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View v) {
                            }
                        }, msg1.indexOf(number), msg1.indexOf(number) + String.valueOf(number).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        binding.tvTitle.setText(msg1Span);
                    }
                }
            } else {
                binding.tvTitle.setText(msg1);
            }
            // Type "4" leaves a single membership button, while all other types show both cancel
            // and confirm.
            if ("4".equals(u.getMsgType())) {
                binding.tvCancel.setVisibility(View.GONE);
                binding.tvConfirm.setText("开通/升级会员");
            } else {
                binding.tvCancel.setVisibility(View.VISIBLE);
                binding.tvConfirm.setText("确认");
            }
            binding.tvContent.setText(u.getMsg2());
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("4".equals(u.getMsgType())) {
                        // A rejected fast click returns before dismiss, so the sheet stays open.
                        if (ClickFilter.isFastClick(v.getId())) {
                            return;
                        }
                        if (model != null) {
                            model.logWayRecord("123", "");
                        }
                        // 跳转买会员页
                        VipActivity.start(mContext, "123", "", false);

                    } else {
                        listener.onConfirm(type, u);
                    }
                    // Reached after either branch, so any accepted confirm closes the sheet.
                    dismiss();
                }
            });
        }
        return this;
    }


    @Override
    @NonNull
    public JmyUserNumberDialogBinding setViewBinding() {
        return JmyUserNumberDialogBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    public JmyUserNumberDialog build() {
        return this;
    }
}
