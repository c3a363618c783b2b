/*
 * Converter that returns values unchanged in both directions, used for any class that
 * TypeChecks.isSimpleType accepts.
 */
package json.codec;

import java.lang.reflect.Type;

import typeutil.TypeChecks;

public class PassThroughConverter implements Deserializer, Serializer {
    @Override
    public boolean supports(Class<?> type) {
        return TypeChecks.isSimpleType(type);
    }

    @Override
    public Object deserialize(Object element, Type desiredType) throws Exception {
        return element;
    }

    @Override
    public Object serialize(Object element) throws Exception {
        return element;
    }
}
