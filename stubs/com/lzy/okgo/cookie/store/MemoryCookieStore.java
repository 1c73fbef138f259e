// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, held in memory only. A cookie replaces the one of the same name, domain and
 * path; an expired one just removes it.
 */
public class MemoryCookieStore {

    private final Map<String, List<Cookie>> memoryCookies = new HashMap<>();

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> hostCookies = memoryCookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new ArrayList<>();
            memoryCookies.put(url.host(), hostCookies);
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = hostCookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > now) {
                hostCookies.add(cookie);
            }
        }
    }

    /** A copy of the cookies kept for the URL's host. */
    public synchronized List<Cookie> getCookie(HttpUrl url) {
        List<Cookie> hostCookies = memoryCookies.get(url.host());
        return hostCookies == null ? new ArrayList<>() : new ArrayList<>(hostCookies);
    }

    public synchronized void removeCookie(HttpUrl url, Cookie cookie) {
        List<Cookie> hostCookies = memoryCookies.get(url.host());
        if (hostCookies != null) {
            hostCookies.remove(cookie);
        }
    }

    public synchronized void removeAllCookie() {
        memoryCookies.clear();
    }
}
