/*
 * Callback that receives one string, named url, with a message response.
 */
package com.ixvador.privatecloud.interfaces;

public interface BusinessResponse {
    void onMessageResponse(String url);
}
