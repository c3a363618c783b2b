/*
 * Wraps a gateway HTTP response and parses its body once, in the constructor, into the JSON object
 * that the getters read. A parse failure never throws and leaves an empty object. isSuccess needs
 * both a successful HTTP response and success:true in that object.
 */
package action;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

import http.HttpResponse;

/**
 * 网关响应：响应体是 JSON（可能包在数组里），其中 result 对象是业务结果。
 */
public class BaseAction {

    private final HttpResponse response;
    private final JSONObject json;

    public BaseAction(HttpResponse response) {
        this.response = response;
        this.json = parse(response);
    }

    private static JSONObject parse(HttpResponse response) {
        if (response == null) {
            return new JSONObject();
        }
        // The text message is preferred; the raw bytes are decoded as UTF-8 only when there is no
        // message.
        String body = response.getMessage();
        if (body == null && response.getBody() != null) {
            body = new String(response.getBody(), StandardCharsets.UTF_8);
        }
        try {
            Object value = body == null ? null : new org.json.JSONTokener(body.trim()).nextValue();
            if (value instanceof JSONArray) {
                // Only the first element is used, and an empty array gives an empty result; e.g.
                // [{"result":{"success":true}}] parses to {"success":true}.
                value = ((JSONArray) value).opt(0);
            }
            if (value instanceof JSONObject) {
                JSONObject object = (JSONObject) value;
                JSONObject result = object.optJSONObject("result");
                return result != null ? result : object;
            }
        } catch (Exception ignored) {
        }
        return new JSONObject();
    }

    /** 业务结果；解析不出时为空对象。 */
    public JSONObject getJson() {
        return json;
    }

    /** 业务结果的 JSON 文本；没有响应时为 null。 */
    public String getResult() {
        return response == null ? null : json.toString();
    }

    public boolean isSuccess() {
        return response != null && response.isSuccessful() && json.optBoolean("success");
    }
}
