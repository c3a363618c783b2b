/*
 * Serves an in-memory byte array as a seekable DataSource.
 */
package app.cache.proxy;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements DataSource {

    public final byte[] data;
    public ByteArrayInputStream stream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    /**
     * Each seek builds a new stream from the start and skips ahead, so seek must run before the
     * first read.
     */
    @Override
    public void seek(long position) throws HttpManager {
        this.stream = new ByteArrayInputStream(data);
        stream.skip(position);
    }

    @Override
    public void close() throws HttpManager {
    }

    @Override
    public long length() throws HttpManager {
        return data.length;
    }

    /**
     * Returns -1 once the stream is exhausted, as ByteArrayInputStream does.
     */
    @Override
    public int read(byte[] buffer) throws HttpManager {
        return stream.read(buffer, 0, buffer.length);
    }
}
