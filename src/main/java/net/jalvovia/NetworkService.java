/*
 * Chooses between two HTTP engines and runs application interceptors in front of them. execute
 * prefers the OkHttp engine when the OkHttp client class is on the classpath and an engine was
 * supplied. If that attempt throws RequestException, execute falls back to the HttpURLConnection
 * engine. ApplicationInterceptorChain passes a request through the interceptor list one position
 * at a time and ends with a call to execute.
 */
package net.jalvovia;

import app.util2.ClassUtils;
import app.log.Logger;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestChain;
import http.RequestException;
import monitor.SdkLogger;

import java.util.List;

public class NetworkService {

    public net.jalvovia.HttpUrlConnectionEngine httpEngine;

    public net.jalvovia.OkHttpEngine okHttpEngine;

    public NetworkService(net.jalvovia.HttpUrlConnectionEngine httpEngine, net.jalvovia.OkHttpEngine okHttpEngine) {
        this.httpEngine = httpEngine;
        this.okHttpEngine = okHttpEngine;
    }

    public net.jalvovia.OkHttpEngine getOkHttpEngine() {
        return okHttpEngine;
    }

    public HttpResponse execute(HttpRequest request) throws Exception {
        // Any exception from OkHttp other than RequestException propagates without a fallback.
        boolean hasOKClass = ClassUtils.hasClass("okhttp3.OkHttpClient");
        if (hasOKClass && okHttpEngine != null) {
            try {
                return okHttpEngine.execute2(request);
            } catch (RequestException expect) {
                SdkLogger.logException("OKHttpService#ExpectException", expect);
            }
        }
        return httpEngine.execute(request);
    }

    /**
     * Each chain is fixed to one index; proceed builds a new chain at index + 1 instead of
     * advancing this one, so calling proceed again on the same chain starts from the same
     * position.
     */
    public static class ApplicationInterceptorChain extends RequestChain {

        public final int index;
        public final List<HttpClient> interceptors;
        public final NetworkService service;

        public ApplicationInterceptorChain(HttpRequest request, int index,
                                           List<HttpClient> interceptors, NetworkService service) {
            super(request);
            this.index = index;
            this.interceptors = interceptors;
            this.service = service;
        }

        @Override
        public HttpResponse proceed(HttpRequest request) throws Exception {
            // With two interceptors, index 0 runs the first, index 1 runs the second and index 2
            // calls the engines; a null from any interceptor becomes a NullPointerException naming
            // it.
            if (index < interceptors.size()) {
                ApplicationInterceptorChain applicationInterceptorChain =
                        new ApplicationInterceptorChain(request, index + 1, interceptors, service);
                HttpClient interceptor = interceptors.get(index);
                HttpResponse response = interceptor.execute(applicationInterceptorChain);

                if (response == null) {
                    throw new NullPointerException(
                            "application interceptor " + interceptor + " returned null");
                }

                return response;
            } else {
                return getRealResponse(request);
            }
        }

        public final HttpResponse getRealResponse(HttpRequest request) throws Exception {
            Logger.log("ApplicationInterceptorChain", "getRealResponse start");
            return service.execute(request);
        }
    }

}
