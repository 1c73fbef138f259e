// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A GET request (OkGo.get).
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, "GET");
    }
}
