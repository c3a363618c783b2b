/*
 * Converts Java arrays for the codec. Decoding accepts only a JSONArray and fills a new array of
 * the declared component type, decoding each element through JsonDecoder. Encoding passes each
 * element through JsonEncoder and returns a List.
 */
package json.codec;

import org.json.JSONArray;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArrayConverter implements Deserializer, Serializer {
    @Override
    public boolean supports(Class<?> cls) {
        return cls.isArray();
    }

    @Override
    public Object deserialize(Object json, Type type) throws Exception {
        // Exact class match, so a JSONArray subclass is rejected; returning null lets JsonDecoder
        // try the next converter.
        if (!json.getClass().equals(JSONArray.class)) {
            return null;
        }
        JSONArray jsonArray = (JSONArray) json;
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }
        // type is a plain Class here, so for int[] this yields int.class; a null decoded element
        // cannot be stored into a primitive array, and Array.set then throws.
        Class<?> componentType = ((Class<?>) type).getComponentType();
        int length = jsonArray.length();
        Object array = Array.newInstance(componentType, length);
        for (int i = 0; i < length; i++) {
            Object element = JsonDecoder.deserialize(jsonArray.get(i), componentType);
            Array.set(array, i, element);
        }
        return array;
    }

    @Override
    public Object serialize(Object object) throws Exception {
        int length = Array.getLength(object);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // A null element stays null in the list, because JsonEncoder.serialize returns null
            // for it.
            list.add(JsonEncoder.serialize(Array.get(object, i)));
        }
        return list;
    }
}
