/*
 * Callback that receives a result as two ints and a string-to-string map.
 */
package com.ixvador.base.interfaces;

import java.util.Map;

/**
 * <pre>
 *      desc   : 极验证码结果回调
 * </pre>
 */
public interface IGeeCheckResultCallback {
    void onResult(int code, int result, Map<String, String> obj);

}
