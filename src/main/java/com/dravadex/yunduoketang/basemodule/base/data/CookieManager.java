/*
 * Gives static access to the cookie store of OkGo's shared OkHttp client, so callers can add
 * cookies for a host, clear every cookie, or drop one cookie by name. Every method first fetches
 * the store through getMemoryCookieStore. saveCookie turns a name-to-value map into cookies and
 * hands them on to saveCookieList.
 */
package com.dravadex.yunduoketang.basemodule.base.data;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieManager {


    public static MemoryCookieStore getMemoryCookieStore() {
        // The cast assumes OkGo's client was built with a CookieJarImpl; any other jar type throws
        // ClassCastException.
        CookieJarImpl cookieJar = (CookieJarImpl) OkGo.getInstance().getOkHttpClient().cookieJar();
        return cookieJar.getCookieStore();

    }


    public static void saveCookie(Map<String, String> cookieMap, String host) {
        try {
            URL uhost = new URL(host);
            String domain = uhost.getHost();
            if (CheckUtil.isNotEmpty(cookieMap)) {
                List<Cookie> cookieLs = new ArrayList<>();
                for (Map.Entry<String, String> cookieEntry : cookieMap.entrySet()) {
                    String cookieName = cookieEntry.getKey();
                    String cookieValue = cookieEntry.getValue();
                    Cookie cookie = new Cookie.Builder().name(cookieName).value(cookieValue).domain(domain).build();
                    cookieLs.add(cookie);
                }
                saveCookieList(host, cookieLs);
            }
        } catch (Exception e) {
        }

    }

    public static void saveCookieList(String host, List<Cookie> cookies) {
        MemoryCookieStore store = getMemoryCookieStore();
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL. When this method is called directly, that exception reaches the caller.
        store.saveCookie(HttpUrl.get(host), cookies);
    }


    public static void removeDomainAllCookie() {
        MemoryCookieStore store = getMemoryCookieStore();
        // Despite the method name, this clears the store for all hosts, not for one domain.
        store.removeAllCookie();

    }

    /**
     * Only the first cookie whose name matches exactly is removed. The method returns early when
     * the store holds no cookies for the host.
     */
    public static void removeDomainCookieByName(String host, String cookieName) {
        MemoryCookieStore store = getMemoryCookieStore();

        List<Cookie> cookies = store.getCookie(HttpUrl.get(host));
        Cookie thisCookie = null;
        if (CheckUtil.isNotEmpty(cookies)) {
            for (Cookie cookie : cookies) {
                if (cookie.name().equals(cookieName)) {
                    thisCookie = cookie;
                    break;
                }
            }

        } else {
            return;
        }
        // When no cookie name matched, thisCookie is still null here and is passed to removeCookie
        // unchanged.
        store.removeCookie(HttpUrl.get(host), thisCookie);

    }


}
