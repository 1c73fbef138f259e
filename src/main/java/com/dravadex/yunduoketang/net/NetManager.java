/*
 * Builds and sends HTTP requests with OkGo for the app's API, update-check, socket-config and
 * question-bank endpoints, either as RxJava Observables or as blocking calls. Most requests start
 * from getPostRequest, getPostFormDataRequest or getGetRequest, which add the "domain" header from
 * Setting when a school URL is set. The Observable methods then attach a body or parameters, a
 * cache mode and a string converter, run the call on the io scheduler and deliver results on the
 * Android main thread. JSON requests share getCacheKey, so cached responses ignore the token, and
 * the synchronous methods block the caller while refreshing the user or question-bank token.
 */
package com.dravadex.yunduoketang.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.util.TK2RSAUtils;
import com.dravadex.yunduoketang.util.download.MD5Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NetManager {
    private Context mContext;

    /**
     * Instances are created by the injector with a Context; the static helpers below need no
     * instance.
     */
    @Inject
    public NetManager(Context context) {
        mContext = context;
    }

    /**
     * The header value is read from Setting on every call, so a changed school URL takes effect on
     * the next request built here.
     */
    public static PostRequest<String> getPostRequest(String url){
        PostRequest<String> postRequest = OkGo.post(url);
        // 指定学校地址时附带domain请求头
        if (CheckUtil.isNotEmpty(Setting.getInstance().getSchoolUrl())) {
            postRequest.headers("domain",Setting.getInstance().getSchoolUrl());
        }
        return postRequest;
    }
    /**
     * Same as getPostRequest but with isMultipart(true), so parameters are sent as multipart form
     * parts even when no file is attached.
     */
    public static PostRequest<String> getPostFormDataRequest(String url){
        PostRequest<String> postRequest = OkGo.<String>post(url).isMultipart(true);
        // 指定学校地址时附带domain请求头
        if (CheckUtil.isNotEmpty(Setting.getInstance().getSchoolUrl())) {
            postRequest.headers("domain",Setting.getInstance().getSchoolUrl());
        }
        return postRequest;
    }

    public static GetRequest<String> getGetRequest(String url){
        GetRequest<String> getRequest = OkGo.get(url);
        // 指定学校地址时附带domain请求头
        if (CheckUtil.isNotEmpty(Setting.getInstance().getSchoolUrl())) {
            getRequest.headers("domain",Setting.getInstance().getSchoolUrl());
        }
        return getRequest;
    }
    /**
     * 网络请求数据
     *
     * @param interfaceName 不带接口根地址的接口名
     * @param jsonObject    json类型
     * @return String数据
     */
    public static Observable<Response<String>> getApiData(String interfaceName, JsonObject jsonObject) {
        // REQUEST_FAILED_READ_CACHE tries the network first and returns the cached body for the
        // same key only when the request fails.
        return getApiData(interfaceName, jsonObject, CacheMode.REQUEST_FAILED_READ_CACHE);
    }

    /**
     * 网络请求数据
     *
     * @param interfaceName 不带接口根地址的接口名
     * @param jsonObject    json类型
     * @return String数据
     */
    public static Observable<Response<String>> getApiData(String interfaceName, JsonObject jsonObject,
                                                          CacheMode cacheMode) {
        // The interface name is resolved to a full URL before the cache key is computed, so the
        // key covers the full address plus the body without its token.
        String apiUrl = UrlList.getApiUrl(interfaceName);
        // The Observable is cold: nothing is sent until subscription, then the POST runs on
        // Schedulers.io() and the Response is observed on the main thread; upJson reads the body
        // string before getCacheKey touches the object.
        return getPostRequest(apiUrl)
                .upJson(jsonObject.toString())
                .cacheKey(getCacheKey(apiUrl,jsonObject))
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 网络请求数据
     *
     * @param interfaceName 不带接口根地址的接口名
     * @return String数据
     */
    public static Observable<Response<String>> getApiDataPostFormData(String interfaceName, HttpParams httpparams,
                                                          CacheMode cacheMode) {
        // Unlike getApiData, no cacheKey is set here, so getCacheKey plays no part in caching
        // these form-data posts.
        String apiUrl = UrlList.getApiUrl(interfaceName);
        return getPostFormDataRequest(apiUrl)
                .params(httpparams)
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * 网络请求数据
     *
     * @param interfaceName 不带接口根地址的接口名
     * @return String数据
     */
    public static Observable<Response<String>> getApiBodyData(String interfaceName,RequestBody requestBody,
                                                              CacheMode cacheMode) {
        String apiUrl = UrlList.getApiUrl(interfaceName);
        // The caller supplies the whole body, for example one built by
        // generateMultipartRequestBody; no cacheKey is set.
        return getPostRequest(apiUrl)
                .upRequestBody(requestBody)
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    public static Observable<Response<String>> postApiDataNoCache(String interfaceName, JsonObject jsonObject) {
        // Same JSON POST as getApiData but with NO_CACHE, so the response is neither read from nor
        // written to the cache.
        return getApiData(interfaceName, jsonObject,CacheMode.NO_CACHE);
    }

    /**
     * Hashes the URL plus the JSON body without its "token" member, so the same request made with
     * an old and a refreshed token shares one cache entry; URL U with {"id":1,"token":"t"} gives
     * MD5 of U + {"id":1}.
     */
    public static String getCacheKey(String apiUrl,JsonObject jsonObject) {
        // The token is saved before removal so it can be put back; the caller's object is changed
        // and then restored.
        JsonElement token = jsonObject.get("token");
        String cacheKey;
        if (CheckUtil.isNotEmpty(jsonObject)) {
            jsonObject.remove("token");
            cacheKey = MD5Utils.getMD5(apiUrl+jsonObject.toString());
        } else {
            cacheKey = MD5Utils.getMD5(apiUrl);
        }
        // Re-adding appends "token" after the other members, so {"token":"t","id":1} comes back as
        // {"id":1,"token":"t"}; later toString() calls on the same object see this order.
        jsonObject.add("token",token);
        return cacheKey;
    }


    /**
     * 根据params的内容，创建相应的RequestBody对象
     * 无文件且非multipart时使用表单，否则使用MultipartBody，文件名中扩展名前的部分做URL编码
     */
    public static RequestBody generateMultipartRequestBody(HttpParams params, boolean isMultipart) {
        RequestBody requestBody;
        // Form encoding is chosen only when there are no files and multipart was not requested; a
        // key with several values is sent as repeated pairs.
        if (params.fileParamsMap.isEmpty() && !isMultipart) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : params.urlParamsMap.keySet()) {
                List<String> urlValues = params.urlParamsMap.get(key);
                for (String value : urlValues) {
                    builder.add(key, value);
                }
            }
            requestBody = builder.build();
        } else {
            // MultipartBody.FORM gives the body the multipart/form-data content type.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (!params.urlParamsMap.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                    List<String> urlValues = entry.getValue();
                    for (String value : urlValues) {
                        builder.addFormDataPart(entry.getKey(), value);
                    }
                }
            }
            if (!params.fileParamsMap.isEmpty()) {
                for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
                    List<HttpParams.FileWrapper> fileValues = entry.getValue();
                    for (HttpParams.FileWrapper fileWrapper : fileValues) {
                        // Empty wrappers are skipped, and a file whose name is empty is also left
                        // out, so neither reaches the body.
                        if (CheckUtil.isNotEmpty(fileWrapper)) {
                            RequestBody fileBody = RequestBody.create(fileWrapper.contentType, fileWrapper.file);
                            try {
                                if (CheckUtil.isNotEmpty(fileWrapper.fileName)) {
                                    // Only the part before the last dot is URL-encoded, so the
                                    // extension stays as is: "my report.pdf" becomes
                                    // "my+report.pdf", and a name with no dot is encoded whole.
                                    int dotIndex = fileWrapper.fileName.lastIndexOf(".");
                                    String fileNameEncode = dotIndex >= 0
                                            ? URLEncoder.encode(fileWrapper.fileName.substring(0,dotIndex),"utf-8")
                                            +fileWrapper.fileName.substring(dotIndex)
                                            : URLEncoder.encode(fileWrapper.fileName,"utf-8");
                                    builder.addFormDataPart(entry.getKey(), fileNameEncode, fileBody);
                                }
                            } catch (UnsupportedEncodingException e) {
                                // If encoding fails, that file part is left out and the body is
                                // still built from the remaining parts.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            requestBody = builder.build();
        }
        return requestBody;
    }

    /**
     * 重新获取用户token 同步方法
     *
     */
    public static okhttp3.Response getSyncUserToken() throws IOException {
        // Blocking call: it runs on the calling thread, so it has to be called off the Android
        // main thread.
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("companyId", Setting.getInstance().getCompanyId());
        // A userId of -1 means no logged-in user; then only companyId and the basic fields are
        // sent, and "sign" is added only alongside a userId.
        if (Setting.getInstance().getUserId() != -1) {
            param.addProperty("userId", Setting.getInstance().getUserId());
            if (CheckUtil.isNotEmpty(Setting.getInstance().getTokenSign())) {
                param.addProperty("sign", Setting.getInstance().getTokenSign());
            }
        }
        String apiUrl = UrlList.getApiUrl("company/getUserToken");
        // With NO_CACHE the returned okhttp3.Response comes from the network, and the caller owns
        // it and has to read and close it.
        return getPostRequest(apiUrl)
                .upJson(param.toString())
                .cacheKey(getCacheKey(apiUrl,param))
                .cacheMode(CacheMode.NO_CACHE)
                .execute();
    }

    /**
     * 重新获取题库的token
     *
     */
    public static boolean getSyncTikuToken() throws IOException {
        // Two blocking GETs: the first sends encrypted user info and gets a code, the second
        // trades that code for the question-bank token stored in Setting; true only when both
        // return code 1 and the token is non-empty.
        try {
            Map<String, String> params = new HashMap<>();
            String userName = "";
            // A userId of 0 or below leaves userName empty, so caInfo becomes "~" plus the school
            // URL; userId 42 gives "42~" plus the school URL.
            if (Setting.getInstance().getUserId()>0) {
                userName =  Setting.getInstance().getUserId() + "";
            }
            try {
                String caInfo = userName + "~" + Setting.getInstance().getSchoolUrl();
                String rsaCainfo = TK2RSAUtils.Encrypt(caInfo, "a1b2c3d4e5012345");
                params.put("caInfo",rsaCainfo);
            } catch (Exception e) {
                // If encryption throws, caInfo is left out and the first request is still sent
                // without it.
                e.printStackTrace();
            }
            String urlString = UrlList.getTikuApiUrl("external/api/v1/service/upgrade/front/sso/login");
            TkApiResult<String> tkResult = JsonUtil.json2Bean(getGetRequest(urlString).params(params)
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute().body().string(),new TypeToken<TkApiResult<String>>() {});
            if (tkResult.getCode() == 1) {
                Map<String, String> reParams = new HashMap<>();
                reParams.put("code",tkResult.getData());
                String urlTokenString = UrlList.getTikuApiUrl("sso/onlischool/sign/token");
                TkApiResult<String> tkApiResult = JsonUtil.json2Bean(getGetRequest(urlTokenString).params(reParams)
                        .cacheMode(CacheMode.NO_CACHE)
                        .execute().body().string(),new TypeToken<TkApiResult<String>>() {});
                if (tkApiResult.getCode() == 1 && CheckUtil.isNotEmpty(tkApiResult.getData())) {
                    Setting.getInstance().setTiKu2Token(tkApiResult.getData());
                    return true;
                }
            }
        } catch (IOException e) {
            // Network failures are caught here and reported as false instead of being thrown,
            // despite the throws clause.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 再次请求数据 同步方法
     *
     */
    public static okhttp3.Response getDataAgain(String url,JsonObject param) throws IOException {
        // Blocking re-send of a JSON POST to a full URL; because the key comes from getCacheKey,
        // it matches the key getApiData used for the same URL and body.
        return getPostRequest(url)
                .upJson(param.toString())
                .cacheKey(getCacheKey(url,param))
                .execute();
    }
    /**
     * Downloads without the domain header; the "NET_TAG_DOWN" tag lets these downloads be
     * cancelled together through OkGo's tag cancellation.
     */
    public static void downLoadFile(String apkUrl, FileCallback fileCallback) {
        ((GetRequest) OkGo.get(apkUrl).tag("NET_TAG_DOWN")).execute(fileCallback);
    }

    public static Observable<Response<String>> getApiDataFirstNet(String interfaceName, JsonObject jsonObject) {
        // Identical to the two-argument getApiData: network first, cached body only when the
        // request fails.
        return getApiData(interfaceName, jsonObject, CacheMode.REQUEST_FAILED_READ_CACHE);
    }


    /**
     * 检测版本更新
     *
     * @param packageName
     * @param appToken
     * @param inYunDu
     */
    public Observable<Response<String>> getAppUpdateData(String packageName, String appToken,boolean inYunDu) {
        // UrlList builds the URL from the package name, app token and inYunDu flag, and the result
        // is always fetched from the network.
        String updateAppUrl = UrlList.getUpdateAppUrl(packageName, appToken,inYunDu);
        return getGetRequest(updateAppUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * 获取websocket的配置数据
     */
    public Observable<Response<String>> getSocketConfig(long companyId,String tag) {
        String socketConfigUrl = UrlList.getSocketConfigUrl(companyId);
        // The caller's tag lets it cancel this request through OkGo by that tag.
        return getGetRequest(socketConfigUrl)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 以表单参数提交POST请求，不使用缓存
     */
    public Observable<Response<String>> postApiData(String interfaceName, Map<String, String> params) {
        String apiUrl = UrlList.getApiUrl(interfaceName);
        // Each map entry is sent as a form field, and nothing is cached.
        return getPostRequest(apiUrl)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 使用完整地址提交json数据
     */
    public Observable<Response<String>> postApiDataWithAllUrl(String allUrl, JsonObject jsonObject, CacheMode cacheMode) {
        // The URL is used as given, without UrlList; the cache key is still the URL plus the body
        // without its token.
        return getPostRequest(allUrl)
                .upJson(jsonObject.toString())
                .cacheKey(getCacheKey(allUrl,jsonObject))
                .cacheMode(cacheMode)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 上传多个文件
     *
     * @param interfaceName
     * @param tokenString
     * @param fileKey
     * @param files
     */

    public Observable<Response<String>> postApiFile(String interfaceName, String tokenString, String fileKey, List<File> files) {
        String apiUrlPic = UrlList.getApiUrl(interfaceName);
        // The token goes as a form field, not a header, and every file in the list is added under
        // the same fileKey.
        return getPostRequest(apiUrlPic).isMultipart(true).params("token", tokenString)
                .cacheMode(CacheMode.NO_CACHE)
                .addFileParams(fileKey, files)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * GET方式请求数据
     */
    public Observable<Response<String>> getMethodApiData(String interfaceName, Map<String, String> params) {
        return getMethodApiData(interfaceName,params,true);
    }
    public Observable<Response<String>> getMethodApiData(String interfaceName, Map<String, String> params, boolean isToken) {
        // isToken is passed through to UrlList; the two-argument overload passes true.
        String methodApiUrl = UrlList.getApiUrl(interfaceName,isToken);
        return getGetRequest(methodApiUrl)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * GET方式请求数据
     */
    public static Observable<Response<String>> getMethodApiDataStatic(String interfaceName, Map<String, String> params) {
        // Static counterpart of getMethodApiData(interfaceName, params), with the same defaults
        // and no cache.
        String methodApiUrl = UrlList.getApiUrl(interfaceName);
        return getGetRequest(methodApiUrl)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 上传文件
     * @param interfaceName
     * @param fileKey
     * @param file
     */
    public static Observable<Response<String>> postFile(String interfaceName, String fileKey,File file) {
        String apiUrl = UrlList.getApiUrl(interfaceName);
        // These HttpParams are set as params and also passed to generateMultipartRequestBody,
        // whose body URL-encodes the file name before its extension.
        HttpParams httpParams = new HttpParams();
        httpParams.put(fileKey,file);
        httpParams.put("token",Setting.getInstance().getToken());
        httpParams.put("userId",Setting.getInstance().getUserId());

        return getPostRequest(apiUrl)
                .tag("NET_TAG_DOWN")
                .isMultipart(true)
                .params(httpParams)
                .upRequestBody(generateMultipartRequestBody(httpParams,true))
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * 上传图片
     * @param interfaceName
     * @param fileKey
     * @param file
     */
    public static Observable<Response<String>> postImage(String interfaceName, String fileKey, File file) {
        String apiUrl = UrlList.getApiUrl(interfaceName);
        // Unlike postFile, the file is added through OkGo's own multipart handling, so
        // generateMultipartRequestBody and its file-name encoding are not used.
        return getPostRequest(apiUrl)
                .isMultipart(true)
                .params("token", Setting.getInstance().getToken())
                .params("userId",Setting.getInstance().getUserId())
                .params(fileKey,file)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 以表单方式上传文件及文件名
     * @param interfaceName
     * @param file
     */
    public Observable<Response<String>> postHttpParamsAndFileFormData(String interfaceName,File file) {
        String apiUrl = UrlList.getApiUrl(interfaceName);
        // Sends the file's name as a separate "fileName" field next to the "file" part, with token
        // and userId as form fields.
        return getPostRequest(apiUrl)
                .isMultipart(true)
                .params("token", Setting.getInstance().getToken())
                .params("userId",Setting.getInstance().getUserId())
                .params("fileName", file.getName())
                .params("file", file)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static void downLoadBitmap(String url, BitmapCallback fileCallback) {
        // Built with OkGo directly rather than getGetRequest because the response type is Bitmap,
        // so the domain header is added here by hand.
        GetRequest<Bitmap> getRequest = OkGo.get(url);
        if (CheckUtil.isNotEmpty(Setting.getInstance().getSchoolUrl())) {
            getRequest.headers("domain",Setting.getInstance().getSchoolUrl());
        }
        getRequest.tag("NET_TAG_DOWN")
        .cacheMode(CacheMode.NO_CACHE).execute(fileCallback);
    }
}
