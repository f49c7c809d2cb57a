package com.symenex.base.glide;

import android.util.Base64;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class GlideBase64Loader extends BaseGlideUrlLoader<String> {

    /**
     * The fetcher skips a hard-coded 9 characters, the length of this prefix, so changing the
     * prefix also means changing those offsets.
     */
    private static final String SCHEMA = "base64://";

    protected GlideBase64Loader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    protected GlideBase64Loader(ModelLoader<GlideUrl, InputStream> concreteLoader, ModelCache<String, GlideUrl> modelCache) {
        super(concreteLoader, modelCache);
    }

    @Override
    public boolean handles(String model) {
        // A null model would throw a NullPointerException here.
        return model.startsWith(SCHEMA);
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        // This override replaces the base class path, so the bytes come from
        // GlideBase64DataFetcher rather than the wrapped loader; the full string is the cache key,
        // so identical payloads share cached results.
        return new ModelLoader.LoadData<>(new GlideUrl(model), new GlideBase64DataFetcher(model));
    }

    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        // The model is returned unchanged because the string has no separate URL form.
        return model;
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideBase64Loader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // ignored
        }
    }

    static class GlideBase64DataFetcher implements DataFetcher<InputStream> {

        /**
         * Holds the complete model string, prefix included.
         */
        private final String url;

        public GlideBase64DataFetcher(String url) {
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            // the payload follows the "base64://" prefix (9 characters)
            if (this.url == null || this.url.length() <= 9) {
                callback.onLoadFailed(new IllegalArgumentException("Image url is empty"));
                return;
            }
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and that
            // exception leaves loadData directly rather than going through the callback.
            byte[] bytes = Base64.decode(this.url.substring(9), Base64.DEFAULT);
            // The stream wraps an in-memory array and is delivered synchronously, so there is
            // nothing to release in cleanup or to stop in cancel.
            callback.onDataReady(new ByteArrayInputStream(bytes));
        }

        @Override
        public void cleanup() {
            // ignored
        }

        @Override
        public void cancel() {
            // ignored
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL because the data is decoded from the model itself with no network access.
            return DataSource.LOCAL;
        }
    }

}
