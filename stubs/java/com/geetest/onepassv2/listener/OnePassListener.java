// Stand-in for Geetest OnePass (com.geetest.onepassv2): OnePassListener, the outcome of a phone-number check.
package com.geetest.onepassv2.listener;

import org.json.JSONObject;

public interface OnePassListener {
    void onTokenSuccess(JSONObject jsonObject);

    void onTokenFail(JSONObject jsonObject);
}
