/*
 * Converts Java collections to lists ready for JSON and JSON arrays back into collections.
 * newCollection picks a concrete class for the requested raw type. Collection and
 * AbstractCollection get an ArrayList. Other interface or abstract types get the first of HashSet,
 * LinkedHashSet, TreeSet, ArrayList or EnumSet they can hold, and any other class is instantiated
 * directly. Deserializing requires a parameterized type, whose first argument sets the element
 * type.
 */
package app.json.convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;

import typeutil.JsonTypeUtils;

public final class CollectionConverter implements JsonDeserializer, JsonSerializer {
  public static Collection<Object> newCollection(Class<?> collectionType, Type type) {
    Collection<Object> collection;

    if (collectionType == AbstractCollection.class || collectionType == Collection.class) {
      collection = new ArrayList<Object>();
    } else if (collectionType.isAssignableFrom(HashSet.class)) {
      collection = new HashSet<Object>();
    } else if (collectionType.isAssignableFrom(LinkedHashSet.class)) {
      collection = new LinkedHashSet<Object>();
    } else if (collectionType.isAssignableFrom(TreeSet.class)) {
      collection = new TreeSet<Object>();
    } else if (collectionType.isAssignableFrom(ArrayList.class)) {
      collection = new ArrayList<Object>();
    } else if (collectionType.isAssignableFrom(EnumSet.class)) {
      Class<?> itemType;
      // The enum class comes from the first type argument; a raw type falls back to Object.
      if (type instanceof ParameterizedType) {
        itemType = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
      } else {
        itemType = Object.class;
      }
      collection = EnumSet.noneOf((Class) itemType);
    } else {
      try {
        // Any other class needs a public no-argument constructor; failure becomes an
        // IllegalArgumentException naming the class.
        collection = (Collection<Object>) collectionType.newInstance();
      } catch (Exception e) {
        throw new IllegalArgumentException("create instane error, class " + collectionType.getName());
      }
    }
    return collection;
  }

  @Override
  public Object serialize(Object value) {
    List<Object> list = new ArrayList<Object>();

    // Each element is converted through JsonWriter, so nested beans become maps and nested
    // collections become lists.
    for (Object object : (Iterable<?>) value) {
      list.add(JsonWriter.toJsonValue(object));
    }
    return list;
  }

  @Override
  public Object deserialize(Object jsonObj, Type type) {
    if (!jsonObj.getClass().equals(JSONArray.class)) {
      return null;
    }

    Class<?> rawClass = JsonTypeUtils.getRawClass(type);

    Object tmpValue = jsonObj;
    JSONArray jsonArray = (JSONArray) tmpValue;

    Collection<Object> collection = newCollection(rawClass, type);
    // Example: List<String> passes String to fromJson for each item, while a raw List throws.
    if (type instanceof ParameterizedType) {
      ParameterizedType pt = (ParameterizedType) type;
      Type paramType = pt.getActualTypeArguments()[0];

      for (int i = 0; i < jsonArray.length(); i++) {
        collection.add(JsonReader.fromJson(jsonArray.opt(i), paramType));
      }

    } else {
      throw new IllegalArgumentException("Does not support the implement for generics.");
    }

    return collection;
  }


  @Override
  public boolean supports(Class<?> cls) {
    return Collection.class.isAssignableFrom(cls);
  }

}
