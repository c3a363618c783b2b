/*
 * Builds a dialog entirely in code: a white vertical list inside a ScrollView, with one text row
 * for each non-null FilterWord in the DislikeInfo passed to the constructor. Tapping a row passes
 * that row's FilterWord to the OnDislikeItemClick listener, if one is set, and then closes the
 * dialog. The window is made transparent and set to 80% of the screen width with a height that
 * wraps its content; a touch outside cancels the dialog.
 */
package com.ixvador.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The app's own "not interested" dialog for an express ad: one row per reason the ad offers;
 * tapping a row reports it and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Receives the reason the user tapped, just before the dialog closes.
     */
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    private final DislikeInfo mDislikeInfo;
    /**
     * Optional; while it is null, a tap on a row only closes the dialog.
     */
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 12dp converted to pixels and used as padding for both the list and each row; for
        // example, at a density of 2.0 this gives 24 px.
        int pad = dp(12);
        list.setPadding(pad, pad, pad, pad);

        // A null DislikeInfo or a null word list leaves the list empty, so the dialog opens with
        // no rows.
        List<FilterWord> words = mDislikeInfo == null ? null : mDislikeInfo.getFilterWords();
        if (words != null) {
            // word is final so that each click listener keeps the reason of its own row.
            for (final FilterWord word : words) {
                // Null entries are skipped, so the number of rows can be lower than the size of
                // the list.
                if (word == null) {
                    continue;
                }
                TextView row = new TextView(context);
                row.setText(nameOf(word));
                row.setTextColor(Color.parseColor("#333333"));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDislikeItemClick != null) {
                            mOnDislikeItemClick.onItemClick(word);
                        }
                        // The dialog closes whether or not a listener is set.
                        dismiss();
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // The ScrollView lets a long list of reasons scroll instead of running past the window.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        // A touch outside the dialog cancels it without reporting any reason.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after setContentView so the size applies to the window that now has content.
            // Example: a screen 1080 px wide gives a dialog 864 px wide, and the int cast drops
            // any fraction.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The reason's display name (FilterWord.getName() in the ad SDK). */
    private static String nameOf(FilterWord word) {
        try {
            // getName is resolved by reflection at run time; a missing method, an access error or
            // an exception thrown by the call all end in the catch.
            Method getName = word.getClass().getMethod("getName");
            Object name = getName.invoke(word);
            if (name != null) {
                return name.toString();
            }
        } catch (Exception ignored) {
            // no name on this SDK build
        }
        // Used when reflection fails or getName returns null, so every row still shows some text.
        return word.toString();
    }

    private int dp(int value) {
        // Converts dp to pixels with the display metrics of the dialog's context; the int cast
        // truncates the result, for example 12.75 becomes 12.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
