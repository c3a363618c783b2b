// Stand-in for Tencent GDT (com.qq.e): MultiProcessFlag, says whether the app runs ads in several processes.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    /** The stand-in runs no ad process, so there is nothing to set up. */
    public static void setMultiProcess(boolean value) {
    }
}
