/*
 * OkHttp request body that sends either blockLength bytes of a file, starting at offset, or a
 * whole byte array, and reports progress to a ProgressListener while writing. For a file block it
 * reads 8 KB at a time through RandomAccessFile and reports the running total at most every 500
 * ms. It then reports full progress and the count actually written. The byte-array path writes
 * byte by byte and reports counts since the last report instead.
 */
package app.upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * 带进度更新
 *
 */

class ProgressRequestBody(
    private val file: File,
    private val offset: Long,
    private val blockLength: Long,
    private val listener: ProgressListener
) : RequestBody() {

    /** Set only by the in-memory constructor; the body is then these bytes instead of a file block. */
    private var content: ByteArray? = null

    /**
     * writeTo checks content first, so the File("") and offset are never read on this path.
     */
    constructor(content: ByteArray, listener: ProgressListener) : this(File(""), 0L, content.size.toLong(), listener) {
        this.content = content
    }

    override fun contentLength(): Long {
        return blockLength
    }

    override fun contentType(): MediaType? {
        return "application/octet-stream".toMediaType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        content?.let {
            writeContent(sink, it)
            return
        }
        var writeCount: Long = 0// 当前写入的文件的长度
        val buffer: ByteArray = ByteArray(8192)
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(offset)
            // Starting at 0 makes the first chunk report at once, because the current time minus 0
            // is well past 500.
            var interfaceResponseTime: Long = 0
            while (writeCount < blockLength) {
                val read: Int =
                    raf.read(buffer, 0, Math.min(buffer.size.toLong(), blockLength - writeCount).toInt())

                // If the file ends first, the loop stops with writeCount below blockLength.
                if (read == -1) break

                // 写入
                sink.write(buffer, 0, read)
                writeCount += read.toLong()
                val currentTimeMillis: Long = System.currentTimeMillis()
                if (currentTimeMillis - interfaceResponseTime >= 500) {
                    listener.onProgress(writeCount, blockLength)
                    interfaceResponseTime = currentTimeMillis
                }
            }
        }
        // Progress is reported as complete whatever was read, while onChunkFinish gets the real
        // writeCount.
        listener.onProgress(blockLength, blockLength)
        listener.onChunkFinish(writeCount, blockLength)
        sink.flush()
    }

    // Progress is reported at most every 500 ms with the bytes written since the last report;
    // the first pass only starts the timer.
    private fun writeContent(sink: BufferedSink, content: ByteArray) {
        var bytesWritten = 0L
        var t = 0L
        val total = content.size.toLong()
        for (b in content) {
            sink.writeByte(b.toInt())
            bytesWritten++
            if (System.currentTimeMillis() - t < 500L)
                continue
            if (t == 0L) {
                t = System.currentTimeMillis()
                continue
            }
            t = System.currentTimeMillis()
            listener.onProgress(bytesWritten, total)
            bytesWritten = 0L
        }
        // This passes bytes since the last report, not the total. For example, 1000 bytes written
        // within 500 ms give onChunkFinish(1000, 1000) with no onProgress call.
        listener.onChunkFinish(bytesWritten, total)
    }

    /**
     * The meaning of writeCount depends on the path: for a file block it is cumulative, and for a
     * byte array it is the count since the previous callback.
     */
    interface ProgressListener {
        fun onProgress(writeCount: Long, uploadLength: Long)
        fun onChunkFinish(writeCount: Long, uploadLength: Long)
    }
}
