/*
 * Character kind with a shared class-wide text color and type code 2, versus EnChar's 3;
 * DefaultTextColor is static and mutable.
 */
package com.ixvador.library_txt.bean;

import android.graphics.Color;

/**
 * 数字对象
 */
public class NumChar extends TxtChar {


    public static int DefaultTextColor = Color.parseColor("#45a1cf");


    public NumChar(char c) {
        super(c);
    }


    @Override
    public int getTextColor() {
        return DefaultTextColor;
    }


    @Override
    public int getCharType() {
        return 2;
    }


}
