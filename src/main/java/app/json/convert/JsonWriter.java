/*
 * Converts Java objects into values org.json can hold and then into JSON text, using an ordered
 * list of serializers. toJsonValue hands the object to the first serializer that supports its
 * class and returns non-null; converters recurse through it for nested values, so collections and
 * arrays become Lists and beans become sorted Maps. toJson then renders the result as a quoted
 * string, a JSON array or a JSON object.
 */
package app.json.convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import typeutil.JsonTypeUtils;

public final class JsonWriter {

  public static List<JsonSerializer> serializers;

  static {
    serializers = new ArrayList<JsonSerializer>();
    serializers.add(new PrimitiveConverter());
    serializers.add(new NumberConverter());
    serializers.add(new EnumConverter());
    serializers.add(new ObjectConverter());
    serializers.add(new CollectionConverter());
    serializers.add(new ArrayConverter());
    serializers.add(new BeanConverter());
  }

  public static String toJson(Object obj) {
    if (obj == null) {
      return null;
    }

    Object tmpVal = toJsonValue(obj);
    // A value the type utility counts as primitive is rendered through toString and quoted, so it
    // always comes out as a JSON string literal.
    if (JsonTypeUtils.isPrimitive(tmpVal.getClass())) {
      return JSONObject.quote(tmpVal.toString());

    } else if (Collection.class.isAssignableFrom(tmpVal.getClass())) {
      // Collection results are cast to List; the collection and array serializers shown return
      // ArrayLists.
      List<Object> jsonArray = (List<Object>) tmpVal;
      return new JSONArray(jsonArray).toString();

    } else if (Map.class.isAssignableFrom(tmpVal.getClass())) {
      Map<String, Object> jsonObj = (Map<String, Object>) tmpVal;
      return new JSONObject(jsonObj).toString();

    } else {
      throw new IllegalArgumentException("Unsupported Class : " + tmpVal.getClass());
    }
  }

  public static Object toJsonValue(Object object) {
    if (object == null) {
      return null;
    }
    // A null result from one serializer lets the next one try.
    for (JsonSerializer converter : serializers) {
      if (converter.supports(object.getClass())) {
        Object obj = converter.serialize(object);
        if (obj != null) {
          return obj;
        }
      }
    }

    // Reached when no serializer produces a non-null value for the class.
    throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
  }

}
