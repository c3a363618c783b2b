/*
 * Maps enum constants to and from name(); deserialize uses Enum.valueOf on json.toString(), so an
 * unmatched name throws IllegalArgumentException.
 */
package json.codec;

import java.lang.reflect.Type;

public class EnumConverter implements Deserializer, Serializer {
    @Override
    public boolean supports(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) throws Exception {
        return Enum.valueOf((Class) type, json.toString());
    }

    @Override
    public Object serialize(Object object) throws Exception {
        return ((Enum) object).name();
    }
}
