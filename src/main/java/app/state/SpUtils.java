/*
 * Caches one SharedPreferences wrapper per file name and exposes typed get and put calls over it.
 * Every blank name maps to the "spUtils" file, so getDefault and any blank-name lookup share one
 * instance.
 */
package app.state;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import app.config.AppRepository;

public final class SpUtils {
    /**
     * Keyed by the resolved name, so getInstance("") and getInstance(null) return the same
     * wrapper.
     */
    private static Map<String, SpUtils> instances = new HashMap();
    private SharedPreferences prefs;

    private SpUtils(String name) {
        // Opens the file in mode 0 (Context.MODE_PRIVATE), using the context that AppRepository
        // holds when this instance is first created for a name.
        this.prefs = AppRepository.INSTANCE.getContext().getSharedPreferences(name, 0);
    }

    public static SpUtils getDefault() {
        return getInstance("");
    }

    public static SpUtils getInstance(String name) {
        if (isBlank(name)) {
            name = "spUtils";
        }
        SpUtils sc = instances.get(name);
        if (sc == null) {
            sc = new SpUtils(name);
            instances.put(name, sc);
        }
        return sc;
    }

    /**
     * True for null, empty or all-whitespace text; for example, two spaces count as blank.
     */
    private static boolean isBlank(CharSequence charSequence) {
        int length;
        if (charSequence == null) {
            return true;
        }
        length = charSequence.length();
        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    /**
     * Missing keys return "" instead of null.
     */
    public String getString(String key) {
        return getStringWithDefault(key, "");
    }

    public String getStringWithDefault(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply queues the disk write and returns at once; later reads through the same
        // preferences already see the new value.
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public void putStringCommit(String key, String value) {
        // commit writes synchronously, blocking the calling thread until the write is done.
        this.prefs.edit().putString(key, value).commit();
    }
}
