package com.ixvador.utils.log

import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The error code a crash report carries, by the kind of exception: network, timeout, file, memory,
 * or a general code for the rest.
 */
object ErrorCodeMapper {
    private val codes = LinkedHashMap<Class<out Throwable>, String>()

    @Synchronized
    fun init() {
        if (codes.isNotEmpty()) return
        codes[UnknownHostException::class.java] = "30001"
        codes[ConnectException::class.java] = "30002"
        codes[SocketTimeoutException::class.java] = "30003"
        codes[FileNotFoundException::class.java] = "30004"
        codes[IOException::class.java] = "30005"
        codes[OutOfMemoryError::class.java] = "30006"
        codes[NullPointerException::class.java] = "30007"
        codes[IllegalStateException::class.java] = "30008"
    }

    @Synchronized
    fun getErrorCode(throwable: Throwable): String {
        init()
        // The first listed type the exception is an instance of decides; "30000" otherwise.
        return codes.entries.firstOrNull { it.key.isInstance(throwable) }?.value ?: "30000"
    }
}
