/*
 * Builds and caches one OkHttpClient for the repository layer. On first use it creates TLS
 * parameters from an asset stream and the platform trust manager, and reads the package name and
 * version code for two fixed request headers. It combines these with a persistent cookie jar, a
 * token interceptor, BASIC logging, a connection pool and 10-second timeouts, and later calls
 * return the same instance. Repo.context must be set before the first call, because it supplies
 * the assets, the package info and the cookie store.
 */
package com.symenex.gprinter.repo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import com.symenex.data.source.http.HttpsUtils;
import com.symenex.gprinter.repo.http.TokenInterceptor;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import xyz.mxlei.mvvmx.http.cookie.CookieJarImpl;
import xyz.mxlei.mvvmx.http.cookie.store.PersistentCookieStore;
import xyz.mxlei.mvvmx.http.interceptor.HeaderInterceptor;

public class HttpClient {

    /**
     * Null until the first getOkHttpClient call builds it.
     */
    private static volatile OkHttpClient client;

    /**
     * The class-level lock ensures concurrent first calls build only one client; every call takes
     * that lock, even after the client exists.
     */
    public synchronized static OkHttpClient getOkHttpClient() {
        if (client == null) {
            HttpsUtils.SSLParams sslParams = null;
            try {
                sslParams = HttpsUtils.getSslSocketFactory(
                        Repo.context.getAssets().open("app"),
                        "KEYSTORE_PASSWORD",
                        defaultTrustManager());
            } catch (IOException | GeneralSecurityException e) {
                // Failures here are printed and not rethrown, which leaves sslParams null.
                e.printStackTrace();
            }
            TokenInterceptor tokenInterceptor = new TokenInterceptor();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
            PackageInfo pinfo = null;
            try {
                pinfo = Repo.context.getPackageManager()
                        .getPackageInfo(Repo.context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Map<String, String> headerMaps = new HashMap<>();
            headerMaps.put("appId", pinfo.packageName);
            // cinfo joins the Android SDK level and the long version code with a comma, so SDK 34
            // with version code 12 gives "34,12".
            headerMaps.put("cinfo", Build.VERSION.SDK_INT + "," + PackageInfoCompat.getLongVersionCode(pinfo));

            // OkHttp runs application interceptors in the order they are added, so the token
            // interceptor runs first and the header interceptor last. The pool keeps up to 5 idle
            // connections for 15 seconds each.
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                    .cookieJar(new CookieJarImpl(new PersistentCookieStore(Repo.context)))
                    .addInterceptor(tokenInterceptor)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(level))
                    .addInterceptor(new HeaderInterceptor(headerMaps))
                    .connectionPool(new ConnectionPool(5, 15, TimeUnit.SECONDS))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    // Platform trust manager that validates server certificates against the system CAs.
    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore initializes the factory with the platform's default CA store.
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        // Reached only if the platform returns no X509 trust manager; the caller's catch then
        // handles it like any other keystore failure.
        throw new GeneralSecurityException("No X509TrustManager available");
    }
}
