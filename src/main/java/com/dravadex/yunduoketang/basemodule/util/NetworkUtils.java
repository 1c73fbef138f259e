/*
 * Answers connectivity questions from the active network reported by ConnectivityManager. It also
 * builds a User-Agent string from WebView's default, falling back to the http.agent system
 * property when WebView throws, and returns an empty string when neither gives a value.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

/**
 * 网络状态工具类
 */
public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // Looks the service up through the application context, so the lookup is not tied to
        // whatever context the caller passes in.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 是否有可用网络
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否使用移动数据（非 WiFi）
     */
    public static boolean isGSM(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Any connected network other than TYPE_MOBILE, such as WiFi or Ethernet, returns false,
        // as does having no network.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 系统 WebView 的 User-Agent；非 ASCII 字符转成 \\uXXXX，OkHttp 的请求头只接受 ASCII
     */
    public static String getUserAgent(Context context) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userAgent.length(); i++) {
            char c = userAgent.charAt(i);
            // Control characters up to 0x1f, and characters from 0x7f up, are replaced by a
            // backslash, the letter u and four lowercase hex digits. For example, é (0xe9) becomes
            // that escape ending in 00e9, while plain ASCII passes through unchanged.
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
