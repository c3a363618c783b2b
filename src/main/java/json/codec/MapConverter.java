/*
 * Converts between Map and JSON objects for the codec. Each value is converted recursively through
 * JsonDecoder or JsonEncoder, using the map's declared value type when decoding.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import typeutil.TypeChecks;

/**
 * Map 与 JSON 对象互转：键是字符串，值按 Map 的值类型转换。
 */
public class MapConverter implements Deserializer, Serializer {
    @Override
    public boolean supports(Class<?> cls) {
        return Map.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) throws Exception {
        // Only an exact JSONObject is accepted; anything else, including a subclass, returns null.
        if (!json.getClass().equals(JSONObject.class)) {
            return null;
        }
        JSONObject jsonObject = (JSONObject) json;
        Type valueType = Object.class;
        if (type instanceof ParameterizedType) {
            // For Map<String, Integer>, index 1 gives Integer. A raw Map leaves the value type as
            // Object.
            valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
        }
        Class<?> clz = TypeChecks.getRawClass(type);
        // Any interface type, such as SortedMap, gets a HashMap. A concrete class is built through
        // its no-arg constructor.
        Map<String, Object> map = clz.isInterface() || clz == Map.class ? new HashMap<String, Object>() : (Map<String, Object>) clz.newInstance();
        for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, JsonDecoder.deserialize(jsonObject.get(key), valueType));
        }
        return map;
    }

    @Override
    public Object serialize(Object object) throws Exception {
        // TreeMap sorts keys by their string form, so the output order is stable.
        Map<String, Object> result = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
            // Entries with null values are left out of the output.
            if (entry.getValue() != null) {
                result.put(String.valueOf(entry.getKey()), JsonEncoder.serialize(entry.getValue()));
            }
        }
        return result;
    }
}
