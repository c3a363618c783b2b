/*
 * Decodes a JSONArray into a HashSet for any Set-assignable target. Each element is decoded
 * through JsonDecoder using the set's declared element type.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public class SetDeserializer implements Deserializer {

    @Override
    public boolean supports(Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object obj, Type type)
            throws Exception {
        // Any input other than exactly a JSONArray yields null.
        if (!obj.getClass().equals(JSONArray.class)) {
            return null;
        }

        JSONArray jarr = (JSONArray)obj;
        // Array elements that decode to equal values collapse into a single entry.
        Collection<Object> result = new HashSet<Object>();
        // A raw or non-parameterized target decodes its elements as Object. For Set<Integer>, the
        // first type argument, Integer, is used instead.
        Type gtype = Object.class;

        if (type instanceof ParameterizedType) {
            ParameterizedType ptype = (ParameterizedType)type;
            Type[] gtypeArray = ptype.getActualTypeArguments();
            gtype = gtypeArray[0];
        }

        for (int i = 0; i < jarr.length(); i++) {
            result.add(JsonDecoder.deserialize(jarr.get(i), gtype));
        }

        return result;
    }

}
