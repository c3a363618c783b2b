/*
 * Holds one decoded bridge message from the web page; parse fills the three public fields straight
 * from a JSON object text.
 */
package message;

import org.json.JSONObject;

/**
 * 网页经桥发来的一条消息：调用的接口名、参数，以及回调或应答用的 callbackId。
 */
public class BridgeRequest {

    public String func;
    public JSONObject param;
    public String callbackId;

    /** {"func":..., "param":{...}, "callbackId":...}；不是 JSON 对象时抛出异常。 */
    public static BridgeRequest parse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        BridgeRequest request = new BridgeRequest();
        // A missing func or callbackId stays null, and param is null when it is absent or is not
        // an object.
        request.func = root.optString("func", null);
        request.param = root.optJSONObject("param");
        request.callbackId = root.optString("callbackId", null);
        return request;
    }

    @Override
    public String toString() {
        return "BridgeRequest{func=" + func + ", callbackId=" + callbackId + ", param=" + param + "}";
    }
}
