/*
 * An EditText that shows a clear icon on the right while it has focus and holds text; tapping that
 * icon empties the field. The focus listener and text watcher both call setClearIconVisible, which
 * swaps the right compound drawable. When gravity is exactly CENTER, it also adds left padding
 * equal to the icon width so the text stays centred. A static helper builds a horizontal shake
 * animation.
 */
package com.ixvador.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvador.R;

public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {
	public Drawable mClearDrawable;
	private int paddingLeft;
	private int gravity;
	private boolean hasFoucs;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Uses the right drawable set in XML if there is one, otherwise the built-in delete
		// drawable.
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(R.drawable.edittext_delete);
		}
		// Bounds are required because setCompoundDrawables draws using the drawable's own bounds
		// rather than its intrinsic size.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		// The padding and gravity set in XML are captured once, so padding changes made later are
		// not tracked.
		paddingLeft = getPaddingLeft();
		gravity = getGravity();
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {

				// A tap counts only if it lands between the start of the right compound area and
				// the inner edge of the right padding, which is where the icon sits.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				if (touchable) {
					this.setText("");
				}
			}
		}
		// If the superclass throws, the exception is printed and the event is reported as not
		// handled.
		try {
			return super.onTouchEvent(event);
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

	public void setShakeAnimation(){
		//设置晃动动画
		this.setAnimation(shakeAnimation(5));
	}


	public static Animation shakeAnimation(int counts){
		// Moves 10px to the right; CycleInterpolator(counts) turns this into that many
		// back-and-forth swings over 5 seconds.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(5000);
		return translateAnimation;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		this.hasFoucs = hasFocus;
		if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	public void setClearIconVisible(boolean visible) {
		// Only an exact CENTER value matches; for example, CENTER_HORIZONTAL alone gets no padding
		// change.
		if (gravity == Gravity.CENTER) {
			if (visible)
				setPadding(paddingLeft+mClearDrawable.getIntrinsicWidth(),getPaddingTop(), getPaddingRight(), getPaddingBottom());
			else
				setPadding(paddingLeft,getPaddingTop(), getPaddingRight(), getPaddingBottom());
		}
		Drawable right = visible ? mClearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text set while the field is unfocused never shows the icon.
		if (hasFoucs) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
