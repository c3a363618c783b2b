// Stand-in for Tencent TBS X5 (com.tencent.smtt.sdk): TbsReaderView. There is no document renderer here: the view says the file cannot be shown.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView message;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** No file type can be rendered here. */
    public boolean preOpen(String fileType, boolean isDownload) {
        return false;
    }

    public void openFile(Bundle params) {
        message.setText("This file cannot be shown here.");
    }

    public void onStop() {
    }
}
