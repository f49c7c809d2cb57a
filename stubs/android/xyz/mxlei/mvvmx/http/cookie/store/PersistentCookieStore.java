package xyz.mxlei.mvvmx.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for xyz.mxlei.mvvmx.http.cookie.store.PersistentCookieStore of the MVVM framework
 * xyz.mxlei.mvvmx (no registry serves it): the cookies of each host, kept in SharedPreferences so
 * they outlive the process. Expired cookies are dropped when read.
 */
public class PersistentCookieStore {
    private static final String PREFS_NAME = "CookiePrefsFile";
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the cookies of a response; a new cookie replaces the one of the same name, domain and path. */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> byKey = new LinkedHashMap<>();
        for (Cookie cookie : read(url)) {
            byKey.put(key(cookie), cookie);
        }
        for (Cookie cookie : cookies) {
            byKey.put(key(cookie), cookie);
        }
        Set<String> stored = new HashSet<>();
        for (Cookie cookie : byKey.values()) {
            if (!cookie.persistent() || cookie.expiresAt() > System.currentTimeMillis()) {
                stored.add(cookie.toString());
            }
        }
        prefs.edit().putStringSet(url.host(), stored).apply();
    }

    /** @return the unexpired cookies of the host that match the URL */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : prefs.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
