/*
 * Keeps cached bytes in one in-memory array that grows on each append and can be read back from
 * any offset.
 */
package app.cache.proxy;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class MemoryCache implements CacheStorage {

    /**
     * Volatile; append swaps in a new array instead of writing into the old one, so a reader holds
     * either the old or the new array.
     */
    public volatile byte[] data;
    public volatile boolean completed;

    public MemoryCache() {
        this(new byte[0]);
    }

    public MemoryCache(byte[] data) {
        this.data = ArgumentChecks.checkNotNull(data);
    }

    @Override
    public long available() throws HttpManager {
        return data.length;
    }

    @Override
    public void close() throws HttpManager {
    }

    @Override
    public void complete() {
        this.completed = true;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void append(byte[] newData, int length) throws HttpManager {
        ArgumentChecks.checkNotNull(data);
        ArgumentChecks.checkArgument(length >= 0 && length <= newData.length);

        // Copies the old bytes plus the first length bytes of newData into a new array, e.g. 3
        // cached bytes and length 2 give 5; a length outside 0..newData.length is rejected.
        byte[] appended = Arrays.copyOf(data, data.length + length);
        System.arraycopy(newData, 0, appended, data.length, length);
        data = appended;
    }

    @Override
    public int readAt(byte[] buffer, long offset, int length) throws HttpManager {
        // Reading at or past the end returns -1, e.g. offset 5 on 5 cached bytes.
        if (offset >= data.length) {
            return -1;
        }

        // offsets past the int range can't index a byte array
        if (offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }

        ByteArrayInputStream input = new ByteArrayInputStream(data);
        input.skip(offset);
        return input.read(buffer, 0, length);
    }
}
