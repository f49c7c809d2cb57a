package com.symenex.gprinter.core.glide;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class Base64UrlLoader extends BaseGlideUrlLoader<String> {

    protected Base64UrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    /**
     * 处理 base64://
     */
    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        return model;
    }

    /**
     * 处理 base64://
     */
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
        // The fetcher, not the wrapped GlideUrl loader, supplies the data; the GlideUrl serves
        // only as the cache key.
        return new LoadData<>(new GlideUrl(model), new Base64DataFetcher(model));
    }

    public boolean isBase64Url(@NonNull String model) {
        return model.startsWith("base64://");
    }

    @Override
    public boolean handles(@NonNull String model) {
        return isBase64Url(model);
    }

    static class Base64DataFetcher implements DataFetcher<InputStream> {

        private final String url;

        public Base64DataFetcher(@NonNull String url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            if (url == null || url.length() <= 9) {
                callback.onLoadFailed(new IllegalArgumentException("Image url is empty"));
            } else {
                // 去掉 "base64://" 前缀后解码
                final byte[] bytes = Base64.decode(url.substring(9), Base64.DEFAULT);
                callback.onDataReady(new ByteArrayInputStream(bytes));
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reported as LOCAL because the bytes come from the model string itself.
            return DataSource.LOCAL;
        }
    }

    /**
     * base64 图片加载
     */
    public static class Base64UrlLoaderFactory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new Base64UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            //do nothing.
        }
    }
}
