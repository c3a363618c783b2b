package app.upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(val content: ByteArray, val listener: ProgressListener) : RequestBody() {
    override fun contentLength(): Long {
        return content.size.toLong()
    }

    override fun contentType(): MediaType? {
        return "text/plain".toMediaType()
    }

    // Progress is reported at most every 500 ms with the bytes written since the last report;
    // the first pass only starts the timer.
    override fun writeTo(sink: BufferedSink) {
        var bytesWritten = 0L
        var t = 0L
        val total = content.size.toLong()
        for (b in content) {
            sink.writeByte(b.toInt())
            bytesWritten++
            if (System.currentTimeMillis() - t < 500L)
                continue
            // Only the first byte reaches here with t at 0, and it is still counted in the next
            // report.
            if (t == 0L) {
                t = System.currentTimeMillis()
                continue
            }
            t = System.currentTimeMillis()
            listener.onProgress(bytesWritten, total)
            bytesWritten = 0L
        }
        // Reported deltas plus this remainder always sum to total; empty content gives
        // onChunkFinish(0, 0).
        listener.onChunkFinish(bytesWritten, total)
    }

    interface ProgressListener {
        fun onChunkFinish(bytesWritten: Long, contentLength: Long)
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }
}
