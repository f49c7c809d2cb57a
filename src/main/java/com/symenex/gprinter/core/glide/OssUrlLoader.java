package com.symenex.gprinter.core.glide;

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

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.config.AppRepository;

import app.config.HttpClientProvider;

public class OssUrlLoader extends BaseGlideUrlLoader<String> {

    protected OssUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    /**
     * 处理 oss://
     */
    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        return model;
    }

    /**
     * 处理 oss://
     */
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
        // The cache key is the original model string, not the rewritten download URL, so a change
        // of base URL does not separate cached entries.
        return new LoadData<>(new GlideUrl(model), new OssDataFetcher(model));
    }

    public boolean isOssUrl(@NonNull String model) {
        // oss:// 和内置图标资源都从服务器的 /system/ossFile/download/ 下载
        return model.startsWith("oss://")
                || model.startsWith("file:///android_asset/common")
                || model.startsWith("file:///android_asset/life")
                || model.startsWith("file:///android_asset/trade")
                || model.startsWith("file:///android_asset/warning");
    }

    @Override
    public boolean handles(@NonNull String model) {
        return isOssUrl(model);
    }

    private static class OssDataFetcher implements DataFetcher<InputStream> {

        private final String url;

        /**
         * Written on OkHttp's callback thread and read in cleanup on Glide's thread, hence
         * volatile; it stays null when the request fails.
         */
        private volatile ResponseBody responseBody;

        public OssDataFetcher(@NonNull String oldUrl) {
            if (oldUrl.startsWith("oss://")) {
                url = AppRepository.config.getBaseUrl() + "/system/ossFile/download/" + oldUrl.substring(6);
            } else {
                url = AppRepository.config.getBaseUrl() + "/system/ossFile/download/gprinter/icons_old/" + oldUrl.substring(22);
            }
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            if (url == null || url.isEmpty()) {
                callback.onLoadFailed(new IllegalStateException("image url is empty"));
            } else {
                final Request request = new Request.Builder().url(url).get().build();
                final Call call = HttpClientProvider.getClient().newCall(request);
                // enqueue returns at once, and Glide learns of success or failure from OkHttp's
                // callback thread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onLoadFailed(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        final ResponseBody body = response.body();
                        // An unsuccessful response is closed here because no stream is handed on
                        // and cleanup will not see it.
                        if (!response.isSuccessful()) {
                            response.close();
                            callback.onLoadFailed(new IOException("Request failed with code: " + response.code()));
                        } else if (body == null) {
                            callback.onLoadFailed(new IOException("response body is null"));
                        } else {
                            // The body is left open because Glide reads body.byteStream() after
                            // this returns; cleanup closes it.
                            responseBody = body;
                            callback.onDataReady(body.byteStream());
                        }
                    }
                });
            }
        }

        @Override
        public void cleanup() {
            // Does nothing when no body was stored, as after a failed or unsuccessful request.
            if (responseBody != null) {
                responseBody.close();
            }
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
            return DataSource.REMOTE;
        }
    }

    /**
     * oss 图片加载
     */
    public static class OssUrlLoaderFactory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OssUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            //do nothing.
        }
    }
}
