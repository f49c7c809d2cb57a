package xyz.mxlei.mvvmx.http.interceptor.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

/**
 * Stand-in for xyz.mxlei.mvvmx.http.interceptor.logging.LoggingInterceptor of the MVVM framework
 * xyz.mxlei.mvvmx (no registry serves it): adds the configured headers to every request and, when
 * loggable, writes each request and response (Level.BASIC: method, URL, status, time) to the okhttp
 * platform log under the given tags.
 */
public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();
        if (!builder.loggable || builder.level == null) {
            return chain.proceed(request);
        }
        Platform.get().log(builder.type, builder.requestTag + ": " + request.method() + " " + request.url(), null);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Platform.get().log(builder.type, builder.responseTag + ": " + response.code() + " " + response.message() + " "
                + request.url() + " (" + took + "ms)", null);
        return response;
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = Platform.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** @param type the okhttp Platform log level (Platform.INFO, Platform.WARN) */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
