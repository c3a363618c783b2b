/*
 * Tells single taps from double taps by counting ACTION_UP events inside a 200 ms window and
 * calling back once when that window ends.
 */
package com.ixvador.utils.video;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Describe:双击监听
 */
public class DoubleTouchListener implements View.OnTouchListener {
    private static final String TAG = "DoubleTouchListener";
    private Handler handler;
    //记录一次事件内触发的点击数
    private int clickCount = 0;

    public interface DoubleClickCallBack {
        void oneClick(MotionEvent event);

        void doubleClick(MotionEvent event, float x, float y);
    }

    private DoubleClickCallBack myClickCallBack;

    public DoubleTouchListener(DoubleClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
        // Handler() binds to the looper of the constructing thread, so the listener must be
        // created on a thread with a looper, such as the UI thread.
        handler = new Handler();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //计数逻辑，用于区分双击还是多个单击
            final float x = event.getX();
            final float y = event.getY();
            // The event is copied because the original is reused after dispatch, while the
            // callback runs later.
            final MotionEvent copy = MotionEvent.obtain(event);
            clickCount++;
            // The first posted runnable decides: it reads the count, fires the callback, then
            // cancels every later runnable and resets the count. Two taps 150 ms apart give one
            // doubleClick carrying the first tap's copy and coordinates; three or more taps fire
            // nothing.
            handler.postDelayed(() -> {
                //这里判断了次数去处理单击或者双击事件
                if (clickCount == 1) {
                    myClickCallBack.oneClick(copy);
                } else if (clickCount == 2) {
                    myClickCallBack.doubleClick(copy, x, y);
                }
                //延迟0.2秒，进行事件的处理和clickCount的清理
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }, 200);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
