/*
 * Wraps any failure from a request in one checked exception that carries an int code and a short
 * message. handleException is the entry point: it tests the throwable's type in a fixed order and
 * picks both a code and a fixed message. The code is the HTTP status for an HTTP error and one of
 * the ERROR constants otherwise. Callers read getCode and getMessage, and may then call
 * setDisplayMessage to build user-facing text that ends with the code.
 */
package com.dravadex.yunduoketang.net.subsciber;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * network exception
 */

public class ApiException extends Exception {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;

    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;

    private static final int UNAUTHORIZED = 401;//未经授权
    private static final int FORBIDDEN = 403;//访问拒绝
    private static final int NOT_FOUND = 404;//没有找到资源
    private static final int REQUEST_TIMEOUT = 408;//请求超时
    private static final int INTERNAL_SERVER_ERROR = 500;//内部服务器错误
    private static final int BAD_GATEWAY = 502;//错误网关
    private static final int SERVICE_UNAVAILABLE = 503;//服务不可用
    private static final int GATEWAY_TIMEOUT = 504;//网关超时
    private static final int BADREQUEST = 400;//错误的请求


    /**
     * code is final and set only by the constructor; message shadows Throwable's own message so
     * handleException can replace it after construction.
     */
    private final int code;
    private String message;
    private String displayMessage;

    /**
     * throwable must be non-null because its message is read here; message starts as the cause's
     * message, and handleException overwrites it in every branch.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     * Appends the code in parentheses, so setDisplayMessage("Timeout") on code 1005 gives
     * "Timeout(code:1005)"; until this is called, getDisplayMessage returns null.
     */
    public void setDisplayMessage(String msg) {
        this.displayMessage = msg + "(code:" + code + ")";
    }

    /**
     * Returns the field set in this class, not the text Throwable builds from the cause, so the
     * message chosen by handleException is what callers see.
     */
    @Override
    public String getMessage() {
        return message;
    }


    /**
     * 约定异常
     * 比如对应服务器的错误
     */
    public static ApiException handleException(Throwable e) {
        // An HTTP error keeps the server's status as its code, e.g. a 404 response yields code
        // 404; HTTP statuses are three-digit numbers, so they cannot clash with the ERROR
        // constants, which start at 1000.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ApiException ex = new ApiException(httpException, httpException.code());
            ex.message = httpException.getMessage();
            return ex;
        }

        // Each of the listed JSON and parse exception types maps to PARSE_ERROR, 1001, with the
        // same parse-error message.
        if ((e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof JsonSyntaxException
                || e instanceof JsonSerializer
                || e instanceof NotSerializableException
                || e instanceof ParseException)) {
            ApiException ex = new ApiException(e, PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ClassCastException) {
            ApiException ex = new ApiException(e, ERROR.CAST_ERROR);
            ex.message = "类型转换错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ApiException ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ApiException ex = new ApiException(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ApiException ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ApiException ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;

        } else if (e instanceof UnknownHostException) {
            ApiException ex = new ApiException(e, ERROR.UNKNOWNHOST_ERROR);
            ex.message = "无法解析该域名";
            return ex;
        } else {
            ApiException ex = new ApiException(e, UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1004;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1005;

        /**
         * 调用错误
         */
        public static final int INVOKE_ERROR = 1006;

        /**
         * 类型转换错误
         */
        public static final int CAST_ERROR = 1007;

        /**
         * 请求取消
         */
        public static final int REQUEST_CANCEL = 1008;

        /**
         * 无法解析该域名
         */
        public static final int UNKNOWNHOST_ERROR = 1009;
    }

}
