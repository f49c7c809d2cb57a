/*
 * Runs a printer-connection screen. It first checks location services, Bluetooth and runtime
 * permissions, then fills the bound items list with saved TCP printers and with devices that a
 * PrinterFinder search reports over network, USB, USB accessory, serial port and Bluetooth. Each
 * search callback builds a Device, applies the filter loaded from DataRepository and appends it to
 * items. The connect method guards on the connecting flag, shows a progress dialog and picks a
 * Printer connect call by connectType. Results come back through connectionListener, which is
 * registered in onCreate and removed in onDestroy; a network printer that does not answer ping is
 * instead offered an IP-setting dialog whose values are sent over UDP before the connection is
 * retried.
 */
package com.symenex.print.ui.connect

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.prideza.sdk2.ConnectType
import com.prideza.sdk2.ConnectionListener
import com.prideza.sdk2.Printer
import com.prideza.sdk2.PrinterFinder
import com.symenex.base.util.getActivity
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.DeviceFilterResponse
import com.symenex.print.BR
import com.symenex.print.Constants
import com.symenex.print.R
import com.symenex.print.utils.NetworkUtils
import com.symenex.umeng.Umeng
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ThreadPool
import xyz.mxlei.mvvmx.utils.ToastUtils
import java.io.IOException
import java.util.regex.Pattern

/**
 * Acts as the SearchPrinterResultListener passed to printerFinder.searchPrinters, so the finder
 * calls the onSearch methods below while a search runs.
 */
class ConnectViewModel(application: Application) : BaseViewModel(application),
    PrinterFinder.SearchPrinterResultListener {

    /**
     * Every row shown on screen lives here. A granted search clears it, each search callback
     * appends to it, and addDevice inserts at the top. Only the Bluetooth callback and addDevice
     * check for duplicates.
     */
    val items = ObservableArrayList<Device>()

    val itemBinding = ItemBinding.of<Device>(BR.item, R.layout.print_widget_text_item)


    /**
     * 蓝牙、USB、串口等搜索类
     */
    private val printerFinder = PrinterFinder()

    /**
     * Blocks re-entry into connect. It is set true when an attempt starts and reset on failure, on
     * disconnect, when Wi-Fi is missing or when ping fails; onPrinterConnected calls finish
     * instead of resetting it.
     */
    private val connecting = MutableLiveData(false)

    /**
     * Set true when a granted search starts; set false by stopSearchDevices or when the finder
     * reports completion.
     */
    val searching = MutableLiveData(false)

    //设备过滤
    private val deviceFilter: DeviceFilterResponse.DeviceFilter = DataRepository.getDeviceFilter()

    /**
     * Set in onDestroy. showSettingIPDialog runs from a posted ping result, so it only builds its
     * AlertDialog while this is still false.
     */
    private var activityDestroyed: Boolean = false

    /**
     * Registered through the static Printer.addConnectionListener, so it receives results for the
     * Printer instances created in connect; printerId is not inspected.
     */
    private val connectionListener = object: ConnectionListener {
        override fun onPrinterConnected(printerId: String) {
            dismissDialog()
            finish()
        }

        override fun onPrinterConnectFail(printerId: String) {
            // The flag is cleared at once so a new attempt is allowed, while the dialog is closed
            // about 200 ms later by a pool thread that posts back to the main looper.
            connecting.value = false
            ThreadPool.onPool {
                Thread.sleep(200)
                ThreadPool.onMainLooper {
                    dismissDialog()
                }
            }
        }

        override fun onPrinterDisconnect(printerId: String) {
            connecting.value = false

            dismissDialog()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with onDestroy, which sets the flag again and removes the same listener.
        activityDestroyed = false
        Printer.addConnectionListener(connectionListener)
    }

    /**
     * 搜索设备
     */
    fun searchDevices(context: Context) {
        //判断是否已经打开位置信息和蓝牙功能
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // 是否有GPS
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 是否网络可以定位
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // From Android M on, if neither the GPS nor the network provider is enabled, a dialog
        // offers the location settings and the search does not start; below M this check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !gps && !network) {
            // 没有开启位置信息服务
            MessageDialog.build()
                .setTitle(R.string.print_off_location_access)
                .setMessage(R.string.print_off_location_access_content)
                .setOkButton(R.string.print_on_location) { _, _ ->
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    false
                }.show()
            return
        }

        val bluetoothAdpter = BluetoothAdapter.getDefaultAdapter()

        // Bluetooth is only asked to turn on; nothing here restarts the search afterwards, so
        // searchDevices has to be called again.
        if (!bluetoothAdpter.isEnabled) {
            //适配器未启用
            val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // NEW_TASK lets the intent start from a context that is not an Activity.
            enableIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(enableIntent)
            return
        }

        // The cast assumes getActivity resolves the context to a FragmentActivity.
        requestPermission(getActivity(context) as FragmentActivity, object : Observer<Permission> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(permission: Permission) {
                if (permission.granted) {

                    // A granted result rebuilds the list: saved Wi-Fi printers come first, and
                    // live finder results are appended as they arrive.
                    items.clear()
                    searching.value = true

                    items.addAll(getMyWifiDevices())

                    printerFinder.searchPrinters(this@ConnectViewModel)

                } else {
                    ToastUtils.showShort(R.string.print_permission_not_granted)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH)
    }

    /**
     * 停止搜索
     */
    fun stopSearchDevices(context: Context) {
        searching.value = false
        printerFinder.stopSearchDevice()
    }

    /**
     * Stopping in onStop keeps the finder from running while the screen is not visible;
     * searchDevices has to be called again to resume.
     */
    override fun onStop() {
        super.onStop()
        stopSearchDevices(getApplication())
    }

    override fun onSearchNetworkPrinter(
        mac: String,
        ip: String,
        gateway: String,
        netmask: String,
        port: Int
    ) {
        val device = Device()
        device.connectType = ConnectType.UDP
        device.name = "$ip:$port"
        device.address = ip
        // The MAC is stored because udpChangeIP addresses the printer by it when changing its IP.
        device.mac = mac
        device.originDevice = device.name
        items.add(device)
    }

    override fun onSearchUsbPrinter(usbDevice: UsbDevice) {

        val pid = usbDevice.productId
        val vid = usbDevice.vendorId

        KLog.d("USB设备 vid = $vid\tpid = $pid")

        // Each usbDeviceFilter entry is read as [vendorId, productId], and entries shorter than
        // two are skipped. The first match adds the device and break ends the loop, so one device
        // gives at most one row. For example, the entry [1234, 5678] accepts only vid 1234 with
        // pid 5678.
        for (filter in deviceFilter.usbDeviceFilter) {
            if (filter.size >= 2) {
                //过滤
                if (filter[0] == vid && filter[1] == pid) {
                    val device = Device()
                    device.connectType = ConnectType.USB_DEVICE
                    device.name = usbDevice.deviceName
                    device.originDevice = usbDevice
                    items.add(device)
                    break
                }
            }
        }
    }

    override fun onSearchUsbPrinter(usbAccessory: UsbAccessory) {
        // Each entry needs at least three strings, which are substrings of the manufacturer, model
        // and version. All three must match, and a null version never matches. There is no break,
        // so an accessory that matches two entries is added twice.
        deviceFilter.usbAccessoryFilter.forEach {
            if (it.size >= 3) {
                //过滤
                if (usbAccessory.manufacturer.contains(it[0])
                    && usbAccessory.model.contains(it[1])
                    && usbAccessory.version?.contains(it[2]) == true
                ) {
                    val device = Device()
                    device.connectType = ConnectType.USB_ACCESSORY
                    device.name = usbAccessory.manufacturer + " " + usbAccessory.model
                    device.originDevice = usbAccessory
                    items.add(device)
                }
            }
        }
    }

    override fun onSearchSerialPortPrinter(path: String?) {
        // Null or empty paths produce no row.
        if (path != null && path.isNotEmpty()) {
            // On the models listed in OS_MODEL_OF_PRIDEZA, /dev/smd ports are not offered.
            if (Constants.OS_MODEL_OF_PRIDEZA.contains(Build.MODEL)
                && path.startsWith("/dev/smd")) {
                //这些型号上忽略 /dev/smd 串口
                return
            }
            val device = Device()
            device.connectType = ConnectType.SERIAL_PORT
            device.name = path
            device.originDevice = path
            // The baud rate is copied from settings at discovery time, so a later settings change
            // does not alter rows already listed.
            device.boundRate = DataRepository.settingParam.serialPortBaudRate
            items.add(device)
        }
    }

    override fun onSearchBluetoothPrinter(bluetoothDevice: BluetoothDevice, rssi: Int) {

        // An empty blueToothFilter accepts every device. Otherwise the whole name must match the
        // regex, because matches is used rather than find, and a device with no name is rejected.
        // For example, the filter "P.*" accepts "P58" but not "XP58".
        val blueToothFilterPass = if (TextUtils.isEmpty(deviceFilter.blueToothFilter)) true else {
            if (TextUtils.isEmpty(bluetoothDevice.name)) false else {
                val p = Pattern.compile(deviceFilter.blueToothFilter)
                val matcher = p.matcher(bluetoothDevice.name)
                matcher.matches()
            }
        }
        //避免重复添加蓝牙设备，并排除低功耗蓝牙设备
        val isNotRepeat = if (bluetoothDevice.type == BluetoothDevice.DEVICE_TYPE_LE) false else {
            // Equality is tested against originDevice of every row. Because items is cleared on
            // each new search, a device can be listed again after a rescan.
            items.none { bluetoothDevice == it.originDevice }
        }
        //根据蓝牙设备类型过滤设备
        val deviceClass = bluetoothDevice.bluetoothClass.majorDeviceClass
        // An empty major list accepts every class; otherwise majorDeviceClass must be one of its
        // values.
        val filterMajor = if (deviceFilter.bluetoothDeviceMajor.isEmpty()) true else {
            deviceFilter.bluetoothDeviceMajor.contains(deviceClass)
        }

        if (blueToothFilterPass && isNotRepeat && filterMajor) {
            val device = Device()
            device.connectType = ConnectType.BLUETOOTH
            device.name =
                if (bluetoothDevice.name == null || bluetoothDevice.name.isEmpty()) {
                    bluetoothDevice.address
                } else {
                    bluetoothDevice.name
                }
            device.address = bluetoothDevice.address
            device.rssi = rssi
            device.originDevice = bluetoothDevice
            items.add(device)
        }
    }

    override fun onSearchCompleted() {
        KLog.d("扫描完成：")
        // LiveData.value must be set on the main thread, so the update is posted there.
        ThreadPool.onMainLooper { searching.value = false }
    }

    /**
     * Turns the saved Wi-Fi map, keyed by address, into TCP rows, using toInt on each value as the
     * port. An exception ends the loop, and the rows built before it are still returned.
     */
    fun getMyWifiDevices(): List<Device> {
        val devices = ArrayList<Device>()
        try {
            DataRepository.getMyWifiDevice().forEach {
                val device = Device()
                device.connectType = ConnectType.TCP
                device.name = it.key + ":" + it.value.toInt()
                device.address = it.key
                device.port = it.value.toInt()
                devices.add(device)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return devices
    }

    fun addDevice(ip: String, port: Int) {
        // The lookup matches on TCP type and address only, so the same IP with a different port is
        // reported as already existing. A new row goes to index 0 and is also persisted.
        var device = items.firstOrNull { it.connectType == ConnectType.TCP && it.address == ip }
        if (device == null) {
            device = Device()
            device.connectType = ConnectType.TCP
            device.name = "$ip:$port"
            device.address = ip
            device.port = port
            items.add(0, device)
            DataRepository.addMyWifiDevice(ip, port)
        } else {
            ToastUtils.showShort(R.string.print_wifi_ip_exist)
        }
    }

    fun removeDevice(device: Device?) {
        if (device != null) {
            items.remove(device)
            // Stored devices are removed by address, whatever the row type.
            DataRepository.removeMyWifiDevice(device.address)
        }
    }

    /**
     * 添加wifi打印机
     */
    fun addWifiPriner(view: View) {
        val context = view.context
        AddWifiDeviceDialog(context)
            .setOnPosiTiveListener(object : AddWifiDeviceDialog.OnPosiTiveListener {
                override fun onAddWifiDevice(ip: String?, port: Int) {
                    // A null IP from the dialog adds nothing.
                    if (ip != null) {
                        addDevice(ip, port)
                    }
                }
            })
            .show()
    }

    fun udpChangeIP(context: Context, device: Device, ip: String?, gateway: String?, netmask: String?) {
        // On a pool thread it waits 200 ms, sends the new parameters to the printer found by its
        // MAC, then waits 2 s before reconnecting on the main thread. A null ip keeps the old
        // address.
        ThreadPool.onPool {
            Thread.sleep(200)
            Printer().udpChangePrinterParameter(device.mac, ip, gateway, netmask)
            Thread.sleep(2000)
            ThreadPool.onMainLooper {
                if (ip != null) {
                    device.address = ip
                }
                connect(context, device)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSearchDevices(getApplication())
        activityDestroyed = true
        Printer.removeConnectionListener(connectionListener)
    }

    /**
     * 连接打印机
     */

    fun connect(context: Context, device: Device) {
        // A call made while an attempt is still pending returns silently.
        if (connecting.value == true) {
            return
        }
        connecting.value = true

        // For Bluetooth, USB and serial this dialog is closed by connectionListener; the network
        // branch closes it directly on its failure paths.
        showDialog(getApplication<Application>().getString(R.string.print_connecting))

        Umeng.event.onEventConnectPrinter(device.connectType.toString())

        when (device.connectType) {
            ConnectType.TCP, ConnectType.UDP -> {
                // Network rows are first probed with ping on a pool thread, because the probe
                // blocks for about two seconds. A reply turns the row into TCP and connects to
                // address and port. No reply marks it UDP and opens the IP-setting dialog so the
                // printer can be given a new address.
                if (NetworkUtils.isWifi(context)) {
                    ThreadPool.onPool {
                        val available = isAvailableByPing(device.address)
                        ThreadPool.onMainLooper {
                            if (available) {
                                device.connectType = ConnectType.TCP
                                Printer().connectByTcp(device.address, device.port)
                            } else {
                                device.connectType = ConnectType.UDP
                                dismissDialog()
                                connecting.value = false
                                showSettingIPDialog(context, device)
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.print_wifi_not_connect)
                    dismissDialog()
                    connecting.value = false
                }

            }
            // Each branch casts originDevice to the type its search callback stored, so
            // connectType and originDevice must stay paired.
            ConnectType.BLUETOOTH -> {
                val printer = Printer()
                printer.connectByBlueTooth(device.originDevice as BluetoothDevice)
                //同步此连接信息
                DataRepository.setLatestConnectedDevice(device.originDevice as BluetoothDevice)
            }
            ConnectType.USB_DEVICE -> {
                val printer = Printer()
                printer.connectByUsb(device.originDevice as UsbDevice)
            }
            ConnectType.USB_ACCESSORY -> {
                val printer = Printer()
                printer.connectByUsbAccessory(device.originDevice as UsbAccessory)
            }
            ConnectType.SERIAL_PORT -> {
                val printer = Printer()
                // For serial rows originDevice is the path string, so toString gives the path
                // back.
                printer.connectBySerial(device.originDevice.toString(), device.boundRate)
            }
            else -> {
            }
        }

    }

    fun getLocalIP(context: Context): String {

        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        if (!wifiManager.isWifiEnabled) {
            // When Wi-Fi is off, a fixed message is returned instead of an address.
            return "WIFI not connected"
        }

        val wifiInfo = wifiManager.connectionInfo
        val ipInt = wifiInfo.ipAddress
        // The address int holds the first octet in its lowest byte, so the bytes are read from low
        // to high. For example, 0x0101A8C0 gives 192.168.1.1.
        val ip = "${ipInt and 0xFF}." + "${ipInt shr 8 and 0xFF}." +
                "${ipInt shr 16 and 0xFF}." + "${ipInt shr 24 and 0xFF}"
        return ip
    }

    /**
     * 验证该网络IP是否存活，耗时约2s左右
     * @param ip 需要判断的network ip地址
     * @return ip地址是否存活
     */
    private fun isAvailableByPing(ip: String?): Boolean {
        // A null or empty IP fails at once, without starting a process.
        if (ip.isNullOrEmpty()) {
            return false
        }

        var flag = false
        var res: Process? = null
        val runtime = Runtime.getRuntime()
        try {
            // Sends two echo requests with a 2-second deadline. Exit status 0 means at least one
            // reply came back.
            val command = "ping -c 2 -w 2 $ip"
            res = runtime.exec(command)
            val status = res.waitFor()
            if (status == 0) {
                flag = true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            // The process is destroyed on every path; an IO failure or interruption leaves the
            // result false.
            res?.destroy()
            runtime.gc()
        }
        return flag
    }

    /**
     * 设置IP地址，子网掩码，网关
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun showSettingIPDialog(context: Context, device: Device) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.print_dialog_set_ip, null, false)
        val edit1: EditText = view.findViewById(R.id.edit1)
        val edit2: EditText = view.findViewById(R.id.edit2)
        val edit3: EditText = view.findViewById(R.id.edit3)
        val textView: TextView = view.findViewById(R.id.text)

        // The phone's own Wi-Fi IP is shown and used to suggest an address for the printer.
        val myIp = NetworkUtils.getWifiIp(context)
        textView.text =
            String.format(context.getString(R.string.print_my_ip_address), myIp)

        try {
            val prefix = myIp.substring(0, myIp.lastIndexOf("."))
            var suffix = myIp.substring(myIp.lastIndexOf(".") + 1)

            suffix = (suffix.toInt() + 1).toString()

            edit1.setText(prefix + "." + suffix)
        } catch (e: Exception) {
            e.printStackTrace()
            edit1.setText(myIp)
        }

        edit2.setText(NetworkUtils.getWifiGateway(context))
        edit3.setText(NetworkUtils.getWifiNetmask(context))
        // Skipped after onDestroy, since this can run from a callback posted after the ping.
        if (!activityDestroyed) {
            AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    try {
                        // Leading and trailing spaces and control characters are trimmed; the
                        // values are passed on without further checks.
                        val myIp = edit1.text.toString().trim { it <= ' ' }
                        val myGateway = edit2.text.toString().trim { it <= ' ' }
                        val myNetmask = edit3.text.toString().trim { it <= ' ' }

                        udpChangeIP(context, device, myIp, myGateway, myNetmask)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
