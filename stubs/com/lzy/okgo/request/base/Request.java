// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.request.base;

import android.content.Context;
import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request being built: URL, method, headers (the global common headers first), parameters, tag
 * and cache settings. It is sent by the global OkHttp client, blocking (execute()), with a callback
 * (execute(callback)) or through an adapter (adapt).
 * <p>
 * The callback and adapter ways retry a failed connection as often as the global retry count
 * says, treat HTTP 404 and 5xx as errors, and use the cache mode: answers read as text are stored
 * in the app's cache folder under the cache key (the URL with its parameters unless one is set);
 * REQUEST_FAILED_READ_CACHE answers from there when the request fails.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected String method;
    protected Object tag;
    protected HttpHeaders headers = new HttpHeaders();
    protected HttpParams params = new HttpParams();
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected Converter<T> converter;

    public Request(String url, String method) {
        this.url = url;
        this.method = method;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
            this.params.fileParamsMap.putAll(params.fileParamsMap);
        }
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new RealCall(converter, null));
    }

    /** Sends the request on the calling thread and returns OkHttp's response, with no cache or retry. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest(null)).execute();
    }

    /** Sends the request in the background; the callback hears of it on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        final RealCall call = new RealCall(callback, callback);
        OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(() -> {
            final Response<T> response = call.execute();
            // Only onSuccess or onError follows here, unlike OkGo, whose callback also gets
            // onFinish after either one.
            delivery.post(() -> {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            });
        });
    }

    /** The body for methods that carry one; null means none (GET), parameters then go into the URL. */
    protected RequestBody generateRequestBody() {
        return null;
    }

    private okhttp3.Request buildRequest(AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body = generateRequestBody();
        if (body == null) {
            return builder.url(urlWithParams()).method(method, null).build();
        }
        if (callback != null) {
            body = new ProgressRequestBody(body, callback);
        }
        return builder.url(url).method(method, body).build();
    }

    private String urlWithParams() {
        if (params.urlParamsMap.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    private class RealCall implements Call<T> {
        private final Converter<T> converter;
        private final AbsCallback<T> callback;
        private volatile okhttp3.Call rawCall;
        private volatile boolean canceled;

        RealCall(Converter<T> converter, AbsCallback<T> callback) {
            this.converter = converter;
            this.callback = callback;
        }

        @Override
        public Response<T> execute() {
            String key = null;
            try {
                key = cacheKey != null ? cacheKey : urlWithParams();
                for (int tries = 0; ; tries++) {
                    rawCall = OkGo.getInstance().getOkHttpClient().newCall(buildRequest(callback));
                    if (canceled) {
                        rawCall.cancel();
                    }
                    okhttp3.Response raw;
                    try {
                        raw = rawCall.execute();
                    } catch (IOException e) {
                        if (canceled || tries >= OkGo.getInstance().getRetryCount()) {
                            throw e;
                        }
                        continue;
                    }
                    try {
                        if (raw.code() == 404 || raw.code() >= 500) {
                            throw new IOException("network error! http response code is " + raw.code());
                        }
                        T body = converter.convertResponse(raw);
                        // This stub caches only String bodies, each as a text file, unlike OkGo,
                        // which keeps its cache in its own database.
                        if (cacheMode != CacheMode.NO_CACHE && body instanceof String) {
                            writeCache(key, (String) body);
                        }
                        return Response.success(body);
                    } finally {
                        raw.close();
                    }
                }
            } catch (Throwable e) {
                // Only REQUEST_FAILED_READ_CACHE reads the cache in this stub.
                // IF_NONE_CACHE_REQUEST and FIRST_CACHE_THEN_REQUEST never answer from it, unlike
                // OkGo. A cached answer also arrives as a plain success through onSuccess, where
                // OkGo calls onCacheSuccess.
                if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && key != null) {
                    String cached = readCache(key);
                    if (cached != null) {
                        return Response.success((T) cached);
                    }
                }
                return Response.error(e);
            }
        }

        @Override
        public Call<T> clone() {
            return new RealCall(converter, callback);
        }

        @Override
        public void cancel() {
            canceled = true;
            okhttp3.Call call = rawCall;
            if (call != null) {
                call.cancel();
            }
        }
    }

    private static File cacheFile(String key) {
        Context context = OkGo.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "okgo");
        dir.mkdirs();
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }

    private static synchronized void writeCache(String key, String body) {
        File file = cacheFile(key);
        if (file == null) {
            return;
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(body);
        } catch (IOException e) {
            file.delete();
        }
    }

    private static synchronized String readCache(String key) {
        File file = cacheFile(key);
        if (file == null || !file.exists()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    /** Counts the bytes written and reports them to the callback's uploadProgress on the main thread. */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final Progress progress = new Progress();
            progress.totalSize = contentLength();
            progress.status = Progress.LOADING;
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    progress.add(byteCount);
                    boolean done = progress.currentSize == progress.totalSize;
                    if (progress.refresh(done)) {
                        if (done) {
                            progress.status = Progress.FINISH;
                        }
                        OkGo.getInstance().getDelivery().post(() -> callback.uploadProgress(progress));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
