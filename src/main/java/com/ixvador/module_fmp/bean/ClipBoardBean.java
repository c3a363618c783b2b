/*
 * Wraps one Set of strings: the setter stores the given reference as is and the getter returns
 * that same reference.
 */
package com.ixvador.module_fmp.bean;

import java.util.Set;

public class ClipBoardBean {


    private Set<String> clipBoard;

    public Set<String> getClipBoard() {
        return clipBoard;
    }

    public void setClipBoard(Set<String> clipBoard) {
        this.clipBoard = clipBoard;
    }
}
