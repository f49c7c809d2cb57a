package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for cn.finalteam.okhttpfinal.BaseHttpRequestCallback (OkHttpFinal, no registry serves
 * it): the outcome of an HttpRequest, on the main thread. The body is handed on as the type
 * argument T of the subclass: String as is, org.json.JSONObject parsed, any other type read with
 * Gson.
 */
public abstract class BaseHttpRequestCallback<T> {

    public void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    /** The type argument T of the subclass, String when it names none. */
    Type resultType() {
        for (Class<?> c = getClass(); c != null && c != BaseHttpRequestCallback.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseHttpRequestCallback.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }
}
