/*
 * LinkedHashMap in access order with a cap on its size.
 */
package limit;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最多存 capacity 项，超出时丢掉最久未访问的一项。
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {

    private final int capacity;

    public LruMap(int capacity) {
        // true selects access order, so a get also counts as use.
        super(capacity, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each insert. For example, with a capacity of 2, putting a third key evicts
        // the least recently used one.
        return size() > capacity;
    }
}
