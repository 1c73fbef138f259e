// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

/**
 * A prepared request. execute sends it on the calling thread (with the request's cache mode and
 * the global retry count); cancel stops it. clone gives a fresh call for the same request.
 */
public interface Call<T> {

    Response<T> execute();

    void cancel();

    Call<T> clone();
}
