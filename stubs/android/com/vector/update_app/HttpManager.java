package com.vector.update_app;

import java.util.Map;

/**
 * Stand-in for com.vector.update_app.HttpManager (update-app library, no registry serves it): how
 * UpdateAppManager asks the update URL.
 */
public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** The answer of a request, on the main thread. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
