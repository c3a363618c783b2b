/*
 * Builds an OkHttp client for downloads with a wider dispatcher and connection pool and long read
 * and write timeouts; each call creates a new client with its own pool.
 */
package download

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

private class HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val dispatcher = Dispatcher().apply {
            // Raises OkHttp's defaults of 64 total and 5 per-host requests.
            maxRequests = 128
            maxRequestsPerHost = 64
        }
        return OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .connectionPool(ConnectionPool(64, 5, TimeUnit.MINUTES))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build()
    }
}
