// Stand-in for JsBridge (com.github.lzyzsd:jsbridge): CallBackFunction, the reply to a page's call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
