package xyz.mxlei.mvvmx.http.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import xyz.mxlei.mvvmx.http.cookie.store.PersistentCookieStore;

/**
 * Stand-in for xyz.mxlei.mvvmx.http.cookie.CookieJarImpl of the MVVM framework xyz.mxlei.mvvmx (no
 * registry serves it): an okhttp CookieJar that keeps the cookies in a PersistentCookieStore.
 */
public class CookieJarImpl implements CookieJar {
    private final PersistentCookieStore cookieStore;

    public CookieJarImpl(PersistentCookieStore cookieStore) {
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null.");
        }
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }
}
