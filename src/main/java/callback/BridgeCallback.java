/*
 * Receives the success flag and the JSON result that a page returns after a call.
 */
package callback;

import org.json.JSONObject;

/**
 * 调用网页函数后，网页回传的结果。
 */
public interface BridgeCallback {

    void onResult(boolean success, JSONObject result);
}
