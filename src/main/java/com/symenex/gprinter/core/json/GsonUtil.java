package com.symenex.gprinter.core.json;

import com.google.gson.Gson;

/**
 * One Gson instance for the whole app, so labels are written and read the same way everywhere.
 */
public final class GsonUtil {
    private static Gson gson;

    private GsonUtil() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
