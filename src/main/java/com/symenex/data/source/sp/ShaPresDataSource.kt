/*
 * Persists settings, saved Wi-Fi printers, login parameters, update flags and the last Bluetooth
 * device through SPUtils, with objects stored as Gson JSON strings under the keys below. The JSON
 * getters catch exceptions and fall back to a default object, an empty map or null when nothing is
 * stored or parsing fails. The Wi-Fi printer list is kept as one JSON map. Each add or remove
 * reloads the whole map and saves it back.
 */
package com.symenex.data.source.sp

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symenex.data.entity.SettingParam
import com.symenex.data.entity.http.param.LoginParam

import java.util.LinkedHashMap
import xyz.mxlei.mvvmx.utils.SPUtils

/**
 * Function: SharedPreference 文件
 */
object ShaPresDataSource {
    /**
     * These string values are the stored key names; changing one leaves data saved under the old
     * value unreachable.
     */
    private const val SETTING_PARAMETER = "settingParameter"
    private const val WIFI_DEVICE = "wifi_devices"
    private const val AGREE_PROTOCOL = "agree_protocol"
    private const val LOGIN_PARAM = "login_param"
    private const val LGGIN_USER = "login_user"
    private const val HAS_NEW_UPDATE = "hao_new_update";
    private const val IGNORE_UPDATE_VERSION = "ignore_update_version"
    private const val LABEL_CATEGORY = "labelCategory"
    private const val EDITTING_LABEL_BOARD = "EdittingLabelBoard"
    private const val PRINT_COUNT = "printCount"
    private const val FONTS = "fonts"
    private const val VERSION_CODE = "version_code"

    /**
     * 清除用户信息
     */
    fun clear() {
        SPUtils.getInstance().clearRealTime()
    }

    fun setSettingParam(settingParam: SettingParam?) {
        // A null argument leaves the stored settings unchanged. setSettingParamRealTime below has
        // no such check and serialises whatever it is given.
        if (settingParam == null) return
        try {
            val json = Gson().toJson(settingParam)
            SPUtils.getInstance().putRealTime(SETTING_PARAMETER, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSettingParam(): SettingParam {
        try {
            val json = SPUtils.getInstance().getString(SETTING_PARAMETER)
            if (!TextUtils.isEmpty(json)) {
                // A missing or empty string, or any parse error, yields a fresh SettingParam()
                // instead.
                return Gson().fromJson(json, SettingParam::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return SettingParam()
    }

    fun setSettingParamRealTime(param: SettingParam?) {
        try {
            val json = Gson().toJson(param)
            SPUtils.getInstance().putRealTime(SETTING_PARAMETER, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getWifiPrinterDevices(): MutableMap<String, Int> {
        try {
            val json = SPUtils.getInstance().getString(WIFI_DEVICE)
            // The data is stored as a JSON object mapping IP to port. Exceptions here are
            // swallowed without logging, and an empty LinkedHashMap is returned.
            val type = object : TypeToken<Map<String?, Int?>?>() {}.type

            return Gson().fromJson(json, type)
        } catch (e: Exception) {
        }
        return LinkedHashMap()
    }

    fun addWifiPrinterDevices(ip: String, port: Int) {
        val devices = getWifiPrinterDevices()
        // An IP that is already stored keeps one entry, and its port is replaced.
        devices[ip] = port
        val json = Gson().toJson(devices)
        SPUtils.getInstance().put(WIFI_DEVICE, json)
    }

    fun removeWifiPrinterDevice(ip: String) {
        val devices = getWifiPrinterDevices()
        // Removing an IP that is not stored still writes the unchanged map back.
        devices.remove(ip)
        val json = Gson().toJson(devices)
        SPUtils.getInstance().put(WIFI_DEVICE, json)
    }

    fun isAgreeProtocol() = SPUtils.getInstance().getBoolean(AGREE_PROTOCOL, false)

    fun setAgreeProtocol(agree: Boolean) {
        SPUtils.getInstance().put(AGREE_PROTOCOL, agree)
    }

    fun getLoginParam(): LoginParam? {
        try {
            val json = SPUtils.getInstance().getString(LOGIN_PARAM)
            if (!TextUtils.isEmpty(json))
                return Gson().fromJson(json, LoginParam::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun setLoginParam(param: LoginParam?) {
        if (param == null)
            // An empty string marks no saved login. getLoginParam treats it as absent and returns
            // null, so clearing and then reading gives consistent results.
            SPUtils.getInstance().put(LOGIN_PARAM, "")
        else {
            val json = Gson().toJson(param)
            SPUtils.getInstance().put(LOGIN_PARAM, json)
        }
    }

    /**是否有新版本**/
    fun setHasNewUpdate(newUpdate:Boolean){
        SPUtils.getInstance().put(HAS_NEW_UPDATE, newUpdate)
    }
    fun hasNewUpdate():Boolean{
        return SPUtils.getInstance().getBoolean(HAS_NEW_UPDATE,false);
    }

    /**获取需要忽略的版本号**/
    fun getIgnoreUpdateVersion(): Int {
        return SPUtils.getInstance().getInt(IGNORE_UPDATE_VERSION);
    }
    fun setIgnoreUpdateVersion(versionCode: Int) {
        SPUtils.getInstance().put(IGNORE_UPDATE_VERSION,versionCode);
    }

    /**
     * 最近连接的蓝牙设备
     */
    fun getLatestConnectedDevice(): BluetoothDevice? {
        val json = SPUtils.getInstance().getString("latest_bluetooth_device")
        // Only the device address is stored. It is matched against the currently bonded devices,
        // so a device that has since been unpaired gives null.
        if (!json.isNullOrEmpty()) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val devices = adapter.bondedDevices
            if (devices != null) {
                for (device in devices) {
                    if (device.address == json) return device
                }
            }
        }
        return null
    }

    fun setLatestConnectedDevice(device: BluetoothDevice) {
        SPUtils.getInstance().put("latest_bluetooth_device", device.address)
    }
}
