/*
 * ImageView that maps integer states to drawable resource ids. setState records the state and, if
 * it is mapped, loads that resource through Glide, which can also play animated images.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * 按状态换图的按钮图标：setStateDrawableMap 给出每个状态的图片（可为 gif），setState 切换并显示。
 */
public class StateImageView extends AppCompatImageView {
    /**
     * Holds its own copy of the caller's entries.
     */
    private final Map<Integer, Integer> stateDrawables = new HashMap<>();
    private int currentState;

    public StateImageView(Context context) {
        super(context);
    }

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateDrawableMap(Map<Integer, Integer> map) {
        // Clears first, so a new map replaces the old one; null leaves no states mapped.
        stateDrawables.clear();
        if (map != null) stateDrawables.putAll(map);
    }

    public void setState(int state) {
        // The state is recorded even when unmapped, and then the shown image stays as it was.
        currentState = state;
        Integer res = stateDrawables.get(state);
        // Glide ties the load to this view, so a newer setState load takes the view's place.
        if (res != null) Glide.with(this).load(res).into(this);
    }

    public int getCurrentState() {
        return currentState;
    }
}
