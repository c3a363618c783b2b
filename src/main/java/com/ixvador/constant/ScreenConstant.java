/*
 * Screen casting states as ints: stop 0, success 1, casting 2, playback complete 3, and 4 and 5
 * for closing dialogs.
 */
package com.ixvador.constant;

public class ScreenConstant {

    public static final int SCREEN_CHANGE = 2;  //投屏中
    public static final int SCREEN_STOP = 0;    //取消
    public static final int SCREEN_SUCCESS = 1; //投屏成功
    public static final int SCREEN_COMPLETE = 3; //视频播放完成
    public static final int SCREEN_FINISH = 4; //结束当前dialog
    public static final int SCREEN_FINISH_ALL = 5;
}
