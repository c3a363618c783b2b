/*
 * Holds one shared string constant that marks a page error.
 */
package com.ixvador.jingfile_module;

public class MyCostant
{
    /**
     * 页面出错
     */
    public static final String PAGE_ERROR = "pageError";
}
