/*
 * Deserializes a JSON array into a HashSet for any Set-typed target. Each item is converted
 * through JsonReader to the declared element type, or to Object when the type is raw, and
 * duplicates that are equal after conversion collapse into one element.
 */
package app.json.convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public final class SetConverter implements JsonDeserializer {
  @Override
  public boolean supports(Class<?> cls) {
    return Set.class.isAssignableFrom(cls);
  }

  @Override
  public Object deserialize(Object jsonObj, Type type) {
    // Non-array input returns null so JsonReader moves on to the next converter.
    if (!jsonObj.getClass().equals(JSONArray.class)) {
      return null;
    }

    JSONArray jsonArray = (JSONArray) jsonObj;

    // A HashSet is built for every Set target, so a requested TreeSet or EnumSet still receives a
    // HashSet.
    Collection<Object> col = new HashSet<Object>();

    Type paramType;
    if (type instanceof ParameterizedType) {
      ParameterizedType pt = (ParameterizedType) type;
      paramType = pt.getActualTypeArguments()[0];

    } else {
      paramType = Object.class;
    }

    for (int i = 0; i < jsonArray.length(); i++) {
      col.add(JsonReader.fromJson(jsonArray.opt(i), paramType));
    }

    return col;
  }

}
