/*
 * Converts any Collection type. Decoding turns a JSONArray into a new collection chosen by
 * createCollection from the declared raw class, and decodes each item through JsonDecoder using
 * the first type argument. Encoding copies each element, passed through JsonEncoder, into a List
 * in iteration order. Input that is not a JSONArray makes deserialize return null, so JsonDecoder
 * moves on to its next converter.
 */
package json.codec;

import org.json.JSONArray;
import typeutil.TypeChecks;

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

public class CollectionConverter implements Deserializer, Serializer {
    @Override
    public boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object json, Type type) throws Exception {
        if (!json.getClass().equals(JSONArray.class)) {
            return null;
        }
        Class<?> clz = TypeChecks.getRawClass(type);
        JSONArray jsonArray = (JSONArray) json;
        Collection<Object> collection = createCollection(clz, type);

        // The element type comes only from a parameterized declaration, so for List<Date> each
        // item is decoded as a Date; a raw List reaches the else branch and throws.
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            for (int i = 0; i < jsonArray.length(); i++) {
                Object element = JsonDecoder.deserialize(jsonArray.get(i), elementType);
                collection.add(element);
            }
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        return collection;
    }

    @Override
    public Object serialize(Object object) throws Exception {
        List<Object> results = new ArrayList<>();
        Collection collection = (Collection) object;
        for (Object obj : collection) {
            results.add(JsonEncoder.serialize(obj));
        }
        return results;
    }

    public static Collection<Object> createCollection(Class<?> clz, Type type) {
        // Checked before the assignability tests, which would otherwise turn AbstractCollection
        // and Collection into a HashSet.
        if (clz == AbstractCollection.class || clz == Collection.class) {
            return new ArrayList<>();
        }
        // The order decides the result for broad declared types: Set yields a HashSet, SortedSet a
        // TreeSet, List an ArrayList.
        if (clz.isAssignableFrom(HashSet.class)) {
            return new HashSet<>();
        }
        if (clz.isAssignableFrom(LinkedHashSet.class)) {
            return new LinkedHashSet<>();
        }
        if (clz.isAssignableFrom(TreeSet.class)) {
            return new TreeSet<>();
        }
        if (clz.isAssignableFrom(ArrayList.class)) {
            return new ArrayList<>();
        }
        // Reached only when clz is EnumSet itself, because every broader Collection type is
        // assignable from HashSet or ArrayList and is matched above. Without a type argument,
        // Object.class is handed to EnumSet.noneOf.
        if (clz.isAssignableFrom(EnumSet.class)) {
            Type itemType;
            if (type instanceof ParameterizedType) {
                itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                itemType = Object.class;
            }
            return EnumSet.noneOf((Class) itemType);
        }
        // Any other class, such as LinkedList, is built through its public no-argument
        // constructor. A failure, for example for an interface or an abstract class, becomes an
        // IllegalArgumentException naming the class.
        try {
            return (Collection<Object>) clz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("create instane error, class " + clz.getName());
        }
    }
}
