/*
 * Turns Java values into plain structures that org.json can print: basic values stay as they are,
 * collections and arrays become Lists, and other objects become key-sorted TreeMaps. serialize
 * asks each registered serializer that supports the runtime class, in list order, and takes the
 * first non-null result. toJsonString prints that result through JSONObject.quote, a JSONArray or
 * a JSONObject. The static helpers do the reflective walk and call one another recursively for
 * nested values.
 */
package json.codec;

import org.json.JSONArray;
import org.json.JSONObject;
import typeutil.TypeChecks;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class JsonEncoder {

    /**
     * Order matters: the first serializer that supports a class and returns non-null wins, and any
     * entry appended later is asked only after ReflectiveSerializer.
     */
    public static List<Serializer> serializers = new ArrayList<>();

    static {
        serializers.add(new PassThroughConverter());

        serializers.add(new EnumConverter());
        serializers.add(new DateConverter());
        serializers.add(new MapConverter());
        serializers.add(new CollectionConverter());
        serializers.add(new ArrayConverter());
        serializers.add(new ReflectiveSerializer());
    }

    /**
     * Appends each element of val to list. Primitive components are read with the matching typed
     * getter and boxed, so int[]{1, 2} adds Integer 1 and Integer 2. A char[] or any object array
     * takes the generic Array.get branch.
     */
    public static void addArrayElements(Object val, List<Object> list) {
        int length = Array.getLength(val);
        Class<?> componentType = val.getClass().getComponentType();
        for (int i = 0; i < length; i++) {
            if (componentType.equals(int.class)) {
                list.add(Array.getInt(val, i));
            } else if (componentType.equals(long.class)) {
                list.add(Array.getLong(val, i));
            } else if (componentType.equals(double.class)) {
                list.add(Array.getDouble(val, i));
            } else if (componentType.equals(boolean.class)) {
                list.add(Array.getBoolean(val, i));
            } else if (componentType.equals(short.class)) {
                list.add(Array.getShort(val, i));
            } else if (componentType.equals(byte.class)) {
                list.add(Array.getByte(val, i));
            } else if (componentType.equals(float.class)) {
                list.add(Array.getFloat(val, i));
            } else {
                Object arrItem = Array.get(val, i);
                list.add(arrItem);
            }
        }
    }

    /**
     * Returns null, which callers treat as no entry, for a null field value, a static field or the
     * outer-instance field; otherwise a one-entry map, or an empty map for an array whose elements are not basic
     * types.
     */
    public static Map<String, Object> fieldToEntry(Field field, Object val) throws Exception {
        if (field == null || val == null) {
            return null;
        }

        Map<String, Object> entry = new HashMap<>();
        String fieldName = field.getName();
        // 跳过静态字段和内部类持有的外部类引用
        if ("this$0".equals(fieldName) || Modifier.isStatic(field.getModifiers())) {
            return null;
        }
        boolean accessible = field.isAccessible();
        field.setAccessible(true);
        Object fieldVal = field.get(val);
        if (fieldVal == null) {
            return null;
        } else if (Collection.class.isAssignableFrom(fieldVal.getClass())) {
            Collection values = (Collection) fieldVal;
            List<Object> list = new ArrayList<>();
            for (Object obj : values) {
                if (!TypeChecks.isBasicType(obj.getClass())) {
                    list.add(serializeObject(obj));
                } else {
                    list.add(obj);
                }
            }
            entry.put(fieldName, list);
        } else if (fieldVal.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            if (TypeChecks.isBasicType(fieldVal.getClass().getComponentType())) {
                addArrayElements(fieldVal, list);
                entry.put(fieldName, list);
            }
        } else if (Date.class.isAssignableFrom(fieldVal.getClass())) {
            entry.put(fieldName, ((Date) fieldVal).getTime());
        } else if (!TypeChecks.isBasicType(fieldVal.getClass())) {
            entry.put(fieldName, serializeObject(fieldVal));
        } else {
            entry.put(fieldName, fieldVal);
        }
        field.setAccessible(accessible);
        return entry;
    }

    /**
     * Keeps basic elements as they are and turns every other element into a nested TreeMap through
     * serializeObject.
     */
    public static List<Object> serializeList(Object val) throws Exception {
        List<Object> list = new ArrayList<>();
        Collection<Object> value = (Collection<Object>) val;
        for (Object obj : value) {
            if (TypeChecks.isBasicType(obj.getClass())) {
                list.add(obj);
            } else {
                list.add(serializeObject(obj));
            }
        }

        return list;
    }

    /**
     * Builds a key-sorted TreeMap from a Map's entries or, for any other object, from the declared
     * fields of its class and of each superclass below Object.
     */
    public static TreeMap<String, Object> serializeObject(Object object) throws Exception {
        Class<?> clz = object.getClass();
        Field[] fields = clz.getDeclaredFields();
        TreeMap<String, Object> dic = new TreeMap<>();
        if (object instanceof Map) {//取出map中的键值对
            Map<String, Object> origin = (Map) object;
            Set<Map.Entry<String, Object>> entries = origin.entrySet();

            // Null and basic values go in unchanged, arrays and collections become Lists, and any
            // other value becomes a nested map.
            for (Map.Entry<String, Object> entry : entries) {
                Object val = entry.getValue();
                if (val == null || TypeChecks.isBasicType(val.getClass())) {
                    dic.put(entry.getKey(), val);
                    continue;
                }
                if (val.getClass().isArray()) {
                    List<Object> list = new ArrayList<>();
                    if (TypeChecks.isBasicType(val.getClass().getComponentType())) {
                        addArrayElements(val, list);
                    } else {
                        int length = Array.getLength(val);
                        for (int i = 0; i < length; i++) {
                            Object valObj = Array.get(val, i);
                            Map<String, Object> entryObj = serializeObject(valObj);
                            // Elements that serialize to an empty map are dropped, and an array
                            // that yields an empty list adds no key at all.
                            if (entryObj != null && entryObj.size() > 0) {
                                list.add(entryObj);
                            }
                        }
                    }

                    if (list.size() > 0) {
                        dic.put(entry.getKey(), list);
                    }
                } else if (val instanceof Collection) {
                    List<Object> list = serializeList(val);
                    dic.put(entry.getKey(), list);
                } else {
                    Map<String, Object> entryObj = serializeObject(entry.getValue());
                    if (entryObj != null && entryObj.size() > 0) {
                        dic.put(entry.getKey(), entryObj);
                    }
                }
            }
        } else {
            // Walks up the class chain, subclass first. Because putAll replaces existing keys, a
            // superclass field that shares a name with a subclass field overwrites it: for B
            // extends A with both declaring x, the map keeps A's x.
            while (!clz.equals(Object.class)) {
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        if (field != null) {
                            Map<String, Object> entry = fieldToEntry(field, object);
                            if (entry != null && entry.size() > 0) {
                                dic.putAll(entry);
                            }
                        }
                    }
                }
                //取出父类的字段
                clz = clz.getSuperclass();
                fields = clz.getDeclaredFields();
            }
        }

        return dic;
    }

    /**
     * Returns null for null input; otherwise it serializes src and prints the result. A Collection
     * result is cast to List before it is wrapped in a JSONArray, and a Map result is wrapped in a
     * JSONObject.
     */
    public static String toJsonString(Object src) throws Exception {
        if (src == null) {
            return null;
        }

        Object json = serialize(src);
        // Basic results are written through JSONObject.quote applied to their text form.
        if (TypeChecks.isBasicType(json.getClass())) {
            return JSONObject.quote(json.toString());
        } else if (Collection.class.isAssignableFrom(json.getClass())) {
            List<Object> list = (List) json;
            return new JSONArray(list).toString();
        } else if (Map.class.isAssignableFrom(json.getClass())) {
            Map<String, Object> map = (Map) json;
            return new JSONObject(map).toString();
        }

        throw new IllegalArgumentException("Unsupported Class : " + json.getClass());
    }

    /**
     * Throws IllegalArgumentException when no serializer supports the runtime class, or when each
     * one that does returns null.
     */
    public static Object serialize(Object src) throws Exception {
        if (src == null) {
            return null;
        }

        Object target = null;
        for (Serializer serializer : serializers) {
            if (serializer.supports(src.getClass())) {
                target = serializer.serialize(src);

                if (target != null) {
                    return target;
                }
            }
        }

        throw new IllegalArgumentException("Unsupported Class : " + src.getClass());
    }
}
