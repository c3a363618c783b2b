// Stand-in for Geetest OnePass (com.geetest.onepassv2): OnePassHelper. The operator check is not available here: getToken ends in onTokenFail on the main thread.
package com.geetest.onepassv2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onepassv2.listener.OnePassListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OnePassHelper {
    private static final OnePassHelper INSTANCE = new OnePassHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OnePassHelper with() {
        return INSTANCE;
    }

    public void init(Context context, String appId, int timeout) {
    }

    /**
     * Unlike the Geetest SDK, no operator check is made: a non-null listener only gets onTokenFail
     * on the main thread with a fixed result, never onTokenSuccess.
     */
    public void getToken(String phone, final OnePassListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put("code", "unavailable");
                    result.put("process_id", "");
                    result.put("metadata", new JSONObject().put("error_data", "phone number check not available"));
                } catch (JSONException ignored) {
                }
                listener.onTokenFail(result);
            }
        });
    }

    /** Drops the pending answer of getToken. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
