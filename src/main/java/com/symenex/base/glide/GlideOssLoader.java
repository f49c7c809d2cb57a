package com.symenex.base.glide;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.symenex.data.DataRepository;

import java.io.IOException;
import java.io.InputStream;

public class GlideOssLoader extends BaseGlideUrlLoader<String> {

    /**
     * The fetcher strips a hard-coded 6 characters, the length of this prefix, so the two must
     * stay in step.
     */
    private static final String SCHEMA = "oss://";

    /**
     * Passed on to each fetcher, which uses its application context only when it first builds the
     * shared client.
     */
    private final Context context;

    protected GlideOssLoader(Context context, ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
        this.context = context;
    }

    @Override
    public boolean handles(String model) {
        return model.startsWith(SCHEMA);
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        // Overriding this sends the request to GlideOssDataFetcher instead of the wrapped URL
        // loader; getUrl only matters for base class paths that this override bypasses.
        return new ModelLoader.LoadData<>(new GlideUrl(model), new GlideOssDataFetcher(context, model));
    }

    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        return model;
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideOssLoader(context, multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // ignored
        }
    }

    private static class GlideOssDataFetcher implements DataFetcher<InputStream> {
        private final static String OSS_ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";
        private final static String OSS_BUCKET_NAME = DataRepository.OSS_BUCKET_NAME;
        private final static String OSS_STS_SERVER = "https://images.example:8889/aliyun/oss-sts";

        /**
         * Static so that one client, created on the first loadData, is shared by every fetcher
         * instance.
         */
        private static OSSClient ossClient;
        /**
         * The task of this fetcher's current request, kept so cancel can stop it.
         */
        private OSSAsyncTask<GetObjectResult> ossAsyncTask;
        /**
         * Assigned in onSuccess and closed in cleanup; it stays null if the load failed or has not
         * finished.
         */
        private InputStream stream;
        private final String url;
        private final Context context;

        public GlideOssDataFetcher(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            // The configuration is built only once, while no shared client exists yet.
            if (ossClient == null) {
                ClientConfiguration conf = new ClientConfiguration();
                // 5 * 1000 gives a timeout of 5000 ms.
                conf.setConnectionTimeout(5 * 1000); // 连接超时
                conf.setSocketTimeout(5 * 1000);     // socket超时
                conf.setMaxConcurrentRequest(5);     // 最大并发请求数
                conf.setMaxErrorRetry(2);            // 失败后最大重试次数
                // The application context is used so that the static, long-lived client does not
                // hold the caller's context.
                ossClient = new OSSClient(this.context.getApplicationContext(), OSS_ENDPOINT,
                        new OSSAuthCredentialsProvider(OSS_STS_SERVER), conf);
            }
            System.out.println("OSS 读取图片");
            // object key follows the "oss://" prefix (6 characters)
            GetObjectRequest get = new GetObjectRequest(OSS_BUCKET_NAME, this.url.substring(6));
            // The call returns at once, and the result arrives later in one of the two callback
            // methods below, on a thread managed by the SDK.
            ossAsyncTask = ossClient.asyncGetObject(get,
                    new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {

                        @Override
                        public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                            // Glide reads from this stream, and the field keeps it so cleanup can
                            // close it afterwards.
                            stream = result.getObjectContent();
                            callback.onDataReady(stream);
                        }

                        @Override
                        public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // If both exceptions are set, the client exception is reported first.
                            if (clientException != null) {
                                // 本地异常如网络异常等
                                callback.onLoadFailed(clientException);
                            } else if (serviceException != null) {
                                // 服务异常
                                callback.onLoadFailed(serviceException);
                            } else {
                                // A bare RuntimeException is reported when the SDK gives neither
                                // exception, so the callback is still told that the load failed.
                                callback.onLoadFailed(new RuntimeException());
                            }

                        }
                    });
        }

        @Override
        public void cleanup() {
            // Close failures are ignored because the stream is no longer needed at this point.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }

        @Override
        public void cancel() {
            // The task is cancelled only when it exists and is neither cancelled nor completed
            // already, so calling cancel before loadData or after completion does nothing.
            if (ossAsyncTask != null
                    && !ossAsyncTask.isCanceled()
                    && !ossAsyncTask.isCompleted()) {
                ossAsyncTask.cancel();
            }
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // REMOTE because the bytes are downloaded from the OSS service.
            return DataSource.REMOTE;
        }
    }
}
