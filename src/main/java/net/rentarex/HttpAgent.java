/*
 * Keeps one HTTP agent per business key in a static concurrent map and sends requests through an
 * interceptor chain that is handed the network service client. init must run before request, since
 * the client is created only there, from a URL-connection engine plus an OkHttp engine unless that
 * is disabled. request builds a chain starting at interceptor index 0, and requestSafely turns any
 * exception into a logged null.
 */
package net.rentarex;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;
import monitor.SdkLogger;
import net.jalvovia.HttpUrlConnectionEngine;
import net.jalvovia.NetworkService;
import net.jalvovia.OkHttpEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HttpAgent {
    public static final ConcurrentHashMap<String, HttpAgent> instances = new ConcurrentHashMap<String, HttpAgent>();

    public NetworkService client;
    /**
     * Passed by reference to each request's chain, so adding or clearing interceptors affects
     * requests made after the change.
     */
    public List<HttpClient> interceptors = new ArrayList<HttpClient>();
    /**
     * Null until init runs; records the flag the current client was built with so init can tell
     * when a rebuild is needed.
     */
    public Boolean disableOkHttp = null;

    /**
     * Get the default HttpAgent instance with interceptor.
     */
    public static synchronized HttpAgent getDefault() {
        return HttpAgent.getInstance("Default");
    }

    /**
     * Get HttpAgent instance by biz which is with interceptor.
     */
    public static synchronized HttpAgent getInstance(String biz) {
        // Creates and stores an agent the first time a key is seen; later calls with the same key
        // return the stored agent.
        if (instances.get(biz) == null) {
            synchronized (HttpAgent.class) {
                if (instances.get(biz) == null) {
                    HttpAgent instance = new HttpAgent(biz);
                    instances.put(biz, instance);
                }
            }
        }
        return instances.get(biz);
    }

    public NetworkService getClient() {
        return client;
    }

    public HttpAgent(String biz) {

    }

    /**
     * Remove all interceptors
     */
    public void clearInterceptors() {
        this.interceptors.clear();
    }

    /**
     * Add interceptor to HttpAgent instance
     */
    public void addInterceptor(HttpClient interceptor) {
        this.interceptors.add(interceptor);
    }

    public void init(boolean disableOkHttp) {
        SdkLogger.logEvent("HttpAgent", String.format("init: disableOkHttp %s ",disableOkHttp));

        // Builds the client on first init, when it is missing, or when the flag changes; repeating
        // the same flag keeps the existing client. Example: init(false) then init(true) builds a
        // second client with no OkHttp engine.
        if (this.disableOkHttp == null || client == null || disableOkHttp != this.disableOkHttp) {
            client = new NetworkService(new HttpUrlConnectionEngine(), disableOkHttp ? null : new OkHttpEngine());
            this.disableOkHttp = disableOkHttp;
        }
    }

    public final HttpResponse request(HttpRequest request) throws Exception {
        // A new chain is created per call, so chain state is not shared between requests.
        NetworkService.ApplicationInterceptorChain applicationInterceptorChain = new NetworkService.ApplicationInterceptorChain(request, 0, interceptors, client);
        return applicationInterceptorChain.proceed(request);
    }

    public HttpResponse requestSafely(HttpRequest request) {
        try {
            return request(request);
        } catch (Exception e) {
            SdkLogger.logException("HttpAgent.request#exception", e);
            return null;
        }
    }
}
