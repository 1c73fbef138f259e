/*
 * Builds OkGo requests for the question-bank API and wraps most of them as RxJava observables of
 * string responses. Each getXxxRequest helper creates a request and adds identity headers only
 * when Setting holds a non-empty school URL, reading every header value from the Setting singleton
 * at call time. The Observable methods resolve an action to a URL through UrlList and attach a
 * JSON body, form params or a raw body. They set the cache mode, subscribe on the io scheduler and
 * deliver the result on the Android main thread. The blocking helpers getDataAgain and
 * postDataAgainForJson run on the caller's thread, and TokenOutTimeInterceptor uses them to resend
 * a call.
 */
package com.dravadex.yunduoketang.net;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.download.MD5Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class NetTikuManager {

    private Context mContext;

    @Inject
    public NetTikuManager(Context context) {
        this.mContext = context;
    }

    /**
     * Hashes the URL followed by the JSON text with MD5, so calls to the same URL with different
     * bodies get separate cache entries. When CheckUtil reports the object empty, only the URL is
     * hashed. The object must not be null, because get is called on it before the check.
     */
    public static String getCacheKey(String url, JsonObject jsonObject) {
        jsonObject.get("token");
        if (CheckUtil.isNotEmpty(jsonObject)) {
            return MD5Utils.getMD5(url + jsonObject.toString());

        } else {
            return MD5Utils.getMD5(url);
        }
    }


    /**
     * Headers are added only when the school URL is non-empty, so a POST built before that carries
     * no domain, token or id headers. Inside that branch, userId is sent only for ids above zero,
     * while schoolId and companyId are always sent. The token header is written in lower case
     * here; HTTP header names are case-insensitive.
     */
    public static PostRequest<String> getPostRequest(String url) {
        PostRequest<String> stringPostRequest = OkGo.post(url);
        if (CheckUtil.isNotEmpty(Setting.getInstance().getSchoolUrl())) {
            stringPostRequest.headers("domain", Setting.getInstance().getSchoolUrl());
            stringPostRequest.headers("authorization", Setting.getInstance().getTiKu2Token());
            if (Setting.getInstance().getUserId()>0){
                stringPostRequest.headers("userId", String.valueOf(Setting.getInstance().getUserId()));
            }
            stringPostRequest.headers("schoolId", Setting.getInstance().getSchoolId()+"");
            stringPostRequest.headers("companyId",String.valueOf(Setting.getInstance().getCompanyId()));
            stringPostRequest.headers("agentCourseFlag","1");
        }
        return stringPostRequest;
    }

    /**
     * Sends the same headers as getPostRequest. Values are read from Setting on each call, so a
     * request built after the token changes carries the new token.
     */
    public static GetRequest<String> getGetRequest(String url) {
        GetRequest<String> stringGetRequest = OkGo.get(url);
        if (CheckUtil.isNotEmpty(Setting.getInstance().getSchoolUrl())) {
            stringGetRequest.headers("domain", Setting.getInstance().getSchoolUrl());
            stringGetRequest.headers("Authorization", Setting.getInstance().getTiKu2Token());
            stringGetRequest.headers("schoolId", Setting.getInstance().getSchoolId()+"");
            if (Setting.getInstance().getUserId()>0){
                stringGetRequest.headers("userId", String.valueOf(Setting.getInstance().getUserId()));
            }
            stringGetRequest.headers("companyId",String.valueOf(Setting.getInstance().getCompanyId()));
            stringGetRequest.headers("agentCourseFlag","1");
        }
        return stringGetRequest;
    }

    /**
     * DELETE requests get only the domain header, with no token or id headers.
     */
    public static DeleteRequest<String> getDeleteRequest(String url) {
        DeleteRequest<String> stringDeleteRequest = OkGo.delete(url);
        if (CheckUtil.isNotEmpty(Setting.getInstance().getSchoolUrl())) {
            stringDeleteRequest.headers("domain", Setting.getInstance().getSchoolUrl());
        }
        return stringDeleteRequest;
    }

    /**
     * PUT requests get the Authorization token and the domain, but no user, school or company ids.
     */
    public static PutRequest<String> getPutRequest(String url) {
        PutRequest<String> stringPutRequest = OkGo.put(url);
        if (CheckUtil.isNotEmpty(Setting.getInstance().getSchoolUrl())) {
            stringPutRequest.headers("Authorization", Setting.getInstance().getTiKu2Token());
            stringPutRequest.headers("domain", Setting.getInstance().getSchoolUrl());
        }
        return stringPutRequest;
    }

    /**
     * Shortcut for getApiData with caching turned off.
     */
    public static Observable<Response<String>> getApiDataNoCache(String action, Map<String, String> params) {
        return getApiData(action, params, CacheMode.NO_CACHE);
    }

    public static Observable<Response<String>> postApiDataNoCache(String action, JsonObject jsonObject) {
        return postApiData(action, jsonObject, CacheMode.NO_CACHE);
    }


    /**
     * Posts a RequestBody built by the caller. Unlike the other methods, it resolves the action
     * with UrlList.getApiUrl and sets no cache key.
     */
    public static Observable<Response<String>> getApiBodyData(String action, RequestBody body, CacheMode cacheMode) {
        return getPostRequest(UrlList.getApiUrl(action))
                .upRequestBody(body)
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Response<String>> postApiData(String action, JsonObject jsonObject, CacheMode cacheMode) {

        // The same URL string feeds both the request and getCacheKey, so the key matches the URL
        // actually called.
        String requestUrl = UrlList.getTikuApiUrl(action);
        return getPostRequest(requestUrl)
                .upJson(jsonObject.toString())
                .cacheKey(getCacheKey(requestUrl, jsonObject))
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Puts params in the query string and sends json as the body. Keys and values are appended as
     * they are, in the map's iteration order.
     */
    public static Observable<Response<String>> putApiData(String action, Map<String, String> params, String json, CacheMode cacheMode) {
        String tempUrl = UrlList.getTikuApiUrl(action);
        StringBuilder sb = new StringBuilder(tempUrl);
        sb.append("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=")
                    .append(value).append("&");

        }
        // Drops the last character. For params {a=1, b=2} the builder holds U?a=1&b=2&, which
        // becomes U?a=1&b=2. With an empty map only "?" was appended, so U is left.
        sb.setLength(sb.length() - 1);
        String url = sb.toString();
        return getPutRequest(url)
                .upJson(json)
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Params are handed to OkGo's params() instead of being appended to the URL by hand as
     * putApiData does.
     */
    public static Observable<Response<String>> getApiData(String action, Map<String, String> params, CacheMode cacheMode) {
        return getGetRequest(UrlList.getTikuApiUrl(action))
                .params(params)
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocking GET with caching off, run on the calling thread. Network failures surface as
     * IOException to the caller.
     */
    public static okhttp3.Response getDataAgain(String url) throws IOException {
        return getGetRequest(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute();
    }

    /**
     * Blocking POST with caching off. When onJson is true, the params map is sent and json is
     * ignored; when false, json is sent as the body and params is ignored. TokenOutTimeInterceptor
     * passes true for form bodies and false for all other bodies.
     */
    public static okhttp3.Response postDataAgainForJson(String url, boolean onJson, String json, Map<String, String> params) throws IOException {
        return onJson ? getPostRequest(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute() :
                getPostRequest(url)
                        .upJson(json)
                        .cacheMode(CacheMode.NO_CACHE)
                        .execute();

    }


    public Observable<Response<String>> postApiDataNoCache(String action, JsonArray array) {
        return postApiData(action, array, CacheMode.NO_CACHE);
    }

    public Observable<Response<String>> postApiDataNoCache(String action, Map<String, String> params) {
        return postApiData(action, params, CacheMode.NO_CACHE);
    }

    /**
     * Posts a JSON array body. Unlike the JsonObject overload, it sets no cache key.
     */
    public Observable<Response<String>> postApiData(String action, JsonArray array, CacheMode cacheMode) {

        return getPostRequest(UrlList.getTikuApiUrl(action))
                .upJson(array.toString())
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map through OkGo's params() on a POST, with no JSON body.
     */
    public Observable<Response<String>> postApiData(String action, Map<String, String> params, CacheMode cacheMode) {
        return getPostRequest(UrlList.getTikuApiUrl(action))
                .params(params)
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<Response<String>> deleteApiDataNoCache(String action, JsonObject jsonObject) {
        return deleteApiData(action, jsonObject, CacheMode.NO_CACHE);
    }

    /**
     * DELETE with a JSON body. The cache key is derived from the URL and body in the same way as
     * in postApiData.
     */
    public Observable<Response<String>> deleteApiData(String action, JsonObject jsonObject, CacheMode cacheMode) {
        String requestUrl = UrlList.getTikuApiUrl(action);
        return getDeleteRequest(requestUrl)
                .upJson(jsonObject.toString())
                .cacheKey(getCacheKey(requestUrl, jsonObject))
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Three arguments select putApiData(String, Map, CacheMode) below, not the overload that takes
     * a json string.
     */
    public static Observable<Response<String>> putApiDataNoCache(String action, Map<String, String> params) {

        return putApiData(action, params, CacheMode.NO_CACHE);
    }

    /**
     * Builds the same query string as the json overload, then also passes the same map to
     * params().
     */
    public static Observable<Response<String>> putApiData(String action, Map<String, String> params, CacheMode cacheMode) {
        String tempUrl = UrlList.getTikuApiUrl(action);
        StringBuilder sb = new StringBuilder(tempUrl);
        sb.append("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=")
                    .append(value).append("&");

        }
        // Trims the trailing "&", or the lone "?" when the map is empty, as in the overload above.
        sb.setLength(sb.length() - 1);
        String url = sb.toString();
        return getPutRequest(url)
                .params(params)
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
