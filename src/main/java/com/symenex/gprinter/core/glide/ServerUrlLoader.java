/*
 * Claims image URLs that begin with either of two fixed https host prefixes. getUrl passes them
 * unchanged to the wrapped GlideUrl loader, which does the download. replaceHost maps a URL on one
 * of those https hosts to its http counterpart on a different port.
 */
package com.symenex.gprinter.core.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

public class ServerUrlLoader extends BaseGlideUrlLoader<String> {

    protected ServerUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    /**
     * 处理 https -> http
     *
     * @param url 图片地址
     * @return 替换处理后的图片链接
     */
    protected String replaceHost(String url, int width, int height, Options options) {
        final String httpsHost, httpHost;

        // Any URL not starting with the first prefix gets the second pair, including URLs that
        // match neither; for those, replace changes nothing because the https host does not occur.
        if (url.startsWith("https://server.example:8889")) {
            httpsHost = "https://server.example:8889";
            httpHost = "http://server.example:8888";
        } else {
            httpsHost = "https://test.server.example:8889";
            httpHost = "http://test.server.example:8888";
        }

        // String.replace substitutes every occurrence, not just the leading one.
        return url.replace(httpsHost, httpHost);
    }

    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        return model;
    }

    public boolean isServerUrl(@NonNull String model) {
        // Matching is case-sensitive and includes the port, so the same host on another port is
        // not handled here.
        return model.startsWith("https://server.example:8889")
                || model.startsWith("https://test.server.example:8889");
    }

    @Override
    public boolean handles(@NonNull String model) {
        return isServerUrl(model);
    }

    /**
     * 重载服务器图片加载策略
     */
    public static class ServerUrlLoaderFactory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ServerUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            //do nothing.
        }
    }
}
