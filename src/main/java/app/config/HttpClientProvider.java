/*
 * Lazily builds one shared OkHttpClient and returns the same instance on every later call. On the
 * first call it loads SSL material from an asset and collects package, OS and locale values into
 * headers attached to each request. It also wires a persistent cookie store and a 401 handler that
 * tries an automatic login before resending. AppRepository.context must be set before the first
 * call, because every step reads from it. logAndProceed is a separate interceptor body that logs
 * request and response contents.
 */
package app.config;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import app.network.SslUtils;

import com.symenex.gprinter.entity.http.response.HttpResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import xyz.mxlei.mvvmx.http.cookie.CookieJarImpl;
import xyz.mxlei.mvvmx.http.cookie.store.PersistentCookieStore;
import xyz.mxlei.mvvmx.http.interceptor.HeaderInterceptor;
import xyz.mxlei.mvvmx.utils.KLog;

public abstract class HttpClientProvider {

    private static volatile OkHttpClient client;

    /**
     * Because the method is synchronized, concurrent first calls run the null check and
     * construction one at a time and cannot build two clients.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            SslUtils.SslConfig sslConfig = null;
            try {
                // 加载证书和密钥
                sslConfig = SslUtils.createSslConfig(
                        AppRepository.context.getAssets().open("app"),
                        "KEYSTORE_PASSWORD",
                        SslUtils.DEFAULT_TRUST_SOURCE
                );

            } catch (IOException e) {
                e.printStackTrace();
            }

            HttpLoggingInterceptor.Level used = HttpLoggingInterceptor.Level.BASIC;
            // 添加自定义头部
            Map<String, String> headers = new HashMap<>();
            try {
                PackageManager manager = AppRepository.context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(AppRepository.context.getPackageName(), 0);
                // cinfo joins the OS API level and the app's long version code. For example, API
                // 29 with version code 105 gives "29,105".
                headers.put("appId", info.packageName);
                headers.put("cinfo", Build.VERSION.SDK_INT + "," + PackageInfoCompat.getLongVersionCode(info));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // 获取系统语言 这里获取的是手机系统当前的语言
                Locale locale;
                // From API 24 (N) the configuration holds a locale list whose first entry is the
                // primary locale; older versions expose a single locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = AppRepository.context.getResources().getConfiguration().getLocales().get(0);
                } else {
                    locale = AppRepository.context.getResources().getConfiguration().locale;
                }
                // Joins language and country with a dash, e.g. "zh-CN". A locale with no country
                // gives a trailing dash, such as "en-".
                String language = locale.getLanguage() + "-" + locale.getCountry();
                headers.put("lang", language);
            } catch (Exception e) {
                // A failure here only drops the lang header; the client is still built.
                e.printStackTrace();
            }
            Interceptor interceptor = chain -> logAndProceed(chain);
            // The pool keeps up to 5 idle connections, evicting each after 15 seconds unused.
            // Connect, write and read each time out after 10 seconds.
            client = new OkHttpClient.Builder().sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                    .cookieJar(new CookieJarImpl(new PersistentCookieStore(AppRepository.context)))
                    .authenticator(new Authenticator() {
                        @Override
                        public Request authenticate(Route route, Response response) {
                            // Only a 401 triggers the automatic login. For any other code, or
                            // after a login that does not return 200, returning null makes OkHttp
                            // stop and hand the original response to the caller. After a
                            // successful login the same request is returned, so OkHttp sends it
                            // again.
                            if (response.code() == 401) {
                                KLog.i("request authenticate failed, try login");
                                HttpResponse loginRes = AppRepository.INSTANCE.autoLogin();
                                if(loginRes != null && loginRes.getCode() == 200){
                                    return response.request();
                                }
                            }
                            return null;
                        }
                    }).addInterceptor(new HttpLoggingInterceptor().setLevel(used))
                    .addInterceptor(new HeaderInterceptor(headers))
                    .connectionPool(new ConnectionPool(5, 15L, TimeUnit.SECONDS)) // 连接池
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static String TAG = "HTTP ===> JDO" ;

    /**
     * Logs the URL and any request body, then proceeds. A response body can be consumed only once,
     * so the method reads the whole body into a string for logging. It then attaches a new body
     * built from that string and the original media type, so later readers still get the content.
     * This holds the full response in memory.
     */
    private static Response logAndProceed(Interceptor.Chain chain) throws IOException {
        // 日志拦截器
        Request request = chain.request();
        KLog.d(TAG,"requestUrl ===> " + request.url());

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // The request body is copied into a temporary buffer only so it can be decoded as
            // UTF-8 for the log.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            KLog.d(TAG,"requestBody ===> " + buffer.readUtf8());
        }

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            MediaType mediaType = responseBody.contentType();
            String responseStr = responseBody.string();
            KLog.e(TAG,"ResponseBody ===> " + responseStr);
            // 重新构造响应体
            ResponseBody newResponseBody = ResponseBody.create(mediaType,responseStr);
            // 使用新的响应体构造一个新的 Response 对象
            response = response.newBuilder().body(newResponseBody).build();
        }
        return response;
    }
}
