/*
 * One character of reader text with a pixel box in public mutable fields; the base type reports
 * type 1 and the shared default color.
 */
package com.ixvador.library_txt.bean;

import android.graphics.Color;

/**
 * 文本阅读中的一个字符及其在页面上的位置（像素）；子类按类型给出颜色。
 */
public class TxtChar {
    /**
     * Static and mutable, so changing it recolors every character whose type does not override
     * getTextColor.
     */
    public static int DefaultTextColor = Color.parseColor("#333333");

    public final char charData;
    public int Left;
    public int Top;
    public int Right;
    public int Bottom;

    public TxtChar(char c) {
        this.charData = c;
    }

    public int getTextColor() {
        return DefaultTextColor;
    }

    /** 1 for ordinary characters; digits (2) and English letters (3) override it. */
    public int getCharType() {
        return 1;
    }

    @Override
    public String toString() {
        return String.valueOf(charData);
    }
}
