/*
 * Interceptor that times each RPC call and reports its start, result or failure to RpcTracker. The
 * start is logged before the request proceeds, elapsed milliseconds are measured from just before
 * that, and any exception is reported and then rethrown unchanged so callers still see it.
 */
package app.network;

import gateway.HeaderUtils;
import http.HttpClient;
import http.HttpException2;
import http.HttpRequest;
import http.HttpResponse;
import monitor.RpcTracker;

/**
 * @description 用于拦截RPC调用，记录日志和监控数据
 */
public class MonitorInterceptor implements HttpClient {

    @Override
    public HttpResponse execute(Chain chain) throws Exception {
        long startTime = System.currentTimeMillis();

        HttpRequest httpRequest = chain.getRequest();

        logRequestStart(httpRequest);

        try {
            HttpResponse response = chain.proceed(httpRequest);

            // 计算请求耗时
            long costTime = System.currentTimeMillis() - startTime;
            RpcTracker.logNetResult(httpRequest, response, costTime);

            return response;
        } catch (Exception e) {
            long costTime = System.currentTimeMillis() - startTime;

            // HttpException2 carries its own error code and message; every other exception is
            // reported under the fixed code unknown_error with its message, which may be null.
            if (e instanceof HttpException2) {
                HttpException2 httpException2 = (HttpException2) e;
                RpcTracker.logNetError(httpException2.errorCode,
                        httpException2.errorMessage, HeaderUtils.getOperationType(httpRequest),
                        httpRequest.getUrl(),
                        costTime,
                        httpRequest.getBody());
            } else {
                RpcTracker.logNetError("unknown_error",
                        e.getMessage(), HeaderUtils.getOperationType(httpRequest),
                        httpRequest.getUrl(),
                        costTime,
                        httpRequest.getBody());
            }

            throw e;
        }
    }

    public final void logRequestStart(HttpRequest httpRequest) {
        RpcTracker.logNetStart(httpRequest);
    }
}
