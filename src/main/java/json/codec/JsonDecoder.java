/*
 * Decodes JSON text or parsed org.json values into a requested Java type by trying converters in
 * list order. parse trims the text and wraps it in a JSONArray or JSONObject only when it is
 * bracket- or brace-delimited; any other text goes on as a plain String. deserialize then asks
 * each converter that supports the raw class, and the first non-null result wins, with null when
 * none produces one.
 */
package json.codec;

import org.json.JSONArray;
import org.json.JSONObject;
import typeutil.TypeChecks;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonDecoder {

    public static List<Deserializer> converters = new ArrayList<>();

    static {
        converters.add(new PassThroughConverter());

        converters.add(new EnumConverter());
        converters.add(new DateConverter());
        converters.add(new MapConverter());
        converters.add(new SetDeserializer());
        converters.add(new CollectionConverter());
        converters.add(new ArrayConverter());
        converters.add(new ReflectiveSerializer());
    }

    public static final Object parse(String json, Type type) throws Exception {
        if (json == null || json.length() == 0) {
            return null;
        }

        String input = json.trim();
        // For "  [1, 2] " the trimmed text becomes a JSONArray; for "[1" neither test holds, and
        // the string itself is decoded.
        if (input.startsWith("[") && input.endsWith("]")) {
            return deserialize(new JSONArray(input), type);
        } else if (input.startsWith("{") && input.endsWith("}")) {
            return deserialize(new JSONObject(input), type);
        }

        return JsonDecoder.deserialize(input, type);
    }

    public static final <T> T deserialize(Object json, Type type) throws Exception {
        Object target = null;
        for (Deserializer deserializer : converters) {
            if (deserializer.supports(TypeChecks.getRawClass(type))) {
                target = deserializer.deserialize(json, type);
                if (target != null) {
                    return (T) target;
                }
            }
        }
        return null;
    }
}
