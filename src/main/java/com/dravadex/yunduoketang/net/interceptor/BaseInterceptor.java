/*
 * Gives OkHttp interceptors two helpers: reading a response body as text without consuming it, and
 * deciding whether a request is exempt (green) by its host or tag.
 */
package com.dravadex.yunduoketang.net.interceptor;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public abstract class BaseInterceptor implements Interceptor {
    private String[] GREENS_URLS = {"fir.im", "image.courseware.example"};
    private String[] GREENS_TAG = {"NET_TAG_DOWN"};


    /**
     * Asks the source to buffer the whole body, then reads a clone of that buffer so the bytes
     * remain for whoever consumes the response next. The charset comes from the Content-Type when
     * it names one, otherwise the platform default.
     */
    protected String getResponseData( Response response) throws IOException {

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = Charset.defaultCharset();

        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        return buffer.clone().readString(charset);
    }

    /**
     * Uses a substring match on the host, so any host containing a listed entry counts as green.
     */
    private boolean isGreenUrl(String url) {
        boolean green = false;
        if (CheckUtil.isNotEmpty(GREENS_URLS)) {
            for (String green_url : GREENS_URLS) {
                if (url.contains(green_url)) {
                    green = true;
                    break;
                }
            }
        }
        return green;
    }

    private boolean isGreenTAG(String tag) {
        boolean green = false;
        if (CheckUtil.isNotEmpty(GREENS_TAG)) {
            for (String greenTag : GREENS_TAG) {
                if (tag.contains(greenTag)) {
                    green = true;
                    break;
                }
            }
        }
        return green;
    }


    /**
     * A request is green when its host or its tag text matches. A null tag makes toString throw;
     * the exception is swallowed, and the tag check then runs on "", which contains no listed tag.
     */
    public boolean isGreen(Request request) {
        boolean isGreenUrl = isGreenUrl(request.url().host());
        String tag="";
        try {
            tag=request.tag().toString();
        }catch (Exception e){}
        return isGreenUrl||isGreenTAG(tag);
    }
}
