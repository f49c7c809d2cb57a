package com.vector.update_app.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for com.vector.update_app.utils.UpdateAppHttpUtil (update-app library, no registry
 * serves it): the HttpManager on okhttp; answers arrive on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError("bad url " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        try {
            enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
        } catch (IllegalArgumentException e) {
            callBack.onError(e.getMessage());
        }
    }

    private static void enqueue(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        final String error = response.code() + " " + response.message();
                        MAIN.post(() -> callBack.onError(error));
                        return;
                    }
                    final String result = body.string();
                    MAIN.post(() -> callBack.onResponse(result));
                } catch (IOException e) {
                    MAIN.post(() -> callBack.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
