// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.cache;

/**
 * How a request uses the response cache, kept per cache key (by default the URL with its
 * parameters).
 */
public enum CacheMode {
    /** Never read or write the cache. */
    NO_CACHE,
    /** Request; on success store the answer, on failure answer from the cache if there is one. */
    REQUEST_FAILED_READ_CACHE,
    /** Request and store the answer. The cached copy is not handed out first: no caller listens for it. */
    FIRST_CACHE_THEN_REQUEST
}
