// Stand-in for the yzq zxing scanner (com.github.yuzhiqiang1993:zxing): Constant, the intent keys.
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String CODED_CONTENT = "codedContent";
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
}
