/*
 * Maps reflected Java types to raw classes and sorts classes into those that go into JSON
 * unchanged and those that need conversion.
 */
package typeutil;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON 编解码时对 Java 类型的判断。
 */
public class TypeChecks {

    /** 声明类型的原始类：List&lt;String&gt; 得 List，String[] 的泛型数组得 Object[]。 */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            // A parameterized type is reduced to its raw type, so Map<String, List<Integer>> gives
            // Map.
            return getRawClass(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            // Every generic array maps to Object[], whatever its component type, so T[] also gives
            // Object[].
            return Object[].class;
        } else if (type instanceof WildcardType) {
            // A wildcard resolves through its first upper bound: ? extends Number gives Number,
            // and a bare ? gives Object.
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        } else if (type instanceof TypeVariable) {
            // A type variable gives Object, whatever its declared bounds.
            return Object.class;
        }
        // Any other Type implementation is rejected with IllegalArgumentException.
        throw new IllegalArgumentException("Unsupported type: " + type);
    }

    /** 原样写进 JSON 的值：基本类型及其包装、字符串。 */
    public static boolean isBasicType(Class<?> cls) {
        return cls.isPrimitive() || cls == String.class || cls == Boolean.class || cls == Character.class
                || Number.class.isAssignableFrom(cls);
    }

    /** 不用转换的值：基本值，以及已是 JSON 对象或数组的值。 */
    public static boolean isSimpleType(Class<?> cls) {
        // Object.class counts as simple, so a field declared as Object is passed through without
        // conversion.
        return isBasicType(cls) || cls == JSONObject.class || cls == JSONArray.class || cls == Object.class;
    }
}
