/*
 * Persists the app's settings, login parameters, Wi-Fi printer list, fonts, printer filter, update
 * flags and last Bluetooth device through one SPUtils instance. Most values are stored as Gson
 * JSON strings; flags and numbers are stored as plain values. Getters return a default object, an
 * empty collection or null when nothing is stored. The settings, Wi-Fi and login getters also
 * swallow parse errors. Each Wi-Fi list update reads the whole stored map, changes it and writes
 * it back.
 */
package com.symenex.gprinter.repo.sp

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symenex.gprinter.entity.Font
import com.symenex.gprinter.entity.SettingParam
import com.symenex.gprinter.entity.http.param.LoginParam
import com.symenex.gprinter.entity.http.response.DeviceFilterResponse
import com.symenex.gprinter.repo.Repo

@SuppressLint("ApplySharedPref")
object ShaPresDataSource {
    /**
     * These key strings are what is saved on the device; changing one leaves earlier data under
     * the old key, where the getters no longer find it.
     */
    private const val WIFI_DEVICE = "wifi_devices"
    private const val HAS_NEW_UPDATE = "hao_new_update"

    // 打印次数
    private const val PRINT_COUNT = "printCount";

    //标签分类
    private const val LABEL_CATEGORY = "labelCategory"

    //EdittingLabelBoard
    private const val EDITTING_LABEL_BOARD = "EdittingLabelBoard"

    //设置参数
    private const val SETTING_PARAMETER = "settingParameter"
    private const val LGGIN_USER = "login_user"
    private const val LOGIN_PARAM = "login_param"
    private const val IGNORE_UPDATE_VERSION = "ignore_update_version"


    // 是否同意隐私协议
    private const val AGREE_PROTOCOL = "agree_protocol"

    private const val VERSION_CODE: String = "version_code"

    //字体
    private const val FONTS = "fonts"

    //打印机过滤器
    private const val PRINTER_FILTER = "printer_filter"

    //用户自定义字体
    private const val FONTS_USER = "fonts_user"

    val sp = SPUtils.getInstance()

    /**
     * A null parameter is ignored here, whereas setSettingParamRealTime passes it to Gson as it
     * is.
     */
    fun setSettingParam(param: SettingParam?) {
        if (param == null) return
        try {
            val json = Gson().toJson(param)
            sp.putRealTime(SETTING_PARAMETER, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to a fresh SettingParam when nothing is stored or the JSON cannot be parsed.
     */
    fun getSettingParam(): SettingParam {
        try {
            val json = sp.getString(SETTING_PARAMETER)
            if (!TextUtils.isEmpty(json))
                return Gson().fromJson(json, SettingParam::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return SettingParam()
    }

    fun setSettingParamRealTime(param: SettingParam?) {
        try {
            val json = Gson().toJson(param)
            sp.putRealTime(SETTING_PARAMETER, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取缓存的WiFi设备
     */
    fun getWifiPrinterDevices(): MutableMap<String, Int> {
        // Maps printer IP to port; any exception while reading or parsing is swallowed, and an
        // empty LinkedHashMap is returned.
        try {
            val json = sp.getString(WIFI_DEVICE)
            val type = object : TypeToken<Map<String, Int>>() {}.type
            return Gson().fromJson(json, type)
        } catch (e: Exception) {
        }
        return LinkedHashMap()
    }

    /**
     * 添加一个WiFi设备
     */
    fun addWifiPrinterDevices(ip: String, port: Int) {
        // Adding an IP that is already present replaces its port rather than adding a second
        // entry.
        val map = getWifiPrinterDevices()
        map[ip] = port
        val json = Gson().toJson(map)
        sp.put(WIFI_DEVICE, json)
    }

    fun removeWifiPrinterDevice(ip: String) {
        val map = getWifiPrinterDevices()
        // Removing an IP that is not stored leaves the map unchanged but still writes it back.
        map.remove(ip)
        val json = Gson().toJson(map)
        sp.put(WIFI_DEVICE, json)
    }

    fun isAgreeProtocol(): Boolean {
        return sp.getBoolean(AGREE_PROTOCOL, false);
    }

    fun setAgreeProtocol(isAgreeProtocol: Boolean) {
        sp.put(AGREE_PROTOCOL, isAgreeProtocol)
    }

    /**
     * 获取本地已经登录的用户信息
     */
    fun getLoginParam(): LoginParam? {
        try {
            // An empty stored string, which setLoginParam(null) writes, is read as no logged-in
            // user and gives null.
            val json = sp.getString(LOGIN_PARAM)
            if (!TextUtils.isEmpty(json))
                return Gson().fromJson(json, LoginParam::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun setLoginParam(param: LoginParam?) {
        if (param == null) {
            sp.put(LOGIN_PARAM, "")
        } else {
            val json = Gson().toJson(param)
            sp.put(LOGIN_PARAM, json)
        }
    }


    fun setHasNewUpdate(hasNew: Boolean) {
        sp.put(HAS_NEW_UPDATE, hasNew)
    }

    fun hasNewUpdate(): Boolean {
        return sp.getBoolean(HAS_NEW_UPDATE, false)
    }

    fun getIgnoreUpdateVersion(): Int {
        return sp.getInt(IGNORE_UPDATE_VERSION)
    }

    fun setIgnoreUpdateVersion(versionCode: Int) {
        sp.put(IGNORE_UPDATE_VERSION, versionCode)
    }

    /**
     * 获取最近一次连接的蓝牙设备
     */
    fun getLatestConnectedDevice(): BluetoothDevice? {
        // The address saved by setLatestConnectedDevice is matched against the currently bonded
        // devices, so a device that has since been unpaired yields null.
        val address = sp.getString("latest_bluetooth_device")
        return if (!TextUtils.isEmpty(address)) {
            val set = BluetoothAdapter.getDefaultAdapter().bondedDevices
            var result: BluetoothDevice? = null
            set?.forEach { bluetoothDevice: BluetoothDevice ->
                if (bluetoothDevice.address == address)
                    result = bluetoothDevice
            }
            result
        } else
            null
    }

    fun setLatestConnectedDevice(bluetoothDevice: BluetoothDevice) {
        sp.put("latest_bluetooth_device", bluetoothDevice.address)
    }

    fun getLocalFonts(): List<Font> {
        val sts = sp.getString(FONTS)
        val type = object : TypeToken<List<Font>>() {}
        // Unlike the settings getters, this one does not catch parse errors, so they reach the
        // caller; an empty or missing value gives an empty list.
        return if (sts.isNullOrEmpty()) emptyList() else Repo.gson.fromJson(sts, type.type)
    }

    fun setLocalFonts(value: List<Font>) {
        val str = Repo.gson.toJson(value)
        sp.put(FONTS, str)
    }

    /**
     * User fonts are kept under a separate key from the local font list; setUserFonts writes with
     * putRealTime, while setLocalFonts uses put.
     */
    fun getUserFonts(): List<Font> {
        val sts = sp.getString(FONTS_USER)
        val type = object : TypeToken<List<Font>>() {}
        return if (sts.isNullOrEmpty()) emptyList() else Repo.gson.fromJson(sts, type.type)
    }

    fun setUserFonts(value: List<Font>) {
        val str = Repo.gson.toJson(value)
        sp.putRealTime(FONTS_USER, str)
    }

    fun getPrinterFilter(): DeviceFilterResponse.DeviceFilter {
        val sts = sp.getString(PRINTER_FILTER)
        // A missing value gives a default-constructed filter; malformed JSON is not caught here.
        return if (sts.isNullOrEmpty())
            DeviceFilterResponse.DeviceFilter()
        else
            Repo.gson.fromJson(sts, DeviceFilterResponse.DeviceFilter::class.java)
    }

    fun setPrinterFilter(value: DeviceFilterResponse.DeviceFilter) {
        val str = Repo.gson.toJson(value)
        sp.put(PRINTER_FILTER, str)
    }

}
