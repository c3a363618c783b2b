/*
 * Fallback converter that maps any object to and from JSON through its declared fields, walking up
 * the superclass chain until Object. Serializing collects non-static, non-null field values, each
 * converted by JsonWriter, into a map sorted by name. Deserializing creates an instance with the
 * no-argument constructor and sets each field whose name appears in the JSON object, using
 * JsonReader. supports accepts every class, so it sits last in both converter chains.
 */
package app.json.convert;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import typeutil.JsonTypeUtils;

public final class BeanConverter implements JsonDeserializer, JsonSerializer {
  @Override
  public Object serialize(Object value) {
    try {
      // A TreeMap sorts the keys by name. Superclasses are visited after subclasses, so a
      // same-named superclass field with a non-null value overwrites the subclass entry.
      Map<String, Object> map = new TreeMap<String, Object>();

      Class<?> c = value.getClass();
      while (true) {
        Field[] fields = c.getDeclaredFields();

        if (c.equals(Object.class)) {
          break;
        }
        if (fields == null || fields.length <= 0) {
          c = c.getSuperclass();
          continue;
        }

        for (Field f : fields) {
          Object obj = null;

          // skip static fields and the reference to the enclosing instance
          if (f != null && !"this$0".equals(f.getName()) && !Modifier.isStatic(f.getModifiers())) {
            boolean accessible = f.isAccessible();

            f.setAccessible(true);
            obj = f.get(value);
            if (obj != null) {
              f.setAccessible(accessible);
              obj = JsonWriter.toJsonValue(obj);
            }
          }

          if (obj != null) {
            map.put(f.getName(), obj);
          }
        }

        c = c.getSuperclass();
      }

      return map;
    } catch (Throwable t) {
      // Reflection's checked exceptions are rethrown unchanged even though the method does not
      // declare them.
      throw sneakyThrow(t);
    }
  }

  @Override
  public Object deserialize(Object jsonObj, Type type) {
    Object instance = null;
    try {
      if (!jsonObj.getClass().equals(JSONObject.class)) {
        return null;
      }

      JSONObject jsonObject = (JSONObject) jsonObj;

      Class<?> cls = JsonTypeUtils.getRawClass(type);

      // The class needs an accessible no-argument constructor; otherwise the exception is rethrown
      // unchanged.
      instance = cls.newInstance();

      while (true) {
        if (cls.equals(Object.class)) {
          break;
        }

        Field[] fields = cls.getDeclaredFields();
        if (fields != null && fields.length > 0) {
          for (Field f : fields) {

            String name = f.getName();
            Type t2 = f.getGenericType();
            // Fields missing from the JSON keep their constructor values. Present ones are
            // converted to the field's generic type, so a List<Foo> field gets Foo elements.
            if (jsonObject.has(name)) {
              f.setAccessible(true);
              Object val = jsonObject.opt(name);
              f.set(instance, JsonReader.fromJson(val, t2));
            }
          }

        }
        cls = cls.getSuperclass();
      }

    } catch (Throwable t) {
      throw sneakyThrow(t);
    }

    return instance;
  }

  @Override
  public boolean supports(Class<?> cls) {
    return true;
  }

  // rethrows the original throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates as is; the
    // RuntimeException return type only lets callers write "throw".
    throw (T) t;
  }

}
