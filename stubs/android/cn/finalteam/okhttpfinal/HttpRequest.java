package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for cn.finalteam.okhttpfinal.HttpRequest (OkHttpFinal, no registry serves it): GET
 * requests with okhttp, tagged with their URL so that cancel(url) stops them.
 */
public final class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequest() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void get(final String url, final BaseHttpRequestCallback callback) {
        Request request = new Request.Builder().url(url).tag(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    if (!call.isCanceled()) {
                        callback.onFailure(-1, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        final int code = response.code();
                        final String message = response.message();
                        MAIN.post(() -> {
                            if (!call.isCanceled()) {
                                callback.onFailure(code, message);
                            }
                        });
                        return;
                    }
                    String text = body.string();
                    Type type = callback.resultType();
                    final Object result;
                    if (type == String.class) {
                        result = text;
                    } else if (type == JSONObject.class) {
                        result = new JSONObject(text);
                    } else {
                        result = new Gson().fromJson(text, type);
                    }
                    MAIN.post(() -> {
                        if (!call.isCanceled()) {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    MAIN.post(() -> {
                        if (!call.isCanceled()) {
                            callback.onFailure(-1, String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        });
    }

    /** Cancels the requests to the URL that are queued or running. */
    public static void cancel(String url) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
