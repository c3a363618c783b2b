/*
 * Turns parsed JSON values into Java objects of a requested type by trying an ordered list of
 * deserializers. The first one that supports the raw class and returns non-null wins. A null
 * result falls through to the next converter, and null comes back when none produce a value.
 * Converters call back into fromJson for nested values. Order matters: Set types reach
 * SetConverter before CollectionConverter, and BeanConverter, which accepts everything, comes
 * last.
 */
package app.json.convert;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import typeutil.JsonTypeUtils;

public final class JsonReader {

  public static List<JsonDeserializer> converters;

  static {
    converters = new ArrayList<JsonDeserializer>();
    converters.add(new PrimitiveConverter());
    converters.add(new NumberConverter());
    converters.add(new EnumConverter());
    converters.add(new ObjectConverter());
    converters.add(new SetConverter());
    converters.add(new CollectionConverter());
    converters.add(new ArrayConverter());
    converters.add(new BeanConverter());
  }

  @SuppressWarnings("unchecked")
  public static final <T> T fromJson(Object jsonObj, Type type) {
    for (JsonDeserializer converter : converters) {
      if (converter.supports(JsonTypeUtils.getRawClass(type))) {
        Object obj = converter.deserialize(jsonObj, type);
        if (obj != null) {
          return (T) obj;
        }
      }
    }

    return null;
  }

  // 不能只传一个jsonStr, 根据这个jsonStr判断是json文档，还是json字符串，还是
  // json数组，这是有问题的，因为" {"有可能是json文档，也有可能是json字符串。
  public static final Object parseJson(String jsonStr, Type type) throws org.json.JSONException {
    // Null or empty text yields null without consulting any converter.
    if (jsonStr == null || jsonStr.length() == 0) {
      return null;
    }

    jsonStr = jsonStr.trim();
    Object obj;
    // Only text that both starts and ends with brackets or braces is parsed as JSON. Anything else
    // is passed to the converters as the raw trimmed string.
    if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
      obj = new JSONArray(jsonStr);

    } else if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
      obj = new JSONObject(jsonStr);

    } else {
      return fromJson(jsonStr, type); // 要处理的还是字符串
    }

    return fromJson(obj, type); // 要处理的是json数组或者json对象
  }

}
