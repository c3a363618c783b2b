/*
 * Converts between Java arrays and JSON arrays for the reader and writer chains. Serializing walks
 * the array by reflection, turning each element into a JSON value through JsonWriter and
 * collecting them in a List. Deserializing builds an array of the declared component type and
 * fills it through JsonReader.
 */
package app.json.convert;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ArrayConverter implements JsonDeserializer, JsonSerializer {
  @Override
  public Object serialize(Object value) {
    int length = Array.getLength(value);
    List<Object> list = new ArrayList<Object>();
    for (int i = 0; i < length; i++) {
      list.add(JsonWriter.toJsonValue(Array.get(value, i)));
    }
    return list;
  }

  @Override
  public Object deserialize(Object jsonObj, Type type) {
    // Non-array input returns null so JsonReader tries the next converter.
    if (!jsonObj.getClass().equals(JSONArray.class)) {
      return null;
    }

    JSONArray jsonArray = (JSONArray) jsonObj;

    // Only plain Class array types are handled; a generic array type stops deserialization with an
    // exception.
    if (type instanceof GenericArrayType) {
      throw new IllegalArgumentException("Does not support generic array!");
    }

    // Example: for String[] the component is String, so the JSON array ["a","b"] becomes a
    // String[2] filled via fromJson(item, String.class).
    Class<?> componentClass = ((Class<?>) type).getComponentType();
    int length = jsonArray.length();

    Object array = Array.newInstance(componentClass, length);
    for (int i = 0; i < length; i++) {
      Array.set(array, i, JsonReader.fromJson(jsonArray.opt(i), componentClass));
    }
    return array;
  }

  @Override
  public boolean supports(Class<?> cls) {
    return cls.isArray();
  }

}
