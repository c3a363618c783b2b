package app.upload

import okhttp3.MediaType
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

    override fun contentLength(): Long {
        // This is the block length, not the file size. Each body sends one chunk starting at
        // offset.
        return blockLength
    }

    override fun contentType(): MediaType? {
        return MediaType.d("application/octet-stream")
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        var writeCount: Long = 0// 当前写入的文件的长度
        val buffer: ByteArray = ByteArray(8192)
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(offset)
            var interfaceResponseTime: Long = 0
            while (writeCount < blockLength) {
                val read: Int =
                    raf.read(buffer, 0, Math.min(buffer.size.toLong(), blockLength - writeCount).toInt())

                // End of file stops the loop early, leaving writeCount below blockLength.
                if (read == -1) break

                // 写入
                sink.write(buffer, 0, read)
                writeCount += read.toLong()
                val currentTimeMillis: Long = System.currentTimeMillis()
                // Progress is reported at most every 500 ms. The start value 0 makes the first
                // write report at once.
                if (currentTimeMillis - interfaceResponseTime >= 500) {
                    listener.onProgress(writeCount, blockLength)
                    interfaceResponseTime = currentTimeMillis
                }
            }
        }
        // This always reports the full block, even after a short read. onChunkFinish gets the real
        // count.
        listener.onProgress(blockLength, blockLength)
        listener.onChunkFinish(writeCount, blockLength)
        sink.flush()
    }

    interface ProgressListener {
        fun onProgress(writeCount: Long, uploadLength: Long)
        fun onChunkFinish(writeCount: Long, uploadLength: Long)
    }
}
