// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.adapter;

/**
 * Turns a prepared request into another form, such as an Observable (Request.adapt).
 */
public interface CallAdapter<T, R> {

    R adapt(Call<T> call);
}
