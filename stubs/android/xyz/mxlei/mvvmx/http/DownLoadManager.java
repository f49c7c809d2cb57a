package xyz.mxlei.mvvmx.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import xyz.mxlei.mvvmx.http.download.ProgressCallBack;

/**
 * Stand-in for xyz.mxlei.mvvmx.http.DownLoadManager of the MVVM framework xyz.mxlei.mvvmx (no
 * registry serves it): downloads a URL with okhttp in the background into the file the
 * ProgressCallBack names.
 */
public class DownLoadManager {
    private static final DownLoadManager INSTANCE = new DownLoadManager();
    private final OkHttpClient client = new OkHttpClient();

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance() {
        return INSTANCE;
    }

    public void load(String downUrl, final ProgressCallBack<?> callBack) {
        Request request;
        try {
            request = new Request.Builder().url(downUrl).build();
        } catch (RuntimeException e) {
            callBack.fail(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    callBack.saveFile(body);
                } catch (IOException e) {
                    callBack.fail(e);
                }
            }
        });
    }
}
