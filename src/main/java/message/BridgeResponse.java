/*
 * Builds a message for the web page and serialises it with toJson; the request constructor
 * prefills a callback reply, and the empty constructor leaves every field for the caller to set.
 */
package message;

import org.json.JSONObject;

/**
 * 发给网页的一条消息：对某次调用的应答（type "callback"），或主动调用网页函数（type "call"）。
 */
public class BridgeResponse {

    public String type;
    public String func;
    public JSONObject param;
    public String callbackId;

    public BridgeResponse() {
    }

    public BridgeResponse(BridgeRequest request) {
        this.type = "callback";
        this.func = request.func;
        this.callbackId = request.callbackId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("func", func);
            // A null param is sent as an empty object, while null strings are dropped because
            // org.json's put removes the key.
            json.put("param", param == null ? new JSONObject() : param);
            json.put("callbackId", callbackId);
        } catch (Exception ignored) {
        }
        return json;
    }
}
