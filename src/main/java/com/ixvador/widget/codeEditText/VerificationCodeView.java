/*
 * Builds a numeric code entry in code: a row of CODE_LENGTH equal-width TextViews sits under a
 * full-size EditText whose background and text are transparent, so it takes the typing. After each
 * text change, the EditText's content is copied box by box into the row and then reported to the
 * listener, with a second report once every box is filled. getText, clear and
 * setEdBackgroundResource all work through the same EditText and box array.
 */
package com.ixvador.widget.codeEditText;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一行 CODE_LENGTH 个格子，每格一位数字；输入变化回调 onTextChange，填满回调 onComplete。
 */
public class VerificationCodeView extends FrameLayout {
    public static final int CODE_LENGTH = 6;

    public interface OnCodeFinishListener {
        void onTextChange(String code);

        void onComplete(String code);
    }

    /**
     * Filled in the constructor from left to right; box i shows character i of the input.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Width 0 with weight 1 shares the row equally among the boxes; height and margins are
            // truncated to whole pixels, e.g. 48 dp at density 2.75 gives 132.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1f);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A transparent field over the boxes takes the typing; the boxes show its digits.
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter trims longer input, pasted text included, to CODE_LENGTH characters, so
        // onComplete fires only when the code is exactly that long.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes past the typed length are blanked, so deleting a digit empties its
                    // box.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (listener == null) return;
                listener.onTextChange(code);
                // onTextChange runs first, and when the last digit arrives both callbacks get the
                // same code; changes made before a listener is set only update the boxes.
                if (code.length() == CODE_LENGTH) listener.onComplete(code);
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    public String getText() {
        return input.getText().toString();
    }

    /** Empties the boxes. */
    public void clear() {
        // Setting empty text goes through the watcher, which blanks every box and reports an empty
        // code to the listener.
        input.setText("");
    }

    /**
     * Gives every box this background (e.g. red after a wrong code). While loading the code
     * cannot be edited.
     */
    public void setEdBackgroundResource(Drawable drawable, boolean isError, boolean isLoading) {
        for (TextView box : boxes) {
            // Each box gets its own mutated copy when the drawable can produce one, so a state
            // change in one box does not show in the others; otherwise all boxes share the same
            // instance.
            box.setBackground(drawable == null ? null : drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable);
        }
        // While loading, the field is disabled so it cannot be typed into; the boxes keep what
        // they show.
        input.setEnabled(!isLoading);
    }
}
