/*
 * Contract for converting a parsed JSON value into a requested target type.
 */
package json.codec;

import java.lang.reflect.Type;

public interface Deserializer {
    public boolean supports(Class<?> type);
    public Object deserialize(Object element, Type desiredType) throws Exception;
}
