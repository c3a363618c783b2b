package com.ixvador.utils.okhttp.okhttputils.cache;

/** How a request uses the response cache. */
public enum CacheMode {
    /** Follows the HTTP cache headers of the response. */
    DEFAULT,
    /** Never caches. */
    NO_CACHE,
    /** Requests; falls back to the cache when the request fails. */
    REQUEST_FAILED_READ_CACHE,
    /** Uses the cache when present, else requests. */
    IF_NONE_CACHE_REQUEST,
    /** Returns the cache first, then requests. */
    FIRST_CACHE_THEN_REQUEST
}
