/*
 * Immutable name and text payload, parsed or wrapped for a page on demand.
 */
package bus;

import org.json.JSONObject;

/**
 * 总线上的一条消息：名称加一段文本数据（多为 JSON）。
 */
public class BusMessage {

    private final String name;
    private final String payload;

    public BusMessage(String name, String payload) {
        this.name = name;
        this.payload = payload;
    }

    public String getName() {
        return name;
    }

    public String getPayload() {
        return payload;
    }

    /** 数据能否读成 JSON 对象。 */
    public boolean hasJsonData() {
        return getJsonData() != null;
    }

    /** 数据读成的 JSON 对象；为空或不是 JSON 对象时为 null。 */
    public JSONObject getJsonData() {
        if (payload == null || payload.isEmpty()) {
            return null;
        }
        try {
            // Parsed anew on every call, so hasJsonData and getJsonData each parse once; a JSON
            // array or plain text gives null.
            return new JSONObject(payload);
        } catch (Exception e) {
            return null;
        }
    }

    /** {"actionName": 名称, "data": 数据}，回给页面用。 */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("actionName", name);
            // The payload goes in as a string, not a nested object; a null payload leaves data
            // out, since org.json removes a key put with null.
            json.put("data", payload);
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public String toString() {
        return "BusMessage{name=" + name + ", data=" + payload + "}";
    }
}
