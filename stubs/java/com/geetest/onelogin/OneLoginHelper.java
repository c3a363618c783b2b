// Stand-in for Geetest OneLogin (com.geetest.onelogin): OneLoginHelper. One-click login is not available here: no token is ever pre-fetched.
package com.geetest.onelogin;

import android.content.Context;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        return this;
    }

    public OneLoginHelper setRequestTimeout(int preGetTokenTimeout, int requestTokenTimeout) {
        return this;
    }

    public boolean isPreGetTokenResultValidate() {
        return false;
    }
}
