/*
 * Maps an object's declared fields to and from JSON by reflection, walking from the concrete class
 * up to, but not including, Object. Deserializing builds the target with its no-argument
 * constructor and fills each field whose name is a non-null key, recursing through JsonDecoder
 * with the field's generic type. Serializing collects each non-null, non-static field value,
 * encoded through JsonEncoder, into a map keyed by field name.
 */
package json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import typeutil.TypeChecks;

public class ReflectiveSerializer implements Deserializer, Serializer {
    @Override
    public boolean supports(Class<?> type) {
        // Accepts every class.
        return true;
    }

    @Override
    public Object deserialize(Object obj, Type targetType) throws Exception {
        Class<?> clazz = null;
        Object result = null;
        Field[] fields = null;
        String propName = null;
        Type propType = null;

        // Only an exact JSONObject passes this equals check, so a subclass instance fails it; any
        // other input returns null rather than throwing.
        if (!obj.getClass().equals(JSONObject.class)) {
            return null;
        }

        JSONObject jobj = (JSONObject)obj;
        clazz = TypeChecks.getRawClass(targetType);
        // Needs an accessible no-argument constructor on the raw class; otherwise the reflective
        // exception propagates to the caller.
        result = clazz.newInstance();

        while (!clazz.equals(Object.class)) {
            fields = clazz.getDeclaredFields();
            if (fields == null || fields.length <= 0) {
                clazz = clazz.getSuperclass();
                continue;
            }

            for (Field field : fields) {
                propName = field.getName();
                propType = field.getGenericType();

                // Missing keys and JSON nulls leave the field at whatever the constructor set. A
                // field redeclared under the same name in a superclass is also filled from the
                // same key.
                if (!jobj.has(propName) || jobj.isNull(propName)) {
                    continue;
                }

                field.setAccessible(true);
                field.set(result, JsonDecoder.deserialize(jobj.get(propName), propType));
           }

           clazz = clazz.getSuperclass();
        }

        return result;
    }

    @Override
    public Object serialize(Object obj) throws Exception {
        // A TreeMap keeps keys sorted. If a subclass and its superclass both declare a field named
        // "id", the superclass value is visited later and overwrites the subclass entry.
        Map<String, Object> result = new TreeMap<String, Object>();
        Field[] fields = null;
        Object value = null;

        Class<?> clazz = obj.getClass();
        fields = clazz.getDeclaredFields();

        while (!clazz.equals(Object.class)) {
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    value = readField(field, obj);
                    if (value == null) {
                        continue;
                    }
    
                    result.put(field.getName(), value);
                }
            }

            clazz = clazz.getSuperclass();
            fields = clazz.getDeclaredFields();
        }

        return result;
    }

    public static Object readField(Field field, Object instance) throws Exception {
        if (field == null || instance == null) {
            return null;
        }

        // Static fields and the reference to the enclosing instance are skipped
        if ("this$0".equals(field.getName()) || Modifier.isStatic(field.getModifiers())) {
            return null;
        }

        Object result = null;
        boolean accessible = field.isAccessible();

        field.setAccessible(true);
        result = field.get(instance);
        if (result == null) {
            return null;
        }

        field.setAccessible(accessible);

        // The value is encoded recursively through JsonEncoder before it is stored.
        return JsonEncoder.serialize(result);
    }
}
