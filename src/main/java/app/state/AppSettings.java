/*
 * Stores app preferences in the default SpUtils store and converts them to typed values. Wi-Fi
 * devices, fonts, login, printer filter and settings objects go through Gson as JSON, while the
 * protocol and multicolor flags are plain booleans. Each getter reads one key and falls back when
 * nothing usable is stored, and its setter writes the same key, so each getter and setter pair
 * must keep identical key strings. Writes use apply, except setSettingParameter, which commits.
 */
package app.state;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.symenex.gprinter.entity.Font;
import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.entity.http.param.LoginParam;
import com.symenex.gprinter.entity.http.response.DeviceFilterResponse;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.config.AppRepository;

import app.reflect.CapturedType;

public final class AppSettings {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final AppSettings INSTANCE = new AppSettings();
    /**
     * Resolved once when the class loads. getDefault maps its blank name to the "spUtils" file, so
     * every accessor here shares that one file.
     */
    private static final SpUtils prefs = SpUtils.getDefault();

    private AppSettings() {
    }

    public final SpUtils getStorage() {
        return prefs;
    }

    /**
     * Parses the stored JSON object that maps ip to port. A null parse result fails checkNotNull
     * and, like malformed JSON, lands in the catch, so callers always get a mutable map, which is
     * empty on any failure.
     */
    public final Map<String, Integer> getWifiDevices() {
        Map<String, Integer> devices;
        try {
            String string = prefs.getString("wifi_devices");
            // The token supplies Map<String, Integer> so that port values deserialize as Integer.
            Type type = new WifiDevicesTypeToken().getType();
            Object parsed = new Gson().fromJson(string, type);
            Intrinsics.checkNotNull(parsed);
            devices = (Map) parsed;
        } catch (Exception e) {
            devices = new LinkedHashMap();
        }
        return devices;
    }

    public final boolean isAgreeProtocol() {
        return prefs.getBoolean("agree_protocol", false);
    }

    public final boolean isMultiColorPrint() {
        return prefs.getBoolean("multiColorPrint", false);
    }

    /**
     * Rewrites the whole map as JSON even when the ip was not present.
     */
    public final void removeWifiDevice(String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Map devices = getWifiDevices();
        devices.remove(ip);
        String json = new Gson().toJson(devices);
        prefs.putString("wifi_devices", json);
    }

    /**
     * The map is keyed by ip, so saving one ip with port 9100 and then 9101 keeps only 9101.
     */
    public final void saveWifiDevice(String ip, int port) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Map devices = getWifiDevices();
        devices.put(ip, Integer.valueOf(port));
        String json = new Gson().toJson(devices);
        prefs.putString("wifi_devices", json);
    }

    public final void setAgreeProtocol(boolean agree) {
        prefs.putBoolean("agree_protocol", agree);
    }

    /**
     * Only the address is persisted, so the device object is found by matching that address
     * against the currently bonded devices. Returns null when nothing is stored, when the bonded
     * set is null, or when the device is no longer bonded.
     */
    public final BluetoothDevice getLatestBluetoothDevice() {
        SpUtils spUtils = prefs;
        String string = spUtils.getString("latest_bluetooth_device");
        if (!TextUtils.isEmpty(string)) {
            Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            if (bondedDevices != null) {
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    if (Intrinsics.areEqual(bluetoothDevice.getAddress(), string)) {
                        return bluetoothDevice;
                    }
                }
            }
        }
        return null;
    }

    public final void setLatestBluetoothDevice(BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        prefs.putString("latest_bluetooth_device", device.getAddress());
    }

    /**
     * An empty or missing value returns Kotlin's read-only empty list; otherwise the value is
     * parsed with the shared AppRepository Gson. Parse errors are not caught here.
     */
    public final List<Font> getFonts() {
        SpUtils spUtils = prefs;
        String string = spUtils.getString("fonts");
        if (string == null || string.length() == 0) {
            return CollectionsKt.emptyList();
        }
        CapturedType typeToken = new FontListTypeToken();
        AppRepository appRepository = AppRepository.INSTANCE;
        Type type = typeToken.getType();
        Object fonts = appRepository.getGson().fromJson(string, type);
        Intrinsics.checkNotNullExpressionValue(fonts, "fromJson(...)");
        return (List) fonts;
    }

    public final void setFonts(List<Font> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String json = AppRepository.INSTANCE.getGson().toJson(value);
        prefs.putString("fonts", json);
    }

    /**
     * Returns null when no login is stored, including after setLoginParam(null) wrote an empty
     * string, or when parsing throws.
     */
    public final LoginParam getLoginParam() {
        try {
            SpUtils spUtils = prefs;
            String string = spUtils.getString("login_param");
            if (!TextUtils.isEmpty(string)) {
                return (LoginParam) new Gson().fromJson(string, LoginParam.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void setLoginParam(LoginParam param) {
        // Null clears the entry by storing "", which getLoginParam treats as absent.
        if (param == null) {
            SpUtils spUtils = prefs;
            spUtils.putString("login_param", "");
        } else {
            String json = new Gson().toJson(param);
            SpUtils spUtils = prefs;
            spUtils.putString("login_param", json);
        }
    }

    /**
     * A missing value yields a fresh default filter. Unlike getSettingParameter, parse failures
     * propagate to the caller.
     */
    public final DeviceFilterResponse.DeviceFilter getPrinterFilter() {
        SpUtils spUtils = prefs;
        String string = spUtils.getString("printer_filter");
        if (string == null || string.length() == 0) {
            return new DeviceFilterResponse.DeviceFilter();
        }
        Object filter = AppRepository.INSTANCE.getGson().fromJson(string, DeviceFilterResponse.DeviceFilter.class);
        Intrinsics.checkNotNullExpressionValue(filter, "fromJson(...)");
        return (DeviceFilterResponse.DeviceFilter) filter;
    }

    public final void setPrinterFilter(DeviceFilterResponse.DeviceFilter value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SpUtils spUtils = prefs;
        String json = AppRepository.INSTANCE.getGson().toJson(value);
        spUtils.putString("printer_filter", json);
    }

    /**
     * Never returns null: an empty value, a null parse result and any exception all fall back to a
     * new SettingParam.
     */
    public final SettingParam getSettingParameter() {
        try {
            String string = prefs.getString("settingParameter");
            if (!TextUtils.isEmpty(string)) {
                Object setting = new Gson().fromJson(string, SettingParam.class);
                Intrinsics.checkNotNullExpressionValue(setting, "fromJson(...)");
                return (SettingParam) setting;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SettingParam();
    }

    public final void setSettingParameter(SettingParam param) {
        // Null is ignored, so the stored value is left unchanged rather than cleared.
        if (param == null) {
            return;
        }
        try {
            String json = new Gson().toJson(param);
            // commit makes the write finish before this method returns, unlike the apply-based
            // setters.
            prefs.putStringCommit("settingParameter", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
