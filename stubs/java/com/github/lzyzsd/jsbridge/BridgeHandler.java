// Stand-in for JsBridge (com.github.lzyzsd:jsbridge): BridgeHandler, a native handler that pages call by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
