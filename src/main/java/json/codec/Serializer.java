/*
 * Contract for converting an object into a value for JSON output.
 */
package json.codec;

public interface Serializer {
    public boolean supports(Class<?> type);
    public Object serialize(Object element) throws Exception;
}
