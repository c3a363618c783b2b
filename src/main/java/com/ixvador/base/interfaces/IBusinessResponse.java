/*
 * Callback that hands one message string back to its implementer.
 */
package com.ixvador.base.interfaces;

public interface IBusinessResponse {

    void onMessageResponse(String msg );
}
