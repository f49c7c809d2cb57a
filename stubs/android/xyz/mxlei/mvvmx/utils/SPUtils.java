package xyz.mxlei.mvvmx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for xyz.mxlei.mvvmx.utils.SPUtils of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it): a SharedPreferences file per name. put / clear write in the background (apply),
 * putRealTime / clearRealTime write before they return (commit).
 */
public final class SPUtils {
    private static final String DEFAULT_NAME = "spUtils";
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putRealTime(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    /** @return the value, or "" when there is none */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /** @return the value, or -1 when there is none */
    public long getLong(String key) {
        return sp.getLong(key, -1L);
    }

    /** @return the value, or -1 when there is none */
    public int getInt(String key) {
        return sp.getInt(key, -1);
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    public void clearRealTime() {
        sp.edit().clear().commit();
    }
}
