/*
 * Null-tolerant checks and joins for collections, plus paging helpers that keep only the new items
 * of a page. Seven public names delegate to the two-list removeDuplicates, and distinct delegates
 * to the one-list form. None of them modify the lists passed in; each returns a new list.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 列表工具：判空、拼接，以及分页加载时去掉已经显示过的条目。
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** Joins the items' string values with the separator; null or empty gives "". */
    public static String join(Collection<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object o : list) {
                // Checking the builder length rather than the position means an empty first item
                // adds no separator; for example, ["", "a"] joined with "," gives "a".
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                // append(Object) writes a null item as "null".
                sb.append(o);
            }
        }
        return sb.toString();
    }

    /** The items of incoming that are not already in existing, in their order and without repeats. */
    public static <T> List<T> removeDuplicates(List<?> existing, List<T> incoming) {
        List<T> result = new ArrayList<>();
        if (incoming == null) {
            return result;
        }
        for (T t : incoming) {
            // Both lookups use equals and scan linearly, so items need a meaningful equals for
            // repeats to be caught. A page of n items checked against m shown items costs about
            // n·(m+n) comparisons.
            if ((existing == null || !existing.contains(t)) && !result.contains(t)) {
                result.add(t);
            }
        }
        return result;
    }

    public static <T> List<T> filterDuplicates(List<?> existing, List<T> incoming) {
        return removeDuplicates(existing, incoming);
    }

    public static <T> List<T> excludeExisting(List<?> existing, List<T> incoming) {
        return removeDuplicates(existing, incoming);
    }

    public static <T> List<T> filterNew(List<?> existing, List<T> incoming) {
        return removeDuplicates(existing, incoming);
    }

    public static <T> List<T> merge(List<?> existing, List<T> incoming) {
        return removeDuplicates(existing, incoming);
    }

    public static <T> List<T> mergeList(List<?> existing, List<T> incoming) {
        return removeDuplicates(existing, incoming);
    }

    public static <T> List<T> withoutExisting(List<?> existing, List<T> incoming) {
        return removeDuplicates(existing, incoming);
    }

    public static <T> List<T> removeExisting(List<?> existing, List<T> incoming) {
        return removeDuplicates(existing, incoming);
    }

    /** The list without repeated items, first occurrence kept. */
    public static <T> List<T> removeDuplicates(List<T> list) {
        // LinkedHashSet keeps insertion order and drops later equal items; for example, [a, b, a,
        // c] gives [a, b, c].
        return list == null ? new ArrayList<>() : new ArrayList<>(new LinkedHashSet<>(list));
    }

    public static <T> List<T> distinct(List<T> list) {
        return removeDuplicates(list);
    }
}
