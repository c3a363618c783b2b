/*
 * Converts Date to and from epoch milliseconds: serialize returns getTime(), and deserialize wraps
 * the value, which must be a Long, in a new Date.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public class DateConverter implements Deserializer, Serializer {
    @Override
    public boolean supports(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) throws Exception {
        return new Date((long) json);
    }

    @Override
    public Object serialize(Object object) throws Exception {
        return ((Date) object).getTime();
    }
}
